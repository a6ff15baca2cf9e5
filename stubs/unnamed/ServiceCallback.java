/*
 * Stand-in for the messaging library's service callback that IntentTimeoutRunnable finishes.
 */
package unnamed;

public interface ServiceCallback {
    void finish();
}
