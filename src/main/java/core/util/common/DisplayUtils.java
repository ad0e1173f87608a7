/*
 * Converts dp to pixels by display density, rounded: 10 dp at density 1.5 gives 15.
 */
package core.util.common;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
