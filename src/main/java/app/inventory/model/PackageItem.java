/*
 * Represents one package line as a Realm model whose public accessors all delegate to the
 * realmGet$ and realmSet$ methods, which read and write fields on a plain object and are
 * overridden by the generated proxy for a managed one. The constructor prepares proxy state before
 * use. PackageItemStore looks rows up by the stored names remoteId, packageId and localId, and
 * purges on active, so those names must stay as they are.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_inventory_model_PackageItemRealmProxyInterface;

/**
 * name, code, title, price and active can be set through the public API but read only through the
 * realmGet$ methods.
 */
public class PackageItem implements RealmModel, app_inventory_model_PackageItemRealmProxyInterface {
  private String name;
  private long remoteId;
  private String code;
  /**
   * price and amount are separate fields; setPrice never changes what getAmount returns.
   */
  private double price;

  private long packageId;
  private String title;
  private double amount;
  private String label;

  private long localId;
  /**
   * PackageItemStore.purgeDeleted deletes every line whose active is true.
   */
  private boolean active;

  public PackageItem() {
    // Managed proxies prepare their realm state here.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Reads go through realmGet$packageId() rather than the field. On a managed proxy, that returns the stored value.
   */
  public long getPackageId() {
    return realmGet$packageId();
  }

  public long getLocalId() {
    return realmGet$localId();
  }

  public long getRemoteId() {
    return realmGet$remoteId();
  }

  /**
   * The amount is read via realmGet$amount(). This is the amount field, not price, which is read via realmGet$price().
   */
  public double getAmount() {
    return realmGet$amount();
  }

  public String getLabel() {
    return realmGet$label();
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  public void setPackageId(long packageId) {
    realmSet$packageId(packageId);
  }

  public void setActive(boolean active) {
    realmSet$active(active);
  }

  public void setLocalId(long localId) {
    realmSet$localId(localId);
  }

  public void setCode(String code) {
    realmSet$code(code);
  }

  public void setRemoteId(long remoteId) {
    realmSet$remoteId(remoteId);
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  /**
   * No check is made; zero or negative amounts are stored as given.
   */
  public void setAmount(double amount) {
    realmSet$amount(amount);
  }

  public void setLabel(String label) {
    realmSet$label(label);
  }

  public void setPrice(double price) {
    realmSet$price(price);
  }

  // Accessors declared by the generated realm interface.
  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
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
  public String realmGet$code() {
    return code;
  }

  @Override
  public void realmSet$code(String code) {
    this.code = code;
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
  public long realmGet$packageId() {
    return packageId;
  }

  @Override
  public void realmSet$packageId(long packageId) {
    this.packageId = packageId;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public double realmGet$amount() {
    return amount;
  }

  @Override
  public void realmSet$amount(double amount) {
    this.amount = amount;
  }

  @Override
  public String realmGet$label() {
    return label;
  }

  @Override
  public void realmSet$label(String label) {
    this.label = label;
  }

  @Override
  public long realmGet$localId() {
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
  public String toString() {
    // Joins nine values with commas and leaves price out: localId 3, remoteId 10, packageId 20,
    // amount 2.0 and the rest unset give "3,10,null,20,null,null,2.0,null,false".
    return realmGet$localId() + "," + realmGet$remoteId() + "," + realmGet$name() + "," + realmGet$packageId() + "," + realmGet$title() + "," + realmGet$code() + "," + realmGet$amount() + "," + realmGet$label() + "," + realmGet$active();
  }
}
