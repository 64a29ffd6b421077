/*
 * Keeps one status notification for the SDK. update() rebuilds it from AppSettings' user info,
 * show() posts it under NOTIFICATION_ID, and clear() and restore() toggle a flag that show()
 * checks. Call order matters: show() before any update() posts nothing, and restore() alone does
 * not repost, so show() must be called again after it.
 */
package com.quatadex.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.quatadex.android.AppSettings;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.model.info.UserInfo;

/**
 * The SDK's status notification: whom reports go as and how many were sent. While it is cleared
 * (a user dialog is up) it is not shown; restore() lets it show again.
 */
public class NotificationHelper {
    static final int NOTIFICATION_ID = 0x5d1;
    private static final String CHANNEL_ID = "quatadex";
    private static NotificationHelper instance;

    private final Context context;
    private final NotificationManager manager;
    private Notification notification;
    private boolean cleared;

    private NotificationHelper(Context context) {
        // The application context is kept, so the singleton does not hold the activity it was
        // first asked from; the context passed to later getInstance calls is ignored.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. This one is created with low
        // importance, so its posts make no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(ResourceIds.StringIds.notificationChannel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public void clear() {
        cleared = true;
        // Cancelling takes down any notification already posted, and the flag then blocks show()
        // until restore() is called.
        manager.cancel(NOTIFICATION_ID);
    }

    public void restore() {
        cleared = false;
    }

    /**
     * Builds the notification anew from the current user info.
     */
    public void update() {
        UserInfo info = AppSettings.InfoProvider.getUserInfo();
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        notification = builder.setSmallIcon(ResourceIds.DrawableIds.notificationIcon)
                .setContentTitle(context.getString(ResourceIds.StringIds.reportTitle))
                .setContentText(context.getString(ResourceIds.StringIds.statusFormat, info.getName(), info.getCount()))
                .build();
    }

    public void show() {
        if (!cleared && notification != null) {
            manager.notify(NOTIFICATION_ID, notification);
        }
    }
}
