/*
 * Gson-mapped item master record: identity and codes, descriptive strings, fifteen custom text
 * fields, dimensions and weight, tax codes and rate, several price and cost figures, expiry
 * settings and a set of flags. Fields are filled only by Gson and read through getters. The one
 * derived value is getActivePriceCode, which turns the activePrice enum into an integer through
 * PriceType.getIntFromEnum; getTaxRate is the other getter whose name differs from its field.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The class has only the implicit no-argument constructor, so fields left out of the JSON keep
 * Java defaults: absent prices and sizes read as 0, absent flags as false, and absent strings and
 * activePrice as null. A price of 0 therefore cannot be told apart from a missing one.
 */
public class Item {
    /**
     * Each constant is bound to a numeric string by SerializedName, so Gson reads and writes "0"
     * to "8" instead of constant names; a JSON number such as 4 is also accepted because Gson
     * reads it as the string "4". Any other value, such as "9", becomes null.
     */
    public enum PriceType{
        @SerializedName("0") SALE_PRICE,
        @SerializedName("1") EMPLOYEE_PRICE,
        @SerializedName("2") WHOLESALE_PRICE,
        @SerializedName("3") CUSTOM_PRICE,
        /** manufacturer's suggested retail price */
        @SerializedName("4") MANUFACTURER_SUGGESTED_RETAIL_PRICE,
        @SerializedName("5") WEB_PRICE,
        @SerializedName("6") WEB_DEALER_PRICE,
        @SerializedName("7") CUSTOM_COST,
        @SerializedName("8") AVG_COST;

        /**
         * The codes match the JSON names for 0 to 8. Null falls through to 0, so it cannot be told
         * from SALE_PRICE.
         */
        public static int getIntFromEnum(PriceType type) {
            // Identity checks with == accept null without throwing, unlike a switch on the enum;
            // the codes are fixed here and do not follow ordinal(), so reordering the constants
            // keeps them. Example: MANUFACTURER_SUGGESTED_RETAIL_PRICE fails four tests and
            // returns 4.
            if (PriceType.SALE_PRICE == type) {
                return 0;
            } else if (PriceType.EMPLOYEE_PRICE == type) {
                return 1;
            } else if (PriceType.WHOLESALE_PRICE == type) {
                return 2;
            } else if (PriceType.CUSTOM_PRICE == type) {
                return 3;
            } else if (PriceType.MANUFACTURER_SUGGESTED_RETAIL_PRICE == type) {
                return 4;
            } else if (PriceType.WEB_PRICE  == type) {
                return 5;
            } else if (PriceType.WEB_DEALER_PRICE == type) {
                return 6;
            } else if (PriceType.CUSTOM_COST == type) {
                return 7;
            } else if (PriceType.AVG_COST == type) {
                return 8;
            }
            // Reached for null.
            return 0;
        }
    }

    /**
     * Stays null when the key is missing or holds an unmapped value; it is never exposed directly,
     * only as a code through getActivePriceCode.
     */
    @SerializedName("activePrice")
    private PriceType activePrice;

    @SerializedName("allowSellingWithoutStock")
    private boolean allowSellingWithoutStock;

    @SerializedName("alternateLookup")
    private String alternateLookup;

    @SerializedName("articleNumber")
    private String articleNumber;

    @SerializedName("attribute")
    private String attribute;

    /**
     * averageCost and cost come from separate keys; nothing here derives one from the other.
     */
    @SerializedName("averageCost")
    private double averageCost;

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("batchControl")
    private boolean batchControl;

    @SerializedName("brand")
    private String brand;

    @SerializedName("category")
    private String category;

    @SerializedName("color")
    private String color;

    @SerializedName("cost")
    private double cost;

    /**
     * customField1 to customField15 are plain strings, each read from the key of the same name;
     * they are declared in text order, so 10 to 15 sit between 1 and 2.
     */
    @SerializedName("customField1")
    private String customField1;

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

    /**
     * The price fields customPrice, employeePrice, suggestedPrice, webPrice, webDealerPrice,
     * wholesalesPrice, salesPrice and sellingPrice are each a separate double from its own key;
     * none is chosen or computed from activePrice here.
     */
    @SerializedName("customPrice")
    private double customPrice;

