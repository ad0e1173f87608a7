/*
 * Holds the submit and delete buttons and the status label for the transfer item check session
 * that the host TransferItemCheckActivity's presenter holds. onAttach requires that activity and,
 * when it is also a FragmentRegistry, registers this fragment under TAG. onViewCreated binds the
 * views and calls showEmptyState, which reapplies the visibility flags, dims submit for finished
 * states, and shows the status. Clicks are debounced. Submit runs through checks and a
 * confirmation before posting through the presenter, and delete removes the session and closes the
 * activity. Errors from the presenter become alert dialogs shown through the activity.
 */
package app.transfer.itemcheck.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckActivity;

import java.util.UUID;

import app.common.DialogHelper;
import app.common.LogTags;
import app.cache.model.Contact;
import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;
import app.transfercheck.data.TransferItemCheckDao;
import app.transfercheck.data.TransferItemCheckSession;
import app.search.TransferItemCheckPresenter;
import c.f.f.c.l.k.transfer.presenter.MessageCallback;
import app.transfercheck.ui.TransferCheckSessionView;

public class TransferItemCheckActionFragment extends
        BaseSelectionFragment implements View.OnClickListener,
        TransferCheckSessionView {

    /**
     * Key under which onAttach registers this fragment with the FragmentRegistry.
     */
    public static final String TAG = LogTags.tag("TransferItemCheckActionFragment");

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds. A value of 0 lets the first
     * click through once the device has been up for more than a second.
     */
    private long lastClickTime = 0;
    private MaterialButton postButton;
    private TextView postText;
    private MaterialButton removeButton;
    private View removeView;
    private View transferItemCheckView;


    public TransferItemCheckActionFragment() {
    }

    /**
     * Deletes the presenter's current session and its items by uid label, then finishes the
     * activity, so this fragment's host goes away.
     */
    private void deleteCheck() {
        TransferItemCheckDao dao = new TransferItemCheckDao(this.buildComponent());
        TransferItemCheckSession session = this.getController().getOrCreateTransferNote();
        dao.deleteSessionAndItems(session.getUidLabel());
        getActivity().finish();
    }

    /**
     * Posts the check through the presenter. When the callback fires, for example from the Retry
     * button that showError wires to callback.onMessage, it calls this method again with the
     * returned request id, or with a new UUID if that id is null, and the same contact.
     */
    private void submitCheck(String uid, Contact clientContact) {
        this.getController().postTransfer(uid, clientContact, new MessageCallback() {
            @Override
            public void onMessage(String reqId) {
                String id  = reqId;
                if (id == null) {
                    id = UUID.randomUUID().toString();
                }
                submitCheck(id, clientContact);
            }
        });
    }

    @SuppressLint({"SetTextI18n"})
    private void showStatus(TransferItemCheckSession session) {
        // The text view is shown before the text is set, so the status text is visible whatever
        // value is assigned below.
        postText.setVisibility(View.VISIBLE);
        // Starts from the resource "new" text. When a session exists, its reference text replaces
        // it, and a null reference text shows "NEW" instead.
        this.postText.setText(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_new));
        if (session != null) {
            String txt = session.getReferenceText();
            this.postText.setText(txt != null ? txt : "NEW");
        }
    }

    private TransferItemCheckPresenter getController() {
        // Casts the host activity; onAttach guarantees its type. Valid only while the fragment is
        // attached.
        return ((TransferItemCheckActivity) this.getActivity()).getPresenter();
    }

    public static TransferItemCheckActionFragment newInstance() {
        TransferItemCheckActionFragment fragment = new TransferItemCheckActionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets both buttons to enabled and fully opaque on every call, so a session that leaves a
     * finished state gets submit back. Both views are shown unless their flags, which default to
     * true, say otherwise. A reference text of CANCELLED, CONFIRMED, COMPLETED or POSTED in any
     * case, for example "posted", disables and dims submit while delete stays usable.
     */
    private void updateButtons(TransferItemCheckSession session) {
        this.transferItemCheckView.setVisibility(this.buildComponent().getFlagValue("Mobility_Show_TransferItemCheck_Submit", true) ? View.VISIBLE : View.GONE);
        this.removeView.setVisibility(this.buildComponent().getFlagValue("Mobility_Show_TransferItemCheck_Delete", true) ? View.VISIBLE : View.GONE);
        this.postButton.setEnabled(true);
        this.removeButton.setEnabled(true);
        this.postButton.setAlpha(1.0f);
        this.removeButton.setAlpha(1.0f);
        if (session != null) {
            String state = session.getReferenceText();
            if ("CANCELLED".equalsIgnoreCase(state) || "CONFIRMED".equalsIgnoreCase(state) || "COMPLETED".equalsIgnoreCase(state) || "POSTED".equalsIgnoreCase(state)) {
                this.postButton.setEnabled(false);
                this.removeButton.setEnabled(true);
                this.postButton.setAlpha(0.3f);
                this.removeButton.setAlpha(1.0f);
            }
        }
        this.showStatus(session);
    }

    @Override
    public void showEmptyState() {
        // Refreshes the buttons and status from the presenter's session rather than from any
        // argument.
        updateButtons(this.getController().getOrCreateTransferNote());
    }

    @Override
    public void showSession(TransferItemCheckSession session) {
    }

    @Override
    public void showSessionClosed() {

    }

    // Lifecycle

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast because getController, hideProgress, showMessage and showError all cast the
        // activity to this type.
        if (!(context instanceof TransferItemCheckActivity)) {
            throw new IllegalStateException("base activity is not TransferItemCheckActivity");
        }
        // Registration is optional; a host that is not a FragmentRegistry only logs the cast
        // failure.
        try {
            FragmentRegistry registry = (FragmentRegistry)context;
            registry.registerTab(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.com_obtevia_xilnex_module_transferitemcheck_fragment_transfer_item_check_action,
                container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // View interface
    @Override
    public void hideProgress() {
         ((TransferItemCheckActivity)this.getActivity()).hideProgress();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showDate(String dateLabel) {

    }

    @Override
    public void showOutletName(String name) {

    }

    @Override
    public void showMessage(String msg) {
        ((TransferItemCheckActivity)this.getActivity()).showMessage(msg);
    }

    @Override
    public void onItemSelected(TransferItemCheckSession session) {
        // Ignores the selected session and redraws from the presenter's current one.
        showEmptyState();
    }

    @Override
    public void onTabLoadingChanged(String tag, boolean loading) {

    }

    @Override
    public void onTabError(String errorMsg) {
        // The snackbar is anchored on transferItemCheckView, which only exists after
        // onViewCreated.
        Snackbar.make(this.transferItemCheckView, errorMsg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Does nothing for a null exception. With a callback and a retryable post, the alert offers
     * Retry and Cancel; with a callback but no retryable post, it offers Retry only; with no
     * callback, it offers Dismiss only. Retry re-sends reqId through the callback.
     */
    @Override
    public void showError(final String reqId, Exception exception, final MessageCallback callback, boolean retryablePost) {
        // Any exception produces an alert, whatever its type.
        if (exception != null) {
            String msg = exception.getMessage();
            if (callback != null) {
                if (retryablePost) {
                    ((TransferItemCheckActivity)this.getActivity()).showAlertDialog(false, null, msg, getString(StringResourceIds.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onMessage(reqId);
                                }
                            }, getString(StringResourceIds.general_cancel), null, null, null);
                }
                else {
                    ((TransferItemCheckActivity)this.getActivity()).showAlertDialog(false, null, msg, getString(StringResourceIds.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onMessage(reqId);
                                }
                            }, null, null, null, null);
                }
            } else {
                ((TransferItemCheckActivity)this.getActivity()).showAlertDialog(false, null, msg, getString(StringResourceIds.general_dismiss), null, null, null, null, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.transferItemCheckView = view.findViewById(R.id.vTransferItemCheckView);

        this.postText = (TextView) view.findViewById(R.id.vPostTxt);
        this.postButton = (MaterialButton) view.findViewById(R.id.vBtnPost);
        this.removeView = view.findViewById(R.id.vBtnRemoveView);
        this.removeButton = (MaterialButton) view.findViewById(R.id.vBtnRemove);

        this.postButton.setOnClickListener(this);
        this.removeButton.setOnClickListener(this);
        showEmptyState();
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks within one second of the last accepted one. For example, with clicks at
        // 5000 and 5600 ms the second is dropped, and a click at 6100 ms passes because 6100 −
        // 5000 = 1100. Dropped clicks do not move lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnPost == view.getId()) {
            // Submit needs, in this order, a customer label, a session label and at least one
            // item. The first one missing shows a dismiss-only warning and stops before the
            // confirmation dialog.
            if (TextUtils.isEmpty(this.getController().getOrCreateTransferNote().getCustomerLabel())) {
                DialogHelper.createDialog(requireContext(), null, getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_emptyTransferTo), true, getString(StringResourceIds.general_dismiss), null).show();
                return;
            }
            if (TextUtils.isEmpty(this.getController().getOrCreateTransferNote().getSessionLabel())) {
                DialogHelper.createDialog(requireContext(), null, getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_emptyTransferType), true, getString(StringResourceIds.general_dismiss), null).show();
                return;
            }
            if (this.getController().getOrCreateTransferNote().getItems().size() < 1) {
                DialogHelper.createDialog(requireContext(), null, getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_emptyTransferItemCheckItem), true, getString(StringResourceIds.general_dismiss), null).show();
                return;
            }
            DialogHelper.createDialog(getContext(), null, getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_submitThisCheck), true, getString(StringResourceIds.general_submit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    // Each confirmed submit starts with a new UUID and the component's contact.
                    submitCheck(UUID.randomUUID().toString(), buildComponent().getContact());
                }
            }, getString(StringResourceIds.general_cancel), null).show();
        }
        else if (R.id.vBtnRemove == view.getId()) {
            // Deletion only happens after the user confirms in this dialog.
            DialogHelper.createDialog(getContext(), null, getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_deleteThisCheck), true, getString(StringResourceIds.general_delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    deleteCheck();
                }
            }, getString(StringResourceIds.general_cancel), null).show();
        }
    }
}
