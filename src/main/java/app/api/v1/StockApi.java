/*
 * Builds a v1 stock lookup URL for one item, optionally narrowed to one entity, and queues a
 * request whose WbResponse<StockInfo> reply goes to the caller's listener unchanged. The request
 * is added to the queue returned by ApiRequestQueue.getInstanceFromContext for the session
 * context, with asSelf called before add.
 */
package app.api.v1;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import app.api.v1.model.StockInfo;
import app.session.Session;
import net.rentarex.ApiRequestQueue;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Stock related API.
 */
public class StockApi extends ApiV1Base {

	@Override
	protected Uri.Builder newUriBuilder() {
		return super.newUriBuilder().appendPath("stock");
	}

	public void fetchStock(String itemCode, String entityCode,
			Response.Listener<WbResponse<StockInfo>> successListener,
			Response.ErrorListener errorListener, Object tag, boolean shouldCache) {

		Uri.Builder builder = newUriBuilder();
		// The item code is trimmed before appending, so a null itemCode throws here; e.g. ' A1 '
		// with entity 'E9' yields .../logic/v1/stock/A1/EntityStocks/E9.
		builder.appendPath(itemCode.trim());
		if (!TextUtils.isEmpty(entityCode)) {
			builder.appendPath("EntityStocks").appendPath(entityCode.trim());
		}

		String url = builder.build().toString();

		Type type = new TypeToken<WbResponse<StockInfo>>() {
		}.getType();
		Map<String, String> headers = getHeaders();
		GsonRequest<WbResponse<StockInfo>> request = new GsonRequest<WbResponse<StockInfo>>(
				0, url, type, null, successListener, errorListener,
				headers);
		request.setTag(tag);
		request.setShouldCache(shouldCache);
		ApiRequestQueue requestQueue = ApiRequestQueue
				.getInstanceFromContext(Session.getContext());
		requestQueue.asSelf();
		requestQueue.add(request);
	}

}
