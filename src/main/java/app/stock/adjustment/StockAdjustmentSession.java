/*
 * Stores one stock adjustment session as a Realm model keyed by sessionCode, holding descriptive
 * and location strings, dates, counters, posted and locked flags, and two Realm lists of line
 * objects. Instances come either from the no-argument constructor used by Realm or from
 * Builder.build(), which passes the builder's fields by position into the all-arguments
 * constructor. That constructor writes each value through a realmSet$ method and stamps exportedAt
 * and closedAt with the construction time. Getters and assign methods go through the
 * realmGet$/realmSet$ pairs, so a managed proxy subclass handles persistence while an unmanaged
 * instance uses its plain fields.
 */
package app.stock.adjustment;

import app.common.LogTags;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_stock_adjustment_StockAdjustmentSessionRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model representing a stock adjustment session. Nested
 * {@link StockAdjustmentItem} and {@link StockAdjustmentRecordItem} objects
 * hold the individual lines of the session.
 */
public class StockAdjustmentSession implements RealmModel, app_stock_adjustment_StockAdjustmentSessionRealmProxyInterface {

    /**
     * This is the primary key: Builder takes it as its only constructor argument, and Realm does
     * not accept a second stored session with an equal code.
     */
    @PrimaryKey
    private String sessionCode;
    /**
     * The two lists are separate: lines holds StockAdjustmentItem objects and items holds
     * StockAdjustmentRecordItem objects, and either may be null until its getter puts an empty
     * list in place.
     */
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
    /**
     * totalAdjustment, itemCount and pageCount are stored as given; nothing here sums the lines or
     * counts the lists to fill them.
     */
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
    /**
     * Within this class only the all-arguments constructor writes exportedAt and closedAt, both
     * from the construction time; the no-argument path leaves them null.
     */
    private Date exportedAt;
    private Date closedAt;
    /**
     * posted and locked start false and change only through the constructor or the realmSet$
     * methods.
     */
    private boolean posted;
    private boolean locked;

    static {
        // Runs once, when the class is initialized, and passes the class's simple name to
        // LogTags.tag.
        LogTags.tag("StockAdjustmentSession");
    }

