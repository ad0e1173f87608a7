/*
 * Holds one stock transfer as exchanged in JSON through Gson, with enums for its status, billing
 * state, kind and price scheme, plus lists of items and shipments. Five dates (cancel, ETA, last
 * update, receive and transfer) are each kept as a serialized string and a transient cached Date.
 * Each Date setter writes both forms, and each Date getter parses the string lazily and caches the
 * result. The full constructor routes its dates through those setters and replaces null lists with
 * empty ones. PriceScheme and PriceSchemeCode add static lookups between constants, display text
 * and integer codes.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StockTransfer {

	/**
	 * The id is a primitive long, so a JSON record without an id leaves 0 here rather than null.
	 */
	@SerializedName("id")
	private long id;
	@SerializedName("status")
	private TransferStatus status;
	@SerializedName("billStatus")
	private BillStatus billStatus;
	@SerializedName("type")
	private TransferKind type;
	@SerializedName("transferFrom")
	private String transferFrom;
	@SerializedName("transferTo")
	private String transferTo;
	@SerializedName("transferType")
	private String transferType;
	@SerializedName("transferBy")
	private String transferBy;
	@SerializedName("remarks")
	private String remarks;
	/**
	 * This index is stored separately from priceScheme, and nothing in this class keeps the two
	 * consistent. PriceSchemeCode.getEnumFromInt can turn it into a constant.
	 */
	@SerializedName("priceSchemeIndex")
	private int priceSchemeIndex;
	@SerializedName("priceScheme")
	private PriceScheme priceScheme;
	/**
	 * Under the no-arg constructor this list starts empty while shipments starts null. The full
	 * constructor makes both non-null.
	 */
	@SerializedName("transferItems")
	private List<TransferItem> transferItems= new ArrayList<TransferItem>();
	@SerializedName("shipments")
	private List<ShipmentDocument> shipments;
	@SerializedName("salesId")
	private long salesId;
	@SerializedName("senderTransferId")
	private String senderTransferId;
	@SerializedName("receiveBy")
	private String receiveBy;
	@SerializedName("receiverTransferId")
	private String receiverTransferId;
	@SerializedName("branchId")
	private String branchId;
	@SerializedName("transferNoteVersion")
	private String transferNoteVersion;
	@SerializedName("siteId")
	private String siteId;
	/**
	 * The key "fr_Received" contains an underscore that the field name drops.
	 */
	@SerializedName("fr_Received")
	private String frReceived;
	@SerializedName("toCompany")
	private String toCompany;
	@SerializedName("fromCompany")
	private String fromCompany;
	@SerializedName("transferFromAddress")
	private String transferFromAddress;
	@SerializedName("transferToAddress")
	private String transferToAddress;
	@SerializedName("totalQuantity")
	private double totalQuantity;
	@SerializedName("totalPrice")
	private double totalPrice;
	@SerializedName("cancelDate")
	private String cancelDate;
	/**
	 * This transient cache is skipped by Gson. The same pairing holds for the four other parsed
	 * date fields below.
	 */
	private transient Date parsedCancelDate;
	@SerializedName("etaDate")
	private String etaDate;
	private transient Date parsedEtaDate;
	@SerializedName("lastUpdateDateTime")
	private String lastUpdateDateTime;
	private transient Date parsedLastUpdateDateTime;
	@SerializedName("receiveDate")
	private String receiveDate;
	private transient Date parsedReceiveDate;
	@SerializedName("transferDate")
	private String transferDate;
	private transient Date parsedTransferDate;
	
	public enum TransferStatus {
	
		@SerializedName("Saved")
		SAVED,
		@SerializedName("Confirmed")
		CONFIRMED,
		@SerializedName("Completed")
		COMPLETED,
		@SerializedName("Cancelled")
		CANCELLED,
		/**
		 * Gson maps each constant to its annotation string. "Partially_Shipped" is the only value
		 * here with an underscore.
		 */
		@SerializedName("Shipped")
		SHIPPED,
		@SerializedName("Received")
		RECEIVED,
		@SerializedName("Partially_Shipped")
		PARTIALLY_SHIPPED;
	}
	
	public enum BillStatus {
	
		@SerializedName("NonBillable")
		NON_BILLABLE,
		@SerializedName("Billed")
		BILLED,
		@SerializedName("UnBilled")
		UNBILLED;
	}
	
	public enum TransferKind {
	
		@SerializedName("Transfer")
		TRANSFER,
		@SerializedName("Request")
		REQUEST;
	}
	
	/**
	 * The annotation strings are the JSON form, and three of them differ from the display text
	 * used below. WHOLESALE_PRICE is "Wholesale_Price" versus "Wholesale Price",
	 * MANUFACTURER_SUGGESTED_RETAIL_PRICE uses its full name versus "Suggested Price", and
	 * CUSTOM_COST is "Custom Cost" versus "Average Cost". As a result,
	 * getEnumFromText("Wholesale_Price") returns null.
	 */
	public enum PriceScheme {
	
		@SerializedName("Sale Price")
		SALE_PRICE,
		@SerializedName("Employee Price")
		EMPLOYEE_PRICE,
		@SerializedName("Wholesale_Price")
		WHOLESALE_PRICE,
		@SerializedName("Custom Price")
		CUSTOM_PRICE,
		@SerializedName("Manufacturer Suggested Retail Price")
		MANUFACTURER_SUGGESTED_RETAIL_PRICE,
		@SerializedName("Web Price")
		WEB_PRICE,
		@SerializedName("Web Dealer Price")
		WEB_DEALER_PRICE,
		@SerializedName("Custom Cost")
		CUSTOM_COST;
		
		/**
		 * This builds a new list on each call, so callers may modify it. The order differs from
		 * the constant order, starting with "Custom Price". The eight entries are exactly the
		 * strings getDisplayText returns, so each one maps back through getEnumFromText.
		 */
		public static List<String> getAllDisplayText() {
			List<String> scheme = new ArrayList<String>();
			scheme.add("Custom Price");
			scheme.add("Sale Price");
			scheme.add("Employee Price");
			scheme.add("Wholesale Price");
			scheme.add("Suggested Price");
			scheme.add("Web Price");
			scheme.add("Web Dealer Price");
			scheme.add("Average Cost");
			return scheme;
		}
		
		/**
		 * This compares identities branch by branch. A null argument, or a constant without a
		 * branch here, returns null.
		 */
		public static String getDisplayText(PriceScheme scheme) {
			if (SALE_PRICE == scheme) {
				return "Sale Price";
			} else if (EMPLOYEE_PRICE == scheme) {
				return "Employee Price";
			} else if (WHOLESALE_PRICE == scheme) {
				return "Wholesale Price";
			} else if (CUSTOM_PRICE == scheme) {
				return "Custom Price";
			} else if (MANUFACTURER_SUGGESTED_RETAIL_PRICE == scheme) {
				return "Suggested Price";
			} else if (WEB_PRICE == scheme) {
				return "Web Price";
			} else if (WEB_DEALER_PRICE	== scheme) {
				return "Web Dealer Price";
			} else if (CUSTOM_COST == scheme) {
				return "Average Cost";
			} else {
				return null;
			}
		}
		
		/**
		 * Matching ignores case, so "sale price" gives SALE_PRICE. Null or unmatched text returns
		 * null because equalsIgnoreCase(null) is false. For each of the eight constants, passing
		 * getDisplayText's result back in returns the same constant.
		 */
		public static PriceScheme getEnumFromText(String scheme) {
			if ("Sale Price".equalsIgnoreCase(scheme)) {
				return SALE_PRICE;
			} else if ("Employee Price".equalsIgnoreCase(scheme)) {
				return EMPLOYEE_PRICE;
			} else if ("Wholesale Price".equalsIgnoreCase(scheme)) {
				return WHOLESALE_PRICE;
			} else if ("Custom Price".equalsIgnoreCase(scheme)) {
				return CUSTOM_PRICE;
			} else if ("Suggested Price".equalsIgnoreCase(scheme)) {
				return MANUFACTURER_SUGGESTED_RETAIL_PRICE;
			} else if ("Web Price".equalsIgnoreCase(scheme)) {
				return WEB_PRICE;
			} else if ("Web Dealer Price".equalsIgnoreCase(scheme)) {
				return WEB_DEALER_PRICE;
			} else if ("Average Cost".equalsIgnoreCase(scheme)) {
				return CUSTOM_COST;
			} else {
				return null;
			}
		}
	}
	
	/**
	 * The annotation codes "0" to "7" follow declaration order. The two methods below use explicit
	 * branches rather than ordinal(), so they keep working even if the constants are reordered.
	 */
	public enum PriceSchemeCode {
	
		@SerializedName("0")
		SALE_PRICE,
		@SerializedName("1")
		EMPLOYEE_PRICE,
		@SerializedName("2")
		WHOLESALE_PRICE,
		@SerializedName("3")
		CUSTOM_PRICE,
		@SerializedName("4")
		MANUFACTURER_SUGGESTED_RETAIL_PRICE,
		@SerializedName("5")
		WEB_PRICE,
		@SerializedName("6")
		WEB_DEALER_PRICE,
		@SerializedName("7")
		CUSTOM_COST;
		
		/**
		 * Only 0 to 6 have their own branches. Every other int falls to CUSTOM_COST, including 7,
		 * negatives and values such as 42. For example, getEnumFromInt(42) gives CUSTOM_COST,
		 * which getIntFromEnum turns into 7, so out-of-range inputs come back as 7.
		 */
		public static PriceSchemeCode getEnumFromInt(int scheme) {
			if (scheme == 0) {
				return SALE_PRICE;
			} else if (scheme == 1) {
				return EMPLOYEE_PRICE;
			} else if (scheme == 2) {
				return WHOLESALE_PRICE;
			} else if (scheme == 3) {
				return CUSTOM_PRICE;
			} else if (scheme == 4) {
				return MANUFACTURER_SUGGESTED_RETAIL_PRICE;
			} else if (scheme == 5) {
				return WEB_PRICE;
			} else if (scheme == 6) {
				return WEB_DEALER_PRICE;
			} else {
				return CUSTOM_COST;
			}
		}
		
		/**
		 * A null argument reaches the final else and returns 7, the same code as CUSTOM_COST.
		 */
		public static int getIntFromEnum(PriceSchemeCode code) {
			if (SALE_PRICE == code) {
				return 0;
			} else if (EMPLOYEE_PRICE == code) {
				return 1;
			} else if (WHOLESALE_PRICE == code) {
				return 2;
			} else if (CUSTOM_PRICE == code) {
				return 3;
			} else if (MANUFACTURER_SUGGESTED_RETAIL_PRICE == code) {
				return 4;
			} else if (WEB_PRICE == code) {
				return 5;
			} else if (WEB_DEALER_PRICE == code) {
				return 6;
			} else {
				return 7;
			}
		}
	}

	/**
	 * This builds an empty transfer, for example for Gson. id is 0, transferItems is empty, and
	 * shipments and every date are null.
	 */
	public StockTransfer() {
	}

	/**
	 * This returns the held list itself, so changes made through it affect this transfer.
	 */
	public List<TransferItem> getTransferItems() {
		return transferItems;
	}
	
	public String getTransferNoteVersion() {
		return transferNoteVersion;
	}
	
	public String getTransferTo() {
		return transferTo;
	}
	
	public String getTransferToAddress() {
		return transferToAddress;
	}
	
	public String getTransferType() {
		return transferType;
	}
	
	public TransferKind getType() {
		return type;
	}

	/**
	 * The cache and the string are written together, so the getter returns this Date without
	 * parsing and Gson writes the formatted text. Null clears both forms.
	 */
	public void setCancelDate(Date cancelDate) {
		this.parsedCancelDate = cancelDate;
		if(cancelDate == null){
			this.cancelDate = null;
		} else {
			this.cancelDate = DateUtils.formatDate(cancelDate);
		}
	}

	public void setEtaDate(Date etaDate) {
		this.parsedEtaDate = etaDate;
		if(parsedEtaDate == null){
			this.etaDate = null;
		} else {
			this.etaDate = DateUtils.formatDate(parsedEtaDate);
		}
	}

	public void setLastUpdateDateTime(Date lastUpdateDateTime) {
		this.parsedLastUpdateDateTime = lastUpdateDateTime;
		if(parsedLastUpdateDateTime == null){
			this.lastUpdateDateTime = null;
		} else {
			this.lastUpdateDateTime = DateUtils.formatDate(parsedLastUpdateDateTime);
		}
	}

	public void setReceiveDate(Date receiveDate) {
		this.parsedReceiveDate = receiveDate;
		if(parsedReceiveDate == null){
			this.receiveDate = null;
		} else {
			this.receiveDate = DateUtils.formatDate(parsedReceiveDate);
		}
	}

	public void setStatus(TransferStatus status) {
		this.status = status;
	}

	public void setTransferDate(Date transferDate) {
		this.parsedTransferDate = transferDate;
		if(parsedTransferDate == null){
			this.transferDate = null;
		} else {
			this.transferDate = DateUtils.formatDate(parsedTransferDate);
		}
	}

	public void setType(TransferKind type) {
		this.type = type;
	}

	public BillStatus getBillStatus() {
		return billStatus;
	}

	public String getBranchId() {
		return branchId;
	}

	/**
	 * The first call parses the string and caches the Date. On a ParseException or
	 * IllegalArgumentException the cache stays null, and the parse is attempted again on the next
	 * call.
	 */
	public Date getCancelDate() {
		if(parsedCancelDate == null) {
			try {
				this.parsedCancelDate = DateUtils.parseDate(this.cancelDate);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedCancelDate = null;
			}
		}
		return parsedCancelDate;
	}

	public Date getEtaDate() {
		if(parsedEtaDate == null) {
			try {
				this.parsedEtaDate = DateUtils.parseDate(this.etaDate);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedEtaDate = null;
			}
		}
		return parsedEtaDate;
	}

	public String getFrReceived() {
		return frReceived;
	}

	public String getFromCompany() {
		return fromCompany;
	}

	public long getId() {
		return id;
	}

	/**
	 * This uses the same lazy parse as the other date getters. The cached value comes from
	 * whatever DateUtils.parseDate returns for the stored text.
	 */
	public Date getLastUpdateDateTime() {
		if(parsedLastUpdateDateTime == null) {
			try {
				this.parsedLastUpdateDateTime = DateUtils.parseDate(this.lastUpdateDateTime);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedLastUpdateDateTime = null;
			}
		}
		return parsedLastUpdateDateTime;
	}

	public PriceScheme getPriceScheme() {
		return priceScheme;
	}

	public int getPriceSchemeIndex() {
		return priceSchemeIndex;
	}

	public String getReceiveBy() {
		return receiveBy;
	}

	public Date getReceiveDate() {
		if(parsedReceiveDate == null) {
			try {
				this.parsedReceiveDate = DateUtils.parseDate(this.receiveDate);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedReceiveDate = null;
			}
		}
		return parsedReceiveDate;
	}

	public String getReceiverTransferId() {
		return receiverTransferId;
	}

	public String getRemarks() {
		return remarks;
	}

	public long getSalesId() {
		return salesId;
	}

	public String getSenderTransferId() {
		return senderTransferId;
	}

	public List<ShipmentDocument> getShipments() {
		return shipments;
	}

	public String getSiteId() {
		return siteId;
	}

	public TransferStatus getStatus() {
		return status;
	}

	public String getToCompany() {
		return toCompany;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public double getTotalQuantity() {
		return totalQuantity;
	}

	public String getTransferBy() {
		return transferBy;
	}

	public Date getTransferDate() {
		if(parsedTransferDate == null) {
			try {
				this.parsedTransferDate = DateUtils.parseDate(this.transferDate);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedTransferDate = null;
			}
		}
		return parsedTransferDate;
	}

	public String getTransferFrom() {
		return transferFrom;
	}

	public String getTransferFromAddress() {
		return transferFromAddress;
	}

	/**
	 * This fills every field in one call, using plain assignment for the scalars and the setters
	 * for the dates.
	 */
	public StockTransfer(long id, TransferStatus status, BillStatus billStatus, TransferKind type, String transferFrom,
			String transferTo, String transferType, String transferBy, String remarks, int priceSchemeIndex,
			PriceScheme priceScheme, List<TransferItem> transferItems, List<ShipmentDocument> shipments, long salesId,
			String senderTransferId, String receiveBy, String receiverTransferId, String branchId,
			String transferNoteVersion, String siteId, String frReceived, String toCompany, String fromCompany,
			String transferFromAddress, String transferToAddress, double totalQuantity, double totalPrice,
			Date cancelDate, Date etaDate, Date lastUpdateDateTime, Date receiveDate, Date transferDate) {
		super();
		this.id = id;
		this.status = status;
		this.billStatus = billStatus;
		this.type = type;
		this.transferFrom = transferFrom;
		this.transferTo = transferTo;
		this.transferType = transferType;
		this.transferBy = transferBy;
		this.remarks = remarks;
		this.priceSchemeIndex = priceSchemeIndex;
		this.priceScheme = priceScheme;
		// Null lists become new empty lists, so getTransferItems and getShipments return non-null
		// right after this constructor. A non-null list argument is kept by reference.
		this.transferItems = transferItems == null ? new ArrayList<TransferItem>() : transferItems;
		this.shipments = shipments == null ? new ArrayList<ShipmentDocument>() : shipments;
		this.salesId = salesId;
		this.senderTransferId = senderTransferId;
		this.receiveBy = receiveBy;
		this.receiverTransferId = receiverTransferId;
		this.branchId = branchId;
		this.transferNoteVersion = transferNoteVersion;
		this.siteId = siteId;
		this.frReceived = frReceived;
		this.toCompany = toCompany;
		this.fromCompany = fromCompany;
		this.transferFromAddress = transferFromAddress;
		this.transferToAddress = transferToAddress;
		this.totalQuantity = totalQuantity;
		this.totalPrice = totalPrice;
		// The dates go through the setters so that both the serialized string and the cached Date
		// are set. Assigning only the transient fields would leave the strings null in Gson
		// output.
		setCancelDate(cancelDate);
		setEtaDate(etaDate);
		setLastUpdateDateTime(lastUpdateDateTime);
		setReceiveDate(receiveDate);
		setTransferDate(transferDate);
	}
}
