/* Stand-in for AndEngine's TextureRegion: a rectangle of a texture atlas, showing what the atlas holds there. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final float mTextureX;
	private final float mTextureY;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY,
			final float pWidth, final float pHeight) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return this.mTexture;
	}

	public float getTextureX() {
		return this.mTextureX;
	}

	public float getTextureY() {
		return this.mTextureY;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public String toString() {
		return this.mTexture.toString();
	}
}
