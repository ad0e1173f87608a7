/*
 * Holds one counted stock line: item identity and codes, unit-of-measure figures, on-hand,
 * physical and restricted quantities, several prices, batch data and location. The only
 * constructor is private, so instances come from the nested builder, whose setters write straight
 * into one AdjustmentItem and return the builder for chaining. Nothing in the class computes or
 * checks a value, so each getter returns exactly what the builder set, or 0, false or null.
 */
package app.stock.model3;

import java.util.Date;

/**
 * One counted line of an adjustment's record items (the server's StockTakeItem), built through
 * {@link AdjustmentItemBuilder}.
 */
public class AdjustmentItem {

    /**
     * Final and given only through the builder's constructor, so a built item's id cannot change.
     */
    private final String id;
    private String alternateLookUp;
    private String type;
    private String uniqueId;
    private String uom;
    /**
     * uomEnterQuantity, uomFactor and uomQuantity are stored independently; uomQuantity is not
     * derived from the other two here, so a caller that wants them consistent must set all three.
     */
    private double uomEnterQuantity;
    private double uomFactor;
    private double uomQuantity;
    private String uomPrice;
    /**
     * The price fields are plain doubles with no currency attached; an unset price reads 0.0,
     * which cannot be told apart from a real zero price.
     */
    private double webDealerPrice;
    private double webPrice;
    private double wholeSalePrice;
    private double averageCost;
    private String barCode;
    /**
     * Dates are kept as the very Date objects passed to the builder and handed out as is by the
     * getters, so changing such a Date later also changes what this item reports.
     */
    private Date batchExpiryDate;
    private String batchNo;
    private String branchId;
    private String brand;
    private String category;
    private Date createdDate;
    private double customCost;
    private double customPrice;
    private Date dateTime;
    private String departmentCode;
    /**
     * differencesQty and gainLoss are taken as given; they are not computed from onHandQuantity
     * and physicalQuantity.
     */
    private double differencesQty;
    private double employeePrice;
    private double gainLoss;
    private String groupName;
    private String inStoreLocation;
    private String itemCode;
    /**
     * A primitive long, so an unset item id reads 0.
     */
    private long itemId;
    private double manufacturerSuggestedRetailPrice;
    private String matrixX;
    private String matrixY;
    private Date modifiedDate;
    private String name;
    private double onHandQuantity;
    /**
     * Boxed Double, so it is null when never set; unboxing it into a double without a check throws
     * NullPointerException.
     */
    private Double onhandRestrictedQuantity;
    private String packageId;
    private String comment;
    private double physicalQuantity;
    /**
     * Holds the AdjustmentCostInfo reference as given, null when never set.
     */
    private AdjustmentCostInfo costInfo;
    /**
     * Boxed like onhandRestrictedQuantity and null until set, unlike the primitive quantities,
     * which default to 0.
     */
    private Double restrictedQuantity;
    private double salePrice;
    private String savedBy;
    private String shelfNo;
    /**
     * Defaults to false and is read through getStatus rather than an is-prefixed getter.
     */
    private boolean status;
    private String itemType;
    private long stockTakeId;
    private String tariffCode;
    private String tariffDescription;
    private String vendor;

    /**
     * Private, so AdjustmentItemBuilder is the only way to create an item.
     */
    private AdjustmentItem(String id) {
        this.id = id;
    }

    public String getAlternateLookUp() {
        return alternateLookUp;
    }

    public String getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUom() {
        return uom;
    }

    public double getUomEnterQuantity() {
        return uomEnterQuantity;
    }

    public double getUomFactor() {
        return uomFactor;
    }

    public double getUomQuantity() {
        return uomQuantity;
    }

    public double getWebDealerPrice() {
        return webDealerPrice;
    }

    public double getWebPrice() {
        return webPrice;
    }

    public double getWholeSalePrice() {
        return wholeSalePrice;
    }

    public double getAverageCost() {
        return averageCost;
    }

    public String getBarCode() {
        return barCode;
    }

