/*
 * Builds a view intent for the "action" link and wraps it in an immutable PendingIntent. It posts
 * one auto-cancelling notification on the shared channel, with the link as its text. On O and
 * later it first enters the foreground with that notification, then leaves at once while keeping
 * it shown. It then posts the notification again under the same id and stops itself.
 */
package org.gs.customlist.module.apimaster;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import norvilin.galleryalbum.gallery.R;

import unnamed.NotificationChannels;

/**
 * Posts the promotion notification: a tap opens the link in the "action" extra. On O and later
 * it runs in the foreground while it posts.
 */
public class CustomNotification extends Service {
    /**
     * The same id is used for startForeground and notify, so the second post replaces the first
     * rather than adding another.
     */
    public static final int NOTIFICATION_ID = 2;

    public CustomNotification() {
    }

    public CustomNotification(Context context) {
        // Lets code that creates the service directly give it a context for getString and system
        // services.
        attachBaseContext(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getStringExtra("action");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(action)),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, NotificationChannels.CHANNEL_ID)
                .setSmallIcon(R.drawable.leaf_pic)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(action)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, notification);
            stopForeground(false);
        }
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
