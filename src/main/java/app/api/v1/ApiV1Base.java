/*
 * Extends the inherited base URI with the logic and v1 path segments, rooting every v1 endpoint.
 */
package app.api.v1;

import android.net.Uri;

import app.api.BaseApi;

/**
 * Common for v1 API.
 */
abstract class ApiV1Base extends BaseApi {

    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("logic").appendPath("v1");
    }

}
