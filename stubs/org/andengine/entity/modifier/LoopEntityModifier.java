/* Stand-in for AndEngine's LoopEntityModifier: repeats its modifier for ever. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0) {
			final float secondsUsed = this.mEntityModifier.onUpdate(secondsLeft, pItem);
			secondsLeft -= secondsUsed;
			if (this.mEntityModifier.isFinished()) {
				this.mEntityModifier.reset();
			}
			if (secondsUsed <= 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
