/*
 * Describes a vendor as Gson reads it from JSON: identity and codes, contact and address details,
 * accounting and credit limits, permission flags, branch vendors and fifteen custom field values.
 * Fields are bound by their SerializedName keys and exposed through getters; there are no setters.
 * Two getters do more than return a field. getListBranchVendors replaces a missing list with an
 * empty one, and getCreationDate parses the creationDate text on first use and caches the Date in
 * a transient field.
 */
package app.stock.model;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.util.DateUtils;

public class Vendor2 {
    @SerializedName("taxCode")
    private String taxCode;
    @SerializedName("terms")
    private String terms;
    @SerializedName("accountNo")
    private String accountNo;
    @SerializedName("account1")
    private String account1;
    @SerializedName("account2")
    private String account2;
    @SerializedName("account3")
    private String account3;
    /**
     * Primitive flags such as this one stay false when the key is missing, because Gson leaves
     * absent fields at their default values.
     */
    @SerializedName("active")
    private boolean active;
    /**
     * The nested JSON object is read into Address, and the field is null when the key is absent.
     */
    @SerializedName("address")
    private Address address;
    @SerializedName("addressRemark")
    private String addressRemark;
    @SerializedName("alternateContact")
    private String alternateContact;
    @SerializedName("alternateName")
    private String alternateName;
    @SerializedName("alternatePhone")
    private String alternatePhone;
    @SerializedName("allowAllItems")
    private boolean allowAllItems;
    @SerializedName("allowAllOutlets")
    private boolean allowAllOutlets;
    @SerializedName("image")
    private String image;

    /**
     * Each element is a Vendor, not a Vendor2, so Gson reads the nested entries with Vendor's own
     * field mappings.
     */
    @SerializedName("listBranchVendors")
    private List<Vendor> listBranchVendors;

    /**
     * Raw creation timestamp text; getCreationDate caches its parsed form in creationDateValue.
     */
    @SerializedName("creationDate")
    private String creationDate;
    @SerializedName("currency")
    private String currency;
    @SerializedName("currencyCode")
    private String currencyCode;
    @SerializedName("domain")
    private String domain;
    @SerializedName("email")
    private String email;
    @SerializedName("fax")
    private String fax;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("gstNumber")
    private String gstNumber;
    @SerializedName("gstInclusive")
    private boolean gstInclusive;
    /**
     * JSON id lands in vendorId and is read through getVendorId.
     */
    @SerializedName("id")
    private long vendorId;
    @SerializedName("identifierCode")
    private String identifierCode;
    @SerializedName("lastName")
    private String lastName;
    /**
     * These numeric limits are doubles and read as 0.0 when the JSON omits them.
     */
    @SerializedName("leadTime")
    private double leadTime;
    @SerializedName("purchaseLimit")
    private double purchaseLimit;
    @SerializedName("maxCredit")
    private double maxCredit;
    @SerializedName("mobile")
    private String mobile;

    /**
     * JSON name lands in vendorName, but the accessor is getName, so the field name and the getter
     * name differ.
     */
    @SerializedName("name")
    private String vendorName;
    @SerializedName("office")
    private String office;
    @SerializedName("phone")
    private String phone;
    @SerializedName("referenceVendorCode")
    private String referenceVendorCode;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("sqlAccountingTermsCode")
    private String sqlAccountingTermsCode;
    @SerializedName("sqlAccountingVendorCode")
    private String sqlAccountingVendorCode;
    /**
     * JSON code lands here and is exposed through getVendorCode.
     */
    @SerializedName("code")
    private String vendorCode;
    @SerializedName("termsRemark")
    private String termsRemark;
    @SerializedName("title")
    private String title;
    @SerializedName("webUserName")
    private String webUserName;
    @SerializedName("website")
    private String website;
    @SerializedName("xilnexConnectOutlet")
    private String xilnexConnectOutlet;
    @SerializedName("xilnexConnectOutletId")
    private String xilnexConnectOutletId;
    @SerializedName("xilnexConnect")
    private boolean xilnexConnect;

