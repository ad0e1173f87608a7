/*
 * Gson-mapped page of ProfileRule entries under profileItems, with the lastTimestamp string;
 * fields are null when their keys are absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileItemsResponse {
    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("profileItems")
    private List<ProfileRule> profileItems;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<ProfileRule> getProfileItems() {
        return profileItems;
    }
}
