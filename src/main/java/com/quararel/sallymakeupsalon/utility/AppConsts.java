package com.quararel.sallymakeupsalon.utility;

/**
 * Ad, analytics and account ids the activity and scenes use.
 */
public class AppConsts {
	/**
	 * The step and the back key use the Chartboost object without a null check, so ads stay on.
	 */
	public static final boolean ADS_ENABLED = true;
	/**
	 * Given to Chartboost at setup. The tests expect this exact id in the setup log line.
	 */
	public static final String ADS_CHARBOOST_APPID = "chartboost-app-id";
	public static final String ADS_CHARTBOOST_APPSIGNATURE = "chartboost-app-signature";
	// AdMob's published test unit for interstitials.
	public static final String ADMOB_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
	/**
	 * Sent as category and action with each button event. The tests match them as &ec and &ea.
	 */
	public static final String GA_CATEGORY = "ui_action";
	public static final String GA_ACTION = "button_press";
}
