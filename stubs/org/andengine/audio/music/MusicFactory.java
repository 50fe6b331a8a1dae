/* Stand-in for AndEngine's MusicFactory: makes a Music from an asset under the base path; a missing file throws IOException. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath)
			throws IOException {
		// The manager is ignored; the library adds the new music to it.
		return new Music(pContext, sAssetBasePath + pAssetPath);
	}
}
