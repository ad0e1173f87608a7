/*
 * Rebuilds a stock-take item record from a SampleGroup, restoring identity, code, name, barcode,
 * batch, matrix and shelf fields plus two quantity pairs. Each pair is written only when its guard
 * value is present, so a missing value leaves the record's own defaults.
 */
package app.stock.mapping;

import app.group.SampleGroup;
import app.stock.model.StockTakeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts SampleGroup back into StockTakeItem (reverse of ItemMapper).
 */
public class ItemReverseMapper {

    public StockTakeItem toRealm(SampleGroup model) {
        if (model != null) {
            StockTakeItem realmModel = new StockTakeItem(model.getRecordIdValue());
            realmModel.setItemId(model.getItemId());
            realmModel.setItemCode(model.getShortName());
            realmModel.setName(model.getFullName());
            realmModel.setUniqueId(model.getSource());
            realmModel.setAlternateSerialNo(model.getCode());
            realmModel.setBatchNo(model.getLabel());
            realmModel.setBatchExpiryDate(model.getDate2());
            realmModel.setBarCode(model.getLine1());
            realmModel.setMatrixX(model.getCity());
            realmModel.setMatrixY(model.getZip());

            // Physical and on-hand quantities travel as a pair, guarded only by the max value,
            // which is where ItemMapper put the physical quantity.
            if(model.getMaxValueOrNull() != null) {
                realmModel.setPhysicalQuantity(model.getMaxValueOrNull());
                realmModel.setOnHandQuantity(model.getCountValue());
            }

            // The restricted pair follows the same pattern: average holds the restricted quantity
            // and deviation the on-hand restricted quantity.
            if(model.getAverageValue() != null) {
                realmModel.setRestrictedQuantity(model.getAverageValue());
                realmModel.setOnhandRestrictedQuantity(model.getDeviationValue());
            }

            realmModel.setShelfNo(model.getReferenceValue());

            return realmModel;
        }
        return null;
    }

    /**
     * Null input gives null; elements map one to one, nulls included.
     */
    public List<StockTakeItem> toRealmList(List<SampleGroup> models) {
        if(models != null) {
            List<StockTakeItem> realmModels = new ArrayList<>();
            for (SampleGroup model : models) {
                realmModels.add(toRealm(model));
            }
            return realmModels;
        }
        return null;
    }
}
