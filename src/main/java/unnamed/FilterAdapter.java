/*
 * Extends the tool row adapter with a single highlighted row, the selected preset, whose position
 * is kept in selectedFilter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.util.List;

import norvilin.galleryalbum.gallery.R;

/**
 * The preset filters; a tap highlights the preset and hands its position to the context, which
 * is the OnFilterSelectedListener.
 */
public class FilterAdapter extends ControlAdapter {
    public interface OnFilterSelectedListener {
        void onFilterSelected(int position);
    }

    /**
     * 0 highlights the first row until a tap or a call to setSelectedFilter changes it.
     */
    public int selectedFilter = 0;

    public FilterAdapter(Context context, List<String> items) {
        super(context, items);
    }

    public void setSelectedFilter(int position) {
        selectedFilter = position;
        // Rebinds every row, so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.text.setTextColor(position == selectedFilter ? ContextCompat.getColor(context, EditorData.selectedColor) : Color.WHITE);
        holder.text.setOnClickListener(view -> {
            // The context must implement OnFilterSelectedListener, or the cast below throws
            // ClassCastException on the first tap.
            setSelectedFilter(position);
            ((OnFilterSelectedListener) context).onFilterSelected(position);
        });
    }
}
