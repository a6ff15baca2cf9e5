/*
 * Stand-in for the ad SDK's native ad: the stand-in SDK never delivers one.
 */
package unnamed;

public class NativeAdContent {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdContent nativeAd);
    }
}
