/*
 * Carries one stock line item between the app and JSON through Gson. Setters hold what the app
 * fills in and getters expose what it reads back. The batch expiry date is held twice, as a
 * serialized string and as a transient Date cache kept in step by its setter and getter. Two costs
 * are boxed Double so they can be null, while the other numeric fields are primitives that default
 * to 0.
 */
package app.stock.model;

import app.util.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;

public class StockItem {
	@SerializedName("altLookup")
	private String altLookup;
	@SerializedName("altSerialNo")
	private String altSerialNo;
	/**
	 * Transient, so Gson neither writes nor reads it. It is filled by setBatchExpiryDate or by the
	 * first successful getBatchExpiryDate.
	 */
	private transient Date parsedBatchExpiryDate;
	@SerializedName("batchExpiryDate")
	private String batchExpiryDate;
	@SerializedName("batchNo")
	private String batchNo;
	@SerializedName("batchOutletId")
	private String batchOutletId;
	@SerializedName("batchRemark")
	private String batchRemark;
	@SerializedName("batchControl")
	private boolean batchControl;
	/**
	 * Boxed, so it can hold null, which a primitive long cannot.
	 */
	@SerializedName("cellId")
	private Long cellId;
	/**
	 * discountPercentage and totalDiscountAmount are stored independently; no code here derives
	 * one from the other.
	 */
	@SerializedName("discountPercentage")
	private double discountPercentage;
	/**
	 * enterCost and totalCost are boxed, so null, unlike 0.0, means no value was supplied. Callers
	 * that unbox them must check for null first, or they get a NullPointerException.
	 */
	@SerializedName("enterCost")
	private Double enterCost;
	@SerializedName("enterQuantity")
	private double enterQuantity;
	@SerializedName("labelNo")
	private String labelNo; // Represents labelNo
	@SerializedName("instoreLocation")
	private String instoreLocation;

	@SerializedName("inclusiveMGST")
	private boolean inclusiveMGST;// Represents inclusiveMGST

	/**
	 * id has no getter or setter here; only Gson reads and writes it.
	 */
	@SerializedName("id")
	private long id;

	@SerializedName("itemBrand")
	private String itemBrand;
	@SerializedName("itemCode")
	private String itemCode;
	@SerializedName("itemId")
	private long itemId;
	@SerializedName("itemName")
	private String itemName;
	@SerializedName("itemRemark")
	private String itemRemark;
	@SerializedName("matrixBarcode")
	private String matrixBarcode;
	@SerializedName("packageId")
	private String packageId;
	@SerializedName("quantityReceived")
	private double quantityReceived;
	@SerializedName("refItemId")
	private Long refItemId;
	@SerializedName("refReceivedItemId")
	private String refReceivedItemId;
	@SerializedName("returnRefReceivedId")
	private String returnRefReceivedId;
	@SerializedName("returnRefVendorInvNo")
	private String returnRefVendorInvNo;
	@SerializedName("serialNo")
	private String serialNo;
	/**
	 * There is no setter, so the stock type arrives only through Gson from the JSON stockType
	 * string.
	 */
	@SerializedName("stockType")
	private StockType stockType;
	@SerializedName("subTotal")
	private double subTotal;
	@SerializedName("taxAmount")
	private double taxAmount;
	/**
	 * Tax fields are stored as given; nothing here computes taxAmount or totalTaxAmount from
	 * taxPercentage.
	 */
	@SerializedName("taxCode")
	private String taxCode;
	@SerializedName("taxPercentage")
	private double taxPercentage;
	@SerializedName("totalCost")
	private Double totalCost;
	@SerializedName("totalDiscountAmount")
	private double totalDiscountAmount;
	@SerializedName("totalTaxAmount")
	private double totalTaxAmount;
	@SerializedName("uom")
	private String uom;
	/**
	 * uomQuantity is stored as given; nothing here ties it to uom or enterQuantity.
	 */
	@SerializedName("uomQuantity")
	private double uomQuantity;
	@SerializedName("valueX")
	private String valueX;
	@SerializedName("valueY")
	private String valueY;
	@SerializedName("unitCost")
	private double unitCost;

