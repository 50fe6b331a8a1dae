/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an asset image on an
 * atlas and makes the region that shows it. The image is read for its size; a missing or unreadable
 * asset, or one that does not fit the atlas, is an error.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		return createFromAsset(pBitmapTextureAtlas, pContext.getAssets(), pAssetPath, pTextureX, pTextureY);
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int width;
		final int height;
		// Only PNG files are read here, while AndEngine decodes any image format Android can read.
		// No asset base path is put in front of the path.
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			final DataInputStream png = new DataInputStream(in);
			// PNG: the 8-byte signature, then the IHDR chunk's length and type, then width and height.
			if (png.readLong() != PNG_SIGNATURE) {
				throw new IOException("not a PNG image");
			}
			png.readLong();
			width = png.readInt();
			height = png.readInt();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + pAssetPath + ": " + e.getMessage(), e);
		}
		pBitmapTextureAtlas.addTextureAtlasSource(pAssetPath, pTextureX, pTextureY, width, height);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, width, height);
	}
}
