/*
 * Shows one album's media as a grid and lets the user select items to copy, move, rename, share,
 * delete, sort, filter or set as the album cover. loadMedia streams items from MediaLoader on an
 * io thread, filters them by the album's filter mode on the main thread and adds each one to the
 * adapter; when the stream ends it stores the count and toggles the placeholder. Most state is
 * static: the album, adapter, views, listener and flags are shared with other screens and replaced
 * by the last instance whose onCreate ran, so onCreate must run before anything else. Deletion
 * runs in DeleteTask, which deletes files directly and hands the whole list to DeleteService when
 * a direct delete fails. The service reports back through broadcasts that completionReceiver
 * handles; onResume registers it and onDestroy unregisters it.
 */
package norvilin.galleryalbum.gallery.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import norvilin.galleryalbum.gallery.DeleteOperation.Services.DeleteService;
import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.adapters.MediaAdapter;
import norvilin.galleryalbum.gallery.data.Album;
import norvilin.galleryalbum.gallery.data.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AdTimeDayPrefs;
import unnamed.AlbumPrefs;
import unnamed.BannerSettings;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.FilterMode;
import unnamed.FolderChooserDialog;
import unnamed.GridPrefs;
import unnamed.GridSpacingDecoration;
import unnamed.InterstitialSettings;
import unnamed.InterstitialListener;
import unnamed.ListDividerDecoration;
import unnamed.MediaFilters;
import unnamed.MediaHelper;
import unnamed.MediaItemAnimator;
import unnamed.MediaLoader;
import unnamed.MediaPathUtils;
import unnamed.MiscUtils;
import unnamed.PrefKeys;
import unnamed.PreferenceUtil;
import unnamed.PasswordSecurity;
import unnamed.SortingMode;
import unnamed.SortingOrder;
import unnamed.StorageHelper;
import unnamed.ThemeHelper;
import unnamed.Themeable;
import unnamed.ThemedActivity;

