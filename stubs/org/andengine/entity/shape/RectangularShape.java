/* Stand-in for AndEngine's RectangularShape: an entity with a size that can be a touch area. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	/** Whether the point, in scene coordinates, lies within this shape's bounds. */
	public boolean contains(final float pX, final float pY) {
		final float x = this.getSceneX();
		final float y = this.getSceneY();
		return pX >= x && pX <= x + this.mWidth && pY >= y && pY <= y + this.mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
