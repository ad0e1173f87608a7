/*
 * Sends every activation and status request with appid, token and a fixed "auth" value in place of
 * dkey and token. The inherited device key is passed as null and is not used, because getParams is
 * overridden.
 */
package com.obtevia.license.request;

import android.net.Uri;

import java.util.HashMap;

/*

Authenticates with an application id instead of a device key.

 */
public class AppLicenseClient extends LicenseClient {

    private final String appId;

    public AppLicenseClient(Uri baseUri, String appId, String token) {
        super(baseUri, null, token);
        this.appId = appId;
    }

    @Override
    protected HashMap<String, String> getParams() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("appid", appId);
        params.put("token", token);
        params.put("auth", "5");
        return params;
    }
}
