package app.item;

import java.util.Date;

/**
 * An item line with every part the resolver fills: item, matrix address, batch and serial labels.
 */
public interface FullItem extends BaseItem, Address, DatedEntry, ItemLabels {

    /**
     * These default to null, and ItemDetails doesn't copy them, so they are lost when an item is
     * resolved.
     */
    default String getSubtitleLabel() {
        return null;
    }

    default String getParentUid() {
        return null;
    }

    default Date getCreatedAt() {
        return null;
    }
}
