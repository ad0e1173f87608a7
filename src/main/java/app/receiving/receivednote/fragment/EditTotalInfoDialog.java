/*
 * Dialog that lets the user review a received note's subtotal and edit an adjusted subtotal, a
 * discount percentage and a service charge, then hands the parsed values back through
 * EditTotalInfoListener. newInstance packs the values into arguments, onCreate reads them into
 * fields, and onCreateDialog fills the fields before onResume attaches the three text watchers, so
 * the initial text does not fire them. The watchers keep the inputs apart: typing an adjusted
 * subtotal zeroes discount and service charge, while typing either of those puts the plain
 * subtotal back into the adjusted subtotal field. Confirm parses the fields into doubles and calls
 * onConfirm, Cancel calls onCancel, and both then dismiss.
 */
package app.receiving.receivednote.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.cache.session.SessionManager;
import com.obtevia.xilnex.minventory.R;

import app.core.util.NumberFormatter;

import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.widget.SmartTextInputEditText;

public class EditTotalInfoDialog extends DialogFragment {
    /**
     * Receives confirm or cancel. It is set from the host context in onAttach or through
     * setListener, and cleared in onDetach.
     */
    private EditTotalInfoListener listener;

    private SmartTextInputEditText subTotalField;
    private SmartTextInputEditText adjustSubTotalField;
    private SmartTextInputEditText discountPercentageField;
    private SmartTextInputEditText serviceChargeField;

    private String sessionUid;
    private long sessionId;
    /**
     * Values read from the arguments in onCreate. subTotal is also the value the discount and
     * service charge watchers write back into the adjusted subtotal field.
     */
    private double adjustSubTotal;
    private double discountPercentage;
    private double serviceCharge;
    private double subTotal;

