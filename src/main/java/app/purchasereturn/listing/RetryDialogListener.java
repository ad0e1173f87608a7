/*
 * Handles the Retry button of the dialog that cannot be cancelled, shown for a timeout or a 409.
 * It fetches the compulsory fields again with the original save-or-confirm flag.
 */
package app.purchasereturn.listing;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {


	final VolleyErrorListener listener;

	RetryDialogListener(final VolleyErrorListener errorListener) {
		super();
		this.listener = errorListener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		listener.fragment.loadRequiredFields(listener.confirm);
	}
}
