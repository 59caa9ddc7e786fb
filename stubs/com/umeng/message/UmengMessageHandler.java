// Stand-in for Umeng push's UmengMessageHandler (push service, not rebuilt here): a notification
// message is posted through NotificationManager in a default style made from the message's title
// and text, with the app's icon.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * Posts each notification message under an incrementing id, on a channel created on this handler's
 * first use, titled from the message with the app icon as both icons; custom messages are only
 * logged.
 */
public class UmengMessageHandler {
    private static final String TAG = "UmengMessageHandler";
    private static final String CHANNEL_ID = "upush_default";
    public boolean isChannelSet;
    private int notificationId;

    public void dealWithCustomMessage(Context context, UMessage msg) {
        Log.d(TAG, "dealWithCustomMessage: " + msg.custom);
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Log.d(TAG, "dealWithNotificationMessage: " + msg.title + " " + msg.text);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(++notificationId, getNotification(context, msg));
    }

    public Notification getNotification(Context context, UMessage msg) {
        if (!isChannelSet) {
            isChannelSet = true;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    PushAgent.getInstance(context).getNotificationChannelName(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new Notification.Builder(context, CHANNEL_ID)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setSmallIcon(getSmallIconId(context, msg))
                .setLargeIcon(getLargeIcon(context, msg))
                .setAutoCancel(true)
                .build();
    }

    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return BitmapFactory.decodeResource(context.getResources(), getSmallIconId(context, msg));
    }

    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }
}
