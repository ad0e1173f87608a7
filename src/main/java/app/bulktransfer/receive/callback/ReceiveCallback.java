/*
 * Adds session selection, pack-label toggling, scanned codes, sync start and progress dismissal on
 * top of ItemCallback's events.
 */
package app.bulktransfer.receive.callback;

import app.batch.model.ReceiveSession;

public interface ReceiveCallback extends ItemCallback {
    void onSessionSelected(ReceiveSession session);

    void onPackLabelChanged(String label, boolean checked);

    void onItemScanned(String code);

    void onSyncStarted();

    void onDismissProgress();
}
