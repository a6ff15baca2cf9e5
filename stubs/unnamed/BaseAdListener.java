/*
 * Stand-in for the ad SDK's interstitial listener: the stand-in SDK loads no ad, so only
 * onAdFailedToLoad is called.
 */
package unnamed;

import android.content.Context;

public class BaseAdListener extends AdLoadListener {
    public final Context context;

    public BaseAdListener(Context context) {
        this.context = context;
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
