/*
 * Gson-bound record of one individually tracked unit of an item, tied to an outlet and an in-store
 * outlet, with its unique id, quantity and stock status, and links to a client, a sale, a receipt
 * and a transfer. The link ids that can be missing are boxed Long, so an absent or JSON null link
 * stays null instead of becoming 0. Prices sit in flat fields under the same eight names that
 * ProductMatrix uses.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class UniqueItem {

    @SerializedName("id")
    private long id;

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("outlet")
    private String outlet;

    @SerializedName("instoreOutlet")
    private String instoreOutlet;

    /**
     * Boxed, so getClientId returns null when no client is linked; unboxing that into a long
     * without a null check throws NullPointerException.
     */
    @SerializedName("clientId")
    private Long clientId;

    @SerializedName("uniqueId")
    private String uniqueId;

    /**
     * Null unless the key carries a value; the same unboxing rule as clientId applies.
     */
    @SerializedName("salesId")
    private Long salesId;

    @SerializedName("quantity")
    private double quantity;

    /**
     * A status string not listed in StockStatus deserializes to null.
     */
    @SerializedName("status")
    private StockStatus status;

    /**
     * A string id, unlike the Long sale and transfer ids.
     */
    @SerializedName("receiveId")
    private String receiveId;

    @SerializedName("remark")
    private String remark;

    @SerializedName("transferId")
    private Long transferId;

    @SerializedName("cost")
    private double cost;

    @SerializedName("suggestedPrice")
    private double suggestedPrice;

    @SerializedName("salesPrice")
    private double salesPrice;

    @SerializedName("employeePrice")
    private double employeePrice;

    @SerializedName("wholesalesPrice")
    private double wholesalesPrice;

    @SerializedName("customPrice")
    private double customPrice;

    @SerializedName("webPrice")
    private double webPrice;

    @SerializedName("webDealerPrice")
    private double webDealerPrice;

    @SerializedName("deleted")
    private boolean deleted;

    public Long getClientId() {
        return clientId;
    }

    public long getId() {
        return id;
    }

    public String getInstoreOutlet() {
        return instoreOutlet;
    }

    public long getItemId() {
        return itemId;
    }

    public String getOutlet() {
        return outlet;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getRemark() {
        return remark;
    }

    public Long getSalesId() {
        return salesId;
    }

    public StockStatus getStatus() {
        return status;
    }

    public Long getTransferId() {
        return transferId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Wire names mix styles, for example "Pending_for_transfer" maps to PENDING_FOR_TRANSFER while
     * "SoldOut" maps to SOLD_OUT; a string binds only if it matches exactly, case included.
     */
    public enum StockStatus {
        @SerializedName("Adjusted_Down")
        ADJUSTED_DOWN,

        @SerializedName("Available")
        AVAILABLE,

        /**
         * This status is separate from the deleted flag; both are read as sent.
         */
        @SerializedName("Deleted")
        DELETED,

        @SerializedName("OnLoan")
        ON_LOAN,

        @SerializedName("Pending_for_sales_return_complete")
        PENDING_FOR_SALES_RETURN_COMPLETE,

        @SerializedName("Pending_for_transfer")
        PENDING_FOR_TRANSFER,

        @SerializedName("Returned")
        RETURNED,

        @SerializedName("ServiceTransfer")
        SERVICE_TRANSFER,

        @SerializedName("SoldOut")
        SOLD_OUT,

        @SerializedName("Transferred_out")
        TRANSFERRED_OUT
    }
}
