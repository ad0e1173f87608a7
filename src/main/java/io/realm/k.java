/*
 * Adapts the parent list type p to Float elements, built from a realm, an OsList and the element
 * class. Writes accept any Number and narrow it to float, and d rejects non-Number values but lets
 * null through.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class k extends p<Float> {

    k(a_2 realm, OsList osList, Class<Float> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object object) {
        // A Double 0.1 becomes 0.1f here, so any precision beyond float is dropped.
        b.f(((Number) object).floatValue());
    }

    @Override
    protected void d(Object object) {
        if (object == null) {
            return;
        }

        if (!(object instanceof Number)) {
            throw new IllegalArgumentException(
                    String.format(
                            Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Number",
                            object.getClass().getName()));
        }
    }

    @Override
    public void k(int location, Object object) {
        // Applies the same float narrowing as c, at the given position.
        b.z(location, ((Number) object).floatValue());
    }

    @Override
    protected void s(int location, Object object) {
        b.Q(location, ((Number) object).floatValue());
    }

    @Override
    public Float g(int index) {
        return (Float) b.t(index);
    }

    @Override
    public boolean f() {
        return false;
    }
}
