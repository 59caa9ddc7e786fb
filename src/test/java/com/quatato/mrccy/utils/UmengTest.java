/*
 * Tests UmengUtils and the push setup by reading what each analytics or push library received,
 * which Game.logs returns per log tag (TCAgent, MobclickAgent, UTrack). The tests cover event
 * sending and error reporting, the device token with its saved file and MAC fallback,
 * getDeviceInfo, the registration broadcast, notification styles chosen by builder id, and custom
 * messages shown as toasts. tokenFor clears the saved "xlm_id" before each read, because once a
 * token is saved later reads keep returning it.
 */
package com.quatato.mrccy.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.provider.Settings;

import com.quatato.mrccy.Game;
import com.quatato.mrccy.R;
import com.quatato.mrccy.app.MainActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UmengTest {

    /**
     * Joining with newlines lets one contains check search every message logged under the tag.
     */
    private static String joined(String tag) {
        return String.join("\n", Game.logs(tag));
    }

    /**
     * The MAC comes from WifiManager's connection info; the token fallback below is expected to
     * use this same value.
     */
    private static String mac(Context ctx) {
        return ((WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress();
    }

    private static String tokenFor(MainActivity a, String androidId) {
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // Without this removal the saved token from an earlier call would be returned and the new
        // ANDROID_ID would be ignored.
        SaveUtil.remove(a, "xlm_id");
        return UmengUtils.getDeviceToken();
    }

    /**
     * Fills only the fields the handlers under test read; the builder id chooses the notification
     * style, as builderOneUsesTheCustomViewOthersTheDefaultStyle shows.
     */
    private static UMessage msg(int builderId, String title, String text, String custom) {
        UMessage m = new UMessage();
        m.builder_id = builderId;
        m.title = title;
        m.text = text;
        m.custom = custom;
        return m;
    }

    // Job 6: analytics

    @Test
    public void eventReachesBothAnalytics() throws Exception {
        Game.start();
        // From event_id and type, TCAgent gets the pair as label and value, while MobclickAgent
        // gets a map holding the type.
        UmengUtils.sendEvent("{\"event_id\":\"level_up\",\"type\":\"3\"}");
        assertTrue(joined("TCAgent").contains("onEvent: level_up 3"));
        assertTrue(joined("MobclickAgent").contains("onEventObject: level_up {type=3}"));
    }

    @Test
    public void eventsMissingAFieldAreReportedNotSent() throws Exception {
        Game.start();
        // sendEvent without type and sendGuideEvent without time each report the JSONException to
        // MobclickAgent instead of sending anything.
        UmengUtils.sendEvent("{\"event_id\":\"level_up\"}");
        UmengUtils.sendGuideEvent("{\"uid\":\"u7\",\"type\":\"step2\"}");
        String mob = joined("MobclickAgent");
        assertTrue(mob.contains("reportError: org.json.JSONException: No value for type"));
        assertTrue(mob.contains("reportError: org.json.JSONException: No value for time"));
        // An empty TCAgent log confirms that neither call sent an event.
        assertTrue(!mob.contains("onEventObject") && Game.logs("TCAgent").isEmpty());
    }

    @Test
    public void guideValueErrorAndKillCallsReachTheAnalytics() throws Exception {
        MainActivity a = Game.start();
        UmengUtils.sendGuideEvent("{\"uid\":\"u7\",\"type\":\"step2\",\"time\":\"12\"}");
        UmengUtils.sendEventByValue("ad_show", "video");
        UmengUtils.sendEventByValue("ad_click", "banner", a);
        UmengUtils.uploadException2Umeng(new IllegalStateException("boom"));
        UmengUtils.uploadException2Umeng("oops");
        UmengUtils.onKillProcess(a);

        List<String> mob = Game.logs("MobclickAgent");
        String guide = mob.stream().filter(s -> s.startsWith("onEventObject: game_event ")).findFirst().get();
        // Separate contains checks are used because the map's printed key order is not fixed; the
        // entries checked are game_event=guide, uid and type.
        assertTrue(guide.contains("game_event=guide") && guide.contains("uid=u7") && guide.contains("type=step2"));
        assertTrue(mob.contains("onEventObject: ad_show {type=video}"));
        // The overload that takes a Context is expected to send the same event as the one without
        // it.
        assertTrue(mob.contains("onEventObject: ad_click {type=banner}"));
        assertTrue(mob.contains("reportError: java.lang.IllegalStateException: boom"));
        assertTrue(mob.contains("reportError: oops"));
        assertTrue(mob.contains("onKillProcess"));
        // The guide event, the errors and onKillProcess go only to MobclickAgent; TCAgent sees
        // just the two value events, in call order.
        assertEquals(List.of("onEvent: ad_show video", "onEvent: ad_click banner"), Game.logs("TCAgent"));
    }

    // Job 7: device id

    @Test
    public void deviceTokenIsTheAndroidIdAndStaysTheSame() throws Exception {
        MainActivity a = Game.start();
        // With a usable ANDROID_ID the token is "d_" followed by that id.
        assertEquals("d_a1b2c3d4e5f6", tokenFor(a, "a1b2c3d4e5f6"));
        // The first insert made through the resolver is expected to be the saved token file, named
        // xlm_id.txt.
        ContentValues file = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("xlm_id.txt", file.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Saving the file must not report any error to MobclickAgent.
        assertTrue(Game.logs("MobclickAgent").stream().noneMatch(s -> s.startsWith("reportError")));
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "ffee99");
        // The ANDROID_ID changed but the saved token was not cleared, so the first token is
        // returned again.
        assertEquals("d_a1b2c3d4e5f6", UmengUtils.getDeviceToken());
    }

    @Test
    public void unusableAndroidIdFallsBackToTheMac() throws Exception {
        MainActivity a = Game.start();
        String mac = mac(a);
        assertTrue(mac != null && !mac.isEmpty());
        for (String id : new String[]{"", "000f3a9c", "54ab12cd"}) {
            // Each of these three ids is expected to be rejected, giving "m_" plus the Wi-Fi MAC;
            // the id goes into the message so a failure names it.
            assertEquals(id, "m_" + mac, tokenFor(a, id));
        }
    }

    @Test
    public void deviceInfoGivesAndroidIdAndMacOrNulls() throws Exception {
        MainActivity a = Game.start();
        ContentResolver cr = a.getContentResolver();
        Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        assertArrayEquals(new String[]{"a1b2c3d4e5f6", mac(a)}, UmengUtils.getDeviceInfo(a));
        // A null context gives two nulls instead of throwing.
        assertArrayEquals(new String[]{null, null}, UmengUtils.getDeviceInfo(null));
    }

    // Job 12: push

    @Test
    public void startRegistersForPushAndAnnouncesIt() throws Exception {
        MainActivity a = Game.start();
        // Lets queued work run first, so that a broadcast sent later in the registration is in
        // place before it is read.
        Game.idle(0);
        boolean sent = false;
        for (Intent i : shadowOf(a.getApplication()).getBroadcastIntents()) {
            // The |= keeps sent true once any broadcast carries the update-status action.
            sent |= UmengConfig.UPDATE_STATUS_ACTION.equals(i.getAction());
        }
        assertTrue(sent);
    }

    @Test
    public void builderOneUsesTheCustomViewOthersTheDefaultStyle() throws Exception {
        MainActivity a = Game.start();
        // Builder id 1 takes the custom layout, and builder id 2 takes the default style.
        PushAgent.getInstance(a).getMessageHandler().dealWithNotificationMessage(a, msg(1, "T1", "X1", null));
        PushAgent.getInstance(a).getMessageHandler().dealWithNotificationMessage(a, msg(2, "T2", "X2", null));

        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(2, all.size());
        // Only the custom-layout notification sets contentView, which tells the two apart.
        Notification custom = all.stream().filter(n -> n.contentView != null).findFirst().get();
        Notification plain = all.stream().filter(n -> n.contentView == null).findFirst().get();
        assertEquals(R.layout.notif_view, custom.contentView.getLayoutId());
        // The notification channel used by the custom notification must have been created.
        assertNotNull(nm.getNotificationChannel(custom.getChannelId()));
        assertEquals("T2", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("X2", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void customMessageAndCustomActionToastTheirContent() throws Exception {
        MainActivity a = Game.start();
        PushAgent.getInstance(a).getMessageHandler().dealWithCustomMessage(a, msg(0, null, null, "hello"));
        // The toast is posted rather than shown at once, so no toast exists until the queue runs.
        assertNull(ShadowToast.getTextOfLatestToast());
        Game.idle(0);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The custom message is also reported to UTrack as a click, with its custom text.
        assertTrue(Game.logs("UTrack").contains("trackMsgClick: hello"));

        PushAgent.getInstance(a).getNotificationClickHandler().dealWithCustomAction(a, msg(0, null, null, "tapped"));
        // The click handler's custom action shows its toast at once, without idling.
        assertEquals("tapped", ShadowToast.getTextOfLatestToast());
    }
}
