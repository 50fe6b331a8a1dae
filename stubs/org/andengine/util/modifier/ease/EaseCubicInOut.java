/* Stand-in for AndEngine's EaseCubicInOut: the standard cubic in-out easing curve. */
package org.andengine.util.modifier.ease;

public class EaseCubicInOut implements IEaseFunction {
	private static final EaseCubicInOut INSTANCE = new EaseCubicInOut();

	public static EaseCubicInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = 2 * pSecondsElapsed / pDuration;
		if (t < 1) {
			return 0.5f * t * t * t;
		}
		return 0.5f * ((t - 2) * (t - 2) * (t - 2) + 2);
	}
}
