/*
 * Flattens a stock adjustment record (StockItem2) and its price schemes into a StockTakeRecord,
 * putting each source field into a setter whose name does not describe it, so the getter on each
 * line is the guide. Three kinds of enum become text: the adjust type and restricted adjust type
 * become labels such as "AdjustUp", and the item tracking type becomes a label such as "Batch".
 * The stock type becomes the numeric id of the matching app.item.StockType. toModelList applies
 * toModel across a list and returns a RealmList.
 */
package app.stock.mapping;

import app.group.StockTakeRecord;
import app.stock.model.StockItem2;

import io.realm.RealmList;

import java.util.List;

public class StockAdjustmentMapper {
    /**
     * Stateless, so a new instance can be created for each mapping.
     */
    public StockAdjustmentMapper() {
    }

    public StockTakeRecord toModel(StockItem2 realmModel) {
        if (realmModel != null) {
            // The record id is the only value passed to the constructor; every other field is
            // filled by setters after it.
            StockTakeRecord model                   = new StockTakeRecord(realmModel.getId());
            model.setDescription(realmModel.getAdjustedBy());
            model.setUnit(realmModel.getRequestedBy());
            model.setDepartment(realmModel.getConfirmedBy());
            model.setWeight(realmModel.getAdjustQuantity());

            // The adjust type becomes a label stored through setLot, for example ADJUST_DOWN gives
            // "AdjustDown" and WASTAGE_REVERSAL gives "Wastage REVERSAL" with a space. A null or
            // unlisted type leaves the lot null rather than setting a fallback label, unlike the
            // tracking type below, which falls back to "Unfound".
            if(StockItem2.AdjustType.ADJUST_UP == realmModel.getAdjustType()){
                model.setLot("AdjustUp");
            }else if(StockItem2.AdjustType.ADJUST_DOWN == realmModel.getAdjustType()){
                model.setLot("AdjustDown");
            }else if(StockItem2.AdjustType.WRITE_OFF == realmModel.getAdjustType()){
                model.setLot("WriteOff");
            }else if(StockItem2.AdjustType.INTERNAL_USE == realmModel.getAdjustType()){
                model.setLot("InternalUse");
            }else if(StockItem2.AdjustType.DISPOSAL == realmModel.getAdjustType()){
                model.setLot("Disposal");
            }else if(StockItem2.AdjustType.REVALUATION == realmModel.getAdjustType()){
                model.setLot("Revaluation");
            }else if(StockItem2.AdjustType.WASTAGE == realmModel.getAdjustType()){
                model.setLot("Wastage");
            }else if(StockItem2.AdjustType.WASTAGE_REVERSAL == realmModel.getAdjustType()){
                model.setLot("Wastage REVERSAL");
            }else{
                model.setLot(null);
            }
            model.setGtin(realmModel.getMatrixBarcode());
            model.setSize(realmModel.getRemark());
            model.setLabel(realmModel.getBranchId());
            model.setState(realmModel.getInstoreLocation());
            model.setVersion(realmModel.getItemId());
            model.setSyncedAt(realmModel.getStockTakeId());
            // The stock type is stored as the id of the app.item.StockType constant with the same
            // name, so the numbers come from that enum rather than from StockItem2. A null or
            // unlisted type gives UNKNOWN's id. StockTakeMapper.toItemType does the same
            // name-to-name mapping for SegmentItem but returns the enum instead of its id.
            if(StockItem2.StockType.NORMAL == realmModel.getStockType()){
                model.setLineNumber(app.item.StockType.NORMAL.getId());
            }else if(StockItem2.StockType.MATRIX == realmModel.getStockType()){
                model.setLineNumber(app.item.StockType.MATRIX.getId());
            }else if(StockItem2.StockType.SERIAL == realmModel.getStockType()){
                model.setLineNumber(app.item.StockType.SERIAL.getId());
            }else if(StockItem2.StockType.BUNDLE == realmModel.getStockType()){
                model.setLineNumber(app.item.StockType.BUNDLE.getId());
            }else if(StockItem2.StockType.POSTPACK == realmModel.getStockType()){
                model.setLineNumber(app.item.StockType.POSTPACK.getId());
            }else if(StockItem2.StockType.PREPACK == realmModel.getStockType()){
                model.setLineNumber(app.item.StockType.PREPACK.getId());
            }else if(StockItem2.StockType.SERVICE == realmModel.getStockType()){
                model.setLineNumber(app.item.StockType.SERVICE.getId());
            }else if(StockItem2.StockType.WEIGHTED == realmModel.getStockType()){
                model.setLineNumber(app.item.StockType.WEIGHTED.getId());
            }else if(StockItem2.StockType.VOUCHER == realmModel.getStockType()){
                model.setLineNumber(app.item.StockType.VOUCHER.getId());
            }else{
                model.setLineNumber(app.item.StockType.UNKNOWN.getId());
            }
            model.setTaxCode(realmModel.getItemCode());
            model.setSerialNumber(realmModel.getUniqueId());
            model.setPack(realmModel.getBarcode());
            model.setReasonCode(realmModel.getAlternateLookUp());
            model.setDeviceId(realmModel.getName());
            model.setHsnCode(realmModel.getBrand());
            model.setChecksum(realmModel.getType());
            model.setExternalRef(realmModel.getCategory());
            model.setListPrice(realmModel.getOnhandQuantity());
            model.setBudget(realmModel.getPhysicalQuantity());
            // Each of these eight lines calls getPriceSchemes() again and dereferences the result,
            // so a StockItem2 must carry price schemes; if getPriceSchemes() returns null, toModel
            // throws NullPointerException here instead of returning a partial model.
            model.setCountedQuantity(realmModel.getPriceSchemes().getCost());
            model.setSystemQuantity(realmModel.getPriceSchemes().getCustomPrice());
            model.setUnitCost(realmModel.getPriceSchemes().getEmployeePrice());
            model.setTotalValue(realmModel.getPriceSchemes().getManufacturerPrice());
            model.setDiscount(realmModel.getPriceSchemes().getSalePrice());
            model.setTax(realmModel.getPriceSchemes().getWebDealerPrice());
            model.setNetAmount(realmModel.getPriceSchemes().getWebPrice());
            model.setGrossAmount(realmModel.getPriceSchemes().getWholesalePrice());

            // Tracking type label: unlike ItemMapper this chain has a Recipe branch, and a null or
            // unlisted value gives "Unfound" instead of null.
            if(StockItem2.StockAdjustType.NORMAL_ITEM == realmModel.getStockAdjustType()){
                model.setInternalNote("Normal");
            }else if(StockItem2.StockAdjustType.SERIAL_ITEM == realmModel.getStockAdjustType()){
                model.setInternalNote("Serial");
            }else if(StockItem2.StockAdjustType.MATRIX_ITEM == realmModel.getStockAdjustType()){
                model.setInternalNote("Matrix");
            }else if(StockItem2.StockAdjustType.BATCH_ITEM == realmModel.getStockAdjustType()){
                model.setInternalNote("Batch");
            }else if(StockItem2.StockAdjustType.WEIGHTED_ITEM == realmModel.getStockAdjustType()){
                model.setInternalNote("Weighted");
            }else if(StockItem2.StockAdjustType.RECIPE_ITEM == realmModel.getStockAdjustType()){
                model.setInternalNote("Recipe");
            }else {
                model.setInternalNote("Unfound");
            }

            model.setBarcode(realmModel.getMatrixX());
            model.setSku(realmModel.getMatrixY());

            model.setProductName(realmModel.getVendor());

            // Available, adjust-available and average-cost values are stored through
            // setRetailPrice, setVariance and setExpectedQty; StockAdjustmentReverseMapper fills
            // adjust-available from the stock-take item's differences quantity.
            model.setRetailPrice(realmModel.getAvailableQuantity());
            model.setVariance(realmModel.getAdjustAvailable());
            model.setExpectedQty(realmModel.getAverageCost());
            model.setLocation(realmModel.getUom());
            model.setLastCost(realmModel.getUomQuantity());
            model.setReference(realmModel.getPackageId());
            model.setAdjustment(realmModel.getUomOnhandQuantity());
            model.setLandedCost(realmModel.getUomAvailableQuantity());

            // Serial, pair, batch and tax fields follow; isBatchControl and isInclusiveMgst are
            // booleans and go to setCounted and setVoided.
            model.setCategory(realmModel.getAlternateSerialNo());
            model.setBatchNumber(realmModel.getPairId());
            model.setSupplier(realmModel.getBatchNo());
            model.setCounted(realmModel.isBatchControl());
            model.setIssueDate(realmModel.getBatchExpiryDate());
            model.setMemo(realmModel.getBatchOutletId());
            model.setShelf(realmModel.getMgstTaxCode());
            model.setPriceOverride(realmModel.getMgstTaxPercentage());
            model.setMinQty(realmModel.getMgstTaxAmount());
            model.setMaxQty(realmModel.getTotalTaxAmount());
            model.setVoided(realmModel.isInclusiveMgst());
            model.setFreight(realmModel.getCalculationPrice());
            // The record's own date-time is kept here; StockAdjustmentReverseMapper sets it to the
            // moment the adjustment is built.
            model.setCountedAt(realmModel.getDateTime());
            // The restricted adjust quantity is the difference StockAdjustmentReverseMapper works
            // out when the source item had a restricted quantity.
            model.setReorderLevel(realmModel.getRestrictedQuantity());
            model.setReserve(realmModel.getRestrictedAdjustQuantity());

            // The restricted adjust type reuses the adjust-type labels and, like the lot, leaves
            // the remark null for a null or unlisted value.
            if(StockItem2.AdjustType.ADJUST_UP == realmModel.getRestrictedAdjustType()){
                model.setRemark("AdjustUp");
            }else if(StockItem2.AdjustType.ADJUST_DOWN == realmModel.getRestrictedAdjustType()){
                model.setRemark("AdjustDown");
            }else if(StockItem2.AdjustType.WRITE_OFF == realmModel.getRestrictedAdjustType()){
                model.setRemark("WriteOff");
            }else if(StockItem2.AdjustType.INTERNAL_USE == realmModel.getRestrictedAdjustType()){
                model.setRemark("InternalUse");
            }else if(StockItem2.AdjustType.DISPOSAL == realmModel.getRestrictedAdjustType()){
                model.setRemark("Disposal");
            }else if(StockItem2.AdjustType.REVALUATION == realmModel.getRestrictedAdjustType()){
                model.setRemark("Revaluation");
            }else if(StockItem2.AdjustType.WASTAGE == realmModel.getRestrictedAdjustType()){
                model.setRemark("Wastage");
            }else if(StockItem2.AdjustType.WASTAGE_REVERSAL == realmModel.getRestrictedAdjustType()){
                model.setRemark("Wastage REVERSAL");
            }else {
                model.setRemark(null);
            }
            return model;
        }
        return null;
    }

    /**
     * Null input gives null; each element, null included, is mapped in order into a new RealmList.
     */
    public RealmList<StockTakeRecord> toModelList(List<StockItem2> realmModels) {
        if(realmModels != null) {
            RealmList<StockTakeRecord> models = new RealmList<>();
            for (StockItem2 realmModel : realmModels) {
                models.add(toModel(realmModel));
            }
            return models;
        }
        return null;
    }
}
