package app.inventory.model;

/**
 * Plain holder of item fields with no realm backing. Fields that are never set keep the Java
 * defaults: null for strings and 0.0 for doubles.
 */
public class ItemDetails {
  private String title;
  private String subtitle;
  private String sku;
  private String code;
  private String barcode;
  private String status;
  private String attribute;
  private String option;
  private String attribute2;
  private String model;
  private String brand;
  private String color;
  /**
   * Returns the SKU exactly as stored. No trimming or case change is applied, so callers that
   * compare SKUs must normalise them themselves.
   */
  public String getSku() {
    return sku;
  }

  // No-op.
  public void reset(String keyList) {
  }

  /**
   * Every setter in this class stores its argument without checks. Null strings, negative numbers
   * and NaN are all kept as given.
   */
  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public double getWidth() {
    return width;
  }

  public String getCode() {
    return code;
  }

  /**
   * Cost, price, margin, discount and tax are independent fields. None is derived from another, so
   * changing one never updates the rest.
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
   * Stock is a double, so fractional quantities are allowed and are kept with floating-point
   * precision.
   */
  public void setStock(double stock) {
    this.stock = stock;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setDiscount(double discount) {
    this.discount = discount;
  }

  public void setTax(double tax) {
    this.tax = tax;
  }

  public void setWeight(double weight) {
    this.weight = weight;
  }

  /**
   * Area and volume are stored values, not computed from length, width, height or depth. Setting
   * the dimensions leaves both unchanged.
   */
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

  /**
   * attribute2 is a separate field from attribute. Setting one never touches the other.
   */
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

  /**
   * Version and revision are kept as free-form strings. Neither is parsed or compared as a number.
   */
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

  /**
   * These fields are declared after the methods. Java allows this, so the accessors above compile
   * against them.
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
  private double width;
  private double depth;
}
