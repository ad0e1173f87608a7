/*
 * Sends license activation and status checks as JSON POSTs through ApiRequestQueue and turns the
 * replies into LicenseCallback calls. verifyKey posts the activation code to "activate". When that
 * succeeds it issues checkStatus, whose "checkLicense" reply is mapped to a LicenseResult. Both
 * requests reuse the device and app descriptions built once in the constructor and add the
 * parameters from getParams, which subclasses can replace. Transport failures reach
 * callback.onError through toException.
 */
package com.obtevia.license.request;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import com.obtevia.license.LicenseManager;
import com.obtevia.license.LicenseResult;
import com.obtevia.license.LicenseResult.LicenseStatus;

import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LicenseClient extends com.obtevia.license.LicenseClient {

    protected final LicenseManager manager;
    protected final Uri baseUri;
    protected final AppInfo appInfo;
    protected final DeviceInfo deviceInfo;
    protected final String deviceKey;
    protected final String token;

    public LicenseClient(final Uri baseUri,
                         final String deviceKey,
                         final String token) {
        // The constructor passes manager.getContext() straight to AppInfo and DeviceInfo, which
        // call methods on it, so the manager's context must be available before any client is
        // created.
        this.manager = LicenseManager.getInstance();
        // Built once per client and put into every request body, so later device or package
        // changes are not seen until a new client is made.
        this.appInfo = new AppInfo(manager.getContext());
        this.deviceInfo = new DeviceInfo(manager.getContext());
        this.baseUri = baseUri;
        this.deviceKey = deviceKey;
        this.token = token;
    }


    @Override
    public void verifyKey(final String activationCode,
                          final LicenseCallback callback,
                          final Object tag) {
        // appendPath adds one encoded segment, so a base path /v1 becomes /v1/activate.
        final String url = baseUri.buildUpon().appendPath("activate").toString();
        final HashMap<String, Object> body = new HashMap<>();
        body.put("activationCode", activationCode);
        body.put("device", deviceInfo);
        body.put("application", appInfo);

        final GsonRequest<Void> request = new GsonRequest<>(Request.Method.POST, url,
                null, body,
                new Response.Listener<Void>() {
                    @Override
                    public void onResponse(Void aVoid) {
                        // The callback never sees the activation reply itself. On success it gets
                        // the result of a follow-up checkStatus with the same tag, and with a null
                        // callback no status check is sent.
                        if (callback != null) {
                            checkStatus(callback, tag);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onError(toException(error));
                }
            }
        }, getParams(), true);
        // Whether caching is on follows manager.isEnabled(). The tag lets a caller cancel pending
        // requests in the Volley style, by tag.
        request.setShouldCache(manager.isEnabled());
        request.setTag(tag);
        final ApiRequestQueue queue = ApiRequestQueue.getInstanceFromContext(manager.getContext());
        queue.asSelf();
        queue.add(request);
    }

    @Override
    public void checkStatus(final LicenseCallback callback,
                            final Object tag) {
        final String url = baseUri.buildUpon().appendPath("checkLicense").toString();
        final HashMap<String, Object> body = new HashMap<>();
        body.put("device", deviceInfo);
        body.put("application", appInfo);

        // An anonymous TypeToken subclass keeps the generic type at run time so Gson can parse the
        // reply into LicenseResponse.
        final Type type = new TypeToken<LicenseResponse>() {
        }.getType();

        final GsonRequest<LicenseResponse> request = new GsonRequest<>(Request.Method.POST,
                url, type, body,
                new Response.Listener<LicenseResponse>() {
                    @Override
                    public void onResponse(LicenseResponse response) {
                        // A reply that parses to null is reported as a ContractException. With a
                        // null callback the reply is simply dropped.
                        if (callback == null || response == null) {
                            if (callback != null) {
                                callback.onError(toException(new ContractException()));
                            }
                            return;
                        }
                        // ACTIVATED returns early with only the license key and comId. The error
                        // message is passed on only for the statuses below.
                        if (response.getStatus() == LicenseResponse.Status.ACTIVATED) {
                            callback.onResult(LicenseResult.ofActivated(
                                    response.getLicenseKey(), response.getComId()));
                            return;
                        }
                        final LicenseStatus status;
                        // getStatus never returns null, so this switch cannot throw. For example,
                        // a reply with status EXPIRED becomes LicenseStatus.EXPIRED together with
                        // its errorMessage, licenseKey and comId, and UNKNOWN or a missing status
                        // takes the default branch.
                        switch (response.getStatus()) {
                            case SUSPENDED: {
                                status = LicenseStatus.SUSPENDED;
                                break;
                            }
                            case NOT_ACTIVATED: {
                                status = LicenseStatus.NOT_ACTIVATED;
                                break;
                            }
                            case EXPIRED: {
                                status = LicenseStatus.EXPIRED;
                                break;
                            }
                            case DELETED: {
                                status = LicenseStatus.DELETED;
                                break;
                            }
                            case ACTIVATED: {
                                return;
                            }
                            default: {
                                status = LicenseStatus.UNKNOWN;
                            }
                        }
                        callback.onResult(LicenseResult.create(status, response.getErrorMessage(),
                                response.getLicenseKey(), response.getComId()));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onError(toException(error));
                }
            }
        }, getParams());
        request.setShouldCache(manager.isEnabled());
        request.setTag(tag);
        final ApiRequestQueue queue = ApiRequestQueue.getInstanceFromContext(manager.getContext());
        queue.asSelf();
        queue.add(request);
    }

    /**
     * Used as extra request parameters for both calls. Values are passed through unchecked, so a
     * null deviceKey or token is put in as null.
     */
    protected HashMap<String, String> getParams() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("dkey", deviceKey);
        params.put("token", token);
        return params;
    }
}
