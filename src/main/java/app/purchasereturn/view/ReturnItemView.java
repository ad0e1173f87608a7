/*
 * Callbacks for a screen showing one return's details and vendor, which can also close.
 */
package app.purchasereturn.view;

import app.purchasereturn.data.PurchaseReturn;

public interface ReturnItemView {
    void showReturnDetails(PurchaseReturn purchaseReturn);

    void showVendor(String vendor);

    void setEditable(String itemCode, boolean b);

    void close();
}
