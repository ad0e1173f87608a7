/*
 * Positive-button handler of the stock balance print dialog. It holds the activity and the two
 * option checkboxes, starts a filtered stock query for the activity's outlet, and hands the
 * pending results to PrintResultCallback, which prints once they have loaded.
 */
package com.obtevia.xilnex.module.item.presentation.activity;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.inventory.model.ItemSummary;

import io.realm.RealmResults;

class PrintClickListener implements DialogInterface.OnClickListener {
    final StockOutletBalanceActivity activity;
    final CheckBox printCostBox;
    final CheckBox printZeroQtyBox;

    PrintClickListener(StockOutletBalanceActivity activity, CheckBox printCostBox, CheckBox printZeroQtyBox) {
        this.activity = activity;
        this.printCostBox = printCostBox;
        this.printZeroQtyBox = printZeroQtyBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        RealmResults<ItemSummary> itemSummaries = activity.balanceRepository.queryFiltered(activity.outlet.getId(), true, false, true, true, true);
        itemSummaries.addChangeListener(new PrintResultCallback(this));
    }
}
