/*
 * Builds two themed dialogs on the activity passed to the constructor. The first is a colour
 * picker with two rows. Its first row picks a base colour, and its second row shows that colour's
 * shades. It reports previews, a confirmed shade or a cancel through ColorPickCallback. The second
 * is a base-theme chooser that applies LIGHT, DARK or AMOLED to the activity and redraws it. Both
 * inflate a layout, tint its card and title from the activity's current colours, and hand it to an
 * AlertDialog.Builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import norvilin.galleryalbum.gallery.R;

import org.horaapps.liz.ui.ThemedIcon;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

/**
 * getActivity(), used by every dialog here for style, colours, strings and theme changes, is
 * inherited rather than declared in this class.
 */
public class ThemeDialogs extends ThemeDialogBase {

    public ThemeDialogs(ThemedActivity themedActivity) {
        super(themedActivity);
    }

    /**
     * title is a string resource id, since it goes to setText(int). colorSeleted is compared with
     * every shade of every base colour to choose the starting selection; if it equals none of
     * them, this code selects nothing itself.
     */
    public void showColorPicker(final int title, final ColorPickCallback callback, int colorSeleted) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getActivity().getDialogStyle());
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_color_picker, null);
        final LineColorPicker primaryColorPicker = dialogView.findViewById(R.id.color_picker_primary);
        final LineColorPicker secondaryColorPicker = dialogView.findViewById(R.id.color_picker_primary_2);
        final TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        dialogTitle.setText(title);
        final CardView dialogCard = dialogView.findViewById(R.id.dialog_card);
        dialogCard.setCardBackgroundColor(getActivity().getCardBackgroundColor());

        // Each shade change recolours the title bar and passes the shade to onColorPreview, so the
        // caller can show it before the user confirms.
        secondaryColorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int c) {
                dialogTitle.setBackgroundColor(c);
                callback.onColorPreview(c);

            }
        });

        // Picking a base colour replaces the shade row with that colour's shades and selects the
        // base colour in it, so shades of the previous base colour are never left showing.
        primaryColorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int c) {
                secondaryColorPicker.setColors(ColorPalette.getShades(getActivity(), primaryColorPicker.getColor()));
                secondaryColorPicker.setSelectedColor(primaryColorPicker.getColor());
            }
        });

        // The base row is filled before the preselection loop so setSelectedColor has colours to
        // match. For example, if colorSeleted is a shade of the third base colour, that base
        // colour is selected and its shades are loaded with colorSeleted highlighted.
        int[] colors = ColorPalette.getBaseColors(getActivity());
        primaryColorPicker.setColors(colors);
        // Preselect the base color and shade matching the current color
        for (int primaryColor : colors)
            for (int shade : ColorPalette.getShades(getActivity(), primaryColor))
                if (shade == colorSeleted){
                    primaryColorPicker.setSelectedColor(primaryColor);
                    secondaryColorPicker.setColors(ColorPalette.getShades(getActivity(), primaryColor));
                    secondaryColorPicker.setSelectedColor(shade);
                    break;
                }

        builder.setView(dialogView);
        builder.setNegativeButton(getActivity().getString(R.string.cancel).toUpperCase(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // As with OK, the dismiss listener is cleared so that onCancel comes once.
                ((AlertDialog) dialog).setOnDismissListener(null);
                dialog.cancel();
                callback.onCancel();
            }
        });

        // The dismiss listener is cleared before the button closes the dialog, so a confirmed
        // colour is not followed by onCancel. The reported colour is the shade row's selection,
        // not the base row's.
        builder.setPositiveButton(getActivity().getString(R.string.ok_action).toUpperCase(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((AlertDialog) dialog).setOnDismissListener(null);
                callback.onColorConfirmed(secondaryColorPicker.getColor());
            }
        });

        // Closing the dialog without either button, for example by back or a touch outside,
        // reaches only this listener, which reports onCancel.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onCancel();
            }
        });
        builder.show();
    }


    /**
     * A tap on one of the three theme rows stores that theme on the activity, redraws through
     * updateTheme and closes the dialog.
     */
    public void showBaseThemeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getActivity().getDialogStyle());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_base_theme, null);

        TextView basicThemeTitle = dialogView.findViewById(R.id.basic_theme_title);
        CardView basicThemeCard = dialogView.findViewById(R.id.basic_theme_card);

        basicThemeTitle.setBackgroundColor(getActivity().getPrimaryColor());
        basicThemeCard.setCardBackgroundColor(getActivity().getCardBackgroundColor());
        builder.setView(dialogView);
        builder.setView(dialogView);
        // The dialog is shown before the click listeners are attached. The views already exist in
        // dialogView, and the listener needs the returned dialog to dismiss it.
        final AlertDialog dialog = builder.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the three theme rows get this listener, so each tap matches one case.
                // updateTheme runs after setBaseTheme so the redraw uses the new theme.
                switch (view.getId()) {
                    case R.id.ll_white_basic_theme:
                        getActivity().setBaseTheme(BaseTheme.LIGHT);
                        break;
                    case R.id.ll_dark_basic_theme:
                        getActivity().setBaseTheme(BaseTheme.DARK);
                        break;
                    case R.id.ll_dark_amoled_basic_theme:
                        getActivity().setBaseTheme(BaseTheme.AMOLED);
                        break;
                }
                getActivity().updateTheme();
                dialog.dismiss();
            }
        };
        ((ThemedIcon) dialogView.findViewById(R.id.white_basic_theme_icon)).setColor(getActivity().getIconColor());
        ((ThemedIcon) dialogView.findViewById(R.id.dark_basic_theme_icon)).setColor(getActivity().getIconColor());
        ((ThemedIcon) dialogView.findViewById(R.id.dark_amoled_basic_theme_icon)).setColor(getActivity().getIconColor());
        // The labels take the theme's text colour, as the themed views of the screens do.
        getActivity().refreshThemedViews(dialogView);
        dialogView.findViewById(R.id.ll_white_basic_theme).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.ll_dark_basic_theme).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.ll_dark_amoled_basic_theme).setOnClickListener(onClickListener);

    }

    /**
     * onColorPreview may fire many times while a picker is open, and each picker then ends with
     * either onColorConfirmed or onCancel.
     */
    public interface ColorPickCallback {
        void onCancel();
        void onColorPreview(int primaryColor);
        void onColorConfirmed(int primaryColor);
    }
}
