/*
 * Turns stock-take items into SampleGroup lines of a SalesOrder. mapLine creates one group in the
 * Realm that the order belongs to, tied to the order's uuid, with item details exposed through
 * anonymous FullItem and Item views, and then copies the remaining item fields onto the group.
 * mapLines calls mapLine once or twice per item, so the physical-count quantity and the restricted
 * quantity become separate lines that differ in their enabled flag.
 */
package app.stocktake.mapper2;

import app.group.SalesOrder;
import app.group.SampleGroup;
import app.item.FullItem;
import app.item.Item;
import app.item.ItemDetails;
import app.item.StockType;
import app.stock.model.StockTakeItem;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StockTakeLineMapper {

    public SampleGroup mapLine(SalesOrder order, StockTakeItem item) {

        // The anonymous views call the stock-take item each time one of their getters is read, so
        // the views return its current values rather than values copied here.
        SampleGroup  group=SampleGroup.create(RealmObject.getRealm(order),order.fetchUuid(), new ItemDetails(new FullItem() {
            @Override
            public String getShortName() {
                return item.getItemCode();
            }

            @Override
            public String getFullName() {
                return item.getName();
            }

            @Override
            public String getDescription() {
                return item.getType();
            }

            @Override
            public String getLine1() {
                return item.getBarCode();
            }

            @Override
            public String getZip() {
                return item.getMatrixY();
            }

            @Override
            public String getNote() {
                return item.getAlternateLookUp();
            }

            @Override
            public Date getDate2() {
                return item.getBatchExpiryDate();
            }

            @Override
            public String getCode() {
                return item.getAlternateSerialNo();
            }

            @Override
            public String getTag() {
                return order.getCategory();
            }

            @Override
            public long getItemId() {
                return item.getItemId();
            }

            @Override
            public boolean isBatch() {
                // Any non-null batch number counts, including an empty one.
                return item.getBatchNo()!=null;
            }

            @Override
            public StockType getItemType() {
                // A tracking type not listed here, or null, maps to UNKNOWN.
                if (item.getStockAdjustType()== StockTakeItem.ItemTrackingType.NORMAL_ITEM)
                    return StockType.NORMAL;
                if (item.getStockAdjustType()== StockTakeItem.ItemTrackingType.SERIAL_ITEM)
                    return StockType.SERIAL;
                if (item.getStockAdjustType()== StockTakeItem.ItemTrackingType.MATRIX_ITEM)
                    return StockType.MATRIX;
                if (item.getStockAdjustType()== StockTakeItem.ItemTrackingType.WEIGHTED_ITEM)
                    return StockType.WEIGHTED;
                return StockType.UNKNOWN;
            }

            @Override
            public String getLabel() {
                return item.getBatchNo();
            }

            @Override
            public String getCity() {
                return item.getMatrixX();
            }

            @Override
            public String getName() {
                return item.getUniqueId();
            }
        }, new Item() {
            @Override
            public String getCode2() {
                return item.getBranchId();
            }

            @Override
            public String getTitle() {
                return item.getShelfNo();
            }

            @Override
            public long getId2() {
                // The same constant -1 for every mapped line.
                return -1l;
            }
        }));

        group.updateKey(item.getSavedBy());
        group.updateGroupKey(item.getBranchId());
        group.updatePrefix(item.getInStoreLocation());
        group.updateCategory(item.getBarCode());
        group.updateHeading(item.getBrand());
        group.updateNote(item.getType());
        group.updateRank(item.getCategory());
        group.updateScale(item.getSalePrice());
        group.updateOffset(item.getEmployeePrice());
        group.updateRatio(item.getWholeSalePrice());
        group.updateMinimum(item.getCustomPrice());
        group.updateFactor(item.getManufacturerSuggestedRetailPrice());
        group.updateCeiling(item.getWebPrice());
        group.updateFloor(item.getWebDealerPrice());
        group.updateYield(item.getCustomCost());
        group.updateSkew(item.getAverageCost());
        group.updateMinimumRaw(item.getGainLoss());
        group.updateActive(item.getStatus());
        group.updateNotes(item.getRemarks());
        group.updateDescription(item.getUom());
        group.updateVolume(item.getUomEnterQuantity());
        group.updateTotal(item.getUomQuantity());
        group.updateSummary(item.getPackageId());
        group.updateAlias(item.getGroupName());
        group.updateEndDate(item.getDateTime());
        group.updateRate(item.getUomFactor());
        group.updateExtra(item.getTariffCode());
        group.updateTag(item.getTariffDescription());
        group.updateMemo(item.getDepartmentCode());
        // Stamped with the time of mapping, so lines mapped in one call get nearly the same date.
        group.updateModifiedDate(new Date());
        return group;
    }


    public List<SampleGroup> mapLines(SalesOrder order, List<StockTakeItem> items) {

        List<SampleGroup> samples = new ArrayList<>();

        // Each item yields zero, one or two lines: physical 5 with no restricted quantity gives
        // one counted line; physical 0 with restricted 3 gives only the restricted line; physical
        // 2 with restricted 3 gives both; physical 0 with no restricted quantity still gives a
        // counted line; a negative physical quantity with no restricted quantity gives none.
        for (StockTakeItem item : items) {

            if(item.getPhysicalQuantity() > 0 || (item.getPhysicalQuantity() == 0 && item.getRestrictedQuantity() == null)){
                final SampleGroup  group = mapLine(order, item);
                group.updateMaxValue(item.getPhysicalQuantity());
                group.updateCount(item.getOnHandQuantity());
                // The enabled flag tells the two kinds of line apart: false for the physical
                // count, true for the restricted quantity.
                group.updateEnabled(false);
                group.updateReferenceValue(item.getShelfNo());
                samples.add(group);
            }
            // Built by a second mapLine call, so the restricted line is a separate group with its
            // own copy of every mapped field.
            if (item.getRestrictedQuantity() != null){
                final SampleGroup  groupRes = mapLine(order, item);
                groupRes.updateAverage(item.getRestrictedQuantity());
                groupRes.updateDeviation(item.getOnhandRestrictedQuantity());
                groupRes.updateEnabled(true);
                groupRes.updateReferenceValue(item.getShelfNo());
                samples.add(groupRes);
            }
        }

        return samples;
    }
}
