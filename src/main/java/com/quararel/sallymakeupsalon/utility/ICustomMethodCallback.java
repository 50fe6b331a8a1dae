package com.quararel.sallymakeupsalon.utility;

/**
 * The two answers of a dialog from Utility.getAlertDialog: the first button, then the second.
 */
public interface ICustomMethodCallback {
	/**
	 * Runs when the positive button is clicked.
	 */
	void customMethodCallback1();

	/**
	 * Runs when the negative button is clicked.
	 */
	void customMethodCallback2();
}
