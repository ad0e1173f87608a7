/*
 * Builds a StockAdjustmentItem from one Adjustment line. The remark, the unit and the type code
 * are each reduced to an integer code, and these codes and the line's other values are handed to a
 * StockAdjustmentItemBuilder before build(). The remark and the unit share one table: Adjust Down
 * 1, Write Off 2, Internal Use 3, Disposal 4, Revaluation 5, Wastage 6, Wastage Reversal 7, and
 * anything else 0. The type code has its own table and falls back to the unit's number. The
 * branch's prices become 0 when the line has no branch.
 */
package app.inventory.convert;

import app.stock.adjustment.StockAdjustmentItem;
import app.stock.model3.Adjustment;

public class ItemRecordMapper {

    /**
     * Returns null for null input; otherwise it returns builder.build(). All three integer codes
     * fall back to 0 rather than null.
     */
    public StockAdjustmentItem convert(final Adjustment adjustment) {
        if (adjustment == null) {
            return null;
        }

        final int adjustmentType;

        // The remark is matched as a whole string, ignoring case, so "write off" gives 2. "Adjust
        // Up" is not listed, so it gives 0, as do a null remark and any unknown label. The
        // resulting number is passed to setQuantity below.
        if ("Adjust Down".equalsIgnoreCase(adjustment.getRemark())) {
            adjustmentType = 1;
        }
        else if ("Internal Use".equalsIgnoreCase(adjustment.getRemark())) {
            adjustmentType = 3;
        }
        else if ("Disposal".equalsIgnoreCase(adjustment.getRemark())) {
            adjustmentType = 4;
        }
        else if ("Revaluation".equalsIgnoreCase(adjustment.getRemark())) {
            adjustmentType = 5;
        }
        else if ("Write Off".equalsIgnoreCase(adjustment.getRemark())) {
            adjustmentType = 2;
        }
        else if ("Wastage".equalsIgnoreCase(adjustment.getRemark())) {
            adjustmentType = 6;
        }
        else if ("Wastage Reversal".equalsIgnoreCase(adjustment.getRemark())) {
            adjustmentType = 7;
        }
        else {
            adjustmentType = 0;
        }

        final int stockCount;

        // The unit goes through the same table as the remark, so "Disposal" gives 4. This value is
        // read only as the fallback for adjustType.
        if ("Adjust Down".equalsIgnoreCase(adjustment.getUnit())) {
            stockCount = 1;
        }
        else if ("Internal Use".equalsIgnoreCase(adjustment.getUnit())) {
            stockCount = 3;
        }
        else if ("Disposal".equalsIgnoreCase(adjustment.getUnit())) {
            stockCount = 4;
        }
        else if ("Revaluation".equalsIgnoreCase(adjustment.getUnit())) {
            stockCount = 5;
        }
        else if ("Write Off".equalsIgnoreCase(adjustment.getUnit())) {
            stockCount = 2;
        }
        else if ("Wastage".equalsIgnoreCase(adjustment.getUnit())) {
            stockCount = 6;
        }
        else if ("Wastage Reversal".equalsIgnoreCase(adjustment.getUnit())) {
            stockCount = 7;
        }
        else {
            stockCount = 0;
        }

        final int adjustType;

        // Listed type codes give 1 to 5, and Unfound gives 0. Any other code takes the unit's
        // number, so a type code of "Recipe" with the unit "Disposal" ends up as 4, and with an
        // unknown unit as 0. The result is passed to setStockCount.
        if ("Normal".equalsIgnoreCase(adjustment.getTypeCode())) {
            adjustType = 1;
        }
        else if ("Matrix".equalsIgnoreCase(adjustment.getTypeCode())) {
            adjustType = 2;
        }
        else if ("Serial".equalsIgnoreCase(adjustment.getTypeCode())) {
            adjustType = 3;
        }
        else if ("Batch".equalsIgnoreCase(adjustment.getTypeCode())) {
            adjustType = 4;
        }
        else if ("Weighted".equalsIgnoreCase(adjustment.getTypeCode())) {
            adjustType = 5;
        }
        else if ("Unfound".equalsIgnoreCase(adjustment.getTypeCode())) {
            adjustType = 0;
        }
        else {
            // unmatched type codes fall back to the code from getUnit()
            adjustType = stockCount;
        }

        // getCode4() is the builder's constructor argument. The other values are set one by one,
        // and the item is created only at build().
        final StockAdjustmentItem.StockAdjustmentItemBuilder builder = new StockAdjustmentItem.StockAdjustmentItemBuilder(adjustment.getCode4());

        builder.setCostPrice(adjustment.getTotalCost());

        builder.setItemName(adjustment.getUuid());

        builder.setUnitPrice(adjustment.getUnitCost());

        builder.setQuantity(adjustmentType);

        builder.setWarehouse(adjustment.getNote());

        builder.setLocation(adjustment.getCode());

        builder.setQuantityOnHand(adjustment.getOpeningQuantity());

        builder.setDiscountRate(adjustment.getTaxAmount());

        builder.setSupplier(adjustment.getCostCentre());

        builder.setCreatedDate(adjustment.getDate2());

        builder.setReferenceNumber(adjustment.getLabel());

        builder.setSource(adjustment.getTag());

        builder.setDestination(adjustment.getShift());

        builder.setStatus(adjustment.getRegion());

        builder.setTotal(adjustment.getQuantity());

        builder.setName(adjustment.getStation());

        builder.setType(adjustment.getReference());

        builder.setModifiedDate(adjustment.getCreatedDate());

        builder.setApprovedDate(adjustment.getPostedDate());

        builder.setLocalId(adjustment.getSequence());

        builder.setSyncStatus(adjustment.getSupplier());

        builder.setActive(adjustment.isBatch());

        builder.setDeleted(adjustment.isPosted());

        builder.setCreatedBy(adjustment.getShortName());

        builder.setServerId(adjustment.getItemId());

        builder.setCategory(adjustment.getComment());

        builder.setModifiedBy(adjustment.getLine1());

        builder.setLotNumber(adjustment.getCity());

        builder.setDescription(adjustment.getZip());

        builder.setPurchasePrice(adjustment.getValueAfter());

        builder.setUnit(adjustment.getApprover());

        builder.setWeight(adjustment.getApprovedQuantity());

        builder.setAdjustmentDate(adjustment.getModifiedDate());

        builder.setNetAmount(adjustment.getCountedQuantity());

        builder.setBarcode(adjustment.getDepartment());

        builder.setComment(adjustment.getReviewer());

        builder.setBatchNumber(adjustment.getFullName());

        builder.setRetailPrice(adjustment.getDifferenceQuantity());

        // Each of the eight branch prices checks for a branch separately and becomes 0 without
        // one, so a line with no branch still builds.
        builder.setMinimumStock(adjustment.getBranch() != null ? adjustment.getBranch().getCost() : 0);

        builder.setMaximumStock(adjustment.getBranch() != null ? adjustment.getBranch().getCustomPrice() : 0);

        builder.setReservedQuantity(adjustment.getBranch() != null ? adjustment.getBranch().getEmployeePrice() : 0);

        builder.setAvailableQuantity(adjustment.getBranch() != null ? adjustment.getBranch().getManufacturerPrice() : 0);

        builder.setDamagedQuantity(adjustment.getBranch() != null ? adjustment.getBranch().getSalePrice() : 0);

        builder.setInTransitQuantity(adjustment.getBranch() != null ? adjustment.getBranch().getWebDealerPrice() : 0);

        builder.setCountedQuantity(adjustment.getBranch() != null ? adjustment.getBranch().getWebPrice() : 0);

        builder.setDifferenceQuantity(adjustment.getBranch() != null ? adjustment.getBranch().getWholesalePrice() : 0);

        builder.setApprovalStatus(adjustment.getLocation());

        builder.setReason(adjustment.getName3());

        builder.setTotalValue(adjustment.getTaxRate());

        // This receives the type-code number, or the unit's number as its fallback, and not the
        // remark's number.
        builder.setStockCount(adjustType);

        builder.setGrossAmount(adjustment.getValueBefore());

        // The reorder level is always 0; no source field feeds it.
        builder.setReorderLevel(0);

        builder.setSequenceNumber(adjustment.getLineNumber());

        // getItemType() must not be null here, because getId() is called on it directly without a
        // check.
        builder.setAdjustmentType(adjustment.getItemType().getId());

        builder.setTax(adjustment.getLineValue());

        builder.setApprovedBy(adjustment.getDescription());

        builder.setNotes(adjustment.getName());

        builder.setRemark(adjustment.getBatchLabel());

        builder.setDiscount(adjustment.getFreight());

        builder.setSubtotal(adjustment.getDiscount());

        builder.setGrandTotal(adjustment.getMarkup());

        builder.setExtra(adjustment.getMemo());

        return builder.build();
    }

}
