/*
 * Requests the current VersionInfo from the API's appVersion path through the shared
 * ApiRequestQueue, on the single shared instance. The listener gets onResult with the data, or
 * onError for a network error or a reply without data.
 */
package com.shared.version;

import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.api.v2.ApiV2Base;

import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import com.google.gson.reflect.TypeToken;

/**
 * Asks the API host which app builds are current (GET logic/v2/appVersion) and reports them.
 */
public class VersionChecker extends ApiV2Base {

	public interface VersionCheckListener {
		void onResult(VersionInfo versionInfo);

		void onError(Exception error);
	}

	private static VersionChecker instance;

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized VersionChecker getInstance() {
		if (instance == null) {
			instance = new VersionChecker();
		}
		return instance;
	}

	@Override
	protected Uri.Builder newUriBuilder() {
		// Appends appVersion to the base v2 path that ApiV2Base builds.
		return super.newUriBuilder().appendPath("appVersion");
	}

	public void check(final VersionCheckListener listener) {
		String url = newUriBuilder().build().toString();

		// Method 0 is Volley's GET. The body argument is null and the headers come from ApiV2Base.
		GsonRequest<WbResponse<VersionInfo>> request = new GsonRequest<WbResponse<VersionInfo>>(0, url,
				new TypeToken<WbResponse<VersionInfo>>() {
				}.getType(), null, new Response.Listener<WbResponse<VersionInfo>>() {
			@Override
			public void onResponse(WbResponse<VersionInfo> response) {
				// A null reply or missing data becomes a ContractException, so onResult never
				// receives null.
				if (response == null || response.getData() == null) {
					listener.onError(new ContractException());
				} else {
					listener.onResult(response.getData());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				listener.onError(error);
			}
		}, getHeaders());
		// Every request is tagged with the singleton, so all version checks share one tag.
		request.setTag(this);
		ApiRequestQueue.getInstance().add(request);
	}
}
