/*
 * Returns a Result for whether an item passes an outlet's segment rules. The item comes from
 * ItemDao and the rules from their own realm, and the finally block closes both. Each rule is
 * first tested for whether it applies to the outlet, then for whether it matches the item. One
 * applicable rule that matches is enough.
 */
package inventory.validation;

import app.cache.model.CompanyDetails;
import app.cache.session.Account;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSegmentChecking;
import app.inventory.model.ItemSegmentCheckingDao;
import app.inventory.model.ProductPrice;
import app.session.result.Result;

import com.obtevia.xilnex.module.item.internal.RealmItemSegmentCheckingProvider;

import io.realm.Realm;

/**
 * Checks an item against the outlet's item segment rules (downloaded at session start): a rule
 * applies to the outlet named in it, or to every outlet whose group, ownership or type has the
 * rule's value; the item must then have the rule's value in the rule's item attribute (brand,
 * category, custom field, ...). An outlet without rules takes every item.
 */
public class SegmentChecker {

    public Result check(String outletId, long itemId, Account account) {
        ItemDao items = new ItemDao(account);
        Realm rules = RealmItemSegmentCheckingProvider.getRealm(account);
        try {
            ProductPrice item = items.findById(itemId);
            if (item == null) {
                // A missing item fails with its id in the message, before any rule is read.
                return Result.failure(String.format("Item record with item id '%s' not found", itemId));
            }
            // Tells "no rule applied" (success) apart from "rules applied but none matched"
            // (failure).
            boolean ruled = false;
            for (ItemSegmentChecking rule : new ItemSegmentCheckingDao(rules).findAll()) {
                if (!appliesTo(rule, outletId, account.getCompany())) {
                    continue;
                }
                ruled = true;
                String value = attribute(item, rule.getGroup());
                // Returns on the first match, case ignored. For example, with applicable rules
                // Brand=Zed and Brand=Acme, an item whose type name is "acme" fails the first and
                // succeeds on the second.
                if (value != null && value.equalsIgnoreCase(rule.getDescription())) {
                    return Result.success();
                }
            }
            return ruled ? Result.failure(String.format("Item '%s (code: %s)' is not in this outlet's segment",
                    item.getName(), item.getExternalId())) : Result.success();
        } finally {
            rules.close();
            items.close();
        }
    }

    private static boolean appliesTo(ItemSegmentChecking rule, String outletId, CompanyDetails outlet) {
        // A non-empty notes value pins the rule to that one outlet id, compared ignoring case, and
        // the type and category are then not consulted.
        if (rule.getNotes() != null && !rule.getNotes().isEmpty()) {
            return rule.getNotes().equalsIgnoreCase(outletId);
        }
        // The rule type picks the outlet field to compare. A null outlet, a null type or any type
        // other than Group, Ownership or Type gives null, so the rule does not apply. For example,
        // type "Ownership" with category "Franchise" applies when the outlet owner is "franchise".
        String value = outlet == null || rule.getType() == null ? null
                : rule.getType().equals("Group") ? outlet.getOrgGroup()
                : rule.getType().equals("Ownership") ? outlet.getOrgOwner()
                : rule.getType().equals("Type") ? outlet.getOrgType() : null;
        return value != null && value.equalsIgnoreCase(rule.getCategory());
    }

    /** The item's value of a rule's attribute, as ItemSync stores it. */
    private static String attribute(ProductPrice item, String group) {
        // A null group gives null, so the rule cannot match.
        if (group == null) {
            return null;
        }
        // String switch cases compare with equals and are case-sensitive, so "brand" falls to
        // default and never matches.
        switch (group) {
            case "Brand": return item.getTypeName();
            case "Category": return item.getAddress();
            case "Division": return item.getCurrency();
            case "Group": return item.getZone();
            case "Model": return item.getAlias();
            case "Type": return item.getDisplayName();
            case "CF1": return item.getProductCode();
            case "CF2": return item.getSku();
            case "CF3": return item.getDescription();
            case "CF4": return item.getProductName();
            case "CF5": return item.getBrand();
            case "CF6": return item.getImageUrl();
            case "CF7": return item.getUnitName();
            case "CF8": return item.getLabel();
            case "CF9": return item.getCategory();
            case "CF10": return item.getNote();
            case "CF11": return item.getCode();
            case "CF12": return item.getTitle();
            case "CF13": return item.getSummary();
            case "CF14": return item.getSubtitle();
            case "CF15": return item.getRemark();
            default: return null;
        }
    }
}
