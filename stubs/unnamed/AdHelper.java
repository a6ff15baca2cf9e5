/*
 * Stand-in for the ad manager module's activity helper: it has nothing to load or release.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class AdHelper {
    public final Activity activity;

    public AdHelper(Activity activity, String appId, String adUnitId) {
        this.activity = activity;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
