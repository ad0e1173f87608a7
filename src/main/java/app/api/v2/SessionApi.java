/*
 * Submits a CountSession by POST to the sessionX path, wrapping it in a SessionHolder. The caller
 * gets the session read back from the response, or a ContractException when the response carries
 * none.
 */
package app.api.v2;

import android.net.Uri;

import app.stock.model.CountSession;
import app.stock.model.SessionHolder;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class SessionApi extends ApiV2Base {
    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("sessionX");
    }

    /**
     * The access token goes to the token-taking GsonRequest constructor, alongside the headers
     * from getHeaders.
     */
    public void submitSession(String accessToken, CountSession session, final Response.Listener<CountSession> successCallback, final Response.ErrorListener errorListener, Object tag, boolean shouldCache) {
        String urlStr = newUriBuilder().build().toString();

        // create response type
        Type responseType = new TypeToken<WbResponse<SessionHolder>>(){}.getType();
        // Make Http Header
        final Map<String, String> headerParams = getHeaders();
        // The session is wrapped in a new holder so the request uses the same shape as the parsed
        // response.
        SessionHolder sessionHolder = new SessionHolder();
        sessionHolder.setSession(session);

        GsonRequest<WbResponse<SessionHolder>> request = new GsonRequest<WbResponse<SessionHolder>>(
                accessToken,
                Request.Method.POST,
                urlStr,
                responseType,
                sessionHolder,
                new Response.Listener<WbResponse<SessionHolder>>() {
                    @Override
                    public void onResponse(WbResponse<SessionHolder> response) {
                        // The response, its data and its session must all be non-null before the
                        // success listener runs. The listener gets the session from the response,
                        // not the argument.
                        if (successCallback != null && response != null && response.getData() != null && response.getData().getSession() != null){
                            successCallback.onResponse(response.getData().getSession());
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
}
