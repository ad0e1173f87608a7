package app.stock.adjustment;

import app.common.LogTags;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.j3;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model for a single line of a stock adjustment.
 */
public class StockAdjustmentRecordItem implements RealmModel, j3 {
    private Date confirmedDate;
    private Double costOverride;
    private String itemCode;
    private String sku;
    private String productName;
    private double quantityBefore;
    private double quantityAfter;
    private String reasonCode;
    private String remarks;
    private double postAdjustQty;
    private double unitPrice;
    private double costTotal;
    private double openingQty;
    private String stockCode;
    private String batchCode;
    private String lotNumber;
    private Date expiryDate;
    private String memo;
    @PrimaryKey
    private String uuid;
    private double quantityOnHand;
    private double bookQuantity;
    private double countedQty;
    private double varianceQuantity;
    private String location;
    private Date updatedDate;
    private String warehouse;
    private Date created;
    private double targetQuantity;
    private long rowId;
    private Double valueOverride;
    private boolean flagged;
    private String reasonText;
    private double totalValue;
    private String batchNumber;
    private String notes;
    private String category;
    private double lineTotal;
    private String barcode;
    private double varianceValue;
    private String unitOfMeasure;
    private double finalQuantity;
    private double reservedQty;
    private double systemStock;
    private double physicalCount;
    private double unitsScrapped;
    private String typeName;
    private int sequence;
    private double averageCost;
    private double remainingQty;
    private double estimatedQty;
    private double weight;
    private String sessionId;
    private double quantity;
    private String auditor;
    private String scanCode;
    private String transactionId;
    private long timestamp;
    private String name;

    static {
        // Runs once, when the class is first loaded, including when Realm loads it for a proxy
        // subclass.
        LogTags.tag("StockAdjustmentRecordItem");
    }

    /**
     * Realm needs this no-argument constructor. The V2 call runs only when the instance is a proxy
     * subclass. A plain unmanaged instance skips it and starts with every field at its Java
     * default.
     */
    public StockAdjustmentRecordItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Keep the pattern of delegating to the accessor when adding getters, so that managed and
     * unmanaged instances behave the same.
     */
    public double getEstimatedQty() {
        return d0();
    }

    public String getTypeName() {
        return B0();
    }

    public String getSessionId() {
        return Z0();
    }

    public String getAuditor() {
        return g();
    }

    public long getTimestamp() {
        return f();
    }

    public double getWeight() {
        return P();
    }

    public String getScanCode() {
        return p();
    }

    public String getTransactionId() {
        return r();
    }

    public Date getUpdatedDate() {
        return J();
    }

    public String getName() {
        return D0();
    }

    public double getQuantity() {
        return v0();
    }

    /**
     * Boxed, so this returns null when no override was set. Null is distinct from 0.0, and
     * unboxing it into a double throws.
     */
    public Double getCostOverride() {
        return u();
    }

    public String getItemCode() {
        return y();
    }

    public String getSku() {
        return T0();
    }

    public double getQuantityBefore() {
        return z0();
    }

    public double getCountedQty() {
        return R0();
    }

    public double getVarianceQuantity() {
        return W0();
    }

    public double getTargetQuantity() {
        return Q0();
    }

    public double getTotalValue() {
        return g1();
    }

    public double getLineTotal() {
        return Y0();
    }

    public double getVarianceValue() {
        return D1();
    }

    public double getReservedQty() {
        return O0();
    }

    public double getSystemStock() {
        return U0();
    }

    /**
     * Boxed like the cost override: null means "not set", not zero. Check for null before any
     * arithmetic.
     */
    public Double getValueOverride() {
        return L();
    }

    public double getQuantityAfter() {
        return c0();
    }

    public String getProductName() {
        return o();
    }

    public String getReasonCode() {
        return N0();
    }

    /**
     * The sequence is a plain int and starts at 0 when never set, so a line with no sequence is
     * indistinguishable from the first.
     */
    public int getSequence() {
        return w0();
    }

    /**
     * The row id starts at 0 on an unmanaged instance until x0 assigns it.
     */
    public long getRowId() {
        return s0();
    }

    public String getRemarks() {
        return L0();
    }

    public String getStockCode() {
        return K0();
    }

    public String getBatchCode() {
        return n();
    }

    public String getLotNumber() {
        return G();
    }

    public String getMemo() {
        return Y();
    }

    public String getLocation() {
        return d();
    }

    public String getWarehouse() {
        return F0();
    }

    public double getPostAdjustQty() {
        return P0();
    }

