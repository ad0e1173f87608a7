/*
 * Fetches one stock queue entry with a Volley GET on queue/{id}. It unwraps the QueueHolder for
 * the caller or reports a ContractException.
 */
package app.api.v2;

import android.net.Uri;

import app.stock.model.QueueHolder;
import app.stock.model.StockQueue;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class QueueApi extends ApiV2Base {

    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("queue");
    }

    /**
     * The purchaseOrderId argument becomes the last path segment; for example, 12 gives queue/12.
     */
    public void fetchQueueEntry(long purchaseOrderId, final Response.Listener<StockQueue> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCached) {
        final String urlStr = newUriBuilder().appendPath(Long.toString(purchaseOrderId))
                .build()
                .toString();
        Type responseType = new TypeToken<WbResponse<QueueHolder>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GsonRequest<WbResponse<QueueHolder>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, new Response.Listener<WbResponse<QueueHolder>>() {
            @Override
            public void onResponse(WbResponse<QueueHolder> response) {
                // Only the response and its data are checked, so the listener may be passed a null
                // queue.
                if (successCallback != null && response != null && response.getData() != null){
                    successCallback.onResponse(response.getData().getQueue());
                } else if (successCallback != null && errorListener != null){
                    errorListener.onErrorResponse(new ContractException());
                }
            }
        }, errorListener, headerParams);

        request.setTag(tag);
        request.setShouldCache(shouldCached);

        // add request to the queue.
        ApiRequestQueue.getInstance().add(request);
    }
}
