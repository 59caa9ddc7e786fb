/*
 * Runs the interstitial waterfall the game requests. showIntersititialAd replaces any leftover
 * entries with the parsed request, remembers the user, and starts it. showIntersititialAdByAd
 * passes the next entry to the Pangle, GDT or Kuaishou interstitial class, and each provider's
 * failure calls it again. The entry list and userId are static, shared by one request and all its
 * fallbacks.
 */
package com.quatato.mrccy.guanggao;

import android.util.Log;

import com.quatato.mrccy.chuanshanjia.CsjChaPingInfo;
import com.quatato.mrccy.kuaishou.KuaiShouChaPingInfo;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.youlianghui.YouLiangHuiChaPingInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Interstitial waterfall: entries are tried in array order, and each provider's failure callback
 * calls showIntersititialAdByAd to try the next one. isShowAd is true while an interstitial shows.
 */
public class ChaPingInfo {
    private static final String TAG = "ChaPingInfo";
    public static boolean isShowAd = false;
    private static List<GuangGaoInfo> adList = new ArrayList<>();
    /**
     * Passed to the GDT and Kuaishou entries, and it stays the same for every fallback of one
     * request.
     */
    private static String userId;

    public static void showIntersititialAd(String params, String userId) throws JSONException {
        ChaPingInfo.userId = userId;
        // A new request drops untried entries of the previous one, so they can never be shown
        // later.
        adList.clear();
        Log.d(TAG, "showIntersititialAd: " + params);
        adList.addAll(GuangGaoUtils.parse(params));
        showIntersititialAdByAd();
    }

    public static void showIntersititialAdByAd() {
        if (adList.isEmpty()) {
            Log.d(TAG, "showIntersititialAdByAd: 已无可用广告平台");
        } else {
            // Removed before it is tried, so falling back never repeats an entry. Every attempt is
            // announced to the game, including ones that fail.
            GuangGaoInfo ggInfo = adList.remove(0);
            // A non-numeric adFrom throws NumberFormatException, leaving the remaining entries
            // untried.
            int tempAdFrom = Integer.parseInt(ggInfo.getAdFrom());
            Log.d(TAG, "showIntersititialAdByAd: 当前播放广告来源:" + tempAdFrom);
            GuangGaoUtils.sendAdPlaySuccess(ggInfo.getPos(), ggInfo.getAdFrom());

            switch (tempAdFrom) {
                case IdiomConstants.AD_FROM_TT:
                    // csj
                    CsjChaPingInfo.showChaPingAd(ggInfo.getCodeId(), ggInfo.getPos(), ggInfo.getAdFrom(), ggInfo.getPos());
                    break;
                case IdiomConstants.AD_FROM_YLH:
                    // youlianghui
                    YouLiangHuiChaPingInfo.showChaPingAd(ggInfo.getCodeId(), ggInfo.getPos(), userId, ggInfo.getId());
                    break;
                case IdiomConstants.AD_FROM_KS:
                    //kuaishou
                    KuaiShouChaPingInfo.showChaPingAd(ggInfo.getCodeId(), ggInfo.getPos(), userId, ggInfo.getExtrainfo());
                    break;
                default:
                    Log.d(TAG, "showIntersititialAdByAd: 插屏广告错误.未找到【" + ggInfo.getCodeId() + "】广告");
                    // For sources 3, 4, 1: the 3 is skipped here, the Kuaishou entry shows, and
                    // the 1 stays in the list until the next request clears it.
                    showIntersititialAdByAd();
                    break;
            }
        }
    }
}
