/*
 * Carries a company's printed name and address, registration and GST numbers, main contact, and
 * branch and outlet details as Gson reads them from JSON. Each field is bound to the JSON key in
 * its SerializedName annotation. There are no setters and no explicit constructor, so values
 * arrive only through deserialization, and keys absent from the JSON leave their fields null.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class CompanyInfo {
    @SerializedName("printedName")
    private String printedName;
    @SerializedName("printedAddress")
    private String printedAddress;
    @SerializedName("registrationNumber")
    private String registrationNumber;
    @SerializedName("gstRegistrationNumber")
    private String gstRegistrationNumber;

    /**
     * The contact block maps keys one-to-one as well. Gson matches SerializedName values
     * case-sensitively, so each annotation must match the JSON spelling exactly.
     */
    @SerializedName("mainContactEmail")
    private String mainContactEmail;
    @SerializedName("mainContact")
    private String mainContact;
    @SerializedName("mainContactTel")
    private String mainContactTel;
    @SerializedName("branchCode")
    private String branchCode;
    @SerializedName("branchGroup")
    private String branchGroup;
    @SerializedName("outletOwnership")
    private String outletOwnership;
    @SerializedName("outletType")
    private String outletType;
    @SerializedName("fax")
    private String fax;

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchGroup() {
        return branchGroup;
    }

    public String getFax() {
        return fax;
    }

    public String getGstRegistrationNumber() {
        return gstRegistrationNumber;
    }

    public String getMainContact() {
        return mainContact;
    }

    public String getMainContactTel() {
        return mainContactTel;
    }

    public String getOutletOwnership() {
        return outletOwnership;
    }

    public String getOutletType() {
        return outletType;
    }

    public String getPrintedAddress() {
        return printedAddress;
    }

    public String getPrintedName() {
        return printedName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }
}
