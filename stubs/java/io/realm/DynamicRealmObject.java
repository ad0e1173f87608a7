// Stand-in for io.realm.DynamicRealmObject (Realm Java), as far as the migrations call it (never
// run): a row read and written by field name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    public double getDouble(String fieldName) {
        Object v = values.get(fieldName);
        // Unknown fields read 0 here; Realm throws instead.
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    public void setDouble(String fieldName, double value) {
        values.put(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        values.put(fieldName, value);
    }

    public boolean getBoolean(String fieldName) {
        return Boolean.TRUE.equals(values.get(fieldName));
    }

    public void setBoolean(String fieldName, boolean value) {
        values.put(fieldName, value);
    }
}
