// Stand-in for io.realm.RealmMigration (Realm Java). The in-memory stand-in never runs migrations.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
