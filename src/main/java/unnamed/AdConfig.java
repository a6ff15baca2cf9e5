/*
 * Holds only constants and one static flag; PREF_KEY is the same string as PrefKeys.REMOVE_ADS.
 */
package unnamed;

/**
 * Keys of the stored ad settings and the one "interstitial shown" flag of this process.
 */
public class AdConfig {
    public static final String PREF_KEY = PrefKeys.REMOVE_ADS;
    public static final String SHOW_INTERSTITIAL_ONCE = "show_interstitial_once";
    public static final String INTERSTITIAL_FREQUENCY = "interstitial_frequency";
    public static final String NOTIFICATION_ACTION = "notification_action";
    public static final String SHOW_STARTUP_AD = "show_startup_ad";

    /**
     * Static and false at process start, so it resets whenever the process restarts.
     */
    public static boolean interstitialShown;
}
