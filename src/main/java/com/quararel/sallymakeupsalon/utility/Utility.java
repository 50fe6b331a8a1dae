package com.quararel.sallymakeupsalon.utility;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quararel.sallymakeupsalon.arch.ResourceManager;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

/**
 * Layout numbers are given for a 480 x 800 design; these helpers scale them to the camera.
 */
public class Utility {
	private static final Utility INSTANCE = new Utility();
	private static final float DESIGN_WIDTH = 480f;
	private static final float DESIGN_HEIGHT = 800f;

	private Utility() {
	}

	public static Utility getInstance() {
		return INSTANCE;
	}

	/**
	 * Linear scaling, e.g. a 960-wide camera turns 100 design units into 200.
	 */
	public float getX(float pX, float pCameraWidth) {
		return pX * pCameraWidth / DESIGN_WIDTH;
	}

	/**
	 * On an 800-high camera the value is unchanged, e.g. 540 stays 540.
	 */
	public float getY(float pY, float pCameraHeight) {
		return pY * pCameraHeight / DESIGN_HEIGHT;
	}

	/**
	 * Scales the sprite's width and height from the design to the camera.
	 */
	public void setHeightAndWidth(Sprite pSprite) {
		// Width and height scale separately, so the sprite stretches when the camera's shape is
		// not 480 x 800.
		pSprite.setWidth(getX(pSprite.getWidth(), ResourceManager.getInstance().cameraWidth));
		pSprite.setHeight(getY(pSprite.getHeight(), ResourceManager.getInstance().cameraHeight));
	}

	/**
	 * Scales the sprite's width to the camera, times pSize, and its height so its shape is kept.
	 */
	public void setSize(Sprite pSprite, float pSize) {
		float width = getX(pSprite.getWidth(), ResourceManager.getInstance().cameraWidth) * pSize;
		// Height is set before setWidth, so the ratio uses the old width. For example, 100 x 50 at
		// size 1 on a 960 camera becomes 200 x 100.
		pSprite.setHeight(pSprite.getHeight() * width / pSprite.getWidth());
		pSprite.setWidth(width);
	}

	/**
	 * A pulse that grows by a tenth and back, each half lasting pDuration, for ever.
	 */
	public IEntityModifier zoomInOutModifier(float pDuration) {
		// One full cycle lasts 2 x pDuration.
		return new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(pDuration, 1f, 1.1f),
				new ScaleModifier(pDuration, 1.1f, 1f)));
	}

	/**
	 * A wobble of pDegrees either way, each swing lasting pDuration, for ever.
	 */
	public IEntityModifier rotateModifier(float pDuration, float pDegrees) {
		// One cycle is three swings lasting 3 x pDuration. The middle swing covers 2 x pDegrees in
		// the same time, so it turns twice as fast.
		return new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(pDuration, 0, pDegrees),
				new RotationModifier(pDuration, pDegrees, -pDegrees),
				new RotationModifier(pDuration, -pDegrees, 0)));
	}

	/**
	 * A dialog on the game's activity whose first button calls customMethodCallback1 and second
	 * customMethodCallback2.
	 */
	public AlertDialog getAlertDialog(int pTitleId, String pMessage, String pYes, String pNo,
			final ICustomMethodCallback pCallback) {
		// ResourceManager's activity must be set. pCallback is called without a check, so a null
		// one throws on click.
		return new AlertDialog.Builder(ResourceManager.getInstance().activity)
				.setTitle(pTitleId)
				.setMessage(pMessage)
				.setPositiveButton(pYes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface pDialog, int pWhich) {
						pCallback.customMethodCallback1();
					}
				})
				.setNegativeButton(pNo, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface pDialog, int pWhich) {
						pCallback.customMethodCallback2();
					}
				})
				.create();
	}
}
