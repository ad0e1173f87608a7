/*
 * Keeps the presenter and the return passed to loadVendor in package-private fields that
 * RetryCallback reads. onErrorResponse turns the Volley error into text with
 * RequestHelper.getErrorMessage and sends it to the presenter's view with a null tag and true.
 */
package purchasereturn.presenter;

import app.purchasereturn.data.PurchaseReturn;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.RequestHelper;

// Reports a failed vendor lookup; the callback retries it for the same purchase return
class VendorErrorListener implements Response.ErrorListener {
    final PurchaseReturnPresenter presenter;
    final PurchaseReturn purchaseReturn;

    VendorErrorListener(PurchaseReturnPresenter presenter, PurchaseReturn purchaseReturn) {
        this.presenter = presenter;
        this.purchaseReturn = purchaseReturn;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.presenter.view.saveAndSend(null, RequestHelper.getErrorMessage(error), new RetryCallback(this), true);
    }
}
