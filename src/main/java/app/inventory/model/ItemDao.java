/*
 * Reads and purges ProductPrice rows in a Realm obtained from RealmItemProvider or passed in.
 * findItems turns a bit mask of stock types into a grouped stockType condition, using hasStockFlag
 * to test bits. It then appends batch-control, outlet and disable filters before running the
 * query. deleteFlagged removes rows marked deleted, findById fetches one row, and close releases
 * the Realm.
 */
package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;

import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ItemDao {

    private final Realm realm;

    public ItemDao(final Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public ItemDao(final Realm realm) {
        this.realm = realm;
    }

    /**
     * Opens no transaction itself, so it must run inside a write transaction the caller already
     * began. The count is logged before the rows are removed.
     */
    public void deleteFlagged() {
        RealmResults<ProductPrice> items = realm.where(ProductPrice.class)
                .equalTo("deleted", true)
                .findAll();

        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), items.size() + " item(s) deleted");

        items.deleteAllFromRealm();
    }

    public void close() {
        if (realm != null) realm.close();
    }

    public RealmResults<ProductPrice> findItems(int requestedStockTypes, String outletId, boolean showDisabledOnly) {
        // A mask of 0 selects every type, because 2047 sets all eleven bits from 1 through 1024.
        int stockTypes = requestedStockTypes == 0 ? 2047 : requestedStockTypes; // 2047 = 1+2+4+8+16+32+64+128+256+512+1024
        boolean includesNormal = hasStockFlag(stockTypes, 1);
        // Bit 1024 adds no stockType term of its own. When this bit is absent, the query further
        // down requires batchControl to be false.
        boolean isBatchControl = hasStockFlag(stockTypes, 1024);

        RealmQuery<ProductPrice> realmQuery = realm.where(ProductPrice.class);

        // stock types are OR-ed only when every type is requested, and recipe with normal; the
        // group keeps the OR from leaking into the other conditions
        realmQuery.beginGroup();
        // NORMAL is always the first term in the group, so it never needs an or() before it.
        if (includesNormal) {
            realmQuery.equalTo("stockType", "NORMAL", Case.INSENSITIVE);
        }

        if (hasStockFlag(stockTypes, 2)) {
            // Outside the full mask no or() is inserted, so Realm joins this term to any earlier
            // one with AND. With a mask of 3, for example, the group asks for stockType equal to
            // both NORMAL and MATRIX.
            if (stockTypes == 2047) realmQuery.or();

            realmQuery.equalTo("stockType", "MATRIX", Case.INSENSITIVE);
        }

        if (hasStockFlag(stockTypes, 4)) {
            if (stockTypes == 2047) realmQuery.or();

            realmQuery.equalTo("stockType", "SERIAL", Case.INSENSITIVE);
        }

        if (hasStockFlag(stockTypes, 8)) {
            if (stockTypes == 2047) realmQuery.or();

            realmQuery.equalTo("stockType", "BUNDLE", Case.INSENSITIVE);
        }

        if (hasStockFlag(stockTypes, 16)) {
            if (stockTypes == 2047) realmQuery.or();

            realmQuery.equalTo("stockType", "POSTPACK", Case.INSENSITIVE);
        }

        if (hasStockFlag(stockTypes, 32)) {
            if (stockTypes == 2047) realmQuery.or();

            realmQuery.equalTo("stockType", "PREPACK", Case.INSENSITIVE);
        }

        if (hasStockFlag(stockTypes, 64)) {
            if (stockTypes == 2047) realmQuery.or();

            realmQuery.equalTo("stockType", "SERVICE", Case.INSENSITIVE);
        }

        if (hasStockFlag(stockTypes, 128)) {
            if (stockTypes == 2047) realmQuery.or();

            realmQuery.equalTo("stockType", "WEIGHTED", Case.INSENSITIVE);
        }

        if (hasStockFlag(stockTypes, 256)) {
            if (stockTypes == 2047) realmQuery.or();

            realmQuery.equalTo("stockType", "VOUCHER", Case.INSENSITIVE);
        }

        if (hasStockFlag(stockTypes, 512)) {
            // RECIPE is OR-ed in for the full mask or whenever NORMAL is requested. With a mask of
            // 513, the group reads NORMAL or RECIPE.
            if (stockTypes == 2047 || includesNormal) realmQuery.or();

            realmQuery.equalTo("stockType", "RECIPE", Case.INSENSITIVE);
        }
        // Closing the group here keeps the or() calls inside it from binding to the filters added
        // below.
        realmQuery.endGroup();

        if (!isBatchControl) {
            if (stockTypes == 2047) realmQuery.or();

            realmQuery.equalTo("batchControl", false);
        }

        // A null outletId skips outlet filtering. Otherwise a row matches when stocks.name equals
        // the outlet or is empty, and the group keeps that inner or() local.
        if (outletId != null) {
            realmQuery.beginGroup();
            realmQuery.equalTo("stocks.name", outletId);
            realmQuery.or();
            realmQuery.isEmpty("stocks.name");
            realmQuery.endGroup();
        }

        // When the argument is true, only rows whose disable field is false are kept; when it is
        // false, no disable filter is added.
        if (showDisabledOnly) {
            realmQuery.equalTo("disable", false);
        }

        return realmQuery.findAll();
    }

    /**
     * True when every bit of stockType is also set in stockTypes. For mask 5, flag 4 gives 4|5 = 5
     * (true), while flag 2 gives 2|5 = 7 (false).
     */
    private boolean hasStockFlag(int stockTypes, int stockType) {
        return (stockType | stockTypes) == stockTypes;
    }

    /**
     * Returns the first row whose id matches, or null when none does.
     */
    public ProductPrice findById(long itemId) {
        RealmQuery<ProductPrice> realmQuery = realm.where(ProductPrice.class);
        realmQuery.equalTo("id", itemId);
        return realmQuery.findFirst();
    }
}
