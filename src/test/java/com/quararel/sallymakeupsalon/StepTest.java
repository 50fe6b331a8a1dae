/*
 * Tests the dress-up step opened by tapping play after the splash: a category's item bar, applying
 * items, the style choosers for eyeliner and lips, the animated powder and shimmer appliers,
 * scrolling of both bars with taps told apart from drags, and the end screen after done with its
 * wallpaper picker, play more and menu buttons. Checks read the engine's frame text for sprite
 * names, places and sizes, and the log for sounds and scroll clicks.
 */
package com.quararel.sallymakeupsalon;

import com.quararel.sallymakeupsalon.arch.ResourceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The dress-up step. Category tiles sit at y 521..631, 145 apart from x 17, and each drag of the
 * category bar below moves them 240 to the left; an open item bar's first items sit at x 365..465
 * from y 41, 135 apart.
 */
public class StepTest extends GameTest {
    /**
     * Waits past the splash and taps play on the menu.
     */
    private void openStep() {
        waitFor(3.5f);
        tap(375, 368);
    }

    /**
     * Each drag runs from x 400 to 100 along the tiles' middle row, so later tiles are tapped at
     * their shifted x.
     */
    private void dragCategoryBar(int pTimes) {
        for (int i = 0; i < pTimes; i++) {
            drag(400, 576, 100, 576);
        }
    }

    /**
     * Pattern.quote makes names with dots or brackets literal, and limit -1 keeps trailing empty
     * parts, so parts minus one counts every occurrence; count("a,b,", ",") is 2.
     */
    private static int count(String pText, String pPart) {
        return pText.split(java.util.regex.Pattern.quote(pPart), -1).length - 1;
    }

    @Test
    public void categoryTileHidesTheBarAndSlidesItsItemBarIn() {
        openStep();
        // The hand hint shows until a category is opened.
        assertTrue(frame().contains("Sprite gfx/hand.png"));
        // 70,576 is the first tile, x 17..127.
        tap(70, 576);
        waitFor(1);
        String frame = frame();
        assertFalse(frame, frame.contains("gfx/hand.png"));
        assertFalse(frame, frame.contains("Sprite base.png"));
        assertTrue(frame, frame.contains("Sprite subitems_layer.png at 330,1 size 150x620\n"));
        // Base tiles are gone; the item bar is at x 330 with the category button at 226 and done
        // at 326, both at y 611.
        assertTrue(frame, frame.contains("Sprite skin (1).png at 365,41 size 100x100"));
        assertTrue(frame, frame.contains("Sprite category.png at 226,611 size 100x60\n"));
        assertTrue(frame, frame.contains("Sprite done.png at 326,611 size 100x60\n"));
        assertTrue(frame, frame.contains("Sprite category_layer.png at 0,600"));
    }

    @Test
    public void itemTapAppliesItsNumberedLook() {
        openStep();
        tap(70, 576);
        waitFor(1);
        // 415,360 falls in the third item, y 311..411 (41 + 2 x 135), so look 3 is applied with
        // the second click sound.
        tap(415, 360);
        assertTrue(frame(), frame().contains("Sprite gfx/body/skin (3).png at 0,140"));
        assertTrue(log().endsWith("Sound: mfx/dressup_click2.ogg (volume 1.0): play\n"));
    }

    @Test
    public void eyeLinerStyleTwoUsesTheAssetsAfterTheFirstEight() {
        openStep();
        dragCategoryBar(2);
        // After two drags this tile opens a style chooser at y 620 instead of an item bar.
        tap(260, 576);
        assertTrue(frame(), frame().contains("Sprite eyelineroption1.png at 67,620"));
        // 310,650 picks the second style, whose preview is eyeLiner(8) and whose first item gives
        // eyeLiner(9); under style one they are 0 and 1, an offset of eight.
        tap(310, 650);
        assertTrue(frame(), frame().contains("gfx/eye Liner/eyeLiner(8).png"));
        assertFalse(frame(), frame().contains("eyelineroption"));
        waitFor(1);
        tap(415, 90);
        assertTrue(frame(), frame().contains("gfx/eye Liner/eyeLiner(9).png"));

        // 276,640 is the category button (226..326 by 611..671), which closes the bar.
        tap(276, 640);
        waitFor(1);
        tap(260, 576);
        tap(120, 650);
        assertTrue(frame(), frame().contains("gfx/eye Liner/eyeLiner(0).png"));
        waitFor(1.5f);
        tap(415, 90);
        assertTrue(frame(), frame().contains("gfx/eye Liner/eyeLiner(1).png"));
    }

