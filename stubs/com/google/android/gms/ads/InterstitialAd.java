/* Stand-in for the Google Mobile Ads InterstitialAd: keeps its unit id and listener; no ad is ever filled, so it never becomes loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void setAdListener(final AdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	public void loadAd(final AdRequest pAdRequest) {
		Log.i("InterstitialAd", "interstitial " + this.mAdUnitId + " requested: no fill");
		if (this.mAdListener != null) {
			// Called back within loadAd; the library calls back later, asynchronously.
			this.mAdListener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		if (!this.isLoaded()) {
			Log.i("InterstitialAd", "show: nothing loaded");
		}
	}
}
