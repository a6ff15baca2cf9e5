/*
 * Runnable that, when run, logs a warning under the FirebaseInstanceId tag that the intent's
 * action took too long to process, then calls finish on the service callback.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

public final class IntentTimeoutRunnable implements Runnable {
    public final ServiceCallback service;
    public final Intent intent;

    @Override
    public final void run() {
        // A null action is written as "null".
        Log.w("FirebaseInstanceId", "Service took too long to process intent: " + intent.getAction() + " App may get closed.");
        service.finish();
    }

    public IntentTimeoutRunnable(ServiceCallback service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }
}
