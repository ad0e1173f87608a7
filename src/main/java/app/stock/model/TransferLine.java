package app.stock.model;

import c.e.c.x.c_2;
import java.util.List;

/**
 * Holds one line of a transfer. This model has only getters, so instances are filled through their
 * fields from serialized data.
 */
public class TransferLine {
	
	@c_2("id")
	private long id;
	@c_2("cellId")
	private long cellId;
	@c_2("itemId")
	private long itemId;
	@c_2("itemName")
	private String itemName;
	@c_2("itemCode")
	private String itemCode;
	@c_2("itemType")
	private String itemType;
	@c_2("stockType")
	private String stockType;
	@c_2("serialNo")
	private String serialNo;
	@c_2("batchControl")
	private boolean batchControl;
	@c_2("quantity")
	private double quantity;
	@c_2("serialInfo")
	private List<ItemSerial> serialInfo;
	@c_2("batchInfo")
	private List<BatchQuantity> batchInfo;
	@c_2("deleted")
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
	 * The raw string is converted on each call by Item.ItemType.fromApiString, and the field
	 * itself stays a plain string.
	 */
	public Item.ItemType getStockType() {
		return Item.ItemType.fromApiString(stockType);
	}

	public boolean getBatchControl() {
		return batchControl;
	}
}
