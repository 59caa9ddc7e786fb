// Stand-in for the Cocos engine's CocosActivity (the engine is not rebuilt here): a plain Activity
// where the engine would create its game view and run the game's scripts.
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class CocosActivity extends Activity {
    private static final String TAG = "CocosActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates no game view and starts no engine, unlike the real activity.
        Log.d(TAG, "onCreate: the engine would start the game view here");
    }
}
