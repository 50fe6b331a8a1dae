/* Stand-in for AndEngine's ClickDetector: a DOWN then UP of one pointer within the time limit is a click. */
package org.andengine.input.touch.detector;

import android.os.SystemClock;

import org.andengine.input.touch.TouchEvent;

public class ClickDetector {
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;

	private final IClickDetectorListener mClickDetectorListener;
	private int mPointerID = -1;
	private long mDownTime;

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		this.mClickDetectorListener = pClickDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				this.mPointerID = pSceneTouchEvent.getPointerID();
				this.mDownTime = SystemClock.uptimeMillis();
				return true;
			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
				final boolean click = pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						&& this.mPointerID == pSceneTouchEvent.getPointerID()
						&& SystemClock.uptimeMillis() - this.mDownTime <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS;
				this.mPointerID = -1;
				if (click) {
					this.mClickDetectorListener.onClick(this, pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				}
				return click;
			default:
				return false;
		}
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
