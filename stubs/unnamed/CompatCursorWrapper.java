/*
 * Stand-in for CWAC-Provider's LegacyCompatCursorWrapper (com.commonsware.cwac:provider, served
 * by no registry): wraps the file provider's cursor as it is.
 */
package unnamed;

import android.database.Cursor;
import android.database.CursorWrapper;

public class CompatCursorWrapper extends CursorWrapper {
    /**
     * Passes every column through unchanged, whereas CWAC's LegacyCompatCursorWrapper also adds
     * _data and mime_type columns when the cursor lacks them.
     */
    public CompatCursorWrapper(Cursor cursor) {
        super(cursor);
    }
}
