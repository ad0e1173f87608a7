/*
 * Drives the action panel of a transfer request screen: save, confirm, shipment and print buttons
 * plus a status label, all reflecting the transfer held by the host TransferRequestActivity's
 * presenter. refresh reads that transfer, and updateButtons sets each button's visibility from
 * account flags and its clickability from access rights and the transfer status. A click validates
 * the transfer, asks for confirmation in a dialog, then calls the presenter's save or confirm with
 * a fresh request id; failures come back through onError, whose Retry re-enters the same call
 * through an ErrorType callback. Printing converts the transfer into ledger models and queues a
 * batch job with PrintManager. Every presenter lookup casts the activity, so the fragment only
 * works inside a TransferRequestActivity, which onAttach enforces.
 */
package app.transfer.fragment;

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

import app.cache.model.Contact;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.StockType;
import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.TravelPlan;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.TransferJob;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import app.transfer.exception.TransferException;
import app.transfer.presenter.TransferPresenter;
import app.transfer.model.TransferNote;
import app.transfer.model.TransferNoteItem;
import app.transfer.error.ErrorType;
import app.transfer.view.TransferItemsView;

import com.google.android.material.snackbar.Snackbar;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteShipmentNewActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferRequestActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Acts as the click listener for all five buttons and as a TransferItemsView; its view callbacks
 * here either rebuild the button state through refresh or route dialogs and progress through the
 * host activity.
 */
public class TransferRequestActionFragment extends TransferFragment implements View.OnClickListener, TransferItemsView {
    /**
     * Passed to the host in onAttach so the activity can register this fragment under a known key.
     */
    public static final String TAG = LogTags.tag("TransferRequestActionFragment");

    /**
     * requestView is also the anchor for Snackbar messages in showMessage, so messages need the
     * view to exist.
     */
    private View requestView;
    private Button saveButton;
    private View cancelView;
    private Button cancelButton;
    private TextView statusText;
    private Button confirmButton;
    private View shipmentView;
    private TextView shipmentText;
    private Button deliveryButton;
    private View printView;
    private Button printButton;

    /**
     * Disabled buttons are both dimmed to disabledAlpha and made non-clickable; alpha alone is
     * only the visual cue, the clickable flag is what stops the tap.
     */
    private float enabledAlpha = 1.0f;
    private float disabledAlpha = 0.3f;
    /**
     * Holds the elapsedRealtime of the last accepted tap; starting at 0 means the first tap is
     * compared against boot time and passes the one-second guard.
     */
    private long lastClickTime = 0;

