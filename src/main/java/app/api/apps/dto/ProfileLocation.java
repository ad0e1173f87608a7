package app.api.apps.dto;

import c.e.c.x.c_2;

/**
 * Links a profile to an outlet; profileId and outletId are the join keys.
 */
public class ProfileLocation {
    /**
     * A deleted link tells the caller to remove its local mapping.
     */
    @c_2("deleted")
    private boolean deleted;

    @c_2("id")
    private long id;

    @c_2("outletId")
    private String outletId;

    @c_2("profileId")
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
