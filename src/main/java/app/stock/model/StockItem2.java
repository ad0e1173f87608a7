/*
 * Holds one stock item record as Gson maps it: identity and lookup codes, descriptive attributes,
 * quantities in base and unit-of-measure terms, batch data, tax figures, adjustment details and
 * pricing. Most fields have a plain getter and setter that store values as given, with no
 * cross-field calculation. The two dates work differently. JSON carries them as text, and
 * transient Date fields cache the parsed value, so getters parse lazily and setters write both
 * forms. The nested enums fix the wire names of adjustment, stock and stock-adjust types.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.Date;

public class StockItem2 {

	/**
	 * Set by the constructor or by decoding and read through getId; there is no setter for it.
	 */
	@SerializedName ("id") private long stockItemId;
	@SerializedName ("vendor") private String vendor;
	/**
	 * availableQuantity has a getter but no setter, so it holds whatever JSON supplied, or zero
	 * when the key was absent.
	 */
	@SerializedName ("availableQuantity") private double availableQuantity;
	@SerializedName ("adjustAvailable") private double adjustAvailable;
	@SerializedName ("averageCost") private double averageCost;
	@SerializedName ("uom") private String uom;
	/**
	 * uomQuantity, uomOnhandQuantity and uomAvailableQuantity are stored separately from the base
	 * quantities; nothing here converts between them, so each must be set on its own.
	 */
	@SerializedName ("uomQuantity") private double uomQuantity;
	@SerializedName ("packageId") private String packageId;
	@SerializedName ("uomOnhandQuantity") private double uomOnhandQuantity;
	@SerializedName ("uomAvailableQuantity") private double uomAvailableQuantity;
	@SerializedName ("alternateSerialNo") private String alternateSerialNo;
	@SerializedName ("pairId") private String pairId;
	/**
	 * batchControl, batchNo, the expiry and batchOutletId are independent fields; setting one does
	 * not check or change the others.
	 */
	@SerializedName ("batchControl") private boolean batchControl;
	@SerializedName ("batchNo") private String batchNo;
	/**
	 * Text form of the expiry as it travels in JSON. getBatchExpiryDate parses it on demand and
	 * setBatchExpiryDate rewrites it, so the text and the cached Date stay in step when changes go
	 * through the setter.
	 */
	@SerializedName ("batchExpiryDate") private String batchExpiryDateText;
	@SerializedName ("batchOutletId") private String batchOutletId;
	/**
	 * mgstTaxCode, mgstTaxPercentage, mgstTaxAmount and totalTaxAmount are stored as given; no
	 * method here derives one from another, so changing the percentage leaves the amounts
	 * untouched.
	 */
	@SerializedName ("mgstTaxCode") private String mgstTaxCode;
	@SerializedName ("mgstTaxPercentage") private double mgstTaxPercentage;
	@SerializedName ("mgstTaxAmount") private double mgstTaxAmount;
	@SerializedName ("totalTaxAmount") private double totalTaxAmount;
	/**
	 * Decoded from the isInclusiveMgst key, and false when that key is absent.
	 */
	@SerializedName ("isInclusiveMgst") private boolean inclusiveMgst;
	@SerializedName ("calculationPrice") private double calculationPrice;
	/**
	 * Text form of dateTime, handled the same way as batchExpiryDateText.
	 */
	@SerializedName ("dateTime") private String dateTimeText;
	@SerializedName ("restrictedQuantity") private double restrictedQuantity;
	@SerializedName ("restrictedAdjustQuantity") private double restrictedAdjustQuantity;
	/**
	 * Uses the same AdjustType enum as adjustType, so both fields accept the same wire names.
	 */
	@SerializedName ("restrictedAdjustType") private AdjustType restrictedAdjustType;
	@SerializedName ("itemType") private String itemType;
	@SerializedName ("adjustedBy") private String adjustedBy;

	/**
	 * transient keeps Gson from reading or writing this cache; it stays null until a parse
	 * succeeds or a setter runs.
	 */
	private transient Date batchExpiryDate;
	@SerializedName ("requestedBy") private String requestedBy;
	/**
	 * Cache for dateTimeText, following the same rules as batchExpiryDate.
	 */
	private transient Date dateTime;
	@SerializedName ("confirmedBy") private String confirmedBy;
	/**
	 * adjustQuantity, adjustType and adjustedBy are stored as given; adjustAvailable is a separate
	 * value that nothing here computes from them.
	 */
	@SerializedName ("adjustQuantity") private double adjustQuantity;
	@SerializedName ("adjustType") private AdjustType adjustType;
	@SerializedName ("matrixBarcode") private String matrixBarcode;
	@SerializedName ("remark") private String remark;
	@SerializedName ("branchId") private String branchId;
	@SerializedName ("instoreLocation") private String instoreLocation;
	public double getMgstTaxPercentage () {
		return mgstTaxPercentage;
	}

	public void setMgstTaxPercentage (double mgstTaxPercentage) {
		this.mgstTaxPercentage = mgstTaxPercentage;
	}

	public String getMgstTaxCode () {
		return mgstTaxCode;
	}

	public void setMgstTaxCode (String mgstTaxCode) {
		this.mgstTaxCode = mgstTaxCode;
	}

	/**
	 * stockType and stockAdjustType use different enums even though several wire names, such as
	 * Normal, Serial and Matrix, appear in both.
	 */
	@SerializedName ("stockType") private StockType stockType;
	@SerializedName ("itemId") private long itemId;
	@SerializedName ("stockTakeId") private long stockTakeId;
	@SerializedName ("itemCode") private String itemCode;
	@SerializedName ("uniqueId") private String uniqueId;
	@SerializedName ("barcode") private String barcode;
	@SerializedName ("alternateLookUp") private String alternateLookUp;
	@SerializedName ("name") private String name;
	@SerializedName ("brand") private String brand;
	@SerializedName ("type") private String type;
	@SerializedName ("category") private String category;
	@SerializedName ("onhandQuantity") private double onhandQuantity;
	@SerializedName ("physicalQuantity") private double physicalQuantity;
	/**
	 * Package-private, unlike its neighbours, so code in the same package can reach it without the
	 * getter.
	 */
	@SerializedName ("priceSchemes") PriceInfo priceSchemes;
	@SerializedName ("stockAdjustType") private StockAdjustType stockAdjustType;
	@SerializedName ("matrixX") private String matrixX;
	@SerializedName ("matrixY") private String matrixY;
	/**
	 * The only constructor sets the id alone; every other field keeps its default until a setter
	 * or decoding fills it.
	 */
	public StockItem2 (long stockItemId) {
		this.stockItemId = stockItemId;
	}

	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}

	public double getOnhandQuantity () {
		return onhandQuantity;
	}

	public void setOnhandQuantity (double onhandQuantity) {
		this.onhandQuantity = onhandQuantity;
	}

	public String getPackageId () {
		return packageId;
	}

	public void setPackageId (String packageId) {
		this.packageId = packageId;
	}

	public String getPairId () {
		return pairId;
	}

	public void setPairId (String pairId) {
		this.pairId = pairId;
	}

	public double getPhysicalQuantity () {
		return physicalQuantity;
	}

	public void setPhysicalQuantity (double physicalQuantity) {
		this.physicalQuantity = physicalQuantity;
	}

	public PriceInfo getPriceSchemes () {
		return priceSchemes;
	}

	public void setPriceSchemes (PriceInfo priceSchemes) {
		this.priceSchemes = priceSchemes;
	}

	public String getRemark () {
		return remark;
	}

	public void setRemark (String remark) {
		this.remark = remark;
	}

	public String getRequestedBy () {
		return requestedBy;
	}

	public void setRequestedBy (String requestedBy) {
		this.requestedBy = requestedBy;
	}

	public double getRestrictedAdjustQuantity () {
		return restrictedAdjustQuantity;
	}

	public void setRestrictedAdjustQuantity (double restrictedAdjustQuantity) {
		this.restrictedAdjustQuantity = restrictedAdjustQuantity;
	}

	public AdjustType getRestrictedAdjustType () {
		return restrictedAdjustType;
	}

	public void setRestrictedAdjustType (AdjustType restrictedAdjustType) {
		this.restrictedAdjustType = restrictedAdjustType;
	}

	public double getRestrictedQuantity () {
		return restrictedQuantity;
	}

	public void setRestrictedQuantity (double restrictedQuantity) {
		this.restrictedQuantity = restrictedQuantity;
	}

	public StockAdjustType getStockAdjustType () {
		return stockAdjustType;
	}

	public void setStockAdjustType (StockAdjustType stockAdjustType) {
		this.stockAdjustType = stockAdjustType;
	}

	public long getStockTakeId () {
		return stockTakeId;
	}

	public void setStockTakeId (long stockTakeId) {
		this.stockTakeId = stockTakeId;
	}

	public StockType getStockType () {
		return stockType;
	}

	public void setStockType (StockType stockType) {
		this.stockType = stockType;
	}

	public double getTotalTaxAmount () {
		return totalTaxAmount;
	}

	public void setTotalTaxAmount (double totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}

	public String getType () {
		return type;
	}

	public void setType (String type) {
		this.type = type;
	}

	public String getUniqueId () {
		return uniqueId;
	}

	public void setUniqueId (String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getUom () {
		return uom;
	}

	public void setUom (String uom) {
		this.uom = uom;
	}

	public double getUomAvailableQuantity () {
		return uomAvailableQuantity;
	}

	public void setUomAvailableQuantity (double uomAvailableQuantity) {
		this.uomAvailableQuantity = uomAvailableQuantity;
	}

	public double getUomOnhandQuantity () {
		return uomOnhandQuantity;
	}

	public void setUomOnhandQuantity (double uomOnhandQuantity) {
		this.uomOnhandQuantity = uomOnhandQuantity;
	}

	public double getUomQuantity () {
		return uomQuantity;
	}

	public void setUomQuantity (double uomQuantity) {
		this.uomQuantity = uomQuantity;
	}

	public String getVendor () {
		return vendor;
	}

	public void setVendor (String vendor) {
		this.vendor = vendor;
	}

	public boolean isBatchControl () {
		return batchControl;
	}

	public boolean isInclusiveMgst () {
		return inclusiveMgst;
	}

	public double getAdjustAvailable () {
		return adjustAvailable;
	}

	public void setAdjustAvailable (double adjustAvailable) {
		this.adjustAvailable = adjustAvailable;
	}

	public double getAdjustQuantity () {
		return adjustQuantity;
	}

	public void setAdjustQuantity (double adjustQuantity) {
		this.adjustQuantity = adjustQuantity;
	}

	public AdjustType getAdjustType () {
		return adjustType;
	}

	public void setAdjustType (AdjustType adjustType) {
		this.adjustType = adjustType;
	}

	public String getAdjustedBy () {
		return adjustedBy;
	}

	public void setAdjustedBy (String adjustedBy) {
		this.adjustedBy = adjustedBy;
	}

	public String getAlternateLookUp () {
		return alternateLookUp;
	}

	public void setAlternateLookUp (String alternateLookUp) {
		this.alternateLookUp = alternateLookUp;
	}

	public String getAlternateSerialNo () {
		return alternateSerialNo;
	}

	public void setAlternateSerialNo (String alternateSerialNo) {
		this.alternateSerialNo = alternateSerialNo;
	}

	public double getAvailableQuantity () {
		return availableQuantity;
	}

	public void setAverageCost (double averageCost) {
		this.averageCost = averageCost;
	}

	public double getAverageCost () {
		return averageCost;
	}

	public void setBarcode (String barcode) {
		this.barcode = barcode;
	}

	public String getBarcode () {
		return barcode;
	}

	public void setBatchControl (boolean batchControl) {
		this.batchControl = batchControl;
	}

	/**
	 * Parses batchExpiryDateText on first use and caches the resulting Date. A ParseException or
	 * IllegalArgumentException is swallowed and yields null. Because the cache then stays null,
	 * each later call tries the parse again. Once a value is cached, it is returned without
	 * looking at the text again.
	 */
	public Date getBatchExpiryDate () {
		if (batchExpiryDate == null) {
			try {
				this.batchExpiryDate = DateUtils.parseDate(batchExpiryDateText);
			} catch (ParseException | IllegalArgumentException exc) {
				this.batchExpiryDate = null;
			}
		}

		return batchExpiryDate;
	}

	/**
	 * Stores the Date and rewrites the text with DateUtils.formatDate so the value goes out in
	 * JSON. Passing null clears both, so a later get parses the null text instead of returning a
	 * stale date.
	 */
	public void setBatchExpiryDate (Date batchExpiryDate) {
		this.batchExpiryDate = batchExpiryDate;
		if (batchExpiryDate == null) {
			batchExpiryDateText = null;
		} else {
			batchExpiryDateText = DateUtils.formatDate(batchExpiryDate);
		}
	}

	public String getBatchNo () {
		return batchNo;
	}

	public void setBatchNo (String batchNo) {
		this.batchNo = batchNo;
	}

	public String getBatchOutletId () {
		return batchOutletId;
	}

	public void setBatchOutletId (String batchOutletId) {
		this.batchOutletId = batchOutletId;
	}

	public String getBranchId () {
		return branchId;
	}

	public void setBranchId (String branchId) {
		this.branchId = branchId;
	}

	public String getBrand () {
		return brand;
	}

	public void setBrand (String brand) {
		this.brand = brand;
	}

	public double getCalculationPrice () {
		return calculationPrice;
	}

	public void setCalculationPrice (double calculationPrice) {
		this.calculationPrice = calculationPrice;
	}

	public String getCategory () {
		return category;
	}

	public void setCategory (String category) {
		this.category = category;
	}

	public String getConfirmedBy () {
		return confirmedBy;
	}

	public void setConfirmedBy (String confirmedBy) {
		this.confirmedBy = confirmedBy;
	}

	/**
	 * Follows the same lazy parse and cache path as getBatchExpiryDate, applied to dateTimeText.
	 */
	public Date getDateTime () {
		if (dateTime == null) {
			try {
				this.dateTime = DateUtils.parseDate(dateTimeText);
			} catch (ParseException | IllegalArgumentException exc) {
				this.dateTime = null;
			}
		}

		return dateTime;
	}

	/**
	 * Keeps dateTime and dateTimeText in step; for example, after setDateTime(d), getDateTime
	 * returns d itself without parsing, because the cache is already filled.
	 */
	public void setDateTime (Date dateTime) {
		this.dateTime = dateTime;
		if (dateTime == null) {
			this.dateTimeText = null;
		} else {
			this.dateTimeText = DateUtils.formatDate(dateTime);
		}
	}

	/**
	 * Returns stockItemId; the getter name differs from the field name.
	 */
	public long getId () {
		return stockItemId;
	}

	public void setInclusiveMgst (boolean inclusiveMgst) {
		this.inclusiveMgst = inclusiveMgst;
	}

	public String getInstoreLocation () {
		return instoreLocation;
	}

	public void setInstoreLocation (String instoreLocation) {
		this.instoreLocation = instoreLocation;
	}

	public String getItemCode () {
		return itemCode;
	}

	public void setItemCode (String itemCode) {
		this.itemCode = itemCode;
	}

	public long getItemId () {
		return itemId;
	}

	public void setItemId (long itemId) {
		this.itemId = itemId;
	}

	public String getMatrixBarcode () {
		return matrixBarcode;
	}

	public void setMatrixBarcode (String matrixBarcode) {
		this.matrixBarcode = matrixBarcode;
	}

	public String getMatrixX () {
		return matrixX;
	}

	public void setMatrixX (String matrixX) {
		this.matrixX = matrixX;
	}

	public String getMatrixY () {
		return matrixY;
	}

	public void setMatrixY (String matrixY) {
		this.matrixY = matrixY;
	}

	public double getMgstTaxAmount () {
		return mgstTaxAmount;
	}

	public void setMgstTaxAmount (double mgstTaxAmount) {
		this.mgstTaxAmount = mgstTaxAmount;
	}

	/**
	 * Wire names are the constant names in PascalCase without underscores, for example
	 * WASTAGE_REVERSAL travels as WastageReversal; a name outside this list decodes to null.
	 */
	public static enum AdjustType{

		@SerializedName ("AdjustUp") ADJUST_UP,
		@SerializedName ("AdjustDown") ADJUST_DOWN,
		@SerializedName ("WriteOff") WRITE_OFF,
		@SerializedName ("InternalUse") INTERNAL_USE,
		@SerializedName ("Disposal") DISPOSAL,
		@SerializedName ("Revaluation") REVALUATION,
		@SerializedName ("Wastage") WASTAGE,
		@SerializedName ("WastageReversal") WASTAGE_REVERSAL;
	}

	/**
	 * UNKNOWN is an explicit constant decoded from Unknown, which is distinct from the null that
	 * Gson gives for an unrecognised name.
	 */
	public static enum StockType{

		@SerializedName ("Unknown") UNKNOWN,
		@SerializedName ("Normal") NORMAL,
		@SerializedName ("Matrix") MATRIX,
		@SerializedName ("Serial") SERIAL,
		@SerializedName ("Bundle") BUNDLE,
		@SerializedName ("Postpack") POSTPACK,
		@SerializedName ("Prepack") PREPACK,
		@SerializedName ("Service") SERVICE,
		@SerializedName ("Weighted") WEIGHTED,
		@SerializedName ("Voucher") VOUCHER,
		@SerializedName ("Recipe") RECIPE;
	}

	/**
	 * Wire names drop the _ITEM suffix, so MATRIX_ITEM is sent and read as Matrix.
	 */
	public static enum StockAdjustType{

		@SerializedName ("Normal") NORMAL_ITEM,
		@SerializedName ("Serial") SERIAL_ITEM,
		@SerializedName ("Matrix") MATRIX_ITEM,
		@SerializedName ("Unfound") UNFOUND_ITEM,
		@SerializedName ("Batch") BATCH_ITEM,
		@SerializedName ("Weighted") WEIGHTED_ITEM,
		@SerializedName ("Recipe") RECIPE_ITEM;
	}
}
