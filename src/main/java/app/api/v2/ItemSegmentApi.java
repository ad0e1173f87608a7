package app.api.v2;

import android.net.Uri;

import c.a.a.p;
import c.e.c.z.a_2;
import app.stock.model.ItemSegmentChecking;
import app.stock.model.ItemSegmentCheckingResponse;
import app.cache.session.SessionTicket;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Item segment APIs.
 */
public class ItemSegmentApi extends ApiV2Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("itemSegmentChecking");
	}

	public void fetchItemSegments(
			SessionTicket ticket,
			final p.b_2<List<ItemSegmentChecking>> successListener,
			final p.a_2 errorListener, Object tag, boolean shouldCache) {

		String url = newUriBuilder().build().toString();
		Type type = new a_2<WbResponse<ItemSegmentCheckingResponse>>() {
		}.e();
		Map<String, String> headers = getHeaders();
		// A null ticket throws here, before any request is queued.
		headers.put("token", ticket.getToken());

		GsonRequest<WbResponse<ItemSegmentCheckingResponse>> request = new GsonRequest<WbResponse<ItemSegmentCheckingResponse>>(
				0, url, type, null,
				new p.b_2<WbResponse<ItemSegmentCheckingResponse>>() {
					@Override
					public void a(
							WbResponse<ItemSegmentCheckingResponse> response) {
						// A null segment list is reported through the error listener, so success
						// always gets a non-null list.
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getItemSegmentCheckings() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.a(new ContractException());
							}
						} else {
							successListener.a(response.getData()
									.getItemSegmentCheckings());
						}
					}
				}, errorListener, headers);
		request.X(tag);
		ApiRequestQueue.getInstance().add(request);
		request.a0(shouldCache);
	}
}
