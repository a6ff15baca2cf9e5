/*
 * Each row either opens a dialog or is a switch bound to one preference key. Switch changes and
 * confirmed colours are written to PreferenceStore and followed by updateTheme, so the screen
 * repaints. updateUiElements recolours the toolbar, the row container and the text of every row
 * from the current theme.
 */
package norvilin.galleryalbum.gallery.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import norvilin.galleryalbum.gallery.R;

import unnamed.PasswordSecurity;
import unnamed.PreferenceStore;
import unnamed.ThemeDialogs;
import unnamed.ThemedActivity;

/**
 * The settings that the app reads: theme, colours, camera button, icon colour and the password.
 * Every change is stored at once.
 */
public class SettingsActivity extends ThemedActivity {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        toolbar = findViewById(R.id.toolbar);
        findViewById(R.id.ll_base_theme).setOnClickListener(view -> new ThemeDialogs(this).showBaseThemeDialog());
        findViewById(R.id.ll_primary_color).setOnClickListener(view -> pickColor(R.string.primary_color, R.string.preference_primary_color, getPrimaryColor()));
        findViewById(R.id.ll_accent_color).setOnClickListener(view -> pickColor(R.string.accent_color, R.string.preference_accent_color, getAccentColor()));
        // An empty password entry is ignored, so the stored password stays as it was.
        findViewById(R.id.ll_password).setOnClickListener(view -> PasswordSecurity.askPassword(this, R.string.set_password, password -> {
            if (!password.isEmpty()) PasswordSecurity.setPassword(password);
        }));
        // Two switch keys come from string resources and two from PasswordSecurity constants; each
        // switch reads false when nothing is stored.
        bindSwitch(R.id.sw_show_fab, getString(R.string.preference_show_fab));
        bindSwitch(R.id.sw_custom_icon_color, getString(R.string.preference_custom_icon_color));
        bindSwitch(R.id.sw_password_hidden, PasswordSecurity.ON_HIDDEN_KEY);
        bindSwitch(R.id.sw_password_delete, PasswordSecurity.ON_DELETE_KEY);
    }

    @Override
    public void setupToolbar() {
        setupBackToolbar(toolbar, getString(R.string.settings));
    }

    @Override
    public void updateUiElements() {
        super.updateUiElements();
        toolbar.setBackgroundColor(getPrimaryColor());
        ViewGroup rows = findViewById(R.id.settings_rows);
        rows.setBackgroundColor(getBackgroundColor());
        // Every child of settings_rows is cast to TextView, so each row there must be a TextView
        // or a subclass such as SwitchCompat.
        for (int i = 0; i < rows.getChildCount(); i++)
            ((TextView) rows.getChildAt(i)).setTextColor(themeHelper.getTextColor());
    }

    public void bindSwitch(int id, final String key) {
        SwitchCompat row = findViewById(id);
        row.setChecked(PreferenceStore.get(key, false));
        row.setOnCheckedChangeListener((button, checked) -> {
            PreferenceStore.put(key, checked);
            // updateTheme runs after every toggle so the stored change shows at once.
            updateTheme();
        });
    }

    /**
     * The toolbar previews the colour being picked; confirm stores it, cancel shows the stored one
     * again.
     */
    public void pickColor(int title, final int key, int color) {
        // The current colour is handed in as the picker's start value.
        new ThemeDialogs(this).showColorPicker(title, new ThemeDialogs.ColorPickCallback() {
            @Override
            public void onCancel() {
                // Cancel stores nothing; updateTheme repaints from the stored colours and so
                // undoes the toolbar preview.
                updateTheme();
            }

            @Override
            public void onColorPreview(int color) {
                toolbar.setBackgroundColor(color);
            }

            @Override
            public void onColorConfirmed(int color) {
                // key is a string resource id, resolved here to the preference name.
                PreferenceStore.put(getString(key), color);
                updateTheme();
            }
        }, color);
    }
}
