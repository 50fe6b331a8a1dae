/* Stand-in for AndEngine's SingleValueSpanEntityModifier: eases one value from a start to an end over its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private final IEntityModifierListener mEntityModifierListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mEntityModifierListener = pEntityModifierListener;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mEntityModifierListener != null) {
				this.mEntityModifierListener.onModifierStarted(this, pItem);
			}
		}
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		float percentage = 1;
		if (this.mSecondsElapsed < this.mDuration) {
			percentage = this.mEaseFunction == null ? this.mSecondsElapsed / this.mDuration
					: this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		}
		this.onSetValue((Entity) pItem, this.mFromValue + (this.mToValue - this.mFromValue) * percentage);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			if (this.mEntityModifierListener != null) {
				this.mEntityModifierListener.onModifierFinished(this, pItem);
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	protected abstract void onSetValue(Entity pEntity, float pValue);
}
