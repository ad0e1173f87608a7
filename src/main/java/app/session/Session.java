package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.session.SessionManager;
import net.rentarex.VolleyConfig;
import app.session.result.SdkException;

/**
 * The session provides SDK configuration facilities: is test mode, root context,
 * token management, application ID, etc.
 */
public class Session {
    /**
     * All state is static, so one configuration is shared by the whole process until init is
     * called again.
     */
    private static boolean testMode;
    private static Context appContext;
    private static String legacyToken;
    private static String appId;

    public static Context getContext() {
        checkInitialized(true);
        return appContext;
    }

    public static String getAppId() {
        checkInitialized(true);
        return appId;
    }

    @Deprecated
    public static String getLegacyToken(){
        checkInitialized(true);
        return legacyToken;
    }

    public static SharedPreferences getUserPreferences(String preferencesName) {
        // Throws SdkException before init, since getContext checks initialization.
        return getContext().getSharedPreferences(userPreferencesName(preferencesName), Context.MODE_PRIVATE);
    }

    public static String userPreferencesName(String preferencesName) {
        // Prefixes the name with "user.", so "prefs" becomes "user.prefs", keeping user files
        // apart from temp and other files.
        return "user." + preferencesName;
    }

    public static SharedPreferences getTempPreferences(String preferencesName) {
        // Uses a "temp.user." prefix, so these files never share a name with the user preferences
        // of the same name.
        return getContext().getSharedPreferences("temp.user." + preferencesName, Context.MODE_PRIVATE);
    }

    /**
     * Attaches the core SDK. Operations involving web connectivity require to be initialized.
     *
     * @param context for loading local resources
     * @param appId application ID
     * @param isTestMode true to enable test mode
     */
    public static synchronized void init(Context context, String appId, boolean isTestMode) {
        // Keeps the application context instead of the caller's, so an activity passed in is not
        // retained.
        appContext = context.getApplicationContext();
        // Init always clears the legacy token; only appId can make the SDK count as initialized
        // afterwards.
        Session.legacyToken = null;
        Session.appId = appId;
        testMode = isTestMode;
        // The request queue and the default headers read their context from here.
        VolleyConfig.init2(appContext);
        // Runs last, after the static fields are set, so the session manager gets the already
        // stored application context.
        SessionManager.initialize(appContext);
    }

    /**
     * Checks whether the core SDK is activated in test mode.
     * @return true if we are in test mode
     */
    public static boolean isTestMode() {
        return testMode;
    }


    /**
     * Checks if the SDK has been initialized
     *
     * @throws RuntimeException if the SDK is not initalized
     * @return true if the SDK is initialized
     */
    public static boolean checkInitialized(boolean abortOnError) {
        // Needs the context plus either a legacy token or an app ID; init with a null appId leaves
        // the SDK uninitialized.
        boolean initialized = appContext != null && (legacyToken != null || appId != null);
        if (! initialized && abortOnError) {
            throw new SdkException("Core not initialized");
        }
        return initialized;
    }

}
