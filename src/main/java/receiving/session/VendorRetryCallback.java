/*
 * Reruns the owner's vendor lookup for the listener's stored session when the view reports a
 * result, and ignores the code it receives.
 */
package receiving.session;

import receiving.control.ResultCallback;

class VendorRetryCallback implements ResultCallback {

    final VendorFallbackListener listener;

    VendorRetryCallback(VendorFallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String code) {
        listener.owner.loadVendor(listener.session);
    }
}
