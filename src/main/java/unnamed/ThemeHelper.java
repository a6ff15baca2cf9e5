/*
 * Resolves theme-dependent colours, style ids and drawables, and applies colours to widgets. A
 * helper holds a Context plus primaryColor, accentColor and theme, which loadColors fills from
 * PreferenceStore; createAndLoad builds and loads in one step, and getIcon does so on every call.
 * The theme switches and colour getters read those fields, so with a helper from create alone
 * theme is null and the switches throw NullPointerException. Tinting uses colour filters, tint
 * lists, or reflection on private framework fields. setTheme changes the field and persists it for
 * later loads.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import norvilin.galleryalbum.gallery.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ThemeHelper {

  public Context context;
  /**
   * Colour int set by loadColors; it stays 0 until then, and getPrimaryColor, the tint methods and
   * isPrimaryAndAccentSame read it without checking.
   */
  public int primaryColor;
  public int accentColor;
  public BaseTheme theme;

  public ThemeHelper(Context context) {
    this.context = context;
  }

  /**
   * The icon in the icon colour of the stored theme.
   */
  public static Drawable getIcon(Context ctx, IIcon icon) {
    // Loads a fresh helper, which reads preferences on each call, and sizes the icon to 24dp in
    // that helper's icon colour.
    return new IconicsDrawable(ctx).icon(icon).color(createAndLoad(ctx).getIconColor()).sizeDp(24);
  }

  public static ThemeHelper create(Context ctx) {
    return new ThemeHelper(ctx);
  }

  public static ThemeHelper createAndLoad(Context ctx) {
    ThemeHelper helper = create(ctx);
    helper.loadColors();
    return helper;
  }

  public BaseTheme getTheme() {
    return theme;
  }

  public int getCardColor() {
    switch (theme) {
      case DARK:
        return resolveColor(R.color.md_dark_cards);
      case AMOLED:
        return resolveColor(R.color.md_black_1000);
      case LIGHT:
      default:
        return resolveColor(R.color.md_light_cards);

    }
  }

  public int getPopupColor() {
    switch (theme) {
      case DARK:
        return resolveColor(R.color.md_black_1000);
      case LIGHT:
      default:
        return resolveColor(R.color.md_blue_grey_800);
    }
  }

  /**
   * Returns a style resource id, not a colour; AMOLED gets its own dark variant.
   */
  public int getAlertDialogTheme() {
    switch (theme) {
      case DARK:
        return R.style.AlertDialog_Dark;
      case AMOLED:
        return R.style.AlertDialog_Dark_Amoled;
      case LIGHT:
      default:
        return R.style.AlertDialog_Light;
    }
  }

  /**
   * For each theme this resolves the same resource as getCardColor.
   */
  public int getAltCardColor() {
    switch (theme) {
      case DARK:
        return resolveColor(R.color.md_dark_cards);
      case AMOLED:
        return resolveColor(R.color.md_black_1000);
      case LIGHT:
      default:
        return resolveColor(R.color.md_light_cards);
    }
  }

  public int getIconColor() {
    // The custom icon colour preference, off by default, makes the accent colour win over every
    // theme.
    if (PreferenceStore.get(context.getString(R.string.preference_custom_icon_color), false)) {
      return getAccentColor();
    } else {
      switch (theme) {
        case DARK:
        case AMOLED:
          return resolveColor(R.color.md_white_1000);
        case LIGHT:
        default:
          return resolveColor(R.color.md_light_primary_icon);
      }
    }
  }

  public Drawable getEmptyStateIcon() {
    // Any theme value outside DARK, AMOLED and LIGHT falls to default and yields null, so callers
    // must handle a missing icon.
    switch (theme) {
      case DARK:
        return ContextCompat.getDrawable(this.context, R.drawable.ic_empty);
      case AMOLED:
        return ContextCompat.getDrawable(this.context, R.drawable.ic_empty_amoled);
      case LIGHT:
        return ContextCompat.getDrawable(this.context, R.drawable.ic_empty_white);
      default:
        return null;
    }
  }

  public int getActionBarMenuTheme() {
    switch (theme) {
      case DARK:
        return R.style.DarkActionBarMenu;
      case AMOLED:
        return R.style.AmoledDarkActionBarMenu;
      case LIGHT:
      default:
        return R.style.LightActionBarMenu;
    }
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public int getSecondaryTextColor() {
    switch (theme) {
      case DARK:
      case AMOLED:
        return resolveColor(R.color.md_grey_400);
      case LIGHT:
      default:
        return resolveColor(R.color.md_grey_600);
    }
  }

  public int getTextColor() {
    switch (theme) {
      case DARK:
      case AMOLED:
        return resolveColor(R.color.md_grey_200);
      case LIGHT:
      default:
        return resolveColor(R.color.md_grey_800);
    }
  }

  public void tintScrollBar(ScrollView view) {
    try {
      // Walks View's private mScrollCache to its scrollBar object and calls its hidden
      // setVerticalThumbDrawable with a solid primary-colour drawable. Any failure, such as a
      // field absent on the running platform or a null cache making getClass throw, is caught and
      // printed, and the bar is left unchanged.
      Field scrollCacheField = View.class.getDeclaredField("mScrollCache");
      scrollCacheField.setAccessible(true);
      Object scrollCache = scrollCacheField.get(view);
      Field scrollBarField = scrollCache.getClass().getDeclaredField("scrollBar");
      scrollBarField.setAccessible(true);
      Object scrollBar = scrollBarField.get(scrollCache);
      Method verticalThumbSetMethod = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
      verticalThumbSetMethod.setAccessible(true);
      verticalThumbSetMethod.invoke(scrollBar, new ColorDrawable(getPrimaryColor()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void tintDrawable(Drawable drawable) {
    // SRC_ATOP paints the primary colour only where the drawable has pixels, so its alpha shape is
    // kept.
    drawable.setColorFilter(new PorterDuffColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_ATOP));
  }

  /**
   * Static and given the colour directly, so it needs no loaded helper. It loads two copies of the
   * cursor resource and tints both with SRC_IN, then stores them into the editor's private
   * mCursorDrawable array as the last step; any Throwable before that, including an id that cannot
   * be loaded, is dropped silently and the cursor stays as it was.
   */
  public static void tintCursor(EditText editText, int color) {
    try {
      Field resourceId = TextView.class.getDeclaredField("mCursorDrawableRes");
      resourceId.setAccessible(true);
      int drawableId = resourceId.getInt(editText);
      Field editor = TextView.class.getDeclaredField("mEditor");
      editor.setAccessible(true);
      Object editorObject = editor.get(editText);
      Field cursorDrawable = editorObject.getClass().getDeclaredField("mCursorDrawable");
      cursorDrawable.setAccessible(true);
      Drawable[] drawables = new Drawable[2];
      drawables[0] = ContextCompat.getDrawable(editText.getContext(), drawableId);
      drawables[1] = ContextCompat.getDrawable(editText.getContext(), drawableId);
      drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
      drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
      cursorDrawable.set(editorObject, drawables);
    } catch (Throwable ignored) {
    }
  }

  public final ColorStateList getControlColorStateList() {
    // States are matched in order: the first row, negated state_enabled, gives disabled controls
    // the text colour, and any enabled control gets the accent.
    return new ColorStateList(
            new int[][]{
                    new int[]{-android.R.attr.state_enabled}, // Disabled
                    new int[]{android.R.attr.state_enabled} // Enabled
            },
            new int[]{
                    getTextColor(),
                    getAccentColor()
            }
    );
  }

  public boolean isPrimaryAndAccentSame() {
    // Before loadColors both fields are 0, so this returns true.
    return primaryColor == accentColor;
  }

  public void loadColors() {
    // Defaults when nothing is stored: indigo 500 primary, light blue 500 accent, and the value 1
    // passed to BaseTheme.fromValue.
    this.primaryColor = PreferenceStore.get(context.getString(R.string.preference_primary_color), resolveColor(R.color.md_indigo_500));
    this.accentColor = PreferenceStore.get(context.getString(R.string.preference_accent_color), resolveColor(R.color.md_light_blue_500));
    this.theme = BaseTheme.fromValue(PreferenceStore.get(context.getString(R.string.preference_base_theme), 1));
  }

  public int getAccentColor() {
    return accentColor;
  }

  public void setTheme(BaseTheme theme) {
    this.theme = theme;
    // Persists getValue so the next loadColors rebuilds the same theme through fromValue; the
    // colours are left untouched.
    PreferenceStore.put(context.getString(R.string.preference_base_theme), getTheme().getValue());
  }

  public int getBackgroundColor() {
    switch (theme) {
      case DARK:
        return resolveColor(R.color.md_dark_background);
      case AMOLED:
        return resolveColor(R.color.md_black_1000);
      case LIGHT:
      default:
        return resolveColor(R.color.md_light_background);
    }
  }

  /**
   * Takes a colour resource id and returns the colour int resolved against this helper's context.
   */
  public int resolveColor(int color) {
    return ContextCompat.getColor(context, color);
  }

  public void tintSeekBar(SeekBar seekBar) {
    // SRC_IN keeps each pixel's alpha and replaces its colour with the accent, so track and thumb
    // keep their shapes.
    seekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN));
    seekBar.getThumb().setColorFilter(new PorterDuffColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN));
  }

  public MaterialDialogBuilder createBuilder(DialogCallback callback) {
    // Colour and size are fixed at white and 18 whatever the theme; createBuilderForContext builds
    // the same without needing an instance.
    MaterialDialogBuilder dialogBuilder = new MaterialDialogBuilder(context);

    dialogBuilder.setCallback(callback);

    dialogBuilder.setColor(Color.WHITE);
    dialogBuilder.setSize(18);

    return dialogBuilder;
  }

  public static MaterialDialogBuilder createBuilderForContext(Context ctx, DialogCallback callback) {
    MaterialDialogBuilder dialogBuilder = new MaterialDialogBuilder(ctx);

    dialogBuilder.setCallback(callback);

    dialogBuilder.setColor(Color.WHITE);
    dialogBuilder.setSize(18);

    return dialogBuilder;
  }

  public MaterialDialogBuilder createBuilderWithAccent(DialogCallback callback) {
    MaterialDialogBuilder dialogBuilder = new MaterialDialogBuilder(context);

    dialogBuilder.setCallback(callback);
    // Takes its colour from getIconColor, so colours must be loaded, and the custom icon colour
    // preference can swap in the accent.
    dialogBuilder.setColor(getIconColor());

    return dialogBuilder;
  }

  public void tintRadioButton(RadioButton radioButton) {
    // setButtonTintList exists only from API 21, so on older versions neither the tint nor the
    // text colour is changed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      radioButton.setButtonTintList(getControlColorStateList());
      radioButton.setTextColor(getTextColor());
    }
  }

  public void tintCheckBox(CheckBox checkBox) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      checkBox.setButtonTintList(getControlColorStateList());
      checkBox.setTextColor(getTextColor());
    }
  }

  public void tintSwitch(SwitchCompat switchCompat, int accentColor) {
    // Uses the accentColor argument, not the field. When checked, the thumb gets the accent and
    // the track gets ColorPalette.withAlpha(accent, 100). When unchecked, LIGHT gets a grey 200
    // thumb and a grey 400 track, and any other theme gets grey 600 and grey 900. MULTIPLY blends
    // these colours into the drawables' own colours.
    switchCompat.getThumbDrawable().setColorFilter(
            switchCompat.isChecked() ? accentColor : resolveColor(
                    theme.equals(BaseTheme.LIGHT) ? R.color.md_grey_200 : R.color.md_grey_600
            ),
            PorterDuff.Mode.MULTIPLY
    );
    switchCompat.getTrackDrawable().setColorFilter(
            switchCompat.isChecked() ? ColorPalette.withAlpha(accentColor, 100) : resolveColor(
                    theme.equals(BaseTheme.LIGHT) ? R.color.md_grey_400 : R.color.md_grey_900
            ),
            PorterDuff.Mode.MULTIPLY
    );
  }
  public void tintText(TextView view, int accentColor) {
    view.setTextColor(accentColor);
  }
}
