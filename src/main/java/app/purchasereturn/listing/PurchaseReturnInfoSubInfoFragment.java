/*
 * Shows and edits the header of the purchase return held by the host activity's presenter: status,
 * local id, return date, vendor and return type. Each onStart and each refreshList call rebinds
 * the views from getPresenter().getPurchaseReturn(), hiding fields that component flags switch
 * off. User edits from the date picker, the vendor dialog and the type dropdown write straight
 * into that return inside transactions on the Realm opened in onViewCreated and closed in
 * onDestroyView. Vendors are fetched from the server on the first vendor-button tap, filtered by
 * outlet, cached in vendorList and reused on later taps.
 */
package app.purchasereturn.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.api.v2.VendorApi;
import app.stock.model.Vendor;
import app.stock.model.Vendor2;
import com.obtevia.xilnex.minventory.R;
import app.purchasereturn.data.PurchaseReturn;
import c.f.f.c.e.k.actions.TextCallback;
import app.purchasereturn.view.ReturnEditView;
import purchasereturn.presenter.PurchaseReturnPresenter;
import app.res.StringResources;
import app.receiving.convert.OrderMapper;
import receiving.model.ReceivingRecord;
import app.receiving.dialog.VendorSelectionDialog;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import app.util.DateUtils;
import app.common.LogTags;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.purchasereturn.internal.PurchaseReturnRealmFactory;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements ReturnEditView so the presenter can drive it through refreshList and
 * showReturnDetails; most other view callbacks do nothing here. It also listens for clicks on the
 * two buttons and the type field, and for dropdown item picks.
 */
