/*
 * Gson envelope for VendorItem records: the itemVendors key fills the list returned by
 * getItemVendors, and lastTimestamp is passed through as a raw string.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemVendorResponse {

    /**
     * Filled from the itemVendor key as a single VendorItem, separate from the list.
     */
    @SerializedName("itemVendor")
    private VendorItem itemVendor;

    @SerializedName("itemVendors")
    private List<VendorItem> itemVendors;

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    public List<VendorItem> getItemVendors() {
        return itemVendors;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
