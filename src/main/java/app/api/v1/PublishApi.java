/*
 * Requests the publish time from the publish/time endpoint under the v1 root, sends the session
 * token as a header, and hands the decoded Long to the caller's listener.
 */
package app.api.v1;

import android.net.Uri;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import app.cache.session.SessionTicket;
import net.rentarex.ApiRequestQueue;
import net.rentarex.GsonRequest;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Fetches the publish time from the server.
 */
public class PublishApi extends ApiV1Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder();
	}

	public void fetchPublishTime(SessionTicket ticket,
			final Response.Listener<Long> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath("publish").appendPath("time")
				.build().toString();

		Type type = new TypeToken<Long>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		// The ticket's token goes into the header map, so ticket must be non-null.
		headers.put("token", ticket.getToken());

		// The reply decodes straight into a Long, with no WbResponse envelope, and the inner
		// listener only forwards it.
		GsonRequest<Long> request = new GsonRequest<Long>(0, url,
				type, null, new Response.Listener<Long>() {

					@Override
					public void onResponse(Long publishTime) {
						successListener.onResponse(publishTime);
					}
				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}
}