    /**
     * dayBeforeExpiry, expiryCalculation and shelfLifeInDays are ints, so Gson rejects a JSON
     * value with a fraction such as 1.5 and the whole parse fails.
     */
    @SerializedName("dayBeforeExpiry")
    private int dayBeforeExpiry;

    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("departmentCode")
    private String departmentCode;

    @SerializedName("departmentName")
    private String departmentName;

    @SerializedName("description")
    private String description;

    /**
     * Kept as a string, unlike the numeric gstRate, so the value is passed on unparsed.
     */
    @SerializedName("discountRate")
    private String discountRate;

    @SerializedName("division")
    private String division;

    @SerializedName("employeePrice")
    private double employeePrice;

    @SerializedName("excludeServiceCharge")
    private boolean excludeServiceCharge;

    @SerializedName("expiryCalculation")
    private int expiryCalculation;

    @SerializedName("goGlobal")
    private boolean goGlobal;

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("gstPurchaseCode")
    private String gstPurchaseCode;

    /**
     * Read through getTaxRate, not a getter named after the field; a missing key gives a rate of
     * 0.
     */
    @SerializedName("gstRate")
    private double gstRate;

    @SerializedName("gstSupplyCode")
    private String gstSupplyCode;

    /**
     * height, length, width and weight are doubles in whatever units the server sends; nothing
     * here converts them.
     */
    @SerializedName("height")
    private double height;

    /**
     * A long; an absent id reads as 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("image")
    private String image;

    /**
     * Field names keep the is prefix of their JSON keys; the getters isBranchAssortment,
     * isDisable, isFoc, isLocalPrice, isOpenPrice and isReturnable return these flags unchanged.
     */
    @SerializedName("isBranchAssortment")
    private boolean isBranchAssortment;

    @SerializedName("isDisable")
    private boolean isDisable;

    @SerializedName("isFoc")
    private boolean isFoc;

    @SerializedName("isLocalPrice")
    private boolean isLocalPrice;

    @SerializedName("isOpenPrice")
    private boolean isOpenPrice;

    @SerializedName("isReturnable")
    private boolean isReturnable;

    @SerializedName("itemCode")
    private String itemCode;

    @SerializedName("itemModel")
    private String itemModel;

    @SerializedName("itemName")
    private String itemName;

    @SerializedName("itemType")
    private String itemType;

    @SerializedName("length")
    private double length;

    @SerializedName("matrixXGroup")
    private String matrixXGroup;

    @SerializedName("matrixYGroup")
    private String matrixYGroup;

    /**
     * packQuantity and uomFactor are doubles taken as sent; no unit conversion uses them here.
     */
    @SerializedName("packQuantity")
    private double packQuantity;

    @SerializedName("promotionGroup")
    private String promotionGroup;

    @SerializedName("purchaseUnavailableRemark")
    private String purchaseUnavailableRemark;

    /**
     * salesPrice and sellingPrice are distinct keys; getSalesPrice reads only salesPrice.
     */
    @SerializedName("salesPrice")
    private double salesPrice;

    @SerializedName("sellingPrice")
    private double sellingPrice;

    @SerializedName("shelfLifeInDays")
    private int shelfLifeInDays;

    @SerializedName("size")
    private String size;

    @SerializedName("stockType")
    private String stockType;

    @SerializedName("suggestedPrice")
    private double suggestedPrice;

    @SerializedName("tariffCode")
    private String tariffCode;

    @SerializedName("tariffDescription")
    private String tariffDescription;

    @SerializedName("unitOfMeasurement")
    private String unitOfMeasurement;

    @SerializedName("uomFactor")
    private double uomFactor;

    @SerializedName("vendorCode")
    private String vendorCode;

    @SerializedName("webDealerPrice")
    private double webDealerPrice;

    @SerializedName("webPrice")
    private double webPrice;

    @SerializedName("weight")
    private double weight;

