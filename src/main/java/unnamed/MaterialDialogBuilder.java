/*
 * Holds a context plus a callback, colour and size for a dialog, each set by its own setter. Until
 * they are set, the colour and size are 0 and the callback is null.
 */
package unnamed;

import android.content.Context;

public class MaterialDialogBuilder {
    public final Context context;
    public DialogCallback callback;
    public int color;
    public int size;

    public MaterialDialogBuilder(Context context) {
        this.context = context;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
