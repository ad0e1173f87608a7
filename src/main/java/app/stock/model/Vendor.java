/*
 * Gson-mapped vendor record with identifiers, contact and address details, account and credit
 * settings, and a weekly schedule. The schedule has a flag and a cut-off day count for each
 * weekday, plus five week flags. Only the outlet id and the active flag have getters. Every other
 * field is filled by Gson and cannot be read through this class.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class Vendor {

    /**
     * vendorId and recordId are separate values, and recordId comes from the JSON key "id".
     */
    @SerializedName("vendorId")
    private long vendorId;

    @SerializedName("id")
    private long recordId;

    @SerializedName("outlet")
    private String outlet;

    @SerializedName("outletId")
    private String outletId;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("alternateContact")
    private String alternateContact;

    /**
     * Kept as a double, so fractional lead times survive as sent.
     */
    @SerializedName("leadTime")
    private double leadTime;

    @SerializedName("vendorIdentifierCode")
    private String vendorIdentifierCode;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("fax")
    private String fax;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("website")
    private String website;

    @SerializedName("terms")
    private String terms;

    @SerializedName("alternateName")
    private String alternateName;

    @SerializedName("type")
    private String type;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("state")
    private String state;

    @SerializedName("alternatePhone")
    private String alternatePhone;

    @SerializedName("payMode")
    private String payMode;

    @SerializedName("phone")
    private String phone;

    @SerializedName("addressRemark")
    private String addressRemark;

    @SerializedName("office")
    private String office;

    @SerializedName("account1")
    private String account1;

    @SerializedName("locationName")
    private String locationName;

    @SerializedName("account2")
    private String account2;

    @SerializedName("account3")
    private String account3;

    @SerializedName("accountNo")
    private String accountNo;

    @SerializedName("accountType")
    private String accountType;

    /**
     * Primitive, so a missing creditLimit reads as 0.0, the same as an explicit zero.
     */
    @SerializedName("creditLimit")
    private double creditLimit;

    @SerializedName("currency")
    private String currency;

    /**
     * Read through isActive(). A missing key gives false, so a vendor sent without boolActive
     * reports as inactive.
     */
    @SerializedName("boolActive")
    private boolean boolActive;

    @SerializedName("street")
    private String street;

    @SerializedName("email")
    private String email;

    @SerializedName("remarks")
    private String remarks;

    /**
     * Each weekday has a boolean flag followed by an int cut-off count, and missing keys give
     * false and 0.
     */
    @SerializedName("sunday")
    private boolean sunday;

    @SerializedName("sunCutOffDayCount")
    private int sunCutOffDayCount;

    @SerializedName("monday")
    private boolean monday;

    @SerializedName("monCutOffDayCount")
    private int monCutOffDayCount;

    @SerializedName("tuesday")
    private boolean tuesday;

    @SerializedName("tueCutOffDayCount")
    private int tueCutOffDayCount;

    @SerializedName("wednesday")
    private boolean wednesday;

    @SerializedName("wedCutOffDayCount")
    private int wedCutOffDayCount;

    /**
     * The key is read exactly as "thusday", paired with "thuCutOffDayCount".
     */
    @SerializedName("thusday")
    private boolean thusday;

    @SerializedName("thuCutOffDayCount")
    private int thuCutOffDayCount;

    @SerializedName("friday")
    private boolean friday;

    @SerializedName("friCutOffDayCount")
    private int friCutOffDayCount;

    @SerializedName("saturday")
    private boolean saturday;

    @SerializedName("satCutOffDayCount")
    private int satCutOffDayCount;

    /**
     * week1 to week5 are independent booleans, and nothing here ties them to the weekday flags.
     */
    @SerializedName("week1")
    private boolean week1;

    @SerializedName("week2")
    private boolean week2;

    @SerializedName("week3")
    private boolean week3;

    @SerializedName("week4")
    private boolean week4;

    @SerializedName("week5")
    private boolean week5;

    /**
     * The outlet id is returned as a String, while vendorId and recordId are longs.
     */
    public String getOutletId() {
        return outletId;
    }

    public boolean isActive() {
        return boolActive;
    }
}
