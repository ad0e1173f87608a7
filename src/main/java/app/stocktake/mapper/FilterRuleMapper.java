/*
 * Converts a profile rule from the API into a ProfileItem, with ProfileItem fields holding the
 * parts of the rule. Name gets a label for the table, description a label for the field, code the
 * rule value, category the condition and price the quantity. A null rule maps to null. Each enum
 * becomes a fixed label, and a null or unlisted value gives "Unknown".
 */
package app.stocktake.mapper;

import app.api.apps.dto.ProfileRule;
import app.profile.data.ProfileItem;

public class FilterRuleMapper {

    public FilterRuleMapper() {
    }

    public ProfileItem map(ProfileRule profileRule) {
        ProfileItem result = null;
        if (profileRule != null) {
            result = new ProfileItem();
            result.setId(profileRule.getId());
            result.setProfileId(profileRule.getProfileId());
            // Switching on a null enum throws NullPointerException, so each switch is guarded, and
            // a null value also gets "Unknown".
            if (profileRule.getTableName() != null) {
                switch (profileRule.getTableName()) {
                    // Only the item table has a label; any other table becomes "Unknown".
                    case APP_4_ITEM:
                        result.setName("Item");
                        break;
                    default:
                        result.setName("Unknown");
                        break;
                }
            } else {
                result.setName("Unknown");
            }
            if (profileRule.getField() != null) {
                // Each listed field gets its own label, so ITEM_DIVISION gives "Item_Division";
                // any other field gives "Unknown".
                switch (profileRule.getField()) {
                    case CUSTOM_FIELD_VALUE_1:
                        result.setDescription("ItemCustomField1");
                        break;
                    case CUSTOM_FIELD_VALUE_2:
                        result.setDescription("ItemCustomField2");
                        break;
                    case CUSTOM_FIELD_VALUE_3:
                        result.setDescription("ItemCustomField3");
                        break;
                    case CUSTOM_FIELD_VALUE_4:
                        result.setDescription("ItemCustomField4");
                        break;
                    case CUSTOM_FIELD_VALUE_5:
                        result.setDescription("ItemCustomField5");
                        break;
                    case CUSTOM_FIELD_VALUE_6:
                        result.setDescription("ItemCustomField6");
                        break;
                    case ITEM_MODEL:
                        result.setDescription("ItemModel");
                        break;
                    case ITEM_TYPE:
                        result.setDescription("ItemType");
                        break;
                    case GROUP_NAME:
                        result.setDescription("ItemGroup");
                        break;
                    case ITEM_DIVISION:
                        result.setDescription("Item_Division");
                        break;
                    case DEPARTMENT_CODE:
                        result.setDescription("ItemDepartment");
                        break;
                    case ITEM_CODE:
                        result.setDescription("ItemCode");
                        break;
                    case CATEGORY:
                        result.setDescription("Category");
                        break;
                    case TARIFF_CODE:
                        result.setDescription("TariffCode");
                        break;
                    default:
                        result.setDescription("Unknown");
                        break;
                }
            } else {
                result.setDescription("Unknown");
            }
            // The rule's value is copied unchanged into code.
            result.setCode(profileRule.getValue());
            if (profileRule.getConditionalSelection() != null) {
                switch (profileRule.getConditionalSelection()) {
                    // Only EQUALS_TO has a label; other conditions become "Unknown".
                    case EQUALS_TO:
                        result.setCategory("EqualsTo");
                        break;
                    default:
                        result.setCategory("Unknown");
                        break;
                }
            } else {
                result.setCategory("Unknown");
            }
            // The rule's quantity is stored as the item's price.
            result.setPrice(profileRule.getQuantity());
            result.setSequence(profileRule.getSequence());
            result.setDeleted(profileRule.isDeleted());
        }
        return result;
    }

}
