/*
 * Edits the header of a receiving session: remarks, several dates, forwarder invoice numbers and
 * costs, invoice and delivery details, terms, exchange rate and currency code. onViewCreated binds
 * the views, puts decimal filters on the money fields, caches the default field background and
 * opens a Realm. onResume sets each row's visibility and enabled state from the session, fills the
 * fields, then attaches one TextWatcher per text field, and onPause detaches them. Each watcher,
 * and each date picker opened by a select button, writes one session property inside a transaction
 * on that Realm, which onDestroyView closes. The session setter each field writes is fixed in the
 * watcher code and does not follow the field's name; for example, the remarks field writes the
 * purchase number.
 */
package app.receiving.editor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingNoteView;
import com.obtevia.xilnex.minventory.R;
import app.validation.DecimalInputFilter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.widget.SmartTextInputEditText;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionActivity;

import app.util.DateUtils;
import app.core.util.NumberFormatter;

import io.realm.RealmObject;
import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

import receiving.control.ResultCallback;
import receiving.session.ReceivingSessionImpl;

/**
 * The fragment is the click listener for the five date select buttons, and onClick tells them
 * apart by view id. As a ReceivingNoteView it gets callbacks from the presenter; only hideLoading,
 * addItem, onSubmit and showError do any work here, and the other callbacks are empty.
 */
public class GeneralInfoFragment extends ReceivingFragment implements View.OnClickListener, ReceivingNoteView {
    /**
     * Each input comes as a trio. The RelativeLayout is the row that flags can hide, the
     * TextInputLayout and the edit field are enabled or disabled together, and the field's
     * background is switched between the cached default and transparent.
     */
    private RelativeLayout remarksView;
    private TextInputLayout remarksLayout;
    private SmartTextInputEditText remarksField;

    /**
     * The posting date field is never enabled in updateFieldStates. Its text changes only through
     * the select button and the date picker, or through the invoice date picker when the auto-set
     * custom field is on.
     */
    private RelativeLayout postingDateView;
    private TextInputLayout postingDateLayout;
    private SmartTextInputEditText postingDateField;
    private MaterialButton postingDateSelectButton;

    /**
     * Section container for the six forwarder rows. updateFieldStates hides it when all six rows
     * are GONE or when the session is in auto-receive mode.
     */
    private LinearLayout forwarderView;

    private RelativeLayout forwarderInvoiceNoOneView;
    private TextInputLayout forwarderInvoiceNoOneLayout;
    private SmartTextInputEditText forwarderInvoiceNoOneField;

    private RelativeLayout forwarderInvoiceDateOneView;
    private TextInputLayout forwarderInvoiceDateOneLayout;
    private SmartTextInputEditText forwarderInvoiceDateOneField;
    private MaterialButton forwarderInvoiceDateOneSelectButton;

    private RelativeLayout forwarderCostOneView;
    private TextInputLayout forwarderCostOneLayout;
    private SmartTextInputEditText forwarderCostOneField;

    private RelativeLayout forwarderInvoiceNoTwoView;
    private TextInputLayout forwarderInvoiceNoTwoLayout;
    private SmartTextInputEditText forwarderInvoiceNoTwoField;

    private RelativeLayout forwarderInvoiceDateTwoView;
    private TextInputLayout forwarderInvoiceDateTwoLayout;
    private SmartTextInputEditText forwarderInvoiceDateTwoField;
    private MaterialButton forwarderInvoiceDateTwoSelectButton;

    private RelativeLayout forwarderCostTwoView;
    private TextInputLayout forwarderCostTwoLayout;
    private SmartTextInputEditText forwarderCostTwoField;

    /**
     * The invoice section holds the invoice number, invoice date and invoice amount rows. The
     * amount row starts hidden and is shown only for purchase-order and direct-receive sessions.
     */
    private LinearLayout invoiceInfoView;

    private RelativeLayout invoiceNoView;
    private TextInputLayout invoiceNoLayout;
    private SmartTextInputEditText invoiceNoField;

    private RelativeLayout invoiceDateView;
    private TextInputLayout invoiceDateLayout;
    private SmartTextInputEditText invoiceDateField;
    private MaterialButton invoiceDateSelectButton;

    private RelativeLayout invoiceAmountView;
    private TextInputLayout invoiceAmountLayout;
    private SmartTextInputEditText invoiceAmountField;

    private LinearLayout doInfoView;

    private RelativeLayout doNoView;
    private TextInputLayout doNoLayout;
    private SmartTextInputEditText doNoField;

    private RelativeLayout doDateView;
    private TextInputLayout doDateLayout;
    private SmartTextInputEditText doDateField;
    private MaterialButton doDateSelectButton;

    private LinearLayout termsInfoView;

    private RelativeLayout termsView;
    private TextInputLayout termsDaysLayout;
    private SmartTextInputEditText termsDaysField;

    private RelativeLayout termsRemarksView;
    private TextInputLayout termsRemarksLayout;
    private SmartTextInputEditText termsRemarksField;

    private LinearLayout otherInfoView;

    private RelativeLayout exchangeRateView;
    private TextInputLayout exchangeRateLayout;
    private SmartTextInputEditText exchangeRateField;

    private RelativeLayout currencyCodeView;
    private TextInputLayout currencyCodeLayout;
    private SmartTextInputEditText currencyCodeField;

    /**
     * Set to GONE in onViewCreated and never shown again here, because showLoading has an empty
     * body.
     */
    private ContentLoadingProgressBar loadingProgressBar;

    /**
     * Taken from the remarks field before any state change, so it is the background from the
     * layout. updateFieldStates gives this same Drawable instance to every enabled field and a
     * transparent background to every disabled one.
     */
    private Drawable defaultFieldBackground;

    /**
     * Opened in onViewCreated and closed in onDestroyView. Every session write in this fragment
     * begins and commits a transaction on this instance, so it has to be open whenever a watcher,
     * focus listener or picker callback can run.
     */
    private Realm realm;

    /**
     * Number of decimal places for the money fields, read once per view creation from the
     * receivingPriceDecimalPoint custom field, with 0 as the default. It feeds both the input
     * filters and every NumberFormatter.format call. For example, 2 allows typing up to two
     * decimals and formats stored values to two places.
     */
    private int decimalPlaces;

    /**
     * The host activity is looked up on every call, so each watcher keystroke reads the
     * presenter's current session and not a stored one. requireActivity throws if the fragment is
     * detached, and the cast throws if the host is any other activity.
     */
    private ReceivingSessionImpl getController() {
        return ((ReceivingSessionActivity) requireActivity()).getPresenter();
    }

