/* Stand-in for AndEngine's MoveYModifier: moves an entity along y. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	public MoveYModifier(final float pDuration, final float pFrom, final float pTo, final IEaseFunction pEaseFunction) {
		super(pDuration, pFrom, pTo, null, pEaseFunction);
	}

	public MoveYModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pEntityModifierListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pFrom, pTo, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
		pEntity.setY(pValue);
	}
}
