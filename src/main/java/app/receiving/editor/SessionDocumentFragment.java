/*
 * Shows the documents of the receiving session held by the hosting ReceivingSessionActivity's
 * presenter, as a divided vertical list under a count line. The adapter is built once from the
 * session in onViewCreated. After that, addItem, onResume and hideLoading re-read the presenter's
 * session and hand it to bindSession. getSession casts the host, so this fragment works only
 * inside ReceivingSessionActivity.
 */
package app.receiving.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingNoteView;
import com.obtevia.xilnex.minventory.R;

import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionActivity;

import receiving.control.ResultCallback;
import receiving.listing.adapter.SessionDocumentAdapter;
import receiving.session.ReceivingSessionImpl;

public class SessionDocumentFragment extends ReceivingFragment implements ReceivingNoteView {

	public static SessionDocumentFragment newInstance() {
		return new SessionDocumentFragment();
	}

	@Override
	public void onBack() {

	}

	@Override
	public void onSubmit() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_receiving_session_document_view, container, false);
	}

	/**
	 * requireActivity throws if the fragment is detached, and the cast throws ClassCastException
	 * under any other host.
	 */
	private ReceivingSessionImpl getSession() {
		return ((ReceivingSessionActivity) requireActivity()).getPresenter();
	}

	@Override
	public void addItem(ReceivingSession itemParam) {
		hideLoading();
	}

	@Override
	public void refresh() {

	}

	@Override
	public void searchItem(String title, String text, ResultCallback callback, boolean twoButtons) {

	}

	@Override
	public void onResume() {
		super.onResume();
		hideLoading();
	}

	@Override
	public void showError(String text) {

	}

	@Override
	public void showMessage(String text) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {
		bindSession(getSession().getSession());
	}

	@Override
	public void showItem(ReceivingSession itemParam) {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final TextView descriptionView = view.findViewById(R.id.vDescription);
		final RecyclerView documentsView = view.findViewById(R.id.vReceivingDocuments);

		// The adapter takes the session as it is at view creation, so the count text reflects that
		// snapshot.
		SessionDocumentAdapter adapter = new SessionDocumentAdapter(getSession().getSession());
		documentsView.setAdapter(adapter);
		documentsView.setLayoutManager(new LinearLayoutManager(getContext()));
		documentsView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));

		// %s formats the int count as a plain number, so a count of 3 gives "3 document(s)
		// associated with this session".
		descriptionView.setText(String.format("%s document(s) associated with this session", adapter.getItemCount()));

	}

	private void bindSession(ReceivingSession session) {

	}

}
