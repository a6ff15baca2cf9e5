/*
 * Takes the theme from a ThemeHelper that is created in onCreate and reloaded on every onResume,
 * so a change made on another screen shows when the user comes back. updateUiElements colours the
 * status and navigation bars with the primary colour and then walks the view tree for themed
 * views; subclasses override it and call super. The toolbar field is never set here, yet the
 * toolbar-title methods read it, so a subclass must assign it first.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import norvilin.galleryalbum.gallery.R;

import org.horaapps.liz.ui.ThemedIcon;
import org.horaapps.liz.ui.ThemedTextView;

/**
 * Base of the themed screens: loads the stored theme and applies it on every resume through
 * updateUiElements, which subclasses extend.
 */
public class ThemedActivity extends AppCompatActivity {
    public ThemeHelper themeHelper;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created right after super.onCreate, so the helper already exists for any subclass code
        // that runs after its own super call.
        themeHelper = ThemeHelper.createAndLoad(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate has set the content view, so
        // setupToolbar can find the toolbar.
        setupToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTheme();
    }

    /**
     * Reads the stored theme again and applies it.
     */
    public void updateTheme() {
        themeHelper.loadColors();
        updateUiElements();
    }

    public void updateUiElements() {
        setStatusBarColor();
        setNavBarColor();
        refreshThemedViews();
    }

    /**
     * Empty here. Subclasses override it to bind their toolbar; it runs once per creation, from
     * onPostCreate.
     */
    public void setupToolbar() {
    }

    /**
     * The toolbar as the action bar, with the title and a back arrow that closes the screen.
     */
    public void setupBackToolbar(Toolbar toolbar, CharSequence title) {
        // Only the toolbar argument is used; the toolbar field keeps whatever value it had.
        setSupportActionBar(toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(getToolbarIcon(GoogleMaterial.Icon.gmd_arrow_back));
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    public void setPlaceholderVisible(boolean visible) {
        // The layout must contain nothing_to_show_placeholder; otherwise findViewById returns null
        // and this call throws.
        findViewById(R.id.nothing_to_show_placeholder).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the title and navigation icon, then replaces the navigation click handler.
     */
    public void setToolbarTitleAndClick(String title, IIcon resId, View.OnClickListener onClickListener) {
        setToolbarTitle(title, resId);
        toolbar.setNavigationOnClickListener(onClickListener);
    }

    public void setToolbarTitle(String title, IIcon iconResId) {
        this.toolbar.setTitle(title);
        this.toolbar.setNavigationIcon(getToolbarIcon(iconResId));
    }

    public void refreshThemedViews() {
        refreshThemedViews(getWindow().getDecorView());
        // The subclass hook runs after the tree walk, so its own colours override the walk's.
        if (this instanceof Themeable) ((Themeable) this).applyTheme(themeHelper);
    }

    /**
     * Gives the themed text views the theme's text colour and the themed icons its icon colour.
     */
    public void refreshThemedViews(View view) {
        // The checks are exclusive: a themed text view or icon is coloured and its children are
        // not visited. Only other view groups are searched further.
        if (view instanceof ThemedTextView) ((ThemedTextView) view).setTextColor(themeHelper.getTextColor());
        else if (view instanceof ThemedIcon) ((ThemedIcon) view).setColor(getIconColor());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) refreshThemedViews(((ViewGroup) view).getChildAt(i));
    }

    public void setStatusBarColor() {
        getWindow().setStatusBarColor(getPrimaryColor());
    }

    public void setNavBarColor() {
        getWindow().setNavigationBarColor(getPrimaryColor());
    }

    public void setScrollViewColor(ScrollView scrollView) {
        themeHelper.tintScrollBar(scrollView);
    }

    public void setRecentAppTitle(String title) {
        // The recents entry gets the title and the primary colour, with no icon.
        setTaskDescription(new ActivityManager.TaskDescription(title, null, getPrimaryColor()));
    }

    public void setBaseTheme(BaseTheme theme) {
        themeHelper.setTheme(theme);
    }

    public int getPrimaryColor() {
        return themeHelper.getPrimaryColor();
    }

    public int getAccentColor() {
        return themeHelper.getAccentColor();
    }

    public int getBackgroundColor() {
        return themeHelper.getBackgroundColor();
    }

    public int getIconColor() {
        return themeHelper.getIconColor();
    }

    public int getCardBackgroundColor() {
        return themeHelper.getCardColor();
    }

    public int getDrawerBackground() {
        return themeHelper.getCardColor();
    }

    public int getDialogStyle() {
        return themeHelper.getAlertDialogTheme();
    }

    public int getPopupToolbarStyle() {
        return themeHelper.getActionBarMenuTheme();
    }

    public Drawable getToolbarIcon(IIcon icon) {
        // Toolbar icons are always white and 18dp, whatever the theme.
        return new IconicsDrawable(this).icon(icon).color(Color.WHITE).sizeDp(18);
    }
}
