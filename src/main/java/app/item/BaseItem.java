package app.item;

/**
 * An item as search and resolve results show it: id, stock type, names and the batch flag.
 */
public interface BaseItem {

    long getItemId();

    StockType getItemType();

    String getShortName();

    String getFullName();

    /**
     * These are optional, so callers must accept null from implementations that don't override
     * them.
     */
    default String getDescription() {
        return null;
    }

    default String getNote() {
        return null;
    }

    boolean isBatch();
}
