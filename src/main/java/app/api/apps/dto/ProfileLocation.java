/*
 * Gson-mapped row tying a profileId to an outletId, with its own id and a deleted flag; absent
 * numeric ids read as 0 and an absent flag as false.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class ProfileLocation {
    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("id")
    private long id;

    @SerializedName("outletId")
    private String outletId;

    @SerializedName("profileId")
    private long profileId;

    public long getId() {
        return id;
    }

    public String getOutletId() {
        return outletId;
    }

    public long getProfileId() {
        return profileId;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
