package app.inventory.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.v1;

/**
 * Realm model for an item. The public getters and setters delegate to the interface accessors so
 * that a managed proxy can override those accessors and read or write the stored data instead of
 * these fields.
 */
public class ItemRecord implements RealmModel, v1 {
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

  private boolean active;
  private double length;
  private double tax;

  /**
   * This constructor must stay side-effect free apart from the proxy call, because Realm may
   * create instances reflectively.
   */
  public ItemRecord() {
    // Managed proxies prepare their realm state here.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Setters go through the interface methods rather than the fields directly. On a proxy, that is
   * what routes a write to the stored record.
   */
  public void setActive(boolean active) {
    c(active);
  }

  public void setWidth(double width) {
    M(width);
  }

  public void setLocalId(long localId) {
    b(localId);
  }

  public void setBarcode(String barcode) {
    k(barcode);
  }

  public void setRemoteId(long remoteId) {
    e(remoteId);
  }

  public void setCode(String code) {
    j(code);
  }

  public void setPrice(double price) {
    l(price);
  }

  public void setWeight(double weight) {
    k1(weight);
  }

  public void setTax(double tax) {
    j1(tax);
  }

  public void setVolume(double volume) {
    I(volume);
  }

  public void setLength(double length) {
    C(length);
  }

  public void setHeight(double height) {
    i1(height);
  }

  public void setDescription(String description) {
    p(description);
  }

  public void setImageUrl(String imageUrl) {
    r(imageUrl);
  }

  public String getName() {
    return d0();
  }

  public double getCost() {
    return T();
  }

  public long getRemoteId() {
    return f();
  }

  public double getPrice() {
    return n();
  }

  public double getWeight() {
    return h1();
  }

  public String getDescription() {
    return o();
  }

  public String getImageUrl() {
    return q();
  }

  public void setName(String name) {
    e0(name);
  }

  public void setCost(double cost) {
    V(cost);
  }

  public void setDepth(double depth) {
    A(depth);
  }

  /**
   * Prints localId, remoteId, name, code, barcode, description, imageUrl and active, comma
   * separated. A null value prints as "null", and commas inside values are not escaped.
   */
  @Override
  public String toString() {
    return a() + "," + f() + "," + d0() + "," + i() + "," + m() + "," + o() + "," + q() + "," + d();
  }

  // Accessors declared by the generated realm interface.
  @Override
  public long a() {
    // Each accessor below must keep touching only its own field. A proxy overrides these methods
    // one for one.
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

  @Override
  public double Q0() {
    return height;
  }

  @Override
  public void i1(double height) {
    this.height = height;
  }

  @Override
  public double B() {
    return length;
  }

  @Override
  public void C(double length) {
    this.length = length;
  }

  @Override
  public String d0() {
    return name;
  }

  @Override
  public void e0(String name) {
    this.name = name;
  }

  @Override
  public double n() {
    return price;
  }

  @Override
  public void l(double price) {
    this.price = price;
  }

  @Override
  public long f() {
    return remoteId;
  }

  @Override
  public void e(long remoteId) {
    this.remoteId = remoteId;
  }

  @Override
  public double h1() {
    return weight;
  }

  @Override
  public void k1(double weight) {
    this.weight = weight;
  }

  @Override
  public String i() {
    return code;
  }

  @Override
  public void j(String code) {
    this.code = code;
  }

  @Override
  public String m() {
    return barcode;
  }

  @Override
  public void k(String barcode) {
    this.barcode = barcode;
  }

  @Override
  public double b1() {
    return tax;
  }

  @Override
  public void j1(double tax) {
    this.tax = tax;
  }

  @Override
  public String o() {
    return description;
  }

  @Override
  public void p(String description) {
    this.description = description;
  }

  @Override
  public String q() {
    return imageUrl;
  }

  @Override
  public void r(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Override
  public double E() {
    return width;
  }

  @Override
  public void M(double width) {
    this.width = width;
  }

  @Override
  public void I(double volume) {
    this.volume = volume;
  }

  @Override
  public double D() {
    return volume;
  }

  @Override
  public void A(double depth) {
    this.depth = depth;
  }

  @Override
  public double O() {
    return depth;
  }

  @Override
  public double T() {
    return cost;
  }

  @Override
  public void V(double cost) {
    this.cost = cost;
  }

}
