/*
 * Holds shared app settings: page links, ad network ids and flags, keys for the stored
 * permission-request count and time, and the analytics event names and values passed to
 * UmengUtils. The Umeng key, push secret and channel start empty and are only filled when getMeta
 * reads the app's manifest meta-data, so getMeta must run before code that uses them. The ad event
 * values are the same strings KuaiShouVideoInfo sends as literals.
 */
package com.quatato.mrccy.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import d.f.a.a.g;

public class IdiomConstants {
    public static String UMENG_KEY = "";
    public static String UMENG_PUSH_SECRET = "";
    public static String CHANNEL = "";

    public static String YHXY_URL = "http://cdn.idiomgame.example/mrccy/html/mrccy_user.html";
    public static String YSZC_URL = "http://cdn.idiomgame.example/mrccy/html/mrccy_privacy.html";
    public static String SDK_FOLDER_URL = "http://cdn.idiomgame.example/mrccy/html/sdk.html";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 milliseconds; the int product stays below Integer.MAX_VALUE
     * before widening to long.
     */
    public static final long oneDayCurrentTime = 1000 * 60 * 60 * 24;

    /**
     * The source values 1, 2 and 4 are distinct powers of two, so an OR of several still shows
     * which ones are set.
     */
    public static final int AD_FROM_TT = 1; // 穿山甲
    public static final int AD_FROM_YLH =2; // 广点通
    public static final int AD_FROM_KS =4; // 快手

    /**
     * Placeholder app ids of the Pangle and Kuaishou SDKs; each network issues the real ones.
     */
    public static final String CSJ_APP_ID = "5000000";
    public static final String KS_APP_ID = "500000000";

    public static final String CSJ_NAME = "每日猜成语";
    public static final String INVATE_USER_ID = "inviteUserId";

    /**
     * Mutable, unlike the keys around it, so its value lives only in memory while the process
     * runs.
     */
    public static int permissionRequestCount;
    public static final String sp_request_permission_count = "sp_request_permission_count";
    public static final String sp_request_permission_time = "sp_request_permission_time";

    public static final String event_value_click = "点击"; // 事件
    public static final String event_value_show = "曝光"; // 事件
    public static final String event_value_play_failed = "播放失败"; // 事件
    public static final String event_value_play_success = "播放成功"; // 事件
    public static final String event_value_request_fail = "广告拉取失败"; // 事件
    public static final String event_value_request_success = "广告拉取成功"; // 事件

    public static final String event_value_sign_success = "签到成功"; // 事件
    public static final String event_value_login = "登录"; // 事件
    public static final String event_value_login_success = "登录成功"; // 事件
    public static final String event_value_close = "关闭"; // 事件


    public static final String event_value_agree = "同意"; // 事件

    // 页面曝光次数值指标
    public static final String event_useragreementpage_exposure = "event_useragreementpage_exposure"; // 事件

    //进入应用唯一活跃用户数值指标
    public static final String event_login_stats = "event_login_stats"; // 事件
    public static final String event_signin_stats = "event_signin_stats"; // 事件
    public static final String event_network_error = "event_network_error"; // 事件
    public static final String event_tips_adv = "event_tips_adv"; // 事件
    public static final String event_adv_request = "event_adv_request"; // 事件
    public static final String event_cocos_init = "event_cocos_init"; // 事件
    public static final String event_reward_adv = "event_reward_adv"; // 事件
    public static final String event_homegif_adv = "event_homegif_adv"; // 事件
    public static final String event_signin_adv = "event_signin_adv"; // 事件
    public static final String event_cash_adv = "event_cash_adv"; // 事件
    public static final String event_cash_first = "event_cash_first"; // 事件
    public static final String event_plaque_adv = "event_plaque_adv"; // 事件
    /**
     * The name prefix differs from the value, and the value event_home_adv is what gets reported.
     */
    public static final String xlmevent_home_adv = "event_home_adv"; // 事件
    public static final String xlmevent_hothome_adv = "event_hothome_adv"; // 事件
    public static final String evnet_banner_adv = "evnet_banner_adv"; // 事件

    public static void getMeta(Context context) {
        try {
            // GET_META_DATA is required here, otherwise metaData is not filled in.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getString without a default yields null when the key is absent, and a missing
            // metaData bundle throws here and is caught below.
            UMENG_KEY = ai.metaData.getString("UMENG_APPKEY");
            // Falls back to Umeng when the manifest has no channel entry.
            String channel = ai.metaData.getString("UMENG_CHANNEL", "Umeng");
            // CHANNEL stores the result of g.b, not the raw meta-data value.
            CHANNEL = g.b(context, channel);
            UMENG_PUSH_SECRET = ai.metaData.getString("UMENG_PUSH_SECRET", "Umeng");

        } catch (Exception e) {
            // Failures are only logged, so fields already set keep their new values and later ones
            // keep their previous ones.
            Log.e("TAG", "getMeta error=", e);
        }
    }
}
