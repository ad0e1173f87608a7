/*
 * Declares the three stock adjustment classes as one library Realm module, so a Realm opened with
 * it holds only those tables.
 */
package com.obtevia.xilnex.module.stockadjustment.internal;

import app.stock.adjustment.StockAdjustmentItem;
import app.stock.adjustment.StockAdjustmentRecordItem;
import app.stock.adjustment.StockAdjustmentSession;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        StockAdjustmentSession.class,
        StockAdjustmentItem.class,
        StockAdjustmentRecordItem.class
},
library = true)
public class RealmStockAdjustmentModule {
}
