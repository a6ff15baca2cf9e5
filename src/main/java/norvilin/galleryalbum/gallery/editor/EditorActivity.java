/*
 * An image editor screen that shows one picture through a GPUImage filter chain and lets the user
 * pick a preset filter, crop the image, and adjust brightness, contrast, blur, saturation and hue
 * before saving. A tap in the control strip opens one tool panel and records it in openedTool.
 * Slider moves write editValues and redraw a preview chain, while saveLayout or closeLayout
 * confirm or discard the edit into savedValues and savedFilter. closeTool then hides the panel and
 * redraws from the confirmed state, and every full chain is ordered preset, brightness, contrast,
 * blur, saturation, hue. Cropping runs in CropActivity and comes back through
 * AppConstants.croppedBitmap, and the Done menu item runs SaveImageTask to write the rendered
 * bitmap as a JPEG.
 */
package norvilin.galleryalbum.gallery.editor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.activities.AllPhotoActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import unnamed.AppConstants;
import unnamed.ControlAdapter;
import unnamed.FilterAdapter;
import unnamed.FilterTools;
import unnamed.RecyclerItemClickListener;
import unnamed.SaveUtils;

/**
 * Acts as its own listener for the preset list and for all five sliders; onProgressChanged tells
 * the sliders apart by view id.
 */
public class EditorActivity extends AppCompatActivity implements FilterAdapter.OnFilterSelectedListener, SeekBar.OnSeekBarChangeListener {
    public FilterAdapter filterAdapter;
    public GPUImageView gpuImageView;
    public SeekBar hueSeekBar;
    public File imageFile;
    public LinearLayout blurLayout;
    public LinearLayout brightnessLayout;
    public LinearLayout contrastLayout;
    public LinearLayout filterLayout;
    public LinearLayout hueLayout;
    public LinearLayout saturationLayout;
    /**
     * Progress of the open tool's bar: read when the tool opens, then from each onProgressChanged
     * call.
     */
    public int lastProgress;
    /**
     * Slider progress to restore when the open tool closes: set to the bar's progress when the
     * tool opens and to lastProgress by saveLayout, then fed back to the bar by closeTool.
     */
    public int savedProgress;
    public RecyclerView controlRecyclerView;
    public RecyclerView filterRecyclerView;
    public SeekBar saturationSeekBar;
    public Animation slideDownAnimation;
    public Animation slideUpAnimation;
    /**
     * Scratch bounds for the progress-to-value mapping, overwritten on each slider change and each
     * closeTool call; they carry nothing between calls.
     */
    public float minValue;
    public TextView blurText;
    public TextView brightnessText;
    public TextView contrastText;
    public TextView hueText;
    public TextView saturationText;
    public SharedPreferences preferences;
    public SeekBar blurSeekBar;
    public SeekBar brightnessSeekBar;
    public SeekBar contrastSeekBar;
    /**
     * Upper bound paired with minValue; progress 100 maps to exactly this value.
     */
    public float maxValue;
    public Activity activity = this;
    // 0 when no tool layout is open, otherwise the open tool (1 filter .. 6 hue)
    public int openedTool = 0;
    // Values being edited: brightness, contrast, blur, saturation, hue
    public float[] editValues = new float[5];
    // Values last confirmed with saveLayout
    public float[] savedValues = new float[5];
    /**
     * Preset index picked in the list but not yet confirmed; onFilterSelected writes it and
     * saveLayout copies it to savedFilter.
     */
    public int selectedFilter = 0;
    /**
     * Confirmed preset index; every full chain starts with the filter built from it, and closeTool
     * resets the list selection to it.
     */
    public int savedFilter = 0;

