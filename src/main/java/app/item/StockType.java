/*
 * Maps integer stock type ids to enum constants and back. The static block builds a SparseArray
 * keyed by id once, when the class loads, and throws IllegalStateException if two constants share
 * an id, so a duplicate id makes class initialisation fail. getEnum looks ids up in that array and
 * falls back to UNKNOWN or to a default the caller supplies; getEnum(42), for example, gives
 * UNKNOWN.
 */
package app.item;

import android.util.SparseArray;

public enum StockType {

    UNKNOWN(0),
    NORMAL(1), // (products)
    MATRIX(2), // (matrix products)
    SERIAL(3), // (products with serial number)
    BUNDLE(4), // (products with bundle option)
    POSTPACK(5), // (post-pack products)
    PREPACK(6), // (pre-pack products)
    SERVICE(7), // (service products)
    WEIGHTED(8), // (weighted products)
    VOUCHER(9), // (voucher products)
    RECIPE(10); // (recipe products)

    private static final SparseArray<StockType> _STOCK_TYPE_MAP;

    private final int id;

    static {

        // Enum constants are built before this block runs, so the map is filled here; the
        // constructor could not use the map, because the map is still null while the constants are
        // being built.
        StockType[] values = StockType.values();

        _STOCK_TYPE_MAP = new SparseArray<>(values.length);

        for (StockType item : values) {
            if (_STOCK_TYPE_MAP.indexOfKey(item.getId()) >= 0)
                throw new IllegalStateException("Duplicate keys '" + item.getId() + "'");

            _STOCK_TYPE_MAP.put(item.getId(), item);
        }

    }

    StockType(int _id) {
        id = _id;
    }

    public static StockType getEnum(int id) {
        return getEnum(id, UNKNOWN);
    }

    public int getId() {
        return id;
    }

    public static StockType getEnum(int id, StockType default_value) {
        // Passing null as the default makes unmatched ids return null instead of a constant.
        return _STOCK_TYPE_MAP.get(id, default_value);
    }

}
