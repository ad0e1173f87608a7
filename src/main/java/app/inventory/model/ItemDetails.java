/*
 * Holds one item's descriptive, dimensional, pricing and free-form custom values as a plain
 * mutable bean that does nothing beyond storing and returning them. Each setter stores its
 * argument unchanged and each getter returns the stored field, so no validation, trimming,
 * rounding or defaulting happens here. Numbers are doubles that read 0.0 until set, and text
 * values read null until set, so a reader cannot tell an unset number from an explicit zero.
 * Several fields look related, such as code and itemCode or unit and unitOfMeasurement, yet each
 * is its own field and writing one never changes another.
 */
package app.inventory.model;

/**
 * No rule links one field to another: setting price, cost, tax or discount derives nothing, so any
 * total, margin or percentage has to be computed by whoever uses these values.
 */
public class ItemDetails {
  /**
   * Text fields start as null, and the getters hand that null back to any caller that never set
   * them, so display code has to allow for it.
   */
  private String title;
  private String subtitle;
  /**
   * sku, code and itemCode are three separate fields; for example setSku("A1") leaves getCode()
   * and getItemCode() still returning null.
   */
  private String sku;
  private String code;
  private String barcode;
  private String status;
  /**
   * attribute and attribute2 are stored and returned independently; neither getter falls back to
   * the other when its own value is null.
   */
  private String attribute;
  private String option;
  private String attribute2;
  /**
   * model and itemModel are separate fields, and nothing keeps them in step.
   */
  private String model;
  private String brand;
  private String color;
  /**
   * Returns the field as stored, so a null set earlier comes back as null rather than being
   * replaced by a default.
   */
  public String getSku() {
    return sku;
  }

  // No-op.
  public void reset(String keyList) {
  }

  /**
   * Accepts any string, null included, and simply overwrites the previous value.
   */
  public void setOrigin(String origin) {
    this.origin = origin;
  }

  /**
   * Dimensions are returned exactly as stored, with no unit attached; after setWidth(2),
   * setHeight(3) and setLength(4), getVolume() still returns 0.0 because volume is its own field
   * and nothing multiplies these.
   */
  public double getWidth() {
    return width;
  }

  public String getCode() {
    return code;
  }

