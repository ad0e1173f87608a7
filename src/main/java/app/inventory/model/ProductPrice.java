/*
 * Keeps one item's price record in Realm, keyed by id, with descriptive text, a set of price
 * fields and lists of client, client-group, outlet and vendor price overrides. The lookup methods
 * run Realm queries over those lists and fall from the most specific override to the item's own
 * value. resolvePrice ends on customCost, and resolvePriceOfType and resolvePriceByCode end on the
 * field priceOf picks for a scheme. findVendorPrice gives null when nothing fits. The lists are
 * created empty on first access, so every query has a list to run on, and several accessors reach
 * a field under another name, such as getEmail on stockType.
 */
package app.inventory.model;

import android.text.TextUtils;

import app.item.PriceScheme;
import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

public class ProductPrice implements RealmModel {
    /**
     * Read and written as the external id through getExternalId and setExternalId.
     */
    private String itemCode;
    private String productName;
    private String brandName;
    private String productCode;
    private String categoryName;
    private String sku;
    /**
     * Primary key, so a Realm holds at most one ProductPrice per id; it is written with
     * setRecordId and read with getRecordId or getId.
     */
    @PrimaryKey
    private long id;
    /**
     * Holds the name behind getName and setName.
     */
    private String itemName;
    private String displayName;
    private String alias;
    /**
     * Read and written through getGroupName and setGroupName.
     */
    private String alternateLookup;
    private String locale;
    private String typeName;
    private String address;
    private String notes;
    private String externalRef;
    /**
     * Read through getPhone and getVendorId and written through setPhone.
     */
    private String vendorCode;
    private String reference;
    /**
     * Read and written through getEmail and setEmail.
     */
    private String stockType;
    private String status;
    private String region;
    private String zone;
    private String location;
    private String code;
    private String path;
    private String owner;
    private String note;
    /**
     * Returned by both getComment and getUom.
     */
    private String comment;
    private String currency;
    private String subtitle;
    private String brand;
    private String description;
    private String category;
    private String version;
    private String model;
    private double markupRate;
    private double listPrice;
    /**
     * priceOf's result for any scheme it does not list, including null.
     */
    private double defaultPrice;
    private boolean rounded;
    private String tag;
    private double basePrice;
    private double retailMargin;
    private double taxRate;
    private double discount;
    private double costBase;
    /**
     * Read and written through isHidden and setHidden.
     */
    private boolean isBranchAssortment;
    private boolean deleted;
    private boolean published;
    /**
     * Read and written through isEnabled and setEnabled, which store and return the flag
     * unchanged.
     */
    private boolean disable;
    private boolean taxable;
    private boolean promoted;
    private boolean isDefault;
    private boolean synced;
    /**
     * Read and written through isApproved and setApproved.
     */
    private boolean batchControl;
    private String tariffCode;
    private String summary;
    /**
     * The last fallback of resolvePrice, the value priceOf gives for CUSTOM_COST, and what getCost
     * returns.
     */
    private double customCost;
    /**
     * customPrice through webDealerPrice, together with customCost, are the fields priceOf chooses
     * from; each reads 0.0 until set, which looks the same as a real zero price.
     */
    private double customPrice;
    private double msrp;
    private double employeePrice;
    private double wholesalePrice;
    private double webPrice;
    private double webDealerPrice;
    private String unit;
    private String remark;
    private String unitName;
    private String barcode;
    private String title;
    private String label;
    /**
     * Exposed through getAdjustments and printed by toString.
     */
    private RealmList<ItemSummary> stocks;
    /**
     * LocationPrice rows, matched on their outletId field by the outlet step of both resolve
     * methods.
     */
    private RealmList<LocationPrice> outletPrices;
    /**
     * ClientPrice rows, matched on their clientId field by the client step.
     */
    private RealmList<ClientPrice> clientPrices;
    /**
     * ClientGroupPrice rows, matched on their name field by the group step.
     */
    private RealmList<ClientGroupPrice> groupPrices;
    /**
     * ReviewRecord rows that findVendorPrice matches on flag, title, createdAt, updatedAt and
     * sequence; the price read from a match is its score.
     */
    private RealmList<ReviewRecord> vendorPrices;
    private RealmList<ItemStockLevel> discounts;
    /**
     * Also used by resolvePriceByCode as the code passed to PriceScheme.getEnum.
     */
    private int priority;
    private int level;
    private int quantity;
    private int minQuantity;
    private String imageUrl;
    private boolean submitted;

    public String getDisplayName() {
        return displayName;
    }

