/*
 * Retries a failed vendor lookup: onText ignores its text and reruns loadVendor with the presenter
 * and purchase return held by the VendorErrorListener.
 */
package purchasereturn.presenter;

import c.f.f.c.e.k.actions.TextCallback;

class RetryCallback implements TextCallback {
    final VendorErrorListener vendorErrorListener;

    RetryCallback(VendorErrorListener vendorErrorListener) {
        this.vendorErrorListener = vendorErrorListener;
    }

    @Override
    public void onText(String text) {
        this.vendorErrorListener.presenter.loadVendor(this.vendorErrorListener.purchaseReturn);
    }
}
