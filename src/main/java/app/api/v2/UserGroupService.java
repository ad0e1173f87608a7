/*
 * Loads the users and groups tied to an account name. The username is sent as a query parameter on
 * the groups path under usergroup, and the session ticket's token is added as a header. The whole
 * UserGroups payload from the WbResponse envelope goes to the success handler.
 */
package app.api.v2;

import android.net.Uri;

import com.android.volley.Response;
import app.cache.session.SessionTicket;
import app.stock.model.UserGroups;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class UserGroupService extends ApiV2Base {

    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("usergroup");
    }

    /**
     * Load users and groups associated with an account.
     *
     * @param tick          Session ticket
     * @param username      Owners username.
     * @param ph            Success handler
     * @param eh            Error listener
     * @param tag           Request tag
     * @param cache         Should the response be cached
     */
    public void getUserGroups(final SessionTicket tick, final String username, final Response.Listener<UserGroups> ph,
                              final Response.ErrorListener eh, final Object tag, boolean cache) {

        // Uri.Builder percent-encodes the value, so a username such as j doe is sent as j%20doe.
        final String uri = newUriBuilder().appendPath("groups")
                .appendQueryParameter("username",username)
                .build().toString();

        final Type type = new com.google.gson.reflect.TypeToken<WbResponse<UserGroups>>(){}.getType();
        final Map<String,String> headers = getHeaders();
        // tick must be non-null, because its token is read here before the request is built.
        headers.put("token", tick.getToken());

        final GsonRequest<WbResponse<UserGroups>> request = new GsonRequest<WbResponse<UserGroups>>(0, uri, type, null,
                new Response.Listener<WbResponse<UserGroups>>() {
                    @Override
                    public void onResponse(WbResponse<UserGroups> response) {
                        // No field inside UserGroups is checked, so any non-null payload reaches
                        // the handler as a success. Without a handler the response is ignored, and
                        // without an error listener a contract failure is silent.
                        if(ph == null || response == null || response.getData() == null) {
                            if(ph != null && eh != null) {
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
