/*
 * Stand-in for the ad manager module's startup ad listener.
 */
package unnamed;

public interface StartupAdListener extends InterstitialListener {
    void onAdClosed();
}
