// Stand-in for Umeng push's UmengNotificationClickHandler (push service, not rebuilt here): the
// default click actions only log what they would do.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    private static final String TAG = "UmengNotificationClickHandler";

    public void launchApp(Context context, UMessage msg) {
        Log.d(TAG, "launchApp: " + msg.title);
    }

    public void openUrl(Context context, UMessage msg) {
        Log.d(TAG, "openUrl: " + msg.title);
    }

    public void openActivity(Context context, UMessage msg) {
        Log.d(TAG, "openActivity: " + msg.title);
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
        Log.d(TAG, "dealWithCustomAction: " + msg.custom);
    }
}
