/*
 * Gson envelope for a list of PackageItem records with the lastTimestamp string; both are returned
 * by reference exactly as deserialized, and a missing key yields null.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageItemsResponse {

    @SerializedName("packageItems")
    private List<PackageItem> packageItems;

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<PackageItem> getPackageItems() {
        return packageItems;
    }
}
