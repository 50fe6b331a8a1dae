/* Stand-in for AndEngine's FillResolutionPolicy: the surface fills its layout. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
