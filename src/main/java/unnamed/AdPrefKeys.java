/*
 * Three preference key strings for native and banner ad settings.
 */
package unnamed;

public class AdPrefKeys {
    public static final String NATIVE_AD_UNIT = "native_ad_unit";
    public static final String NATIVE_AD_CHECK = "native_ad_check";
    public static final String BANNER_AD_UNIT = "banner_ad_unit";
}
