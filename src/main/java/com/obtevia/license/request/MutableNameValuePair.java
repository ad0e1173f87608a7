/*
 * Name and value holder whose value serves as the LicenseRequest tenant name, and whose name is
 * read through getName.
 */
package com.obtevia.license.request;

import com.obtevia.license.LicenseRequest;

public final class MutableNameValuePair implements LicenseRequest {
    private String name;
    private String value;

    @Override
    public String getTenantName() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }
}
