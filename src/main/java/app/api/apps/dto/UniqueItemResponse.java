/*
 * Gson envelope carrying the uniqueItems list and the lastTimestamp string, each returned by
 * reference as deserialized and null when the key is absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UniqueItemResponse {

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("uniqueItems")
    private List<UniqueItem> uniqueItems;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<UniqueItem> getUniqueItems() {
        return uniqueItems;
    }
}
