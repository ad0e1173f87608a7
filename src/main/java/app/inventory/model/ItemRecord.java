/*
 * Represents one locally stored item as a Realm model class whose public getters and setters all
 * route through the realmGet$ and realmSet$ methods of the generated proxy interface. On a plain
 * instance those methods read and write the Java fields directly; on a managed proxy subclass
 * Realm overrides them, so the same calls reach the database row instead. The constructor prepares
 * that proxy state when the object is a proxy. ItemRecordStore queries the fields active, barcode
 * and code by their string names, so renaming a field changes what those queries match.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_inventory_model_ItemRecordRealmProxyInterface;

/**
 * Several fields, namely code, barcode, active, localId, width, height, length, volume, depth and
 * tax, have a public setter but no public getter; they are read back only through the realmGet$
 * methods, as toString does.
 */
public class ItemRecord implements RealmModel, app_inventory_model_ItemRecordRealmProxyInterface {
  private long localId;
  private long remoteId;
  private String name;
  private String code;
  private String barcode;
  private String description;
  private String imageUrl;
  private double weight;
  private double cost;
  private double width;
  private double height;
  private double depth;
  private double volume;
  private double price;

  /**
   * active is the field ItemRecordStore.purgeDeleted matches on, deleting every row where it is
   * true.
   */
  private boolean active;
  private double length;
  private double tax;

  /**
   * Only a proxy subclass takes the branch inside; a plain new ItemRecord() skips it and behaves
   * as an ordinary Java object with its own fields.
   */
  public ItemRecord() {
    // Managed proxies prepare their realm state here.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Going through realmSet$active rather than the field lets a managed proxy persist the change;
   * on a managed object that write must happen inside a Realm write transaction.
   */
  public void setActive(boolean active) {
    realmSet$active(active);
  }

  public void setWidth(double width) {
    realmSet$width(width);
  }

  public void setLocalId(long localId) {
    realmSet$localId(localId);
  }

  public void setBarcode(String barcode) {
    realmSet$barcode(barcode);
  }

  public void setRemoteId(long remoteId) {
    realmSet$remoteId(remoteId);
  }

  public void setCode(String code) {
    realmSet$code(code);
  }

  public void setPrice(double price) {
    realmSet$price(price);
  }

  public void setWeight(double weight) {
    realmSet$weight(weight);
  }

  public void setTax(double tax) {
    realmSet$tax(tax);
  }

  public void setVolume(double volume) {
    realmSet$volume(volume);
  }

  public void setLength(double length) {
    realmSet$length(length);
  }

  public void setHeight(double height) {
    realmSet$height(height);
  }

  public void setDescription(String description) {
    realmSet$description(description);
  }

  public void setImageUrl(String imageUrl) {
    realmSet$imageUrl(imageUrl);
  }

  public String getName() {
    return realmGet$name();
  }

  public double getCost() {
    return realmGet$cost();
  }

  public long getRemoteId() {
    return realmGet$remoteId();
  }

  public double getPrice() {
    return realmGet$price();
  }

  public double getWeight() {
    return realmGet$weight();
  }

  public String getDescription() {
    return realmGet$description();
  }

  public String getImageUrl() {
    return realmGet$imageUrl();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public void setCost(double cost) {
    realmSet$cost(cost);
  }

  public void setDepth(double depth) {
    realmSet$depth(depth);
  }

  @Override
  public String toString() {
    // Joins eight values with commas and no quoting, leaving out prices and dimensions: localId 1,
    // remoteId 42, name "Bolt" and the rest unset give "1,42,Bolt,null,null,null,null,false".
    return realmGet$localId() + "," + realmGet$remoteId() + "," + realmGet$name() + "," + realmGet$code() + "," + realmGet$barcode() + "," + realmGet$description() + "," + realmGet$imageUrl() + "," + realmGet$active();
  }

  // Accessors declared by the generated realm interface.
  @Override
  public long realmGet$localId() {
    // These realmGet$ and realmSet$ bodies are the unmanaged behaviour only; a managed proxy
    // overrides them, so logic added here would not run for objects read from the database.
    return localId;
  }

  @Override
  public void realmSet$localId(long localId) {
    this.localId = localId;
  }

  @Override
  public void realmSet$active(boolean active) {
    this.active = active;
  }

  @Override
  public boolean realmGet$active() {
    return active;
  }

  @Override
  public double realmGet$height() {
    return height;
  }

  @Override
  public void realmSet$height(double height) {
    this.height = height;
  }

  @Override
  public double realmGet$length() {
    return length;
  }

  @Override
  public void realmSet$length(double length) {
    this.length = length;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public double realmGet$price() {
    return price;
  }

  @Override
  public void realmSet$price(double price) {
    this.price = price;
  }

  @Override
  public long realmGet$remoteId() {
    return remoteId;
  }

  @Override
  public void realmSet$remoteId(long remoteId) {
    this.remoteId = remoteId;
  }

  @Override
  public double realmGet$weight() {
    return weight;
  }

  @Override
  public void realmSet$weight(double weight) {
    this.weight = weight;
  }

  @Override
  public String realmGet$code() {
    return code;
  }

  @Override
  public void realmSet$code(String code) {
    this.code = code;
  }

  @Override
  public String realmGet$barcode() {
    return barcode;
  }

  @Override
  public void realmSet$barcode(String barcode) {
    this.barcode = barcode;
  }

  @Override
  public double realmGet$tax() {
    return tax;
  }

  @Override
  public void realmSet$tax(double tax) {
    this.tax = tax;
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  @Override
  public void realmSet$description(String description) {
    this.description = description;
  }

  @Override
  public String realmGet$imageUrl() {
    return imageUrl;
  }

  @Override
  public void realmSet$imageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Override
  public double realmGet$width() {
    return width;
  }

  @Override
  public void realmSet$width(double width) {
    this.width = width;
  }

  @Override
  public void realmSet$volume(double volume) {
    this.volume = volume;
  }

  @Override
  public double realmGet$volume() {
    return volume;
  }

  @Override
  public void realmSet$depth(double depth) {
    this.depth = depth;
  }

  @Override
  public double realmGet$depth() {
    return depth;
  }

  @Override
  public double realmGet$cost() {
    return cost;
  }

  @Override
  public void realmSet$cost(double cost) {
    this.cost = cost;
  }

}
