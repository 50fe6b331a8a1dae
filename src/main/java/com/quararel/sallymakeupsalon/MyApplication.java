/*
 * Initialises SharedPrefManager with the application context once, when the app process starts,
 * before any activity.
 */
package com.quararel.sallymakeupsalon;

import android.app.Application;

import com.quararel.sallymakeupsalon.utility.SharedPrefManager;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		SharedPrefManager.init(getApplicationContext());
	}
}
