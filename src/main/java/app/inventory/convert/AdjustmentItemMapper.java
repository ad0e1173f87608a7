/*
 * Converts stock-take items and stored adjustment record items into AdjustmentItem objects built
 * through AdjustmentItem's builder. toItem copies a StockTakeItem field by field, turns its price
 * scheme into an AdjustmentCostInfo and turns its tracking-type enum into a label string.
 * fromEntity does the same from a StockAdjustmentRecordItem, reading the tracking type from a
 * numeric code instead of an enum. The list methods apply these per element in order. No state is
 * kept between calls, and each built item gets a fresh random UUID, so mapping the same input
 * twice gives items with different identifiers.
 */
package app.inventory.convert;

import app.stock.adjustment.StockAdjustmentRecordItem;
import app.stock.model.StockTakeItem;
import app.stock.model3.AdjustmentCostInfo;
import app.stock.model3.AdjustmentItem;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Has no fields, so a single instance can serve any number of conversions and callers share
 * nothing through it.
 */
public class AdjustmentItemMapper {
    /**
     * Returns null for a null stock-take item rather than throwing. Every other field is read from
     * the item, except the comment, which is the caller's note, and the two dates, which are set
     * at mapping time.
     */
    public AdjustmentItem toItem(StockTakeItem stockTakeItem, String note) {
        if (stockTakeItem == null) return null;
        // Cost info stays null when the item has no price scheme. Otherwise all eight prices are
        // read from that one scheme into the cost builder.
        AdjustmentCostInfo costInfo = null;
        if (stockTakeItem.getPriceScheme() != null) {
            costInfo = new AdjustmentCostInfo.StockAdjustmentCostBuilder()
                    .setCost(stockTakeItem.getPriceScheme().getCost())
                    .setCustomPrice(stockTakeItem.getPriceScheme().getCustomPrice())
                    .setEmployeePrice(stockTakeItem.getPriceScheme().getEmployeePrice())
                    .setManufacturerPrice(stockTakeItem.getPriceScheme().getManufacturerPrice())
                    .setSalePrice(stockTakeItem.getPriceScheme().getSalePrice())
                    .setWebDealerPrice(stockTakeItem.getPriceScheme().getWebDealerPrice())
                    .setWebPrice(stockTakeItem.getPriceScheme().getWebPrice())
                    .setWholesalePrice(stockTakeItem.getPriceScheme().getWholesalePrice()).build();
        }

        // The tracking type becomes one of six labels, and a tracking type outside these six,
        // including null, leaves the label null. The comparisons are on enum constants, so a null
        // tracking type falls through without throwing. For example, MATRIX_ITEM yields "Matrix".
        // These labels are the strings AdjustmentItemRecordMapper matches when it turns the item
        // back into a StockTakeItem.
        String stockAdjustType = null;

        if (StockTakeItem.ItemTrackingType.NORMAL_ITEM == stockTakeItem.getStockAdjustType()) {
            stockAdjustType = "Normal";
        } else if (StockTakeItem.ItemTrackingType.MATRIX_ITEM == stockTakeItem.getStockAdjustType()) {
            stockAdjustType = "Matrix";
        } else if (StockTakeItem.ItemTrackingType.SERIAL_ITEM == stockTakeItem.getStockAdjustType()) {
            stockAdjustType = "Serial";
        } else if (StockTakeItem.ItemTrackingType.BATCH_ITEM == stockTakeItem.getStockAdjustType()) {
            stockAdjustType = "Batch";
        } else if (StockTakeItem.ItemTrackingType.WEIGHTED_ITEM == stockTakeItem.getStockAdjustType()) {
            stockAdjustType = "Weighted";
        } else if (StockTakeItem.ItemTrackingType.UNFOUND_ITEM == stockTakeItem.getStockAdjustType()) {
            stockAdjustType = "Unfound";
        }

        // A new random UUID is drawn on every call, so the stock-take item's own unique id is
        // copied only as a field and never becomes the built item's id. The created and modified
        // dates are each a fresh new Date() taken while building, not values read from the source.
        // Because they are two separate calls, they can differ by a few milliseconds.
        AdjustmentItem.AdjustmentItemBuilder adjustment = new AdjustmentItem.AdjustmentItemBuilder(UUID.randomUUID().toString())
                .setAlternateLookUp(stockTakeItem.getAlternateLookUp())
                .setAverageCost(stockTakeItem.getAverageCost())
                .setBarCode(stockTakeItem.getBarCode())
                .setBatchExpiryDate(stockTakeItem.getBatchExpiryDate())
                .setBatchNo(stockTakeItem.getBatchNo())
                .setBranchId(stockTakeItem.getBranchId())
                .setBrand(stockTakeItem.getBrand())
                .setCategory(stockTakeItem.getCategory())
                .setCreatedDate(new Date())
                .setCustomCost(stockTakeItem.getCustomCost())
                .setCustomPrice(stockTakeItem.getCustomPrice())
                .setDateTime(stockTakeItem.getDateTime())
                .setDepartmentCode(stockTakeItem.getDepartmentCode())
                .setDifferencesQty(stockTakeItem.getDifferencesQty())
                .setEmployeePrice(stockTakeItem.getEmployeePrice())
                .setGainLoss(stockTakeItem.getGainLoss())
                .setGroupName(stockTakeItem.getGroupName())
                .setInStoreLocation(stockTakeItem.getInStoreLocation())
                .setItemCode(stockTakeItem.getItemCode())
                .setItemId(stockTakeItem.getItemId())
                .setManufacturerSuggestedRetailPrice(stockTakeItem.getManufacturerSuggestedRetailPrice())
                .setMatrixX(stockTakeItem.getMatrixX())
                .setMatrixY(stockTakeItem.getMatrixY())
                .setModifiedDate(new Date())
                .setName(stockTakeItem.getName())
                .setOnHandQuantity(stockTakeItem.getOnHandQuantity())
                .setOnhandRestrictedQuantity(stockTakeItem.getOnhandRestrictedQuantity())
                .setPackageId(stockTakeItem.getPackageId())
                .setComment(note)
                .setPhysicalQuantity(stockTakeItem.getPhysicalQuantity())
                .setCostInfo(costInfo)
                .setRestrictedQuantity(stockTakeItem.getRestrictedQuantity())
                .setSalePrice(stockTakeItem.getSalePrice())
                .setSavedBy(stockTakeItem.getSavedBy())
                .setShelfNo(stockTakeItem.getShelfNo())
                .setStatus(stockTakeItem.getStatus())
                .setItemType(stockAdjustType)
                .setStockTakeId(stockTakeItem.getStockTakeId())
                .setTariffCode(stockTakeItem.getTariffCode())
                .setTariffDescription(stockTakeItem.getTariffDescription())
                .setType(stockTakeItem.getType())
                .setUniqueId(stockTakeItem.getUniqueId())
                .setUom(stockTakeItem.getUom())
                .setUomEnterQuantity(stockTakeItem.getUomEnterQuantity())
                .setUomFactor(stockTakeItem.getUomFactor())
                .setUomQuantity(stockTakeItem.getUomQuantity())
                .setUomPrice(stockTakeItem.getUom())
                .setWebDealerPrice(stockTakeItem.getWebDealerPrice())
                .setWebPrice(stockTakeItem.getWebPrice())
                .setWholeSalePrice(stockTakeItem.getWholeSalePrice());

        return adjustment.build();
    }

