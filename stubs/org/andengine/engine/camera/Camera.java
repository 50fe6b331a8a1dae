/* Stand-in for AndEngine's Camera: the part of the scene the surface shows. */
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth;
	private final float mHeight;

	/**
	 * pX and pY are dropped; AndEngine keeps them as the camera's left and top.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
