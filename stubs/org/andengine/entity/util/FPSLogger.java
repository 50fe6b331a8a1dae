/* Stand-in for AndEngine's FPSLogger: logs the frame rate every five seconds, at debug level. */
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private static final float AVERAGE_DURATION = 5;
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
		this.mFrames++;
		if (this.mSecondsElapsed >= AVERAGE_DURATION) {
			Log.d("AndEngine", String.format("FPS: %.2f", this.mFrames / this.mSecondsElapsed));
			this.mSecondsElapsed = 0;
			this.mFrames = 0;
		}
	}
}
