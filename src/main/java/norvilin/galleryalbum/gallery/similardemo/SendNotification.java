/*
 * Started service that posts a single notification saying the duplicate photo scan is done, then
 * stops itself. Tapping the notification opens the photo viewer activity with IsFromNotification
 * set, which makes that screen show results instead of scanning again. onStartCommand drives
 * everything: from Android O it briefly enters the foreground, then it calls showNotification and
 * stopSelf. Binding is not supported.
 */
package norvilin.galleryalbum.gallery.similardemo;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import norvilin.galleryalbum.gallery.R;

public class SendNotification extends Service {
    @Override
    public void onCreate() {
        super.onCreate();

    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public void showNotification() {
        Intent notificationIntent = new Intent(getApplicationContext(), SimilartPhotoViewerActivity.class);
        notificationIntent.putExtra("IsFromNotification", true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each post.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From O a notification needs a channel id, and older versions use the builder without
            // one.
            builder = new NotificationCompat.Builder(SendNotification.this, "com.filemanager.globalFileexplorer.ANDROID");
        } else {
            builder = new NotificationCompat.Builder(SendNotification.this);
        }
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.leaf_pic);
        builder.setLargeIcon(BitmapFactory.decodeResource(SendNotification.this.getResources(), R.drawable.leaf_pic));
        builder.setContentTitle("Gallery");
        builder.setContentText("Completed Dublicate Photo Scaning.");
        builder.setAutoCancel(true);
        // This call replaces the DEFAULT_ALL set earlier, so the posted notification uses sound
        // and lights but not the default vibration.
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Id 1 is also the foreground id used in onStartCommand. Posting again with the same id
        // replaces the earlier notification rather than adding a second one.
        notificationManager.notify(1, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On O and later the service enters the foreground with a blank notification and leaves at
        // once. STOP_FOREGROUND_REMOVE takes that blank one away before the real notification is
        // posted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder =new NotificationCompat.Builder(this, "com.filemanager.globalFileexplorer.ANDROID");
            builder.setContentTitle("");
            builder.setContentText("");
            startForeground(1, builder.build());
            stopForeground(STOP_FOREGROUND_REMOVE);
        }
        showNotification();
        // Its one notification posted, the service ends. If killed, it is not recreated.
        stopSelf();
        return START_NOT_STICKY;
    }

}
