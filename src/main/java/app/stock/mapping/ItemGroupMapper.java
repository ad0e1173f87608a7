/*
 * Builds app.group StockTakeItem objects from SegmentItem2 records, storing the segment header id
 * in the barcode, the item code in the item name, the shelf number in location and the remark in
 * category; ItemGroupReverseMapper reads the same pairs back.
 */
package app.stock.mapping;

import app.group.StockTakeItem;
import app.stock.model.SegmentItem2;

import io.realm.RealmList;

import java.util.List;

public class ItemGroupMapper {

    public StockTakeItem toModel(SegmentItem2 realmModel) {
        if (realmModel == null) return null;
        StockTakeItem model = new StockTakeItem(realmModel.getId());
        model.setBarcode(realmModel.getSegmentHeaderId());
        model.setItemName(realmModel.getItemCode());
        model.setQuantity(realmModel.getQuantity());
        model.setLocation(realmModel.getShelfNo());
        model.setCategory(realmModel.getRemark());
        return model;
    }

    /**
     * Returns a RealmList, or null for a null input, with one entry per input element including
     * nulls.
     */
    public RealmList<StockTakeItem> toModelList(List<SegmentItem2> realmModels) {
        if (realmModels == null) return null;
        RealmList<StockTakeItem> models = new RealmList<>();
        for (SegmentItem2 realmModel : realmModels) {
            models.add(toModel(realmModel));
        }
        return models;
    }
}
