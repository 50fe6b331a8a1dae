/* Stand-in for AndEngine's ScaleModifier: scales an entity. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	public ScaleModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pEntityModifierListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pFrom, pTo, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
		pEntity.setScale(pValue);
	}
}
