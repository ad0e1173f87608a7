package app.stock.adjustment;

import app.common.LogTags;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.l3;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model representing a stock adjustment session. Nested
 * {@link StockAdjustmentItem} and {@link StockAdjustmentRecordItem} objects
 * hold the individual lines of the session.
 */
public class StockAdjustmentSession implements RealmModel, l3 {

    @PrimaryKey
    private String sessionCode;
    private RealmList<StockAdjustmentItem> lines;
    private long createdTimestamp;
    private String title;
    private String warehouseName;
    private String location;
    private Date scheduledDate;
    private Date startDate;
    private String status;
    private String zone;
    private long version;
    private String shelf;
    private String sequenceLabel;
    private String category;
    private String comment;
    private String countedBy;
    private String rackNumber;
    private String binNumber;
    private String areaCode;
    private String regionCode;
    private String handheldId;
    private String sourceSystem;
    private Date lastSyncAt;
    private String summary;
    private double totalAdjustment;
    private String warehouseCode;
    private String approvedBy;
    private String reference;
    private String departmentCode;
    private RealmList<StockAdjustmentRecordItem> items;
    private String operator;
    private int itemCount;
    private int pageCount;
    private String sessionLabel;
    private String source;
    private Date startedAt;
    private Date exportedAt;
    private Date closedAt;
    private boolean posted;
    private boolean locked;

    static {
        // Runs once per class load, as in the record item model.
        LogTags.tag("StockAdjustmentSession");
    }

    // realm constructor
    public StockAdjustmentSession() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getWarehouseName() {
        return R();
    }

    public String getLocation() {
        return P();
    }

    public Date getScheduledDate() {
        return K();
    }

    public Date getStartDate() {
        return F();
    }

    public String getStatus() {
        return l0();
    }

    public String getZone() {
        return W();
    }

    public long getVersion() {
        return a();
    }

    public String getShelf() {
        return p0();
    }

    public String getHandheldId() {
        return z0();
    }

    public String getSequenceLabel() {
        return g0();
    }

    public String getCategory() {
        return C0();
    }

    public String getComment() {
        return v0();
    }

    public String getCountedBy() {
        return n0();
    }

    public String getRackNumber() {
        return t0();
    }

    public String getBinNumber() {
        return i0();
    }

    public String getAreaCode() {
        return G0();
    }

    public String getRegionCode() {
        return y0();
    }

    public String getSourceSystem() {
        return f();
    }

    public Date getLastSyncAt() {
        return r();
    }

    public String getSummary() {
        return U();
    }

    public double getTotalAdjustment() {
        return K0();
    }

    public String getWarehouseCode() {
        return i();
    }

    public String getApprovedBy() {
        return g();
    }

    public String getReference() {
        return O();
    }

    public String getDepartmentCode() {
        return S();
    }

    /**
     * On an instance whose items list is null, this stores a new empty list and returns it. Later
     * calls then see that same stored list, so items added to the returned list are kept.
     */
    public RealmList<StockAdjustmentRecordItem> getItems() {
        if (V() == null)   // Realm lists can be null on creation
            m(new RealmList<StockAdjustmentRecordItem>());
        // This reads back through the accessor instead of returning the new list directly, so the
        // caller always gets what is actually stored.
        return V();
    }

    public String getOperator() {
        return d0();
    }

    public int getItemCount() {
        return s();
    }

    public int getPageCount() {
        return b0();
    }

    public String getSessionLabel() {
        return n();
    }

    public String getSessionCode() {
        return d();
    }

    /**
     * This follows the same lazy-create rule as getItems. A null list becomes an empty list stored
     * on the instance, so callers never receive null.
     */
    public RealmList<StockAdjustmentItem> getLines() {
        if (Y() == null)   // Realm lists can be null on creation
            L(new RealmList<StockAdjustmentItem>());
        return Y();
    }

    public String getSource() {
        return X();
    }

    public Date getStartedAt() {
        return Q();
    }

    public boolean isPosted() {
        return B0();
    }

    public boolean isLocked() {
        return u0();
    }