    public Date getBatchExpiryDate() {
        return batchExpiryDate;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public double getCustomCost() {
        return customCost;
    }

    public double getCustomPrice() {
        return customPrice;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public double getDifferencesQty() {
        return differencesQty;
    }

    public double getEmployeePrice() {
        return employeePrice;
    }

    public double getGainLoss() {
        return gainLoss;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInStoreLocation() {
        return inStoreLocation;
    }

    public String getItemCode() {
        return itemCode;
    }

    public long getItemId() {
        return itemId;
    }

    public double getManufacturerSuggestedRetailPrice() {
        return manufacturerSuggestedRetailPrice;
    }

    public String getMatrixX() {
        return matrixX;
    }

    public String getMatrixY() {
        return matrixY;
    }

    public String getName() {
        return name;
    }

    public double getOnHandQuantity() {
        return onHandQuantity;
    }

    /**
     * Returns null when the builder never set it, so check for null before unboxing.
     */
    public Double getOnhandRestrictedQuantity() {
        return onhandRestrictedQuantity;
    }

    public String getPackageId() {
        return packageId;
    }

    public double getPhysicalQuantity() {
        return physicalQuantity;
    }

    public AdjustmentCostInfo getCostInfo() {
        return costInfo;
    }

    /**
     * Returns null when the builder never set it.
     */
    public Double getRestrictedQuantity() {
        return restrictedQuantity;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getSavedBy() {
        return savedBy;
    }

    public String getShelfNo() {
        return shelfNo;
    }

    public boolean getStatus() {
        return status;
    }

    public String getItemType() {
        return itemType;
    }

    public String getTariffCode() {
        return tariffCode;
    }

    public String getTariffDescription() {
        return tariffDescription;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Each builder owns exactly one AdjustmentItem; setters can be called in any order and any
     * number of times, and the last call for a field wins.
     */
    public static class AdjustmentItemBuilder {
        /**
         * Final, so the builder always refers to the same item, the one build hands out.
         */
        private final AdjustmentItem item;

        /**
         * For example, new
         * AdjustmentItemBuilder("L1").setItemId(42).setPhysicalQuantity(3).build() gives itemId 42
         * and physicalQuantity 3.0, with every other number 0, status false and every String, Date
         * and boxed Double null.
         */
        public AdjustmentItemBuilder(String id) {
            // The item exists from this point, so a builder that sets nothing still builds an item
            // with only its id set.
            item = new AdjustmentItem(id);
        }

        /**
         * Every setter follows this pattern: assign the field on the shared item and return this,
         * so calls chain and no value is validated or converted.
         */
        public AdjustmentItemBuilder setAlternateLookUp(String alternateLookUp) {
            item.alternateLookUp = alternateLookUp;
            return this;
        }

        public AdjustmentItemBuilder setType(String type) {
            item.type = type;
            return this;
        }

        public AdjustmentItemBuilder setUniqueId(String uniqueId) {
            item.uniqueId = uniqueId;
            return this;
        }

        public AdjustmentItemBuilder setUom(String uom) {
            item.uom = uom;
            return this;
        }

        public AdjustmentItemBuilder setUomEnterQuantity(double uomEnterQuantity) {
            item.uomEnterQuantity = uomEnterQuantity;
            return this;
        }

        public AdjustmentItemBuilder setUomFactor(double uomFactor) {
            item.uomFactor = uomFactor;
            return this;
        }

        public AdjustmentItemBuilder setUomQuantity(double uomQuantity) {
            item.uomQuantity = uomQuantity;
            return this;
        }

        public AdjustmentItemBuilder setUomPrice(String uomPrice) {
            item.uomPrice = uomPrice;
            return this;
        }

        public AdjustmentItemBuilder setWebDealerPrice(double webDealerPrice) {
            item.webDealerPrice = webDealerPrice;
            return this;
        }

        public AdjustmentItemBuilder setWebPrice(double webPrice) {
            item.webPrice = webPrice;
            return this;
        }

        public AdjustmentItemBuilder setWholeSalePrice(double wholeSalePrice) {
            item.wholeSalePrice = wholeSalePrice;
            return this;
        }

        public AdjustmentItemBuilder setAverageCost(double averageCost) {
            item.averageCost = averageCost;
            return this;
        }

        public AdjustmentItemBuilder setBarCode(String barCode) {
            item.barCode = barCode;
            return this;
        }

        public AdjustmentItemBuilder setBatchExpiryDate(Date batchExpiryDate) {
            item.batchExpiryDate = batchExpiryDate;
            return this;
        }

        public AdjustmentItemBuilder setBatchNo(String batchNo) {
            item.batchNo = batchNo;
            return this;
        }

        public AdjustmentItemBuilder setBranchId(String branchId) {
            item.branchId = branchId;
            return this;
        }

        public AdjustmentItemBuilder setBrand(String brand) {
            item.brand = brand;
            return this;
        }

        public AdjustmentItemBuilder setCategory(String category) {
            item.category = category;
            return this;
        }

        public AdjustmentItemBuilder setCreatedDate(Date createdDate) {
            item.createdDate = createdDate;
            return this;
        }

        public AdjustmentItemBuilder setCustomCost(double customCost) {
            item.customCost = customCost;
            return this;
        }

        public AdjustmentItemBuilder setCustomPrice(double customPrice) {
            item.customPrice = customPrice;
            return this;
        }

        public AdjustmentItemBuilder setDateTime(Date dateTime) {
            item.dateTime = dateTime;
            return this;
        }

        public AdjustmentItemBuilder setDepartmentCode(String departmentCode) {
            item.departmentCode = departmentCode;
            return this;
        }

        public AdjustmentItemBuilder setDifferencesQty(double differencesQty) {
            item.differencesQty = differencesQty;
            return this;
        }

        public AdjustmentItemBuilder setEmployeePrice(double employeePrice) {
            item.employeePrice = employeePrice;
            return this;
        }

        public AdjustmentItemBuilder setGainLoss(double gainLoss) {
            item.gainLoss = gainLoss;
            return this;
        }

        public AdjustmentItemBuilder setGroupName(String groupName) {
            item.groupName = groupName;
            return this;
        }

        public AdjustmentItemBuilder setInStoreLocation(String inStoreLocation) {
            item.inStoreLocation = inStoreLocation;
            return this;
        }

        public AdjustmentItemBuilder setItemCode(String itemCode) {
            item.itemCode = itemCode;
            return this;
        }

        public AdjustmentItemBuilder setItemId(long itemId) {
            item.itemId = itemId;
            return this;
        }

        public AdjustmentItemBuilder setManufacturerSuggestedRetailPrice(double manufacturerSuggestedRetailPrice) {
            item.manufacturerSuggestedRetailPrice = manufacturerSuggestedRetailPrice;
            return this;
        }

        public AdjustmentItemBuilder setMatrixX(String matrixX) {
            item.matrixX = matrixX;
            return this;
        }

        public AdjustmentItemBuilder setMatrixY(String matrixY) {
            item.matrixY = matrixY;
            return this;
        }

        public AdjustmentItemBuilder setModifiedDate(Date modifiedDate) {
            item.modifiedDate = modifiedDate;
            return this;
        }

        public AdjustmentItemBuilder setName(String name) {
            item.name = name;
            return this;
        }

        public AdjustmentItemBuilder setOnHandQuantity(double onHandQuantity) {
            item.onHandQuantity = onHandQuantity;
            return this;
        }

        /**
         * Passing null leaves the value unset; a double argument is boxed automatically.
         */
        public AdjustmentItemBuilder setOnhandRestrictedQuantity(Double onhandRestrictedQuantity) {
            item.onhandRestrictedQuantity = onhandRestrictedQuantity;
            return this;
        }

        public AdjustmentItemBuilder setPackageId(String packageId) {
            item.packageId = packageId;
            return this;
        }

        public AdjustmentItemBuilder setComment(String comment) {
            item.comment = comment;
            return this;
        }

        public AdjustmentItemBuilder setPhysicalQuantity(double physicalQuantity) {
            item.physicalQuantity = physicalQuantity;
            return this;
        }

        public AdjustmentItemBuilder setCostInfo(AdjustmentCostInfo costInfo) {
            item.costInfo = costInfo;
            return this;
        }

        public AdjustmentItemBuilder setRestrictedQuantity(Double restrictedQuantity) {
            item.restrictedQuantity = restrictedQuantity;
            return this;
        }

        public AdjustmentItemBuilder setSalePrice(double salePrice) {
            item.salePrice = salePrice;
            return this;
        }

        public AdjustmentItemBuilder setSavedBy(String savedBy) {
            item.savedBy = savedBy;
            return this;
        }

        public AdjustmentItemBuilder setShelfNo(String shelfNo) {
            item.shelfNo = shelfNo;
            return this;
        }

        public AdjustmentItemBuilder setStatus(boolean status) {
            item.status = status;
            return this;
        }

        public AdjustmentItemBuilder setItemType(String itemType) {
            item.itemType = itemType;
            return this;
        }

        public AdjustmentItemBuilder setStockTakeId(long stockTakeId) {
            item.stockTakeId = stockTakeId;
            return this;
        }

        public AdjustmentItemBuilder setTariffCode(String tariffCode) {
            item.tariffCode = tariffCode;
            return this;
        }

        public AdjustmentItemBuilder setTariffDescription(String tariffDescription) {
            item.tariffDescription = tariffDescription;
            return this;
        }

        public AdjustmentItemBuilder setVendor(String vendor) {
            item.vendor = vendor;
            return this;
        }

        /**
         * Returns the builder's own item, not a copy and without any check; calling build twice
         * gives the same object, and setter calls after build change that item.
         */
        public AdjustmentItem build() {
            return item;
        }
    }
}
