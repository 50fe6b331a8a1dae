/*
 * Stand-in for Google Analytics v3's EasyTracker: merges the fields that set gave into each hit and
 * logs it as sent; in dry run it is logged and not sent. No network is reached.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class EasyTracker {
	private static final String TAG = "EasyTracker";
	private static EasyTracker sInstance;
	private final Context mContext;
	private final Map<String, String> mFields = new TreeMap<String, String>();

	private EasyTracker(final Context pContext) {
		this.mContext = pContext;
	}

	public static synchronized EasyTracker getInstance(final Context pContext) {
		if (sInstance == null) {
			sInstance = new EasyTracker(pContext.getApplicationContext());
		}
		return sInstance;
	}

	public void activityStart(final Activity pActivity) {
		Log.i(TAG, "activityStart " + pActivity.getClass().getSimpleName());
	}

	public void activityStop(final Activity pActivity) {
		Log.i(TAG, "activityStop " + pActivity.getClass().getSimpleName());
	}

	public void set(final String pKey, final String pValue) {
		this.mFields.put(pKey, pValue);
	}

	public void send(final Map<String, String> pParams) {
		final Map<String, String> hit = new TreeMap<String, String>(this.mFields);
		hit.putAll(pParams);
		// Only logged; the library queues the hit for dispatch unless dry run is set.
		Log.i(TAG, (GoogleAnalytics.getInstance(this.mContext).isDryRun() ? "dry run, not sent: " : "hit sent: ") + hit);
	}
}
