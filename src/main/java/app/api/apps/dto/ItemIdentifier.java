package app.api.apps.dto;

import c.e.c.x.c_2;

/**
 * Identifies an item by numeric id and by its unique and alternate unique ids.
 */
public class ItemIdentifier {
    @c_2("alternateUniqueId")
    private String alternateUniqueId;

    /**
     * True means the record is a removal, so callers drop their local copy instead of storing it.
     */
    @c_2("deleted")
    private boolean deleted;

    @c_2("id")
    private long id;

    @c_2("uniqueId")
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
