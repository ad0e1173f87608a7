/*
 * Fetches one item's details with a Volley GET on items/{id} and unpacks the ItemResponse wrapper
 * for the caller.
 */
package app.api.v2;

import android.net.Uri;

import app.stock.model.ItemDetail;
import app.stock.model.ItemResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class ItemApi extends ApiV2Base {
    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("items");
    }

    /**
     * The id becomes the last path segment; for example, itemId 7 gives items/7.
     */
    public void fetchItem(long itemId, final Response.Listener<ItemDetail> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCached) {
        final String urlStr = newUriBuilder().appendPath(Long.toString(itemId))
                .build()
                .toString();
        Type responseType = new TypeToken<WbResponse<ItemResponse>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GsonRequest<WbResponse<ItemResponse>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, new Response.Listener<WbResponse<ItemResponse>>() {
            @Override
            public void onResponse(WbResponse<ItemResponse> response) {
                if (successCallback != null) {
                    // A null response or null data surfaces here as a NullPointerException and is
                    // reported as a ContractException that wraps it. Because the listener call
                    // sits in the same try, a NullPointerException thrown by the caller's own
                    // success listener is reported the same way. A null item from getItem is
                    // passed straight through.
                    try {
                        ItemDetail ret = response.getData().getItem();
                        successCallback.onResponse(ret);
                    } catch (NullPointerException e) {
                        if (errorListener != null) {
                            errorListener.onErrorResponse(new ContractException(e));
                        }
                    }
                }
            }
        }, errorListener, headerParams);

        request.setTag(tag);
        request.setShouldCache(shouldCached);

        // add request to the queue.
        ApiRequestQueue.getInstance().add(request);
    }
}
