/*
 * Shows and edits the general fields of the transfer held by the host TransferNoteActivity's
 * presenter: remarks, transfer by, transfer type, estimated delivery date and price scheme.
 * onResume runs refreshView, which sets section visibility from presenter flags, unlocks every
 * input, locks them again for cancelled, completed, shipped, partially shipped, confirmed and
 * received notes, and then binds the note's values. Only after that are the text watchers
 * attached, and onPause detaches them. The watchers, the date picker and the price scheme spinner
 * write user edits straight onto the presenter's transfer object, so this fragment keeps no copy
 * of the note. Transfer types are fetched on demand from the general settings API under one
 * request tag, and onDestroyView cancels that tag.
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

import app.api.v2.GeneralSettingApi;
import app.stock.model.ItemAttribute;
import app.stock.model.StockTransfer;
import app.transfer.presenter.TransferPresenter;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.transfer.exception.TransferException;
import app.transfer.model.TransferNote;
import app.transfer.error.ErrorType;
import app.transfer.view.TransferItemsView;

import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.widget.SmartTextInputEditText;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

public class TransferNoteGeneralInfoFragment extends TransferFragment implements View.OnClickListener, AdapterView.OnItemClickListener,TransferItemsView {

    private GeneralSettingApi dataLoader = new GeneralSettingApi();
    /**
     * Display texts backing the price scheme spinner. A row's position in this list is its spinner
     * position, which bindTransferNote searches by mapping each text through getPriceType.
     */
    private List<String> priceSchemaNames = new ArrayList<>();
    private ArrayAdapter<String> priceSchemaAdapter;
    private TextInputLayout remarksLayout;
    private SmartTextInputEditText remarksField;
    private TextInputLayout transferByLayout;
    private SmartTextInputEditText transferByField;
    private View priceSchemaView;
    private Spinner priceSchemaSpinner;
    private LinearLayout transferTypeContainer;
    private TextInputLayout transferTypeLayout;
    private AutoCompleteTextView transferTypeField;
    private View deliveryDateView;
    private TextInputLayout deliveryDateLayout;
    private SmartTextInputEditText deliveryDateField;
    private Button deliveryDateSelectButton;
    private Drawable fieldBackground;
    /**
     * Null until the transfer type end icon is first tapped. From then on it is shared with the
     * dropdown adapter and only grows, because loadTransferTypes appends to it.
     */
    private List<String> transferTypes;

    /**
     * Copies the trimmed remarks onto the transfer after every edit. Empty or whitespace-only text
     * is stored as null, and edits made while the presenter has no transfer are dropped.
     */
    private TextWatcher remarksWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (getPresenter2().getTransfer() != null) {
                            // For example, typing "  Fragile  " stores "Fragile", and a field
                            // holding only spaces stores null.
                            if (remarksField.getText() == null || TextUtils.isEmpty(remarksField.getText().toString().trim())) {
                                getPresenter2().getTransfer().setRemarks(null);
                            } else {

                                getPresenter2().getTransfer().setRemarks(remarksField.getText().toString().trim());
                            }
                        }
                    }
                };


        /**
         * Follows the same pattern as remarksWatcher for the transfer-by name: the trimmed text is
         * stored, or null when the field is blank.
         */
        private TextWatcher transferByWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (getPresenter2().getTransfer() != null) {
                            if (transferByField.getText() == null || TextUtils.isEmpty(transferByField.getText().toString().trim())) {
                                getPresenter2().getTransfer().setTransferBy(null);
                            } else {
                                getPresenter2().getTransfer().setTransferBy(transferByField.getText().toString().trim());
                            }
                        }
                    }
                };

        /**
         * Runs both when the user types and when a dropdown choice fills the field. A picked type
         * and free text are therefore stored the same way: trimmed, or null when blank.
         */
        private TextWatcher transferTypeWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (getPresenter2().getTransfer() != null) {
                            if (transferTypeField.getText() == null || TextUtils.isEmpty(transferTypeField.getText().toString().trim())) {
                               getPresenter2().getTransfer().setTransferType(null);
                            } else {
                                getPresenter2().getTransfer().setTransferType(transferTypeField.getText().toString().trim());
                            }
                        }
                    }
                };

    /**
     * Registers the three watchers that copy field text into the presenter's transfer. Called from
     * onResume after refreshView, so the text bound by bindTransferNote does not fire them and write the
     * loaded values back.
     */
    private void addTextWatchers() {
        remarksField.addTextChangedListener(remarksWatcher);
        transferByField.addTextChangedListener(transferByWatcher);
        transferTypeField.addTextChangedListener(transferTypeWatcher);
    }

    /**
     * Counterpart of addTextWatchers, called from onPause. Every watcher added in onResume must
     * be removed here, or a second onResume would attach it twice.
     */
    private void removeTextWatchers() {
        remarksField.removeTextChangedListener(remarksWatcher);
        transferByField.removeTextChangedListener(transferByWatcher);
        transferTypeField.removeTextChangedListener(transferTypeWatcher);
    }
    /**
     * Writes the note's values into the views, using blank text for a null note or for missing
     * values, then selects the spinner row that matches the note's line price type. These writes
     * go through the normal listeners, so any attached watcher and the spinner's selection
     * listener see them.
     */
    @SuppressLint("SetTextI18n")
    private void bindTransferNote(TransferNote transferNote) {
        remarksField.setText((transferNote != null && transferNote.getRemarks() != null) ? transferNote.getRemarks() : "");
        transferByField.setText((transferNote != null && !TextUtils.isEmpty(transferNote.getTransferBy())) ? transferNote.getTransferBy() : "");
        transferTypeField.setText((transferNote != null && !TextUtils.isEmpty(transferNote.getTransferType())) ? transferNote.getTransferType() : "");
        // Without a date, the field gets a single space rather than being emptied.
        deliveryDateField.setText((transferNote != null && transferNote.getEstimatedDeliveryDate() != null) ? DateUtils.formatDate(transferNote.getEstimatedDeliveryDate()) : " ");
        // Only the eight types that getPriceType can return take the search path. A null type or
        // any other value falls through to row 0.
        if (transferNote != null && transferNote.getLinePriceType() != null) {
            switch (transferNote.getLinePriceType()) {
                case SALE_PRICE:
                case EMPLOYEE_PRICE:
                case WHOLESALE_PRICE:
                case CUSTOM_PRICE:
                case MANUFACTURER_SUGGESTED_RETAIL_PRICE:
                case WEB_PRICE:
                case WEB_DEALER_PRICE:
                case CUSTOM_COST:
                    // The loop does not stop at a match, so if several rows match, the last one
                    // wins. If the note holds WHOLESALE_PRICE and "Wholesale Price" is at row 2,
                    // row 2 is selected.
                    for (int index = 0; index < priceSchemaNames.size(); index++) {
                        TransferNote.LinePriceType linePriceType = getPriceType(priceSchemaNames.get(index));
                        if (transferNote.getLinePriceType() != null && transferNote.getLinePriceType() == linePriceType) {
                            priceSchemaSpinner.setSelection(index);
                        }
                    }
                    // Returning here skips the reset to row 0 even when no row matched, which
                    // leaves the spinner on its previous selection.
                    return;
                default:
                    break;
            }
        }
        // Row 0 is used for a null note, a null price type and any type outside the eight listed
        // cases.
        priceSchemaSpinner.setSelection(0);
    }


    /**
     * Forwards the message to the host activity. Nothing is shown when getActivity() returns null.
     */
    private void showErrorMessage(String message) {
        if (getActivity() != null) {
            ((TransferNoteActivity) getActivity()).onFragmentMessage(message);
        }
    }
    /**
     * Casts the host activity, so this fragment only works inside TransferNoteActivity, and getActivity()
     * must not be null when this is called.
     */
    private TransferPresenter getPresenter2() {
        return ((TransferNoteActivity) getActivity()).getPresenter();
    }

    /**
     * Fetches the "Transfer Type" settings of the "Transfer" module, appends each value to
     * transferTypes and opens the dropdown. The caller must create transferTypes first, as the
     * end-icon listener does. After an empty response or an error the list stays empty but
     * non-null, so a later end-icon tap opens the dropdown instead of loading again.
     */
    private void loadTransferTypes() {
        showProgress(null);
        // Cancels any request still queued under this tag before a new one is sent. onDestroyView
        // cancels the same tag.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.tr.te.lt");
        dataLoader.fetchMaintenanceSettings("Transfer", "Transfer Type", new Response.Listener<List<ItemAttribute>>() {
            @Override
            public void onResponse(List<ItemAttribute> response) {
                hideProgress();
                // A null or empty result only shows a toast. transferTypes stays empty and no
                // dropdown is opened.
                if (response == null || response.size() == 0) {
                    Toast.makeText(requireContext(), "Transfer Type is not setup", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Values are appended rather than replacing the list, so the list keeps whatever
                // it already held.
                for (ItemAttribute item : response) {
                    transferTypes.add(item.getValue());
                }
                showTransferTypeDropdown();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // The retry button calls loadTransferTypes again, which reuses the same list. The
                // cancel button has no listener, so it only closes the dialog.
                DialogHelper.createDialog(requireContext(), null, RequestHelper.getErrorMessage(error), true, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadTransferTypes();
                    }
                }, getString(StringResources.general_cancel), null).show();
            }
        }, "tg.gt.tr.te.lt", true);
    }

    /**
     * Creates the fragment with an empty argument bundle. The fragment reads no arguments and
     * takes all its data from the host activity's presenter.
     */
    public static TransferNoteGeneralInfoFragment newInstance() {
        TransferNoteGeneralInfoFragment fragment = new TransferNoteGeneralInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds a new adapter over the shared transferTypes list on each call and opens the dropdown
     * at once. It is reached only after a non-empty response has filled the list.
     */
    private void showTransferTypeDropdown() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.com_obtevia_xilnex_module_transfer_item_view_spinner_dropdown_item, transferTypes);
        transferTypeField.setAdapter(adapter);
        transferTypeField.showDropDown();
    }

    private void showDatePicker() {
        // The picker opens on today's date in the default time zone, not on the note's current
        // delivery date.
        final DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes every field before year, month and day are set, so the stored
                // Date is midnight of the chosen day in the default time zone rather than carrying
                // the current time of day. The picker supplies the month zero-based and
                // Calendar.set expects it zero-based, so no adjustment is needed.
                calendar.clear();
                calendar.set(year, month, dayOfMonth);
                Date date = calendar.getTime();
                // The delivery date field has no text watcher, so the transfer is updated here
                // directly, next to the displayed text. Without a transfer, neither the field nor
                // the transfer changes.
                if (getPresenter2().getTransfer() != null) {
                    deliveryDateField.setText(DateUtils.formatDate(date));
                    getPresenter2().getTransfer().setEstimatedDeliveryDate(date);
                } else {
                    showErrorMessage("Failed to set date information into TransferNote object");
                }
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // onDateSet fires only from the positive button, so cancelling leaves both the field and
        // the transfer untouched.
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

    /**
     * Rebuilds the whole view state on each refresh: section visibility, then every input
     * unlocked, then locked again for the listed statuses, and finally the values bound. Unlocking
     * first matters because the same views are reused; without it, a note whose status left the
     * locked set would keep disabled fields.
     */
    private void updateViewState(TransferNote transferNote) {
        // Each of the three optional sections is hidden when getFlagValue returns false for its
        // key.
        priceSchemaView.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferNote_PriceSchema", true) ? View.VISIBLE : View.GONE);
        transferTypeContainer.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferNote_TransferType", true) ? View.VISIBLE : View.GONE);
        deliveryDateView.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferNote_EstimatedDeliveryDate", true) ? View.VISIBLE : View.GONE);
        // The date field itself is never enabled, so the date changes only through the select
        // button and the picker.
        deliveryDateLayout.setEnabled(false);
        deliveryDateField.setEnabled(false);
        deliveryDateField.setBackgroundResource(android.R.color.transparent);
        priceSchemaSpinner.setClickable(true);
        priceSchemaSpinner.setEnabled(true);
        remarksLayout.setEnabled(true);
        remarksField.setEnabled(true);
       // Puts back the background captured in onViewCreated, undoing the transparent background applied when
       // the note was read-only.
       remarksField.setBackground(fieldBackground);
        transferByLayout.setEnabled(true);
        transferByField.setEnabled(true);
        transferByField.setBackground(fieldBackground);
        transferTypeLayout.setEnabled(true);
        deliveryDateSelectButton.setVisibility(View.VISIBLE);
        // A null note stays unlocked with blank fields. CANCELLED and COMPLETED here, and SHIPPED,
        // PARTIALLY_SHIPPED, CONFIRMED and RECEIVED below, all apply the same lock: inputs
        // disabled, backgrounds made transparent and the date button hidden. Any other status
        // leaves the note editable.
        if (transferNote != null) {
            if (TransferNote.TransferNoteStatus.CANCELLED == transferNote.getStatus()
                            || TransferNote.TransferNoteStatus.COMPLETED == transferNote.getStatus()) {
                        deliveryDateLayout.setEnabled(false);
                        deliveryDateField.setEnabled(false);
                        deliveryDateField.setBackgroundResource(android.R.color.transparent);
                        priceSchemaSpinner.setClickable(false);
                        priceSchemaSpinner.setEnabled(false);
                        transferTypeLayout.setEnabled(false);
                        remarksLayout.setEnabled(false);
                        remarksField.setEnabled(false);
                        remarksField.setBackgroundResource(android.R.color.transparent);
                        transferByLayout.setEnabled(false);
                        transferByField.setEnabled(false);
                        transferByField.setBackgroundResource(android.R.color.transparent);
                        deliveryDateSelectButton.setVisibility(View.GONE);
            } else {
                if (TransferNote.TransferNoteStatus.SHIPPED == transferNote.getStatus()
                                || TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == transferNote.getStatus()) {
                            deliveryDateLayout.setEnabled(false);
                            deliveryDateField.setEnabled(false);
                            deliveryDateField.setBackgroundResource(android.R.color.transparent);
                            priceSchemaSpinner.setClickable(false);
                            priceSchemaSpinner.setEnabled(false);
                            transferTypeLayout.setEnabled(false);
                            remarksLayout.setEnabled(false);
                            remarksField.setEnabled(false);
                            remarksField.setBackgroundResource(android.R.color.transparent);
                            transferByLayout.setEnabled(false);
                            transferByField.setEnabled(false);
                            transferByField.setBackgroundResource(android.R.color.transparent);
                            deliveryDateSelectButton.setVisibility(View.GONE);
                } else if (TransferNote.TransferNoteStatus.CONFIRMED == transferNote.getStatus()) {
                            deliveryDateLayout.setEnabled(false);
                            deliveryDateField.setEnabled(false);
                            deliveryDateField.setBackgroundResource(android.R.color.transparent);
                            priceSchemaSpinner.setClickable(false);
                            priceSchemaSpinner.setEnabled(false);
                            transferTypeLayout.setEnabled(false);
                            remarksLayout.setEnabled(false);
                            remarksField.setEnabled(false);
                            remarksField.setBackgroundResource(android.R.color.transparent);
                            transferByLayout.setEnabled(false);
                            transferByField.setEnabled(false);
                            transferByField.setBackgroundResource(android.R.color.transparent);
                            deliveryDateSelectButton.setVisibility(View.GONE);
                } else if (TransferNote.TransferNoteStatus.RECEIVED == transferNote.getStatus()) {
                            deliveryDateLayout.setEnabled(false);
                            deliveryDateField.setEnabled(false);
                            deliveryDateField.setBackgroundResource(android.R.color.transparent);
                            priceSchemaSpinner.setClickable(false);
                            priceSchemaSpinner.setEnabled(false);
                            transferTypeLayout.setEnabled(false);
                            remarksLayout.setEnabled(false);
                            remarksField.setEnabled(false);
                            remarksField.setBackgroundResource(android.R.color.transparent);
                            transferByLayout.setEnabled(false);
                            transferByField.setEnabled(false);
                            transferByField.setBackgroundResource(android.R.color.transparent);
                            deliveryDateSelectButton.setVisibility(View.GONE);
                }
            }
        }
        // Binding runs on every refresh, so the presenter's current values replace whatever the
        // fields showed, including text the user typed.
        bindTransferNote(transferNote);
    }

    /**
     * Ignores the passed note and refreshes from the presenter's transfer instead. When this
     * arrives while the fragment is resumed, the watchers are attached, so binding writes the
     * shown texts back onto the transfer in trimmed form.
     */
    @Override
    public void showNote(TransferNote transferNote) {
        refreshView();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Only TransferException errors are shown; every other error is ignored here. With no error
     * type there is just a dismiss button. Otherwise retry goes through errorType.retry with the same
     * tag, and a cancel button is added only when canRetry is true.
     */
    @Override
    public void onLoadError(String tag, Exception error, ErrorType errorType, boolean canRetry) {
        if (error instanceof TransferException) {
            String message = error.getMessage();
            if (errorType == null) {
                ((TransferNoteActivity) getActivity()).showDialog(false, null, message, getString(StringResources.general_dismiss), null, null, null, null, null);
            } else {
                if (canRetry) {
                    ((TransferNoteActivity) getActivity()).showDialog(false, null, message, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry hands the original tag to errorType.onLoadFailed.
                            errorType.onLoadFailed(tag);
                        }
                    }, getString(StringResources.general_cancel), null, null, null);
                } else {
                    ((TransferNoteActivity) getActivity()).showDialog(false, null, message, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            errorType.onLoadFailed(tag);
                        }
                    }, null, null, null, null);
                }
            }
        }
    }

    @Override
    public void onTransferNoteSaved(TransferNote updated) {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_note_sub_general_info, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending transfer type request under the tag used by loadTransferTypes, whose
        // callbacks use requireContext and the views.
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
        // Detaching here means the next onResume, which rebinds the text before attaching the
        // watchers again, does not fire them during binding.
        removeTextWatchers();
    }

    /**
     * Both progress calls cast the host activity without a null check, so the fragment must be
     * attached when they run, including from request callbacks.
     */
    @Override
    public void hideProgress() {
        ((TransferNoteActivity) getActivity()).hideProgress();
    }

    @Override
    public void showProgress(String message) {
        ((TransferNoteActivity) getActivity()).showProgress(message);
    }

    /**
     * Rebinds on every resume, so values changed on the presenter's transfer while this fragment
     * was paused appear when it returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshView();
        addTextWatchers();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSuccess(String message) {

    }

    /**
     * Reads the transfer afresh from the presenter on each call. It may be null, and
     * updateViewState then leaves the fields blank and editable.
     */
    @Override
    public void refreshView() {
        updateViewState(getPresenter2().getTransfer());
    }

    /**
     * Looks up all views, wires their listeners and fills the price scheme spinner. Data binding
     * waits for onResume, so the spinner already has its rows when bindTransferNote searches them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        remarksLayout = (TextInputLayout) view.findViewById(R.id.vRemarksLayout);
        remarksField = (SmartTextInputEditText) view.findViewById(R.id.vRemarksField);
        transferByLayout = (TextInputLayout) view.findViewById(R.id.vTransferByLayout);
        transferByField = (SmartTextInputEditText) view.findViewById(R.id.vTransferByField);
        priceSchemaView = view.findViewById(R.id.vTransferPriceSchemaView);
        priceSchemaSpinner = (Spinner) view.findViewById(R.id.vTransferPriceSchemaSpinner);
        transferTypeContainer = (LinearLayout) view.findViewById(R.id.vTransferTypeField);
        transferTypeLayout = (TextInputLayout) view.findViewById(R.id.vTransferTypeLayout);
        transferTypeField = (AutoCompleteTextView) view.findViewById(R.id.vTransferType);
        deliveryDateView = view.findViewById(R.id.vEstimatedDeliveryDateView);
        deliveryDateLayout = (TextInputLayout) view.findViewById(R.id.vEstimatedDeliveryDateLayout);
        deliveryDateField = (SmartTextInputEditText) view.findViewById(R.id.vEstimatedDeliveryDateField);
        deliveryDateSelectButton = (Button) view.findViewById(R.id.vEstimatedDeliveryDateSelectButton);
        // Captured before any state change, while the remarks field still has its default
        // background. updateViewState restores it on both the remarks and the transfer-by fields.
        fieldBackground = remarksField.getBackground();
        // Taps on the field itself reach onClick, which acts only on the date button id, so they
        // do nothing there. The type list is loaded from the end icon.
        transferTypeField.setOnClickListener(this);
        transferTypeField.setOnItemClickListener(this);
        // The first tap creates transferTypes and loads it. Later taps only reopen the dropdown,
        // because a non-null list marks that loading has already started.
        transferTypeLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper2.hideKeyboard(requireActivity());
                if (transferTypes == null) {
                    transferTypes = new ArrayList<>();
                    loadTransferTypes();
                } else {
                    transferTypeField.showDropDown();
                }
            }
        });
        deliveryDateSelectButton.setOnClickListener(this);
        // The rows are the display texts of StockTransfer.PriceScheme, in that order. getPriceType
        // must recognise these texts for selection and binding to work.
        priceSchemaNames = new ArrayList<>();
        priceSchemaNames.addAll(StockTransfer.PriceScheme.getAllDisplayText());
        // The spinner uses one layout for its closed view and a separate one for its dropdown
        // rows.
        priceSchemaAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, priceSchemaNames);
        priceSchemaAdapter.setDropDownViewResource(R.layout.com_obtevia_xilnex_module_transfer_item_view_spinner_dropdown_item);
        priceSchemaSpinner.setAdapter(priceSchemaAdapter);
        priceSchemaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Also runs when bindTransferNote sets the selection, so binding writes
                        // the price type and scheme back onto the transfer. With no transfer the
                        // selection is ignored.
                        if (getPresenter2().getTransfer() == null) {
                            return;
                        }
                        // The selected row's text is mapped back through getPriceType, so the
                        // stored type depends on the display text, not on the row position.
                        String selectedPriceScheme = priceSchemaSpinner.getSelectedItem().toString();
                        TransferNote.LinePriceType linePriceType = getPriceType(selectedPriceScheme);
                // All eight types that getPriceType can return pass this check; only a null type,
                // from a text getPriceType does not know, reaches the else branch. For example,
                // "Employee Price" gives EMPLOYEE_PRICE and scheme 1, while "Average Cost" gives
                // CUSTOM_COST, reaches the final branch and gets scheme 7.
                if (((TransferNote.LinePriceType.CUSTOM_COST == linePriceType || TransferNote.LinePriceType.EMPLOYEE_PRICE == linePriceType || TransferNote.LinePriceType.SALE_PRICE == linePriceType
                                || TransferNote.LinePriceType.MANUFACTURER_SUGGESTED_RETAIL_PRICE == linePriceType || TransferNote.LinePriceType.WHOLESALE_PRICE == linePriceType
                                || TransferNote.LinePriceType.WEB_PRICE == linePriceType || TransferNote.LinePriceType.WEB_DEALER_PRICE == linePriceType || TransferNote.LinePriceType.CUSTOM_PRICE == linePriceType))) {
                            getPresenter2().getTransfer().setLinePriceType(linePriceType);
                    // Each price type is stored with its own price scheme index
                    if(TransferNote.LinePriceType.SALE_PRICE == linePriceType) {
                            getPresenter2().getTransfer().setPriceScheme(0);

                    } else if(TransferNote.LinePriceType.EMPLOYEE_PRICE == linePriceType) {
                            getPresenter2().getTransfer().setPriceScheme(1);
                    } else {
                                if (TransferNote.LinePriceType.WHOLESALE_PRICE == linePriceType) {
                                    getPresenter2().getTransfer().setPriceScheme(2);
                        }else if(TransferNote.LinePriceType.CUSTOM_PRICE == linePriceType) {
                            getPresenter2().getTransfer().setPriceScheme(3);
                        } else if(TransferNote.LinePriceType.MANUFACTURER_SUGGESTED_RETAIL_PRICE == linePriceType) {
                            getPresenter2().getTransfer().setPriceScheme(4);
                        } else if(TransferNote.LinePriceType.WEB_PRICE == linePriceType) {
                            getPresenter2().getTransfer().setPriceScheme(5);
                        } else if(TransferNote.LinePriceType.WEB_DEALER_PRICE == linePriceType) {
                            getPresenter2().getTransfer().setPriceScheme(6);
                        } else {
                            getPresenter2().getTransfer().setPriceScheme(7);
                                }
                            }
                        } else {
                                // An unknown text sets CUSTOM_PRICE but leaves the price scheme
                                // index as it was.
                                getPresenter2().getTransfer().setLinePriceType(TransferNote.LinePriceType.CUSTOM_PRICE);
                            }
                        }
            @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
    }
        /**
         * Only the date select button is handled. Without a transfer, an error is shown instead of
         * the picker, matching the check in onDateSet.
         */
        @Override
        public void onClick(View v) {
            if (R.id.vEstimatedDeliveryDateSelectButton == v.getId()) {
                if (getPresenter2().getTransfer() == null) {
                    showErrorMessage("Failed to set date information into transfer note object");
                } else {
                    showDatePicker();
                }
            }
        }
    /**
     * Required by the listener interface. Dropdown picks reach the transfer through
     * transferTypeWatcher once the chosen text fills the field.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
    /**
     * Maps a display text to its line price type. Case is ignored but surrounding spaces are not,
     * so "SALE PRICE" gives SALE_PRICE while " Sale Price" gives null.
     */
    public TransferNote.LinePriceType getPriceType(String priceType) {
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
        // Any other text, including null, returns null. onItemSelected turns that into
        // CUSTOM_PRICE, and bindTransferNote never matches it against a note's type.
        return null;
    }
}
