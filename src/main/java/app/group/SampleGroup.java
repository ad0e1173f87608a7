/*
 * Holds one persisted group record in a Realm database, filled from an item's details and handed
 * back through the item interfaces it implements. create builds a detached instance with a fresh
 * uuid and an empty entry list, copies it into the Realm, then copies item, variant, address and
 * dated-entry values into the managed copy and stores the stock type as text. The item-style
 * getters read the same fields those copy methods write, so a group can serve where the item data
 * came from. addEntry and rebuildEntryList keep the OrderAdjustment entries and the comma
 * separated reference string in step. Most field access goes through the realmGet$/realmSet$
 * accessors so that a managed proxy can route it to the database.
 */
package app.group;

import lib.common.util.LineBuilder;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.Item;
import app.item.ItemDetails;
import app.item.ItemLabels;
import app.item.StockType;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_group_SampleGroupRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Implements RealmModel instead of extending RealmObject, so managed operations such as deletion
 * use the static RealmObject helpers.
 */
public class SampleGroup implements RealmModel, FullItem, app_group_SampleGroupRealmProxyInterface {

    private double minimumRaw;
    /**
     * Stock type as free text, written by create through updateType and decoded case-insensitively
     * by getItemType; unrecognised text reads back as UNKNOWN.
     */
    private String type;
    private String source;
    private String unit;
    private String name;
    private String code;
    private String sourceKey;
    private boolean active;
    private String notes;
    private String sampleId;
    private double volume;
    private double total;
    private String summary;
    private String alias;
    private String label;
    /**
     * Together with label this decides isBatch; copyFromGroupSource clears both when given null.
     */
    private Date startDate;
    private String comment;
    /** The line's unit of measure (the line mappers set it, the lists show it). */
    private String description;
    private Date endDate;
    /**
     * Nullable so that getNetTotal can treat a missing average or deviation as 0.0.
     */
    private Double average;
    private Double deviation;
    private double rate;
    private String extra;
    private String number;
    private String memo;
    /**
     * Comma separated storage list whose items are either "name" or "name:amount", rewritten by
     * rebuildEntryList.
     */
    private String reference;
    /**
     * Adjustment lines that addEntry matches by title and applied flag; reference holds their
     * summary text.
     */
    private RealmList<OrderAdjustment> entries;
    private boolean enabled;
    /**
     * Primary key; create and the recordId constructor both assign a random UUID string.
     */
    @PrimaryKey
    private String uuid;
    private Date modifiedDate;
    private String listName;
    private long recordId;
    private String key;
    private String groupKey;
    private String prefix;
    private long itemId;
    private String shortName;
    private String category;
    private String note;
    private String notation;
    private String heading;
    private String subtitle;
    private String rank;
    private double count;
    /**
     * Nullable; getRemaining returns 0.0 when no maximum is set.
     */
    private Double maxValue;
    private double scale;
    private double offset;
    private double ratio;
    private double minimum;
    private double factor;
    private double ceiling;
    private double floor;
    private double yieldAmount;
    private double skew;

