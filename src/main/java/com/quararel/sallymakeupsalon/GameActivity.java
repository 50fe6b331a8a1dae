/*
 * Hosts an AndEngine game inside an Android layout that also holds an AdMob banner, and wires in
 * Chartboost and AdMob interstitial ads plus Google Analytics tracking. AndEngine calls
 * onCreateEngineOptions first, which sizes the camera to the screen. It then calls
 * onCreateResources, which hands the engine, context, camera size and this activity to the
 * ResourceManager singleton, and then onCreateScene, which starts on the splash scene. State
 * shared with the rest of the game lives in ResourceManager: the Chartboost instance _cb, the
 * sound and music flags and the background music objects, all read by the back-key, pause and
 * resume handlers. Chartboost is created only when AppConsts.ADS_ENABLED is true, so the lifecycle
 * and back-key code checks _cb for null before each use.
 */
package com.quararel.sallymakeupsalon;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quararel.sallymakeupsalon.arch.ResourceManager;
import com.quararel.sallymakeupsalon.arch.SceneManager;
import com.quararel.sallymakeupsalon.utility.AppConsts;
import com.quararel.sallymakeupsalon.utility.ICustomMethodCallback;
import com.quararel.sallymakeupsalon.utility.Utility;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.ui.activity.LayoutGameActivity;

public class GameActivity extends LayoutGameActivity implements ChartboostDelegate {
	/**
	 * IDs passed to adsInitialization. Only AD_CHARTBOOSTID has a case there; any other value goes
	 * to the default branch, which does nothing.
	 */
	final int AD_CHARTBOOSTID = 0;
	final int AD_TAPJOY = 2;
	
	private AdView _ad;
	/**
	 * Set from the display's pixel size in onCreateEngineOptions, before onCreateResources passes
	 * them to ResourceManager.setup.
	 */
	public float cameraWidth;
	public float cameraHeight;
	public FrameLayout eatingPanelParent;
	AlertDialog alertDialog;
	String dialogMsg;
	DisplayMetrics displayMetrics;

