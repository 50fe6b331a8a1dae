/* Stand-in for AndEngine's TextureManager: handed to textures; nothing is uploaded here. */
package org.andengine.opengl.texture;

public class TextureManager {
}
