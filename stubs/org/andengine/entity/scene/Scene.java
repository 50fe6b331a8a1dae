/*
 * Stand-in for AndEngine's Scene: the root of the scene tree and its touch areas. A touch goes to
 * the first area, in registration order, that holds the point and takes the event. With binding
 * on, the area that took a pointer's DOWN (or MOVE) is offered that pointer's later events first,
 * wherever they land, until UP or CANCEL; an event it does not take goes on to the areas in order,
 * as in the engine.
 */
package org.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<RectangularShape> mTouchAreas = new ArrayList<RectangularShape>();
	private final SparseArray<RectangularShape> mTouchAreaBindings = new SparseArray<RectangularShape>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;

	/**
	 * This stub ignores the argument; AndEngine's Scene uses it to send a pointer's later events
	 * to the scene touch listener that took its DOWN.
	 */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public void registerTouchArea(final RectangularShape pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final RectangularShape pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final int pointerID = pSceneTouchEvent.getPointerID();
		if (action == TouchEvent.ACTION_DOWN) {
			this.mTouchAreaBindings.remove(pointerID);
		}
		final RectangularShape boundArea = this.mTouchAreaBindings.get(pointerID);
		if (boundArea != null) {
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
				this.mTouchAreaBindings.remove(pointerID);
			}
			if (onAreaTouchEvent(boundArea, pSceneTouchEvent)) {
				return true;
			}
		}
		for (final RectangularShape touchArea : new ArrayList<RectangularShape>(this.mTouchAreas)) {
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(touchArea, pSceneTouchEvent)) {
				if ((action == TouchEvent.ACTION_DOWN && this.mTouchAreaBindingOnActionDownEnabled)
						|| (action == TouchEvent.ACTION_MOVE && this.mTouchAreaBindingOnActionMoveEnabled)) {
					this.mTouchAreaBindings.put(pointerID, touchArea);
				}
				return true;
			}
		}
		return false;
	}

	private static boolean onAreaTouchEvent(final RectangularShape pTouchArea, final TouchEvent pSceneTouchEvent) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - pTouchArea.getSceneX(),
				pSceneTouchEvent.getY() - pTouchArea.getSceneY());
	}
}
