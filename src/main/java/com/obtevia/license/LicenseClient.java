package com.obtevia.license;

import com.android.volley.VolleyError;

import net.rentarex.RequestHelper;

/**
 * A licence server client: activates a key on this device and checks the licence status.
 */
public abstract class LicenseClient {

    public abstract void verifyKey(String activationCode, LicenseCallback callback, Object tag);

    public abstract void checkStatus(LicenseCallback callback, Object tag);

    /**
     * Turns a request error into an exception carrying the message the network layer gives for it.
     */
    protected Exception toException(VolleyError error) {
        return new Exception(RequestHelper.getErrorMessage(error), error);
    }

    public interface LicenseCallback {
        void onResult(LicenseResult result);

        void onError(Throwable error);
    }
}
