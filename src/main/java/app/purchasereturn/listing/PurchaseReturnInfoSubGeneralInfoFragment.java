/*
 * Edits the general-info fields of the purchase return held by the host activity's presenter,
 * writing each change straight into that Realm object. onViewCreated binds the views and opens the
 * Realm, and onDestroyView closes it. onResume fills the fields through refreshList before
 * addListeners attaches the text watchers, and onPause removes them again. The return-type
 * dropdown fetches its values from GeneralSettingApi the first time it is tapped. The picked type
 * is stored as the last action, and the two date pickers write the return date and the delivery
 * date.
 */
package app.purchasereturn.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.api.v2.GeneralSettingApi;
import app.stock.model.ItemAttribute;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.purchasereturn.internal.PurchaseReturnRealmFactory;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnActivity;

import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import app.core.util.NumberFormatter;
import app.validation.DecimalInputFilter;
import com.obtevia.xilnex.minventory.R;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.view.ReturnEditView;
import c.f.f.c.e.k.actions.TextCallback;
import purchasereturn.presenter.PurchaseReturnPresenter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PurchaseReturnInfoSubGeneralInfoFragment extends PurchaseReturnFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, ReturnEditView {

    /**
     * Used as the fragment tag passed to openFragment in onAttach.
     */
    private static final String TAG = LogTags.tag("PurchaseReturnInfoSubGeneralInfoFragment");

    private LinearLayout invoiceNoField;
    private TextInputLayout invoiceNoLayout;
    private TextInputEditText invoiceNoInput;
    private LinearLayout invoiceDateField;
    private TextView invoiceDateText;
    private LinearLayout invoiceAmountField;
    private TextInputEditText invoiceAmountInput;
    private MaterialButton invoiceDateButton;
    private TextInputLayout invoiceAmountLayout;
    private LinearLayout outletField;
    private TextView outletText;
    private LinearLayout poNoField;
    private TextInputLayout poNoLayout;
    private TextInputEditText poNoInput;
    private LinearLayout postingDateField;
    private TextView postingDateText;
    private MaterialButton postingDateButton;
    private LinearLayout typeField;
    private TextInputLayout typeLayout;
    private AutoCompleteTextView typeInput;
    private ContentLoadingProgressBar loadingProgressBar;
    /**
     * Opened in onViewCreated and closed in onDestroyView; every write to the presenter's
     * PurchaseReturn below is wrapped in a transaction on this instance.
     */
    private Realm realm;
    private GeneralSettingApi remoteService;
    /**
     * Null means the types were never requested. It is set to an empty list before the fetch, so
     * later taps only reopen the dropdown instead of fetching again.
     */
    private List<String> typeList;
    /**
     * Decimal places used both to format the paid amount and for the input filter on the amount
     * field.
     */
    private int amountDecimalPoint;

    public static PurchaseReturnInfoSubGeneralInfoFragment newInstance() {
        PurchaseReturnInfoSubGeneralInfoFragment fragment = new PurchaseReturnInfoSubGeneralInfoFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        invoiceNoField = view.findViewById(R.id.vInvoiceNoField);
        invoiceNoLayout = view.findViewById(R.id.vInvoiceNoLayout);
        invoiceNoInput = view.findViewById(R.id.vInvoiceNo);
        invoiceDateField = view.findViewById(R.id.vInvoiceDateField);
        invoiceDateText = view.findViewById(R.id.vInvoiceDate);
        invoiceAmountField = view.findViewById(R.id.vInvoiceAmountField);
        invoiceAmountInput = view.findViewById(R.id.vInvoiceAmount);
        invoiceDateButton = view.findViewById(R.id.vBtnInvoiceDate);
        invoiceAmountLayout = view.findViewById(R.id.vInvoiceAmountLayout);
        outletField = view.findViewById(R.id.vOutletField);
        outletText = view.findViewById(R.id.vOutlet);
        poNoField = view.findViewById(R.id.vPoNoField);
        poNoLayout = view.findViewById(R.id.vPoNoLayout);
        poNoInput = view.findViewById(R.id.vPoNo);
        postingDateField = view.findViewById(R.id.vPostingDateField);
        postingDateText = view.findViewById(R.id.vPostingDate);
        postingDateButton = view.findViewById(R.id.vBtnPostingDate);
        typeField = view.findViewById(R.id.vTypeField);
        typeLayout = view.findViewById(R.id.vTypeLayout);
        typeInput = view.findViewById(R.id.vType);
        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);
        // The Realm is taken here, before any listener that writes through it can fire.
        realm = PurchaseReturnRealmFactory.getRealm(getComponent());
        remoteService = new GeneralSettingApi();

        invoiceDateButton.setOnClickListener(this);
        postingDateButton.setOnClickListener(this);
        typeInput.setOnClickListener(this);
        typeInput.setOnItemClickListener(this);
        // The end icon repeats the logic of tapping the type field itself: the first tap loads the
        // types, and later taps just show the dropdown.
        typeLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeList == null) {
                    typeList = new ArrayList<>();
                    loadReturnTypes();
                } else {
                    typeInput.showDropDown();
                }
            }
        });
        amountDecimalPoint = getComponent().getCustomFieldValue("receivingPriceDecimalPoint", 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejects any other host, because getPresenter casts requireActivity() to
        // PurchaseReturnActivity.
        if (!(context instanceof PurchaseReturnActivity)) {
            throw new IllegalStateException("base activity is not PurchaseReturnActivity");
        } else {
            try {
                ((FragmentNavigator) context).openFragment(TAG, this);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_fragment_purchase_return_info_sub_general_info,
                container, false);
    }

    @Override
    public void onDestroyView() {
        // Closing here pairs with the open in onViewCreated. The watchers that use the Realm were
        // already removed in onPause.
        if (this.realm != null) {
            this.realm.close();
        }
        // Drops any pending return-type request under the same tag loadReturnTypes uses, so no
        // response arrives after the view is gone.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.te.lt");
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding happens before addListeners so the setText calls in bindFields do not trigger
        // the watchers and write the same values back.
        refreshList();
        addListeners();
    }

    private void addListeners() {
        invoiceNoInput.addTextChangedListener(this.invoiceNoWatcher);
        poNoInput.addTextChangedListener(this.poNoWatcher);
        // On losing focus, the text is parsed and stored as the paid amount, and then the field is
        // rewritten from the stored value. For example, "12.5" stores 12.5, while empty or
        // unparseable text such as "abc" stores 0. Unlike the text watchers, this does not check
        // for a null PurchaseReturn.
        invoiceAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    double cost = 0;
                    if (invoiceAmountInput.getText() != null && !TextUtils.isEmpty(invoiceAmountInput.getText().toString().trim())) {
                        try {
                            cost = Double.parseDouble(invoiceAmountInput.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            //ignore
                        }
                    }
                    realm.beginTransaction();
                    getPresenter().getPurchaseReturn().setPaidAmount(cost);
                    realm.commitTransaction();
                    // Reformats the field so it always shows the stored amount with
                    // amountDecimalPoint decimals, not the raw typed text.
                    invoiceAmountInput.setText(NumberFormatter.format(getPresenter().getPurchaseReturn().getPaidAmount(), amountDecimalPoint));
                }
            }
        });
        // setFilters replaces any earlier filter array, so calling this again on each resume does
        // not stack filters.
        invoiceAmountInput.setFilters(new InputFilter[]{
                new DecimalInputFilter(9, amountDecimalPoint)
        });
    }


    /**
     * Only the text watchers are removed. The focus listener stays, but addListeners replaces it
     * on the next resume.
     */
    private void removeListeners() {
        invoiceNoInput.removeTextChangedListener(this.invoiceNoWatcher);
        poNoInput.removeTextChangedListener(this.poNoWatcher);
    }

    /**
     * Maps the invoice number field to the return's document number. Text is trimmed, and blank
     * text is stored as null rather than as an empty string.
     */
    private TextWatcher invoiceNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Skipped when the presenter has no return yet, so typing then changes nothing in the
            // Realm.
            if (getPresenter().getPurchaseReturn() != null) {
                realm.beginTransaction();
                if (invoiceNoInput.getText() != null
                        && !TextUtils.isEmpty(invoiceNoInput.getText().toString().trim())) {
                    getPresenter().getPurchaseReturn().setDocumentNo(invoiceNoInput.getText().toString().trim());
                } else {
                    getPresenter().getPurchaseReturn().setDocumentNo(null);
                }
                realm.commitTransaction();

            }
        }
    };

    /**
     * Maps the PO number field to the return's note text, with the same trim and blank-to-null
     * rule as the invoice number. bindFields reads the value back through getNote.
     */
    private TextWatcher poNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (getPresenter().getPurchaseReturn() != null) {
                realm.beginTransaction();
                if (poNoInput.getText() != null
                        && !TextUtils.isEmpty(poNoInput.getText().toString().trim())) {
                    getPresenter().getPurchaseReturn().setNoteText(poNoInput.getText().toString().trim());
                } else {
                    getPresenter().getPurchaseReturn().setNoteText(null);
                }
                realm.commitTransaction();

            }
        }
    };

    private PurchaseReturnPresenter getPresenter() {
        // requireActivity throws if the fragment is detached, so this is only valid between attach
        // and detach.
        return ((PurchaseReturnActivity) requireActivity()).getPresenter();
    }

    /**
     * Loading is shown through showError, which makes the progress bar visible, and hidden through
     * hideLoading. The empty callbacks here do nothing in this fragment.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String errorMessage) {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void refreshList() {
        bindFields(getPresenter().getPurchaseReturn());
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setFieldEnabled(String field, boolean enabled) {

    }

    @Override
    public void bindReturn(PurchaseReturn purchaseReturn) {

    }

    @Override
    public void openReturn(String shopId, String shopReturnId, TextCallback textCallback, boolean b) {

    }

    /**
     * Shows the progress bar, drops any earlier request with the same tag, and fetches the "Return
     * Type" maintenance settings for "PurchaseReturn". Each value is appended to typeList. A retry
     * after an error calls this again and appends to the same list.
     */
    private void loadReturnTypes() {
        showError(null);
        ApiRequestQueue.getInstance().cancelAll("tg.gt.te.lt");
        remoteService.fetchMaintenanceSettings("PurchaseReturn", "Return Type", new Response.Listener<List<ItemAttribute>>() {
            @Override
            public void onResponse(List<ItemAttribute> response) {
                hideLoading();
                //open list of types
                if (response == null || response.size() == 0) {
                    Toast.makeText(requireActivity(), "Type is not setup", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (ItemAttribute itemAttribute : response) {
                    typeList.add(itemAttribute.getValue());
                }
                showTypeDropdown();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                // The error dialog offers a retry that reruns this method, and a cancel action
                // with no listener.
                DialogHelper.createDialog(requireActivity(),
                        null,
                        RequestHelper.getErrorMessage(error),
                        true,
                        getString(R.string.com_obtevia_xilnex_module_purchasereturn_retry),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadReturnTypes();
                            }
                        }, getString(R.string.com_obtevia_xilnex_module_purchasereturn_cancel), null).show();
            }
        }, "tg.gt.te.lt", true);
    }

    private void showTypeDropdown() {
        // The adapter wraps typeList directly, so it shows whatever the fetch appended.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(),
                R.layout.com_obtevia_xilnex_module_purchasereturn_dropdown_menu_popup_item, typeList);
        typeInput.setAdapter(arrayAdapter);
        typeInput.showDropDown();
    }

    @Override
    public void onClick(View view) {
        // The invoice date button edits the return date, and the posting date button edits the
        // delivery date. Each one seeds the picker with the current value and shows the formatted
        // date after saving.
        if (view.getId() == R.id.vBtnInvoiceDate) {
            showDatePicker(getPresenter().getPurchaseReturn().getReturnDate(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    realm.beginTransaction();
                    Date date = DateUtils.DateConverter.toDate(selection);
                    getPresenter().getPurchaseReturn().setReturnDate(date);
                    realm.commitTransaction();
                    invoiceDateText.setText(DateUtils.formatDate(date));
                }
            });
        } else if (view.getId() == R.id.vBtnPostingDate) {
            showDatePicker(getPresenter().getPurchaseReturn().getDeliveryDate(), new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    realm.beginTransaction();
                    Date date = DateUtils.DateConverter.toDate(selection);
                    getPresenter().getPurchaseReturn().setDeliveryDate(date);
                    realm.commitTransaction();
                    postingDateText.setText(DateUtils.formatDate(date));
                }
            });
        } else if (view.getId() == R.id.vType) {
            //show dropdown
            if (typeList == null) {
                typeList = new ArrayList<>();
                loadReturnTypes();
            } else {
                typeInput.showDropDown();
            }

        }
    }

    /**
     * Opens a Material date picker preselected to the given date, or to today when it is null. The
     * year, month and day are converted through DateUtils.DateConverter.toMillis, and the listener
     * receives the chosen selection in milliseconds.
     */
    private void showDatePicker(Date date, MaterialPickerOnPositiveButtonClickListener<Long> listener) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setSelection(DateUtils.DateConverter.toMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)));
        MaterialDatePicker<Long> datePicker = builder.build();
        // The picker's own toString() serves as its fragment tag.
        datePicker.show(getParentFragmentManager(), datePicker.toString());
        datePicker.addOnPositiveButtonClickListener(listener);
    }

    /**
     * Stores the dropdown's displayed text, not the position, as the last action. bindFields shows
     * it again through getLastActionValue.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        realm.beginTransaction();
        getPresenter().getPurchaseReturn().setLastAction(typeInput.getText().toString());
        realm.commitTransaction();
    }

    /**
     * Visibility flags default to true, so a field is hidden only when its flag is explicitly
     * false. Nothing here makes a hidden field visible again.
     */
    private void bindFields(PurchaseReturn purchaseReturn) {
        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_InvoiceNo", true))
            invoiceNoField.setVisibility(View.GONE);
        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_InvoiceDate", true))
            invoiceDateField.setVisibility(View.GONE);
        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_InvoiceAmount", true))
            invoiceAmountField.setVisibility(View.GONE);
        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_Outlet", true))
            outletField.setVisibility(View.GONE);
        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_PoNo", true))
            poNoField.setVisibility(View.GONE);
        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_PostingDate", true))
            postingDateField.setVisibility(View.GONE);
        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_Type", true))
            typeField.setVisibility(View.GONE);
        invoiceNoInput.setEnabled(true);
        poNoInput.setEnabled(true);
        // With no return, the fields keep their current text and only the visibility and enabled
        // state above apply.
        if (purchaseReturn == null)
            return;
        // Return type code 2 makes the form read-only: the layouts are disabled and both date
        // buttons are hidden.
        if (purchaseReturn.getReturnTypeCode() == 2) {
            invoiceNoLayout.setEnabled(false);
            poNoLayout.setEnabled(false);
            typeLayout.setEnabled(false);
            postingDateButton.setVisibility(View.GONE);
            invoiceDateButton.setVisibility(View.GONE);
            invoiceAmountLayout.setEnabled(false);
        }
        invoiceNoInput.setText(purchaseReturn.getDocumentNo());
        invoiceDateText.setText(purchaseReturn.getReturnDate() == null ? null : DateUtils.formatDate(purchaseReturn.getReturnDate()));
        // A null paid amount is displayed as 0, formatted with the same decimal places.
        invoiceAmountInput.setText(purchaseReturn.getPaidAmount() == null ? NumberFormatter.format(0, amountDecimalPoint) : NumberFormatter.format(purchaseReturn.getPaidAmount(), amountDecimalPoint));
        outletText.setText(purchaseReturn.getOutlet());
        poNoInput.setText(TextUtils.isEmpty(purchaseReturn.getNote()) ? null : purchaseReturn.getNote());
        postingDateText.setText(purchaseReturn.getDeliveryDate() != null ? DateUtils.formatDate(purchaseReturn.getDeliveryDate()) : null);
        // Passing false sets the text without running the dropdown filter, so binding does not pop
        // up the list.
        typeInput.setText(purchaseReturn.getLastActionValue(), false);

    }

}