    /**
     * The JSON key is wholesalesPrice, spelled with sales, and must match the server spelling for
     * the value to load.
     */
    @SerializedName("wholesalesPrice")
    private double wholesalesPrice;

    @SerializedName("width")
    private double width;

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescription() {
        return description;
    }

    public String getDivision() {
        return division;
    }

    public double getEmployeePrice() {
        return employeePrice;
    }

    public int getExpiryCalculation() {
        return expiryCalculation;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGstPurchaseCode() {
        return gstPurchaseCode;
    }

    public String getGstSupplyCode() {
        return gstSupplyCode;
    }

    public double getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Example: a JSON value "2" maps to WHOLESALE_PRICE and comes back as 2, while a missing value
     * comes back as 0.
     */
    public int getActivePriceCode() {
        return PriceType.getIntFromEnum(activePrice);
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemModel() {
        return itemModel;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public double getLength() {
        return length;
    }

    public String getMatrixXGroup() {
        return matrixXGroup;
    }

    public String getMatrixYGroup() {
        return matrixYGroup;
    }

    public double getPackQuantity() {
        return packQuantity;
    }

    public String getPromotionGroup() {
        return promotionGroup;
    }

    public String getPurchaseUnavailableRemark() {
        return purchaseUnavailableRemark;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    /**
     * Exposes gstRate under the name tax rate; the value is returned as read, not scaled.
     */
    public double getTaxRate() {
        return gstRate;
    }

    public int getShelfLifeInDays() {
        return shelfLifeInDays;
    }

    public String getSize() {
        return size;
    }

    public String getAlternateLookup() {
        return alternateLookup;
    }

    public String getStockType() {
        return stockType;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public double getSuggestedPrice() {
        return suggestedPrice;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getTariffCode() {
        return tariffCode;
    }

    public double getAverageCost() {
        return averageCost;
    }

    public String getTariffDescription() {
        return tariffDescription;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getUnitOfMeasurement() {
        return unitOfMeasurement;
    }

    public String getBrand() {
        return brand;
    }

    public double getUomFactor() {
        return uomFactor;
    }

    public String getCategory() {
        return category;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public String getColor() {
        return color;
    }

    public double getWebDealerPrice() {
        return webDealerPrice;
    }

    public double getCost() {
        return cost;
    }

    public double getWebPrice() {
        return webPrice;
    }

    public String getCustomField1() {
        return customField1;
    }

    public double getWeight() {
        return weight;
    }

    public String getCustomField10() {
        return customField10;
    }

    public double getWholesalesPrice() {
        return wholesalesPrice;
    }

    public double getWidth() {
        return width;
    }

    public String getCustomField11() {
        return customField11;
    }

    public String getCustomField12() {
        return customField12;
    }

    public String getCustomField13() {
        return customField13;
    }

    public String getCustomField14() {
        return customField14;
    }

    public String getCustomField15() {
        return customField15;
    }

    public String getCustomField2() {
        return customField2;
    }

    public String getCustomField3() {
        return customField3;
    }

    public String getCustomField4() {
        return customField4;
    }

    public String getCustomField5() {
        return customField5;
    }

    public String getCustomField6() {
        return customField6;
    }

    public String getCustomField7() {
        return customField7;
    }

    public String getCustomField8() {
        return customField8;
    }

    public String getCustomField9() {
        return customField9;
    }

    public double getCustomPrice() {
        return customPrice;
    }

    public int getDayBeforeExpiry() {
        return dayBeforeExpiry;
    }

    public boolean isAllowSellingWithoutStock() {
        return allowSellingWithoutStock;
    }

    public boolean isBatchControl() {
        return batchControl;
    }

    public boolean isBranchAssortment() {
        return isBranchAssortment;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public boolean isExcludeServiceCharge() {
        return excludeServiceCharge;
    }

    public boolean isFoc() {
        return isFoc;
    }

    public boolean isGoGlobal() {
        return goGlobal;
    }

    public boolean isLocalPrice() {
        return isLocalPrice;
    }

    public boolean isOpenPrice() {
        return isOpenPrice;
    }

    public boolean isReturnable() {
        return isReturnable;
    }
}
