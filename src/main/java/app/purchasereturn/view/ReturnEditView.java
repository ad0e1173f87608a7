/*
 * Adds title, field, binding and message callbacks for editing one return to the list view's
 * callbacks.
 */
package app.purchasereturn.view;

import app.purchasereturn.data.PurchaseReturn;

public interface ReturnEditView extends ReturnListView {
    void showTitle(String title);
    void clearFields();
    void setFieldEnabled(String fieldName, boolean enabled);
    void bindReturn(PurchaseReturn purchaseReturn);
    void showMessage(String message);
}
