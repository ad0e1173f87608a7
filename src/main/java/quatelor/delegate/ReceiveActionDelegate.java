/*
 * Turns presenter events into fixed sequences of ReceiveCallback calls on one view. Each private
 * helper forwards to exactly one callback method, and each public method runs its helpers in a set
 * order. For example, onSessionUpdated calls onClear, then onDismissProgress, then onSyncStarted.
 */
package quatelor.delegate;

import app.batch.model.ReceiveSession;
import app.bulktransfer.receive.callback.ReceiveCallback;

public class ReceiveActionDelegate {
    private final ReceiveCallback actionView;

    public ReceiveActionDelegate(ReceiveCallback actionView) {
        this.actionView = actionView;
    }

    private void applyStatus(String packlabel, boolean isScanned) {
        actionView.onPackLabelChanged(packlabel, isScanned);
    }

    /**
     * Despite its name, this calls onSyncStarted.
     */
    private void hideBusy() {
        actionView.onSyncStarted();
    }

    /**
     * This calls onDismissProgress.
     */
    private void refreshList() {
        actionView.onDismissProgress();
    }

    /**
     * This calls onRefresh.
     */
    private void clearPending() {
        actionView.onRefresh();
    }

    private void showNote(String note) {
        actionView.onItemScanned(note);
    }

    private void showSession(ReceiveSession session) {
        actionView.onSessionSelected(session);
    }

    private void requestInput(String inputHint, String title, ReceiveResultCallback callback) {
        actionView.onItemAdded(inputHint, title, callback);
    }

    /**
     * This forwards the title to onRemove.
     */
    private void showMessage(String title) {
        actionView.onRemove(title);
    }

    private void reloadData() {
        actionView.onClear();
    }


    public void updateStatus(String packlabel, boolean isScanned) {
        applyStatus(packlabel, isScanned);
    }

    public void onSessionUpdated(ReceiveSession reference){
        reloadData();
        refreshList();
        hideBusy();
    }

    /**
     * Calls onRefresh and onDismissProgress before handing the hint, title and callback to
     * onItemAdded.
     */
    public void onInputRequested(String inputHint, String title, ReceiveResultCallback callback){
        clearPending();
        refreshList();
        requestInput(inputHint, title, callback);
    }

    public void displayNote(String title){
        showNote(title);
    }

    /**
     * Calls onRefresh, then onRemove with the title, then onSyncStarted.
     */
    public void displayMessage(String title){
        clearPending();
        showMessage(title);
        hideBusy();
    }

    public void displaySession(ReceiveSession reference){
        showSession(reference);
    }
}
