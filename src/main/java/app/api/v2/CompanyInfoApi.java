/*
 * Fetches company information for one outlet from .../logic/v2/companyInfo, authenticated by the
 * session token header, and takes the CompanyInfo out of the CompanyWrapper in the reply. A null
 * reply or data becomes a ContractException when both listeners exist.
 */
package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import app.stock.model.CompanyInfo;
import app.stock.model.CompanyWrapper;
import app.cache.session.SessionTicket;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Fetch company info.
 */
public class CompanyInfoApi extends ApiV2Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("companyInfo");
	}

	public void fetchCompanyInfo(
			SessionTicket ticket,
			String outletId,
			final Response.Listener<CompanyInfo> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
		// outletId is trimmed and sent as a query parameter, e.g. ' 12 ' gives ?outletId=12; a
		// null outletId throws before any request is made.
		String url = newUriBuilder()
				.appendQueryParameter("outletId", outletId.trim()).build()
				.toString();

		Type type = new TypeToken<WbResponse<CompanyWrapper>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		// Reading the token here requires a non-null ticket.
		headers.put("token", ticket.getToken());

		GsonRequest<WbResponse<CompanyWrapper>> request = new GsonRequest<WbResponse<CompanyWrapper>>(
				0, url, type, null,
				new Response.Listener<WbResponse<CompanyWrapper>>() {
					@Override
					public void onResponse(
							WbResponse<CompanyWrapper> response) {
						if (successListener == null || response == null
								|| response.getData() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							// getCompanyInfo() is not null-checked, so the listener may receive
							// null.
							successListener.onResponse(response.getData()
									.getCompanyInfo());
						}
					}

				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}
}
