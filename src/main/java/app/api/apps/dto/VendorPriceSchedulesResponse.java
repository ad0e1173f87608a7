/*
 * Gson-mapped page of vendor price rows under vendorPriceSchedules, with the lastTimestamp string;
 * each field is null when its JSON key is absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VendorPriceSchedulesResponse {
    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("vendorPriceSchedules")
    private List<VendorPriceSchedule> vendorPriceSchedules;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<VendorPriceSchedule> getVendorPriceSchedules() {
        return vendorPriceSchedules;
    }
}
