package app.inventory.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmResults;
import io.realm.z1;

import java.util.Date;

/**
 * Realm model for a review. Its public methods delegate to the interface accessors so that a
 * managed proxy can intercept them.
 */
public class ReviewRecord implements RealmModel, z1 {
  private RealmResults<ProductPrice> parents;
  private long localId;
  private long remoteId;
  private boolean active;
  private String title;
  private Date createdAt;
  private long sequence;
  private Date updatedAt;
  private double score;
  private boolean flag;
  private String note;

  public void setUpdatedAt(Date updatedAt) {
    t(updatedAt);
  }

  public void setLocalId(long localId) {
    b(localId);
  }

  public void setRemoteId(long remoteId) {
    e(remoteId);
  }

  public void setTitle(String title) {
    h(title);
  }

  public void setScore(double score) {
    r(score);
  }

  public void setNote(String note) {
    o(note);
  }

  public void setSequence(long sequence) {
    m(sequence);
  }


  public long getRemoteId() {
    return f();
  }

  public double getScore() {
    return s();
  }

  public void setFlag(boolean flag) {
    l(flag);
  }

  public void setActive(boolean active) {
    c(active);
  }

  public void setCreatedAt(Date createdAt) {
    v(createdAt);
  }

  /**
   * Constructor; it runs the proxy setup shown below and then calls setParents.
   */
  public ReviewRecord() {
    // Managed proxies prepare their realm state here.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // setParents has an empty body, so this call does nothing and instances start with their
    // default field values.
    setParents(null);
  }

  // Accessors declared by the generated realm interface.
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

  @Override
  public void e(long remoteId) {
    this.remoteId = remoteId;
  }

  @Override
  public long f() {
    return remoteId;
  }

  @Override
  public String g() {
    return title;
  }

  @Override
  public void h(String title) {
    this.title = title;
  }



  @Override
  public long k() {
    return sequence;
  }

  /**
   * l writes the flag field, and n reads it.
   */
  @Override
  public void l(boolean flag) {
    this.flag = flag;
  }

  @Override
  public void m(long sequence) {
    this.sequence = sequence;
  }

  @Override
  public boolean n() {
    return flag;
  }

  @Override
  public Date u() {
    return createdAt;
  }

  @Override
  public void o(String note) {
    this.note = note;
  }

  @Override
  public Date p() {
    return updatedAt;
  }

  @Override
  public String q() {
    return note;
  }

  @Override
  public void r(double score) {
    this.score = score;
  }

  @Override
  public double s() {
    return score;
  }

  @Override
  public void t(Date updatedAt) {
    this.updatedAt = updatedAt;
  }

  @Override
  public void v(Date createdAt) {
    this.createdAt = createdAt;
  }

  /**
   * Empty body: parents is a backlink (the items whose vendorPrices hold this row), filled by Realm.
   */
  public void setParents(RealmResults parents) {
  }
}