	String TAG = "Game Activity";
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		cameraWidth = displayMetrics.widthPixels;
		cameraHeight = displayMetrics.heightPixels;
		// The camera spans the full pixel size, so one scene unit is one screen pixel. For
		// example, a 720x1280 screen gives a camera from (0,0) to (720,1280), and
		// FillResolutionPolicy stretches the surface over the whole view.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), new Camera(0, 0, cameraWidth, cameraHeight));
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getRenderOptions().setMultiSampling(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourceManager.getInstance().setup(getEngine(), getApplicationContext(), cameraWidth, cameraHeight, this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// showSplash runs before SplashScene.getInstance() is given to the engine as the first
		// scene.
		SceneManager.getInstance().showSplash();
		pOnCreateSceneCallback.onCreateSceneFinished(SplashScene.getInstance());
	}

	@Override
	public void onPopulateScene(final Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {
		// Every back press on ACTION_DOWN ends in this branch and returns false without calling
		// super, so the base class's own back handling never runs. Chartboost is told of the press
		// first, so it can react to it, for example while an interstitial is showing.
		if ((keyCode == KeyEvent.KEYCODE_BACK)	&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			
			if(ResourceManager.getInstance()._cb != null)
				ResourceManager.getInstance()._cb.onBackPressed();
			// On the main menu, back opens the exit dialog; on Step1DressUp it returns to the main
			// menu; on any other scene it does nothing.
			if (SceneManager.getInstance().mCurrentScene.getClass().equals(MainMenu.class)) {
				ResourceManager.getInstance().activity.runOnUiThread(new Runnable() {
					public void run() {
						dialog();
					}
				});
			}
			else if (SceneManager.getInstance().mCurrentScene.getClass().equals(Step1DressUp.class)) {
				// Back is ignored once isDoneClicked is set for this scene.
				if(ResourceManager.getInstance().isDoneClicked)
					return false;
				if(ResourceManager.getInstance().soundEnable)	
					ResourceManager.getInstance().click1_Sound.play();
				if(ResourceManager.getInstance().musicEnable)
					ResourceManager.getInstance().gamePlayBgMusic.pause();
				// Setting mainMenuMusic before the scene switch makes onPauseGame and onResume
				// work on the main menu track from now on.
				ResourceManager.getInstance().mainMenuMusic = true;
				ResourceManager.getInstance().unloadScene_Step1();
				// A cached Chartboost "MainMenu" interstitial is preferred; otherwise the AdMob
				// interstitial is tried.
				if(ResourceManager.getInstance()._cb != null && ResourceManager.getInstance()._cb.hasCachedInterstitial("MainMenu"))
					ResourceManager.getInstance()._cb.showInterstitial("MainMenu");
				else
					displayInterstitial();
				SceneManager.getInstance().showMainMenu();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public synchronized void onPauseGame() {
		
		// Exceptions are swallowed because the music or vibrator may not exist yet, or may already be
		// released, when the game pauses.
		try {
			// The same mainMenuMusic flag picks which track onResume plays again.
			if (ResourceManager.getInstance().mainMenuMusic)
				ResourceManager.getInstance().mainMenuBgMusic.pause();
			else
				ResourceManager.getInstance().gamePlayBgMusic.pause();
		} 
		catch (Exception e) {}
		try {
			ResourceManager.getInstance().vibrator.cancel();
		} 
		catch (Exception e) {}
		
		super.onPauseGame();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		// Music resumes only when musicEnable is set; otherwise the paused track stays silent.
		if (ResourceManager.getInstance().mainMenuMusic) {
			try {
				if (ResourceManager.getInstance().musicEnable)
					ResourceManager.getInstance().mainMenuBgMusic.play();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				if (ResourceManager.getInstance().musicEnable)
					ResourceManager.getInstance().gamePlayBgMusic.play();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	
	@Override
	protected int getRenderSurfaceViewID() {
		// Banner setup runs here because this hook looks up views in the layout from getLayoutID,
		// which must already be in place.
		_ad = (AdView) findViewById(R.id.viewAdMob);
		_ad.setVisibility(View.VISIBLE);
		// A colour value of 0 is fully transparent, so the game shows through around the banner.
		_ad.setBackgroundColor(0);
		// An empty listener, so no banner events are acted on.
		AdListener listener = new AdListener() {
		};
		_ad.setAdListener(listener);
		AdRequest adRequest = new AdRequest.Builder().build();
		_ad.loadAd(adRequest);
		layoutContainerAdMob = (LinearLayout) findViewById(R.id.layoutContainerAdMob);
		btnCloseAd = (ImageView) findViewById(R.id.closeAd);
		btnCloseAd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The close button is hidden along with its container, and the timer task later
				// shows both again.
				layoutContainerAdMob.setVisibility(View.INVISIBLE);
				final Timer timer = new Timer();
				// show the banner again after 30 seconds
				TimerTask ad = new TimerTask() {
					public void run() {
						runOnUiThread(new Runnable() {
							public void run() {
								layoutContainerAdMob.setVisibility(View.VISIBLE);
								btnCloseAd.setVisibility(View.VISIBLE);
							}
						});
						timer.cancel();
					}
				};

				// 3000 * 10 = 30000 ms, so the banner comes back after 30 seconds. Each close
				// click creates its own Timer, whose thread ends once its task has run.
				timer.schedule(ad, 3000 * 10);
			}
		});
		return R.id.xmllayoutRenderSurfaceView;
	}

	private LinearLayout layoutContainerAdMob;
	private ImageView btnCloseAd;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {

		super.onCreate(pSavedInstanceState);
		
		// The AdMob interstitial is requested whether or not AppConsts.ADS_ENABLED is set; only
		// Chartboost depends on that flag.
		RequestAdmobInterstitial();
		
		// With AD_TAPJOY this call reaches only the default branch.
		if (AppConsts.ADS_ENABLED)
			adsInitialization(AD_TAPJOY);
		if (AppConsts.ADS_ENABLED)
			adsInitialization(AD_CHARTBOOSTID);
		
	}
	
	@Override
	protected void onStart() {
		// Chartboost gets onStart before super.onStart, while analytics tracking starts after it;
		// onStop keeps the same order.
		if(ResourceManager.getInstance()._cb != null)
			ResourceManager.getInstance()._cb.onStart(this);
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		if(ResourceManager.getInstance()._cb != null)
			ResourceManager.getInstance()._cb.onStop(this);
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	public void onDestroy() {
		if(ResourceManager.getInstance()._cb != null)
			ResourceManager.getInstance()._cb.onDestroy(this);
		super.onDestroy();
	}
	
	void adsInitialization(int adID) {
		switch (adID) {
		case AD_CHARTBOOSTID:
			try {
				// _cb is assigned before onCreate runs, so if a later call throws, _cb stays
				// non-null but only partly set up.
				ResourceManager.getInstance()._cb = Chartboost.sharedChartboost();
				ResourceManager.getInstance()._cb.onCreate(this, AppConsts.ADS_CHARBOOST_APPID,
						AppConsts.ADS_CHARTBOOST_APPSIGNATURE, this);
				// Caching "MainMenu" here is what lets the back-key handler find
				// hasCachedInterstitial("MainMenu") true later.
				ResourceManager.getInstance()._cb.cacheInterstitial("MainMenu");
				ResourceManager.getInstance()._cb.cacheInterstitial("GameLoopEnd");
				ResourceManager.getInstance()._cb.startSession();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	   public boolean shouldDisplayInterstitial(String location) {
	       Log.i(TAG, "Chartboost SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
	       return true;
	   }

	   @Override
	   public boolean shouldRequestInterstitial(String location)
	   {
	      Log.i(TAG, "Chartboost SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
	      return true;
	   }

	   @Override
	   public void didCacheInterstitial(String location)
	   {       
	       Log.i(TAG, "Chartboost INTERSTITIAL '" + location + "' CACHED");
	   }

	   @Override
	   public void didFailToLoadInterstitial(String location)
	   {
	      Log.i(TAG, "Chartboost INTERSTITIAL '" + location + "' REQUEST FAILED");
	   }

	   @Override
	   public void didDismissInterstitial(String location)
	   {
	      Log.i(TAG, "Chartboost INTERSTITIAL '" + location + "' DISMISSED");
	   }

	   @Override
	   public void didCloseInterstitial(String location)
	   {
	      Log.i(TAG, "Chartboost INSTERSTITIAL '" + location + "' CLOSED");
	   }

	   @Override
	   public void didClickInterstitial(String location)
	   {
	      Log.i(TAG, "Chartboost DID CLICK INTERSTITIAL '" + location + "'");
	   }

	   @Override
	   public void didShowInterstitial(String location)
	   {
	      Log.i(TAG, "Chartboost INTERSTITIAL '" + location + "' SHOWN");
	   }
	
	 @Override
	   public boolean shouldDisplayLoadingViewForMoreApps()
	   {
	      // More-apps views are always allowed to load, request and display.
	      return true;
	   }

	   @Override
	   public boolean shouldRequestMoreApps()
	   {
	      return true;
	   }

	   @Override
	   public boolean shouldDisplayMoreApps()
	   {
	      Log.i(TAG, "Chartboost SHOULD DISPLAY MORE APPS?");
	      return true;
	   }

	   @Override
	   public void didFailToLoadMoreApps()
	   {
	      Log.i(TAG, "Chartboost MORE APPS REQUEST FAILED");
	   }

	   @Override
	   public void didCacheMoreApps()
	   {
	      Log.i(TAG, "Chartboost MORE APPS CACHED");
	   }

	   @Override
	   public void didDismissMoreApps()
	   {
	      Log.i(TAG, "Chartboost MORE APPS DISMISSED");
	   }

	   @Override
	   public void didCloseMoreApps()
	   {
	      Log.i(TAG, "Chartboost MORE APPS CLOSED");
	   }

	   @Override
	   public void didClickMoreApps()
	   {
	      Log.i(TAG, "Chartboost MORE APPS CLICKED");
	   }

	   @Override
	   public void didShowMoreApps()
	   {
	      Log.i(TAG, "Chartboost MORE APPS SHOWED");
	   }
	   
	   @Override
		  public boolean shouldRequestInterstitialsInFirstSession()
		  {
		      // Allows interstitials even during the first session.
		      return true;
		  }
	   
		/**
		 * The dialog is built once and reused, but its message is set again on each call; showing
		 * it is posted to the UI thread.
		 */
		public void dialog() {

			dialogMsg = "Are you sure you want to exit?";
			
			if (alertDialog == null) {
				alertDialog = Utility.getInstance().getAlertDialog(R.string.app_name, dialogMsg, "Yes", "No", 
						new ICustomMethodCallback() {
	
					// "Yes" finishes the activity and then ends the whole process with
					// System.exit.
					public void customMethodCallback1() {
						finish();
						System.gc();
						System.exit(0);
						try {
							alertDialog.cancel();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
	
					// "No" only closes the dialog and leaves the game where it was.
					public void customMethodCallback2() {
						try {
							alertDialog.cancel();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
	
				});
			}
			alertDialog.setMessage(dialogMsg);
			ResourceManager.getInstance().activity.runOnUiThread(new Runnable() {
				public void run() {
					alertDialog.show();
				}
			});
	
		}
		public void generateGAEvent(String pCategory, 
				String pAction, String pLabel, Long pValue) {
			
			// Sends one event hit through the activity's EasyTracker with the given category,
			// action, label and value.
			EasyTracker.getInstance(this).send(MapBuilder
					.createEvent(pCategory, pAction, pLabel, pValue)
					.build());
		}
		
		public void generateGAScreenView(String pScreenName) {
			// "&cd" is the screen-name parameter; setting it on the tracker attaches it to this
			// app-view hit and to the hits that follow.
			EasyTracker.getInstance(this).set("&cd", pScreenName);
			EasyTracker.getInstance(this).send(MapBuilder
					.createAppView()
					.build());
		}

		public void enableGATestLogging() {
			// Dry run keeps hits from being sent, and VERBOSE logging shows them in the log
			// instead.
			GoogleAnalytics.getInstance(this).setDryRun(true);
			GoogleAnalytics.getInstance(this).getLogger()
			.setLogLevel(Logger.LogLevel.VERBOSE);
		}
		
	///////////////////////////ADMOB Interstitial Code/////////////////
	
	
		private InterstitialAd admobInterstitial;
		
		private AdRequest createAdRequest() {
			// Builds a fresh AdRequest for each load.
			return new AdRequest.Builder().build();
		}
		
		private AdListener interListner;
		  
		  public void RequestAdmobInterstitial()
		  {
			  Log.i("AdMob", "function called");
			  admobInterstitial = new InterstitialAd(this);
			  Log.i("AdMob", "new");
			  admobInterstitial.setAdUnitId(AppConsts.ADMOB_INTERSTITIAL);
			  // Reloading in onAdClosed keeps a new interstitial loading as soon as the last one
			  // is dismissed.
			  admobInterstitial.setAdListener(new AdListener() {
				  	@Override
				  	public void onAdOpened() {
				  		Log.i("AdMob", "Opened");
				  	}
				  	@Override
				  	public void onAdClosed() {
				  	    Log.i("AdMob", "Closed");
				  		admobInterstitial.loadAd(createAdRequest());
				  	}
			  });
			  // Begin loading your interstitial.
			  admobInterstitial.loadAd(createAdRequest());
		  }

		  // Call this method when you want to display the interstitial ad.
		  public void displayInterstitial() {
			  // The ad object is used on the UI thread. If the interstitial is not loaded yet,
			  // this call only starts another load and shows nothing; a later call may then find
			  // it ready.
			  ResourceManager.getInstance().activity.runOnUiThread(new Runnable() {
					public void run() {
				if (admobInterstitial.isLoaded()) {
				      admobInterstitial.show();
				  } else {
				      admobInterstitial.loadAd(createAdRequest());
				  }
					}
			  });
		  }
}
