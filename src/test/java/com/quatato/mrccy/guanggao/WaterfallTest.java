/*
 * Drives the splash, rewarded video, banner and interstitial waterfalls through the static entry
 * points the game calls. Each test then checks the scripts sent to SDKMgr, the ad containers in
 * the activity and the static flags. Game.idle(0) lets posted UI work run, and Game.idle(WATCHED)
 * lets each load, show, reward and close play out. Each test starts a fresh activity, but static
 * fields carry over, so some tests reset them first.
 */
package com.quatato.mrccy.guanggao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quatato.mrccy.Game;
import com.quatato.mrccy.R;
import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.chuanshanjia.CsjBannerInfo;
import com.quatato.mrccy.chuanshanjia.CsjShanPingInfo;
import com.quatato.mrccy.dialog.XlmDislikeDialog;
import com.quatato.mrccy.youlianghui.YouLiangHuiBannerInfo;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The four ad waterfalls, driven as the game drives them, through the ad networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    private static final String SPLASH_FINISH = "SDKMgr.androidSplashFinish(\"1000\")";
    /**
     * The finish sent for a reward when the request's type is event_reward_adv and its
     * callbackParams is cb.
     */
    private static final String VIDEO_FINISH = "SDKMgr.androidVideoFinish(\"1000\",\"event_reward_adv\",\"cb\")";
    /** Longer than any stand-in ad is watched. */
    private static final long WATCHED = 5000;

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = Game.start();
    }

    /** A request of entries, each given as adFrom then codeId. */
    private static String request(String... fromAndCode) {
        // Example: request("1", "887000001", "2", "") gives two entries, with adFrom "1" and "2",
        // codeId "887000001" and "", and pos "0" and "1". Since pos is i / 2, the entry's index,
        // id, extrainfo, descript and isDrawShow are fixed values shared by all entries.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < fromAndCode.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"7\",\"extrainfo\":\"extra\",\"pos\":\"").append(i / 2)
                    .append("\",\"descript\":\"d\",\"codeId\":\"").append(fromAndCode[i + 1])
                    .append("\",\"adFrom\":\"").append(fromAndCode[i]).append("\",\"isDrawShow\":\"0\"}");
        }
        return json.append("]").toString();
    }

    /** The sources the shell announced to the game, in order. */
    private static List<String> announced() {
        List<String> sources = new ArrayList<>();
        for (String script : Game.scripts()) {
            // For SDKMgr.androidAdPlaySuccess("0","1"), lastIndexOf(",\"") finds the comma before
            // the second argument. Two characters later the value begins, and the last quote ends
            // it, giving "1", the announced adFrom.
            if (script.startsWith("SDKMgr.androidAdPlaySuccess(")) {
                sources.add(script.substring(script.lastIndexOf(",\"") + 2, script.lastIndexOf('"')));
            }
        }
        return sources;
    }

    private ViewGroup container(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void splashShowsInItsContainerAndEndsInSplashFinish() throws Exception {
        ShanPingInfo.openShanPing(request("1", "887000001"));
        Game.idle(0);
        // Right after the request, only the attempt is announced. The splash view is already in
        // its container but has not finished.
        assertEquals(List.of("SDKMgr.androidAdPlaySuccess(\"0\",\"1\")"), Game.scripts());
        assertEquals(View.VISIBLE, container(R.id.shanping_container).getVisibility());
        assertEquals(1, container(R.id.shanping_container).getChildCount());

        // Once the splash has played out, the finish is sent and the container is hidden.
        Game.idle(WATCHED);
        assertTrue(Game.scripts().contains(SPLASH_FINISH));
        assertEquals(View.GONE, container(R.id.shanping_container).getVisibility());

        // onDestroy empties the container and sends the finish once more, so the game sees it
        // twice in all.
        CsjShanPingInfo.onDestroy();
        Game.idle(0);
        assertEquals(0, container(R.id.shanping_container).getChildCount());
        assertEquals(2, Game.scripts().stream().filter(SPLASH_FINISH::equals).count());
    }

    @Test
    public void splashFailuresFallThroughEveryNetwork() throws Exception {
        // The first three entries each end without a splash and hand on. All four sources are
        // announced in request order, and the last one finishes.
        ShanPingInfo.openShanPing(request("1", "", "3", "887000001", "2", "", "4", "4000001"));
        Game.idle(WATCHED);
        assertEquals(List.of("1", "3", "2", "4"), announced());
        assertTrue(Game.scripts().contains(SPLASH_FINISH));

        // The container still holds children from the first run, so the second request is counted
        // against that number.
        int kept = container(R.id.shanping_container).getChildCount();
        // The entry with codeId "0" hands on like an empty one did, so source 2 lands and adds
        // exactly one view.
        ShanPingInfo.openShanPing(request("4", "0", "2", "1090001"));
        Game.idle(0);
        assertEquals(View.VISIBLE, container(R.id.shanping_container).getVisibility());
        assertEquals(kept + 1, container(R.id.shanping_container).getChildCount());
        Game.idle(WATCHED);
        assertEquals(List.of("1", "3", "2", "4", "4", "2"), announced());
        assertEquals(2, Game.scripts().stream().filter(SPLASH_FINISH::equals).count());
    }

    @Test
    public void rewardedVideoEndsInVideoFinishWithTypeAndCallbackParams() throws Exception {
        VideoInfo.showVideoAd(request("1", "945000001"), "user1", "event_reward_adv", "cb");
        Game.idle(0);
        // The video has started, so VideoShow carries source 1, but the reward is still to come.
        assertTrue(Game.scripts().contains("SDKMgr.androidVideoShow(\"1\",\"0\")"));
        assertFalse(Game.scripts().contains(VIDEO_FINISH));

        Game.idle(WATCHED);
        assertTrue(Game.scripts().contains(VIDEO_FINISH));
        // The reward is also counted in statistics under the request's type.
        assertTrue(Game.logs("MobclickAgent").contains("onEventObject: event_reward_adv {type=播放成功}"));
    }

    @Test
    public void videoFailuresHandOnUntilGdtRewards() throws Exception {
        // Each failing entry hands on to the next, until the GDT entry, source 2, shows and
        // rewards.
        VideoInfo.showVideoAd(request("1", "", "3", "945000001", "4", "0", "2", "2090001"), "user1", "event_reward_adv", "cb");
        Game.idle(WATCHED);
        assertEquals(List.of("1", "3", "4", "2"), announced());
        assertTrue(Game.scripts().contains("SDKMgr.androidVideoShow(\"2\",\"0\")"));
        assertTrue(Game.scripts().contains(VIDEO_FINISH));

        // A later GDT video for another user and position loads there, verified for that user.
        VideoInfo.showVideoAd(request("2", "2090002"), "user2", "event_reward_adv", "cb");
        Game.idle(WATCHED);
        // The GDT log shows the second request's codeId and userId, so the new load used them
        // rather than the first request's.
        List<String> gdt = Game.logs("RewardVideoAD");
        assertTrue(gdt.contains("loadAD: posId=2090002"));
        assertTrue(gdt.contains("setServerSideVerificationOptions: customData=extra userId=user2"));
    }

    @Test
    public void kuaishouVideoRewards() throws Exception {
        VideoInfo.showVideoAd(request("4", "4000002"), "user1", "event_reward_adv", "cb");
        Game.idle(WATCHED);
        assertTrue(Game.scripts().contains("SDKMgr.androidVideoShow(\"4\",\"0\")"));
        assertTrue(Game.scripts().contains(VIDEO_FINISH));
    }

    @Test
    public void bannerLandsInTheContainerThatTypePicksAndHidesAndShows() throws Exception {
        // Before any Pangle banner was loaded, showing or hiding it finds no container and does nothing.
        Field loaded = CsjBannerInfo.class.getDeclaredField("mExpressContainer");
        loaded.setAccessible(true);
        // Clears the container a previous test's banner may have left in the static field.
        loaded.set(null, null);
        CsjBannerInfo.showBanner("0");
        CsjBannerInfo.onDestroyExpress();
        Game.idle(0);

        // The type Widthdraw_Gold_Banner sends the Pangle banner to the gold container, and the
        // default container stays empty.
        BannerInfo.swtichBanner(request("1", "946000001"), "Widthdraw_Gold_Banner");
        Game.idle(0);
        ViewGroup gold = container(R.id.express_container_widthdraw_gold);
        assertEquals(1, gold.getChildCount());
        assertEquals(View.VISIBLE, gold.getVisibility());
        assertEquals(0, container(R.id.express_container).getChildCount());

        // Hiding and showing only toggle visibility; the loaded banner view stays in its
        // container.
        CsjBannerInfo.hideBanner();
        Game.idle(0);
        assertEquals(View.GONE, gold.getVisibility());
        CsjBannerInfo.showBanner("0");
        Game.idle(0);
        assertEquals(View.VISIBLE, gold.getVisibility());

        // The empty codeId makes the Pangle entry hand on, so the GDT banner lands in the bottom
        // container. announced now also lists the first request's source.
        BannerInfo.swtichBanner(request("1", "", "2", "3090001"), "Banner_Bottom");
        Game.idle(0);
        ViewGroup bottom = container(R.id.express_container_bottom);
        assertEquals(List.of("1", "1", "2"), announced());
        assertEquals(1, bottom.getChildCount());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // Each network hides its own banner only.
        YouLiangHuiBannerInfo.hideBanner();
        Game.idle(0);
        assertEquals(View.GONE, bottom.getVisibility());
    }

    @Test
    public void dislikeEmptiesTheBannerContainer() throws Exception {
        BannerInfo.swtichBanner(request("1", "946000001"), "Game_Banner");
        Game.idle(0);
        ViewGroup banner = container(R.id.express_container);
        // A click opens the SDK's own dislike dialog, and picking an item removes the banner.
        banner.getChildAt(0).performClick();
        AlertDialog sdkDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        sdkDialog.getListView().performItemClick(null, 1, 1);
        Game.idle(0);
        assertEquals(0, banner.getChildCount());

        BannerInfo.swtichBanner(request("1", "946000001"), "Game_Banner");
        Game.idle(0);
        Field ad = CsjBannerInfo.class.getDeclaredField("mTTAd");
        ad.setAccessible(true);
        // With true, the ad is bound to XlmDislikeDialog instead, so the same click opens that
        // dialog.
        CsjBannerInfo.bindDislike((TTNativeExpressAd) ad.get(null), true);
        banner.getChildAt(0).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        assertTrue(custom instanceof XlmDislikeDialog);
        // The dialog's content view holds the ListView built in its constructor.
        ListView words = (ListView) ((ViewGroup) custom.findViewById(android.R.id.content)).getChildAt(0);
        // Tapping the first word both empties the container and dismisses the dialog.
        words.performItemClick(null, 0, 0);
        assertEquals(0, banner.getChildCount());
        assertFalse(custom.isShowing());
    }

    @Test
    public void interstitialIsShownUntilClosedAndStampsLastTouchTime() throws Exception {
        // lastTouchTime is static, so it is reset to tell this close apart from earlier tests.
        MainActivity.lastTouchTime = 0;
        ChaPingInfo.showIntersititialAd(request("1", "947000001"), "user1");
        Game.idle(0);
        assertTrue(ChaPingInfo.isShowAd);
        // It is stamped only on close, not when the interstitial shows.
        assertEquals(0, MainActivity.lastTouchTime);

        Game.idle(WATCHED);
        assertFalse(ChaPingInfo.isShowAd);
        assertTrue(MainActivity.lastTouchTime > 0);
    }

    @Test
    public void interstitialFailuresFallThroughEveryNetwork() throws Exception {
        // Both empty codeIds hand on within the first idle, so all three sources are announced
        // before the Kuaishou interstitial shows.
        ChaPingInfo.showIntersititialAd(request("1", "", "2", "", "4", "4000003"), "user1");
        Game.idle(0);
        assertEquals(List.of("1", "2", "4"), announced());
        assertTrue(ChaPingInfo.isShowAd);
        Game.idle(WATCHED);
        assertFalse(ChaPingInfo.isShowAd);

        // codeId "0" hands on too, so the GDT interstitial shows and later closes.
        ChaPingInfo.showIntersititialAd(request("4", "0", "2", "3090002"), "user1");
        Game.idle(0);
        assertTrue(ChaPingInfo.isShowAd);
        Game.idle(WATCHED);
        assertFalse(ChaPingInfo.isShowAd);
        assertEquals(List.of("1", "2", "4", "4", "2"), announced());
    }

    @Test
    public void unknownSourceIsSkippedAndANewRequestReplacesTheOld() throws Exception {
        // An unknown source is logged and skipped: the GDT banner after it lands.
        BannerInfo.swtichBanner(request("5", "946000001", "2", "3090001"), "Game_Banner");
        Game.idle(0);
        // Only the GDT banner lands; the skipped entry adds nothing.
        assertEquals(1, container(R.id.express_container).getChildCount());

        // The Kuaishou interstitial after an unknown source shows, leaving the Pangle entry untried.
        ChaPingInfo.showIntersititialAd(request("3", "947000001", "4", "4000003", "1", "947000001"), "user1");
        Game.idle(0);
        assertTrue(ChaPingInfo.isShowAd);
        Game.idle(WATCHED);

        // The new request drops that leftover entry: its only entry fails and the waterfall ends.
        ChaPingInfo.showIntersititialAd(request("1", ""), "user1");
        Game.idle(WATCHED);
        // Only one source 1 is announced, from the last request. The 1 left over from the earlier
        // interstitial request was dropped by the clear and never tried.
        assertEquals(List.of("5", "2", "3", "4", "1"), announced());
    }
}
