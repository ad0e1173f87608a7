/*
 * Shows the header of a goods-receiving session as read-only fields: outlet, status, id, receive
 * type, receive date, vendor and reference documents. The user can change only the receive date
 * and the vendor, through a date picker and a vendor dialog. Both host activities provide the same
 * session object through getSession(), and both edits write to the Realm that owns that object
 * inside a begin/commit transaction. bindSession redraws the whole form from the stored session,
 * and onResume, hideLoading and addItem all call into it. Vendor choices come from a network call
 * and are filtered to the current outlet before the dialog opens.
 */
package app.receiving.receivednote.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.DateUtils;
import app.common.LogTags;
import lib.common.util.LineBuilder;

import app.api.v2.VendorApi;
import app.receiving.convert.OrderMapper;
import app.receiving.dialog.VendorSelectionDialog;
import app.receiving.editor.FragmentNavigator;
import app.receiving.view.ReceivingNoteView;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.receiving.model.ReceivingSession;
import app.stock.model.GoodsReceipt;
import app.stock.model.Vendor;
import app.stock.model.Vendor2;
import receiving.control.ResultCallback;
import receiving.model.ReceivingRecord;
import receiving.session.ReceivingSessionImpl;
import net.rentarex.RequestHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.widget.SmartTextInputEditText;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionInfoActivity;

