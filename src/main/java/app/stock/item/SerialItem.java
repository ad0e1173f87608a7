/*
 * Wraps a serial-type product together with the ItemVariant a scan matched; the name is the
 * variant's sku and the code is a Brand name. create throws an IllegalStateException for any other
 * stock type, and a null serial makes both getters return null.
 */
package app.stock.item;

import app.item.ExtendedItemLabels;
import app.item.StockType;
import app.inventory.model.Brand;
import app.inventory.model.ItemVariant;
import app.inventory.model.ProductPrice;

import io.realm.RealmObject;

public class SerialItem extends BaseItem implements ExtendedItemLabels {
    
    private final ItemVariant variant;
    
    protected SerialItem(
            ItemSession session,
            String barcode,
            ProductPrice item,
            final ItemVariant serial) {
        super(session, item, barcode);
        this.variant = serial;
    }

    static SerialItem create(ItemSession session, ProductPrice item, String barcode, ItemVariant serial) {
        if (ItemResultUtil.resolveStockType(item) != StockType.SERIAL)
            throw new IllegalStateException(String.format(
                    "Cannot create instance '%s' (serial = '%s') due to its stockType",
                    item.getRecordId(),
                    serial==null?null:serial.getSku()
            ));
        return new SerialItem(session, barcode, item, serial);
    }

    @Override
    public String getCode() {
        if (variant==null) return null;
        // Searches only inactive Brand rows (active false) whose code equals the variant sku, in
        // the Realm returned by getRealmInstance.
        Brand brand = getRealmInstance()
                .where(Brand.class)
                .equalTo("active", false)
                .equalTo("code", variant.getSku())
                .findFirst();

        if(brand!=null)
            return brand.getName();

        return null;

    }

    @Override
    public StockType getItemType() {
        return StockType.SERIAL;
    }

    @Override
    public String getName() {
        if (variant==null) return null;
        // Reading an invalid Realm object throws, which happens once its Realm closes or its row
        // is deleted; null is returned instead.
        if (RealmObject.isValid(variant))
            return variant.getSku();
        return null;
    }
}
