/*
 * Gson model of one stock item as the API sends it: identifiers, tax codes, several price levels,
 * dimensions, flags, grouping fields, fifteen custom text fields, and matrix, unique-item and
 * package lists. Getters exist for most price levels, the four dimensions, size and attribute; the
 * other fields have no accessor in this class. The nested ItemType enum converts between the
 * server's item-type text and enum constants in both directions.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemDetail {
	/**
	 * The JSON key id maps to recordId; as a primitive long it reads 0 when the key is absent.
	 */
	@SerializedName("id")
	private long recordId;

	@SerializedName("itemCode")
	private String itemCode;

	@SerializedName("itemType")
	private String itemType;

	@SerializedName("gstSupplyCode")
	private String gstSupplyCode;

	@SerializedName("gstPurchaseCode")
	private String gstPurchaseCode;

	/**
	 * Each price level is a primitive double, so a missing or null key leaves 0.0 rather than
	 * null, and a zero price cannot be told apart from an absent one.
	 */
	@SerializedName("employeePrice")
	private double employeePrice;

	@SerializedName("cost")
	private double cost;

	@SerializedName("salesPrice")
	private double salesPrice;

	@SerializedName("wholesalesPrice")
	private double wholesalesPrice;

	@SerializedName("suggestedPrice")
	private double suggestedPrice;

	@SerializedName("webPrice")
	private double webPrice;

	@SerializedName("webDealerPrice")
	private double webDealerPrice;

	@SerializedName("customPrice")
	private double customPrice;

	@SerializedName("description")
	private String description;

	@SerializedName("size")
	private String size;

	@SerializedName("attribute")
	private String attribute;

	@SerializedName("image")
	private String image;

	@SerializedName("gstRate")
	private double gstRate;

	@SerializedName("itemName")
	private String itemName;

	@SerializedName("deleted")
	private boolean deleted;

	@SerializedName("length")
	private double length;

	@SerializedName("width")
	private double width;

	@SerializedName("height")
	private double height;

	@SerializedName("weight")
	private double weight;

	@SerializedName("goGlobal")
	private boolean goGlobal;

	@SerializedName("excludeServiceCharge")
	private boolean excludeServiceCharge;

	@SerializedName("allowSellingWithoutStock")
	private boolean allowSellingWithoutStock;

	/**
	 * discountRate arrives as text, unlike the numeric prices, so any numeric use needs its own
	 * parsing.
	 */
	@SerializedName("discountRate")
	private String discountRate;

	@SerializedName("barcode")
	private String barcode;

	@SerializedName("unitOfMeasurement")
	private String unitOfMeasurement;

	@SerializedName("departmentCode")
	private String departmentCode;

	@SerializedName("departmentName")
	private String departmentName;

	@SerializedName("category")
	private String category;

	@SerializedName("brand")
	private String brand;

	@SerializedName("division")
	private String division;

	/**
	 * The fields isDisable, isOpenPrice, isFoc and isReturnable map to JSON keys that keep the is
	 * prefix.
	 */
	@SerializedName("isDisable")
	private boolean isDisable;

	@SerializedName("batchControl")
	private boolean batchControl;

	@SerializedName("vendorCode")
	private String vendorCode;

	@SerializedName("alternateLookup")
	private String alternateLookup;

	@SerializedName("articleNumber")
	private String articleNumber;

	@SerializedName("isOpenPrice")
	private boolean isOpenPrice;

	@SerializedName("packQuantity")
	private double packQuantity;

	@SerializedName("isFoc")
	private boolean isFoc;

	@SerializedName("isReturnable")
	private boolean isReturnable;

	@SerializedName("itemModel")
	private String itemModel;

	@SerializedName("color")
	private String color;

	@SerializedName("promotionGroup")
	private String promotionGroup;

	@SerializedName("groupName")
	private String groupName;

	@SerializedName("customField1")
	private String customField1;

	@SerializedName("customField2")
	private String customField2;

	@SerializedName("customField3")
	private String customField3;

	@SerializedName("customField4")
	private String customField4;

	@SerializedName("customField5")
	private String customField5;

	@SerializedName("customField6")
	private String customField6;

	@SerializedName("customField7")
	private String customField7;

	@SerializedName("customField8")
	private String customField8;

	@SerializedName("customField9")
	private String customField9;

	@SerializedName("customField10")
	private String customField10;

	@SerializedName("customField11")
	private String customField11;

	@SerializedName("customField12")
	private String customField12;

	@SerializedName("customField13")
	private String customField13;

	@SerializedName("customField14")
	private String customField14;

	@SerializedName("customField15")
	private String customField15;

	@SerializedName("sellingPrice")
	private double sellingPrice;

	/**
	 * stockType is plain text here, whereas SegmentItem reads the same key into its StockType
	 * enum.
	 */
	@SerializedName("stockType")
	private String stockType;
	
	/**
	 * The matrix, unique-item and package lists are typed as Object, so Gson fills them with its
	 * generic maps, lists, strings, numbers and booleans rather than model classes.
	 */
	@SerializedName("listProductMatrix")
	private List<Object> listProductMatrix;
	@SerializedName("matrixXGroup")
	private String matrixXGroup;
	@SerializedName("matrixYGroup")
	private String matrixYGroup;
	
	@SerializedName("listUniqueItems")
	private List<Object> listUniqueItems;
	
	@SerializedName("listPackage")
	private List<Object> listPackage;
	
	public String getAttribute() {
		return attribute;
	}

	public double getCost() {
		return cost;
	}

	public double getCustomPrice() {
		return customPrice;
	}

	public double getEmployeePrice() {
		return employeePrice;
	}

	public double getHeight() {
		return height;
	}

	public double getLength() {
		return length;
	}

	public double getSalesPrice() {
		return salesPrice;
	}

	public String getSize() {
		return size;
	}

	public double getSuggestedPrice() {
		return suggestedPrice;
	}

	public double getWebDealerPrice() {
		return webDealerPrice;
	}

	public double getWebPrice() {
		return webPrice;
	}

	public double getWeight() {
		return weight;
	}

	public double getWholesalesPrice() {
		return wholesalesPrice;
	}

	public double getWidth() {
		return width;
	}
	
	/**
	 * Item categories the client knows about; UNKNOWN absorbs null and unrecognized text, so
	 * fromApiString never returns null.
	 */
	public enum ItemType {
		NORMAL,
		MATRIX,
		BUNDLE,
		POSTPACK,
		PREPACK,
		SERVICE,
		SERIAL,
		WEIGHTED,
		VOUCHER,
		RECIPE,
		
		UNKNOWN;

		/**
		 * Get enum from API string.
		 *
		 * @param itemType API string.
		 * @return Enum value, UNKNOWN if not recognized.
		 */
		static ItemType fromApiString(String itemType) {
			// Null is checked first because equalsIgnoreCase is called on itemType and would throw
			// on null.
			if (itemType == null) {
				return UNKNOWN;
			} else if (itemType.equalsIgnoreCase("Normal")) {
				return NORMAL;
			} else if (itemType.equalsIgnoreCase("Matrix")) {
				return MATRIX;
			} else if (itemType.equalsIgnoreCase("Bundle")) {
				return BUNDLE;
			} else if (itemType.equalsIgnoreCase("Postpack")) {
				return POSTPACK;
			} else if (itemType.equalsIgnoreCase("Prepack")) {
				return PREPACK;
			} else if (itemType.equalsIgnoreCase("Service")) {
				return SERVICE;
			} else if (itemType.equalsIgnoreCase("Serial")) {
				return SERIAL;
			} else if (itemType.equalsIgnoreCase("Weighted")) {
				return WEIGHTED;
			} else if (itemType.equalsIgnoreCase("Voucher")) {
				return VOUCHER;
			} else if (itemType.equalsIgnoreCase("Recipe")) {
				return RECIPE;
			} else {
				return UNKNOWN;
			}
		}

		/**
		 * Get API string value.
		 *
		 * @param itemType Enum value.
		 * @return API string, or null if not mapped.
		 */
		static String toApiString(ItemType itemType) {
			// Returns the capitalized server spelling, so fromApiString("matrix") followed by
			// toApiString gives Matrix. UNKNOWN and null both fall through to null, so they do not
			// round-trip.
			if (itemType == NORMAL) {
				return "Normal";
			} else if (itemType == MATRIX) {
				return "Matrix";
			} else if (itemType == BUNDLE) {
				return "Bundle";
			} else if (itemType == POSTPACK) {
				return "Postpack";
			} else if (itemType == PREPACK) {
				return "Prepack";
			} else if (itemType == SERVICE) {
				return "Service";
			} else if (itemType == SERIAL) {
				return "Serial";
			} else if (itemType == WEIGHTED) {
				return "Weighted";
			} else if (itemType == VOUCHER) {
				return "Voucher";
			} else if (itemType == RECIPE) {
				return "Recipe";
			} else {
				return null;
			}
		}
	}

}
