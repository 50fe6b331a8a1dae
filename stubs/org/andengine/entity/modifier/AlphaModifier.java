/* Stand-in for AndEngine's AlphaModifier: fades an entity through setAlpha. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier extends SingleValueSpanEntityModifier {
	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFrom, pTo, pEntityModifierListener, null);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
		pEntity.setAlpha(pValue);
	}
}
