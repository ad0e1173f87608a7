/*
 * Gson target for the "checkLicense" reply: a status plus an error message, license key and comId.
 * LicenseClient reads it through package-private getters.
 */
package com.obtevia.license.request;

import com.google.gson.annotations.SerializedName;

class LicenseResponse {
    @SerializedName("status")
    private Status status;
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("licenseKey")
    private String licenseKey;
    @SerializedName("comId")
    private String comId;

    enum Status {
        @SerializedName("ACTIVATED")
        ACTIVATED,
        @SerializedName("NOT_ACTIVATED")
        NOT_ACTIVATED,
        @SerializedName("EXPIRED")
        EXPIRED,
        @SerializedName("SUSPENDED")
        SUSPENDED,
        @SerializedName("DELETED")
        DELETED,
        @SerializedName("UNKNOWN")
        UNKNOWN
    }

    String getErrorMessage() {
        return errorMessage;
    }

    String getComId() {
        return comId;
    }

    Status getStatus() {
        // A missing or unmatched status comes back as UNKNOWN, so callers can switch on the result
        // without a null check.
        return status == null ? Status.UNKNOWN : status;
    }

    String getLicenseKey() {
        return licenseKey;
    }
}