    // realm constructor
    public StockAdjustmentSession() {
        // An unmanaged instance made this way has null lists and dates, 0 counters and false flags
        // until values are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getWarehouseName() {
        return realmGet$warehouseName();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public Date getScheduledDate() {
        return realmGet$scheduledDate();
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getZone() {
        return realmGet$zone();
    }

    public long getVersion() {
        return realmGet$version();
    }

    public String getShelf() {
        return realmGet$shelf();
    }

    public String getHandheldId() {
        return realmGet$handheldId();
    }

    public String getSequenceLabel() {
        return realmGet$sequenceLabel();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public String getComment() {
        return realmGet$comment();
    }

    public String getCountedBy() {
        return realmGet$countedBy();
    }

    public String getRackNumber() {
        return realmGet$rackNumber();
    }

    public String getBinNumber() {
        return realmGet$binNumber();
    }

    public String getAreaCode() {
        return realmGet$areaCode();
    }

    public String getRegionCode() {
        return realmGet$regionCode();
    }

    public String getSourceSystem() {
        return realmGet$sourceSystem();
    }

    public Date getLastSyncAt() {
        return realmGet$lastSyncAt();
    }

    public String getSummary() {
        return realmGet$summary();
    }

    public double getTotalAdjustment() {
        return realmGet$totalAdjustment();
    }

    public String getWarehouseCode() {
        return realmGet$warehouseCode();
    }

    public String getApprovedBy() {
        return realmGet$approvedBy();
    }

    public String getReference() {
        return realmGet$reference();
    }

    public String getDepartmentCode() {
        return realmGet$departmentCode();
    }

    /**
     * When the stored list is null, this puts an empty one in place, then reads it back through
     * realmGet$items so the caller gets the stored list; on a fresh unmanaged session the first
     * call stores and returns a new empty list, and a second call returns that same list.
     */
    public RealmList<StockAdjustmentRecordItem> getItems() {
        if (realmGet$items() == null)   // Realm lists can be null on creation
            realmSet$items(new RealmList<StockAdjustmentRecordItem>());
        return realmGet$items();
    }

    public String getOperator() {
        return realmGet$operator();
    }

    public int getItemCount() {
        return realmGet$itemCount();
    }

    public int getPageCount() {
        return realmGet$pageCount();
    }

    public String getSessionLabel() {
        return realmGet$sessionLabel();
    }

    public String getSessionCode() {
        return realmGet$sessionCode();
    }

    /**
     * Uses the same lazy pattern as getItems; on an unmanaged session, adding to the returned list
     * changes the session's own lines field.
     */
    public RealmList<StockAdjustmentItem> getLines() {
        if (realmGet$lines() == null)   // Realm lists can be null on creation
            realmSet$lines(new RealmList<StockAdjustmentItem>());
        return realmGet$lines();
    }

    public String getSource() {
        return realmGet$source();
    }

    public Date getStartedAt() {
        return realmGet$startedAt();
    }

    public boolean isPosted() {
        return realmGet$posted();
    }

    public boolean isLocked() {
        return realmGet$locked();
    }

    /**
     * Each assign method passes its argument, null included, straight to the matching realmSet$
     * method.
     */
    public void assignWarehouseName(String warehouseName) {
        realmSet$warehouseName(warehouseName);
    }

    public void assignStatus(String status) {
        realmSet$status(status);
    }

    public void assignLastSyncAt(Date lastSyncAt) {
        realmSet$lastSyncAt(lastSyncAt);
    }

    public void assignReference(String s) {
        realmSet$reference(s);
    }

    public void assignDepartmentCode(String departmentCode) {
        realmSet$departmentCode(departmentCode);
    }

    public void assignOperator(String operator) {
        realmSet$operator(operator);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void assignSessionLabel(String sessionLabel) {
        realmSet$sessionLabel(sessionLabel);
    }

    /**
     * Returns 0 when the timestamp was never set, for example from a Builder with no
     * withCreatedTimestamp call.
     */
    public long getCreatedTimestamp() {
        return realmGet$createdTimestamp();
    }

    public void assignSource(String source) {
        realmSet$source(source);
    }

    public void assignStartedAt(Date startedAt) {
        realmSet$startedAt(startedAt);
    }

    /**
     * Every value is written through a realmSet$ method rather than the field, so a proxy subclass
     * that overrides those setters receives each value.
     */
    public StockAdjustmentSession(String sessionCode, RealmList<StockAdjustmentItem> lines, long createdTimestamp,
            String title, String warehouseName, String location, Date scheduledDate, Date startDate, String status,
            String zone, String shelf, String sequenceLabel, String category, String comment, String countedBy,
            String rackNumber, String binNumber, String areaCode, String regionCode, String handheldId,
            String sourceSystem, Date lastSyncAt, long version, String summary, double totalAdjustment,
            String warehouseCode, String approvedBy, String reference, String departmentCode,
            RealmList<StockAdjustmentRecordItem> items, String operator, int itemCount, int pageCount,
            String sessionLabel, String source, Date startedAt, boolean posted, boolean locked) {
        // This runs before any realmSet$ call so a proxy's context is in place before the first
        // write.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$sessionCode(sessionCode);
        // lines and items are stored as passed; a null list stays null here and is replaced later
        // by getLines or getItems.
        realmSet$lines(lines);
        realmSet$createdTimestamp(createdTimestamp);
        realmSet$title(title);
        realmSet$warehouseName(warehouseName);
        realmSet$location(location);
        realmSet$scheduledDate(scheduledDate);
        realmSet$startDate(startDate);
        realmSet$status(status);
        realmSet$zone(zone);
        realmSet$shelf(shelf);
        realmSet$sequenceLabel(sequenceLabel);
        realmSet$category(category);
        realmSet$comment(comment);
        realmSet$countedBy(countedBy);
        realmSet$rackNumber(rackNumber);
        realmSet$binNumber(binNumber);
        realmSet$areaCode(areaCode);
        realmSet$regionCode(regionCode);
        realmSet$handheldId(handheldId);
        realmSet$sourceSystem(sourceSystem);
        realmSet$lastSyncAt(lastSyncAt);
        realmSet$version(version);
        realmSet$summary(summary);
        realmSet$totalAdjustment(totalAdjustment);
        realmSet$warehouseCode(warehouseCode);
        realmSet$approvedBy(approvedBy);
        realmSet$reference(reference);
        realmSet$departmentCode(departmentCode);
        realmSet$items(items);
        realmSet$operator(operator);
        realmSet$itemCount(itemCount);
        realmSet$pageCount(pageCount);
        realmSet$sessionLabel(sessionLabel);
        realmSet$source(source);
        realmSet$startedAt(startedAt);
        // exportedAt ignores the arguments and takes the current time; closedAt is read back from
        // it on the next line, so this call must come first or closedAt would be stored as null.
        realmSet$exportedAt(new Date());
        // closing date starts out equal to the export date
        realmSet$closedAt(realmGet$exportedAt());
        // posted and locked come straight from the arguments, with no link to exportedAt or
        // closedAt.
        realmSet$posted(posted);
        realmSet$locked(locked);
    }

    // Realm proxy interface accessors

    @Override
    public void realmSet$scheduledDate(Date scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    @Override
    public void realmSet$category(String cat) {
        category = cat;
    }

    @Override
    public void realmSet$reference(String s) {
        reference = s;
    }

    @Override
    public boolean realmGet$posted() {
        return posted;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$handheldId(String handheldId) {
        this.handheldId = handheldId;
    }

    @Override
    public void realmSet$areaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public String realmGet$areaCode() {
        return areaCode;
    }

    @Override
    public void realmSet$exportedAt(Date date) {
        exportedAt = date;
    }

    @Override
    public void realmSet$totalAdjustment(double totalAdjustment) {
        this.totalAdjustment = totalAdjustment;
    }

    @Override
    public void realmSet$locked(boolean b) {
        locked = b;
    }

    @Override
    public Date realmGet$closedAt() {
        return closedAt;
    }

    @Override
    public Date realmGet$scheduledDate() {
        return scheduledDate;
    }

    @Override
    public double realmGet$totalAdjustment() {
        return totalAdjustment;
    }

    /**
     * Because the parameter is a raw RealmList, the compiler does not check its element type;
     * callers must pass StockAdjustmentItem elements to match the lines field.
     */
    @Override
    public void realmSet$lines(RealmList lines) {
        this.lines = lines;
    }

    @Override
    public void realmSet$operator(String o) {
        operator = o;
    }

    @Override
    public Date realmGet$exportedAt() {
        return exportedAt;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public Date realmGet$startedAt() {
        return startedAt;
    }

    @Override
    public String realmGet$warehouseName() {
        return warehouseName;
    }

    @Override
    public String realmGet$departmentCode() {
        return departmentCode;
    }

    @Override
    public void realmSet$createdTimestamp(long c) {
        createdTimestamp = c;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    /**
     * Returns the field as stored, possibly null; getItems is the accessor that puts an empty list
     * in place.
     */
    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public String realmGet$zone() {
        return zone;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public RealmList realmGet$lines() {
        return lines;
    }

    @Override
    public void realmSet$warehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public long realmGet$createdTimestamp() {
        return createdTimestamp;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }

    @Override
    public int realmGet$pageCount() {
        return pageCount;
    }

    @Override
    public void realmSet$sessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    @Override
    public void realmSet$source(String s) {
        source = s;
    }

    @Override
    public String realmGet$sessionCode() {
        return sessionCode;
    }

    @Override
    public String realmGet$operator() {
        return operator;
    }

    @Override
    public void realmSet$sourceSystem(String systemName) {
        this.sourceSystem = systemName;
    }

    @Override
    public void realmSet$zone(String zoneName) {
        this.zone = zoneName;
    }

    @Override
    public String realmGet$sourceSystem() {
        return sourceSystem;
    }

    @Override
    public void realmSet$departmentCode(String dep) {
        departmentCode = dep;
    }

    @Override
    public String realmGet$approvedBy() {
        return approvedBy;
    }

    @Override
    public String realmGet$sequenceLabel() {
        return sequenceLabel;
    }

    @Override
    public void realmSet$approvedBy(String approver) {
        approvedBy = approver;
    }

    @Override
    public void realmSet$regionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String realmGet$warehouseCode() {
        return warehouseCode;
    }

    @Override
    public String realmGet$binNumber() {
        return binNumber;
    }

    @Override
    public void realmSet$warehouseCode(String wCode) {
        warehouseCode = wCode;
    }

    @Override
    public void realmSet$location(String locationName) {
        location = locationName;
    }

    @Override
    public void realmSet$countedBy(String countedBy) {
        this.countedBy = countedBy;
    }

    @Override
    public void realmSet$sessionLabel(String l) {
        sessionLabel = l;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    /**
     * This also takes a raw type, so callers must pass StockAdjustmentRecordItem elements to match
     * the items field.
     */
    @Override
    public void realmSet$items(RealmList t) {
        items = t;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$sessionLabel() {
        return sessionLabel;
    }

    @Override
    public String realmGet$countedBy() {
        return countedBy;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public void realmSet$shelf(String shelfName) {
        shelf = shelfName;
    }

    @Override
    public void realmSet$startedAt(Date date) {
        startedAt = date;
    }

    @Override
    public String realmGet$shelf() {
        return shelf;
    }

    @Override
    public void realmSet$lastSyncAt(Date lastSyncAt) {
        this.lastSyncAt = lastSyncAt;
    }

    @Override
    public void realmSet$pageCount(int p) {
        pageCount = p;
    }

    @Override
    public Date realmGet$lastSyncAt() {
        return lastSyncAt;
    }

    @Override
    public void realmSet$sequenceLabel(String sequenceLabel) {
        this.sequenceLabel = sequenceLabel;
    }

    @Override
    public int realmGet$itemCount() {
        return itemCount;
    }

    @Override
    public void realmSet$rackNumber(String rack) {
        rackNumber = rack;
    }

    @Override
    public void realmSet$itemCount(int c) {
        itemCount = c;
    }

    @Override
    public String realmGet$rackNumber() {
        return rackNumber;
    }

    @Override
    public boolean realmGet$locked() {
        return locked;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$posted(boolean p) {
        posted = p;
    }

    /**
     * Within this class only the all-arguments constructor calls this, passing the value just
     * stored as exportedAt.
     */
    @Override
    public void realmSet$closedAt(Date d) {
        closedAt = d;
    }

    @Override
    public void realmSet$binNumber(String b) {
        binNumber = b;
    }

    @Override
    public void realmSet$title(String t) {
        title = t;
    }

    @Override
    public String realmGet$regionCode() {
        return regionCode;
    }

    @Override
    public void realmSet$startDate(Date date) {
        startDate = date;
    }

    @Override
    public String realmGet$handheldId() {
        return handheldId;
    }

    /**
     * Collects values for the all-arguments constructor; any field not set by a with method keeps
     * its Java default (null, 0 or false) when build() runs, and each build() call creates a new
     * session from the builder's current fields.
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

        /**
         * sessionCode is fixed here, so every session built from one builder carries the same
         * primary key.
         */
        public Builder(String sessionCode) {
            this.sessionCode = sessionCode;
        }

        /**
         * Arguments are passed by position and many neighbouring parameters are Strings, so a
         * reordered argument still compiles and lands in the wrong field; keep this call aligned
         * with the constructor signature.
         */
        public StockAdjustmentSession build() {
            return new StockAdjustmentSession(sessionCode, lines, createdTimestamp, title, warehouseName, location,
                    scheduledDate, startDate, status, zone, shelf, sequenceLabel, category, comment, countedBy,
                    rackNumber, binNumber, areaCode, regionCode, handheldId, sourceSystem, lastSyncAt, version,
                    summary, totalAdjustment, warehouseCode, approvedBy, reference, departmentCode, items, operator,
                    itemCount, pageCount, sessionLabel, source, startedAt, posted, locked);
        }

        /**
         * Replaces null with a new empty list, so a built session has non-null lines once this is
         * called; without any withLines call the field stays null and getLines creates the list
         * later.
         */
        public Builder withLines(RealmList<StockAdjustmentItem> lines) {
            this.lines = lines == null ? new RealmList<StockAdjustmentItem>() : lines;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Keeps the raw long, which build() passes on to realmSet$createdTimestamp.
         */
        public Builder withCreatedTimestamp(long createdTimestamp) {
            this.createdTimestamp = createdTimestamp;
            return this;
        }

        public Builder withStartDate(Date date) {
            this.startDate = date;
            return this;
        }

        /**
         * The parameter named discarded becomes the session's posted flag through build() and
         * realmSet$posted.
         */
        public Builder withPosted(boolean discarded) {
            this.posted = discarded;
            return this;
        }

        /**
         * The parameter named posted becomes the locked flag, not the posted one.
         */
        public Builder withLocked(boolean posted) {
            this.locked = posted;
            return this;
        }

        public Builder withSourceSystem(String source) {
            this.sourceSystem = source;
            return this;
        }

        /**
         * The Date is kept by reference and passed unchanged to realmSet$lastSyncAt at build().
         */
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

        /**
         * Applies the same null-to-empty rule as withLines, here for the StockAdjustmentRecordItem
         * list.
         */
        public Builder withItems(RealmList<StockAdjustmentRecordItem> items) {
            this.items = (items == null ? new RealmList<StockAdjustmentRecordItem>() : items);
            return this;
        }

        /**
         * Stored as given; it is not compared with the size of the items or lines list.
         */
        public Builder withItemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        /**
         * Accepts any int, including 0 or negative values.
         */
        public Builder withPageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        public Builder withDateDiscarded(Date date) {
            // ignored
            return this;
        }

        public Builder withOtherDateDiscarded(Date end) {
            // ignored
            return this;
        }
    }
}
