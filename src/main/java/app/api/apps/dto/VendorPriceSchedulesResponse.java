package app.api.apps.dto;

import c.e.c.x.c_2;

import java.util.List;

/**
 * One page of vendor price schedules, together with the timestamp of the page.
 */
public class VendorPriceSchedulesResponse {
    @c_2("lastTimestamp")
    private String lastTimestamp;

    /**
     * Null when the key is absent from the payload.
     */
    @c_2("vendorPriceSchedules")
    private List<VendorPriceSchedule> vendorPriceSchedules;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<VendorPriceSchedule> getVendorPriceSchedules() {
        return vendorPriceSchedules;
    }
}
