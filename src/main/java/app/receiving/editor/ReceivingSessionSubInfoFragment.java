/*
 * Shows and edits the header of a receiving session: its type, status, receiving date, vendor,
 * reference documents and receive id. The session always comes from the hosting
 * ReceivingSessionActivity's presenter, and bindReceiving renders it on every onResume and
 * hideLoading call. The user's changes come from a date picker or a vendor selection dialog and
 * are written into the Realm-backed session inside a transaction. Vendors are fetched through
 * VendorApi, filtered to those active for the current outlet, mapped to records and then offered
 * in the dialog. onViewCreated must run before any binding or click, because it looks up the views
 * and captures the session's Realm.
 */
package app.receiving.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;

import app.api.v2.VendorApi;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import receiving.control.ResultCallback;
import app.receiving.convert.OrderMapper;
import receiving.model.ReceivingRecord;
import app.receiving.dialog.VendorSelectionDialog;
import app.receiving.model.ReceivingSession;
import receiving.session.ReceivingSessionImpl;
import app.receiving.view.ReceivingNoteView;
import app.stock.model.GoodsReceipt;
import app.stock.model.Vendor;
import app.stock.model.Vendor2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.DateUtils;
import lib.common.util.LineBuilder;
import app.common.LogTags;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionActivity;

import io.realm.Realm;
import io.realm.RealmObject;

