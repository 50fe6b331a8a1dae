/*
 * Stand-in for the Chartboost SDK: one shared object that keeps what it is set up with and logs
 * what it is asked. No network is reached, so nothing is ever cached and every load fails.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final Chartboost INSTANCE = new Chartboost();

	private Activity mActivity;
	private String mAppId;
	private String mAppSignature;
	private ChartboostDelegate mDelegate;

	public static Chartboost sharedChartboost() {
		return INSTANCE;
	}

	public void onCreate(final Activity pActivity, final String pAppId, final String pAppSignature, final ChartboostDelegate pDelegate) {
		this.mActivity = pActivity;
		this.mAppId = pAppId;
		this.mAppSignature = pAppSignature;
		this.mDelegate = pDelegate;
		Log.i(TAG, "set up for app " + pAppId);
	}

	public void startSession() {
		Log.i(TAG, "session started");
	}

	public void cacheInterstitial(final String pLocation) {
		Log.i(TAG, "cache interstitial " + pLocation);
		if (this.mDelegate.shouldRequestInterstitial(pLocation)) {
			this.mDelegate.didFailToLoadInterstitial(pLocation);
		}
	}

	public boolean hasCachedInterstitial(final String pLocation) {
		return false;
	}

	public void showInterstitial(final String pLocation) {
		Log.i(TAG, "show interstitial " + pLocation);
		this.mDelegate.didFailToLoadInterstitial(pLocation);
	}

	public void onStart(final Activity pActivity) {
		Log.i(TAG, "onStart");
	}

	public void onStop(final Activity pActivity) {
		Log.i(TAG, "onStop");
	}

	public void onDestroy(final Activity pActivity) {
		Log.i(TAG, "onDestroy");
	}

	public boolean onBackPressed() {
		Log.i(TAG, "onBackPressed");
		return false;
	}
}
