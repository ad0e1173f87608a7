/*
 * Copies a stock-take item record (app.stock.model.StockTakeItem) into a SampleGroup field by
 * field, through setters whose names do not match the source fields, so the source getter on each
 * line is the reliable guide. The tracking type is turned into a text label. The modified date is
 * stamped with the mapping time instead of coming from the record. toModelList maps a list into a
 * RealmList the same way.
 */
package app.stock.mapping;

import app.group.SampleGroup;
import app.stock.model.StockTakeItem;

import io.realm.RealmList;

import java.util.Date;
import java.util.List;

public class ItemMapper {

    public SampleGroup toModel(StockTakeItem realmModel) {
        if (realmModel != null) {
            // The stock take id is the only value given to the constructor; every other field is
            // set afterwards.
            SampleGroup model   = new SampleGroup(realmModel.getStockTakeId()); //StockTakeId

            model.updateKey(realmModel.getSavedBy());                          //SavedBy

            model.updateGroupKey(realmModel.getBranchId());
            model.updatePrefix(realmModel.getInStoreLocation());


            model.updateItemId(realmModel.getItemId());
            model.updateSampleId(realmModel.getItemCode());

            model.updateSource(realmModel.getUniqueId());
            model.updateCategory(realmModel.getBarCode());
            model.updateSubtitle(realmModel.getAlternateLookUp());

            model.updateNotation(realmModel.getName());
            model.updateHeading(realmModel.getBrand());
            model.updateNote(realmModel.getType());
            model.updateRank(realmModel.getCategory());
            // On-hand and physical quantities land in count and max value; ItemReverseMapper
            // copies both back only when the max value is non-null.
            model.updateCount(realmModel.getOnHandQuantity());                   //OnHandQuantity
            model.updateMaxValue(realmModel.getPhysicalQuantity());                 //PhysicalQuantity
            model.updateScale(realmModel.getSalePrice());                //SalePrice
            model.updateOffset(realmModel.getEmployeePrice());           //EmployeePrice
            model.updateRatio(realmModel.getWholeSalePrice());           //WholeSalePrice
            model.updateMinimum(realmModel.getCustomPrice());            //CustomPrice
            model.updateFactor(realmModel.getManufacturerSuggestedRetailPrice());//Manufacturer Suggested Retail Price
            model.updateCeiling(realmModel.getWebPrice());               //WebPrice
            model.updateFloor(realmModel.getWebDealerPrice());           //WebDealerPrice
            model.updateYield(realmModel.getCustomCost());               //CustomCost
            model.updateSkew(realmModel.getAverageCost());                       //AverageCost
            model.updateMinimumRaw(realmModel.getGainLoss());
            // Enum values are compared with ==, so a null tracking type matches no branch and
            // falls through to "Unfound" like any value not listed, rather than throwing.
            if(realmModel.getStockAdjustType()== StockTakeItem.ItemTrackingType.NORMAL_ITEM){
                model.updateType("Normal");
            }
            else if(realmModel.getStockAdjustType()==StockTakeItem.ItemTrackingType.SERIAL_ITEM){
                model.updateType("Serial");
            }
            else if(realmModel.getStockAdjustType()==StockTakeItem.ItemTrackingType.MATRIX_ITEM){
                model.updateType("Matrix");
            }
            else if(realmModel.getStockAdjustType()==StockTakeItem.ItemTrackingType.BATCH_ITEM){
                model.updateType("Batch");
            }
            else if(realmModel.getStockAdjustType()==StockTakeItem.ItemTrackingType.WEIGHTED_ITEM){
                model.updateType("Weighted");
            }
            else {
                model.updateType("Unfound");
            }

            model.updateCode(realmModel.getMatrixX());
            model.updateSourceKey(realmModel.getMatrixY());
            model.updateActive(realmModel.getStatus());

            model.updateNotes(realmModel.getVendor());

            model.updateDescription(realmModel.getUom());


            // The UOM entered quantity goes to volume and the UOM quantity to total; the UOM
            // factor itself is stored further down through updateRate.
            model.updateVolume(realmModel.getUomEnterQuantity());      //UOM Data
            model.updateTotal(realmModel.getUomQuantity());

            model.updateSummary(realmModel.getPackageId());   //Package
            model.updateAlias(realmModel.getGroupName());    //Group
            model.updateLabel(realmModel.getBatchNo());        //Batch Number
            model.updateStartDate(realmModel.getBatchExpiryDate());
            model.updateEndDate(realmModel.getDateTime());
            // Restricted and on-hand restricted quantities go to average and deviation;
            // ItemReverseMapper restores them from the same pair, and only when the average is
            // non-null.
            model.updateAverage(realmModel.getRestrictedQuantity());
            model.updateDeviation(realmModel.getOnhandRestrictedQuantity());
            model.updateRate(realmModel.getUomFactor());       //Factor

            model.updateExtra(realmModel.getTariffCode()); //Tariff
            model.updateTag(realmModel.getTariffDescription());

            model.updateReferenceValue(realmModel.getShelfNo());
            model.updateMemo(realmModel.getDepartmentCode());

            // Set to the time of mapping, not copied from the record, so mapping the same record
            // twice gives two different modified dates.
            model.updateModifiedDate(new Date());



            return model;
        }
        return null;
    }

    /**
     * Null input gives null; otherwise the result is a RealmList of the same size, with a null
     * entry wherever the input holds null.
     */
    public RealmList<SampleGroup> toModelList(List<StockTakeItem> realmModels) {
        if(realmModels != null) {
            RealmList<SampleGroup> models = new RealmList<>();
            for (StockTakeItem realmModel : realmModels) {
                models.add(toModel(realmModel));
            }
            return models;
        }
        return null;
    }
}