    public void assignWarehouseName(String warehouseName) {
        Z(warehouseName);
    }

    public void assignStatus(String status) {
        m0(status);
    }

    public void assignLastSyncAt(Date lastSyncAt) {
        q(lastSyncAt);
    }

    /**
     * Assigns the reference through the same accessor the full constructor uses, so either path
     * produces the same stored value.
     */
    public void assignReference(String s) {
        B(s);
    }

    public void assignDepartmentCode(String departmentCode) {
        f0(departmentCode);
    }

    public void assignOperator(String operator) {
        M(operator);
    }

    public String getTitle() {
        return w();
    }

    public void assignSessionLabel(String sessionLabel) {
        l(sessionLabel);
    }

    public long getCreatedTimestamp() {
        return a0();
    }

    public void assignSource(String source) {
        c0(source);
    }

    public void assignStartedAt(Date startedAt) {
        p(startedAt);
    }

    /**
     * This is the all-fields constructor used by Builder.build(). Null lists are stored as null
     * here, and only the getters replace them. The export and closing dates are not parameters:
     * both are set from the construction time.
     */
    public StockAdjustmentSession(String sessionCode, RealmList<StockAdjustmentItem> lines, long createdTimestamp,
            String title, String warehouseName, String location, Date scheduledDate, Date startDate, String status,
            String zone, String shelf, String sequenceLabel, String category, String comment, String countedBy,
            String rackNumber, String binNumber, String areaCode, String regionCode, String handheldId,
            String sourceSystem, Date lastSyncAt, long version, String summary, double totalAdjustment,
            String warehouseCode, String approvedBy, String reference, String departmentCode,
            RealmList<StockAdjustmentRecordItem> items, String operator, int itemCount, int pageCount,
            String sessionLabel, String source, Date startedAt, boolean posted, boolean locked) {
        // This is the same proxy hook as the no-argument constructor. It runs before any field is
        // assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        c(sessionCode);
        L(lines);
        T(createdTimestamp);
        y(title);
        Z(warehouseName);
        j0(location);
        A(scheduledDate);
        z(startDate);
        m0(status);
        e0(zone);
        o0(shelf);
        r0(sequenceLabel);
        A0(category);
        F0(comment);
        k0(countedBy);
        s0(rackNumber);
        x0(binNumber);
        E0(areaCode);
        h0(regionCode);
        D0(handheldId);
        e(sourceSystem);
        q(lastSyncAt);
        // The version is taken as given. Nothing here increments it.
        b(version);
        o(summary);
        H0(totalAdjustment);
        j(warehouseCode);
        h(approvedBy);
        B(reference);
        f0(departmentCode);
        m(items);
        M(operator);
        t(itemCount);
        q0(pageCount);
        l(sessionLabel);
        c0(source);
        p(startedAt);
        // Stamps the export date with the current time at construction, not with any date passed
        // in.
        H(new Date());
        // closing date starts out equal to the export date
        x(N());
        w0(posted);
        I0(locked);
    }

    // Realm proxy interface accessors

