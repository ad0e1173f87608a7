package app.api.v1;

import android.net.Uri;

import c.a.a.p;
import c.e.c.z.a_2;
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
			final p.b_2<Long> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {
		String url = newUriBuilder().appendPath("publish").appendPath("time")
				.build().toString();

		Type type = new a_2<Long>() {
		}.e();
		Map<String, String> headers = getHeaders();
		// The token header is put into the map from getHeaders, so a null ticket throws before any
		// request is built.
		headers.put("token", ticket.getToken());

		GsonRequest<Long> request = new GsonRequest<Long>(0, url,
				type, null, new p.b_2<Long>() {

					@Override
					public void a(Long publishTime) {
						successListener.a(publishTime);
					}
				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}
}
