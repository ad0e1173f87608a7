/*
 * Turns list-screen actions into calls on a StockTakeDetailView, each private helper making one
 * view call. The public methods fix the order: submitList shows and then hides loading before
 * opening details, finishLine goes back, hides loading and shows the empty state, and setFilter
 * and postLine pass their argument straight through.
 */
package app.stocktake.presenter;

import app.stocktake.StockTakeCallback;
import app.group.Receipt;
import app.stocktake.view.StockTakeDetailView;

public class StockTakeListActions {

    private final StockTakeDetailView view;

    public StockTakeListActions(StockTakeDetailView view) {
        this.view = view;
    }

    public void setFilter(String filterText) {
        showText(filterText);
    }

    private void showText(String text) {
        view.showMessage(text);
    }

    private void hideList() {
        view.showEmpty();
    }

    private void hideProgress() {
        view.hideLoading();
    }

    private void showProgress() {
        view.showLoading();
    }

    private void showStockTakeItem(Receipt receipt) {
        view.showStockTake(receipt);
    }

    private void sendList(String itemCode, String alternateCode, StockTakeCallback callback, boolean postOnCount) {
        view.showDetails(itemCode, alternateCode, callback, postOnCount);
    }

    private void showToast(String message) {
        view.showMessage(message);
    }

    private void showDone() {
        view.goBack();
    }

    /**
     * The indicator is hidden again before showDetails runs, so it is not left up while details
     * open.
     */
    public void submitList(String itemCode, String alternateCode, StockTakeCallback callback, boolean postOnCount) {
        showProgress();
        hideProgress();
        sendList(itemCode, alternateCode, callback, postOnCount);
    }

    /**
     * Loading stays shown after this call; a later submitList or finishLine hides it.
     */
    public void loadList(String message) {
        showProgress();
        showToast(message);
        hideList();
    }

    public void finishLine(Receipt receipt) {
        showDone();
        hideProgress();
        hideList();
    }

    public void postLine(Receipt receipt) {
        showStockTakeItem(receipt);
    }
}
