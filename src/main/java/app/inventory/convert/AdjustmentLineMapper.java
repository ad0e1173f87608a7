/*
 * Builds Adjustment lines through Adjustment's builder, from two sources: StockItem2 objects that
 * carry enums, and stored StockAdjustmentItem entities that carry numeric codes. Both paths give
 * the line the same shape: an AdjustmentCostInfo in the branch slot, the adjust-type label as the
 * remark, the restricted adjust-type label as the unit, the tracking-type label as the type code,
 * and a random UUID. The list methods map element by element and keep order and size. Nothing is
 * stored between calls.
 */
package app.inventory.convert;

import app.item.StockType;
import app.stock.adjustment.StockAdjustmentItem;
import app.stock.model.StockItem2;
import app.stock.model3.Adjustment;
import app.stock.model3.AdjustmentCostInfo;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdjustmentLineMapper {
    /**
     * Returns null for a null stock item. The caller's adjustment number is stored as the line's
     * comment, so every line built by toAdjustmentLines carries the same number.
     */
    public Adjustment toAdjustmentLine(StockItem2 stockItem, String adjustmentNumber) {
        if (stockItem == null) return null;
        // Cost info stays null when the item has no price schemes. Otherwise all eight prices come
        // from that one scheme object.
        AdjustmentCostInfo costInfo = null;
        if (stockItem.getPriceSchemes() != null) {
            costInfo = new AdjustmentCostInfo.StockAdjustmentCostBuilder()
                    .setCost(stockItem.getPriceSchemes().getCost())
                    .setCustomPrice(stockItem.getPriceSchemes().getCustomPrice())
                    .setEmployeePrice(stockItem.getPriceSchemes().getEmployeePrice())
                    .setManufacturerPrice(stockItem.getPriceSchemes().getManufacturerPrice())
                    .setSalePrice(stockItem.getPriceSchemes().getSalePrice())
                    .setWebDealerPrice(stockItem.getPriceSchemes().getWebDealerPrice())
                    .setWebPrice(stockItem.getPriceSchemes().getWebPrice())
                    .setWholesalePrice(stockItem.getPriceSchemes().getWholesalePrice()).build();
        }

        // The adjust type maps to one of eight display labels, and a value outside them, including
        // null, leaves the label null. For example, WRITE_OFF gives "Write Off".
        String adjustType = null;
        String restrictedAdjustType = "Wastage Reversal";

        if (StockItem2.AdjustType.ADJUST_UP == stockItem.getAdjustType()) {
            adjustType = "Adjust Up";
        }
        else if (StockItem2.AdjustType.ADJUST_DOWN == stockItem.getAdjustType()) {
            adjustType = "Adjust Down";
        }
        else if (StockItem2.AdjustType.INTERNAL_USE == stockItem.getAdjustType()) {
            adjustType = "Internal Use";
        }
        else if (StockItem2.AdjustType.DISPOSAL == stockItem.getAdjustType()) {
            adjustType = "Disposal";
        }
        else if (StockItem2.AdjustType.REVALUATION == stockItem.getAdjustType()) {
            adjustType = "Revaluation";
        }
        else if (StockItem2.AdjustType.WRITE_OFF == stockItem.getAdjustType()) {
            adjustType = "Write Off";
        }
        else if (StockItem2.AdjustType.WASTAGE == stockItem.getAdjustType()) {
            adjustType = "Wastage";
        }
        else if (StockItem2.AdjustType.WASTAGE_REVERSAL == stockItem.getAdjustType()) {
            adjustType = "Wastage Reversal";
        }

        // Applies the same eight labels to the restricted adjust type. Every branch of this chain,
        // including the final else, assigns the label, so an unmatched or null restricted type
        // gives null regardless of the starting value.
        if (StockItem2.AdjustType.ADJUST_UP == stockItem.getRestrictedAdjustType()) {
            restrictedAdjustType = "Adjust Up";
        }
        else if (StockItem2.AdjustType.ADJUST_DOWN == stockItem.getRestrictedAdjustType()) {
            restrictedAdjustType = "Adjust Down";
        }
        else if (StockItem2.AdjustType.INTERNAL_USE == stockItem.getRestrictedAdjustType()) {
            restrictedAdjustType = "Internal Use";
        }
        else if (StockItem2.AdjustType.DISPOSAL == stockItem.getRestrictedAdjustType()) {
            restrictedAdjustType = "Disposal";
        }
        else if (StockItem2.AdjustType.REVALUATION == stockItem.getRestrictedAdjustType()) {
            restrictedAdjustType = "Revaluation";
        }
        else if (StockItem2.AdjustType.WRITE_OFF == stockItem.getRestrictedAdjustType()) {
            restrictedAdjustType = "Write Off";
        }
        else if (StockItem2.AdjustType.WASTAGE == stockItem.getRestrictedAdjustType()) {
            restrictedAdjustType = "Wastage";
        }
        else if (StockItem2.AdjustType.WASTAGE_REVERSAL == stockItem.getRestrictedAdjustType()) {
            restrictedAdjustType = "Wastage Reversal";
        }else{
            restrictedAdjustType = null;
        }

        // stockAdjustType starts null and stays null when nothing matches. stockType starts as
        // UNKNOWN, so the status passed to the builder is never null.
        String stockAdjustType = null;
        StockType stockType = StockType.UNKNOWN;

        // Seven tracking labels are possible on this path, including "Recipe". The numeric table
        // in fromEntity covers only the other six.
        if (StockItem2.StockAdjustType.NORMAL_ITEM == stockItem.getStockAdjustType()) {
            stockAdjustType = "Normal";
        }
        else if (StockItem2.StockAdjustType.MATRIX_ITEM == stockItem.getStockAdjustType()) {
            stockAdjustType = "Matrix";
        }
        else if (StockItem2.StockAdjustType.SERIAL_ITEM == stockItem.getStockAdjustType()) {
            stockAdjustType = "Serial";
        }
        else if (StockItem2.StockAdjustType.BATCH_ITEM == stockItem.getStockAdjustType()) {
            stockAdjustType = "Batch";
        }
        else if (StockItem2.StockAdjustType.WEIGHTED_ITEM == stockItem.getStockAdjustType()) {
            stockAdjustType = "Weighted";
        }
        else if (StockItem2.StockAdjustType.RECIPE_ITEM == stockItem.getStockAdjustType()) {
            stockAdjustType = "Recipe";
        }
        else if (StockItem2.StockAdjustType.UNFOUND_ITEM == stockItem.getStockAdjustType()) {
            stockAdjustType = "Unfound";
        }

        // Each StockItem2.StockType constant is translated to the app.item.StockType constant of
        // the same name. Nine are handled, and any other value, including null, keeps UNKNOWN. For
        // example, BUNDLE becomes StockType.BUNDLE.
        if (StockItem2.StockType.NORMAL == stockItem.getStockType()) {
            stockType = StockType.NORMAL;
        }
        else if (StockItem2.StockType.MATRIX == stockItem.getStockType()) {
            stockType = StockType.MATRIX;
        }
        else if (StockItem2.StockType.SERIAL == stockItem.getStockType()) {
            stockType = StockType.SERIAL;
        }
        else if (StockItem2.StockType.BUNDLE == stockItem.getStockType()) {
            stockType = StockType.BUNDLE;
        }
        else if (StockItem2.StockType.POSTPACK == stockItem.getStockType()) {
            stockType = StockType.POSTPACK;
        }
        else if (StockItem2.StockType.PREPACK == stockItem.getStockType()) {
            stockType = StockType.PREPACK;
        }
        else if (StockItem2.StockType.SERVICE == stockItem.getStockType()) {
            stockType = StockType.SERVICE;
        }
        else if (StockItem2.StockType.VOUCHER == stockItem.getStockType()) {
            stockType = StockType.VOUCHER;
        }
        else if (StockItem2.StockType.WEIGHTED == stockItem.getStockType()) {
            stockType = StockType.WEIGHTED;
        }
        // A new random UUID identifies each line, so repeated calls on the same item give distinct
        // lines. The item's date-time value is passed to three builder calls: ignoreModifiedDate,
        // setPostedDate and ignoreDate.
        Adjustment.AdjustmentBuilder adjustment = new Adjustment.AdjustmentBuilder(UUID.randomUUID().toString())
                .setTotalCost(stockItem.getAdjustAvailable())
                .setUuid(stockItem.getAdjustedBy())
                .setUnitCost(stockItem.getAdjustQuantity())
                .setRemark(adjustType)
                .setWarehouse(stockItem.getAlternateLookUp())
                .setProjectCode(stockItem.getAlternateSerialNo())
                .setOpeningQuantity(stockItem.getAvailableQuantity())
                .setTaxAmount(stockItem.getAverageCost())
                .setCostCentre(stockItem.getBarcode())
                .setDate(stockItem.getBatchExpiryDate())
                .setNote(stockItem.getBatchNo())
                .setReason(stockItem.getBatchOutletId())
                .setShift(stockItem.getBranchId())
                .setRegion(stockItem.getBrand())
                .setQuantity(stockItem.getCalculationPrice())
                .setStation(stockItem.getCategory())
                .setReference(stockItem.getConfirmedBy())
                .ignoreModifiedDate(stockItem.getDateTime())
                .setPostedDate(stockItem.getDateTime())
                .setSequence(stockItem.getId())
                .setSupplier(stockItem.getInstoreLocation())
                .setActive(stockItem.isBatchControl())
                .setPosted(stockItem.isInclusiveMgst())
                .setSku(stockItem.getItemCode())
                .setItemId(stockItem.getItemId())
                .setUnitLabel(stockItem.getName())
                .setBatchNumber(stockItem.getMatrixBarcode())
                .setLotNumber(stockItem.getMatrixX())
                .setSerialNumber(stockItem.getMatrixY())
                .setValueAfter(stockItem.getMgstTaxAmount())
                .setApprover(stockItem.getMgstTaxCode())
                .setApprovedQuantity(stockItem.getMgstTaxPercentage())
                .ignoreDate(stockItem.getDateTime())
                .setCountedQuantity(stockItem.getOnhandQuantity())
                .setDepartment(stockItem.getPackageId())
                .setReviewer(stockItem.getPairId())
                .setComment(adjustmentNumber)
                .setDifferenceQuantity(stockItem.getPhysicalQuantity())
                .setBranch(costInfo)
                .setLocation(stockItem.getRemark())
                .setName(stockItem.getRequestedBy())
                .setRestrictedAdjustQuantity(stockItem.getRestrictedAdjustQuantity())
                .setUnit(restrictedAdjustType)
                .setValueBefore(stockItem.getRestrictedQuantity())
                .setTypeCode(stockAdjustType)
                .setLineNumber(stockItem.getStockTakeId())
                .setStatus(stockType)
                .setLineValue(stockItem.getTotalTaxAmount())
                .setCategory(stockItem.getType())
                .setStorageBin(stockItem.getUniqueId())
                .setBatchLabel(stockItem.getUom())
                .setFreight(stockItem.getUomAvailableQuantity())
                .setDiscount(stockItem.getUomOnhandQuantity())
                .setMarkup(stockItem.getUomQuantity())
                .setMemo(stockItem.getVendor());

        return adjustment.build();
    }

    /**
     * Maps each item in order with the same adjustment number. A null element gives a null entry,
     * an empty list gives an empty result, and a null list throws NullPointerException from the
     * loop.
     */
    public List<Adjustment>toAdjustmentLines(List<StockItem2> items, String adjustmentNumber){
        List<Adjustment>lines = new ArrayList<>();
        for (StockItem2 item : items) {
            lines.add(toAdjustmentLine(item, adjustmentNumber));
        }

        return lines;
    }

    /**
     * Returns null for a null entity. The cost info is always built here, from eight positional
     * quantities: minimum stock, maximum stock, reserved, available, damaged, in transit, counted
     * and difference, in that order.
     */
    public Adjustment fromEntity(StockAdjustmentItem adjustmentLine) {
        if (adjustmentLine == null) return null;
        AdjustmentCostInfo costInfo = new AdjustmentCostInfo(adjustmentLine.getMinimumStock(), adjustmentLine.getMaximumStock(), adjustmentLine.getReservedQuantity(), adjustmentLine.getAvailableQuantity(), adjustmentLine.getDamagedQuantity(), adjustmentLine.getInTransitQuantity(), adjustmentLine.getCountedQuantity(), adjustmentLine.getDifferenceQuantity());

        // adjustType stays null when the stored code is outside 0 to 7, because this chain has no
        // final else.
        String adjustType = null;
        String restrictedAdjustType = "Wastage Reversal";

        // Stored adjust type codes: 0 up, 1 down, 2 write-off, 3 internal use, 4 disposal,
        // 5 revaluation, 6 wastage, 7 wastage reversal
        if (0 == adjustmentLine.getQuantity())
            adjustType = "Adjust Up";
        else if (1 == adjustmentLine.getQuantity())
            adjustType = "Adjust Down";
        else if (3 == adjustmentLine.getQuantity())
            adjustType = "Internal Use";
        else if (4 == adjustmentLine.getQuantity())
            adjustType = "Disposal";
        else if (5 == adjustmentLine.getQuantity())
            adjustType = "Revaluation";
        else if (2 == adjustmentLine.getQuantity())
            adjustType = "Write Off";
        else if (6 == adjustmentLine.getQuantity())
            adjustType = "Wastage";
        else if (7 == adjustmentLine.getQuantity())
            adjustType = "Wastage Reversal";
        // The stock count uses the same code table for the restricted adjust type, and codes
        // outside 0 to 7 reach the else and give null. For example, a stock count of 2 gives
        // "Write Off". The checks run in the order 0, 1, 3, 4, 5, 2, 6, 7, but each compares a
        // different value, so that order does not change any result.
        if (0 ==adjustmentLine.getStockCount())
            restrictedAdjustType = "Adjust Up";
        else if (1 == adjustmentLine.getStockCount())
            restrictedAdjustType = "Adjust Down";
        else if (3 == adjustmentLine.getStockCount())
            restrictedAdjustType = "Internal Use";
        else if (4 == adjustmentLine.getStockCount())
            restrictedAdjustType = "Disposal";
        else if (5 == adjustmentLine.getStockCount())
            restrictedAdjustType = "Revaluation";
        else if (2 == adjustmentLine.getStockCount())
            restrictedAdjustType = "Write Off";
        else if (6 == adjustmentLine.getStockCount())
            restrictedAdjustType = "Wastage";
        else if (7 == adjustmentLine.getStockCount())
            restrictedAdjustType = "Wastage Reversal";
        else
            restrictedAdjustType = null;

        // The reorder level carries the tracking code: 1 Normal, 2 Matrix, 3 Serial, 4 Batch, 5
        // Weighted and 0 Unfound, with anything else giving null. This is the same table
        // AdjustmentItemMapper.fromEntity applies to a record's sequence number.
        String stockAdjustType = null;
        if (1 == adjustmentLine.getReorderLevel())
            stockAdjustType = "Normal";
        else if (2 == adjustmentLine.getReorderLevel())
            stockAdjustType = "Matrix";
        else if (3 == adjustmentLine.getReorderLevel())
            stockAdjustType = "Serial";
        else if (4 == adjustmentLine.getReorderLevel())
            stockAdjustType = "Batch";
        else if (5 == adjustmentLine.getReorderLevel())
            stockAdjustType = "Weighted";
        else if (adjustmentLine.getReorderLevel() == 0)
            stockAdjustType = "Unfound";
        else
            stockAdjustType = null;

        // A fresh random UUID is drawn for the line. The entity's stock type goes straight to
        // setStatus, with no translation step like the enum chain in toAdjustmentLine.
        Adjustment.AdjustmentBuilder adjustment = new Adjustment.AdjustmentBuilder(UUID.randomUUID().toString())
                .setTotalCost(adjustmentLine.getCostPrice())
                .setUuid(adjustmentLine.getItemName())
                .setUnitCost(adjustmentLine.getUnitPrice())
                .setRemark(adjustType)
                .setWarehouse(adjustmentLine.getWarehouse())
                .setProjectCode(adjustmentLine.getLocation())
                .setOpeningQuantity(adjustmentLine.getQuantityOnHand())
                .setTaxAmount(adjustmentLine.getDiscountRate())
                .setCostCentre(adjustmentLine.getSupplier())
                .setDate(adjustmentLine.getCreatedDate())
                .setNote(adjustmentLine.getReferenceNumber())
                .setReason(adjustmentLine.getSource())
                .setShift(adjustmentLine.getDestination())
                .setRegion(adjustmentLine.getStatus())
                .setQuantity(adjustmentLine.getTotal())
                .setStation(adjustmentLine.getName())
                .setReference(adjustmentLine.getType())
                .ignoreModifiedDate(adjustmentLine.getAdjustmentDate())
                .setPostedDate(adjustmentLine.getApprovedDate())
                .setSequence(adjustmentLine.getLocalId())
                .setSupplier(adjustmentLine.getSyncStatus())
                .setActive(adjustmentLine.isActive())
                .setPosted(adjustmentLine.isDeleted())
                .setSku(adjustmentLine.getCreatedBy())
                .setItemId(adjustmentLine.getServerId())
                .setUnitLabel(adjustmentLine.getBatchNumber())
                .setBatchNumber(adjustmentLine.getModifiedBy())
                .setLotNumber(adjustmentLine.getLotNumber())
                .setSerialNumber(adjustmentLine.getDescription())
                .setValueAfter(adjustmentLine.getPurchasePrice())
                .setApprover(adjustmentLine.getUnit())
                .setApprovedQuantity(adjustmentLine.getWeight())
                .ignoreDate(adjustmentLine.getModifiedDate())
                .setCountedQuantity(adjustmentLine.getNetAmount())
                .setDepartment(adjustmentLine.getBarcode())
                .setReviewer(adjustmentLine.getComment())
                .setComment(adjustmentLine.getCategory())
                .setDifferenceQuantity(adjustmentLine.getRetailPrice())
                .setBranch(costInfo)
                .setLocation(adjustmentLine.getApprovalStatus())
                .setName(adjustmentLine.getReason())
                .setRestrictedAdjustQuantity(adjustmentLine.getTotalValue())
                .setUnit(restrictedAdjustType)
                .setValueBefore(adjustmentLine.getGrossAmount())
                .setTypeCode(stockAdjustType)
                .setLineNumber(adjustmentLine.getSequenceNumber())
                .setStatus(adjustmentLine.getStockType())
                .setLineValue(adjustmentLine.getTax())
                .setCategory(adjustmentLine.getApprovedBy())
                .setStorageBin(adjustmentLine.getNotes())
                .setBatchLabel(adjustmentLine.getRemark())
                .setFreight(adjustmentLine.getDiscount())
                .setDiscount(adjustmentLine.getSubtotal())
                .setMarkup(adjustmentLine.getGrandTotal())
                .setMemo(adjustmentLine.getExtra());

        return adjustment.build();
    }
    /**
     * Maps each stored entity in order from the Realm list into a new list. A null element gives a
     * null entry, and an empty list gives an empty result.
     */
    public List<Adjustment>fromEntities(RealmList<StockAdjustmentItem> lines){
        List<Adjustment> adjustmentLines = new ArrayList<>();
        for (StockAdjustmentItem line : lines) {
            adjustmentLines.add(fromEntity(line));
        }
        return adjustmentLines;
    }
}
