/*
 * Holds one item's stock record in Realm: identity, outlet, name, costs, quantities, a set of
 * boolean flags and a list of per-lot StockBalance rows. Most methods are thin wrappers, so fetch,
 * update and check calls read and write the same fields as the plain getters and setters. The
 * three compute methods build a StockRepository on the Realm this object belongs to, query the
 * rows that share its outlet and name, and add up one field on those rows and on each row's lots.
 * The flags are also read by the numbered module checks at the end of the class, each of which
 * maps to a differently named field.
 */
package app.inventory.model;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Implements RealmModel directly rather than extending RealmObject, so Realm calls go through the
 * static RealmObject helpers, as the compute methods do with RealmObject.getRealm(this).
 */
public class ItemSummary implements RealmModel {

    // Item identifier
    @PrimaryKey
    private long itemId;

    // Item name
    private String name;

    private String brand;

    // Outlet identifier
    private long outletId;

    private String code;

    /**
     * Also returned by getBaseQuantity, so changing it changes that value too.
     */
    private double averageCost;

    /**
     * Also returned by getGrossQuantity.
     */
    private double lastCost;

    private String label;

    /**
     * Nine of the thirteen flags also answer the numbered module checks at the end of the class;
     * only active, tracked, reviewNeeded and preorderable are not read by them.
     */
    private boolean active;
    private boolean tracked;
    private boolean taxable;
    private boolean discounted;
    private boolean archived;
    private boolean visible;

    private boolean sellable;
    private boolean expiring;
    private boolean reviewNeeded;
    private boolean preorderable;
    private boolean locked;
    private boolean printed;

    private boolean countable;

    /**
     * The compute methods do not return these values directly; they sum the same-named fields on
     * the queried rows and their lots.
     */
    private double onHandQuantity;
    private double restrictedQuantity;

    // Stock balances for each lot
    private RealmList<StockBalance> lots;
    /**
     * Returned unchanged by both getLinkedItems and getItemLinks; only setLinkedItems assigns it
     * in this class.
     */
    private RealmResults<ProductPrice> linkedItems;

    /**
     * Realm needs a public no-argument constructor to create model objects; every field keeps its
     * Java default of 0, false or null.
     */
    public ItemSummary() {
    }

    /**
     * Sets only the primary key; lots stays null until replaceLots, setLots or ensureLots assigns
     * a list.
     */
    public ItemSummary(long itemId) {
        this.itemId = itemId;
    }

    /**
     * The fetch, update and check methods each forward to the matching getter, setter or
     * is-method, so either spelling reaches the same field and a change to a getter or setter
     * applies to its wrapper as well.
     */
    public long fetchItemId() {
        return getItemId();
    }

    public long fetchOutletId() {
        return getOutletId();
    }

    public String fetchName() {
        return getName();
    }

    public String fetchBrand() {
        return getBrand();
    }

    public String fetchCode() {
        return getCode();
    }

    /** Set the sellable flag */
    public void updateSellable(boolean sellable) {
        setSellable(sellable);
    }

    /** Set the lock flag */
    public void updateLocked(boolean locked) {
        setLocked(locked);
    }

    /** Set the discounted flag */
    public void updateDiscounted(boolean discounted) {
        setDiscounted(discounted);
    }

    /** Set whether the item is active */
    public void updateActive(boolean active) {
        setActive(active);
    }

    /** Set whether the item is archived */
    public void updateArchived(boolean archived) {
        setArchived(archived);
    }

    /** Set the countable flag */
    public void updateCountable(boolean countable) {
        setCountable(countable);
    }

    /** Update the code of the item */
    public void updateCode(String code) {
        setCode(code);
    }

    /** Set the current average cost */
    public void updateAverageCost(double averageCost) {
        setAverageCost(averageCost);
    }

    /** Update the last cost */
    public void updateLastCost(double lastCost) {
        setLastCost(lastCost);
    }

    /** Set the preorderable flag */
    public void updatePreorderable(boolean preorderable) {
        setPreorderable(preorderable);
    }

    /** Set the on-hand quantity on the item */
    public void updateOnHandQuantity(double onHandQuantity) {
        setOnHandQuantity(onHandQuantity);
    }

    /** Set the restricted quantity on the item */
    public void updateRestrictedQuantity(double restrictedQuantity) {
        setRestrictedQuantity(restrictedQuantity);
    }

    public void updateReviewNeeded(boolean reviewNeeded) {
        setReviewNeeded(reviewNeeded);
    }

    public void updateExpiring(boolean expiring) {
        setExpiring(expiring);
    }

    /**
     * Set the outlet id.
     */
    public void updateOutletId(long outletId) {
        setOutletId(outletId);
    }

    /**
     * Update the item's name
     */
    public void updateName(String name) {
        setName(name);
    }

