package com.quatato.mrccy.youlianghui;

import android.text.TextUtils;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.VideoAdValidity;
import com.quatato.mrccy.app.MainActivity;

/**
 * Static state for one rewarded video. showVideoAd fills the fields; loading and sendFinish read
 * them later.
 */
public class YouLiangHuiVideoInfo {

    private static final String TAG = YouLiangHuiVideoInfo.class.getSimpleName();
    /**
     * Reset to false before every load. showAdNow refuses to show until it is true.
     */
    public static boolean mIsLoadSuccess;

    public static String type;
    public static String extraInfo;
    public static String callbackParams;
    public static String userId;
    public static String pos;

    private static RewardVideoAD mVideoAD;
    private static String mCurrentPosId;

    protected static RewardVideoAD getRewardVideoAD(String posId) {
        String token = "";
        Log.d(TAG, "getRewardVideoAD: BiddingToken " + token);
        RewardVideoAD videoAD;
        // 同一广告位已有实例且无竞价 token 时复用已有实例
        if (mVideoAD == null || !posId.equals(mCurrentPosId) || !TextUtils.isEmpty(token)) {
            if (!TextUtils.isEmpty(token)) {
                videoAD = new RewardVideoAD(app, posId, new YouLiangHuiVideoInfoListener(), true, token);
            } else {
                videoAD = new RewardVideoAD(app, posId, new YouLiangHuiVideoInfoListener(), true);
            }
            videoAD.setLoadAdParams(YouLiangHuiUtils.getLoadAdParams("reward_video"));
            mCurrentPosId = posId;

        } else {
            videoAD = mVideoAD;
        }
        // Every request carries its own user id and custom data, on a reused instance too.
        videoAD.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setCustomData(extraInfo)// 传入服务验证积分的自定义参数
                        .setUserId(userId)// 传入服务验证积分的userid
                        .build());
        return videoAD;
    }

    /**
     * Set by init. getRewardVideoAD needs it before the first instance is built.
     */
    private static MainActivity app;

    public static void init(MainActivity activity) {
        app = activity;
    }

    public static void sendFinish(int ret) {
        // Values are placed between double quotes as they are, so they must not contain quotes or
        // backslashes. ret 1, type "x" and callbackParams "cb" give
        // SDKMgr.androidVideoFinish("1","x","cb"). A null field appears as null.
        String data = "SDKMgr.androidVideoFinish(\"" + ret + "\",\"" +type + "\",\"" + callbackParams + "\")";
        CocosHelper.runOnGameThread(() -> {
            CocosJavascriptJavaBridge.evalString(data);
        });

    }

    public static void showAdNow() {
        if (mVideoAD != null && mIsLoadSuccess) {
            VideoAdValidity validity = mVideoAD.checkValidity();

            // SHOWED and OVERDUE return without showing. NONE_CACHE and VALID fall through to
            // showAD.
            switch (validity) {
                case SHOWED:
                    Log.i(TAG, "onClick: " + validity.getMessage());
                    return;
                case OVERDUE:
                    Log.i(TAG, "onClick: " + validity.getMessage());
                    return;
                case NONE_CACHE:
                case VALID:
                    Log.i(TAG, "onClick: " + validity.getMessage());
                    break;
                default:
                    break;
            }
            mVideoAD.showAD();

        } else {
            Log.d(TAG, "showAd: 成功加载广告后再进行广告展示！");
        }
    }

    /**
     * Fields are stored on the calling thread before the load is posted. extraInfo becomes the
     * verification custom data and callbackParams is passed back to the game by sendFinish.
     */
    public static void showVideoAd(String userId, String extraInfo, String posId, String pos, String type, String callbackParams) {
        YouLiangHuiVideoInfo.type = type;
        YouLiangHuiVideoInfo.extraInfo = extraInfo;
        YouLiangHuiVideoInfo.callbackParams = callbackParams;
        YouLiangHuiVideoInfo.userId = userId;
        YouLiangHuiVideoInfo.pos = pos;
        app.runOnUiThread(() -> {
            mVideoAD = getRewardVideoAD(posId);
            mIsLoadSuccess = false;
            mVideoAD.loadAD();
        });

    }
}
