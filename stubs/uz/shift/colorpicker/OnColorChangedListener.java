/*
 * Stand-in for the listener of LineColorPicker (uz.shift:colorpicker, served by no registry).
 */
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
