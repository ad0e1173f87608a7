package app.item;

import android.text.TextUtils;

public final class ItemValidator {

    /**
     * A storage is valid when it has a code.
     */
    public static boolean isValid(Item storage) {
        // A null storage, or a null or empty getCode2, fails; title and id aren't checked.
        return storage != null && !TextUtils.isEmpty(storage.getCode2());
    }
}
