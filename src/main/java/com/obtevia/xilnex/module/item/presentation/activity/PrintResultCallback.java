/*
 * Waits for the stock summaries queried by PrintClickListener to finish loading. It then detaches
 * itself and prints them through the activity, reading the cost and zero-quantity checkboxes at
 * that moment.
 */
package com.obtevia.xilnex.module.item.presentation.activity;

import app.inventory.model.ItemSummary;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

class PrintResultCallback implements RealmChangeListener<RealmResults<ItemSummary>> {
    final PrintClickListener clickListener;

    PrintResultCallback(PrintClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onChange(RealmResults<ItemSummary> itemSummaries) {
        if (itemSummaries.isLoaded()) {
            // Removed first so further changes to the results do not print again.
            itemSummaries.removeChangeListener(this);
            clickListener.activity.printBalance(itemSummaries, clickListener.printCostBox.isChecked(), clickListener.printZeroQtyBox.isChecked());
        }
    }
}
