/*
 * Has Glide load the intent's picture as a bitmap requested at 400 by 400 pixels and shows it. In
 * the same callback it generates a Palette from that bitmap and adds one coloured TextView row per
 * swatch to the swatch container. updateUiElements paints that container with the theme's
 * background colour.
 */
package norvilin.galleryalbum.gallery.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

import norvilin.galleryalbum.gallery.R;

import unnamed.ThemedActivity;

/**
 * The colour swatches of the picture in the intent's data, each with its colour and share of the
 * picture.
 */
public class PaletteActivity extends ThemedActivity {
    public ImageView imageView;
    public LinearLayout swatches;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palette);
        imageView = findViewById(R.id.palette_image);
        swatches = findViewById(R.id.palette_swatches);
        Glide.with(this).asBitmap().load(getIntent().getData()).into(new SimpleTarget<Bitmap>(400, 400) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(bitmap);
                // Palette.generate runs synchronously here, so swatches appear only once the
                // bitmap has arrived.
                showSwatches(Palette.from(bitmap).generate());
            }
        });
    }

    public void showSwatches(Palette palette) {
        for (Palette.Swatch swatch : palette.getSwatches()) {
            TextView row = new TextView(this);
            row.setBackgroundColor(swatch.getRgb());
            // Palette supplies a body text colour that stays readable on this swatch's background.
            row.setTextColor(swatch.getBodyTextColor());
            row.setPadding(32, 32, 32, 32);
            // The mask drops the alpha byte: an rgb of 0xFF3366CC with a population of 1200 reads
            // "#3366CC  (1200 px)".
            row.setText(String.format(Locale.US, "#%06X  (%d px)", swatch.getRgb() & 0xFFFFFF, swatch.getPopulation()));
            swatches.addView(row);
        }
    }

    @Override
    public void updateUiElements() {
        super.updateUiElements();
        swatches.setBackgroundColor(getBackgroundColor());
    }
}
