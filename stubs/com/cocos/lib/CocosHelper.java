// Stand-in for the Cocos engine's CocosHelper (the engine is not rebuilt here): there is no game
// thread, so work for it runs on the main Looper.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        // Runs on the main thread, not on the engine's game thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
