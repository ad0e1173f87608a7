/*
 * Shows and edits the general fields of the transfer held by the activity's controller: remarks,
 * transferred-by, transfer type, estimated delivery date and price scheme. refresh reads
 * getController().getTransfer(). applyNoteState then sets each section's visibility from feature
 * flags, enables or locks views by the note's status, and hands over to populateFields, which
 * copies the note into the views. Edits flow the other way: three text watchers, the date picker
 * and the price spinner listener write straight into that same transfer object, and skip the write
 * when no transfer exists. Transfer types are fetched through GeneralSettingApi on the first
 * end-icon tap and kept in transferTypes. The fragment must sit in a TransferRequestActivity,
 * since progress, messages and the controller are all reached by casting the activity.
 */
package app.transfer.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.stock.model.ItemAttribute;
import app.stock.model.StockTransfer;
import app.api.v2.GeneralSettingApi;
import app.transfer.exception.TransferException;
import app.transfer.error.ErrorType;
import app.transfer.model.TransferNote;
import app.transfer.presenter.TransferPresenter;
import app.transfer.view.TransferItemsView;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.DialogHelper2;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.widget.SmartTextInputEditText;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferRequestActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransferNoteGeneralFragment extends TransferFragment implements
        View.OnClickListener,
        AdapterView.OnItemClickListener, TransferItemsView {

    private GeneralSettingApi service = new GeneralSettingApi();
    private List<String> priceSchemaLabels = new ArrayList<>();

    private TextInputLayout remarksLayout;
    private SmartTextInputEditText remarksField;

    private TextInputLayout transferByLayout;
    private SmartTextInputEditText transferByField;

    private View priceSchemaView;
    private Spinner priceSchemaSpinner;
    private ArrayAdapter<String> priceSchemaAdapter;

    private LinearLayout transferTypeField;
    private TextInputLayout transferTypeLayout;
    private AutoCompleteTextView transferTypeInput;
    /**
     * Null until the transfer type end icon is first tapped. After that it is the list that
     * loadTransferTypes appends fetched values to and that the dropdown adapter wraps.
     */
    private List<String> transferTypes;

    private View deliveryDateView;
    private Button deliveryDateButton;
    private TextInputLayout deliveryDateLayout;
    private SmartTextInputEditText deliveryDateField;

    /**
     * Paired with removeTextWatchers through onResume and onPause, so each watcher is registered
     * once while the fragment is resumed. Adding without removing would run every write-back twice
     * per edit.
     */
    private void addTextWatchers() {
        remarksField.addTextChangedListener(remarksWatcher);
        transferByField.addTextChangedListener(transferByWatcher);
        transferTypeInput.addTextChangedListener(transferTypeWatcher);
    }

    private void removeTextWatchers() {
        remarksField.removeTextChangedListener(remarksWatcher);
        transferByField.removeTextChangedListener(transferByWatcher);
        transferTypeInput.removeTextChangedListener(transferTypeWatcher);
    }

    /**
     * Populates the values to the screen
     */
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("SetTextI18n")
    private void populateFields(TransferNote pNote) {

        // A null note clears remarks and transfer type. Transferred-by falls back to
        // getPresenter().getUsername() when the note is null or has an empty value.
        remarksField.setText(pNote != null && pNote.getRemarks() != null ? pNote.getRemarks() : "");

        transferByField.setText(pNote != null && !TextUtils.isEmpty(pNote.getTransferBy()) ? pNote.getTransferBy() : getPresenter().getUsername());

        transferTypeInput.setText(pNote != null && !TextUtils.isEmpty(pNote.getTransferType()) ? pNote.getTransferType() : "");

        // Uses DateUtils.formatDate, the same formatter the date picker uses, so both paths show
        // the date in the same text form.
        deliveryDateField.setText(pNote != null && pNote.getEstimatedDeliveryDate() != null ? DateUtils.formatDate(pNote.getEstimatedDeliveryDate()) : " ");

        // Only the eight listed price types are looked up among the labels. Any other type, a null
        // note or a null type selects position 0.
        if (pNote != null && pNote.getLinePriceType() != null) {
            switch (pNote.getLinePriceType()) {
                case MANUFACTURER_SUGGESTED_RETAIL_PRICE:
                case EMPLOYEE_PRICE:
                case WEB_PRICE:
                case WEB_DEALER_PRICE:
                case WHOLESALE_PRICE:
                case SALE_PRICE:
                case CUSTOM_COST:
                case CUSTOM_PRICE:
                    // The loop has no break, so if several labels equal the type's toString()
                    // ignoring case, the last one wins. If none match, the spinner keeps its
                    // current selection.
                    for (int i = 0; i < priceSchemaLabels.size(); i++) {

                        String option = priceSchemaLabels.get(i);

                        if (pNote.getLinePriceType() != null
                                && !TextUtils.isEmpty(option) && pNote.getLinePriceType().toString().equalsIgnoreCase(option)) {

                            priceSchemaSpinner.setSelection(i);
                        }
                    }
                    break;
                default:
                    priceSchemaSpinner.setSelection(0);
            }
        } else {
            priceSchemaSpinner.setSelection(0);
        }
    }

    /**
     * Does nothing once the fragment has no activity. getController, showProgress and
     * hideProgress, by contrast, cast getActivity() directly.
     */
    private void showError(String message) {
        if (getActivity() != null) {
            ((TransferRequestActivity) getActivity()).showMessage(message);
        }
    }

    /**
     * @return Activity's TransferPresenter instance
     */
    private TransferPresenter getController() {
        // Needs the fragment attached to a TransferRequestActivity. Every write-back in this class
        // goes through the transfer returned by this controller.
        return ((TransferRequestActivity) getActivity()).getController();
    }

    private void loadTransferTypes() {
        // Progress is shown before the request and is hidden in both the success and the error
        // callback.
        showProgress(null);

        // Cancels any earlier request with the same tag, so repeated retries leave one fetch in
        // flight. onDestroyView cancels the same tag.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.tr.te.lt");

        service.fetchMaintenanceSettings(
                "Transfer",
                "Transfer Type",

                new Response.Listener<List<ItemAttribute>>() {
                    @Override
                    public void onResponse(List<ItemAttribute> pResponse) {
                        hideProgress();

                        // A null or empty response only shows a toast. transferTypes stays an
                        // empty non-null list, so later end-icon taps open the empty dropdown
                        // instead of fetching again.
                        if (pResponse == null || pResponse.size() == 0) {
                            Toast.makeText(requireContext(), "Transfer Type is not setup", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Values are appended, not replaced. This method runs only after the
                        // end-icon handler has created the list, and the error path adds nothing,
                        // so a retry does not duplicate entries.
                        for (ItemAttribute attribute : pResponse) {
                            transferTypes.add(attribute.getValue());
                        }

                        showTransferTypeDropdown();
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();

                        // Retry calls loadTransferTypes again with the same list. The cancel
                        // button has no listener and leaves transferTypes non-null and empty.
                        DialogHelper.createDialog(requireContext(),
                                null, RequestHelper.getErrorMessage(error),
                                true,
                                getString(StringResources.general_retry), (dialog, which) -> loadTransferTypes(),
                                getString(StringResources.general_cancel), null)
                                .show();
                    }
                },

                "tg.gt.tr.te.lt",
                true);
    }

    /**
     * The Bundle stays empty. This fragment reads no arguments and takes all its state from the
     * activity's controller.
     */
    public static TransferNoteGeneralFragment newInstance() {
        TransferNoteGeneralFragment transferNoteGeneralFragment = new TransferNoteGeneralFragment();
        Bundle args = new Bundle();
        transferNoteGeneralFragment.setArguments(args);
        return transferNoteGeneralFragment;
    }

    private void showTransferTypeDropdown() {
        // A new adapter is built on every call, over the live transferTypes list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                R.layout.com_obtevia_xilnex_module_transfer_item_view_spinner_dropdown_item,
                transferTypes);

        transferTypeInput.setAdapter(adapter);
        transferTypeInput.showDropDown();
    }

    private void showDatePicker() {
        final DatePickerDialog dialog =
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(final DatePicker pDatePicker,
                                          final int pYear,
                                          final int pMonth,
                                          final int pDate) {

                        // clear() zeroes every field first, including the time of day, so the Date
                        // is local midnight of the chosen day rather than carrying the current
                        // time.
                        Calendar calendar = Calendar.getInstance();
                        calendar.clear();
                        // DatePicker months are zero-based, like Calendar's. Picking 5 March
                        // passes pMonth 2, and set(year, 2, 5) needs no adjustment.
                        calendar.set(pYear, pMonth, pDate);
                        Date date = calendar.getTime();

                        // onClick already checks the transfer before opening the dialog; this
                        // check repeats it when the date is confirmed. The text field is only
                        // written together with the model, so the two cannot disagree.
                        if (getController().getTransfer() != null) {
                            deliveryDateField.setText(DateUtils.formatDate(date));
                            getController().getTransfer().setEstimatedDeliveryDate(date);
                        } else {
                            showError("Failed to set date information into TransferNote object");
                        }
                    }
                },
                        Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH),
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringResources.general_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void applyNoteState(TransferNote pNote) {
        // Each section's visibility follows a named flag read through getPresenter().getFlagValue,
        // with true passed as the second argument.
        priceSchemaView.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferRequest_PriceSchema", true) ? View.VISIBLE : View.GONE);
        transferTypeField.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferRequest_TransferType", true) ? View.VISIBLE : View.GONE);
        deliveryDateView.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferRequest_EstimatedDeliveryDate", true) ? View.VISIBLE : View.GONE);

        // Every refresh first resets all controls to an editable baseline, because views keep
        // their enabled state between refreshes; without this reset, a note locked earlier would
        // stay locked when a draft is shown. Delivery date and transferred-by stay disabled even
        // here: the date changes only through the picker button, and transferred-by is only filled
        // by populateFields.
        deliveryDateLayout.setEnabled(false);
        deliveryDateField.setEnabled(false);
        priceSchemaSpinner.setClickable(true);
        priceSchemaSpinner.setEnabled(true);
        remarksLayout.setEnabled(true);
        remarksField.setEnabled(true);
        transferByLayout.setEnabled(false);
        transferByField.setEnabled(false);
        transferTypeLayout.setEnabled(true);
        deliveryDateButton.setVisibility(View.VISIBLE);

        // CANCELLED, COMPLETED, SHIPPED, PARTIALLY_SHIPPED, CONFIRMED and RECEIVED all apply the
        // same lock: spinner, transfer type layout and remarks are disabled and the date button is
        // hidden. Any other status, or a null note, keeps the baseline.
        if (pNote != null) {

            if (TransferNote.TransferNoteStatus.CANCELLED == pNote.getStatus()
                    || TransferNote.TransferNoteStatus.COMPLETED == pNote.getStatus()) {

                deliveryDateLayout.setEnabled(false);
                deliveryDateField.setEnabled(false);
                priceSchemaSpinner.setClickable(false);
                priceSchemaSpinner.setEnabled(false);
                transferTypeLayout.setEnabled(false);
                remarksLayout.setEnabled(false);
                remarksField.setEnabled(false);
                deliveryDateButton.setVisibility(View.GONE);

            } else if (TransferNote.TransferNoteStatus.SHIPPED == pNote.getStatus()
                    || TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == pNote.getStatus()) {

                deliveryDateLayout.setEnabled(false);
                deliveryDateField.setEnabled(false);
                priceSchemaSpinner.setClickable(false);
                priceSchemaSpinner.setEnabled(false);
                transferTypeLayout.setEnabled(false);
                remarksLayout.setEnabled(false);
                remarksField.setEnabled(false);
                deliveryDateButton.setVisibility(View.GONE);

            } else if (TransferNote.TransferNoteStatus.CONFIRMED == pNote.getStatus()) {

                deliveryDateLayout.setEnabled(false);
                deliveryDateField.setEnabled(false);
                priceSchemaSpinner.setClickable(false);
                priceSchemaSpinner.setEnabled(false);
                transferTypeLayout.setEnabled(false);
                remarksLayout.setEnabled(false);
                remarksField.setEnabled(false);
                deliveryDateButton.setVisibility(View.GONE);

            } else if (TransferNote.TransferNoteStatus.RECEIVED == pNote.getStatus()) {

                deliveryDateLayout.setEnabled(false);
                deliveryDateField.setEnabled(false);
                priceSchemaSpinner.setClickable(false);
                priceSchemaSpinner.setEnabled(false);
                transferTypeLayout.setEnabled(false);
                remarksLayout.setEnabled(false);
                remarksField.setEnabled(false);
                deliveryDateButton.setVisibility(View.GONE);
            }
        }

        // Fields are refilled on every refresh, so anything shown is replaced by what the transfer
        // currently holds. When pNote is null, the fields are cleared instead.
        populateFields(pNote);
    }

    @Override
    public void showNote(TransferNote note) {
        // The argument is not used. refresh re-reads the controller's transfer instead.
        refresh();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_note_sub_general_info,
                container,
                false);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view goes stops the transfer type callbacks, which use
        // requireContext and the dropdown view, from running after the view is destroyed.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.tr.te.lt");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Watchers come off when the fragment pauses, so no write-back happens while it is paused.
        removeTextWatchers();
    }

    @Override
    public void hideProgress() {
        ((TransferRequestActivity) getActivity()).dismissProgress();
    }

    @Override
    public void onRetry(TransferNote note) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void showProgress(String message) {
        ((TransferRequestActivity) getActivity()).showProgress(message);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh runs before the watchers are added back. Filling the fields on resume therefore
        // does not feed the same text into the transfer through the watchers.
        refresh();
        addTextWatchers();
    }

    /**
     * Trims the text and stores it on the transfer, with blank or whitespace-only text stored as
     * null. For example, "  " stores null and " ok " stores "ok". Nothing is written while the
     * controller has no transfer.
     */
    private TextWatcher remarksWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getController().getTransfer() != null) {
                if (remarksField.getText() == null
                        || TextUtils.isEmpty(remarksField.getText().toString().trim())) {

                    getController().getTransfer().setRemarks(null);

                } else {
                    getController().getTransfer().setRemarks(remarksField.getText().toString().trim());
                }
            }
        }
    };

    /**
     * Same rule as remarksWatcher, applied to transferred-by. The field stays disabled, so this
     * fires when populateFields sets its text while the watchers are attached, as when showNote
     * refreshes a resumed fragment.
     */
    private TextWatcher transferByWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getController().getTransfer() != null) {
                if (transferByField.getText() == null
                        || TextUtils.isEmpty(transferByField.getText().toString().trim())) {

                    getController().getTransfer().setTransferBy(null);

                } else {
                    getController().getTransfer().setTransferBy(transferByField.getText().toString().trim());
                }
            }
        }
    };

    /**
     * Same trim-or-null rule, applied to transfer type. Picking an entry from the dropdown
     * replaces the input's text, so a selection also reaches the transfer through this watcher.
     */
    private TextWatcher transferTypeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getController().getTransfer() != null) {
                if (transferTypeInput.getText() == null
                        || TextUtils.isEmpty(transferTypeInput.getText().toString().trim())) {

                    getController().getTransfer().setTransferType(null);

                } else {
                    getController().getTransfer().setTransferType(transferTypeInput.getText().toString().trim());
                }
            }
        }
    };

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        remarksLayout = (TextInputLayout) view.findViewById(R.id.vRemarksLayout);
        remarksField = (SmartTextInputEditText) view.findViewById(R.id.vRemarksField);

        transferByLayout = (TextInputLayout) view.findViewById(R.id.vTransferByLayout);
        transferByField = (SmartTextInputEditText) view.findViewById(R.id.vTransferByField);

        priceSchemaView = view.findViewById(R.id.vTransferPriceSchemaView);
        priceSchemaSpinner = (Spinner) view.findViewById(R.id.vTransferPriceSchemaSpinner);

        transferTypeField = (LinearLayout) view.findViewById(R.id.vTransferTypeField);
        transferTypeLayout = (TextInputLayout) view.findViewById(R.id.vTransferTypeLayout);
        transferTypeInput = (AutoCompleteTextView) view.findViewById(R.id.vTransferType);

        deliveryDateView = view.findViewById(R.id.vEstimatedDeliveryDateView);
        deliveryDateLayout = (TextInputLayout) view.findViewById(R.id.vEstimatedDeliveryDateLayout);
        deliveryDateField = (SmartTextInputEditText) view.findViewById(R.id.vEstimatedDeliveryDateField);
        deliveryDateButton = (Button) view.findViewById(R.id.vEstimatedDeliveryDateSelectButton);

        Drawable originalDrawable = remarksField.getBackground();

        transferTypeInput.setOnClickListener(this);
        transferTypeInput.setOnItemClickListener(this);
        // The end icon drives the transfer type list. The first tap creates transferTypes and
        // fetches it; each later tap only reopens the dropdown over the kept list.
        transferTypeLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper2.hideKeyboard(requireActivity());

                if (transferTypes == null) { // initial configuration
                    transferTypes = new ArrayList<String>();
                    loadTransferTypes();
                } else {
                    transferTypeInput.showDropDown();
                }
            }
        });
        deliveryDateButton.setOnClickListener(this);

        // The labels come from StockTransfer.PriceScheme display texts. A label's index is its
        // spinner position, and populateFields relies on this to select the note's price type.
        priceSchemaLabels = new ArrayList<>();
        priceSchemaLabels.addAll(StockTransfer.PriceScheme.getAllDisplayText());
        priceSchemaAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, priceSchemaLabels);
        priceSchemaAdapter.setDropDownViewResource(R.layout.com_obtevia_xilnex_module_transfer_item_view_spinner_dropdown_item);
        priceSchemaSpinner.setAdapter(priceSchemaAdapter);
        // Maps the chosen label back to a LinePriceType and stores it on the transfer together
        // with a numeric price scheme code.
        priceSchemaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (getController().getTransfer() == null) {
                    return;
                }
                // The selected item is the label at the chosen position of priceSchemaLabels.
                String selectedLabel = priceSchemaSpinner.getSelectedItem().toString();
                TransferNote.LinePriceType linePriceType = parsePriceType(selectedLabel);

                if (TransferNote.LinePriceType.CUSTOM_COST == linePriceType
                        || TransferNote.LinePriceType.EMPLOYEE_PRICE == linePriceType
                        || TransferNote.LinePriceType.SALE_PRICE == linePriceType
                        || TransferNote.LinePriceType.MANUFACTURER_SUGGESTED_RETAIL_PRICE == linePriceType
                        || TransferNote.LinePriceType.WHOLESALE_PRICE == linePriceType
                        || TransferNote.LinePriceType.WEB_PRICE == linePriceType
                        || TransferNote.LinePriceType.WEB_DEALER_PRICE == linePriceType
                        || TransferNote.LinePriceType.CUSTOM_PRICE == linePriceType) {

                    // getTransfer() is null-checked at the start, like the watchers.
                    getController().getTransfer().setLinePriceType(linePriceType);

                    // Codes run from 0 to 7. For example, "Wholesale Price" parses to
                    // WHOLESALE_PRICE and stores 2. "Average Cost" parses to CUSTOM_COST, which
                    // has no branch of its own, so it falls to the last else and stores 7.
                    if (TransferNote.LinePriceType.SALE_PRICE == linePriceType) {
                        getController().getTransfer().setPriceSchemeCode(0);
                    } else if (TransferNote.LinePriceType.EMPLOYEE_PRICE == linePriceType) {
                        getController().getTransfer().setPriceSchemeCode(1);
                    } else if (TransferNote.LinePriceType.WHOLESALE_PRICE == linePriceType) {
                        getController().getTransfer().setPriceSchemeCode(2);
                    } else if (TransferNote.LinePriceType.CUSTOM_PRICE == linePriceType) {
                        getController().getTransfer().setPriceSchemeCode(3);
                    } else if (TransferNote.LinePriceType.MANUFACTURER_SUGGESTED_RETAIL_PRICE == linePriceType) {
                        getController().getTransfer().setPriceSchemeCode(4);
                    } else if (TransferNote.LinePriceType.WEB_PRICE == linePriceType) {
                        getController().getTransfer().setPriceSchemeCode(5);
                    } else if (TransferNote.LinePriceType.WEB_DEALER_PRICE == linePriceType) {
                        getController().getTransfer().setPriceSchemeCode(6);
                    } else {
                        getController().getTransfer().setPriceSchemeCode(7);
                    }

                } else {
                    // A label that parsePriceType does not know yields null and lands here. The
                    // type becomes CUSTOM_PRICE, and the price scheme code is left as it was.
                    getController().getTransfer().setLinePriceType(TransferNote.LinePriceType.CUSTOM_PRICE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View pView) {
        // Only the date button is handled. The transfer is checked before the picker opens, so the
        // user is never shown a picker whose result could not be stored.
        if (R.id.vEstimatedDeliveryDateSelectButton == pView.getId()) {

            if (getController().getTransfer() == null) {
                showError("Failed to set date information into transfer note object");
                return;
            }

            showDatePicker();
        }
    }

    /**
     * Matches display labels ignoring case but not surrounding spaces. "sale price" gives
     * SALE_PRICE and "Average Cost" gives CUSTOM_COST. Anything else, including null, gives null.
     */
    public TransferNote.LinePriceType parsePriceType(String priceType) {

        if ("Sale Price".equalsIgnoreCase(priceType)) {
            return TransferNote.LinePriceType.SALE_PRICE;

        } else if ("Employee Price".equalsIgnoreCase(priceType)) {
            return TransferNote.LinePriceType.EMPLOYEE_PRICE;

        } else if ("Wholesale Price".equalsIgnoreCase(priceType)) {
            return TransferNote.LinePriceType.WHOLESALE_PRICE;

        } else if ("Custom Price".equalsIgnoreCase(priceType)) {
            return TransferNote.LinePriceType.CUSTOM_PRICE;

        } else if ("Suggested Price".equalsIgnoreCase(priceType)) {
            return TransferNote.LinePriceType.MANUFACTURER_SUGGESTED_RETAIL_PRICE;

        } else if ("Web Price".equalsIgnoreCase(priceType)) {
            return TransferNote.LinePriceType.WEB_PRICE;

        } else if ("Web Dealer Price".equalsIgnoreCase(priceType)) {
            return TransferNote.LinePriceType.WEB_DEALER_PRICE;

        } else if ("Average Cost".equalsIgnoreCase(priceType)) {
            return TransferNote.LinePriceType.CUSTOM_COST;
        }

        return null;
    }


    @Override
    public void refresh() {
        // Re-reads the controller's transfer, which may be null, and reapplies visibility, lock
        // state and field values.
        applyNoteState(getController().getTransfer());
    }

    @Override
    public void onRequestFailed(String requestTag, Exception exception, ErrorType errorType, boolean canRetry) {
        // Only TransferException failures produce a dialog; any other exception is ignored here.
        // The dialog shows the exception's message.
        if (exception instanceof TransferException) {

            String errorMessage = exception.getMessage();

            if (errorType != null) {
                // With an ErrorType, Retry calls errorType.onLoadFailed with the failed request's
                // tag. canRetry only decides whether a Cancel button appears next to Retry.
                if (canRetry) {
                    ((TransferRequestActivity) getActivity()).showConfirmDialog(false, null,
                            errorMessage, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    errorType.onLoadFailed(requestTag);
                                }
                            }, getString(StringResources.general_cancel), null, null, null);

                } else {
                    ((TransferRequestActivity) getActivity()).showConfirmDialog(false, null,
                            errorMessage, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    errorType.onLoadFailed(requestTag);
                                }
                            }, null, null, null, null);
                }

            } else {
                ((TransferRequestActivity) getActivity()).showConfirmDialog(false, null,
                        errorMessage, getString(StringResources.general_dismiss), null, null, null, null, null);
            }
        }
    }
}
