// Stand-in for GDT's LoadAdParams (ad SDK, not rebuilt here): extra key/values sent with a load.
package com.qq.e.comm.constants;

import android.util.Log;

import java.util.Map;

public class LoadAdParams {
    private static final String TAG = "LoadAdParams";
    private Map<String, String> devExtra;

    public void setDevExtra(Map<String, String> devExtra) {
        Log.d(TAG, "setDevExtra: " + devExtra);
        this.devExtra = devExtra;
    }

    @Override
    public String toString() {
        return String.valueOf(devExtra);
    }
}
