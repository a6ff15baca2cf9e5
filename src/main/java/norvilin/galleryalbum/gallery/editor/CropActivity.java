/*
 * Glide loads the image into a CropImageView at up to 900×900. The user can then flip it, rotate
 * it, pick an aspect ratio from a horizontal list and confirm, which starts an asynchronous crop.
 * The croppedBitmap field is shared state: it holds the loaded bitmap, which flips replace, and
 * finally the crop result. Setup order matters, because the listeners and the ratio list use views
 * that setupCropView finds first. Both a failed image load and a URI error go through
 * onSetImageUriComplete, which shows a dialog that closes the screen.
 */
package norvilin.galleryalbum.gallery.editor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImageView;

import norvilin.galleryalbum.gallery.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.BitmapUtils;
import unnamed.CropRatio;
import unnamed.CropRatioData;
import unnamed.EditorData;
import unnamed.EditorScreen;

/**
 * The crop screen loads the image named in the intent extras. On done it hands the cropped bitmap
 * back through AppConstants.croppedBitmap with RESULT_OK.
 */
public class CropActivity extends AppCompatActivity implements EditorScreen, CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Null until Glide delivers the image. After that, flips replace it and a successful crop
     * overwrites it with the result.
     */
    public Bitmap croppedBitmap;
    public LinearLayout flipLayout, rotateLayout;
    public CropImageView cropView;
    /**
     * populateList replaces this list, and the adapter shares the new instance.
     */
    public ArrayList<CropRatio> items = new ArrayList<CropRatio>();
    public Activity activity = CropActivity.this;

    public File sourceFile;
    public CropAdapter adapter;

    /**
     * Holds the adapter position of the highlighted ratio as text: "0" highlights the first entry
     * at start, and "" would highlight none. onBindViewHolder parses it for every row.
     */
    public String selectedIndex = "0";

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Closes the screen after the load-error dialog, because there is nothing left to crop.
     */
    public class DialogOkListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop);
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
        }

        // The extras must carry the image path under AppConstants.EXTRA_IMAGE_PATH.
        Bundle bundle = getIntent().getExtras();
        // A missing extra makes new File(null) throw a NullPointerException.
        String imagePath = bundle.getString(AppConstants.EXTRA_IMAGE_PATH);
        sourceFile = new File(imagePath);

        // Clears any bitmap left from an earlier crop, so a caller never picks up a stale result.
        AppConstants.croppedBitmap = null;

        // setupListeners uses flipLayout and rotateLayout, which setupCropView finds, and
        // populateList needs recyclerView, so these calls must stay in this order.
        setupToolbar();
        setupCropView();
        setupListeners();
        RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap();
        request.load(sourceFile);
        // The 900×900 target size bounds the decoded bitmap, which keeps memory use down for large
        // photos.
        request.into(new SimpleTarget<Bitmap>(900, 900) {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    croppedBitmap = bitmap;
                    cropView.setImageBitmap(croppedBitmap);
                }

                @Override
                public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                    // Sends a failed load through the same error path as a failed URI load, so the
                    // user sees the same dialog.
                    onSetImageUriComplete(cropView, Uri.fromFile(sourceFile), new Exception("load failed"));
                }
        });

        populateList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving through the home button sets no result, so the caller receives the
                // default RESULT_CANCELED.
                onBackPressed();
                return true;
            case R.id.menu_done:
                // The crop finishes asynchronously, and the result arrives in
                // onCropImageComplete(CropImageView, CropResult).
                cropView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.NONE, null);
                return true;
            default:
                return false;
        }
    }

    public final void setupToolbar() {


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.selector_btn_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView toolbarName = (TextView) toolbar.findViewById(R.id.txtToolbarTitle);
        toolbarName.setText("Crop Image");
    }

    public final void setupCropView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewCrop);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        cropView = (CropImageView) findViewById(R.id.cropImageView);
        // Together with the following settings, this starts with free-form cropping, which matches
        // ratio entry 0 being highlighted first.
        cropView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
        cropView.setFixedAspectRatio(false);
        cropView.setAutoZoomEnabled(false);
        cropView.setShowCropOverlay(true);
        cropView.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
        cropView.setCropShape(CropImageView.CropShape.RECTANGLE);

        cropView.setOnSetImageUriCompleteListener(this);
        cropView.setOnCropImageCompleteListener(this);
        flipLayout = (LinearLayout) findViewById(R.id.flipImage);
        rotateLayout = (LinearLayout) findViewById(R.id.rotateImage);
    }

    public final void setupListeners() {
        flipLayout.setOnClickListener(new FlipClickListener());
        rotateLayout.setOnClickListener(new RotateClickListener());
    }

    public class FlipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Until the image has loaded there is nothing to flip.
            if (croppedBitmap == null) return;
            croppedBitmap = flipHorizontal(croppedBitmap);
            cropView.setImageBitmap(croppedBitmap);
        }
    }

    public class RotateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Rotation is done inside the crop view and does not change croppedBitmap.
            cropView.rotateImage(90);
        }
    }

    public class CropAdapter extends RecyclerView.Adapter<CropAdapter.CropViewHolder> {

        public ArrayList<CropRatio> items;
        public Context context;

        public CropAdapter(Context context, ArrayList<CropRatio> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public CropViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new CropViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_crop, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(CropViewHolder holder, final int i) {
            // An empty index means no entry is highlighted, so every row gets the normal color.
            if (selectedIndex.equals("")) {
                holder.image.setColorFilter(ContextCompat.getColor(getApplicationContext(), EditorData.normalColor));
                holder.text.setTextColor(ContextCompat.getColor(getApplicationContext(), EditorData.normalColor));
            } else if (i == Integer.parseInt(selectedIndex)) {
                holder.image.setColorFilter(ContextCompat.getColor(getApplicationContext(), EditorData.selectedColor));
                holder.text.setTextColor(ContextCompat.getColor(getApplicationContext(), EditorData.selectedColor));
            } else {
                holder.image.setColorFilter(ContextCompat.getColor(getApplicationContext(), EditorData.normalColor));
                holder.text.setTextColor(ContextCompat.getColor(getApplicationContext(), EditorData.normalColor));
            }
            holder.image.setImageResource(items.get(i).getIconRes());
            holder.text.setText(items.get(i).getTitle());
            holder.borderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped position and rebinds every row, so only the new entry is
                    // highlighted. Position 0 unlocks the box; any other position locks it to that
                    // entry's ratio. For example, an entry with ratioX 16 and ratioY 9 fixes the
                    // box at 16:9.
                    selectedIndex = String.valueOf(i);
                    notifyDataSetChanged();
                    if (i == 0) {
                        cropView.setFixedAspectRatio(false);
                    } else {
                        cropView.setFixedAspectRatio(true);
                        cropView.setAspectRatio(items.get(i).getRatioX(), items.get(i).getRatioY());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class CropViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            public LinearLayout borderLayout;
            public TextView text;

            public CropViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.cropImage);
                text = (TextView) itemView.findViewById(R.id.cropText);
                borderLayout = (LinearLayout) itemView.findViewById(R.id.border);
            }
        }
    }

    public final void populateList() {
        items.clear();
        // The ratio entries come from CropRatioData; their order decides which position counts as
        // free-form (0).
        items = CropRatioData.getRatios();
        adapter = new CropAdapter(activity, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (result.getError() == null) {
            // An oval crop shape is masked through BitmapUtils.toOvalBitmap; every other shape
            // keeps the rectangular bitmap.
            if (cropView.getCropShape() == CropImageView.CropShape.OVAL) {
                croppedBitmap = BitmapUtils.toOvalBitmap(result.getBitmap());
            } else {
                croppedBitmap = result.getBitmap();
            }

            // This static field is the hand-off to the caller, which should read it after
            // receiving RESULT_OK.
            AppConstants.croppedBitmap = croppedBitmap;
            setResult(RESULT_OK);
            finish();
            System.gc();
        } else {
            // On failure the screen stays open, so the user can adjust the box and try again.
            Toast.makeText(this, "Image crop failed.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Only errors show the dialog. Because it cannot be cancelled, the Ok button, which
        // finishes the activity, is the only way out.
        if (error != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(getResources().getString(R.string.sdcard_error));
            builder.setPositiveButton("Ok", new DialogOkListener());
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * preScale(-1, 1) mirrors the image across its vertical axis, so in a 100-pixel-wide bitmap
     * the pixel at x=0 ends up at x=99. The method also stores the new bitmap in croppedBitmap and
     * returns it.
     */
    public final Bitmap flipHorizontal(Bitmap b) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        croppedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
        return croppedBitmap;
    }
}
