package app.api.apps.dto;

import c.e.c.x.c_2;

/**
 * A full item record. Missing numeric keys read as 0 and missing booleans as false.
 */
public class Item {
    /**
     * Each constant is bound to its string code "0" to "8" in JSON, so reordering the constants
     * does not change the wire values.
     */
    public enum PriceType{
        @c_2("0") SALE_PRICE,
        @c_2("1") EMPLOYEE_PRICE,
        @c_2("2") WHOLESALE_PRICE,
        @c_2("3") CUSTOM_PRICE,
        /** manufacturer's suggested retail price */
        @c_2("4") MANUFACTURER_SUGGESTED_RETAIL_PRICE,
        @c_2("5") WEB_PRICE,
        @c_2("6") WEB_DEALER_PRICE,
        @c_2("7") CUSTOM_COST,
        @c_2("8") AVG_COST;

        /**
         * The codes match the JSON names for 0 to 7. AVG_COST, any other value and null all fall
         * through to 0, so they cannot be told from SALE_PRICE.
         */
        public static int getIntFromEnum(PriceType type) {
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
            }
            // Reached for null and for AVG_COST, so AVG_COST gives 0 rather than 8.
            return 0;
        }
    }

    /**
     * Null when the key is missing or the code is not among "0" to "8"; getActivePriceCode then
     * returns 0.
     */
    @c_2("activePrice")
    private PriceType activePrice;

    @c_2("allowSellingWithoutStock")
    private boolean allowSellingWithoutStock;

    @c_2("alternateLookup")
    private String alternateLookup;

    @c_2("articleNumber")
    private String articleNumber;

    @c_2("attribute")
    private String attribute;

    @c_2("averageCost")
    private double averageCost;

    @c_2("barcode")
    private String barcode;

    @c_2("batchControl")
    private boolean batchControl;

    @c_2("brand")
    private String brand;

    @c_2("category")
    private String category;

    @c_2("color")
    private String color;

    @c_2("cost")
    private double cost;

    /**
     * Custom fields 1 to 15 are bound by their exact key names, so the field order here carries no
     * meaning.
     */
    @c_2("customField1")
    private String customField1;

    @c_2("customField10")
    private String customField10;

    @c_2("customField11")
    private String customField11;

    @c_2("customField12")
    private String customField12;

    @c_2("customField13")
    private String customField13;

    @c_2("customField14")
    private String customField14;

    @c_2("customField15")
    private String customField15;

    @c_2("customField2")
    private String customField2;

    @c_2("customField3")
    private String customField3;

    @c_2("customField4")
    private String customField4;

    @c_2("customField5")
    private String customField5;

    @c_2("customField6")
    private String customField6;

    @c_2("customField7")
    private String customField7;

    @c_2("customField8")
    private String customField8;

    @c_2("customField9")
    private String customField9;

    /**
     * The field that the CUSTOM_PRICE code (3) names.
     */
    @c_2("customPrice")
    private double customPrice;

    /**
     * Used together with expiryCalculation and shelfLifeInDays; all three read 0 when absent.
     */
    @c_2("dayBeforeExpiry")
    private int dayBeforeExpiry;

    @c_2("deleted")
    private boolean deleted;

    @c_2("departmentCode")
    private String departmentCode;

    @c_2("departmentName")
    private String departmentName;

    @c_2("description")
    private String description;

    /**
     * Kept as a string, so whatever format the server sends is passed through unchanged.
     */
    @c_2("discountRate")
    private String discountRate;

    @c_2("division")
    private String division;

    @c_2("employeePrice")
    private double employeePrice;

    @c_2("excludeServiceCharge")
    private boolean excludeServiceCharge;

    @c_2("expiryCalculation")
    private int expiryCalculation;

    @c_2("goGlobal")
    private boolean goGlobal;

    @c_2("groupName")
    private String groupName;

    @c_2("gstPurchaseCode")
    private String gstPurchaseCode;

    @c_2("gstRate")
    private double gstRate;

    @c_2("gstSupplyCode")
    private String gstSupplyCode;

    @c_2("height")
    private double height;

    @c_2("id")
    private long id;

    @c_2("image")
    private String image;

    /**
     * JSON keys that begin with "is" map to fields of the same name, while their getters drop the
     * extra prefix, e.g. isFoc().
     */
    @c_2("isBranchAssortment")
    private boolean isBranchAssortment;

    @c_2("isDisable")
    private boolean isDisable;

    @c_2("isFoc")
    private boolean isFoc;

    @c_2("isLocalPrice")
    private boolean isLocalPrice;

    @c_2("isOpenPrice")
    private boolean isOpenPrice;

    @c_2("isReturnable")
    private boolean isReturnable;

    @c_2("itemCode")
    private String itemCode;

    @c_2("itemModel")
    private String itemModel;

    @c_2("itemName")
    private String itemName;

    @c_2("itemType")
    private String itemType;

    @c_2("length")
    private double length;

    @c_2("matrixXGroup")
    private String matrixXGroup;

    @c_2("matrixYGroup")
    private String matrixYGroup;

    /**
     * Reads 0 when absent.
     */
    @c_2("packQuantity")
    private double packQuantity;

    @c_2("promotionGroup")
    private String promotionGroup;

    @c_2("purchaseUnavailableRemark")
    private String purchaseUnavailableRemark;

    /**
     * salesPrice and sellingPrice are separate keys, each read on its own.
     */
    @c_2("salesPrice")
    private double salesPrice;

    /**
     * No getter is defined for this field, so it is read from JSON but never exposed.
     */
    @c_2("sellingPrice")
    private double sellingPrice;

    @c_2("shelfLifeInDays")
    private int shelfLifeInDays;

    @c_2("size")
    private String size;

    @c_2("stockType")
    private String stockType;

    @c_2("suggestedPrice")
    private double suggestedPrice;

    @c_2("tariffCode")
    private String tariffCode;

    @c_2("tariffDescription")
    private String tariffDescription;

    @c_2("unitOfMeasurement")
    private String unitOfMeasurement;

    /**
     * Reads 0 when absent, so a caller that divides by it must guard against zero.
     */
    @c_2("uomFactor")
    private double uomFactor;

    @c_2("vendorCode")
    private String vendorCode;

    /**
     * The field that the WEB_DEALER_PRICE code (6) names.
     */
    @c_2("webDealerPrice")
    private double webDealerPrice;

    @c_2("webPrice")
    private double webPrice;

    @c_2("weight")
    private double weight;

    /**
     * The JSON key is wholesalesPrice, so a rename must keep the string in the annotation.
     */
    @c_2("wholesalesPrice")
    private double wholesalesPrice;

    @c_2("width")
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
     * A missing activePrice is reported as 0, the SALE_PRICE code.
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