    public double getFinalQuantity() {
        return b0();
    }

    public double getUnitPrice() {
        return b();
    }

    public double getCostTotal() {
        return W();
    }

    public String getCategory() {
        return g0();
    }

    public String getUuid() {
        return m0();
    }

    public double getOpeningQty() {
        return D();
    }

    public String getBatchNumber() {
        return U();
    }

    public double getQuantityOnHand() {
        return B();
    }

    public String getBarcode() {
        return R();
    }

    public double getBookQuantity() {
        return V();
    }

    public String getNotes() {
        return n0();
    }

    public Date getExpiryDate() {
        return N();
    }

    /**
     * Defaults to false when never set.
     */
    public boolean isFlagged() {
        return s();
    }

    public String getReasonText() {
        return q();
    }

    public double getPhysicalCount() {
        return X0();
    }

    public double getUnitsScrapped() {
        return O();
    }

    public Date getConfirmedDate() {
        return i0();
    }

    public Date getCreated() {
        return F();
    }

    public String getUnitOfMeasure() {
        return J0();
    }

    public double getAverageCost() {
        return j1();
    }

    public double getRemainingQty() {
        return E();
    }

    // Realm proxy interface accessors

    @Override
    public void A(double unitsScrapped) {
        this.unitsScrapped = unitsScrapped;
    }

    @Override
    public void A0(String warehouse) {
        this.warehouse = warehouse;
    }

    @Override
    public double B() {
        return quantityOnHand;
    }

    @Override
    public String B0() {
        return typeName;
    }

    @Override
    public void C(double v) {
        quantityOnHand = v;
    }

    @Override
    public void C0(String s) {
        unitOfMeasure = s;
    }

    @Override
    public double D() {
        return openingQty;
    }

    @Override
    public String D0() {
        return name;
    }

    @Override
    public double D1() {
        return varianceValue;
    }

    @Override
    public double E() {
        return remainingQty;
    }

    @Override
    public void E0(String s) {
        itemCode = s;
    }

    @Override
    public Date F() {
        return created;
    }

    @Override
    public String F0() {
        return warehouse;
    }

    @Override
    public String G() {
        return lotNumber;
    }

    @Override
    public void G0(String s) {
        remarks = s;
    }

    @Override
    public void H(Date date) {
        expiryDate = date;
    }

