/*
 * Holds one stock-adjustment line as a Realm-persisted record keyed by its item code, with prices,
 * quantities, approval and sync details kept as plain fields. Callers either fill the nested
 * builder and call build(), which forwards every builder field to the all-fields constructor, or
 * use the no-argument or item-code constructors, which leave all other fields at Java defaults.
 * Only the all-fields constructor stamps the adjustment and modified dates; after that they change
 * only through the item's own setters. The qty-named setters write into the cost price, unit price
 * and total value fields, so each of those fields is reached by two setters.
 */
package app.stock.adjustment;

import app.common.LogTags;
import app.item.StockType;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Fields of boxed Double type (cost price, unit price, total value, discount rate) can hold null,
 * while primitive double fields fall back to 0.0 when never set; callers that unbox the getters of
 * the boxed ones have to handle null.
 */
public class StockAdjustmentItem implements RealmModel {

  static {
    // Runs once when the class is first initialized, before any instance exists, and passes the
    // class name as a literal, so renaming the class does not change the value passed.
    LogTags.tag("StockAdjustmentItem");
  }

  private double purchasePrice;
  private String unit;
  private double weight;
  private String batchNumber;
  private double netAmount;
  private String barcode;
  private String comment;
  private String category;
  private double retailPrice;
  private double minimumStock;
  private double maximumStock;
  private double reservedQuantity;
  private double availableQuantity;
  private double damagedQuantity;
  private double inTransitQuantity;
  private double countedQuantity;
  private double differenceQuantity;
  private String reason;
  private String approvalStatus;
  /**
   * Boxed so it can be null; setQty3 writes this same field.
   */
  private Double totalValue;
  private int stockCount;
  private double grossAmount;
  private int reorderLevel;
  private long sequenceNumber;
  /**
   * Stored as a raw int and read back only through getStockType, which maps it to a StockType; it
   * is 0 when the builder never sets it.
   */
  private int adjustmentType;
  private double tax;
  private String approvedBy;
  private String notes;
  private String remark;
  private double discount;
  private double subtotal;
  private double grandTotal;
  private String extra;
  private boolean active;
  private boolean deleted;
  /**
   * setQty1 also writes this field, so code reading the cost price sees values set under either
   * name.
   */
  private Double costPrice;
  /**
   * setQty2 also writes this field, so the unit price may come from either setter.
   */
  private Double unitPrice;
  private int quantity;
  private String warehouse;
  private String location;
  private double quantityOnHand;
  private Double discountRate;
  private String supplier;
  private Date createdDate;
  private String referenceNumber;
  private String source;
  private String destination;
  private String status;
  private double total;
  private String name;
  private String type;
  private Date approvedDate;
  private String syncStatus;
  private String createdBy;
  private long serverId;
  private String modifiedBy;
  private String lotNumber;
  private String description;
  /**
   * As the Realm primary key, this value must be unique among stored items, and a plain insert of
   * a second item with the same code fails. The class has no getter or setter for it, so it is
   * fixed by whichever constructor created the item.
   */
  @PrimaryKey
  private String itemCode;
  private long localId;
  private String itemName;
  /**
   * Set only by the all-fields constructor or setAdjustmentDate; the other two constructors leave
   * this and modifiedDate null.
   */
  private Date adjustmentDate;
  private Date modifiedDate;

  /**
   * Realm needs a public no-argument constructor to create managed instances; it leaves every
   * field, including the primary key, at its Java default.
   */
  public StockAdjustmentItem() {
  }

