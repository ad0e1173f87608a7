/*
 * Converts Adjustment lines into StockItem2 objects, one item per line. convert derives enum
 * values from the remark, the type code and the item type. When a branch is present it also builds
 * a PriceInfo from the branch's eight prices, and it copies the line's remaining values into the
 * item's setters. convertAll applies convert to each element of a list in order. AdjustmentMapper
 * uses convertAll to fill a stock take's adjust items.
 */
package app.inventory.convert;

import app.item.StockType;
import app.stock.model.PriceInfo;
import app.stock.model.StockItem2;
import app.stock.model3.Adjustment;

import java.util.ArrayList;
import java.util.List;

public class ItemMapper {

    /**
     * Returns null for null input. Of the derived values, only stockType has a non-null fallback
     * (UNKNOWN). adjustType, restrictedAdjustType, stockAdjustType and priceInfo are null when
     * their source is absent or does not match.
     */
    public StockItem2 convert(final Adjustment adjustment) {
        if (adjustment == null) {
            return null;
        }

        // A PriceInfo is built only when a branch is present. The eight prices are passed by
        // position in the order cost, custom, employee, manufacturer, sale, web dealer, web,
        // wholesale, so reordering these arguments moves prices into different slots.
        final PriceInfo priceInfo = adjustment.getBranch() != null ? new PriceInfo(
            adjustment.getBranch().getCost(),
            adjustment.getBranch().getCustomPrice(),
            adjustment.getBranch().getEmployeePrice(),
            adjustment.getBranch().getManufacturerPrice(),
            adjustment.getBranch().getSalePrice(),
            adjustment.getBranch().getWebDealerPrice(),
            adjustment.getBranch().getWebPrice(),
            adjustment.getBranch().getWholesalePrice()) : null;

        final StockItem2.AdjustType adjustType;

        // Each label must equal the whole remark apart from case, so "wastage reversal" skips the
        // Wastage branch and reaches WASTAGE_REVERSAL. Branch order therefore does not change the
        // result, and a null remark gives null.
        if ("Adjust Up".equalsIgnoreCase(adjustment.getRemark())) {
            adjustType = StockItem2.AdjustType.ADJUST_UP;
        }
        else if ("Adjust Down".equalsIgnoreCase(adjustment.getRemark())) {
            adjustType = StockItem2.AdjustType.ADJUST_DOWN;
        }
        else if ("Disposal".equalsIgnoreCase(adjustment.getRemark())) {
            adjustType = StockItem2.AdjustType.DISPOSAL;
        }
        else if ("Internal Use".equalsIgnoreCase(adjustment.getRemark())) {
            adjustType = StockItem2.AdjustType.INTERNAL_USE;
        }
        else if ("Revaluation".equalsIgnoreCase(adjustment.getRemark())) {
            adjustType = StockItem2.AdjustType.REVALUATION;
        }
        else if ("Write Off".equalsIgnoreCase(adjustment.getRemark())) {
            adjustType = StockItem2.AdjustType.WRITE_OFF;
        }
        else if ("Wastage".equalsIgnoreCase(adjustment.getRemark())) {
            adjustType = StockItem2.AdjustType.WASTAGE;
        }
        else if ("Wastage Reversal".equalsIgnoreCase(adjustment.getRemark())) {
            adjustType = StockItem2.AdjustType.WASTAGE_REVERSAL;
        }
        else {
            adjustType = null;
        }

        // derived from the same remark as adjustType
        final StockItem2.AdjustType restrictedAdjustType;

        // This chain tests the same labels and yields the same constants as the one above, so
        // restrictedAdjustType always equals adjustType. A label added to one chain but not the
        // other would make the two differ.
        if ("Adjust Up".equalsIgnoreCase(adjustment.getRemark())) {
            restrictedAdjustType = StockItem2.AdjustType.ADJUST_UP;
        }
        else if ("Adjust Down".equalsIgnoreCase(adjustment.getRemark())) {
            restrictedAdjustType = StockItem2.AdjustType.ADJUST_DOWN;
        }
        else if ("Disposal".equalsIgnoreCase(adjustment.getRemark())) {
            restrictedAdjustType = StockItem2.AdjustType.DISPOSAL;
        }
        else if ("Internal Use".equalsIgnoreCase(adjustment.getRemark())) {
            restrictedAdjustType = StockItem2.AdjustType.INTERNAL_USE;
        }
        else if ("Revaluation".equalsIgnoreCase(adjustment.getRemark())) {
            restrictedAdjustType = StockItem2.AdjustType.REVALUATION;
        }
        else if ("Write Off".equalsIgnoreCase(adjustment.getRemark())) {
            restrictedAdjustType = StockItem2.AdjustType.WRITE_OFF;
        }
        else if ("Wastage".equalsIgnoreCase(adjustment.getRemark())) {
            restrictedAdjustType = StockItem2.AdjustType.WASTAGE;
        }
        else if ("Wastage Reversal".equalsIgnoreCase(adjustment.getRemark())) {
            restrictedAdjustType = StockItem2.AdjustType.WASTAGE_REVERSAL;
        }
        else {
            restrictedAdjustType = null;
        }

        final StockItem2.StockAdjustType stockAdjustType;

        // The type code is matched on its own field, independently of the remark. For example,
        // "batch" gives BATCH_ITEM, while an unlisted code or null gives null.
        if ("Normal".equalsIgnoreCase(adjustment.getTypeCode())) {
            stockAdjustType = StockItem2.StockAdjustType.NORMAL_ITEM;
        }
        else if ("Matrix".equalsIgnoreCase(adjustment.getTypeCode())) {
            stockAdjustType = StockItem2.StockAdjustType.MATRIX_ITEM;
        }
        else if ("Serial".equalsIgnoreCase(adjustment.getTypeCode())) {
            stockAdjustType = StockItem2.StockAdjustType.SERIAL_ITEM;
        }
        else if ("Batch".equalsIgnoreCase(adjustment.getTypeCode())) {
            stockAdjustType = StockItem2.StockAdjustType.BATCH_ITEM;
        }
        else if ("Weighted".equalsIgnoreCase(adjustment.getTypeCode())) {
            stockAdjustType = StockItem2.StockAdjustType.WEIGHTED_ITEM;
        }
        else if ("Unfound".equalsIgnoreCase(adjustment.getTypeCode())) {
            stockAdjustType = StockItem2.StockAdjustType.UNFOUND_ITEM;
        }
        else if ("Recipe".equalsIgnoreCase(adjustment.getTypeCode())) {
            stockAdjustType = StockItem2.StockAdjustType.RECIPE_ITEM;
        }
        else {
            stockAdjustType = null;
        }

        // The item type is compared by reference against ten StockType constants. A null item
        // type, or any constant not listed, keeps the UNKNOWN default, and no call is made on it,
        // so a null type does not throw.
        StockItem2.StockType stockType = StockItem2.StockType.UNKNOWN;

        if (StockType.NORMAL == adjustment.getItemType()) {
            stockType = StockItem2.StockType.NORMAL;
        }
        else if (StockType.MATRIX == adjustment.getItemType()) {
            stockType = StockItem2.StockType.MATRIX;
        }
        else if (StockType.SERIAL == adjustment.getItemType()) {
            stockType = StockItem2.StockType.SERIAL;
        }
        else if (StockType.BUNDLE == adjustment.getItemType()) {
            stockType = StockItem2.StockType.BUNDLE;
        }
        else if (StockType.POSTPACK == adjustment.getItemType()) {
            stockType = StockItem2.StockType.POSTPACK;
        }
        else if (StockType.PREPACK == adjustment.getItemType()) {
            stockType = StockItem2.StockType.PREPACK;
        }
        else if (StockType.SERVICE == adjustment.getItemType()) {
            stockType = StockItem2.StockType.SERVICE;
        }
        else if (StockType.VOUCHER == adjustment.getItemType()) {
            stockType = StockItem2.StockType.VOUCHER;
        }
        else if (StockType.WEIGHTED == adjustment.getItemType()) {
            stockType = StockItem2.StockType.WEIGHTED;
        }
        else if (StockType.RECIPE == adjustment.getItemType()) {
            stockType = StockItem2.StockType.RECIPE;
        }

        // The line's sequence is the only constructor argument; everything else is applied through
        // setters.
        final StockItem2 stockItem = new StockItem2(adjustment.getSequence());

        // Four setters are guarded like this one: total cost here, and unit cost, tax amount and
        // tax rate below. Each is skipped when its value is null, so the item keeps whatever the
        // constructor gave that field. The unguarded setters are called even with null values.
        if (adjustment.getTotalCost() != null) {
            stockItem.setAdjustAvailable(adjustment.getTotalCost());
        }

        stockItem.setAdjustedBy(adjustment.getUuid());

        if (adjustment.getUnitCost() != null) {
            stockItem.setAdjustQuantity(adjustment.getUnitCost());
        }

        stockItem.setAdjustType(adjustType);

        stockItem.setAlternateLookUp(adjustment.getNote());

        stockItem.setAlternateSerialNo(adjustment.getCode());

        if (adjustment.getTaxAmount() != null) {
            stockItem.setAverageCost(adjustment.getTaxAmount());
        }

        stockItem.setBarcode(adjustment.getCostCentre());

        stockItem.setBatchExpiryDate(adjustment.getDate2());

        stockItem.setBatchNo(adjustment.getLabel());

        stockItem.setBatchOutletId(adjustment.getTag());

        stockItem.setBranchId(adjustment.getShift());

        stockItem.setBrand(adjustment.getRegion());

        stockItem.setCalculationPrice(adjustment.getQuantity());

        stockItem.setCategory(adjustment.getStation());

        stockItem.setConfirmedBy(adjustment.getReference());

        stockItem.setDateTime(adjustment.getPostedDate());

        stockItem.setBatchControl(adjustment.isBatch());

        stockItem.setInclusiveMgst(adjustment.isPosted());

        stockItem.setInstoreLocation(adjustment.getSupplier());

        stockItem.setItemCode(adjustment.getShortName());

        stockItem.setItemId(adjustment.getItemId());

        stockItem.setMatrixBarcode(adjustment.getLine1());

        stockItem.setMatrixX(adjustment.getCity());

        stockItem.setMatrixY(adjustment.getZip());

        stockItem.setMgstTaxAmount(adjustment.getValueAfter());

        stockItem.setMgstTaxCode(adjustment.getApprover());

        stockItem.setMgstTaxPercentage(adjustment.getApprovedQuantity());

        stockItem.setName(adjustment.getFullName());

        stockItem.setOnhandQuantity(adjustment.getCountedQuantity());

        stockItem.setPackageId(adjustment.getDepartment());

        stockItem.setPairId(adjustment.getReviewer());

        stockItem.setPhysicalQuantity(adjustment.getDifferenceQuantity());

        // Null when the adjustment has no branch.
        stockItem.setPriceSchemes(priceInfo);

        stockItem.setRemark(adjustment.getLocation());

        stockItem.setRequestedBy(adjustment.getName3());

        if (adjustment.getTaxRate() != null) {
            stockItem.setRestrictedAdjustQuantity(adjustment.getTaxRate());
        }

        // Always the same constant as adjustType, because both come from identical remark chains.
        stockItem.setRestrictedAdjustType(restrictedAdjustType);

        stockItem.setRestrictedQuantity(adjustment.getValueBefore());

        stockItem.setStockAdjustType(stockAdjustType);

        stockItem.setStockTakeId(adjustment.getLineNumber());

        // Never null, because of the UNKNOWN default above.
        stockItem.setStockType(stockType);

        stockItem.setTotalTaxAmount(adjustment.getLineValue());

        stockItem.setType(adjustment.getDescription());

        stockItem.setUniqueId(adjustment.getName());

        stockItem.setUom(adjustment.getBatchLabel());

        stockItem.setUomAvailableQuantity(adjustment.getFreight());

        stockItem.setUomOnhandQuantity(adjustment.getDiscount());

        stockItem.setUomQuantity(adjustment.getMarkup());

        stockItem.setVendor(adjustment.getMemo());

        return stockItem;
    }

    /**
     * Each element is converted in list order, so the result has the same size and order as the
     * input, and null elements become null entries. A new ArrayList is returned on every call, and
     * a null list throws NullPointerException at the for-each.
     */
    public List<StockItem2> convertAll(final List<Adjustment> adjustments) {
        final List<StockItem2> stockItems = new ArrayList<StockItem2>();
        for (final Adjustment adjustment : adjustments) {
            stockItems.add(convert(adjustment));
        }
        return stockItems;
    }
}
