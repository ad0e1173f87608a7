/*
 * Shows and edits the extra header details of a receiving note: posting date, invoice number, date
 * and amount, DO number and date, PO number, and terms days and remarks. The session object comes
 * from the host activity, which is one of two activity types. Each edit is written straight into
 * that session inside a transaction on a Realm opened in onViewCreated and closed in
 * onDestroyView. onResume and hideLoading call applyNoteState, which resets field visibility and
 * enabled states, narrows them by note type, count and account flags, and then fills the fields
 * through bindNote. Text watchers are attached only after that binding. Date buttons open a
 * MaterialDatePicker and store the picked date in the session.
 */
package app.receiving.receivednote.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;

import app.util.DateUtils;
import app.core.util.NumberFormatter;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingNoteView;
import receiving.control.ResultCallback;
import receiving.session.ReceivingSessionImpl;
import app.validation.DecimalInputFilter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.widget.SmartTextInputEditText;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionInfoActivity;

import io.realm.RealmObject;
import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the ReceivingNoteView for the host's presenter. Only addItem and hideLoading do work
 * here, and both rebind the screen from the current session. Every watcher and date listener reads
 * the session again through getReceivingSession instead of keeping a reference.
 */
public class ReceivedNoteExtraInfoFragment extends BaseReceivedNoteFragment implements View.OnClickListener, ReceivingNoteView {
    private View invoiceInfoView;
    private View invoiceNoView;
    private TextInputLayout invoiceNoLayout;
    private SmartTextInputEditText invoiceNoField;
    private View invoiceDateView;
    private TextInputLayout invoiceDateLayout;
    private SmartTextInputEditText invoiceDateField;
    private MaterialButton invoiceDateButton;
    private View invoiceAmountView;
    private TextInputLayout invoiceAmountLayout;
    private SmartTextInputEditText invoiceAmountField;
    private View doInfoView;
    private View doNoView;
    private TextInputLayout doNoLayout;
    private SmartTextInputEditText doNoField;
    private View doDateView;
    private TextInputLayout doDateLayout;
    private SmartTextInputEditText doDateField;
    private MaterialButton doDateButton;
    private View poNoView;
    private TextInputLayout poNoLayout;
    private SmartTextInputEditText poNoField;
    private View postingDateView;
    private TextInputLayout postingDateLayout;
    private SmartTextInputEditText postingDateField;
    private MaterialButton postingDateButton;
    private View termsInfoView;
    private View termsDaysView;
    private TextInputLayout termsDaysLayout;
    private SmartTextInputEditText termsDaysField;
    private View termsRemarksView;
    private TextInputLayout termsRemarksLayout;
    private SmartTextInputEditText termsRemarksField;
    private ContentLoadingProgressBar loadingProgressBar;
    /**
     * Opened in onViewCreated from the cache or the receiving store, depending on isCachedSession,
     * and closed in onDestroyView. Every session write in this class is bracketed by
     * beginTransaction and commitTransaction on this instance.
     */
    private Realm realm;

    /**
     * Read from the account custom field receivingPriceDecimalPoint, defaulting to 0. It drives
     * both the invoice amount input filter and every NumberFormatter call that fills that field.
     */
    private int decimalPlaces;

    /**
     * Copies the invoice number field into the session through setInternalNote. The text is
     * trimmed first, and empty or whitespace-only text is stored as null, so "  INV1 " becomes
     * "INV1" and "   " becomes null.
     */
    private TextWatcher invoiceNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no session there is nothing to write, and returning here also keeps a
            // transaction from being opened and left without a commit.
            if (getReceivingSession().getSession() == null)
                return;

