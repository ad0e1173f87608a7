package com.obtevia.license;

/**
 * Outcome of a licence status check: the status, the server's message, the licence key and the
 * company id.
 */
public class LicenseResult {
    private final LicenseStatus status;
    private final String message;
    private final String licenseKey;
    private final String comId;

    private LicenseResult(LicenseStatus status, String message, String licenseKey, String comId) {
        this.status = status;
        this.message = message;
        this.licenseKey = licenseKey;
        this.comId = comId;
    }

    public static LicenseResult ofActivated(String licenseKey, String comId) {
        return new LicenseResult(LicenseStatus.ACTIVATED, null, licenseKey, comId);
    }

    public static LicenseResult create(LicenseStatus status, String message, String licenseKey, String comId) {
        return new LicenseResult(status, message, licenseKey, comId);
    }

    public LicenseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getComId() {
        return comId;
    }

    public enum LicenseStatus {
        ACTIVATED, SUSPENDED, NOT_ACTIVATED, EXPIRED, DELETED, UNKNOWN
    }
}
