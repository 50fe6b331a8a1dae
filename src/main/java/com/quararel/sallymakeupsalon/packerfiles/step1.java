/*
 * Gives 27 named elements distinct int values from 0 to 26. Each value is one above the previous
 * declaration with no gaps, so the highest value plus one is the count.
 */
package com.quararel.sallymakeupsalon.packerfiles;

public interface step1 {
	
	/**
	 * WALLPAPER_ID and _0022_EYE_ID come before the alphabetical run, which goes from
	 * APPLIER_FACEPOWDER__ID at 2 to TOWEL_ID at 26.
	 */
	public static final int WALLPAPER_ID = 0;
	public static final int _0022_EYE_ID = 1;
	public static final int APPLIER_FACEPOWDER__ID = 2;
	public static final int APPLIER_SHIMMER__ID = 3;
	public static final int BASE_ID = 4;
	public static final int BLUSHON_ID = 5;
	public static final int CATEGORY_ID = 6;
	public static final int CATEGORY_LAYER_ID = 7;
	public static final int DONE_ID = 8;
	public static final int EYEBROW_ID = 9;
	public static final int EYELASHES_ID = 10;
	public static final int EYELINER_ID = 11;
	public static final int EYELINEROPTION1_ID = 12;
	public static final int EYELINEROPTION2_ID = 13;
	public static final int FACEPOWDER_ID = 14;
	public static final int HAIR_ID = 15;
	public static final int LENSES_ID = 16;
	public static final int LIPSTICK_ID = 17;
	public static final int MENU_ID = 18;
	public static final int MORE_GAMES_ID = 19;
	public static final int PLAY_MORE_ID = 20;
	public static final int SHIMMER_ID = 21;
	public static final int SIMPLELIPSOPTION_ID = 22;
	public static final int SKIN_ID = 23;
	public static final int SMILELIPSOPTION_ID = 24;
	/**
	 * CATEGORY_LAYER_ID (7) and SUBITEMS_LAYER_ID (25) sit at their alphabetical places among the
	 * item names rather than next to each other.
	 */
	public static final int SUBITEMS_LAYER_ID = 25;
	public static final int TOWEL_ID = 26;
}
