/*
 * Carries contact, office and tax details as strings bound to short JSON keys, which Gson fills
 * directly from JSON. The setters let code fill a subset of fields before serializing. There are
 * no getters, so values leave the object only through Gson writing the private fields.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {
    @SerializedName("cl")
    private String clientLabel;
    @SerializedName("cn")
    private String contactName;
    @SerializedName("crn")
    private String contactRole;
    @SerializedName("oc")
    private String officeCode;
    @SerializedName("on")
    private String officeName;
    @SerializedName("oa1")
    private String officeAddress1;
    @SerializedName("oa2")
    private String officeAddress2;
    @SerializedName("oa3")
    private String officeAddress3;
    @SerializedName("oa4")
    private String officeAddress4;
    @SerializedName("ocpn")
    private String officeContactPerson;
    @SerializedName("ocn")
    private String officeCity;
    @SerializedName("fax")
    private String fax;
    @SerializedName("oce")
    private String officeEmail;
    /**
     * The tax rate is kept as text, so no numeric parsing or range check happens here and readers
     * must convert it themselves.
     */
    @SerializedName("txrt")
    private String taxRate;
    @SerializedName("txrid")
    private String taxRateId;

    // Setters

	public void setContactName(String contactName) { this.contactName = contactName; }

	/**
	 * Only contact name and role, fax, first address line, city, contact person, office name and
	 * both tax fields have setters; client label, office code, address lines two to four and
	 * office email are set only through Gson.
	 */
	public void setContactRole(String contactRole) { this.contactRole = contactRole; }

	public void setFax(String fax) { this.fax = fax; }

	public void setOfficeAddress1(String officeAddress1) { this.officeAddress1 = officeAddress1; }

	public void setOfficeCity(String officeCity) { this.officeCity = officeCity; }

	public void setOfficeContactPerson(String officeContactPerson) { this.officeContactPerson = officeContactPerson; }

	public void setOfficeName(String officeName) { this.officeName = officeName; }

	public void setTaxRateId(String taxRateId) { this.taxRateId = taxRateId; }

	public void setTaxRate(String taxRate) { this.taxRate = taxRate; }
}
