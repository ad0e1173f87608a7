/*
 * Gson envelope for a list of Item records and the lastTimestamp string, each returned by its
 * getter exactly as deserialized, or null if absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemResponse {

    @SerializedName("items")
    private List<Item> items;

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    public List<Item> getItems() {
        return items;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