    /**
     * Fifteen custom values, each bound to the key of the same name from customFieldValue1 to
     * customFieldValue15; they are kept as plain strings with no parsing.
     */
    @SerializedName("customFieldValue1")
    private String customFieldValue1;

    @SerializedName("customFieldValue2")
    private String customFieldValue2;

    @SerializedName("customFieldValue3")
    private String customFieldValue3;

    @SerializedName("customFieldValue4")
    private String customFieldValue4;

    @SerializedName("customFieldValue5")
    private String customFieldValue5;

    @SerializedName("customFieldValue6")
    private String customFieldValue6;

    @SerializedName("customFieldValue7")
    private String customFieldValue7;

    @SerializedName("customFieldValue8")
    private String customFieldValue8;

    @SerializedName("customFieldValue9")
    private String customFieldValue9;

    @SerializedName("customFieldValue10")
    private String customFieldValue10;

    @SerializedName("customFieldValue11")
    private String customFieldValue11;

    @SerializedName("customFieldValue12")
    private String customFieldValue12;

    @SerializedName("customFieldValue13")
    private String customFieldValue13;

    @SerializedName("customFieldValue14")
    private String customFieldValue14;

    @SerializedName("customFieldValue15")
    private String customFieldValue15;

    /**
     * Transient cache for the parsed creation date. Gson skips it, so it starts null after
     * deserialization.
     */
    private transient Date creationDateValue;

    public String getName() {
        return vendorName;
    }

    public String getOffice() {
        return office;
    }

    public String getPhone() {
        return phone;
    }

    public double getPurchaseLimit() {
        return purchaseLimit;
    }

    public String getReferenceVendorCode() {
        return referenceVendorCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSqlAccountingTermsCode() {
        return sqlAccountingTermsCode;
    }

    public String getSqlAccountingVendorCode() {
        return sqlAccountingVendorCode;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getTerms() {
        return terms;
    }

    public String getTermsRemark() {
        return termsRemark;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUserName() {
        return webUserName;
    }

    public String getWebsite() {
        return website;
    }

    public String getXilnexConnectOutlet() {
        return xilnexConnectOutlet;
    }

    public String getXilnexConnectOutletId() {
        return xilnexConnectOutletId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAllowAllItems() {
        return allowAllItems;
    }

    public boolean isAllowAllOutlets() {
        return allowAllOutlets;
    }

    public boolean isGstInclusive() {
        return gstInclusive;
    }

    public boolean isXilnexConnect() {
        return xilnexConnect;
    }

    public String getAccount1() {
        return account1;
    }

    public String getAccount2() {
        return account2;
    }

    public String getAccount3() {
        return account3;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddressRemark() {
        return addressRemark;
    }

    public String getAlternateContact() {
        return alternateContact;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }

    /**
     * Replaces a missing list with a new empty ArrayList and stores it, so callers never get null.
     * Every later call returns the same list object, and anything a caller adds to it changes this
     * vendor's list.
     */
    public List<Vendor> getListBranchVendors() {
        if (listBranchVendors == null) {
            listBranchVendors = new ArrayList<>();
        }

        return listBranchVendors;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    /**
     * Parses creationDate through DateUtils.parseDate on the first call and caches the Date. A
     * ParseException or IllegalArgumentException leaves the result null, and because the cache
     * stays null, the next call tries the parse again.
     */
    public Date getCreationDate() {
        if (creationDateValue == null) {
            try {
                creationDateValue = DateUtils.parseDate(creationDate);
            } catch (ParseException | IllegalArgumentException e) {
                creationDateValue = null;
            }
        }
        return creationDateValue;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDomain() {
        return domain;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getIdentifierCode() {
        return identifierCode;
    }

    public String getImage() {
        return image;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the raw double from JSON with no unit conversion.
     */
    public double getLeadTime() {
        return leadTime;
    }

    public double getMaxCredit() {
        return maxCredit;
    }

    public String getMobile() {
        return mobile;
    }
}
