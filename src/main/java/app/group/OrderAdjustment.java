package app.group;

import app.item.Item;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.z3;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Amount adjustment tied to a stored item by id, title and code. Because it implements Item
 * itself, it can be passed wherever an Item is accepted.
 */
public class OrderAdjustment
  implements RealmModel, Item, z3
{
  @PrimaryKey
  private String uuid;
  private long storageId;
  private String storageKey;
  private String storageLabel;
  private double amount;
  private boolean applied;
  
  /**
   * Every instance gets its own random uuid, even when built through the no-argument form.
   */
  public OrderAdjustment()
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
    c(UUID.randomUUID().toString());
  }
  
  @Override
  public String getCode2()
  {
    return I();
  }
  
  public double getValue()
  {
    return n();
  }
  
  public boolean isApplied()
  {
    return b();
  }
  
  public void setValue(double paramDouble)
  {
    l(paramDouble);
  }
  
  @Override
  public String getTitle()
  {
    return J();
  }
  
  /**
   * Returns the copied storage id. For adjustments built from a type-1 order entry, this can be
   * -1.
   */
  @Override
  public long getId2()
  {
    return E();
  }
  
  /**
   * Copies the item's id, title and code at creation time. Later changes to the item are not
   * reflected here. The item must not be null.
   */
  public OrderAdjustment(Item paramStorable, double paramDouble, boolean paramBoolean)
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
    c(UUID.randomUUID().toString());
    C(paramStorable.getId2());
    H(paramStorable.getTitle());
    D(paramStorable.getCode2());
    l(paramDouble);
    a(paramBoolean);
  }
  
  @Override
  public void C(long paramLong)
  {
    this.storageId = paramLong;
  }
  
  @Override
  public void D(String paramString)
  {
    this.storageLabel = paramString;
  }
  
  @Override
  public long E()
  {
    return this.storageId;
  }
  
  @Override
  public String I()
  {
    return this.storageLabel;
  }
  
  @Override
  public void H(String paramString)
  {
    this.storageKey = paramString;
  }
  
  @Override
  public String J()
  {
    return this.storageKey;
  }
  
  @Override
  public void a(boolean paramBoolean)
  {
    this.applied = paramBoolean;
  }
  
  @Override
  public boolean b()
  {
    return this.applied;
  }
  
  @Override
  public void c(String paramString)
  {
    this.uuid = paramString;
  }
  
  @Override
  public String d()
  {
    return this.uuid;
  }
  
  @Override
  public void l(double paramDouble)
  {
    this.amount = paramDouble;
  }
  
  @Override
  public double n()
  {
    return this.amount;
  }
}
