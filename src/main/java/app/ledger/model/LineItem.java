/*
 * Represents one priced line of a sale or transaction as Gson-mapped fields, and can hold nested
 * lines of the same type, forming a tree. Amounts use nullable Double wrappers, so an absent JSON
 * key stays null rather than 0; the cost and quantity sums in TransactionRecord and
 * TransactionRecordSummary rely on this to skip unknown values. Only some fields have getters or
 * setters, and the rest are reached only through Gson.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.Date;
import java.util.List;

public class LineItem {
    @SerializedName("id")
    private Long lineId;
    /**
     * The status is a primitive int, so a missing key reads as 0.
     */
    @SerializedName("st")
    private int status;
    @SerializedName("in")
    private String itemName;
    @SerializedName("ic")
    private String itemCode;
    /**
     * Rate, allowance and the max and min values are strings, so they are not parsed or compared
     * numerically here.
     */
    @SerializedName("ir")
    private String itemRate;
    @SerializedName("al")
    private String allowance;
    @SerializedName("bn")
    private String batchNumber;
    @SerializedName("mb")
    private String measureBasis;
    @SerializedName("mx")
    private String maxValue;
    @SerializedName("my")
    private String minValue;
    @SerializedName("sn")
    private String serialNumber;
    @SerializedName("q")
    private Double quantity;
    @SerializedName("up")
    private Double unitPrice;
    @SerializedName("tp")
    private Double totalPrice;
    @SerializedName("uc")
    private Double unitCost;
    /**
     * Unlike its neighbours, this key is spelled out in full; JSON must use exactly that name or
     * the value stays null.
     */
    @SerializedName("totalCost")
    private Double totalCost;
    @SerializedName("uom")
    private String unitOfMeasure;
    @SerializedName("uomF")
    private Double unitOfMeasureFactor;
    @SerializedName("td")
    private Double totalDiscount;
    @SerializedName("tdr")
    private Double totalDiscountRate;
    @SerializedName("bd")
    private String billingDescription;
    @SerializedName("it")
    private String itemType;
    /**
     * Gson converts this value with the Date handling of whichever Gson instance is used; text it
     * cannot parse makes deserialization fail.
     */
    @SerializedName("ueon")
    private Date effectiveDate;
    /**
     * Gson fills nested lines recursively with the same mapping, so the depth follows the JSON; an
     * absent key leaves the list null rather than empty.
     */
    @SerializedName("md")
    private List<LineItem> children; // To handle nested items

    // Getters
    public String getItemCode() { return itemCode; }
    public String getItemName() { return itemName; }
    public Double getQuantity() { return quantity; }
    /**
     * Returns null when no cost was set, and the transaction sums skip such lines instead of
     * counting them as zero.
     */
    public Double getTotalCost() { return totalCost; }
    public Double getUnitCost() { return unitCost; }
    public String getUnitOfMeasure() { return unitOfMeasure; }
    public Date getEffectiveDate() { return effectiveDate; }

    // Setters
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    public void setLineId(Long lineId) { this.lineId = lineId; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public void setItemRate(String itemRate) { this.itemRate = itemRate; }
    public void setMeasureBasis(String measureBasis) { this.measureBasis = measureBasis; }
    public void setQuantity(Double quantity) { this.quantity = quantity; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public void setStatus(int status) { this.status = status; }
    public void setTotalCost(Double totalCost) { this.totalCost = totalCost; }
    public void setTotalPrice(Double totalPrice) { this.totalPrice = totalPrice; }
    public void setUnitCost(Double unitCost) { this.unitCost = unitCost; }
    public void setUnitOfMeasure(String unitOfMeasure) { this.unitOfMeasure = unitOfMeasure; }
    public void setUnitOfMeasureFactor(Double unitOfMeasureFactor) { this.unitOfMeasureFactor = unitOfMeasureFactor; }
    public void setEffectiveDate(Date effectiveDate) { this.effectiveDate = effectiveDate; }
    
}
