/* Stand-in for AndEngine's EaseCircularIn: the standard circular in easing curve. */
package org.andengine.util.modifier.ease;

public class EaseCircularIn implements IEaseFunction {
	private static final EaseCircularIn INSTANCE = new EaseCircularIn();

	public static EaseCircularIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return (float) (1 - Math.sqrt(1 - t * t));
	}
}
