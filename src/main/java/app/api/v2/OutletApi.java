/*
 * Requests outlet lists from the outlets path of the v2 API: all outlets, outlets eligible for a
 * named setting, and outlets the session may use. Each method builds the URL and chooses its
 * headers. It then wraps the caller's listener so a WbResponse<OutletList> is reduced to its
 * List<IdNamePair> or turned into a ContractException. The three methods differ in headers:
 * getHeaders alone, buildHeaders from an Account, or getHeaders plus a token from a SessionTicket.
 */
package app.api.v2;

import android.net.Uri;

import app.stock.model.IdNamePair;
import app.stock.model.OutletList;
import app.cache.session.Account;
import app.cache.session.SessionTicket;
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

public class OutletApi extends ApiV2Base {
    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("outlets");
    }

    /**
     * Lists outlets from the bare outlets path, using the headers from getHeaders.
     */
    public void fetchOutlets(final Response.Listener<List<IdNamePair>> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCached) {
        final String urlStr = newUriBuilder().build().toString();
        Type responseType = new TypeToken<WbResponse<OutletList>>(){}.getType();
        final Map<String, String> headerParams = getHeaders();
        GsonRequest<WbResponse<OutletList>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, new Response.Listener<WbResponse<OutletList>>() {
            @Override
            public void onResponse(WbResponse<OutletList> response) {
                if (successCallback != null) {
                    try {
                        List<IdNamePair> ret = response.getData().getOutlets();
                        // A null list is turned into a NullPointerException so that it joins a
                        // null response and null data in the single catch below. A
                        // NullPointerException raised inside the caller's listener is also caught
                        // and reported as a ContractException.
                        if (ret == null) {
                            throw new NullPointerException();
                        }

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

    /**
     * Queries outlets/eligibleoutlets with the setting name as the settingname query value.
     */
    public void fetchEligibleOutlets(Account account, String settingName, final Response.Listener<List<IdNamePair>> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCached) {
                // create url
        Uri.Builder uriBuilder = newUriBuilder();
        Uri uri = uriBuilder.appendPath("eligibleoutlets")
                .appendQueryParameter("settingname", settingName)
                .build();
        String urlStr = uri.toString();
        // create response type
        Type responseType = new TypeToken<WbResponse<OutletList>>() {
        }.getType();
        // Headers here come from the given account rather than from getHeaders.
        final Map<String, String> headerParams = buildHeaders(account);

        Response.Listener<WbResponse<OutletList>> localSuccessCallback = new Response.Listener<WbResponse<OutletList>>() {
            @Override
            public void onResponse(WbResponse<OutletList> response) {
                // All four null checks must pass. Otherwise the error listener gets a
                // ContractException, but only if a success listener was also supplied.
                if (successCallback != null && response != null && response.getData() != null && response.getData().getOutlets() != null) {
                    List<IdNamePair> idNamePairs = response.getData().getOutlets();
                    successCallback.onResponse(idNamePairs);
                } else if (successCallback != null && errorListener != null) {
                    errorListener.onErrorResponse(new ContractException());
                }
            }
        };

        GsonRequest<WbResponse<OutletList>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, localSuccessCallback, errorListener, headerParams);

        request.setTag(tag);
        request.setShouldCache(shouldCached);

        // add request to the queue.
        ApiRequestQueue.getInstance().add(request);
    }

    /**
     * Queries outlets/permittedOutlets. The ticket must be non-null, because its token is read
     * before the request is queued.
     */
    public void fetchPermittedOutlets(SessionTicket ticket, final Response.Listener<List<IdNamePair>> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCached) {
                // create url
        Uri.Builder uriBuilder = newUriBuilder();
        Uri uri = uriBuilder.appendPath("permittedOutlets")
                .build();
        String urlStr = uri.toString();
        // create response type
        Type responseType = new TypeToken<WbResponse<OutletList>>() {
        }.getType();
        final Map<String, String> headerParams = getHeaders();
        // Adds the ticket's token under the token header on the map that getHeaders returned.
        headerParams.put("token", ticket.getToken());

        Response.Listener<WbResponse<OutletList>> localSuccessCallback = new Response.Listener<WbResponse<OutletList>>() {
            @Override
            public void onResponse(WbResponse<OutletList> response) {
                    // The same four-level null check as for eligible outlets decides between the
                    // list and a ContractException.
                    if (successCallback != null && response != null && response.getData() != null && response.getData().getOutlets()!=null){
                        List<IdNamePair> idNamePairs = response.getData().getOutlets();
                        successCallback.onResponse(idNamePairs);
                    } else if (successCallback != null && errorListener != null){
                        errorListener.onErrorResponse(new ContractException());
                    }
            }
        };

        GsonRequest<WbResponse<OutletList>> request;

        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType, null, localSuccessCallback, errorListener, headerParams);

        request.setTag(tag);
        request.setShouldCache(shouldCached);

        // add request to the queue.
        ApiRequestQueue.getInstance().add(request);
    }
}