    public void setMarkupRate(double markupRate) {
        this.markupRate = markupRate;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setDefaultPrice(double defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setApproved(boolean batchControl) {
        this.batchControl = batchControl;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    /**
     * Each of these list getters creates an empty RealmList on first access when the field is
     * null, so callers and the queries in this class never get null back.
     */
    public RealmList<ItemStockLevel> getDiscounts() {
        if (discounts == null) {
            discounts = new RealmList<ItemStockLevel>();
        }
        return discounts;
    }

    public void setHidden(boolean isBranchAssortment) {
        this.isBranchAssortment = isBranchAssortment;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getReference() {
        return reference;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setEmail(String stockType) {
        this.stockType = stockType;
    }

    public String getOwner() {
        return owner;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMsrp(double msrp) {
        this.msrp = msrp;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setCustomCost(double customCost) {
        this.customCost = customCost;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProductName() {
        return productName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPhone(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getBrand() {
        return brand;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setWebDealerPrice(double webDealerPrice) {
        this.webDealerPrice = webDealerPrice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWebPrice(double webPrice) {
        this.webPrice = webPrice;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setRetailMargin(double retailMargin) {
        this.retailMargin = retailMargin;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCostBase(double costBase) {
        this.costBase = costBase;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setCustomPrice(double customPrice) {
        this.customPrice = customPrice;
    }

    public String getCategory() {
        return category;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public double getCustomPrice() {
        return customPrice;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Looks up the active vendor price for one outlet that is in effect on the given date, or null
     * when none matches. Both date bounds are inclusive, so a price whose range starts or ends on
     * that exact date still counts. If several records match, the first one in list order wins.
     */
    public Double findVendorPrice(String outletId, Long vendorId, Date effectiveDate) {
        if (getVendorPrices().isEmpty()) {
            // Returning null rather than 0 lets a caller tell a missing vendor price apart from a
            // price of zero.
            return null;
        }
        // where() on the list limits the query to this item's own vendor rows rather than every
        // ReviewRecord in the Realm.
        RealmQuery<ReviewRecord> realmQuery = getVendorPrices().where();
        // Only rows whose flag is true are considered.
        realmQuery.equalTo("flag", true);
        // The outlet id must equal the row's title exactly, including case.
        realmQuery.equalTo("title", outletId);
        // the price must be in effect on the given date
        realmQuery.lessThanOrEqualTo("createdAt", effectiveDate);
        // For example, a row running from day 1 to day 10 matches an effective date on day 10 but
        // not one on day 11.
        realmQuery.greaterThanOrEqualTo("updatedAt", effectiveDate);
        // A null vendorId leaves the vendor unfiltered, so the first matching record from any
        // vendor is returned.
        if (vendorId != null) {
            // Realm joins conditions with AND by default, so and() only makes the join explicit
            // before the vendor id is compared with each row's sequence field.
            realmQuery.and();
            realmQuery.equalTo("sequence", vendorId);
        }
        // findFirst runs twice: once to test for no match, which gives null, and once to read the
        // value from the match.
        return realmQuery.findFirst() == null ? null : Objects.requireNonNull(realmQuery.findFirst()).getScore();
    }

    public void setExternalRef(String externalRef) {
        this.externalRef = externalRef;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * findVendorPrice queries this list, so an item with no vendor prices gives an empty result
     * and null, not an exception.
     */
    public RealmList<ReviewRecord> getVendorPrices() {
        if (vendorPrices == null) {
            vendorPrices = new RealmList<ReviewRecord>();
        }
        return vendorPrices;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public void setEnabled(boolean disable) {
        this.disable = disable;
    }

    // A client's own price wins over its group's, then the outlet's, then the item's custom cost.
    public double resolvePrice(String outletId, String clientGroup, Long clientId) {
        // Only positive client ids are looked up; a null, zero or negative id goes straight to the
        // group step. A client row that exists wins even if its value is 0.
        if (clientId != null && clientId > 0) {
            RealmQuery<ClientPrice> realmQuery = getClientPrices().where();
            // If the same client id appears in several rows, findFirst returns the first one in
            // list order.
            realmQuery.equalTo("clientId", clientId);
            ClientPrice clientPrice = realmQuery.findFirst();
            if (clientPrice != null) {
                // The row's custom-cost value is returned whatever the item's other price fields
                // hold; resolvePriceOfType is the variant that picks a value by scheme.
                return clientPrice.getCustomCostValue();
            }
        }
        // A null or empty group is skipped. Matching here is case-sensitive, unlike in
        // resolvePriceOfType, so "Retail" and "retail" are different groups.
        if (!TextUtils.isEmpty(clientGroup)) {
            // For example, with client id 0, group Retail having a row worth 12.5 and a matching
            // outlet row worth 10, the group row wins and 12.5 is returned.
            RealmQuery<ClientGroupPrice> groupQuery = getGroupPrices().where();
            groupQuery.equalTo("name", clientGroup);
            ClientGroupPrice groupPrice = groupQuery.findFirst();
            if (groupPrice != null) {
                return groupPrice.getCustomCostValue();
            }
        }
        // Outlet matching is exact and case-sensitive. If several rows share an outlet id, only
        // the first one in list order is used.
        if (!TextUtils.isEmpty(outletId)) {
            // For example, outletId A1 with rows for a1 at 9.0 and A1 at 8.0 returns 8.0, since a1
            // does not match here.
            RealmQuery<LocationPrice> outletQuery = getOutletPrices().where();
            outletQuery.equalTo("outletId", outletId);
            LocationPrice outletPrice = outletQuery.findFirst();
            if (outletPrice != null) {
                return outletPrice.getCustomCostValue();
            }
        }
        // With no client, group or outlet match, the item's own custom cost is returned, whatever
        // value it holds.
        return customCost;
    }

    /**
     * Maps a price scheme to the matching price field on this item. Any scheme not listed here,
     * including null, falls through to defaultPrice. For example, a scheme of WEB_PRICE returns
     * webPrice, and an unlisted scheme returns defaultPrice.
     */
    public double priceOf(PriceScheme priceScheme) {
        // Each test compares the scheme with ==, and the chosen field is returned exactly as
        // stored; discount, taxRate, retailMargin and rounded are not applied. For example,
        // CUSTOM_COST returns customCost and MANUFACTURER_SUGGESTED_RETAIL_PRICE returns msrp.
        return PriceScheme.EMPLOYEE_PRICE == priceScheme ? employeePrice : PriceScheme.WHOLESALE_PRICE
                == priceScheme ? wholesalePrice : PriceScheme.CUSTOM_PRICE
                == priceScheme ? customPrice : PriceScheme.MANUFACTURER_SUGGESTED_RETAIL_PRICE
                == priceScheme ? msrp : PriceScheme.WEB_PRICE == priceScheme ? webPrice : PriceScheme.WEB_DEALER_PRICE
                == priceScheme ? webDealerPrice : PriceScheme.CUSTOM_COST == priceScheme ?
                customCost : defaultPrice;

    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    // Same fallback order as resolvePrice, but for the given price scheme; group and outlet match ignoring case.
    public double resolvePriceOfType(PriceScheme priceScheme, String outletId, String clientGroup,
                                     Long clientId) {
        // The same positive-id rule as resolvePrice applies here; the client row's value for the
        // given scheme is returned as soon as a row exists.
        if (clientId != null && clientId > 0) {
            RealmQuery<ClientPrice> realmQuery = getClientPrices().where();
            realmQuery.equalTo("clientId", clientId);
            ClientPrice clientPrice = realmQuery.findFirst();
            if (clientPrice != null) {
                // Unlike resolvePrice, which always reads an override's custom cost, each override
                // row here is asked for its value under the requested scheme.
                return clientPrice.getPriceByType(priceScheme);
            }
        }
        if (!TextUtils.isEmpty(clientGroup)) {
            RealmQuery<ClientGroupPrice> groupQuery = getGroupPrices().where();
            // Case.INSENSITIVE lets a group stored as "Retail" match a request for "RETAIL".
            groupQuery.equalTo("name", clientGroup, Case.INSENSITIVE);
            // When several group rows differ only by case, the first one in list order is used.
            ClientGroupPrice groupPrice = groupQuery.findFirst();
            if (groupPrice != null) {
                return groupPrice.getPriceByType(priceScheme);
            }
        }
        if (!TextUtils.isEmpty(outletId)) {
            RealmQuery<LocationPrice> outletQuery = getOutletPrices().where();
            // The outlet also matches ignoring case here, so a row stored as Main answers a
            // request for MAIN, which resolvePrice would pass over.
            outletQuery.equalTo("outletId", outletId, Case.INSENSITIVE);
            LocationPrice outletPrice = outletQuery.findFirst();
            if (outletPrice != null) {
                return outletPrice.getPriceByType(priceScheme);
            }
        }
        // With no override found, the item's own field for the scheme is used, through priceOf's
        // default fallback.
        return priceOf(priceScheme);
    }

    public String getExternalRef() {
        return externalRef;
    }

    public String getEmail() {
        return stockType;
    }

    public void setEmployeePrice(double employeePrice) {
        this.employeePrice = employeePrice;
    }

    /**
     * Returns the stocks field, created empty on first access like the other list getters.
     */
    public RealmList<ItemSummary> getAdjustments() {
        if (stocks == null) {
            stocks = new RealmList<ItemSummary>();
        }
        return stocks;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public double getMsrp() {
        return msrp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Treats the item's priority as a price scheme code. Because the client and group are passed
     * as null, only the outlet override and then the item's own price are checked.
     */
    public double resolvePriceByCode(String outletId) {

        // If getEnum returns null or a scheme that priceOf does not list, the item-level fallback
        // is defaultPrice.
        return resolvePriceOfType(PriceScheme.getEnum(priority), outletId, null, null);
    }

    public String getLocation() {
        return location;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getGroupName() {
        return alternateLookup;
    }

    public String getComment() {
        return comment;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getUnit() {
        return unit;
    }

    public double getDiscount() {
        return discount;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPhone() {
        return vendorCode;
    }

    public void setRecordId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public String getLocale() {
        return locale;
    }

    public double getWebDealerPrice() {
        return webDealerPrice;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getRegion() {
        return region;
    }

    public String getCurrency() {
        return currency;
    }

    public double getWebPrice() {
        return webPrice;
    }

    public void setExternalId(String itemCode) {
        this.itemCode = itemCode;
    }

    public double getCustomCost() {
        return customCost;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public double getEmployeePrice() {
        return employeePrice;
    }

    public boolean isRounded() {
        return rounded;
    }

    public void setName(String itemName) {
        this.itemName = itemName;
    }

    public String getNote() {
        return note;
    }

    public String getZone() {
        return zone;
    }

    public boolean isApproved() {
        return batchControl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCode() {
        return code;
    }

    public long getRecordId() {
        return id;
    }

    public boolean isHidden() {
        return isBranchAssortment;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public String getTitle() {
        return title;
    }

    public String getBarcode() {
        return barcode;
    }

    public boolean isEnabled() {
        return disable;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    /**
     * Joins the fields with commas in a fixed order, starting with id and ending with level
     * and priority. The two lists are printed with their own toString. A null field prints as
     * "null".
     */
    @Override
    public String toString() {
        // Of the six lists, only stocks and discounts are printed, through RealmList's own
        // toString; clientPrices, groupPrices, outletPrices and vendorPrices never appear. Price
        // fields print as Java doubles, so an unset price shows as 0.0.
        return id + "," + itemCode + "," + itemName + "," + displayName + "," + alias + "," + alternateLookup + ","
                + locale + "," + typeName + "," + address + "," + notes + "," + externalRef + "," + vendorCode + ","
                + stockType + "," + reference + "," + owner + "," + zone
                + "," + path + "," + customCost + "," + defaultPrice + "," + msrp + "," + employeePrice + ","
                + wholesalePrice + "," + customPrice + "," + webPrice + "," + webDealerPrice + "," + brandName + ","
                + categoryName + "," + productCode + "," + sku + "," + description + "," + productName + ","
                + brand + "," + imageUrl + "," + unitName + "," + label + "," + category + "," + note + "," + code
                + "," + title + "," + summary + "," + subtitle + "," + remark + ","
                + barcode + "," + unit + "," + version + "," + model + "," + region + "," + currency + "," + tag
                + "," + listPrice + "," + taxRate + "," + retailMargin + "," + costBase + "," + basePrice + ","
                + discount + "," + comment + "," + isDefault + "," + published + "," + taxable + "," + promoted + ","
                + isBranchAssortment + "," + disable + "," + rounded + "," + synced + "," + submitted + "," + batchControl + ","
                + location + "," + status + "," + tariffCode + "," + deleted + "," + stocks + ","
                + discounts + "," + level + "," + priority;
    }

    /**
     * Queried by the group step of both resolve methods.
     */
    public RealmList<ClientGroupPrice> getGroupPrices() {
        if (groupPrices == null) {
            groupPrices = new RealmList<ClientGroupPrice>();
        }
        return groupPrices;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Queried by the client step of both resolve methods, so an item without client rows simply
     * moves on to the group step.
     */
    public RealmList<ClientPrice> getClientPrices() {
        if (clientPrices == null) {
            clientPrices = new RealmList<ClientPrice>();
        }
        return clientPrices;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getExternalId() {
        return itemCode;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Queried by the outlet step of both resolve methods, which resolvePriceByCode reaches
     * directly.
     */
    public RealmList<LocationPrice> getOutletPrices() {
        if (outletPrices == null) {
            outletPrices = new RealmList<LocationPrice>();
        }
        return outletPrices;
    }

    public void setGroupName(String customerGroup) {
        this.alternateLookup = customerGroup;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public String getSku() {
        return sku;
    }

    public String getAlias() {
        return alias;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return itemName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTariffCode(String tariffCode) {
        this.tariffCode = tariffCode;
    }

    // names the received-note screen reads these under
    public Double getPurchasePrice(String outletId, Long vendorId, Date effectiveDate) {
        // Passes the arguments straight through, so it returns null in exactly the cases
        // findVendorPrice does.
        return findVendorPrice(outletId, vendorId, effectiveDate);
    }

    public double getCost() {
        return getCustomCost();
    }

    public String getUom() {
        return getComment();
    }

    public String getVendorId() {
        return getPhone();
    }

    public long getId() {
        return getRecordId();
    }
}
