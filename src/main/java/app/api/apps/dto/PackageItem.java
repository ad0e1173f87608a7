/*
 * Gson-bound row linking a main item to one sub-item of a package, by both id and code, with a
 * quantity, unit of measure and yield percentage. Every getter returns its field as deserialized;
 * absent numbers read as 0 or 0.0 and absent strings as null.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class PackageItem {

    @SerializedName("id")
    private long id;

    /**
     * The item the package belongs to; subItemId and subItemCode name the component.
     */
    @SerializedName("mainItemId")
    private long mainItemId;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("subItemCode")
    private String subItemCode;

    @SerializedName("subItemId")
    private long subItemId;

    @SerializedName("packageCode")
    private String packageCode;

    @SerializedName("quantity")
    private double quantity;

    @SerializedName("totalPrice")
    private double totalPrice;

    @SerializedName("uom")
    private String uom;

    /**
     * Stored as sent, with no scaling or range check here.
     */
    @SerializedName("yieldPercentage")
    private double yieldPercentage;

    @SerializedName("deleted")
    private boolean deleted;

    public long getId() {
        return id;
    }

    public long getMainItemId() {
        return mainItemId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getSubItemCode() {
        return subItemCode;
    }

    public long getSubItemId() {
        return subItemId;
    }

    public String getUom() {
        return uom;
    }

    public double getYieldPercentage() {
        return yieldPercentage;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
