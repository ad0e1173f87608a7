/*
 * Copies transfer-check line items into stock BatchItem objects one field at a time. toItems walks
 * a Realm list and calls toItem for each element, so the output list keeps the input's order and
 * length.
 */
package app.menu.mapper;

import app.stock.model.BatchItem;
import app.transfercheck.data.TransferItemCheckItem;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ItemMapper {

    /**
     * A null item maps to null instead of throwing.
     */
    public BatchItem toItem(TransferItemCheckItem item) {
        if (item == null) {
            return null;
        }
        BatchItem batch = new BatchItem();

        batch.setBatchExpiryDate(item.getDate2());
        batch.setBatchNo(item.getLabel());
        batch.setItemCode(item.getShortName());
        batch.setItemId(item.getItemId());
        batch.setMatrixBarcode(item.getLine1());
        batch.setQuantity(item.getQuantity());
        batch.setSerialNo(item.getName());
        batch.setUnitCost(item.getPrice());

        return batch;
    }

    public List<BatchItem> toItems(RealmList<TransferItemCheckItem> document) {
        List<BatchItem> items = new ArrayList<>();

        // A null element in the Realm list becomes a null entry in the result, because toItem
        // returns null for it.
        for (TransferItemCheckItem source: document) {
            items.add(toItem(source));
        }

        return items;
    }
}
