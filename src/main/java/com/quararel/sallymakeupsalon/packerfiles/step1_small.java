/*
 * Assigns 90 int constants, 0 to 89 without gaps, in nine named groups of numbered variants, each
 * group a contiguous block. Within a group the suffixes run in text order, so 10 to 15 fall
 * between 1 and 2. A value therefore can't be computed from the numeric suffix alone: it needs
 * both the group's starting value and that ordering.
 */
package com.quararel.sallymakeupsalon.packerfiles;

public interface step1_small {
	
	/**
	 * BLUSHON has 8 single-digit variants, so each value is the block start plus the suffix minus
	 * one: BLUSHON__3__ID is 0 + 3 - 1 = 2.
	 */
	public static final int BLUSHON__1__ID = 0;
	public static final int BLUSHON__2__ID = 1;
	public static final int BLUSHON__3__ID = 2;
	public static final int BLUSHON__4__ID = 3;
	public static final int BLUSHON__5__ID = 4;
	public static final int BLUSHON__6__ID = 5;
	public static final int BLUSHON__7__ID = 6;
	public static final int BLUSHON__8__ID = 7;
	/**
	 * EYELINER starts at 8, directly after the 8 BLUSHON values, so EYELINER__8__ID is 8 + 7 = 15.
	 */
	public static final int EYELINER__1__ID = 8;
	public static final int EYELINER__2__ID = 9;
	public static final int EYELINER__3__ID = 10;
	public static final int EYELINER__4__ID = 11;
	public static final int EYELINER__5__ID = 12;
	public static final int EYELINER__6__ID = 13;
	public static final int EYELINER__7__ID = 14;
	public static final int EYELINER__8__ID = 15;
	/**
	 * EYEBROWS holds 15 variants from 16 to 30; __10__ to __15__ come right after __1__, so
	 * EYEBROWS__10__ID is 17 and EYEBROWS__2__ID is 23.
	 */
	public static final int EYEBROWS__1__ID = 16;
	public static final int EYEBROWS__10__ID = 17;
	public static final int EYEBROWS__11__ID = 18;
	public static final int EYEBROWS__12__ID = 19;
	public static final int EYEBROWS__13__ID = 20;
	public static final int EYEBROWS__14__ID = 21;
	public static final int EYEBROWS__15__ID = 22;
	public static final int EYEBROWS__2__ID = 23;
	public static final int EYEBROWS__3__ID = 24;
	public static final int EYEBROWS__4__ID = 25;
	public static final int EYEBROWS__5__ID = 26;
	public static final int EYEBROWS__6__ID = 27;
	public static final int EYEBROWS__7__ID = 28;
	public static final int EYEBROWS__8__ID = 29;
	public static final int EYEBROWS__9__ID = 30;
	/**
	 * EYELASHES has only the single-digit suffixes 1 to 9, so it maps straight from 31:
	 * EYELASHES__9__ID is 31 + 8 = 39.
	 */
	public static final int EYELASHES__1__ID = 31;
	public static final int EYELASHES__2__ID = 32;
	public static final int EYELASHES__3__ID = 33;
	public static final int EYELASHES__4__ID = 34;
	public static final int EYELASHES__5__ID = 35;
	public static final int EYELASHES__6__ID = 36;
	public static final int EYELASHES__7__ID = 37;
	public static final int EYELASHES__8__ID = 38;
	public static final int EYELASHES__9__ID = 39;
	/**
	 * EYESHADOWS repeats the EYEBROWS layout, with 15 variants in text order running from 40 to
	 * 54.
	 */
	public static final int EYESHADOWS__1__ID = 40;
	public static final int EYESHADOWS__10__ID = 41;
	public static final int EYESHADOWS__11__ID = 42;
	public static final int EYESHADOWS__12__ID = 43;
	public static final int EYESHADOWS__13__ID = 44;
	public static final int EYESHADOWS__14__ID = 45;
	public static final int EYESHADOWS__15__ID = 46;
	public static final int EYESHADOWS__2__ID = 47;
	public static final int EYESHADOWS__3__ID = 48;
	public static final int EYESHADOWS__4__ID = 49;
	public static final int EYESHADOWS__5__ID = 50;
	public static final int EYESHADOWS__6__ID = 51;
	public static final int EYESHADOWS__7__ID = 52;
	public static final int EYESHADOWS__8__ID = 53;
	public static final int EYESHADOWS__9__ID = 54;
	/**
	 * LENSE covers 55 to 63 with suffixes 1 to 9 in numeric order.
	 */
	public static final int LENSE__1__ID = 55;
	public static final int LENSE__2__ID = 56;
	public static final int LENSE__3__ID = 57;
	public static final int LENSE__4__ID = 58;
	public static final int LENSE__5__ID = 59;
	public static final int LENSE__6__ID = 60;
	public static final int LENSE__7__ID = 61;
	public static final int LENSE__8__ID = 62;
	public static final int LENSE__9__ID = 63;
	/**
	 * SIMPLELIPS has 12 variants, 64 to 75, with __10__ to __12__ placed after __1__, so
	 * SIMPLELIPS__2__ID is 68.
	 */
	public static final int SIMPLELIPS__1__ID = 64;
	public static final int SIMPLELIPS__10__ID = 65;
	public static final int SIMPLELIPS__11__ID = 66;
	public static final int SIMPLELIPS__12__ID = 67;
	public static final int SIMPLELIPS__2__ID = 68;
	public static final int SIMPLELIPS__3__ID = 69;
	public static final int SIMPLELIPS__4__ID = 70;
	public static final int SIMPLELIPS__5__ID = 71;
	public static final int SIMPLELIPS__6__ID = 72;
	public static final int SIMPLELIPS__7__ID = 73;
	public static final int SIMPLELIPS__8__ID = 74;
	public static final int SIMPLELIPS__9__ID = 75;
	/**
	 * SKIN holds 8 variants, 76 to 83.
	 */
	public static final int SKIN__1__ID = 76;
	public static final int SKIN__2__ID = 77;
	public static final int SKIN__3__ID = 78;
	public static final int SKIN__4__ID = 79;
	public static final int SKIN__5__ID = 80;
	public static final int SKIN__6__ID = 81;
	public static final int SKIN__7__ID = 82;
	public static final int SKIN__8__ID = 83;
	/**
	 * SMILELIPS closes the list with 6 variants; SMILELIPS__6__ID at 89 is the largest value,
	 * giving 90 values in total.
	 */
	public static final int SMILELIPS__1__ID = 84;
	public static final int SMILELIPS__2__ID = 85;
	public static final int SMILELIPS__3__ID = 86;
	public static final int SMILELIPS__4__ID = 87;
	public static final int SMILELIPS__5__ID = 88;
	public static final int SMILELIPS__6__ID = 89;
}