  /**
   * Cost, price and margin never feed each other: with price 10.0 and cost 6.0, getMargin()
   * returns 0.0 until setMargin is called.
   */
  public void setCost(double cost) {
    this.cost = cost;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getVendor() {
    return vendor;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public double getHeight() {
    return height;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public double getLength() {
    return length;
  }

  /**
   * Stock is a double, so a fractional count like 2.5, or a negative one, is kept exactly as
   * passed.
   */
  public void setStock(double stock) {
    this.stock = stock;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  /**
   * Discount and tax are bare numbers; nothing here fixes whether 5.0 is a percentage or an
   * amount, so that meaning lives with the callers.
   */
  public void setDiscount(double discount) {
    this.discount = discount;
  }

  public void setTax(double tax) {
    this.tax = tax;
  }

  public void setWeight(double weight) {
    this.weight = weight;
  }

  public void setArea(double area) {
    this.area = area;
  }

  public void setDepth(double depth) {
    this.depth = depth;
  }

  public String getOrigin() {
    return origin;
  }

  public double getCost() {
    return cost;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTag() {
    return tag;
  }

  public double getStock() {
    return stock;
  }

  public String getUnit() {
    return unit;
  }

  public double getDiscount() {
    return discount;
  }

  public double getTax() {
    return tax;
  }

  public double getWeight() {
    return weight;
  }

  public double getArea() {
    return area;
  }

  public double getDepth() {
    return depth;
  }

  /**
   * thumbnail and imageUrl are kept apart; neither getter substitutes the other when one is null.
   */
  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Status is free text; no list of allowed values is checked before storing.
   */
  public void setStatus(String status) {
    this.status = status;
  }

  public void setMargin(double margin) {
    this.margin = margin;
  }

  public void setBarcode(String barcode) {
    this.barcode = barcode;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public void setOption(String option) {
    this.option = option;
  }

  public String getSize() {
    return size;
  }

  public void setAttribute(String attribute) {
    this.attribute = attribute;
  }

  public String getNote() {
    return note;
  }

  public void setAttribute2(String attribute2) {
    this.attribute2 = attribute2;
  }

  public String getLabel() {
    return label;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public String getStatus() {
    return status;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public double getMargin() {
    return margin;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public String getBarcode() {
    return barcode;
  }

  public void setSupplier(String supplier) {
    this.supplier = supplier;
  }

  public String getOption() {
    return option;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  public String getAttribute() {
    return attribute;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public String getAttribute2() {
    return attribute2;
  }

  /**
   * extra, comment and note are three separate free-text fields; text set through one is never
   * visible through the others.
   */
  public void setExtra(String extra) {
    this.extra = extra;
  }

  public String getModel() {
    return model;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public String getBrand() {
    return brand;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public String getColor() {
    return color;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public String getSupplier() {
    return supplier;
  }

  public void setRevision(String revision) {
    this.revision = revision;
  }

  public String getReference() {
    return reference;
  }

  /**
   * price is separate from salesPrice and the six other named prices further down; setting it
   * changes none of them.
   */
  public void setPrice(double price) {
    this.price = price;
  }

  public String getSource() {
    return source;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getExtra() {
    return extra;
  }

  public void setBatch(String batch) {
    this.batch = batch;
  }

  public String getComment() {
    return comment;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public String getLocale() {
    return locale;
  }

  public void setVolume(double volume) {
    this.volume = volume;
  }

  public String getVersion() {
    return version;
  }

  public void setSku(String sku) {
    this.sku = sku;
  }

  public String getRevision() {
    return revision;
  }

  public void setWidth(double width) {
    this.width = width;
  }

  public double getPrice() {
    return price;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getCategory() {
    return category;
  }

  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  public String getBatch() {
    return batch;
  }

  public void setHeight(double height) {
    this.height = height;
  }

  public String getGroup() {
    return group;
  }

  public double getVolume() {
    return volume;
  }

  public void setLength(double length) {
    this.length = length;
  }

  // The fields ItemDetailsFragment shows: the item record's general and custom fields, and the
  // prices the item API returns.

  public String getItemCode() {
    return itemCode;
  }

  public void setItemCode(String itemCode) {
    this.itemCode = itemCode;
  }

  public String getDivision() {
    return division;
  }

  public void setDivision(String division) {
    this.division = division;
  }

  public String getDepartment() {
    return department;
  }

  public void setDepartment(String department) {
    this.department = department;
  }

  public String getItemType() {
    return itemType;
  }

  public void setItemType(String itemType) {
    this.itemType = itemType;
  }

  public String getItemModel() {
    return itemModel;
  }

  public void setItemModel(String itemModel) {
    this.itemModel = itemModel;
  }

  public String getAlternateLookup() {
    return alternateLookup;
  }

  public void setAlternateLookup(String alternateLookup) {
    this.alternateLookup = alternateLookup;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * unitOfMeasurement is free text set independently of unitOfMeasurementFactor; changing one
   * leaves the other as it was.
   */
  public String getUnitOfMeasurement() {
    return unitOfMeasurement;
  }

  public void setUnitOfMeasurement(String unitOfMeasurement) {
    this.unitOfMeasurement = unitOfMeasurement;
  }

  /**
   * Reads 0.0 rather than 1.0 when never set, and under Java double rules a caller computing 5.0 /
   * 0.0 gets Infinity, so a zero factor needs handling before it is used as a divisor.
   */
  public double getUnitOfMeasurementFactor() {
    return unitOfMeasurementFactor;
  }

  public void setUnitOfMeasurementFactor(double unitOfMeasurementFactor) {
    this.unitOfMeasurementFactor = unitOfMeasurementFactor;
  }

  /**
   * tariffCode and tariffDescription are set by separate calls; nothing keeps the description
   * matching the code.
   */
  public String getTariffCode() {
    return tariffCode;
  }

  public void setTariffCode(String tariffCode) {
    this.tariffCode = tariffCode;
  }

  public String getTariffDescription() {
    return tariffDescription;
  }

  public void setTariffDescription(String tariffDescription) {
    this.tariffDescription = tariffDescription;
  }

  /**
   * customField1 to customField15 are fifteen independent text slots with no indexed access, so
   * code that walks them must call each getter by name.
   */
  public String getCustomField1() {
    return customField1;
  }

  public void setCustomField1(String customField1) {
    this.customField1 = customField1;
  }

  public String getCustomField2() {
    return customField2;
  }

  public void setCustomField2(String customField2) {
    this.customField2 = customField2;
  }

  public String getCustomField3() {
    return customField3;
  }

  public void setCustomField3(String customField3) {
    this.customField3 = customField3;
  }

  public String getCustomField4() {
    return customField4;
  }

  public void setCustomField4(String customField4) {
    this.customField4 = customField4;
  }

  public String getCustomField5() {
    return customField5;
  }

  public void setCustomField5(String customField5) {
    this.customField5 = customField5;
  }

  public String getCustomField6() {
    return customField6;
  }

  public void setCustomField6(String customField6) {
    this.customField6 = customField6;
  }

  public String getCustomField7() {
    return customField7;
  }

  public void setCustomField7(String customField7) {
    this.customField7 = customField7;
  }

  public String getCustomField8() {
    return customField8;
  }

  public void setCustomField8(String customField8) {
    this.customField8 = customField8;
  }

  public String getCustomField9() {
    return customField9;
  }

  public void setCustomField9(String customField9) {
    this.customField9 = customField9;
  }

  public String getCustomField10() {
    return customField10;
  }

  public void setCustomField10(String customField10) {
    this.customField10 = customField10;
  }

  public String getCustomField11() {
    return customField11;
  }

  public void setCustomField11(String customField11) {
    this.customField11 = customField11;
  }

  public String getCustomField12() {
    return customField12;
  }

  public void setCustomField12(String customField12) {
    this.customField12 = customField12;
  }

  public String getCustomField13() {
    return customField13;
  }

  public void setCustomField13(String customField13) {
    this.customField13 = customField13;
  }

  public String getCustomField14() {
    return customField14;
  }

  public void setCustomField14(String customField14) {
    this.customField14 = customField14;
  }

  public String getCustomField15() {
    return customField15;
  }

  public void setCustomField15(String customField15) {
    this.customField15 = customField15;
  }

  /**
   * The seven prices from salesPrice to webDealerPrice have no ordering enforced; a wholesalePrice
   * above salesPrice, or a negative webPrice, is stored as given.
   */
  public double getSalesPrice() {
    return salesPrice;
  }

  public void setSalesPrice(double salesPrice) {
    this.salesPrice = salesPrice;
  }

  public double getEmployeePrice() {
    return employeePrice;
  }

  public void setEmployeePrice(double employeePrice) {
    this.employeePrice = employeePrice;
  }

  public double getWholesalePrice() {
    return wholesalePrice;
  }

  public void setWholesalePrice(double wholesalePrice) {
    this.wholesalePrice = wholesalePrice;
  }

  public double getCustomPrice() {
    return customPrice;
  }

  public void setCustomPrice(double customPrice) {
    this.customPrice = customPrice;
  }

  public double getSuggestedPrice() {
    return suggestedPrice;
  }

  public void setSuggestedPrice(double suggestedPrice) {
    this.suggestedPrice = suggestedPrice;
  }

  public double getWebPrice() {
    return webPrice;
  }

  public void setWebPrice(double webPrice) {
    this.webPrice = webPrice;
  }

  public double getWebDealerPrice() {
    return webDealerPrice;
  }

  public void setWebDealerPrice(double webDealerPrice) {
    this.webDealerPrice = webDealerPrice;
  }

  /**
   * Declaring the fields after the methods that use them is legal, since Java resolves members by
   * name regardless of where they appear in the class body.
   */
  private String itemCode;
  private String division;
  private String department;
  private String itemType;
  private String itemModel;
  private String alternateLookup;
  private String description;
  private String unitOfMeasurement;
  private double unitOfMeasurementFactor;
  private String tariffCode;
  private String tariffDescription;
  private String customField1;
  private String customField2;
  private String customField3;
  private String customField4;
  private String customField5;
  private String customField6;
  private String customField7;
  private String customField8;
  private String customField9;
  private String customField10;
  private String customField11;
  private String customField12;
  private String customField13;
  private String customField14;
  private String customField15;
  private double salesPrice;
  private double employeePrice;
  private double wholesalePrice;
  private double customPrice;
  private double suggestedPrice;
  private double webPrice;
  private double webDealerPrice;

  /**
   * This group backs the accessors near the top of the class; across both groups each getter and
   * setter pair reads and writes exactly one field.
   */
  private String reference;
  private String source;
  private String extra;
  private String comment;
  private String locale;
  private String version;
  private String revision;
  private String category;
  private String vendor;
  /**
   * area and volume, like the other doubles here, default to 0.0 and are never derived from width,
   * height, length or depth.
   */
  private double area;
  private double price;
  private String supplier;
  private double cost;
  private String size;
  private double discount;
  private double volume;
  private String batch;
  private String note;
  private double weight;
  private String group;
  private String origin;
  private String unit;
  private String thumbnail;
  private String label;
  private double margin;
  private double tax;
  private String imageUrl;
  private double stock;
  private String tag;
  private double length;
  private double height;
  /**
   * width, height, length and depth accept zero or negative values without complaint.
   */
  private double width;
  private double depth;
}
