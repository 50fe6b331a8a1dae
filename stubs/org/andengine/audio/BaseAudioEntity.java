/*
 * Stand-in for AndEngine's BaseAudioEntity: a sound or track made from an asset. Nothing is heard
 * here: what it is asked to do is kept and logged, so a run shows what sounded.
 */
package org.andengine.audio;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseAudioEntity {
	private final String mAssetPath;
	private float mVolume = 1;

	protected BaseAudioEntity(final Context pContext, final String pAssetPath) throws IOException {
		final InputStream in = pContext.getAssets().open(pAssetPath);
		in.close();
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		this.log("play");
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	protected void log(final String pWhat) {
		Log.i(this.getClass().getSimpleName(), this.mAssetPath + " (volume " + this.mVolume + "): " + pWhat);
	}
}
