/*
 * Runs the banner waterfall the game requests. swtichBanner replaces any leftover entries with the
 * parsed request and starts it. swtichBannerByAd then hands each entry to the Pangle or GDT banner
 * class until one is tried or the list is empty. Both list and type are static, shared between a
 * request and the fallbacks its providers trigger.
 */
package com.quatato.mrccy.guanggao;

import android.util.Log;

import com.quatato.mrccy.chuanshanjia.CsjBannerInfo;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.youlianghui.YouLiangHuiBannerInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Banner waterfall: entries are tried in array order, and each provider's failure callback calls
 * swtichBannerByAd to try the next one. type picks the container.
 */
public class BannerInfo {
    private static final String TAG = "BannerInfo";
    private static List<GuangGaoInfo> adList = new ArrayList<>();
    /**
     * Static, so a fallback started from a provider callback passes the same container type as the
     * first try.
     */
    private static String type;

    public static void swtichBanner(String params, String type) throws JSONException {
        BannerInfo.type = type;
        // A new request drops any untried entries of the previous one.
        adList.clear();
        Log.d(TAG, "swtichBanner: " + params);
        // A malformed request throws JSONException here, after the old entries are cleared, so no
        // banner is tried.
        adList.addAll(GuangGaoUtils.parse(params));
        swtichBannerByAd();
    }

    public static void swtichBannerByAd() {
        if (adList.isEmpty()) {
            Log.d(TAG, "swtichBannerByAd: 已无可用广告平台");
        } else {
            // Each entry is removed before it is tried, so a fallback never repeats it. The game
            // is told of every attempt, including ones that then fail.
            GuangGaoInfo ggInfo = adList.remove(0);
            // adFrom must be numeric. Otherwise parseInt throws NumberFormatException, and the
            // remaining entries stay untried.
            int tempAdFrom = Integer.parseInt(ggInfo.getAdFrom());
            Log.d(TAG, "swtichBannerByAd: 当前播放广告来源:" + tempAdFrom);
            GuangGaoUtils.sendAdPlaySuccess(ggInfo.getPos(), ggInfo.getAdFrom());

            switch (tempAdFrom) {
                case IdiomConstants.AD_FROM_TT:
                    // csj
                    CsjBannerInfo.switchBanner(ggInfo.getCodeId(), ggInfo.getPos(), type);
                    break;
                case IdiomConstants.AD_FROM_YLH:
                    // youlianghui
                    YouLiangHuiBannerInfo.switchBanner(ggInfo.getCodeId(), ggInfo.getPos(), type);
                    break;
                default:
                    Log.d(TAG, "swtichBannerByAd: Banner广告错误.未找到【" + ggInfo.getCodeId() + "】广告");
                    // An unknown source is skipped by recursing to the next entry. For example,
                    // sources 5 then 2 reach the GDT banner.
                    swtichBannerByAd();
                    break;
            }
        }
    }
}