    /**
     * Fires on every edit of the adjusted subtotal. Clearing the field to blank or null text
     * leaves the other two fields untouched.
     */
    private TextWatcher adjustSubTotalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Adjustment to subtotal will set discount percentage and service charge field to 0
            if (adjustSubTotalField.getText() != null && !TextUtils.isEmpty(adjustSubTotalField.getText().toString().trim()) && adjustSubTotalField.getText().toString().length() > 0) {
                // The other watchers are detached first; otherwise writing "0.0" into discount or
                // service charge would fire them and reset the adjusted subtotal the user just
                // typed.
                discountPercentageField.removeTextChangedListener(discountPercentageWatcher);
                serviceChargeField.removeTextChangedListener(serviceChargeWatcher);

                discountPercentageField.setText(String.valueOf(0.0));
                serviceChargeField.setText(String.valueOf(0.0));

                // Reattached straight away so later user edits of discount or service charge are
                // still tracked.
                discountPercentageField.addTextChangedListener(discountPercentageWatcher);
                serviceChargeField.addTextChangedListener(serviceChargeWatcher);
            }
        }
    };

    private TextWatcher discountPercentageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Discount will trigger changes on adjusted subtotal amount
            if (discountPercentageField.getText() != null && !TextUtils.isEmpty(discountPercentageField.getText().toString().trim()) && discountPercentageField.getText().toString().length() > 0) {
                // Detaching the adjusted subtotal watcher keeps this write from zeroing the
                // discount the user is entering.
                adjustSubTotalField.removeTextChangedListener(adjustSubTotalWatcher);
                // Written with String.valueOf, not NumberFormatter, so a subTotal of 150.5 shows
                // as "150.5" whatever the decimal-place setting is.
                adjustSubTotalField.setText(String.valueOf(subTotal)); // Reset to actual subtotal
                adjustSubTotalField.addTextChangedListener(adjustSubTotalWatcher);
            }
        }
    };

    // Service charge will trigger changes on adjusted subtotal amount
    private TextWatcher serviceChargeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (serviceChargeField.getText() != null && !TextUtils.isEmpty(serviceChargeField.getText().toString().trim()) && serviceChargeField.getText().toString().length() > 0) {
                // Same detach, write and reattach as in the discount watcher, so entering a
                // service charge does not zero itself through the adjusted subtotal watcher.
                adjustSubTotalField.removeTextChangedListener(adjustSubTotalWatcher);
                adjustSubTotalField.setText(String.valueOf(subTotal)); // Reset to actual subtotal
                adjustSubTotalField.addTextChangedListener(adjustSubTotalWatcher);
            }
        }



    };

    /**
     * Stores all six values under fixed argument keys so they come back after the fragment is
     * re-created. Because the dialog is non-cancelable, only its two buttons close it.
     */
    public static EditTotalInfoDialog newInstance(String sessionUid, long sessionId, double adjustSubTotal, double discountPercentage, double serviceCharge, double subtotalAmount) {
        Bundle args = new Bundle();
        EditTotalInfoDialog fragment = new EditTotalInfoDialog();
        args.putString("extra.info.session.uid", sessionUid);
        args.putLong("extra.info.session.id", sessionId);
        args.putDouble("extra.info.adjust.subtotal", adjustSubTotal);
        args.putDouble("extra.info.discount.percentage", discountPercentage);
        args.putDouble("extra.info.service.charge", serviceCharge);
        args.putDouble("extra.info.subtotal", subtotalAmount);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Paired with removeWatchers through onResume and onPause, so the watchers are live only while
     * the dialog is in the foreground and are not added twice.
     */
    private void addWatchers() {
        adjustSubTotalField.addTextChangedListener(adjustSubTotalWatcher);
        discountPercentageField.addTextChangedListener(discountPercentageWatcher);
        serviceChargeField.addTextChangedListener(serviceChargeWatcher);
    }

    private void removeWatchers() {
        adjustSubTotalField.removeTextChangedListener(adjustSubTotalWatcher);
        discountPercentageField.removeTextChangedListener(discountPercentageWatcher);
        serviceChargeField.removeTextChangedListener(serviceChargeWatcher);
    }

    public void setListener(EditTotalInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that implements the listener replaces any listener given earlier through
        // setListener.
        if (context instanceof EditTotalInfoListener) {
            listener = (EditTotalInfoListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every value keeps its default: a null uid, a zero id and zero amounts.
        if (getArguments() != null) {
            this.sessionUid = getArguments().getString("extra.info.session.uid");
            this.sessionId = getArguments().getLong("extra.info.session.id");
            this.adjustSubTotal = getArguments().getDouble("extra.info.adjust.subtotal");
            this.discountPercentage = getArguments().getDouble("extra.info.discount.percentage");
            this.serviceCharge = getArguments().getDouble("extra.info.service.charge");
            this.subTotal = getArguments().getDouble("extra.info.subtotal");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach no callback is delivered. Unless the new host implements the listener,
        // setListener has to be called again.
        this.listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        removeWatchers();
    }

    @Override
    public void onResume() {
        super.onResume();
        addWatchers();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_received_note_edit_total_info_summary, null, false);

        View subTotalArrow = view.findViewById(R.id.vSubTotalView);
        TextInputLayout subTotalInputLayout = view.findViewById(R.id.vSubTotalLayout);
        subTotalField = view.findViewById(R.id.vSubTotalField);
        View adjustSubTotalArrow = view.findViewById(R.id.vAdjustSubTotalView);
        TextInputLayout adjustSubTotalLayout = view.findViewById(R.id.vAdjustSubTotalLayout);
        adjustSubTotalField = view.findViewById(R.id.vAdjustSubTotalField);
        View serviceChargeArrow = view.findViewById(R.id.vServiceChargeView);
        TextInputLayout serviceChargeLayout = view.findViewById(R.id.vServiceChargeLayout);
        serviceChargeField = view.findViewById(R.id.vServiceChargeField);
        View discountPercentageArrow = view.findViewById(R.id.vDiscountPercentageView);
        TextInputLayout discountPercentageLayout = view.findViewById(R.id.vDiscountPercentageLayout);
        discountPercentageField = view.findViewById(R.id.vDiscountPercentageField);

        // Number of decimal places used for every formatted amount. It is read from the current
        // account's custom field, with 0 as the fallback.
        int priceDecimalPointPref = SessionManager.getInstance().getCurrentAccount().getCustomFieldValue("receivingPriceDecimalPoint", 0);

        // The subtotal field is display-only, and the confirm handler never reads it.
        subTotalField.setEnabled(false);
        subTotalField.setEnabled(false);

        // A stored adjustment of zero or less is shown as the subtotal instead. For example,
        // adjustSubTotal 0 and subTotal 120 show 120 formatted to the configured places.
        if (adjustSubTotal <= 0.00) {
            adjustSubTotalField.setText(NumberFormatter.format(subTotal, priceDecimalPointPref));
        } else {
            adjustSubTotalField.setText(NumberFormatter.format(adjustSubTotal, priceDecimalPointPref));
        }

        discountPercentageField.setText(NumberFormatter.format(discountPercentage, priceDecimalPointPref));
        serviceChargeField.setText(NumberFormatter.format(serviceCharge, priceDecimalPointPref));
        subTotalField.setText(NumberFormatter.format(subTotal, priceDecimalPointPref));

        // A positive numeric session id is used as the title; otherwise the uid is used, which is
        // null when no arguments were given.
        String title = sessionUid;
        if (sessionId > 0) {
            title = String.valueOf(sessionId);
        }
        // setup
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(title);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        // The positive button gets no listener here. Its handler is installed in onShow, where the
        // button exists, and that handler dismisses the dialog explicitly.
        dialogBuilder.setPositiveButton(R.string.general_confirm, null);
        dialogBuilder.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // onCancel is skipped when no listener is set, but the dialog still closes.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are parsed and delivered only when a listener exists; the dialog
                        // closes either way.
                        if (listener != null) {

                            // Each field is parsed on its own. Blank text, or text that
                            // Double.parseDouble rejects, leaves that value at 0.0, so "abc" as
                            // the discount is confirmed as 0.0 while the other values are kept.
                            double adjSubTotal = 0.00;
                            if (adjustSubTotalField.getText() != null && !TextUtils.isEmpty(adjustSubTotalField.getText().toString().trim())) {
                                try {
                                    adjSubTotal = Double.parseDouble(adjustSubTotalField.getText().toString());
                                } catch (NumberFormatException e) {

                                }
                            }

                            double discount = 0.00;
                            if (discountPercentageField.getText() != null && !TextUtils.isEmpty(discountPercentageField.getText().toString().trim())) {
                                try {
                                    discount = Double.parseDouble(discountPercentageField.getText().toString());
                                } catch (NumberFormatException e) {

                                }
                            }

                            double charge = 0.00;
                            if (serviceChargeField.getText() != null && !TextUtils.isEmpty(serviceChargeField.getText().toString().trim())) {
                                try {
                                    charge = Double.parseDouble(serviceChargeField.getText().toString());
                                } catch (NumberFormatException e) {

                                }
                            }

                            // The subtotal itself is not passed back; only the uid, the id and the
                            // three edited values are.
                            listener.onConfirm(sessionUid, sessionId, adjSubTotal, discount, charge);
                        }
                        // dismissDialog
                        dismiss();
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Callback for the host. onConfirm receives the parsed values; onCancel fires only from the
     * Cancel button, since the dialog is not cancelable.
     */
    public interface EditTotalInfoListener {
        void onConfirm(String sessionUid, long sessionId, double adjustSubTotal, double discountPercentage, double serviceCharge);
        void onCancel();
    }
}
