package app.inventory.model;

import io.realm.RealmModel;
import io.realm.h2;

/**
 * Persisted item variant, linked to its parent through itemId. maxStock, reorderLevel and
 * unitCount are boxed Longs and may be null, while weight is a primitive double that defaults to
 * 0.0.
 */
public class ItemVariant implements RealmModel, h2 {
    private long id;
    private long itemId;
    private String sku;
    private String uniqueId;
    private Long maxStock;
    private Long reorderLevel;
    private String size;
    private String color;
    private String matrixCode;
    private Long unitCount;
    private double weight;
    private String alternateId;
    private boolean active;

    public ItemVariant() {
    }

    /**
     * Output order is id, itemId, uniqueId, alternateId, unitCount, sku, reorderLevel, weight,
     * size, color, matrixCode, maxStock, active. This differs from the order the fields are
     * declared in.
     */
    @Override
    public String toString() {
        return "" +
                "" + a() + "," +
                "" + f() + "," +
                "" + i() + "," +
                "" + m() + "," +
                "" + g() + "," +
                "" + G() + "," +
                "" + h() + "," +
                "" + n() + "," +
                "" + s() + "," +
                "" + u() + "," +
                "" + q() + "," +
                "" + v() + "," +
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
    public long f() {
        return itemId;
    }

    @Override
    public void e(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Can be null when no reorder level is set.
     */
    @Override
    public Long h() {
        return reorderLevel;
    }

    @Override
    public void w(Long reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    @Override
    public String m() {
        return alternateId;
    }

    @Override
    public void k(String alternateId) {
        this.alternateId = alternateId;
    }

    @Override
    public String i() {
        return uniqueId;
    }

    @Override
    public void j(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String s() {
        return size;
    }

    @Override
    public void B(String size) {
        this.size = size;
    }

    @Override
    public String G() {
        return sku;
    }

    @Override
    public void K(String sku) {
        this.sku = sku;
    }

    @Override
    public String u() {
        return color;
    }

    @Override
    public void r(String color) {
        this.color = color;
    }

    @Override
    public String q() {
        return matrixCode;
    }

    @Override
    public void o(String matrixCode) {
        this.matrixCode = matrixCode;
    }

    @Override
    public Long g() {
        return unitCount;
    }

    @Override
    public void p(Long unitCount) {
        this.unitCount = unitCount;
    }

    @Override
    public double n() {
        return weight;
    }

    @Override
    public void l(double weight) {
        this.weight = weight;
    }

    /**
     * Can be null when no maximum is set.
     */
    @Override
    public Long v() {
        return maxStock;
    }

    @Override
    public void t(Long maxStock) {
        this.maxStock = maxStock;
    }

    @Override
    public boolean d() {
        return active;
    }

    @Override
    public void c(boolean active) {
        this.active = active;
    }

    public long getItemId() {
        return f();
    }

    public String getSize() {
        return s();
    }

    public String getSku() {
        return G();
    }

    public void setItemId(long itemId) {
        e(itemId);
    }

    public void setMaxStock(Long maxStock) {
        t(maxStock);
    }

    public void setReorderLevel(Long reorderLevel) {
        w(reorderLevel);
    }

    public void setSize(String size) {
        B(size);
    }

    public void setSku(String sku) {
        K(sku);
    }

    public void setColor(String color){
        r(color);
    }

    public void setMatrixCode(String matrixCode){
        o(matrixCode);
    }

    public void setWeight(double weight){
        l(weight);
    }

    public void setUnitCount(Long unitCount){
        p(unitCount);
    }

    public void setUniqueId(String uniqueId){
        j(uniqueId);
    }

    public void setAlternateId(String alternateId){
        k(alternateId);
    }

    public void setActive(boolean active){
        c(active);
    }

    public void setId(long id){
        b(id);
    }
}
