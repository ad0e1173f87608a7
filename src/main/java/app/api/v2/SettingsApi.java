/*
 * Fetches company settings for one outlet with a GET on settings/location, optionally narrowed to
 * a comma-joined list of setting names. The request carries the headers from getHeaders plus the
 * session ticket's token. The caller receives the CompanySetting list from the
 * CompanyLocationSettingsResponse wrapper, or a ContractException.
 */
package app.api.v2;

import android.net.Uri;

import app.stock.model.CompanyLocationSettingsResponse;
import app.stock.model.CompanySetting;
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

public class SettingsApi extends ApiV2Base {
    @Override
    protected Uri.Builder newUriBuilder() {
        return super.newUriBuilder().appendPath("settings");
    }

    public void fetchLocationSettings(SessionTicket ticket,
                                      String outletId,
                                      String[] settingNames,
                                      final Response.Listener<List<CompanySetting>> successCallback,
                                      final Response.ErrorListener errorListener, Object tag, boolean shouldCached) {
        // create url
        Uri.Builder uriBuilder = newUriBuilder();
        // The builder is built once here and reused below, and outletId is sent on every call.
        Uri uri = uriBuilder.appendPath("location")
                .appendQueryParameter("outletId", outletId)
                .build();
        // Each name is followed by a comma, and the last comma is then deleted: [a, b] first
        // builds a,b, and the deletion leaves a,b. With a null or empty array, no settingName is
        // sent.
        if (settingNames != null && settingNames.length > 0) {
            StringBuilder joiner = new StringBuilder();
            for (String nm : settingNames) {
                joiner.append(nm);
                joiner.append(",");
            }
            // Appending to the same builder keeps the location path and outletId, so rebuilding
            // replaces uri with the fuller URL.
            uri = uriBuilder.appendQueryParameter("settingName", joiner.deleteCharAt(joiner.length() - 1).toString())
                    .build();
        }

        String urlStr = uri.toString();
        // create response type
        Type responseType = new TypeToken<WbResponse<CompanyLocationSettingsResponse>>(){}.getType();
        Map<String, String> headerParams = getHeaders();
        // The ticket must be non-null, because its token is read before the request is queued.
        headerParams.put("token", ticket.getToken());

        GsonRequest<WbResponse<CompanyLocationSettingsResponse>> request;
        request = new GsonRequest<>(Request.Method.GET, urlStr, responseType,  null, new Response.Listener<WbResponse<CompanyLocationSettingsResponse>>() {
            @Override
            public void onResponse(WbResponse<CompanyLocationSettingsResponse> response) {
                // Only the wrapper and its data are checked, so a null settings list may reach the
                // listener.
                if (successCallback != null && response != null && response.getData() != null){
                    successCallback.onResponse(response.getData().getCompanyLocationSettings());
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
