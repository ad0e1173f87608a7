/*
 * Holds one line of a stock transfer as read from JSON through Gson: item identity, quantity,
 * batch and serial details, and flags. Values arrive only through deserialization because the
 * class has getters only. The stock type is stored as its raw string and converted on each read.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TransferLine {
	
	@SerializedName("id")
	private long id;
	@SerializedName("cellId")
	private long cellId;
	@SerializedName("itemId")
	private long itemId;
	@SerializedName("itemName")
	private String itemName;
	@SerializedName("itemCode")
	private String itemCode;
	@SerializedName("itemType")
	private String itemType;
	@SerializedName("stockType")
	private String stockType;
	@SerializedName("serialNo")
	private String serialNo;
	@SerializedName("batchControl")
	private boolean batchControl;
	@SerializedName("quantity")
	private double quantity;
	/**
	 * Neither list has an initializer, so each is null when the JSON omits it, and its getter
	 * returns that null.
	 */
	@SerializedName("serialInfo")
	private List<ItemSerial> serialInfo;
	@SerializedName("batchInfo")
	private List<BatchQuantity> batchInfo;
	@SerializedName("deleted")
	private boolean deleted;

	public List<BatchQuantity> getBatchInfo() {
		return batchInfo;
	}

	public long getId() {
		return id;
	}

	public String getItemCode() {
		return itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public double getQuantity() {
		return quantity;
	}

	public List<ItemSerial> getSerialInfo() {
		return serialInfo;
	}

	/**
	 * The raw string is converted on each call by ItemDetail.ItemType.fromApiString, and the field
	 * itself stays a plain string.
	 */
	public ItemDetail.ItemType getStockType() {
		return ItemDetail.ItemType.fromApiString(stockType);
	}

	public boolean getBatchControl() {
		return batchControl;
	}
}
