/*
 * Builds and runs the title menu. onLoadScene loads the menu art and audio, then creates a
 * background, a play button, sound and music toggles and two store buttons, and sizes, places and
 * attaches them. Each button is an anonymous sprite that registers itself as a touch area and
 * starts its modifier when attached, and unregisters when detached. Its onAreaTouched acts only on
 * ACTION_UP. Sound and music state lives in ResourceManager's soundEnable and musicEnable,
 * mirrored in soundFlag, musicFlag and the toggle tile index, which onShowScene resyncs. Play
 * switches music tracks and moves to the dress-up scene.
 */
package com.quararel.sallymakeupsalon;

import android.content.Intent;
import android.net.Uri;

import com.quararel.sallymakeupsalon.arch.ManagedScene;
import com.quararel.sallymakeupsalon.arch.ResourceManager;
import com.quararel.sallymakeupsalon.arch.SceneManager;
import com.quararel.sallymakeupsalon.packerfiles.mainmenu;
import com.quararel.sallymakeupsalon.utility.AppConsts;
import com.quararel.sallymakeupsalon.utility.Utility;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MainMenu extends ManagedScene {
	/**
	 * Shared instance returned by getInstance. It is built when the class loads, so the
	 * constructor runs then, but no sprites exist until onLoadScene.
	 */
	private static final MainMenu INSTANCE = new MainMenu();
	private Sprite bgSprite;
	private Sprite playButton, moreFunButton, rateUsButton;
	private AnimatedSprite sound, music;
	/**
	 * Local copies of the toggle state: true means on and shows tile 0, false means off and shows
	 * tile 1. They must agree with soundEnable and musicEnable, which onShowScene restores.
	 */
	protected boolean soundFlag = true;
	protected boolean musicFlag = true;

	public static MainMenu getInstance() {
		return INSTANCE;
	}

	/**
	 * With binding on ACTION_DOWN and ACTION_MOVE, a touch area hit by the down event keeps
	 * receiving that pointer's later events. So the ACTION_UP the buttons act on reaches the
	 * pressed button even if the finger slid off it.
	 */
	public MainMenu() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	@Override
	public void onLoadScene() {
	
		// Order matters: the menu textures and the sounds are loaded before the sprites below look
		// up regions and before any music is played.
		ResourceManager.getInstance().activity.generateGAScreenView("MainMenu");
		ResourceManager.getInstance().loadMainMenu();
		ResourceManager.getInstance().loadMusicAndSounds();
	
		// Any exception from starting the menu track is swallowed, so the scene is still built,
		// just without music.
		try {
			if (ResourceManager.getInstance().musicEnable) {
				ResourceManager.getInstance().mainMenuBgMusic.play();
				ResourceManager.getInstance().mainMenuBgMusic.setLooping(true);
		
			}
		} catch (Exception e) {

		}
		
		// Background region, sized later by setHeightAndWidth and attached first so it draws
		// behind every button.
		bgSprite = new Sprite(0, 0,
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(mainmenu.BG_ID),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager());
		playButton = new Sprite(
				0,
				0,
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary
						.get(mainmenu.PLAY_ID),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// Registered here rather than in onLoadScene so the button takes touches only
				// while attached; onDetached removes it again.
				registerTouchArea(this);
	
				// Scale about the centre so the zoom modifier pulses the button around its middle.
				playButton.setScaleCenter(playButton.getWidth() / 2,
						playButton.getHeight() / 2);
				playButton.registerEntityModifier(Utility.getInstance()
						.zoomInOutModifier(0.5f));
	
				super.onAttached();
			}
	
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				playButton.clearEntityModifiers();
				super.onDetached();
			}
	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Acting only on ACTION_UP makes one tap fire once, while returning true below
				// still consumes the down and move events.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				
					if (ResourceManager.getInstance().soundEnable)
						ResourceManager.getInstance().click1_Sound.play();
	
					// Tracks switch only when music is on; the menu track is paused rather than
					// stopped.
					if (ResourceManager.getInstance().musicEnable) {
						ResourceManager.getInstance().mainMenuBgMusic
								.pause();
						ResourceManager.getInstance().gamePlayBgMusic
								.play();
						ResourceManager.getInstance().gamePlayBgMusic
								.setLooping(true);
					}
					// Set to false whatever the music setting is, and before the scene change.
					ResourceManager.getInstance().mainMenuMusic = false;
					// A new dress-up scene is built on every tap, and SceneManager handles the
					// switch away from this menu.
					SceneManager.getInstance().showScene(
							new Step1DressUp());
	
				}
				return true;
			}
	
		};
		// Two-frame toggle: getTiled with 1 row and 2 columns splits the region into tile 0 (on)
		// and tile 1 (off).
		sound = new AnimatedSprite(
				0,
				0,
				getTiled(
						ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary,
						mainmenu.SOUND_ID, 1, 2),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(this);
				setRotationCenter(getWidth() / 2, getHeight() / 2);
				registerEntityModifier(Utility.getInstance()
						.rotateModifier(0.1f, 5f));
				super.onAttached();
			}
	
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				clearEntityModifiers();
				super.onDetached();
			}
	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				
					// Turning sound off skips the click. Turning it back on plays the click
					// directly, without checking soundEnable, which is still false at that point.
					if (soundFlag) {
						soundFlag = false;
						sound.setCurrentTileIndex(1);
						ResourceManager.getInstance().soundEnable = false;
	
					} else {
						ResourceManager.getInstance().click1_Sound
								.play();
						soundFlag = true;
						sound.setCurrentTileIndex(0);
						ResourceManager.getInstance().soundEnable = true;
	
					}
				}
				return true;
			}
	
		};
		music = new AnimatedSprite(
				0,
				0,
				getTiled(
						ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary,
						mainmenu.MUSIC_ID, 1, 2),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(this);
	
				setRotationCenter(getWidth() / 2, getHeight() / 2);
				registerEntityModifier(Utility.getInstance()
						.rotateModifier(0.1f, 5f));
	
				super.onAttached();
			}
	
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
	
				clearEntityModifiers();
				super.onDetached();
			}
	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				
					// Unlike the sound toggle, the click here depends on the current sound
					// setting, not on the music state being changed.
					if (ResourceManager.getInstance().soundEnable)
						ResourceManager.getInstance().click1_Sound
								.play();
	
					// Only the menu track is paused or played here; the gameplay track is left
					// alone.
					if (musicFlag) {
						musicFlag = false;
						music.setCurrentTileIndex(1);
						ResourceManager.getInstance().musicEnable = false;
						ResourceManager.getInstance().mainMenuBgMusic.pause();
					} else {
					
						musicFlag = true;
						music.setCurrentTileIndex(0);
						ResourceManager.getInstance().musicEnable = true;
						ResourceManager.getInstance().mainMenuBgMusic.play();
					}
				}
				return true;
			}
	
		};
	
		moreFunButton = new Sprite(
				0,
				0,
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary
						.get(mainmenu.MORE_GAMES_ID),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(moreFunButton);
	
				moreFunButton.setRotationCenter(moreFunButton.getWidth() / 2,
						moreFunButton.getHeight() / 2);
				moreFunButton.registerEntityModifier(Utility.getInstance()
						.rotateModifier(0.1f, 5f));
	
				super.onAttached();
			}
	
			@Override
			public void onDetached() {
				unregisterTouchArea(moreFunButton);
				super.onDetached();
			}
	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				
					if (ResourceManager.getInstance().soundEnable)
						ResourceManager.getInstance().click1_Sound
								.play();
					
						// Logs the tap as an event before opening the store search.
						ResourceManager.getInstance().activity.generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION, "mBtnMoreGames", null);
						String url = "market://search?q=pub:Example Studio";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						// startActivity throws if no installed app handles the market: URI. The
						// exception is printed, and the tap then does nothing more.
						try {
							ResourceManager.getInstance().activity.startActivity(i);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
	
				}
				return true;
			}
	
		};
		rateUsButton = new Sprite(
				0,
				0,
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary
						.get(mainmenu.RATE_US_ID),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerTouchArea(rateUsButton);
				setRotationCenter(getWidth() / 2,
						getHeight() / 2);
				registerEntityModifier(Utility.getInstance()
						.rotateModifier(0.1f, 5f));
				super.onAttached();
			}
	
			@Override
			public void onDetached() {
				unregisterTouchArea(rateUsButton);
				rateUsButton.clearEntityModifiers();
	
				super.onDetached();
			}
	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ResourceManager.getInstance().activity.generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION, "RateUS", null);
					if (ResourceManager.getInstance().soundEnable)
						ResourceManager.getInstance().click1_Sound
								.play();
					String url = "market://details?id="
							+ ResourceManager.getInstance().activity
									.getPackageName();
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					try {
						ResourceManager.getInstance().activity.startActivity(i);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
	
				}
				return true;
			}
	
		};
		// Sizing comes before positioning and attaching. The play button uses setSize with factor
		// 1, while the rest use setHeightAndWidth.
		Utility.getInstance().setHeightAndWidth(bgSprite);
		Utility.getInstance().setSize(playButton,1f);
		Utility.getInstance().setHeightAndWidth(sound);
		Utility.getInstance().setHeightAndWidth(music);
		Utility.getInstance().setHeightAndWidth(moreFunButton);
		Utility.getInstance().setHeightAndWidth(rateUsButton);
	
		bgSprite.setPosition(0, 0);
		// Utility.getX and getY compute each position from a fixed number and the camera width or
		// height, so the layout follows the camera size. Sound and music share the 575 row, and
		// the two store buttons share the 449 row.
		playButton.setPosition(
				Utility.getInstance().getX(300, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(293, ResourceManager.getInstance().cameraHeight));
		sound.setPosition(
				Utility.getInstance().getX(279, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(575, ResourceManager.getInstance().cameraHeight));
		music.setPosition(
				Utility.getInstance().getX(384, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(575, ResourceManager.getInstance().cameraHeight));
		rateUsButton.setPosition(
				Utility.getInstance().getX(360, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(449, ResourceManager.getInstance().cameraHeight));
		moreFunButton.setPosition(
				Utility.getInstance().getX(250, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(449, ResourceManager.getInstance().cameraHeight));
	
		// Children draw in the order attached, so the background goes first and the rate button,
		// attached last, draws above the others.
		attachChild(bgSprite);
		attachChild(moreFunButton);
		attachChild(sound);
		attachChild(music);
		attachChild(playButton);
		attachChild(rateUsButton);
	
	
	}

	/**
	 * Resyncs the toggle flags and tiles from the shared soundEnable and musicEnable each time the
	 * scene is shown, since those fields outlive this scene. It uses the sprites created in
	 * onLoadScene, so it must run after that.
	 */
	@Override
	public void onShowScene() {
		if (ResourceManager.getInstance().musicEnable) {
			musicFlag = true;
			music.setCurrentTileIndex(0);
	
		} else {
			musicFlag = false;
			music.setCurrentTileIndex(1);
		}
		if (ResourceManager.getInstance().soundEnable) {
			soundFlag = true;
			sound.setCurrentTileIndex(0);
		} else {
			soundFlag = false;
			sound.setCurrentTileIndex(1);
		}
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
	}

	/**
	 * Wraps a packed region as a tiled region by cutting its rectangle into an even grid. The
	 * parameters come as rows then columns but are passed to create as columns then rows. For a
	 * 200x100 region with 1 row and 2 columns, each tile is 100x100. Position and size are
	 * truncated to int.
	 */
	public TiledTextureRegion getTiled(
			TexturePackTextureRegionLibrary pTextureRegionLibrary, int id,
			int rows, int columns) {

		TexturePackerTextureRegion packedTextureRegion = pTextureRegionLibrary
				.get(id);
		return TiledTextureRegion.create(packedTextureRegion.getTexture(),
				(int) packedTextureRegion.getTextureX(),
				(int) packedTextureRegion.getTextureY(),
				(int) packedTextureRegion.getWidth(),
				(int) packedTextureRegion.getHeight(), columns, rows);
	}
}