    /**
     * Maps control-strip positions to tools: 0 preset list, 1 crop, 2 brightness, 3 contrast, 4
     * blur, 5 saturation, 6 hue. Positions past 6 do nothing.
     */
    public class ControlClickListener implements RecyclerItemClickListener.OnItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            switch (position) {
                case 0:
                    // The preset list has no slider, so no progress values are captured here.
                    EditorActivity.this.openedTool = 1;
                    EditorActivity.this.filterLayout.startAnimation(EditorActivity.this.slideUpAnimation);
                    EditorActivity.this.setLayoutVisibility(AppConstants.LAYOUT_VISIBLE, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN);
                    return;
                case 1:
                    // Crop opens a separate screen instead of a panel, so openedTool is left as it
                    // was; the path goes as an extra and request code 258 is matched in
                    // onActivityResult.
                    Intent intent = new Intent(EditorActivity.this.activity, CropActivity.class);
                    intent.putExtra(AppConstants.EXTRA_IMAGE_PATH, EditorActivity.this.imageFile.getAbsolutePath());
                    EditorActivity.this.startActivityForResult(intent, 258);
                    return;
                case 2:
                    EditorActivity.this.openedTool = 2;
                    // Both fields take the bar's current progress: savedProgress is what a cancel
                    // restores, and lastProgress is what saveLayout confirms if the bar is never
                    // moved. E.g. a bar at 70 dragged to 20 and then cancelled goes back to 70.
                    EditorActivity.this.savedProgress = EditorActivity.this.lastProgress = EditorActivity.this.brightnessSeekBar.getProgress();
                    EditorActivity.this.brightnessLayout.startAnimation(EditorActivity.this.slideUpAnimation);
                    // setLayoutVisibility hides the other five panels, so only one panel is
                    // visible at a time.
                    EditorActivity.this.setLayoutVisibility(AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_VISIBLE, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN);
                    return;
                case 3:
                    EditorActivity.this.openedTool = 3;
                    EditorActivity.this.savedProgress = EditorActivity.this.lastProgress = EditorActivity.this.contrastSeekBar.getProgress();
                    EditorActivity.this.contrastLayout.startAnimation(EditorActivity.this.slideUpAnimation);
                    EditorActivity.this.setLayoutVisibility(AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_VISIBLE, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN);
                    return;
                case 4:
                    EditorActivity.this.openedTool = 4;
                    EditorActivity.this.savedProgress = EditorActivity.this.lastProgress = EditorActivity.this.blurSeekBar.getProgress();
                    EditorActivity.this.blurLayout.startAnimation(EditorActivity.this.slideUpAnimation);
                    EditorActivity.this.setLayoutVisibility(AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_VISIBLE, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN);
                    return;
                case 5:
                    EditorActivity.this.openedTool = 5;
                    EditorActivity.this.savedProgress = EditorActivity.this.lastProgress = EditorActivity.this.saturationSeekBar.getProgress();
                    EditorActivity.this.saturationLayout.startAnimation(EditorActivity.this.slideUpAnimation);
                    EditorActivity.this.setLayoutVisibility(AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_VISIBLE, AppConstants.LAYOUT_HIDDEN);
                    return;
                case 6:
                    EditorActivity.this.openedTool = 6;
                    EditorActivity.this.savedProgress = EditorActivity.this.lastProgress = EditorActivity.this.hueSeekBar.getProgress();
                    EditorActivity.this.hueLayout.startAnimation(EditorActivity.this.slideUpAnimation);
                    EditorActivity.this.setLayoutVisibility(AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_HIDDEN, AppConstants.LAYOUT_VISIBLE);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Writes the rendered image as a new JPEG, then reports success and closes the editor. When
     * the write fails, the editor says so and stays open with the edit.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        /**
         * Rendered image taken on the UI thread in onPreExecute; it stays null if reading it
         * threw, and onPostExecute clears it.
         */
        public Bitmap bitmap;
        public ProgressDialog progressDialog;
        public File outputFile;
        /**
         * Set only after the file is written and scanned; onPostExecute picks the success or
         * failure path from it.
         */
        public boolean saved;

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // The name comes from SaveUtils.getTimeStamp(); if a file with that name already
                // exists, FileOutputStream truncates and overwrites it.
                this.outputFile = new File(SaveUtils.getSaveDirectory(), "IMG_" + SaveUtils.getTimeStamp() + ".jpg");
                try (OutputStream fileOutputStream = new FileOutputStream(this.outputFile)) {
                    // Quality 100 is the highest JPEG quality. The try-with-resources block closes
                    // the stream before the scan below reads the file.
                    this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                }
                // Reached only after a full write; any exception before it, including a null
                // bitmap left by onPreExecute, skips the scan and leaves saved false.
                SaveUtils.scanFile(EditorActivity.this.activity, this.outputFile);
                this.saved = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog and the bitmap are set up here because onPreExecute runs on the UI
                // thread before doInBackground starts.
                this.progressDialog = new ProgressDialog(EditorActivity.this);
                this.progressDialog.setMessage("Please wait..");
                this.progressDialog.show();
                // Renders whatever chain the view currently holds, so the file matches the preview
                // on screen. If this throws, bitmap stays null and the save fails in
                // doInBackground.
                this.bitmap = EditorActivity.this.gpuImageView.getGPUImage().getBitmapWithFilterApplied();
            } catch (Exception e) {
            }
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            try {
                this.bitmap = null;
                // Dismisses only while the dialog is showing and skips it when the activity is
                // already finishing.
                if (!(this.progressDialog == null || EditorActivity.this.isFinishing() || !this.progressDialog.isShowing())) {
                    this.progressDialog.dismiss();
                }
                if (!this.saved) {
                    Toast.makeText(EditorActivity.this.activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Success path: the static flag, the toast and RESULT_OK are all set before
                // finish(), so the calling screen receives RESULT_OK.
                AllPhotoActivity.dataChanged = true;
                Toast.makeText(EditorActivity.this.activity, "Image saved successfully in Gallery Album", Toast.LENGTH_SHORT).show();
                EditorActivity.this.setResult(RESULT_OK);
                EditorActivity.this.finish();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Must run after initViews, which creates controlRecyclerView; taps reach ControlClickListener
     * by adapter position.
     */
    public final void initControlClick() {
        controlRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this.activity, new ControlClickListener()));
    }

    /**
     * Looks up every view the editor uses, builds both horizontal lists and loads the panel
     * animations, and registers this activity on all five sliders. It must run before
     * initControlClick and before any slider or tool callback.
     */
    public final void initViews() {
        this.gpuImageView = findViewById(R.id.gpuImageView);
        this.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        this.controlRecyclerView = (RecyclerView) findViewById(R.id.rvControl);
        controlRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        controlRecyclerView.setAdapter(new ControlAdapter(this.activity, FilterTools.getControls()));
        this.filterLayout = findViewById(R.id.filterLayout);
        this.brightnessLayout = findViewById(R.id.brightnessLayout);
        this.contrastLayout = findViewById(R.id.contrastLayout);
        this.blurLayout = findViewById(R.id.blurLayout);
        this.saturationLayout = findViewById(R.id.saturationLayout);
        this.hueLayout = findViewById(R.id.hueLayout);
        this.slideUpAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_downeditor);
        this.filterRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewFilter);
        this.filterRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        // Kept in a field because closeTool resets its selection when the preset tool closes.
        this.filterAdapter = new FilterAdapter(this.activity, FilterTools.getFilters());
        this.filterRecyclerView.setAdapter(this.filterAdapter);
        this.brightnessText = (TextView) findViewById(R.id.txtBrightness);
        this.contrastText = (TextView) findViewById(R.id.txtContrast);
        this.blurText = (TextView) findViewById(R.id.txtVignette);
        this.saturationText = (TextView) findViewById(R.id.txtSaturation);
        this.hueText = (TextView) findViewById(R.id.txtSharp);
        this.brightnessSeekBar = findViewById(R.id.brightnessSeekbar);
        this.contrastSeekBar = findViewById(R.id.contrastSeekbar);
        this.blurSeekBar = findViewById(R.id.blurSeekbar);
        this.saturationSeekBar = findViewById(R.id.saturationSeekbar);
        this.hueSeekBar = findViewById(R.id.hueSeekbar);
        this.brightnessSeekBar.setOnSeekBarChangeListener(this);
        this.contrastSeekBar.setOnSeekBarChangeListener(this);
        this.blurSeekBar.setOnSeekBarChangeListener(this);
        this.saturationSeekBar.setOnSeekBarChangeListener(this);
        this.hueSeekBar.setOnSeekBarChangeListener(this);
        this.preferences = getSharedPreferences(AppConstants.PREF_NAME, MODE_PRIVATE);
    }

    /**
     * Makes the layout's toolbar the action bar with a back arrow; the arrow arrives as
     * android.R.id.home in onOptionsItemSelected.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_btn_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) toolbar.findViewById(R.id.txtToolbarTitle)).setText("Editor");
    }

    // Hides the open tool layout, restores the saved progress and reapplies the saved filters
    public final void closeTool(int tool) {
        // With tool 0, or any value outside 1 to 6, no panel changes and only the confirmed chain
        // below is reapplied.
        switch (tool) {
            case 1:
                // Puts the preset and the list selection back on the confirmed one, so a cancelled
                // preview stays out of later chains.
                this.selectedFilter = this.savedFilter;
                this.filterAdapter.setSelectedFilter(this.savedFilter);
                this.filterLayout.startAnimation(this.slideDownAnimation);
                this.filterLayout.setVisibility(AppConstants.LAYOUT_HIDDEN);
                break;
            case 2:
                // Progress maps linearly onto the range: value = (max - min) * progress / 100 +
                // min. For brightness, progress 50 gives 1.0 * 50 / 100 - 0.5 = 0.0, the value
                // onCreate starts from.
                this.minValue = -0.5f;
                this.maxValue = 0.5f;
                this.savedValues[0] = (((this.maxValue - this.minValue) * this.savedProgress) / 100.0f) + this.minValue;
                this.brightnessText.setText(String.valueOf(this.savedProgress));
                this.brightnessLayout.startAnimation(this.slideDownAnimation);
                this.brightnessLayout.setVisibility(AppConstants.LAYOUT_HIDDEN);
                // setProgress runs before the chain is rebuilt: when the bar moves,
                // onProgressChanged fires and sets a preview chain and lastProgress, and the chain
                // built below then replaces that preview.
                this.brightnessSeekBar.setProgress(this.savedProgress);
                break;
            case 3:
                this.minValue = 0.4f;
                this.maxValue = 2.0f;
                // Contrast maps progress 0 to 100 onto 0.4 to 2.0, so progress 100 gives 2.0 and
                // the starting value 1.0 sits between progress 37 and 38.
                this.savedValues[1] = (((this.maxValue - this.minValue) * this.savedProgress) / 100.0f) + this.minValue;
                this.contrastText.setText(String.valueOf(this.savedProgress));
                this.contrastLayout.startAnimation(this.slideDownAnimation);
                this.contrastLayout.setVisibility(AppConstants.LAYOUT_HIDDEN);
                this.contrastSeekBar.setProgress(this.savedProgress);
                break;
            case 4:
                this.minValue = 0.0f;
                this.maxValue = 1.0f;
                // Blur maps progress 0 to 100 onto 0.0 to 1.0, e.g. progress 30 gives 0.3.
                this.savedValues[2] = (((this.maxValue - this.minValue) * this.savedProgress) / 100.0f) + this.minValue;
                this.blurText.setText(String.valueOf(this.savedProgress));
                this.blurLayout.startAnimation(this.slideDownAnimation);
                this.blurLayout.setVisibility(AppConstants.LAYOUT_HIDDEN);
                this.blurSeekBar.setProgress(this.savedProgress);
                break;
            case 5:
                this.minValue = 0.0f;
                this.maxValue = 2.0f;
                // Saturation maps progress 0 to 100 onto 0.0 to 2.0; progress 50 gives 1.0, the
                // starting value.
                this.savedValues[3] = (((this.maxValue - this.minValue) * this.savedProgress) / 100.0f) + this.minValue;
                this.saturationText.setText(String.valueOf(this.savedProgress));
                this.saturationLayout.startAnimation(this.slideDownAnimation);
                this.saturationLayout.setVisibility(AppConstants.LAYOUT_HIDDEN);
                this.saturationSeekBar.setProgress(this.savedProgress);
                break;
            case 6:
                this.minValue = 0.0f;
                this.maxValue = 360.0f;
                // Hue maps progress 0 to 100 onto 0 to 360, e.g. progress 25 gives 90.0.
                this.savedValues[4] = (((this.maxValue - this.minValue) * this.savedProgress) / 100.0f) + this.minValue;
                this.hueText.setText(String.valueOf(this.savedProgress));
                this.hueLayout.startAnimation(this.slideDownAnimation);
                this.hueLayout.setVisibility(AppConstants.LAYOUT_HIDDEN);
                this.hueSeekBar.setProgress(this.savedProgress);
                break;
        }
        // Rebuilt from savedValues and savedFilter only. GPUImageFilterGroup runs its filters in
        // list order, so the preset is applied first and hue last.
        List<GPUImageFilter> linkedList = new LinkedList<>();
        linkedList.add(FilterTools.createFilter(this.activity, this.savedFilter));
        linkedList.add(new GPUImageBrightnessFilter(this.savedValues[0]));
        linkedList.add(new GPUImageContrastFilter(this.savedValues[1]));
        linkedList.add(new GPUImageGaussianBlurFilter(this.savedValues[2]));
        linkedList.add(new GPUImageSaturationFilter(this.savedValues[3]));
        linkedList.add(new GPUImageHueFilter(this.savedValues[4]));
        this.gpuImageView.setFilter(new GPUImageFilterGroup(linkedList));
        // Cleared last, so the next back press leaves the screen instead of closing a tool.
        this.openedTool = 0;
    }

    // Visibilities for filter, brightness, contrast, blur, saturation and hue layouts
    public final void setLayoutVisibility(int filter, int brightness, int contrast, int blur, int saturation, int hue) {
        this.filterLayout.setVisibility(filter);
        this.brightnessLayout.setVisibility(brightness);
        this.contrastLayout.setVisibility(contrast);
        this.blurLayout.setVisibility(blur);
        this.saturationLayout.setVisibility(saturation);
        this.hueLayout.setVisibility(hue);
    }

    /**
     * Shows the chosen preset on its own in place of the whole chain, so the adjustments drop out
     * of the view until closeTool reapplies the confirmed chain. The choice becomes confirmed only
     * through saveLayout.
     */
    @Override
    public void onFilterSelected(int filter) {
        this.gpuImageView.setFilter(FilterTools.createFilter(this.activity, filter));
        this.selectedFilter = filter;
    }

    /**
     * Cancel handler taking a View, as from a layout click. It copies savedValues over editValues
     * first, so the onProgressChanged call set off inside closeTool builds its preview from
     * confirmed values.
     */
    public void closeLayout(View view) {
        for (int i = 0; i < this.editValues.length; i++) {
            this.editValues[i] = this.savedValues[i];
        }
        closeTool(this.openedTool);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            // The image is replaced only on RESULT_OK from the crop screen with a bitmap in
            // AppConstants.croppedBitmap. The confirmed chain is then applied again, so earlier
            // confirmed adjustments carry over to the cropped image.
            if (requestCode == 258 && AppConstants.croppedBitmap != null) {
                this.gpuImageView.getGPUImage().deleteImage();
                this.gpuImageView.setImage(AppConstants.croppedBitmap);
                List<GPUImageFilter> linkedList = new LinkedList<>();
                linkedList.add(FilterTools.createFilter(this.activity, this.savedFilter));
                linkedList.add(new GPUImageBrightnessFilter(this.savedValues[0]));
                linkedList.add(new GPUImageContrastFilter(this.savedValues[1]));
                linkedList.add(new GPUImageGaussianBlurFilter(this.savedValues[2]));
                linkedList.add(new GPUImageSaturationFilter(this.savedValues[3]));
                linkedList.add(new GPUImageHueFilter(this.savedValues[4]));
                this.gpuImageView.setFilter(new GPUImageFilterGroup(linkedList));
            }
            // super is called only for RESULT_OK; other result codes return without it.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // With a tool open, back acts as a cancel for that tool: closeTool restores its saved
        // progress and the confirmed chain, but editValues is not copied from savedValues as
        // closeLayout does.
        if (this.openedTool != 0) {
            closeTool(this.openedTool);
            return;
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_editor);
        try {
            Window window = this.activity.getWindow();
            // The system bar backgrounds must be drawn and translucent status cleared for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this.activity, R.color.black));
            }
            // The image path is a required extra; without it this line throws, and the catch at
            // the end skips the rest of setup.
            this.imageFile = new File(getIntent().getExtras().getString(AppConstants.EXTRA_IMAGE_PATH));
            // Order matters: the views must exist before initControlClick attaches its listener
            // and before the image load below reaches gpuImageView.
            setupToolbar();
            initViews();
            initControlClick();
            // Starting values, the same in both arrays: brightness 0, contrast 1, blur 0,
            // saturation 1, hue 0. For brightness, contrast, saturation and hue these leave the
            // image unchanged.
            this.editValues[0] = 0.0f;
            this.savedValues[0] = 0.0f;
            this.editValues[1] = 1.0f;
            this.savedValues[1] = 1.0f;
            this.editValues[2] = 0.0f;
            this.savedValues[2] = 0.0f;
            this.editValues[3] = 1.0f;
            this.savedValues[3] = 1.0f;
            this.editValues[4] = 0.0f;
            this.savedValues[4] = 0.0f;
            // Glide decodes the file for a 900 by 900 target, so large photos are scaled down
            // before they reach GPUImage; the bitmap arrives later on the main thread.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this.activity).asBitmap();
            requestBuilder.load(this.imageFile);
            requestBuilder.into(new SimpleTarget<Bitmap>(900, 900) {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    EditorActivity.this.gpuImageView.setImage(bitmap);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the Done item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar's back arrow goes through onBackPressed so that an open tool closes first.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.menu_done) {
            // Each tap starts a new SaveImageTask, which saves whatever chain the view shows at
            // that moment.
            new SaveImageTask().execute();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.blurSeekbar:
                this.minValue = 0.0f;
                this.maxValue = 1.0f;
                this.editValues[2] = (((this.maxValue - this.minValue) * progress) / 100.0f) + this.minValue;
                this.blurText.setText(String.valueOf(progress));
                break;
            case R.id.brightnessSeekbar:
                this.minValue = -0.5f;
                this.maxValue = 0.5f;
                this.editValues[0] = (((this.maxValue - this.minValue) * progress) / 100.0f) + this.minValue;
                this.brightnessText.setText(String.valueOf(progress));
                break;
            case R.id.contrastSeekbar:
                this.minValue = 0.4f;
                this.maxValue = 2.0f;
                this.editValues[1] = (((this.maxValue - this.minValue) * progress) / 100.0f) + this.minValue;
                this.contrastText.setText(String.valueOf(progress));
                break;
            case R.id.hueSeekbar:
                this.minValue = 0.0f;
                this.maxValue = 360.0f;
                this.editValues[4] = (((this.maxValue - this.minValue) * progress) / 100.0f) + this.minValue;
                this.hueText.setText(String.valueOf(progress));
                break;
            case R.id.saturationSeekbar:
                this.minValue = 0.0f;
                this.maxValue = 2.0f;
                this.editValues[3] = (((this.maxValue - this.minValue) * progress) / 100.0f) + this.minValue;
                this.saturationText.setText(String.valueOf(progress));
                break;
            // An unknown bar id updates no value but still rebuilds the chain and records its
            // progress.
            default:
                break;
        }
        List<GPUImageFilter> linkedList = new LinkedList<>();
        // The preset slot uses savedFilter rather than selectedFilter, so the slider preview
        // starts from the confirmed preset.
        linkedList.add(FilterTools.createFilter(this.activity, this.savedFilter));
        linkedList.add(new GPUImageBrightnessFilter(this.editValues[0]));
        linkedList.add(new GPUImageContrastFilter(this.editValues[1]));
        linkedList.add(new GPUImageGaussianBlurFilter(this.editValues[2]));
        linkedList.add(new GPUImageSaturationFilter(this.editValues[3]));
        linkedList.add(new GPUImageHueFilter(this.editValues[4]));
        this.gpuImageView.setFilter(new GPUImageFilterGroup(linkedList));
        // One field shared by all five bars; saveLayout confirms the progress of whichever bar
        // moved last.
        this.lastProgress = progress;
    }

    /**
     * Nothing happens on touch start or stop; values update on every progress change instead.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Confirm handler taking a View, as from a layout click. lastProgress becomes the progress
     * closeTool restores, and the preset choice and all five edit values become confirmed before
     * closeTool redraws from them.
     */
    public void saveLayout(View view) {
        this.savedProgress = this.lastProgress;
        this.savedFilter = this.selectedFilter;
        for (int i = 0; i < this.editValues.length; i++) {
            this.savedValues[i] = this.editValues[i];
        }
        closeTool(this.openedTool);
    }
}