  /**
   * Takes every field positionally except the two dates, which it stamps itself. The builder's
   * build() calls it and must pass arguments in exactly this order; many neighbouring parameters
   * share a type, so a swap still compiles.
   */
  public StockAdjustmentItem(String itemCode, long localId, Double costPrice, String itemName,
      Double unitPrice, int quantity, String warehouse, String location, double quantityOnHand,
      Double discountRate, String supplier, Date createdDate, String referenceNumber, String source,
      String destination, String status, double total, String name, String type,
      Date approvedDate, String syncStatus, String createdBy, long serverId,
      String modifiedBy, String lotNumber, String description, double purchasePrice, String unit,
      double weight, String batchNumber, double netAmount, String barcode, String comment,
      String category, double retailPrice, double minimumStock, double maximumStock,
      double reservedQuantity, double availableQuantity, double damagedQuantity,
      double inTransitQuantity, double countedQuantity, double differenceQuantity, String reason,
      String approvalStatus, Double totalValue, int stockCount, double grossAmount,
      int reorderLevel, long sequenceNumber, int adjustmentType, double tax, String approvedBy,
      String notes, String remark, double discount, double subtotal, double grandTotal,
      String extra, boolean active, boolean deleted) {
    this.itemCode = itemCode;
    this.localId = localId;
    this.costPrice = costPrice;
    this.itemName = itemName;
    this.unitPrice = unitPrice;
    this.quantity = quantity;
    this.warehouse = warehouse;
    this.location = location;
    this.quantityOnHand = quantityOnHand;
    this.discountRate = discountRate;
    this.supplier = supplier;
    this.createdDate = createdDate;
    this.referenceNumber = referenceNumber;
    this.source = source;
    this.destination = destination;
    this.status = status;
    this.total = total;
    this.name = name;
    this.type = type;
    this.approvedDate = approvedDate;
    this.syncStatus = syncStatus;
    this.createdBy = createdBy;
    this.serverId = serverId;
    this.modifiedBy = modifiedBy;
    this.lotNumber = lotNumber;
    this.description = description;
    this.purchasePrice = purchasePrice;
    this.unit = unit;
    this.weight = weight;
    this.batchNumber = batchNumber;
    this.netAmount = netAmount;
    this.barcode = barcode;
    this.comment = comment;
    this.category = category;
    this.retailPrice = retailPrice;
    this.minimumStock = minimumStock;
    this.maximumStock = maximumStock;
    this.reservedQuantity = reservedQuantity;
    this.availableQuantity = availableQuantity;
    this.damagedQuantity = damagedQuantity;
    this.inTransitQuantity = inTransitQuantity;
    this.countedQuantity = countedQuantity;
    this.differenceQuantity = differenceQuantity;
    this.reason = reason;
    this.approvalStatus = approvalStatus;
    this.totalValue = totalValue;
    this.stockCount = stockCount;
    this.grossAmount = grossAmount;
    this.reorderLevel = reorderLevel;
    this.sequenceNumber = sequenceNumber;
    this.adjustmentType = adjustmentType;
    this.tax = tax;
    this.approvedBy = approvedBy;
    this.notes = notes;
    this.remark = remark;
    this.discount = discount;
    this.subtotal = subtotal;
    this.grandTotal = grandTotal;
    this.extra = extra;
    this.active = active;
    this.deleted = deleted;
    // Both date fields point to the same Date object, so mutating it in place through either
    // getter changes both until one of them is replaced through a setter.
    this.adjustmentDate = new Date();
    // a new item starts out unmodified since its adjustment
    this.modifiedDate = this.adjustmentDate;
  }

  /**
   * Creates an item carrying only its key; unlike the all-fields constructor it leaves both dates
   * null, so code that reads them cannot assume a timestamp.
   */
  public StockAdjustmentItem(String itemCode) {
    this.itemCode = itemCode;
  }

