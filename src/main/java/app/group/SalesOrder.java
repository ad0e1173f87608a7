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
import io.realm.x3;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

/**
 * Persisted order with line, discount and payment lists. Its public getters and setters all route
 * through the single-letter accessors below, so any field change must be made in both.
 */
public class SalesOrder
  implements RealmModel, x3
{
  private RealmList<StockTakeItem> payments;
  private RealmList<StockTakeRecord> discounts;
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
  private int status;
  private long localId;
  private String tag;
  private String salesperson;
  private String currency;
  private String label;
  private int storageType;
  private long storageId;
  private String storageKey;
  private String storageLabel;
  private String channel;
  private RealmList<Long> relatedIds;
  private String uuid;
  private long revision;
  private RealmList<Long> extraIds;
  
  /**
   * No-argument constructor. It sets no uuid and creates no lists, so every list accessor may
   * return null until it is assigned.
   */
  @Deprecated
  public SalesOrder()
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
  }
  
  public String getCustomerName()
  {
    return i();
  }
  
  public String getCategory()
  {
    return g();
  }
  
  public RealmList<Long> getRelatedIds()
  {
    return k();
  }
  
  public String getChannel()
  {
    return O();
  }
  
  public String getMemo()
  {
    return S();
  }
  
  public RealmList<SampleGroup> getLines()
  {
    return V();
  }
  
  /**
   * Total of getRemaining() across all lines. An empty line list gives 0.0.
   */
  public double sumLineQuantity()
  {
    double d = 0.0D;
    Iterator localIterator = V().iterator();
    while (localIterator.hasNext())
    {
      SampleGroup localSampleGroup = (SampleGroup)localIterator.next();
      d += localSampleGroup.getRemaining();
    }
    return d;
  }
  
  public double sumLineValue()
  {
    double d = 0.0D;
    Iterator localIterator = V().iterator();
    while (localIterator.hasNext())
    {
      SampleGroup localSampleGroup = (SampleGroup)localIterator.next();
      d += localSampleGroup.getCountValue();
    }
    return d;
  }
  
  /**
   * Lines with a null deviation value are skipped, so they count as zero instead of throwing.
   */
  public double sumLineDiscount()
  {
    double d = 0.0D;
    Iterator localIterator = V().iterator();
    while (localIterator.hasNext())
    {
      SampleGroup localSampleGroup = (SampleGroup)localIterator.next();
      if (localSampleGroup.getDeviationValue() != null) {
        d += localSampleGroup.getDeviationValue().doubleValue();
      }
    }
    return d;
  }
  
  /**
   * Lines with a null max value add nothing, so an order with no such values returns 0.0.
   */
  public double sumLineTax()
  {
    double d = 0.0D;
    Iterator localIterator = V().iterator();
    while (localIterator.hasNext())
    {
      SampleGroup localSampleGroup = (SampleGroup)localIterator.next();
      if ((localSampleGroup.getMaxValueOrNull() != null) && (localSampleGroup.getMaxValueOrNull() != null)) {
        d += localSampleGroup.getMaxValueOrNull().doubleValue();
      }
    }
    return d;
  }
  
  /**
   * Adds in BigDecimal so that many small amounts do not pick up double rounding error before the
   * single conversion at the end. With lines of 0.1 and 0.2, the result is 0.3. Summing them as
   * plain doubles would give 0.30000000000000004.
   */
  public double sumLineTotal()
  {
    BigDecimal localBigDecimal = BigDecimal.ZERO;
    Iterator localIterator = V().iterator();
    while (localIterator.hasNext())
    {
      SampleGroup localSampleGroup = (SampleGroup)localIterator.next();
      // Each line adds its max value and its average value. A null on either side counts as zero.
      localBigDecimal = localBigDecimal.add(BigDecimal.valueOf(localSampleGroup.getMaxValueOrNull() == null ? 0.0D : localSampleGroup.getMaxValueOrNull().doubleValue()));
      localBigDecimal = localBigDecimal.add(BigDecimal.valueOf(localSampleGroup.getAverageValue() == null ? 0.0D : localSampleGroup.getAverageValue().doubleValue()));
    }
    return localBigDecimal.doubleValue();
  }
  
  public double sumLineWeight()
  {
    double d = 0.0D;
    Iterator localIterator = V().iterator();
    while (localIterator.hasNext())
    {
      SampleGroup localSampleGroup = (SampleGroup)localIterator.next();
      d += localSampleGroup.getNetTotal();
    }
    return d;
  }
  
  /**
   * This gives the same result as sumLineTax: a null max value contributes nothing.
   */
  public double sumLineAmount()
  {
    double d = 0.0D;
    Iterator localIterator = V().iterator();
    while (localIterator.hasNext())
    {
      SampleGroup localSampleGroup = (SampleGroup)localIterator.next();
      if (localSampleGroup.getMaxValueOrNull() != null) {
        d += localSampleGroup.getMaxValueOrNull().doubleValue();
      }
    }
    return d;
  }
  
  public String fetchCode()
  {
    return d0();
  }
  
  public RealmList<Long> fetchExtraIds()
  {
    return g0();
  }
  
  /**
   * Builds a query over this order's lines that always matches itemId. Extra conditions are added
   * depending on the item's kind. The argument must not be null.
   */
  public SampleGroup findLine(WeightedItemDetails paramWeightedItemDetails)
  {
    RealmQuery localRealmQuery = V().where();
    localRealmQuery.equalTo("itemId", paramWeightedItemDetails.getItemId());
    // Batch items must also match on batch number (ignoring case), expiry date and batch outlet.
    // Two batches of the same item therefore resolve to different lines.
    if (paramWeightedItemDetails.isBatch())
    {
      localRealmQuery.and();
      localRealmQuery.equalTo("label", paramWeightedItemDetails.getLabel(), Case.INSENSITIVE);
      localRealmQuery.and();
      localRealmQuery.equalTo("startDate", paramWeightedItemDetails.getDate2());
      localRealmQuery.and();
      localRealmQuery.equalTo("comment", paramWeightedItemDetails.getTag());
    }
    // Serial items are told apart by their unique id, so each serial number maps to its own line.
    if (paramWeightedItemDetails.getItemType() == StockType.SERIAL)
    {
      localRealmQuery.and();
      localRealmQuery.equalTo("source", paramWeightedItemDetails.getName());
    }
    // Matrix items are told apart by their barcode. This check is independent of the batch test,
    // so a batch matrix item must satisfy both sets of conditions.
    if (paramWeightedItemDetails.getItemType() == StockType.MATRIX)
    {
      localRealmQuery.and();
      localRealmQuery.equalTo("name", paramWeightedItemDetails.getLine1());
    }
    return (SampleGroup)localRealmQuery.findFirst();
  }
  
  public int fetchStatus()
  {
    return s();
  }
  
  public String fetchSalesperson()
  {
    return b0();
  }
  
  public int fetchStorageType()
  {
    return N();
  }
  
  public String fetchCustomerCode()
  {
    return n();
  }
  
  public String fetchUuid()
  {
    return d();
  }
  
  public String fetchCurrency()
  {
    return X();
  }
  
  public Date fetchShippedAt()
  {
    return Q();
  }
  
  public void assignDiscounts(RealmList<StockTakeRecord> paramRealmList)
  {
    L(paramRealmList);
  }
  
  public void assignNotes(String paramString)
  {
    y(paramString);
  }
  
  public void assignRevision(long paramLong)
  {
    T(paramLong);
  }
  
  public void assignZone(String paramString)
  {
    Z(paramString);
  }
  
  public void assignTitle(String paramString)
  {
    j0(paramString);
  }
  
  public void assignClosedAt(Date paramDate)
  {
    A(paramDate);
  }
  
  public void assignDueDate(Date paramDate)
  {
    z(paramDate);
  }
  
  public void assignReference(String paramString)
  {
    m0(paramString);
  }
  
  public void assignLabel(String paramString)
  {
    e0(paramString);
  }
  
  public void assignPayments(RealmList<StockTakeItem> paramRealmList)
  {
    x(paramRealmList);
  }
  
  public void assignCustomerName(String paramString)
  {
    e(paramString);
  }
  
  public void assignOrderDate(Date paramDate)
  {
    q(paramDate);
  }
  
  // Deletes the discount and line records, then this order itself.
  public void clearLines()
  {
    if ((Y() != null) && (Y().isValid())) {
      Y().deleteAllFromRealm();
    }
    // The lines list is not null-checked here. The constructors always create it, so it is
    // expected to exist.
    V().deleteAllFromRealm();
    // The order is deleted only after its child lists. Once the order is removed, its list fields
    // can no longer be read to reach those records.
    RealmObject.deleteFromRealm(this);
  }
  
  public void assignMemo(String paramString)
  {
    o(paramString);
  }
  
  public void assignTag(String paramString)
  {
    j(paramString);
  }
  
  public void assignCategory(String paramString)
  {
    h(paramString);
  }
  
  public String fetchNotes()
  {
    return w();
  }
  
  public void assignRelatedIds(RealmList<Long> paramRealmList)
  {
    G(paramRealmList);
  }
  
  public long fetchRevision()
  {
    return a0();
  }
  
  public void assignOutletId(String paramString)
  {
    B(paramString);
  }
  
  public String fetchZone()
  {
    return R();
  }
  
  public void assignChannel(String paramString)
  {
    f0(paramString);
  }
  
  public String fetchTitle()
  {
    return P();
  }
  
  public void assignLines(RealmList<SampleGroup> paramRealmList)
  {
    m(paramRealmList);
  }
  
  public Date fetchClosedAt()
  {
    return K();
  }
  
  public void assignCode(String paramString)
  {
    M(paramString);
  }
  
  public Date fetchDueDate()
  {
    return F();
  }
  
  public void assignStatus(int paramInt)
  {
    t(paramInt);
  }
  
  public String fetchReference()
  {
    return l0();
  }
  
  public void assignSalesperson(String paramString)
  {
    h0(paramString);
  }
  
  public String fetchLabel()
  {
    return W();
  }
  
  /**
   * Copies the storage id, key and label from the item onto this order. What gets copied depends
   * on the storage type.
   */
  public void applyStorable(Item paramStorable)
  {
    // Type 0 needs a real stored item. A null item, or an id of 0 or below, clears all three
    // fields. For example, id 0 gives id 0, key null, label null.
    if (fetchStorageType() == 0) {
      if ((paramStorable == null) || (paramStorable.getId2() <= 0L))
      {
        C(0L);
        H(null);
        D(null);
      }
      else
      {
        C(paramStorable.getId2());
        H(paramStorable.getTitle());
        D(paramStorable.getCode2());
      }
    } else if (fetchStorageType() == 1) {
      if ((paramStorable != null) && (paramStorable.getTitle() != null) && (!paramStorable.getTitle().trim().isEmpty()))
      {
        C(-1L);
        H(paramStorable.getTitle());
        D(paramStorable.getCode2());
      }
      else
      {
        C(0L);
        H(null);
        D(null);
      }
    } else {
      // Storage types other than 0 and 1 are rejected, so an order with an unexpected type cannot
      // be given storage details.
      throw new IllegalStateException("Unsupported storage type");
    }
  }
  
  public long fetchLocalId()
  {
    return a();
  }
  
  public void assignCustomerCode(String paramString)
  {
    l(paramString);
  }
  
  public RealmList<StockTakeItem> fetchPayments()
  {
    return v();
  }
  
  public void assignCurrency(String paramString)
  {
    c0(paramString);
  }
  
  public String fetchCustomerName()
  {
    return f();
  }
  
  public void assignShippedAt(Date paramDate)
  {
    p(paramDate);
  }
  
  public Date fetchOrderDate()
  {
    return r();
  }
  
  public String fetchMemo()
  {
    return U();
  }
  
  /**
   * Creates an order keyed by the given local id with a fresh random uuid. Only the discount and
   * line lists are created here. Payments and the id lists stay unset.
   */
  public SalesOrder(long localId)
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
    c(UUID.randomUUID().toString());
    b(localId);
    L(new RealmList());
    m(new RealmList());
  }
  
  /**
   * Creates an order with a fresh random uuid and the given storage type, date, names and tag.
   * Here the line, extra-id and payment lists are created, but discounts stay unset.
   */
  public SalesOrder(int storageType, Date orderDate, String customerName, String category, String tag)
  {
    if ((this instanceof RealmObjectProxy)) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
    c(UUID.randomUUID().toString());
    u(storageType);
    q(orderDate);
    e(customerName);
    h(category);
    j(tag);
    m(new RealmList());
    i0(new RealmList());
    x(new RealmList());
  }
  
  /**
   * Maps a status code to its name. Code 1, and any code not listed, falls through to "PENDING".
   */
  public static String statusName(int paramInt)
  {
    if (paramInt == 0) {
      return "NEW";
    }
    if (2 == paramInt) {
      return "SAVED";
    }
    if (3 == paramInt) {
      return "CONFIRMED";
    }
    if (4 == paramInt) {
      return "COMPLETED";
    }
    if (5 == paramInt) {
      return "CANCELLED";
    }
    if (6 == paramInt) {
      return "POSTED";
    }
    return "PENDING";
  }
  
  @Override
  public void A(Date paramDate)
  {
    this.closedAt = paramDate;
  }
  
  @Override
  public void B(String paramString)
  {
    this.outletId = paramString;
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
  public Date F()
  {
    return this.dueDate;
  }
  
  @Override
  public void G(RealmList paramRealmList)
  {
    this.relatedIds = paramRealmList;
  }
  
  @Override
  public void H(String paramString)
  {
    this.storageKey = paramString;
  }
  
  @Override
  public String I()
  {
    return this.storageLabel;
  }
  
  @Override
  public String J()
  {
    return this.storageKey;
  }
  
  @Override
  public Date K()
  {
    return this.closedAt;
  }
  
  @Override
  public void L(RealmList paramRealmList)
  {
    this.discounts = paramRealmList;
  }
  
  @Override
  public void M(String paramString)
  {
    this.code = paramString;
  }
  
  @Override
  public int N()
  {
    return this.storageType;
  }
  
  @Override
  public String O()
  {
    return this.outletId;
  }
  
  @Override
  public String P()
  {
    return this.title;
  }
  
  @Override
  public Date Q()
  {
    return this.shippedAt;
  }
  
  @Override
  public String R()
  {
    return this.zone;
  }
  
  @Override
  public String S()
  {
    return this.channel;
  }
  
  @Override
  public void T(long paramLong)
  {
    this.revision = paramLong;
  }
  
  @Override
  public String U()
  {
    return this.memo;
  }
  
  @Override
  public RealmList V()
  {
    return this.lines;
  }
  
  @Override
  public String W()
  {
    return this.label;
  }
  
  @Override
  public String X()
  {
    return this.currency;
  }
  
  @Override
  public RealmList Y()
  {
    return this.discounts;
  }
  
  @Override
  public void Z(String paramString)
  {
    this.zone = paramString;
  }
  
  @Override
  public long a()
  {
    return this.localId;
  }
  
  @Override
  public long a0()
  {
    return this.revision;
  }
  
  @Override
  public void b(long paramLong)
  {
    this.localId = paramLong;
  }
  
  @Override
  public String b0()
  {
    return this.salesperson;
  }
  
  @Override
  public void c(String paramString)
  {
    this.uuid = paramString;
  }
  
  @Override
  public void c0(String paramString)
  {
    this.currency = paramString;
  }
  
  @Override
  public String d()
  {
    return this.uuid;
  }
  
  @Override
  public String d0()
  {
    return this.code;
  }
  
  @Override
  public void e(String paramString)
  {
    this.customerName = paramString;
  }
  
  @Override
  public void e0(String paramString)
  {
    this.label = paramString;
  }
  
  @Override
  public String f()
  {
    return this.customerName;
  }
  
  @Override
  public void f0(String paramString)
  {
    this.channel = paramString;
  }
  
  @Override
  public String g()
  {
    return this.category;
  }
  
  @Override
  public RealmList g0()
  {
    return this.extraIds;
  }
  
  @Override
  public void h(String paramString)
  {
    this.category = paramString;
  }
  
  @Override
  public void h0(String paramString)
  {
    this.salesperson = paramString;
  }
  
  @Override
  public String i()
  {
    return this.tag;
  }
  
  @Override
  public void i0(RealmList paramRealmList)
  {
    this.extraIds = paramRealmList;
  }
  
  @Override
  public void j(String paramString)
  {
    this.tag = paramString;
  }
  
  @Override
  public void j0(String paramString)
  {
    this.title = paramString;
  }
  
  @Override
  public RealmList k()
  {
    return this.relatedIds;
  }
  
  @Override
  public void l(String paramString)
  {
    this.customerCode = paramString;
  }
  
  @Override
  public String l0()
  {
    return this.reference;
  }
  
  @Override
  public void m(RealmList paramRealmList)
  {
    this.lines = paramRealmList;
  }
  
  @Override
  public void m0(String paramString)
  {
    this.reference = paramString;
  }
  
  @Override
  public String n()
  {
    return this.customerCode;
  }
  
  @Override
  public void o(String paramString)
  {
    this.memo = paramString;
  }
  
  @Override
  public void p(Date paramDate)
  {
    this.shippedAt = paramDate;
  }
  
  @Override
  public void q(Date paramDate)
  {
    this.orderDate = paramDate;
  }
  
  @Override
  public Date r()
  {
    return this.orderDate;
  }
  
  @Override
  public int s()
  {
    return this.status;
  }
  
  @Override
  public void t(int paramInt)
  {
    this.status = paramInt;
  }
  
  @Override
  public void u(int paramInt)
  {
    this.storageType = paramInt;
  }
  
  @Override
  public RealmList v()
  {
    return this.payments;
  }
  
  @Override
  public String w()
  {
    return this.notes;
  }
  
  @Override
  public void x(RealmList paramRealmList)
  {
    this.payments = paramRealmList;
  }
  
  @Override
  public void y(String paramString)
  {
    this.notes = paramString;
  }
  
  @Override
  public void z(Date paramDate)
  {
    this.dueDate = paramDate;
  }

  // The stock take header under the names its screens and mappers use: the server's stock take id
  // is the local id, the stock take date the order date (the constructor's date, which the
  // queries read), the issue date the shipped date, who issued it the customer name, the outlet
  // name the tag; description, remarks, type, reason, progress, stock take type, approval status,
  // verified and confirmed by, external reference and the approval document id keep the fields
  // below.

  public long getLocalId() { return a(); }

  public long getSessionId() { return a(); }

  public long getId() { return a(); }

  public long getRemoteId() { return a(); }

  public Date getDate() { return r(); }

  public void setDate(Date date) { q(date); }

  public Date getOrderDate() { return r(); }

  public void setOrderDate(Date date) { q(date); }

  public void setIssueDateTime(Date date) { p(date); }

  public String getIssuedBy() { return f(); }

  public String getIssueBy() { return f(); }

  public void setIssueBy(String issueBy) { e(issueBy); }

  public String getOutlet() { return i(); }

  public void setOutlet(String outlet) { j(outlet); }

  public void setOutletId(String outletId) { B(outletId); }

  public String getDescription() { return S(); }

  public void setDescription(String description) { f0(description); }

  public String getRemarks() { return w(); }

  public void setRemarks(String remarks) { y(remarks); }

  public String getType() { return P(); }

  public void setType(String type) { j0(type); }

  public String getTypeName() { return P(); }

  public void setTypeName(String typeName) { j0(typeName); }

  public void setCategory(String category) { h(category); }

  public void setReason(String reason) { m0(reason); }

  public void setProgress(String progress) { Z(progress); }

  public void setStockTakeType(String stockTakeType) { o(stockTakeType); }

  public void setApprovalStatus(String approvalStatus) { e0(approvalStatus); }

  public String getSalesperson() { return f(); }

  public void setVerifiedBy(String verifiedBy) { h0(verifiedBy); }

  public void setVerifiedDateTime(Date date) { z(date); }

  public void setConfirmedBy(String confirmedBy) { l(confirmedBy); }

  public void setConfirmedDateTime(Date date) { A(date); }

  public void setExternalRefId(String externalRefId) { c0(externalRefId); }

  public void setApproveDocumentId(long id) { T(id); }

  public void setLastUpdateOnhandQuantity(String value) { H(value); }

  public void setStatus(int status) { t(status); }

  public int getStatus() { return s(); }

  public String getUuid() { return d(); }

  public String getCode() { return d0(); }

  public RealmList<Long> getProfileIds() { return k(); }

  public RealmList<Long> getLoadedSegmentIds() { return g0(); }

  public RealmList<Long> getSegmentIds() { return g0(); }

  public RealmList<app.group.StockTakeItem> getStockTakeItems() { return v(); }
}
