/* Stand-in for AndEngine's EaseCircularInOut: the standard circular in-out easing curve. */
package org.andengine.util.modifier.ease;

public class EaseCircularInOut implements IEaseFunction {
	private static final EaseCircularInOut INSTANCE = new EaseCircularInOut();

	public static EaseCircularInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = 2 * pSecondsElapsed / pDuration;
		if (t < 1) {
			return (float) (0.5 * (1 - Math.sqrt(1 - t * t)));
		}
		return (float) (0.5 * (1 + Math.sqrt(1 - (t - 2) * (t - 2))));
	}
}
