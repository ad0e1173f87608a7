/*
 * Receives item-list events: adding from quantity and code strings with a result callback,
 * clearing, refreshing, removal by uid, and start and stop.
 */
package app.bulktransfer.receive.callback;

import quatelor.delegate.ReceiveResultCallback;

public interface ItemCallback {
    void onItemAdded(String quantity, String code, ReceiveResultCallback callback);

    void onClear();

    void onRefresh();

    void onRemove(String uid);

    void onReceiveStopped();

    void onReceiveStarted();
}
