/*
 * A Realm-persisted record that copies an Item's id, title and code when it is built and stores
 * them with an amount and an applied flag. It also implements Item, so getId2, getTitle and
 * getCode2 hand the copied values back out. Each constructor injects the Realm object context when
 * the instance is a proxy and then gives the instance a new random UUID as its primary key. Every
 * public accessor goes through a realmGet$ or realmSet$ method rather than touching a field
 * directly.
 */
package app.group;

import app.item.Item;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_group_OrderAdjustmentRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class OrderAdjustment
  implements RealmModel, Item, app_group_OrderAdjustmentRealmProxyInterface
{
  /**
   * Both constructors fill this with UUID.randomUUID(), so each new instance gets its own key;
   * Realm rejects two stored objects with the same primary key.
   */
  @PrimaryKey
  private String uuid;
  private long storageId;
  private String storageKey;
  private String storageLabel;
  private double amount;
  private boolean applied;
  
  public OrderAdjustment()
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
    realmSet$uuid(UUID.randomUUID().toString());
  }
  
  /**
   * The Item view returns the copied storage values: getCode2 returns storageLabel, getTitle
   * returns storageKey and getId2 returns storageId. Passing one adjustment as the storage of
   * another therefore copies the same three values across.
   */
  @Override
  public String getCode2()
  {
    return realmGet$storageLabel();
  }
  
  public double getValue()
  {
    return realmGet$amount();
  }
  
  public boolean isApplied()
  {
    return realmGet$applied();
  }
  
  public void setValue(double value)
  {
    realmSet$amount(value);
  }
  
  @Override
  public String getTitle()
  {
    return realmGet$storageKey();
  }
  
  @Override
  public long getId2()
  {
    return realmGet$storageId();
  }
  
  /**
   * The three storage values are read once from storage, so later changes to that Item are not
   * reflected here; a null storage throws a NullPointerException at the first getId2 call.
   */
  public OrderAdjustment(Item storage, double amount, boolean applied)
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
    realmSet$uuid(UUID.randomUUID().toString());
    realmSet$storageId(storage.getId2());
    realmSet$storageKey(storage.getTitle());
    realmSet$storageLabel(storage.getCode2());
    realmSet$amount(amount);
    realmSet$applied(applied);
  }
  
  @Override
  public void realmSet$storageId(long value)
  {
    this.storageId = value;
  }
  
  @Override
  public void realmSet$storageLabel(String value)
  {
    this.storageLabel = value;
  }
  
  @Override
  public long realmGet$storageId()
  {
    return this.storageId;
  }
  
  @Override
  public String realmGet$storageLabel()
  {
    return this.storageLabel;
  }
  
  @Override
  public void realmSet$storageKey(String value)
  {
    this.storageKey = value;
  }
  
  @Override
  public String realmGet$storageKey()
  {
    return this.storageKey;
  }
  
  @Override
  public void realmSet$applied(boolean value)
  {
    this.applied = value;
  }
  
  @Override
  public boolean realmGet$applied()
  {
    return this.applied;
  }
  
  @Override
  public void realmSet$uuid(String value)
  {
    this.uuid = value;
  }
  
  @Override
  public String realmGet$uuid()
  {
    return this.uuid;
  }
  
  @Override
  public void realmSet$amount(double value)
  {
    this.amount = value;
  }
  
  @Override
  public double realmGet$amount()
  {
    return this.amount;
  }
}
