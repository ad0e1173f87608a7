/*
 * Adapts a Realm OsList of BSON ObjectId values to the ManagedListOperator contract.
 * checkValidValue accepts null or an ObjectId and rejects any other type, and the append, insert
 * and set methods cast the value and forward it to the matching OsList call.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

/**
 * List operator for {@link org.bson.types.ObjectId} values.
 */
final class ObjectIdList extends ManagedListOperator<ObjectId> {

    ObjectIdList(BaseRealm realm, OsList osList, Class<ObjectId> itemClass) {
        super(realm, osList, itemClass);
    }

    @Override
    public void appendValue(Object value) {
        osList.addObjectId((ObjectId) value);
    }

    @Override
    protected void checkValidValue(Object value) {
        // Null passes this check, and casting null to ObjectId keeps it null, so it reaches osList
        // as is.
        if (value == null) {
            return;
        }

        if (!(value instanceof ObjectId)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    ObjectId.class.getName(),
                    value.getClass().getName()));
        }
    }

    @Override
    public void insertValue(int index, Object value) {
        osList.insertObjectId(index, (ObjectId) value);
    }

    @Override
    protected void setValue(int index, Object value) {
        osList.setObjectId(index, (ObjectId) value);
    }

    @Override
    public ObjectId get(int index) {
        return (ObjectId) osList.getValue(index);
    }

    /**
     * Returns false because the elements are ObjectId values, not Realm model objects.
     */
    @Override
    public boolean forRealmModel() {
        return false;
    }
}
