/*
 * Holds raw sound resource ids as int fields; zxing_beep is a compile-time constant, while
 * beep_error and beep_success are assigned in the static block, so they cannot serve as switch
 * case labels.
 */
package app.resources3;

import com.obtevia.xilnex.minventory.R;

public final class SoundIds {

    public static final int beep_error;
    public static final int beep_success;

    public static final int zxing_beep = 2131689474;                         // R.raw.zxing_beep
    static {
        // Raw ids
        beep_error = 2131689472;                                // R.raw.beep_error
        beep_success = 2131689473;                              // R.raw.beep_success
    }
}
