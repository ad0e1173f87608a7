/*
 * Holds one stock search result for an expandable list: an item with its quantity plus either
 * serials or batch quantities that act as its child rows. getChildren() picks serials for SERIAL
 * items, batch quantities when the batch flag is set, and null otherwise. The constructor's
 * hasChildren flag only drives isBatch(), while hasChildren() itself returns false. getItemType()
 * converts the detail type to a StockType by enum name.
 */
package c.f.f.c.c.storage.item;

import app.stock.model.BatchQuantity;
import app.stock.model.ItemDetail;
import app.stock.model.ItemSerial;
import app.item.StockType;
import app.stock.item.Item;

import com.obtevia.widget.i.ExpandableGroup;

import java.util.List;

/**
 * Several text getters return null, so display code must handle null values.
 */
public class StorageSearchItem implements ExpandableGroup, Item {
    private long id;
    private String name;
    private String code;
    private ItemDetail.ItemType type;
    private boolean hasChildren;
    private double quantity;
    private List<ItemSerial> serials;
    private List<BatchQuantity> children;

    public StorageSearchItem(long id, String name, String code, ItemDetail.ItemType type, boolean hasChildren, double quantity, List<ItemSerial> serials, List<BatchQuantity> children) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.type = type;
        this.hasChildren = hasChildren;
        this.quantity = quantity;
        this.serials = serials;
        this.children = children;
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
    public boolean hasChildren() {
        return false;
    }


    @Override
    public List<?> getChildren() {
        // The serial check comes first, so a SERIAL item that is also flagged as batch still
        // returns its serials.
        if (type == ItemDetail.ItemType.SERIAL) {
            return serials;
        } else if (isBatch()) {
            return children;
        }
        return null;
    }


    public List<BatchQuantity> getBatchQuantities() {
        return children;
    }

    public double getQuantity() {
        return quantity;
    }

    public List<ItemSerial> getSerials() {
        return serials;
    }


    @Override
    public long getItemId() {
        return id;
    }


    @Override
    public boolean isBatch() {
        return hasChildren;
    }


    @Override
    public StockType getItemType() {
        // The conversion matches by enum constant name. A null type becomes "null", and any name
        // StockType lacks makes valueOf throw IllegalArgumentException.
        return StockType.valueOf(String.valueOf(type));
    }


    @Override
    public String getDescription() {
        return null;
    }


    @Override
    public String getDisplayName() {
        return null;
    }


    @Override
    public String getNote() {
        return null;
    }


    @Override
    public String getStockKey() {
        return null;
    }
}
