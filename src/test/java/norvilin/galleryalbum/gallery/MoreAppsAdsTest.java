/*
 * Drives the more-apps list, the rate prompt, the promotion notification and the interstitial and
 * startup ad decisions through Robolectric screens and services. It checks only what the app
 * leaves behind: adapter contents, started intents, posted notifications, shown dialogs and the
 * call names recorded by AdManager. Each test starts from the device that Fixtures sets up, an
 * empty AdManager call log and a cleared interstitial flag. Settings reach the app through
 * AdTimeDayPrefs before the screen under test is built.
 */
package norvilin.galleryalbum.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import norvilin.galleryalbum.gallery.activities.MainActivity;
import norvilin.galleryalbum.gallery.activities.SplashScreen;

import org.gs.customlist.module.apimaster.CustomNotification;
import org.gs.customlist.module.moreapp.MoreAppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.SettingsServer;
import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AdTimeDayPrefs;
import unnamed.AppConstants;
import unnamed.PrefKeys;
import unnamed.PromptDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreAppsAdsTest {
    /**
     * Robolectric application of the current test; install, offline and every preference write act
     * on it.
     */
    public Application app;

    @Before
    public void device() throws Exception {
        Fixtures.device();
        app = RuntimeEnvironment.getApplication();
        // AdManager is a singleton and AdConfig.interstitialShown is static, so both outlive a
        // test; clearing them keeps one test's recorded calls and once-only flag out of the next.
        AdManager.getInstance().calls.clear();
        AdConfig.interstitialShown = false;
    }

    /**
     * Registers the package with the shadow package manager so the app sees it as installed; the
     * first test expects installed apps to be left out of the list.
     */
    public void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * With no active network info the app sees no connection, and the tests rely on this to make
     * MoreAppActivity fall back to what an earlier online load left.
     */
    public void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Serves the given JSON file from a local SettingsServer and points the stored settings URL at
     * it. It then builds MoreAppActivity and waits until the screen has either an adapter or a
     * visible message view, so it returns for a filled list and for the empty case alike. The
     * server is stopped in finally even if the wait fails, so later offline builds can't reach it.
     */
    public MoreAppActivity moreApps(File data) throws Exception {
        SettingsServer server = new SettingsServer(data);
        try {
            // Stored before the activity is built, because the screen reads the URL as it starts.
            AdTimeDayPrefs.putString(app, AppConstants.SETTINGS_URL_KEY, server.getUrl());
            MoreAppActivity screen = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
            Fixtures.waitFor(() -> screen.adapter != null || screen.messageView.getVisibility() == View.VISIBLE);
            return screen;
        } finally {
            server.stop();
        }
    }

    @Test
    public void moreAppsFromTheServerThenFromTheCache() throws Exception {
        // With the music package installed, two entries are expected with notes first, and a tap
        // on the second must open the store page of the weather package.
        install("com.example.music");
        MoreAppActivity online = moreApps(new File("stubs/standin/ad_module.json"));
        assertEquals(2, online.adapter.getItemCount());
        assertEquals("com.example.notes", online.adapter.apps.get(0).getApp_id());
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(1) is null.
        online.recyclerView.measure(480, 800);
        online.recyclerView.layout(0, 0, 480, 800);
        online.recyclerView.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.weather", shadowOf(online).getNextStartedActivity().getDataString());

        // Offline, with notes now installed too, the new screen must show the earlier list minus
        // notes, which leaves the single Weather entry.
        offline();
        install("com.example.notes");
        MoreAppActivity cached = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        assertEquals(1, cached.adapter.getItemCount());
        assertEquals("Weather", cached.adapter.apps.get(0).getTitle());
    }

    @Test
    public void emptyAnswerOrNoCacheShowsTheMessage() throws Exception {
        File empty = File.createTempFile("empty", ".json");
        // An answer whose data array is empty must show the message text rather than an empty
        // list.
        Files.write(empty.toPath(), "{\"data\": []}".getBytes());
        MoreAppActivity screen = moreApps(empty);
        assertEquals(View.VISIBLE, screen.messageView.getVisibility());
        assertEquals("No data available", screen.messageView.getText().toString());

        // Offline after the empty answer there is no list to fall back on, so the message view is
        // expected again.
        offline();
        screen = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.messageView.getVisibility());
    }

    @Test
    public void ratePromptShowsOnce() {
        // Three launches, each given 300 ms of main-looper time so the splash's delayed work runs;
        // across all of them only one PromptDialog may appear, and PROMPT_SHOWN_KEY must record
        // it.
        for (int launch = 0; launch < 3; launch++) {
            Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        long prompts = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PromptDialog).count();
        assertEquals(1, prompts);
        assertTrue(AdTimeDayPrefs.getBoolean(app, AppConstants.PROMPT_SHOWN_KEY));
    }

    @Test
    public void promotionNotificationOpensTheStoredLink() {
        // Stored before MainActivity starts so the notification built later carries this link.
        AdTimeDayPrefs.putString(app, AdConfig.NOTIFICATION_ACTION, "https://example.org/offer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let MainActivity start CustomNotification. Robolectric only
        // records service starts, so the test takes that intent and runs the service by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CustomNotification.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(CustomNotification.class, start).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(CustomNotification.NOTIFICATION_ID);
        // The saved intent behind the content intent is what a tap fires: a VIEW of the stored
        // link.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.org/offer", tap.getDataString());
    }

    @Test
    public void adDecisionsAroundTheStandIn() {
        // With REMOVE_ADS on, showInterstitialAd must neither load nor show, so neither call name
        // reaches the log.
        AdTimeDayPrefs.putBoolean(app, PrefKeys.REMOVE_ADS, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.showInterstitialAd();
        assertFalse(AdManager.getInstance().calls.contains("loadInterstitial"));
        assertFalse(AdManager.getInstance().calls.contains("showInterstitial"));

        AdTimeDayPrefs.putBoolean(app, PrefKeys.REMOVE_ADS, false);
        // Ads back on with a frequency of 1, so this call is expected to show.
        AdTimeDayPrefs.putInt(app, AdConfig.INTERSTITIAL_FREQUENCY, 1);
        main.showInterstitialAd();
        assertTrue(AdManager.getInstance().calls.contains("showInterstitial"));

        // Cleared so the next check sees only the call that follows.
        AdManager.getInstance().calls.clear();
        AdTimeDayPrefs.putBoolean(app, AdConfig.SHOW_INTERSTITIAL_ONCE, true);
        // Once-only mode with the static flag already set, as after an earlier interstitial, so no
        // further show may happen.
        AdConfig.interstitialShown = true;
        main.showInterstitialAd();
        assertFalse(AdManager.getInstance().calls.contains("showInterstitial"));

        // The startup ad must be asked for, and SHOW_STARTUP_AD must still be true afterwards.
        AdTimeDayPrefs.putBoolean(app, AdConfig.SHOW_STARTUP_AD, true);
        main.showStartupAd();
        assertTrue(AdManager.getInstance().calls.contains("displayStartupAd"));
        assertTrue(AdTimeDayPrefs.getBoolean(app, AdConfig.SHOW_STARTUP_AD));
    }
}
