/*
 * Stand-in for the TexturePacker extension's TexturePackLoader: reads TexturePacker's AndEngine XML
 * (a <texture file width height> holding <textureregion id src x y width height/>) from the assets,
 * and places the sheet image beside it on an atlas of the texture's size.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.InputStream;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.xmlpull.v1.XmlPullParser;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mTextureManager = pTextureManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			BitmapTextureAtlas texture = null;
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if ("texture".equals(parser.getName())) {
					// The texture options are not read from the XML here; every atlas gets
					// BILINEAR, while the extension builds its options from the file's filter and
					// wrap attributes.
					texture = new BitmapTextureAtlas(this.mTextureManager, intAttribute(parser, "width"),
							intAttribute(parser, "height"), TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, pAssetManager,
							this.mAssetBasePath + parser.getAttributeValue(null, "file"), 0, 0);
				} else if ("textureregion".equals(parser.getName())) {
					library.put(new TexturePackerTextureRegion(texture, intAttribute(parser, "x"), intAttribute(parser, "y"),
							intAttribute(parser, "width"), intAttribute(parser, "height"), intAttribute(parser, "id"),
							parser.getAttributeValue(null, "src")));
				}
			}
			return new TexturePack(texture, library);
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
