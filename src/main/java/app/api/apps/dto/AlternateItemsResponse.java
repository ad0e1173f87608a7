package app.api.apps.dto;

import c.e.c.x.c_2;

import java.util.List;

/**
 * One page of alternate unique ids, together with the timestamp of the page.
 */
public class AlternateItemsResponse {
    @c_2("alternateUniqueItems")
    private List<ItemIdentifier> alternateUniqueItems;

    @c_2("lastTimestamp")
    private String lastTimestamp;

    public List<ItemIdentifier> getAlternateUniqueItems() {
        return alternateUniqueItems;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
