/*
 * Fetches the access rights of the signed-in user as a list of AccessRight. The session ticket's
 * token is added to the headers, and a request with no body is queued. The access list is then
 * taken out of the reply's WbResponse envelope for the success handler.
 */
package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import app.cache.session.SessionTicket;
import app.stock.model.AccessResponse;
import app.stock.model.AccessRight;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class UserAccessService extends ApiV2Base {

    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("userAccess");
    }

    /**
     * List user access file.
     *
     * @param tick          Session ticket
     * @param successHandler Success handler
     * @param errorListener  Error handler
     * @param tag            request tag.
     * @param useCache  Should the response be cached
     */
    public void getUserAccess(final SessionTicket tick, final Response.Listener<List<AccessRight>> successHandler,
                              final Response.ErrorListener errorListener, final Object tag, boolean useCache) {

        final String uri = newUriBuilder().build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<AccessResponse>>(){}.getType();
        final Map<String,String> headers = getHeaders();
        // The token is sent as a header, not as a constructor argument. tick must not be null, or
        // this line throws before anything is queued.
        headers.put("token", tick.getToken());

        final GsonRequest<WbResponse<AccessResponse>> request = new GsonRequest<WbResponse<AccessResponse>>(0, uri, type, null,
                new Response.Listener<WbResponse<AccessResponse>>() {
            @Override
            public void onResponse(WbResponse<AccessResponse> response) {
                // Only a null list counts as a contract failure. An empty list is passed on as a
                // normal result, so callers must handle zero rights themselves.
                if(successHandler == null || response == null || response.getData() == null ||
                        response.getData().getAccesses() == null) {
                    if(successHandler != null && errorListener != null) {
                        errorListener.onErrorResponse(new ContractException());
                    }
                } else {
                    successHandler.onResponse(response.getData().getAccesses());
                }
            }
        }, errorListener, headers);

        // The tag lets callers pick this request out later, for example to cancel it. useCache
        // decides whether Volley may store and reuse the reply.
        request.setTag(tag);
        request.setShouldCache(useCache);
        ApiRequestQueue.getInstance().add(request);
    }
}
