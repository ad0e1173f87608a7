/*
 * Realm model for one stock cell, one row per rowId, filled from sync data and read back by
 * CellStore queries on its field names such as outletId, unit and deleted.
 */
package app.stock.cell;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class StockCell implements RealmModel {

    /**
     * insertOrUpdate in CellStore.saveCells replaces a stored row when an incoming cell has the
     * same rowId, so repeated sync pages update cells rather than duplicate them.
     */
    @PrimaryKey
    private long rowId;

    private String outletId;

    /**
     * Matched case-insensitively by CellStore.findCell, while outletId must match exactly.
     */
    private String unit;

    private String cellLabel;

    private String cellType;

    private String cellGroup;

    private String cellUnit;

    private boolean active;

    private boolean allowNegativeStock;

    /**
     * Boxed so the three unit values can be null; the sync task stores null in all three when the
     * server item has no dimension.
     */
    private Double unitPrice;

    private Double unitCost;

    private Double unitWeight;

    /**
     * Cells saved with this true are removed by CellStore.purgeDeletedCells right after the save.
     */
    private boolean deleted;

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isAllowNegativeStock() {
        return allowNegativeStock;
    }

    public void setAllowNegativeStock(boolean allowNegativeStock) {
        this.allowNegativeStock = allowNegativeStock;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(Double unitCost) {
        this.unitCost = unitCost;
    }

    public Double getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(Double unitWeight) {
        this.unitWeight = unitWeight;
    }

    /**
     * Type, group, unit, label and outlet have setters only; the stored values are
     * still read through queries on their field names.
     */
    public void setCellType(String cellType) {
        this.cellType = cellType;
    }

    public void setCellGroup(String cellGroup) {
        this.cellGroup = cellGroup;
    }

    public void setCellUnit(String cellUnit) {
        this.cellUnit = cellUnit;
    }

    public void setCellLabel(String cellLabel) {
        this.cellLabel = cellLabel;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
