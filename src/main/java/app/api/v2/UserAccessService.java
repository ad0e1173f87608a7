package app.api.v2;

import android.net.Uri;

import c.a.a.p.a_2;
import c.a.a.p.b_2;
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

/**
 * Client for the user access endpoint under "userAccess". The session is sent as a header, not
 * passed to the request.
 */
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
    public void getUserAccess(final SessionTicket tick, final b_2<List<AccessRight>> successHandler,
                              final a_2 errorListener, final Object tag, boolean useCache) {

        final String uri = newUriBuilder().build().toString();
        final Type type = new c.e.c.z.a_2<WbResponse<AccessResponse>>(){}.e();
        final Map<String,String> headers = getHeaders();
        // The ticket's token is added to the headers map under "token". A null ticket fails here
        // before anything is queued.
        headers.put("token", tick.getToken());

        final GsonRequest<WbResponse<AccessResponse>> request = new GsonRequest<WbResponse<AccessResponse>>(0, uri, type, null,
                new b_2<WbResponse<AccessResponse>>() {
            @Override
            public void a(WbResponse<AccessResponse> response) {
                // An access list counts as valid only when the list itself is present. An empty
                // list is still passed to the handler.
                if(successHandler == null || response == null || response.getData() == null ||
                        response.getData().getAccesses() == null) {
                    if(successHandler != null && errorListener != null) {
                        errorListener.a(new ContractException());
                    }
                } else {
                    successHandler.a(response.getData().getAccesses());
                }
            }
        }, errorListener, headers);

        request.X(tag);
        ApiRequestQueue.getInstance().add(request);

        request.a0(useCache);
    }
}
