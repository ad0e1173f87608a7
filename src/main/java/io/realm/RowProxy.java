/*
 * Wraps a shared realm so that tables can be reached by string name, through a MutableRealmSchema
 * built over this instance. There are two creation paths. createWithConfig goes through the cache
 * and may stamp the schema version marker, while createFromSharedRealm wraps an existing shared
 * realm directly. Both assign the schema that getSchema, findByPrimaryKey and deleteAll use to
 * resolve table names.
 */
package io.realm;

import io.realm.internal.CheckedRow;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

public class RowProxy extends BaseRealm {
    /**
     * Built from this instance, so it can only be assigned after the super constructor has run.
     */
    private final RealmSchema columnInfo;

    private RowProxy(RealmCache config, OsSharedRealm.VersionID schema) {
        super(config, null, schema);
        // Only the first instance stamps the unversioned schema marker, inside a transaction.
        RealmCache.invokeWithGlobalRefCount(config.getSharedRealm(), new RealmCache.Callback() {
            @Override
            public void onResult(int countSchemaVersions) {
                // A positive count means an instance already exists for this shared realm, so the
                // marker step is skipped.
                if (countSchemaVersions > 0) {
                    return;
                }
                if (config.getSharedRealm().isClosed()) {
                    return;
                }
                if (OsObjectStore.getSchemaVersion(RowProxy.this.sharedRealm) != -1) {
                    return;
                }
                RowProxy.this.sharedRealm.beginTransaction();
                // The version is read again after beginTransaction, because another writer may
                // have changed it between the first check and acquiring the write lock.
                if (OsObjectStore.getSchemaVersion(RowProxy.this.sharedRealm) == -1) {
                    OsObjectStore.setSchemaVersion(RowProxy.this.sharedRealm, -1L);
                }
                RowProxy.this.sharedRealm.commitTransaction();
            }
        });
        this.columnInfo = new MutableRealmSchema(this);
    }

    static RowProxy createFromSharedRealm(OsSharedRealm sharedRealm) {
        return new RowProxy(sharedRealm);
    }

    @Override
    public RealmSchema getSchema() {
        return this.columnInfo;
    }

    /**
     * Resolves the table by name, then calls OsObject.createWithPrimaryKey to create a new row
     * with the given key, rather than searching for an existing one, and wraps that row for
     * dynamic access.
     */
    public DynamicRealmObject findByPrimaryKey(String tableName, Object parentId) {
        Table table = this.columnInfo.getTable(tableName);
        return new DynamicRealmObject(this, CheckedRow.getFromRow(OsObject.createWithPrimaryKey(table, parentId)));
    }

    public void deleteAll(String tableName) {
        // Validity and open state are checked before the table is resolved, so a closed instance
        // fails here instead of clearing anything.
        checkIfValid();
        checkIfOpen();
        Table table = this.columnInfo.getTable(tableName);
        table.clear();
    }

    private RowProxy(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        this.columnInfo = new MutableRealmSchema(this);
    }

    static RowProxy createWithConfig(RealmCache configuration, OsSharedRealm.VersionID osSchemaInfo) {
        return new RowProxy(configuration, osSchemaInfo);
    }
}
