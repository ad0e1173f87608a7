package receiving.session;

import c.a.a.p;
import c.a.a.u;
import net.rentarex.RequestHelper;
import app.receiving.model.ReceivingSession;

/**
 * Handles a failed vendor lookup. It shows the error and passes a callback that runs the same
 * lookup again for the same session.
 */
class VendorFallbackListener implements p.a_2 {

    final ReceivingSessionImpl owner;
    final ReceivingSession session;

    VendorFallbackListener(ReceivingSessionImpl owner, ReceivingSession sessionDetail) {
        this.owner = owner;
        this.session = sessionDetail;
    }

    @Override
    public void a(u error) {
        String message = RequestHelper.getErrorMessage(error);
        owner.view.submitItem(null, message, new VendorRetryCallback(this), true);
    }
}
