package app.item;

import android.text.TextUtils;

public final class AddressValidator {

    /**
     * A matrix address is valid when it has a matrix code.
     */
    public static boolean isValid(Address address) {
        // A null address, or a null or empty getLine1, fails; getCity and getZip aren't checked.
        return address != null && !TextUtils.isEmpty(address.getLine1());
    }
}