  /**
   * Collects values field by field and hands them to the all-fields constructor in build(). It has
   * no fields for the two dates, and any field whose setter is never called reaches the item as
   * null, 0, 0.0 or false.
   */
  public static class StockAdjustmentItemBuilder {
    private double purchasePrice;
    private String unit;
    private double weight;
    private String batchNumber;
    private double netAmount;
    private String barcode;
    private String comment;
    private String category;
    private double retailPrice;
    private double minimumStock;
    private double maximumStock;
    private double reservedQuantity;
    private double availableQuantity;
    private double damagedQuantity;
    private double inTransitQuantity;
    private double countedQuantity;
    private double differenceQuantity;
    private String reason;
    private String approvalStatus;
    private Double totalValue;
    private int stockCount;
    private double grossAmount;
    private int reorderLevel;
    private long sequenceNumber;
    private int adjustmentType;
    private double tax;
    private String approvedBy;
    private String notes;
    private String remark;
    private double discount;
    private double subtotal;
    private double grandTotal;
    private String extra;
    private boolean active;
    private boolean deleted;
    private Double costPrice;
    private Double unitPrice;
    private int quantity;
    private String warehouse;
    private String location;
    private double quantityOnHand;
    private Double discountRate;
    private String supplier;
    private Date createdDate;
    private String referenceNumber;
    private String source;
    private String destination;
    private String status;
    private double total;
    private String name;
    private String type;
    private Date approvedDate;
    private String syncStatus;
    private String createdBy;
    private long serverId;
    private String modifiedBy;
    private String lotNumber;
    private String description;
    private String itemCode;
    private long localId;
    private String itemName;

    /**
     * The item code is the only value demanded up front, matching the primary key; every other
     * value is optional.
     */
    public StockAdjustmentItemBuilder(String itemCode) {
      this.itemCode = itemCode;
    }
    public StockAdjustmentItemBuilder setModifiedBy(String modifiedBy) {
      this.modifiedBy = modifiedBy;
      return this;
    }

    public StockAdjustmentItemBuilder setLotNumber(String lotNumber) {
      this.lotNumber = lotNumber;
      return this;
    }

    public StockAdjustmentItemBuilder setDescription(String description) {
      this.description = description;
      return this;
    }

    public StockAdjustmentItemBuilder setPurchasePrice(double purchasePrice) {
      this.purchasePrice = purchasePrice;
      return this;
    }

    public StockAdjustmentItemBuilder setUnit(String unit) {
      this.unit = unit;
      return this;
    }

    public StockAdjustmentItemBuilder setWeight(double weight) {
      this.weight = weight;
      return this;
    }

    public StockAdjustmentItemBuilder setBatchNumber(String batchNumber) {
      this.batchNumber = batchNumber;
      return this;
    }

    public StockAdjustmentItemBuilder setNetAmount(double netAmount) {
      this.netAmount = netAmount;
      return this;
    }

    public StockAdjustmentItemBuilder setBarcode(String barcode) {
      this.barcode = barcode;
      return this;
    }

    public StockAdjustmentItemBuilder setComment(String comment) {
      this.comment = comment;
      return this;
    }

    public StockAdjustmentItemBuilder setCategory(String category) {
      this.category = category;
      return this;
    }

    public StockAdjustmentItemBuilder setRetailPrice(double retailPrice) {
      this.retailPrice = retailPrice;
      return this;
    }

    public StockAdjustmentItemBuilder setMinimumStock(double minimumStock) {
      this.minimumStock = minimumStock;
      return this;
    }

    public StockAdjustmentItemBuilder setMaximumStock(double maximumStock) {
      this.maximumStock = maximumStock;
      return this;
    }

    public StockAdjustmentItemBuilder setReservedQuantity(double reservedQuantity) {
      this.reservedQuantity = reservedQuantity;
      return this;
    }

    public StockAdjustmentItemBuilder setAvailableQuantity(double availableQuantity) {
      this.availableQuantity = availableQuantity;
      return this;
    }

    public StockAdjustmentItemBuilder setDamagedQuantity(double damagedQuantity) {
      this.damagedQuantity = damagedQuantity;
      return this;
    }

    public StockAdjustmentItemBuilder setInTransitQuantity(double inTransitQuantity) {
      this.inTransitQuantity = inTransitQuantity;
      return this;
    }

