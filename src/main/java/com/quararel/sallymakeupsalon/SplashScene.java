/*
 * Shows the splash screen. onLoadScene loads splash resources and shows a background and a looping
 * six-frame loading animation. It then registers a one-shot three-second timer that stops the
 * animation and switches to a new main menu scene. onUnloadScene releases the resources
 * onLoadScene loaded, so the two stay paired.
 */
package com.quararel.sallymakeupsalon;

import com.quararel.sallymakeupsalon.arch.ManagedScene;
import com.quararel.sallymakeupsalon.arch.ResourceManager;
import com.quararel.sallymakeupsalon.arch.SceneManager;
import com.quararel.sallymakeupsalon.packerfiles.splash;
import com.quararel.sallymakeupsalon.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SplashScene extends ManagedScene {
	private static final SplashScene INSTANCE = new SplashScene();
	private Sprite bgSprite, loadingSprite;
	private AnimatedSprite loadingAnimation;

	public static SplashScene getInstance() {
		return INSTANCE;
	}

	public SplashScene() {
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
		
		// Loads the splash regions that the sprites below read from the region library.
		ResourceManager.getInstance().loadSplashResources();
	
		bgSprite = new Sprite(0, 0,
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(splash.BG_ID),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager());
		loadingSprite = new Sprite(0, 0,
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(splash.BG_ID),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// The loading region split into 3 rows by 2 columns gives 6 animation frames.
		loadingAnimation = new AnimatedSprite(
				0,
				0,
				getTiled(
						ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary,
						splash.LOADING_ID, 3, 2),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		Utility.getInstance().setHeightAndWidth(bgSprite);
		Utility.getInstance().setHeightAndWidth(loadingAnimation);
		Utility.getInstance().setSize(loadingSprite,.8f);
		// Centres the animation at half the camera width and 70% of its height. For an 800x480
		// camera and a 100x100 sprite: x = 400 - 50 = 350, y = 336 - 50 = 286.
		loadingAnimation.setPosition(
				ResourceManager.getInstance().cameraWidth * .5f - loadingAnimation
						.getWidth() / 2f,
				ResourceManager.getInstance().cameraHeight * .7f - loadingAnimation
						.getHeight() / 2f);
	
		attachChild(bgSprite);
		attachChild(loadingAnimation);
		// 300 ms per frame, looping. With six frames one cycle takes 1.8 s, so the 3 s timer shows
		// under two cycles.
		loadingAnimation.animate(300, true);
		// This TimerHandler is not set to auto-reset, so it fires once, after 3 seconds of scene
		// updates.
		registerUpdateHandler(new TimerHandler(3, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				loadingAnimation.stopAnimation();
                // A fresh MainMenu is built here rather than using the shared getInstance one.
                SceneManager.getInstance().showScene(new MainMenu());

			}
		}));

	}

	@Override
	public void onShowScene() {

	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		// Releases what loadSplashResources loaded in onLoadScene.
		ResourceManager.getInstance().unloadSplashResources();
	}

	/**
	 * Same grid split as in MainMenu, with the arguments reversed into create's column-then-row
	 * order. Rows 3 and columns 2 give create 2 columns and 3 rows.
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
