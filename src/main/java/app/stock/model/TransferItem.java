/*
 * Represents one stock transfer line exchanged as JSON through Gson. It holds source and
 * destination item, outlet and location, quantities, costs, batch and serial data, the people
 * involved, and status. It can be built empty for Gson or in full through the long constructor.
 * Only the two date fields have setters, so all other fields change only through that constructor
 * or Gson. Each date is kept as a serialized string and a transient Date cache.
 */
package app.stock.model;

import app.util.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;

public class TransferItem {

    @SerializedName("altLookup")
    private String altLookup;
    @SerializedName("alternateSerialNo")
    private String alternateSerialNo;
    @SerializedName("fromIsLocation")
    private String fromIsLocation;
    @SerializedName("toIsLocation")
    private String toIsLocation;
    @SerializedName("approvedBy")
    private String approvedBy;
    /**
     * Transient, so Gson skips it. It mirrors batchExpiryDate as a Date and is filled by the
     * setter or on the first successful parse.
     */
    private transient Date parsedBatchExpiryDate;
    @SerializedName("batchExpiryDate")
    private String batchExpiryDate;
    @SerializedName("batchNo")
    private String batchNo;
    @SerializedName("batchOutletId")
    private String batchOutletId;
    @SerializedName("batchControl")
    private boolean batchControl;
    @SerializedName("carton")
    private double carton;
    @SerializedName("category")
    private TransferCategory category;
    /**
     * Cache for dateTime, kept in step by setDateTime and refilled by getDateTime.
     */
    private transient Date parsedDateTime;
    @SerializedName("dateTime")
    private String dateTime;
    /**
     * A primitive here, so an absent value reads as 0.0 rather than the null StockItem's boxed
     * enterCost allows.
     */
    @SerializedName("enterCost")
    private double enterCost;
    @SerializedName("enterQuantity")
    private double enterQuantity;
    @SerializedName("fromItemCode")
    private String fromItemCode;
    /**
     * fromItemId and toItemId are Strings, unlike the long itemId, so they can be null or
     * non-numeric.
     */
    @SerializedName("fromItemId")
    private String fromItemId;
    @SerializedName("fromItemName")
    private String fromItemName;
    @SerializedName("fromOutlet")
    private String fromOutlet;
    /**
     * A primitive long, so an absent JSON id reads as 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("itemCode")
    private String itemCode;
    @SerializedName("itemId")
    private long itemId;
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("itemRemark")
    private String itemRemark;
    @SerializedName("itemType")
    private String itemType;
    @SerializedName("labelNo")
    private String labelNo; // Represents labelNo
    @SerializedName("matrixBarcode")
    private String matrixBarcode;
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("priceScheme")
    private PriceInfo priceScheme;// Represents priceScheme
    @SerializedName("receivedBy")
    private String receivedBy;
    /**
     * senderStockTransferId and receiverStockTransferId are separate Strings; nothing here links
     * them to the long id.
     */
    @SerializedName("receiverStockTransferId")
    private String receiverStockTransferId;
    @SerializedName("remark")
    private String remark;
    @SerializedName("requestedBy")
    private String requestedBy;
    @SerializedName("senderStockTransferId")
    private String senderStockTransferId;
    @SerializedName("serialNo")
    private String serialNo;
    @SerializedName("shippingQuantity")
    private double shippingQuantity;
    @SerializedName("status")
    private TransferStatus status;
    /**
     * Typed as ItemType, while itemType above is a free String. The two are stored separately and
     * nothing here keeps them consistent.
     */
    @SerializedName("stockType")
    private ItemType stockType;
    @SerializedName("subtotal")
    private double subtotal;
    @SerializedName("toItemCode")
    private String toItemCode;
    @SerializedName("toItemId")
    private String toItemId;
    @SerializedName("toItemName")
    private String toItemName;
    @SerializedName("toOutlet")
    private String toOutlet;
    /**
     * transferQty, unTransferredQty, shippingQuantity and enterQuantity are independent doubles.
     * No code here computes one from another, so any agreement among them comes from the caller or
     * the JSON.
     */
    @SerializedName("transferQty")
    private double transferQty;
    @SerializedName("transferReturnRefId")
    private String transferReturnRefId;
    @SerializedName("transferredBy")
    private String transferredBy;
    @SerializedName("unTransferredQty")
    private double unTransferredQty;
    @SerializedName("uniqueItemReceiveId")
    private String uniqueItemReceiveId;
    /**
     * subtotal is stored as given, not computed here from unitPrice and a quantity.
     */
    @SerializedName("unitPrice")
    private double unitPrice;
    @SerializedName("uom")
    private String uom;
    @SerializedName("uomQuantity")
    private double uomQuantity;
    @SerializedName("valueX")
    private String valueX;
    @SerializedName("valueY")
    private String valueY;
    /**
     * False unless set by the constructor or present as true in the JSON.
     */
    @SerializedName("deleted")
    private boolean deleted;

