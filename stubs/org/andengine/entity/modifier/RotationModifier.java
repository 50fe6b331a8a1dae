/* Stand-in for AndEngine's RotationModifier: turns an entity. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
		pEntity.setRotation(pValue);
	}
}
