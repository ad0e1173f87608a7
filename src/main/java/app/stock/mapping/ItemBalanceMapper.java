/*
 * Turns FieldDefinition records into PendingChange objects: toModel copies one record, mapping its
 * compulsory flag to enabled and its deleted flag to the change flag, and toModelList applies it
 * element by element.
 */
package app.stock.mapping;

import app.stock.model.FieldDefinition;
import app.stocktake.model.PendingChange;

import java.util.ArrayList;
import java.util.List;

public class ItemBalanceMapper {

    public PendingChange toModel(FieldDefinition realmModel) {
        if (realmModel == null) return null;
        PendingChange model = new PendingChange();
        model.onRecordIdChanged(realmModel.getRecordId());
        model.setLabel(realmModel.getFieldName());
        model.onNoteChanged(realmModel.getDefaultValue());
        model.setEnabled(realmModel.isCompulsory());
        model.onFlagChanged(realmModel.isDeleted());
        return model;
    }

    /**
     * A null list gives null, not an empty list; null elements become null entries, so order and
     * size are kept.
     */
    public List<PendingChange> toModelList(List<FieldDefinition> realmModels) {
        if (realmModels == null) return null;
        List<PendingChange> models = new ArrayList<>();
        for (FieldDefinition realmModel : realmModels) {
            models.add(toModel(realmModel));
        }
        return models;
    }
}
