/*
 * Models one counted item in a stock take as a Gson-mapped record of identity, quantities, prices,
 * location and batch data. Two dates are kept in two forms: a string that Gson reads and writes,
 * and a transient Date cache that Gson skips. The Date setters fill both forms at once, while the
 * Date getters parse the string on first use and reuse the cached Date afterwards.
 * ItemTrackingType maps the stockAdjustType JSON strings onto enum constants.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.Date;

public class StockTakeItem
{
    @SerializedName("gainLoss")
    private double gainLoss;
    /**
     * Gson reads this from the strings named on the ItemTrackingType constants; for example,
     * "Batch" becomes BATCH_ITEM. Text that matches none of those strings leaves the field null.
     */
    @SerializedName("stockAdjustType")
    private ItemTrackingType stockAdjustType;
    @SerializedName("matrixX")
    private String matrixX;
    @SerializedName("matrixY")
    private String matrixY;
    /**
     * A primitive boolean, so a status missing from the JSON reads as false.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("vendor")
    private String vendor;
    @SerializedName("uom")
    private String uom;
    /**
     * The unit-of-measure quantities and uomFactor are stored independently. No setter here
     * recomputes one from the others, so callers must keep them consistent.
     */
    @SerializedName("uomEnterQuantity")
    private double uomEnterQuantity;
    @SerializedName("uomQuantity")
    private double uomQuantity;
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("batchNo")
    private String batchNo;
    /**
     * The text form of the batch expiry date, produced by DateUtils.formatDate in
     * setBatchExpiryDate and parsed back by getBatchExpiryDate. This string is the value that goes
     * to and from JSON.
     */
    @SerializedName("batchExpiryDate")
    private String batchExpiryDate;
    /**
     * The text form of the item's date-time, kept in step with dateTimeCache by setDateTime and
     * parsed lazily by getDateTime.
     */
    @SerializedName("dateTime")
    private String dateTime;
    /**
     * Boxed so that an absent value stays null and stays distinct from a real 0. Unboxing it into
     * a double without a null check throws NullPointerException.
     */
    @SerializedName("restrictedQuantity")
    private Double restrictedQuantity;
    /**
     * Boxed and nullable for the same reason as restrictedQuantity.
     */
    @SerializedName("onhandRestrictedQuantity")
    private Double onhandRestrictedQuantity;
    @SerializedName("uomFactor")
    private double uomFactor;
    @SerializedName("tariffCode")
    private String tariffCode;
    @SerializedName("tariffDescription")
    private String tariffDescription;
    @SerializedName("shelfNo")
    private String shelfNo;
    @SerializedName("departmentCode")
    private String departmentCode;
    /**
     * A nested object that Gson maps from the priceScheme key; it is null when the key is absent.
     */
    @SerializedName("priceScheme")
    private PriceInfo priceScheme;
    /**
     * Marked transient, so Gson neither writes nor reads it. It holds the parsed batchExpiryDate
     * and is filled either by setBatchExpiryDate or by the first successful getBatchExpiryDate
     * call.
     */
    private transient Date batchExpiryDateCache;
    /**
     * The transient parsed form of dateTime, filled by setDateTime or lazily by getDateTime.
     */
    private transient Date dateTimeCache;
    @SerializedName("savedBy")
    private String savedBy;
    /**
     * Stored exactly as set or received. This class never computes it from onHandQuantity and
     * physicalQuantity.
     */
    @SerializedName("differencesQty")
    private double differencesQty;
    @SerializedName("branchId")
    private String branchId;
    @SerializedName("inStoreLocation")
    private String inStoreLocation;
    /**
     * A primitive long, so an item id missing from the JSON reads as 0.
     */
    @SerializedName("itemId")
    private long itemId;
    @SerializedName("itemCode")
    private String itemCode;
    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("alternateSerialNo")
    private String alternateSerialNo;
    @SerializedName("barCode")
    private String barCode;
    @SerializedName("alternateLookUp")
    private String alternateLookUp;
    @SerializedName("name")
    private String name;
    @SerializedName("brand")
    private String brand;
    @SerializedName("type")
    private String type;
    @SerializedName("category")
    private String category;
    /**
     * A plain double, so an absent value reads as 0.0 rather than null, unlike the restricted
     * quantities.
     */
    @SerializedName("onHandQuantity")
    private double onHandQuantity;
    @SerializedName("physicalQuantity")
    private double physicalQuantity;
    /**
     * Every price and cost field is an independent double. None is derived from another field or
     * from priceScheme in this class.
     */
    @SerializedName("salePrice")
    private double salePrice;
    @SerializedName("employeePrice")
    private double employeePrice;
    @SerializedName("wholeSalePrice")
    private double wholeSalePrice;
    @SerializedName("customPrice")
    private double customPrice;
    @SerializedName("manufacturerSuggestedRetailPrice")
    private double manufacturerSuggestedRetailPrice;
    @SerializedName("webPrice")
    private double webPrice;
    @SerializedName("webDealerPrice")
    private double webDealerPrice;
    @SerializedName("customCost")
    private double customCost;
    @SerializedName("averageCost")
    private double averageCost;
    /**
     * There is no setter; the only assignment in this class is the StockTakeItem(long)
     * constructor, apart from Gson filling it from JSON.
     */
    @SerializedName("stockTakeId")
    private long stockTakeId;
    /**
     * Has a getter but no setter, so within this class only Gson sets it.
     */
    @SerializedName("remarks")
    private String remarks;

    /**
     * Leaves every field at its Java default, including stockTakeId at 0, for Gson or the setters
     * to fill afterwards.
     */
    public StockTakeItem()
    {
        // default constructor
    }

    
    public String getRemarks()
    {
        return remarks;
    }

    public String getPackageId()
    {
        return packageId;
    }

    public void setSalePrice(double salePrice)
    {
        this.salePrice = salePrice;
    }
    public double getPhysicalQuantity()
    {
        return physicalQuantity;
    }
    public void setSavedBy(String savedBy)
    {
        this.savedBy = savedBy;
    }
    public PriceInfo getPriceScheme()
    {
        return priceScheme;
    }
    public void setShelfNo(String shelfNo)
    {
        this.shelfNo = shelfNo;
    }
    /**
     * May return null; callers that unbox the result must check for null first.
     */
    public Double getRestrictedQuantity()
    {
        return restrictedQuantity;
    }
    public void setStatus(boolean status)
    {
        this.status = status;
    }
    public double getSalePrice()
    {
        return salePrice;
    }

    public void setStockAdjustType(ItemTrackingType stockAdjustType)
    {
        this.stockAdjustType = stockAdjustType;
    }
    public String getSavedBy()
    {
        return savedBy;
    }
    public void setTariffCode(String tariffCode)
    {
        this.tariffCode = tariffCode;
    }
    public String getShelfNo()
    {
        return shelfNo;
    }
    public void setTariffDescription(String tariffDescription)
    {
        this.tariffDescription = tariffDescription;
    }
    public ItemTrackingType getStockAdjustType()
    {
        return stockAdjustType;
    }
    public void setType(String type)
    {
        this.type = type;
    }
    public long getStockTakeId()
    {
        return stockTakeId;
    }
    public void setUniqueId(String uniqueId)
    {
        this.uniqueId = uniqueId;
    }
    public String getTariffCode()
    {
        return tariffCode;
    }
    public void setUom(String uom)
    {
        this.uom = uom;
    }
    public void setUomEnterQuantity(double uomEnterQuantity)
    {
        this.uomEnterQuantity = uomEnterQuantity;
    }
    public String getTariffDescription()
    {
        return tariffDescription;
    }
    public void setUomFactor(double uomFactor)
    {
        this.uomFactor = uomFactor;
    }
    public String getType()
    {
        return type;
    }
    public void setUomQuantity(double uomQuantity)
    {
        this.uomQuantity = uomQuantity;
    }
    public String getUniqueId()
    {
        return uniqueId;
    }
    public void setVendor(String vendor)
    {
        this.vendor = vendor;
    }
    public String getUom()
    {
        return uom;
    }
    public void setWebDealerPrice(double webDealerPrice)
    {
        this.webDealerPrice = webDealerPrice;
    }
    public double getUomEnterQuantity()
    {
        return uomEnterQuantity;
    }
    public void setWebPrice(double webPrice)
    {
        this.webPrice = webPrice;
    }
    public double getUomFactor()
    {
        return uomFactor;
    }
    public void setWholeSalePrice(double wholeSalePrice)
    {
        this.wholeSalePrice = wholeSalePrice;
    }
    public double getUomQuantity()
    {
        return uomQuantity;
    }
    public String getVendor()
    {
        return vendor;
    }
    public double getWebDealerPrice()
    {
        return webDealerPrice;
    }
    public double getWebPrice()
    {
        return webPrice;
    }
    public double getWholeSalePrice()
    {
        return wholeSalePrice;
    }
    public boolean getStatus()
    {
        return status;
    }
    public void setAlternateLookUp(String alternateLookUp)
    {
        this.alternateLookUp = alternateLookUp;
    }
    public void setAlternateSerialNo(String alternateSerialNo)
    {
        this.alternateSerialNo = alternateSerialNo;
    }
    public void setAverageCost(double averageCost)
    {
        this.averageCost = averageCost;
    }
    public void setBarCode(String barCode)
    {
        this.barCode = barCode;
    }
    public String getAlternateLookUp()
    {
        return alternateLookUp;
    }
    /**
     * Writes the cache and the string together so that getBatchExpiryDate and the JSON agree. A
     * null date clears both forms. For example, passing a Date stores it in batchExpiryDateCache
     * and its DateUtils.formatDate text in batchExpiryDate.
     */
    public void setBatchExpiryDate(Date date)
    {
        batchExpiryDateCache = date;
        if(date == null)
            batchExpiryDate = null;
        else
            batchExpiryDate = DateUtils.formatDate(date);
    }
    public String getAlternateSerialNo()
    {
        return alternateSerialNo;
    }
    public void setBatchNo(String batchNo)
    {
        this.batchNo = batchNo;
    }
    public double getAverageCost()
    {
        return averageCost;
    }
    public void setBranchId(String branchId)
    {
        this.branchId = branchId;
    }
    public String getBarCode()
    {
        return barCode;
    }
    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    /**
     * Parses the string only while the cache is empty. Objects built by Gson start with a null
     * cache because the field is transient, so their first call parses the JSON text.
     */
    public Date getBatchExpiryDate()
    {
        if (batchExpiryDateCache == null)
        {
            try
            {
                batchExpiryDateCache = DateUtils.parseDate(batchExpiryDate);
            } catch (ParseException | IllegalArgumentException e)
            {
                // A failed parse leaves the cache null, so each later call tries the parse again
                // instead of remembering the failure.
                batchExpiryDateCache = null;
            }
        }
        return batchExpiryDateCache;
    }
    public void setCategory(String category)
    {
        this.category = category;
    }
    public String getBatchNo()
    {
        return batchNo;
    }
    public void setCustomCost(double customCost)
    {
        this.customCost = customCost;
    }
    public String getBranchId()
    {
        return branchId;
    }
    public void setCustomPrice(double customPrice)
    {
        this.customPrice = customPrice;
    }
    public String getBrand()
    {
        return brand;
    }
    /**
     * Uses the same pairing as setBatchExpiryDate: the cache and the dateTime string are written
     * together, and null clears both.
     */
    public void setDateTime(Date date)
    {
        dateTimeCache  = date;
        if(date == null)
            dateTime = null;
        else
            dateTime = DateUtils.formatDate(date);
    }
    public String getCategory()
    {
        return category;
    }

    public void setDepartmentCode(String departmentCode)
    {
        this.departmentCode = departmentCode;
    }

    public double getCustomCost()
    {
        return customCost;
    }
    public void setDifferencesQty(double differencesQty)
    {
        this.differencesQty = differencesQty;
    }
    public double getCustomPrice()
    {
        return customPrice;
    }
    public void setEmployeePrice(double employeePrice)
    {
        this.employeePrice = employeePrice;
    }
    /**
     * Lazily parses dateTime with the same caching and retry-on-failure rules as
     * getBatchExpiryDate.
     */
    public Date getDateTime()
    {
        if (dateTimeCache == null)
        {
            try
            {
                dateTimeCache = DateUtils.parseDate(dateTime);
            } catch (ParseException | IllegalArgumentException e)
            {
                dateTimeCache = null;
            }
        }
        return dateTimeCache;
    }
    public void setGainLoss(double gainLoss)
    {
        this.gainLoss = gainLoss;
    }
    public String getDepartmentCode()
    {
        return departmentCode;
    }
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }
    public double getDifferencesQty()
    {
        return differencesQty;
    }
    public void setInStoreLocation(String inStoreLocation)
    {
        this.inStoreLocation = inStoreLocation;
    }
    public double getEmployeePrice()
    {
        return employeePrice;
    }
    public void setItemCode(String itemCode)
    {
        this.itemCode = itemCode;
    }
    public double getGainLoss()
    {
        return gainLoss;
    }
    public void setItemId(long itemId)
    {
        this.itemId = itemId;
    }
    public String getGroupName()
    {
        return groupName;
    }
    public void setManufacturerSuggestedRetailPrice(double manufacturerSuggestedRetailPrice)
    {
        this.manufacturerSuggestedRetailPrice = manufacturerSuggestedRetailPrice;
    }
    public String getInStoreLocation()
    {
        return inStoreLocation;
    }
    public void setMatrixX(String matrixX)
    {
        this.matrixX = matrixX;
    }
    public String getItemCode()
    {
        return itemCode;
    }
    public void setMatrixY(String matrixY)
    {
        this.matrixY = matrixY;
    }
    public long getItemId()
    {
        return itemId;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public double getManufacturerSuggestedRetailPrice()
    {
        return manufacturerSuggestedRetailPrice;
    }
    public void setOnHandQuantity(double onHandQuantity)
    {
        this.onHandQuantity = onHandQuantity;
    }
    public String getMatrixX()
    {
        return matrixX;
    }
    public void setOnhandRestrictedQuantity(Double onhandRestrictedQuantity)
    {
        this.onhandRestrictedQuantity = onhandRestrictedQuantity;
    }
    public String getMatrixY()
    {
        return matrixY;
    }
    public void setPackageId(String packageId)
    {
        this.packageId = packageId;
    }
    public String getName()
    {
        return name;
    }
    public void setPhysicalQuantity(double physicalQuantity)
    {
        this.physicalQuantity = physicalQuantity;
    }
    public double getOnHandQuantity()
    {
        return onHandQuantity;
    }
    /**
     * Nullable like getRestrictedQuantity, so callers must check for null before unboxing.
     */
    public Double getOnhandRestrictedQuantity()
    {
        return onhandRestrictedQuantity;
    }
    public void setRestrictedQuantity(Double restrictedQuantity)
    {
        this.restrictedQuantity = restrictedQuantity;
    }
    public void setPriceScheme(PriceInfo priceScheme)
    {
        this.priceScheme = priceScheme;
    }

    /**
     * Creates an item tied to a stock take; all other fields stay null or 0 until set.
     */
    public StockTakeItem(long stockTakeId)
    {
        this.stockTakeId = stockTakeId;
    }
    /**
     * Each constant's SerializedName is the exact JSON text Gson uses in both directions. Renaming
     * a constant leaves the JSON unchanged, but editing a SerializedName value changes what is
     * read and written.
     */
    public enum ItemTrackingType
    {
        @SerializedName("Normal")
        NORMAL_ITEM,
        @SerializedName("Serial")
        SERIAL_ITEM,
        @SerializedName("Matrix")
        MATRIX_ITEM,
        @SerializedName("Unfound")
        UNFOUND_ITEM,
        @SerializedName("Batch")
        BATCH_ITEM,
        @SerializedName("Weighted")
        WEIGHTED_ITEM
    }
}
