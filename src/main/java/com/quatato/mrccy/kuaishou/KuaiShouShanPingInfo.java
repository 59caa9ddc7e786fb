/*
 * Shows a Kuaishou splash ad in the shanping_container view of MainActivity, which must be set
 * first through chushihua. openShanPing stores pos and posts loadShanPingAd to the UI thread. A
 * successful load makes the container visible and adds the ad view. When the ad ends or is
 * skipped, the Cocos script is notified with code 1000 and the container is hidden. A load error
 * or show error hides nothing more and calls ShanPingInfo.openShanPingByAd so the next splash
 * entry is tried.
 */
package com.quatato.mrccy.kuaishou;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.quatato.mrccy.R;
import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.guanggao.ShanPingInfo;
import com.quatato.mrccy.utils.UmengUtils;

public class KuaiShouShanPingInfo {
    public static String TAG = "KuaiShouShanPingInfo";
    /**
     * Set by chushihua and used for view lookup and runOnUiThread, so it must be set before
     * openShanPing.
     */
    public static MainActivity app;
    /**
     * Assigned in loadShanPingAd before the request starts, so every listener that hides it runs
     * after it is set.
     */
    private static FrameLayout mShanPingContainer;
    /**
     * Holds the loaded ad. It is cleared on a show error or a click.
     */
    public static KsSplashScreenAd ksShanPingAd;
    public static String pos;

    /**
     * The splash view fills the container. Removing existing children first means only one splash
     * view is ever shown.
     */
    private static void addView(KsSplashScreenAd splashScreenAd) {
        View view = splashScreenAd.getView(app, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowError(int errorCode, String errorMsg) {
                ksShanPingAd = null;
                // A show error after a successful load still moves on to the next splash entry.
                ShanPingInfo.openShanPingByAd();
            }

            @Override
            public void onAdClicked() {
                ksShanPingAd = null;
                UmengUtils.sendEventByValue("event_home_adv", "点击");
            }

            @Override
            public void onAdShowStart() {
                UmengUtils.sendEventByValue("event_home_adv", "曝光");
            }

            @Override
            public void onAdShowEnd() {
                // The end and skip paths both send code 1000 and then hide the container.
                sendFinish(1000);
                mShanPingContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSkippedAd() {
                sendFinish(1000);
                mShanPingContainer.setVisibility(View.GONE);
            }

            @Override
            public void onDownloadTipsDialogShow() {
                Log.d(TAG, "onDownloadTipsDialogShow: ");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                Log.d(TAG, "onDownloadTipsDialogDismiss: ");
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                Log.d(TAG, "onDownloadTipsDialogCancel: ");
            }
        });
        // This is the same view that is cached in mShanPingContainer.
        ViewGroup viewGroup = app.findViewById(R.id.shanping_container);
        viewGroup.removeAllViews();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(view);
    }

    public static void chushihua(MainActivity mainActivity) {
        app = mainActivity;
    }

    private static void loadShanPingAd(String codeId) {
        mShanPingContainer = app.findViewById(R.id.shanping_container);
        // The code id must parse as a decimal long.
        KsScene scene = new KsScene.Builder(Long.parseLong(codeId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "onError: code:" + code + " msg:" + msg);
                // On a failed load the container is hidden before control returns to the splash
                // queue.
                mShanPingContainer.setVisibility(View.GONE);
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取失败");
                ShanPingInfo.openShanPingByAd();
                UmengUtils.sendEventByValue("event_home_adv", "广告拉取失败");
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                UmengUtils.sendEventByValue("event_home_adv", "广告拉取成功");
                // The container is made visible before the ad view is added to it.
                mShanPingContainer.setVisibility(View.VISIBLE);
                addView(ksSplashScreenAd);
                ksShanPingAd = ksSplashScreenAd;
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取成功");
            }

            @Override
            public void onRequestResult(int adNumber) {
                //请求结果回调
                Log.d(TAG, "onRequestResult: " + adNumber);
            }
        });
    }

    public static void openShanPing(String codeId, String pos) {
        KuaiShouShanPingInfo.pos = pos;
        // Loading runs on the UI thread because the callbacks change view visibility and children.
        app.runOnUiThread(() -> loadShanPingAd(codeId));
    }

    private static void sendFinish(int eCode) {
        // Runs on the game thread. The code is passed as a quoted string; for example, 1000
        // becomes SDKMgr.androidSplashFinish("1000").
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("SDKMgr.androidSplashFinish(\"" + eCode + "\")"));
    }
}
