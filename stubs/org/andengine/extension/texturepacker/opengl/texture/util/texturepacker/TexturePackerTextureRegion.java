/* Stand-in for the TexturePacker extension's TexturePackerTextureRegion: a named region of a pack's sheet. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {
	private final int mID;
	private final String mSource;

	public TexturePackerTextureRegion(final BitmapTextureAtlas pTexture, final int pX, final int pY, final int pWidth,
			final int pHeight, final int pID, final String pSource) {
		super(pTexture, pX, pY, pWidth, pHeight);
		this.mID = pID;
		this.mSource = pSource;
	}

	public int getID() {
		return this.mID;
	}

	@Override
	public String toString() {
		return this.mSource;
	}
}
