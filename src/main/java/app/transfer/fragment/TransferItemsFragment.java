/*
 * Runs the save and confirm buttons of a transfer note tab and shows the note's status. A click
 * first runs check on the presenter's current note and stops at a warning dialog on the first
 * failed rule. Otherwise it asks for confirmation, and the dialog's positive button calls send
 * with a fresh UUID request id and the presenter's contact. send hands the presenter a retry
 * callback, so a failed save or confirm can be sent again.
 */
package app.transfer.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteActivity;

import app.cache.model.Contact;
import app.common.DialogHelper;
import app.transfer.error.ErrorType;
import app.transfer.model.TransferNote;
import app.transfer.presenter.TransferPresenter;
import app.ui.strings.StringResources;

import java.util.UUID;

/**
 * The transfer note's actions tab: saves or confirms the note with the outlets and lines set on
 * the other tabs, after the same checks the transfer request's actions make.
 */
public class TransferItemsFragment extends TransferFragment implements View.OnClickListener {

    /**
     * Stays null until onViewCreated finds it, which is why showNote checks it before writing.
     */
    private TextView statusText;

    public static TransferItemsFragment newInstance() {
        return new TransferItemsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host passes note changes on to the transfer fragments it has been told about.
        if (context instanceof TransferHost) {
            ((TransferHost) context).onFragmentAttached("TransferItemsFragment", this);
        }
    }

    /**
     * Valid only while the fragment is attached to a TransferNoteActivity; any other host makes
     * the cast fail.
     */
    private TransferPresenter getTransferController() {
        return ((TransferNoteActivity) getActivity()).getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_items, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        statusText = rootView.findViewById(R.id.vTransferNoteStatus);
        rootView.findViewById(R.id.vBtnSave).setOnClickListener(this);
        rootView.findViewById(R.id.vBtnConfirm).setOnClickListener(this);
        // Draws the status once the text view exists, since notes pushed before this point had
        // nothing to write into.
        showNote(getTransferController().getTransfer());
    }

    @Override
    public void showNote(TransferNote note) {
        // A missing note or a missing status leaves whatever text is already shown.
        if (statusText != null && note != null && note.getStatus() != null) {
            statusText.setText(note.getStatus().toString());
        }
    }

    private void showWarning(String message) {
        DialogHelper.createDialog(getContext(), null, message, true, getString(StringResources.general_dismiss), null).show();
    }

    /** The first failed check's message, or null when the note can be sent. */
    private String check(TransferNote note) {
        // TextUtils.isEmpty counts null as empty. Both outlet checks run before the comparison
        // below, so equalsIgnoreCase never sees a null.
        if (TextUtils.isEmpty(note.getTransferFrom())) {
            return getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferFrom);
        }
        if (TextUtils.isEmpty(note.getTransferTo())) {
            return getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferTo);
        }
        // Case is ignored, so an origin of "A1" and a destination of "a1" count as the same
        // outlet.
        if (note.getTransferFrom().equalsIgnoreCase(note.getTransferTo())) {
            return getString(StringResources.com_obtevia_xilnex_module_transfer_warning_sameOriginDestination);
        }
        if (note.getItems().size() < 1) {
            return getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferNoteItem);
        }
        return null;
    }

    private void send(final String requestId, final Contact contact, final boolean confirm) {
        // Each retry calls send again, which builds a new callback, so repeated failures can be
        // retried again. A null tag gets a fresh UUID; otherwise the failed request's id is
        // reused.
        ErrorType retry = new ErrorType() {
            @Override
            public void onLoadFailed(String tag) {
                send(tag == null ? UUID.randomUUID().toString() : tag, contact, confirm);
            }
        };
        if (confirm) {
            getTransferController().confirmTransfer(requestId, contact, false, retry);
        } else {
            getTransferController().saveTransfer(requestId, contact, false, retry);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click that is not on the confirm button is treated as save.
        final boolean confirm = R.id.vBtnConfirm == v.getId();
        String warning = check(getTransferController().getTransfer());
        if (warning != null) {
            showWarning(warning);
            return;
        }
        DialogHelper.createDialog(getContext(), null,
                getString(confirm ? StringResources.com_obtevia_xilnex_module_transfer_confirmTransferNote : StringResources.com_obtevia_xilnex_module_transfer_saveTransferNote),
                true, getString(confirm ? StringResources.general_confirm : StringResources.general_save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The contact is read when the user taps the positive button, not when the
                        // dialog opens, and each tap gets its own request id.
                        send(UUID.randomUUID().toString(), getPresenter().getContact(), confirm);
                    }
                }, getString(StringResources.general_cancel), null).show();
    }
}
