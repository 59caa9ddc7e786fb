/*
 * Hosts the game and wires the ad layer to it. After the engine's own setup, it lays the ad
 * containers of activity_main over the engine's view and loads the manifest values into
 * IdiomConstants. It then starts statistics and hands itself to each provider class so their
 * static calls have an activity. Last, it starts the Pangle and Kuaishou SDKs with ids read from
 * those constants. The provider classes keep this activity in static fields and call back into it,
 * for example to remove the splash.
 */
package com.quatato.mrccy.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;
import com.quatato.mrccy.R;
import com.quatato.mrccy.chuanshanjia.CsjBannerInfo;
import com.quatato.mrccy.chuanshanjia.CsjMgrHolder;
import com.quatato.mrccy.kuaishou.KuaiShouChaPingInfo;
import com.quatato.mrccy.kuaishou.KuaiShouMgrHolder;
import com.quatato.mrccy.kuaishou.KuaiShouShanPingInfo;
import com.quatato.mrccy.kuaishou.KuaiShouVideoInfo;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.utils.IdiomUtils;
import com.quatato.mrccy.utils.UmengConfig;
import com.quatato.mrccy.utils.UmengUtils;
import com.quatato.mrccy.youlianghui.YouLiangHuiBannerInfo;
import com.quatato.mrccy.youlianghui.YouLiangHuiChaPingInfo;
import com.quatato.mrccy.youlianghui.YouLiangHuiShanPingInfo;
import com.quatato.mrccy.youlianghui.YouLiangHuiVideoInfo;

/**
 * The game's activity: the engine runs the game, and the ad containers are laid over its view.
 */
public class MainActivity extends CocosActivity {
    /** Stamped when an interstitial closes. */
    public static long lastTouchTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addContentView adds the layout on top of the engine's view instead of replacing it. The
        // layout is inflated without a parent, so full-size params are given here.
        addContentView(getLayoutInflater().inflate(R.layout.activity_main, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Runs first because later steps read the values it fills in IdiomConstants, such as the
        // CSJ_APP_ID and KS_APP_ID passed to the SDK starts below.
        IdiomConstants.getMeta(this);
        new UmengConfig().youmenginit(this);
        UmengUtils.init(this);
        IdiomUtils.chushihua(this);

        KuaiShouVideoInfo.chushihua(this);
        KuaiShouShanPingInfo.chushihua(this);
        KuaiShouChaPingInfo.chushihua(this);
        YouLiangHuiBannerInfo.chushihua(this);
        YouLiangHuiShanPingInfo.chushihua(this);
        YouLiangHuiChaPingInfo.init(this);
        YouLiangHuiVideoInfo.init(this);

        CsjMgrHolder.chushihua(this, IdiomConstants.CSJ_APP_ID);
        KuaiShouMgrHolder.chushihua(this, IdiomConstants.KS_APP_ID);
    }

    /**
     * Needs the container that onCreate added. GONE also frees its layout space, so the game view
     * underneath is no longer covered.
     */
    public void removeShanPingView() {
        FrameLayout container = findViewById(R.id.shanping_container);
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The banner is torn down before the engine's own teardown in super.onDestroy.
        CsjBannerInfo.onDestroy();
        super.onDestroy();
    }
}
