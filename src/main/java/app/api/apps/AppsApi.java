/*
 * Roots every request of its subclasses under apps/v2 on the host the base builder picks.
 */
package app.api.apps;

import android.net.Uri;

import app.api.BaseApi;

abstract class AppsApi extends BaseApi {
    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("apps").appendPath("v2");
    }
}
