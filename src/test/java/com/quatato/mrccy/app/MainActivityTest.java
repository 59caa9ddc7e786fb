/*
 * Checks what MainActivity's start leaves behind. It verifies the ad containers are in place, and
 * the manifest values are read into IdiomConstants and passed to statistics. It also checks the
 * activity stored in every provider class, the Kuaishou SDK started with its app id, the channel,
 * the notch check, and removeShanPingView.
 */
package com.quatato.mrccy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatato.mrccy.Game;
import com.quatato.mrccy.R;
import com.quatato.mrccy.chuanshanjia.CsjBannerInfo;
import com.quatato.mrccy.chuanshanjia.CsjChaPingInfo;
import com.quatato.mrccy.chuanshanjia.CsjShanPingInfo;
import com.quatato.mrccy.chuanshanjia.CsjVideoInfo;
import com.quatato.mrccy.kuaishou.KuaiShouChaPingInfo;
import com.quatato.mrccy.kuaishou.KuaiShouShanPingInfo;
import com.quatato.mrccy.kuaishou.KuaiShouVideoInfo;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.utils.IdiomUtils;
import com.quatato.mrccy.utils.UmengUtils;
import com.quatato.mrccy.youlianghui.YouLiangHuiBannerInfo;
import com.quatato.mrccy.youlianghui.YouLiangHuiShanPingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLaysOutContainersReadsMetaAndHandsItselfOn() throws Exception {
        MainActivity activity = Game.start();

        // These are the containers the provider classes fill, so each must exist once
        // activity_main is overlaid.
        for (int id : new int[]{R.id.shanping_container, R.id.express_container, R.id.express_container_widthdraw_gold,
                R.id.express_container_widthdraw_gold_record, R.id.express_container_bottom}) {
            assertNotNull(activity.findViewById(id));
        }
        // Read from the manifest meta-data by getMeta. The Umeng log then shows the same key with
        // channel Umeng, proving the order of the calls in onCreate.
        assertEquals("umeng-app-key-placeholder", IdiomConstants.UMENG_KEY);
        assertEquals("umeng-push-secret-placeholder", IdiomConstants.UMENG_PUSH_SECRET);
        assertTrue(Game.logs("UMConfigure").get(0).contains("appkey=umeng-app-key-placeholder channel=Umeng"));

        // assertSame rather than equality: the provider classes must hold this very activity,
        // since they call back into it.
        assertSame(activity, IdiomUtils.app);
        assertSame(activity, CsjVideoInfo.app);
        assertSame(activity, CsjShanPingInfo.app);
        assertSame(activity, CsjBannerInfo.activity);
        assertSame(activity, CsjChaPingInfo.activity);
        assertSame(activity, KuaiShouVideoInfo.app);
        assertSame(activity, KuaiShouShanPingInfo.app);
        assertSame(activity, KuaiShouChaPingInfo.app);
        assertSame(activity, YouLiangHuiBannerInfo.app);
        assertSame(activity, YouLiangHuiShanPingInfo.app);
        // Joined so the id may appear in any logged line of the Kuaishou SDK.
        assertTrue(String.join("\n", Game.logs("KsAdSDK")).contains(IdiomConstants.KS_APP_ID));
    }

    @Test
    public void channelComesFromTheManifestAfterTheStart() throws Exception {
        Game.start();
        assertEquals("Umeng", UmengUtils.getChannel());
    }

    @Test
    public void noNotchOnAWindowWithoutCutout() throws Exception {
        Game.start();
        // The Robolectric window reports no cutout, so the notch check gives false.
        assertFalse(IdiomUtils.getLiuHai());
    }

    @Test
    public void removeShanPingViewEmptiesAndHidesTheSplash() throws Exception {
        MainActivity activity = Game.start();
        android.widget.FrameLayout splash = activity.findViewById(R.id.shanping_container);
        // A child and VISIBLE are set first, so both effects of removeShanPingView can be
        // observed.
        splash.addView(new View(activity));
        splash.setVisibility(View.VISIBLE);
        activity.removeShanPingView();
        assertEquals(0, splash.getChildCount());
        assertEquals(View.GONE, splash.getVisibility());
    }
}
