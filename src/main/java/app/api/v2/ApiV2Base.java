/*
 * Extends the inherited base URI with the logic and v2 path segments, rooting every v2 API class.
 */
package app.api.v2;

import android.net.Uri;

import app.api.BaseApi;

/**
 * Common for V2 API.
 */
public abstract class ApiV2Base extends BaseApi {

	@Override
	protected Uri.Builder newUriBuilder() {

		return super.newUriBuilder().appendPath("logic").appendPath("v2");
	}
}
