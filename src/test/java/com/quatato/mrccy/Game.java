/*
 * Shared entry points of the Robolectric tests. start launches the activity through its full
 * lifecycle, idle drives the main Looper's paused clock, and logs and scripts read what the code
 * logged.
 */
package com.quatato.mrccy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.chuanshanjia.CsjMgrHolder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Test helper: starts the app as Android would, and reads what the stand-ins logged. */
public class Game {

    /** Launches MainActivity in a fresh process state: the Pangle SDK is not yet started. */
    public static MainActivity start() throws Exception {
        // mInit is static and survives between tests in one JVM. Resetting it makes every start
        // run the Pangle setup again.
        Field init = CsjMgrHolder.class.getDeclaredField("mInit");
        init.setAccessible(true);
        init.setBoolean(null, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during onCreate, so the activity is ready when it is returned.
        idle(0);
        return activity;
    }

    /** Runs what the main Looper holds, and what falls due within the next ms milliseconds. */
    public static void idle(long ms) {
        // idleFor also advances the paused clock, so tasks delayed up to ms run. idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Messages logged under tag, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts the shell ran in the game. */
    public static List<String> scripts() {
        // Scripts are read from the CocosJavascriptJavaBridge log tag, in the order they were
        // logged.
        return logs("CocosJavascriptJavaBridge");
    }
}
