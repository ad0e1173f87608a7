package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard once a scan, a search or a dialog takes over the screen.
 */
public final class DialogHelper2 {
    private DialogHelper2() {
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view lends the window token, so the keyboard still
        // hides.
        hideKeyboardFrom(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /**
     * The view must not be null; with no input service the keyboard is left as it is.
     */
    public static void hideKeyboardFrom(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
