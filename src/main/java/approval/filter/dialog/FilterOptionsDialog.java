package approval.filter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import com.obtevia.xilnex.minventory.R;
import app.resources.strings.StringResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.common.DialogHelper2;

import com.google.android.material.button.MaterialButton;

/**
 * <p> Purpose : Dialog that lets the user choose between filtering by document type or by status </p>
 */
public class FilterOptionsDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set from the fragment arguments in onCreate; when true, onCreateDialog fires the document-type
     * choice as soon as the view is built.
     */
    private boolean showDocTypeFirst = false;
    /**
     * Shared by both options, so a tap on either one within 2000 ms of the previous accepted tap
     * is ignored.
     */
    private long lastClickTime = 0;

    // Listener
    private FilterOptionsListener listener;

    /**
     * Creates a new instance of this <code>Dialog</code>
     *
     * @return this class instance
     */
    public static FilterOptionsDialog newInstance() {
        Bundle args = new Bundle();
        FilterOptionsDialog fragment = new FilterOptionsDialog();
        // Arguments are always attached, even empty, so onCreate finds a non-null bundle and the flag
        // reads as false.
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    public static FilterOptionsDialog newInstanceShowingDocTypeFirst(boolean isShownFirst) {
        Bundle args = new Bundle();
        // The same key is read back in onCreate; a missing key reads as false.
        args.putBoolean("extra.is.show.filter.doc.type.first", isShownFirst);
        FilterOptionsDialog fragment = new FilterOptionsDialog();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken from the host only when it implements the interface; otherwise one
        // must be given through setListener.
        if (context instanceof FilterOptionsListener) {
            listener = (FilterOptionsListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            showDocTypeFirst = getArguments().getBoolean("extra.is.show.filter.doc.type.first");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing here means a tap that arrives after this point selects nothing and leaves the
        // dialog open.
        listener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Rendering of the view
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.com_obtevia_xilnex_module_approval_dialog_apporval_list_filter_document_type, null, false);
        View btnFilterByDocTypeView = rootView.findViewById(R.id.vFilterByDocTypeView);
        MaterialButton btnFilterByDocType = (MaterialButton) rootView.findViewById(R.id.vBtnFilterByDocType);
        View btnFilterByStatusView = rootView.findViewById(R.id.vFilterByStatusView);
        MaterialButton btnFilterByStatus = (MaterialButton) rootView.findViewById(R.id.vBtnFilterByStatus);

        // Setting of the actions
        btnFilterByDocTypeView.setOnClickListener(this);
        btnFilterByStatusView.setOnClickListener(this);

        // This runs after the click listeners are set and goes through onClick, so it needs a
        // listener already in place. That click also starts the 2000 ms guard, so the user's first
        // tap within that time is dropped.
        if (showDocTypeFirst) {
            btnFilterByDocTypeView.performClick();
        }

        DialogHelper2.hideKeyboard(requireActivity());

        // Building of the dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(getString(StringResources.general_filter));
        dialogBuilder.setView(rootView);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(StringResources.general_dismiss, null);
        return dialogBuilder.create();
    }

    @Override
    public void onClick(View v) {
        // Debounce: with lastClickTime at 0, the first tap passes, and a second tap 1500 ms later
        // is dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vFilterByDocTypeView == v.getId()) {
            // With no listener the tap does nothing, not even close the dialog, though it still
            // starts the debounce window.
            if (null != listener) {
                this.listener.onDocTypeSelected();
                dismiss();
            }
        } else if (R.id.vFilterByStatusView == v.getId()) {
            if (null != listener) {
                this.listener.onStatusSelected();
                dismiss();
            }
        }
    }

    public void setListener(@Nullable FilterOptionsListener listener) {
        this.listener = listener;
    }

    public interface FilterOptionsListener {

        void onDocTypeSelected();

        void onStatusSelected();
    }
}