    public StockAdjustmentItemBuilder setCountedQuantity(double countedQuantity) {
      this.countedQuantity = countedQuantity;
      return this;
    }

    public StockAdjustmentItemBuilder setDifferenceQuantity(double differenceQuantity) {
      this.differenceQuantity = differenceQuantity;
      return this;
    }

    public StockAdjustmentItemBuilder setApprovalStatus(String approvalStatus) {
      this.approvalStatus = approvalStatus;
      return this;
    }

    public StockAdjustmentItemBuilder setReason(String reason) {
      this.reason = reason;
      return this;
    }

    public StockAdjustmentItemBuilder setTotalValue(Double totalValue) {
      this.totalValue = totalValue;
      return this;
    }

    public StockAdjustmentItemBuilder setStockCount(int stockCount) {
      this.stockCount = stockCount;
      return this;
    }

    public StockAdjustmentItemBuilder setGrossAmount(double grossAmount) {
      this.grossAmount = grossAmount;
      return this;
    }

    /**
     * For example, a builder made with code "A1", then setQuantity(5) and setCostPrice(2.5),
     * builds an item with quantity 5, cost price 2.5, unit price null, total 0.0, active false,
     * and both dates equal to the build time. Each call creates a new item from the builder's
     * current values, each stamped with its own new Date.
     */
    public StockAdjustmentItem build() {
      // Arguments follow the constructor's parameter order one for one; adding a field means
      // extending the constructor, the builder field, this call and a builder setter together.
      return new StockAdjustmentItem(itemCode, localId, costPrice, itemName, unitPrice,
          quantity, warehouse, location, quantityOnHand, discountRate, supplier, createdDate,
          referenceNumber, source, destination, status, total,name, type,
          approvedDate, syncStatus, createdBy, serverId, modifiedBy,
          lotNumber, description, purchasePrice, unit, weight,
          batchNumber, netAmount, barcode, comment, category, retailPrice,
          minimumStock, maximumStock, reservedQuantity, availableQuantity,
          damagedQuantity, inTransitQuantity, countedQuantity, differenceQuantity, reason,
          approvalStatus, totalValue, stockCount, grossAmount, reorderLevel, sequenceNumber,
          adjustmentType, tax, approvedBy, notes, remark,
          discount, subtotal, grandTotal, extra, active, deleted);
    }

    public StockAdjustmentItemBuilder setReorderLevel(int reorderLevel) {
      this.reorderLevel = reorderLevel;
      return this;
    }

    public StockAdjustmentItemBuilder setCostPrice(Double costPrice) {
      this.costPrice = costPrice;
      return this;
    }

    public StockAdjustmentItemBuilder setSequenceNumber(long sequenceNumber) {
      this.sequenceNumber = sequenceNumber;
      return this;
    }

    public StockAdjustmentItemBuilder setUnitPrice(Double unitPrice) {
      this.unitPrice = unitPrice;
      return this;
    }

    public StockAdjustmentItemBuilder setAdjustmentType(int adjustmentType) {
      this.adjustmentType = adjustmentType;
      return this;
    }

    public StockAdjustmentItemBuilder setQuantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    public StockAdjustmentItemBuilder setTax(double tax) {
      this.tax = tax;
      return this;
    }

    public StockAdjustmentItemBuilder setItemName(String itemName) {
      this.itemName = itemName;
      return this;
    }

    public StockAdjustmentItemBuilder setApprovedBy(String approvedBy) {
      this.approvedBy = approvedBy;
      return this;
    }

    public StockAdjustmentItemBuilder setWarehouse(String warehouse) {
      this.warehouse = warehouse;
      return this;
    }

    public StockAdjustmentItemBuilder setNotes(String notes) {
      this.notes = notes;
      return this;
    }

    public StockAdjustmentItemBuilder setLocation(String location) {
      this.location = location;
      return this;
    }

    public StockAdjustmentItemBuilder setRemark(String remark) {
      this.remark = remark;
      return this;
    }

