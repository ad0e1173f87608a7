/*
 * Wraps one account's stock Realm for saving, purging and looking up StockCell rows. The Realm
 * opened in the constructor stays open until close is called, so each instance should be closed
 * after use.
 */
package app.stock.cell;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;

import com.obtevia.xilnex.module.stock.internal.StockRealm;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class CellStore {

    private Realm realm;

    public CellStore(Account account){
        realm = StockRealm.open(account);
    }

    /**
     * Runs the query and the delete inside one transaction, so all flagged rows go in a single
     * commit.
     */
    public void purgeDeletedCells(){

        realm.beginTransaction();
        RealmQuery<StockCell> stockItemQuery = realm.where(StockCell.class);
        stockItemQuery.equalTo("deleted", Boolean.TRUE);

        RealmResults<StockCell> deletedCells = stockItemQuery.findAll();
        Log.d(LogTags.tag("cleanup"), deletedCells.size() + "cells deleted");
        deletedCells.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public void close(){

        if(realm != null){
            realm.close();
        }
    }

    public StockCell findCell(String outletId, String unit) {

        RealmQuery<StockCell> stockItemQuery = realm.where(StockCell.class);
        stockItemQuery.equalTo("outletId", outletId);
        // Outlet must match exactly and unit ignores case; findFirst returns null when nothing
        // matches.
        stockItemQuery.equalTo("unit", unit, Case.INSENSITIVE);
        return stockItemQuery.findFirst();
    }

    public void saveCells(RealmList<StockCell> cells){

        realm.beginTransaction();
        realm.insertOrUpdate(cells);
        realm.commitTransaction();
    }
}
