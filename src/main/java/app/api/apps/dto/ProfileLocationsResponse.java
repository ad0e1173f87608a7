package app.api.apps.dto;

import c.e.c.x.c_2;

import java.util.List;

/**
 * One page of profile to outlet links, together with the timestamp of the page.
 */
public class ProfileLocationsResponse {
    @c_2("lastTimestamp")
    private String lastTimestamp;

    /**
     * Null when the key is missing from the payload, so check before use.
     */
    @c_2("profileLocations")
    private List<ProfileLocation> profileLocations;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<ProfileLocation> getProfileLocations() {
        return profileLocations;
    }
}
