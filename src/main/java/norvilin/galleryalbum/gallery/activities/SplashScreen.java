/*
 * Shows the launch screen, gets storage permission and then forwards to MainActivity, either for a
 * pick result or as a normal launch. onCreate seeds default theme colours on first run, works out
 * pickMode from the intent action, and calls openMainActivity either directly or from
 * onRequestPermissionsResult once request 12 is granted. openMainActivity schedules the rate
 * prompt at 200 ms and the launch at 1600 ms, and may load an interstitial that is shown right
 * after MainActivity starts. The launch runnable and the prompt share promptDialog, so a visible
 * prompt holds back the launch until it is dismissed. In pick mode, a successful result of request
 * 44 is passed back to the caller.
 */
package norvilin.galleryalbum.gallery.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import norvilin.galleryalbum.gallery.R;

import androidx.core.content.ContextCompat;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdTimeDayPrefs;
import unnamed.AppConstants;
import unnamed.BaseAdListener;
import unnamed.ColorPalette;
import unnamed.InterstitialAd;
import unnamed.MiscUtils;
import unnamed.NetworkChecker;
import unnamed.PermissionUtils;
import unnamed.PreferenceStore;
import unnamed.PromptChecker;
import unnamed.PromptDialog;
import unnamed.ThemedActivity;

/**
 * Splash screen that opens the app (MainActivity)
 */
public class SplashScreen extends ThemedActivity {

    /**
     * Stays null unless loadInterstitialAd ran and found a non-empty ad unit ID; the launch
     * runnable checks for null before showing it.
     */
    public InterstitialAd interstitialAd;

    /**
     * Set in onCreate from the intent action before openMainActivity is called, because
     * openMainActivity reads it to choose between the pick path and the normal launch.
     */
    public boolean pickMode = false;

    /**
     * The rate prompt while it shows; MainActivity waits until it is answered.
     */
    public PromptDialog promptDialog;

