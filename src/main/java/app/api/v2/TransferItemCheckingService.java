/*
 * Sends a transfer item checking to the server and returns the resulting document references to
 * the caller. The caller's TransferRequest is wrapped in a TransferCheckings body and sent with
 * the session token to the transferitemChecking path. The reply is taken out of its WbResponse
 * envelope before it reaches the success handler, while transport failures go straight to the
 * error listener.
 */
package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import app.stock.model.DocumentRefs;
import app.stock.model.TransferCheckings;
import app.stock.model.TransferRequest;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class TransferItemCheckingService extends ApiV2Base {

    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("transferitemChecking");
    }

    public void saveTransferItemChecking(final String token, final TransferRequest req,
                                         final Response.Listener<DocumentRefs> ph, final Response.ErrorListener eh,
                                         final Object tag, final boolean cache) {

        // The path is the service root alone, with no id or query, so every call targets the same
        // endpoint.
        final String uri = newUriBuilder().build().toString();
        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<DocumentRefs>>(){}.getType();
        final Map<String,String> headers = getHeaders();
        final TransferCheckings checkings = new TransferCheckings();
        checkings.setTransferItemChecking(req);

        final GsonRequest<WbResponse<DocumentRefs>> request = new GsonRequest<WbResponse<DocumentRefs>>(token, 1, uri,
                type, checkings,
                new Response.Listener<WbResponse<DocumentRefs>>() {
                    @Override
                    public void onResponse(WbResponse<DocumentRefs> response) {
                        // With no success handler the result is dropped and no error is raised.
                        // With a handler present, a null envelope or null data is reported as a
                        // ContractException, but only if an error listener was also given.
                        if (ph == null || response == null || response.getData() == null) {
                            if (ph != null && eh != null) {
                                eh.onErrorResponse(new ContractException());
                            }
                        } else {
                            ph.onResponse(response.getData());
                        }
                    }
                }, eh, headers);

        request.setTag(tag);
        request.setShouldCache(cache);
        ApiRequestQueue.getInstance().add(request);
    }
}