    public void updateBrand(String brand) {
        setBrand(brand);
    }

    public void updateVisible(boolean visible) {
        setVisible(visible);
    }

    public void updateTaxable(boolean taxable) {
        setTaxable(taxable);
    }

    public void updatePrinted(boolean printed) {
        setPrinted(printed);
    }

    public void updateTracked(boolean tracked) {
        setTracked(tracked);
    }

    /**
     * A null argument is replaced by a new empty list, so after this call getLots does not return
     * null.
     */
    public void replaceLots(RealmList<StockBalance> dataMap) {
        if (dataMap == null) {
            dataMap = new RealmList<>();
        }
        setLots(dataMap);
    }

    /**
     * Creates the lots list on first use and then returns the stored one, so callers such as the
     * compute methods can call size and sum without a null check.
     */
    public RealmList<StockBalance> ensureLots() {
        if (getLots() == null) {
            setLots(new RealmList<>());
        }
        return getLots();
    }

    public boolean checkReviewNeeded() {
        return isReviewNeeded();
    }

    /**
     * Sums the on-hand quantity of the stock rows matching this item's outlet and name, including their lots.
     * @return on-hand total, or 0 when nothing matches
     */
    public double computeOnHandTotal() {
        // Stock rows for this item's outlet and name
        var matches = new StockRepository(RealmObject.getRealm(this))
                .queryByItemAndOutlet(getOutletId(), getName(), false, true);
        // Starts at zero and stays zero when the query returns null or no rows; matches is tested
        // for null before size is called.
        double stockOnHand = 0.0f;

        if (matches != null && matches.size() != 0) {
            // Row-level sum first, then each row's own lots are added on top. For example, two
            // rows with onHandQuantity 5 and 3, where the first has lots holding 2 and 1, give 8 +
            // 3 = 11.
            stockOnHand = matches.sum("onHandQuantity").doubleValue();
            for (ItemSummary item : matches) {
                // A row with an empty lot list adds nothing, so the sum call is skipped for it.
                if (item.ensureLots().size() > 0) {
                    stockOnHand = stockOnHand + item.ensureLots().sum("onHandQuantity").doubleValue();
                }
            }
        }
        return stockOnHand;
    }

    public double computeRestrictedTotal() {
        // Same outlet-and-name query as computeOnHandTotal, run again on every call.
        var matches = new StockRepository(RealmObject.getRealm(this))
                .queryByItemAndOutlet(getOutletId(), getName(), false, true);
        double stockOnHand = 0.0f;

        if (matches != null && matches.size() != 0) {
            // Same two-level sum over restrictedQuantity: rows of 4 and 1, with a single lot of 2
            // under one of them, give 7.
            stockOnHand = matches.sum("restrictedQuantity").doubleValue();

            for (ItemSummary item : matches) {
                if (item.ensureLots().size() > 0) {
                    stockOnHand = stockOnHand + item.ensureLots().sum("restrictedQuantity").doubleValue();
                }
            }
        }
        return stockOnHand;
    }

    public double computeAvailableTotal() {
        var matches = new StockRepository(RealmObject.getRealm(this))
                .queryByItemAndOutlet(getOutletId(), getName(), false, true);
        double stockOnHand = 0.0f;

        if (matches != null && matches.size() != 0) {
            // The row-level part reads the field getBaseQuantity returns, while the lot-level part
            // below sums availableQuantity; rows with averageCost 4 and 6 and one lot with
            // availableQuantity 2 give 12.
            stockOnHand = matches.sum("averageCost").doubleValue();

            for (ItemSummary item : matches) {
                if (item.ensureLots().size() > 0) {
                    stockOnHand = stockOnHand + item.ensureLots().sum("availableQuantity").doubleValue();
                }
            }
        }
        return stockOnHand;
    }

    public RealmResults<ProductPrice> getItemLinks() {
        return getLinkedItems();
    }

    @Override
    public String toString() {
        // Joins the fields with commas in a fixed order; a null String prints as "null" and the
        // lots list prints through its own toString.
        return getItemId() + ","
                + getName() + ","
                + getBrand() + ","
                + getOutletId() + ","
                + getCode() + ","
                + getAverageCost() + ","
                + getLastCost() + ","
                + getLabel() + ","
                + isActive() + ","
                + isTracked() + ","
                + isTaxable() + ","
                + isDiscounted() + ","
                + isArchived() + ","
                + isVisible() + ","
                + isSellable() + ","
                + isExpiring() + ","
                + isPrinted() + ","
                + isCountable() + ","
                + isReviewNeeded() + ","
                + isPreorderable() + ","
                + isLocked() + ","
                + getOnHandQuantity() + ","
                + getLots();
    }

    public boolean checkExpiring() {
        return isExpiring();
    }

