/*
 * Binds a list of MoreAppItemClass entries to rows of adapter_more_app. Each row shows the entry's
 * title and loads its icon from getUrl_m with Glide. The list is held by reference, so changes to
 * it need a notify.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import norvilin.galleryalbum.gallery.R;

import org.gs.customlist.module.moreapp.MoreAppItemClass;

/**
 * Other apps with icon and title; a tap opens the app's store page.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {
    public final Activity activity;
    public final List<MoreAppItemClass> apps;

    public MoreAppAdapter(Activity activity, List<MoreAppItemClass> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MoreAppItemClass app = apps.get(position);
        holder.title.setText(app.getTitle());
        // Glide ties the load to the activity's lifecycle. On a recycled row, it replaces the
        // previous load for that ImageView. A failed load shows ic_error.
        Glide.with(activity).load(app.getUrl_m()).error(R.drawable.ic_error).into(holder.icon);
        // The store address is built from the entry's app id and opened with ACTION_VIEW, so the
        // system picks the app that handles it.
        holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getApp_id()))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, not on every bind; the layout must hold
            // app_icon and app_title.
            icon = view.findViewById(R.id.app_icon);
            title = view.findViewById(R.id.app_title);
        }
    }
}
