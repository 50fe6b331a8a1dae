/*
 * Runs the game headless as a scripted session: main runs just the play test through JUnit, and
 * play launches the activity, then reads standard input line by line, handing each command to
 * command and then calling report. command turns a line into looper time, synthetic touches, key
 * events, dialog clicks or lifecycle calls, and idles the main looper afterwards so posted work
 * has run before the report. report keeps its counters across calls, so each log line is printed
 * once and the banner state only when it changes. drag and back are package-level so the test base
 * class can reuse them.
 */
package com.quararel.sallymakeupsalon;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game under Robolectric, its host here, on a 480 x 800 mdpi screen, and plays it from
 * commands on standard input: wait S, tap X Y, drag X1 Y1 X2 Y2, back, press TEXT, pause, resume,
 * look. After each command it prints the game's log lines, the banner row when it is shown or
 * hidden, the scene on the engine and any activity the game asked to start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class Start {
    /**
     * One simulated frame of looper time, about sixty per second; also the longest real sleep in a
     * wait pass.
     */
    private static final long TICK_MILLISECONDS = 16;

    private ActivityController<GameActivity> mController;
    private GameActivity mActivity;
    /**
     * Index of the next ShadowLog entry report has not printed; the list only grows, so printing
     * resumes where it stopped.
     */
    private int mLogsShown;
    /**
     * -1 matches no View visibility constant, so the first report always prints the banner row.
     */
    private int mBannerRowShown = -1;

    public static void main(String[] pArgs) {
        // Only the play method runs; exit status is 0 when it passed, else 1 after each failure's
        // trace on standard error.
        List<Failure> failures = new JUnitCore().run(Request.method(Start.class, "play")).getFailures();
        for (Failure failure : failures) {
            System.err.println(failure.getTrace());
        }
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // setup takes the activity through create, start and resume, so the first report shows the
        // launched game.
        mController = Robolectric.buildActivity(GameActivity.class).setup();
        mActivity = mController.get();
        report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // A blank line splits into a single empty word, which the next check skips along with
            // lines starting with #.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            // A missing or non-numeric argument throws ArrayIndexOutOfBoundsException or
            // NumberFormatException; it is printed and the session goes on.
            try {
                command(words, line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            report();
        }
    }

    private void command(String[] pWords, String pLine) throws InterruptedException {
        switch (pWords[0]) {
            case "wait":
                // Game time and the wall clock pass together, so the game's own timers fire too.
                long end = System.currentTimeMillis() + (long) (Float.parseFloat(pWords[1]) * 1000);
                // Each pass advances looper time 16 ms and sleeps at most 16 ms, clamped at 0 near
                // the end, so wait 0.05 takes about four passes.
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK_MILLISECONDS));
                    Thread.sleep(Math.max(0, Math.min(TICK_MILLISECONDS, end - System.currentTimeMillis())));
                }
                break;
            case "tap":
                // The same point twice makes drag send only DOWN and UP.
                drag(mActivity, number(pWords, 1), number(pWords, 2), number(pWords, 1), number(pWords, 2));
                break;
            case "drag":
                drag(mActivity, number(pWords, 1), number(pWords, 2), number(pWords, 3), number(pWords, 4));
                break;
            case "back":
                back(mActivity);
                break;
            case "press":
                // The whole rest of the line is the button text, so texts with spaces match as
                // typed.
                press(pLine.substring("press".length()).trim());
                break;
            case "pause":
                mController.pause();
                break;
            case "resume":
                mController.resume();
                break;
            case "look":
                // drawFrame returns the frame as text, which is printed as it is.
                System.out.print(mActivity.getEngine().drawFrame());
                break;
            default:
                System.out.println("unknown command: " + pWords[0]);
        }
        // Idling after every command runs anything it posted before report reads the state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float number(String[] pWords, int pIndex) {
        return Float.parseFloat(pWords[pIndex]);
    }

    /** A motion event dispatched to the activity's window, so it lands on whichever view is there. */
    private static void touch(GameActivity pActivity, int pAction, float pX, float pY) {
        // Down time and event time are both now, so a drag's events carry no real spacing between
        // them.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, pAction, pX, pY, 0);
        pActivity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        // Handlers posted by this event run before the next one is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** DOWN, ten moves and UP; from a point to itself, a tap. */
    static void drag(GameActivity pActivity, float pX1, float pY1, float pX2, float pY2) {
        touch(pActivity, MotionEvent.ACTION_DOWN, pX1, pY1);
        // Moves are skipped for a tap so it stays a plain DOWN/UP pair.
        if (pX1 != pX2 || pY1 != pY2) {
            for (int i = 1; i <= 10; i++) {
                // Move i reaches i tenths of the way; drag 400 576 100 576 moves to 370, 340 and
                // on to 100, so the last move is already at the end point.
                touch(pActivity, MotionEvent.ACTION_MOVE, pX1 + (pX2 - pX1) * i / 10, pY1 + (pY2 - pY1) * i / 10);
            }
        }
        touch(pActivity, MotionEvent.ACTION_UP, pX2, pY2);
    }

    /** The back key, through the activity. */
    static void back(GameActivity pActivity) {
        // Down then up, as a real key press, so the activity's key handling sees both.
        pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(String pText) {
        // Only the most recent dialog is looked at.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            // Buttons are tried positive, negative, then neutral; getButton gives null for one the
            // dialog lacks, and the first whose text equals pText is clicked.
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && pText.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        // Reached when no dialog shows, the latest is not an AlertDialog, or no button text
        // matches.
        System.out.println("no showing dialog has a button " + pText);
    }

    private void report() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; mLogsShown < logs.size(); mLogsShown++) {
            ShadowLog.LogItem item = logs.get(mLogsShown);
            // INFO and above keeps info, warn, error and assert lines and drops debug and verbose.
            if (item.type >= Log.INFO) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        // getNextStartedActivity removes each recorded intent as it returns it, so each is printed
        // once.
        for (Intent intent = shadowOf(mActivity).getNextStartedActivity(); intent != null;
                intent = shadowOf(mActivity).getNextStartedActivity()) {
            System.out.println("started activity: " + intent.getAction() + " " + intent.getData());
        }
        int bannerRow = mActivity.findViewById(R.id.layoutContainerAdMob).getVisibility();
        if (bannerRow != mBannerRowShown) {
            mBannerRowShown = bannerRow;
            System.out.println("banner row: " + (bannerRow == View.VISIBLE ? "shown" : "hidden"));
        }
        Object scene = mActivity.getEngine().getScene();
        System.out.println("scene: " + (scene == null ? "none" : scene.getClass().getSimpleName()));
        // Only the latest dialog is reported, by its title.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog showing: " + shadowOf(dialog).getTitle());
        }
    }
}