    public boolean checkTracked() {
        return isTracked();
    }

    public boolean checkPrinted() {
        return isPrinted();
    }

    public boolean checkVisible() {
        return isVisible();
    }

    public boolean checkTaxable() {
        return isTaxable();
    }

    public boolean checkSellable() {
        return isSellable();
    }

    public boolean checkLocked() {
        return isLocked();
    }

    public boolean checkDiscounted() {
        return isDiscounted();
    }

    public boolean checkActive() {
        return isActive();
    }

    public boolean checkArchived() {
        return isArchived();
    }

    public boolean checkCountable() {
        return isCountable();
    }

    public boolean checkPreorderable() {
        return isPreorderable();
    }

    public void setReviewNeeded(boolean reviewNeeded) {
        this.reviewNeeded = reviewNeeded;
    }

    public boolean isReviewNeeded() {
        return reviewNeeded;
    }

    public void setExpiring(boolean expiring) {
        this.expiring = expiring;
    }

    public boolean isExpiring() {
        return expiring;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public double getOnHandQuantity() {
        return onHandQuantity;
    }

    public void setOnHandQuantity(double onHandQuantity) {
        this.onHandQuantity = onHandQuantity;
    }

    public double getRestrictedQuantity() {
        return restrictedQuantity;
    }

    public void setRestrictedQuantity(double restrictedQuantity) {
        this.restrictedQuantity = restrictedQuantity;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean isCountable() {
        return countable;
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public void setDiscounted(boolean discounted) {
        this.discounted = discounted;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public long getOutletId() {
        return outletId;
    }

    public void setOutletId(long outletId) {
        this.outletId = outletId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getLastCost() {
        return lastCost;
    }

    public void setLastCost(double lastCost) {
        this.lastCost = lastCost;
    }

    public double getAverageCost() {
        return averageCost;
    }

    public void setAverageCost(double averageCost) {
        this.averageCost = averageCost;
    }

    // The stock balance's quantities: StockSync stores the available quantity in averageCost
    // and the on-hand quantity in lastCost.
    public double getBaseQuantity() {
        return averageCost;
    }

    /**
     * Pairs with getBaseQuantity: it returns lastCost, so it always equals getLastCost and changes
     * with updateLastCost.
     */
    public double getGrossQuantity() {
        return lastCost;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSellable() {
        return sellable;
    }

    public void setSellable(boolean sellable) {
        this.sellable = sellable;
    }

    public boolean isPreorderable() {
        return preorderable;
    }

    public void setPreorderable(boolean preorderable) {
        this.preorderable = preorderable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public RealmResults<ProductPrice> getLinkedItems() {
        return linkedItems;
    }

    public void setLinkedItems(RealmResults<ProductPrice> linkedItems) {
        this.linkedItems = linkedItems;
    }

    public RealmList<StockBalance> getLots() {
        return lots;
    }

    public void setLots(RealmList<StockBalance> lots) {
        this.lots = lots;
    }

    // The quick item list's per-module check: which outlet-stock permission each module number
    // (QuickItemDialogFragment's moduleType) needs, read from the flags StockSync stores.

    /** Receiving (allowToReceive). */
    public boolean isEnabledForModule1() {
        // Module numbers read fields whose names differ from the permission they stand for, so
        // updateSellable, for instance, also changes the receiving check; remapping a flag means
        // changing its setter's callers and this check together.
        return sellable;
    }

    /** Purchase return (allowToPurchase). */
    public boolean isEnabledForModule2() {
        // Reads taxable, so updateTaxable also changes this check.
        return taxable;
    }

    /** Transfer (allowToTransfer). */
    public boolean isEnabledForModule3() {
        // Reads archived, so updateArchived also changes this check.
        return archived;
    }

    /** Issue (allowToIssue). */
    public boolean isEnabledForModule4() {
        // Reads visible, so updateVisible also changes this check.
        return visible;
    }

    /** Sale (allowToSell). */
    public boolean isEnabledForModule5() {
        // Reads discounted, so updateDiscounted also changes this check.
        return discounted;
    }

    /** Stock request (allowToRequest). */
    public boolean isEnabledForModule6() {
        // Reads locked, so updateLocked also changes this check.
        return locked;
    }

    /** Stock adjustment (allowToAdjustment). */
    public boolean isEnabledForModule7() {
        // Reads printed, so updatePrinted also changes this check.
        return printed;
    }

    /** Wastage (allowToWastage). */
    public boolean isEnabledForModule8() {
        // Reads countable, so updateCountable also changes this check.
        return countable;
    }

    /** Inter-company (allowInterCompany). */
    public boolean isEnabledForModules9To11() {
        // One flag answers for module numbers 9, 10 and 11, so those three cannot be enabled
        // separately.
        return expiring;
    }
}
