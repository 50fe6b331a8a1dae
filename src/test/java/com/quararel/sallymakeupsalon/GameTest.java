/*
 * Base for the game's tests: before each test it launches the activity through create, start and
 * resume, then gives subclasses player-level helpers that reuse Start's touch and key code and
 * read state back from the engine's frame text, its current scene and the captured log.
 */
package com.quararel.sallymakeupsalon;

import android.os.Looper;
import android.util.Log;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Launches the game on a 480 x 800 mdpi screen and drives it as a player would.
 */
@RunWith(GameTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public abstract class GameTest {
    protected ActivityController<GameActivity> mController;
    protected GameActivity mActivity;

    @Before
    public void launch() {
        mController = Robolectric.buildActivity(GameActivity.class).setup();
        mActivity = mController.get();
    }

    /** Lets game time pass, tick by tick. */
    protected void waitFor(float pSeconds) {
        // One idleFor call runs everything due on the main looper within pSeconds of its clock;
        // waitFor(0) runs only what is already due, which tests use after a click, a real sleep or
        // another thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
    }

    protected void tap(float pX, float pY) {
        Start.drag(mActivity, pX, pY, pX, pY);
    }

    protected void drag(float pX1, float pY1, float pX2, float pY2) {
        Start.drag(mActivity, pX1, pY1, pX2, pY2);
    }

    protected void back() {
        Start.back(mActivity);
    }

    protected String frame() {
        return mActivity.getEngine().drawFrame();
    }

    protected Object scene() {
        return mActivity.getEngine().getScene();
    }

    /** The game's log lines, info and above. */
    protected String log() {
        StringBuilder text = new StringBuilder();
        // Unlike Start.report this reads the whole log each time, so contains sees everything
        // since launch and endsWith tests the latest lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.INFO) {
                text.append(item.tag).append(": ").append(item.msg).append('\n');
            }
        }
        return text.toString();
    }
}
