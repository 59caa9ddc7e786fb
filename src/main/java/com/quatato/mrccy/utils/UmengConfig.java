/*
 * Sets up the analytics and push SDKs and decides how incoming push messages are shown.
 * youmenginit initialises the SDK with keys from IdiomConstants, then initPush installs a message
 * handler and a notification-click handler and registers the device. Custom messages and custom
 * click actions show msg.custom as a long Toast. Notifications with builder_id 1 use the
 * notif_view layout, and all others use the SDK default. Registration success and failure both
 * broadcast UPDATE_STATUS_ACTION.
 */
package com.quatato.mrccy.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.quatato.mrccy.R;

public class UmengConfig {
    private static final String TAG = UmengConfig.class.getName();
    /**
     * Action of the broadcast sent when push registration ends, whether it succeeded or failed.
     * Receivers have to re-check the state themselves.
     */
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

    /**
     * Main-thread handler created in initPush before the message handler is installed, so
     * custom-message callbacks always find it set.
     */
    private Handler handler;

    private void initPush(final Context context){
        PushAgent mPushAgent = PushAgent.getInstance(context);
        handler = new Handler(Looper.getMainLooper());
        mPushAgent.setNotificationPlaySound(1);

        // 处理推送消息
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             * */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {

                // Click tracking and the Toast are posted to the main looper, so they run on the
                // main thread whatever thread delivers the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //自定义消息的点击统计
                        UTrack.getInstance(context).trackMsgClick(msg);
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);

            }

            /**
             * 自定义通知栏样式的回调方法
             * */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only builder_id 1 gets the custom layout. Any other id, including 0, falls
                // through to the SDK's default notification.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //创建通知渠道
                            NotificationChannel mChannel = null;
                            // isChannelSet keeps this handler from creating the channel more than
                            // once; later builds just reuse its id.
                            if (!isChannelSet) {
                                isChannelSet = true;
                                String id = "upush_default";
                                mChannel = new NotificationChannel(id, PushAgent.getInstance(context).getNotificationChannelName(), NotificationManager.IMPORTANCE_DEFAULT);
                                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                if (mNotificationManager != null) {
                                    //创建渠道
                                    mNotificationManager.createNotificationChannel(mChannel);
                                }
                            }
                            // This id must match the channel id created above ("upush_default").
                            builder = new Notification.Builder(context, "upush_default");
                        } else {
                            builder = new Notification.Builder(context);
                        }
                        // The layout's title, text, large-icon and small-icon views are filled
                        // from the message, and the same small icon id is also set on the builder.
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notif_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                getSmallIconId(context, msg));
                        // setAutoCancel(true) dismisses the notification when the user taps it.
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //其他builder_id使用默认样式
                        return super.getNotification(context, msg);
                }
            }
        };

        mPushAgent.setMessageHandler(messageHandler);


        /**
        * 自定义行为的回调处理
        * */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);

            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Custom click actions show the message's custom payload as a long Toast; the
                // other click types keep the superclass behaviour.
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "device token: " + deviceToken);
                // The token is only logged here; the broadcast tells listeners that registration
                // has finished.
                context.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "register failed: " + s + " " + s1);
                // Failure sends the same broadcast as success, so listeners cannot tell the two
                // apart from the intent alone.
                context.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
            }
        });
    }

    public void youmenginit(Context context){
        // Runs before initPush, so the push agent is set up and registered after the SDK has its
        // app key, channel and push secret.
        UMConfigure.init(context, IdiomConstants.UMENG_KEY, IdiomConstants.CHANNEL, 1, IdiomConstants.UMENG_PUSH_SECRET);
        // Turns off the SDK's automatic capture of uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(false);
        initPush(context);
        UMConfigure.setProcessEvent(true);//支持多进程打点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


    }
}