public class AllPhotoActivity extends ThemedActivity implements Themeable {
    /**
     * The album on screen, starting as an empty album. loadMedia replaces it, and the title, sort
     * and filter menus and the cover action all read it.
     */
    public static Album currentAlbum = Album.getEmptyAlbum();
    /**
     * Reset to false in onCreate and set to true after each change to files or the cover: copy,
     * move, delete, cover, and closing the grid from SingleMediaActivity.
     */
    public static boolean dataChanged;
    /**
     * One static listener for every instance. Item clicks go to it with the adapter's list and
     * position, and onResume calls refresh on it while notifyOnResume is set.
     */
    public static AlbumListener albumListener;
    /**
     * Only setMainActivity assigns this. It is the context for MediaLoader.load and for the
     * PaletteActivity intent.
     */
    public static MainActivity mainActivity;
    /**
     * The grid on screen. Loads that the album listener starts on another instance show the
     * placeholder through it.
     */
    public static AllPhotoActivity instance;
    /**
     * Gates the albumListener.refresh call in onResume; onCreate sets it back to true.
     */
    public static boolean notifyOnResume = true;
    /**
     * These static views and the adapter are reassigned in every onCreate, so they always belong
     * to the most recently created instance.
     */
    public static SwipeRefreshLayout swipeRefresh;
    public static RecyclerView recyclerView;
    public static MediaAdapter mediaAdapter;
    /**
     * Created in onCreate. Only completionReceiver shows and dismisses it, following the service's
     * started and completed broadcasts. DeleteTask uses its own dialog instead.
     */
    public static ProgressDialog progressDialog;
    /**
     * The span count chosen from the orientation when the screen was created.
     */
    public int columnCount;
    /**
     * Stays unset until updateGridLayout sees a change in column count. It is removed before its
     * replacement is added so spacing does not stack.
     */
    public GridSpacingDecoration spacingDecoration;
    /**
     * Used only by startDeleteService to ask for the write state of a folder.
     */
    public StorageHelper storageHelper;
    /**
     * startDeleteService assigns the very list it hands to the service, which is also DeleteTask's
     * list. Draining it in the receiver therefore shortens that list too.
     */
    public ArrayList<Media> pendingMedia = new ArrayList<Media>();
    /**
     * Handles "DeleteCompleted" broadcasts from DeleteService. A "started" extra shows the shared
     * progress dialog; a "completed" extra dismisses it, removes every pending item from the
     * adapter and clears the selection. Any exception while doing this is swallowed.
     */
    public BroadcastReceiver completionReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (context == null) {
                return;
            }
            if (intent == null) {
                return;
            }
            // The two extras are checked one after the other, so an intent that carries both shows
            // the dialog and then dismisses it at once.
            if (intent.getBooleanExtra("started", false)) {
                if (progressDialog != null) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
            }
            if (intent.getBooleanExtra("completed", false)) {
                try {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (mediaAdapter != null) {
                        // The changed flag is set only when an adapter exists; without one the
                        // completion only dismisses the dialog.
                        dataChanged = true;
                        if (pendingMedia != null) {
                            if (pendingMedia.size() > 0) {
                                if (mediaAdapter != null) {
                                    // Removing index 0 until the list is empty drains it
                                    // completely. A second "completed" broadcast then finds
                                    // nothing to remove.
                                    while (!pendingMedia.isEmpty()) {
                                        mediaAdapter.remove(pendingMedia.remove(0));
                                    }
                                }
                            }
                        }
                        mediaAdapter.clearSelected();
                        mediaAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Ignored
                }
            }
        }
    };
    /**
     * Set when startDeleteService finds that folder write access still has to be granted.
     * DeleteTask.onPreExecute clears it; while set it stops the DeleteTask loop and the hand-off
     * to the service.
     */
    public boolean permissionPending = false;

    @Override
    @TargetApi(21)
    public void setupToolbar() {
        // Colours the toolbar from the theme and makes its back arrow behave like the system back
        // button.
        super.setupToolbar();
        toolbar.setPopupTheme(getPopupToolbarStyle());
        toolbar.setBackgroundColor(getPrimaryColor());
        setStatusBarColor();
        setNavBarColor();
        toolbar.setNavigationIcon(getToolbarIcon(GoogleMaterial.Icon.gmd_arrow_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Decides whether to show an interstitial ad. Nothing happens when ads are removed or
     * interstitials are disabled. In show-once mode, nothing happens once an ad has been shown.
     * Otherwise the ad shows with chance 1 in the stored frequency: random.nextInt(f) == 0. For f
     * = 4 that is 25%, and for the default of 1 it is every call. The stored frequency must be at
     * least 1, since nextInt rejects a bound of zero or less.
     */
    public void maybeShowAd() {
        if (!AdTimeDayPrefs.getBoolean(getApplicationContext(), PrefKeys.REMOVE_ADS)) {
            InterstitialSettings interstitialSettings = new InterstitialSettings(getApplicationContext());
            if (interstitialSettings.isEnabled()) {
                if (AdTimeDayPrefs.getBoolean(getApplicationContext(), AdConfig.SHOW_INTERSTITIAL_ONCE)) {
                    if (!AdConfig.interstitialShown) {
                        int adFrequency = AdTimeDayPrefs.getInt(getApplicationContext(), AdConfig.INTERSTITIAL_FREQUENCY, 1);
                        Random random = new Random();
                        int n = random.nextInt(adFrequency);
                        if (n == 0) {
                            InterstitialListener callback = new InterstitialListener() {
                                @Override
                                public void onAdLoaded() {

                                }

                                @Override
                                public void onAdShown() {
                                    // Setting this flag is what stops further ads in show-once
                                    // mode, and only once an ad has actually been shown.
                                    AdConfig.interstitialShown = true;
                                }

                                @Override
                                public void onAdFailed() {

                                }
                            };
                            // The listener and activity are set on the shared AdManager before
                            // showInterstitial, so callbacks for this show come to this screen.
                            AdManager.getInstance().setInterstitialListener(callback);
                            AdManager.getInstance().setActivity(this);
                            AdManager.getInstance().showInterstitial();
                        }
                    }
                } else {

                    // Without show-once mode the same random draw runs on every call, whether or
                    // not an ad was shown before. The flag is still set, so switching to show-once
                    // mode later finds it.
                    int adFrequency = AdTimeDayPrefs.getInt(getApplicationContext(), AdConfig.INTERSTITIAL_FREQUENCY, 1);
                    Random random = new Random();
                    int n = random.nextInt(adFrequency);
                    if (n == 0) {
                        InterstitialListener callback = new InterstitialListener() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdShown() {
                                AdConfig.interstitialShown = true;
                            }

                            @Override
                            public void onAdFailed() {

                            }
                        };
                        AdManager.getInstance().setInterstitialListener(callback);
                        AdManager.getInstance().setActivity(this);
                        AdManager.getInstance().showInterstitial();
                    }

                }
            }
        }
    }

    /**
     * Puts a banner into the adView container unless ads are removed or banners are disabled.
     * Exceptions are swallowed, so a failed banner leaves the screen usable.
     */
    public void loadBanner() {
        try {
            if (!AdTimeDayPrefs.getBoolean(getApplicationContext(), PrefKeys.REMOVE_ADS)) {
                BannerSettings bannerSettings = new BannerSettings(getApplicationContext());
                if (bannerSettings.isEnabled()) {
                    RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adView);
                    AdManager.getInstance().showBanner(null, null, adContainer);
                }
            }
        } catch (Exception e) {
            // Ignored
        }
    }

    public int getColumnCount() {
        // The portrait and landscape column counts come from GridPrefs, so rotating can change the
        // span that updateGridLayout applies.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? GridPrefs.getPortraitColumns() : GridPrefs.getLandscapeColumns();
    }

    public final AlbumPrefs getPrefs() {
        return AlbumPrefs.getInstance(getApplicationContext().getApplicationContext());
    }

    public final void reloadAlbum() {
        // Reloads the current album. Swipe refresh and every filter change go through here.
        loadMedia(currentAlbum);
    }

    /**
     * Sets the album on the adapter and subscribes to its items. subscribeOn(io) moves the loading
     * off the main thread, and observeOn(mainThread) runs the filter and adapter adds there. An
     * error only stops the refresh spinner. Completion records the adapter's item count on the
     * album and shows the placeholder through the static instance when that count is 0.
     */
    public void loadMedia(final Album album) {
        currentAlbum = album;
        mediaAdapter.setAlbum(album);
        MediaLoader.load(mainActivity, album)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Media>() {
                    @Override
                    public boolean test(Media media) {
                        // The filter is fetched from album.filterMode() for each item, so the mode
                        // must be set before the load starts, as the filter menu cases do.
                        return MediaFilters.getFilter(album.filterMode()).accept(media);
                    }
                })
                .subscribe(new Consumer<Media>() {
                    @Override
                    public void accept(Media media) {
                        mediaAdapter.add(media);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        swipeRefresh.setRefreshing(false);
                        Log.wtf("asd", throwable);
                    }
                }, () -> {
                    // Runs only after the last item was added, so the count reflects the adapter's
                    // item count at that moment; for example, an album of only videos loaded with
                    // the GIF filter gets 0 and shows the placeholder.
                    album.setCount(getMediaCount());
                    instance.setPlaceholderVisible(getMediaCount() == 0);
                    swipeRefresh.setRefreshing(false);
                });
    }

    public int getMediaCount() {
        return mediaAdapter.getItemCount();
    }

    public int getSelectedCount() {
        return mediaAdapter.getSelectedCount();
    }

    public void updateGridLayout() {
        final int columns = getColumnCount();
        // The grid is rebuilt only when the wanted span differs from the current one, e.g. 3
        // portrait columns turning into 5 after rotation. The cast relies on the GridLayoutManager
        // set in onCreate.
        if (columns != ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount()) {
            recyclerView.removeItemDecoration(spacingDecoration);
            // A new layout manager and a spacing decoration with 3 dp gaps replace the old ones
            // together, so the spacing matches the new span.
            spacingDecoration = new GridSpacingDecoration(columns, DisplayUtils.dpToPx(3, getApplicationContext()), true);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), columns));
            recyclerView.addItemDecoration(spacingDecoration);
        }
    }

    public SortingMode getSortingMode() {
        // Both sorting getters read the album's settings; onPrepareOptionsMenu uses them to tick
        // the matching sort menu items.
        return currentAlbum.settings.getSortingMode();
    }

    public SortingOrder getSortingOrder() {
        return currentAlbum.settings.getSortingOrder();
    }

    /**
     * Shows "selected/total" with a clear-selection action while selecting, e.g. "3/40". Otherwise
     * it shows the album name with a back action that leaves the grid.
     */
    public final void updateTitle() {
        try {
            if (mediaAdapter != null && mediaAdapter.isSelecting()) {
                // Locale.ENGLISH keeps the counter digits the same whatever the device locale is.
                setToolbarTitleAndClick(String.format(Locale.ENGLISH, "%d/%d", mediaAdapter.getSelectedCount(), mediaAdapter.getItemCount()), GoogleMaterial.Icon.gmd_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mediaAdapter.clearSelected();
                    }
                });
            } else {
                setToolbarTitleAndClick(currentAlbum.getName(), GoogleMaterial.Icon.gmd_arrow_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri priorUri = null;

        if (requestCode == 3) {
            // The previously stored URI is read before a new result can overwrite it.
            String uriString = PreferenceUtil.getValue(this, String.class, "URI", null);
            if (uriString != null) {
                priorUri = Uri.parse(uriString);
            }

            Uri uri = null;
            if (resultCode == Activity.RESULT_OK) {
                uri = intent.getData();
                if (uri != null) {
                    PreferenceUtil.putValue(this, "URI", uri.toString());
                }
            }

            if (resultCode != Activity.RESULT_OK) {
                if (uri != null) {
                    PreferenceUtil.putValue(this, "URI", priorUri.toString());
                }
                return;
            }

            // The mask keeps only the read and write grant bits of the result intent. If the
            // result grants read only, takeFlags is just the read flag, which is the form
            // takePersistableUriPermission expects.
            int takeFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getContentResolver().takePersistableUriPermission(uri, takeFlags);
        }
    }

    /**
     * Builds the grid, adapter and listeners, and points every static view field at this instance.
     * The grid only fills when loadMedia or reloadAlbum runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rv_media);
        instance = this;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // An empty VmPolicy has no VM checks enabled, and it replaces whatever VM policy
                // was in force before, for the whole process.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
        } catch (Exception e) {
            // Ignored
        }
        try {
            progressDialog=new ProgressDialog(this,R.style.MyAlertDialogStyle);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Deleting photos...");
        } catch (Exception e) {
            // Ignored
        }
        // Each new grid starts with resume refresh enabled and no recorded changes.
        notifyOnResume = true;
        dataChanged = false;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.bringToFront();
        // Called after setContentView so the adView container can be found.
        loadBanner();
        columnCount = getColumnCount();
        recyclerView = (RecyclerView) findViewById(R.id.media);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // This divider decoration is added once and is never removed. updateGridLayout manages
        // only the spacing decoration.
        ListDividerDecoration itemDecoration = new ListDividerDecoration(getApplicationContext(), 2);
        recyclerView.addItemDecoration(itemDecoration);
        // The first onResume finds this span already matches the wanted column count. The spacing
        // decoration therefore appears only after a later change.
        final GridLayoutManager glm = new GridLayoutManager(getApplicationContext(), columnCount);
        recyclerView.setLayoutManager(glm);
        recyclerView.setItemAnimator(new MediaItemAnimator(new OvershootInterpolator(1f)));
        this.storageHelper = new StorageHelper(this);
        mediaAdapter = new MediaAdapter(getApplicationContext());
        // Clicks are passed on with the current album, the adapter's full list and the clicked
        // position. They are dropped while no listener is set.
        mediaAdapter.getClicks()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        if (albumListener != null)
                            albumListener.onMediaSelected(currentAlbum, mediaAdapter.getMedia(), integer);
                    }
                });
        // On every selection change, swipe refresh is disabled while selecting, and the title and
        // menu are rebuilt to show the selection state.
        mediaAdapter.getSelectionChanges()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Media>() {
                    @Override
                    public void accept(Media media) {
                        swipeRefresh.setEnabled(!mediaAdapter.isSelecting());
                        updateTitle();
                        invalidateOptionsMenu();
                    }
                });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadAlbum();
            }
        });
        // The adapter is attached last, after its click and selection streams are wired.
        recyclerView.setAdapter(mediaAdapter);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.grid_media, menu);
        // The icons are tinted through ThemeHelper so they follow the current theme.
        menu.findItem(R.id.select_all).setIcon(ThemeHelper.getIcon(getApplicationContext(), GoogleMaterial.Icon.gmd_select_all));
        menu.findItem(R.id.delete).setIcon(ThemeHelper.getIcon(getApplicationContext(), GoogleMaterial.Icon.gmd_delete));
        menu.findItem(R.id.sharePhotos).setIcon(ThemeHelper.getIcon(getApplicationContext(), GoogleMaterial.Icon.gmd_share));
        menu.findItem(R.id.sort_action).setIcon(ThemeHelper.getIcon(getApplicationContext(), GoogleMaterial.Icon.gmd_sort));
        menu.findItem(R.id.filter_menu).setIcon(ThemeHelper.getIcon(getApplicationContext(), GoogleMaterial.Icon.gmd_filter_list));
        return true;
    }


    /**
     * The receiver is registered in onResume, so the unregister call is wrapped in a try. It can
     * throw when onResume never registered the receiver.
     */
    public void onDestroy() {

        try {
            if (completionReceiver != null) {
                unregisterReceiver(completionReceiver);
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * The copy, move and delete cases break out and reach the super call; the other handled items
     * return true straight away.
     */
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_copy: {
                try {
                    // Both folder dialogs allow creating a new folder and showing hidden ones.
                    FolderChooserDialog dialog = FolderChooserDialog.newInstance(this.getSupportFragmentManager());
                    dialog.setTitle(getString(R.string.copy_to));
                    dialog.setShowNewFolder(true);
                    dialog.setShowHidden(true);

                    dialog.setOnFolderSelectedListener(new FolderChooserDialog.OnFolderSelectedListener() {
                        @Override
                        public void onFolderSelected(String folderPath) {
                            boolean b = true;
                            // Each selected item is copied to the chosen folder. Only when every
                            // copy succeeds is the selection cleared and the data marked as changed.
                            for (Media m : mediaAdapter.getSelected()) {
                                // The non-short-circuit &= still calls copyMedia for every item
                                // after a failure. With 5 selected and the 2nd failing, the other
                                // 4 are still copied and b ends false.
                                b &= MediaHelper.copyMedia(getApplicationContext(), m, folderPath);
                            }

                            // On any failure the selection stays and the changed flag is left
                            // untouched; only full success clears it, sets the flag and may show
                            // an ad.
                            if (!b) {
                                Toast.makeText(getApplicationContext(), R.string.copy_error, Toast.LENGTH_SHORT).show();
                            } else {
                                dataChanged = true;
                                mediaAdapter.clearSelected();
                                maybeShowAd();
                                Toast.makeText(getApplicationContext(), "Successfully Copy", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    dialog.showDialog();
                } catch (Exception e) {
                    //Ignoret
                }
                break;
            }
            case R.id.action_move: {
                try {
                    FolderChooserDialog dialog = FolderChooserDialog.newInstance(this.getSupportFragmentManager());
                    dialog.setTitle(getString(R.string.move_to));
                    dialog.setShowNewFolder(true);
                    dialog.setShowHidden(true);
                    dialog.setOnFolderSelectedListener(new FolderChooserDialog.OnFolderSelectedListener() {
                        @Override
                        public void onFolderSelected(String folderPath) {
                            boolean b = true;
                            // Each selected item is moved to the chosen folder and leaves the grid,
                            // as deleted ones do. The result is handled the same way as copy.
                            for (Media m : mediaAdapter.getSelected()) {
                                // Each item moved successfully leaves the grid at once, even when
                                // other items fail. Failed items stay selected.
                                if (MediaHelper.moveMedia(getApplicationContext(), m, folderPath)) mediaAdapter.remove(m);
                                else b = false;
                            }

                            if (!b) {
                                Toast.makeText(getApplicationContext(), R.string.copy_error, Toast.LENGTH_SHORT).show();
                            } else {
                                dataChanged = true;
                                mediaAdapter.clearSelected();
                                maybeShowAd();
                                Toast.makeText(getApplicationContext(), "Successfully move your file", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    dialog.showDialog();

                } catch (Exception e) {
                    // Ignored
                }
                break;

            }
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception e) {
                    // Ignored
                }
                return true;
            case R.id.gifs_media_filter:
                try {
                    // Each filter case sets the mode on the album, ticks the item and reloads, and
                    // loadMedia applies the new mode. Unlike sorting, the filter mode is not
                    // written to AlbumPrefs here.
                    currentAlbum.setFilterMode(FilterMode.GIF);
                    item.setChecked(true);
                    reloadAlbum();
                } catch (Exception e) {

                }

                return true;
            case R.id.image_media_filter:
                try {
                    currentAlbum.setFilterMode(FilterMode.IMAGES);
                    item.setChecked(true);
                    reloadAlbum();
                } catch (Exception e) {
                    // Ignored
                }

                return true;
            case R.id.video_media_filter:
                try {
                    currentAlbum.setFilterMode(FilterMode.VIDEO);
                    item.setChecked(true);
                    reloadAlbum();
                } catch (Exception e) {
                    // Ignored
                }
                return true;
            case R.id.all_media_filter:
                try {
                    currentAlbum.setFilterMode(FilterMode.ALL);
                    item.setChecked(true);

                    reloadAlbum();
                } catch (Exception e) {
                    // Ignored
                }

                return true;
            case R.id.settings:
                try {
                    startActivity(new Intent(this, SettingsActivity.class));
                } catch (Exception e) {
                    // Ignored
                }

                return true;
            case R.id.select_all:
                try {
                    // This toggles the selection. With 10 of 10 selected it clears them; with 9 of
                    // 10 it selects all. With an empty album 0 equals 0, so it clears.
                    if (mediaAdapter.getSelectedCount() == mediaAdapter.getItemCount()) {
                        mediaAdapter.clearSelected();
                    } else {
                        mediaAdapter.selectAll();
                    }
                } catch (Exception e) {
                    // Ignored
                }
                return true;
            case R.id.sharePhotos:
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sent_to_action));
                    ArrayList<Uri> files = new ArrayList<>();
                    for (int i = 0; i < mediaAdapter.getSelected().size(); i++) {
                        Media media= mediaAdapter.getSelected().get(i);
                        files.add(media.getUri());
                    }
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    intent.setType("*/*");
                    startActivity(Intent.createChooser(intent, getResources().getText(R.string.send_to)));
                } catch (Exception e) {
                    // Ignored
                }

                return true;
            case R.id.rename:
                try {
                    final EditText nameEdit = new EditText(getApplicationContext());
                    // The input starts with the file name of the first selected item, and that
                    // same item is the one renamed.
                    nameEdit.setText(MediaPathUtils.getFileName(mediaAdapter.getFirstSelected().getPath()));

                    AlertDialog td = DialogHelper.getTextInputDialog(this, nameEdit, R.string.rename_photo_action);
                    td.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok_action).toUpperCase(),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Empty input only shows a "nothing changed" toast. A failed
                                    // rename shows an error and keeps the selection, and a
                                    // successful one clears it.
                                    if (nameEdit.length() != 0) {
                                        if (!MediaHelper.renameMedia(getApplicationContext(), mediaAdapter.getFirstSelected(), nameEdit.getText().toString())) {
                                            MiscUtils.showToast(getApplicationContext(), getString(R.string.rename_error));
                                        } else {
                                            mediaAdapter.clearSelected();
                                        }
                                    } else {
                                        MiscUtils.showToast(getApplicationContext(), getString(R.string.nothing_changed));
                                    }
                                }
                            });
                    td.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel).toUpperCase(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    td.show();
                } catch (Exception e) {
                    // Ignored
                }

                return true;
            case R.id.numeric_sort_mode:
                try {
                    // Each sort case re-sorts the adapter, saves the mode under the album path and
                    // updates the album object. Updating the album is what lets
                    // onPrepareOptionsMenu tick the right item later.
                    mediaAdapter.changeSortingMode(SortingMode.NUMERIC);
                    AlbumPrefs.getInstance(getApplicationContext()).setSortingMode(currentAlbum.getPath(), SortingMode.NUMERIC.getValue());
                    currentAlbum.setSortingMode(SortingMode.NUMERIC);
                    item.setChecked(true);
                } catch (Exception e) {
                    // Ignored
                }
                return true;
            case R.id.date_taken_sort_mode:
                try {
                    mediaAdapter.changeSortingMode(SortingMode.DATE);
                    AlbumPrefs.getInstance(getApplicationContext()).setSortingMode(currentAlbum.getPath(), SortingMode.DATE.getValue());
                    currentAlbum.setSortingMode(SortingMode.DATE);
                    item.setChecked(true);
                } catch (Exception e) {
                    // Ignored
                }
                return true;
            case R.id.name_sort_mode:
                try {
                    mediaAdapter.changeSortingMode(SortingMode.NAME);
                    AlbumPrefs.getInstance(getApplicationContext()).setSortingMode(currentAlbum.getPath(), SortingMode.NAME.getValue());
                    currentAlbum.setSortingMode(SortingMode.NAME);
                    item.setChecked(true);
                } catch (Exception e) {
                    // Ignored
                }
                return true;

            case R.id.size_sort_mode:
                try {
                    mediaAdapter.changeSortingMode(SortingMode.SIZE);
                    AlbumPrefs.getInstance(getApplicationContext()).setSortingMode(currentAlbum.getPath(), SortingMode.SIZE.getValue());
                    currentAlbum.setSortingMode(SortingMode.SIZE);
                    item.setChecked(true);
                } catch (Exception e) {
                    // Ignored
                }

                return true;
            case R.id.ascending_sort_order:
                try {
                    // The check is flipped first, then its inverse is passed to fromValue.
                    // Checking a cleared item therefore passes false, and clearing a checked one
                    // passes true.
                    item.setChecked(!item.isChecked());
                    SortingOrder sortingOrder = SortingOrder.fromValue(!item.isChecked());
                    mediaAdapter.changeSortingOrder(sortingOrder);
                    AlbumPrefs.getInstance(getApplicationContext()).setSortingOrder(currentAlbum.getPath(), sortingOrder.getValue());
                    currentAlbum.setSortingOrder(sortingOrder);
                } catch (Exception e) {
                    // Ignored
                }
                return true;
            case R.id.set_as_cover:
                try {

                    String path = mediaAdapter.getFirstSelected().getPath();
                    // The cover is set on the album object and saved under the album path, so it
                    // shows now and after a reload; the albums screen reloads when it comes back.
                    currentAlbum.setCover(path);
                    getPrefs().setCover(currentAlbum.getPath(), path);
                    dataChanged = true;
                    mediaAdapter.clearSelected();
                } catch (Exception e) {
                    // Ignored
                }
                return true;
            case R.id.action_palette:
                try {
                    // The first selected item's URI goes as the intent data, with mainActivity as
                    // the context.
                    Intent intent = new Intent(mainActivity, PaletteActivity.class);
                    intent.setData(mediaAdapter.getFirstSelected().getUri());
                    startActivity(intent);
                } catch (Exception e) {
                    // Ignored
                }
                return true;
            case R.id.delete:
                try {
                    // With a password required, the selection goes to deleteWithPassword even when
                    // it is empty, and that method then shows the "Select photo" toast. Otherwise
                    // the confirmation dialog appears only for a non-empty selection.
                    if (PasswordSecurity.isPasswordOnDelete()) {
                        deleteWithPassword(mediaAdapter.getSelected());
                    } else {
                        ArrayList<Media> mediaList = mediaAdapter.getSelected();
                        if (mediaList != null) {
                            if (mediaList.size() > 0) {
                                confirmDelete(mediaList);
                            }
                        }
                    }
                } catch (Exception e) {

                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The general group and the edit group show one at a time, depending on selection mode.
        // The one-selected group depends only on exactly one item being selected.
        final boolean multiMode = mediaAdapter.isSelecting();
        final boolean singleSelection = getSelectedCount() == 1;

        menu.setGroupVisible(R.id.general_album_items, !multiMode);
        menu.setGroupVisible(R.id.edit_mode_items, multiMode);
        menu.setGroupVisible(R.id.one_selected_items, singleSelection);

        try {
            // The title reads "clear" when every item is selected, matching the toggle in the
            // select_all case.
            menu.findItem(R.id.select_all).setTitle(getSelectedCount() == getMediaCount() ? R.string.clear_selected : R.string.select_all);
        } catch (Exception e) {
            // Ignored
        }
        try {
            if (multiMode) {
                menu.findItem(R.id.filter_menu).setVisible(false);
                menu.findItem(R.id.sort_action).setVisible(false);

            } else {
                menu.findItem(R.id.filter_menu).setVisible(true);
                menu.findItem(R.id.sort_action).setVisible(true);
                // The ascending item is ticked only when the album's order is ASCENDING.
                menu.findItem(R.id.ascending_sort_order).setChecked(getSortingOrder() == SortingOrder.ASCENDING);
                switch (getSortingMode()) {
                    case NAME:
                        menu.findItem(R.id.name_sort_mode).setChecked(true);
                        break;
                    case SIZE:
                        menu.findItem(R.id.size_sort_mode).setChecked(true);
                        break;
                    case NUMERIC:
                        menu.findItem(R.id.numeric_sort_mode).setChecked(true);
                        break;
                    case DATE:
                    // DATE and any other mode tick the date-taken item.
                    default:
                        menu.findItem(R.id.date_taken_sort_mode).setChecked(true);
                        break;
                }
            }
        } catch (Exception e) {
            // Ignored
        }


        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Asks the listener to refresh if allowed, then closes the grid if SingleMediaActivity asked
     * for it. The flag is reset first so it acts only once.
     */
    public void onResume() {
        super.onResume();
        if (albumListener != null) {
            if (notifyOnResume) {
                albumListener.refresh();
            }
        }
        try {
            if (SingleMediaActivity.closeGrid) {
                SingleMediaActivity.closeGrid = false;
                dataChanged = true;
                this.finish();
            }
            // The receiver is registered on every resume, even just after finish was called.
            // onDestroy is the only place that unregisters it.
            registerReceiver(completionReceiver, new IntentFilter("DeleteCompleted"));
        } catch (Exception e) {
            // Ignored
        }
        // The title and the column count are recomputed on return, so a rotation or a selection
        // change while away shows up.
        updateTitle();
        updateGridLayout();
    }

    /**
     * After the password check succeeds, each file is deleted directly inside the callback rather
     * than in a background task. The item leaves the adapter and its MediaStore row is removed.
     * Files that are missing or cannot be deleted are skipped quietly; unlike DeleteTask, this
     * path never falls back to DeleteService.
     */
    public final void deleteWithPassword(final ArrayList<Media> list) {
        PasswordSecurity.authenticate(this, new PasswordSecurity.AuthCallback() {
            @Override
            public void onError() {
                Toast.makeText(getApplicationContext(), R.string.wrong_password, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticated() {
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // The file on disk comes from getDisplayPath, the same path the delete
                        // task and the delete service use.
                        final File file = new File(list.get(i).getDisplayPath());
                        if (file.exists()) {
                            if (file.delete()) {
                                mediaAdapter.remove(list.get(i));
                                try {
                                    if (list.get(i).isImage() || list.get(i).isGif()) {
                                        // The MediaStore row is found by its DATA column matching
                                        // the absolute path, so the media index drops the deleted
                                        // file.
                                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
                                        Uri uri;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            // On N and later the URI to notify comes from the
                                            // "<package>.provider" FileProvider authority; earlier
                                            // versions use a file URI.
                                            uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                                        } else {
                                            uri = Uri.fromFile(file);
                                        }
                                        getContentResolver().notifyChange(uri, null);

                                    } else if (list.get(i).isVideo()) {
                                        getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
                                        Uri uri = null;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                                        } else {
                                            uri = Uri.fromFile(file);
                                        }
                                        getContentResolver().notifyChange(uri, null);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                    // These run after the loop even when some deletes failed, so the selection is
                    // cleared either way.
                    dataChanged = true;
                    mediaAdapter.clearSelected();
                    mediaAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getApplicationContext(), "Select photo", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void setMainActivity(MainActivity activity) {
        mainActivity = activity;

    }

    /**
     * Asks for confirmation and starts a DeleteTask for the list. If building or showing the
     * dialog throws, nothing is deleted and no message appears.
     */
    public void confirmDelete(final ArrayList<Media> mediaList) {
        try {
            new AlertDialog.Builder(AllPhotoActivity.this, R.style.MyAlertDialogStyle)
                    .setTitle("Delete")
                    .setMessage("Are you sure you want to delete?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (mediaList.size() > 0) {
                                new DeleteTask(mediaList).execute();

                            } else {
                                Toast.makeText(getApplicationContext(), "Select photo", Toast.LENGTH_LONG).show();
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            //Ignored
        }
    }

    /**
     * Set the album listener
     *
     * @param listener the album listener
     */
    public void setAlbumListener(AlbumListener listener) {
        albumListener = listener;
    }

    /**
     * Hands the list to DeleteService. The write state of the first item's parent folder decides
     * whether that can happen. A stored DELETE_STATE of 0, the default, or 1 skips the storage
     * check; getWriteState is consulted only when another value is stored. Every hand-off writes
     * 1, so later calls skip the check too.
     */
    public final void startDeleteService(ArrayList<Media> list) {
        try {
            ArrayList<String> filePaths = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                filePaths.add(list.get(i).getDisplayPath());
            }

            if (filePaths.size() > 0) {

                // Only the first path's folder is checked, so for a list that spans folders the
                // other folders are not checked.
                File fileToBeDeleted = new File(filePaths.get(0));
                int state = AdTimeDayPrefs.getInt(this, PrefKeys.DELETE_STATE, 0);
                int needsDocumentFile = 0;
                if (state == 1 || state == 0) {
                    needsDocumentFile = 1;
                } else {
                    needsDocumentFile = storageHelper.getWriteState(fileToBeDeleted.getParentFile());
                }

                // 2: write access to the folder still has to be granted
                if (needsDocumentFile == 2) {
                    permissionPending = true;
                    Toast.makeText(this, "Please give a permission for delete operation", Toast.LENGTH_SHORT).show();
                } else if (needsDocumentFile == 1 || needsDocumentFile == 0) {
                    // File deletion
                    pendingMedia = list;

                    AdTimeDayPrefs.putInt(this, PrefKeys.DELETE_STATE, 1);

                    Intent i = new Intent(this, DeleteService.class);
                    i.putExtra("FILE_PATHS", filePaths);
                    // The service receives every path in the list, including items this screen may
                    // already have deleted.
                    i.putExtra("ServiceType", "show");
                    startService(i);
                }
            }
        } catch (Exception e) {
            Log.e("=>>>>", "" + e.getMessage());
        }

    }

    @Override
    public void applyTheme(ThemeHelper themeHelper) {

        // The grid background and the refresh spinner colours follow the theme's background and
        // accent colours.
        recyclerView.setBackgroundColor(themeHelper.getBackgroundColor());
        swipeRefresh.setColorSchemeColors(themeHelper.getAccentColor());
        swipeRefresh.setProgressBackgroundColorSchemeColor(themeHelper.getBackgroundColor());

    }

    /**
     * There is one static instance of this listener, set by setAlbumListener, and it serves every
     * grid instance.
     */
    public interface AlbumListener {
        /**
         * Called from onResume while notifyOnResume is set
         */
        void refresh();

        /**
         * Called when an item inside the grid is clicked
         *
         * @param album             the current grid album
         * @param mediaAdapterItems the items inside the grid
         * @param position          the position of the clicked item
         */
        void onMediaSelected(Album album, ArrayList<Media> mediaAdapterItems, int position);
    }

    /**
     * Deletes the list on a background thread in order. onPreExecute clears the pending flag and
     * shows this task's own dialog. The first failed delete hands the whole list to
     * startDeleteService on the UI thread and ends the loop. onPostExecute dismisses the dialog,
     * may show an ad and clears the selection.
     */
    public class DeleteTask extends AsyncTask<Void, Void, Void> {
        /**
         * This field hides the static dialog of the outer class. The two dialogs are separate, and
         * completionReceiver drives only the outer one.
         */
        public ProgressDialog progressDialog;
        public ArrayList<Media> mediaList = new ArrayList<>();

        public DeleteTask(ArrayList<Media> list) {
            // This is the adapter's selected list, and it is not copied. If it is handed to the
            // service, pendingMedia refers to the same object.
            this.mediaList = list;
        }

        @Override
        public Void doInBackground(Void... voids) {
            for (int i = 0; i < mediaList.size(); i++) {
                System.out.println("=>>>>" + mediaList.get(i).getDisplayPath());
                // Items without a display path are skipped, and so are files that no longer exist.
                if (mediaList.get(i).getDisplayPath() != null) {
                    final File file = new File(mediaList.get(i).getDisplayPath());
                    if (file.exists()) {
                        // The index is captured for the runnable, which runs later on the UI
                        // thread. The bounds check there guards against a list that
                        // completionReceiver may have drained in the meantime.
                        final int position = i;
                        if (file.delete()) {
                            // Adapter changes are posted to the UI thread because doInBackground
                            // runs on a worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mediaAdapter != null) {
                                        if (position < mediaList.size()) {
                                            mediaAdapter.remove(mediaList.get(position));
                                        }
                                    }

                                }
                            });
                            // MediaStore cleanup runs on the worker thread, and any failure in it
                            // is swallowed, so the file stays deleted either way.
                            try {
                                if (mediaList.get(i).isImage() || mediaList.get(i).isGif()) {
                                    getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
                                    Uri uri;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                                    } else {
                                        uri = Uri.fromFile(file);
                                    }
                                    getContentResolver().notifyChange(uri, null);

                                } else if (mediaList.get(i).isVideo()) {
                                    getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
                                    Uri uri = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                                    } else {
                                        uri = Uri.fromFile(file);
                                    }
                                    getContentResolver().notifyChange(uri, null);
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            // When a direct delete fails, the whole list goes to the delete
                            // service on the UI thread, unless a permission request is already
                            // pending. The service takes the rest, so the loop ends here.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!permissionPending) {
                                        startDeleteService(mediaList);
                                    }

                                }
                            });
                            return null;
                        }
                    }
                    // The pending flag is checked after each item, so a permission request raised
                    // on the UI thread ends the loop early.
                    if (permissionPending) {
                        return null;
                    }
                }
            }
            return null;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Cleared before the loop so that a request left pending from an earlier delete does
            // not block this run or its hand-off to the service.
            permissionPending = false;
            progressDialog=new ProgressDialog(AllPhotoActivity.this,R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The ad check runs before the dialog is dismissed.
            maybeShowAd();
            try {
                if (progressDialog != null) {
                    // The dialog is dismissed only while the activity is not finishing.
                    if (!isFinishing() && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                //Ignored
            }

            // This also runs when the service took over the list. The selection is cleared before
            // the service finishes, and completionReceiver removes the pending items later.
            dataChanged = true;
            mediaAdapter.clearSelected();
            mediaAdapter.notifyDataSetChanged();
        }
    }
}
