/*
 * Each start command gets its own worker thread, which deletes its paths one by one and then stops
 * the service with that command's startId.
 */
package norvilin.galleryalbum.gallery.DeleteOperation.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;

import unnamed.MediaLoader;

/**
 * Deletes the files in FILE_PATHS and their media-store rows off the main thread, and broadcasts
 * "DeleteCompleted" with "started" before and "completed" after.
 */
public class DeleteService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final ArrayList<String> paths = intent.getStringArrayListExtra("FILE_PATHS");
        sendBroadcast(new Intent("DeleteCompleted").putExtra("started", true));
        new Thread(() -> {
            for (String path : paths) {
                // The result of the file delete is ignored, so the media-store row matched by its
                // _data path is removed either way.
                new File(path).delete();
                getContentResolver().delete(MediaLoader.FILES, "_data=?", new String[]{path});
            }
            sendBroadcast(new Intent("DeleteCompleted").putExtra("completed", true));
            // stopSelf(startId) has no effect if a later start command arrived after this one, so
            // only the thread of the most recent command stops the service.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }
}
