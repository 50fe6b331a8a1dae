/*
 * Ten int constants whose values equal the digit in each name, from BG__0__ID at 0 through
 * BG__9__ID at 9, with no gaps.
 */
package com.quararel.sallymakeupsalon.packerfiles;

public interface step1_bg {
	
	public static final int BG__0__ID = 0;
	public static final int BG__1__ID = 1;
	public static final int BG__2__ID = 2;
	public static final int BG__3__ID = 3;
	public static final int BG__4__ID = 4;
	public static final int BG__5__ID = 5;
	public static final int BG__6__ID = 6;
	public static final int BG__7__ID = 7;
	public static final int BG__8__ID = 8;
	public static final int BG__9__ID = 9;
}