    @Override
    public void setStatusBarColor() {

        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ColorPalette.withAlpha(ContextCompat.getColor(getApplicationContext(), R.color.md_black_1000), 70));
        }

    }

    @Override
    public void setNavBarColor() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ColorPalette.withAlpha(ContextCompat.getColor(getApplicationContext(), R.color.md_black_1000), 70));

        }

    }

    @Override
    public void updateUiElements() {
        super.updateUiElements();
        ProgressBar bar = findViewById(R.id.progress_splash);

        // SRC_ATOP tints only the spinner's own pixels with the accent colour, leaving the
        // transparent parts transparent.
        bar.getIndeterminateDrawable().setColorFilter(getAccentColor(), PorterDuff.Mode.SRC_ATOP);




findViewById(R.id.Splah_Bg).setBackgroundColor(getBackgroundColor());

    }

    public void loadInterstitialAd() {

        try {
            // The ad is set up only while the boolean stored under AdConfig.PREF_KEY is false.
            if (!AdTimeDayPrefs.getBoolean(getApplicationContext(), AdConfig.PREF_KEY)) {


                String interstitialId = null;
                try {
                    // A stored interstitial ID takes precedence; the string resource is used when
                    // none is stored or when reading the stored one throws.
                    if (AdTimeDayPrefs.getString(SplashScreen.this, AppConstants.INTERSTITIAL_ID_KEY) != null) {
                        interstitialId = AdTimeDayPrefs.getString(SplashScreen.this, AppConstants.INTERSTITIAL_ID_KEY);
                    } else {
                        interstitialId = getResources().getString(R.string.google_interstrial);
                    }
                } catch (Exception e) {
                    interstitialId = getResources().getString(R.string.google_interstrial);
                }

                // With a null or empty ID no InterstitialAd is created, so the launch step later
                // finds interstitialAd null and shows nothing.
                if (interstitialId != null && interstitialId.length() > 0) {
                    interstitialAd = new InterstitialAd(getApplicationContext());
                    interstitialAd.setAdUnitId(interstitialId);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                    // Each callback only hands on to BaseAdListener; loading state is read later
                    // through isLoaded() instead of being tracked here.
                    interstitialAd.setAdListener(new BaseAdListener(getApplicationContext()) {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);

                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();

                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    });
                }

            }
        } catch (Exception e) {
        }
    }

    public void showStartupPrompts() {
        try {

            // Handler() binds to the calling thread's looper, which is the main thread here. The
            // 200 ms delay is shorter than the 1600 ms launch delay, so promptDialog is already
            // set before the launch runnable checks it.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    NetworkChecker checker = new NetworkChecker(getApplicationContext());
                    if (checker.isConnected()) {
                        PromptChecker promptChecker = new PromptChecker(SplashScreen.this);

                        // The prompt shows when the checker asks for it, or otherwise while
                        // PROMPT_SHOWN_KEY is not yet true. Only a device that is offline, or one
                        // where both tests fail, gets no prompt.
                        if (promptChecker.shouldPrompt()) {
                            promptDialog = new PromptDialog(SplashScreen.this);

                            promptDialog.show();
                        } else {

                            boolean done = AdTimeDayPrefs.getBoolean(getApplicationContext(), AppConstants.PROMPT_SHOWN_KEY);

                            if (!done) {

                                promptDialog = new PromptDialog(SplashScreen.this);

                                promptDialog.show();
                            }

                        }

                    }

                }
            }, 200);
        } catch (Exception e) {
        }
    }

    public final void openMainActivity() {
        // Called before the branch, so the prompt can appear in pick mode as well as on a normal
        // launch.
        showStartupPrompts();


        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
        // An album shortcut's path goes on to MainActivity, which opens that album.
        intent.putExtra("albumPath", getIntent().getStringExtra("albumPath"));
        // Pick mode starts MainActivity at once for result 44, with no ad and no delay;
        // onActivityResult relays the answer.
        if (pickMode) {
            intent.putExtra("pick_mode", pickMode);
            startActivityForResult(intent, 44);
        } else {


            // AdManager decides whether this launch may carry an ad; if it refuses, interstitialAd
            // stays null and the launch goes ahead without one.
            if (AdManager.getInstance().shouldShowAd((Context) SplashScreen.this)) {
                loadInterstitialAd();
            }



            // The 1600 ms wait gives the interstitial time to load. MainActivity is started and
            // this activity finished before the ad is shown, and only when isLoaded() returns true.
            // A rate prompt still showing is answered first, so finishing does not close it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (promptDialog != null && promptDialog.isShowing()) {
                        // Inside the lambda, run() refers to this anonymous Runnable, so the same
                        // check is repeated after the dismissal, and a prompt that is still open
                        // again defers the launch.
                        promptDialog.setOnDismissListener(dialog -> run());
                        return;
                    }
                    // The intent built above is captured here, so it still carries the album path
                    // when the start is deferred.
                    startActivity(intent);
                    finish();

                    try {

                        if (interstitialAd != null) {

                            if (interstitialAd.isLoaded()) {

                                interstitialAd.show();

                                // Set only after show() is called, so the flag records an ad
                                // actually put on screen and not just a load attempt.
                                AppConstants.adDisplayed = true;
                            }

                        }

                    } catch (Exception e) {
                    }

                }
            }, 1600);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK from request 44 is forwarded to the caller and ends this activity; any
        // other result code leaves the splash screen in place.
        if (requestCode == 44) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, intent);
                finish();
            }
        } else super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            View decor = getWindow().getDecorView();
            // These flags let the layout draw behind the status and navigation bars, which
            // setStatusBarColor and setNavBarColor then tint.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


            // On first run the primary and accent colours are written once, and the flag then
            // stops later launches from overwriting colours the user has changed.
            boolean coloured = AdTimeDayPrefs.getBoolean(getApplicationContext(), "setdeafulttheme");

            if (!coloured) {

                PreferenceStore.put(getString(R.string.preference_primary_color), getResources().getColor(R.color.colorPrimary));
                PreferenceStore.put(getString(R.string.preference_accent_color), getResources().getColor(R.color.colorAccent));

                AdTimeDayPrefs.putBoolean(getApplicationContext(), "setdeafulttheme", true);

            }
            setStatusBarColor();
            setNavBarColor();

            // Must be set before the permission branch below, since every path that leads on calls
            // openMainActivity.
            pickMode = Intent.ACTION_GET_CONTENT.equals(getIntent().getAction()) || Intent.ACTION_PICK.equals(getIntent().getAction());


            // The OPEN_ALBUM action continues only when its extras hold an albumPath; every other
            // action goes straight to openMainActivity.
            if (PermissionUtils.hasStoragePermission(this)) {
                if ("org.horaapps.leafpic.OPEN_ALBUM".equals(getIntent().getAction())) {
                    Bundle extras = getIntent().getExtras();
                    String path = null;
                    // The "Album not found" toast appears when the intent carries no album path.
                    if (extras != null && (path = extras.getString("albumPath")) != null) {
                        openMainActivity();
                    } else {
                        MiscUtils.showToast(getApplicationContext(), "Album not found");
                    }
                } else {
                    openMainActivity();
                }
            } else {
                // Request code 12 is the one onRequestPermissionsResult waits for before it
                // continues the launch.
                PermissionUtils.requestPermission(this, 12, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 12) {
            // An empty grantResults, as when the request is interrupted, counts as a denial: a
            // toast is shown and the activity finishes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMainActivity();
            } else {
                Toast.makeText(this, getString(R.string.storage_permission_denied), Toast.LENGTH_LONG).show();
                finish();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
