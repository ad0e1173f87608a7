/*
 * A Realm-persisted order that holds three object lists (payments, discounts and lines), two lists
 * of Long ids and many scalar fields. The sum methods walk the lines and add up one numeric value
 * per line. findLine runs a Realm query over the lines, narrowed by the item's batch flag and
 * stock type. applyStorable copies or clears an Item's id, title and code according to
 * storageType, and clearLines deletes the child records before the order itself. Many public names
 * read a field other than the one they suggest (getCustomerName reads tag, getChannel reads
 * outletId, getMemo reads channel), so follow the realmGet$ call a method makes, not its name.
 */
package app.group;

import app.item.Item;
import app.item.StockType;
import app.item.WeightedItemDetails;

import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_group_SalesOrderRealmProxyInterface;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

/**
 * Persisted order with line, discount and payment lists. Its public getters and setters all route
 * through the realmGet$/realmSet$ accessors below, so any field change must be made in both.
 */
public class SalesOrder
  implements RealmModel, app_group_SalesOrderRealmProxyInterface
{
  /**
   * Of the constructors, only the five-argument one creates this list, so fetchPayments and
   * getStockTakeItems return null after the other two unless assignPayments has been called.
   */
  private RealmList<StockTakeItem> payments;
  /**
   * Of the constructors, only the localId one creates this list; clearLines checks it for null
   * before it deletes anything through it.
   */
  private RealmList<StockTakeRecord> discounts;
  /**
   * Both non-default constructors create this list. The sum methods, findLine and clearLines use
   * it without a null check, so it must be set before any of them is called.
   */
  private RealmList<SampleGroup> lines;
  private String customerName;
  private String zone;
  private Date orderDate;
  private Date dueDate;
  private String title;
  private String memo;
  private String outletId;
  private String category;
  private String reference;
  private String customerCode;
  private Date closedAt;
  private String notes;
  private Date shippedAt;
  private String code;
  /**
   * statusName turns this code into a label; 1 and any unlisted value map to "PENDING".
   */
  private int status;
  private long localId;
  private String tag;
  private String salesperson;
  private String currency;
  private String label;
  /**
   * applyStorable accepts only 0 (storage chosen by a positive id) or 1 (storage named by title)
   * and throws for any other value.
   */
  private int storageType;
  /**
   * This holds 0 when no storage is set, -1 for title-named storage under type 1, or the storage's
   * own positive id under type 0.
   */
  private long storageId;
  private String storageKey;
  private String storageLabel;
  private String channel;
  private RealmList<Long> relatedIds;
  /**
   * Only the two non-default constructors assign this, so an instance built by the deprecated
   * constructor has a null uuid until realmSet$uuid is called.
   */
  private String uuid;
  private long revision;
  private RealmList<Long> extraIds;
  
  @Deprecated
  public SalesOrder()
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
  
  /**
   * This reads tag, not customerName; fetchCustomerName is the getter that reads customerName.
   */
  public String getCustomerName()
  {
    return realmGet$tag();
  }
  
  public String getCategory()
  {
    return realmGet$category();
  }
  
  public RealmList<Long> getRelatedIds()
  {
    return realmGet$relatedIds();
  }
  
  public String getChannel()
  {
    return realmGet$outletId();
  }
  
  public String getMemo()
  {
    return realmGet$channel();
  }
  
  public RealmList<SampleGroup> getLines()
  {
    return realmGet$lines();
  }
  
  /**
   * Adds each line's getRemaining; an empty list returns 0.0.
   */
  public double sumLineQuantity()
  {
    double total = 0.0D;
    Iterator iterator = realmGet$lines().iterator();
    while (iterator.hasNext())
    {
      SampleGroup line = (SampleGroup)iterator.next();
      total += line.getRemaining();
    }
    return total;
  }
  
  public double sumLineValue()
  {
    double total = 0.0D;
    Iterator iterator = realmGet$lines().iterator();
    while (iterator.hasNext())
    {
      SampleGroup line = (SampleGroup)iterator.next();
      total += line.getCountValue();
    }
    return total;
  }
  
  /**
   * Lines whose getDeviationValue is null are skipped, so values of 1.5, null and 2.0 give 3.5.
   */
  public double sumLineDiscount()
  {
    double total = 0.0D;
    Iterator iterator = realmGet$lines().iterator();
    while (iterator.hasNext())
    {
      SampleGroup line = (SampleGroup)iterator.next();
      if (line.getDeviationValue() != null) {
        total += line.getDeviationValue().doubleValue();
      }
    }
    return total;
  }
  
  /**
   * This adds getMaxValueOrNull for every line where it is non-null, which gives the same result
   * as sumLineAmount.
   */
  public double sumLineTax()
  {
    double total = 0.0D;
    Iterator iterator = realmGet$lines().iterator();
    while (iterator.hasNext())
    {
      SampleGroup line = (SampleGroup)iterator.next();
      if ((line.getMaxValueOrNull() != null) && (line.getMaxValueOrNull() != null)) {
        total += line.getMaxValueOrNull().doubleValue();
      }
    }
    return total;
  }
  
  /**
   * Each line adds its max value plus its average value, counting null as 0, so lines (2.5, null)
   * and (null, 1.25) total 3.75. BigDecimal.valueOf uses the double's shortest decimal form, so
   * 0.1 plus 0.2 adds up to exactly 0.3 before the final doubleValue.
   */
  public double sumLineTotal()
  {
    BigDecimal total = BigDecimal.ZERO;
    Iterator iterator = realmGet$lines().iterator();
    while (iterator.hasNext())
    {
      SampleGroup line = (SampleGroup)iterator.next();
      total = total.add(BigDecimal.valueOf(line.getMaxValueOrNull() == null ? 0.0D : line.getMaxValueOrNull().doubleValue()));
      total = total.add(BigDecimal.valueOf(line.getAverageValue() == null ? 0.0D : line.getAverageValue().doubleValue()));
    }
    return total.doubleValue();
  }
  
  public double sumLineWeight()
  {
    double total = 0.0D;
    Iterator iterator = realmGet$lines().iterator();
    while (iterator.hasNext())
    {
      SampleGroup line = (SampleGroup)iterator.next();
      total += line.getNetTotal();
    }
    return total;
  }
  
  public double sumLineAmount()
  {
    double total = 0.0D;
    Iterator iterator = realmGet$lines().iterator();
    while (iterator.hasNext())
    {
      SampleGroup line = (SampleGroup)iterator.next();
      if (line.getMaxValueOrNull() != null) {
        total += line.getMaxValueOrNull().doubleValue();
      }
    }
    return total;
  }
  
  public String fetchCode()
  {
    return realmGet$code();
  }
  
  public RealmList<Long> fetchExtraIds()
  {
    return realmGet$extraIds();
  }
  
  /**
   * The query is limited to this order's lines and always matches itemId. A batch item also has to
   * match label (case-insensitive), startDate and comment, a SERIAL item also matches source
   * against getName, and a MATRIX item also matches name against getLine1. findFirst returns null
   * when no line matches. The field names are plain strings, so renaming a SampleGroup field
   * breaks this only at run time.
   */
  public SampleGroup findLine(WeightedItemDetails itemDetails)
  {
    RealmQuery query = realmGet$lines().where();
    query.equalTo("itemId", itemDetails.getItemId());
    if (itemDetails.isBatch())
    {
      query.and();
      query.equalTo("label", itemDetails.getLabel(), Case.INSENSITIVE);
      query.and();
      query.equalTo("startDate", itemDetails.getDate2());
      query.and();
      query.equalTo("comment", itemDetails.getTag());
    }
    if (itemDetails.getItemType() == StockType.SERIAL)
    {
      query.and();
      query.equalTo("source", itemDetails.getName());
    }
    if (itemDetails.getItemType() == StockType.MATRIX)
    {
      query.and();
      query.equalTo("name", itemDetails.getLine1());
    }
    return (SampleGroup)query.findFirst();
  }
  
  public int fetchStatus()
  {
    return realmGet$status();
  }
  
  public String fetchSalesperson()
  {
    return realmGet$salesperson();
  }
  
  public int fetchStorageType()
  {
    return realmGet$storageType();
  }
  
  public String fetchCustomerCode()
  {
    return realmGet$customerCode();
  }
  
  public String fetchUuid()
  {
    return realmGet$uuid();
  }
  
  public String fetchCurrency()
  {
    return realmGet$currency();
  }
  
  public Date fetchShippedAt()
  {
    return realmGet$shippedAt();
  }
  
  public void assignDiscounts(RealmList<StockTakeRecord> value)
  {
    realmSet$discounts(value);
  }
  
  public void assignNotes(String value)
  {
    realmSet$notes(value);
  }
  
  public void assignRevision(long value)
  {
    realmSet$revision(value);
  }
  
  public void assignZone(String value)
  {
    realmSet$zone(value);
  }
  
  public void assignTitle(String value)
  {
    realmSet$title(value);
  }
  
  public void assignClosedAt(Date value)
  {
    realmSet$closedAt(value);
  }
  
  public void assignDueDate(Date value)
  {
    realmSet$dueDate(value);
  }
  
  public void assignReference(String value)
  {
    realmSet$reference(value);
  }
  
  public void assignLabel(String value)
  {
    realmSet$label(value);
  }
  
  public void assignPayments(RealmList<StockTakeItem> value)
  {
    realmSet$payments(value);
  }
  
  public void assignCustomerName(String value)
  {
    realmSet$customerName(value);
  }
  
  public void assignOrderDate(Date value)
  {
    realmSet$orderDate(value);
  }
  
  // Deletes the discount and line records, then this order itself.
  public void clearLines()
  {
    // The discounts list can be null, because only one constructor creates it, or invalid, so it
    // is checked before deleteAllFromRealm is called on it.
    if ((realmGet$discounts() != null) && (realmGet$discounts().isValid())) {
      realmGet$discounts().deleteAllFromRealm();
    }
    realmGet$lines().deleteAllFromRealm();
    // The order is deleted last because once it is removed its lists can no longer be read; Realm
    // requires all three deletes to run inside a write transaction.
    RealmObject.deleteFromRealm(this);
  }
  
  public void assignMemo(String value)
  {
    realmSet$memo(value);
  }
  
  public void assignTag(String value)
  {
    realmSet$tag(value);
  }
  
  public void assignCategory(String value)
  {
    realmSet$category(value);
  }
  
  public String fetchNotes()
  {
    return realmGet$notes();
  }
  
  public void assignRelatedIds(RealmList<Long> value)
  {
    realmSet$relatedIds(value);
  }
  
  public long fetchRevision()
  {
    return realmGet$revision();
  }
  
  public void assignOutletId(String value)
  {
    realmSet$outletId(value);
  }
  
  public String fetchZone()
  {
    return realmGet$zone();
  }
  
  public void assignChannel(String value)
  {
    realmSet$channel(value);
  }
  
  public String fetchTitle()
  {
    return realmGet$title();
  }
  
  public void assignLines(RealmList<SampleGroup> value)
  {
    realmSet$lines(value);
  }
  
  public Date fetchClosedAt()
  {
    return realmGet$closedAt();
  }
  
  public void assignCode(String value)
  {
    realmSet$code(value);
  }
  
  public Date fetchDueDate()
  {
    return realmGet$dueDate();
  }
  
  public void assignStatus(int value)
  {
    realmSet$status(value);
  }
  
  public String fetchReference()
  {
    return realmGet$reference();
  }
  
  public void assignSalesperson(String value)
  {
    realmSet$salesperson(value);
  }
  
  public String fetchLabel()
  {
    return realmGet$label();
  }
  
  /**
   * With type 0, a null storage or an id of 0 or less clears all three fields, and otherwise the
   * id, title and code are copied. With type 1 only the title counts: a title that is non-null and
   * non-blank after trim stores id -1 with the title and code, so a title of "  " clears the
   * fields instead. Any other type throws an IllegalStateException.
   */
  public void applyStorable(Item storage)
  {
    if (fetchStorageType() == 0) {
      if ((storage == null) || (storage.getId2() <= 0L))
      {
        realmSet$storageId(0L);
        realmSet$storageKey(null);
        realmSet$storageLabel(null);
      }
      else
      {
        realmSet$storageId(storage.getId2());
        realmSet$storageKey(storage.getTitle());
        realmSet$storageLabel(storage.getCode2());
      }
    } else if (fetchStorageType() == 1) {
      if ((storage != null) && (storage.getTitle() != null) && (!storage.getTitle().trim().isEmpty()))
      {
        realmSet$storageId(-1L);
        realmSet$storageKey(storage.getTitle());
        realmSet$storageLabel(storage.getCode2());
      }
      else
      {
        realmSet$storageId(0L);
        realmSet$storageKey(null);
        realmSet$storageLabel(null);
      }
    } else {
      throw new IllegalStateException("Unsupported storage type");
    }
  }
  
  public long fetchLocalId()
  {
    return realmGet$localId();
  }
  
  public void assignCustomerCode(String value)
  {
    realmSet$customerCode(value);
  }
  
  public RealmList<StockTakeItem> fetchPayments()
  {
    return realmGet$payments();
  }
  
  public void assignCurrency(String value)
  {
    realmSet$currency(value);
  }
  
  public String fetchCustomerName()
  {
    return realmGet$customerName();
  }
  
  public void assignShippedAt(Date value)
  {
    realmSet$shippedAt(value);
  }
  
  public Date fetchOrderDate()
  {
    return realmGet$orderDate();
  }
  
  public String fetchMemo()
  {
    return realmGet$memo();
  }
  
  /**
   * This constructor creates only the discounts and lines lists and leaves payments, extraIds and
   * relatedIds null.
   */
  public SalesOrder(long localId)
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
    realmSet$uuid(UUID.randomUUID().toString());
    realmSet$localId(localId);
    realmSet$discounts(new RealmList());
    realmSet$lines(new RealmList());
  }
  
  /**
   * This constructor creates lines, extraIds and payments but not discounts. customerName and tag
   * are stored separately, so getCustomerName later returns the tag argument.
   */
  public SalesOrder(int storageType, Date orderDate, String customerName, String category, String tag)
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
    realmSet$uuid(UUID.randomUUID().toString());
    realmSet$storageType(storageType);
    realmSet$orderDate(orderDate);
    realmSet$customerName(customerName);
    realmSet$category(category);
    realmSet$tag(tag);
    realmSet$lines(new RealmList());
    realmSet$extraIds(new RealmList());
    realmSet$payments(new RealmList());
  }
  
  /**
   * Values are checked one by one with no case for 1, so statusName(1) and statusName(9) both
   * return "PENDING".
   */
  public static String statusName(int status)
  {
    if (status == 0) {
      return "NEW";
    }
    if (2 == status) {
      return "SAVED";
    }
    if (3 == status) {
      return "CONFIRMED";
    }
    if (4 == status) {
      return "COMPLETED";
    }
    if (5 == status) {
      return "CANCELLED";
    }
    if (6 == status) {
      return "POSTED";
    }
    return "PENDING";
  }
  
  /**
   * On an unmanaged instance these accessors just read and write the fields. A managed Realm proxy
   * overrides them to go to the database, which is why every other method calls them instead of
   * using the fields.
   */
  @Override
  public void realmSet$closedAt(Date value)
  {
    this.closedAt = value;
  }
  
  @Override
  public void realmSet$outletId(String value)
  {
    this.outletId = value;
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
  public Date realmGet$dueDate()
  {
    return this.dueDate;
  }
  
  @Override
  public void realmSet$relatedIds(RealmList value)
  {
    this.relatedIds = value;
  }
  
  @Override
  public void realmSet$storageKey(String value)
  {
    this.storageKey = value;
  }
  
  @Override
  public String realmGet$storageLabel()
  {
    return this.storageLabel;
  }
  
  @Override
  public String realmGet$storageKey()
  {
    return this.storageKey;
  }
  
  @Override
  public Date realmGet$closedAt()
  {
    return this.closedAt;
  }
  
  @Override
  public void realmSet$discounts(RealmList value)
  {
    this.discounts = value;
  }
  
  @Override
  public void realmSet$code(String value)
  {
    this.code = value;
  }
  
  @Override
  public int realmGet$storageType()
  {
    return this.storageType;
  }
  
  @Override
  public String realmGet$outletId()
  {
    return this.outletId;
  }
  
  @Override
  public String realmGet$title()
  {
    return this.title;
  }
  
  @Override
  public Date realmGet$shippedAt()
  {
    return this.shippedAt;
  }
  
  @Override
  public String realmGet$zone()
  {
    return this.zone;
  }
  
  @Override
  public String realmGet$channel()
  {
    return this.channel;
  }
  
  @Override
  public void realmSet$revision(long value)
  {
    this.revision = value;
  }
  
  @Override
  public String realmGet$memo()
  {
    return this.memo;
  }
  
  @Override
  public RealmList realmGet$lines()
  {
    return this.lines;
  }
  
  @Override
  public String realmGet$label()
  {
    return this.label;
  }
  
  @Override
  public String realmGet$currency()
  {
    return this.currency;
  }
  
  @Override
  public RealmList realmGet$discounts()
  {
    return this.discounts;
  }
  
  @Override
  public void realmSet$zone(String value)
  {
    this.zone = value;
  }
  
  @Override
  public long realmGet$localId()
  {
    return this.localId;
  }
  
  @Override
  public long realmGet$revision()
  {
    return this.revision;
  }
  
  @Override
  public void realmSet$localId(long value)
  {
    this.localId = value;
  }
  
  @Override
  public String realmGet$salesperson()
  {
    return this.salesperson;
  }
  
  @Override
  public void realmSet$uuid(String value)
  {
    this.uuid = value;
  }
  
  @Override
  public void realmSet$currency(String value)
  {
    this.currency = value;
  }
  
  @Override
  public String realmGet$uuid()
  {
    return this.uuid;
  }
  
  @Override
  public String realmGet$code()
  {
    return this.code;
  }
  
  @Override
  public void realmSet$customerName(String value)
  {
    this.customerName = value;
  }
  
  @Override
  public void realmSet$label(String value)
  {
    this.label = value;
  }
  
  @Override
  public String realmGet$customerName()
  {
    return this.customerName;
  }
  
  @Override
  public void realmSet$channel(String value)
  {
    this.channel = value;
  }
  
  @Override
  public String realmGet$category()
  {
    return this.category;
  }
  
  @Override
  public RealmList realmGet$extraIds()
  {
    return this.extraIds;
  }
  
  @Override
  public void realmSet$category(String value)
  {
    this.category = value;
  }
  
  @Override
  public void realmSet$salesperson(String value)
  {
    this.salesperson = value;
  }
  
  @Override
  public String realmGet$tag()
  {
    return this.tag;
  }
  
  @Override
  public void realmSet$extraIds(RealmList value)
  {
    this.extraIds = value;
  }
  
  @Override
  public void realmSet$tag(String value)
  {
    this.tag = value;
  }
  
  @Override
  public void realmSet$title(String value)
  {
    this.title = value;
  }
  
  @Override
  public RealmList realmGet$relatedIds()
  {
    return this.relatedIds;
  }
  
  @Override
  public void realmSet$customerCode(String value)
  {
    this.customerCode = value;
  }
  
  @Override
  public String realmGet$reference()
  {
    return this.reference;
  }
  
  @Override
  public void realmSet$lines(RealmList value)
  {
    this.lines = value;
  }
  
  @Override
  public void realmSet$reference(String value)
  {
    this.reference = value;
  }
  
  @Override
  public String realmGet$customerCode()
  {
    return this.customerCode;
  }
  
  @Override
  public void realmSet$memo(String value)
  {
    this.memo = value;
  }
  
  @Override
  public void realmSet$shippedAt(Date value)
  {
    this.shippedAt = value;
  }
  
  @Override
  public void realmSet$orderDate(Date value)
  {
    this.orderDate = value;
  }
  
  @Override
  public Date realmGet$orderDate()
  {
    return this.orderDate;
  }
  
  @Override
  public int realmGet$status()
  {
    return this.status;
  }
  
  @Override
  public void realmSet$status(int value)
  {
    this.status = value;
  }
  
  @Override
  public void realmSet$storageType(int value)
  {
    this.storageType = value;
  }
  
  @Override
  public RealmList realmGet$payments()
  {
    return this.payments;
  }
  
  @Override
  public String realmGet$notes()
  {
    return this.notes;
  }
  
  @Override
  public void realmSet$payments(RealmList value)
  {
    this.payments = value;
  }
  
  @Override
  public void realmSet$notes(String value)
  {
    this.notes = value;
  }
  
  @Override
  public void realmSet$dueDate(Date value)
  {
    this.dueDate = value;
  }

  // The stock take header under the names its screens and mappers use: the server's stock take id
  // is the local id, the stock take date the order date (the constructor's date, which the
  // queries read), the issue date the shipped date, who issued it the customer name, the outlet
  // name the tag; description, remarks, type, reason, progress, stock take type, approval status,
  // verified and confirmed by, external reference and the approval document id keep the fields
  // below.

  public long getLocalId() { return realmGet$localId(); }

  /**
   * getLocalId, getSessionId, getId and getRemoteId all return the same localId value.
   */
  public long getSessionId() { return realmGet$localId(); }

  public long getId() { return realmGet$localId(); }

  public long getRemoteId() { return realmGet$localId(); }

  /**
   * getDate and getOrderDate, and their setters, share orderDate, so a write through either name
   * is seen by both.
   */
  public Date getDate() { return realmGet$orderDate(); }

  public void setDate(Date date) { realmSet$orderDate(date); }

  public Date getOrderDate() { return realmGet$orderDate(); }

  public void setOrderDate(Date date) { realmSet$orderDate(date); }

  /**
   * fetchShippedAt reads back what is set here.
   */
  public void setIssueDateTime(Date date) { realmSet$shippedAt(date); }

  /**
   * getIssuedBy and getIssueBy return the same value, which is also what fetchCustomerName
   * returns.
   */
  public String getIssuedBy() { return realmGet$customerName(); }

  public String getIssueBy() { return realmGet$customerName(); }

  public void setIssueBy(String issueBy) { realmSet$customerName(issueBy); }

  /**
   * getCustomerName also reads tag, so it returns the same value as getOutlet.
   */
  public String getOutlet() { return realmGet$tag(); }

  public void setOutlet(String outlet) { realmSet$tag(outlet); }

  public void setOutletId(String outletId) { realmSet$outletId(outletId); }

  /**
   * This returns the same field as getMemo.
   */
  public String getDescription() { return realmGet$channel(); }

  public void setDescription(String description) { realmSet$channel(description); }

  public String getRemarks() { return realmGet$notes(); }

  public void setRemarks(String remarks) { realmSet$notes(remarks); }

  /**
   * Type and type name share the title field, so setting one replaces the other; fetchTitle also
   * reads it.
   */
  public String getType() { return realmGet$title(); }

  public void setType(String type) { realmSet$title(type); }

  public String getTypeName() { return realmGet$title(); }

  public void setTypeName(String typeName) { realmSet$title(typeName); }

  public void setCategory(String category) { realmSet$category(category); }

  /**
   * fetchReference reads back the reason set here.
   */
  public void setReason(String reason) { realmSet$reference(reason); }

  /**
   * fetchZone reads back the progress set here.
   */
  public void setProgress(String progress) { realmSet$zone(progress); }

  /**
   * fetchMemo returns the value set here, not getMemo.
   */
  public void setStockTakeType(String stockTakeType) { realmSet$memo(stockTakeType); }

  /**
   * fetchLabel reads back the approval status set here.
   */
  public void setApprovalStatus(String approvalStatus) { realmSet$label(approvalStatus); }

  /**
   * This reads customerName, while fetchSalesperson reads the salesperson field that setVerifiedBy
   * writes.
   */
  public String getSalesperson() { return realmGet$customerName(); }

  public void setVerifiedBy(String verifiedBy) { realmSet$salesperson(verifiedBy); }

  /**
   * fetchDueDate reads back the verified date set here.
   */
  public void setVerifiedDateTime(Date date) { realmSet$dueDate(date); }

  /**
   * fetchCustomerCode reads back the confirming user set here.
   */
  public void setConfirmedBy(String confirmedBy) { realmSet$customerCode(confirmedBy); }

  /**
   * fetchClosedAt reads back the confirmed date set here.
   */
  public void setConfirmedDateTime(Date date) { realmSet$closedAt(date); }

  /**
   * fetchCurrency reads back the external reference set here.
   */
  public void setExternalRefId(String externalRefId) { realmSet$currency(externalRefId); }

  /**
   * fetchRevision reads back the document id set here.
   */
  public void setApproveDocumentId(long id) { realmSet$revision(id); }

  /**
   * applyStorable also writes storageKey, so calling it afterwards replaces or clears this value.
   */
  public void setLastUpdateOnhandQuantity(String value) { realmSet$storageKey(value); }

  public void setStatus(int status) { realmSet$status(status); }

  public int getStatus() { return realmGet$status(); }

  public String getUuid() { return realmGet$uuid(); }

  public String getCode() { return realmGet$code(); }

  /**
   * No constructor creates relatedIds, so this returns null until assignRelatedIds is called;
   * getRelatedIds returns the same list.
   */
  public RealmList<Long> getProfileIds() { return realmGet$relatedIds(); }

  /**
   * getLoadedSegmentIds, getSegmentIds and fetchExtraIds all return the one extraIds list, so a
   * change made through any of them shows in all three.
   */
  public RealmList<Long> getLoadedSegmentIds() { return realmGet$extraIds(); }

  public RealmList<Long> getSegmentIds() { return realmGet$extraIds(); }

  /**
   * This returns the same payments list as fetchPayments.
   */
  public RealmList<app.group.StockTakeItem> getStockTakeItems() { return realmGet$payments(); }
}
