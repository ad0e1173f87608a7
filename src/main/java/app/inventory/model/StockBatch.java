package app.inventory.model;

import io.realm.RealmModel;
import io.realm.h1;

import java.util.Date;

/**
 * Persisted stock batch for one item at one outlet. The batch number, expiry date and matrix
 * fields together tell batches apart in StockBatchRepository.findBatches.
 */
public class StockBatch implements RealmModel, h1 {
    private long id;
    private long itemId;
    private String outletId;
    private String batchNo;
    private double quantity;
    private Date expiryDate;
    private String matrixX;
    private String matrixY;
    private String matrixBarcode;
    private boolean deleted;

    public StockBatch() {
    }

    /**
     * Output order is id, itemId, batchNo, quantity, expiryDate, outletId, matrixBarcode, matrixX,
     * matrixY, deleted.
     */
    @Override
    public String toString() {
        return "" +
                "" + a() + "," +
                "" + f() + "," +
                "" + U() + "," +
                "" + n() + "," +
                "" + o() + "," +
                "" + g() + "," +
                "" + j() + "," +
                "" + p() + "," +
                "" + r() + "," +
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
     * batchNo is exposed through U() and S(), the same letters Item uses for its description.
     */
    @Override
    public String U() {
        return batchNo;
    }

    @Override
    public void S(String batchNo) {
        this.batchNo = batchNo;
    }

    @Override
    public double n() {
        return quantity;
    }

    @Override
    public void l(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public Date o() {
        return expiryDate;
    }

    @Override
    public void q(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public String g() {
        return outletId;
    }

    @Override
    public void h(String outletId) {
        this.outletId = outletId;
    }

    @Override
    public String j() {
        return matrixBarcode;
    }

    @Override
    public void k(String matrixBarcode) {
        this.matrixBarcode = matrixBarcode;
    }

    @Override
    public String p() {
        return matrixX;
    }

    @Override
    public void i(String matrixX) {
        this.matrixX = matrixX;
    }

    @Override
    public String r() {
        return matrixY;
    }

    @Override
    public void m(String matrixY) {
        this.matrixY = matrixY;
    }

    @Override
    public boolean d() {
        return deleted;
    }

    @Override
    public void c(boolean deleted) {
        this.deleted = deleted;
    }

    public void setItemId(long itemId) {
        e(itemId);
    }

    public void setMatrixBarcode(String matrixBarcode) {
        k(matrixBarcode);
    }

    public void setMatrixX(String matrixX) {
        i(matrixX);
    }

    public void setMatrixY(String matrixY) {
        m(matrixY);
    }

    public void setOutletId(String outletId) {
        h(outletId);
    }

    public void setQuantity(double quantity){
        l(quantity);
    }

    public double getQuantity(){
        return n();
    }

    /**
     * May be null, since the expiry date is a nullable Date.
     */
    public Date getExpiryDate(){
        return o();
    }

    public String getBatchNo(){
        return U();
    }

    public String getOutletId(){
        return g();
    }

    public void setBatchNo(String batchNo){
        S(batchNo);
    }

    public void setDeleted(boolean deleted){
        c(deleted);
    }

    public void setExpiryDate(Date expiryDate){
        q(expiryDate);
    }

    public void setId(long id){
        b(id);
    }
}
