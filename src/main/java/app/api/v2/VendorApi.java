/*
 * Runs two vendor searches. Each one builds a GET URL under the vendors path, parses the reply as
 * WbResponse<VendorResponse> through GsonRequest, and passes only the vendor list to the caller.
 * Results arrive asynchronously through the listeners once the request is queued on the shared
 * ApiRequestQueue.
 */
package app.api.v2;

import android.net.Uri;

import app.stock.model.Vendor2;
import app.stock.model.VendorResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class VendorApi extends ApiV2Base {
	/**
	 * Both searches start from this builder, so their paths always sit under vendors.
	 */
	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("vendors");
	}

	public void searchVendors(String code, String name,
							   final Response.Listener<List<Vendor2>> listener,
							   final Response.ErrorListener errorListener,
							   Object tag,
							   boolean shouldCache) {
		// For code A1 and name Foo this gives vendors/query?code=A1&name=Foo.
		final Uri uri = newUriBuilder()
				.appendPath("query")
				.appendQueryParameter("code", code)
				.appendQueryParameter("name", name)
				.build();

		// The anonymous TypeToken keeps the generic argument that erasure would drop, which Gson
		// needs to build VendorResponse.
		Type returnType = new TypeToken<WbResponse<VendorResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<VendorResponse>> request = new GsonRequest<WbResponse<VendorResponse>>(
				Request.Method.GET,
				uri.toString(),
				returnType,
				null,
				new Response.Listener<WbResponse<VendorResponse>>() {
					@Override
					public void onResponse(WbResponse<VendorResponse> response) {
						// A null reply or null data goes to errorListener as a ContractException;
						// when listener itself is null, nothing is reported.
						if (null != listener && null != response && null != response.getData()) {
							listener.onResponse(response.getData().getVendors());

						} else if (null != listener) {
							if (null != errorListener) {
								errorListener.onErrorResponse(new ContractException());
							}
						}
					}
				},
				errorListener,
				headers);

		// The tag groups the request for cancellation later, and shouldCache controls whether
		// Volley's response cache is used.
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}

	public void searchBranchVendors(String outletId,
									final Response.Listener<List<Vendor2>> listener,
									final Response.ErrorListener errorListener,
									Object tag,
									boolean shouldCache) {
		final Uri uri = newUriBuilder()
				.appendPath("branchvendors")
				.appendPath("query")
				.appendQueryParameter("outletid", outletId)
				.appendQueryParameter("limit", String.valueOf(Integer.MAX_VALUE))
				.build();

		Type returnType = new TypeToken<WbResponse<VendorResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<VendorResponse>> request = new GsonRequest<WbResponse<VendorResponse>>(
				Request.Method.GET,
				uri.toString(),
				returnType,
				null,
				new Response.Listener<WbResponse<VendorResponse>>() {
					@Override
					public void onResponse(WbResponse<VendorResponse> response) {
						if (null != listener && null != response && null != response.getData()) {
							listener.onResponse(response.getData().getVendors());

						} else if (null != listener) {
							if (null != errorListener) {
								errorListener.onErrorResponse(new ContractException());
							}
						}
					}
				},
				errorListener,
				headers);

		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}
}
