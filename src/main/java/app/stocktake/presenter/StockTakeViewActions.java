/*
 * Drives a StockTakeEditView for one stock-take item, each private helper making one view call.
 * submitCount shows and hides loading before handing note, count, callback and flag to
 * showDetails; updateCode wraps a warning between showing and hiding loading; finishItem goes back
 * first; setSearch shows a warning and postItem shows the order.
 */
package app.stocktake.presenter;

import app.stocktake.StockTakeCallback;
import app.group.SalesOrder;
import app.stocktake.view.StockTakeEditView;

public class StockTakeViewActions {

    private StockTakeEditView view;

    public StockTakeViewActions(StockTakeEditView view) {
        this.view = view;
    }

    private void hideLoading() {
        view.hideLoading();
    }

    private void hideDialog() {
        view.hideLoading();
    }

    private void showSaving() {
        view.showLoading();
    }

    private void showItem(SalesOrder item) {
        view.showStockTakeItem(item);
    }

    private void sendCount(String note, String count, StockTakeCallback callback, boolean disableBatch) {
        view.showDetails(note, count, callback, disableBatch);
    }

    private void showCode(String itemCode) {
        view.showWarning(itemCode);
    }

    private void showError() {
        view.goBack();
    }

    private void showMessage(String message) {
        view.showWarning(message);
    }

    /**
     * Loading is hidden before showDetails is called, so it is not left showing while details
     * open.
     */
    public void submitCount(String note, String count, StockTakeCallback callback, boolean disableBatch) {
        showSaving();
        hideDialog();
        sendCount(note, count, callback, disableBatch);
    }

    /**
     * The indicator covers only the warning call.
     */
    public void updateCode(String itemCode) {
        showSaving();
        showCode(itemCode);
        hideLoading();
    }

    public void finishItem(SalesOrder item) {
        showError();
        hideDialog();
        hideLoading();
    }

    public void setSearch(String message) {
        showMessage(message);
    }

    public void postItem(SalesOrder item) {
        showItem(item);
    }
}
