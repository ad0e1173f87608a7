/*
 * Turns listing events into calls on a ListView, each public method running a fixed sequence of
 * view callbacks through private one-line helpers. The helper bodies, not their names, show which
 * callback each one invokes. Only the view is stored, and the two mappers passed to the
 * constructor are not kept. The load methods ignore their argument and call onShowLoading, onRetry
 * and onComplete. The append methods first hand their list to the view, then call onRetry and
 * onComplete.
 */
package stockadjustment.presenter;

import app.inventory.convert.LineMapper;
import app.inventory.convert.StockAdjustmentMapper;
import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import app.stockadjustment.view.ListView;

import java.util.List;

public class ListingPresenter {

    private ListView view;

    public ListingPresenter(ListView view, LineMapper mapper, StockAdjustmentMapper adjustmentMapper) {
        this.view = view;
    }

    private void hideProgress() {
        view.onComplete();
    }

    private void hideContent() {
        view.onRetry();
    }

    private void showProgress() {
        view.onNoData();
    }

    private void showItem(AdjustmentDetail item) {
        view.showDetail(item);
    }

    private void showItems(List<Reference> items) {
        view.showOptions(items);
    }

    private void showStrings(List<String> errors) {
        view.showErrors(errors);
    }

    private void showItemList(List<Reference> items) {
        view.showItemList(items);
    }

    private void showErrorDialog(String s, Exception e, MessageCallback listener, boolean b){
        view.onError(s,e,listener,b);
    }

    private void showToast(String s) {
        view.onMessage(s);
    }

    private void showEmpty() {
        view.onShowLoading();
    }

    private void showMessage(String msg) {
        view.showStatusMessage(msg);
    }

    /**
     * The order of callbacks is onNoData, onRetry, then onError with all four arguments passed
     * through unchanged.
     */
    public void handleFailure(String failureGroup, Exception e, MessageCallback listener, boolean b) {
        showProgress();
        hideContent();
        showErrorDialog(failureGroup, e, listener, b);
    }

    /**
     * The order of callbacks is onNoData, onMessage with the text, then onComplete.
     */
    public void reportMessage(String msg) {
        showProgress();
        showToast(msg);
        hideProgress();
    }

    public void loadItems(List<Reference> items) {
        showEmpty();
        hideContent();
        hideProgress();
    }

    public void loadStrings(List<String> errors) {
        showEmpty();
        hideContent();
        hideProgress();
    }

    public void loadItemList(List<Reference> items) {
        showEmpty();
        hideContent();
        hideProgress();
    }

    public void loadItem(AdjustmentDetail item) {
        showEmpty();
        hideContent();
        hideProgress();
    }

    /**
     * displayMessage and displayItem only forward to the view, with no other callbacks.
     */
    public void displayMessage(String msg) {
        showMessage(msg);
    }

    public void displayItem(AdjustmentDetail item) {
        showItem(item);
    }

    public void appendItems(List<Reference> items) {
        showItems(items);
        hideContent();
        hideProgress();
    }

    public void appendStrings(List<String> errors) {
        showStrings(errors);
        hideContent();
        hideProgress();
    }

    public void appendItemList(List<Reference> items) {
        showItemList(items);
        hideContent();
        hideProgress();
    }
}