    /**
     * Empty constructor for Gson and callers. Every field starts null, 0 or false, and both date
     * caches are empty.
     */
    public TransferItem() {
    }

    public String getReceivedBy() {
        return receivedBy;
    }

    public String getReceiverStockTransferId() {
        return receiverStockTransferId;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getSenderStockTransferId() {
        return senderStockTransferId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public double getShippingQuantity() {
        return shippingQuantity;
    }

    public TransferStatus getStatus() {
        return status;
    }

    public ItemType getStockType() {
        return stockType;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public String getToIsLocation() {
        return toIsLocation;
    }

    public String getToItemCode() {
        return toItemCode;
    }

    public String getToItemId() {
        return toItemId;
    }

    public String getToItemName() {
        return toItemName;
    }

    public String getToOutlet() {
        return toOutlet;
    }

    public double getTransferQty() {
        return transferQty;
    }

    public String getTransferReturnRefId() {
        return transferReturnRefId;
    }

    public String getTransferredBy() {
        return transferredBy;
    }

    public double getUnTransferredQty() {
        return unTransferredQty;
    }

    public String getUniqueItemReceiveId() {
        return uniqueItemReceiveId;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getUom() {
        return uom;
    }

    public double getUomQuantity() {
        return uomQuantity;
    }

    public String getValueX() {
        return valueX;
    }

    public String getValueY() {
        return valueY;
    }

    public boolean isBatchControl() {
        return batchControl;
    }

    public String getAltLookup() {
        return altLookup;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Its JSON key is alternateSerialNo, unlike altSerialNo in StockItem.
     */
    public String getAlternateSerialNo() {
        return alternateSerialNo;
    }

    /**
     * Sets the Date cache directly and derives the string. Null clears both; otherwise
     * DateUtils.formatDate produces the string that Gson writes.
     */
    public void setBatchExpiryDate(Date batchExpiryDate) {
        this.parsedBatchExpiryDate = batchExpiryDate;
        if (batchExpiryDate == null) {
            this.batchExpiryDate = null;
        } else {
            this.batchExpiryDate = DateUtils.formatDate(batchExpiryDate);
        }
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    /**
     * Same pairing as setBatchExpiryDate, applied to dateTime, so the cached Date and serialized
     * string agree after a set.
     */
    public void setDateTime(Date dateTime) {
        this.parsedDateTime = dateTime;
        if (dateTime == null) {
            this.dateTime = null;
        } else {
            this.dateTime = DateUtils.formatDate(dateTime);
        }
    }

    /**
     * Lazily parses batchExpiryDate into the cache. If DateUtils.parseDate throws ParseException
     * or IllegalArgumentException, the method returns null without caching, so the next call
     * retries.
     */
    public Date getBatchExpiryDate() {
        if (parsedBatchExpiryDate == null) {
            try {
                parsedBatchExpiryDate = DateUtils.parseDate(batchExpiryDate);
            } catch (ParseException | IllegalArgumentException e) {
                parsedBatchExpiryDate = null;
            }
        }
        return parsedBatchExpiryDate;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBatchOutletId() {
        return batchOutletId;
    }

    public double getCarton() {
        return carton;
    }

    public TransferCategory getCategory() {
        return category;
    }

    /**
     * Same lazy parse as getBatchExpiryDate. A Gson-built instance starts with an empty cache, so
     * its first call here parses the string.
     */
    public Date getDateTime() {
        if (parsedDateTime == null) {
            try {
                parsedDateTime = DateUtils.parseDate(dateTime);
            } catch (ParseException | IllegalArgumentException e) {
                parsedDateTime = null;
            }
        }
        return parsedDateTime;
    }

    public double getEnterCost() {
        return enterCost;
    }

    public double getEnterQuantity() {
        return enterQuantity;
    }

    public String getFromIsLocation() {
        return fromIsLocation;
    }

    public String getFromItemCode() {
        return fromItemCode;
    }

    public String getFromItemId() {
        return fromItemId;
    }

    public String getFromItemName() {
        return fromItemName;
    }

    public String getFromOutlet() {
        return fromOutlet;
    }

    public long getId() {
        return id;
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

    public String getItemRemark() {
        return itemRemark;
    }

    public String getItemType() {
        return itemType;
    }

    public String getLabelNo() {
        return labelNo;
    }

    public String getMatrixBarcode() {
        return matrixBarcode;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * Returns the nested PriceInfo as held, with no copy, so changes the caller makes affect this
     * item.
     */
    public PriceInfo getPriceScheme() {
        return priceScheme;
    }

    /**
     * Every field is taken from its argument with no checks, so nulls and zeros are stored as
     * given. The two Date arguments go through their setters, so each is cached and also turned
     * into the string Gson serializes. Without those calls the dates would not appear in the JSON.
     */
    public TransferItem(long id, double enterQuantity, TransferStatus status, TransferCategory category,
            double transferQty, boolean batchControl, String batchNo, String batchOutletId, String remark,
            String matrixBarcode, String valueX, String valueY, String serialNo, String alternateSerialNo,
            String packageId, String transferredBy, String fromOutlet, String toOutlet, double unitPrice,
            double carton, String labelNo, String itemRemark, ItemType stockType, long itemId, String itemCode,
            String itemName, String itemType, String altLookup, String fromItemId, String fromItemCode,
            String fromItemName, String fromIsLocation, String toItemId, String toItemCode, String toItemName,
            String uniqueItemReceiveId, String toIsLocation, PriceInfo priceScheme, String uom, double uomQuantity,
            double unTransferredQty, double shippingQuantity, double enterCost, String requestedBy,
            String approvedBy, String receivedBy, String receiverStockTransferId, String senderStockTransferId,
            String transferReturnRefId, boolean deleted, double subtotal, Date dateTime, Date batchExpiryDate) {
        this.id = id;
        this.enterQuantity = enterQuantity;
        this.status = status;
        this.category = category;
        this.transferQty = transferQty;
        this.batchControl = batchControl;
        this.batchNo = batchNo;
        this.batchOutletId = batchOutletId;
        this.remark = remark;
        this.matrixBarcode = matrixBarcode;
        this.valueX = valueX;
        this.valueY = valueY;
        this.serialNo = serialNo;
        this.alternateSerialNo = alternateSerialNo;
        this.packageId = packageId;
        this.transferredBy = transferredBy;
        this.fromOutlet = fromOutlet;
        this.toOutlet = toOutlet;
        this.unitPrice = unitPrice;
        this.carton = carton;
        this.labelNo = labelNo;
        this.itemRemark = itemRemark;
        this.stockType = stockType;
        this.itemId = itemId;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.itemType = itemType;
        this.altLookup = altLookup;
        this.fromItemId = fromItemId;
        this.fromItemCode = fromItemCode;
        this.fromItemName = fromItemName;
        this.fromIsLocation = fromIsLocation;
        this.toItemId = toItemId;
        this.toItemCode = toItemCode;
        this.toItemName = toItemName;
        this.uniqueItemReceiveId = uniqueItemReceiveId;
        this.toIsLocation = toIsLocation;
        this.priceScheme = priceScheme;
        this.uom = uom;
        this.uomQuantity = uomQuantity;
        this.unTransferredQty = unTransferredQty;
        this.shippingQuantity = shippingQuantity;
        this.enterCost = enterCost;
        this.requestedBy = requestedBy;
        this.approvedBy = approvedBy;
        this.receivedBy = receivedBy;
        this.receiverStockTransferId = receiverStockTransferId;
        this.senderStockTransferId = senderStockTransferId;
        this.transferReturnRefId = transferReturnRefId;
        this.deleted = deleted;
        this.subtotal = subtotal;
        // The setters touch only their own two fields each, so their order relative to the plain
        // assignments does not matter.
        setDateTime(dateTime);
        setBatchExpiryDate(batchExpiryDate);
    }

    /**
     * Gson maps the capitalized JSON names here. UNKNOWN is a real constant with its own wire
     * name, distinct from the null that Gson's default enum handling gives for an unlisted name.
     */
    public enum ItemType {
        @SerializedName("Unknown")
        UNKNOWN,
        @SerializedName("Normal")
        NORMAL,
        @SerializedName("Matrix")
        MATRIX,
        @SerializedName("Serial")
        SERIAL,
        @SerializedName("Bundle")
        BUNDLE,
        @SerializedName("Postpack")
        POSTPACK,
        @SerializedName("Prepack")
        PREPACK,
        @SerializedName("Service")
        SERVICE,
        @SerializedName("Weighted")
        WEIGHTED,
        @SerializedName("Voucher")
        VOUCHER,
        @SerializedName("Recipe")
        RECIPE
    }

    /**
     * Transfer categories keyed by their JSON names; TRANSFER_NOTE's wire name has no underscore.
     */
    public enum TransferCategory {
        @SerializedName("Auto")
        AUTO,
        @SerializedName("Express")
        EXPRESS,
        @SerializedName("TransferNote")
        TRANSFER_NOTE
    }

    /**
     * Holds a single constant whose JSON name is lower-case, unlike the other enums here. With
     * Gson's default enum handling, any other status string deserializes to null.
     */
    public enum TransferStatus {
        @SerializedName("cancel")
        CANCEL
    }
}
