package com.quararel.sallymakeupsalon.arch;

import com.quararel.sallymakeupsalon.MainMenu;
import com.quararel.sallymakeupsalon.SplashScene;

import org.andengine.entity.scene.Scene;

/**
 * Puts scenes on the engine one at a time. The scene on screen is hidden and unloaded before the
 * next is loaded (once) and shown.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	public ManagedScene mCurrentScene;

	private SceneManager() {
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void showScene(final ManagedScene pManagedScene) {
		// Null only before the first scene. After that, the outgoing scene is hidden and unloaded
		// before anything of the incoming one is loaded.
		if (mCurrentScene != null) {
			mCurrentScene.onHideScene();
			mCurrentScene.onUnloadScene();
		}
		if (!pManagedScene.isLoaded) {
			// The loading screen, if the scene offers one, is on the engine while the scene loads.
			final Scene loadingScene = pManagedScene.onLoadingScreenLoadAndShown();
			if (loadingScene != null) {
				ResourceManager.getInstance().engine.setScene(loadingScene);
			}
			pManagedScene.onLoadScene();
			// Set even without a loading screen, so a later showScene of this instance skips
			// onLoadScene.
			pManagedScene.isLoaded = true;
			if (loadingScene != null) {
				pManagedScene.onLoadingScreenUnloadAndHidden();
			}
		}
		// Put on the engine before onShowScene, so show code runs with this scene already current.
		ResourceManager.getInstance().engine.setScene(pManagedScene);
		mCurrentScene = pManagedScene;
		pManagedScene.onShowScene();
	}

	public void showSplash() {
		showScene(SplashScene.getInstance());
	}

	public void showMainMenu() {
		showScene(MainMenu.getInstance());
	}
}
