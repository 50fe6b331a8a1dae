/* Stand-in for AndEngine's SurfaceScrollDetector: a ScrollDetector over scene coordinates. */
package org.andengine.input.touch.detector;

public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}
}
