/*
 * Turns receiving-screen actions into fixed sequences of calls on one ReceivingNoteView and keeps
 * no state besides that view. Each private helper forwards to exactly one view method. The public
 * methods chain those helpers in a set order, so the order of view calls is decided here rather
 * than in the view.
 */
package receiving.control;

import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingNoteView;

public class ReceivingController
{
    private ReceivingNoteView view;

    public ReceivingController(ReceivingNoteView view)
    {
        this.view=view;
    }

    private void dismissDialog()
    {
        this.view.showLoading();
    }

    private void resetList() {
        this.view.onSubmit();
    }

    private void disableInput() {
        this.view.onBack();
    }

    private void showDetails()
    {
        this.view.refresh();
    }

    public void showSession(ReceivingSession session)
    {
        this.view.showItem(session);
    }

    private void saveItem(String code, String description, ResultCallback resultCallback, boolean quantityRequired)
    {
        this.view.searchItem( code,  description,  resultCallback, quantityRequired);
    }

    private void showMessage(String item)
    {
        this.view.showError(item);
    }

    private void closeForm()
    {
        this.view.hideLoading();
    }

    private void applyFilter(String item)
    {
        this.view.showMessage(item);
    }

    /**
     * Calls the view's onBack, then onSubmit, then searchItem with the same four arguments;
     * resultCallback is handed on untouched for the view to invoke.
     */
    public void submitItem(String code, String description, ResultCallback resultCallback, boolean quantityRequired)
    {
        disableInput();
        resetList();
        saveItem( code,   description,   resultCallback,  quantityRequired);
    }

    /**
     * Runs onBack, then showError with the given text, then showLoading, in that order.
     */
    public void handleScan(String item)
    {
        disableInput();
        showMessage(item);
        dismissDialog();
    }

    /**
     * Runs hideLoading, then onSubmit, then showLoading.
     */
    public void finishSession(ReceivingSession session)
    {
        closeForm();
        resetList();
        dismissDialog();
    }

    public void searchItems(String item)
    {
        applyFilter(item);
    }

    public void reset()
    {
        showDetails();
    }

    public void updateSession(ReceivingSession session)
    {
        showSession(session);
    }
}
