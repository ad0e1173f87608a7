/*
 * Gson-mapped pairing of an item id with its uniqueId and alternateUniqueId strings plus a deleted
 * flag; AlternateItemsResponse carries these in lists.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class ItemIdentifier {
    @SerializedName("alternateUniqueId")
    private String alternateUniqueId;

    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("id")
    private long id;

    @SerializedName("uniqueId")
    private String uniqueId;

    public String getAlternateUniqueId() {
        return alternateUniqueId;
    }

    public long getId() {
        return id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
