/*
 * Stand-in for the ad manager module: it loads and shows no ad and tells the listeners it is
 * given that none was shown. The calls it gets are listed in calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    public static final AdManager instance = new AdManager();

    public final List<String> calls = new ArrayList<>();
    public InterstitialListener interstitialListener;
    public StartupAdListener startupAdListener;
    public Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId, String adUnitId) {
        calls.add("init");
    }

    public void registerApp(String packageName) {
        calls.add("registerApp");
    }

    public boolean shouldShowAd(Context context) {
        return true;
    }

    public boolean canLoadAds(Context context) {
        return true;
    }

    public void loadStartupAd() {
        calls.add("loadStartupAd");
    }

    public void loadInterstitial() {
        calls.add("loadInterstitial");
    }

    public void loadNativeAd() {
        calls.add("loadNativeAd");
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.interstitialListener = listener;
    }

    public void showInterstitial() {
        calls.add("showInterstitial");
        if (interstitialListener != null) interstitialListener.onAdFailed();
    }

    public void setStartupAdListener(StartupAdListener listener) {
        this.startupAdListener = listener;
    }

    public void displayStartupAd() {
        calls.add("displayStartupAd");
        if (startupAdListener != null) startupAdListener.onAdFailed();
    }

    public void showBanner(Object adSize, String adUnitId, ViewGroup container) {
        calls.add("showBanner");
    }
}
