package app.item;

/**
 * The price an item is sold or moved at; the codes are those of the transfer's price scheme index.
 */
public enum PriceScheme {
    /**
     * The code is the ordinal, so 2 is WHOLESALE_PRICE. Reordering or inserting constants shifts
     * every later code.
     */
    SALE_PRICE,
    EMPLOYEE_PRICE,
    WHOLESALE_PRICE,
    CUSTOM_PRICE,
    MANUFACTURER_SUGGESTED_RETAIL_PRICE,
    WEB_PRICE,
    WEB_DEALER_PRICE,
    CUSTOM_COST;

    /**
     * Code 0-7 to its scheme; any other code gives null.
     */
    public static PriceScheme getEnum(int code) {
        return code >= 0 && code < values().length ? values()[code] : null;
    }
}
