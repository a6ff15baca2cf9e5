/*
 * Screen that scans for similar photos on a background SimilarPhotoScanTask, shows a running count
 * of progress callbacks, and swaps in SimilarPhotoResultFragment when showResultFragment is
 * called. When opened from the scan-finished notification (the IsFromNotification extra), it skips
 * scanning and shows the results at once. The scan button toggles between stopping the current
 * task and starting a new one, and scanStopped records which. One second after creation a native
 * ad is loaded into rlt_adlayout, unless ads were removed in the preferences. scanFinished decides
 * whether leaving the screen shows a toast promising a notification.
 */
package norvilin.galleryalbum.gallery.similardemo;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;

import norvilin.galleryalbum.gallery.R;

import org.gs.customlist.module.nativetemplates.TemplateView;

import unnamed.AdLoadListener;
import unnamed.AdPrefKeys;
import unnamed.AdRequest;
import unnamed.AdTimeDayPrefs;
import unnamed.NativeAdContent;
import unnamed.NativeAdLoader;
import unnamed.PrefKeys;
import unnamed.ScanProgressListener;
import unnamed.SimilarPhotoResultFragment;
import unnamed.SimilarPhotoScanTask;
import unnamed.TemplateStyle;

public class SimilartPhotoViewerActivity extends AppCompatActivity implements ScanProgressListener, View.OnClickListener {
    public CustomTextview photoCountView;
    public CustomButton scanButton;
    /**
     * False while a scan runs and true after the button has stopped it, so the next click starts a
     * new scan.
     */
    public boolean scanStopped = false;
    public Toolbar toolbar;
    public SimilarPhotoScanTask scanTask;
    /**
     * Counts updateProgress calls, and only a stop click resets it to 0.
     */
    public int scannedCount = 0;
    /**
     * Set when the result fragment is shown; back and up navigation warn the user only while it is
     * false.
     */
    public boolean scanFinished = false;
    public LottieAnimationView animationView;
    public LinearLayout rootView;
    public boolean fromNotification = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.similarphoto_activity_layout);
        initViews();


        // The Handler is created on the main thread, so this runs there 1000 ms later and may
        // touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdTimeDayPrefs.getBoolean(getApplicationContext(), PrefKeys.REMOVE_ADS)) {
                    String adId = null;
                    if (AdTimeDayPrefs.getString(getApplicationContext(), AdPrefKeys.NATIVE_AD_UNIT) != null) {
                        adId = AdTimeDayPrefs.getString(getApplicationContext(), AdPrefKeys.NATIVE_AD_UNIT);
                    }
                    // A missing or empty ad unit id skips the ad entirely.
                    if (adId != null && adId.length() > 0) {
                        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rlt_adlayout);
                        loadNativeAd(adId, relativeLayout);
                    }
                }
            }
        }, 1000);
        try {
            // If the extra cannot be read, fromNotification stays false and a normal scan starts.
            fromNotification = getIntent().getBooleanExtra("IsFromNotification", false);


        } catch (Exception e) {

        }
        if (!fromNotification) {
            // The activity is passed to the task in all three arguments. As the
            // ScanProgressListener, it receives updateProgress and showResultFragment.
            scanTask = new SimilarPhotoScanTask(SimilartPhotoViewerActivity.this, SimilartPhotoViewerActivity.this, this);
            scanTask.prepare();
            // From API 11 the task runs on the thread pool instead of the default serial executor,
            // so it is not queued behind other AsyncTasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                scanTask.execute();
            }

        } else {
            rootView.setVisibility(View.GONE);
            // Same steps as showResultFragment: a fragment is committed only while the activity is
            // not finishing.
            if (!isFinishing()) {
                scanFinished = true;
                SimilarPhotoResultFragment sfragment = new SimilarPhotoResultFragment();
                FragmentTransaction sfm = getSupportFragmentManager().beginTransaction();
                sfm.replace(R.id.container, sfragment);
                sfm.commit();

            }
        }
    }

    /**
     * Must run right after setContentView, since every lookup reads that layout. onCreate needs
     * rootView set here before it can hide it.
     */
    public final void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        photoCountView = (CustomTextview) findViewById(R.id.txt_noofphotos);
        scanButton = (CustomButton) findViewById(R.id.btn_scan);
        scanButton.setOnClickListener(this);
        animationView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);

        animationView.setOnClickListener(this);
        RelativeLayout lin = (RelativeLayout) findViewById(R.id.rlt);
        rootView = (LinearLayout) findViewById(R.id.rootview);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.container);
    }

    /**
     * Loads only when the NATIVE_AD_CHECK preference is set, and swallows any exception so the
     * screen still works without an ad. The loader that actually loads is built after both
     * listeners are set.
     */
    public void loadNativeAd(String AD_UNIT_ID, final RelativeLayout lin) {
        try {
            if (AdTimeDayPrefs.getString(getApplicationContext(), AdPrefKeys.NATIVE_AD_CHECK) != null) {

                NativeAdLoader.Builder builder = new NativeAdLoader.Builder(getApplicationContext(), AD_UNIT_ID);
                builder.setNativeAdListener(new NativeAdContent.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAdContent unifiedNativeAd) {
                        // Show the ad.

                        LayoutInflater adInflater = LayoutInflater.from(getApplicationContext());
                        // Inflated with attachToRoot false so that lin supplies the layout params.
                        // The view is added by hand below, and each loaded ad adds one more view
                        // to lin.
                        View adView = adInflater.inflate(R.layout.loard_tempate_view_main, lin, false);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        TemplateView template = (TemplateView) adView.findViewById(R.id.my_template);
                        template.setStyles(styles);

                        template.setNativeAd(unifiedNativeAd);
                        lin.addView(adView);
                        lin.setVisibility(View.VISIBLE);
                    }

                });

                builder.build();
                // A failed load changes nothing, because lin is only made visible in the loaded
                // callback.
                builder.setAdListener(new AdLoadListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }

                });
                NativeAdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());


            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onBackPressed() {
        // This method does not stop scanTask; the toast only tells the user that a notification
        // will follow.
        if (!scanFinished) {
            Toast.makeText(this, "We will notify by notification when completed task.", Toast.LENGTH_SHORT).show();
        }
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!scanFinished) {
                    Toast.makeText(this, "We will notify by notification when completed task.", Toast.LENGTH_SHORT).show();
                }
                // The activity finishes before the super call, which also receives the home item.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showResultFragment() {
        rootView.setVisibility(View.GONE);
        // Skipping the commit while finishing also leaves scanFinished false.
        if (!isFinishing()) {
            scanFinished = true;
            SimilarPhotoResultFragment sfragment = new SimilarPhotoResultFragment();
            FragmentTransaction sfm = getSupportFragmentManager().beginTransaction();
            sfm.replace(R.id.container, sfragment);
            sfm.commit();
        }
    }

    @Override
    public void updateProgress(String... path) {
        // Adds one per call, however many paths are passed, so three calls show 3.
        scannedCount++;
        photoCountView.setText(scannedCount + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan:


                // When the screen is opened from the notification no task exists, so the button
                // does nothing.
                if (scanTask != null) {

                    if (!scanStopped) {
                        // The count is reset before the task is asked to stop, so the display
                        // starts again from 0 on the next run.
                        scannedCount = 0;
                        photoCountView.setText(scannedCount + "");
                        scanTask.stopScan();
                        scanButton.setText("Rescan Photos");
                        scanStopped = true;

                    } else {
                        scanButton.setText("Stop scan");
                        scanStopped = false;
                        // A fresh task is needed because an AsyncTask instance can be executed
                        // only once.
                        scanTask = new SimilarPhotoScanTask(SimilartPhotoViewerActivity.this, SimilartPhotoViewerActivity.this, this);
                        scanTask.prepare();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            scanTask.execute();
                        }
                    }

                }
        }
    }
}
