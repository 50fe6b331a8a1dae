package com.quararel.sallymakeupsalon.arch;

import org.andengine.entity.scene.Scene;

/**
 * A scene that SceneManager loads once, then shows, hides and unloads. Each scene builds itself in
 * onLoadScene and may offer a loading screen to show while it does.
 */
public abstract class ManagedScene extends Scene {
	/**
	 * Set once onLoadScene has run; SceneManager loads a scene only while this is false.
	 */
	public boolean isLoaded = false;

	/**
	 * Returns the scene to show while this one loads, or null for none.
	 */
	public abstract Scene onLoadingScreenLoadAndShown();

	/**
	 * Called right after onLoadScene, and only when onLoadingScreenLoadAndShown returned a scene.
	 */
	public abstract void onLoadingScreenUnloadAndHidden();

	/**
	 * Builds the scene. SceneManager calls it only while isLoaded is false, then sets the flag.
	 */
	public abstract void onLoadScene();

	public abstract void onShowScene();

	public abstract void onHideScene();

	public abstract void onUnloadScene();
}
