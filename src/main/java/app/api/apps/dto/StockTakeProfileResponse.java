/*
 * Gson envelope holding the list from the profiles key and the lastTimestamp string; both come
 * back exactly as deserialized, or null if absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockTakeProfileResponse {

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("profiles")
    private List<StockTakeProfile> profiles;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<StockTakeProfile> getProfiles() {
        return profiles;
    }
}
