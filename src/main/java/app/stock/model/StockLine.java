/*
 * Gson-mapped line of a stock document, carrying item identity, quantities, unit-of-measure data,
 * prices, discounts, several tax figures, foreign-currency costs, remarks, and serial, matrix and
 * batch details. Fields are read-only: every JSON field except the raw expiry text has a getter,
 * and there are no setters. The expiry text is turned into a Date on demand by getBatchExpiry.
 * That Date is cached in a transient field that Gson neither reads nor writes. StockType maps the
 * JSON item-type names onto enum constants.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.Date;

public class StockLine {

    /**
     * Amounts here are plain doubles taken straight from JSON. Nothing in this class rounds them
     * or recomputes them, so totals such as subTotal, taxAmount and totalTaxAmount are whatever
     * was received, not values derived from price and quantity.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("priceScheme")
    private PriceInfo priceScheme;

    @SerializedName("subTotal")
    private double subTotal;

    @SerializedName("totalDiscountAmount")
    private double totalDiscountAmount;

    /**
     * taxPercentage, gstPercent and vatRate each have their own key, and no code here relates any
     * of them to the matching amount field.
     */
    @SerializedName("taxPercentage")
    private double taxPercentage;

    @SerializedName("taxAmount")
    private double taxAmount;

    @SerializedName("totalTaxAmount")
    private double totalTaxAmount;

    @SerializedName("gstPercent")
    private double gstPercent;

    @SerializedName("gstAmount")
    private double gstAmount;

    @SerializedName("totalReceived")
    private double totalReceived;

    @SerializedName("uomFactor")
    private double uomFactor;

    @SerializedName("vatCode")
    private String vatCode;

    @SerializedName("vatRate")
    private double vatRate;

    @SerializedName("intExtend1")
    private int intExtend1;

    @SerializedName("intExtend2")
    private int intExtend2;

    @SerializedName("intExtend3")
    private int intExtend3;

    @SerializedName("stringExtend3")
    private String stringExtend3;

    /**
     * Raw expiry text. It is never returned directly, only parsed through getBatchExpiry, and once
     * a parse succeeds later changes to it are not seen because the cached Date is reused.
     */
    @SerializedName("batchExpiryDate")
    private String batchExpiryDate;

    @SerializedName("enterQuantity")
    private double enterQuantity;

    @SerializedName("discountPercentage")
    private double discountPercentage;

    /**
     * transient keeps Gson from reading or writing this cache, and only getBatchExpiry fills it.
     */
    private transient Date expiryDate;

    @SerializedName("enterCost")
    private double enterCost;

    @SerializedName("foreignEnterCost")
    private double foreignEnterCost;

    @SerializedName("foreignTotalCost")
    private double foreignTotalCost;

    @SerializedName("taxCode")
    private String taxCode;

    /**
     * The JSON key uses capitals, "inclusiveMGST", and Gson matches keys exactly.
     */
    @SerializedName("inclusiveMGST")
    private boolean inclusiveMgst;

    @SerializedName("remark")
    private String remark;

    @SerializedName("remarks2")
    private String remarks2;

    /**
     * The key is "purchaseUOM", read into purchaseUom.
     */
    @SerializedName("purchaseUOM")
    private String purchaseUom;

    @SerializedName("uomEnterQuantity")
    private double uomEnterQuantity;

    @SerializedName("id")
    private long id;

    /**
     * Filled from the JSON name through the StockType constants below, and null if the key is
     * absent or the name is not one of them.
     */
    @SerializedName("stockType")
    private StockType stockType;

    @SerializedName("itemId")
    private long itemId;

    public String getPurchaseUom() {
        return purchaseUom;
    }

    @SerializedName("itemCode")
    private String itemCode;

    @SerializedName("itemName")
    private String itemName;

    @SerializedName("itemType")
    private String itemType;

    @SerializedName("alternateLookup")
    private String alternateLookup;

    @SerializedName("matrixBarcode")
    private String matrixBarcode;

    @SerializedName("matrixX")
    private String matrixX;

    @SerializedName("matrixY")
    private String matrixY;

    public String getRemark() {
        return remark;
    }

    public String getRemarks2() {
        return remarks2;
    }

    @SerializedName("serialNo")
    private String serialNo;

    @SerializedName("altSerialNo")
    private String altSerialNo;

    public String getSerialNo() {
        return serialNo;
    }

    @SerializedName("packageId")
    private String packageId;

    /**
     * Like every primitive field here, this defaults to false or 0 when its key is missing, so a
     * missing key looks the same as an explicit false or zero.
     */
    @SerializedName("batchControl")
    private boolean batchControl;

    @SerializedName("batchNo")
    private String batchNo;

    @SerializedName("batchOutletId")
    private String batchOutletId;

    public StockType getStockType() {
        return stockType;
    }

    public String getStringExtend3() {
        return stringExtend3;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public double getTotalReceived() {
        return totalReceived;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public double getUomEnterQuantity() {
        return uomEnterQuantity;
    }

    public double getUomFactor() {
        return uomFactor;
    }

    public String getVatCode() {
        return vatCode;
    }

    public double getVatRate() {
        return vatRate;
    }

    public boolean isBatchControl() {
        return batchControl;
    }

    public boolean isInclusiveMgst() {
        return inclusiveMgst;
    }

    public String getAltSerialNo() {
        return altSerialNo;
    }

    public String getAlternateLookup() {
        return alternateLookup;
    }

    // Parsed once from batchExpiryDate and cached; stays null if it cannot be parsed
    public Date getBatchExpiry() {
        // A null cache means "not parsed yet", so text that fails to parse is parsed again on
        // every call; only a successful result is reused.
        if (expiryDate == null) {
            try {
                // Only the two caught exception types turn into a null result. Any other runtime
                // exception from DateUtils reaches the caller.
                expiryDate = DateUtils.parseDate(batchExpiryDate);
            } catch (ParseException ex) {
                expiryDate = null;
            } catch (IllegalArgumentException ex) {
                expiryDate = null;
            }
        }
        // The cached Date object itself is returned, so a caller that changes it also changes what
        // later calls return.
        return expiryDate;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBatchOutletId() {
        return batchOutletId;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getEnterCost() {
        return enterCost;
    }

    public double getEnterQuantity() {
        return enterQuantity;
    }

    public double getForeignEnterCost() {
        return foreignEnterCost;
    }

    public double getForeignTotalCost() {
        return foreignTotalCost;
    }

    public double getGstAmount() {
        return gstAmount;
    }

    public double getGstPercent() {
        return gstPercent;
    }

    public long getId() {
        return id;
    }

    public int getIntExtend1() {
        return intExtend1;
    }

    public int getIntExtend2() {
        return intExtend2;
    }

    public int getIntExtend3() {
        return intExtend3;
    }

    public String getItemCode() {
        return itemCode;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getMatrixBarcode() {
        return matrixBarcode;
    }

    public String getMatrixX() {
        return matrixX;
    }

    public String getMatrixY() {
        return matrixY;
    }

    public String getPackageId() {
        return packageId;
    }


    public double getPrice() {
        return price;
    }

    public PriceInfo getPriceScheme() {
        return priceScheme;
    }

    /**
     * Each constant is read from a capitalised JSON string. For example, "Postpack" becomes
     * POSTPACK and "Weighted" becomes WEIGHTED. A lowercase or unknown string leaves the field
     * null.
     */
    public enum StockType {
        @SerializedName(("Unknown"))
        UNKNOWN,
        @SerializedName(("Normal"))
        NORMAL,
        @SerializedName(("Matrix"))
        MATRIX,
        @SerializedName(("Serial"))
        SERIAL,
        @SerializedName(("Bundle"))
        BUNDLE,
        @SerializedName(("Postpack"))
        POSTPACK,
        @SerializedName(("Prepack"))
        PREPACK,
        @SerializedName(("Service"))
        SERVICE,
        @SerializedName(("Weighted"))
        WEIGHTED,
        @SerializedName(("Voucher"))
        VOUCHER,
        @SerializedName(("Recipe"))
        RECIPE,
    }
}
