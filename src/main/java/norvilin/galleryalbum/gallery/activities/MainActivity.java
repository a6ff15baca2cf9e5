/*
 * Hosts the gallery's main screen: an albums fragment in a content area, a side drawer of actions,
 * a toolbar and a camera button, plus ad and notification work that starts on first creation.
 * onCreate fixes the order: the layout is inflated and ButterKnife binds the views, then
 * setupViews, the fragment and setupDrawerItems, and only on a fresh start the album shortcut and
 * the delayed ad tasks. Opening an album sets albumsUnlocked to false and starts AllPhotoActivity,
 * which reports media picks back through a listener; onResume restores the flag and reloads albums
 * when AllPhotoActivity.dataChanged is set. In pick mode a chosen file goes back to the caller as
 * a content URI instead of opening the viewer.
 */
package norvilin.galleryalbum.gallery.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.data.Album;
import norvilin.galleryalbum.gallery.data.Media;
import norvilin.galleryalbum.gallery.fragments.AlbumsFragment;
import norvilin.galleryalbum.gallery.util.LegacyCompatFileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.gs.customlist.module.apimaster.CustomNotification;
import org.gs.customlist.module.apimaster.PrivacyPolicyFragment;
import org.horaapps.liz.ui.ThemedIcon;

import unnamed.AlbumPrefs;
import unnamed.NetworkChecker;
import unnamed.AdConfig;
import unnamed.AdHelper;
import unnamed.InterstitialListener;
import unnamed.PasswordSecurity;
import unnamed.StartupAdListener;
import unnamed.NotificationChannels;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.ExitDialog;
import unnamed.AdManager;
import unnamed.ShowDefaultAlbumsRunnable;
import unnamed.ShowAllMediaRunnable;
import unnamed.AdTimeDayPrefs;
import unnamed.ShowDuplicatesRunnable;
import unnamed.ThemedActivity;

