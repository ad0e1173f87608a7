/*
 * Handles the Retry button of the general network-error dialog. It fetches the compulsory fields
 * again using the fragment and flag held by its VolleyErrorListener.
 */
package app.purchasereturn.listing;

import android.content.DialogInterface;

class RetryErrorListener implements DialogInterface.OnClickListener {

	final VolleyErrorListener listener;

	RetryErrorListener(final VolleyErrorListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		listener.fragment.loadRequiredFields(listener.confirm);
	}
}
