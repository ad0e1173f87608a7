/*
 * Represents one review row as a Realm model whose public setters and two getters go through the
 * realmGet$ and realmSet$ methods, so a managed proxy can redirect them to the database while a
 * plain object uses its own fields. Besides scalar values it declares parents, a Realm results
 * collection of ProductPrice rows that ReviewStore filters on. Only remoteId and score have public
 * getters; the other values are read through the realmGet$ methods.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmResults;
import io.realm.app_inventory_model_ReviewRecordRealmProxyInterface;

import java.util.Date;

public class ReviewRecord implements RealmModel, app_inventory_model_ReviewRecordRealmProxyInterface {
  /**
   * No setter writes this field and no accessor declared here reads it, so on a plain object it
   * stays null.
   */
  private RealmResults<ProductPrice> parents;
  private long localId;
  private long remoteId;
  /**
   * active drives ReviewStore.purgeDeleted: every row with active true is deleted.
   */
  private boolean active;
  private String title;
  /**
   * On a plain object the createdAt and updatedAt setters keep the caller's Date instance, so
   * mutating that Date afterwards changes the stored value too.
   */
  private Date createdAt;
  private long sequence;
  private Date updatedAt;
  /**
   * score is a double with no range check; any value, negative included, is stored.
   */
  private double score;
  private boolean flag;
  private String note;

  public void setUpdatedAt(Date updatedAt) {
    realmSet$updatedAt(updatedAt);
  }

  public void setLocalId(long localId) {
    realmSet$localId(localId);
  }

  public void setRemoteId(long remoteId) {
    realmSet$remoteId(remoteId);
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  public void setScore(double score) {
    realmSet$score(score);
  }

  public void setNote(String note) {
    realmSet$note(note);
  }

  public void setSequence(long sequence) {
    realmSet$sequence(sequence);
  }


  public long getRemoteId() {
    return realmGet$remoteId();
  }

  public double getScore() {
    return realmGet$score();
  }

  public void setFlag(boolean flag) {
    realmSet$flag(flag);
  }

  public void setActive(boolean active) {
    realmSet$active(active);
  }

  public void setCreatedAt(Date createdAt) {
    realmSet$createdAt(createdAt);
  }

  public ReviewRecord() {
    // Managed proxies prepare their realm state here.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // setParents has an empty body, so this call changes nothing; parents keeps its default of
    // null.
    setParents(null);
  }

  // Accessors declared by the generated realm interface.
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
  public void realmSet$remoteId(long remoteId) {
    this.remoteId = remoteId;
  }

  @Override
  public long realmGet$remoteId() {
    return remoteId;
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
  public long realmGet$sequence() {
    return sequence;
  }

  /**
   * realmSet$flag writes the flag field, and realmGet$flag reads it.
   */
  @Override
  public void realmSet$flag(boolean flag) {
    this.flag = flag;
  }

  @Override
  public void realmSet$sequence(long sequence) {
    this.sequence = sequence;
  }

  @Override
  public boolean realmGet$flag() {
    return flag;
  }

  @Override
  public Date realmGet$createdAt() {
    return createdAt;
  }

  @Override
  public void realmSet$note(String note) {
    this.note = note;
  }

  @Override
  public Date realmGet$updatedAt() {
    return updatedAt;
  }

  @Override
  public String realmGet$note() {
    return note;
  }

  @Override
  public void realmSet$score(double score) {
    this.score = score;
  }

  @Override
  public double realmGet$score() {
    return score;
  }

  @Override
  public void realmSet$updatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }

  @Override
  public void realmSet$createdAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  /**
   * Empty body: parents is a backlink (the items whose vendorPrices hold this row), filled by Realm.
   */
  public void setParents(RealmResults parents) {
  }
}
