/*
 * Holds static settings for the networking code: the application context, the log tag, the retry
 * defaults and overrides, and the debug flag that turns the loggers on. init2 must run before
 * getInstance and before any header or error lookup, because those read the context here.
 */
package net.rentarex;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public class VolleyConfig {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private static String tag = "wb_volley";

    /**
     * The defaults give one 40-second attempt. With zero retries, the zero backoff multiplier has
     * no effect.
     */
    private static int defaultTimeoutMs = 40000;

    private static int defaultMaxRetries = 0;

    private static float defaultBackoffMultiplier = (float) 0;

    /**
     * Null means the matching default is used.
     */
    private static Integer timeoutMsOverride;

    private static Integer maxRetriesOverride;

    private static Float backoffMultiplierOverride;

    static Context getAppContext() {
        // Fails fast instead of returning null when init2 has not been called.
        if (appContext == null) {
            throw new IllegalStateException("Call #init(context) to begin");
        }
        return appContext;
    }

    static RetryPolicy defaultRetryPolicy() {
        return new DefaultRetryPolicy(
                defaultTimeoutMs,
                defaultMaxRetries,
                defaultBackoffMultiplier);
    }

    @Deprecated
    public static String getErrorMessage(Context ctx, VolleyError error) {
        return RequestHelper.getErrorMessage(error);
    }

    // Each setting falls back to its default when no override is set
    static RetryPolicy overriddenRetryPolicy() {
        return new DefaultRetryPolicy(
                timeoutMsOverride == null ? defaultTimeoutMs : timeoutMsOverride,
                maxRetriesOverride == null ? defaultMaxRetries : maxRetriesOverride,
                backoffMultiplierOverride == null ? defaultBackoffMultiplier : backoffMultiplierOverride
        );
    }

    public static String getTag() {
        return tag;
    }

    /**
     * For example, tagFor("req") gives wb_volley_req.
     */
    public static String tagFor(String component) {
        return getTag() + "_" + component;
    }

    public static void init2(Context context) {
        // Only the first call takes effect; contexts passed in later calls are ignored.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    private static boolean debugEnabled;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
    }
}
