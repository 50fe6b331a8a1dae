/* Stand-in for the Google Mobile Ads banner AdView: an empty view; no network is reached, so every load fails with no fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdListener mAdListener;

	public AdView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setAdListener(final AdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	public void loadAd(final AdRequest pAdRequest) {
		Log.i("AdView", "banner requested: no fill");
		if (this.mAdListener != null) {
			// Called back within loadAd; the library calls back later, asynchronously.
			this.mAdListener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
		}
	}
}
