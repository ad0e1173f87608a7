/*
 * Dialog offering four ways to filter received notes: by vendor, reference PO, status or expected
 * arrival date. Tapping a row calls the matching FilterListener method and dismisses the dialog,
 * and taps that come within two seconds of the last accepted one are dropped. The vendor row can
 * be triggered automatically while the dialog is built, controlled by the flag that
 * newInstanceShowVendorFirst stores in the arguments.
 */
package app.receiving.receivednote.fragment;

import app.common.DialogHelper2;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.obtevia.xilnex.minventory.R;

import app.common.DialogHelper;

import com.google.android.material.button.MaterialButton;

public class FilterDialog extends DialogFragment implements View.OnClickListener {

    private FilterListener listener;
    private boolean showVendorFirst = false;
    /**
     * elapsedRealtime of the last accepted click. Starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;

    public static FilterDialog newInstance() {
        Bundle args = new Bundle();
        FilterDialog fragment = new FilterDialog();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Same as newInstance, but also records whether the vendor filter should be chosen as soon as
     * the dialog is built.
     */
    public static FilterDialog newInstanceShowVendorFirst(boolean showFirst) {
        Bundle args = new Bundle();
        args.putBoolean("extra.is.show.filter.vendor.first", showFirst);
        FilterDialog fragment = new FilterDialog();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FilterListener) {
            listener = (FilterListener) context;
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An absent flag reads as false, so a dialog from newInstance never triggers the vendor
        // row.
        if (getArguments() != null) {
            this.showVendorFirst = getArguments().getBoolean("extra.is.show.filter.vendor.first");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_received_note_filter_document_type, null, false);

        View vFilterVendorView = view.findViewById(R.id.vFilterByVendorView);
        MaterialButton vFilterVendorBtn = view.findViewById(R.id.vBtnFilterByVendor);
        View vFilterPONumView = view.findViewById(R.id.vFilterByReferencePoView);
        MaterialButton vFilterPONumBtn = view.findViewById(R.id.vBtnFilterByReferencePo);
        View vFilterStatusView = view.findViewById(R.id.vFilterByStatusView);
        MaterialButton vFilterStatusBtn = view.findViewById(R.id.vBtnFilterByStatus);
        View vFilterExpectedArrivalView = view.findViewById(R.id.vFilterByExpectedArrivalDateView);
        MaterialButton vFilterExpectedArrivalBtn = view.findViewById(R.id.vBtnFilterByExpectedArrivalDate);

        vFilterVendorBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        vFilterPONumBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        vFilterStatusBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        vFilterExpectedArrivalBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));

        // Clicks are taken on the surrounding row views, not on the buttons; onClick tells them
        // apart by view id.
        vFilterVendorView.setOnClickListener(this);
        vFilterPONumView.setOnClickListener(this);
        vFilterStatusView.setOnClickListener(this);
        vFilterExpectedArrivalView.setOnClickListener(this);

        if (this.showVendorFirst) {
            // Runs onClick synchronously while the dialog is still being built. With a listener
            // already set in onAttach, this calls onVendorFilter and dismiss at once, and it also
            // starts the two-second click window.
            vFilterVendorView.performClick();
        }

        DialogHelper2.hideKeyboard(requireActivity());


        // setup
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(getString(R.string.general_filter));
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        // The Dismiss button has no listener, so it only closes the dialog through the default
        // AlertDialog behaviour and calls no listener method.
        dialogBuilder.setPositiveButton(R.string.general_dismiss, null);

        final AlertDialog dialog = dialogBuilder.create();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Ignore repeated clicks within two seconds
        if(SystemClock.elapsedRealtime() - lastClickTime < 2000){
            return;
        }
        // Recorded before the listener check, so a click still opens the two-second window even
        // when no listener is set.
        lastClickTime = SystemClock.elapsedRealtime();
        if (R.id.vFilterByVendorView == v.getId()) {
            // With no listener, the click is consumed and the dialog stays open.
            if (listener != null) {
                listener.onVendorFilter();
                dismiss();
            }
        } else if (R.id.vFilterByReferencePoView == v.getId()) {
            if (listener != null) {
                listener.onReferencePoFilter();
                dismiss();
            }
        } else if (R.id.vFilterByStatusView == v.getId()) {
            if (listener != null) {
                listener.onStatusFilter();
                dismiss();
            }
        } else if (R.id.vFilterByExpectedArrivalDateView == v.getId()) {
            if (listener != null) {
                listener.onExpectedArrivalDateFilter();
                dismiss();
            }
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * One method per filter row; each accepted click calls exactly one of them.
     */
    public interface FilterListener {

        void onStatusFilter();
        void onVendorFilter();
        void onReferencePoFilter();
        void onExpectedArrivalDateFilter();
    }
}
