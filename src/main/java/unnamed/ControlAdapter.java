/*
 * Shows a list of strings in a RecyclerView, one TextView row each. The list is held by reference,
 * so a caller that changes it must notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import norvilin.galleryalbum.gallery.R;

/**
 * A row of named tools.
 */
public class ControlAdapter extends RecyclerView.Adapter<ControlAdapter.ViewHolder> {
    public final Context context;
    public final List<String> items;

    public ControlAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast needs the root view of adapter_tool to be a TextView; otherwise it throws
        // ClassCastException.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.adapter_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's root view is the text itself, so the holder keeps no other views.
         */
        public final TextView text;

        public ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
