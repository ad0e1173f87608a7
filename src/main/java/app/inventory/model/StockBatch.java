/*
 * Stores one stock batch of an item as a Realm model object: batch number, quantity, expiry date,
 * outlet, matrix coordinates and barcode, and a deleted flag. Fields are read and written only
 * through realmGet$/realmSet$ pairs. Plain setters for most fields, and getters for quantity,
 * expiry, batch number and outlet, are built on top of those pairs. StockBatchRepository filters
 * batches by these fields and purges the ones with deleted set.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.app_inventory_model_StockBatchRealmProxyInterface;

import java.util.Date;

public class StockBatch implements RealmModel, app_inventory_model_StockBatchRealmProxyInterface {
    private long id;
    /**
     * Id of the owning item; every StockBatchRepository query requires it.
     */
    private long itemId;
    /**
     * outletId and batchNo are matched case-insensitively by StockBatchRepository.findBatches but
     * case-sensitively by findBatch.
     */
    private String outletId;
    private String batchNo;
    private double quantity;
    /**
     * Compared by exact Date equality in both repository queries, so a value with a different time
     * of day does not match.
     */
    private Date expiryDate;
    /**
     * Matrix coordinates and barcode are queried only by findBatches, each case-insensitively and
     * only when a non-null filter is given.
     */
    private String matrixX;
    private String matrixY;
    private String matrixBarcode;
    /**
     * When true, the batch is left out of findBatches with onlyActive set and is removed by
     * StockBatchRepository.deleteMarked.
     */
    private boolean deleted;

    public StockBatch() {
    }

    /**
     * Comma-joins the fields in the order listed, with nulls printed as null, e.g.
     * 1,42,B7,3.0,null,OUT1,null,null,null,false.
     */
    @Override
    public String toString() {
        return "" +
                "" + realmGet$id() + "," +
                "" + realmGet$itemId() + "," +
                "" + realmGet$batchNo() + "," +
                "" + realmGet$quantity() + "," +
                "" + realmGet$expiryDate() + "," +
                "" + realmGet$outletId() + "," +
                "" + realmGet$matrixBarcode() + "," +
                "" + realmGet$matrixX() + "," +
                "" + realmGet$matrixY() + "," +
                "" + realmGet$deleted() +
                "";
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$itemId() {
        return itemId;
    }

    @Override
    public void realmSet$itemId(long itemId) {
        this.itemId = itemId;
    }

    /**
     * batchNo is exposed through realmGet$batchNo() and realmSet$batchNo().
     */
    @Override
    public String realmGet$batchNo() {
        return batchNo;
    }

    @Override
    public void realmSet$batchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Override
    public double realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$quantity(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public Date realmGet$expiryDate() {
        return expiryDate;
    }

    @Override
    public void realmSet$expiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public String realmGet$outletId() {
        return outletId;
    }

    @Override
    public void realmSet$outletId(String outletId) {
        this.outletId = outletId;
    }

    @Override
    public String realmGet$matrixBarcode() {
        return matrixBarcode;
    }

    @Override
    public void realmSet$matrixBarcode(String matrixBarcode) {
        this.matrixBarcode = matrixBarcode;
    }

    @Override
    public String realmGet$matrixX() {
        return matrixX;
    }

    @Override
    public void realmSet$matrixX(String matrixX) {
        this.matrixX = matrixX;
    }

    @Override
    public String realmGet$matrixY() {
        return matrixY;
    }

    @Override
    public void realmSet$matrixY(String matrixY) {
        this.matrixY = matrixY;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setItemId(long itemId) {
        realmSet$itemId(itemId);
    }

    public void setMatrixBarcode(String matrixBarcode) {
        realmSet$matrixBarcode(matrixBarcode);
    }

    public void setMatrixX(String matrixX) {
        realmSet$matrixX(matrixX);
    }

    public void setMatrixY(String matrixY) {
        realmSet$matrixY(matrixY);
    }

    public void setOutletId(String outletId) {
        realmSet$outletId(outletId);
    }

    public void setQuantity(double quantity){
        realmSet$quantity(quantity);
    }

    /**
     * getQuantity, getExpiryDate, getBatchNo and getOutletId are the only plain getters; id,
     * itemId, the matrix fields and deleted need their realmGet$ methods.
     */
    public double getQuantity(){
        return realmGet$quantity();
    }

    public Date getExpiryDate(){
        return realmGet$expiryDate();
    }

    public String getBatchNo(){
        return realmGet$batchNo();
    }

    public String getOutletId(){
        return realmGet$outletId();
    }

    public void setBatchNo(String batchNo){
        realmSet$batchNo(batchNo);
    }

    public void setDeleted(boolean deleted){
        realmSet$deleted(deleted);
    }

    public void setExpiryDate(Date expiryDate){
        realmSet$expiryDate(expiryDate);
    }

    public void setId(long id){
        realmSet$id(id);
    }
}
