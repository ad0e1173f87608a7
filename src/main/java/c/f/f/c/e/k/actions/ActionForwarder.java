/*
 * Turns calls from a purchase-return edit screen into calls on a ReturnEditView, with each public
 * method reaching the view through one or more private one-line helpers. The view reference is the
 * only state and is set once at construction. The combined actions run fixed sequences:
 * saveAndSend calls showEmptyState, hideLoading, then openReturn; saveDraft calls showEmptyState,
 * showError, then showLoading; confirmItem calls refreshList, hideLoading, then showLoading.
 */
package c.f.f.c.e.k.actions;

import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.view.ReturnEditView;

public class ActionForwarder {

    /**
     * Every forwarded call goes to this single view; nothing else is stored between calls.
     */
    private ReturnEditView controller;

    public ActionForwarder(ReturnEditView controller) {
        this.controller = controller;
    }

    public void onFlagChanged(String flag, boolean value) {
        forwardWithFlag(flag, value);
    }

    private void forwardWithFlag(String flag, boolean value) {
        controller.setFieldEnabled(flag, value);
    }

    public void onTextEntered(String text) {
        forwardText(text);
    }

    private void forwardText(String text) {
        controller.showMessage(text);
    }

    /**
     * showEmptyState and hideLoading run before openReturn, and openReturn receives the title,
     * message, callback and flag exactly as given.
     */
    public void saveAndSend(String title, String message, TextCallback callback, boolean flag) {
        forwardRefresh();
        forwardReload();
        forwardReceive(title, message, callback, flag);
    }

    private void forwardRefresh() {
        controller.showEmptyState();
    }

    private void forwardReload() {
        controller.hideLoading();
    }

    private void forwardReceive(String title, String message, TextCallback callback, boolean flag) {
        controller.openReturn(title, message, callback, flag);
    }

    /**
     * The code string reaches the view through showError, after the empty state is shown and
     * before loading is shown.
     */
    public void saveDraft(String code) {
        forwardRefresh();
        forwardCode(code);
        forwardClear();
    }

    private void forwardClear() {
        controller.showLoading();
    }

    private void forwardCode(String code) {
        controller.showError(code);
    }

    public void confirmItem(PurchaseReturn purchaseReturn) {
        forwardSave();
        forwardReload();
        forwardClear();
    }

    private void forwardSave() {
        controller.refreshList();
    }

    public void onMessage(String message) {
        forwardMessage(message);
    }

    private void forwardMessage(String message) {
        controller.showTitle(message);
    }

    public void onRefresh() {
        forwardSubmit();
    }

    private void forwardSubmit() {
        controller.clearFields();
    }

    public void onItemSelected(PurchaseReturn item) {
        forwardItem(item);
    }

    private void forwardItem(PurchaseReturn item) {
        controller.bindReturn(item);
    }
}