    /**
     * The bundle is empty; nothing in this fragment reads arguments, all state comes from the
     * host's presenter.
     */
    public static TransferRequestActionFragment newInstance() {
        TransferRequestActionFragment fragment = new TransferRequestActionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends a confirm through the presenter and hands it an ErrorType whose onLoadFailed calls
     * this method again; onError's Retry button triggers that callback, so each retry resends the
     * confirm with the same contact.
     */
    private void confirmRequest(final String requestId, final Contact contact) {
        getTransferController().confirmTransfer(requestId, contact, true, new ErrorType() {
            @Override
            public void onLoadFailed(String requestId) {
                // The retry keeps the request id it was given, so a repeated confirm carries the
                // original id; only a missing id is replaced with a new random UUID.
                if (requestId == null) requestId = UUID.randomUUID().toString();
                confirmRequest(requestId, contact);
            }
        });
    }

    /**
     * Same retry loop as confirmRequest but for save: the ErrorType reruns saveRequest, and
     * onError's Retry button is what fires it.
     */
    private void saveRequest(final String requestId, final Contact contact) {
        getTransferController().saveTransfer(requestId, contact, true, new ErrorType() {
            @Override
            public void onLoadFailed(String requestId) {
                // Reusing the id on retry lets the same save be identified across attempts; a null
                // id falls back to a fresh UUID so the call never goes out without one.
                if (requestId == null) {
                    requestId = UUID.randomUUID().toString();
                }
                saveRequest(requestId, contact);
            }
        });
    }

    /**
     * Only a transfer with a positive id can be printed; otherwise nothing happens, not even a
     * warning. The user must confirm in a dialog before the print job is built.
     */
    private void printTransferRequest() {
        if (getTransferController().getTransfer() != null && getTransferController().getTransfer().getTransferId() > 0) {
            DialogHelper.createDialog(getContext(), null, getString(StringResources.com_obtevia_xilnex_module_transfer_warning_printTransferRequest), true, getString(StringResources.com_obtevia_xilnex_module_transfer_print), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    printTransferNote(getTransferController().getTransfer());
                }
            }, getString(StringResources.general_cancel), null).show();
        }
    }

    /**
     * Copies the transfer into the print models: origin and destination become ContactInfo, header
     * fields and lines go into a TravelPlan, and the result is wrapped in a TransferJob repeated
     * once per copy.
     */
    private void printTransferNote(TransferNote transferNote) {
        Account account = getPresenter();
        // The copy count comes from an account custom field, defaulting to 1 when it is not set;
        // it is clamped later before use.
        int printNumOfCopyForTransferNote = account.getCustomFieldValue("mobilityTransferRequestPrintCopyNumber", 1).intValue();
        ContactInfo transferFrom = new ContactInfo();
        transferFrom.setContactName(transferNote.getTransferFrom());
        transferFrom.setOfficeAddress1(transferNote.getTransferFromAddress());
        ContactInfo transferTo = new ContactInfo();
        transferTo.setContactName(transferNote.getTransferTo());
        transferTo.setOfficeAddress1(transferNote.getTransferToAddress());
        TravelPlan travelPlanInfo = new TravelPlan();
        travelPlanInfo.setTripId(transferNote.getTransferId());
        // The trip name is set to the localized status label; a status outside these eight
        // branches leaves the trip name unset.
        if (TransferNote.TransferNoteStatus.OPEN == transferNote.getStatus()) {
            travelPlanInfo.setTripName(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_open));
        } else if (TransferNote.TransferNoteStatus.SAVED == transferNote.getStatus()) {
            travelPlanInfo.setTripName(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_saved));
        } else if (TransferNote.TransferNoteStatus.CONFIRMED == transferNote.getStatus()) {
            travelPlanInfo.setTripName(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_confirmed));
        } else if (TransferNote.TransferNoteStatus.COMPLETED == transferNote.getStatus()) {
            travelPlanInfo.setTripName(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_completed));
        } else if (TransferNote.TransferNoteStatus.CANCELLED == transferNote.getStatus()) {
            travelPlanInfo.setTripName(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_cancelled));
        } else if (TransferNote.TransferNoteStatus.SHIPPED == transferNote.getStatus()) {
            travelPlanInfo.setTripName(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_shipped));
        } else if (TransferNote.TransferNoteStatus.RECEIVED == transferNote.getStatus()) {
            travelPlanInfo.setTripName(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_received));
        } else if (TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == transferNote.getStatus()) {
            travelPlanInfo.setTripName(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_partially_shipped));
        }
        // A null transfer date leaves the booked date unset rather than formatting a null.
        if (transferNote.getTransferDate() != null) {
            Date transferDate = transferNote.getTransferDate();
            travelPlanInfo.setTripBookedDate(DateUtils.DateFormatter.format(transferDate));
        }
        // A reference of "NA", compared case-insensitively, is printed as no reference; for
        // example "na" and "NA" both become null, while "NA1" is kept.
        travelPlanInfo.setReservationKey(transferNote.getReference() == null ? null : (transferNote.getReference().equalsIgnoreCase("NA") ? null : transferNote.getReference()));
        travelPlanInfo.setTripQuantity(transferNote.getTotalQuantity());
        travelPlanInfo.setTripTotal(transferNote.getTotalAmount());

        final ArrayList<LineItem> lineItems = new ArrayList<>();
        // Each note item becomes one LineItem with name, code, quantity, total price, measure
        // basis and serial number copied over.
        for (TransferNoteItem item : transferNote.getItems()) {
            LineItem lineItem = new LineItem();
            lineItem.setItemName(item.getItemName());
            lineItem.setItemCode(item.getItemCode());
            lineItem.setQuantity(item.getQuantity());
            lineItem.setTotalPrice(item.getTotalPrice());
            // The stock type is encoded as an integer status: NORMAL 1, MATRIX 2, SERIAL 3, BUNDLE
            // 4, POSTPACK 5, PREPACK 6, SERVICE 7, WEIGHTED 8, VOUCHER 9, and 0 for any other type
            // including null.
            if (StockType.NORMAL == item.getItemType()) {
                lineItem.setStatus(1);
            } else if (StockType.MATRIX == item.getItemType()) {
                lineItem.setStatus(2);
            } else if (StockType.SERIAL == item.getItemType()) {
                lineItem.setStatus(3);
            } else if (StockType.BUNDLE == item.getItemType()) {
                lineItem.setStatus(4);
            } else if (StockType.POSTPACK == item.getItemType()) {
                lineItem.setStatus(5);
            } else if (StockType.PREPACK == item.getItemType()) {
                lineItem.setStatus(6);
            } else if (StockType.SERVICE == item.getItemType()) {
                lineItem.setStatus(7);
            } else if (StockType.WEIGHTED == item.getItemType()) {
                lineItem.setStatus(8);
            } else if (StockType.VOUCHER == item.getItemType()) {
                lineItem.setStatus(9);
            } else {
                lineItem.setStatus(0);
            }
            lineItem.setMeasureBasis(item.getMeasureBasis());
            lineItem.setSerialNumber(item.getSerialNumber());
            lineItems.add(lineItem);
        }
        travelPlanInfo.setTripItems(lineItems);
        // A configured count of 0 or a negative number still prints one copy; for example -2
        // becomes 1, while 3 stays 3.
        if (printNumOfCopyForTransferNote < 1) {
            printNumOfCopyForTransferNote = 1;
        }

        // The batch starts with an empty list that the loop below fills before it is queued.
        BatchJob printJobs = new BatchJob(new ArrayList<>());
        TransferJob printJob = new TransferJob(transferFrom, transferTo, travelPlanInfo, null);
        // The same TransferJob instance is added once per copy, so a count of 3 yields a batch
        // with three references to one job.
        for (int printCopy = 0; printCopy < printNumOfCopyForTransferNote; printCopy++) {
            printJobs.getJobs().add(printJob);
        }
        // PrintManager must already be initialised; onCreateView does that, so printing is only
        // reached after the view exists.
        PrintManager.getInstance().getDefaultQueue().addJob(getActivity(), printJobs);
    }

    /**
     * Casts the host activity without a check, so this must only run while attached; onAttach
     * rejects any other host type.
     */
    private TransferPresenter getTransferController() {
        return ((TransferRequestActivity) getActivity()).getController();
    }

    /**
     * Resets both labels first so a null transfer or an unmatched status shows the not-available
     * text and a blank shipment line.
     */
    @SuppressLint("SetTextI18n")
    private void updateStatusText(TransferNote transferNote) {
        statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_na));
        shipmentText.setText(" ");
        // PARTIALLY_SHIPPED uses the same label as SHIPPED here, while the print path gives it its
        // own label.
        if (transferNote != null) {
            if (TransferNote.TransferNoteStatus.OPEN == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_open));
            } else if (TransferNote.TransferNoteStatus.SAVED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_saved));
            } else if (TransferNote.TransferNoteStatus.CONFIRMED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_confirmed));
            } else if (TransferNote.TransferNoteStatus.COMPLETED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_completed));
            } else if (TransferNote.TransferNoteStatus.CANCELLED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_cancelled));
            } else if (TransferNote.TransferNoteStatus.SHIPPED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_shipped));
            } else if (TransferNote.TransferNoteStatus.RECEIVED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_received));
            } else if (TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_shipped));
            }
        }
    }

    // show error information
    private void showWarning(String errorMessage) {
        // Skips the dialog when detached, since the warning needs the host activity to show it.
        if (getActivity() != null) {
            ((TransferRequestActivity) getActivity()).showConfirmDialog(false, null, errorMessage, getString(StringResources.general_dismiss), null, null, null, null, null);
        }
    }

    /**
     * Builds the button state in two passes: a baseline that applies to a null transfer, OPEN or
     * any unmatched status, then a per-status override. It ends by updating the status label.
     */
    private void updateButtons(TransferNote transferNote) {
        Account currentAccount = SessionManager.getInstance().getCurrentAccount();
        //hide show buttons depending on flags
        requestView.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferRequest_Save", true) ? View.VISIBLE : View.GONE);
        // Each visibility flag defaults to true, so a section is only hidden when the account sets
        // its flag to false; hiding is independent of the clickable state set below.
        confirmButton.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferRequest_Confirm", true) ? View.VISIBLE : View.GONE);
        shipmentView.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferRequest_Shipment", true) ? View.VISIBLE : View.GONE);
        printView.setVisibility(getPresenter().getFlagValue("Mobility_Show_TransferRequest_Print", true) ? View.VISIBLE : View.GONE);

        // Baseline: save is always available, confirm depends on the AllowTransferRequest access
        // right, and delivery and print are off until the transfer reaches a later status.
        saveButton.setAlpha(enabledAlpha);
        saveButton.setClickable(true);
        if (currentAccount.hasAccess("AllowTransferRequest")) {
            confirmButton.setAlpha(enabledAlpha);
            confirmButton.setClickable(true);
        } else {
            confirmButton.setAlpha(disabledAlpha);
            confirmButton.setClickable(false);
        }

        deliveryButton.setAlpha(disabledAlpha);
        deliveryButton.setClickable(false);
        printButton.setAlpha(disabledAlpha);
        printButton.setClickable(false);

        // For a null transfer or an OPEN one, no branch below matches and the baseline stays in
        // effect.
        if (transferNote != null) {
            // SAVED repeats the baseline exactly, so a saved request can still be saved again or
            // confirmed.
            if (TransferNote.TransferNoteStatus.SAVED == transferNote.getStatus()) {
                saveButton.setAlpha(enabledAlpha);
                saveButton.setClickable(true);
                if (currentAccount.hasAccess("AllowTransferRequest")) {
                    confirmButton.setAlpha(enabledAlpha);
                    confirmButton.setClickable(true);
                } else {
                    confirmButton.setAlpha(disabledAlpha);
                    confirmButton.setClickable(false);
                }
                deliveryButton.setAlpha(disabledAlpha);
                deliveryButton.setClickable(false);
                printButton.setAlpha(disabledAlpha);
                printButton.setClickable(false);
            } else if (TransferNote.TransferNoteStatus.CANCELLED == transferNote.getStatus()) {
                saveButton.setAlpha(disabledAlpha);
                saveButton.setClickable(false);
                confirmButton.setAlpha(disabledAlpha);
                confirmButton.setClickable(false);
                deliveryButton.setAlpha(disabledAlpha);
                deliveryButton.setClickable(false);
                printButton.setAlpha(disabledAlpha);
                printButton.setClickable(false);
            } else if (TransferNote.TransferNoteStatus.CONFIRMED == transferNote.getStatus()) {
                saveButton.setAlpha(disabledAlpha);
                saveButton.setClickable(false);
                confirmButton.setAlpha(disabledAlpha);
                confirmButton.setClickable(false);
                deliveryButton.setAlpha(disabledAlpha);
                deliveryButton.setClickable(false);

                // Delivery is enabled only when the transfer's origin equals the logged-in
                // contact's name, compared case-insensitively, so only the sending location can
                // start a shipment; an empty origin keeps it disabled.
                if (!TextUtils.isEmpty(transferNote.getTransferFrom()) && transferNote.getTransferFrom().equalsIgnoreCase(getPresenter().getContact().getName())) {
                    deliveryButton.setAlpha(enabledAlpha);
                    deliveryButton.setClickable(true);
                }
                printButton.setAlpha(enabledAlpha);
                printButton.setClickable(true);
            } else if (TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == transferNote.getStatus() || TransferNote.TransferNoteStatus.SHIPPED == transferNote.getStatus()) {
                saveButton.setAlpha(disabledAlpha);
                saveButton.setClickable(false);
                confirmButton.setAlpha(disabledAlpha);
                confirmButton.setClickable(false);
                deliveryButton.setAlpha(disabledAlpha);
                deliveryButton.setClickable(false);

                // Only a partially shipped transfer can take another shipment; a fully SHIPPED one
                // keeps delivery disabled even for the origin location.
                if (TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == transferNote.getStatus() &&
                        !TextUtils.isEmpty(transferNote.getTransferFrom()) &&
                        transferNote.getTransferFrom().equalsIgnoreCase(getPresenter().getContact().getName())) {
                    deliveryButton.setAlpha(enabledAlpha);
                    deliveryButton.setClickable(true);
                }

                printButton.setAlpha(enabledAlpha);
                printButton.setClickable(true);

            } else if (TransferNote.TransferNoteStatus.RECEIVED == transferNote.getStatus() || TransferNote.TransferNoteStatus.COMPLETED == transferNote.getStatus()) {
                // Received and completed transfers only allow printing.
                saveButton.setAlpha(disabledAlpha);
                saveButton.setClickable(false);
                confirmButton.setAlpha(disabledAlpha);
                confirmButton.setClickable(false);
                deliveryButton.setAlpha(disabledAlpha);
                deliveryButton.setClickable(false);
                printButton.setAlpha(enabledAlpha);
                printButton.setClickable(true);
            }
        }

        // Runs after the button pass so the label always reflects the same transfer the buttons
        // were computed from.
        updateStatusText(transferNote);
    }

    /**
     * The note passed in is ignored; refresh re-reads the current transfer from the presenter.
     */
    @Override
    public void showNote(TransferNote transferNote) {
        refresh();
    }

    // show error information
    @Override
    public void onError(final String requestId, Exception e, final ErrorType errorType, boolean showRetry) {
        // Only TransferException errors produce a dialog; any other exception type shows nothing.
        if (e instanceof TransferException) {
            String errorMessage = e.getMessage();
            if (errorType != null) {
                // With an ErrorType the dialog offers Retry, plus a Cancel button only when
                // showRetry is true; without showRetry the user still gets Retry but has no way to
                // dismiss except retrying.
                if (showRetry) {
                    ((TransferRequestActivity) getActivity()).showConfirmDialog(false, null, errorMessage, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry hands the original request id back to the ErrorType, which in
                            // this fragment reruns saveRequest or confirmRequest with that id.
                            errorType.onLoadFailed(requestId);
                        }
                    }, getString(StringResources.general_cancel), null, null, null);
                } else {
                    ((TransferRequestActivity) getActivity()).showConfirmDialog(false, null, errorMessage, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            errorType.onLoadFailed(requestId);
                        }
                    }, null, null, null, null);
                }
            } else {
                ((TransferRequestActivity) getActivity()).showConfirmDialog(false, null, errorMessage, getString(StringResources.general_dismiss), null, null, null, null, null);
            }
        }
    }


    /**
     * Shows the host's progress indicator labelled with the action; onRequestCompleted is where it
     * is dismissed.
     */
    @Override
    public void onNoteSelected(String action) {
        ((TransferRequestActivity) getActivity()).showProgress(action);
    }

    @Override
    public void onMessageDismissed(String message) {
    }

    @Override
    public void onRetryCancelled(String requestId) {
    }

    // show message information
    @Override
    public void showMessage(String message) {
        // Uses requestView as the anchor view; it is only set in onViewCreated, so messages before
        // that point would have no anchor.
        Snackbar.make(this.requestView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a TransferRequestActivity; it is then cast to TransferHost to register
        // the fragment, and a host that is not a TransferHost only logs the cast failure.
        if (context instanceof TransferRequestActivity) {
            try {
                ((TransferHost) context).onFragmentAttached(TAG, this);
            } catch (ClassCastException ex) {
                ex.printStackTrace();
            }
        } else {
            // Failing at attach time keeps the unchecked activity casts elsewhere from failing
            // later.
            throw new IllegalStateException("base activity is not TransferRequestActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PrintManager is initialised with the application context before inflating, so the print
        // queue is ready when printTransferNote runs.
        PrintManager.init(requireContext().getApplicationContext());
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_request_action, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Finds all views, wires the listeners and then calls refresh to apply the initial button
        // state.
        super.onViewCreated(rootView, savedInstanceState);

        requestView = rootView.findViewById(R.id.vTransferRequestView);
        TextView transferRequestTxt = (TextView) rootView.findViewById(R.id.vTransferRequestTxt);

        saveButton = (Button) rootView.findViewById(R.id.vBtnSave);
        cancelView = rootView.findViewById(R.id.vCancelView);
        TextView cancelBtnTxt = (TextView) rootView.findViewById(R.id.vCancelTxt);
        cancelButton = (Button) rootView.findViewById(R.id.vBtnCancel);
        View statusLayout = rootView.findViewById(R.id.vTransferNoteStatusView);
        statusText = (TextView) rootView.findViewById(R.id.vTransferNoteStatus);
        confirmButton = (Button) rootView.findViewById(R.id.vBtnConfirm);
        shipmentView = rootView.findViewById(R.id.vShipmentView);
        shipmentText = (TextView) rootView.findViewById(R.id.vShipmentTxt);
        deliveryButton = (Button) rootView.findViewById(R.id.vBtnDelivery);
        printView = rootView.findViewById(R.id.vPrintView);
        printButton = (Button) rootView.findViewById(R.id.vBtnPrint);

        // Listeners are set before refresh on purpose: setting a click listener makes a view
        // clickable again, so doing it after updateButtons would undo the disabled state.
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        deliveryButton.setOnClickListener(this);
        printButton.setOnClickListener(this);

        // The cancel section is always hidden; cancelButton has a listener but onClick has no
        // branch for it.
        cancelView.setVisibility(View.GONE);

        refresh();
    }

    @Override
    public void onClick(View v) {
        // ignore repeated taps within one second
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) return;
        // Taps less than 1000 ms after the last accepted one are dropped; for example taps at 5000
        // and 5600 ms accept only the first, and a tap at 6100 ms is accepted again.
        lastClickTime = SystemClock.elapsedRealtime();

        // Save checks, in order: a transfer exists, origin and destination are set and differ, and
        // at least one item is present; the first failure shows its warning and stops.
        if (R.id.vBtnSave == v.getId()) {
            if (this.getTransferController().getTransfer() == null) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_saveEmptyTransferNote));
                return;
            }
            if (TextUtils.isEmpty(this.getTransferController().getTransfer().getTransferFrom())) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferFrom));
                return;
            }
            if (TextUtils.isEmpty(this.getTransferController().getTransfer().getTransferTo())) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferTo));
                return;
            }
            // Origin and destination are compared case-insensitively, so "Store A" to "store a" is
            // rejected as the same location.
            if (this.getTransferController().getTransfer().getTransferFrom().equalsIgnoreCase(this.getTransferController().getTransfer().getTransferTo())) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_sameOriginDestination));
                return;
            }
            if (this.getTransferController().getTransfer().getItems().size() < 1) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferNoteItem));
                return;
            }

            DialogHelper.createDialog(getContext(), null, getString(StringResources.com_obtevia_xilnex_module_transfer_warning_saveThisTransferRequest), true, getString(StringResources.general_save), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each confirmed save starts with a new random request id; only retries from
                    // onError reuse an id.
                    saveRequest(UUID.randomUUID().toString(), getPresenter().getContact());
                }
            }, getString(StringResources.general_cancel), null).show();
        } else if (R.id.vBtnConfirm == v.getId()) {
            // Confirm runs the same checks as save plus a required transfer date, and a back-date
            // check.
            if (this.getTransferController().getTransfer() == null) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferNoteItem));
                return;
            }
            if (TextUtils.isEmpty(this.getTransferController().getTransfer().getTransferFrom())) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferFrom));
                return;
            }
            if (TextUtils.isEmpty(this.getTransferController().getTransfer().getTransferTo())) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferTo));
                return;
            }
            if (this.getTransferController().getTransfer().getTransferFrom().equalsIgnoreCase(this.getTransferController().getTransfer().getTransferTo())) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_sameOriginDestination));
                return;
            }
            if (this.getTransferController().getTransfer().getTransferDate() == null) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferDate));
                return;
            }
            if (this.getTransferController().getTransfer().getItems().size() < 1) {
                showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_emptyTransferNoteItem));
                return;
            }

            // The back-date check is skipped unless the account sets
            // AllowToConfirmBackDateTransferNote to false, since the flag defaults to true.
            if (!getPresenter().getAccessFlag("AllowToConfirmBackDateTransferNote", true)) {
                Date currentDate = DateUtils.startOfDay(new Date());
                // Both dates are cut to the start of their day, so only the calendar day matters:
                // a transfer dated yesterday 23:00 is blocked, while one dated today 08:00 passes
                // when confirmed at 17:00.
                if (DateUtils.startOfDay(this.getTransferController().getTransfer().getTransferDate()).before(currentDate)) {
                    showWarning(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_noPermissionToConfirmBackDateTransfer));
                    return;
                }
            }

            // show dialog to ask confirm before confirm
            DialogHelper.createDialog(getContext(), null, getString(StringResources.com_obtevia_xilnex_module_transfer_confirmTransferRequest), true, getString(StringResources.general_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Like save, each confirmation from the dialog uses a new request id.
                    confirmRequest(UUID.randomUUID().toString(), getPresenter().getContact());
                }
            }, getString(StringResources.general_cancel), null).show();
        } else if (R.id.vBtnDelivery == v.getId()) {
            // Starting a shipment needs a transfer with a positive id; the id and a fixed request
            // code are passed to the shipment activity.
            if (this.getTransferController().getTransfer() != null && this.getTransferController().getTransfer().getTransferId() > 0) {
                long transferId = this.getTransferController().getTransfer().getTransferId();
                TransferNoteShipmentNewActivity.start(getActivity(), transferId, 31007);
            }
        } else if (R.id.vBtnPrint == v.getId()) {
            // printTransferRequest repeats this id check before showing its dialog.
            if (this.getTransferController().getTransfer() != null && this.getTransferController().getTransfer().getTransferId() > 0) {
                printTransferRequest();
            }
        }
    }

    @Override
    public void onNoteChanged(TransferNote note) {
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onDismissed() {

    }

    /**
     * Pairs with onNoteSelected, hiding the progress it showed.
     */
    @Override
    public void onRequestCompleted() {
        ((TransferRequestActivity) getActivity()).dismissProgress();
    }

    /**
     * Single entry point for redrawing: buttons and status label are recomputed from the
     * presenter's current transfer, which may be null.
     */
    @Override
    public void refresh() {
        updateButtons(this.getTransferController().getTransfer());
    }

}