    /**
     * "Read-only" here is whatever the host's isOverReceiveAllowed returns. When true,
     * onViewCreated opens the cache Realm instead of the receiving Realm, and updateFieldStates
     * disables every field and hides every date button unless the session is in auto-receive mode.
     */
    private boolean isReadOnly() {
        return ((ReceivingSessionActivity) requireActivity()).isOverReceiveAllowed();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_receiving_session_sub_general_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every later method dereferences these fields without null checks, so the inflated layout
        // must contain each of these ids.
        remarksView = view.findViewById(R.id.vRemarksView);
        remarksLayout = view.findViewById(R.id.vRemarksLayout);
        remarksField = view.findViewById(R.id.vRemarksField);

        // The PO number views are bound here like the others, even though their fields are
        // declared further down the class.
        poNoView = view.findViewById(R.id.vPoNoView);
        poNoLayout = view.findViewById(R.id.vPoNoLayout);
        poNoField = view.findViewById(R.id.vPoNoField);

        postingDateView = view.findViewById(R.id.vPostingDateView);
        postingDateLayout = view.findViewById(R.id.vPostingDateLayout);
        postingDateField = view.findViewById(R.id.vPostingDateField);
        postingDateSelectButton = view.findViewById(R.id.vPostingDateSelectButton);

        forwarderView = view.findViewById(R.id.vForwarderView);
        forwarderInvoiceNoOneView = view.findViewById(R.id.vForwarderInvoiceNoOneView);
        forwarderInvoiceNoOneLayout = view.findViewById(R.id.vForwarderInvoiceNoOneLayout);
        forwarderInvoiceNoOneField = view.findViewById(R.id.vForwarderInvoiceNoOneField);

        forwarderInvoiceDateOneView = view.findViewById(R.id.vForwarderInvoiceDateOneView);
        forwarderInvoiceDateOneLayout = view.findViewById(R.id.vForwarderInvoiceDateOneLayout);
        forwarderInvoiceDateOneField = view.findViewById(R.id.vForwarderInvoiceDateOneField);
        forwarderInvoiceDateOneSelectButton = view.findViewById(R.id.vForwarderInvoiceDateOneSelectButton);

        forwarderCostOneView = view.findViewById(R.id.vForwarderCostOneView);
        forwarderCostOneLayout = view.findViewById(R.id.vForwarderCostOneLayout);
        forwarderCostOneField = view.findViewById(R.id.vForwarderCostOneField);

        forwarderInvoiceNoTwoView = view.findViewById(R.id.vForwarderInvoiceNoTwoView);
        forwarderInvoiceNoTwoLayout = view.findViewById(R.id.vForwarderInvoiceNoTwoLayout);
        forwarderInvoiceNoTwoField = view.findViewById(R.id.vForwarderInvoiceNoTwoField);

        forwarderInvoiceDateTwoView = view.findViewById(R.id.vForwarderInvoiceDateTwoView);
        forwarderInvoiceDateTwoLayout = view.findViewById(R.id.vForwarderInvoiceDateTwoLayout);
        forwarderInvoiceDateTwoField = view.findViewById(R.id.vForwarderInvoiceDateTwoField);
        forwarderInvoiceDateTwoSelectButton = view.findViewById(R.id.vForwarderInvoiceDateTwoSelectButton);

        forwarderCostTwoView = view.findViewById(R.id.vForwarderCostTwoView);
        forwarderCostTwoLayout = view.findViewById(R.id.vForwarderCostTwoLayout);
        forwarderCostTwoField = view.findViewById(R.id.vForwarderCostTwoField);

        invoiceInfoView = view.findViewById(R.id.vInvoiceInfoView);
        invoiceNoView = view.findViewById(R.id.vInvoiceNoView);
        invoiceNoLayout = view.findViewById(R.id.vInvoiceNoLayout);
        invoiceNoField = view.findViewById(R.id.vInvoiceNoField);

        invoiceDateView = view.findViewById(R.id.vInvoiceDateView);
        invoiceDateLayout = view.findViewById(R.id.vInvoiceDateLayout);
        invoiceDateField = view.findViewById(R.id.vInvoiceDateField);
        invoiceDateSelectButton = view.findViewById(R.id.vInvoiceDateSelectButton);

        invoiceAmountView = view.findViewById(R.id.vInvoiceAmountView);
        invoiceAmountLayout = view.findViewById(R.id.vInvoiceAmountLayout);
        invoiceAmountField = view.findViewById(R.id.vInvoiceAmountField);

        doInfoView = view.findViewById(R.id.vDoInfoView);

        doNoView = view.findViewById(R.id.vDoNoView);
        doNoLayout = view.findViewById(R.id.vDoNoLayout);
        doNoField = view.findViewById(R.id.vDoNoField);

        doDateView = view.findViewById(R.id.vDoDateView);
        doDateLayout = view.findViewById(R.id.vDoDateLayout);
        doDateField = view.findViewById(R.id.vDoDateField);
        doDateSelectButton = view.findViewById(R.id.vDoDateSelectButton);

        termsInfoView = view.findViewById(R.id.vTermsInfoView);

        termsView = view.findViewById(R.id.vTermsView);
        termsDaysLayout = view.findViewById(R.id.vTermsDaysLayout);
        termsDaysField = view.findViewById(R.id.vTermsDaysField);

        termsRemarksView = view.findViewById(R.id.vTermsRemarksView);
        termsRemarksLayout = view.findViewById(R.id.vTermsRemarksLayout);
        termsRemarksField = view.findViewById(R.id.vTermsRemarksField);

        otherInfoView = view.findViewById(R.id.vOtherInfoView);

        exchangeRateView = view.findViewById(R.id.vExchangeRateView);
        exchangeRateLayout = view.findViewById(R.id.vExchangeRateLayout);
        exchangeRateField = view.findViewById(R.id.vExchangeRateField);

        currencyCodeView = view.findViewById(R.id.vCurrencyCodeView);
        currencyCodeLayout = view.findViewById(R.id.vCurrencyCodeLayout);
        currencyCodeField = view.findViewById(R.id.vCurrencyCodeField);

        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);

        // One listener for all five date buttons; onClick decides what to update from the clicked
        // view's id.
        postingDateSelectButton.setOnClickListener(this);
        doDateSelectButton.setOnClickListener(this);
        invoiceDateSelectButton.setOnClickListener(this);
        forwarderInvoiceDateOneSelectButton.setOnClickListener(this);
        forwarderInvoiceDateTwoSelectButton.setOnClickListener(this);

        loadingProgressBar.setVisibility(View.GONE);

        // Must run before the filters below and before any formatting, since both use
        // decimalPlaces.
        decimalPlaces = provideComponent().getCustomFieldValue("receivingPriceDecimalPoint", 0);

        // setFilters replaces any filters declared in the layout. The two forwarder cost fields
        // and the invoice amount get a DecimalInputFilter with the same arguments. The exchange
        // rate and terms days fields get no filter here, so their watchers catch text that does
        // not parse.
        forwarderCostOneField.setFilters(new InputFilter[]{new DecimalInputFilter(9, decimalPlaces)});
        forwarderCostTwoField.setFilters(new InputFilter[]{new DecimalInputFilter(9, decimalPlaces)});
        invoiceAmountField.setFilters(new InputFilter[]{new DecimalInputFilter(9, decimalPlaces)});

        // Has to be read before the first updateFieldStates call. That method replaces the
        // backgrounds, and reading later could capture the transparent one.
        defaultFieldBackground = remarksField.getBackground(); // cache default field background

