/*
 * Builds a stock adjustment record (StockItem2) from a counted stock-take item. Identifying and
 * descriptive fields are copied across, and the date is set to the time of mapping. The adjustment
 * is the counted quantity minus the on-hand quantity, and a second, restricted adjustment is
 * worked out the same way when the item has a restricted quantity. The tracking type picks the
 * record's stock type.
 */
package app.stock.mapping;

import app.stock.model.StockItem2;
import app.stock.model.StockTakeItem;

import java.math.BigDecimal;
import java.util.Date;

public class StockAdjustmentReverseMapper {
    public StockAdjustmentReverseMapper() {
    }

    public StockItem2 toAdjustment(StockTakeItem realmModel) {
        if (realmModel == null) return null;
        // Always starts from id 0L; the item's own ids go into the item id and unique id fields
        // below, not into the record id.
        StockItem2 realmAdjustment                              = new StockItem2(0L);
        realmAdjustment.setAdjustedBy(realmModel.getSavedBy());
        realmAdjustment.setAdjustAvailable(realmModel.getDifferencesQty());
        realmAdjustment.setBranchId(realmModel.getBranchId());
        realmAdjustment.setItemId(realmModel.getItemId());
        realmAdjustment.setItemCode(realmModel.getItemCode());
        realmAdjustment.setUniqueId(realmModel.getUniqueId());
        realmAdjustment.setBarcode(realmModel.getBarCode());
        realmAdjustment.setAlternateLookUp(realmModel.getAlternateLookUp());
        realmAdjustment.setName(realmModel.getName());
        realmAdjustment.setBrand(realmModel.getBrand());
        realmAdjustment.setType(realmModel.getType());
        realmAdjustment.setCategory(realmModel.getCategory());
        realmAdjustment.setOnhandQuantity(realmModel.getOnHandQuantity());
        realmAdjustment.setPhysicalQuantity(realmModel.getPhysicalQuantity());
        realmAdjustment.setMatrixX(realmModel.getMatrixX());
        realmAdjustment.setMatrixY(realmModel.getMatrixY());
        realmAdjustment.setVendor(realmModel.getVendor());
        realmAdjustment.setBatchExpiryDate(realmModel.getBatchExpiryDate());
        realmAdjustment.setBatchNo(realmModel.getBatchNo());
        realmAdjustment.setDateTime(new Date());

        // The count against on hand is the adjustment, worked out like the restricted one below:
        // 7 counted against 5 on hand gives +2, which is ADJUST_UP.
        BigDecimal countDifference = BigDecimal.valueOf(realmModel.getPhysicalQuantity()).subtract(BigDecimal.valueOf(realmModel.getOnHandQuantity()));
        // BigDecimal.valueOf goes through Double.toString, so 0.3 counted against 0.1 on hand
        // gives exactly 0.2 rather than the binary 0.19999999999999998.
        realmAdjustment.setAdjustQuantity(countDifference.doubleValue());
        // Only a strictly positive difference is ADJUST_UP: 5 counted against 5 on hand gives 0
        // and is recorded as ADJUST_DOWN with quantity 0.
        realmAdjustment.setAdjustType(countDifference.doubleValue() > 0 ? StockItem2.AdjustType.ADJUST_UP : StockItem2.AdjustType.ADJUST_DOWN);

        // Runs only when a restricted quantity exists; otherwise the restricted quantity and type
        // are not set here. A missing on-hand restricted quantity counts as 0, so 3 restricted
        // with no starting value gives +3 and ADJUST_UP.
        if(realmModel.getRestrictedQuantity() != null){
            BigDecimal currentRestrictedQuantity    = BigDecimal.valueOf(realmModel.getRestrictedQuantity());
            BigDecimal beginningRestrictedQuantity  = BigDecimal.valueOf(realmModel.getOnhandRestrictedQuantity()==null?0:realmModel.getOnhandRestrictedQuantity());
            BigDecimal quantityDifference           = currentRestrictedQuantity.subtract(beginningRestrictedQuantity);
            realmAdjustment.setRestrictedAdjustQuantity(quantityDifference.doubleValue());
            if(quantityDifference.doubleValue()>0)
                realmAdjustment.setRestrictedAdjustType(StockItem2.AdjustType.ADJUST_UP);
            else
                realmAdjustment.setRestrictedAdjustType(StockItem2.AdjustType.ADJUST_DOWN);
        }

        // NORMAL, SERIAL, MATRIX and WEIGHTED tracking types each get their own stock type;
        // BATCH_ITEM, null and any other value fall through to UNKNOWN.
        if(realmModel.getStockAdjustType()== StockTakeItem.ItemTrackingType.NORMAL_ITEM){
                realmAdjustment.setStockType(StockItem2.StockType.NORMAL);
            }
            else if(realmModel.getStockAdjustType()==StockTakeItem.ItemTrackingType.SERIAL_ITEM){
                realmAdjustment.setStockType(StockItem2.StockType.SERIAL);
            }
            else if(realmModel.getStockAdjustType()==StockTakeItem.ItemTrackingType.MATRIX_ITEM){
                realmAdjustment.setStockType(StockItem2.StockType.MATRIX);
            }
            else if(realmModel.getStockAdjustType()==StockTakeItem.ItemTrackingType.WEIGHTED_ITEM){
                realmAdjustment.setStockType(StockItem2.StockType.WEIGHTED);
            }
            else{
                realmAdjustment.setStockType(StockItem2.StockType.UNKNOWN);
            }

        return realmAdjustment;
    }
}
