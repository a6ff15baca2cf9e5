/*
 * On every isEnabled call, checks whether AdTimeDayPrefs returns a non-null value under
 * AppConstants.INTERSTITIAL_ID_KEY; nothing is cached here.
 */
package unnamed;

import android.content.Context;

/**
 * Interstitials are on while an interstitial unit id is stored.
 */
public class InterstitialSettings {
    public final Context context;

    public InterstitialSettings(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return AdTimeDayPrefs.getString(context, AppConstants.INTERSTITIAL_ID_KEY) != null;
    }
}
