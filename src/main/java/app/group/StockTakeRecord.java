package app.group;

import io.realm.RealmModel;
import io.realm.n3;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * Persisted stock-take data.
 */
public class StockTakeRecord implements RealmModel, n3 {
    /**
     * Every field is read and written only through the n3 accessor overrides below; the public
     * setters delegate to those overrides instead of assigning fields directly.
     */
    @PrimaryKey
    private String uid;
    private String productName;
    private String sku;
    private String barcode;
    private String size;
    private String category;
    private double reorderLevel;
    private String lot;
    private String shelf;
    private double variance;
    private double expectedQty;
    private double minQty;
    private String label;
    private double maxQty;
    private double freight;
    private double budget;
    private long version;
    private double landedCost;
    private String memo;
    private String pack;
    private String externalRef;
    private double listPrice;
    private String hsnCode;
    private String serialNumber;
    private String location;
    private Date issueDate;
    private boolean voided;
    private double priceOverride;
    private String remark;
    private String unit;
    private String batchNumber;
    private long syncedAt;
    private double unitCost;
    private boolean counted;
    private double reserve;
    private String checksum;
    private String supplier;
    private double countedQuantity;
    private double systemQuantity;
    private String reference;
    private String department;
    private long recordId;
    private Date countedAt;
    private String taxCode;
    private double weight;
    private String internalNote;
    private String deviceId;
    private String state;
    private double lastCost;
    private String description;
    private double adjustment;
    private int lineNumber;
    private double tax;
    private String gtin;
    private String reasonCode;
    private double discount;
    private String code;
    private double grossAmount;
    private double totalValue;
    private double retailPrice;
    private double netAmount;

    /**
     * Leaves uid null and recordId 0; a record built this way needs c() and b() called before it
     * can be found by uid.
     */
    public StockTakeRecord() {
    }

    /**
     * Sets recordId first, then assigns a fresh random UUID, so each record built this way gets a
     * distinct uid even when recordIds repeat.
     */
    public StockTakeRecord(long recordId) {
        b(recordId);
        c(UUID.randomUUID().toString());
    }

    /**
     * The setters from here on each forward to the matching single-letter override, so changing an
     * override changes the setter's effect too.
     */
    public void setFreight(double freight) {
        t1(freight);
    }

    public void setWeight(double weight) {
        V0(weight);
    }

    public void setExternalRef(String externalRef) {
        Z(externalRef);
    }

    public void setLot(String lot) {
        U0(lot);
    }

    public void setDepartment(String department) {
        j0(department);
    }

    public void setCountedQuantity(double countedQuantity) {
        V(countedQuantity);
    }

    public void setSystemQuantity(double systemQuantity) {
        A(systemQuantity);
    }

    public void setCountedAt(Date countedAt) {
        z(countedAt);
    }

    public void setUnitCost(double unitCost) {
        M(unitCost);
    }

    public void setVoided(boolean voided) {
        p1(voided);
    }

    public void setState(String state) {
        q1(state);
    }

    public void setTaxCode(String taxCode) {
        h(taxCode);
    }

    public void setVersion(long version) {
        e(version);
    }

    public void setTotalValue(double totalValue) {
        v0(totalValue);
    }

    public void setGtin(String gtin) {
        k(gtin);
    }

    public void setBarcode(String barcode) {
        i(barcode);
    }

    public void setSku(String sku) {
        m(sku);
    }

    public void setDescription(String description) {
        N0(description);
    }

    public void setMinQty(double minQty) {
        H0(minQty);
    }

    public void setShelf(String shelf) {
        P0(shelf);
    }

    public void setReasonCode(String reasonCode) {
        A0(reasonCode);
    }

    public void setPriceOverride(double priceOverride) {
        e1(priceOverride);
    }

    public void setDeviceId(String deviceId) {
        y0(deviceId);
    }

    public void setListPrice(double listPrice) {
        d1(listPrice);
    }

    public void setReference(String reference) {
        E0(reference);
    }

    public void setCategory(String category) {
        q0(category);
    }

    public void setBatchNumber(String batchNumber) {
        m1(batchNumber);
    }

    public void setBudget(double budget) {
        I0(budget);
    }

    public void setSize(String size) {
        o(size);
    }

    public void setRetailPrice(double retailPrice) {
        p0(retailPrice);
    }

    public void setUnit(String unit) {
        b1(unit);
    }

    public void setExpectedQty(double expectedQty) {
        h0(expectedQty);
    }

    public void setReserve(double reserve) {
        Q0(reserve);
    }

    public void setPack(String pack) {
        e0(pack);
    }

    public void setRemark(String remark) {
        T0(remark);
    }

    public void setReorderLevel(double reorderLevel) {
        l0(reorderLevel);
    }

    public void setDiscount(double discount) {
        a0(discount);
    }

    public void setCounted(boolean counted) {
        L0(counted);
    }

