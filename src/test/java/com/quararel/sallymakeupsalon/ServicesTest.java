/*
 * Tests the app around the scenes: the banner row and its close button, interstitial requests, the
 * ad cache and back-key hook, analytics hits and their dry run, and how pause and resume stop game
 * time and switch the right music track. Ad requests log as not filled here, so interstitial
 * checks read the request lines.
 */
package com.quararel.sallymakeupsalon;

import android.view.View;

import com.quararel.sallymakeupsalon.arch.ResourceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Ads, analytics and the activity's life. The banner row sits at the bottom centre, its close
 * button at x 375..425, y 750..800.
 */
public class ServicesTest extends GameTest {
    /**
     * The log line of one interstitial request.
     */
    private static final String INTERSTITIAL_REQUEST = "InterstitialAd: interstitial ca-app-pub-3940256099942544/1033173712 requested: no fill\n";

    private int bannerRow() {
        return mActivity.findViewById(R.id.layoutContainerAdMob).getVisibility();
    }

    @Test
    public void closingTheBannerHidesItsRowForThirtySeconds() throws InterruptedException {
        assertTrue(log().contains("AdView: banner requested: no fill"));
        assertEquals(View.VISIBLE, bannerRow());
        // 400,775 is inside the close button; the splash stays, so the tap did not reach the game.
        tap(400, 775);
        assertEquals(View.INVISIBLE, bannerRow());
        assertSame(SplashScene.getInstance(), scene());
        // Real sleeps rather than looper time, since the row comes back on the wall clock;
        // waitFor(0) then runs what has become due, hidden at 29 s and shown again at 30.5 s.
        Thread.sleep(29000);
        waitFor(0);
        assertEquals(View.INVISIBLE, bannerRow());
        Thread.sleep(1500);
        waitFor(0);
        assertEquals(View.VISIBLE, bannerRow());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.closeAd).getVisibility());
    }

    @Test
    public void interstitialIsRequestedAtStartAndAgainWhenNoneIsLoaded() throws InterruptedException {
        assertTrue(log().contains("AdMob: new\n" + INTERSTITIAL_REQUEST));
        // displayInterstitial runs on a thread of its own, as from the game thread, and is joined;
        // waitFor(0) then runs what it posted to the main looper.
        Thread gameThread = new Thread(mActivity::displayInterstitial);
        gameThread.start();
        gameThread.join();
        waitFor(0);
        // With nothing loaded, the call ends in a fresh request as the last log line.
        assertTrue(log().endsWith(INTERSTITIAL_REQUEST));
    }

    @Test
    public void chartboostCachesBothLocationsAndTheStepFallsBackToAdMob() {
        // Setup order: app set up, MainMenu cached, its request failing, then GameLoopEnd cached.
        String log = log();
        assertTrue(log, log.contains("Chartboost: set up for app chartboost-app-id\n"
                + "Chartboost: cache interstitial MainMenu\n"
                + "Game Activity: Chartboost SHOULD REQUEST INSTERSTITIAL 'MainMenu'?\n"
                + "Game Activity: Chartboost INTERSTITIAL 'MainMenu' REQUEST FAILED\n"
                + "Chartboost: cache interstitial GameLoopEnd\n"));
        assertTrue(log, log.contains("Chartboost: session started\nChartboost: onStart\n"));
        waitFor(3.5f);
        tap(375, 368);
        back();
        log = log();
        // Only the log after the last back-press hook is checked; it holds an interstitial
        // request.
        assertTrue(log, log.substring(log.lastIndexOf("Chartboost: onBackPressed")).contains(INTERSTITIAL_REQUEST));
    }

    @Test
    public void analyticsTracksTheActivityAndScreensAndHonoursDryRun() {
        assertTrue(log().contains("EasyTracker: activityStart GameActivity"));
        waitFor(3.5f);
        tap(375, 368);
        assertTrue(log().contains("EasyTracker: hit sent: {&cd=com.quararel.sallymakeupsalon.Step1DressUp, &t=appview}"));
        // From here hits are logged as a dry run instead of sent, as the check after the menu tap
        // shows.
        mActivity.enableGATestLogging();
        // Back from the step returns to the menu, where 300,500 is more games.
        back();
        tap(300, 500);
        assertTrue(log().contains("EasyTracker: dry run, not sent: {&cd=MainMenu, &ea=button_press, &ec=ui_action, &el=mBtnMoreGames, &t=event}"));
        mController.pause().stop();
        assertTrue(log().endsWith("EasyTracker: activityStop GameActivity\n"));
    }

    @Test
    public void pauseStopsGameTimeAndTheMenuTrackAndResumePlaysIt() {
        waitFor(1);
        // Game time stops while paused: 1 s plus 5 s paused still shows the splash, and 2.5 s
        // after resume (3.5 s of running time) brings the menu.
        mController.pause();
        waitFor(5);
        assertSame(SplashScene.getInstance(), scene());
        mController.resume();
        waitFor(2.5f);
        assertTrue(scene() instanceof MainMenu);
        mController.pause();
        // Pause and resume act on the menu track at 0.7 here and on the step's track at 1.0 in the
        // next test.
        assertTrue(log().endsWith("Music: mfx/dressup_bg.ogg (volume 0.7): pause\n"));
        mController.resume();
        assertTrue(log().endsWith("Music: mfx/dressup_bg.ogg (volume 0.7): play, looping\n"));
    }

    @Test
    public void pauseAndResumeTakeTheGameplayTrackInTheStep() {
        waitFor(3.5f);
        tap(375, 368);
        mController.pause();
        assertTrue(log().endsWith("Music: mfx/dressup_bg.ogg (volume 1.0): pause\n"));
        mController.resume();
        assertTrue(log().endsWith("Music: mfx/dressup_bg.ogg (volume 1.0): play, looping\n"));
    }

    @Test
    public void resumeWithMusicOffPlaysNothing() {
        waitFor(3.5f);
        // With music off, pause logs the pause and resume plays nothing, the pause staying the
        // last line while mainMenuMusic stays true.
        tap(430, 620);
        mController.pause();
        mController.resume();
        assertTrue(log().endsWith("Music: mfx/dressup_bg.ogg (volume 0.7): pause\n"));
        assertTrue(ResourceManager.getInstance().mainMenuMusic);
    }
}
