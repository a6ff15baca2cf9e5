/*
 * Converts dp to whole pixels by the screen density, rounding to nearest: 8dp at density 2.75
 * gives 22.
 */
package unnamed;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
