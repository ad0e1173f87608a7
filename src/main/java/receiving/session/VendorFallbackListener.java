/*
 * Reports a failed vendor lookup through the owner's view and supplies a callback that reruns
 * loadVendor for the same session.
 */
package receiving.session;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.RequestHelper;
import app.receiving.model.ReceivingSession;

class VendorFallbackListener implements Response.ErrorListener {

    /**
     * Owner and session are kept so that VendorRetryCallback can reach both.
     */
    final ReceivingSessionImpl owner;
    final ReceivingSession session;

    VendorFallbackListener(ReceivingSessionImpl owner, ReceivingSession sessionDetail) {
        this.owner = owner;
        this.session = sessionDetail;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message = RequestHelper.getErrorMessage(error);
        owner.view.submitItem(null, message, new VendorRetryCallback(this), true);
    }
}
