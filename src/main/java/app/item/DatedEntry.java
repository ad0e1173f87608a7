package app.item;

import java.util.Date;

/**
 * A batch: its number (label), its expiry date and the outlet it belongs to (tag).
 */
public interface DatedEntry {

    String getLabel();

    /**
     * Null when the batch has no expiry date; RecordValidator ignores this value.
     */
    default Date getDate2() {
        return null;
    }

    String getTag();
}
