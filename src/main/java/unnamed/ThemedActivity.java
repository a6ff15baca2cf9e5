package unnamed;

import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * Base of the themed screens: loads the stored theme and applies it on every resume through
 * updateUiElements, which subclasses extend.
 */
public class ThemedActivity extends AppCompatActivity {
    public ThemeHelper themeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeHelper = ThemeHelper.createAndLoad(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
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

    public void setupToolbar() {
    }

    public void refreshThemedViews() {
        if (this instanceof Themeable) ((Themeable) this).applyTheme(themeHelper);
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
        return new IconicsDrawable(this).icon(icon).color(Color.WHITE).sizeDp(18);
    }
}
