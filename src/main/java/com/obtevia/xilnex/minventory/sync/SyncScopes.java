/*
 * Maps a scope id, or "scope.all", to the list of SyncScope entries to run, each tagged with the
 * user session id and a display name. Ids are compared without regard to case, and each if block
 * adds at most one entry, so the order of the blocks fixes the order of the list. "scope.all" adds
 * every entry. A single id usually yields one entry, or two when it also triggers the item graph
 * builder. An id that matches no block yields an empty list.
 */
package com.obtevia.xilnex.minventory.sync;

import com.obtevia.xilnex.core.sync.SyncScope;

import java.util.ArrayList;

public class SyncScopes {

    /**
     * Passing "scope.all" turns on every block, giving 20 entries, with the item graph builder
     * thirteenth.
     */
    public static ArrayList<SyncScope> allScopes(String userSessionId) {
        return scopesFor("scope.all", userSessionId);
    }

    /**
     * scopeOrFamilyId must not be null, because equalsIgnoreCase is called on it and would throw.
     * A new list is built on each call.
     */
    public static ArrayList<SyncScope> scopesFor(String scopeOrFamilyId, String userSessionId) {

        ArrayList<SyncScope> syncScopes = new ArrayList<>();
        // Case is ignored, so "SYNC.SCOPE.ITEM" also matches and yields Item followed by
        // ItemGraphBuilder.
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.item")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.item", "Item"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.uniqueItem")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.uniqueItem", "UniqueItem"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.alternateUniqueItem")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.alternateUniqueItem", "AltUniqueItem"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.barcodeLookup")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.barcodeLookup", "BarcodeLookup"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.matrixItem")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.matrixItem", "MatrixItem"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.packageItem")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.packageItem", "PackageItem"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.batchItem")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.batchItem", "BatchItem"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.stock.global")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.stock.global", "Stock (Global)"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.stock")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.stock", "Stock"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.itemVendor")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.itemVendor", "ItemVendor"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.purchase.price.schedule")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.purchase.price.schedule", "PurchasePriceSchedule"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.cell")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.cell", "Cell"));
        }
        // Item-related scopes also queue the item graph builder
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") ||
                scopeOrFamilyId.equalsIgnoreCase("sync.scope.item") ||
                scopeOrFamilyId.equalsIgnoreCase("sync.scope.stock.global") ||
                scopeOrFamilyId.equalsIgnoreCase("sync.scope.stock") ||
                scopeOrFamilyId.equalsIgnoreCase("sync.scope.itemVendor") ||
                scopeOrFamilyId.equalsIgnoreCase("sync.scope.itemClientGroupPrice") ||
                scopeOrFamilyId.equalsIgnoreCase("sync.scope.itemClientPrice") ||
                scopeOrFamilyId.equalsIgnoreCase("sync.scope.itemLocationPrice") ||
                scopeOrFamilyId.equalsIgnoreCase("sync.scope.purchase.price.schedule")) {

            // This block comes before the price scopes, so for a price id the graph builder is
            // listed first: "sync.scope.itemClientPrice" gives [ItemGraphBuilder,
            // ItemClientPrice].
            syncScopes.add(new SyncScope(userSessionId, "item.graphBuilder", "ItemGraphBuilder"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.taxesCode")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.taxesCode", "TaxesCode"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.itemLocationPrice")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.itemLocationPrice", "ItemLocationPrice"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.itemClientPrice")){
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.itemClientPrice", "ItemClientPrice"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.itemClientGroupPrice")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.itemClientGroupPrice", "ItemClientGroupPrice"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.profile")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.profile", "Profile"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.profileItem")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.profileItem", "Profile Item"));
        }
        if (scopeOrFamilyId.equalsIgnoreCase("scope.all") || scopeOrFamilyId.equalsIgnoreCase("sync.scope.profileLocation")) {
            syncScopes.add(new SyncScope(userSessionId, "sync.scope.profileLocation", "Profile Location"));
        }
        // The list is empty when no block matched, for example for a misspelt id.
        return syncScopes;
    }
}
