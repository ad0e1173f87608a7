package app.item;

import android.text.TextUtils;

public final class RecordValidator {

    /**
     * A batch is valid when it has a batch number.
     */
    public static boolean isValid(DatedEntry entry) {
        // A null entry, or a null or empty label, fails; the expiry date and tag aren't checked.
        return entry != null && !TextUtils.isEmpty(entry.getLabel());
    }
}
