/*
 * Base for adapters whose rows depend on the theme. The theme is loaded once, at construction.
 * onThemeChanged swaps in the new theme and rebinds every row so each one redraws with it.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that keeps the theme its rows are drawn with.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Context context;
    public ThemeHelper themeHelper;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.themeHelper = ThemeHelper.createAndLoad(context);
    }

    public ThemeHelper getThemeHelper() {
        return themeHelper;
    }

    public void onThemeChanged(ThemeHelper themeHelper) {
        this.themeHelper = themeHelper;
        notifyDataSetChanged();
    }
}
