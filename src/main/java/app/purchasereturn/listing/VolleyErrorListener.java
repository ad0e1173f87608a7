/*
 * Handles a failed compulsory-field fetch and remembers whether the pending submit was a save or a
 * confirm. It hides the loading indicator and shows one of two retry dialogs. Either retry calls
 * loadRequiredFields with the stored flag, and a successful fetch resumes submitReturn.
 */
package app.purchasereturn.listing;

import androidx.appcompat.app.AlertDialog;

import com.obtevia.xilnex.minventory.R;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import net.rentarex.RequestHelper;

class VolleyErrorListener implements Response.ErrorListener {

	final boolean confirm;
	final PurchaseReturnActionFragment fragment;

	VolleyErrorListener(final PurchaseReturnActionFragment fragment, final boolean confirm) {
		super();
		this.fragment = fragment;
		this.confirm = confirm;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {

		fragment.hideLoading();

		// Timeouts and HTTP 409 get a fixed message in a dialog that cannot be cancelled, with
		// only Retry. Every other error shows RequestHelper's message with Retry and Dismiss.
		if (!(error instanceof TimeoutError)
				&& (error.networkResponse == null || error.networkResponse.statusCode != 409)) {

			final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
			builder.setMessage(RequestHelper.getErrorMessage(error));
			builder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new RetryErrorListener(this));
			builder.setNegativeButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
			builder.show();

		} else {

			final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
			builder.setMessage(R.string.volley_error_409_default);
			builder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new RetryDialogListener(this));
			builder.setCancelable(false);
			builder.show();
		}

	}
}
