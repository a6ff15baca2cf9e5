/*
 * Builds its whole view in code from the static groups list that SimilarPhotoScanTask fills: a
 * vertical column inside a ScrollView, holding for each group a count title and a three-column
 * grid of its paths, with Glide loading each path into a cell. The list is read under its own lock
 * because the scan writes it from a background thread. The view shows the list as it stood when
 * the view was made, so a later scan appears only after the view is built again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.List;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.similardemo.MyCustomGridView;

/**
 * The groups of the last scan, each in its own grid, or a message when none was found.
 */
public class SimilarPhotoResultFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        synchronized (SimilarPhotoScanTask.groups) {
            for (List<String> group : SimilarPhotoScanTask.groups) {
                column.addView(title(getString(R.string.similar_photos_count, group.size())));
                MyCustomGridView grid = new MyCustomGridView(requireContext());
                grid.setNumColumns(3);
                // Resource id 0 is never inflated, because getView builds its own ImageView.
                grid.setAdapter(new ArrayAdapter<String>(requireContext(), 0, group) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Only ImageViews made here come back as convertView, so a recycled cell
                        // is reused without inflating anything.
                        ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                        // Each cell fills its column and is 300 pixels tall.
                        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The cell's size is given, since the grid measures the first cell apart
                        // and that view never reports a size of its own.
                        Glide.with(image).load(getItem(position)).override(((GridView) parent).getColumnWidth(), 300).into(image);
                        return image;
                    }
                });
                column.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // An empty result gets one message title and no grid.
            if (SimilarPhotoScanTask.groups.isEmpty()) column.addView(title(getString(R.string.no_similar_photos)));
        }
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(column);
        return scrollView;
    }

    public TextView title(String text) {
        TextView title = new TextView(requireContext());
        title.setText(text);
        title.setPadding(24, 24, 24, 8);
        return title;
    }
}
