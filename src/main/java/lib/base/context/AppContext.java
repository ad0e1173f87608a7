package lib.base.context;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for code that has no context of its own at hand.
 */
public class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context context) {
        // The application context is kept, not the one passed in, so no Activity is held in a
        // static field. get() returns null before init.
        AppContext.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
