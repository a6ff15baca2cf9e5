/*
 * Keeps the running Application in a static field set in onCreate; the field stays null until that
 * has run.
 */
package norvilin.galleryalbum.gallery;

import android.app.Application;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The running application.
     */
    public static App getInstance() {
        return instance;
    }
}
