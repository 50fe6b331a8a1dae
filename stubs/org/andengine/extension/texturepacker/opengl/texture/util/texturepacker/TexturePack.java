/* Stand-in for the TexturePacker extension's TexturePack: a sheet's texture and its regions by id. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TexturePack {
	private final BitmapTextureAtlas mTexture;
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	public TexturePack(final BitmapTextureAtlas pTexture, final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		this.mTexture = pTexture;
		this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public BitmapTextureAtlas getTexture() {
		return this.mTexture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return this.mTexturePackTextureRegionLibrary;
	}

	public void loadTexture() {
		this.mTexture.load();
	}
}
