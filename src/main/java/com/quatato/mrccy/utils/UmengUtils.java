/*
 * Static wrappers around the analytics SDKs for device ids, events and error reports. init stores
 * the MainActivity in a static field, and most methods then use it as their Context, so init must
 * run first or those calls get a null Context. Device ids come from DeviceConfig and pass, with a
 * prefix, through getSelfDeviceId. Events are sent to both TCAgent and MobclickAgent.
 */
package com.quatato.mrccy.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.quatato.mrccy.app.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengUtils {
    private static MainActivity app = null;
    private static String TAG = UmengUtils.class.getSimpleName();
    public static void init(final Context context){
        // The cast throws ClassCastException unless context is a MainActivity.
        app = (MainActivity)context;
    }

    public static String getChannel(){
        return IdiomConstants.CHANNEL;
    }

    /**
     * 友盟的设备号、mac地址
     */
    public static String[] getDeviceInfo(final Context context) {
        // Entry 0 is the device id and entry 1 the mac. Both stay null when context is null or the
        // lookup throws.
        String[] info = new String[2];
        if(context != null) {
            try {
                info[0] = DeviceConfig.getDeviceIdForGeneral(context);
                info[1] = DeviceConfig.getMac(context);
            }catch (Exception e){
                e.printStackTrace();
                UmengUtils.uploadException2Umeng(e);
            }
        }
        return info;
    }

    public static String getDeviceToken(){
        String devToken = "";
        try {
            if(app != null) {
                devToken = DeviceConfig.getDeviceIdForGeneral(app);

                // Example: a device id "000123" is rejected, and if the mac is "aa:bb" the result
                // is getSelfDeviceId("m_aa:bb"). An accepted id "abc" gives
                // getSelfDeviceId("d_abc").
                if (devToken.startsWith("000") || devToken.startsWith("54") || devToken.equals("")) {
                    String mac = DeviceConfig.getMac(app);
                    if (!mac.equals("")) {
                        return getSelfDeviceId("m_" + mac);
                    }
                } else {
                    return getSelfDeviceId("d_" + devToken);
                }
            }else{
                Log.d(TAG, "getDeviceToken: app is null");
            }

            // Reached when app is null, or when the device id was rejected and the mac is empty.
            return getSelfDeviceId(null);
        }catch (Exception e){
            e.printStackTrace();
            uploadException2Umeng(e);
        }

        // Only reached after an exception, returning whatever devToken held then: its initial ""
        // or the unprefixed value from getDeviceIdForGeneral.
        return devToken;
    }

    public static String getSelfDeviceId(String userId){
        String retId= IDServiceUtil.createXlmID(app, userId);

        try {
            // On Android 10 (Q) and later the id is also passed to AlbumMedia.insert2File. A
            // failure there is reported, but the id is still returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AlbumMedia.insert2File(app, retId);
            }
        }catch (Exception e){
            e.printStackTrace();
            uploadException2Umeng(e);
        }

        return retId;
    }

    public static void onKillProcess(Context context){
        MobclickAgent.onKillProcess(context);
    }

    /**
     * json must hold "event_id" and "type". If either is missing, the JSONException is reported
     * and no event is sent. For example, {"event_id":"e1","type":"t"} sends e1 with label t to
     * TCAgent and with {type=t} to MobclickAgent.
     */
    public static void sendEvent(String json) {
        try {
            Map<String, Object> maps = new HashMap<>();
            JSONObject jsonObject = new JSONObject(json);
            String eventId = jsonObject.getString("event_id");
            String type = jsonObject.getString("type");
            maps.put("type", type);
            Log.d(TAG, "sendEvent: eventId:" + eventId + ",type:" + type);
            TCAgent.onEvent(app, eventId, type);
            MobclickAgent.onEventObject(app, eventId, maps);
        } catch (JSONException e) {
            e.printStackTrace();
            uploadException2Umeng(e);
        }
    }

    public static void sendEventByValue(String eventId, String type){
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        Log.d(TAG, "sendEventByValue: " + eventId + " type:" + type);
        TCAgent.onEvent(app, eventId, type);
        MobclickAgent.onEventObject(app, eventId, maps);
    }

    /**
     * Same as the two-argument overload, but uses the given Activity as the Context instead of the
     * stored app.
     */
    public static void sendEventByValue(String eventId, String type, Activity activity){
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        Log.d(TAG, "sendEventByValue: " + eventId + " type:" + type);
        TCAgent.onEvent(activity, eventId, type);
        MobclickAgent.onEventObject(activity, eventId, maps);
    }

    public static void sendGuideEvent(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String uid = jsonObject.getString("uid");
            String type = jsonObject.getString("type");
            // "time" is read only so that its absence throws, so a message without it sends
            // nothing.
            jsonObject.getString("time");
            Map<String, Object> maps = new HashMap<>();
            maps.put("game_event", "guide");
            maps.put("uid", uid);
            maps.put("type", type);
            // Sent as event "game_event" with the entries game_event=guide, uid and type.
            MobclickAgent.onEventObject(app, "game_event", maps);
        } catch (JSONException e) {
            e.printStackTrace();
            uploadException2Umeng(e);
        }
    }

    /**
     * Uses the stored app as the Context, so reports made before init pass null.
     */
    public static void uploadException2Umeng(Throwable e){
        MobclickAgent.reportError(app, e);
    }

    public static void uploadException2Umeng(String errmsg){
        MobclickAgent.reportError(app, errmsg);
    }
}
