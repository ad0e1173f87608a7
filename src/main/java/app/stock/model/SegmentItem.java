/*
 * Models one line of a stock issue: item identity, matrix coordinates, serial and batch data,
 * quantities, shelf and stock type, exchanged through Gson. The batch expiry is kept both as JSON
 * text and as a cached Date. getBatchExpiryDate and setBatchExpiryDate keep the two in step
 * through DateUtils.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import app.util.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class SegmentItem {
	@SerializedName("alternateSerialNo")
	private String alternateSerialNo;

	/**
	 * Transient, so Gson skips it; it only caches the parsed expiry, and assigning it directly
	 * leaves the JSON text unchanged.
	 */
	public transient Date parsedBatchExpiryDate;

	@SerializedName("batchExpiryDate")
	private String batchExpiryDate;

	@SerializedName("batchNo")
	private String batchNo;

	@SerializedName("itemCode")
	private String itemCode;

	@SerializedName("itemId")
	private long itemId;

	@SerializedName("itemName")
	private String itemName;

	@SerializedName("matrixBarcode")
	private String matrixBarcode;

	@SerializedName("matrixX")
	private String matrixX;

	@SerializedName("matrixY")
	private String matrixY;

	@SerializedName("quantity")
	private double quantity;

	@SerializedName("serialNo")
	private String serialNo;

	/**
	 * The five numeric custom fields have no accessors here, so they only pass through Gson.
	 */
	@SerializedName("doubleCustomField1")
	private double doubleCustomField1;

	@SerializedName("doubleCustomField2")
	private double doubleCustomField2;

	@SerializedName("doubleCustomField3")
	private double doubleCustomField3;

	@SerializedName("doubleCustomField4")
	private double doubleCustomField4;

	@SerializedName("doubleCustomField5")
	private double doubleCustomField5;

	@SerializedName("shelfNo")
	private String shelfNo;

	/**
	 * Gson matches the JSON text against the names on StockType; text that matches none of them
	 * leaves this field null, not UNKNOWN.
	 */
	@SerializedName("stockType")
	private StockType stockType;

	@SerializedName("restrictedQuantity")
	private double restrictedQuantity;

	@SerializedName("id")
	private long recordId;

	public SegmentItem() {

	}

	public SegmentItem(long recordId) {
		this.recordId = recordId;
	}

	public long getRecordId() {
		return recordId;
	}

	public String getAlternateSerialNo() {
		return alternateSerialNo;
	}

	public Date getBatchExpiryDate() {
		// Parsing runs only while the cache is empty. A failed parse leaves it null, so each later
		// call parses again and returns null.
		if (parsedBatchExpiryDate == null) {
			try {
				parsedBatchExpiryDate = DateUtils.parseDate(batchExpiryDate);

			} catch (ParseException ex) {
				// Both exception types end as a null date, so callers get null instead of an
				// exception for a malformed expiry.
				parsedBatchExpiryDate = null;

			} catch (IllegalArgumentException ex) {
				parsedBatchExpiryDate = null;
			}
		}

		return parsedBatchExpiryDate;
	}

	public String getBatchNo() {
		return batchNo;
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

	public String getMatrixBarcode() {
		return matrixBarcode;
	}

	public String getMatrixX() {
		return matrixX;
	}

	public String getMatrixY() {
		return matrixY;
	}

	public double getQuantity() {
		return quantity;
	}

	public double getRestrictedQuantity() {
		return restrictedQuantity;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public String getShelfNo() {
		return shelfNo;
	}

	public StockType getStockType() {
		return stockType;
	}

	public void setBatchExpiryDate(Date batchExpiryDate) {
		// The cache is set first and the text is rebuilt from it, so the next JSON write carries
		// the same date; null clears both.
		this.parsedBatchExpiryDate = batchExpiryDate;

		if (null == batchExpiryDate) {
			this.batchExpiryDate = null;

		} else {
			this.batchExpiryDate = DateUtils.formatDate(batchExpiryDate);
		}
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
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

	public void setMatrixBarcode(String matrixBarcode) {
		this.matrixBarcode = matrixBarcode;
	}

	public void setMatrixX(String matrixX) {
		this.matrixX = matrixX;
	}

	public void setMatrixY(String matrixY) {
		this.matrixY = matrixY;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public void setRestrictedQuantity(double restrictedQuantity) {
		this.restrictedQuantity = restrictedQuantity;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setShelfNo(String shelfNo) {
		this.shelfNo = shelfNo;
	}

	public void setStockType(StockType stockType) {
		this.stockType = stockType;
	}

	/**
	 * Matching is exact, so only the literal Unknown gives UNKNOWN; this differs from
	 * ItemDetail.ItemType.fromApiString, which ignores case.
	 */
	public enum StockType {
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
		RECIPE,
	}
}
