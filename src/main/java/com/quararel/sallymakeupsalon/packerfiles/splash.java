/*
 * Two int constants: BG_ID at 0 and LOADING_ID at 1.
 */
package com.quararel.sallymakeupsalon.packerfiles;

public interface splash {
	
	public static final int BG_ID = 0;
	public static final int LOADING_ID = 1;
}