        // In read-only mode the cache realm is opened instead of the receiving realm. Every
        // watcher and picker bracket their session writes on this same realm, and it is closed in
        // onDestroyView.
        if(isReadOnly()) { // if read only mode open cache realm
            realm = ReceivingRealmFactory.openCacheRealm(provideComponent());
        } else  {
            realm = ReceivingRealmFactory.openReceivingRealm(provideComponent());
        }

    }

    // remarks
    private TextWatcher remarksWatcher = new TextWatcher() {
        // In every watcher only afterTextChanged does any work. The other two callbacks are empty
        // and exist because the TextWatcher interface requires them.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Fires after every edit while attached, including setText calls from code. The trimmed
        // text goes to the session's purchase number, and blank or whitespace-only text stores
        // null. For example, "  ABC " stores "ABC" and "   " stores null.
        @Override
        public void afterTextChanged(Editable s) {
            // The null check comes before beginTransaction, so a missing session opens no
            // transaction and stores nothing. Every watcher repeats this guard.
            if(getController().getSession() == null) {
                return;
            }

            // Changes to Realm-managed objects are only allowed inside a write transaction. The
            // setter therefore runs between begin and commit on the fragment's Realm, as in every
            // other watcher and picker.
            realm.beginTransaction();

            getController().getSession().setPurchaseNo(remarksField.getText() == null || TextUtils.isEmpty(remarksField.getText().toString().trim())
                    ? null : remarksField.getText().toString().trim());

            realm.commitTransaction();
        }
    };

    // po no
    private TextWatcher poNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Same trim-or-null rule as the remarks watcher. The PO number field writes the session
        // remark, which fillFields reads back into this same field.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            getController().getSession().setRemark(poNoField.getText() == null || TextUtils.isEmpty(poNoField.getText().toString().trim())
                    ? null : poNoField.getText().toString().trim());

            realm.commitTransaction();
        }
    };

    // forwarder invoice no 1
    private TextWatcher forwarderInvoiceNoOneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Trimmed text goes to the session reference, and blank text stores null. fillFields shows
        // the reference again in this field.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            getController().getSession().setReference(forwarderInvoiceNoOneField.getText() == null || TextUtils.isEmpty(forwarderInvoiceNoOneField.getText().toString().trim())
                    ? null : forwarderInvoiceNoOneField.getText().toString().trim());

            realm.commitTransaction();
        }
    };

    // forwarder cost 1
    private TextWatcher forwarderCostOneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Blank text stores 0 in the session's pending quantity. Text that Double.parseDouble
        // rejects also stores 0 through the catch, so any input leaves a value and no exception.
        // For example, "12.5" stores 12.5 and "." stores 0.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            if(forwarderCostOneField.getText() == null || TextUtils.isEmpty(forwarderCostOneField.getText().toString().trim())) {
                getController().getSession().setPendingQuantity(0D);
            } else {
                try {
                    // The same trimmed text that passed the blank check is parsed, so surrounding
                    // spaces do not cause a NumberFormatException.
                    getController().getSession().setPendingQuantity(Double.parseDouble(forwarderCostOneField.getText().toString().trim()));
                } catch(NumberFormatException e) {
                    getController().getSession().setPendingQuantity(0D);
                }
            }

            realm.commitTransaction();
        }
    };

    // forwarder invoice no 2
    private TextWatcher forwarderInvoiceNoTwoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The second forwarder invoice number field stores its trimmed text as the session
        // currency code, and blank text stores null. fillFields puts the currency code back into
        // this field, not into the currency code field.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            getController().getSession().setCurrencyCode(forwarderInvoiceNoTwoField.getText() == null || TextUtils.isEmpty(forwarderInvoiceNoTwoField.getText().toString().trim())
                    ? null : forwarderInvoiceNoTwoField.getText().toString().trim());

            realm.commitTransaction();
        }
    };

    // forwarder cost 2
    private TextWatcher forwarderCostTwoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Works like the first forwarder cost watcher but writes the session amount. Blank text or
        // text that does not parse stores 0. fillFields shows the amount only when it is above 0,
        // so a stored 0 leaves the field as it was.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            if(forwarderCostTwoField.getText() == null || TextUtils.isEmpty(forwarderCostTwoField.getText().toString().trim())) {
                getController().getSession().setAmount(0);
            } else {
                try {
                    getController().getSession().setAmount(Double.parseDouble(forwarderCostTwoField.getText().toString().trim()));
                } catch(NumberFormatException e) {
                    getController().getSession().setAmount(0);
                }
            }

            realm.commitTransaction();
        }
    };

    // invoice no
    private TextWatcher invoiceNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Trimmed invoice number text is stored as the session internal note, and blank text
        // stores null.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            getController().getSession().setInternalNote(invoiceNoField.getText() == null || TextUtils.isEmpty(invoiceNoField.getText().toString().trim())
                    ? null : invoiceNoField.getText().toString().trim());

            realm.commitTransaction();
        }
    };

    // invoice amount
    private TextWatcher invoiceAmountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Blank text or text that does not parse stores a fee of 0. fillFields and the focus
        // listener treat a null fee as 0, so after this watcher has run, a blank field and a 0 fee
        // show the same formatted text.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            if(invoiceAmountField.getText() == null || TextUtils.isEmpty(invoiceAmountField.getText().toString().trim())) {
                getController().getSession().setFee(0D);
            } else {
                try {
                    getController().getSession().setFee(Double.parseDouble(invoiceAmountField.getText().toString().trim()));
                } catch(NumberFormatException e) {
                    getController().getSession().setFee(0D);
                }
            }

            realm.commitTransaction();
        }
    };

    // do no
    private TextWatcher doNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The DO number field stores its trimmed text as the session department, and blank text
        // stores null. fillFields reads the department back into this field.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            getController().getSession().setDepartment(doNoField.getText() == null || TextUtils.isEmpty(doNoField.getText().toString().trim())
                    ? null : doNoField.getText().toString().trim());

            realm.commitTransaction();
        }
    };

    // terms days
    private TextWatcher termsDaysWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Unlike the other numeric watchers, the value is parsed before the transaction opens, so
        // a parse failure happens outside it. Integer.parseInt also throws on values beyond the
        // int range. For example, "99999999999" is caught and stores 0.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            // Stays 0 when the text is blank or when the catch below swallows a
            // NumberFormatException.
            int days = 0;
            try {
                days = termsDaysField.getText() == null || TextUtils.isEmpty(termsDaysField.getText().toString().trim())
                        ? 0 : Integer.parseInt(termsDaysField.getText().toString().trim());
            } catch (NumberFormatException ignored) {
            }
            realm.beginTransaction();

            // Blank text stores 0. Otherwise the trimmed text goes to Integer.parseInt, and text
            // that does not parse stores 0, as in the decimal fields. For example, "30" stores 30.
            // Terms days is stored as the session rank.
            getController().getSession().setRank(days);

            realm.commitTransaction();
        }
    };

    // terms remarks
    private TextWatcher termsRemarksWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Terms remarks are stored as the session vendor code: trimmed, with blank stored as null.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            getController().getSession().setVendorCode(termsRemarksField.getText() == null || TextUtils.isEmpty(termsRemarksField.getText().toString().trim())
                    ? null : termsRemarksField.getText().toString().trim());

            realm.commitTransaction();
        }
    };

    // exchange rate
    private TextWatcher exchangeRateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // This field has no input filter, so any typed text reaches Double.parseDouble. Text that
        // does not parse, or blank text, stores 0 as the session total value. For example, "4.35"
        // stores 4.35 and "4,35" stores 0.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            if(exchangeRateField.getText() == null || TextUtils.isEmpty(exchangeRateField.getText().toString().trim())) {
                getController().getSession().setTotalValue(0);
            } else {
                try {
                    getController().getSession().setTotalValue(Double.parseDouble(exchangeRateField.getText().toString().trim()));
                } catch(NumberFormatException e) {
                    getController().getSession().setTotalValue(0);
                }
            }

            realm.commitTransaction();
        }
    };

    // currency code
    private TextWatcher currencyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The currency code field stores its trimmed text as the session notes, and blank text
        // stores null. fillFields fills this field from the notes.
        @Override
        public void afterTextChanged(Editable s) {
            if(getController().getSession() == null) {
                return;
            }

            realm.beginTransaction();

            getController().getSession().setNotes(currencyCodeField.getText() == null || TextUtils.isEmpty(currencyCodeField.getText().toString().trim())
                    ? null : currencyCodeField.getText().toString().trim());

            realm.commitTransaction();
        }
    };

    // ------------------------------------------------------------------------

    private RelativeLayout poNoView;
    /**
     * Java instance fields can be declared anywhere in the class, so these PO number fields hold
     * their views from onViewCreated on like the fields declared at the top.
     */
    private TextInputLayout poNoLayout;
    private SmartTextInputEditText poNoField;

    /**
     * Takes no arguments Bundle; the fragment gets its session from the host activity's presenter
     * each time it needs it.
     */
    public static GeneralInfoFragment newInstance() {
        return new GeneralInfoFragment();
    }

    @Override
    public void onResume() {
        // The order of the next two steps matters. The watchers are detached at this point, from
        // onPause or because the fragment has not resumed yet, so the setText calls inside
        // updateFieldStates do not write back to the session.
        super.onResume();

        // initialize the field status
        updateFieldStates(getController().getSession());

        // Adding the watchers before filling would make every programmatic setText fire a watcher
        // and open a transaction. For example, the formatted cost text would be parsed and stored
        // again each time the fragment resumes.
        addListeners();
    }

    @Override
    public void onPause() {
        // Detaching here means a paused fragment makes no session writes from text changes.
        super.onPause();

        removeListeners();
    }

    /**
     * TextView keeps a plain list of watchers and does not filter duplicates, so each watcher is
     * removed before the matching add in hideLoading. Removing a watcher that is not attached does
     * nothing. The focus listeners set in addListeners are not cleared here; a later addListeners
     * replaces them rather than adding more.
     */
    private void removeListeners() {
        // Remarks
        remarksField.removeTextChangedListener(remarksWatcher);

        // PO NO
        poNoField.removeTextChangedListener(poNoWatcher);

        // Forwarder Invoice No 1
        forwarderInvoiceNoOneField.removeTextChangedListener(forwarderInvoiceNoOneWatcher);

        // Forwarder Cost 1
        forwarderCostOneField.removeTextChangedListener(forwarderCostOneWatcher);

        // Forwarder Invoice No 2
        forwarderInvoiceNoTwoField.removeTextChangedListener(forwarderInvoiceNoTwoWatcher);

        // Forwarder Cost 2
        forwarderCostTwoField.removeTextChangedListener(forwarderCostTwoWatcher);

        // Invoice no
        invoiceNoField.removeTextChangedListener(invoiceNoWatcher);

        // Invoice amount
        invoiceAmountField.removeTextChangedListener(invoiceAmountWatcher);

        // DO No
        doNoField.removeTextChangedListener(doNoWatcher);

        // Terms days
        termsDaysField.removeTextChangedListener(termsDaysWatcher);

        // Terms remakes
        termsRemarksField.removeTextChangedListener(termsRemarksWatcher);

        // Exchange Rate
        exchangeRateField.removeTextChangedListener(exchangeRateWatcher);

        // Currency Code
        currencyCodeField.removeTextChangedListener(currencyCodeWatcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Balances the open in onViewCreated. A new view creation opens a new instance, so each
        // open is matched by exactly one close.
        realm.close();
    }

    @Override
    public void onClick(View v) {
        // All five branches follow the same pattern. The picker starts at the stored date, or
        // today when there is none. On confirm, the field text is set, and the date is stored only
        // if a session exists. The mapping is: posting date to document date, forwarder date one
        // to arrival date, forwarder date two to received date, invoice date to due date, DO date
        // to expiry date.
        if(v.getId() == R.id.vPostingDateSelectButton) { // posting data
            // Calendar.getInstance holds the current time. It is kept only when the session or its
            // date is null, so the picker opens on today in that case.
            final Calendar calendar = Calendar.getInstance();

            if(getController().getSession() != null && getController().getSession().getDocumentDate() != null) {
                calendar.setTime(getController().getSession().getDocumentDate());
            }

            showDatePicker(calendar.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // MaterialDatePicker reports its selection as a Long of milliseconds, which
                    // DateUtils converts to the Date that is shown and stored.
                    Date date = DateUtils.DateConverter.toDate(selection);

                    // The date fields have no TextWatcher, so this setText triggers no second
                    // write. The text changes even when the session is null, in which case the
                    // check below skips the store.
                    postingDateField.setText(DateUtils.formatDate(date));

                    if(getController().getSession() != null) {
                        realm.beginTransaction();

                        getController().getSession().setDocumentDate(date);

                        realm.commitTransaction();
                    }
                }
            });
        } else  if(v.getId() == R.id.vForwarderInvoiceDateOneSelectButton) { // forwarder invoice date 1
            final Calendar calendar = Calendar.getInstance();

            if(getController().getSession() != null && getController().getSession().getArrivalDate() != null) {
                calendar.setTime(getController().getSession().getArrivalDate());
            }

            showDatePicker(calendar.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // Stores the picked date as the session arrival date, in the same way as the
                    // posting date branch.
                    Date date = DateUtils.DateConverter.toDate(selection);

                    forwarderInvoiceDateOneField.setText(DateUtils.formatDate(date));

                    if(getController().getSession() != null) {
                        realm.beginTransaction();

                        getController().getSession().setArrivalDate(date);

                        realm.commitTransaction();
                    }
                }
            });
        } else  if(v.getId() == R.id.vForwarderInvoiceDateTwoSelectButton) { // forwarder invoice date 2
            final Calendar calendar = Calendar.getInstance();

            if(getController().getSession() != null && getController().getSession().getReceivedDate() != null) {
                calendar.setTime(getController().getSession().getReceivedDate());
            }

            showDatePicker(calendar.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // The second forwarder invoice date is kept as the session received date.
                    Date date = DateUtils.DateConverter.toDate(selection);

                    forwarderInvoiceDateTwoField.setText(DateUtils.formatDate(date));

                    if(getController().getSession() != null) {
                        realm.beginTransaction();

                        getController().getSession().setReceivedDate(date);

                        realm.commitTransaction();
                    }
                }
            });
        } else  if(v.getId() == R.id.vInvoiceDateSelectButton) { // invoice date
            final Calendar calendar = Calendar.getInstance();

            if(getController().getSession() != null && getController().getSession().getDueDate() != null) {
                calendar.setTime(getController().getSession().getDueDate());
            }

            showDatePicker(calendar.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // The invoice date is stored as the session due date.
                    Date date = DateUtils.DateConverter.toDate(selection);

                    invoiceDateField.setText(DateUtils.formatDate(date));

                    if(getController().getSession() != null) {
                        realm.beginTransaction();

                        getController().getSession().setDueDate(date);

                        // When this custom field is on (its default is false), picking an invoice
                        // date also overwrites the document date and the posting date text with
                        // the same date. Both writes share one transaction. A posting date that
                        // was already set is replaced too, because the code does not check for
                        // one.
                        if(provideComponent().getCustomFieldValue("autoSetEmptyPostingDateAsCurrentDateWhenInvoiceDateExists", Boolean.FALSE)) {
                            getController().getSession().setDocumentDate(date);

                            postingDateField.setText(DateUtils.formatDate(date));
                        }

                        realm.commitTransaction();
                    }
                }
            });
        } else  if(v.getId() == R.id.vDoDateSelectButton) { // do date
            final Calendar calendar = Calendar.getInstance();

            if(getController().getSession() != null && getController().getSession().getExpiryDate() != null) {
                calendar.setTime(getController().getSession().getExpiryDate());
            }

            showDatePicker(calendar.getTime(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // The DO date is stored as the session expiry date.
                    Date date = DateUtils.DateConverter.toDate(selection);

                    doDateField.setText(DateUtils.formatDate(date));

                    if(getController().getSession() != null) {
                        realm.beginTransaction();

                        getController().getSession().setExpiryDate(date);

                        realm.commitTransaction();
                    }
                }
            });
        }
    }

    private void fillFields(ReceivingSession session) {
        // Fields are written only when RealmObject.isValid accepts the session. The watchers are expected to be
        // detached at this point so these setText calls do not write back.
        if(RealmObject.isValid(session)) {
            // Text fields and dates are written only when the stored value is non-empty or
            // non-null, and numbers only when they are above 0. Otherwise the field keeps whatever
            // text it already had. For example, a rank of 0 leaves the terms days field unchanged.
            if(!TextUtils.isEmpty(session.getPurchaseNo())) {
                remarksField.setText(session.getPurchaseNo());
            }

            if(session.getDocumentDate() != null) {
                postingDateField.setText(DateUtils.formatDate(session.getDocumentDate()));
            }

            if(!TextUtils.isEmpty(session.getRemark())) {
                // The remark is already a non-empty String here, so String.valueOf just passes it
                // through.
                poNoField.setText(String.valueOf(session.getRemark()));
            }

            if(!TextUtils.isEmpty(session.getReference())) {
                forwarderInvoiceNoOneField.setText(session.getReference());
            }

            if(session.getArrivalDate() != null) {
                forwarderInvoiceDateOneField.setText(DateUtils.formatDate(session.getArrivalDate()));
            }

            // A pending quantity of 0 or less is not shown. A cost that a watcher stored as 0
            // after blank or unparsable input therefore leaves the field unchanged on refill.
            if(session.getPendingQuantity() > 0) {
                forwarderCostOneField.setText(NumberFormatter.format(session.getPendingQuantity(), decimalPlaces));
            }

            if(!TextUtils.isEmpty(session.getCurrencyCode())) {
                forwarderInvoiceNoTwoField.setText(session.getCurrencyCode());
            }

            if(session.getReceivedDate() != null) {
                forwarderInvoiceDateTwoField.setText(DateUtils.formatDate(session.getReceivedDate()));
            }

            if(session.getAmount() > 0) {
                forwarderCostTwoField.setText(NumberFormatter.format(session.getAmount(), decimalPlaces));
            }

            if(!TextUtils.isEmpty(session.getInternalNote())) {
                invoiceNoField.setText(session.getInternalNote());
            }

            if(session.getDueDate() != null) {
                invoiceDateField.setText(DateUtils.formatDate(session.getDueDate()));
            }

            // Invoice amount is the one field always written: a null fee shows 0 formatted with
            // decimalPlaces, and any stored fee is formatted the same way.
            invoiceAmountField.setText(session.getFee() != null ? NumberFormatter.format(session.getFee(), decimalPlaces) : NumberFormatter.format(0D, decimalPlaces));


            if(!TextUtils.isEmpty(session.getDepartment())) {
                doNoField.setText(String.valueOf(session.getDepartment()));
            }

            if(session.getExpiryDate() != null) {
                doDateField.setText(DateUtils.formatDate(session.getExpiryDate()));
            }

            // Terms days are shown as plain integer text, with no decimal formatting, and only
            // when the rank is above 0.
            if(session.getRank() > 0) {
                termsDaysField.setText(String.valueOf(session.getRank()));
            }

            if(!TextUtils.isEmpty(session.getVendorCode())) {
                termsRemarksField.setText(session.getVendorCode());
            }

            if(session.getTotalValue() > 0) {
                // The exchange rate field shows the session total value formatted to
                // decimalPlaces, so its displayed precision follows the receivingPriceDecimalPoint
                // setting.
                exchangeRateField.setText(NumberFormatter.format(session.getTotalValue(), decimalPlaces));
            }

            if(!TextUtils.isEmpty(session.getNotes())) {
                currencyCodeField.setText(session.getNotes());
            }
        }
    }

    /**
     * Left empty; the loading bar hidden in onViewCreated stays hidden.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Hiding the loading state recomputes field states and refills the fields from the current
        // session, with the watchers off as in onResume so the refilled text is not written back.
        removeListeners();
        updateFieldStates(getController().getSession());
        // A paused fragment gets its fields refreshed but gains no watchers; onResume adds them
        // later. For example, if addItem arrives while the fragment is paused, the field text is
        // updated and nothing is written back.
        if(isResumed()) {
            addListeners();
        }
    }

    /**
     * Messages from the presenter are not shown by this fragment.
     */
    @Override
    public void showMessage(String message) {

    }

    /**
     * Callers must remove the watchers first: onPause does so before onResume calls this, and
     * hideLoading removes them just before. Otherwise a watcher would be attached twice and each
     * edit would write twice.
     */
    private void addListeners() {
        // Remarks
        remarksField.addTextChangedListener(remarksWatcher);

        // PO NO
        poNoField.addTextChangedListener(poNoWatcher);

        // Forwarder Invoice No 1
        forwarderInvoiceNoOneField.addTextChangedListener(forwarderInvoiceNoOneWatcher);

        // Forwarder Cost 1
        forwarderCostOneField.addTextChangedListener(forwarderCostOneWatcher);
        // When focus leaves the field, the text is reformatted from the stored value to the
        // configured number of decimal places. That setText fires the watcher again, which
        // re-parses the formatted text and writes it back. Without a session nothing is rewritten.
        forwarderCostOneField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Example with decimalPlaces 2: typing "7" makes the watcher store 7.0. On blur,
                // the text is replaced with 7.0 formatted to two places, and the watcher parses
                // that back to 7.0. Text that did not parse was stored as 0, so it is shown as
                // formatted 0.
                if(!hasFocus && getController().getSession() != null) {
                    forwarderCostOneField.setText(NumberFormatter.format(getController().getSession().getPendingQuantity(), decimalPlaces));
                }
            }
        });

        // Forwarder Invoice No 2
        forwarderInvoiceNoTwoField.addTextChangedListener(forwarderInvoiceNoTwoWatcher);

        // Forwarder Cost 2
        forwarderCostTwoField.addTextChangedListener(forwarderCostTwoWatcher);
        // Same blur reformatting as the first cost field, taken from the session amount, so
        // unparsable text is shown as formatted 0 once focus leaves.
        forwarderCostTwoField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus && getController().getSession() != null) {
                    forwarderCostTwoField.setText(NumberFormatter.format(getController().getSession().getAmount(), decimalPlaces));
                }
            }
        });

        // Invoice no
        invoiceNoField.addTextChangedListener(invoiceNoWatcher);

        // Invoice amount
        invoiceAmountField.addTextChangedListener(invoiceAmountWatcher);
        // Reformats from the stored fee on blur. Because the watcher has already stored 0 for
        // blank input, clearing the field and leaving it shows formatted 0.
        invoiceAmountField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus && getController().getSession() != null) {
                    // A session without a fee shows 0, as in fillFields.
                    invoiceAmountField.setText(getController().getSession().getFee() != null ? NumberFormatter.format(getController().getSession().getFee(), decimalPlaces) : NumberFormatter.format(0D, decimalPlaces));
                }
            }
        });

        // DO No
        doNoField.addTextChangedListener(doNoWatcher);

        // Terms days
        termsDaysField.addTextChangedListener(termsDaysWatcher);

        // Terms remakes
        termsRemarksField.addTextChangedListener(termsRemarksWatcher);

        // Exchange Rate
        exchangeRateField.addTextChangedListener(exchangeRateWatcher);

        // Currency Code
        currencyCodeField.addTextChangedListener(currencyCodeWatcher);
    }

    /**
     * The initial date is cut down to its local year, month and day before DateUtils builds the
     * selection, so the time of day plays no part. Calendar.MONTH is zero-based and is passed on
     * as it is. Only a positive click reaches the listener; dismissing the picker stores nothing.
     */
    private void showDatePicker(Date initialDate, MaterialPickerOnPositiveButtonClickListener<Long> listener) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(initialDate);

        final MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();

        builder.setSelection(DateUtils.DateConverter.toMillis(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)));

        final MaterialDatePicker<Long> picker = builder.build();

        picker.addOnPositiveButtonClickListener(listener);

        // The picker's own toString serves as the fragment tag, so each shown picker has its own
        // tag in the child fragment manager.
        picker.show(getChildFragmentManager(), picker.toString());
    }

    private void updateFieldStates(ReceivingSession session) {
        // The method is called again from onResume, hideLoading and addItem, so each call first resets
        // every section, button and field to the default state. Without this reset, a field hidden
        // or disabled by an earlier call would stay that way.
        forwarderView.setVisibility(View.VISIBLE);
        invoiceInfoView.setVisibility(View.VISIBLE);
        doInfoView.setVisibility(View.VISIBLE);
        termsInfoView.setVisibility(View.VISIBLE);
        otherInfoView.setVisibility(View.VISIBLE);

        // The invoice amount row defaults to hidden on each call, so a session type change that
        // drops it also hides it again.
        invoiceAmountView.setVisibility(View.GONE);

        // Buttons are shown again here because the auto-receive, item-count and read-only branches
        // below hide them.
        postingDateSelectButton.setVisibility(View.VISIBLE);
        forwarderInvoiceDateOneSelectButton.setVisibility(View.VISIBLE);
        forwarderInvoiceDateTwoSelectButton.setVisibility(View.VISIBLE);
        doDateSelectButton.setVisibility(View.VISIBLE);
        invoiceDateSelectButton.setVisibility(View.VISIBLE);

        // default field states; date fields are only set through the picker
        remarksLayout.setEnabled(true);
        remarksField.setEnabled(true);
        remarksField.setBackground(defaultFieldBackground);

        // The five date fields are disabled with a transparent background in every branch,
        // including the defaults. Their values are only changed through the select buttons.
        postingDateLayout.setEnabled(false);
        postingDateField.setEnabled(false);
        postingDateField.setBackgroundResource(android.R.color.transparent);

        poNoLayout.setEnabled(true);
        poNoField.setEnabled(true);
        poNoField.setBackground(defaultFieldBackground);

        forwarderInvoiceNoOneLayout.setEnabled(true);
        forwarderInvoiceNoOneField.setEnabled(true);
        forwarderInvoiceNoOneField.setBackground(defaultFieldBackground);

        forwarderInvoiceDateOneLayout.setEnabled(false);
        forwarderInvoiceDateOneField.setEnabled(false);
        forwarderInvoiceDateOneField.setBackgroundResource(android.R.color.transparent);

        forwarderCostOneLayout.setEnabled(true);
        forwarderCostOneField.setEnabled(true);
        forwarderCostOneField.setBackground(defaultFieldBackground);

        forwarderInvoiceNoTwoLayout.setEnabled(true);
        forwarderInvoiceNoTwoField.setEnabled(true);
        forwarderInvoiceNoTwoField.setBackground(defaultFieldBackground);

        forwarderInvoiceDateTwoLayout.setEnabled(false);
        forwarderInvoiceDateTwoField.setEnabled(false);
        forwarderInvoiceDateTwoField.setBackgroundResource(android.R.color.transparent);

        forwarderCostTwoLayout.setEnabled(true);
        forwarderCostTwoField.setEnabled(true);
        forwarderCostTwoField.setBackground(defaultFieldBackground);

        invoiceNoLayout.setEnabled(true);
        invoiceNoField.setEnabled(true);
        invoiceNoField.setBackground(defaultFieldBackground);

        invoiceAmountLayout.setEnabled(true);
        invoiceAmountField.setEnabled(true);
        invoiceAmountField.setBackground(defaultFieldBackground);

        invoiceDateLayout.setEnabled(false);
        invoiceDateField.setEnabled(false);
        invoiceDateField.setBackgroundResource(android.R.color.transparent);

        doNoLayout.setEnabled(true);
        doNoField.setEnabled(true);
        doNoField.setBackground(defaultFieldBackground);

        doDateLayout.setEnabled(false);
        doDateField.setEnabled(false);
        doDateField.setBackgroundResource(android.R.color.transparent);

        termsDaysLayout.setEnabled(true);
        termsDaysField.setEnabled(true);
        termsDaysField.setBackground(defaultFieldBackground);

        termsRemarksLayout.setEnabled(true);
        termsRemarksField.setEnabled(true);
        termsRemarksField.setBackground(defaultFieldBackground);

        exchangeRateLayout.setEnabled(true);
        exchangeRateField.setEnabled(true);
        exchangeRateField.setBackground(defaultFieldBackground);

        currencyCodeLayout.setEnabled(true);
        currencyCodeField.setEnabled(true);
        currencyCodeField.setBackground(defaultFieldBackground);

        // With no session, only the defaults above apply, and the final fillFields call does
        // nothing because the validity check fails.
        if(session != null) {
            // The session's revision is compared with the receiving-type constants. Only the
            // purchase-order and direct-receive types show the invoice amount row. Any other
            // value, transfer receive included, leaves the row hidden whatever its flag says.
            if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision() || ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == session.getRevision()) {
                // show invoice amount
                invoiceAmountView.setVisibility(View.VISIBLE);
            }

            // Auto-receive hides all five sections and date buttons and leaves only the remarks
            // field editable. It returns early, so the item-count, read-only, flag and section
            // checks below never run. The remarks field therefore stays editable even when
            // isReadOnly is true.
            if (session.isAutoReceive()) { // auto receive mode
                postingDateSelectButton.setVisibility(View.GONE);
                invoiceDateSelectButton.setVisibility(View.GONE);
                doDateSelectButton.setVisibility(View.GONE);
                forwarderInvoiceDateOneSelectButton.setVisibility(View.GONE);
                forwarderInvoiceDateTwoSelectButton.setVisibility(View.GONE);

                forwarderView.setVisibility(View.GONE);
                doInfoView.setVisibility(View.GONE);
                invoiceInfoView.setVisibility(View.GONE);
                termsInfoView.setVisibility(View.GONE);
                otherInfoView.setVisibility(View.GONE);

                remarksLayout.setEnabled(true);
                remarksField.setEnabled(true);
                remarksField.setBackground(defaultFieldBackground);

                postingDateLayout.setEnabled(false);
                postingDateField.setEnabled(false);
                postingDateField.setBackgroundResource(android.R.color.transparent);

                poNoLayout.setEnabled(false);
                poNoField.setEnabled(false);
                poNoField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceNoOneLayout.setEnabled(false);
                forwarderInvoiceNoOneField.setEnabled(false);
                forwarderInvoiceNoOneField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceDateOneLayout.setEnabled(false);
                forwarderInvoiceDateOneField.setEnabled(false);
                forwarderInvoiceDateOneField.setBackgroundResource(android.R.color.transparent);

                forwarderCostOneLayout.setEnabled(false);
                forwarderCostOneField.setEnabled(false);
                forwarderCostOneField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceNoTwoLayout.setEnabled(false);
                forwarderInvoiceNoTwoField.setEnabled(false);
                forwarderInvoiceNoTwoField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceDateTwoLayout.setEnabled(false);
                forwarderInvoiceDateTwoField.setEnabled(false);
                forwarderInvoiceDateTwoField.setBackgroundResource(android.R.color.transparent);

                forwarderCostTwoLayout.setEnabled(false);
                forwarderCostTwoField.setEnabled(false);
                forwarderCostTwoField.setBackgroundResource(android.R.color.transparent);

                invoiceNoLayout.setEnabled(false);
                invoiceNoField.setEnabled(false);
                invoiceNoField.setBackgroundResource(android.R.color.transparent);

                invoiceAmountLayout.setEnabled(false);
                invoiceAmountField.setEnabled(false);
                invoiceAmountField.setBackgroundResource(android.R.color.transparent);

                invoiceDateLayout.setEnabled(false);
                invoiceDateField.setEnabled(false);
                invoiceDateField.setBackgroundResource(android.R.color.transparent);

                doDateLayout.setEnabled(false);
                doDateField.setEnabled(false);
                doDateField.setBackgroundResource(android.R.color.transparent);

                doNoLayout.setEnabled(false);
                doNoField.setEnabled(false);
                doNoField.setBackgroundResource(android.R.color.transparent);

                termsDaysLayout.setEnabled(false);
                termsDaysField.setEnabled(false);
                termsDaysField.setBackgroundResource(android.R.color.transparent);

                termsRemarksLayout.setEnabled(false);
                termsRemarksField.setEnabled(false);
                termsRemarksField.setBackgroundResource(android.R.color.transparent);

                exchangeRateLayout.setEnabled(false);
                exchangeRateField.setEnabled(false);
                exchangeRateField.setBackgroundResource(android.R.color.transparent);

                currencyCodeLayout.setEnabled(false);
                currencyCodeField.setEnabled(false);
                currencyCodeField.setBackgroundResource(android.R.color.transparent);

                // Filled here because the return below skips the fillFields call at the end of the
                // method.
                fillFields(session);

                return;
            } else if (4 == session.getItemCount()) {
                // disable all
                postingDateSelectButton.setVisibility(View.GONE);
                // Item counts of 4 and of 3 take identical paths. Every date button is hidden and
                // every field, remarks included, is disabled with a transparent background.
                // Sections stay visible, so stored values can still be read. Any other count keeps
                // the defaults, and in both cases the flow goes on to the read-only and flag
                // checks.
                invoiceDateSelectButton.setVisibility(View.GONE);
                doDateSelectButton.setVisibility(View.GONE);
                forwarderInvoiceDateOneSelectButton.setVisibility(View.GONE);
                forwarderInvoiceDateTwoSelectButton.setVisibility(View.GONE);

                remarksLayout.setEnabled(false);
                remarksField.setEnabled(false);
                remarksField.setBackgroundResource(android.R.color.transparent);

                postingDateLayout.setEnabled(false);
                postingDateField.setEnabled(false);
                postingDateField.setBackgroundResource(android.R.color.transparent);

                poNoLayout.setEnabled(false);
                poNoField.setEnabled(false);
                poNoField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceNoOneLayout.setEnabled(false);
                forwarderInvoiceNoOneField.setEnabled(false);
                forwarderInvoiceNoOneField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceDateOneLayout.setEnabled(false);
                forwarderInvoiceDateOneField.setEnabled(false);
                forwarderInvoiceDateOneField.setBackgroundResource(android.R.color.transparent);

                forwarderCostOneLayout.setEnabled(false);
                forwarderCostOneField.setEnabled(false);
                forwarderCostOneField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceNoTwoLayout.setEnabled(false);
                forwarderInvoiceNoTwoField.setEnabled(false);
                forwarderInvoiceNoTwoField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceDateTwoLayout.setEnabled(false);
                forwarderInvoiceDateTwoField.setEnabled(false);
                forwarderInvoiceDateTwoField.setBackgroundResource(android.R.color.transparent);

                forwarderCostTwoLayout.setEnabled(false);
                forwarderCostTwoField.setEnabled(false);
                forwarderCostTwoField.setBackgroundResource(android.R.color.transparent);

                invoiceNoLayout.setEnabled(false);
                invoiceNoField.setEnabled(false);
                invoiceNoField.setBackgroundResource(android.R.color.transparent);

                invoiceAmountLayout.setEnabled(false);
                invoiceAmountField.setEnabled(false);
                invoiceAmountField.setBackgroundResource(android.R.color.transparent);

                invoiceDateLayout.setEnabled(false);
                invoiceDateField.setEnabled(false);
                invoiceDateField.setBackgroundResource(android.R.color.transparent);

                doDateLayout.setEnabled(false);
                doDateField.setEnabled(false);
                doDateField.setBackgroundResource(android.R.color.transparent);

                doNoLayout.setEnabled(false);
                doNoField.setEnabled(false);
                doNoField.setBackgroundResource(android.R.color.transparent);

                termsDaysLayout.setEnabled(false);
                termsDaysField.setEnabled(false);
                termsDaysField.setBackgroundResource(android.R.color.transparent);

                termsRemarksLayout.setEnabled(false);
                termsRemarksField.setEnabled(false);
                termsRemarksField.setBackgroundResource(android.R.color.transparent);

                exchangeRateLayout.setEnabled(false);
                exchangeRateField.setEnabled(false);
                exchangeRateField.setBackgroundResource(android.R.color.transparent);

                currencyCodeLayout.setEnabled(false);
                currencyCodeField.setEnabled(false);
                currencyCodeField.setBackgroundResource(android.R.color.transparent);
            } else if (3 == session.getItemCount()) {
                // Same disabling as the branch for a count of 4, repeated for a count of 3.
                postingDateSelectButton.setVisibility(View.GONE);
                invoiceDateSelectButton.setVisibility(View.GONE);
                doDateSelectButton.setVisibility(View.GONE);
                forwarderInvoiceDateOneSelectButton.setVisibility(View.GONE);
                forwarderInvoiceDateTwoSelectButton.setVisibility(View.GONE);

                remarksLayout.setEnabled(false);
                remarksField.setEnabled(false);
                remarksField.setBackgroundResource(android.R.color.transparent);

                postingDateLayout.setEnabled(false);
                postingDateField.setEnabled(false);
                postingDateField.setBackgroundResource(android.R.color.transparent);

                poNoLayout.setEnabled(false);
                poNoField.setEnabled(false);
                poNoField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceNoOneLayout.setEnabled(false);
                forwarderInvoiceNoOneField.setEnabled(false);
                forwarderInvoiceNoOneField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceDateOneLayout.setEnabled(false);
                forwarderInvoiceDateOneField.setEnabled(false);
                forwarderInvoiceDateOneField.setBackgroundResource(android.R.color.transparent);

                forwarderCostOneLayout.setEnabled(false);
                forwarderCostOneField.setEnabled(false);
                forwarderCostOneField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceNoTwoLayout.setEnabled(false);
                forwarderInvoiceNoTwoField.setEnabled(false);
                forwarderInvoiceNoTwoField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceDateTwoLayout.setEnabled(false);
                forwarderInvoiceDateTwoField.setEnabled(false);
                forwarderInvoiceDateTwoField.setBackgroundResource(android.R.color.transparent);

                forwarderCostTwoLayout.setEnabled(false);
                forwarderCostTwoField.setEnabled(false);
                forwarderCostTwoField.setBackgroundResource(android.R.color.transparent);

                invoiceNoLayout.setEnabled(false);
                invoiceNoField.setEnabled(false);
                invoiceNoField.setBackgroundResource(android.R.color.transparent);

                invoiceAmountLayout.setEnabled(false);
                invoiceAmountField.setEnabled(false);
                invoiceAmountField.setBackgroundResource(android.R.color.transparent);

                invoiceDateLayout.setEnabled(false);
                invoiceDateField.setEnabled(false);
                invoiceDateField.setBackgroundResource(android.R.color.transparent);

                doDateLayout.setEnabled(false);
                doDateField.setEnabled(false);
                doDateField.setBackgroundResource(android.R.color.transparent);

                doNoLayout.setEnabled(false);
                doNoField.setEnabled(false);
                doNoField.setBackgroundResource(android.R.color.transparent);

                termsDaysLayout.setEnabled(false);
                termsDaysField.setEnabled(false);
                termsDaysField.setBackgroundResource(android.R.color.transparent);

                termsRemarksLayout.setEnabled(false);
                termsRemarksField.setEnabled(false);
                termsRemarksField.setBackgroundResource(android.R.color.transparent);

                exchangeRateLayout.setEnabled(false);
                exchangeRateField.setEnabled(false);
                exchangeRateField.setBackgroundResource(android.R.color.transparent);

                currencyCodeLayout.setEnabled(false);
                currencyCodeField.setEnabled(false);
                currencyCodeField.setBackgroundResource(android.R.color.transparent);
            }

            // Runs after the item-count branches whatever they did, so a read-only host disables
            // every field even for counts that kept the defaults. Visibility is not touched here;
            // the flag checks below decide which rows show.
            if (isReadOnly()) { // if is this session over receive allowed
                // disable all

                postingDateSelectButton.setVisibility(View.GONE);
                invoiceDateSelectButton.setVisibility(View.GONE);
                doDateSelectButton.setVisibility(View.GONE);
                forwarderInvoiceDateOneSelectButton.setVisibility(View.GONE);
                forwarderInvoiceDateTwoSelectButton.setVisibility(View.GONE);

                remarksLayout.setEnabled(false);
                remarksField.setEnabled(false);
                remarksField.setBackgroundResource(android.R.color.transparent);

                postingDateLayout.setEnabled(false);
                postingDateField.setEnabled(false);
                postingDateField.setBackgroundResource(android.R.color.transparent);

                poNoLayout.setEnabled(false);
                poNoField.setEnabled(false);
                poNoField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceNoOneLayout.setEnabled(false);
                forwarderInvoiceNoOneField.setEnabled(false);
                forwarderInvoiceNoOneField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceDateOneLayout.setEnabled(false);
                forwarderInvoiceDateOneField.setEnabled(false);
                forwarderInvoiceDateOneField.setBackgroundResource(android.R.color.transparent);

                forwarderCostOneLayout.setEnabled(false);
                forwarderCostOneField.setEnabled(false);
                forwarderCostOneField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceNoTwoLayout.setEnabled(false);
                forwarderInvoiceNoTwoField.setEnabled(false);
                forwarderInvoiceNoTwoField.setBackgroundResource(android.R.color.transparent);

                forwarderInvoiceDateTwoLayout.setEnabled(false);
                forwarderInvoiceDateTwoField.setEnabled(false);
                forwarderInvoiceDateTwoField.setBackgroundResource(android.R.color.transparent);

                forwarderCostTwoLayout.setEnabled(false);
                forwarderCostTwoField.setEnabled(false);
                forwarderCostTwoField.setBackgroundResource(android.R.color.transparent);

                invoiceNoLayout.setEnabled(false);
                invoiceNoField.setEnabled(false);
                invoiceNoField.setBackgroundResource(android.R.color.transparent);

                invoiceAmountLayout.setEnabled(false);
                invoiceAmountField.setEnabled(false);
                invoiceAmountField.setBackgroundResource(android.R.color.transparent);

                invoiceDateLayout.setEnabled(false);
                invoiceDateField.setEnabled(false);
                invoiceDateField.setBackgroundResource(android.R.color.transparent);

                doDateLayout.setEnabled(false);
                doDateField.setEnabled(false);
                doDateField.setBackgroundResource(android.R.color.transparent);

                doNoLayout.setEnabled(false);
                doNoField.setEnabled(false);
                doNoField.setBackgroundResource(android.R.color.transparent);

                termsDaysLayout.setEnabled(false);
                termsDaysField.setEnabled(false);
                termsDaysField.setBackgroundResource(android.R.color.transparent);

                termsRemarksLayout.setEnabled(false);
                termsRemarksField.setEnabled(false);
                termsRemarksField.setBackgroundResource(android.R.color.transparent);

                exchangeRateLayout.setEnabled(false);
                exchangeRateField.setEnabled(false);
                exchangeRateField.setBackgroundResource(android.R.color.transparent);

                currencyCodeLayout.setEnabled(false);
                currencyCodeField.setEnabled(false);
                currencyCodeField.setBackgroundResource(android.R.color.transparent);
            }

            // purchase receive
            if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) {
                // Remarks
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_Remarks", true)) {
                    // Each flag defaults to true, so a flag that is not configured keeps its row
                    // visible; only an explicit false hides it. This method sets rows to GONE but
                    // never back to VISIBLE.
                    remarksView.setVisibility(View.GONE);
                }

                // posting date
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_PostingDate", true)) {
                    postingDateView.setVisibility(View.GONE);
                }

                // po no
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_PoNo", true)) {
                    poNoView.setVisibility(View.GONE);
                }

                // forwarder invoice no 1
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderInvoiceNo1", true)) {
                    forwarderInvoiceNoOneView.setVisibility(View.GONE);
                }

                // forwarder invoice dat 1
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderInvoiceDate1", true)) {
                    forwarderInvoiceDateOneView.setVisibility(View.GONE);
                }

                // forwarder cost 1
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderCost1", true)) {
                    forwarderCostOneView.setVisibility(View.GONE);
                }

                // forwarder invoice no 2
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderInvoiceNo2", true)) {
                    forwarderInvoiceNoTwoView.setVisibility(View.GONE);
                }

                // forwarder invoice date 2
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderInvoiceDate2", true)) {
                    forwarderInvoiceDateTwoView.setVisibility(View.GONE);
                }

                // forwarder cost 2
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_ForwarderCost2", true)) {
                    forwarderCostTwoView.setVisibility(View.GONE);
                }

                // do no
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_DoNo", true)) {
                    doNoView.setVisibility(View.GONE);
                }

                // do date
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_DoDate", true)) {
                    doDateView.setVisibility(View.GONE);
                }

                // invoice no
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_InvoiceNo", true)) {
                    invoiceNoView.setVisibility(View.GONE);
                }

                // invoice date
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_InvoiceDate", true)) {
                    invoiceDateView.setVisibility(View.GONE);
                }

                // invoice amount
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_InvoiceAmount", true)) {
                    invoiceAmountView.setVisibility(View.GONE);
                }

                // terms
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_Terms", true)) {
                    termsView.setVisibility(View.GONE);
                }

                // terms remarks
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_TermsRemarks", true)) {
                    termsRemarksView.setVisibility(View.GONE);
                }

                // exchange rate
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_ExchangeRate", true)) {
                    exchangeRateView.setVisibility(View.GONE);
                }

                // currency code
                if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_CurrencyCode", true)) {
                    currencyCodeView.setVisibility(View.GONE);
                }
            } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == session.getRevision()) { // transfer receive
                // Remarks
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_Remarks", true)) {
                    // The transfer-receive flag set has no invoice amount entry. The invoice
                    // amount row is already hidden for this type by the revision check above, so
                    // it needs none.
                    remarksView.setVisibility(View.GONE);
                }

                // posting date
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_PostingDate", true)) {
                    postingDateView.setVisibility(View.GONE);
                }

                // po no
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_PoNo", true)) {
                    poNoView.setVisibility(View.GONE);
                }

                // forwarder invoice no 1
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_ForwarderInvoiceNo1", true)) {
                    forwarderInvoiceNoOneView.setVisibility(View.GONE);
                }

                // forwarder invoice dat 1
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_ForwarderInvoiceDate1", true)) {
                    forwarderInvoiceDateOneView.setVisibility(View.GONE);
                }

                // forwarder cost 1
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_ForwarderCost1", true)) {
                    forwarderCostOneView.setVisibility(View.GONE);
                }

                // forwarder invoice no 2
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_ForwarderInvoiceNo2", true)) {
                    forwarderInvoiceNoTwoView.setVisibility(View.GONE);
                }

                // forwarder invoice date 2
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_ForwarderInvoiceDate2", true)) {
                    forwarderInvoiceDateTwoView.setVisibility(View.GONE);
                }

                // forwarder cost 2
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_ForwarderCost2", true)) {
                    forwarderCostTwoView.setVisibility(View.GONE);
                }

                // do no
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_DoNo", true)) {
                    doNoView.setVisibility(View.GONE);
                }

                // do date
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_DoDate", true)) {
                    doDateView.setVisibility(View.GONE);
                }

                // invoice no
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_InvoiceNo", true)) {
                    invoiceNoView.setVisibility(View.GONE);
                }

                // invoice date
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_InvoiceDate", true)) {
                    invoiceDateView.setVisibility(View.GONE);
                }

                // terms
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_Terms", true)) {
                    termsView.setVisibility(View.GONE);
                }

                // terms remarks
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_TermsRemarks", true)) {
                    termsRemarksView.setVisibility(View.GONE);
                }

                // exchange rate
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_ExchangeRate", true)) {
                    exchangeRateView.setVisibility(View.GONE);
                }

                // currency code
                if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_CurrencyCode", true)) {
                    currencyCodeView.setVisibility(View.GONE);
                }
            } else {
                // Remarks
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_Remarks", true)) {
                    // This branch covers direct receive and any revision other than purchase order
                    // or transfer receive. For those other revisions, the invoice amount flag can
                    // only keep the row hidden, because the revision check never showed it.
                    remarksView.setVisibility(View.GONE);
                }

                // posting date
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_PostingDate", true)) {
                    postingDateView.setVisibility(View.GONE);
                }

                // po no
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_PoNo", true)) {
                    poNoView.setVisibility(View.GONE);
                }

                // forwarder invoice no 1
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_ForwarderInvoiceNo1", true)) {
                    forwarderInvoiceNoOneView.setVisibility(View.GONE);
                }

                // forwarder invoice dat 1
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_ForwarderInvoiceDate1", true)) {
                    forwarderInvoiceDateOneView.setVisibility(View.GONE);
                }

                // forwarder cost 1
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_ForwarderCost1", true)) {
                    forwarderCostOneView.setVisibility(View.GONE);
                }

                // forwarder invoice no 2
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_ForwarderInvoiceNo2", true)) {
                    forwarderInvoiceNoTwoView.setVisibility(View.GONE);
                }

                // forwarder invoice date 2
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_ForwarderInvoiceDate2", true)) {
                    forwarderInvoiceDateTwoView.setVisibility(View.GONE);
                }

                // forwarder cost 2
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_ForwarderCost2", true)) {
                    forwarderCostTwoView.setVisibility(View.GONE);
                }

                // do no
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_DoNo", true)) {
                    doNoView.setVisibility(View.GONE);
                }

                // do date
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_DoDate", true)) {
                    doDateView.setVisibility(View.GONE);
                }

                // invoice no
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_InvoiceNo", true)) {
                    invoiceNoView.setVisibility(View.GONE);
                }

                // invoice date
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_InvoiceDate", true)) {
                    invoiceDateView.setVisibility(View.GONE);
                }

                // invoice amount
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_InvoiceAmount", true)) {
                    invoiceAmountView.setVisibility(View.GONE);
                }

                // terms
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_Terms", true)) {
                    termsView.setVisibility(View.GONE);
                }

                // terms remarks
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_TermsRemarks", true)) {
                    termsRemarksView.setVisibility(View.GONE);
                }

                // exchange rate
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_ExchangeRate", true)) {
                    exchangeRateView.setVisibility(View.GONE);
                }

                // currency code
                if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_CurrencyCode", true)) {
                    currencyCodeView.setVisibility(View.GONE);
                }
            }

            // if all child is hidden make the parent gone
            if (forwarderInvoiceNoOneView.getVisibility() == View.GONE &&
                    forwarderInvoiceDateOneView.getVisibility() == View.GONE &&
                    forwarderCostOneView.getVisibility() == View.GONE &&
                    forwarderInvoiceNoTwoView.getVisibility() == View.GONE &&
                    forwarderInvoiceDateTwoView.getVisibility() == View.GONE &&
                    forwarderCostTwoView.getVisibility() == View.GONE) {
                // The forwarder section is hidden only when all six of its rows are GONE. One
                // visible row keeps the whole section.
                forwarderView.setVisibility(View.GONE);
            }

            if (doNoView.getVisibility() == View.GONE &&
                    doDateView.getVisibility() == View.GONE) {
                // The delivery section depends on its two rows, the DO number and the DO date.
                doInfoView.setVisibility(View.GONE);
            }

            if (invoiceNoView.getVisibility() == View.GONE &&
                    invoiceDateView.getVisibility() == View.GONE &&
                    invoiceAmountView.getVisibility() == View.GONE) {
                // The invoice amount row counts here too. For a transfer-receive session it is
                // always GONE, so hiding the invoice number and invoice date rows is enough to
                // hide the section.
                invoiceInfoView.setVisibility(View.GONE);
            }

            if (termsView.getVisibility() == View.GONE &&
                    termsRemarksView.getVisibility() == View.GONE) {
                // The terms section is hidden when both the terms days and terms remarks rows are
                // gone.
                termsInfoView.setVisibility(View.GONE);
            }

            if (exchangeRateView.getVisibility() == View.GONE &&
                    currencyCodeView.getVisibility() == View.GONE) {
                // The last section: the exchange rate and currency code rows.
                otherInfoView.setVisibility(View.GONE);
            }
        }

        // The fields are filled last, after enabled and visibility states are set. It runs even
        // when the session is null or the RealmObject.isValid check fails, in which case nothing is written.
        fillFields(session);
    }

    /**
     * Scanning is not handled by this fragment.
     */
    @Override
    public void searchItem(String scannedLabel, String scannedUPCCode, ResultCallback resultCallback, boolean isExistenceCheck) {

    }

    /**
     * Refreshes through hideLoading, which reads the presenter's session again; the session passed
     * in is not used.
     */
    @Override
    public void addItem(ReceivingSession receivingSession) {
        hideLoading();
    }

    /**
     * Left empty; the fragment does not show single items.
     */
    @Override
    public void showItem(ReceivingSession receivingSession) {

    }

    /**
     * On submit, the fragment only asks the host to dismiss its loading indicator.
     */
    @Override
    public void onSubmit() {
        // The instance check is on getActivity(), but the cast is on requireActivity().
        if(getActivity() instanceof ReceivingSessionActivity) {
            ((ReceivingSessionActivity) requireActivity()).dismissLoading();
        }
    }

    @Override
    public void showError(String error) {
        // The error text is passed to the host's showProgress and is not shown by the fragment
        // itself.
        if(getActivity() instanceof ReceivingSessionActivity) {
            ((ReceivingSessionActivity) requireActivity()).showProgress(error);
        }
    }

    /**
     * Left empty; refreshing goes through hideLoading and addItem instead.
     */
    @Override
    public void refresh() {

    }

    /**
     * Back handling is left to the host activity.
     */
    @Override
    public void onBack() {

    }
}
