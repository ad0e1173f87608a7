/*
 * Defines two fixed int constants, beep_error and beep_success, for other code to reference.
 */
package app.session;

public final class SoundIds {
    public static final int beep_error = 2131689472;
    public static final int beep_success = 2131689473;
}
