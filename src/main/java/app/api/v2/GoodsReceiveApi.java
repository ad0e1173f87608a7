/*
 * Builds and queues Volley GET, POST and PUT requests for goods receipts under the goodsReceive
 * path of the v2 API. Each public method builds a URL from newUriBuilder and sets
 * WbResponse<GoodsReceiveHolder> as the Gson response type. It takes its headers from getHeaders
 * and wraps the caller's listener in one that unpacks the holder or reports a ContractException.
 * The two list fetches differ only in the receiveType values they send. saveGoodsReceive picks
 * update or create from the receipt's id, so both paths share one listener contract.
 */
package app.api.v2;

import android.net.Uri;

import app.stock.model.GoodsReceipt;
import app.stock.model.GoodsReceiveHolder;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;
import app.util.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GoodsReceiveApi extends ApiV2Base {
    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder()
                .appendPath("goodsReceive");
    }

    /**
     * Lists return-type receipts. The listener gets the goodsReceiveds list only when the
     * response, its data and that list are all non-null.
     */
    public void fetchReturnReceives(Date dateFrom,
                                     Date dateTo,
                                     String outletId,
                                     boolean showAll,
                                     final Response.Listener<List<GoodsReceipt>> successCallback,
                                     final Response.ErrorListener errorListener,
                                     Object tag,
                                     boolean shouldCache) {
        Uri.Builder uriBuilder = newUriBuilder();

        // The three return kinds travel as one comma-joined value. fetchReceives uses the same
        // shape with the inbound kinds instead.
        uriBuilder.appendQueryParameter("receiveType", "ReturnToVendor,InternalPurchaseReturn,ConsignmentReturn");

        // Both date bounds are optional. A null date leaves its parameter out entirely rather than
        // sending an empty value.
        if (dateFrom != null) {
            uriBuilder.appendQueryParameter("datefrom", DateUtils.formatDate(dateFrom));
        }

        if (dateTo != null) {
            uriBuilder.appendQueryParameter("dateto", DateUtils.formatDate(dateTo));
        }

        // outlet and showAll are sent on every call, with showAll as the text true or false.
        uriBuilder.appendQueryParameter("outlet", outletId);
        uriBuilder.appendQueryParameter("showAll", String.valueOf(showAll));

        final String urlStr = uriBuilder.build().toString();

        // An anonymous TypeToken subclass keeps the generic argument, so Gson can build
        // WbResponse<GoodsReceiveHolder> at run time. A plain class literal would lose it.
        Type responseType = new TypeToken<WbResponse<GoodsReceiveHolder>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GsonRequest<WbResponse<GoodsReceiveHolder>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, new Response.Listener<WbResponse<GoodsReceiveHolder>>() {
            @Override
            public void onResponse(WbResponse<GoodsReceiveHolder> response) {
                // With a null successCallback, neither listener is called on this path, even when
                // data is missing. With a null errorListener, a missing list is dropped without
                // any callback.
                if (successCallback != null && response != null && response.getData() != null && response.getData().getGoodsReceiveds() != null){
                    successCallback.onResponse(response.getData().getGoodsReceiveds());
                } else if (successCallback != null && errorListener != null){ // NULL data.
                    errorListener.onErrorResponse(new ContractException());
                }
            }
        }, errorListener, headerParams);

        // The tag lets the caller cancel this request through the queue by tag. shouldCache
        // decides whether Volley may store the response.
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Fetches one receipt from goodsReceive/{id}; for example, id 42 gives goodsReceive/42.
     */
    public void fetchGoodsReceive(long goodsReceiveId, final Response.Listener<GoodsReceipt> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCached) {
        final String urlStr = newUriBuilder().appendPath(Long.toString(goodsReceiveId))
                .build()
                .toString();
        Type responseType = new TypeToken<WbResponse<GoodsReceiveHolder>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GsonRequest<WbResponse<GoodsReceiveHolder>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, new Response.Listener<WbResponse<GoodsReceiveHolder>>() {
            @Override
            public void onResponse(WbResponse<GoodsReceiveHolder> response) {
                // Only the wrapper and its data are checked here, so the success listener can
                // receive a null receipt when the holder carries none.
                if (successCallback != null && response != null && response.getData() != null){
                    successCallback.onResponse(response.getData().getGoodsReceive());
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

    /**
     * Matches fetchReturnReceives except for the receiveType list. Dates are likewise optional,
     * and outlet and showAll are always sent.
     */
    public void fetchReceives(Date dateFrom,
                                     Date dateTo,
                                     String outletId,
                                     boolean showAll,
                                     final Response.Listener<List<GoodsReceipt>> successCallback,
                                     final Response.ErrorListener errorListener,
                                     Object tag,
                                     boolean shouldCache) {
        Uri.Builder uriBuilder = newUriBuilder();

        // The inbound kinds are joined into one value, just as the return kinds are in
        // fetchReturnReceives.
        uriBuilder.appendQueryParameter("receiveType", "TransferReceive,Receive,PurchaseOrder");

        if (dateFrom != null) {
            uriBuilder.appendQueryParameter("datefrom", DateUtils.formatDate(dateFrom));
        }

        if (dateTo != null) {
            uriBuilder.appendQueryParameter("dateto", DateUtils.formatDate(dateTo));
        }

        uriBuilder.appendQueryParameter("outlet", outletId);
        uriBuilder.appendQueryParameter("showAll", String.valueOf(showAll));

        final String urlStr = uriBuilder.build().toString();

        Type responseType = new TypeToken<WbResponse<GoodsReceiveHolder>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GsonRequest<WbResponse<GoodsReceiveHolder>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, new Response.Listener<WbResponse<GoodsReceiveHolder>>() {
            @Override
            public void onResponse(WbResponse<GoodsReceiveHolder> response) {
                if (successCallback != null && response != null && response.getData() != null && response.getData().getGoodsReceiveds() != null){
                    successCallback.onResponse(response.getData().getGoodsReceiveds());
                } else if (successCallback != null && errorListener != null){ // NULL data.
                    errorListener.onErrorResponse(new ContractException());
                }
            }
        }, errorListener, headerParams);

        request.setTag(tag);
        request.setShouldCache(shouldCache);

        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Creates a receipt by POST to the bare goodsReceive path. The receipt is wrapped in a new
     * GoodsReceiveHolder, so the request and the response share the holder shape.
     */
    public void createGoodsReceive(String accessToken, GoodsReceipt goodsReceipt, final Response.Listener<GoodsReceipt> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
        String urlStr = newUriBuilder().build().toString();
        Type responseType = new TypeToken<WbResponse<GoodsReceiveHolder>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GoodsReceiveHolder goodsReceiveHolder = new GoodsReceiveHolder();
        goodsReceiveHolder.setGoodsReceive(goodsReceipt);

        // This constructor variant takes the access token first, and takes the holder where the
        // GET calls pass null.
        GsonRequest<WbResponse<GoodsReceiveHolder>> request = new GsonRequest<WbResponse<GoodsReceiveHolder>>(
                accessToken,
                Request.Method.POST,
                urlStr,
                responseType,
                goodsReceiveHolder,
                new Response.Listener<WbResponse<GoodsReceiveHolder>>() {
                    @Override
                    public void onResponse(WbResponse<GoodsReceiveHolder> response) {
                        // The caller gets the receipt as it comes back in the response, not the
                        // object it passed in. A response without a receipt becomes a
                        // ContractException.
                        if (successCallback != null && response != null && response.getData() != null && response.getData().getGoodsReceive() != null){
                            successCallback.onResponse(response.getData().getGoodsReceive());
                        } else if (successCallback != null && errorListener != null){ // NULL data.
                            errorListener.onErrorResponse(new ContractException());
                        }

                    }
                },
                errorListener,
                headerParams
        );
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        // add request to the queue.
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Updates by PUT to goodsReceive/{id}; for example, id 42 gives goodsReceive/42.
     * saveGoodsReceive routes here only when the id is non-null and above zero.
     */
    public void updateGoodsReceive(String accessToken, GoodsReceipt goodsReceipt, final Response.Listener<GoodsReceipt> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
        String urlStr = newUriBuilder().appendPath(String.valueOf(goodsReceipt.getId()))
                .build().toString();
        Type responseType = new TypeToken<WbResponse<GoodsReceiveHolder>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GoodsReceiveHolder goodsReceiveHolder = new GoodsReceiveHolder();
        goodsReceiveHolder.setGoodsReceive(goodsReceipt);

        GsonRequest<WbResponse<GoodsReceiveHolder>> request = new GsonRequest<WbResponse<GoodsReceiveHolder>>(
                accessToken,
                Request.Method.PUT,
                urlStr,
                responseType,
                goodsReceiveHolder,
                new Response.Listener<WbResponse<GoodsReceiveHolder>>() {
                    @Override
                    public void onResponse(WbResponse<GoodsReceiveHolder> response) {
                        // As with create, the success listener gets the receipt read back from the
                        // response. Any null along the chain goes to the error listener.
                        if (successCallback != null && response != null && response.getData() != null && response.getData().getGoodsReceive() != null){
                            successCallback.onResponse(response.getData().getGoodsReceive());
                        } else if (successCallback != null && errorListener != null){ // NULL data.
                            errorListener.onErrorResponse(new ContractException());
                        }

                    }
                },
                errorListener,
                headerParams
        );
        request.setTag(tag);
        request.setShouldCache(shouldCache);

        // add request to the queue.
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Dispatches on the receipt id. An id of 42 updates via PUT, while null, 0 or any negative id
     * creates via POST. Both paths pass along the same token, listeners, tag and cache flag.
     */
    public void saveGoodsReceive(String accessToken, GoodsReceipt goodsReceipt, final Response.Listener<GoodsReceipt> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
        if (goodsReceipt.getId() != null && goodsReceipt.getId() > 0) { // Update
            updateGoodsReceive(accessToken, goodsReceipt, successCallback, errorListener, tag, shouldCache);
        } else { // Create
            createGoodsReceive(accessToken, goodsReceipt, successCallback, errorListener, tag, shouldCache);
        }
    }
}
