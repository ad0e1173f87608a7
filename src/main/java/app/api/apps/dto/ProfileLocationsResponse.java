/*
 * Gson-mapped page of profile-to-outlet rows with the lastTimestamp string sent alongside; either
 * field is null when its key is absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileLocationsResponse {
    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("profileLocations")
    private List<ProfileLocation> profileLocations;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<ProfileLocation> getProfileLocations() {
        return profileLocations;
    }
}
