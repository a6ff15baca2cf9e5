/*
 * Stand-in for the ad manager module's interstitial listener.
 */
package unnamed;

public interface InterstitialListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailed();
}
