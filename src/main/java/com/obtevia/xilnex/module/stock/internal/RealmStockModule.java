/*
 * Declares a Realm library module whose schema contains just the StockCell class.
 */
package com.obtevia.xilnex.module.stock.internal;

import app.stock.cell.StockCell;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes =
    {
        StockCell.class
    }
)
public class RealmStockModule
{
}
