// Stand-in for io.realm.RealmModel (Realm Java): the marker interface of the model classes.
package io.realm;

public interface RealmModel {
}
