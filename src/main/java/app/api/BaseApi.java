/*
 * Supplies shared request plumbing for API classes: a header map built from the session and the
 * current account, and a URI builder whose host is either a fixed default or an override set
 * through setOverrideUri. Subclasses start each address with newUriBuilder and authenticate with
 * getHeaders; the override is read on every builder call, so a change affects only requests built
 * afterwards.
 */
package app.api;

import android.net.Uri;
import android.text.TextUtils;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.session.Session;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseApi {
    /**
     * Volatile so a host set on one thread is seen by builders created on others.
     */
    private static volatile Uri overrideUri;

    /**
     * Points every API at another host (scheme and authority); null restores the default.
     */
    public static void setOverrideUri(Uri uri) {
        overrideUri = uri;
    }

    /**
     * Ready-made hosts holding only scheme and authority, the shape setOverrideUri takes.
     */
    public static final Uri stagingUri = new Uri.Builder().scheme("https").authority("api-staging.example").build();
    public static final Uri staging2Uri = new Uri.Builder().scheme("https").authority("api-staging-2.example").build();
    public static final Uri staging3Uri = new Uri.Builder().scheme("https").authority("api-staging-3.example").build();
    public static final Uri staging4Uri = new Uri.Builder().scheme("https").authority("api-staging-4.example").build();
    public static final Uri byodStagingUri = new Uri.Builder().scheme("https").authority("api-byod-staging.example").build();
    public static final Uri byodStaging4Uri = new Uri.Builder().scheme("https").authority("api-byod-staging-4.example").build();



    private static final Uri defaultUri = new Uri.Builder().scheme("https").authority("api-internal.example").build();

    protected Map<String, String> getHeaders() {
        return buildHeaders(SessionManager.getInstance().getCurrentAccount());
    }

    /**
     * The token header is added only for a non-null account, so with no current account the map
     * holds just the app credentials.
     */
    protected Map<String, String> buildHeaders(Account account) {
        Map<String, String> headers = new HashMap<>();

        // Use the dkey when one is set, otherwise the app id with auth type 5
        if (!TextUtils.isEmpty(Session.getLegacyToken())) {
            headers.put("dkey", Session.getLegacyToken());
        } else {
            headers.put("appId", Session.getAppId());
            headers.put("auth", "5");
        }

        if (account != null) {
            headers.put("token", account.getTicket().getToken());
        }

        return headers;
    }

    /**
     * buildUpon returns a fresh builder on each call, so subclasses can append paths without
     * altering the shared default or override.
     */
    protected synchronized Uri.Builder newUriBuilder() {
        if (overrideUri != null) {
            return overrideUri.buildUpon();
        } else {
            return defaultUri.buildUpon();
        }
    }
}
