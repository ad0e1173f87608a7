/*
 * Fetches item segment checking entries from .../logic/v2/itemSegmentChecking using the session
 * token header and passes the list from the ItemSegmentCheckingResponse to the listener. A null
 * reply, data or list becomes a ContractException on the error listener when both listeners are
 * set, so the success listener never receives null.
 */
package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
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
			final Response.Listener<List<ItemSegmentChecking>> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {

		// The URL adds no path or query, so the request goes to the class root itself.
		String url = newUriBuilder().build().toString();
		Type type = new TypeToken<WbResponse<ItemSegmentCheckingResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		// Requires a non-null ticket, since its token is read here.
		headers.put("token", ticket.getToken());

		GsonRequest<WbResponse<ItemSegmentCheckingResponse>> request = new GsonRequest<WbResponse<ItemSegmentCheckingResponse>>(
				0, url, type, null,
				new Response.Listener<WbResponse<ItemSegmentCheckingResponse>>() {
					@Override
					public void onResponse(
							WbResponse<ItemSegmentCheckingResponse> response) {
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getItemSegmentCheckings() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							successListener.onResponse(response.getData()
									.getItemSegmentCheckings());
						}
					}
				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}
}
