// Stand-in for Umeng push's UTrack (push service, not rebuilt here): it logs the click it would
// report.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final String TAG = "UTrack";

    public static UTrack getInstance(Context context) {
        return new UTrack();
    }

    public void trackMsgClick(UMessage msg) {
        Log.d(TAG, "trackMsgClick: " + msg.custom);
    }
}