    public StockAdjustmentItemBuilder setQuantityOnHand(double quantityOnHand) {
      this.quantityOnHand = quantityOnHand;
      return this;
    }

    public StockAdjustmentItemBuilder setDiscount(double discount) {
      this.discount = discount;
      return this;
    }

    public StockAdjustmentItemBuilder setDiscountRate(Double discountRate) {
      this.discountRate = discountRate;
      return this;
    }

    public StockAdjustmentItemBuilder setSubtotal(double subtotal) {
      this.subtotal = subtotal;
      return this;
    }

    public StockAdjustmentItemBuilder setSupplier(String supplier) {
      this.supplier = supplier;
      return this;
    }

    public StockAdjustmentItemBuilder setGrandTotal(double grandTotal) {
      this.grandTotal = grandTotal;
      return this;
    }

    public StockAdjustmentItemBuilder setCreatedDate(Date createdDate) {
      this.createdDate = createdDate;
      return this;
    }

    public StockAdjustmentItemBuilder setExtra(String extra) {
      this.extra = extra;
      return this;
    }

    public StockAdjustmentItemBuilder setReferenceNumber(String referenceNumber) {
      this.referenceNumber = referenceNumber;
      return this;
    }

    public StockAdjustmentItemBuilder setSource(String source) {
      this.source = source;
      return this;
    }

    public StockAdjustmentItemBuilder setDestination(String destination) {
      this.destination = destination;
      return this;
    }

    public StockAdjustmentItemBuilder setStatus(String status) {
      this.status = status;
      return this;
    }

    public StockAdjustmentItemBuilder setTotal(double total) {
      this.total = total;
      return this;
    }

    public StockAdjustmentItemBuilder setName(String name) {
      this.name = name;
      return this;
    }

    public StockAdjustmentItemBuilder setType(String type) {
      this.type = type;
      return this;
    }

    // ignored: the item's constructor sets both dates itself
    public StockAdjustmentItemBuilder setModifiedDate(Date modifiedDate) {
      return this;
    }

    public StockAdjustmentItemBuilder setApprovedDate(Date approvedDate) {
      this.approvedDate = approvedDate;
      return this;
    }

    public StockAdjustmentItemBuilder setLocalId(long localId) {
      this.localId = localId;
      return this;
    }

    public StockAdjustmentItemBuilder setDeleted(boolean deleted) {
      this.deleted = deleted;
      return this;
    }

    public StockAdjustmentItemBuilder setSyncStatus(String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    public StockAdjustmentItemBuilder setActive(boolean active) {
      this.active = active;
      return this;
    }

    public StockAdjustmentItemBuilder setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
      return this;
    }

    public StockAdjustmentItemBuilder setServerId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    // ignored: the item's constructor sets both dates itself
    public StockAdjustmentItemBuilder setAdjustmentDate(Date adjustmentDate) {
      return this;
    }
  }

  /**
   * Returns the boxed value, null when never set; it also reflects the last value passed to
   * setQty2.
   */
  public Double getUnitPrice() {
    return this.unitPrice;
  }

  /**
   * The item has no setter for this field, so its value comes only from the all-fields
   * constructor, normally through the builder.
   */
  public double getDiscount() {
    return this.discount;
  }

  /**
   * An int count, stored separately from the double quantityOnHand; this class never reconciles
   * the two.
   */
  public int getQuantity() {
    return this.quantity;
  }

  /**
   * Free-text type string with no item setter; it is unrelated to getStockType, which reads the
   * int adjustmentType.
   */
  public String getType() {
    return this.type;
  }

  public double getSubtotal() {
    return this.subtotal;
  }

  public String getItemName() {
    return this.itemName;
  }

  public double getGrandTotal() {
    return this.grandTotal;
  }

  public String getWarehouse() {
    return this.warehouse;
  }

  public String getExtra() {
    return this.extra;
  }

