package com.obtevia.license;

/**
 * A licence request value that names the tenant it is for.
 */
public interface LicenseRequest {
    String getTenantName();
}
