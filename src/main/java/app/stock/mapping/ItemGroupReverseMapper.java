/*
 * Rebuilds SegmentItem2 records from app.group StockTakeItem objects by reading back the field
 * pairs that ItemGroupMapper writes, such as barcode into segment header id and location into
 * shelf number.
 */
package app.stock.mapping;

import app.group.StockTakeItem;
import app.stock.model.SegmentItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts SegmentItemRecord back into SegmentItem2 (reverse of ItemGroupMapper).
 */
public class ItemGroupReverseMapper {

    public SegmentItem2 toRealm(StockTakeItem model) {
        if (model == null) return null;
        // The new record's id comes from the item's sequence, while ItemGroupMapper builds the
        // item from the record's getId.
        SegmentItem2 realmModel = new SegmentItem2(model.getSequence());
        realmModel.setSegmentHeaderId(model.getBarcode());
        realmModel.setItemCode(model.getItemName());
        realmModel.setQuantity(model.getQuantity());
        realmModel.setShelfNo(model.getLocation());
        realmModel.setRemark(model.getCategory());
        return realmModel;
    }

    /**
     * Unlike the forward mapper this returns a plain ArrayList; null input gives null.
     */
    public List<SegmentItem2> toRealmList(List<StockTakeItem> models) {
        if (models == null) return null;
        List<SegmentItem2> realmModels = new ArrayList<>();
        for (StockTakeItem model : models) {
            realmModels.add(toRealm(model));
        }
        return realmModels;
    }
}
