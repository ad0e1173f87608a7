/*
 * Holds a name and value fixed at construction. As a LicenseRequest it reports the value, not the
 * name, as the tenant name.
 */
package com.obtevia.license.request;

import com.obtevia.license.LicenseRequest;

public final class ImmutableNameValuePair implements LicenseRequest {
    private final String name;
    private final String value;

    public ImmutableNameValuePair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getTenantName() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }
}