	public void setAltSerialNo(String altSerialNo) {
		this.altSerialNo = altSerialNo;
	}

	/**
	 * Null clears both the cache and the string. Otherwise DateUtils.formatDate makes the string,
	 * so the next Gson write carries the new date.
	 */
	public void setBatchExpiryDate(Date batchExpiryDate) {
		this.parsedBatchExpiryDate = batchExpiryDate;
		if (batchExpiryDate == null) {
			this.batchExpiryDate = null;
		} else {
			this.batchExpiryDate = DateUtils.formatDate(batchExpiryDate);
		}
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public void setBatchOutletId(String batchOutletId) {
		this.batchOutletId = batchOutletId;
	}

	public void setBatchRemark(String batchRemark) {
		this.batchRemark = batchRemark;
	}

	public void setCellId(Long cellId) {
		this.cellId = cellId;
	}

	public Long getCellId() {
		return cellId;
	}

	public void setDiscountPercentage(double discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public void setEnterCost(Double enterCost) {
		this.enterCost = enterCost;
	}

	public void setEnterQuantity(double enterQuantity) {
		this.enterQuantity = enterQuantity;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemRemark(String itemRemark) {
		this.itemRemark = itemRemark;
	}

	public void setMatrixBarcode(String matrixBarcode) {
		this.matrixBarcode = matrixBarcode;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setQuantityReceived(double quantityReceived) {
		this.quantityReceived = quantityReceived;
	}

	public void setRefItemId(Long refItemId) {
		this.refItemId = refItemId;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setTotalCost(Double totalCost) {
		this.totalCost = totalCost;
	}

	public void setTotalDiscountAmount(double totalDiscountAmount) {
		this.totalDiscountAmount = totalDiscountAmount;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public void setUomQuantity(double uomQuantity) {
		this.uomQuantity = uomQuantity;
	}

	public void setValueX(String valueX) {
		this.valueX = valueX;
	}

	public void setValueY(String valueY) {
		this.valueY = valueY;
	}

	public String getAltLookup() {
		return altLookup;
	}

	public String getAltSerialNo() {
		return altSerialNo;
	}

	/**
	 * Returns the cached Date if set, else parses batchExpiryDate. A ParseException or
	 * IllegalArgumentException gives null and leaves the cache empty, so each later call parses
	 * again until a value parses or is set.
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

	public String getBatchRemark() {
		return batchRemark;
	}

	public double getDiscountPercentage() {
		return discountPercentage;
	}

	public Double getEnterCost() {
		return enterCost;
	}

	public double getEnterQuantity() {
		return enterQuantity;
	}

	public String getItemBrand() {
		return itemBrand;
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

	public String getMatrixBarcode() {
		return matrixBarcode;
	}

	public String getPackageId() {
		return packageId;
	}

	public double getQuantityReceived() {
		return quantityReceived;
	}

	public Long getRefItemId() {
		return refItemId;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public StockType getStockType() {
		return stockType;
	}

	public Double getTotalCost() {
		return totalCost;
	}

	public double getTotalDiscountAmount() {
		return totalDiscountAmount;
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

	public String getValueY() { return valueY; }

	/**
	 * Gson matches the capitalized JSON names to these constants. Under Gson's default enum
	 * handling, a name not listed here becomes null.
	 */
	public static enum StockType {
		@SerializedName("Normal")
		NORMAL,
		@SerializedName("Matrix")
		MATRIX,
		@SerializedName("Serial")
		SERIAL,
		@SerializedName("Prepack")
		PREPACK,
		@SerializedName("Postpack")
		POSTPACK,
		@SerializedName("Bundle")
		BUNDLE,
		@SerializedName("Service")
		SERVICE,
		@SerializedName("Voucher")
		VOUCHER,
		@SerializedName("Weighted")
		WEIGHTED,
		@SerializedName("Recipe")
		RECIPE
	}

	/**
	 * No setter exists, so only Gson sets this flag.
	 */
	public boolean isBatchControl() {
		return batchControl;
	}
}
