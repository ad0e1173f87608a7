/*
 * Holds an item's identity, batch entry, location and category in final fields. The values are
 * read from another object through four separate views and exposed again through the FullItem
 * getters. Each overridden getter returns the value read from the getter of the same name on the
 * source, even where the field name suggests otherwise, as with getShortName returning code.
 * Optional groups are kept whole or dropped whole: an entry, address or label set that fails its
 * check stores null for every field in that group.
 */
package app.stock.model2;

import android.text.TextUtils;

import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.ItemLabels;
import app.item.StockType;

import java.util.Date;

public class StockItem implements FullItem {

    private final long itemId;
    private final StockType type;
    private final String name;
    private final String code;
    private final String barcode;
    private final String unit;
    private final boolean tracked;

    private final String supplierName;
    private final Date expiryDate;
    private final String note;
    private final String location;
    private final String locationCode;
    private final String locationName;
    private final String categoryCode;
    private final String categoryName;

    /**
     * Not read from the source item; the caller supplies it separately.
     */
    private final String path;

    /**
     * Passes the same object in all four roles, which the types allow because FullItem is
     * assignable to BaseItem, ItemLabels, Address and DatedEntry.
     */
    public StockItem(FullItem item, String path) {
        this(item, item, item, item, path);
    }

    @Override
    public String getShortName() {
        return code;
    }

    @Override
    public String getFullName() {
        return name;
    }

    @Override
    public String getDescription() {
        return barcode;
    }

    @Override
    public String getLine1() {
        return location;
    }

    @Override
    public String getZip() {
        return locationName;
    }

    @Override
    public String getNote() {
        return unit;
    }

    @Override
    public Date getDate2() {
        return expiryDate;
    }

    @Override
    public String getCode() {
        return categoryName;
    }

    @Override
    public String getTag() {
        return note;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns a fixed English label per item type; a type not among the cases falls through to
     * "Unknown Item".
     */
    public String getTypeLabel() {
        switch (type) {

            case NORMAL: {
                return "Normal Item";
            }
            case MATRIX: {
                return "Matrix Item";
            }
            case SERIAL: {
                return "Serial Item";
            }
            case BUNDLE: {
                return "Bundle Item";
            }
            case POSTPACK: {
                return "Postpack Item";
            }
            case PREPACK: {
                return "Prepack Item";
            }
            case SERVICE: {
                return "Service Item";
            }
            case WEIGHTED: {
                return "Weighted Item";
            }
            case VOUCHER: {
                return "Voucher Item";
            }
            case RECIPE: {
                return "Recipe Item";
            }
        }

        return "Unknown Item";
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public boolean isBatch() {
        return tracked;
    }

    @Override
    public StockType getItemType() {
        return type;
    }

    @Override
    public String getLabel() {
        return supplierName;
    }

    @Override
    public String getCity() {
        return locationCode;
    }

    @Override
    public String getName() {
        return categoryCode;
    }

    /**
     * The item argument is read unconditionally. The other three may be null, and each then leaves
     * its group of fields null.
     */
    public StockItem(BaseItem item, ItemLabels labels, Address address, DatedEntry entry, String path) {

        this.itemId = item.getItemId();
        this.type = item.getItemType();
        this.name = item.getFullName();
        this.code = item.getShortName();
        this.barcode = item.getDescription();
        this.unit = item.getNote();
        this.tracked = item.isBatch();

        // The entry counts only when label and tag are non-empty and the date is set. If any one
        // is missing, supplier name, expiry date and note are all null.
        if (entry == null || TextUtils.isEmpty(entry.getLabel()) || TextUtils.isEmpty(entry.getTag()) || entry.getDate2() == null) {
            this.supplierName = null;
            this.expiryDate = null;
            this.note = null;
        } else {
            this.supplierName = entry.getLabel();
            this.expiryDate = entry.getDate2();
            this.note = entry.getTag();
        }

        // Only the first line is checked, so city and zip may still be null or empty when a
        // location is kept.
        if (address == null || TextUtils.isEmpty(address.getLine1())) {
            this.location = null;
            this.locationCode = null;
            this.locationName = null;
        } else {
            this.location = address.getLine1();
            this.locationCode = address.getCity();
            this.locationName = address.getZip();
        }

        // Only the label name is checked; the code is copied even when it is empty.
        if (labels == null || TextUtils.isEmpty(labels.getName())) {
            this.categoryCode = null;
            this.categoryName = null;
        } else {
            this.categoryCode = labels.getName();
            this.categoryName = labels.getCode();
        }

        this.path = path;
    }
}
