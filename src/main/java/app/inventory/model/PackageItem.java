package app.inventory.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.x1;

/**
 * Realm model for a package line. As in ItemRecord, the public methods delegate to the interface
 * accessors so that a managed proxy can intercept them.
 */
public class PackageItem implements RealmModel, x1 {
  private String name;
  private long remoteId;
  private String code;
  private double price;

  private long packageId;
  private String title;
  private double amount;
  private String label;

  private long localId;
  private boolean active;

  public PackageItem() {
    // Managed proxies prepare their realm state here.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Reads go through H() rather than the field. On a managed proxy, that returns the stored value.
   */
  public long getPackageId() {
    return H();
  }

  public long getLocalId() {
    return a();
  }

  public long getRemoteId() {
    return y();
  }

  /**
   * The amount is read via n(). This is the amount field, not price, which is read via E().
   */
  public double getAmount() {
    return n();
  }

  public String getLabel() {
    return u1();
  }

  public void setTitle(String title) {
    G(title);
  }

  public void setPackageId(long packageId) {
    F(packageId);
  }

  public void setActive(boolean active) {
    c(active);
  }

  public void setLocalId(long localId) {
    b(localId);
  }

  public void setCode(String code) {
    J(code);
  }

  public void setRemoteId(long remoteId) {
    C(remoteId);
  }

  public void setName(String name) {
    B(name);
  }

  public void setAmount(double amount) {
    l(amount);
  }

  public void setLabel(String label) {
    M0(label);
  }

  public void setPrice(double price) {
    z(price);
  }

  // Accessors declared by the generated realm interface.
  @Override
  public String A() {
    return name;
  }

  @Override
  public void B(String name) {
    this.name = name;
  }

  @Override
  public long y() {
    return remoteId;
  }

  @Override
  public void C(long remoteId) {
    this.remoteId = remoteId;
  }

  @Override
  public String D() {
    return code;
  }

  @Override
  public void J(String code) {
    this.code = code;
  }

  @Override
  public double E() {
    return price;
  }

  @Override
  public void z(double price) {
    this.price = price;
  }

  @Override
  public long H() {
    return packageId;
  }

  @Override
  public void F(long packageId) {
    this.packageId = packageId;
  }

  @Override
  public String I() {
    return title;
  }

  @Override
  public void G(String title) {
    this.title = title;
  }

  @Override
  public double n() {
    return amount;
  }

  @Override
  public void l(double amount) {
    this.amount = amount;
  }

  @Override
  public String u1() {
    return label;
  }

  @Override
  public void M0(String label) {
    this.label = label;
  }

  @Override
  public long a() {
    return localId;
  }

  @Override
  public void b(long localId) {
    this.localId = localId;
  }

  @Override
  public void c(boolean active) {
    this.active = active;
  }

  @Override
  public boolean d() {
    return active;
  }

  /**
   * Prints localId, remoteId, name, packageId, title, code, amount, label and active, comma
   * separated. Price is not included.
   */
  @Override
  public String toString() {
    return a() + "," + y() + "," + A() + "," + H() + "," + I() + "," + D() + "," + n() + "," + u1() + "," + d();
  }
}