    public void setInternalNote(String internalNote) {
        N(internalNote);
    }

    public void setSyncedAt(long syncedAt) {
        x0(syncedAt);
    }

    public void setLineNumber(int lineNumber) {
        w(lineNumber);
    }

    public void setIssueDate(Date issueDate) {
        f0(issueDate);
    }

    public void setMaxQty(double maxQty) {
        v1(maxQty);
    }

    public void setSupplier(String supplier) {
        S(supplier);
    }

    public void setChecksum(String checksum) {
        l(checksum);
    }

    public void setSerialNumber(String serialNumber) {
        K(serialNumber);
    }

    public void setLocation(String location) {
        X(location);
    }

    public void setMemo(String memo) {
        t(memo);
    }

    public void setLandedCost(double landedCost) {
        i1(landedCost);
    }

    public void setVariance(double variance) {
        R0(variance);
    }

    public void setLabel(String label) {
        t0(label);
    }

    public void setAdjustment(double adjustment) {
        A1(adjustment);
    }

    public void setLastCost(double lastCost) {
        Q(lastCost);
    }

    public void setProductName(String productName) {
        u0(productName);
    }

    public void setTax(double tax) {
        I(tax);
    }

    public void setHsnCode(String hsnCode) {
        k0(hsnCode);
    }

    public void setNetAmount(double netAmount) {
        C(netAmount);
    }

    public void setGrossAmount(double grossAmount) {
        G0(grossAmount);
    }

    /**
     * The overrides below implement n3 and are the only places that assign or return each field;
     * keep each pair bound to the same field when editing.
     */
    @Override
    public void A(double systemQuantity) {
        this.systemQuantity = systemQuantity;
    }

