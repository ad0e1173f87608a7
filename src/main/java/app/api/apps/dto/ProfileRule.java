/*
 * Gson-bound rule of a profile, naming a table, an item field, a comparison operator and a value,
 * with a sequence number and a quantity. The nested enums turn wire strings into constants through
 * @SerializedName, so "ItemGroup" becomes ItemField.GROUP_NAME and "EqualsTo" becomes
 * ConditionalOperator.EQUALS_TO. Gson reads a wire string that matches no constant as null, so
 * callers of the enum getters must allow for null.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class ProfileRule {

    @SerializedName("id")
    private long id;

    @SerializedName("profileId")
    private long profileId;

    @SerializedName("tableName")
    private TableName tableName;

    @SerializedName("field")
    private ItemField field;

    /**
     * The operand stays a raw string for every field, numeric or not; nothing here converts it.
     */
    @SerializedName("value")
    private String value;

    @SerializedName("conditionalSelection")
    private ConditionalOperator conditionalSelection;

    @SerializedName("quantity")
    private double quantity;

    /**
     * Taken as sent; no ordering or duplicate check is applied here.
     */
    @SerializedName("sequence")
    private int sequence;

    @SerializedName("columnName")
    private String columnName;

    @SerializedName("deleted")
    private boolean deleted;

    public ConditionalOperator getConditionalSelection() {
        return conditionalSelection;
    }

    public ItemField getField() {
        return field;
    }

    public long getId() {
        return id;
    }

    public long getProfileId() {
        return profileId;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getSequence() {
        return sequence;
    }

    public TableName getTableName() {
        return tableName;
    }

    public String getValue() {
        return value;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Only one operator is defined, so any other operator name arrives as null.
     */
    public enum ConditionalOperator {
        @SerializedName("EqualsTo")
        EQUALS_TO
    }

    public enum ItemField {
        @SerializedName("ItemCustomField1")
        CUSTOM_FIELD_VALUE_1,

        @SerializedName("ItemCustomField2")
        CUSTOM_FIELD_VALUE_2,

        @SerializedName("ItemCustomField3")
        CUSTOM_FIELD_VALUE_3,

        @SerializedName("ItemCustomField4")
        CUSTOM_FIELD_VALUE_4,

        @SerializedName("ItemCustomField5")
        CUSTOM_FIELD_VALUE_5,

        @SerializedName("ItemCustomField6")
        CUSTOM_FIELD_VALUE_6,

        @SerializedName("ItemModel")
        ITEM_MODEL,

        @SerializedName("ItemType")
        ITEM_TYPE,

        @SerializedName("ItemGroup")
        GROUP_NAME,

        @SerializedName("ItemDivision")
        ITEM_DIVISION,

        @SerializedName("ItemDepartment")
        DEPARTMENT_CODE,

        @SerializedName("ItemCode")
        ITEM_CODE,

        @SerializedName("Category")
        CATEGORY,

        @SerializedName("TariffCode")
        TARIFF_CODE
    }

    /**
     * Only the Item table is defined, with the wire name "Item".
     */
    public enum TableName {
        @SerializedName("Item")
        APP_4_ITEM
    }
}
