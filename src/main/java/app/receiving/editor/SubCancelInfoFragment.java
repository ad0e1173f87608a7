/*
 * Shows cancel details for the session held by the hosting ReceivingSessionActivity's presenter,
 * using a disabled, borderless text field filled from the session's delivery date. onAttach
 * registers the fragment with the host through FragmentNavigator under TAG and rejects any other
 * host. Views are found in onViewCreated, after which onResume and addItem go through hideLoading,
 * which re-reads the presenter's session and binds it. Search, back and submit forward to the host
 * activity.
 */
package app.receiving.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingNoteView;
import com.obtevia.xilnex.minventory.R;

import app.util.DateUtils;
import app.common.LogTags;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obtevia.widget.SmartTextInputEditText;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionActivity;

import receiving.control.ResultCallback;
import receiving.session.ReceivingSessionImpl;

public class SubCancelInfoFragment extends ReceivingFragment implements ReceivingNoteView {
	
	/**
	 * Key under which onAttach registers this fragment through the host's navigateTo.
	 */
	private static final String TAG = LogTags.tag("ReceivingSessionSubCancelInfoFragment");

	/**
	 * requireActivity throws if the fragment is detached, and the cast throws ClassCastException
	 * under any other host.
	 */
	private ReceivingSessionImpl getSession() {
		return ((ReceivingSessionActivity) requireActivity()).getPresenter();
	}

	// Smart controls
	private SmartTextInputEditText cancelDateField;
	private TextInputLayout cancelDateLayout;

	public static SubCancelInfoFragment newInstance() {
		return new SubCancelInfoFragment();
	}

	/**
	 * The field and its layout are disabled on every bind, so they stay read-only. A null session
	 * or null delivery date leaves the existing text unchanged.
	 */
	private void bindCancelInfo(ReceivingSession session) {

		cancelDateLayout.setEnabled(false);
		cancelDateField.setEnabled(false);
		cancelDateField.setBackgroundResource(android.R.color.transparent);

		if (null != session && null != session.getDeliveryDate()) {

			String date = "";
			// A formatting failure is logged to Crashlytics and leaves date empty, so the field is
			// cleared instead of the bind failing.
			try {
				date = DateUtils.DateFormatter.format(session.getDeliveryDate());
			} catch (Exception x) {
				FirebaseCrashlytics.getInstance().log("_bindReceiveInfo() Error : " + x);
			}

			cancelDateField.setText(date);

		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// A host that is not ReceivingSessionActivity throws at attach. A host that is one but
		// does not implement FragmentNavigator only prints the cast error and is not registered.
		if (context instanceof ReceivingSessionActivity) {

			try {
				FragmentNavigator mCallback = (FragmentNavigator) context;
				mCallback.navigateTo(TAG, this);
			} catch (ClassCastException e) {
				e.printStackTrace();
			}

		} else {
			throw new IllegalStateException("base activity is not ReceivingSessionActivity");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_receiving_session_sub_cancel_info, container, false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void addItem(ReceivingSession itemParam) {
		hideLoading();
	}

	@Override
	public void refresh() {

	}

	@Override
	public void searchItem(String title, String text, ResultCallback callback, boolean singleButton) {
		((ReceivingSessionActivity) requireActivity()).searchItem(title, text, callback, singleButton);
	}

	@Override
	public void onBack() {
		((ReceivingSessionActivity) requireActivity()).onBack();
	}

	@Override
	public void onSubmit() {
		((ReceivingSessionActivity) requireActivity()).dismissLoading();
	}

	@Override
	public void showError(String text) {
		((ReceivingSessionActivity) requireActivity()).showProgress(text);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebinds on each resume so the field shows any change made to the session while the
		// fragment was paused.
		hideLoading();
	}

	@Override
	public void showMessage(String text) {
		Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
		bindCancelInfo(getSession().getSession());
	}

	@Override
	public void showItem(ReceivingSession itemParam) {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Both views are looked up here, so any bind must come after onViewCreated; onResume
		// satisfies this.
		cancelDateLayout = view.findViewById(R.id.vCancelDateLayout);
		cancelDateField = view.findViewById(R.id.vCancelDateField);

	}

}
