/*
 * Looks up purchase orders through the PurchaseOrder path of the v2 API: one by id, a filtered
 * search, and a batch by an id list. Filters become query parameters, and list filters are joined
 * into comma-separated values that skip blank or non-positive entries. All three methods parse
 * WbResponse<PurchaseOrderResponse>. The single fetch reads getPurchaseOrder, while the other two
 * read getPurchaseOrders before calling the caller's listener or raising a ContractException.
 */
package app.api.v2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.stock.model.PurchaseOrder;
import app.stock.model.PurchaseOrderResponse;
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

public class PurchaseOrderApi extends ApiV2Base {
    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder()
                .appendPath("PurchaseOrder");
    }

    /**
     * Sends a GET to PurchaseOrder/{id}; for example, 15 gives PurchaseOrder/15.
     */
    public void fetchPurchaseOrder(long purchaseOrderId, final Response.Listener<PurchaseOrder> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCached) {
        final String urlStr = newUriBuilder().appendPath(Long.toString(purchaseOrderId))
                .build()
                .toString();
        Type responseType = new TypeToken<WbResponse<PurchaseOrderResponse>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GsonRequest<WbResponse<PurchaseOrderResponse>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, new Response.Listener<WbResponse<PurchaseOrderResponse>>() {
            @Override
            public void onResponse(WbResponse<PurchaseOrderResponse> response) {
                // Only the response and its data are checked, so the listener may receive a null
                // order.
                if (successCallback != null && response != null && response.getData() != null){
                    successCallback.onResponse(response.getData().getPurchaseOrder());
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
     * Searches orders for one outlet. Every filter other than outletid is optional and is left out
     * when null or empty.
     */
    public void searchPurchaseOrders(Date dateFrom,
                                     Date dateTo,
                                     boolean disableDateFilter,
                                     String outletId,
                                     Long id,
                                     List<Long> vendorId,
                                     List<String> vendorName,
                                     List<String> referencePoNo,
                                     final Response.Listener<List<PurchaseOrder>> successCallback,
                                     final Response.ErrorListener errorListener,
                                     Object tag,
                                     boolean shouldCached) {
        // create url
        Uri.Builder uriBuilder = newUriBuilder();
        // outletid is appended first and on every call.
        uriBuilder.appendQueryParameter("outletid", outletId);

        if (dateFrom != null) {
            uriBuilder.appendQueryParameter("datefrom", DateUtils.formatDate(dateFrom));
        }
        if (dateTo != null) {
            uriBuilder.appendQueryParameter("dateto", DateUtils.formatDate(dateTo));
        }

        if (id != null) {
            uriBuilder.appendQueryParameter("id", String.valueOf(id));
        }

        // Multiple vendorId
        if (vendorId != null && vendorId.size() > 0) {
            String vu = "";
            for (int i = 0; i < vendorId.size(); i ++) {
                long v = vendorId.get(i);
                if (v > 0) {
                    // Checking the running string rather than the index keeps a skipped first
                    // entry from leaving a leading comma. For example, [0, 4] gives 4, not ,4.
                    if (TextUtils.isEmpty(vu)) {
                        vu += String.valueOf(v);
                    } else {
                        vu += "," + String.valueOf(v);
                    }
                }

            }

            if (!TextUtils.isEmpty(vu)) {
                uriBuilder.appendQueryParameter("vendorId", vu);
            }
        }

        // Vendor names follow the same rule. Null or empty names are skipped, so [A, empty, B]
        // gives vendorName=A,B.
        if (vendorName != null && vendorName.size() > 0) {
            String vn = "";
            for(int i = 0; i < vendorName.size(); i++) {
                String v = vendorName.get(i);
                if (!TextUtils.isEmpty(v)) {
                    if (TextUtils.isEmpty(vn)) {
                        vn += v;
                    } else {
                        vn += "," + v;
                    }
                }
            }
            if (!TextUtils.isEmpty(vn)) {
                uriBuilder.appendQueryParameter("vendorName", vn);
            }
        }

        // Multiple reference po nos
        if (referencePoNo != null && referencePoNo.size() > 0) {
            String refPo = "";
            for(int i = 0; i < referencePoNo.size(); i++) {
                String s = referencePoNo.get(i);
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(refPo)) {
                        refPo += s;
                    } else {
                        refPo += "," + s;
                    }
                }
            }
            if (!TextUtils.isEmpty(refPo)) {
                uriBuilder.appendQueryParameter("referencePoNo", refPo);
            }
        }

        // The flag is sent only when true, as disableDateFilter=true. Any date parameters given
        // above are still sent alongside it.
        if (disableDateFilter) {
            uriBuilder.appendQueryParameter("disableDateFilter", String.valueOf(disableDateFilter));
        }

        final String urlStr = uriBuilder.build()
                .toString();
        // create response type
        Type responseType = new TypeToken<WbResponse<PurchaseOrderResponse>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GsonRequest<WbResponse<PurchaseOrderResponse>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, new Response.Listener<WbResponse<PurchaseOrderResponse>>() {
            @Override
            public void onResponse(WbResponse<PurchaseOrderResponse> response) {
                // A missing order list in the response goes to the error listener as a
                // ContractException, provided both listeners are set.
                if (successCallback != null && response != null && response.getData() != null && response.getData().getPurchaseOrders() != null){
                    successCallback.onResponse(response.getData().getPurchaseOrders());
                } else if (successCallback != null && errorListener != null){ // NULL data.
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
     * Fetches several orders at once through PurchaseOrder/query; for example, ids [3, 8] give
     * purchaseOrderId=3,8. The list must be non-null, and an empty list sends an empty value.
     */
    public void fetchPurchaseOrdersByIds(List<Long> purchaseOrderIds,
                                          final Response.Listener<List<PurchaseOrder>> successCallback,
                                          final Response.ErrorListener errorListener,
                                          Object tag,
                                          boolean shouldCached) {

        String purchaseOrderIdsStr = "";
        for (int i = 0; i < purchaseOrderIds.size(); i++) {
            Long targetId = purchaseOrderIds.get(i);
            String itemStr = null;
            try {
                // String.valueOf on a Long gives the text null for a null entry, so [3, null]
                // gives 3,null.
                itemStr = String.valueOf(targetId);
            } catch (Exception ex) {
                Log.e("PurchaseOrderApi", "fetchPurchaseOrdersWithTargetIdList: Error ", ex);
            }

            if (itemStr != null) {
                // Here the index, not the running string, decides the comma, because no entry is
                // skipped.
                if (i == 0) {
                    purchaseOrderIdsStr += itemStr;
                } else {
                    purchaseOrderIdsStr += "," + itemStr;
                }
            }
        }

        // create url
        final String urlStr = newUriBuilder()
                .appendPath("query")
                .appendQueryParameter("purchaseOrderId", purchaseOrderIdsStr)
                .build()
                .toString();
        // create response type
        Type responseType = new TypeToken<WbResponse<PurchaseOrderResponse>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GsonRequest<WbResponse<PurchaseOrderResponse>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, new Response.Listener<WbResponse<PurchaseOrderResponse>>() {
            @Override
            public void onResponse(WbResponse<PurchaseOrderResponse> response) {
                // The listener gets the orders list only when every level is non-null; otherwise
                // it gets a ContractException.
                if (successCallback != null && response != null && response.getData() != null && response.getData().getPurchaseOrders() != null){
                    successCallback.onResponse(response.getData().getPurchaseOrders());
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
