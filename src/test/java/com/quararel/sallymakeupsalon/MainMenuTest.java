/*
 * Tests the main menu reached from the splash: the hand-over after three seconds, the play button
 * and the music change it makes, the sound and music toggles, the two store links, and the exit
 * dialog on back. Most tests wait 3.5 s to be past the splash before tapping menu points on the
 * 480 x 800 screen.
 */
package com.quararel.sallymakeupsalon;

import android.app.AlertDialog;
import android.content.Intent;

import com.quararel.sallymakeupsalon.arch.ResourceManager;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MainMenuTest extends GameTest {
    @Test
    public void splashTurnsIntoTheMenuOnceAfterThreeSeconds() {
        // 2.9 s still shows the splash and 3.1 s the menu, bracketing the switch.
        waitFor(2.9f);
        assertSame(SplashScene.getInstance(), scene());
        waitFor(0.2f);
        Object menu = scene();
        assertTrue(menu instanceof MainMenu);
        // Leaving the splash unloads its texture from hardware.
        assertFalse(ResourceManager.getInstance().splashLoader.getTexture().isLoadedToHardware());
        assertTrue(log(), log().contains("Music: mfx/dressup_bg.ogg (volume 0.7): play\nMusic: mfx/dressup_bg.ogg (volume 0.7): looping"));
        // Ten more seconds leave the same menu object, so no second switch follows.
        waitFor(10);
        assertSame(menu, scene());
    }

    @Test
    public void playPausesTheMenuMusicAndStartsTheStepWithItsOwnMusic() {
        waitFor(3.5f);
        tap(375, 368);
        assertTrue(scene() instanceof Step1DressUp);
        assertFalse(ResourceManager.getInstance().mainMenuMusic);
        // Order matters: the click, then the menu track paused, then the step's own track at
        // volume 1.0 started and looped.
        assertTrue(log(), log().contains("Sound: mfx/dressup_click.ogg (volume 1.0): play\n"
                + "Music: mfx/dressup_bg.ogg (volume 0.7): pause\n"
                + "Music: mfx/dressup_bg.ogg (volume 1.0): play\n"
                + "Music: mfx/dressup_bg.ogg (volume 1.0): looping"));
    }

    @Test
    public void aDragThatLeavesPlayStillPlays() {
        waitFor(3.5f);
        // The release lands far from the button, yet the step opens.
        drag(375, 368, 100, 100);
        assertTrue(scene() instanceof Step1DressUp);
    }

    @Test
    public void soundToggleSwitchesItsTileAndFlagAndSilencesTheClick() {
        waitFor(3.5f);
        // The sound toggle at 279,575 shows tile 1 while off, and its own tap makes no click.
        tap(320, 620);
        assertTrue(frame(), frame().contains("AnimatedSprite gfx/mainmenu.png tile 1 at 279,575"));
        assertFalse(ResourceManager.getInstance().soundEnable);
        assertFalse(log().contains("dressup_click"));
        // The music toggle's tap is silent too while sound is off.
        tap(430, 620);
        assertFalse(log().contains("dressup_click"));
        // Back on: tile 0, the flag true, and this tap's click is logged.
        tap(320, 620);
        assertTrue(frame(), frame().contains("AnimatedSprite gfx/mainmenu.png tile 0 at 279,575"));
        assertTrue(ResourceManager.getInstance().soundEnable);
        assertTrue(log().contains("dressup_click"));
    }

    @Test
    public void musicTogglePausesAndResumesTheMenuTrack() {
        waitFor(3.5f);
        tap(430, 620);
        assertTrue(frame(), frame().contains("AnimatedSprite gfx/mainmenu.png tile 1 at 384,575"));
        assertFalse(ResourceManager.getInstance().musicEnable);
        // Turning music off pauses the menu track as the last log line; turning it on logs play
        // and looping on one line.
        assertTrue(log().endsWith("Music: mfx/dressup_bg.ogg (volume 0.7): pause\n"));
        tap(430, 620);
        assertTrue(frame(), frame().contains("AnimatedSprite gfx/mainmenu.png tile 0 at 384,575"));
        assertTrue(ResourceManager.getInstance().musicEnable);
        assertTrue(log().endsWith("Music: mfx/dressup_bg.ogg (volume 0.7): play, looping\n"));
    }

    @Test
    public void moreGamesOpensTheStudiosStorePage() {
        waitFor(3.5f);
        tap(300, 500);
        // The store link is sent as a started-activity intent, read back here.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Example Studio", intent.getDataString());
        // The analytics event's label names the button pressed.
        assertTrue(log().contains("&el=mBtnMoreGames, &t=event}"));
    }

    @Test
    public void rateUsOpensTheGamesStorePage() {
        waitFor(3.5f);
        tap(410, 500);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.quararel.sallymakeupsalon", intent.getDataString());
        assertTrue(log().contains("&el=RateUS, &t=event}"));
    }

    @Test
    public void backOnTheMenuAsksBeforeExiting() {
        waitFor(3.5f);
        back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        // No dismisses the dialog without finishing the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(0);
        assertFalse(dialog.isShowing());
        assertFalse(mActivity.isFinishing());

        back();
        assertTrue(dialog.isShowing());
        // System.exit is turned into a SecurityException so the exit after Yes can be seen without
        // ending the test JVM; checkPermission is emptied so setting and clearing this manager is
        // allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int pStatus) {
                throw new SecurityException("exit " + pStatus);
            }

            @Override
            public void checkPermission(Permission pPermission) {
            }
        });
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(0);
            // Reached only if the click and the looper run did not call exit.
            fail("Yes did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally so the JVM can exit normally afterwards.
            System.setSecurityManager(null);
        }
        // The activity was also marked finishing by the time exit threw.
        assertTrue(mActivity.isFinishing());
    }
}
