package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response wrapper: "purchaseOrder" for a single result, "purchaseOrders" for a list.
 */
public class PurchaseOrderResponse
{
    @SerializedName("purchaseOrder")
    private PurchaseOrder purchaseOrder;

    @SerializedName("purchaseOrders")
    private List<PurchaseOrder> purchaseOrders;

    public PurchaseOrder getPurchaseOrder()
    {
        return purchaseOrder;
    }

    public List<PurchaseOrder> getPurchaseOrders()
    {
        return purchaseOrders;
    }
}