    /**
     * Leaves uuid and entries unset, so callers such as create must fill them before use.
     */
    public SampleGroup() {
        // A Realm proxy subclass needs its object context injected before any accessor runs; on a
        // plain instance the check is false and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a detached group for a given record id with a fresh uuid and an empty entry list, so
     * addEntry can be called on it at once.
     */
    public SampleGroup(long recordId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$recordId(recordId);
        this.realmSet$uuid(UUID.randomUUID().toString());
        this.realmSet$entries(new RealmList<OrderAdjustment>());

    }


    /**
     * Must run inside a Realm write transaction, because copyToRealm and the setters on the
     * managed copy write to the database.
     */
    public static SampleGroup create(Realm realm, String listName, ItemDetails item){
        SampleGroup thisGroup = new SampleGroup();
        thisGroup.realmSet$uuid(UUID.randomUUID().toString());
        thisGroup.realmSet$listName(listName);
        thisGroup.realmSet$entries(new RealmList<OrderAdjustment>());

        // The reassignment matters: the returned object is the managed copy, and the copy steps
        // below would otherwise change only the detached original.
        thisGroup = realm.copyToRealm(thisGroup);

        // The same ItemDetails is passed as BaseItem, ItemLabels, Address and DatedEntry; each
        // copy method picks its own fields from it.
        thisGroup.copyFromItem(item);
        thisGroup.copyFromVariant(item);
        thisGroup.copyFromSample(item);
        thisGroup.copyFromGroupSource( item);

        // Any type not listed here, including UNKNOWN, is stored as "Unfound", which getItemType
        // reads back as UNKNOWN.
        if (item.getItemType() == StockType.NORMAL) {
            thisGroup.updateType("Normal");
        } else if (item.getItemType() == StockType.MATRIX) {
            thisGroup.updateType("Matrix");
        } else if (item.getItemType() == StockType.SERIAL) {
            thisGroup.updateType("Serial");
        } else  if (item.getItemType() == StockType.WEIGHTED) {
            thisGroup.updateType("Weighted");
        } else {
            thisGroup.updateType("Unfound");
        }


        return thisGroup;
    }

    /**
     * Comparison ignores case, so "normal", "NORMAL" and "Normal" all give NORMAL.
     */
    @Override
    public StockType getItemType() {

        // A missing type string gives UNKNOWN before any comparison is attempted.
        if (realmGet$type() == null) {
            return StockType.UNKNOWN;
        }
        // "Batch" items are handled like normal stock
        if(realmGet$type().equalsIgnoreCase("Normal")|| realmGet$type().equalsIgnoreCase("Batch")){
            return StockType.NORMAL;
        }else if(realmGet$type().equalsIgnoreCase("Serial")){
            return StockType.SERIAL;
        }else if(realmGet$type().equalsIgnoreCase("Matrix")){
            return StockType.MATRIX;
        }else if (realmGet$type().equalsIgnoreCase("Weighted")){
            return StockType.WEIGHTED;
        }else{
            return StockType.UNKNOWN;
        }
    }

    @Override
    public long getItemId() {
        return realmGet$itemId();
    }

    public void updateItemId(long itemId) {
        this.realmSet$itemId(itemId);
    }

    /**
     * The full name lands in notation, which getFullName and getNotationLabel read back.
     */
    public void copyFromItem(BaseItem item){
        realmSet$itemId(item.getItemId());
        realmSet$shortName(item.getShortName());
        realmSet$notation(item.getFullName());
        realmSet$note(item.getNote());
    }

    /**
     * A null variant clears source and unit, so getName and getCode then return null.
     */
    public void copyFromVariant(ItemLabels variant) {

        if(variant == null){
            realmSet$source(null);
            realmSet$unit(null);
        }else{
            realmSet$source(variant.getName());
            realmSet$unit(variant.getCode());
        }
    }

    /**
     * Maps the address line, city and zip onto name, code and sourceKey; getLine1, getCity and
     * getZip read the same fields back, and a null address clears all three.
     */
    public void copyFromSample(Address sample) {

        if (sample == null) {
            realmSet$name(null);
            realmSet$code(null);
            realmSet$sourceKey(null);

        } else {
            realmSet$name(sample.getLine1());
            realmSet$code(sample.getCity());
            realmSet$sourceKey(sample.getZip());
        }
    }

    /**
     * Copies label, date and tag into label, startDate and comment; a null source clears them,
     * which also makes isBatch false.
     */
    public void copyFromGroupSource(DatedEntry groupSource) {

        if(groupSource == null){
            realmSet$label(null);
            realmSet$startDate(null);
            realmSet$comment(null);
        }else{
            realmSet$label(groupSource.getLabel());
            realmSet$startDate(groupSource.getDate2());
            realmSet$comment(groupSource.getTag());
        }
    }

    /**
     * Reads the enabled flag set by updateEnabled, not the separate active flag.
     */
    public boolean isAllowed() {
        return realmGet$enabled();
    }

    public void updateSource(String value) {realmSet$source(value);}

    public void updateSampleId(String value) {realmSet$sampleId(value);}

    public void updateVolume(double value) {realmSet$volume(value);}

    public void updateRate(double value) {realmSet$rate(value);}

    public void updateTotal(double value) {realmSet$total(value);}

    public void updateModifiedDate(Date value) {realmSet$modifiedDate(value);}

    public void updateNotes(String value) {realmSet$notes(value);}

    public void updateFloor(double value) {realmSet$floor(value);}

    public void updateCeiling(double value) {realmSet$ceiling(value);}

    public void updateRatio(double value) {realmSet$ratio(value);}

    public void updateNote(String value) {realmSet$note(value);}

    public void updateSkew(double value) {realmSet$skew(value);}

    public void updateCategory(String value) {realmSet$category(value);}

    public void updateStartDate(Date value) {realmSet$startDate(value);}

    public void updateLabel(String value) {realmSet$label(value);}

    public void updateGroupKey(String value) {realmSet$groupKey(value);}

    public void updateHeading(String value) {realmSet$heading(value);}

    public void updateRank(String value) {realmSet$rank(value);}

    public void updateYield(double value) {realmSet$yieldAmount(value);}

    public void updateMinimum(double value) {realmSet$minimum(value);}

    public void updateEndDate(Date value) {realmSet$endDate(value);}

    public void updateMemo(String value) {realmSet$memo(value);}

    public void updateOffset(double value) {realmSet$offset(value);}

    public void updateMinimumRaw(double value) {realmSet$minimumRaw(value);}

    public void updateAlias(String value) {realmSet$alias(value);}

    public void updatePrefix(String value) {realmSet$prefix(value);}

    public void updateShortName(String value) {realmSet$shortName(value);}

    public void updateFactor(double value) {realmSet$factor(value);}

    public void updateCode(String value) {realmSet$code(value);}

    public void updateSourceKey(String value) {realmSet$sourceKey(value);}

    public void updateNotation(String value) {realmSet$notation(value);}

    public void updateCount(double value){realmSet$count(value);}

    public void updateDeviation(Double value){realmSet$deviation(value);}

    public void updateSummary(String value) {realmSet$summary(value);}

    public void updateMaxValue(Double value) {realmSet$maxValue(value);}

    public void updateEnabled(boolean value) {realmSet$enabled(value);}

    public void updateAverage(Double value) {realmSet$average(value);}

    public void updateScale(double value) {realmSet$scale(value);}

    public void updateKey(String value) {realmSet$key(value);}

    public void updateReferenceValue(String value) {realmSet$reference(value);}

    public void updateActive(boolean value) {realmSet$active(value);}

    /**
     * Accepts any text; getItemType recognises only Normal, Batch, Serial, Matrix and Weighted.
     */
    public void updateType(String type) {
        realmSet$type(type);
    }

    public void updateExtra(String value) {realmSet$extra(value);}

    public void updateNumber(String value) {realmSet$number(value);}

    public void updateSubtitle(String value) {realmSet$subtitle(value);}

    /**
     * Removes this object from its Realm through RealmObject.deleteFromRealm; Realm requires the
     * instance to be managed and a write transaction to be open.
     */
    public void syncRealmObject() {
        RealmObject.deleteFromRealm(this);
    }

    @Override
    public String getShortName() {
        return realmGet$shortName();
    }

    @Override
    public String getFullName() {
        return realmGet$notation();
    }

    @Override
    public String getSubtitleLabel() {
        return realmGet$subtitle();
    }

    @Override
    public String getLine1() {
        return realmGet$name();
    }

    @Override
    public String getZip() {
        return realmGet$sourceKey();
    }

    @Override
    public String getNote() {
        return realmGet$note();
    }

    @Override
    public Date getDate2() {
        return realmGet$startDate();
    }

    /**
     * Returns unit, which copyFromVariant takes from the variant's getCode; getCity reads the
     * separate code field.
     */
    @Override
    public String getCode() {
        return realmGet$unit();
    }

    @Override
    public String getTag() {
        return realmGet$comment();
    }

    /**
     * True only when both label and startDate are set; either being null gives false.
     */
    @Override
    public boolean isBatch() {
        if (realmGet$label() == null || realmGet$startDate() == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getLabel() {
        return realmGet$label();
    }

    @Override
    public String getCity() {
        return realmGet$code();
    }

    /**
     * Returns source, written from the variant's name by copyFromVariant or directly by
     * updateSource.
     */
    @Override
    public String getName() {
        return realmGet$source();
    }

    public String getNoteValue() {
        return realmGet$note();
    }

    public String getNotationLabel() {
        return realmGet$notation();
    }

    public double getCountValue() {
        return realmGet$count();
    }

    public Double getDeviationValue() {
        return realmGet$deviation();
    }

    public Double getMaxValueOrNull() {
        return realmGet$maxValue();
    }

    public String getDescriptionValue() {
        return description;
    }

    public void updateDescription(String value) {
        this.description = value;
    }

    /** The tariff description, read back as getTag(). */
    public void updateTag(String value) {
        realmSet$comment(value);
    }

    public Double getAverageValue() {
        return realmGet$average();
    }

    public String getReferenceValue() {

        return realmGet$reference();
    }

    public long getRecordIdValue() {
        return realmGet$recordId();
    }

    public RealmList<OrderAdjustment> getEntries() {
        return realmGet$entries();
    }

    public String getUuidValue() {
        return realmGet$uuid();
    }

    public String getSource() {
        return realmGet$source();
    }

    public String getSampleId() {
        return realmGet$sampleId();
    }

    public Date getModifiedDateValue() {
        return realmGet$modifiedDate();
    }

    /**
     * Example: maxValue 10.0 and count 3.0 give 7.0; with no maxValue the result is 0.0 whatever
     * the count, and it goes negative when count exceeds the maximum.
     */
    public double getRemaining() {
        return (realmGet$maxValue() != null) ? realmGet$maxValue() - realmGet$count() : 0.0;
    }

    /**
     * Missing values count as 0.0: average 12.5 and deviation 2.5 give 10.0, while a null average
     * with deviation 2.5 gives -2.5.
     */
    public double getNetTotal() {
        return ((realmGet$average() == null) ? 0.0 : realmGet$average().doubleValue()) - ((realmGet$deviation() != null) ? realmGet$deviation().doubleValue() : 0.0);
    }

    /**
     * Merges into an existing entry whose title equals value's title ignoring case and whose
     * applied flag equals isApplied; otherwise appends a new entry. With last false the amount is
     * added to the stored value, with last true it replaces it: a stored 4.0 with amount 1.5
     * becomes 5.5 or 1.5.
     */
    public void addEntry(Item value, double amount, boolean last, boolean isApplied, boolean useTitle) {

        OrderAdjustment orderAdjEntry;

        if (getEntries().size() > 0) {

            orderAdjEntry = null;

            for (OrderAdjustment orderEntry : getEntries()) {

                // Entries with a null title fail the null check and are never merged into.
                if (orderEntry.getTitle() != null && orderEntry.getTitle().equalsIgnoreCase(value.getTitle()) && orderEntry.isApplied() == isApplied) {
                    orderAdjEntry = orderEntry;
                    break;
                }
            }


            if (orderAdjEntry != null) {
                if (!last) {
                    orderAdjEntry.setValue(orderAdjEntry.getValue() + amount);

                } else {
                    orderAdjEntry.setValue(amount);
                }
                // Returns without calling rebuildEntryList, so reference keeps its old text when
                // an existing entry changes.
                return;
            }
        }

        // If this object is managed, adding to its RealmList writes to the database and so needs
        // an open write transaction.
        OrderAdjustment entry = new OrderAdjustment(value, amount, isApplied);
        getEntries().add(entry);

        // useTitle is passed as storageNameListOnly, choosing between a names-only list and
        // name:amount items.
        rebuildEntryList(useTitle);

        return;
    }

    /**
     * Rebuilds the comma separated storage list from the entries. Unless only names are kept,
     * each storage is written as "name:summed value".
     */
    public void rebuildEntryList(boolean storageNameListOnly) {
        List<String> storageEntryList = new ArrayList<>();

        // Starts from the current reference split on commas; a null or empty reference gives an
        // empty list, so only the entries below add items.
        if (getReferenceValue() != null && getReferenceValue().length() > 0) {
            storageEntryList = new ArrayList<>(Arrays.asList(getReferenceValue().split(",")));

        }

        // Existing items are recomputed only in name:amount mode; names-only mode keeps them as
        // they are.
        if (storageEntryList.size() > 0) {
            String newStorageEntryList;
            for (int e = 0; e < storageEntryList.size(); e++) {
                if (!storageNameListOnly) {
                    RealmQuery<OrderAdjustment> subQuery = getEntries().where();


                    // Selects this object's entries whose storageKey equals the text before any
                    // colon, compared case-sensitively.
                    subQuery.equalTo("storageKey", storageEntryList.get(e).split(":")[0], Case.SENSITIVE);

                    RealmResults<OrderAdjustment> results = subQuery.findAll();
                    if (results != null) {
                        Double amount = null;

                        // Sums the matching values: entries of 2.0 and 3.0 under key A turn
                        // "A:1.0" into "A:5.0".
                        for (OrderAdjustment entry : results) {
                            if (amount == null) {
                                amount = entry.getValue();
                            } else {
                                amount = amount + entry.getValue();
                            }
                        }

                        // An item without a colon is kept unchanged even when entries match, so
                        // "B" stays "B".
                        if (storageEntryList.get(e).contains(":")) {
                            newStorageEntryList = storageEntryList.get(e).split(":")[0] + ":" + amount;
                        } else {
                            newStorageEntryList = storageEntryList.get(e);
                        }
                        storageEntryList.set(e, newStorageEntryList);
                    }
                }

            }
        }

        // Appends each entry whose title is not yet listed; in amount mode only the part before
        // the colon is compared, case-sensitively, so an entry titled C with value 4.0 adds
        // "C:4.0".
        for (OrderAdjustment entry: getEntries()){
            boolean found = false;

            for (String storage: storageEntryList){
                if (!storageNameListOnly){
                    if (storage.split(":")[0].equals(entry.getTitle())){
                        found = true;
                        break;
                    }
                }else{
                    if (storage.equals(entry.getTitle())){
                        found = true;
                        break;
                    }
                }
            }

            if (!found){
                if(!storageNameListOnly) {
                    String newOrderEntry = entry.getTitle() + ":" + entry.getValue();
                    storageEntryList.add(newOrderEntry);
                }else{
                    storageEntryList.add(entry.getTitle());
                }
            }
        }

        // Passes each item to a LineBuilder constructed with a comma and stores its text in
        // reference, replacing the old string.
        LineBuilder builder = new LineBuilder(",");
        for(String amount: storageEntryList){
            builder.append(amount);
        }

        realmSet$reference(builder.toString());
    }

    /**
     * The realmGet$ and realmSet$ methods implement the generated proxy interface; on a plain
     * instance they read and write the fields, and a managed proxy subclass overrides them to use
     * the database, which is why the rest of the class calls them instead of the fields.
     */
    @Override
    public void realmSet$minimum(double value) {
        this.minimum = value;
    }

    @Override
    public void realmSet$note(String value) {
        this.note = value;
    }

    @Override
    public double realmGet$ceiling() {
        return ceiling;
    }

    @Override
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public void realmSet$ceiling(double value) {
        this.ceiling = value;
    }

    @Override
    public void realmSet$memo(String value) {
        this.memo = value;
    }

    @Override
    public double realmGet$floor() {
        return floor;
    }

    @Override
    public String realmGet$notation() {
        return notation;
    }

    @Override
    public double realmGet$offset() {
        return offset;
    }

    @Override
    public void realmSet$summary(String value) {
        this.summary = value;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$extra(String value) {
        this.extra = value;
    }

    @Override
    public Date realmGet$modifiedDate() {
        return modifiedDate;
    }

    @Override
    public void realmSet$alias(String value) {
        this.alias = value;
    }

    @Override
    public void realmSet$floor(double value) {
        this.floor = value;
    }

    @Override
    public void realmSet$modifiedDate(Date value) {
        this.modifiedDate = value;
    }

    @Override
    public String realmGet$memo() {
        return memo;
    }

    @Override
    public void realmSet$source(String value) {
        this.source = value;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public Double realmGet$average() {
        return average;
    }

    @Override
    public String realmGet$extra() {
        return extra;
    }

    @Override
    public void realmSet$offset(double value) {
        this.offset = value;
    }

    @Override
    public void realmSet$volume(double value) {
        this.volume = value;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    /**
     * Written by rebuildEntryList and updateReferenceValue; rebuildEntryList parses it by
     * splitting on commas and colons.
     */
    @Override
    public void realmSet$reference(String value) {
        this.reference = value;
    }

    @Override
    public double realmGet$minimum() {
        return minimum;
    }

    @Override
    public String realmGet$listName() {
        return listName;
    }

    @Override
    public double realmGet$factor() {
        return factor;
    }

    @Override
    public double realmGet$volume() {
        return volume;
    }

    @Override
    public void realmSet$total(double value) {
        this.total = value;
    }

    @Override
    public String realmGet$rank() {
        return rank;
    }

    /**
     * Takes a raw RealmList as the proxy interface declares; create and the recordId constructor
     * pass an empty RealmList of OrderAdjustment.
     */
    @Override
    public void realmSet$entries(RealmList value) {
        this.entries = value;
    }

    @Override
    public void realmSet$label(String value) {
        this.label = value;
    }

    @Override
    public void realmSet$ratio(double value) {
        this.ratio = value;
    }

    @Override
    public void realmSet$minimumRaw(double value) {
        this.minimumRaw = value;
    }

    @Override
    public void realmSet$maxValue(Double value) {
        this.maxValue = value;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$enabled(boolean value) {
        this.enabled = value;
    }

    @Override
    public double realmGet$ratio() {
        return ratio;
    }

    @Override
    public RealmList realmGet$entries() {
        return entries;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$sampleId(String value) {
        this.sampleId = value;
    }

    @Override
    public double realmGet$yieldAmount() {
        return yieldAmount;
    }

    @Override
    public String realmGet$sampleId() {
        return sampleId;
    }

    @Override
    public void realmSet$rank(String value) {
        this.rank = value;
    }

    @Override
    public String realmGet$prefix() {
        return prefix;
    }

    @Override
    public void realmSet$rate(double value) {
        this.rate = value;
    }

    @Override
    public void realmSet$scale(double value) {
        this.scale = value;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public double realmGet$rate() {
        return rate;
    }

    @Override
    public double realmGet$skew() {
        return skew;
    }

    @Override
    public void realmSet$average(Double value) {
        this.average = value;
    }

    /**
     * Sets the primary key; create calls it before copyToRealm, while the object is still
     * detached.
     */
    @Override
    public void realmSet$uuid(String value) {
        this.uuid = value;
    }

    @Override
    public double realmGet$scale() {
        return scale;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public double realmGet$minimumRaw() {
        return minimumRaw;
    }

    @Override
    public void realmSet$yieldAmount(double value) {
        this.yieldAmount = value;
    }

    @Override
    public void realmSet$itemId(long value) {
        this.itemId = value;
    }

    @Override
    public void realmSet$factor(double value) {
        this.factor = value;
    }

    @Override
    public void realmSet$category(String value) {
        this.category = value;
    }

    @Override
    public long realmGet$itemId() {
        return itemId;
    }

    @Override
    public void realmSet$startDate(Date value) {
        this.startDate = value;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public String realmGet$heading() {
        return heading;
    }

    @Override
    public void realmSet$shortName(String value) {
        this.shortName = value;
    }

    @Override
    public void realmSet$skew(double value) {
        this.skew = value;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$active(boolean value) {
        this.active = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$deviation(Double value) {
        this.deviation = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$heading(String value) {
        this.heading = value;
    }

    @Override
    public void realmSet$subtitle(String value) {
        this.subtitle = value;
    }

    @Override
    public void realmSet$prefix(String value) {
        this.prefix = value;
    }

    @Override
    public void realmSet$sourceKey(String value) {
        this.sourceKey = value;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$groupKey() {
        return groupKey;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$number(String value) {
        this.number = value;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$unit(String value) {
        this.unit = value;
    }

    @Override
    public String realmGet$sourceKey() {
        return sourceKey;
    }

    @Override
    public void realmSet$count(double value) {
        this.count = value;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    /**
     * Set by the recordId constructor and read by getRecordIdValue.
     */
    @Override
    public long realmGet$recordId() {
        return recordId;
    }

    @Override
    public void realmSet$comment(String value) {
        this.comment = value;
    }

    @Override
    public void realmSet$groupKey(String value) {
        this.groupKey = value;
    }

    /**
     * May return null; getNetTotal replaces null with 0.0.
     */
    @Override
    public Double realmGet$deviation() {
        return deviation;
    }

    @Override
    public void realmSet$notes(String value) {
        this.notes = value;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public double realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
    }

    /**
     * Read by getItemType, which checks it for null before comparing.
     */
    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$listName(String value) {
        this.listName = value;
    }

    @Override
    public void realmSet$recordId(long value) {
        this.recordId = value;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public void realmSet$notation(String value) {
        this.notation = value;
    }

    @Override
    public void realmSet$endDate(Date value) {
        this.endDate = value;
    }

    /**
     * May return null; getRemaining checks it before unboxing.
     */
    @Override
    public Double realmGet$maxValue() {
        return maxValue;
    }
}
