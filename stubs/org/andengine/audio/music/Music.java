/* Stand-in for AndEngine's Music: a track that plays, pauses and loops, logged. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private boolean mLooping;

	Music(final Context pContext, final String pAssetPath) throws IOException {
		super(pContext, pAssetPath);
	}

	@Override
	public void play() {
		// Looping only changes the logged text here, while AndEngine's Music passes it to its
		// MediaPlayer, which then repeats the track.
		this.log(this.mLooping ? "play, looping" : "play");
	}

	public void pause() {
		this.log("pause");
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
		this.log(pLooping ? "looping" : "not looping");
	}
}
