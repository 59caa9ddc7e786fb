// Stand-in for GDT's AdError (ad SDK, not rebuilt here): an error code and message.
package com.qq.e.comm.util;

import android.util.Log;

public class AdError {
    private static final String TAG = "AdError";
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        Log.d(TAG, "AdError: " + errorCode + " " + errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
