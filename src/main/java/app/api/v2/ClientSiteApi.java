/*
 * Sends the device description to .../logic/v2/clientSite with the session token header and hands
 * the SiteRef from the reply to the caller. A null reply or data becomes a ContractException on
 * the error listener when both listeners are set.
 */
package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import app.stock.model.DeviceInfo;
import app.stock.model.SiteRef;
import app.cache.session.SessionTicket;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * SiteRef APIs.
 */
public class ClientSiteApi extends ApiV2Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder()
				.appendPath("clientSite");
	}

	public void fetchClientSite(DeviceInfo deviceInfo, SessionTicket ticket,
			final Response.Listener<SiteRef> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {

		String url = newUriBuilder().build().toString();
		Type type = new TypeToken<WbResponse<SiteRef>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		// The ticket's token is read here, so ticket must be non-null.
		headers.put("token", ticket.getToken());

		// deviceInfo travels as the request body, under request code 1.
		GsonRequest<WbResponse<SiteRef>> request = new GsonRequest<WbResponse<SiteRef>>(
				1, url, type, deviceInfo,
				new Response.Listener<WbResponse<SiteRef>>() {
					@Override
					public void onResponse(WbResponse<SiteRef> response) {
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							// The data is itself the SiteRef, so no further unwrapping is needed.
							successListener.onResponse(response.getData());
						}
					}

				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}
}
