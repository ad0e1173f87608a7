package app.stock.item;

import app.item.StockType;
import app.inventory.model.PackageItem;
import app.inventory.model.ProductPrice;

import io.realm.RealmObject;

/**
 * Built only when the record is POSTPACK and a matching package definition exists.
 */
public class PostpackItem extends BaseItem {

    protected PostpackItem(ItemSession session, ProductPrice stockRecord,
                           PackageItem packageItem, String stockKey) {
        // The package definition is checked for by the factory but not kept.
        super(session, stockRecord, stockKey);
    }

    static PostpackItem createPostpackItem(ItemSession session,
                                           ProductPrice stockRecord, String stockKey) {
        if (ItemResultUtil.resolveStockType(stockRecord) != StockType.POSTPACK) {
            throw new IllegalStateException(String.format("Cannot create instance '%s' due to its stockType",
                    stockRecord.getRecordId()));
        }

        // Look up the package definition for this item
        var collection = RealmObject.getRealm(stockRecord).where(PackageItem.class);

        // Matches the package on the stock record's record id, kept on its lines as remoteId.
        collection.equalTo("remoteId", stockRecord.getRecordId());

        // Takes the first match; any later duplicate package rows are ignored.
        var differentials = collection.findFirst();

        if (differentials == null) {
            // No package definition found
            return null;
        }
        return new PostpackItem(session, stockRecord,
                differentials, stockKey);
    }
}