import net.rentarex.RequestHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReceivingSessionSubInfoFragment extends ReceivingFragment implements View.OnClickListener, ReceivingNoteView {

    /**
     * Serves as the log tag and also as the key under which onAttach registers this fragment with
     * the activity.
     */
    private static final String TAG = LogTags.tag("ReceivingSessionSubInfoFragment");

    private TextView statusText;
    private TextView typeText;

    private LinearLayout receivingDateLayout;
    private TextView receivingDateText;
    private MaterialButton receivingDateButton;

    private TextView vendorText;
    private MaterialButton selectVendorButton;
    private View vendorLayout;

    private TextView refDocText;

    private LinearLayout receiveIdLayout;
    private TextView receiveIdText;

    /**
     * onClick reuses this list when it is non-empty instead of fetching again; loadVendors builds
     * its own local list and passes it straight to the dialog.
     */
    private List<ReceivingRecord> vendors = new ArrayList<>();
    /**
     * Kept as a field so the selection listener can dismiss the same dialog instance it belongs
     * to.
     */
    private VendorSelectionDialog vendorDialog = null;

    private ContentLoadingProgressBar loadingProgressBar;

    /**
     * Called on every use rather than cached, so it always sees the presenter's current session;
     * onAttach has already rejected any other host activity, so the cast holds while attached.
     */
    private ReceivingSessionImpl getSessionManager() {
        ReceivingSessionActivity activity = (ReceivingSessionActivity) requireActivity();
        return activity.getPresenter();
    }

    private VendorApi vendorRepository;
    private Realm realm;

    /**
     * Puts up the activity's progress message, then asks for the vendors of the current contact's
     * branch; both callbacks first clear that progress through onSubmit before showing anything.
     */
    private void loadVendors() {
        showError("Get Vendor List ...");
        vendorRepository.searchBranchVendors(provideComponent().getContact().getId(), new Response.Listener<List<Vendor2>>() {
            @Override
            public void onResponse(List<Vendor2> response) {
                ReceivingSessionSubInfoFragment.this.onSubmit();

                // An empty response shows a retry prompt instead of a dialog; retry calls
                // loadVendors again, and dismiss does nothing further.
                if (response.size() < 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_noVendorRecordFoundFromServer);
                    builder.setPositiveButton(StringResources.general_retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ReceivingSessionSubInfoFragment.this.loadVendors();
                        }
                    });
                    builder.setNegativeButton(StringResources.general_dismiss, null);
                    builder.show();
                    return;
                }

                // A vendor allowed for all outlets is kept if it is active; otherwise the first
                // branch entry whose outlet id matches the contact id (ignoring case) decides.
                // Example: contact "b01" with entries "B01" inactive and "b01" active drops the
                // vendor, since the loop breaks at "B01".
                List<Vendor2> vendors = new ArrayList<>();
                for (Vendor2 vendor : response) {
                    if (!vendor.isAllowAllOutlets()) {
                        if (vendor.getListBranchVendors().size() > 0) {
                            for (Vendor branchVendor : vendor.getListBranchVendors()) {
                                if (! TextUtils.isEmpty(branchVendor.getOutletId())) {
                                    if (branchVendor.getOutletId().equalsIgnoreCase(provideComponent().getContact().getId())) {
                                        if (branchVendor.isActive()) {
                                            vendors.add(vendor);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        if (vendor.isActive()) {
                            vendors.add(vendor);
                        }
                    }
                }

                // Only the raw response was checked for emptiness, so if filtering removes every
                // vendor the dialog still opens, with an empty list.
                showVendorDialog(new OrderMapper().convertAll(vendors));
            }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the progress is cleared, and the request's error message is shown
                // with the same retry and dismiss choices as the empty case.
                ReceivingSessionSubInfoFragment.this.onSubmit();

                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setMessage(RequestHelper.getErrorMessage(error));
                builder.setPositiveButton(StringResources.general_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadVendors();
                    }
                });
                builder.setNegativeButton(StringResources.general_dismiss, null);
                builder.show();
            }}, this,true);
    }

    /**
     * When this returns true, bindReceiving hides both edit buttons and shows the receive id and
     * the status derived from the session.
     */
    private boolean isEditable() {
        ReceivingSessionActivity activity = (ReceivingSessionActivity) requireActivity();
        return activity.isOverReceiveAllowed();
    }

    public static ReceivingSessionSubInfoFragment newInstance() {
        return new ReceivingSessionSubInfoFragment();
    }

    /**
     * The picker starts on the given date, or on today when it is null.
     */
    private void showDatePicker(final java.util. Date date) {

        final Calendar cal = Calendar.getInstance();

        if (date != null) {
            cal.setTime(date);
        }

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // Calendar.MONTH is zero-based and is passed on unchanged together with the year and day
        // of month.
        builder.setSelection(DateUtils.DateConverter.toMillis(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));

        MaterialDatePicker<Long> picker = builder.build();

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {

                // A day other than today keeps whatever time of day toDate produces from the
                // picker's millis.
                java.util.Date outDate = DateUtils.DateConverter.toDate(selection);
                // Picking today keeps the current time of day
                if (DateUtils.startOfDay(outDate).compareTo(DateUtils.startOfDay(new java.util.Date())) == 0) {
                    outDate = Calendar.getInstance().getTime();
                }

                // The label is updated even without a session; the date is persisted only when a
                // session exists.
                ReceivingSessionSubInfoFragment.this.receivingDateText.setText(DateUtils.DateFormatter.format(outDate));

                if (ReceivingSessionSubInfoFragment.this.getSessionManager().getSession() != null){
                    // Realm only allows changes to a managed object inside a write transaction, so
                    // the setter is wrapped in begin and commit.
                    realm.beginTransaction();
                    ReceivingSessionSubInfoFragment.this.getSessionManager().getSession().setReceivedAt(outDate);
                    realm.commitTransaction();
                }
            }
        });

        picker.show(getParentFragmentManager(), picker.toString());
    }

    /**
     * The list is copied into a new ArrayList before it reaches the dialog.
     */
    private void showVendorDialog(List<ReceivingRecord> vendors) {
        vendorDialog = VendorSelectionDialog.newInstance(new ArrayList<>(vendors), new VendorSelectionDialog.VendorSelectedListener() {
            @Override
            public void onVendorSelected(ReceivingRecord record) {

                // A record with an id of zero or less changes nothing; the dialog is still
                // dismissed below.
                if (record.getId() > 0) {
                    realm.beginTransaction();
                    // Copies the record's id, code, lot number, carton and damaged flag into the
                    // session's version, batch number, courier, vendor code and completed fields.
                    getSessionManager().getSession().setVersion(record.getId());
                    getSessionManager().getSession().setBatchNumber(record.getCode());
                    getSessionManager().getSession().setCourier(record.getLotNumber());
                    getSessionManager().getSession().setVendorCode(record.getCarton());
                    // The pallet text becomes the rank, and an empty or non-numeric value falls
                    // back to 0. Example: "12" gives 12; "12a" logs the error and leaves 0.
                    int rank = 0;
                    if (! TextUtils.isEmpty(record.getPallet())) {
                        try {
                            rank = Integer.valueOf(record.getPallet());
                        } catch (Exception e) {
                            Log.e(TAG, "onVendorSelect (Error): ", e);
                        }
                    }
                    getSessionManager().getSession().setRank(rank);
                    getSessionManager().getSession().setCompleted(record.isDamaged());
                    // The commit comes before the display logic below, which reads the stored
                    // values back from the session.
                    realm.commitTransaction();

                    // Example: batch "V01" with courier "North" shows "(V01) North". With only a
                    // courier this shows "(North)", whereas bindReceiving shows "( - ) North"; if
                    // both are empty the label is left unchanged.
                    if (! TextUtils.isEmpty(getSessionManager().getSession().getCourier()) || ! TextUtils.isEmpty(getSessionManager().getSession().getBatchNumber())) {
                        String toShow = "";
                        if (! TextUtils.isEmpty(getSessionManager().getSession().getBatchNumber()) && ! TextUtils.isEmpty(getSessionManager().getSession().getCourier())) {
                            toShow = "(" + getSessionManager().getSession().getBatchNumber() + ") " + getSessionManager().getSession().getCourier();
                        }
                        else if (! TextUtils.isEmpty(getSessionManager().getSession().getBatchNumber())) {
                            toShow = "(" + getSessionManager().getSession().getBatchNumber() + ")";
                        }
                        else if (! TextUtils.isEmpty(getSessionManager().getSession().getCourier())) {
                            toShow = "(" + getSessionManager().getSession().getCourier() + ")";
                        }
                        vendorText.setText(toShow);
                    }

                    getSessionManager().dismissView();
                }
                // Runs for every selection, whether or not the record was applied.
                vendorDialog.dismiss();
            }
        });
        vendorDialog.show(getParentFragmentManager(), "tag.vr.sn.dg");
    }

    /**
     * Every field is first reset to its default (visible vendor and buttons, hidden receive id, "
     * - " texts, NEW status), so a null session or a missing value never leaves stale text from an
     * earlier bind.
     */
    private void bindReceiving(ReceivingSession session) {

        vendorLayout.setVisibility(View.VISIBLE);
        receiveIdLayout.setVisibility(View.GONE);
        receivingDateButton.setVisibility(View.VISIBLE);
        selectVendorButton.setVisibility(View.VISIBLE);

        // An auto-receive session never shows the vendor section; the later flag checks only hide
        // things and never show them again.
        if ( session != null && session.isAutoReceive()) {
            vendorLayout.setVisibility(View.GONE);
        }

        statusText.setText(GoodsReceipt.ReceiveStatus.NEW.toString());
        receivingDateText.setText(" - ");
        vendorText.setText(" - ");
        refDocText.setText(" - ");
        typeText.setText(" - ");
        receiveIdText.setText(" - ");

        if (session != null) {

            // The type comes from getRevision compared with three constants; any other value
            // leaves the type as " - ".
            if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) {
                typeText.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_purchaseOrder));
            } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == session.getRevision()) {
                typeText.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_transferNote));
            } else if (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == session.getRevision()) {
                typeText.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_directReceive));
            }

            if (session.getReceivedAt() !=  null) {
                receivingDateText.setText(DateUtils.DateFormatter.format(session.getReceivedAt()));
            }

            if (! TextUtils.isEmpty(session.getCourier()) || ! TextUtils.isEmpty(session.getBatchNumber())) {

                String toShow = "";
                if (! TextUtils.isEmpty(session.getBatchNumber()) && ! TextUtils.isEmpty(session.getCourier())) {
                    toShow = "(" + session.getBatchNumber() + ") " + session.getCourier();
                }
                else if (! TextUtils.isEmpty(session.getBatchNumber())) {
                    toShow = "(" + session.getBatchNumber() + ")";
                }
                else if (! TextUtils.isEmpty(session.getCourier())) {
                    toShow = "( - ) " + session.getCourier();
                }
                vendorText.setText(toShow);
            }

            // Only non-null items with a positive timestamp are joined with ", "; an empty stash
            // leaves the " - " default.
            if (session.getStashItems().size() > 0) {

                LineBuilder refDoc = new LineBuilder(", ");
                refDoc.setEmptyText("- No reference documents -");

                for (app.receiving.model.ReceivingRecord item : session.getStashItems()) {
                    if (item != null) {
                        if (item.getTimestamp() > 0) {
                            refDoc.append( String.valueOf(item.getTimestamp()));
                        }
                    }
                }
                refDocText.setText(refDoc.toString());
            }

            // Swaps editing for a read-only view: the buttons are hidden and the receive id is
            // shown. The status maps from getItemCount, with 2 giving SAVED, 3 COMPLETED and 4
            // CANCELLED; any other value stays NEW.
            if (isEditable()) {
                receivingDateButton.setVisibility(View.GONE);
                selectVendorButton.setVisibility(View.GONE);

                receiveIdLayout.setVisibility(View.VISIBLE);
                receiveIdText.setText(String.valueOf(session.getServerIdAlt()));

                String status = GoodsReceipt.ReceiveStatus.NEW.toString();
                if (2 == session.getItemCount()) {
                    status = GoodsReceipt.ReceiveStatus.SAVED.toString();
                } else if (3 == session.getItemCount()) {
                    status = GoodsReceipt.ReceiveStatus.COMPLETED.toString();
                } else if (4 == session.getItemCount()) {
                    status = GoodsReceipt.ReceiveStatus.CANCELLED.toString();
                }
                statusText.setText(status);
            }

            // Per-type flags, each defaulting to true when unset, can hide the date and vendor
            // sections. The final branch applies to direct receive and to any other type value.
            if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) {
                if (! provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_ReceivingDate", true)){
                    receivingDateLayout.setVisibility(View.GONE);
                }
                if (! provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_Vendor", true)){
                    vendorLayout.setVisibility(View.GONE);
                }
            } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == session.getRevision()) {
                if (! provideComponent().getFlagValue("Mobility_Show_TransferReceive_ReceivingDate", true)){
                    receivingDateLayout.setVisibility(View.GONE);
                }
                if (! provideComponent().getFlagValue("Mobility_Show_TransferReceive_Vendor", true)){
                    vendorLayout.setVisibility(View.GONE);
                }
            } else { // default to direct receive option
                if (! provideComponent().getFlagValue("Mobility_Show_DirectReceive_ReceivingDate", true)){
                    receivingDateLayout.setVisibility(View.GONE);
                }
                if (! provideComponent().getFlagValue("Mobility_Show_DirectReceive_Vendor", true)){
                    vendorLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void searchItem(String term, String barcode, ResultCallback callback, boolean allowMassApplyPrompt) {
        // No implementation required.
    }

    @Override
    public void addItem(ReceivingSession session) {
        hideLoading();
    }

    @Override
    public void onBack() {
        // No implementation required.
    }

    @Override
    public void showItem(ReceivingSession session) {
        // No implementation required.
    }

    @Override
    public void refresh() {
        // No implementation required.
    }

    @Override
    public void showLoading() {
        // No implementation required.
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof ReceivingSessionActivity) {
            try {
                ((FragmentNavigator) context).navigateTo(TAG, this);

            } catch (ClassCastException error) {
                error.printStackTrace();
            }
        } else {
            throw new IllegalStateException("base activity is not ReceivingSessionActivity");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_receiving_session_sub_info, container, false);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onSubmit() {
        if (getActivity() instanceof ReceivingSessionActivity) {
            ReceivingSessionActivity receivingSessionActivity = (ReceivingSessionActivity) requireActivity();
            receivingSessionActivity.dismissLoading();
        }
    }

    @Override
    public void showMessage(String message) {
        // no implementation required.
    }

    @Override
    public void showError(String message) {
        if (getActivity() instanceof ReceivingSessionActivity) {
            ReceivingSessionActivity receivingSessionActivity = (ReceivingSessionActivity) requireActivity();
            receivingSessionActivity.showProgress(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        hideLoading();
    }

    @Override
    public void hideLoading() {
        bindReceiving(getSessionManager().getSession());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statusText = view.findViewById(R.id.vReceiveStatus);
        typeText = view.findViewById(R.id.vReceiveType);

        receivingDateLayout = view.findViewById(R.id.vReceivingDateView);
        receivingDateText = view.findViewById(R.id.vReceivingDate);
        receivingDateButton = view.findViewById(R.id.vBtnReceivingDate);

        vendorLayout = view.findViewById(R.id.vVendorView);
        vendorText = view.findViewById(R.id.vVendorCodeAndName);
        selectVendorButton = view.findViewById(R.id.vBtnSelectVendor);

        refDocText = view.findViewById(R.id.vReceiveRefDoc);

        receiveIdLayout = view.findViewById(R.id.vReceiveIdView);
        receiveIdText = view.findViewById(R.id.vReceiveId);

        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);

        receivingDateButton.setOnClickListener(this);
        selectVendorButton.setOnClickListener(this);

        loadingProgressBar.setVisibility(View.GONE);

        vendorRepository = new VendorApi();

        // Uses the Realm that holds the session object, so the transactions in the date and vendor
        // handlers apply to that same instance.
        realm = RealmObject.getRealm(getSessionManager().getSession());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vBtnReceivingDate) {
            showDatePicker(getSessionManager().getSession() != null && getSessionManager().getSession().getReceivedAt() != null ? getSessionManager().getSession().getReceivedAt() : null);
        } else if (view.getId() == R.id.vBtnSelectVendor) {

            if (vendors != null && vendors.size() > 0) {
                showVendorDialog(vendors);
            } else {
                loadVendors();
            }
        }
    }
}