import io.realm.RealmObject;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReceivingSessionSubInfoFragment extends BaseReceivedNoteFragment implements View.OnClickListener, ReceivingNoteView {

    /**
     * Used as the log tag and also as the key this fragment registers under in onAttach.
     */
    private static final String TAG = LogTags.tag("ReceivingSessionSubInfoFragment");

    private TextInputLayout outletLayout;
    private SmartTextInputEditText outletField;
    private TextInputLayout statusLayout;
    private SmartTextInputEditText statusField;
    private View idView;
    private TextInputLayout idLayout;
    private SmartTextInputEditText idField;
    private TextInputLayout receiveTypeLayout;
    private SmartTextInputEditText receiveTypeField;
    private View receiveDateView;
    private TextInputLayout receiveDateLayout;
    private SmartTextInputEditText receiveDateField;
    private MaterialButton receiveDateButton;

    // vendor
    private View vendorInfoView;
    private TextInputLayout vendorLayout;
    private SmartTextInputEditText vendorField;
    private MaterialButton selectVendorButton;


    // ref doc no
    private TextInputLayout refDocLayout;
    private SmartTextInputEditText refDocField;

    private ContentLoadingProgressBar loadingProgressBar;

    /**
     * Taken from the session object in onViewCreated; the date picker and vendor dialog open their
     * write transactions on it.
     */
    private Realm realm;
    private VendorApi vendorApi;
    /**
     * When this list has entries, the vendor button reuses it and skips the server call; it starts
     * out empty.
     */
    private List<ReceivingRecord> vendorList = new ArrayList<>();
    /**
     * Kept so the selection listener can dismiss its own dialog; each showVendorDialog call
     * replaces it.
     */
    private VendorSelectionDialog vendorDialog = null;

    /**
     * The fragment is only hosted by the two session activities (onAttach throws otherwise), so the cast
     * in one branch or the other matches the host.
     */
    private ReceivingSessionImpl getSession() {
        if (getContext() instanceof ReceivedNoteSessionInfoActivity) {
            return ((ReceivedNoteSessionInfoActivity) requireActivity()).getSession();
        }
        return ((ReceivedNoteSessionActivity) requireActivity()).getSessionPresenter();
    }


    /**
     * Fetches the vendors for the account's contact id, keeps the ones usable at this outlet and
     * opens the selection dialog. Failures and empty results offer a retry, which runs this whole
     * method again.
     */
    private void loadVendors() {
        // showError does not report an error here: it shows the host's progress indicator with
        // this text. onSubmit in both callbacks hides that indicator again.
        showError("Get Vendor List ...");
        vendorApi.searchBranchVendors(getAccount().getContact().getId(), new Response.Listener<List<Vendor2>>() {
            @Override
            public void onResponse(List<Vendor2> response) {
                onSubmit();
                // An empty server list opens a retry/dismiss alert instead of an empty selection
                // dialog.
                if (response.size() < 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            requireContext()
                    );
                    builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_noVendorRecordFoundFromServer);
                    builder.setPositiveButton(StringResources.general_retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadVendors();
                        }
                    });
                    builder.setNegativeButton(StringResources.general_dismiss, null);
                    builder.show();
                } else {

                    List<Vendor2> filterVendorList = new ArrayList<>();
                    for (Vendor2 vendor : response) {
                        // vendors for all branches are kept when enabled, others only when enabled for the current outlet
                        if (vendor.isAllowAllOutlets()) {
                            if (vendor.isActive()) {
                                filterVendorList.add(vendor);
                            }
                        } else {
                            // For vendors limited to some outlets, only the first branch entry
                            // whose outlet id matches the contact id decides the result
                            // (case-insensitive). For example, with entries [current outlet
                            // inactive, current outlet active], the vendor is left out.
                            if (vendor.getListBranchVendors().size() > 0) {
                                for (Vendor branchVendor : vendor.getListBranchVendors()) {
                                    if (!TextUtils.isEmpty(branchVendor.getOutletId()) && branchVendor.getOutletId().equalsIgnoreCase(getAccount().getContact().getId())) {
                                        if (branchVendor.isActive()) {
                                            filterVendorList.add(vendor);
                                        }
                                        // Stops at the first matching entry, so one vendor can't
                                        // be added twice by repeated outlet entries.
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // The filtered list may be empty even though the server returned vendors; the
                    // dialog still opens in that case.
                    showVendorDialog(new OrderMapper().convertAll(filterVendorList));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the progress indicator before the alert, so the retry button can show it
                // again.
                onSubmit();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        requireContext()
                );
                builder.setMessage(RequestHelper.getErrorMessage(error));
                builder.setPositiveButton(StringResources.general_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadVendors();
                    }
                });
                builder.setNegativeButton(StringResources.general_dismiss, null);
                builder.show();
            }
        }, this, true);
    }

    /**
     * Decides whether the id and the real status are shown. In the info activity this depends on
     * online mode; in the session activity it depends on whether the session is new.
     */
    private boolean isSessionEditable() {
        if (getContext() instanceof ReceivedNoteSessionInfoActivity) {
            return ((ReceivedNoteSessionInfoActivity) requireActivity()).isOnlineMode();
        }
        return ((ReceivedNoteSessionActivity) requireActivity()).isNewSession();
    }


    public static ReceivingSessionSubInfoFragment newInstance() {
        return new ReceivingSessionSubInfoFragment();
    }

    private void showReceiveDatePicker() {

        // Starts at the current moment and switches to the stored receive date when the session
        // has one, so the picker opens on that day.
        Calendar cal = Calendar.getInstance();
        if (getSession().getSession() != null) {
            if (getSession().getSession().getReceivedAt() != null) {
                cal.setTime(getSession().getSession().getReceivedAt());
            }
        }

        // show date picker with the current receive date selected
        MaterialDatePicker.Builder<Long> builder =
                MaterialDatePicker.Builder.datePicker();

        builder.setSelection(
                DateUtils.DateConverter.toMillis(
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)
                )
        );

        final MaterialDatePicker<Long> picker = builder.build();
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                Date d = DateUtils.DateConverter.toDate(selection);
                // Picking today stores the current time of day; any other day keeps the value from
                // toDate. For example, picking today at 14:30 stores today at 14:30.
                if (DateUtils.startOfDay(d).compareTo(DateUtils.startOfDay(new Date())) == 0) {
                    // set current time
                    d = Calendar.getInstance().getTime();
                }

                // The field is updated even without a session, but the date is only stored when a
                // session exists, and then inside a Realm transaction.
                receiveDateField.setText(DateUtils.DateFormatter.format(d));
                if (getSession().getSession() != null) {
                    realm.beginTransaction();
                    getSession().getSession().setReceivedAt(d);
                    realm.commitTransaction();
                }
            }
        });
        picker.show(getChildFragmentManager(), picker.toString());
    }

    private void showVendorDialog(List<ReceivingRecord> orderVendorList) {
        // The list is copied before it goes to the dialog, so the caller's list (possibly the
        // vendorList field) is not the one the dialog holds.
        vendorDialog = VendorSelectionDialog.newInstance(new ArrayList<>(orderVendorList), new VendorSelectionDialog.VendorSelectedListener() {
            @Override
            public void onVendorSelected(ReceivingRecord vendorRecord) {
                // Records with an id of 0 or less change nothing, but the dialog is still
                // dismissed below.
                if (vendorRecord.getId() > 0L) {
                    // The vendor fields are written in one transaction and read back below. This
                    // code assumes the session is non-null here.
                    realm.beginTransaction();
                    getSession().getSession().setVersion(vendorRecord.getId());
                    getSession().getSession().setBatchNumber(vendorRecord.getCode());
                    getSession().getSession().setCourier(vendorRecord.getLotNumber());
                    getSession().getSession().setVendorCode(vendorRecord.getCarton());
                    // The pallet text becomes the rank: "12" gives 12, while "" or "12a" gives 0.
                    // A bad value is only logged and the transaction still commits.
                    int orderNumber = 0;
                    if (!TextUtils.isEmpty(vendorRecord.getPallet())) {
                        try {
                            orderNumber = Integer.valueOf(vendorRecord.getPallet());
                        } catch (Exception e) {
                            Log.e(TAG, "onVendorSelect (Error): ", e);
                        }
                    }
                    getSession().getSession().setRank(orderNumber);
                    getSession().getSession().setCompleted(vendorRecord.isDamaged());
                    realm.commitTransaction();

                    // Builds the vendor label from batch number and courier. For example, "07" and
                    // "North" give "(07) North", and a batch number alone gives "(07)". A courier
                    // alone gives "(North)" here, while bindSession shows "( - ) North".
                    if (!TextUtils.isEmpty(getSession().getSession().getCourier()) ||
                            !TextUtils.isEmpty(getSession().getSession().getBatchNumber())) {
                        String title = "";
                        if (!TextUtils.isEmpty(getSession().getSession().getBatchNumber()) &&
                                !TextUtils.isEmpty(getSession().getSession().getCourier())) {
                            title = "(" + getSession().getSession().getBatchNumber() + ") " + getSession().getSession().getCourier();
                        } else if (!TextUtils.isEmpty(getSession().getSession().getBatchNumber())) {
                            title = "(" + getSession().getSession().getBatchNumber() + ")";
                        } else if (!TextUtils.isEmpty(getSession().getSession().getCourier())) {
                            title = "(" + getSession().getSession().getCourier() + ")";
                        }
                        vendorField.setText(title);
                    }
                    getSession().dismissView();
                }
                vendorDialog.dismiss();
            }
        });
        vendorDialog.show(getChildFragmentManager(), "tag.vr.sn.dg");
    }

    /**
     * Redraws every field from scratch on each call. It first resets visibility, enabled state and
     * placeholder text, so nothing left over from an earlier bind survives. A null session shows
     * only the placeholders and the NEW status.
     */
    @SuppressLint("WrongConstant")
    private void bindSession(ReceivingSession session) {
        // Visibility is reset to the defaults first; the auto-receive, status and account-flag
        // checks below can only hide sections.
        vendorInfoView.setVisibility(View.VISIBLE);
        idView.setVisibility(View.GONE);
        receiveDateButton.setVisibility(View.VISIBLE);
        selectVendorButton.setVisibility(View.VISIBLE);

        if (session != null) {
            if (session.isAutoReceive()) {
                vendorInfoView.setVisibility(View.GONE);
            }
        }

        // Every field is disabled. Values change only through the two buttons, which rewrite the
        // session and the fields.
        outletLayout.setEnabled(false);
        outletField.setEnabled(false);
        statusLayout.setEnabled(false);
        statusField.setEnabled(false);
        idLayout.setEnabled(false);
        idField.setEnabled(false);
        receiveTypeLayout.setEnabled(false);
        receiveTypeField.setEnabled(false);
        receiveDateLayout.setEnabled(false);
        receiveDateField.setEnabled(false);
        vendorLayout.setEnabled(false);
        vendorField.setEnabled(false);
        refDocLayout.setEnabled(false);
        refDocField.setEnabled(false);

        // Placeholders for a null session, and for values the session does not supply.
        statusField.setText(GoodsReceipt.ReceiveStatus.NEW.toString());
        outletField.setText(" - ");
        receiveDateField.setText(" - ");
        vendorField.setText(" - ");
        refDocField.setText(" - ");
        receiveTypeField.setText(" - ");
        idField.setText(" - ");
        if (session != null) {
            // The outlet field shows the session's document number.
            outletField.setText(session.getDocumentNo());
            // The revision picks the receive-type label; a revision that matches none of the three
            // types keeps " - ".
            if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) {
                receiveTypeField.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_purchaseOrder));
            } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == session.getRevision()) {
                receiveTypeField.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_transferNote));
            } else if (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == session.getRevision()) {
                receiveTypeField.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_directReceive));
            }

            if (session.getReceivedAt() != null) {
                receiveDateField.setText(DateUtils.DateFormatter.format(session.getReceivedAt()));
            }
            if (!TextUtils.isEmpty(session.getCourier()) || !TextUtils.isEmpty(session.getBatchNumber())) {
                String title = "";
                if (!TextUtils.isEmpty(session.getBatchNumber())
                        && !TextUtils.isEmpty(session.getCourier())) {
                    title = "(" + session.getBatchNumber() + ") " + session.getCourier();
                } else if (!TextUtils.isEmpty(session.getBatchNumber())) {
                    title = "(" + session.getBatchNumber() + ")";
                } else if (!TextUtils.isEmpty(session.getCourier())) {
                    title = "( - ) " + session.getCourier();
                }
                vendorField.setText(title);
            }
            // Joins the positive timestamps of the stash items with ", ". Items that are null or
            // have a timestamp of 0 or less are skipped. An empty stash list leaves " - ".
            if (session.getStashItems().size() > 0) {
                LineBuilder builder = new LineBuilder(", ");
                builder.setEmptyText("- No reference documents -");
                for (app.receiving.model.ReceivingRecord data : session.getStashItems()) {
                    if (data != null) {
                        if (data.getTimestamp() > 0L) {
                            builder.append(String.valueOf(data.getTimestamp()));
                        }
                    }
                }
                refDocField.setText(builder.toString());
            }

            // Reads the item count from the host's session, not from the parameter. Counts 0, 3
            // and 4 hide both edit buttons; by the mapping below, 3 is COMPLETED and 4 is
            // CANCELLED.
            if (4 == getSession().getSession().getItemCount() ||
                    3 == getSession().getSession().getItemCount() ||
                    getSession().getSession().getItemCount() == 0) {
                receiveDateButton.setVisibility(View.GONE);
                selectVendorButton.setVisibility(View.GONE);
            }

            // Only editable sessions show the id and a status other than NEW. The status comes
            // from the item count: 2 is SAVED, 3 COMPLETED, 4 CANCELLED, and anything else NEW.
            if (isSessionEditable()) {
                idView.setVisibility(View.VISIBLE);
                idField.setText(String.valueOf(session.getServerIdAlt()));
                String status = GoodsReceipt.ReceiveStatus.NEW.toString();
                if (2 == session.getItemCount()) {
                    status = GoodsReceipt.ReceiveStatus.SAVED.toString();
                } else if (3 == session.getItemCount()) {
                    status = GoodsReceipt.ReceiveStatus.COMPLETED.toString();
                } else if (4 == session.getItemCount()) {
                    status = GoodsReceipt.ReceiveStatus.CANCELLED.toString();
                }
                statusField.setText(status);
            }

            // Account flags can hide the date or vendor section for each receive type, and a
            // missing flag counts as true, which keeps the section shown. This runs after the
            // auto-receive check, so either one can hide the vendor section.
            if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) {
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_ReceivingDate", true)) {
                    receiveDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_Vendor", true)) {
                    vendorInfoView.setVisibility(View.GONE);
                }
            } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == session.getRevision()) {
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_ReceivingDate", true)) {
                    receiveDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_Vendor", true)) {
                    vendorInfoView.setVisibility(View.GONE);
                }
            } else {
                // Direct receive and any unrecognised revision use the direct-receive flags.
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_ReceivingDate", true)) {
                    receiveDateView.setVisibility(View.GONE);
                }
                if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_Vendor", true)) {
                    vendorInfoView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Item search does nothing in this header fragment, and the callback is never called.
     */
    @Override
    public void searchItem(String key, String line, ResultCallback callback, boolean isBarcode) {

    }

    @Override
    public void showItem(ReceivingSession session) {

    }

    /**
     * A new item only triggers a rebind of the header from the stored session.
     */
    @Override
    public void addItem(ReceivingSession session) {
        hideLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ReceivedNoteSessionActivity ||
                context instanceof ReceivedNoteSessionInfoActivity) {
            // If the host is one of the two activities but not a FragmentNavigator, the cast fails
            // and is only printed, so the fragment stays attached without being registered.
            try {
                ((FragmentNavigator) context).navigateTo(TAG, this);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalStateException("base activity is not ReceivedNoteSessionActivity or ReceivedNoteSessionInfoActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the container adds it.
        return inflater.inflate(
                R.layout.com_obtevia_xilnex_module_receiving_fragment_received_note_session_sub_main_info,
                container,
                false
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSubmit() {
        // Hides whichever progress indicator the host has. getActivity is checked with instanceof,
        // so when the fragment is detached neither branch runs and nothing is cast.
        if (getActivity() instanceof ReceivedNoteSessionActivity) {
            ((ReceivedNoteSessionActivity) requireActivity()).hideProgress();
        } else if (getActivity() instanceof ReceivedNoteSessionInfoActivity) {
            ((ReceivedNoteSessionInfoActivity) requireActivity()).hideProgressDialog();
        }
    }

    @Override
    public void showError(String message) {
        // Despite its name, this shows the host's progress indicator with the message; loadVendors
        // uses it to show its loading text.
        if (getActivity() instanceof ReceivedNoteSessionActivity) {
            ((ReceivedNoteSessionActivity) requireActivity()).showProgress(message);
        } else if (getActivity() instanceof ReceivedNoteSessionInfoActivity) {
            ((ReceivedNoteSessionInfoActivity) requireActivity()).showProgressDialog(message);
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds on every resume, so the fields match the session after the user returns from
        // another screen.
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // Here hiding the loading state means redrawing all fields from the host's current
        // session.
        bindSession(getSession().getSession());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init layouts
        view.findViewById(R.id.vOutletView);
        outletLayout = view.findViewById(R.id.vOutletLayout);
        outletField = view.findViewById(R.id.vOutletField);
        view.findViewById(R.id.vStatusAndIdView);
        view.findViewById(R.id.vStatusView);
        statusLayout = view.findViewById(R.id.vStatusLayout);
        statusField = view.findViewById(R.id.vStatusField);
        idView = view.findViewById(R.id.vIdView);
        idLayout = view.findViewById(R.id.vIdLayout);
        idField = view.findViewById(R.id.vIdField);
        view.findViewById(R.id.vReceiveTypeAndReceiveDateView);
        view.findViewById(R.id.vReceiveTypeView);
        receiveTypeLayout = view.findViewById(R.id.vReceiveTypeLayout);
        receiveTypeField = view.findViewById(R.id.vReceiveTypeField);
        receiveDateView = view.findViewById(R.id.vReceiveDateView);
        receiveDateLayout = view.findViewById(R.id.vReceiveDateLayout);
        receiveDateField = view.findViewById(R.id.vReceiveDateField);
        receiveDateButton = view.findViewById(R.id.vBtnReceiveDate);
        vendorInfoView = view.findViewById(R.id.vVendorInfoView);
        vendorLayout = view.findViewById(R.id.vVendorLayout);
        vendorField = view.findViewById(R.id.vVendorField);
        view.findViewById(R.id.vRefDocView);
        refDocLayout = view.findViewById(R.id.vRefDocLayout);
        refDocField = view.findViewById(R.id.vRefDocField);
        selectVendorButton = view.findViewById(R.id.vBtnSelectVendor);

        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);

        // Both buttons share onClick, which dispatches on the view id.
        receiveDateButton.setOnClickListener(this);
        selectVendorButton.setOnClickListener(this);
        // The fragment's own progress bar stays hidden; progress is shown by the host through
        // showError and onSubmit.
        loadingProgressBar.setVisibility(View.GONE);
        vendorApi = new VendorApi();

        // The Realm is the one that manages the session object, so the transactions here write to
        // the same store the session came from. This needs the host's session to be available when
        // the view is created.
        realm = RealmObject.getRealm(getSession().getSession());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View v) {
        // The date button opens the picker. The vendor button reuses vendorList when it has
        // entries and otherwise fetches vendors from the server.
        if (R.id.vBtnReceiveDate == v.getId()) {
            showReceiveDatePicker();
        } else if (R.id.vBtnSelectVendor == v.getId()) {
            if (vendorList != null && vendorList.size() > 0) {
                showVendorDialog(vendorList);
            } else {
                loadVendors();
            }
        }
    }

    @Override
    public void onBack() {

    }
}
