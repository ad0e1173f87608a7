package app.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Quantities, prices and amounts as shown and typed: fixed decimals, rounded half up, no grouping.
 */
public final class NumberFormatter {
    private static final int DEFAULT_DECIMALS = 2;

    private NumberFormatter() {
    }

    public static String format(double value, int decimals) {
        // valueOf goes through the double's shortest decimal text, so 1.005 with 2 decimals gives
        // "1.01".
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(double value) {
        return format(value, DEFAULT_DECIMALS);
    }
}
