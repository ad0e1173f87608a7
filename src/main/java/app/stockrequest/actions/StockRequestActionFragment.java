/*
 * Drives the save, cancel, confirm and print actions for the stock request held by the host
 * StockRequestActivity's presenter. Button taps are debounced, then checked against the model,
 * account permissions and flags. Each action is confirmed in a dialog before the presenter is
 * called with a fresh UUID transaction id. Errors reported to onError show a dialog whose Retry
 * runs the MessageCallback, which calls the same action again with the reported id. Button states
 * and the status label are recomputed from the presenter model on onClear or
 * onStockRequestChanged, and printing turns the model into a Booking queued once per configured
 * copy.
 */
package app.stockrequest.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.cache.listener.WriteListener;
import app.cache.model.CompanyDetails;
import app.cache.model.Contact;
import app.cache.session.Account;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import app.item.StockType;
import app.ledger.model.Booking;
import app.ledger.model.BookingItem;
import app.ledger.model.ContactInfo;
import app.ledger.model.PayerInfo;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.ShiftJob;
import com.obtevia.xilnex.minventory.R;
import app.res2.StringRes;
import app.stock.error.SearchException;
import app.search.presenter.StockRequestPresenter2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestActivity;

import stockrequest.model.StockRequest;
import stockrequest.model.StockRequestItem;
import stockrequest.presenter.MessageCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class StockRequestActionFragment extends StockRequestDetailFragment implements View.OnClickListener, WriteListener {

    /**
     * Also the key under which onAttach registers this fragment with its host.
     */
    public static final String LOG_TAG = LogTags.tag("StockRequestActionFragment");

    private View stockRequestView;
    private TextView stockRequestText, cancelText;
    private View statusContainer;
    private TextView statusText;
    private Button saveButton, cancelButton, confirmButton, printButton;
    private View printContainer;

    /**
     * Elapsed-realtime of the last accepted tap; zero until the first one.
     */
    private long lastClickTime = 0L;

    /**
     * Package-private so CancelDialogConfirmListener can submit the remark; the callback makes a
     * retry from onError repeat the cancellation with the same remark.
     */
    final void submitStockRequest(String transactionId, String remark) {
        getPresenter().cancelStockRequest(transactionId, remark, new MessageCallback() {
            @Override
            public void showMessage(String event) {
                // retry with the given id, or a fresh one when none is given
                if (event == null) event = UUID.randomUUID().toString();
                submitStockRequest(event, remark);
            }
        });
    }

    /**
     * Confirms an already stored request for the given contact; its callback re-enters this
     * method, so a retry keeps the same contact.
     */
    private void confirmStockRequest(String transactionId, final Contact contact) {
        getPresenter().confirmStockRequest(transactionId, contact, new MessageCallback() {
            @Override
            public void showMessage(String event) {
                if (event == null) event = UUID.randomUUID().toString();
                confirmStockRequest(event, contact);
            }
        });
    }

    /**
     * Printing is only offered when the model exists and has a positive id; the Print choice
     * prints the model as read at the moment of the tap, not when the dialog opened.
     */
    private void showPrintConfirmDialog() {
        if (getPresenter().getModel() != null && getPresenter().getModel().getId() > 0) {
            DialogHelper.createDialog(getContext(), null, getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_printStockRequest), true,
                    getString(StringRes.com_obtevia_xilnex_module_stockRequest_print), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            printStockRequest(getPresenter().getModel());
                        }
                    }, getString(StringRes.general_cancel), null).show();
        }
    }

    /**
     * saveAndConfirm false only saves, true saves and confirms in one presenter call; both the
     * flag and the contact are carried into retries.
     */
    private void saveOrConfirmStockRequest(String transactionId, final Contact contact, final boolean saveAndConfirm) {
        getPresenter().saveStockRequest(transactionId, contact, saveAndConfirm, new MessageCallback() {
            @Override
            public void showMessage(String event) {
                if (event == null) event = UUID.randomUUID().toString();
                saveOrConfirmStockRequest(event, contact, saveAndConfirm);
            }
        });
    }

    /**
     * Resets both texts and shows the N/A label, then, when a request exists, shows its status,
     * falling back to OPEN when the status is null.
     */
    @SuppressLint("SetTextI18n")
    private void renderStatus(final StockRequest stockRequest) {
        stockRequestText.setText(null);
        cancelText.setText(null);
        statusText.setText(getString(StringRes.com_obtevia_xilnex_module_stockRequest_na));

        if (stockRequest != null) {

            statusText.setText(stockRequest.getStatus() != null ? stockRequest.getStatus() : "OPEN");

        }
    }

    /**
     * Warnings go through the activity's onEntry; nothing is shown while detached.
     */
    private void showWarning(String message) {
        if (getActivity() != null) {
            ((StockRequestActivity) getActivity()).onEntry(message);
        }
    }

    /**
     * Only valid while attached to a StockRequestActivity, since the presenter is owned by that
     * activity.
     */
    private StockRequestPresenter2 getPresenter() {
        return ((StockRequestActivity) getActivity()).getPresenter();
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static StockRequestActionFragment newInstance() {
        StockRequestActionFragment fragment = new StockRequestActionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a printable Booking from the request and queues it. Expects a non-null request with a
     * non-null item list, and an account whose contact has a name.
     */
    private void printStockRequest(StockRequest stockRequest) {

        Account account = getConfig();
        // Copy count comes from an account custom field, defaulting to 1; values below 1 are
        // raised to 1 before the jobs are built.
        int copies = account.getCustomFieldValue("mobilityStockRequestPrintCopyNumber", 1);

        ContactInfo contactInfo = new ContactInfo();
        CompanyDetails company = getConfig().getCompany();

        if (company != null) {
            contactInfo.setContactName(company.getPrimaryName());
            contactInfo.setContactRole(company.getCompanyRegNumber());
            contactInfo.setOfficeAddress1(company.getPostalAddress());

            // The SST label is set only when the tax registration number has non-blank text, and
            // the number itself is passed on under the same condition; for example "  " gives null
            // for both.
            contactInfo.setTaxRate(company.getTaxRegNumber() == null ||
                    company.getTaxRegNumber().trim().length() == 0 ? null : "SST");

            contactInfo.setTaxRateId(TextUtils.isEmpty(company.getTaxRegNumber()) ||
                    company.getTaxRegNumber().trim().length() == 0 ? null : company.getTaxRegNumber());

            contactInfo.setOfficeContactPerson(company.getContactPerson());
            contactInfo.setOfficeCity(company.getContactNumber());
            contactInfo.setFax(company.getFax());
        }

        List<BookingItem> pbItems = new ArrayList<>();

        for (StockRequestItem item : stockRequest.getItems()) {

            // Maps the item's StockType to a code from 1 to 9 in the order below; any other or
            // null type keeps 0.
            int stockType = 0;

            if (StockType.NORMAL == item.getStockType()) {
                stockType = 1;
            } else if (StockType.MATRIX == item.getStockType()) {
                stockType = 2;
            } else if (StockType.SERIAL == item.getStockType()) {
                stockType = 3;
            } else if (StockType.BUNDLE == item.getStockType()) {
                stockType = 4;
            } else if (StockType.POSTPACK == item.getStockType()) {
                stockType = 5;
            } else if (StockType.PREPACK == item.getStockType()) {
                stockType = 6;
            } else if (StockType.SERVICE == item.getStockType()) {
                stockType = 7;
            } else if (StockType.WEIGHTED == item.getStockType()) {
                stockType = 8;
            } else if (StockType.VOUCHER == item.getStockType()) {
                stockType = 9;
            }

            pbItems.add(new BookingItem(
                    item.getItemId(),
                    item.getItemName(),
                    stockType,
                    item.getItemCode(),
                    item.getItemTypeName(),
                    item.getAlternateLookup(),
                    item.isBatchControl(),
                    item.getMatrixBarcode(),
                    item.getMatrixX(),
                    item.getMatrixY(),
                    item.getFromLocation(),
                    item.getFromInstoreLocation(),
                    item.getToLocation(),
                    item.getToInstoreLocation(),
                    item.getRequestQuantity(),
                    item.getConfirmedQuantity(),
                    item.getRequestedBy(),
                    item.getRequestedBy(),
                    item.getConfirmedBy(),
                    item.getConfirmedBy(),
                    item.getTransferNoteId(),
                    item.getStatus(),
                    item.getStatusRemark(),
                    item.getItemRemark(),
                    item.getPoItemRefId(),
                    item.getConfirmedUom(),
                    item.getConfirmedEnterQuantity(),
                    item.getConfirmedUomFactor(),
                    item.getConfirmedPackageId(),
                    item.getRequestUom(),
                    item.getRequestEnterQuantity(),
                    item.getRequestUomFactor(),
                    item.getRequestPackageId(),
                    item.getHeaderId(),
                    item.getEnterCost(),
                    item.getTotalCost(),
                    item.getUom(),
                    item.getUomFactor()
            ));

        }

        // Both dates are formatted only when present and stay null otherwise.
        String toStore = null;
        if (stockRequest.getEtaDate() != null) {
            toStore = DateUtils.formatDate(stockRequest.getEtaDate());
        }

        String toPrivate = null;
        if (stockRequest.getRequestDate() != null) {
            toPrivate = DateUtils.formatDate(stockRequest.getRequestDate());
        }

        // Trimmed contact name, used both in the booking and as the payer's paid-by value.
        String locationId = getConfig().getContact()
                .getName()
                .trim();

        // Current time in milliseconds, built as a string and parsed back with Long.valueOf for
        // the booking.
        String roleId = new Date().getTime() + "";

        Booking pbOrder = new Booking(
                stockRequest.getId(),
                stockRequest.getRemark(),
                toPrivate,
                toStore,
                stockRequest.getRequestFromOutlet(),
                stockRequest.getToLocation(),
                stockRequest.getIssueBy(),
                stockRequest.getStatus(),
                null,
                0L,
                stockRequest.getGrandTotal(),
                pbItems,
                locationId,
                Long.valueOf(roleId),
                true);

        PayerInfo info = new PayerInfo();
        // The payer name carries the formatted current date.
        info.setPayerName(DateUtils.DateFormatter.format(new Date()));
        info.setPaidBy(locationId);

        if (copies < 1) copies = 1;

        // The same ShiftJob is added once per copy, so copies = 3 gives a batch of three
        // references to one job, sent to the default print queue as one batch.
        BatchJob batchJob = new BatchJob(new ArrayList<>());
        ShiftJob job = new ShiftJob(contactInfo, pbOrder, null, info);
        for (int i = 0; i < copies; i++) {
            batchJob.getJobs().add(job);
        }

        PrintManager.getInstance()
                .getDefaultQueue().addJob(getActivity(), batchJob);

    }

    /**
     * Shows or hides the save, confirm and print containers from account flags that default to
     * shown. It then sets enabled states from the status, compared case-insensitively. A null,
     * OPEN or unknown status keeps the defaults: save and confirm on, cancel and print off. SAVED
     * enables all four buttons; CONFIRMED leaves only cancel and print on; CANCELLED leaves only
     * print on.
     */
    private void updateButtons(StockRequest stockRequest) {
        stockRequestView.setVisibility(getConfig().getFlagValue("Mobility_Show_StockRequest_Save", true) ? View.VISIBLE : View.GONE);
        saveButton.setEnabled(true);
        cancelButton.setEnabled(false);

        statusContainer.setVisibility(getConfig().getFlagValue("Mobility_Show_StockRequest_Confirm", true) ? View.VISIBLE : View.GONE);
        confirmButton.setEnabled(true);

        printContainer.setVisibility(getConfig().getFlagValue("Mobility_Show_StockRequest_Print", true) ? View.VISIBLE : View.GONE);
        printButton.setEnabled(false);

        if (stockRequest != null && stockRequest.getStatus() != null) {

            if ("OPEN".equalsIgnoreCase(stockRequest.getStatus())) {

            } else if ("SAVED".equalsIgnoreCase(stockRequest.getStatus())) {
                saveButton.setEnabled(true);
                cancelButton.setEnabled(true);
                confirmButton.setEnabled(true);
                printButton.setEnabled(true);
            } else if ("CONFIRMED".equalsIgnoreCase(stockRequest.getStatus()) || "CANCELLED".equalsIgnoreCase(stockRequest.getStatus())) {
                saveButton.setEnabled(false);
                cancelButton.setEnabled(false);
                if ("CONFIRMED".equalsIgnoreCase(stockRequest.getStatus())) cancelButton.setEnabled(true);
                confirmButton.setEnabled(false);
                printButton.setEnabled(true);
            }

        }

        renderStatus(stockRequest);
    }

    /**
     * Attaching to anything other than StockRequestActivity throws. Registration with the host
     * happens only when the activity also implements StockRequestFragmentHost; otherwise the
     * ClassCastException is printed and attaching continues.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof StockRequestActivity == false) {
            throw new IllegalStateException("base activity is not StockRequestActivity");
        }

        try {
            StockRequestFragmentHost activity = (StockRequestFragmentHost) context;
            activity.registerFragment(LOG_TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDone() {

    }

    /**
     * Only SearchException errors produce a dialog, with the exception message as its text; other
     * exceptions show nothing. With a callback, Retry reruns it with the event, and showRetry adds
     * a Cancel button; without showRetry, Retry is the only button. Without a callback only
     * Dismiss is offered.
     */
    @Override
    public void onError(final String event, final Exception exception, final MessageCallback callback, final boolean showRetry) {

        if (exception instanceof SearchException) {
            String errorMessage = exception.getMessage();

            if (callback != null) {
                if (showRetry) {
                    ((StockRequestActivity) getActivity()).showAlertDialog(false, null, errorMessage, getString(StringRes.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.showMessage(event);
                                }
                            }, getString(StringRes.general_cancel), null, null, null);
                } else {
                    ((StockRequestActivity) getActivity()).showAlertDialog(false, null, errorMessage, getString(StringRes.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.showMessage(event);
                                }
                            }, null, null, null, null);
                }
            } else {
                ((StockRequestActivity) getActivity()).showAlertDialog(false, null, errorMessage, getString(StringRes.general_dismiss),
                        null, null, null, null, null);
            }
        }
    }

    /**
     * Initialises the print manager with the application context before inflating the actions
     * layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PrintManager.init(requireContext().getApplicationContext());
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockrequest_fragment_stock_request_actions, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Progress display is delegated to the activity: onLoad shows it with the message, and
     * onFinish hides it.
     */
    @Override
    public void onFinish() {
        ((StockRequestActivity) getActivity()).hideProgress();
    }

    @Override
    public void onLoad(String message) {
        ((StockRequestActivity) getActivity()).showProgressDialog(message);
    }

    @Override
    public void onComplete(StockRequest stockRequest) {

    }

    @Override
    public void onEntry(String message) {

    }

    @Override
    public void onFlush() {

    }

    /**
     * The passed request is ignored; the buttons are rebuilt from the presenter's current model.
     */
    @Override
    public void onStockRequestChanged(StockRequest stockRequest) {
        onClear();
    }

    /**
     * Anchored on the stock request view, so it can only run after onViewCreated.
     */
    @Override
    public void showMessage(String message) {
        Snackbar.make(stockRequestView, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Listeners are set after all views are looked up, and onClear comes last because
     * updateButtons touches every one of these views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        stockRequestView = view.findViewById(R.id.vStockRequestView);
        stockRequestText = view.findViewById(R.id.vStockRequestTxt);
        saveButton = view.findViewById(R.id.vBtnSave);

        view.findViewById(R.id.vCancelView);
        cancelText = view.findViewById(R.id.vCancelTxt);
        cancelButton = view.findViewById(R.id.vBtnCancel);

        statusContainer = view.findViewById(R.id.vStockRequestStatusView);
        statusText = view.findViewById(R.id.vStockRequestStatus);
        confirmButton = view.findViewById(R.id.vBtnConfirm);

        printContainer = view.findViewById(R.id.vPrintView);
        printButton = view.findViewById(R.id.vBtnPrint);


        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        printButton.setOnClickListener(this);

        onClear();
    }

    /**
     * Recomputes buttons and status from whatever model the presenter holds now, null included.
     */
    @Override
    public void onClear() {
        updateButtons(getPresenter().getModel());
    }

    @Override
    public void onClick(View v) {

        // ignore repeated taps within one second
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
            return;
        }
        // Set before any check below, so a tap that a check rejects still blocks further taps for
        // a second.
        lastClickTime = SystemClock.elapsedRealtime();

        // Save needs a model, a from-outlet and at least one item before its confirmation dialog;
        // the save then runs for the current account contact with saveAndConfirm false.
        if (R.id.vBtnSave == v.getId()) {

            if (getPresenter().getModel() == null) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_saveStockRequestWithEmptyObject));
                return;
            }

            if (TextUtils.isEmpty(getPresenter().getModel().getRequestFromOutlet())) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_emptyRequestFromOutlet));
                return;
            }
            if (getPresenter().getModel().getItems().size() < 1) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_addItemToProceed));
                return;
            }

            DialogHelper.createDialog(getContext(), null, getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_saveThisStockRequest), true,
                    getString(StringRes.general_save), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveOrConfirmStockRequest(UUID.randomUUID().toString(), getConfig().getContact(), false);
                        }
                    }, getString(StringRes.general_cancel), null).show();
        } else if (R.id.vBtnCancel == v.getId()) {

            // Cancel checks run in order: model, status, general void access, access for CONFIRMED
            // or SAVED requests, then the back-date rule; the first failure shows its warning and
            // stops.
            if (getPresenter().getModel() == null) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_cancelStockRequestWithEmptyObject));
                return;
            }

            // OPEN and CANCELLED requests are refused, with the status inserted into the warning.
            if ("OPEN".equalsIgnoreCase(getPresenter().getModel().getStatus()) ||
                    "CANCELLED".equalsIgnoreCase(getPresenter().getModel().getStatus())) {
                String status = getPresenter().getModel().getStatus();
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_stockRequestInStatus, status));
                return;
            }

            if (!getConfig().hasAccess("AllowToVoidStockRequest")) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_noPermission));
                return;
            }

            boolean allowAccessAfterConfirmed = getConfig().hasAccess("AllowToVoidStockRequestInConfirmed");
            if ("CONFIRMED".equalsIgnoreCase(getPresenter().getModel().getStatus()) && !allowAccessAfterConfirmed) {
                String status = getPresenter().getModel().getStatus();
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_noPermission_inStatus, status));
                return;
            }

            boolean allowAccessAfterSaved = getConfig().hasAccess("AllowToVoidStockRequestInSaved");
            if ("SAVED".equalsIgnoreCase(getPresenter().getModel().getStatus()) && !allowAccessAfterSaved) {
                String status = getPresenter().getModel().getStatus();
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_noPermission_inStatus, status));
                return;
            }

            boolean allowAccessBackDateRecord = getConfig().hasAccess("AllowToCancelBackdateInStockRequest");
            Date requestDate = getPresenter().getModel().getRequestDate();

            // Dates are compared at start of day: a request dated earlier today passes, while one
            // dated 23:59 yesterday counts as back-dated and needs
            // AllowToCancelBackdateInStockRequest.
            if (requestDate != null && DateUtils.startOfDay(requestDate).before(DateUtils.startOfDay(new Date())) &&
                    !allowAccessBackDateRecord) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_noPermission_cancelBackdateRecord));
                return;
            }

            View cancelLayout = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stockrequest_dialog_cancel_request, null);

            final TextInputEditText text = cancelLayout.findViewById(R.id.vCancelRemark);

            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle(getString(StringRes.com_obtevia_xilnex_module_stockRequest_cancelStockRequest));
            builder.setView(cancelLayout);
            builder.setMessage(StringRes.com_obtevia_xilnex_module_stockRequest_pleaseStateYourCancelRemark);
            // Back presses and outside taps do not close it; only the buttons do.
            builder.setCancelable(false);

            // No listener here; CancelDialogShowListener replaces it once the dialog is shown, so
            // a blank remark keeps the dialog open.
            builder.setPositiveButton(getString(StringRes.com_obtevia_xilnex_module_stockRequest_proceed), null);
            builder.setNegativeButton(getString(StringRes.general_cancel), null);

            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new CancelDialogShowListener(this, dialog, text));

            dialog.show();

        } else if (R.id.vBtnConfirm == v.getId()) {

            // Confirm reuses the save warnings for a missing model or outlet, and also requires an
            // ETA when the enforceStockRequestETA custom field is true.
            if (getPresenter().getModel() == null) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_saveStockRequestWithEmptyObject));
                return;
            }

            if (TextUtils.isEmpty(getPresenter().getModel().getRequestFromOutlet())) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_emptyRequestFromOutlet));
                return;
            }

            if (getConfig().getCustomFieldValue("enforceStockRequestETA", false) && getPresenter().getModel().getEtaDate() == null) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_emptyEtaDateForStockRequest));
                return;
            }

            if (getPresenter().getModel().getItems().size() < 1) {
                showWarning(getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_addItemToProceed));
                return;
            }

            DialogHelper.createDialog(getContext(), null, getString(StringRes.com_obtevia_xilnex_module_stockRequest_warning_confirmThisStockRequest), true,
                    getString(StringRes.general_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // a stored request is confirmed directly, a new one is saved and confirmed
                            if (getPresenter().getModel().getId() > 0) {
                                confirmStockRequest(UUID.randomUUID().toString(), getConfig().getContact());
                            } else {
                                saveOrConfirmStockRequest(UUID.randomUUID().toString(), getConfig().getContact(), true);
                            }

                        }
                    }, getString(StringRes.general_cancel), null).show();

        } else if (R.id.vBtnPrint == v.getId()) {
            // Print only acts on a request with a positive id; showPrintConfirmDialog checks the
            // same condition again.
            if (getPresenter().getModel() != null && getPresenter().getModel().getId() > 0) {
                showPrintConfirmDialog();
            }

        }

    }
}