  public String getLocation() {
    return this.location;
  }

  public boolean isActive() {
    return active;
  }

  /**
   * Null for items made by the no-argument or item-code constructors.
   */
  public Date getAdjustmentDate() {
    return this.adjustmentDate;
  }

  /**
   * Only a stored flag with no item setter; nothing in this class hides or removes an item when it
   * is true.
   */
  public boolean isDeleted() {
    return deleted;
  }

  /**
   * setQty1 delegates here, so a change to this setter also changes what setQty1 does.
   */
  public void setCostPrice(Double costPrice) {
    this.costPrice = costPrice;
  }

  /**
   * No item setter; the value comes only from the all-fields constructor.
   */
  public double getQuantityOnHand() {
    return quantityOnHand;
  }

  /**
   * setQty2 delegates here, so a change to this setter also changes what setQty2 does.
   */
  public void setUnitPrice(Double unitPrice) {
    this.unitPrice = unitPrice;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public void setWarehouse(String warehouse) {
    this.warehouse = warehouse;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  /**
   * Boxed and possibly null, with no item setter; it is stored apart from the double discount
   * field and neither is derived from the other.
   */
  public Double getDiscountRate() {
    return discountRate;
  }

  public void setSupplier(String supplier) {
    this.supplier = supplier;
  }

  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }

  public String getSupplier() {
    return supplier;
  }

  public Date getApprovedDate() {
    return approvedDate;
  }

  public void setReferenceNumber(String referenceNumber) {
    this.referenceNumber = referenceNumber;
  }

  /**
   * localId and serverId are identifiers separate from the primary key; localId has no item
   * setter, while serverId does.
   */
  public long getLocalId() {
    return localId;
  }

  public void setSource(String source) {
    this.source = source;
  }

  /**
   * No item setter; the sync status comes only from the all-fields constructor.
   */
  public String getSyncStatus() {
    return syncStatus;
  }

  /**
   * Replacing this date leaves modifiedDate untouched; after construction the two are updated
   * independently.
   */
  public void setAdjustmentDate(Date adjustmentDate) {
    this.adjustmentDate = adjustmentDate;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setApprovedDate(Date approvedDate) {
    this.approvedDate = approvedDate;
  }

  public long getServerId() {
    return serverId;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public Date getCreatedDate() {
    return createdDate;
  }

  public String getModifiedBy() {
    return modifiedBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public String getLotNumber() {
    return lotNumber;
  }

  public void setServerId(long serverId) {
    this.serverId = serverId;
  }

  public String getReferenceNumber() {
    return referenceNumber;
  }

  public String getDescription() {
    return description;
  }

  public double getPurchasePrice() {
    return purchasePrice;
  }

  public void setModifiedBy(String modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  public String getUnit() {
    return unit;
  }

  public void setLotNumber(String lotNumber) {
    this.lotNumber = lotNumber;
  }

  public double getWeight() {
    return weight;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * The setters in this class do not refresh this date, so a caller that changes fields has to
   * call setModifiedDate itself if the date should move.
   */
  public Date getModifiedDate() {
    return modifiedDate;
  }

  public void setModifiedDate(Date modifiedDate) {
    this.modifiedDate = modifiedDate;
  }

  public String getSource() {
    return source;
  }

  public String getBatchNumber() {
    return batchNumber;
  }

  public void setBatchNumber(String batchNumber) {
    this.batchNumber = batchNumber;
  }

  public double getNetAmount() {
    return netAmount;
  }

  public void setNetAmount(double netAmount) {
    this.netAmount = netAmount;
  }

  public String getDestination() {
    return destination;
  }

  public String getBarcode() {
    return barcode;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getComment() {
    return comment;
  }

  public void setMinimumStock(double minimumStock) {
    this.minimumStock = minimumStock;
  }

  public String getCategory() {
    return category;
  }

  public void setMaximumStock(double maximumStock) {
    this.maximumStock = maximumStock;
  }

  public double getRetailPrice() {
    return retailPrice;
  }

  public void setReservedQuantity(double reservedQuantity) {
    this.reservedQuantity = reservedQuantity;
  }

  public double getMinimumStock() {
    return minimumStock;
  }

  public void setAvailableQuantity(double availableQuantity) {
    this.availableQuantity = availableQuantity;
  }

  /**
   * No item setter; this status is a field of its own, separate from approvalStatus and
   * syncStatus.
   */
  public String getStatus() {
    return status;
  }

  public double getMaximumStock() {
    return maximumStock;
  }

  public void setDamagedQuantity(double damagedQuantity) {
    this.damagedQuantity = damagedQuantity;
  }

  public double getReservedQuantity() {
    return reservedQuantity;
  }

  public void setInTransitQuantity(double inTransitQuantity) {
    this.inTransitQuantity = inTransitQuantity;
  }

  public double getAvailableQuantity() {
    return availableQuantity;
  }

  public void setCountedQuantity(double countedQuantity) {
    this.countedQuantity = countedQuantity;
  }

  public double getDamagedQuantity() {
    return damagedQuantity;
  }

  public void setDifferenceQuantity(double differenceQuantity) {
    this.differenceQuantity = differenceQuantity;
  }

  public double getInTransitQuantity() {
    return inTransitQuantity;
  }

  /** The adjustment presenter's name for the available-quantity adjustment (costPrice). */
  public void setQty1(Double qty1) {
    // The argument passes straight through, so a null clears the cost price.
    setCostPrice(qty1);
  }

  /** The adjustment presenter's name for the on-hand adjustment (unitPrice). */
  public void setQty2(Double qty2) {
    setUnitPrice(qty2);
  }

  /** The adjustment presenter's name for the restricted-quantity adjustment (totalValue). */
  public void setQty3(Double qty3) {
    // Writes the same field as setTotalValue, so whichever of the two runs last decides the stored
    // value.
    setTotalValue(qty3);
  }

  public void setTotalValue(Double totalValue) {
    this.totalValue = totalValue;
  }

  /**
   * Counted, difference and on-hand quantities are stored as given; this class never computes the
   * difference from the other two.
   */
  public double getCountedQuantity() {
    return countedQuantity;
  }

  public void setReorderLevel(int reorderLevel) {
    this.reorderLevel = reorderLevel;
  }

  public double getDifferenceQuantity() {
    return differenceQuantity;
  }

  /**
   * Changes what getStockType returns, since that method maps this int again on each call.
   */
  public void setAdjustmentType(int adjustmentType) {
    this.adjustmentType = adjustmentType;
  }

  public String getApprovalStatus() {
    return approvalStatus;
  }

  public void setApprovedBy(String approvedBy) {
    this.approvedBy = approvedBy;
  }

  public String getReason() {
    return reason;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public Double getTotalValue() {
    return totalValue;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  /**
   * total, subtotal, grand total, net and gross amounts are independent stored values; no method
   * here derives one from the others, so callers must keep them consistent.
   */
  public double getTotal() {
    return total;
  }

  public int getStockCount() {
    return stockCount;
  }

  public Double getCostPrice() {
    return costPrice;
  }

  public double getGrossAmount() {
    return grossAmount;
  }

  public int getReorderLevel() {
    return reorderLevel;
  }

  public long getSequenceNumber() {
    return sequenceNumber;
  }

  public String getName() {
    return name;
  }

  /**
   * Computes the enum on every call from the stored int rather than caching it; the mapping
   * belongs to StockType.getEnum, and an item whose type was never set passes 0.
   */
  public StockType getStockType() {
    return StockType.getEnum(adjustmentType);
  }

  public double getTax() {
    return tax;
  }

  public String getApprovedBy() {
    return approvedBy;
  }

  public String getNotes() {
    return notes;
  }

  public String getRemark() {
    return remark;
  }
}
