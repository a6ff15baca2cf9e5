/*
 * Registers one notification channel, keyed by CHANNEL_ID and named after the app, as soon as an
 * instance is built. Notifications posted under that id on Android O and later need this to have
 * run first.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import norvilin.galleryalbum.gallery.R;

/**
 * Creates the app's notification channel (Android O and later).
 */
public class NotificationChannels {
    public static final String CHANNEL_ID = "com.filemanager.globalFileexplorer.ANDROID";

    public NotificationChannels(Context context) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }
}
