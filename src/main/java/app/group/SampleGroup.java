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
import io.realm.r3;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SampleGroup implements RealmModel, FullItem, r3 {

    private double minimumRaw;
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
    private Date startDate;
    private String comment;
    /** The line's unit of measure (the line mappers set it, the lists show it). */
    private String description;
    private Date endDate;
    private Double average;
    private Double deviation;
    private double rate;
    private String extra;
    private String number;
    private String memo;
    private String reference;
    private RealmList<OrderAdjustment> entries;
    private boolean enabled;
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

    public SampleGroup() {
        // The context is injected only when this instance is a Realm proxy. A plain instance skips
        // this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A new record gets its id, a random uuid and an empty entry list, so getEntries is non-null
     * straight after construction.
     */
    public SampleGroup(long recordId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.x0(recordId);
        this.c(UUID.randomUUID().toString());
        this.R0(new RealmList<OrderAdjustment>());

    }


    /**
     * Builds a group from an item. The uuid and list name are set on the local object before
     * realm.K. Every later copy and the type are then applied to the object realm.K returns, which
     * replaces the local reference.
     */
    public static SampleGroup create(Realm realm, String listName, ItemDetails item){
        SampleGroup thisGroup = new SampleGroup();
        thisGroup.c(UUID.randomUUID().toString());
        thisGroup.x(listName);
        // The entries always start empty here, whatever the copied item held.
        thisGroup.R0(new RealmList<OrderAdjustment>());

        thisGroup = realm.copyToRealm(thisGroup);

        thisGroup.copyFromItem(item);
        thisGroup.copyFromVariant(item);
        thisGroup.copyFromSample(item);
        thisGroup.copyFromGroupSource( item);

        // The stored type strings have to stay in step with the parsing in getItemType. Any other
        // stock type is stored as "Unfound", which getItemType reads back as UNKNOWN.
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

    @Override
    public StockType getItemType() {

        if (w0() == null) {
            return StockType.UNKNOWN;
        }
        // "Batch" items are handled like normal stock
        if(w0().equalsIgnoreCase("Normal")|| w0().equalsIgnoreCase("Batch")){
            return StockType.NORMAL;
        }else if(w0().equalsIgnoreCase("Serial")){
            return StockType.SERIAL;
        }else if(w0().equalsIgnoreCase("Matrix")){
            return StockType.MATRIX;
        }else if (w0().equalsIgnoreCase("Weighted")){
            return StockType.WEIGHTED;
        }else{
            return StockType.UNKNOWN;
        }
    }

    @Override
    public long getItemId() {
        return f();
    }

    public void updateItemId(long itemId) {
        this.e(itemId);
    }

    /**
     * The full name is stored in notation, which is why getFullName and getNotationLabel return
     * the same value.
     */
    public void copyFromItem(BaseItem item){
        e(item.getItemId());
        h(item.getShortName());
        y0(item.getFullName());
        A0(item.getNote());
    }

    public void copyFromVariant(ItemLabels variant) {

        // A null variant clears source and unit rather than leaving earlier values in place.
        if(variant == null){
            K(null);
            q0(null);
        }else{
            K(variant.getName());
            q0(variant.getCode());
        }
    }

    public void copyFromSample(Address sample) {

        // A null sample clears name, code and sourceKey. getLine1, getCity and getZip read back
        // exactly these three fields.
        if (sample == null) {
            k(null);
            i(null);
            m(null);

        } else {
            k(sample.getLine1());
            i(sample.getCity());
            m(sample.getZip());
        }
    }

    public void copyFromGroupSource(DatedEntry groupSource) {

        // A null source clears label, startDate and comment. That also makes isBatch return false,
        // because it needs both label and startDate.
        if(groupSource == null){
            S(null);
            f0(null);
            t(null);
        }else{
            S(groupSource.getLabel());
            f0(groupSource.getDate2());
            t(groupSource.getTag());
        }
    }

    public boolean isAllowed() {
        return W0();
    }

    /**
     * updateSource writes the same field that copyFromVariant fills from the variant name.
     */
    public void updateSource(String value) {K(value);}

    public void updateSampleId(String value) {X(value);}

    public void updateVolume(double value) {M0(value);}

    public void updateRate(double value) {a(value);}

    public void updateTotal(double value) {Q(value);}

    public void updateModifiedDate(Date value) {J(value);}

    public void updateNotes(String value) {u0(value);}

    public void updateFloor(double value) {I(value);}

    public void updateCeiling(double value) {C(value);}

    public void updateRatio(double value) {S0(value);}

    public void updateNote(String value) {A0(value);}

    public void updateSkew(double value) {h0(value);}

    public void updateCategory(String value) {e1(value);}

    /**
     * This is the same field as getDate2, so setting it affects isBatch.
     */
    public void updateStartDate(Date value) {f0(value);}

    /**
     * This is the same label field that isBatch checks.
     */
    public void updateLabel(String value) {S(value);}

    public void updateGroupKey(String value) {t0(value);}

    public void updateHeading(String value) {k0(value);}

    public void updateRank(String value) {Z(value);}

    public void updateYield(double value) {d1(value);}

    public void updateMinimum(double value) {A(value);}

    public void updateEndDate(Date value) {z(value);}

    public void updateMemo(String value) {C0(value);}

    public void updateOffset(double value) {M(value);}

    public void updateMinimumRaw(double value) {T(value);}

    public void updateAlias(String value) {H0(value);}

    public void updatePrefix(String value) {l0(value);}

    public void updateShortName(String value) {h(value);}

    public void updateFactor(double value) {e0(value);}

    /**
     * This writes code, which getCity returns.
     */
    public void updateCode(String value) {i(value);}

    /**
     * This writes sourceKey, which getZip returns.
     */
    public void updateSourceKey(String value) {m(value);}

    /**
     * This writes notation, which is the value returned as the full name.
     */
    public void updateNotation(String value) {y0(value);}

    public void updateCount(double value){r0(value);}

    public void updateDeviation(Double value){j0(value);}

    public void updateSummary(String value) {E0(value);}

    public void updateMaxValue(Double value) {T0(value);}

    public void updateEnabled(boolean value) {U0(value);}

    public void updateAverage(Double value) {b1(value);}

    public void updateScale(double value) {a0(value);}

    public void updateKey(String value) {w(value);}

    /**
     * This overwrites the whole reference list; the next rebuildEntryList starts from this value.
     */
    public void updateReferenceValue(String value) {N0(value);}

    public void updateActive(boolean value) {i1(value);}

    public void updateType(String type) {
        N(type);
    }

    public void updateExtra(String value) {G0(value);}

    public void updateNumber(String value) {p0(value);}

    public void updateSubtitle(String value) {l(value);}

    public void syncRealmObject() {
        RealmObject.deleteFromRealm(this);
    }

    @Override
    public String getShortName() {
        return g();
    }

    @Override
    public String getFullName() {
        return D0();
    }

    @Override
    public String getSubtitleLabel() {
        return n();
    }

    @Override
    public String getLine1() {
        return j();
    }

    @Override
    public String getZip() {
        return r();
    }

    @Override
    public String getNote() {
        return F0();
    }

    @Override
    public Date getDate2() {
        return i0();
    }

    @Override
    public String getCode() {
        return o0();
    }

    @Override
    public String getTag() {
        return v();
    }

    @Override
    public boolean isBatch() {
        // True only when both label and startDate are set. Either one alone is not enough.
        if (U() == null || i0() == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getLabel() {
        return U();
    }

    @Override
    public String getCity() {
        return p();
    }

    @Override
    public String getName() {
        return G();
    }

    public String getNoteValue() {
        return F0();
    }

    public String getNotationLabel() {
        return D0();
    }

    public double getCountValue() {
        return v0();
    }

    public Double getDeviationValue() {
        return u();
    }

    public Double getMaxValueOrNull() {
        return z0();
    }

    public String getDescriptionValue() {
        return description;
    }

    public void updateDescription(String value) {
        this.description = value;
    }

    /** The tariff description, read back as getTag(). */
    public void updateTag(String value) {
        t(value);
    }

    public Double getAverageValue() {
        return L();
    }

    public String getReferenceValue() {

        return a1();
    }

    public long getRecordIdValue() {
        return s0();
    }

    public RealmList<OrderAdjustment> getEntries() {
        return V0();
    }

    public String getUuidValue() {
        return d();
    }

    /**
     * This returns the same field as getName.
     */
    public String getSource() {
        return G();
    }

    public String getSampleId() {
        return Y();
    }

    public Date getModifiedDateValue() {
        return H();
    }

    public double getRemaining() {
        // With no maxValue the remaining amount is 0.0, not the negated count. For example,
        // maxValue 10.0 and count 4.0 give 6.0.
        return (z0() != null) ? z0() - v0() : 0.0;
    }

    public double getNetTotal() {
        // A null average or deviation counts as 0.0. For example, average 8.0 and deviation 2.0
        // give 6.0, and a null average with deviation 2.0 gives -2.0.
        return ((L() == null) ? 0.0 : L().doubleValue()) - ((u() != null) ? u().doubleValue() : 0.0);
    }

    /**
     * Adds an amount to the entry list. An entry counts as matching only if its title equals the
     * item's title ignoring case and its applied flag is the same, so one title can have one
     * applied and one unapplied entry. The first match wins.
     */
    public void addEntry(Item value, double amount, boolean last, boolean isApplied, boolean useTitle) {

        OrderAdjustment orderAdjEntry;

        if (getEntries().size() > 0) {

            orderAdjEntry = null;

            for (OrderAdjustment orderEntry : getEntries()) {

                // A null title on either side never matches, because equalsIgnoreCase(null)
                // returns false.
                if (orderEntry.getTitle() != null && orderEntry.getTitle().equalsIgnoreCase(value.getTitle()) && orderEntry.isApplied() == isApplied) {
                    orderAdjEntry = orderEntry;
                    break;
                }
            }


            if (orderAdjEntry != null) {
                // If last is false the amount accumulates; if true it overwrites. For example, an
                // existing value of 2.0 with amount 3.0 becomes 5.0 when last is false and 3.0
                // when last is true.
                if (!last) {
                    orderAdjEntry.setValue(orderAdjEntry.getValue() + amount);

                } else {
                    orderAdjEntry.setValue(amount);
                }
                // Updating an existing entry returns without rebuilding the reference list. Only a
                // newly added entry triggers rebuildEntryList.
                return;
            }
        }

        OrderAdjustment entry = new OrderAdjustment(value, amount, isApplied);
        getEntries().add(entry);

        rebuildEntryList(useTitle);

        return;
    }

    /**
     * Rebuilds the comma separated storage list from the entries. Unless only names are kept,
     * each storage is written as "name:summed value".
     */
    public void rebuildEntryList(boolean storageNameListOnly) {
        List<String> storageEntryList = new ArrayList<>();

        if (getReferenceValue() != null && getReferenceValue().length() > 0) {
            storageEntryList = new ArrayList<>(Arrays.asList(getReferenceValue().split(",")));

        }

        if (storageEntryList.size() > 0) {
            String newStorageEntryList;
            for (int e = 0; e < storageEntryList.size(); e++) {
                // Summing is done only in name:value mode. In names-only mode the existing items
                // are kept exactly as they were stored.
                if (!storageNameListOnly) {
                    RealmQuery<OrderAdjustment> subQuery = getEntries().where();


                    subQuery.equalTo("storageKey", storageEntryList.get(e).split(":")[0], Case.SENSITIVE);

                    RealmResults<OrderAdjustment> results = subQuery.findAll();
                    if (results != null) {
                        Double amount = null;

                        for (OrderAdjustment entry : results) {
                            if (amount == null) {
                                amount = entry.getValue();
                            } else {
                                amount = amount + entry.getValue();
                            }
                        }

                        // Only items that already carry ":" get the new sum, so a bare name such
                        // as "B" stays bare even in name:value mode.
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

        // Anything appended in this loop is checked by the later iterations. Two entries with the
        // same title therefore add one item, not two.
        for (OrderAdjustment entry: getEntries()){
            boolean found = false;

            for (String storage: storageEntryList){
                if (!storageNameListOnly){
                    // In name:value mode only the part before ":" is compared with the title. In
                    // names-only mode the whole item has to equal the title. Both comparisons are
                    // case-sensitive, unlike the title match in addEntry.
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

        LineBuilder builder = new LineBuilder(",");
        for(String amount: storageEntryList){
            builder.append(amount);
        }

        // The rebuilt list replaces the whole reference string.
        N0(builder.toString());
    }

    @Override
    public void A(double value) {
        this.minimum = value;
    }

    @Override
    public void A0(String value) {
        this.note = value;
    }

    @Override
    public double B() {
        return ceiling;
    }

    @Override
    public String B0() {
        return alias;
    }

    @Override
    public void C(double value) {
        this.ceiling = value;
    }

    @Override
    public void C0(String value) {
        this.memo = value;
    }

    @Override
    public double D() {
        return floor;
    }

    @Override
    public String D0() {
        return notation;
    }

    @Override
    public double E() {
        return offset;
    }

    @Override
    public void E0(String value) {
        this.summary = value;
    }

    @Override
    public Date F() {
        return endDate;
    }

    @Override
    public String F0() {
        return note;
    }

    @Override
    public String G() {
        return source;
    }

    @Override
    public void G0(String value) {
        this.extra = value;
    }

    @Override
    public Date H() {
        return modifiedDate;
    }

    @Override
    public void H0(String value) {
        this.alias = value;
    }

    @Override
    public void I(double value) {
        this.floor = value;
    }

    @Override
    public void J(Date value) {
        this.modifiedDate = value;
    }

    @Override
    public String J0() {
        return memo;
    }

    @Override
    public void K(String value) {
        this.source = value;
    }

    @Override
    public String K0() {
        return number;
    }

    @Override
    public Double L() {
        return average;
    }

    @Override
    public String L0() {
        return extra;
    }

    @Override
    public void M(double value) {
        this.offset = value;
    }

    @Override
    public void M0(double value) {
        this.volume = value;
    }

    @Override
    public void N(String value) {
        this.type = value;
    }

    @Override
    public void N0(String value) {
        this.reference = value;
    }

    @Override
    public double O() {
        return minimum;
    }

    @Override
    public String O0() {
        return listName;
    }

    @Override
    public double P() {
        return factor;
    }

    @Override
    public double P0() {
        return volume;
    }

    @Override
    public void Q(double value) {
        this.total = value;
    }

    @Override
    public String R() {
        return rank;
    }

    @Override
    public void R0(RealmList value) {
        this.entries = value;
    }

    @Override
    public void S(String value) {
        this.label = value;
    }

    @Override
    public void S0(double value) {
        this.ratio = value;
    }

    @Override
    public void T(double value) {
        this.minimumRaw = value;
    }

    @Override
    public void T0(Double value) {
        this.maxValue = value;
    }

    @Override
    public String U() {
        return label;
    }

    @Override
    public void U0(boolean value) {
        this.enabled = value;
    }

    @Override
    public double V() {
        return ratio;
    }

    @Override
    public RealmList V0() {
        return entries;
    }

    @Override
    public double W() {
        return total;
    }

    @Override
    public boolean W0() {
        return enabled;
    }

    @Override
    public void X(String value) {
        this.sampleId = value;
    }

    @Override
    public double X0() {
        return yieldAmount;
    }

    @Override
    public String Y() {
        return sampleId;
    }

    @Override
    public void Z(String value) {
        this.rank = value;
    }

    @Override
    public String Z0() {
        return prefix;
    }

    @Override
    public void a(double value) {
        this.rate = value;
    }

    @Override
    public void a0(double value) {
        this.scale = value;
    }

    @Override
    public String a1() {
        return reference;
    }

    @Override
    public double b() {
        return rate;
    }

    @Override
    public double b0() {
        return skew;
    }

    @Override
    public void b1(Double value) {
        this.average = value;
    }

    @Override
    public void c(String value) {
        this.uuid = value;
    }

    @Override
    public double c0() {
        return scale;
    }

    @Override
    public String d() {
        return uuid;
    }

    @Override
    public double d0() {
        return minimumRaw;
    }

    @Override
    public void d1(double value) {
        this.yieldAmount = value;
    }

    @Override
    public void e(long value) {
        this.itemId = value;
    }

    @Override
    public void e0(double value) {
        this.factor = value;
    }

    @Override
    public void e1(String value) {
        this.category = value;
    }

    @Override
    public long f() {
        return itemId;
    }

    @Override
    public void f0(Date value) {
        this.startDate = value;
    }

    @Override
    public String g() {
        return shortName;
    }

    @Override
    public String g0() {
        return heading;
    }

    @Override
    public void h(String value) {
        this.shortName = value;
    }

    @Override
    public void h0(double value) {
        this.skew = value;
    }

    @Override
    public void i(String value) {
        this.code = value;
    }

    @Override
    public Date i0() {
        return startDate;
    }

    @Override
    public void i1(boolean value) {
        this.active = value;
    }

    @Override
    public String j() {
        return name;
    }

    @Override
    public void j0(Double value) {
        this.deviation = value;
    }

    @Override
    public void k(String value) {
        this.name = value;
    }

    @Override
    public void k0(String value) {
        this.heading = value;
    }

    @Override
    public void l(String value) {
        this.subtitle = value;
    }

    @Override
    public void l0(String value) {
        this.prefix = value;
    }

    @Override
    public void m(String value) {
        this.sourceKey = value;
    }

    @Override
    public String m0() {
        return notes;
    }

    @Override
    public String n() {
        return subtitle;
    }

    @Override
    public String n0() {
        return groupKey;
    }

    @Override
    public String o() {
        return key;
    }

    @Override
    public String o0() {
        return unit;
    }

    @Override
    public String p() {
        return code;
    }

    @Override
    public void p0(String value) {
        this.number = value;
    }

    @Override
    public String q() {
        return category;
    }

    @Override
    public void q0(String value) {
        this.unit = value;
    }

    @Override
    public String r() {
        return sourceKey;
    }

    @Override
    public void r0(double value) {
        this.count = value;
    }

    @Override
    public boolean s() {
        return active;
    }

    @Override
    public long s0() {
        return recordId;
    }

    @Override
    public void t(String value) {
        this.comment = value;
    }

    @Override
    public void t0(String value) {
        this.groupKey = value;
    }

    @Override
    public Double u() {
        return deviation;
    }

    @Override
    public void u0(String value) {
        this.notes = value;
    }

    @Override
    public String v() {
        return comment;
    }

    @Override
    public double v0() {
        return count;
    }

    @Override
    public void w(String value) {
        this.key = value;
    }

    @Override
    public String w0() {
        return type;
    }

    @Override
    public void x(String value) {
        this.listName = value;
    }

    @Override
    public void x0(long value) {
        this.recordId = value;
    }

    @Override
    public String y() {
        return summary;
    }

    @Override
    public void y0(String value) {
        this.notation = value;
    }

    @Override
    public void z(Date value) {
        this.endDate = value;
    }

    @Override
    public Double z0() {
        return maxValue;
    }
}