public class MainActivity extends ThemedActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, together with the inherited toolbar; they are null
     * before that call, so setupViews and updateUiElements must run after it.
     */
    public FloatingActionButton fab;
    public DrawerLayout drawer;
    public CoordinatorLayout mainLayout;

    public AdHelper adHelper;
    /**
     * Added under the tag "albums" on first creation; when the activity is recreated, onCreate
     * replaces this instance with the fragment found under that tag.
     */
    public AlbumsFragment albumsFragment = new AlbumsFragment();
    /**
     * Read from the "pick_mode" intent extra; when true, a media pick returns the file to the
     * caller instead of opening the viewer.
     */
    public boolean pickMode = false;
    /**
     * False from openAlbum until onResume calls popToRoot; while false, back skips the fragment
     * and the drawer.
     */
    public boolean albumsUnlocked = true;

    public MainActivity() {
        new AllPhotoActivity();
    }

    /**
     * Before Android M permissions are granted at install, so the result is true; from M on, write
     * storage must have been granted at runtime.
     */
    public boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPackageInstalled(MainActivity mainActivity, String packageName) {
        return mainActivity.isPackageInstalled(packageName);
    }

    public void showDelayedAdPrompt()
    {


        // The handler is made on the calling thread (the main thread from onCreate); one second
        // later the package name is registered with the ad manager and any exception is dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    AdManager.getInstance().registerApp(getPackageName());
                } catch (Exception e) {

                }
            }
        }, 1000);

    }
    public void showInterstitialAd()
    {

        // Nothing happens when the stored remove-ads flag is set or there is no network.
        if (!AdTimeDayPrefs.getBoolean(getApplicationContext(), PrefKeys.REMOVE_ADS)&& new NetworkChecker(getApplicationContext()).isConnected())
        {
            // the ad is shown with a chance of one in the stored frequency
            int index=1; boolean enabled=false;
            // With show-once set, a shown interstitial sets the static interstitialShown, so no
            // further one is tried for the life of the process; without it, every call gets a
            // fresh draw.
            if (AdTimeDayPrefs.getBoolean(getApplicationContext(), AdConfig.SHOW_INTERSTITIAL_ONCE))
            {
                if (!AdConfig.interstitialShown)
                {
                    // index, 1 here, goes to getInt along with the frequency key, and the value
                    // read back becomes the bound for the draw below.
                    index=AdTimeDayPrefs.getInt(getApplicationContext(),AdConfig.INTERSTITIAL_FREQUENCY,index);
                    // nextInt(n) returns 0 with chance 1/n: a frequency of 4 shows the ad about
                    // one call in four, and a frequency of 1 always shows it.
                    if (new Random().nextInt(index)==0)
                        enabled=true;
                }
            }else {



                index=AdTimeDayPrefs.getInt(getApplicationContext(),AdConfig.INTERSTITIAL_FREQUENCY,index);
                if (new Random().nextInt(index)==0)
                    enabled=true;
            }
            if (enabled)
            {
                // Only onAdShown sets the flag, so an ad that fails to load leaves the next call
                // another chance.
                InterstitialListener adListener = new InterstitialListener() {
                    @Override
                    public void onAdLoaded() {}
                    @Override
                    public void onAdShown() {AdConfig.interstitialShown=true;}
                    @Override
                    public void onAdFailed() {}
                };
                AdManager.getInstance().setInterstitialListener(adListener);

                // The activity is handed over before showInterstitial, so the ad is shown over
                // this screen.
                AdManager.getInstance().setActivity(this);
                AdManager.getInstance().showInterstitial();
            }
        }



    }

    public final void startCustomNotificationService()
    {
        // After three seconds, and only when online and a non-empty stored notification action
        // exists, the notification service is started with that action in its "action" extra.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    if (!new NetworkChecker(getApplicationContext()).isConnected())
                        return;
                    final String action= AdTimeDayPrefs.getString(MainActivity.this, AdConfig.NOTIFICATION_ACTION);
                    if(action!=null&&action.length()>0) {

                        CustomNotification mCustomNotification = new CustomNotification(MainActivity.this);
                        // From Android O the service is started with startForegroundService; older
                        // versions use startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            startForegroundService(new Intent(getApplicationContext(),CustomNotification.class)
                                    .putExtra("action", action));
                        else
                            startService(new Intent(getApplicationContext(),CustomNotification.class)
                                    .putExtra("action", action));
                    } } catch (Exception e) {

                }
            }
        }, 3000);
    }
    public void showStartupAd()
    {
        try {
            // The stored flag is cleared in onAdShown, so once a startup ad has been shown, later
            // calls skip it unless the flag is set again.
            if (AdTimeDayPrefs.getBoolean(this,AdConfig.SHOW_STARTUP_AD)) {
                        StartupAdListener startupListener=new StartupAdListener() {
                                            @Override
                                            public void onAdLoaded() {

                                            }

                                            @Override
                                            public void onAdShown() {
                                                AdTimeDayPrefs.putBoolean(MainActivity.this,AdConfig.SHOW_STARTUP_AD,false);
                                            }

                                            @Override
                                            public void onAdFailed() {

                                            }

                                            @Override
                                            public void onAdClosed() {

                                            }
                                        };
            // The listener is set before display so the shown callback can clear the flag.
            AdManager.getInstance().setStartupAdListener(startupListener);

                        AdManager.getInstance().displayStartupAd();

                }

        } catch (Exception e) {

        }
    }

    @Override
    public void updateUiElements() {
        // The base class runs first; the colors below are laid over its result.
        super.updateUiElements();

        toolbar.setPopupTheme(getPopupToolbarStyle());
        toolbar.setBackgroundColor(getPrimaryColor());

        setStatusBarColor();
        setNavBarColor();
        fab.setBackgroundTintList(ColorStateList.valueOf(getAccentColor()));
        // The camera button is hidden unless the show-fab preference is on, since the preference
        // defaults to false.
        fab.setVisibility(PreferenceStore.get(getString(R.string.preference_show_fab), false) ? View.VISIBLE : View.GONE);
        mainLayout.setBackgroundColor(getBackgroundColor());
        ScrollView scrollv = (ScrollView) findViewById(R.id.drawer_scrollbar);
        setScrollViewColor(scrollv);
        Drawable scrollbarDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_scrollbar);
        // SRC_ATOP tints only the drawable's drawn pixels with the primary color and keeps its
        // transparent areas.
        scrollbarDrawable.setColorFilter(new PorterDuffColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_ATOP));

        findViewById(R.id.Drawer_Body).setBackgroundColor(getDrawerBackground());
        findViewById(R.id.drawer_scrollbar).setBackgroundColor(getDrawerBackground());

        View view = findViewById(R.id.Drawer_Body_Divider);
        view.setBackgroundColor(getIconColor());

        // Other themed views are refreshed first; the two drawer icons after it get the icon color
        // set directly.
        refreshThemedViews();

        int iconColor = getIconColor();

        ThemedIcon settingsD = (ThemedIcon) findViewById(R.id.Drawer_Setting_Icon);
        settingsD.setColor(iconColor);

        ThemedIcon aboutD = (ThemedIcon) findViewById(R.id.Drawer_About_Icon);
        aboutD.setColor(iconColor);
        // The app name is used as the title this screen shows in the recent apps list.
        setRecentAppTitle(getString(R.string.app_name));
    }


    public final boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();

        try {
            // Any package the package manager knows makes this true; NameNotFoundException means
            // it is not installed and gives false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void popToRoot() {

        try {
            // A finishing activity is left alone; otherwise back and the drawer return to their
            // normal state.
            if (!isFinishing()) {
                albumsUnlocked = true;
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

        } catch (Exception e) {

        }
    }

    public final void setupViews()
    {

        // The toolbar becomes the action bar before the toggle below ties the drawer to its
        // navigation button.
        setSupportActionBar(toolbar);
        // Created with two empty strings; onActivityResult forwards results to it and onDestroy
        // releases it.
        adHelper = new AdHelper(this, "", "");

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View view) {
            }

            @Override
            public void onDrawerClosed(View view) {
            }
        };
        drawer.addDrawerListener(toggle);

        // syncState makes the toolbar indicator match whether the drawer is open or closed right
        // now.
        toggle.syncState();
        findViewById(R.id.ll_drawer_privacypolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy policy screen opens only with a network; offline a short toast is
                // shown instead.
                if (new NetworkChecker(getApplicationContext()).isConnected()) {
                    startActivity(new Intent(MainActivity.this,PrivacyPolicyFragment.class));
                } else {
                    Toast.makeText(MainActivity.this, "No network available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.ll_drawer_Setting).setOnClickListener(view -> startActivity(new Intent(MainActivity.this, SettingsActivity.class)));

        // The drawer starts its close animation first; the default-albums runnable runs 150 ms
        // later on the main thread.
        findViewById(R.id.ll_drawer_Default).setOnClickListener(view -> {
            drawer.closeDrawer(Gravity.START);
            new Handler().postDelayed(new ShowDefaultAlbumsRunnable(this), 150);
        });

        findViewById(R.id.ll_drawer_all_media).setOnClickListener(view -> {
            drawer.closeDrawer(Gravity.START);
            new Handler().postDelayed(new ShowAllMediaRunnable(this), 150);
        });

        findViewById(R.id.ll_drawer_dublicate).setOnClickListener(view -> {
            drawer.closeDrawer(Gravity.START);
            // Without write permission the tap only requests it with request code 100; with
            // permission the duplicates runnable is posted after 150 ms.
            if (!hasStoragePermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                }
            } else {
                new Handler().postDelayed(new ShowDuplicatesRunnable(this), 150);

            }
        });

        findViewById(R.id.ll_drawer_hidden).setOnClickListener(view -> {
            // When hidden albums are password protected, the drawer and albums are handled in
            // promptPassword's success callback; otherwise the drawer closes and hidden albums
            // load at once.
            if (PasswordSecurity.isPasswordOnHidden()) {
                promptPassword();
            } else {
                drawer.closeDrawer(Gravity.START);
                unlockAndLoadAlbums(true);
            }
        });
        findViewById(R.id.ll_drawer_inappurchased).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Toast.makeText(MainActivity.this, "Coming soon..", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                }
            }
        });

        // The button shows a white camera icon from the Material icon font.
        IconicsDrawable cameraIcon = new IconicsDrawable(this);
        cameraIcon.icon(GoogleMaterial.Icon.gmd_camera_alt);
        cameraIcon.color(Color.WHITE);
        fab.setImageDrawable(cameraIcon);
        // The still-image camera action leaves the choice of camera app to the system.
        fab.setOnClickListener(view ->
                startActivity(new android.content.Intent(android.provider.MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA))
        );


    }

    public final void setupDrawerItems() {
        ((LinearLayout) findViewById(R.id.ll_drawer_Share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain text with the app's store page link as the body and the app name as the
                // subject, sent through a chooser.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                String sAux =
                        "https://play.google.com/store/apps/details?id="
                                + MainActivity.this.getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, MainActivity.this.getResources().getString(R.string.app_name));

                intent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
                MainActivity.this.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        ((LinearLayout) findViewById(R.id.ll_drawer_Rate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK opens the store page in its own task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse(url));
                MainActivity.this.startActivity(i);

            }
        });

        ((LinearLayout) findViewById(R.id.ll_drawer_feedback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The mail intent is sent only when some app takes mailto: links.
                if (new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).resolveActivity(getPackageManager()) != null) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The intent is resolved again before starting it, so startActivity is called
                    // only when a handler exists.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "mail app not installed", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    public final void loadAdsDelayed()
    {


        // Two seconds after the call, if online and the ad manager allows loading, an interstitial
        // and a native ad are preloaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (new NetworkChecker(getApplicationContext()).isConnected() ) {
                        if (AdManager.getInstance().canLoadAds((Context) MainActivity.this)) {
                            AdManager.getInstance().loadInterstitial();
                            AdManager.getInstance().loadNativeAd();
                        }

                    }
                } catch (Exception e) {

                }
            }
        }, 2000);

    }
    public void setupToolbar() {
        // The menu icon's click opens the drawer from the start edge.
        setToolbarTitleAndClick(
                getString(R.string.app_name),
                GoogleMaterial.Icon.gmd_menu,
                view -> drawer.openDrawer(Gravity.START));
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {


        // The ad helper sees every result before the base class handles it.
        if (adHelper != null) {
            adHelper.handleActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void onBackPressed() {

        try {
        // albumsUnlocked is false from openAlbum until this screen resumes after the grid. In that
        // state back skips the fragment and drawer and goes straight to the exit path.
        if(albumsUnlocked) {
            // The albums fragment gets the back press first; only if it does not consume it does
            // an open drawer close, or else the app exits.
            if (!albumsFragment.handleBackPressed()) {
                if (drawer.isDrawerOpen(Gravity.START))
                    drawer.closeDrawer(Gravity.START);
                else {
                    // Online the exit dialog is shown; offline the activity finishes straight
                    // away.
                    if (new NetworkChecker(this).isConnected()) {
                        ExitDialog ad = new ExitDialog(this);
                        ad.show();
                    } else {
                        finish();
                    }

                }
            }
        }
        else {
            if (new NetworkChecker(this).isConnected()) {
                                    ExitDialog ad = new ExitDialog(this);
                    ad.show();
            } else {
                finish();
            }
        }

        } catch (Exception e) {

        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The fab shows as the preference says. For any orientation other than landscape, it is
        // also moved down by twice its height (a 56 px fab moves 112 px); landscape moves it back.
        int fabVisibility = PreferenceStore.get(getString(R.string.preference_show_fab), false) ? View.VISIBLE : View.GONE;
        if (configuration.orientation!= Configuration.ORIENTATION_LANDSCAPE) {
            fab.setVisibility(fabVisibility);
            // getHeight is 0 before the first layout, so a change that early gives no shift.
            fab.animate().translationY(fab.getHeight() * 2).start();
            return;
        }
        fab.setVisibility(fabVisibility);
        fab.animate().translationY(0).start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, and bind before setupViews, which uses
        // the toolbar, drawer and fab.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Missing extra means normal browsing.
        pickMode = getIntent().getBooleanExtra("pick_mode", false);

        setupViews();
        try {
            // A non-null bundle means the activity is being recreated: the albums fragment is
            // restored, not added again. No fragment transaction is committed once the activity
            // is finishing.
            if (bundle != null) {
                // The fragment manager has already restored the fragment, so the field is pointed
                // at that copy rather than the new one made with the activity.
                albumsFragment = (AlbumsFragment) getSupportFragmentManager().findFragmentByTag("albums");
            } else if (!isFinishing()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.content, albumsFragment, "albums");
                // The add goes on the back stack, so the fragment manager can pop it.
                transaction.addToBackStack(null);
                transaction.commit();
            }

        } catch (Exception e) {

        }
        // Drawer share, rate and feedback rows get their listeners on every creation, recreation
        // included.
        setupDrawerItems();
        // Everything below runs only on first creation.
        if (bundle != null) {
            return;
        }

        // An album shortcut opens its album over the albums screen.
        String albumPath = getIntent().getStringExtra("albumPath");
        if (albumPath != null) {
            // The album is named after the last part of its path, and its stored preferences are
            // loaded before it is opened.
            Album album = new Album(albumPath, new File(albumPath).getName());
            AlbumPrefs.getInstance(this).load(album);
            openAlbum(album);
        }

        try {

                // The ad manager is set up and a startup ad loaded on each fresh start; the
                // delayed preload, registration and notification tasks are scheduled only while
                // remove-ads is unset.
                AdManager.getInstance().init(this, null, null);
                AdManager.getInstance().loadStartupAd();

                if (!AdTimeDayPrefs.getBoolean(getApplicationContext(), PrefKeys.REMOVE_ADS)) {

                    loadAdsDelayed();
                    showDelayedAdPrompt();
                                            startCustomNotificationService();

                }
                // This runs even with remove-ads set; showStartupAd checks only its own stored
                // flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showStartupAd();

                    }
                }, 2000);

        } catch (Exception e) {

        }



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later notifications need channels, which NotificationChannels is
            // given this activity to create.
            new NotificationChannels(this);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // adHelper is null if setupViews never ran.
            if (adHelper != null) {
                adHelper.release();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }


    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Items other than settings go to the base class; settings opens SettingsActivity and
        // reports the item as handled.
        if (menuItem.getItemId()!=R.id.settings) {
            return super.onOptionsItemSelected(menuItem);
        }
        startActivity(new Intent(this, SettingsActivity.class));

        return  true;

    }

    public void onPostResume() {
        super.onPostResume();
    }

    public void onResume() {
        super.onResume();
        // Back here from an album's grid: back and the drawer work as before it was opened.
        if (!albumsUnlocked) popToRoot();

        try {
            // dataChanged is static on AllPhotoActivity; albums reload once, then the flag is
            // cleared so the next resume skips the reload.
            if (AllPhotoActivity.dataChanged) {
                albumsFragment.refreshAlbums();
                AllPhotoActivity.dataChanged = false;
            }
        } catch (Exception e) {
        }

    }

    public static boolean isPickMode(MainActivity mainActivity) {
        // Static accessor used by the album listener in openAlbum.
        return mainActivity.pickMode;
    }

    public final void promptPassword() {
        // A wrong password only shows a toast; a correct one closes the drawer and loads hidden
        // albums, as the drawer's no-password path does.
        PasswordSecurity.authenticate(this, new PasswordSecurity.AuthCallback() {
            @Override
            public void onError() {
                Toast.makeText(getApplicationContext(), R.string.wrong_password, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticated() {
                drawer.closeDrawer(Gravity.START);
                unlockAndLoadAlbums(true);
            }
        });
    }

    /**
     * hidden is handed unchanged to displayAlbums: true lists the hidden albums, false the default
     * ones. The drawer is unlocked before the albums load.
     */
    public final void unlockAndLoadAlbums(boolean hidden) {
        this.albumsUnlocked = true;
        this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        this.albumsFragment.displayAlbums(hidden);
    }

    public static void unlockAlbums(MainActivity mainActivity, boolean hidden) {
        // Static form of unlockAndLoadAlbums for callers holding a MainActivity.
        mainActivity.unlockAndLoadAlbums(hidden);
    }

    public void openAlbum(final Album album) {
           // Cleared here so back and the drawer act as on the grid path until onResume calls
           // popToRoot.
           albumsUnlocked = false;
           final AllPhotoActivity allPhotoActivity = new AllPhotoActivity();
           allPhotoActivity.setMainActivity(this);
           // refresh reloads this album's media; onMediaSelected gets the album, its media list
           // and the tapped position.
           allPhotoActivity.setAlbumListener(new AllPhotoActivity.AlbumListener() {
               @Override
               public void refresh() {
                   allPhotoActivity.loadMedia(album);
               }

               @Override
               public void onMediaSelected(Album album, ArrayList<Media> mediaList, int position) {
                   // Browsing hands the album and list to SingleMediaActivity and opens it at the
                   // tapped position, then may show an interstitial; if that throws, the lazy
                   // action carries the single media item in place of the position.
                   if (!isPickMode(MainActivity.this)) {
                       new SingleMediaActivity().setAlbumMedia(album, mediaList);
                       Intent singleIntent = new Intent(getApplicationContext(), SingleMediaActivity.class);
                       try {
                           singleIntent.setAction("org.horaapps.leafpic.intent.VIEW_ALBUM");
                           singleIntent.putExtra("position", position);
                           MainActivity.this.startActivity(singleIntent);
                           showInterstitialAd();
                       } catch (Exception e) {
                           singleIntent.setAction("org.horaapps.leafpic.intent.VIEW_ALBUM_LAZY");
                           singleIntent.putExtra("media", mediaList.get(position));
                           MainActivity.this.startActivity(singleIntent);

                       }
                   } else {
                       try {
                           Media media = mediaList.get(position);
                           // Pick mode: the file becomes a content URI with read permission
                           // granted to the receiver, the result is set to RESULT_OK with it, and
                           // this activity finishes.
                           Uri data = LegacyCompatFileProvider.getFileUri(getApplicationContext(), media.getFile());
                           Intent intent = new Intent();
                           intent.setData(data);
                           intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                           MainActivity.this.setResult(RESULT_OK, intent);
                           MainActivity.this.finish();
                           // The grid in front closes too, so the caller comes back.
                           AllPhotoActivity.instance.finish();
                       } catch (Exception e) {

                       }
                   }
               }
           });

           Intent newIntent = new Intent(getApplicationContext(), AllPhotoActivity.class);
           // NEW_TASK is set on the grid's intent; the listener above is how picks come back to
           // this activity.
           newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           startActivity(newIntent);
    }
}
