/* Stand-in for the Google Mobile Ads AdListener: its callbacks do nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * The library keeps this error code on AdRequest, not here.
	 */
	public static final int ERROR_CODE_NO_FILL = 3;

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(final int pErrorCode) {
	}

	public void onAdOpened() {
	}
}