    @Override
    public void A0(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    @Override
    public void A1(double adjustment) {
        this.adjustment = adjustment;
    }

    @Override
    public double B() {
        return netAmount;
    }

    @Override
    public double B0() {
        return grossAmount;
    }

    @Override
    public String B1() {
        return state;
    }

    @Override
    public void C(double netAmount) {
        this.netAmount = netAmount;
    }

    @Override
    public double C0() {
        return retailPrice;
    }

    @Override
    public boolean C1() {
        return voided;
    }

    @Override
    public double D() {
        return tax;
    }

    @Override
    public String D0() {
        return deviceId;
    }

    @Override
    public double E() {
        return unitCost;
    }

    @Override
    public void E0(String reference) {
        this.reference = reference;
    }

    @Override
    public double E1() {
        return maxQty;
    }

    @Override
    public Date F() {
        return countedAt;
    }

    @Override
    public String F0() {
        return reasonCode;
    }

    @Override
    public String F1() {
        return description;
    }

    @Override
    public String G() {
        return serialNumber;
    }

    @Override
    public void G0(double grossAmount) {
        this.grossAmount = grossAmount;
    }

    @Override
    public double G1() {
        return priceOverride;
    }

    @Override
    public void H0(double minQty) {
        this.minQty = minQty;
    }

    @Override
    public String H1() {
        return unit;
    }

    @Override
    public void I(double tax) {
        this.tax = tax;
    }

    @Override
    public void I0(double budget) {
        this.budget = budget;
    }

    @Override
    public boolean J0() {
        return counted;
    }

    @Override
    public void K(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public double K0() {
        return minQty;
    }

    @Override
    public double L() {
        return reorderLevel;
    }

    @Override
    public void L0(boolean counted) {
        this.counted = counted;
    }

    @Override
    public void M(double unitCost) {
        this.unitCost = unitCost;
    }

    @Override
    public double M0() {
        return landedCost;
    }

    @Override
    public void N(String internalNote) {
        this.internalNote = internalNote;
    }

    @Override
    public void N0(String description) {
        this.description = description;
    }

    @Override
    public double O() {
        return systemQuantity;
    }

    @Override
    public String O0() {
        return code;
    }

    @Override
    public String P() {
        return department;
    }

    @Override
    public void P0(String shelf) {
        this.shelf = shelf;
    }

    @Override
    public void Q(double lastCost) {
        this.lastCost = lastCost;
    }

    @Override
    public void Q0(double reserve) {
        this.reserve = reserve;
    }

    @Override
    public String R() {
        return externalRef;
    }

    @Override
    public void R0(double variance) {
        this.variance = variance;
    }

    @Override
    public void S(String supplier) {
        this.supplier = supplier;
    }

    @Override
    public double S0() {
        return reserve;
    }

    @Override
    public double T() {
        return countedQuantity;
    }

    @Override
    public void T0(String remark) {
        this.remark = remark;
    }

    @Override
    public String U() {
        return supplier;
    }

    @Override
    public void U0(String lot) {
        this.lot = lot;
    }

    @Override
    public void V(double countedQuantity) {
        this.countedQuantity = countedQuantity;
    }

    @Override
    public void V0(double weight) {
        this.weight = weight;
    }

    @Override
    public double W() {
        return lastCost;
    }

    @Override
    public void X(String location) {
        this.location = location;
    }

    @Override
    public double X0() {
        return adjustment;
    }

    @Override
    public String Y() {
        return location;
    }

    @Override
    public void Z(String externalRef) {
        this.externalRef = externalRef;
    }

    @Override
    public String Z0() {
        return lot;
    }

    /**
     * recordId is read back through a() and written through b().
     */
    @Override
    public long a() {
        return recordId;
    }

    @Override
    public void a0(double discount) {
        this.discount = discount;
    }

    @Override
    public String a1() {
        return shelf;
    }

    @Override
    public void b(long recordId) {
        this.recordId = recordId;
    }

    @Override
    public double b0() {
        return expectedQty;
    }

    @Override
    public void b1(String unit) {
        this.unit = unit;
    }

    @Override
    public void c(String uid) {
        this.uid = uid;
    }

    @Override
    public double c0() {
        return discount;
    }

    /**
     * uid is read back through d() and written through c(); no setter here forwards to c(), so it
     * is only set by the long constructor or a direct call.
     */
    @Override
    public String d() {
        return uid;
    }

    @Override
    public String d0() {
        return pack;
    }

    @Override
    public void d1(double listPrice) {
        this.listPrice = listPrice;
    }

    @Override
    public void e(long version) {
        this.version = version;
    }

    @Override
    public void e0(String pack) {
        this.pack = pack;
    }

    @Override
    public void e1(double priceOverride) {
        this.priceOverride = priceOverride;
    }

    @Override
    public long f() {
        return version;
    }

    @Override
    public void f0(Date issueDate) {
        this.issueDate = issueDate;
    }

    @Override
    public String g() {
        return taxCode;
    }

    @Override
    public String g0() {
        return hsnCode;
    }

    @Override
    public void h(String taxCode) {
        this.taxCode = taxCode;
    }

    @Override
    public void h0(double expectedQty) {
        this.expectedQty = expectedQty;
    }

    @Override
    public void i(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public Date i0() {
        return issueDate;
    }

    @Override
    public void i1(double landedCost) {
        this.landedCost = landedCost;
    }

    @Override
    public String j() {
        return gtin;
    }

    @Override
    public void j0(String department) {
        this.department = department;
    }

    @Override
    public double j1() {
        return listPrice;
    }

    @Override
    public void k(String gtin) {
        this.gtin = gtin;
    }

    @Override
    public void k0(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Override
    public void l(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public void l0(double reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    @Override
    public double l1() {
        return weight;
    }

    @Override
    public void m(String sku) {
        this.sku = sku;
    }

    @Override
    public String m0() {
        return productName;
    }

    @Override
    public void m1(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    @Override
    public String n() {
        return checksum;
    }

    @Override
    public String n0() {
        return label;
    }

    @Override
    public void o(String size) {
        this.size = size;
    }

    @Override
    public String o0() {
        return category;
    }

    @Override
    public String p() {
        return barcode;
    }

    @Override
    public void p0(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    @Override
    public void p1(boolean voided) {
        this.voided = voided;
    }

    @Override
    public String q() {
        return size;
    }

    @Override
    public void q0(String category) {
        this.category = category;
    }

    @Override
    public void q1(String state) {
        this.state = state;
    }

    @Override
    public String r() {
        return sku;
    }

    @Override
    public double r0() {
        return totalValue;
    }

    @Override
    public long s0() {
        return syncedAt;
    }

    @Override
    public void t(String memo) {
        this.memo = memo;
    }

    @Override
    public void t0(String label) {
        this.label = label;
    }

    @Override
    public void t1(double freight) {
        this.freight = freight;
    }

    @Override
    public int u() {
        return lineNumber;
    }

    @Override
    public void u0(String productName) {
        this.productName = productName;
    }

    @Override
    public double u1() {
        return freight;
    }

    @Override
    public String v() {
        return memo;
    }

    @Override
    public void v0(double totalValue) {
        this.totalValue = totalValue;
    }

    @Override
    public void v1(double maxQty) {
        this.maxQty = maxQty;
    }

    @Override
    public void w(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    @Override
    public String w0() {
        return internalNote;
    }

    /**
     * code has a writer and a reader (O0) but no public setter, so it stays null unless x() is
     * called directly.
     */
    @Override
    public void x(String code) {
        this.code = code;
    }

    @Override
    public void x0(long syncedAt) {
        this.syncedAt = syncedAt;
    }

    @Override
    public String x1() {
        return batchNumber;
    }

    @Override
    public String y() {
        return reference;
    }

    @Override
    public void y0(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String y1() {
        return remark;
    }

    @Override
    public void z(Date countedAt) {
        this.countedAt = countedAt;
    }

    @Override
    public double z0() {
        return budget;
    }

    @Override
    public double z1() {
        return variance;
    }
}
