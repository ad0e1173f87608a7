/*
 * Gson-mapped page of alternate item identifiers plus the lastTimestamp string the server returns
 * with it; the list is null when its key is absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlternateItemsResponse {
    @SerializedName("alternateUniqueItems")
    private List<ItemIdentifier> alternateUniqueItems;

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    public List<ItemIdentifier> getAlternateUniqueItems() {
        return alternateUniqueItems;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
