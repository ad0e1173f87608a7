/*
 * Reports an updated session, or a changed description with a flag saying whether to push it.
 */
package app.bulktransfer.receive.callback;

import app.batch.model.ReceiveSession;

public interface SessionCallback {
    void onSessionUpdated(ReceiveSession session);

    void onSessionChanged(String description, boolean push);
}
