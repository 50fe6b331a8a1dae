package com.quararel.sallymakeupsalon.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's preferences, opened once by MyApplication.
 */
public class SharedPrefManager {
	private static SharedPreferences mPreferences;

	public static void init(Context pContext) {
		// The file is named after the package and is private to the app.
		mPreferences = pContext.getSharedPreferences(pContext.getPackageName(), Context.MODE_PRIVATE);
	}
}
