/* Stand-in for AndEngine's ITextureRegion: a part of a texture; its toString names what it shows. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
