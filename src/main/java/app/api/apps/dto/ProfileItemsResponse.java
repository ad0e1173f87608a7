package app.api.apps.dto;

import c.e.c.x.c_2;

import java.util.List;

/**
 * One page of profile items plus the timestamp they are current as of.
 */
public class ProfileItemsResponse {
    @c_2("lastTimestamp")
    private String lastTimestamp;

    /**
     * Stays null when the key is absent from the payload, so callers must check before iterating.
     */
    @c_2("profileItems")
    private List<ProfileRule> profileItems;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<ProfileRule> getProfileItems() {
        return profileItems;
    }
}
