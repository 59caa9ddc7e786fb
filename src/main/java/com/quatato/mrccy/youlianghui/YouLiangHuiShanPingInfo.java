/*
 * Shows splash ads in a dedicated container and tells the game when the splash ends. chushihua
 * stores the activity and looks up shanping_container, and it must run before openShanPing or
 * hideShanPingAd. openShanPing builds a SplashAD through getShanPingAd, makes the container
 * visible and fetches and shows the ad into it on the UI thread. When the ad is dismissed, the
 * listener calls hideShanPingAd, which sends finish code 1000 to the game's script through the
 * Cocos bridge and hides the container.
 */
package com.quatato.mrccy.youlianghui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.quatato.mrccy.R;
import com.quatato.mrccy.app.MainActivity;

public class YouLiangHuiShanPingInfo {
    public static String TAG = YouLiangHuiShanPingInfo.class.getName();

    public static MainActivity app;
    public static SplashAD ad;
    private static FrameLayout mContainer;
    public static String pos;

    public static void chushihua(MainActivity app) {
        YouLiangHuiShanPingInfo.app = app;
        // 获取开屏广告展示区域
        mContainer = app.findViewById(R.id.shanping_container);

    }


    public static SplashAD getShanPingAd(Activity activity, String posId, SplashADListener listener, Integer fetchDelay, String bidToken) {
        SplashAD splashAD;
        // 传入的 bidToken 不参与请求，始终按空 token 处理
        String token = "";
        Log.d(TAG, "getSplashAd: BiddingToken " + token);
        if (!TextUtils.isEmpty(token)) {
            splashAD = new SplashAD(activity,
                    posId,
                    listener,
                    (fetchDelay != null) ? fetchDelay : 0,
                    null,
                    null,
                    token);
        } else {
            // A null fetchDelay is passed as 0, and openShanPing passes 0 itself.
            splashAD = new SplashAD(activity,
                    posId,
                    listener,
                    (fetchDelay != null) ? fetchDelay : 0);
        }
        splashAD.setLoadAdParams(YouLiangHuiUtils.getLoadAdParams("splash"));
        return splashAD;
    }

    public static void hideShanPingAd() {
        app.runOnUiThread(() -> {
            // The finish call is queued to the game thread before the container is hidden, and
            // both happen within the same UI-thread task.
            sendFinish(1000);
            mContainer.setVisibility(View.GONE);

        });
    }

    public static void openShanPing(String posId, String position) {
        pos = position;
        app.runOnUiThread(() -> {
            // Each call creates a new SplashAD with a new listener and overwrites ad.
            ad = getShanPingAd(app, posId,
                    new YouLiangHuiShanPingInfoListener(), 0, "");
            // The container is made visible before fetchAndShowIn so the ad renders into a shown
            // view.
            mContainer.setVisibility(View.VISIBLE);
            ad.fetchAndShowIn(mContainer);
        });
    }

    /**
     * eCode becomes a quoted string. 1000 yields SDKMgr.androidSplashFinish("1000"), which runs on
     * the game thread.
     */
    private static void sendFinish(int eCode) {
        String data = "SDKMgr.androidSplashFinish(\"" + eCode + "\")";
        CocosHelper.runOnGameThread(() -> {
            CocosJavascriptJavaBridge.evalString(data);
        });
    }
}