            realm.beginTransaction();
            getReceivingSession().getSession().setInternalNote((invoiceNoField.getText() != null && (!TextUtils.isEmpty(invoiceNoField.getText().toString().trim()))) ? invoiceNoField.getText().toString().trim() : null);
            realm.commitTransaction();
        }
    };
    /**
     * Parses the trimmed amount text as a double and stores it with setFee. For example, "12.50"
     * stores 12.5. Text that is present but fails to parse, such as ".", leaves amount at 0.0 and
     * stores 0.0. An empty field also stores 0.0.
     */
    private TextWatcher invoiceAmountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getReceivingSession().getSession() == null)
                return;

            realm.beginTransaction();

            double amount = 0.0;
            if (invoiceAmountField.getText() != null && (!TextUtils.isEmpty(invoiceAmountField.getText().toString().trim()))){
                try{
                    amount = Double.parseDouble(invoiceAmountField.getText().toString().trim());
                }catch (NumberFormatException ignored){
                }
                // The non-empty branch commits and returns on its own, so the fallthrough below
                // runs only for empty text and the transaction is committed exactly once on either
                // path.
                getReceivingSession().getSession().setFee(amount);
                realm.commitTransaction();
                return;
            }

            getReceivingSession().getSession().setFee(0.0);

            realm.commitTransaction();
        }
    };
    /**
     * Stores the trimmed DO number through setDepartment, with empty or blank text stored as null,
     * the same rule the invoice number watcher uses.
     */
    private TextWatcher doNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getReceivingSession().getSession() == null)
                return;

            realm.beginTransaction();
            getReceivingSession().getSession().setDepartment((doNoField.getText() != null && (!TextUtils.isEmpty(doNoField.getText().toString().trim()))) ? doNoField.getText().toString().trim() : null);
            realm.commitTransaction();
        }
    };
    /**
     * Stores the trimmed PO number through setRemark, with empty or blank text stored as null.
     */
    private TextWatcher poNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getReceivingSession().getSession() == null)
                return;

            realm.beginTransaction();
            getReceivingSession().getSession().setRemark((poNoField.getText() != null && (!TextUtils.isEmpty(poNoField.getText().toString().trim()))) ? poNoField.getText().toString().trim() : null);
            realm.commitTransaction();
        }
    };
    private TextWatcher termsDaysWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getReceivingSession().getSession() == null)
                return;

            // The parse runs before the transaction opens. For example, "30" stores 30, "3x"
            // stores 0, and "99999999999" overflows int, throws NumberFormatException, and also
            // stores 0.
            int days = 0;
            try{
                days = (termsDaysField.getText() != null && (!TextUtils.isEmpty(termsDaysField.getText().toString().trim()))) ? Integer.parseInt(termsDaysField.getText().toString().trim()) : 0;
            }catch (NumberFormatException ignored){
            }
            realm.beginTransaction();
            // An empty field is stored as 0 terms days, and bindNote leaves the field blank when
            // the value is 0 or less. Both the emptiness check and the parse use the trimmed
            // text, and text that does not parse as an int is stored as 0.
            getReceivingSession().getSession().setRank(days);
            realm.commitTransaction();
        }
    };
    /**
     * Stores the trimmed terms remarks through setVendorCode, with empty or blank text stored as
     * null.
     */
    private TextWatcher termsRemarksWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getReceivingSession().getSession() == null)
                return;

            realm.beginTransaction();
            getReceivingSession().getSession().setVendorCode((termsRemarksField.getText() != null && (!TextUtils.isEmpty(termsRemarksField.getText().toString().trim()))) ? termsRemarksField.getText().toString().trim() : null);
            realm.commitTransaction();
        }
    };

    /**
     * Must run only after the fields are bound. Otherwise the setText calls in bindNote would fire
     * these watchers and write the displayed text back into the session.
     */
    private void addTextWatchers(){
        invoiceNoField.addTextChangedListener(invoiceNoWatcher);
        invoiceAmountField.addTextChangedListener(invoiceAmountWatcher);
        // The focus listener is not removed by removeTextWatchers. Each call replaces the previous
        // one, because a view holds a single focus listener.
        invoiceAmountField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (getReceivingSession().getSession() == null)
                    return;
                // Runs on both gaining and losing focus. It replaces the typed text with
                // getInvoiceAmount formatted to decimalPlaces, or with formatted 0.0 when that is
                // null. While the amount watcher is attached, this setText fires it, so the
                // formatted text is parsed back and stored through setFee.
                invoiceAmountField.setText( (getReceivingSession().getSession().getInvoiceAmount() != null) ? NumberFormatter.format(getReceivingSession().getSession().getInvoiceAmount(), decimalPlaces) : NumberFormatter.format(0.0, decimalPlaces) );
            }
        });
        doNoField.addTextChangedListener(doNoWatcher);
        poNoField.addTextChangedListener(poNoWatcher);
        termsDaysField.addTextChangedListener(termsDaysWatcher);
        termsRemarksField.addTextChangedListener(termsRemarksWatcher);
    }
    /**
     * Fills the fields from the note only when RealmObject.isValid accepts it. Apart from the
     * invoice amount, a field is written only when its value is non-null, non-empty or positive.
     * An empty value therefore leaves any text already in that field in place, and a terms days
     * value of 0 or less leaves that field untouched.
     */
    private void bindNote(ReceivingSession note) {
        if (RealmObject.isValid(note)){
            if (note.getDocumentDate() != null){
                postingDateField.setText( DateUtils.formatDate(note.getDocumentDate()) );
            }
            if (!TextUtils.isEmpty(note.getInvoiceNo())){
                invoiceNoField.setText( note.getInvoiceNo() );
            }
            if (note.getInvoiceDate() != null){
                invoiceDateField.setText( DateUtils.formatDate( note.getInvoiceDate() ) );
            }
            // The only field set unconditionally. A null amount is shown as 0.0 formatted to
            // decimalPlaces.
            invoiceAmountField.setText( (note.getInvoiceAmount() != null) ? NumberFormatter.format(note.getInvoiceAmount(), decimalPlaces) : NumberFormatter.format(0.0, decimalPlaces) );
            if(!TextUtils.isEmpty(note.getDepartment())){
                doNoField.setText(String.valueOf(note.getDepartment()));
            }
            if (note.getExpiryDate() != null){
                doDateField.setText( DateUtils.formatDate(note.getExpiryDate()) );
            }
            if(!TextUtils.isEmpty(note.getRemark())){
                poNoField.setText(String.valueOf(note.getRemark()));
            }
            if (note.getRank() > 0){
                termsDaysField.setText(String.valueOf(note.getRank()));
            }
            if(!TextUtils.isEmpty(note.getVendorCode())){
                termsRemarksField.setText(note.getVendorCode());
            }
        }
    }
    /**
     * Resolves the session holder from the host on every call, so callers always reach whatever
     * session the host currently holds.
     */
    private ReceivingSessionImpl getReceivingSession(){
        // The host is checked with getContext() but cast through requireActivity(). Any host that is not
        // ReceivedNoteSessionInfoActivity is assumed to be ReceivedNoteSessionActivity, so another
        // host would fail with a ClassCastException.
        if (getContext() instanceof ReceivedNoteSessionInfoActivity){
            return ((ReceivedNoteSessionInfoActivity) requireActivity()).getSession();
        }
        return ((ReceivedNoteSessionActivity) requireActivity()).getSessionPresenter();
    }
    /**
     * Returns isOnlineMode for the info activity and isNewSession for the session activity.
     * onViewCreated uses the result once: true opens the cache realm, and false opens the
     * receiving realm.
     */
    private boolean isCachedSession(){
        if (getContext() instanceof ReceivedNoteSessionInfoActivity){
            return ((ReceivedNoteSessionInfoActivity) requireActivity()).isOnlineMode();
        }
        return ((ReceivedNoteSessionActivity) requireActivity()).isNewSession();
    }

    /**
     * Takes no arguments, because all state comes from the host activity and the account.
     */
    public static ReceivedNoteExtraInfoFragment newInstance(){
        return new ReceivedNoteExtraInfoFragment();
    }

    /**
     * Detaches the six text watchers but not the invoice amount focus listener. onPause and
     * hideLoading rely on this so that programmatic setText calls are not written back.
     */
    private void removeTextWatchers(){
        invoiceNoField.removeTextChangedListener(invoiceNoWatcher);
        invoiceAmountField.removeTextChangedListener(invoiceAmountWatcher);
        doNoField.removeTextChangedListener(doNoWatcher);
        poNoField.removeTextChangedListener(poNoWatcher);
        termsDaysField.removeTextChangedListener(termsDaysWatcher);
        termsRemarksField.removeTextChangedListener(termsRemarksWatcher);
    }
    /**
     * Sets the picker's initial selection from the date's year, month and day in the default time
     * zone, or from today when date is null, so the time of day is dropped. The listener receives
     * the picked value as a Long selection.
     */
    private void showDatePicker(Date date, MaterialPickerOnPositiveButtonClickListener<Long> listener){
        Calendar cal = Calendar.getInstance();
        if (date != null){
            cal.setTime(date);
        }
        MaterialDatePicker.Builder<Long> daterbuilder = MaterialDatePicker.Builder.datePicker();
        // Calendar.MONTH is zero-based and is passed through unchanged. For example, March is
        // passed as 2.
        daterbuilder.setSelection(DateUtils.DateConverter.toMillis( cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) ));
        MaterialDatePicker<Long> datePicker = daterbuilder.build();
        datePicker.addOnPositiveButtonClickListener(listener);
        // Uses the picker's own toString as the fragment tag, and shows it through the child
        // fragment manager so the dialog is tied to this fragment.
        datePicker.show(getChildFragmentManager(), datePicker.toString());
    }

    @SuppressLint("WrongConstant")
    private void applyNoteState(ReceivingSession note){
        // Baseline state before any per-note rules. The invoice amount section is hidden, and the
        // three date text fields are disabled, so dates change only through their buttons. Later
        // steps only hide or disable, except that the invoice amount is shown again for some
        // receive types.
        invoiceNoView.setVisibility(View.VISIBLE);
        invoiceAmountView.setVisibility(View.GONE);
        doInfoView.setVisibility(View.VISIBLE);
        termsInfoView.setVisibility(View.VISIBLE);
        postingDateButton.setVisibility(View.VISIBLE);
        doDateButton.setVisibility(View.VISIBLE);
        invoiceDateButton.setVisibility(View.VISIBLE);
        postingDateLayout.setEnabled(false);
        postingDateField.setEnabled(false);
        invoiceNoLayout.setEnabled(true);
        invoiceNoField.setEnabled(true);
        invoiceAmountLayout.setEnabled(true);
        invoiceAmountField.setEnabled(true);
        invoiceDateLayout.setEnabled(false);
        invoiceDateField.setEnabled(false);
        doNoLayout.setEnabled(true);
        doNoField.setEnabled(true);
        doDateLayout.setEnabled(false);
        doDateField.setEnabled(false);
        poNoLayout.setEnabled(true);
        poNoField.setEnabled(true);
        termsDaysLayout.setEnabled(true);
        termsDaysField.setEnabled(true);
        termsRemarksLayout.setEnabled(true);
        termsRemarksField.setEnabled(true);
        if (note != null){
            // The invoice amount is shown only for PO and direct receive types. A transfer receive
            // keeps it hidden, and the transfer flag block below has no invoice amount flag to
            // change that.
            if (ReceivingSession.RECEIVING_TYPE_PO == note.getRevision() || ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == note.getRevision()){
                invoiceAmountView.setVisibility(View.VISIBLE);
            }
            // An auto-receive note hides the DO, invoice number and terms sections, disables every
            // field and returns early. The per-type settings below are skipped for it.
            if (note.isAutoReceive()){
                postingDateButton.setVisibility(View.GONE);
                invoiceDateButton.setVisibility(View.GONE);
                doDateButton.setVisibility(View.GONE);
                doInfoView.setVisibility(View.GONE);
                invoiceNoView.setVisibility(View.GONE);
                termsInfoView.setVisibility(View.GONE);
                postingDateLayout.setEnabled(false);
                postingDateField.setEnabled(false);
                invoiceNoLayout.setEnabled(false);
                invoiceNoField.setEnabled(false);
                invoiceAmountLayout.setEnabled(false);
                invoiceAmountField.setEnabled(false);
                invoiceDateLayout.setEnabled(false);
                invoiceDateField.setEnabled(false);
                doDateLayout.setEnabled(false);
                doDateField.setEnabled(false);
                doNoLayout.setEnabled(false);
                doNoField.setEnabled(false);
                poNoLayout.setEnabled(false);
                poNoField.setEnabled(false);
                termsDaysLayout.setEnabled(false);
                termsDaysField.setEnabled(false);
                termsRemarksLayout.setEnabled(false);
                termsRemarksField.setEnabled(false);
                bindNote(note);
                return;
            }
            // Status 4 and status 3 both lock every field and hide the date buttons, but unlike a
            // auto-receive note the sections stay visible.
            if (4 == note.getItemCount()){
                postingDateButton.setVisibility(View.GONE);
                invoiceDateButton.setVisibility(View.GONE);
                doDateButton.setVisibility(View.GONE);
                postingDateLayout.setEnabled(false);
                postingDateField.setEnabled(false);
                invoiceNoLayout.setEnabled(false);
                invoiceNoField.setEnabled(false);
                invoiceAmountLayout.setEnabled(false);
                invoiceAmountField.setEnabled(false);
                invoiceDateLayout.setEnabled(false);
                invoiceDateField.setEnabled(false);
                doDateLayout.setEnabled(false);
                doDateField.setEnabled(false);
                doNoLayout.setEnabled(false);
                doNoField.setEnabled(false);
                poNoLayout.setEnabled(false);
                poNoField.setEnabled(false);
                termsDaysLayout.setEnabled(false);
                termsDaysField.setEnabled(false);
                termsRemarksLayout.setEnabled(false);
                termsRemarksField.setEnabled(false);
            }else if (3 == note.getItemCount()){
                postingDateButton.setVisibility(View.GONE);
                invoiceDateButton.setVisibility(View.GONE);
                doDateButton.setVisibility(View.GONE);
                postingDateLayout.setEnabled(false);
                postingDateField.setEnabled(false);
                invoiceNoLayout.setEnabled(false);
                invoiceNoField.setEnabled(false);
                invoiceAmountLayout.setEnabled(false);
                invoiceAmountField.setEnabled(false);
                invoiceDateLayout.setEnabled(false);
                invoiceDateField.setEnabled(false);
                doDateLayout.setEnabled(false);
                doDateField.setEnabled(false);
                doNoLayout.setEnabled(false);
                doNoField.setEnabled(false);
                poNoLayout.setEnabled(false);
                poNoField.setEnabled(false);
                termsDaysLayout.setEnabled(false);
                termsDaysField.setEnabled(false);
                termsRemarksLayout.setEnabled(false);
                termsRemarksField.setEnabled(false);
            }
            // This check reads the count from the host's session, not from the note parameter. The
            // shown callers pass that same session as note, so in practice it repeats the 4 and 3
            // cases and adds a count of 0, which locks the screen in the same way.
            if (4 == getReceivingSession().getSession().getItemCount() || 3 == getReceivingSession().getSession().getItemCount() || getReceivingSession().getSession().getItemCount() == 0){
                postingDateButton.setVisibility(View.GONE);
                invoiceDateButton.setVisibility(View.GONE);
                doDateButton.setVisibility(View.GONE);
                postingDateLayout.setEnabled(false);
                postingDateField.setEnabled(false);
                invoiceNoLayout.setEnabled(false);
                invoiceNoField.setEnabled(false);
                invoiceAmountLayout.setEnabled(false);
                invoiceAmountField.setEnabled(false);
                invoiceDateLayout.setEnabled(false);
                invoiceDateField.setEnabled(false);
                doDateLayout.setEnabled(false);
                doDateField.setEnabled(false);
                doNoLayout.setEnabled(false);
                doNoField.setEnabled(false);
                poNoLayout.setEnabled(false);
                poNoField.setEnabled(false);
                termsDaysLayout.setEnabled(false);
                termsDaysField.setEnabled(false);
                termsRemarksLayout.setEnabled(false);
                termsRemarksField.setEnabled(false);
            }
            // Receive type 1 is a purchase receive, 3 a transfer receive, anything else a direct receive
            if (ReceivingSession.RECEIVING_TYPE_PO == note.getRevision()){
                // Each flag defaults to true, so a missing account flag leaves its view visible.
                // These flags can only hide views, never show them.
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_PostingDate", true)){
                    postingDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_DoNo", true)){
                    doNoView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_DoDate", true)){
                    doDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_PoNo", true)){
                    poNoView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_InvoiceNo", true)){
                    invoiceNoView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_InvoiceDate", true)){
                    invoiceDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_InvoiceAmount", true)){
                    invoiceAmountView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_Terms", true)){
                    termsDaysView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_TermsRemarks", true)){
                    termsRemarksView.setVisibility(View.GONE);
                }
            }else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == note.getRevision()){
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_PostingDate", true)){
                    postingDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_DoNo", true)){
                    doNoView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_DoDate", true)){
                    doDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_PoNo", true)){
                    poNoView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_InvoiceNo", true)){
                    invoiceNoView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_InvoiceDate", true)){
                    invoiceDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_Terms", true)){
                    termsDaysView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_TermsRemarks", true)){
                    termsRemarksView.setVisibility(View.GONE);
                }
            }else{
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_PostingDate", true)){
                    postingDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_DoNo", true)){
                    doNoView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_DoDate", true)){
                    doDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_PoNo", true)){
                    poNoView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_InvoiceNo", true)){
                    invoiceNoView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_InvoiceDate", true)){
                    invoiceDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_InvoiceAmount", true)){
                    invoiceAmountView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_Terms", true)){
                    termsDaysView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_TermsRemarks", true)){
                    termsRemarksView.setVisibility(View.GONE);
                }
            }
            // A group container is hidden only when all of its rows are gone. For example, with
            // both the DO number and DO date flags false, the whole DO section disappears. Posting
            // date and PO number rows belong to none of these groups.
            if (doNoView.getVisibility() == View.GONE && doDateView.getVisibility() == View.GONE){
                doInfoView.setVisibility(View.GONE);
            }
            if (invoiceNoView.getVisibility() == View.GONE && invoiceDateView.getVisibility() == View.GONE && invoiceAmountView.getVisibility() == View.GONE){
                invoiceInfoView.setVisibility(View.GONE);
            }
            if (termsDaysView.getVisibility() == View.GONE && termsRemarksView.getVisibility() == View.GONE){
                termsInfoView.setVisibility(View.GONE);
            }
        }
        // Null is passed through to bindNote, which checks it with RealmObject.isValid before reading any field.
        // Visibility and enabled states stay at the defaults above.
        bindNote(note);
    }



    /**
     * The added item itself is ignored. The call only rebinds the screen from the current session
     * through hideLoading.
     */
    @Override
    public void addItem(ReceivingSession item) {
        hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to container. View lookup and realm opening
        // happen in onViewCreated.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_received_note_session_sub_extra_info, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Watchers were already detached in onPause, so no watcher transaction runs against the
        // realm after it is closed here.
        realm.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching here pairs with addTextWatchers in onResume, so each watcher is attached at
        // most once per resume.
        removeTextWatchers();
    }

    @Override
    public void onSubmit() {
        // These methods check the host with getActivity() but cast through requireActivity(). A host of neither type is
        // silently ignored.
        if (getActivity() instanceof ReceivedNoteSessionActivity){
            ((ReceivedNoteSessionActivity) requireActivity()).onSubmit();
        }else if (getActivity() instanceof ReceivedNoteSessionInfoActivity){
            ((ReceivedNoteSessionInfoActivity) requireActivity()).onSubmit();
        }
    }

    @Override
    public void showError(String message) {
        if (getActivity() instanceof ReceivedNoteSessionActivity){
            ((ReceivedNoteSessionActivity) requireActivity()).showError(message);
        }else if (getActivity() instanceof ReceivedNoteSessionInfoActivity){
            ((ReceivedNoteSessionInfoActivity) requireActivity()).showError(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding runs before the watchers are attached, so the text placed by bindNote is not
        // written back to the session.
        applyNoteState( getReceivingSession().getSession() );
        addTextWatchers();
    }

    @Override
    public void hideLoading() {
        // Every call re-runs the full visibility and enabled reset and rebinds the fields. addItem
        // reaches this method as well. The watchers are off around it, as in onResume, so the
        // rebound text is not written back.
        removeTextWatchers();
        applyNoteState( getReceivingSession().getSession() );
        // When paused, the watchers stay detached and onResume attaches them later. When resumed,
        // they are attached once again after the remove above, not twice.
        if (isResumed()){
            addTextWatchers();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        invoiceInfoView = view.findViewById(R.id.vInvoiceInfoView);
        invoiceNoView = view.findViewById(R.id.vInvoiceNoView);
        invoiceNoLayout = (TextInputLayout) view.findViewById(R.id.vInvoiceNoLayout);
        invoiceNoField = (SmartTextInputEditText) view.findViewById(R.id.vInvoiceNoField);

        invoiceDateView = view.findViewById(R.id.vInvoiceDateView);
        invoiceDateLayout = (TextInputLayout) view.findViewById(R.id.vInvoiceDateLayout);
        invoiceDateField = (SmartTextInputEditText) view.findViewById(R.id.vInvoiceDateField);
        invoiceDateButton = (MaterialButton) view.findViewById(R.id.vBtnInvoiceDate);

        invoiceAmountView = view.findViewById(R.id.vInvoiceAmountView);
        invoiceAmountLayout = (TextInputLayout) view.findViewById(R.id.vInvoiceAmountLayout);
        invoiceAmountField = (SmartTextInputEditText) view.findViewById(R.id.vInvoiceAmountField);

        doInfoView = view.findViewById(R.id.vDoInfoView);

        doNoView = view.findViewById(R.id.vDoNoView);
        doNoLayout = (TextInputLayout) view.findViewById(R.id.vDoNoLayout);
        doNoField = (SmartTextInputEditText) view.findViewById(R.id.vDoNoField);

        doDateView = view.findViewById(R.id.vDoDateView);
        doDateLayout = (TextInputLayout) view.findViewById(R.id.vDoDateLayout);
        doDateField = (SmartTextInputEditText) view.findViewById(R.id.vDoDateField);
        doDateButton = (MaterialButton) view.findViewById(R.id.vBtnDoDate);

        poNoView = view.findViewById(R.id.vPoNoView);
        poNoLayout = (TextInputLayout) view.findViewById(R.id.vPoNoLayout);
        poNoField = (SmartTextInputEditText) view.findViewById(R.id.vPoNoField);

        postingDateView = view.findViewById(R.id.vPostingDateView);
        postingDateLayout = (TextInputLayout) view.findViewById(R.id.vPostingDateLayout);
        postingDateField = (SmartTextInputEditText) view.findViewById(R.id.vPostingDateField);
        postingDateButton = (MaterialButton) view.findViewById(R.id.vBtnPostingDate);

        termsInfoView = view.findViewById(R.id.vTermsInfoView);

        termsDaysView = view.findViewById(R.id.vTermsDaysView);
        termsDaysLayout = (TextInputLayout) view.findViewById(R.id.vTermsDaysLayout);
        termsDaysField = (SmartTextInputEditText) view.findViewById(R.id.vTermsDaysField);

        termsRemarksView = view.findViewById(R.id.vTermsRemarksView);
        termsRemarksLayout = (TextInputLayout) view.findViewById(R.id.vTermsRemarksLayout);
        termsRemarksField = (SmartTextInputEditText) view.findViewById(R.id.vTermsRemarksField);
        loadingProgressBar = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingProgressBar);

        invoiceDateButton.setOnClickListener(this);
        doDateButton.setOnClickListener(this);
        postingDateButton.setOnClickListener(this);

        loadingProgressBar.setVisibility( View.GONE );

        // Read before the amount filter is built, because the filter takes the decimal count as
        // its second argument.
        decimalPlaces = getAccount().getCustomFieldValue("receivingPriceDecimalPoint", 0);
        invoiceAmountField.setFilters(new InputFilter[]{new DecimalInputFilter(9, decimalPlaces)});

        termsRemarksField.getBackground();

        // The realm is opened here, before onResume, so it exists by the time any watcher or date
        // listener can run.
        if (isCachedSession()){
            realm = ReceivingRealmFactory.openCacheRealm(getAccount());
        }else{
            realm = ReceivingRealmFactory.openReceivingRealm(getAccount());
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch starts its picker at the session's stored date when one exists, or at today
        // otherwise. Each branch writes the picked date both to its text field and, when a session
        // exists, to the session.
        if (R.id.vBtnInvoiceDate == v.getId()){
            final Calendar cal = Calendar.getInstance();
            if (getReceivingSession().getSession() != null && getReceivingSession().getSession().getInvoiceDate() != null) {
                cal.setTime(getReceivingSession().getSession().getInvoiceDate());
            }
            showDatePicker(cal.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Date date = DateUtils.DateConverter.toDate(selection);
                    // The field text is set even when there is no session, in which case only the
                    // store is skipped. The text watchers are not attached to the date fields, so
                    // this setText writes nothing by itself.
                    invoiceDateField.setText(DateUtils.formatDate(date));
                    if (getReceivingSession().getSession() != null){
                        realm.beginTransaction();
                        // The picked invoice date is stored through setDueDate.
                        getReceivingSession().getSession().setDueDate(date);
                        // When this account custom field is true, the same date also overwrites
                        // the session's document date and the posting date field, whatever value
                        // they held before.
                        if (getAccount().getCustomFieldValue("autoSetEmptyPostingDateAsCurrentDateWhenInvoiceDateExists", false)){
                            getReceivingSession().getSession().setDocumentDate(date);
                            postingDateField.setText(DateUtils.formatDate(date));
                        }
                        realm.commitTransaction();
                    }
                }
            });
        }else if (R.id.vBtnDoDate == v.getId()){
            final Calendar cal = Calendar.getInstance();
            if (getReceivingSession().getSession() != null && getReceivingSession().getSession().getExpiryDate() != null){
                cal.setTime(getReceivingSession().getSession().getExpiryDate());
            }
            showDatePicker(cal.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Date date = DateUtils.DateConverter.toDate(selection);
                    doDateField.setText(DateUtils.formatDate(date));

                    if (getReceivingSession().getSession() != null){
                        realm.beginTransaction();
                        // The picked DO date is stored through setExpiryDate.
                        getReceivingSession().getSession().setExpiryDate(date);
                        realm.commitTransaction();
                    }
                }
            });
        }else if (R.id.vBtnPostingDate == v.getId()){
            final Calendar calendar = Calendar.getInstance();
            if (getReceivingSession().getSession() != null && getReceivingSession().getSession().getDocumentDate() != null){
                calendar.setTime(getReceivingSession().getSession().getDocumentDate());
            }
            showDatePicker(calendar.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Date date = DateUtils.DateConverter.toDate(selection);
                    postingDateField.setText(DateUtils.formatDate(date));

                    if (getReceivingSession().getSession() != null){
                        realm.beginTransaction();
                        // The picked posting date is stored through setDocumentDate, the same
                        // value bindNote shows in the posting date field.
                        getReceivingSession().getSession().setDocumentDate(date);
                        realm.commitTransaction();
                    }
                }
            });
        }
    }

    /**
     * This and the callbacks below are empty. In particular, showLoading leaves loadingProgressBar
     * hidden, as onViewCreated set it.
     */
    @Override
    public void searchItem(String tittle, String message, ResultCallback callback, boolean isError) {

    }

    @Override
    public void showItem(ReceivingSession item) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onBack() {

    }

}
