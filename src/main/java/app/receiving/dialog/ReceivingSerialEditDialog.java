/*
 * Shows an edit dialog for one received item of a receiving session, letting the user change its
 * alternate serial number, batch remark and batch expiry date and then update or remove it.
 * newInstance packs session id, item ids, quantities and the over-receive flag into arguments;
 * onCreate reads them back, opens a ReceivingDao and loads the session and item, throwing if
 * either is missing. onCreateDialog fills the views from the item and builds the AlertDialog,
 * whose button handlers are attached by DialogShowListener on show using this fragment's
 * package-private fields. Results leave only through EditListener, and onDestroyView closes the
 * DAO.
 */
package app.receiving.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.common.DialogHelper2;
import app.util.DateUtils.DateFormatter;

import com.google.android.material.button.MaterialButton;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

/**
 * A DialogFragment that also acts as the click listener for the batch expiry date button.
 */
public class ReceivingSerialEditDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle keys for the newInstance arguments; onCreate reads each back with the same key.
     */
    private static final String SERIAL_NO_ID = "tt.sn.id";
    private static final String ITEM_ID = "tt.im.id";
    private static final String ITEM_UID = "tt.rd.im.uid";
    private static final String EDIT_QUANTITY = "im.tt.ed.qy";
    private static final String COUNTER_QUANTITY = "im.tt.ct.rd.qy";
    private static final String RECEIVED_RETURN_COUNTER_QUANTITY = "im.tt.rd.ct.rd.qy";
    private static final String ALLOW_TO_OVER_RECEIVE = "is.oe.me";

    private TextView warningTxt;
    private TextView serialNoTxt;

    /**
     * Package-private so DialogShowListener can read the entered values and move focus.
     */
    EditText altSerialNoEdit;

    private LinearLayout batchControls;
    TextView batchNoTxt;

    private TextView batchExpiryDateTxt;
    private MaterialButton batchExpiryDateBtn;
    EditText batchRemarkEdit;

    QuantitySelectorView quantitySelector;

    private ReceivingDao receivingDao;
    private ReceivingSession session;
    BasketItem itemInfo;
    private Account account;
    String sessionId = null;
    String itemId = null;
    String itemUid = null;
    /**
     * Quantity inputs used only to cap the quantity selector in onCreateDialog.
     */
    private double editQty = 0f;
    private double counterQty = 0f;
    private double returnQty = 0f;

    /**
     * Changed by the date picker and sent with Update; stays null when the item has no batch
     * expiry date and none is picked.
     */
    Date batchExpiryDate = null;
    boolean hasBatch = false;
    private boolean allowOverReceive = false;
    /**
     * Held in a field, not in the arguments Bundle, and set to null in onDestroyView.
     */
    EditListener listener;

    public interface EditListener {
        void onUpdate(String sessionId, String uid, String batchUid, String itemId, String itemCode, double itemQty, String itemName, String altSerialNo,
                      boolean hasBatch, String batch, Date expiryDate, String remark);

        void onRemove(String sessionId, String uid, String batchUid);

        void onCancel();
    }

    /**
     * The only supported factory: onCreate throws IllegalStateException when no arguments were
     * set.
     */
    public static ReceivingSerialEditDialog newInstance(final String sessionId, final String itemId, final String itemUid,
                                                        final double editQty, final double counterQty, final double returnQty,
                                                        final boolean allowOverReceive, EditListener listener) {

        ReceivingSerialEditDialog dialog = new ReceivingSerialEditDialog();
        Bundle args = new Bundle();
        args.putString(SERIAL_NO_ID, sessionId);
        args.putString(ITEM_ID, itemId);
        args.putString(ITEM_UID, itemUid);
        args.putDouble(EDIT_QUANTITY, editQty);
        args.putDouble(COUNTER_QUANTITY, counterQty);
        args.putDouble(RECEIVED_RETURN_COUNTER_QUANTITY, returnQty);
        args.putBoolean(ALLOW_TO_OVER_RECEIVE, allowOverReceive);
        dialog.setArguments(args);
        dialog.setListener(listener);
        return dialog;
    }

    private void setListener(EditListener listener) {
        this.listener = listener;
    }

    private void showDatePicker() {

        // Used only when an expiry date exists; otherwise the picker keeps today's date.
        int editYear = 0;
        int editMonth = 0;
        int editDate = 0;

        if (batchExpiryDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(batchExpiryDate);
            editYear = calendar.get(Calendar.YEAR);
            editMonth = calendar.get(Calendar.MONTH);
            editDate = calendar.get(Calendar.DATE);
        }

        final DatePickerDialog datePicker = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                // Clearing first zeroes the time fields, so the stored date is midnight of the
                // chosen day.
                calendar.clear();
                calendar.set(year, month, day);
                final Date pickedDate = calendar.getTime();
                batchExpiryDate = pickedDate;
                batchExpiryDateTxt.setText(DateFormatter.format(pickedDate));
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // The cancel button only closes the picker and leaves batchExpiryDate unchanged.
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringResources.general_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                datePicker.dismiss();
            }
        });

        // The picker can be closed only through its buttons.
        datePicker.setCancelable(false);
        datePicker.setCanceledOnTouchOutside(false);

        // Months are zero-based in both Calendar and DatePickerDialog, so the month read above
        // passes through unchanged.
        if (batchExpiryDate != null) {
            datePicker.updateDate(editYear, editMonth, editDate);
        }

        datePicker.show();
    }

    public boolean allowsOverReceive() {
        return allowOverReceive;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            throw new IllegalStateException("Use #newInstance() instead");
        }

        account = SessionManager.getInstance().getCurrentAccount();
        sessionId = getArguments().getString(SERIAL_NO_ID, null);
        itemId = getArguments().getString(ITEM_ID, null);
        itemUid = getArguments().getString(ITEM_UID, null);
        editQty = getArguments().getDouble(EDIT_QUANTITY);
        counterQty = getArguments().getDouble(COUNTER_QUANTITY);
        returnQty = getArguments().getDouble(RECEIVED_RETURN_COUNTER_QUANTITY);
        allowOverReceive = getArguments().getBoolean(ALLOW_TO_OVER_RECEIVE, false);

        // Over-receive sessions are read through the cache Realm opened here; other sessions build
        // the DAO from the account alone. Either way the DAO is closed in onDestroyView.
        if (allowsOverReceive()) {
            Realm realm = ReceivingRealmFactory.openCacheRealm(account);
            receivingDao = new ReceivingDao(realm);
        } else {
            receivingDao = new ReceivingDao(account);
        }

        session = receivingDao.findByUid(sessionId);
        if (session == null) {
            throw new IllegalStateException("Missing receiving session info");
        }

        // Overrides the session's flag with the account's AllowToOverReceive access right,
        // independent of the argument read above.
        session.setAllowOverReceive(account.hasAccess("AllowToOverReceive"));

        // The item is looked up by the uid argument, so an unknown uid ends creation with an
        // exception.
        itemInfo = session.findReceivedItemByUid(itemUid);
        if (itemInfo == null) {
            throw new IllegalStateException("Missing receiving received item info");
        }

    }

    @Override
    public void onDestroyView() {
        // Dropping the listener means any later button click only dismisses the dialog.
        listener = null;
        receivingDao.close();
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = getActivity().getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_receiving_edit_serial_item, null);

        serialNoTxt = view.findViewById(R.id.vSerialNoTxt);
        altSerialNoEdit = view.findViewById(R.id.vAltSerialNo);
        batchControls = view.findViewById(R.id.vBatchControlView);
        batchNoTxt = view.findViewById(R.id.vBatchNo);
        batchExpiryDateTxt = view.findViewById(R.id.vBatchExpiryDateTxt);
        batchExpiryDateBtn = view.findViewById(R.id.vBtnBatchExpiryDate);
        batchRemarkEdit = view.findViewById(R.id.vBatchRemark);
        quantitySelector = view.findViewById(R.id.vQuantitySelectorView);
        warningTxt = view.findViewById(R.id.vWarningTxt);

        batchExpiryDateBtn.setOnClickListener(this);

        warningTxt.setVisibility(View.GONE);

        batchControls.setVisibility(View.VISIBLE);

        serialNoTxt.setText(itemInfo.getName());
        altSerialNoEdit.setText(itemInfo.getCode());

        // Batch state starts cleared and hidden; it is filled in only when the item carries a
        // non-empty label.
        hasBatch = false;
        batchControls.setVisibility(View.GONE);
        batchExpiryDate = null;

        batchNoTxt.setText(null);
        batchExpiryDateTxt.setText(null);
        batchRemarkEdit.setText(null);

        if (!TextUtils.isEmpty(itemInfo.getLabel())) {
            hasBatch = true;
            batchControls.setVisibility(View.VISIBLE);

            batchNoTxt.setText(itemInfo.getLabel());

            if (itemInfo.getDate2() != null) {
                batchExpiryDate = itemInfo.getDate2();
                batchExpiryDateTxt.setText(DateFormatter.format(itemInfo.getDate2()));
            }

            // The remark field is prefilled from the item's currency code value.
            if (!TextUtils.isEmpty(itemInfo.getCurrencyCode())) {
                batchRemarkEdit.setText(itemInfo.getCurrencyCode());
            }
        }

        // Decimal places shown by the quantity selector, from the account's custom field,
        // defaulting to 0.
        final int decimalPoint = account.getCustomFieldValue("receivingQuantityDecimalPoint", 0).intValue();
        quantitySelector.setMaximumFractionDigits(decimalPoint);

        quantitySelector.setMinValue(1d);
        quantitySelector.setMaxValue(Integer.MAX_VALUE);

        // With a positive editQty the maximum becomes the outstanding quantity editQty -
        // counterQty + returnQty, e.g. 10 - 7 + 2 = 5; the absolute value keeps it non-negative,
        // so 3 - 7 + 0 = -4 gives 4. Otherwise it stays at Integer.MAX_VALUE.
        if (editQty > 0) {

            double purchaseQuantity = editQty;

            double outstandingQty = purchaseQuantity - counterQty;

            outstandingQty = outstandingQty + returnQty;

            quantitySelector.setMaxValue(Math.abs(outstandingQty));
        }

        // Shows the item's weight amount as a positive number; the selector is then disabled, and
        // Update reads back whatever value it holds.
        quantitySelector.setCurrentValue(Math.abs(itemInfo.getWeightAmount()));
        quantitySelector.setEnabled(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(null);
        builder.setView(view);

        // Cancelling by back press or outside touch is turned off, so the dialog closes only
        // through its three buttons.
        builder.setCancelable(false);
        // Null listeners here; DialogShowListener attaches the real Update and Remove handlers
        // when the dialog is shown.
        builder.setPositiveButton(StringResources.general_update, null);
        builder.setNeutralButton(StringResources.general_remove, null);

        // Cancel closes the dialog through the default button handling and notifies the listener
        // after hiding the keyboard.
        builder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogHelper2.hideKeyboard(getActivity());
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogShowListener(this, alertDialog));

        DialogHelper2.hideKeyboard(getActivity());

        return alertDialog;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Only the expiry date button is registered with this listener.
        if (view.getId() == R.id.vBtnBatchExpiryDate) {
            showDatePicker();
        }
    }
}
