package app.inventory.model;

import io.realm.RealmModel;
import io.realm.b2;

import java.util.Date;

/**
 * Persisted stock figures for one item. The accessors implement the b2 interface and keep the
 * field names as they are.
 */
public class StockBalance implements RealmModel, b2 {
    private long id;
    private long itemId;
    private double onHandQuantity;
    private double availableQuantity;
    private double restrictedQuantity;
    private Date updatedAt;
    private boolean deleted;

    public StockBalance() {
    }

    /**
     * Comma-joined values with no field names, so the output order is the only way to read it.
     * Keep it in step with the accessor list.
     */
    @Override
    public String toString() {
        return "" +
                "" + a() + "," +
                "" + C0() + "," +
                "" + v0() + "," +
                "" + F0() + "," +
                "" + L() + "," +
                "" + v0() + "," +
                "" + G0() + "," +
                "" + d() +
                "";
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public void b(long id) {
        this.id = id;
    }

    @Override
    public double C0() {
        return availableQuantity;
    }

    @Override
    public void p0(double availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    @Override
    public double v0() {
        return onHandQuantity;
    }

    /**
     * itemId is the item these quantities belong to.
     */
    @Override
    public long F0() {
        return itemId;
    }

    @Override
    public void E0(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public Date G0() {
        return updatedAt;
    }

    /**
     * updatedAt is stored as given. No default is filled in when it is null.
     */
    @Override
    public void D0(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public double L() {
        return restrictedQuantity;
    }

    @Override
    public void l0(double restrictedQuantity) {
        this.restrictedQuantity = restrictedQuantity;
    }

    @Override
    public void r0(double onHandQuantity) {
        this.onHandQuantity = onHandQuantity;
    }

    @Override
    public void c(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public boolean d() {
        return deleted;
    }
}
