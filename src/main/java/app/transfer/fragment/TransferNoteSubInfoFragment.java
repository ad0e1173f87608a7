/*
 * Shows and edits the header of a transfer note: its status, billing state, transfer date, source
 * and destination outlets, and id. All of these are read from, and written back to, the transfer
 * held by the host activity's presenter. onViewCreated binds the views, seeds the date and the
 * source outlet list, and calls refresh, which runs updateViewState and then populateDetails; the
 * presenter callbacks onTransferNoteUpdated and showNote rerun that same path. Taps on the three
 * edit buttons go through onClick, which opens a date picker or an outlet selection dialog, and
 * each choice is written both to its text view and to the presenter's transfer. The destination
 * list is filled lazily by loadOutlets, either from the presenter's policies or from a network
 * fetch, depending on an access flag.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import app.api.v2.OutletApi;
import app.stock.model.IdNamePair;
import app.cache.model.Contact;
import app.transfer.error.ErrorType;
import app.transfer.model.TransferNote;
import app.transfer.view.TransferItemsView;
import app.transfer.dialog.OutletSelectionDialog;
import app.transfer.presenter.TransferPresenter;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Fragment to view the sub info page in the {@link TransferNoteActivity} container.
 */
public class TransferNoteSubInfoFragment extends TransferFragment implements View.OnClickListener, TransferItemsView {

    /**
     * Passed to the host in onAttach so the host can identify this fragment.
     */
    public static final String TAG = LogTags.tag("TransferNoteSubInfoFragment");

    /**
     * Fetches the outlet list over the network for the destination picker when the user has the
     * all-locations access.
     */
    private final OutletApi loader = new OutletApi();
    /**
     * Elapsed-realtime milliseconds of the last accepted button tap; onClick ignores taps closer
     * than 1000 ms to it, and all three edit buttons share this one value.
     */
    private long lastClickTime = 0;

    private View statusView;
    private TextView statusText;
    private TextView billStatusText;

    private View transferDateView;
    private TextView transferDateText;
    private Button transferDateButton;

    private View transferFromToView;
    private TextView transferFromText;
    private Button transferFromButton;
    private TextView transferToText;
    private Button transferToButton;

    private View transferIdView;
    private TextView transferIdText;

    /**
     * Date behind the picker; seeded from the presenter's transfer in onViewCreated and replaced
     * on each picker confirmation.
     */
    private Date transferDate;

    /**
     * Source outlet choices, replaced in onViewCreated with a copy of the presenter's policies.
     */
    private ArrayList<Contact> fromOutlets = new ArrayList<>();
    /**
     * Destination choices; a new list is created on a destination tap whenever this is null or
     * empty, and loadOutlets then fills it.
     */
    private ArrayList<Contact> toOutlets = null;

