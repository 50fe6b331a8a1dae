/* Stand-in for Google Analytics v3's GoogleAnalytics: keeps the dry-run flag and the logger. */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;
	private final Logger mLogger = new Logger();
	private boolean mDryRun;

	public static synchronized GoogleAnalytics getInstance(final Context pContext) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	public boolean isDryRun() {
		return this.mDryRun;
	}

	public void setDryRun(final boolean pDryRun) {
		this.mDryRun = pDryRun;
	}

	public Logger getLogger() {
		return this.mLogger;
	}
}
