/*
 * Stand-in for AndEngine's LayoutGameActivity and BaseGameActivity: creates the engine from
 * onCreateEngineOptions, lays out getLayoutID() and joins the engine to the view that
 * getRenderSurfaceViewID() names. When it first resumes, where a real surface would appear, it
 * creates the game (resources, scene, population); resuming starts the engine and pausing stops it.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends Activity {
	protected Engine mEngine;
	private boolean mGameCreated;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.setContentView(this.getLayoutID());
		((RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID())).setRenderer(this.mEngine);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameCreated) {
			this.mGameCreated = true;
			this.onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					LayoutGameActivity.this.onCreateScene(new OnCreateSceneCallback() {
						@Override
						public void onCreateSceneFinished(final Scene pScene) {
							LayoutGameActivity.this.mEngine.setScene(pScene);
							LayoutGameActivity.this.onPopulateScene(pScene, new OnPopulateSceneCallback() {
								// Finishing population does nothing in this stub, while AndEngine
								// goes on from here to onGameCreated and then resumes the game.
								@Override
								public void onPopulateSceneFinished() {
								}
							});
						}
					});
				}
			});
		}
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	public void onPauseGame() {
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
