/* Stand-in for AndEngine's TiledTextureRegion: a row-major series of equal tiles. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion implements ITextureRegion {
	private final ITextureRegion[] mTextureRegions;

	/**
	 * This stub ignores the atlas argument, while AndEngine's TiledTextureRegion keeps it as the
	 * texture that getTexture returns.
	 */
	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final ITextureRegion... pTextureRegions) {
		this.mTextureRegions = pTextureRegions;
	}

	public static TiledTextureRegion create(final BitmapTextureAtlas pTexture, final int pTextureX, final int pTextureY,
			final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows) {
		final ITextureRegion[] textureRegions = new ITextureRegion[pTileColumns * pTileRows];
		final int tileWidth = pTextureWidth / pTileColumns;
		final int tileHeight = pTextureHeight / pTileRows;
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				textureRegions[row * pTileColumns + column] = new TextureRegion(pTexture, pTextureX + column * tileWidth,
						pTextureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(pTexture, textureRegions);
	}

	public int getTileCount() {
		return this.mTextureRegions.length;
	}

	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return this.mTextureRegions[pTileIndex];
	}

	@Override
	public float getWidth() {
		return this.mTextureRegions[0].getWidth();
	}

	@Override
	public float getHeight() {
		return this.mTextureRegions[0].getHeight();
	}
}
