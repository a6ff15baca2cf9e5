package unnamed;

import android.content.Intent;
import android.util.Log;

/**
 * Timeout task: logs a warning naming the intent's action, then finishes the callback.
 */
public final class IntentTimeoutRunnable implements Runnable {
    public final ServiceCallback service;
    public final Intent intent;

    @Override
    public final void run() {
        ServiceCallback gmsRpc = this.service;
        Intent intent = this.intent;
        String action = intent.getAction();
        // 61 is the length of the two fixed text parts (41 + 20); String.valueOf turns a null
        // action into "null", so sizing never throws.
        StringBuilder stringBuilder = new StringBuilder(61 + String.valueOf(action).length());
        stringBuilder.append("Service took too long to process intent: ").append(action).append(" App may get closed.");
        Log.w("FirebaseInstanceId", stringBuilder.toString());
        gmsRpc.finish();
    }

    public IntentTimeoutRunnable(ServiceCallback gmsRpc, Intent intent) {
        this.service = gmsRpc;
        this.intent = intent;
    }
}
