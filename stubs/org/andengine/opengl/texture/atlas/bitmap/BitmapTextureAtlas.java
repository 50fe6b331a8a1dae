/*
 * Stand-in for AndEngine's BitmapTextureAtlas: holds the asset images placed on it. Nothing is
 * uploaded; its toString names the image it shows, so every region on it shows the latest source.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private final ArrayList<String> mTextureAtlasSources = new ArrayList<String>();
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		// The texture manager and options are ignored here, and load only sets a flag; AndEngine's
		// atlas keeps the manager and its load hands the atlas to it for upload.
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	void addTextureAtlasSource(final String pAssetPath, final int pX, final int pY, final int pWidth, final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > this.mWidth || pY + pHeight > this.mHeight) {
			throw new IllegalArgumentException(pAssetPath + " (" + pWidth + "x" + pHeight + " at " + pX + "," + pY
					+ ") does not fit a " + this.mWidth + "x" + this.mHeight + " atlas");
		}
		this.mTextureAtlasSources.add(pAssetPath);
	}

	public void clearTextureAtlasSources() {
		this.mTextureAtlasSources.clear();
	}

	public void load() {
		this.mLoadedToHardware = true;
	}

	public void unload() {
		this.mLoadedToHardware = false;
	}

	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}

	@Override
	public String toString() {
		return this.mTextureAtlasSources.isEmpty() ? "(empty atlas)" : this.mTextureAtlasSources.get(this.mTextureAtlasSources.size() - 1);
	}
}
