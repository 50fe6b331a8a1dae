/*
 * Six distinct int constants covering 0 to 5 once each; their declared order differs from their
 * numeric order.
 */
package com.quararel.sallymakeupsalon.packerfiles;

public interface mainmenu {
	
	public static final int PLAY_ID = 3;
	public static final int SOUND_ID = 5;
	public static final int MUSIC_ID = 2;
	public static final int RATE_US_ID = 4;
	public static final int MORE_GAMES_ID = 1;
	public static final int BG_ID = 0;
}
