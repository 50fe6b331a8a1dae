/*
 * Stand-in for AndEngine's ScrollDetector: a scroll starts once a pointer has moved past a few
 * pixels; each step reports its distance since the last event, and the scroll finishes on UP.
 */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private int mPointerID = -1;
	private boolean mTriggering;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final int action = pSceneTouchEvent.getAction();
		if (action == TouchEvent.ACTION_DOWN) {
			this.mPointerID = pSceneTouchEvent.getPointerID();
			this.mTriggering = false;
			this.mLastX = x;
			this.mLastY = y;
			return true;
		}
		if (this.mPointerID != pSceneTouchEvent.getPointerID()) {
			return false;
		}
		final float distanceX = x - this.mLastX;
		final float distanceY = y - this.mLastY;
		if (action == TouchEvent.ACTION_MOVE) {
			if (this.mTriggering) {
				this.mScrollDetectorListener.onScroll(this, this.mPointerID, distanceX, distanceY);
			} else if (Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE) {
				this.mTriggering = true;
				this.mScrollDetectorListener.onScrollStarted(this, this.mPointerID, distanceX, distanceY);
			} else {
				return true;
			}
			this.mLastX = x;
			this.mLastY = y;
			return true;
		}
		if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
			if (this.mTriggering) {
				this.mScrollDetectorListener.onScrollFinished(this, this.mPointerID, distanceX, distanceY);
			}
			this.mTriggering = false;
			this.mPointerID = -1;
			return true;
		}
		return false;
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
