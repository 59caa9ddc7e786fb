// Stand-in for Umeng's MobclickAgent (analytics service, not rebuilt here): it logs each event and
// error it would send.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode { AUTO }

    /**
     * Only logs: unlike the real SDK, no uncaught-exception handler is installed, so crashes are
     * never reported.
     */
    public static void setCatchUncaughtExceptions(boolean enable) {
        Log.d(TAG, "setCatchUncaughtExceptions: " + enable);
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d(TAG, "setPageCollectionMode: " + mode);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d(TAG, "onEventObject: " + eventId + " " + map);
    }

    public static void reportError(Context context, Throwable e) {
        Log.d(TAG, "reportError: " + e);
    }

    public static void reportError(Context context, String error) {
        Log.d(TAG, "reportError: " + error);
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "onKillProcess");
    }
}