    /**
     * Every field is blanked first, and status and billing fall back to the not-available text, so
     * fields the note lacks never keep values shown for an earlier note; with a null note only
     * those defaults remain.
     */
    @SuppressLint("SetTextI18n")
    private void populateDetails(TransferNote transferNote) {

        statusText.setText(" ");
        billStatusText.setText(" ");
        transferDateText.setText(" ");

        transferFromText.setText(" ");
        transferToText.setText(" ");
        transferIdText.setText(" ");

        statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_na));
        billStatusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_na));

        if (transferNote != null) {
            // An id of zero or less is treated as not yet assigned and leaves the field blank.
            if (transferNote.getTransferId() > 0) {
                transferIdText.setText(String.valueOf(transferNote.getTransferId()));
            }

            if (transferNote.getTransferDate() != null) {
                transferDateText.setText(DateUtils.formatDate(transferNote.getTransferDate()));
            }

            if (!TextUtils.isEmpty(transferNote.getFromOutlet())) {
                transferFromText.setText(transferNote.getFromOutlet());
            }

            if (!TextUtils.isEmpty(transferNote.getToOutlet())) {
                transferToText.setText(transferNote.getToOutlet());
            }

            // A status outside the seven compared here clears the status text to empty rather than
            // leaving the not-available text.
            if (TransferNote.TransferNoteStatus.SAVED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_saved));
            } else if (TransferNote.TransferNoteStatus.CANCELLED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_cancelled));
            } else if (TransferNote.TransferNoteStatus.CONFIRMED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_confirmed));
            } else if (TransferNote.TransferNoteStatus.COMPLETED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_completed));
            } else if (TransferNote.TransferNoteStatus.RECEIVED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_received));
            } else if (TransferNote.TransferNoteStatus.SHIPPED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_shipped));
            } else if (TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == transferNote.getStatus()) {
                statusText.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_partially_shipped));
            } else {
                statusText.setText("");
            }

            // Billing states are shown as raw constant names, not resource strings; any other
            // state, including null, keeps the not-available text.
            if (TransferNote.BillingState.BILLED == transferNote.getBillingState()) {
                billStatusText.setText("BILLED");
            } else if (TransferNote.BillingState.UNBILLED == transferNote.getBillingState()) {
                billStatusText.setText("UNBILLED");
            } else if (TransferNote.BillingState.NON_BILLABLE == transferNote.getBillingState()) {
                billStatusText.setText("NON_BILLABLE");
            }
        }
    }

    /**
     * Presenter held by the host activity, separate from the inherited getPresenter; the cast
     * relies on onAttach having rejected any other activity type.
     */
    private TransferPresenter getPresenter2() {
        return ((TransferNoteActivity) getActivity()).getPresenter();
    }

    /**
     * Fills toOutlets and then opens the destination picker. Without the
     * AllowTransferAllLocationStocks access the presenter's policies are used directly; with it,
     * the list is fetched from the server. Any request still pending under the same tag is
     * cancelled first, so a retry does not leave an earlier fetch running beside the new one.
     */
    private void loadOutlets() {
        showProgress(null);
        ApiRequestQueue.getInstance().cancelAll("tg.gt.tr.to.ot.lt");

        if (!getPresenter().hasAccess("AllowTransferAllLocationStocks")) {
            // Progress is hidden at once because this branch makes no network call.
            hideProgress();

            List<Contact> contacts = getPresenter().getPolicies();
            toOutlets.addAll(contacts);

            // Outlets with a name come first, sorted by name
            Collections.sort(toOutlets, new Comparator<Contact>() {
                // Worked cases: an unnamed right side returns -1 for a named left and 0 for an
                // unnamed left; a named left against a named right uses String.compareTo, which is
                // case-sensitive, so "Zeta" sorts before "alpha"; an unnamed left against a named
                // right returns 1. Names of only spaces count as unnamed because of the trim.
                @Override
                public int compare(Contact lhs, Contact rhs) {
                    if (rhs.getName() == null || TextUtils.isEmpty(rhs.getName().trim())) {
                        if (lhs.getName() == null || TextUtils.isEmpty(lhs.getName().trim())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }

                    if (lhs.getName() != null && !TextUtils.isEmpty(lhs.getName().trim())) {
                        return lhs.getName().compareTo(rhs.getName());
                    } else {
                        return 1;
                    }
                }
            });
            showToOutletPicker();
            return;
        }

        // On success each IdNamePair becomes a Contact appended to toOutlets, which is then sorted
        // with the same rule as the policies branch.
        loader.fetchOutlets(new Response.Listener<List<IdNamePair>>() {
            @Override
            public void onResponse(List<IdNamePair> outlets) {
                hideProgress();
                // A null list shows a retry dialog, while an empty list goes on to
                // showToOutletPicker, which shows the empty-outlet alert instead.
                if (outlets != null) {
                    for (IdNamePair p : outlets) {
                        Contact contact = new Contact(p.getId(), p.getName());
                        toOutlets.add(contact);
                    }

                    Collections.sort(toOutlets, new Comparator<Contact>() {
                        @Override
                        public int compare(Contact lhs, Contact rhs) {
                            if (rhs.getName() == null || TextUtils.isEmpty(rhs.getName().trim())) {
                                if (lhs.getName() == null || TextUtils.isEmpty(lhs.getName().trim())) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }

                            if (lhs.getName() != null && !TextUtils.isEmpty(lhs.getName().trim())) {
                                return lhs.getName().compareTo(rhs.getName());
                            } else {
                                return 1;
                            }
                        }
                    });
                    showToOutletPicker();
                } else {
                    DialogHelper.createDialog(requireContext(), null, "Outlet info is not found", true,
                            getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    loadOutlets();
                                }
                            }, getString(StringResources.general_cancel), null).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError requestError) {
                // Request errors take their message from RequestHelper and offer the same retry as
                // the null-list case; retry calls loadOutlets again, which cancels the tagged
                // request and shows progress anew.
                hideProgress();

                DialogHelper.createDialog(requireContext(), null, RequestHelper.getErrorMessage(requestError), true,
                        getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                loadOutlets();
                            }
                        }, getString(StringResources.general_cancel), null).show();
            }
        }, "tg.gt.tr.to.ot.lt", true);
    }

    /**
     * The arguments bundle is empty; this fragment reads nothing from it.
     */
    public static TransferNoteSubInfoFragment newInstance() {

        TransferNoteSubInfoFragment self = new TransferNoteSubInfoFragment();

        final Bundle args = new Bundle();
        self.setArguments(args);

        return self;
    }

    /**
     * Opens a Material date picker preselected to transferDate, or to the start of today when none
     * is set. When the AllowBackDateTransferNote flag is false, days before the held date are
     * disabled; the floor is the held date, not today, so a note already dated three days ahead
     * cannot be moved back to today.
     */
    private void showDatePicker() {

        boolean allowBackDate = getPresenter().getAccessFlag("AllowBackDateTransferNote", true);

        if (transferDate == null)
            transferDate = DateUtils.startOfDay(new Date());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(transferDate);

        final MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        // The selection is rebuilt from year, month and day so the picker receives a whole-day
        // value rather than the time of day that transferDate may carry.
        builder.setSelection(DateUtils.DateConverter.toMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));

        if (!allowBackDate) {
            CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
            Calendar minDate = Calendar.getInstance();
            minDate.setTimeInMillis(transferDate.getTime());
            constraintsBuilder.setValidator(DateValidatorPointForward.from(DateUtils.DateConverter.toMillis(minDate.get(Calendar.YEAR),
                    minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH))));
            builder.setCalendarConstraints(constraintsBuilder.build());
        }

        final MaterialDatePicker<Long> picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                Date parseDate = DateUtils.DateConverter.toDate(selection);
                Date date;

                // Picking today stores the current time instead of a start-of-day value, so the
                // date keeps the moment of the edit; any other day keeps the value converted from
                // the picker.
                if (DateUtils.startOfDay(parseDate).compareTo(DateUtils.startOfDay(new Date())) == 0) {
                    date = Calendar.getInstance().getTime();
                } else {
                    date = parseDate;
                }
                transferDate = date;
                transferDateText.setText(DateUtils.formatDate(transferDate));

                // The text is updated even when the presenter holds no transfer; in that case the
                // new date lives only in this fragment's field.
                if (getPresenter2().getTransfer() != null) {
                    getPresenter2().getTransfer().setTransferDate(transferDate);
                }
            }
        });
    }

    /**
     * Needs toOutlets to be non-null; with an empty list an alert says there are no outlets,
     * otherwise a selection dialog opens on the list.
     */
    private void showToOutletPicker() {
        // Make sure at least one outlet is there
        if (toOutlets.size() < 1) {
            // Display alert
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(true);
            builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_emptyOutletListInformation));
            builder.setPositiveButton(StringResources.general_dismiss, null);
            builder.show();
            return;
        }

        // The chosen outlet's name, not its id, is written as the transfer's destination, the same
        // way the source side stores its choice.
        final DialogFragment dialog = OutletSelectionDialog.newInstance(toOutlets, new OutletSelectionDialog.OnOutletSelectedListener() {
            @Override
            public void onOutletSelected(Contact contact) {
                transferToText.setText(contact.getName());
                getPresenter2().getTransfer().setToOutlet(contact.getName());
            }
        });
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), "tag.to.ot.sn.dg");
    }

    /**
     * Makes every section and edit button visible, then hides the date, source and destination
     * buttons for any status other than saved, so only saved notes or notes without a status stay
     * editable; it ends by filling the text through populateDetails.
     */
    private void updateViewState(TransferNote transferNote) {
        statusView.setVisibility(View.VISIBLE);
        transferDateView.setVisibility(View.VISIBLE);
        transferFromToView.setVisibility(View.VISIBLE);
        transferDateButton.setVisibility(View.VISIBLE);
        transferFromButton.setVisibility(View.VISIBLE);
        transferToButton.setVisibility(View.VISIBLE);
        transferIdView.setVisibility(View.VISIBLE);

        if (transferNote != null && transferNote.getStatus() != null) {
            if (TransferNote.TransferNoteStatus.CANCELLED == transferNote.getStatus()
                    || TransferNote.TransferNoteStatus.CONFIRMED == transferNote.getStatus()
                    || TransferNote.TransferNoteStatus.COMPLETED == transferNote.getStatus()
                    || TransferNote.TransferNoteStatus.RECEIVED == transferNote.getStatus()
                    || TransferNote.TransferNoteStatus.SHIPPED == transferNote.getStatus()
                    || TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == transferNote.getStatus()) {
                transferDateButton.setVisibility(View.GONE);
                transferFromButton.setVisibility(View.GONE);
                transferToButton.setVisibility(View.GONE);
            }
        }

        populateDetails(transferNote);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast here because getPresenter2, showProgress and hideProgress all cast
        // getActivity() to this activity type.
        if (!(context instanceof TransferNoteActivity)) {
            throw new IllegalStateException("base activity is not " + TransferNoteActivity.class.getSimpleName());
        }

        // Registration with the host is best-effort: an activity that is not a TransferHost only
        // gets a printed stack trace.
        try {
            final TransferHost host = (TransferHost) context;
            host.onFragmentAttached(TAG, this);
        } catch (final ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_note_sub_info, container, false);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending outlet fetch so its listeners, which call requireContext and open
        // dialogs, do not fire after this fragment is destroyed.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.tr.to.ot.lt");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The loading indicator lives in the host activity; showProgress and hideProgress both reach
     * it through the same cast.
     */
    @Override
    public void hideProgress() {
        ((TransferNoteActivity) getActivity()).hideLoading();
    }

    /**
     * These view callbacks have empty bodies, so messages, errors and retry or dismiss events sent
     * to this fragment are ignored.
     */
    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onRequestFailed(String message, Exception e, ErrorType type, boolean canRetry) {
    }

    /**
     * Both this and showNote ignore the passed note and re-render from the presenter's transfer
     * instead.
     */
    @Override
    public void onTransferNoteUpdated(TransferNote transferNote) {
        refresh();
    }

    @Override
    public void displayTransferNote(TransferNote transferNote) {
    }

    @Override
    public void showNote(TransferNote note) {
        refresh();
    }

    @Override
    public void showProgress(String message) {
        ((TransferNoteActivity) getActivity()).showLoading(message);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requires the presenter to hold a transfer already, since its date and source outlet are read
     * straight after the views are bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statusView = view.findViewById(R.id.vStatusView);
        statusText = (TextView) view.findViewById(R.id.vStatus);
        billStatusText = (TextView) view.findViewById(R.id.vBillStatus);

        transferDateView = view.findViewById(R.id.vTransferDateView);
        transferDateText = (TextView) view.findViewById(R.id.vTransferDate);
        transferDateButton = (Button) view.findViewById(R.id.vBtnTransferDate);

        transferFromToView = view.findViewById(R.id.vTransferFromToView);
        transferFromText = (TextView) view.findViewById(R.id.vTransferFrom);
        transferFromButton = (Button) view.findViewById(R.id.vBtnTransferFrom);
        transferToText = (TextView) view.findViewById(R.id.vTransferTo);
        transferToButton = (Button) view.findViewById(R.id.vBtnTransferTo);

        transferIdView = view.findViewById(R.id.vTransferIdView);
        transferIdText = (TextView) view.findViewById(R.id.vTransferId);

        transferDateButton.setOnClickListener(this);
        transferFromButton.setOnClickListener(this);
        transferToButton.setOnClickListener(this);

        // May be null; showDatePicker then falls back to the start of today.
        transferDate = getPresenter2().getTransfer().getTransferDate();

        // Outlets to pick the source outlet from
        fromOutlets = new ArrayList<>(getPresenter().getPolicies());

        // Only when the transfer has no source outlet, the current contact's name is set as the
        // source if the contact's id matches, ignoring case, the id of an outlet in fromOutlets; a
        // contact not found among the policies leaves the source blank.
        if (TextUtils.isEmpty(getPresenter2().getTransfer().getFromOutlet())) {
            // set default value
            String tempFromOutlet = getPresenter().getContact().getId();
            String tempFromOutletName = getPresenter().getContact().getName();

            for (Contact outlet : fromOutlets) {
                if (outlet != null && !TextUtils.isEmpty(outlet.getId()) && !TextUtils.isEmpty(tempFromOutlet) && outlet.getId().equalsIgnoreCase(tempFromOutlet)) {
                    getPresenter2().getTransfer().setFromOutlet(tempFromOutletName);
                }
            }
        }

        // refresh the view
        refresh();
    }

    @Override
    public void onClick(View v) {
        // Example: taps at 5000 ms and 5600 ms elapsed; the second is dropped because 600 is below
        // 1000, and a tap at 6100 ms is accepted. Dropped taps do not move lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnTransferDate == v.getId()) {
            showDatePicker();

        } else if (R.id.vBtnTransferFrom == v.getId()) {
            // The source list is never fetched; it comes only from the policies copied in
            // onViewCreated, so an empty copy shows the alert here.
            if (fromOutlets.size() < 1) {
                // Display alert
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setCancelable(true);
                builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_emptyOutletListInformation));
                builder.setPositiveButton(StringResources.general_dismiss, null);
                builder.show();
                return;
            }

            final DialogFragment dialog = OutletSelectionDialog.newInstance(fromOutlets, new OutletSelectionDialog.OnOutletSelectedListener() {
                @Override
                public void onOutletSelected(Contact contact) {
                    transferFromText.setText(contact.getName());
                    getPresenter2().getTransfer().setFromOutlet(contact.getName());
                }
            });
            dialog.setCancelable(true);
            dialog.show(getChildFragmentManager(), "tag.fm.ot.sn.dg");

        } else if (R.id.vBtnTransferTo == v.getId()) {
            // toOutlets stays null until the first tap on the destination button. Creating the
            // list here and then loading it means later taps skip the fetch and reuse what was
            // filled. If the fetch fails or the user cancels, the list stays empty, so the next
            // tap fetches again.
            if (toOutlets == null || toOutlets.isEmpty()) {
                toOutlets = new ArrayList<>();
                loadOutlets();
                return;
            }

            showToOutletPicker();
        }
    }

    @Override
    public void refresh() {
        updateViewState(getPresenter2().getTransfer());
    }
}
