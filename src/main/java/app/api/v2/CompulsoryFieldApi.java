/*
 * Loads the compulsory field definitions from .../logic/v2/compulsoryField/query, optionally
 * filtered by module, and passes the list to the listener. The reply is turned into a
 * ContractException when the envelope, its data or the field list is null and both listeners are
 * set.
 */
package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import app.stock.model.CompulsoryFieldResponse;
import app.stock.model.FieldDefinition;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Fetch compulsory fields.
 */
public class CompulsoryFieldApi extends ApiV2Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("compulsoryField");
	}

	/**
	 * @param module
	 *            null to send no module filter
	 */
	public void fetchCompulsoryFields(
			FieldDefinition.ModuleType module,
			final Response.Listener<List<FieldDefinition>> successListener,
			final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {

		Uri.Builder builder = newUriBuilder().appendPath("query");
		// The module goes out as its display text; with null the URL is just
		// .../compulsoryField/query.
		if (module != null) {
			builder.appendQueryParameter("module",
					FieldDefinition.ModuleType.getDisplayText(module));
		}

		String url = builder.build().toString();

		Type type = new TypeToken<WbResponse<CompulsoryFieldResponse>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		// Request code 0 with a null body, so the filter travels only in the URL.
		GsonRequest<WbResponse<CompulsoryFieldResponse>> request = new GsonRequest<WbResponse<CompulsoryFieldResponse>>(
				0, url, type, null,
				new Response.Listener<WbResponse<CompulsoryFieldResponse>>() {
					@Override
					public void onResponse(
							WbResponse<CompulsoryFieldResponse> response) {
						// Checking the list as well as the data means the success listener never
						// receives a null list.
						if (successListener == null
								|| response == null
								|| response.getData() == null
								|| response.getData().getCompulsoryFields() == null) {
							if (successListener != null && errorListener != null) {
								errorListener
										.onErrorResponse(new ContractException());
							}
						} else {
							successListener.onResponse(response.getData()
									.getCompulsoryFields());
						}
					}

				}, errorListener, headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue.getInstance().add(request);
	}
}