    /**
     * Maps each element in order, so the result has the same size as the input. A null element
     * gives a null entry, because toItem returns null for it. A null list throws
     * NullPointerException from the for-each loop, and an empty list gives an empty result. The
     * same note is attached to every item.
     */
    public List<AdjustmentItem> toItems(List<StockTakeItem> items, String note) {
        List<AdjustmentItem> itemLines = new ArrayList<>();
        for (StockTakeItem item : items) {
            itemLines.add(toItem(item, note));
        }

        return itemLines;
    }

    /**
     * Returns null for a null record. Unlike toItem, the cost info is always built here, from
     * eight positional values of the record: final quantity, variance value, variance quantity,
     * average cost, line total, remaining quantity, post-adjust quantity and cost total, in that
     * order.
     */
    public AdjustmentItem fromEntity(StockAdjustmentRecordItem holdItem) {
        if (holdItem == null) return null;
        AdjustmentCostInfo costInfo = new AdjustmentCostInfo(holdItem.getFinalQuantity(),
                holdItem.getVarianceValue(),
                holdItem.getVarianceQuantity(),
                holdItem.getAverageCost(),
                holdItem.getLineTotal(),
                holdItem.getRemainingQty(),
                holdItem.getPostAdjustQty(),
                holdItem.getCostTotal());

        // The record's sequence number selects the tracking label: 1 Normal, 2 Matrix, 3 Serial, 4
        // Batch, 5 Weighted and 0 Unfound. Any other number, such as 6 or -1, leaves the label
        // null. For example, a sequence of 4 produces "Batch", which AdjustmentItemRecordMapper
        // later reads back as BATCH_ITEM.
        String stockAdjustType = null;
        if (1 == holdItem.getSequence())
            stockAdjustType = "Normal";
        else if (2 == holdItem.getSequence())
            stockAdjustType = "Matrix";
        else if (3 == holdItem.getSequence())
            stockAdjustType = "Serial";
        else if (4 == holdItem.getSequence())
            stockAdjustType = "Batch";
        else if (5 == holdItem.getSequence())
            stockAdjustType = "Weighted";
        else if (holdItem.getSequence() == 0)
            stockAdjustType = "Unfound";

        // A fresh random UUID identifies the item here too. Unlike toItem, the created and
        // modified dates come from the record's confirmed and updated dates rather than the
        // current time, so they keep whatever values were stored.
        AdjustmentItem.AdjustmentItemBuilder item = new AdjustmentItem.AdjustmentItemBuilder(UUID.randomUUID().toString())
                .setAlternateLookUp(holdItem.getUuid())
                .setAverageCost(holdItem.getOpeningQty())
                .setBarCode(holdItem.getName())
                .setBatchExpiryDate(holdItem.getCreated())
                .setBatchNo(holdItem.getUnitOfMeasure())
                .setBranchId(holdItem.getCategory())
                .setBrand(holdItem.getSessionId())
                .setCategory(holdItem.getLocation())
                .setCreatedDate(holdItem.getConfirmedDate())
                .setCustomCost(holdItem.getQuantityBefore())
                .setCustomPrice(holdItem.getQuantityAfter())
                .setDateTime(holdItem.getExpiryDate())
                .setDepartmentCode(holdItem.getRemarks())
                .setDifferencesQty(holdItem.getUnitsScrapped())
                .setEmployeePrice(holdItem.getQuantityOnHand())
                .setGainLoss(holdItem.getTargetQuantity())
                .setGroupName(holdItem.getBatchCode())
                .setInStoreLocation(holdItem.getReasonText())
                .setItemCode(holdItem.getTransactionId())
                .setItemId(holdItem.getTimestamp())
                .setManufacturerSuggestedRetailPrice(holdItem.getEstimatedQty())
                .setMatrixX(holdItem.getScanCode())
                .setMatrixY(holdItem.getAuditor())
                .setModifiedDate(holdItem.getUpdatedDate())
                .setName(holdItem.getTypeName())
                .setOnHandQuantity(holdItem.getWeight())
                .setOnhandRestrictedQuantity(holdItem.getCostOverride())
                .setPackageId(holdItem.getLotNumber())
                .setComment(holdItem.getWarehouse())
                .setPhysicalQuantity(holdItem.getBookQuantity())
                .setCostInfo(costInfo)
                .setRestrictedQuantity(holdItem.getValueOverride())
                .setSalePrice(holdItem.getUnitPrice())
                .setSavedBy(holdItem.getMemo())
                .setShelfNo(holdItem.getReasonCode())
                .setStatus(holdItem.isFlagged())
                .setItemType(stockAdjustType)
                .setStockTakeId(holdItem.getRowId())
                .setTariffCode(holdItem.getItemCode())
                .setTariffDescription(holdItem.getBarcode())
                .setType(holdItem.getNotes())
                .setUniqueId(holdItem.getProductName())
                .setUom(holdItem.getSku())
                .setUomEnterQuantity(holdItem.getReservedQty())
                .setUomFactor(holdItem.getQuantity())
                .setUomQuantity(holdItem.getSystemStock())
                .setUomPrice(holdItem.getBatchNumber())
                .setWebDealerPrice(holdItem.getCountedQty())
                .setWebPrice(holdItem.getTotalValue())
                .setWholeSalePrice(holdItem.getPhysicalCount());
        return item.build();
    }

    /**
     * Uses the same element-by-element mapping as toItems, over a Realm list. Order and size are
     * kept, null elements become null entries, and the input list is only iterated, never
     * modified.
     */
    public List<AdjustmentItem> fromEntities(RealmList<StockAdjustmentRecordItem> entities) {
        List<AdjustmentItem> financialLines = new ArrayList<>();
        for (StockAdjustmentRecordItem entity : entities) {
            financialLines.add(fromEntity(entity));
        }
        return financialLines;
    }
}
