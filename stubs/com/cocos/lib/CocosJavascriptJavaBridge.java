// Stand-in for the Cocos engine's Java-to-script bridge (the engine is not rebuilt here): there are
// no game scripts, so the script that would run is logged.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    private static final String TAG = "CocosJavascriptJavaBridge";

    public static void evalString(String script) {
        // Only logs the script; the engine would evaluate it.
        Log.d(TAG, script);
    }
}
