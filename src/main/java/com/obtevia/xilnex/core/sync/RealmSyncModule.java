package com.obtevia.xilnex.core.sync;

import io.realm.annotations.RealmModule;

/**
 * Only SyncScopeRecord belongs to this library module, so the sync realm holds that one class.
 */
@RealmModule(library = true, classes =
    {
        SyncScopeRecord.class
    }
)
public class RealmSyncModule
{
}