    @Test
    public void lipsChooserOpensSimpleOrSmileLips() {
        openStep();
        dragCategoryBar(3);
        tap(430, 576);
        // 160,650 picks simple lips.
        tap(160, 650);
        waitFor(1);
        assertTrue(frame(), frame().contains("Sprite simplelips (1).png at 365,41"));
        // 415,225 is the second item (176..276), which applies smileLips(2) with the lipstick
        // sound at 2.0.
        tap(415, 225);
        assertTrue(frame(), frame().contains("gfx/smile Lips/smileLips(2).png"));
        assertTrue(log().endsWith("Sound: mfx/lipstick.ogg (volume 2.0): play\n"));

        tap(276, 640);
        waitFor(1);
        tap(430, 576);
        // 310,650 picks smile lips: preview smileLips(13), second item smileLips(14), an offset of
        // twelve.
        tap(310, 650);
        waitFor(1.5f);
        assertTrue(frame(), frame().contains("Sprite smilelips (1).png at 365,41"));
        assertTrue(frame(), frame().contains("gfx/smile Lips/smileLips(13).png"));
        tap(415, 225);
        assertTrue(frame(), frame().contains("gfx/smile Lips/smileLips(14).png"));
    }

    @Test
    public void facePowderDabsTenTimesThenShowsTheButtons() {
        openStep();
        // 200,576 is the second tile (162..272), whose applier dabs on its own.
        tap(200, 576);
        waitFor(1);
        assertTrue(frame(), frame().contains("AnimatedSprite powder_puff"));
        waitFor(2);
        // Exactly ten hit sounds after three seconds, then the puff and applier are gone and the
        // buttons back.
        assertEquals(10, count(log(), "facehit.ogg (volume 2.0): play"));
        String frame = frame();
        assertFalse(frame, frame.contains("puff"));
        assertFalse(frame, frame.contains("applier_facepowder_"));
        assertTrue(frame, frame.contains("Sprite category.png at 226,611 size 100x60\n"));
        assertTrue(frame, frame.contains("Sprite done.png at 326,611 size 100x60\n"));
    }

    @Test
    public void shimmerSwipesFourTimesThenShowsTheButtons() {
        openStep();
        dragCategoryBar(2);
        // After two drags 440 is the shimmer tile, whose applier starts at x 100.
        tap(440, 576);
        waitFor(0.5f);
        assertTrue(frame(), frame().contains("Sprite applier_shimmer_.png at 100,"));
        assertTrue(frame(), frame().contains("AnimatedSprite shimmer_puff"));
        waitFor(2);
        String frame = frame();
        assertFalse(frame, frame.contains("shimmer_puff"));
        assertFalse(frame, frame.contains("applier_shimmer_"));
        assertTrue(frame, frame.contains("Sprite category.png at 226,611 size 100x60\n"));
        assertTrue(frame, frame.contains("Sprite done.png at 326,611 size 100x60\n"));
    }

    @Test
    public void categoryButtonBringsTheBarBackScrollingAfterItsFade() {
        openStep();
        tap(70, 576);
        waitFor(1);
        tap(276, 640);
        waitFor(0.2f);
        // 0.2 s after the category button, the buttons are already gone.
        assertFalse(frame(), frame().contains("Sprite category.png at"));
        dragCategoryBar(1);
        // A drag during the fade leaves the tiles at x 17 with an alpha shown, so the bar does not
        // scroll yet.
        assertTrue(frame(), frame().contains("Sprite base.png at 17,521 size 110x110 alpha"));
        waitFor(1);
        // No alpha after the size means the fade is done.
        assertTrue(frame(), frame().contains("Sprite base.png at 17,521 size 110x110\n"));
        dragCategoryBar(1);
        // Now a drag scrolls: the face powder tile moves from 162 by 240 to -78.
        assertTrue(frame(), frame().contains("Sprite facepowder.png at -78,521"));
    }