    @Override
    public void H0(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void I(double v) {
        openingQty = v;
    }

    @Override
    public void I0(double v) {
        quantityBefore = v;
    }

    @Override
    public Date J() {
        return updatedDate;
    }

    @Override
    public String J0() {
        return unitOfMeasure;
    }

    @Override
    public void K(String s) {
        lotNumber = s;
    }

    @Override
    public String K0() {
        return stockCode;
    }

    @Override
    public Double L() {
        return valueOverride;
    }

    @Override
    public String L0() {
        return remarks;
    }

    @Override
    public void M(double remainingQty) {
        this.remainingQty = remainingQty;
    }

    @Override
    public void M0(double v) {
        postAdjustQty = v;
    }

    @Override
    public Date N() {
        return expiryDate;
    }

    @Override
    public String N0() {
        return reasonCode;
    }

    @Override
    public double O() {
        return unitsScrapped;
    }

    @Override
    public double O0() {
        return reservedQty;
    }

    @Override
    public double P() {
        return weight;
    }

    @Override
    public double P0() {
        return postAdjustQty;
    }

    @Override
    public void Q(double v) {
        costTotal = v;
    }

    @Override
    public double Q0() {
        return targetQuantity;
    }

    @Override
    public String R() {
        return barcode;
    }

    @Override
    public double R0() {
        return countedQty;
    }

    @Override
    public void S(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    @Override
    public void S0(double v) {
        bookQuantity = v;
    }

    @Override
    public void T(double estimatedQty) {
        this.estimatedQty = estimatedQty;
    }

    @Override
    public String T0() {
        return sku;
    }

    @Override
    public String U() {
        return batchNumber;
    }

    @Override
    public double U0() {
        return systemStock;
    }

    @Override
    public double V() {
        return bookQuantity;
    }

    @Override
    public void V0(double v) {
        targetQuantity = v;
    }

    @Override
    public double W() {
        return costTotal;
    }

    @Override
    public double W0() {
        return varianceQuantity;
    }

    @Override
    public void X(String s) {
        memo = s;
    }

    @Override
    public double X0() {
        return physicalCount;
    }

    @Override
    public String Y() {
        return memo;
    }

    @Override
    public double Y0() {
        return lineTotal;
    }

    @Override
    public void Z(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public String Z0() {
        return sessionId;
    }

    @Override
    public void a(double v) {
        unitPrice = v;
    }

    @Override
    public void a0(double v) {
        quantityAfter = v;
    }

    @Override
    public void a1(String s) {
        reasonCode = s;
    }

    @Override
    public double b() {
        return unitPrice;
    }

    @Override
    public double b0() {
        return finalQuantity;
    }

    /**
     * Accepts null, which clears the value override back to "not set".
     */
    @Override
    public void b1(Double value) {
        valueOverride = value;
    }

    @Override
    public void c(String location) {
        this.location = location;
    }

    @Override
    public double c0() {
        return quantityAfter;
    }

    @Override
    public void c1(double v) {
        countedQty = v;
    }

    @Override
    public String d() {
        return location;
    }

    @Override
    public double d0() {
        return estimatedQty;
    }

    @Override
    public void d1(double physicalCount) {
        this.physicalCount = physicalCount;
    }

    @Override
    public void e(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void e0(double weight) {
        this.weight = weight;
    }

    @Override
    public void e1(String reasonText) {
        this.reasonText = reasonText;
    }

    @Override
    public long f() {
        return timestamp;
    }

    @Override
    public void f0(Date confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    @Override
    public void f1(String s) {
        sku = s;
    }

    @Override
    public String g() {
        return auditor;
    }

    @Override
    public String g0() {
        return category;
    }

    @Override
    public double g1() {
        return totalValue;
    }

    @Override
    public void h(String auditor) {
        this.auditor = auditor;
    }

    @Override
    public void h0(double finalQuantity) {
        this.finalQuantity = finalQuantity;
    }

    @Override
    public void h1(double totalValue) {
        this.totalValue = totalValue;
    }

    @Override
    public void i(String scanCode) {
        this.scanCode = scanCode;
    }

    @Override
    public Date i0() {
        return confirmedDate;
    }

    @Override
    public void i1(boolean b) {
        flagged = b;
    }

    /**
     * Accepts null, which clears the cost override back to "not set".
     */
    @Override
    public void j0(Double value) {
        costOverride = value;
    }

    @Override
    public double j1() {
        return averageCost;
    }

    @Override
    public void k0(String category) {
        this.category = category;
    }

    @Override
    public void k1(double reservedQty) {
        this.reservedQty = reservedQty;
    }

    @Override
    public void l(String s) {
        batchCode = s;
    }

    @Override
    public void l0(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void l1(double averageCost) {
        this.averageCost = averageCost;
    }

    @Override
    public void m(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String m0() {
        return uuid;
    }

    @Override
    public String n() {
        return batchCode;
    }

    @Override
    public String n0() {
        return notes;
    }

    @Override
    public void n1(int i) {
        sequence = i;
    }

    @Override
    public String o() {
        return productName;
    }

    @Override
    public void o1(double v) {
        varianceQuantity = v;
    }

    @Override
    public String p() {
        return scanCode;
    }

    @Override
    public void p0(String s) {
        stockCode = s;
    }

    @Override
    public String q() {
        return reasonText;
    }

    @Override
    public String r() {
        return transactionId;
    }

    @Override
    public void r0(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public void r1(double varianceValue) {
        this.varianceValue = varianceValue;
    }

    @Override
    public boolean s() {
        return flagged;
    }

    @Override
    public long s0() {
        return rowId;
    }

    @Override
    public void s1(double systemStock) {
        this.systemStock = systemStock;
    }

    @Override
    public void t0(String notes) {
        this.notes = notes;
    }

    @Override
    public Double u() {
        return costOverride;
    }

    @Override
    public void u0(String s) {
        uuid = s;
    }

    @Override
    public double v0() {
        return quantity;
    }

    @Override
    public void w(String s) {
        productName = s;
    }

    @Override
    public int w0() {
        return sequence;
    }

    @Override
    public void w1(double lineTotal) {
        this.lineTotal = lineTotal;
    }

    @Override
    public void x(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * There is no public setter for the row id. This interface method is the only way to assign
     * it.
     */
    @Override
    public void x0(long l) {
        rowId = l;
    }

    @Override
    public String y() {
        return itemCode;
    }

    @Override
    public void y0(String name) {
        this.name = name;
    }

    @Override
    public void z(Date created) {
        this.created = created;
    }

    @Override
    public double z0() {
        return quantityBefore;
    }
}