public class PurchaseReturnInfoSubInfoFragment extends PurchaseReturnFragment implements ReturnEditView, View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = LogTags.tag("PurchaseReturnInfoSubInfoFragment");

    private TextView statusView;
    private TextView sessionIdView;
    private View returnDateField;
    private TextView returnDateView;
    private MaterialButton returnDateButton;

    private View vendorField;
    private TextView vendorView;
    private MaterialButton vendorButton;
    private LinearLayout returnTypeField;
    private TextInputLayout returnTypeLayout;
    private AutoCompleteTextView returnTypeView;

    /**
     * Comes from PurchaseReturnRealmFactory in onViewCreated and is closed in onDestroyView. Every
     * write to the presenter's return in this class runs between beginTransaction and
     * commitTransaction on it.
     */
    private Realm realm;
    /**
     * Stays null until a vendor response with at least one entry arrives, so onClick knows whether
     * it must fetch. After that it holds the filtered, converted list, which may be empty if no
     * vendor passed the outlet filter.
     */
    private List<ReceivingRecord> vendorList;
    private VendorApi requestManager;
    private ContentLoadingProgressBar loadingProgressBar;
    /**
     * Replaced by each showVendorPicker call; the selection callback dismisses whichever dialog
     * this field points to at that moment.
     */
    private VendorSelectionDialog vendorPicker = null;

    /**
     * Safe to cast only while attached, because onAttach throws for any host that is not a
     * PurchaseReturnActivity; requireActivity throws when detached.
     */
    private PurchaseReturnPresenter getPresenter() {
        return ((PurchaseReturnActivity) requireActivity()).getPresenter();
    }

    /**
     * Fetches vendors for the contact's outlet, keeps those usable at that outlet and opens the
     * picker. An empty or null response, or a request error, shows a dialog whose retry button
     * calls this method again.
     */
    private void loadVendors() {
        // showError only makes the progress bar visible, so this call acts as the loading
        // indicator; both callbacks call hideLoading to hide it again.
        showError(null);
        // The contact id is both the outlet sent to the server and the outlet matched below. The
        // tag passed with the request is the one onDestroyView cancels, so no callback runs
        // against destroyed views.
        requestManager.searchBranchVendors(getComponent().getContact().getId(), new Response.Listener<List<Vendor2>>() {
            @Override
            public void onResponse(List<Vendor2> vendors) {
                hideLoading();
                // A null list and an empty list take the same path: nothing is cached, so the next
                // tap fetches again.
                if (vendors != null && vendors.size() >= 1) {
                    List<Vendor2> result = new ArrayList<>();
                    for (Vendor2 vendor2: vendors) {
                        // vendors limited to some outlets count only when active at the current outlet
                        if(!vendor2.isAllowAllOutlets()) {
                            // Example: current outlet "b", branch entries with outlets "A" then
                            // "B". "A" does not match; "B" matches ignoring case, the vendor is
                            // added only if that entry is active, and break stops the scan so a
                            // vendor is added at most once. No matching entry, or an empty branch
                            // list, leaves the vendor out.
                            if (vendor2.getListBranchVendors().size() > 0) {
                                for (Vendor branchVendor : vendor2.getListBranchVendors()) {
                                    if (!TextUtils.isEmpty(branchVendor.getOutletId())) {
                                        if (branchVendor.getOutletId().equalsIgnoreCase(getComponent().getContact().getId())) {
                                            if (branchVendor.isActive())
                                                result.add(vendor2);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (vendor2.isActive())
                            result.add(vendor2);
                    }
                    // Caching here means later vendor-button taps skip the network for as long as
                    // this fragment instance lives.
                    vendorList = new OrderMapper().convertAll(result);
                    showVendorPicker(vendorList);
                } else {
                    androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                    alertBuilder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_noVendorRecordFoundFromServer);
                    alertBuilder.setPositiveButton(StringResources.general_retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadVendors();
                        }
                    });
                    alertBuilder.setNegativeButton(StringResources.general_dismiss, null);
                    alertBuilder.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                // The error text comes from RequestHelper, and the dialog offers the same retry
                // and dismiss choices as the empty-result case.
                String errorMessage = RequestHelper.getErrorMessage(error);
                androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                alertBuilder.setMessage(errorMessage);
                alertBuilder.setPositiveButton(StringResources.general_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadVendors();
                    }
                });
                alertBuilder.setNegativeButton(StringResources.general_dismiss, null);
                alertBuilder.show();
            }
        }, "tg.gt.vr.lt", true);
    }

    public static PurchaseReturnInfoSubInfoFragment newInstance() {
        return new PurchaseReturnInfoSubInfoFragment();
    }

    /**
     * The labels for codes 1, 2 and 3 fill the dropdown in that order. onItemClick turns the
     * chosen label back into a code with parseReturnType, so these labels must parse back to their
     * codes.
     */
    private void setupReturnTypeDropdown() {
        List<String> returnTypeLabels = new ArrayList<>();
        returnTypeLabels.add(PurchaseReturn.typeLabel(1));
        returnTypeLabels.add(PurchaseReturn.typeLabel(2));
        returnTypeLabels.add(PurchaseReturn.typeLabel(3));
        ArrayAdapter<String> returnTypeArr = new ArrayAdapter<>(requireContext(),
                R.layout.com_obtevia_xilnex_module_purchasereturn_dropdown_menu_popup_item,
                returnTypeLabels);
        returnTypeView.setAdapter(returnTypeArr);
    }

    /**
     * Opens a date picker preset to the return's current date, with dates after today
     * blocked. A non-null returnDate is required, because Calendar.setTime needs a date.
     */
    private void showReturnDatePicker(Date returnDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(returnDate);
        com.google.android.material.datepicker.MaterialDatePicker.Builder<Long> builder =
                com.google.android.material.datepicker.MaterialDatePicker.Builder.datePicker();
        // Only year, month and day are passed on, dropping the time of day; Calendar.MONTH is
        // zero-based.
        builder.setSelection(DateUtils.DateConverter.toMillis(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));

        com.google.android.material.datepicker.CalendarConstraints.Builder constraintsBuilderRange = new com.google.android.material.datepicker.CalendarConstraints.Builder();
        constraintsBuilderRange.setOpenAt(com.google.android.material.datepicker.MaterialDatePicker.thisMonthInUtcMilliseconds());
        // Dates are allowed only up to and including the limit.
        constraintsBuilderRange.setValidator(com.google.android.material.datepicker.DateValidatorPointBackward.before(
                com.google.android.material.datepicker.MaterialDatePicker.todayInUtcMilliseconds()));
        builder.setCalendarConstraints(constraintsBuilderRange.build());
        final com.google.android.material.datepicker.MaterialDatePicker<Long> datePicker = builder.build();
        datePicker.show(getChildFragmentManager(), datePicker.toString());

        // Adding the listener after show still works, since it fires only when the user confirms a
        // date.
        datePicker.addOnPositiveButtonClickListener(
                new com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        // The new date is written into the presenter's return inside a
                        // transaction, then only the date text is refreshed, without a full
                        // rebind.
                        realm.beginTransaction();
                        Date date = DateUtils.DateConverter.toDate(selection);
                        getPresenter().getPurchaseReturn().setCreatedDate(date);
                        realm.commitTransaction();
                        returnDateView.setText(DateUtils.formatDate(date));
                    }
                });
    }

    private void showVendorPicker(List<ReceivingRecord> vendors) {
        // The dialog gets its own copy of the list, so the cached vendorList is not shared with
        // it.
        vendorPicker = VendorSelectionDialog.newInstance(new ArrayList<ReceivingRecord>(vendors), new VendorSelectionDialog.VendorSelectedListener() {
            @Override
            public void onVendorSelected(ReceivingRecord vendor) {
                // A vendor whose id is zero or negative saves nothing, but the dialog is still
                // dismissed below.
                if (vendor.getId() > 0) {
                    realm.beginTransaction();

                    // Fields are copied as they stand: code into memo, lot number into vendor
                    // code, carton into receipt number, pallet into sequence and the damaged flag
                    // into synced.
                    getPresenter().getPurchaseReturn().setMemo(vendor.getCode());
                    getPresenter().getPurchaseReturn().setVendorCode(vendor.getLotNumber());
                    getPresenter().getPurchaseReturn().setReceiptNumber(vendor.getCarton());
                    int sequence = 0;
                    // Example: pallet "12" gives sequence 12; "x1" throws, is logged and leaves 0;
                    // an empty pallet also gives 0.
                    if (!TextUtils.isEmpty(vendor.getPallet())) {
                        try {
                            sequence = Integer.valueOf(vendor.getPallet());

                        } catch (Exception e) {
                            Log.e(TAG, "onVendorSelect (Error): ", e);
                        }
                    }
                    getPresenter().getPurchaseReturn().setSequence(sequence);
                    getPresenter().getPurchaseReturn().setSynced(vendor.isDamaged());

                    realm.commitTransaction();

                    // Example: memo "M" and vendor code "C" show "(M) C"; only memo shows "(M)";
                    // only code shows "(C)". When both are empty the vendor text is left as it
                    // was.
                    if (!TextUtils.isEmpty(getPresenter().getPurchaseReturn().getVendorCodeValue()) || !TextUtils.isEmpty(getPresenter().getPurchaseReturn().getMemoValue())) {
                        String vendorDetails = "";
                        if (!TextUtils.isEmpty(getPresenter().getPurchaseReturn().getMemoValue()) && !TextUtils.isEmpty(getPresenter().getPurchaseReturn().getVendorCodeValue()))
                            vendorDetails = "(" + getPresenter().getPurchaseReturn().getMemoValue() + ") " + getPresenter().getPurchaseReturn().getVendorCodeValue();
                        else if (!TextUtils.isEmpty(getPresenter().getPurchaseReturn().getMemoValue()))
                            vendorDetails = "(" + getPresenter().getPurchaseReturn().getMemoValue() + ")";
                        else if (!TextUtils.isEmpty(getPresenter().getPurchaseReturn().getVendorCodeValue()))
                            vendorDetails = "(" + getPresenter().getPurchaseReturn().getVendorCodeValue() + ")";
                        vendorView.setText(vendorDetails);
                    }
                    // Lets the presenter update its other views after the return changed.
                    getPresenter().refreshView();
                }
                vendorPicker.dismiss();
            }
        });
        vendorPicker.show(getChildFragmentManager(), "tag.vr.sn.dg");
    }

    /**
     * Flags default to true, so a missing flag keeps the field visible. A field hidden here is
     * never made visible again by this method.
     */
    private void bindData(PurchaseReturn purchaseReturn) {
        if(!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_ReturnType", true)){
            returnTypeField.setVisibility(View.GONE);
        }
        if(!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_Vendor", true)){
            vendorField.setVisibility(View.GONE);
        }
        if(!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_ReturnDate", true)){
            returnDateField.setVisibility(View.GONE);
        }

        // Both buttons are reset to visible on each bind, so only the current return's type code
        // decides whether they are hidden.
        returnDateButton.setVisibility(View.VISIBLE);
        vendorButton.setVisibility(View.VISIBLE);

        // Texts are cleared first, so a null return leaves every field blank.
        statusView.setText(null);
        sessionIdView.setText(null);
        returnDateView.setText(null);
        vendorView.setText(null);

        if (purchaseReturn != null) {
            // Return type code 2 or 3 hides the date and vendor buttons and disables the type
            // dropdown, so none of those can be edited.
            if(purchaseReturn.getReturnTypeCode() == 2
                    || purchaseReturn.getReturnTypeCode() == 3) {
                returnDateButton.setVisibility(View.GONE);
                vendorButton.setVisibility(View.GONE);
                returnTypeView.setEnabled(false);
                returnTypeLayout.setEnabled(false);
            }
            // The status text is derived from the return type code, while the dropdown text below
            // comes from the status code.
            statusView.setText(PurchaseReturn.statusLabel(purchaseReturn.getReturnTypeCode()));
            // A return with no local id shows "-".
            sessionIdView.setText(purchaseReturn.getLocalId() == null ? "-" : String.valueOf(purchaseReturn.getLocalId()));
            returnDateView.setText(DateUtils.formatDate(purchaseReturn.getCreatedDate()));
            vendorView.setText(purchaseReturn.getVendorCodeValue());
            // Passing false sets the text without filtering, so binding does not pop the dropdown
            // open.
            returnTypeView.setText(PurchaseReturn.typeLabel(purchaseReturn.getStatusCode()),false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host fails right away, which is what lets getPresenter cast without checking.
        if (!(context instanceof PurchaseReturnActivity)) {
            throw new IllegalStateException("base activity is not PurchaseReturnActivity");
        }
        // A host that does not implement FragmentNavigator only gets a printed stack trace, and
        // attaching goes on.
        try {
            ((FragmentNavigator) context).openFragment(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_fragment_purchase_return_info_sub_info, container, false);
        return layout;
    }

    @Override
    public void onDestroyView() {
        if (realm != null)
            realm.close();
        // Cancels a vendor fetch still in flight, so its callbacks never touch views or the Realm
        // after they are gone.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.vr.lt");
        super.onDestroyView();
    }

    /**
     * The passed return is ignored; the views are rebound from the presenter's current return.
     */
    @Override
    public void showReturnDetails(PurchaseReturn orderReturn) {
        refreshList();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void bindReturn(PurchaseReturn orderReturn) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinding on every start keeps the views in step with changes made while the fragment
        // was stopped.
        refreshList();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void refreshList() {
        bindData(getPresenter().getPurchaseReturn());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusView = (TextView) view.findViewById(R.id.vStatus);
        sessionIdView = (TextView) view.findViewById(R.id.vSessionId);
        returnDateField = view.findViewById(R.id.vReturnDateField);
        returnDateView = (TextView) view.findViewById(R.id.vReturnDate);
        returnDateButton = (MaterialButton) view.findViewById(R.id.vBtnReturnDate);
        vendorField = view.findViewById(R.id.vVendorField);
        vendorView = (TextView) view.findViewById(R.id.vVendor);
        vendorButton = (MaterialButton) view.findViewById(R.id.vBtnVendor);
        returnTypeField = (LinearLayout) view.findViewById(R.id.vReturnTypeField);
        returnTypeLayout = (TextInputLayout) view.findViewById(R.id.vReturnTypeLayout);
        returnTypeView = (AutoCompleteTextView) view.findViewById(R.id.vReturnType);
        loadingProgressBar = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingProgressBar);
        // The Realm and VendorApi are created once per view, matching the close and cancel in
        // onDestroyView.
        realm = PurchaseReturnRealmFactory.getRealm(getComponent());
        requestManager = new VendorApi();

        vendorButton.setOnClickListener(this);
        returnDateButton.setOnClickListener(this);

        setupReturnTypeDropdown();
        returnTypeView.setOnClickListener(this);
        // The end icon opens the dropdown, just as tapping the field does.
        returnTypeLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnTypeView.showDropDown();
            }
        });
        returnTypeView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vBtnReturnDate) {
            showReturnDatePicker(getPresenter().getPurchaseReturn().getCreatedDate());
        } else if (v.getId() == R.id.vBtnVendor) {
            // Uses the cached list when there is one, even an empty one; otherwise fetches.
            if (vendorList != null)
                showVendorPicker(vendorList);
            else
                loadVendors();
        } else if (v.getId() == R.id.vReturnType) {
            returnTypeView.showDropDown();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        realm.beginTransaction();
        // The code is parsed from the field's text after the pick, not from position, so it relies
        // on the labels built in setupReturnTypeDropdown.
        getPresenter().getPurchaseReturn().setStatusCode(PurchaseReturn.parseReturnType(returnTypeView.getText().toString()));
        realm.commitTransaction();
    }

    @Override
    public void openReturn(String message, String sourceReturnId, TextCallback callback,
                           boolean onlySynced) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setFieldEnabled(String fieldName, boolean enabled) {

    }
}
