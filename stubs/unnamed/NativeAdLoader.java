/*
 * Stand-in for the ad SDK's native ad loader: it loads nothing and tells its ad listener that no
 * ad was found.
 */
package unnamed;

import android.content.Context;

public class NativeAdLoader {
    public final Builder builder;

    public NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // The failure reaches the listener synchronously, before loadAd returns, while a real ad
        // loader reports it later from its asynchronous request.
        if (builder.adListener != null) builder.adListener.onAdFailedToLoad(AdLoadListener.ERROR_CODE_NO_FILL);
    }

    public static class Builder {
        public final Context context;
        public final String adUnitId;
        public NativeAdContent.OnNativeAdLoadedListener nativeAdListener;
        public AdLoadListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder setNativeAdListener(NativeAdContent.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder setAdListener(AdLoadListener listener) {
            this.adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
