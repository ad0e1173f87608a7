/*
 * Describes one configurable field of a module, decoded from JSON: its name, record id, default
 * value and whether it is compulsory or deleted. The nested ModuleType enum maps module names in
 * both directions. Gson uses the SerializedName strings, and the two static helpers convert the
 * same strings by hand.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class FieldDefinition {
	
	/**
	 * The JSON key is field, not fieldName, and the id key fills recordId.
	 */
	@SerializedName ("field") private String fieldName;
	@SerializedName ("id") private long recordId;
	@SerializedName ("defaultValue") private String defaultValue;
	/**
	 * Decoded from the isCompulsory key, and false when that key is absent; deleted follows the
	 * same rule.
	 */
	@SerializedName ("isCompulsory") private boolean compulsory;
	@SerializedName ("module") private ModuleType module;

	@SerializedName ("deleted") private boolean deleted;


	public String getDefaultValue () {
		return defaultValue;
	}

	public String getFieldName () {
		return fieldName;
	}

	public long getRecordId () {
		return recordId;
	}
	
	public boolean isCompulsory () {
		return compulsory;
	}
	
	public boolean isDeleted () {
		return deleted;
	}

	
	/**
	 * Each constant's SerializedName string is the same text used by getDisplayText and
	 * getEnumFromText, so getEnumFromText(getDisplayText(x)) returns x for every constant; a
	 * module name outside this list decodes to null.
	 */
	public enum ModuleType {
		@SerializedName ("Client") CLIENT,
		@SerializedName ("Item") ITEM,
		@SerializedName ("PurchaseReturn") PURCHASE_RETURN,
		@SerializedName ("Receive") RECEIVE,

		@SerializedName ("SalesReturn") SALES_RETURN,
		@SerializedName ("Shipment") SHIPMENT,
		@SerializedName ("StockAdjustment") STOCK_ADJUSTMENT,
		@SerializedName ("TourGuide") TOUR_GUIDE,

		@SerializedName ("TransferNote") TRANSFER_NOTE,
		@SerializedName ("Vendor") VENDOR,
		@SerializedName ("StockTakeBySegment") STOCK_TAKE_BY_SEGMENT;

		/**
		 * Returns the wire name of the constant, for example SALES_RETURN gives SalesReturn; a
		 * null argument matches no branch and yields null.
		 */
		public static String getDisplayText (ModuleType moduleType) {
			if (CLIENT == moduleType) {
				return "Client";
			} else if (ITEM == moduleType) {
				return "Item";
			} else if (PURCHASE_RETURN == moduleType) {
				return "PurchaseReturn";
			} else if (RECEIVE == moduleType) {
				return "Receive";
			} else if (SALES_RETURN == moduleType) {
				return "SalesReturn";
			} else if (SHIPMENT == moduleType) {
				return "Shipment";
			} else if (STOCK_ADJUSTMENT == moduleType) {
				return "StockAdjustment";
			} else if (TOUR_GUIDE == moduleType) {
				return "TourGuide";
			} else if (TRANSFER_NOTE == moduleType) {
				return "TransferNote";
			} else if (VENDOR == moduleType) {
				return "Vendor";
			} else if (STOCK_TAKE_BY_SEGMENT == moduleType) {
				return "StockTakeBySegment";
			}

			return null;
		}

		/**
		 * Matches without regard to case, calling equalsIgnoreCase on the literal so that a null
		 * argument simply fails every test; for example stockadjustment returns STOCK_ADJUSTMENT,
		 * while null or an unknown name returns null.
		 */
		public static ModuleType getEnumFromText (String moduleType) {
			if ("Client".equalsIgnoreCase(moduleType)) {
				return CLIENT;
			} else if ("Item".equalsIgnoreCase(moduleType)) {
				return ITEM;
			} else if ("PurchaseReturn".equalsIgnoreCase(moduleType)) {
				return PURCHASE_RETURN;
			} else if ("Receive".equalsIgnoreCase(moduleType)) {
				return RECEIVE;
			} else if ("SalesReturn".equalsIgnoreCase(moduleType)) {
				return SALES_RETURN;
			} else if ("Shipment".equalsIgnoreCase(moduleType)) {
				return SHIPMENT;
			} else if ("StockAdjustment".equalsIgnoreCase(moduleType)) {
				return STOCK_ADJUSTMENT;
			} else if ("TourGuide".equalsIgnoreCase(moduleType)) {
				return TOUR_GUIDE;
			} else if ("TransferNote".equalsIgnoreCase(moduleType)) {
				return TRANSFER_NOTE;
			} else if ("Vendor".equalsIgnoreCase(moduleType)) {
				return VENDOR;
			} else if ("StockTakeBySegment".equalsIgnoreCase(moduleType)) {
				return STOCK_TAKE_BY_SEGMENT;
			}
			return null;
		}
	}
}
