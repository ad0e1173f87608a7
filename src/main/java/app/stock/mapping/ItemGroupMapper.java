package app.stock.mapping;

import app.group.SegmentItemRecord;
import app.stock.model.SegmentItem2;

import io.realm.RealmList;

import java.util.List;

/**
 * Maps segment items onto segment item records field by field; null gives null.
 */
public class ItemGroupMapper {

    public SegmentItemRecord toModel(SegmentItem2 realmModel) {
        if (realmModel == null) return null;
        SegmentItemRecord model = new SegmentItemRecord(realmModel.getId());
        model.setBarcode(realmModel.getSegmentHeaderId());
        model.setItemName(realmModel.getItemCode());
        model.setQuantity(realmModel.getQuantity());
        model.setLocation(realmModel.getShelfNo());
        model.setCategory(realmModel.getRemark());
        return model;
    }

    /**
     * Null list gives null; null elements stay null in the RealmList.
     */
    public RealmList<SegmentItemRecord> toModelList(List<SegmentItem2> realmModels) {
        if (realmModels == null) return null;
        RealmList<SegmentItemRecord> models = new RealmList<>();
        for (SegmentItem2 realmModel : realmModels) {
            models.add(toModel(realmModel));
        }
        return models;
    }
}