    @Test
    public void anOpenBarLeavesBeforeTheNextComesIn() {
        openStep();
        tap(70, 576);
        waitFor(1);
        tap(276, 640);
        waitFor(1);
        // 360,576 is the third tile; the tap at 415,360 right after still applies skin 3 from the
        // leaving bar.
        tap(360, 576);
        tap(415, 360);
        waitFor(0.3f);
        String frame = frame();
        assertTrue(frame, frame.contains("Sprite gfx/body/skin (3).png at 0,140"));
        // 0.3 s later the skin bar is still sliding out and the next has not come in; 1 s more and
        // the eyelashes bar is at 365.
        assertTrue(frame, frame.contains("Sprite skin (1).png at 4"));
        assertFalse(frame, frame.contains("Sprite eyelashes (1).png"));
        waitFor(1);
        frame = frame();
        assertFalse(frame, frame.contains("Sprite skin (1).png"));
        assertTrue(frame, frame.contains("Sprite eyelashes (1).png at 365,41"));
    }

    @Test
    public void dragsScrollWithinTheBoundsAndAreNoTaps() {
        openStep();
        // Dragging right from the start leaves the first tile at 17, and six drags left stop with
        // lenses at 353: the bar is held within both ends.
        drag(100, 576, 400, 576);
        assertTrue(frame(), frame().contains("Sprite base.png at 17,521"));
        dragCategoryBar(6);
        assertTrue(frame(), frame().contains("Sprite lenses.png at 353,521"));
        // No drag logged a scroll item click.
        assertFalse(log().contains("SCROLL ITEM CLICK"));

        tap(405, 576);
        waitFor(1);
        // A 10x24 marker starts at the item bar's left edge at y 24.
        assertTrue(frame(), frame().contains("Rectangle colour #448CCB at 330,24 size 10x24"));
        drag(415, 500, 415, 100);
        drag(415, 500, 415, 100);
        drag(415, 500, 415, 100);
        String frame = frame();
        // Three upward drags stop at the last item, lense 9 at 462, with the marker at 555, and
        // the single click logged is the tap on lenses.
        assertTrue(frame, frame.contains("Sprite lense (9).png at 365,462"));
        assertTrue(frame, frame.contains("Rectangle colour #448CCB at 330,555 size 10x24"));
        assertEquals(1, count(log(), "SCROLL ITEM CLICK"));
    }

    @Test
    public void aDragFromTheGapBetweenTilesScrollsAndTheTilesStillTakeTaps() {
        openStep();
        // 440 lies in the gap between tiles (417..452), yet the drag scrolls, and the eyebrow
        // tile, now at 132..242, still opens on a tap.
        drag(440, 576, 40, 576);
        assertTrue(frame(), frame().contains("Sprite eyebrow.png at 132,521"));
        tap(212, 576);
        waitFor(1.5f);
        assertTrue(frame(), frame().contains("Sprite eyebrows (1).png at 365,41"));
    }

    @Test
    public void aDragWithinAGapOrOffTheBarStillEndsItsScroll() {
        openStep();
        // A drag inside the gap 127..162, and below one that leaves the item bar, must still end
        // so the next taps work.
        drag(130, 576, 160, 576);
        tap(70, 576);
        waitFor(1);
        drag(415, 100, 200, 100);
        tap(415, 360);
        assertTrue(frame(), frame().contains("Sprite gfx/body/skin (3).png at 0,140"));
    }

    @Test
    public void doneSwapsTheTowelForHairAndBringsTheEndButtons() {
        openStep();
        tap(70, 576);
        waitFor(1);
        // 376,640 is done: the flag is set and an interstitial request is the last log line.
        tap(376, 640);
        assertTrue(ResourceManager.getInstance().isDoneClicked);
        assertTrue(log().endsWith("InterstitialAd: interstitial ca-app-pub-3940256099942544/1033173712 requested: no fill\n"));
        waitFor(1.2f);
        String frame = frame();
        assertFalse(frame, frame.contains("towel.png"));
        // After 1.2 s the towel gives way to hair and the three end buttons stand at x 296, y 125,
        // 285 and 445, with the item bar and done gone.
        assertTrue(frame, frame.contains("Sprite hair.png at -5,97"));
        assertTrue(frame, frame.contains("Sprite wallpaper.png at 296,125"));
        assertTrue(frame, frame.contains("Sprite play_more.png at 296,285"));
        assertTrue(frame, frame.contains("Sprite menu.png at 296,445"));
        assertFalse(frame, frame.contains("skin (1).png"));
        assertFalse(frame, frame.contains("done.png"));

        Object step = scene();
        // Back does nothing on the finished step.
        back();
        assertSame(step, scene());
    }

