/*
 * Initialises the ad SDK once and hands out ad clients to the banner, interstitial, splash and
 * video classes. chushihua must run first: only its success callback sets mInit, and get throws
 * until then. That callback also passes the context to each ad class, so the context must be a
 * MainActivity. lazyInit also asks for runtime permissions, at most a fixed number of times per
 * rolling day.
 */
package com.quatato.mrccy.chuanshanjia;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.utils.SaveUtil;

public class CsjMgrHolder {
    /**
     * Stays false until the SDK reports success, so a second chushihua before then starts another
     * init.
     */
    private static boolean mInit;

    public static TTAdManager get() {
        if (mInit) {
            return TTAdSdk.getAdManager();
        }
        throw new RuntimeException("TTAdSdk is not init, please check.");
    }

    public static void chushihua(Context context, String appId) {
        doInit(context, appId);
    }

    private static void doInit(Context context, String appId) {
        if (mInit) {
            return;
        }
        TTAdSdk.init(context, configWithOptimizedSetting(appId), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                mInit = true;
                CsjVideoInfo.chushihua(context);
                CsjShanPingInfo.chushihua(context);
                CsjBannerInfo.chushihua(context);
                CsjChaPingInfo.chushihua(context);
            }
            @Override
            public void fail(int code, String msg) {
                // On failure mInit stays false, so the next chushihua tries again.
                System.out.println("穿山甲 初始化失败!code"+code+" message:"+msg);
            }
        });
    }

    private static TTAdConfig configWithOptimizedSetting(String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("每日猜成语")
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(5, 6, 4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)
                .build();
    }

    static public TTAdNative lazyInit(Context context) {
        TTAdManager adManager = get();
        //强烈建议为access_coarse_location、READ_PHONE_STATE等权限申请运行时权限
        // 每天请求权限不超过 IdiomConstants.permissionRequestCount 次
        int dayCount = 0;
        int dayCountSp = SaveUtil.getInt(context, "sp_request_permission_count", dayCount);
        long dayTime = SaveUtil.getLong(context, "sp_request_permission_time", 0);

        long nowTime = System.currentTimeMillis();
        // The limit uses a rolling 24-hour window that starts at the last reset, not the calendar
        // day. Example: a reset at 10:00 opens the next window only once 86,400,000 ms have
        // passed, after 10:00 the next day.
        if (nowTime - dayTime > IdiomConstants.oneDayCurrentTime) {
            dayTime = nowTime;
            dayCountSp = dayCount;
            SaveUtil.putLong(context, "sp_request_permission_time", dayTime);
        }

        // Example with a limit of 2: within one window, the first two calls see 0 and 1, request
        // permissions, and store 1 and 2. The third call sees 2 and skips the request.
        if (dayCountSp < IdiomConstants.permissionRequestCount) {
            get().requestPermissionIfNecessary(context);
            SaveUtil.putInt(context, "sp_request_permission_count", dayCountSp + 1);
        }
        // The client is created from the application context rather than from the passed one.
        return adManager.createAdNative(context.getApplicationContext());
    }

    public static void sendFinish(int eCode) {
        // The code is quoted as a string, so 1000 becomes SDKMgr.androidTTFinish("1000") on the
        // game thread.
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("SDKMgr.androidTTFinish(\"" + eCode + "\")"));
    }

}
