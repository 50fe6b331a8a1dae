/* Stand-in for AndEngine's MoveXModifier: moves an entity along x. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	public MoveXModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFrom, pTo, pEntityModifierListener, null);
	}

	public MoveXModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pEntityModifierListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pFrom, pTo, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
		pEntity.setX(pValue);
	}
}
