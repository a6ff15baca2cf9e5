/*
 * On every isEnabled call, checks with the stored context whether AdTimeDayPrefs returns a value
 * for the banner key; nothing is cached here.
 */
package unnamed;

import android.content.Context;

/**
 * Banners are on while a banner unit id is stored.
 */
public class BannerSettings {
    public final Context context;

    public BannerSettings(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return AdTimeDayPrefs.getString(context, AdPrefKeys.BANNER_AD_UNIT) != null;
    }
}
