/*
 * Manages a single banner ad held in static state. switchBanner picks a container id from adType,
 * builds a fresh UnifiedBannerView through getBanner and starts loading it.
 * YouLiangHuiBannerListener.onADReceive then calls showBanner, which attaches the view to that
 * container and makes it visible. hideBanner hides the container and destroys the view. chushihua
 * must run first, because every method dereferences app, and a new switchBanner replaces the
 * previous banner since mContainer and mBannerView are shared by all calls.
 */
package com.quatato.mrccy.youlianghui;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.quatato.mrccy.R;
import com.quatato.mrccy.app.MainActivity;

public class YouLiangHuiBannerInfo {
    public static String TAG = YouLiangHuiBannerInfo.class.getSimpleName();

    /**
     * Activity set by chushihua, used for view lookup, UI-thread posting and as the ad's context.
     */
    public static MainActivity app;

    /**
     * Container chosen by the latest getBanner call; showBanner, viewShow and hideBanner all act
     * on it.
     */
    private static RelativeLayout mContainer;
    public static UnifiedBannerView mBannerView;
    // 广告类型  游戏Banner  提现金币个数界面Banner  提现金币历史界面Banner  底部广告banner
    public static String type;
    public static String pos;

    public static void chushihua(MainActivity app) {
        YouLiangHuiBannerInfo.app = app;
    }

    public static UnifiedBannerView getBanner(String posId, int containerId) {
        // The container is looked up for each request, so showBanner later targets the container
        // of the most recent request.
        mContainer = app.findViewById(containerId);

        // Only one banner is kept, so the previous instance is destroyed before it is replaced.
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        String token = "";
        Log.d(TAG,"getBanner: BiddingToken " + token);
        YouLiangHuiBannerListener mListener = new YouLiangHuiBannerListener();

        // token is the empty literal above, so the else branch runs and the three-argument
        // constructor is used.
        if (!TextUtils.isEmpty(token)) {
            mBannerView = new UnifiedBannerView(app, posId, mListener, null, token);
        } else {
            mBannerView = new UnifiedBannerView(app, posId, mListener);
        }

        mBannerView.setLoadAdParams(YouLiangHuiUtils.getLoadAdParams("banner"));
        return mBannerView;
    }

    private static FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        app.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Uses the full screen width with a 6.4:1 aspect, so a 1080 px wide screen gives 1080 /
        // 6.4 = 168.75, rounded to 169 px high.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }

    public static void hideBanner() {
        app.runOnUiThread(() -> {
            if (mContainer != null) {
                mContainer.setVisibility(View.GONE);
            }

            if (mBannerView != null) {
                mBannerView.destroy();
                mBannerView = null;
            }

        });
    }

    public static void showBanner() {
        // 移除容器所有view 包括之前的没有被移除的
        mContainer.removeAllViews();
        app.runOnUiThread(() -> {
            if (mBannerView != null) {
                // mBannerView is checked inside the posted task because hideBanner may have set it
                // to null before the task runs.
                mContainer.addView(mBannerView, getUnifiedBannerLayoutParams());
                viewShow();

            }

        });
    }

    /**
     * adType must be non-null because of the equals calls. Any value not matched here falls
     * back to the game container.
     */
    public static void switchBanner(String posId, String position, String adType) {
        type = adType;
        pos = position;
        app.runOnUiThread(() -> {
            int id = R.id.express_container; // 游戏界面
            if (adType.equals("Game_Banner")) {
                // 游戏界面使用默认容器
            } else if (adType.equals("Widthdraw_Gold_Banner")) {
                // 提现金币个数界面
                id = R.id.express_container_widthdraw_gold;
            } else if (adType.equals("Widthdraw_Gold_Record_Banner")) {
                // 提现金币记录界面
                id = R.id.express_container_widthdraw_gold_record;
            } else if (adType.equals("Banner_Bottom")) {
                // 底部
                id = R.id.express_container_bottom;
            }
            // getBanner updates mContainer and mBannerView, and both loadAD and the later
            // showBanner rely on them.
            getBanner(posId, id);
            mBannerView.loadAD();

            // Turns on the SDK's periodic refresh with the value 30.
            mBannerView.setRefresh(30);
        });
    }

    public static void viewShow() {
        app.runOnUiThread(() -> {
            mContainer.setVisibility(View.VISIBLE);
        });
    }
}
