/*
 * Gson-bound header for a document profile at one outlet, with a name, creator, date string,
 * document type and default flag. The date stays a raw string: unlike the price and tax records,
 * no getter parses it.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class StockTakeProfile {

    @SerializedName("id")
    private long id;

    @SerializedName("profileName")
    private String profileName;

    @SerializedName("date")
    private String date;

    @SerializedName("createBy")
    private String createBy;

    @SerializedName("outletId")
    private String outletId;

    /**
     * The JSON key isDefaultProfile binds to this field, which isDefaultProfile() returns; when
     * the key is absent it reads false.
     */
    @SerializedName("isDefaultProfile")
    private boolean defaultProfile;

    @SerializedName("documentType")
    private DocumentType documentType;

    @SerializedName("deleted")
    private boolean deleted;

    public String getCreateBy() {
        return createBy;
    }

    public String getDate() {
        return date;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public long getId() {
        return id;
    }

    public String getOutletId() {
        return outletId;
    }

    public String getProfileName() {
        return profileName;
    }

    public boolean isDefaultProfile() {
        return defaultProfile;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Wire names map to constants one to one, for example "TransferNote" to TRANSFER_NOTE; an
     * unknown name deserializes to null.
     */
    public enum DocumentType {
        @SerializedName("StockTakeBySegment")
        STOCK_TAKE_BY_SEGMENT,

        @SerializedName("Prepacking")
        PREPACKING,

        @SerializedName("PurchaseOrder")
        PURCHASE_ORDER,

        @SerializedName("TransferNote")
        TRANSFER_NOTE,

        @SerializedName("WastageAdjustment")
        WASTAGE_ADJUSTMENT
    }
}
