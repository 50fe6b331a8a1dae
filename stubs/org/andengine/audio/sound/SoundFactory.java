/* Stand-in for AndEngine's SoundFactory: makes a Sound from an asset under the base path; a missing file throws IOException. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath)
			throws IOException {
		// The manager is ignored; the library adds the new sound to it.
		return new Sound(pContext, sAssetBasePath + pAssetPath);
	}
}
