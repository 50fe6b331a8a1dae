/* Stand-in for the TexturePacker extension's TexturePackTextureRegionLibrary: a pack's regions by id. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mIDMapping = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(final TexturePackerTextureRegion pTexturePackerTextureRegion) {
		this.mIDMapping.put(pTexturePackerTextureRegion.getID(), pTexturePackerTextureRegion);
	}

	public TexturePackerTextureRegion get(final int pID) {
		return this.mIDMapping.get(pID);
	}

	public HashMap<Integer, TexturePackerTextureRegion> getIDMapping() {
		return this.mIDMapping;
	}
}
