// Stand-in for Umeng's PushAgent (push service, not rebuilt here): it keeps the handlers it is
// given and answers a registration on the main Looper, with a device token once UMConfigure.init
// was given an app key and a failure otherwise. No message arrives from a server.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Only logs: the mode is not kept, so notifications built by UmengMessageHandler are
     * unaffected by it, unlike the real SDK.
     */
    public void setNotificationPlaySound(int mode) {
        Log.d(TAG, "setNotificationPlaySound: " + mode);
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public String getNotificationChannelName() {
        return "Notifications";
    }

    /**
     * Unlike the real SDK, no server is contacted. Success depends only on UMConfigure.appKey
     * being non-empty when register is called. The token is a fresh random UUID with its hyphens
     * removed (36 - 4 = 32 hex characters), so it differs on every call.
     */
    public void register(IUmengRegisterCallback callback) {
        String appKey = UMConfigure.appKey;
        Log.d(TAG, "register: appkey=" + appKey);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appKey)) {
                callback.onFailure("-1", "UMConfigure.init was given no app key");
            } else {
                callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }
}
