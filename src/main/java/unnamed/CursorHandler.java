/*
 * Implementations read only the current row; moving the cursor is up to the caller.
 */
package unnamed;

import android.database.Cursor;

/**
 * Maps the current row of a cursor to an object.
 */
public interface CursorHandler<T> {
    T handle(Cursor cursor);
}
