package com.obtevia.xilnex.minventory.sync;

/**
 * One row of the sync status list: a group header or one of its scopes.
 */
interface SyncRow {
}