    @Test
    public void wallpaperPickerSetsTheChosenBackground() {
        openStep();
        tap(200, 576);
        waitFor(3);
        tap(376, 640);
        waitFor(1.2f);
        // 400,160 is the wallpaper button; the picker shows bg (4) at 195,284.
        tap(400, 160);
        waitFor(0.6f);
        assertTrue(frame(), frame().contains("Sprite bg (4).png at 195,284 size 90x144"));
        // A tap inside the preview sets it full screen as the first thing drawn and closes the
        // picker; opening it again shows the same choice.
        tap(240, 350);
        waitFor(0.6f);
        String frame = frame();
        assertTrue(frame, frame.startsWith("Sprite gfx/bg/bg (4).png at 0,0 size 480x800"));
        assertFalse(frame, frame.contains("Sprite bg (4).png"));
        tap(400, 160);
        waitFor(0.6f);
        assertTrue(frame(), frame().contains("Sprite bg (4).png at 195,284 size 90x144"));
    }

    @Test
    public void playMoreStartsAFreshStep() {
        openStep();
        tap(70, 576);
        waitFor(1);
        tap(415, 360);
        tap(376, 640);
        waitFor(1.2f);
        Object step = scene();
        // 370,320 is play more: a new step object with the flag cleared, towel back and tiles at
        // their start.
        tap(370, 320);
        assertNotSame(step, scene());
        assertTrue(scene() instanceof Step1DressUp);
        assertFalse(ResourceManager.getInstance().isDoneClicked);
        String frame = frame();
        assertTrue(frame, frame.contains("Sprite towel.png"));
        assertTrue(frame, frame.contains("Sprite base.png at 17,521"));
    }

    @Test
    public void menuButtonUnloadsTheStepAndShowsTheMenu() {
        openStep();
        tap(70, 576);
        waitFor(1);
        tap(376, 640);
        waitFor(1.2f);
        // 370,480 is menu: the step's textures are unloaded and its track paused, and a pause then
        // acts on the menu track at 0.7.
        tap(370, 480);
        assertSame(MainMenu.getInstance(), scene());
        assertFalse(ResourceManager.getInstance().bodyTextureAtlas.isLoadedToHardware());
        assertFalse(ResourceManager.getInstance().step1Texture.getTexture().isLoadedToHardware());
        assertTrue(log().endsWith("Music: mfx/dressup_bg.ogg (volume 1.0): pause\n"));
        mController.pause();
        assertTrue(log().endsWith("Music: mfx/dressup_bg.ogg (volume 0.7): pause\n"));
    }

    @Test
    public void backKeyReturnsToTheOneMenuWithItsTogglesSynced() {
        waitFor(3.5f);
        // Sound is switched off on the menu before play.
        tap(320, 620);
        tap(375, 368);
        back();
        assertSame(MainMenu.getInstance(), scene());
        assertTrue(ResourceManager.getInstance().mainMenuMusic);
        assertFalse(ResourceManager.getInstance().bodyTextureAtlas.isLoadedToHardware());
        // Back lands on the same menu object, whose toggle still shows tile 1.
        assertTrue(frame(), frame().contains("AnimatedSprite gfx/mainmenu.png tile 1 at 279,575"));

        tap(375, 368);
        back();
        assertSame(MainMenu.getInstance(), scene());
        // A second round leaves one menu background in the frame and logs a second menu screen
        // hit.
        assertEquals(1, count(frame(), "Sprite menu_bg.png"));
        assertEquals(2, count(log(), "{&cd=MainMenu, &t=appview}"));
    }
}
