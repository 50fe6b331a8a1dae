package com.quararel.sallymakeupsalon;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quararel.sallymakeupsalon.arch.SceneManager;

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
    }

    protected void touch(int pAction, float pX, float pY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, pAction, pX, pY, 0);
        mActivity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void tap(float pX, float pY) {
        touch(MotionEvent.ACTION_DOWN, pX, pY);
        touch(MotionEvent.ACTION_UP, pX, pY);
    }

    protected void drag(float pX1, float pY1, float pX2, float pY2) {
        touch(MotionEvent.ACTION_DOWN, pX1, pY1);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, pX1 + (pX2 - pX1) * i / 10, pY1 + (pY2 - pY1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, pX2, pY2);
    }

    protected void back() {
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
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
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.INFO) {
                text.append(item.tag).append(": ").append(item.msg).append('\n');
            }
        }
        return text.toString();
    }
}