    @Override
    public void A(Date scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    @Override
    public void A0(String cat) {
        category = cat;
    }

    @Override
    public void B(String s) {
        reference = s;
    }

    @Override
    public boolean B0() {
        return posted;
    }

    @Override
    public String C0() {
        return category;
    }

    @Override
    public void D0(String handheldId) {
        this.handheldId = handheldId;
    }

    @Override
    public void E0(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public Date F() {
        return startDate;
    }

    @Override
    public void F0(String comment) {
        this.comment = comment;
    }

    @Override
    public String G0() {
        return areaCode;
    }

    @Override
    public void H(Date date) {
        exportedAt = date;
    }

    @Override
    public void H0(double totalAdjustment) {
        this.totalAdjustment = totalAdjustment;
    }

    @Override
    public void I0(boolean b) {
        locked = b;
    }

    @Override
    public Date J() {
        return closedAt;
    }

    @Override
    public Date K() {
        return scheduledDate;
    }

    @Override
    public double K0() {
        return totalAdjustment;
    }

    /**
     * This uses the raw RealmList type. The element type is only enforced by the typed constructor
     * and builder parameters.
     */
    @Override
    public void L(RealmList lines) {
        this.lines = lines;
    }

    @Override
    public void M(String o) {
        operator = o;
    }

    @Override
    public Date N() {
        return exportedAt;
    }

    @Override
    public String O() {
        return reference;
    }

    @Override
    public String P() {
        return location;
    }

    @Override
    public Date Q() {
        return startedAt;
    }

    @Override
    public String R() {
        return warehouseName;
    }

    @Override
    public String S() {
        return departmentCode;
    }

    @Override
    public void T(long c) {
        createdTimestamp = c;
    }

    @Override
    public String U() {
        return summary;
    }

    /**
     * Returns the stored list as is, which may be null. Callers outside the generated code should
     * use getItems.
     */
    @Override
    public RealmList V() {
        return items;
    }

    @Override
    public String W() {
        return zone;
    }

    @Override
    public String X() {
        return source;
    }

    /**
     * May return null. getLines is the method that guarantees a non-null list.
     */
    @Override
    public RealmList Y() {
        return lines;
    }

    @Override
    public void Z(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    @Override
    public long a() {
        return version;
    }

    @Override
    public long a0() {
        return createdTimestamp;
    }

    @Override
    public void b(long version) {
        this.version = version;
    }

    @Override
    public int b0() {
        return pageCount;
    }

    @Override
    public void c(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    @Override
    public void c0(String s) {
        source = s;
    }

    @Override
    public String d() {
        return sessionCode;
    }

    @Override
    public String d0() {
        return operator;
    }

    @Override
    public void e(String systemName) {
        this.sourceSystem = systemName;
    }

    @Override
    public void e0(String zoneName) {
        this.zone = zoneName;
    }

    @Override
    public String f() {
        return sourceSystem;
    }

    @Override
    public void f0(String dep) {
        departmentCode = dep;
    }

    @Override
    public String g() {
        return approvedBy;
    }

    @Override
    public String g0() {
        return sequenceLabel;
    }

    @Override
    public void h(String approver) {
        approvedBy = approver;
    }

    @Override
    public void h0(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String i() {
        return warehouseCode;
    }

    @Override
    public String i0() {
        return binNumber;
    }

    @Override
    public void j(String wCode) {
        warehouseCode = wCode;
    }

    @Override
    public void j0(String locationName) {
        location = locationName;
    }

    @Override
    public void k0(String countedBy) {
        this.countedBy = countedBy;
    }

    @Override
    public void l(String l) {
        sessionLabel = l;
    }

    @Override
    public String l0() {
        return status;
    }

    @Override
    public void m(RealmList t) {
        items = t;
    }

    @Override
    public void m0(String status) {
        this.status = status;
    }

    @Override
    public String n() {
        return sessionLabel;
    }

    @Override
    public String n0() {
        return countedBy;
    }

    @Override
    public void o(String summary) {
        this.summary = summary;
    }

    @Override
    public void o0(String shelfName) {
        shelf = shelfName;
    }

    @Override
    public void p(Date date) {
        startedAt = date;
    }

    @Override
    public String p0() {
        return shelf;
    }

    @Override
    public void q(Date lastSyncAt) {
        this.lastSyncAt = lastSyncAt;
    }

    @Override
    public void q0(int p) {
        pageCount = p;
    }

    @Override
    public Date r() {
        return lastSyncAt;
    }

    @Override
    public void r0(String sequenceLabel) {
        this.sequenceLabel = sequenceLabel;
    }

    @Override
    public int s() {
        return itemCount;
    }

    @Override
    public void s0(String rack) {
        rackNumber = rack;
    }

    @Override
    public void t(int c) {
        itemCount = c;
    }

    @Override
    public String t0() {
        return rackNumber;
    }

    @Override
    public boolean u0() {
        return locked;
    }

    @Override
    public String v0() {
        return comment;
    }

    @Override
    public String w() {
        return title;
    }

    @Override
    public void w0(boolean p) {
        posted = p;
    }

    @Override
    public void x(Date d) {
        closedAt = d;
    }

    @Override
    public void x0(String b) {
        binNumber = b;
    }

    @Override
    public void y(String t) {
        title = t;
    }

    @Override
    public String y0() {
        return regionCode;
    }

    @Override
    public void z(Date date) {
        startDate = date;
    }

    @Override
    public String z0() {
        return handheldId;
    }

    /**
     * Collects constructor arguments. Only the session code is required. Fields with no
     * with-method here remain null, zero or false when build() runs.
     */
    public static class Builder {

        private String sessionCode;
        private RealmList<StockAdjustmentItem> lines;
        private long createdTimestamp;
        private String title;
        private String warehouseName;
        private String location;
        private Date scheduledDate;
        private Date startDate;
        private String status;
        private String zone;
        private long version;
        private String shelf;
        private String sequenceLabel;
        private String category;
        private String comment;
        private String countedBy;
        private String rackNumber;
        private String binNumber;
        private String areaCode;
        private String regionCode;
        private String handheldId;
        private String sourceSystem;
        private Date lastSyncAt;
        private String summary;
        private double totalAdjustment;
        private String warehouseCode;
        private String approvedBy;
        private String reference;
        private String departmentCode;
        private RealmList<StockAdjustmentRecordItem> items;
        private String operator;
        private int itemCount;
        private int pageCount;
        private String sessionLabel;
        private String source;
        private Date startedAt;
        private boolean posted;
        private boolean locked;

        public Builder(String sessionCode) {
            this.sessionCode = sessionCode;
        }

        /**
         * Each call builds a new session. The lists held by the builder are passed by reference,
         * so two sessions built from one builder share the same list objects.
         */
        public StockAdjustmentSession build() {
            return new StockAdjustmentSession(sessionCode, lines, createdTimestamp, title, warehouseName, location,
                    scheduledDate, startDate, status, zone, shelf, sequenceLabel, category, comment, countedBy,
                    rackNumber, binNumber, areaCode, regionCode, handheldId, sourceSystem, lastSyncAt, version,
                    summary, totalAdjustment, warehouseCode, approvedBy, reference, departmentCode, items, operator,
                    itemCount, pageCount, sessionLabel, source, startedAt, posted, locked);
        }

        public Builder withLines(RealmList<StockAdjustmentItem> lines) {
            // A null argument becomes an empty list. Skipping this call entirely leaves lines
            // null, which getLines later replaces.
            this.lines = lines == null ? new RealmList<StockAdjustmentItem>() : lines;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withCreatedTimestamp(long createdTimestamp) {
            this.createdTimestamp = createdTimestamp;
            return this;
        }

        public Builder withStartDate(Date date) {
            this.startDate = date;
            return this;
        }

        /**
         * Stores the argument as the posted flag.
         */
        public Builder withPosted(boolean discarded) {
            this.posted = discarded;
            return this;
        }

        /**
         * Stores the argument as the locked flag.
         */
        public Builder withLocked(boolean posted) {
            this.locked = posted;
            return this;
        }

        public Builder withSourceSystem(String source) {
            this.sourceSystem = source;
            return this;
        }

        public Builder withLastSyncAt(Date last) {
            this.lastSyncAt = last;
            return this;
        }

        public Builder withWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
            return this;
        }

        public Builder withApprovedBy(String approvedBy) {
            this.approvedBy = approvedBy;
            return this;
        }

        public Builder withItems(RealmList<StockAdjustmentRecordItem> items) {
            // As with withLines, only an explicit null is turned into an empty list. An uncalled
            // builder still passes null.
            this.items = (items == null ? new RealmList<StockAdjustmentRecordItem>() : items);
            return this;
        }

        public Builder withItemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public Builder withPageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        /**
         * Accepts a date and returns the builder unchanged. The argument is not stored, and
         * build() does not receive it.
         */
        public Builder withDateDiscarded(Date date) {
            // ignored
            return this;
        }

        /**
         * Accepts a date and returns the builder unchanged. The argument is not stored, and
         * build() does not receive it.
         */
        public Builder withOtherDateDiscarded(Date end) {
            // ignored
            return this;
        }
    }
}
