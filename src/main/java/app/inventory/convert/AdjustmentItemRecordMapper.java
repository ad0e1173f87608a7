/*
 * Converts AdjustmentItem objects back into StockTakeItem records, the reverse direction of
 * AdjustmentItemMapper.toItem. toRecord rebuilds the price scheme as a PriceInfo from the item's
 * cost info and turns the item-type label back into the tracking-type enum. It then copies the
 * remaining fields through setters onto a new StockTakeItem, and toRecords applies it to each
 * element of a list. No state is shared between calls.
 */
package app.inventory.convert;

import app.stock.model.PriceInfo;
import app.stock.model.StockTakeItem;
import app.stock.model3.AdjustmentItem;

import java.util.ArrayList;
import java.util.List;

public class AdjustmentItemRecordMapper {
    /**
     * Returns null for a null item. The item's comment, its created and modified dates, its
     * stock-take id and its own UUID are not set on the record, so a round trip through toItem and
     * then toRecord does not bring them back.
     */
    public StockTakeItem toRecord(AdjustmentItem records) {
        if (records == null) return null;
        // PriceInfo stays null when there is no cost info. Its constructor takes the eight prices
        // in the same order the cost builder receives them in toItem: cost, custom, employee,
        // manufacturer, sale, web dealer, web and wholesale.
        PriceInfo priceInfo = null;
        if (records.getCostInfo() != null) {
            priceInfo = new PriceInfo(records.getCostInfo().getCost(),
                    records.getCostInfo().getCustomPrice(),
                    records.getCostInfo().getEmployeePrice(),
                    records.getCostInfo().getManufacturerPrice(),
                    records.getCostInfo().getSalePrice(),
                    records.getCostInfo().getWebDealerPrice(),
                    records.getCostInfo().getWebPrice(),
                    records.getCostInfo().getWholesalePrice());
        }
        // Labels match case-insensitively, so "batch" and "BATCH" both give BATCH_ITEM. A null
        // label leaves the enum null, because equalsIgnoreCase returns false for a null argument.
        // Any label other than these six, such as "Recipe", also leaves it null.
        StockTakeItem.ItemTrackingType adjustType = null;

        if ("Batch".equalsIgnoreCase(records.getItemType())) {
            adjustType = StockTakeItem.ItemTrackingType.BATCH_ITEM;
        } else if ("Normal".equalsIgnoreCase(records.getItemType())) {
            adjustType = StockTakeItem.ItemTrackingType.NORMAL_ITEM;
        } else if ("Matrix".equalsIgnoreCase(records.getItemType())) {
            adjustType = StockTakeItem.ItemTrackingType.MATRIX_ITEM;
        } else if ("Serial".equalsIgnoreCase(records.getItemType())) {
            adjustType = StockTakeItem.ItemTrackingType.SERIAL_ITEM;
        } else if ("Weighted".equalsIgnoreCase(records.getItemType())) {
            adjustType = StockTakeItem.ItemTrackingType.WEIGHTED_ITEM;
        } else if ("Unfound".equalsIgnoreCase(records.getItemType())) {
            adjustType = StockTakeItem.ItemTrackingType.UNFOUND_ITEM;
        }
        // A new StockTakeItem is created on each call, so records returned by earlier calls are
        // never changed by later ones.
        StockTakeItem record = new StockTakeItem();
        record.setAlternateLookUp(records.getAlternateLookUp());
        record.setAverageCost(records.getAverageCost());
        record.setBarCode(records.getBarCode());
        record.setBatchExpiryDate(records.getBatchExpiryDate());
        record.setBatchNo(records.getBatchNo());
        record.setBranchId(records.getBranchId());
        record.setBrand(records.getBrand());
        record.setCategory(records.getCategory());
        record.setCustomCost(records.getCustomCost());
        record.setCustomPrice(records.getCustomPrice());
        record.setDateTime(records.getDateTime());
        record.setDepartmentCode(records.getDepartmentCode());
        record.setDifferencesQty(records.getDifferencesQty());
        record.setEmployeePrice(records.getEmployeePrice());
        record.setGainLoss(records.getGainLoss());
        record.setGroupName(records.getGroupName());
        record.setInStoreLocation(records.getInStoreLocation());
        record.setItemCode(records.getItemCode());
        record.setItemId(records.getItemId());
        record.setManufacturerSuggestedRetailPrice(records.getManufacturerSuggestedRetailPrice());
        record.setMatrixX(records.getMatrixX());
        record.setMatrixY(records.getMatrixY());
        record.setName(records.getName());
        record.setOnHandQuantity(records.getOnHandQuantity());
        record.setOnhandRestrictedQuantity(records.getOnhandRestrictedQuantity());
        record.setPackageId(records.getPackageId());
        record.setPhysicalQuantity(records.getPhysicalQuantity());
        // The rebuilt price info replaces the record's price scheme. It is null whenever the item
        // carried no cost info.
        record.setPriceScheme(priceInfo);
        record.setRestrictedQuantity(records.getRestrictedQuantity());
        record.setSalePrice(records.getSalePrice());
        record.setSavedBy(records.getSavedBy());
        record.setShelfNo(records.getShelfNo());
        record.setStatus(records.getStatus());
        // The enum chosen above is stored here and may be null when the label was missing or
        // unrecognised.
        record.setStockAdjustType(adjustType);
        record.setTariffCode(records.getTariffCode());
        record.setTariffDescription(records.getTariffDescription());
        record.setType(records.getType());
        record.setUniqueId(records.getUniqueId());
        record.setUom(records.getUom());
        record.setUomEnterQuantity(records.getUomEnterQuantity());
        record.setUomFactor(records.getUomFactor());
        record.setUomQuantity(records.getUomQuantity());
        record.setVendor(records.getVendor());
        record.setWebDealerPrice(records.getWebDealerPrice());
        record.setWebPrice(records.getWebPrice());
        record.setWholeSalePrice(records.getWholeSalePrice());
        return record;
    }


    /**
     * Maps element by element, keeping order and size. A null element gives a null entry, an empty
     * list gives an empty result, and a null list throws NullPointerException from the loop.
     */
    public List<StockTakeItem> toRecords(List<AdjustmentItem> holdItems) {
        List<StockTakeItem> recordItems = new ArrayList<>();
        for (AdjustmentItem holdItem : holdItems) {
            recordItems.add(toRecord(holdItem));
        }
        return recordItems;
    }
}
