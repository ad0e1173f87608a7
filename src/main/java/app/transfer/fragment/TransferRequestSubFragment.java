/*
 * Shows the header of a transfer request (request id, status, billing state, and the from and to
 * outlets) and lets the user pick both outlets through selection dialogs. Every value it displays
 * is read from the TransferNote held by the host activity's controller, and each outlet pick is
 * written straight back to that note. The transfer-to choices are copied from the presenter's
 * policy list when the view is created, and the current outlet is preselected when the note has no
 * destination. The transfer-from choices are built on the first tap, either from that same list or
 * from a server fetch, depending on an access right. Both pick buttons are hidden for notes that
 * are cancelled, confirmed, completed, received, shipped or partially shipped, and the fragment
 * must be attached to a TransferRequestActivity.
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

import com.obtevia.xilnex.minventory.R;
import app.common.DialogHelper;
import app.common.LogTags;
import app.api.v2.OutletApi;
import app.stock.model.IdNamePair;
import app.cache.model.Contact;
import app.transfer.error.ErrorType;
import app.transfer.model.TransferNote;
import app.transfer.view.TransferItemsView;
import app.transfer.dialog.OutletSelectionDialog;
import app.transfer.presenter.TransferPresenter;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferRequestActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The presenter pushes updates through showNote, and both that and refreshView redraw from the
 * host's current note rather than from any copy kept here.
 */
public class TransferRequestSubFragment extends TransferFragment implements View.OnClickListener, TransferItemsView {
    /**
     * Passed to the host in onAttach as the key this fragment is registered under.
     */
    public static final String TAG = LogTags.tag("TransferRequestSubTransferRequestFragment");




    private OutletApi loader = new OutletApi();

    /**
     * Time of the last accepted tap from SystemClock.elapsedRealtime, used by onClick to drop taps
     * less than one second apart.
     */
    private long lastClickTime = 0;
    /**
     * Transfer-from choices. Null means they were never requested, and onClick replaces null with
     * an empty list before loadOutlets appends to it.
     */
    private ArrayList<Contact> outlets = null;

    private TextView requestIdText;
    private TextView requestStatusText;
    private TextView requestBillStatusText;
    private TextView transferFromText;
    private TextView transferToText;
    private Button transferFromButton;
    private Button transferToButton;
    /**
     * Replaced in onViewCreated by a copy of the presenter's policy list, so the transfer-to
     * picker never sees null.
     */
    private ArrayList<Contact> transferToOutlets = new ArrayList<>();

    public TransferRequestSubFragment() {
    }

    @SuppressLint("SetTextI18n")
    private void bindTransfer(final TransferNote transfer) {
        // Every field is cleared first, so values from a previous note do not stay on screen when
        // the new note lacks them or is null.
        requestIdText.setText(" ");
        transferToText.setText(" ");
        transferFromText.setText(" ");
        requestStatusText.setText(getString(R.string.com_obtevia_xilnex_module_transfer_na));
        requestBillStatusText.setText(getString(R.string.com_obtevia_xilnex_module_transfer_na));
        if (null == transfer) return;

        // A request id of zero or less leaves the blank placeholder, so a note without an id shows
        // nothing instead of "0".
        if (transfer.getRequestId() > 0) {
            requestIdText.setText(String.valueOf(transfer.getRequestId()));
        }
        if (!TextUtils.isEmpty(transfer.getTransferFrom())) {
            transferFromText.setText(transfer.getTransferFrom());
        }
        if (!TextUtils.isEmpty(transfer.getTransferTo())) {
            transferToText.setText(transfer.getTransferTo());
        }



        if (TransferNote.TransferNoteStatus.SAVED == transfer.getStatus()) {
            requestStatusText.setText(getString(R.string.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_saved));
        } else if (TransferNote.TransferNoteStatus.CANCELLED == transfer.getStatus()) {
            requestStatusText.setText(getString(R.string.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_cancelled));
        } else if (TransferNote.TransferNoteStatus.CONFIRMED == transfer.getStatus()) {
            requestStatusText.setText(getString(R.string.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_confirmed));
        } else if (TransferNote.TransferNoteStatus.COMPLETED == transfer.getStatus()) {
            requestStatusText.setText(getString(R.string.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_completed));
        } else if (TransferNote.TransferNoteStatus.RECEIVED == transfer.getStatus()) {
            requestStatusText.setText(getString(R.string.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_received));
        } else if (TransferNote.TransferNoteStatus.SHIPPED == transfer.getStatus()) {
            requestStatusText.setText(getString(R.string.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_shipped));
        } else if (TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == transfer.getStatus()) {
            requestStatusText.setText(getString(R.string.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_partially_shipped));
        } else {
            requestStatusText.setText("");
        }

        // The billing state is shown as its constant name in plain text. An unmatched or null
        // state keeps the placeholder from the resource string set at the top.
        if (TransferNote.BillingState.BILLED == transfer.getBillingState()) {
            requestBillStatusText.setText("BILLED");
        } else if (TransferNote.BillingState.UNBILLED == transfer.getBillingState()) {
            requestBillStatusText.setText("UNBILLED");
        } else if (TransferNote.BillingState.NON_BILLABLE == transfer.getBillingState()) {
            requestBillStatusText.setText("NON_BILLABLE");
        }
    }

    private TransferPresenter getTransferHost() {
        // The cast holds only while attached to a TransferRequestActivity, which onAttach
        // enforces. Callers must not run this before attach or after detach.
        return ((TransferRequestActivity) this.getActivity()).getController();
    }

    private void loadOutlets() {
        final String TAG_REQUEST_OUTLETS = "tg.gt.tr.fm.ot.lt";
        showLoading(null);
        // The tag matches the one cancelled in onDestroy, so any earlier pending outlet request is
        // dropped before a new one starts.
        ApiRequestQueue.getInstance().cancelAll(TAG_REQUEST_OUTLETS);
        // Without the AllowTransferAllLocationStocks access, the picker offers only the
        // presenter's policy list and no request is made. With it, outlets come from the server.
        // Both paths append to outlets, so the caller must have created the list.
        if(!getPresenter().hasAccess("AllowTransferAllLocationStocks")) {
            hideLoading();
            List<Contact> preFetchedOutlet = getPresenter().getPolicies();
            outlets.addAll(preFetchedOutlet);

            // Sorts named outlets by String.compareTo, which is case-sensitive, and moves null or
            // blank names to the end. For example, "b", "" and "A" become "A", "b", "".
            Collections.sort(outlets, new Comparator<Contact>() {
                @Override
                public int compare(final Contact object1, final Contact object2) {
                    if(object2.getName() == null|| TextUtils.isEmpty(object2.getName().trim())) {
                        if(object1.getName()== null|| TextUtils.isEmpty(object1.getName().trim())) {
                            return 0 ;
                        }
                        else return -1;
                    }
                    else if(object1.getName() != null && !TextUtils.isEmpty(object1.getName().trim())){
                        return object1.getName().compareTo(object2.getName());
                    }
                    else return 1;
                }
            });
            showOutletPicker();
            return;
        }
        loader.fetchOutlets(new Response.Listener<List<IdNamePair>>() {
            @Override
            public void onResponse(final List<IdNamePair> response) {
                hideLoading();
                // A null response offers a retry that runs this whole method again, including a
                // new loading indicator and a new tagged request.
                if (null == response) {
                    DialogHelper.createDialog(requireContext(), null, "Outlet info is not found", true, getString(R.string.general_retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    loadOutlets();
                                }
                            }, getString(R.string.general_cancel), null)
                            .show();
                    return;
                }
                // Each IdNamePair becomes a Contact with the same id and name, added to the list
                // created by onClick.
                for (final IdNamePair outlet : response) {
                    final Contact c = new Contact(outlet.getId(), outlet.getName());
                    outlets.add(c);
                }
                Collections.sort(outlets, new Comparator<Contact>() {
                                      @Override
                                      public int compare(final Contact object1, final Contact object2) {
                                          if(object2.getName() == null|| TextUtils.isEmpty(object2.getName().trim())) {
                                              if(object1.getName()== null|| TextUtils.isEmpty(object1.getName().trim())) {
                                                  return 0 ;
                                              }
                                              else return -1;
                                          }
                                          else if(object1.getName() != null && !TextUtils.isEmpty(object1.getName().trim())){
                                              return object1.getName().compareTo(object2.getName());
                                          }
                                          else return 1;
                                      }
                                  });
                showOutletPicker();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                hideLoading();
                // Network failures show the message that RequestHelper derives from the Volley
                // error and offer the same retry as the null-response case.
                DialogHelper.createDialog(requireContext(), null, RequestHelper.getErrorMessage(error), true, getString(R.string.general_retry), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                loadOutlets();
                            }
                        }, getString(R.string.general_cancel), null)
                        .show();
            }
        }, TAG_REQUEST_OUTLETS, true);
    }

    public static TransferRequestSubFragment newInstance() {
        TransferRequestSubFragment fragment = new TransferRequestSubFragment();
        // An empty Bundle is set so getArguments returns a bundle instead of null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void showOutletPicker() {
        // An empty list shows an information alert instead of an empty picker. This happens when
        // the policy list or the server response has no outlets.
        if (outlets.size() < 1) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this.getContext());
            alert.setCancelable(true);
            alert.setMessage(getString(R.string.com_obtevia_xilnex_module_transfer_emptyOutletListInformation));
            alert.setPositiveButton(R.string.general_dismiss, null);
            alert.show();
            return;
        }
        final DialogFragment picker = OutletSelectionDialog.newInstance(outlets, new OutletSelectionDialog.OnOutletSelectedListener() {
            @Override
            public void onOutletSelected(final Contact outlet) {
                // Picking from the transfer-from list writes the transfer-from field of the note
                // and its text view.
                transferFromText.setText(outlet.getName());
                getTransferHost().getTransfer().setTransferFrom(outlet.getName());
            }
        });
        picker.setCancelable(true);
        // This dialog tag is the same one the transfer-to picker uses in onClick.
        picker.show(getChildFragmentManager(), "tag.to.ot.sn.dg");
    }

    private void updateButtons(final TransferNote transfer) {
        // Both buttons are made visible again first, so a reused view shows them for editable
        // notes after having hidden them for a locked one.
        transferToButton.setVisibility(View.VISIBLE);
        transferFromButton.setVisibility(View.VISIBLE);
        if (null != transfer && null != transfer.getStatus()) {
            // A null note or null status keeps the buttons visible, as SAVED and any unlisted
            // status do.
            if (TransferNote.TransferNoteStatus.CANCELLED == transfer.getStatus() ||
                    TransferNote.TransferNoteStatus.CONFIRMED == transfer.getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == transfer.getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == transfer.getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == transfer.getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == transfer.getStatus()) {
                transferFromButton.setVisibility(View.GONE);
                transferToButton.setVisibility(View.GONE);
            }
        }
        bindTransfer(transfer);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A host of any other type fails at attach time, so the later casts in getTransferHost,
        // showLoading and hideLoading can rely on it.
        if (context instanceof TransferRequestActivity) {
            try {
                ((TransferHost) context).onFragmentAttached(TAG, this);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalStateException("base activity is not TransferRequestActivity");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_request_sub_transfer_request, container, false);
    }

    @Override
    public void onDestroy() {
        final String TAG_REQUEST_OUTLETS = "tg.gt.tr.fm.ot.lt";
        ApiRequestQueue.getInstance().cancelAll(TAG_REQUEST_OUTLETS);// cancel pending outlet requests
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

    @Override
    public void showMessage(final String message) {
    }

    @Override
    public void hideLoading() {
        // The progress indicator belongs to the host activity, so loading shown by any fragment of
        // that activity shares it.
        TransferRequestActivity transferRequestActivity = ((TransferRequestActivity) (getActivity()));
        transferRequestActivity.hideProgress();
    }

    @Override
    public void showLoading(final String message) {
        TransferRequestActivity transferRequestActivity = ((TransferRequestActivity) (getActivity()));
        transferRequestActivity.showProgress(message);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestIdText = view.findViewById(R.id.vRequestId);
        requestStatusText = view.findViewById(R.id.vRequestStatus);
        requestBillStatusText = view.findViewById(R.id.vRequestBillStatus);
        transferFromText = view.findViewById(R.id.vTransferFrom);
        transferFromButton = view.findViewById(R.id.vBtnTransferFrom);
        transferToText = view.findViewById(R.id.vTransferTo);
        transferToButton = view.findViewById(R.id.vBtnTransferTo);
        transferFromButton.setOnClickListener(this);
        transferToButton.setOnClickListener(this);
        // The copy is taken once per view creation, so a later change to the presenter's list
        // shows here only after the view is recreated.
        transferToOutlets = new ArrayList<Contact>(getPresenter().getPolicies());
        // A destination is filled in only when none is set, so a choice already stored on the note
        // survives the view being recreated.
        if (TextUtils.isEmpty(getTransferHost().getTransfer().getTransferTo())) {
            String currentOutletId = getPresenter().getContact().getId();
            String currentOutletName = getPresenter().getContact().getName();
            for (final Contact outlet : transferToOutlets) {
                // Ids are compared ignoring case. The loop keeps going after a match, but every
                // match writes the same current outlet name.
                if (outlet != null && !TextUtils.isEmpty(outlet.getId()) &&
                        !TextUtils.isEmpty(currentOutletId) &&
                        outlet.getId().equalsIgnoreCase(currentOutletId)) {
                    getTransferHost().getTransfer().setTransferTo(currentOutletName);
                }
            }
        }

        // Redrawing after the default may have been set makes the new destination visible
        // immediately.
        refreshView();
    }

    @Override
    public void onClick(final View view) {
        // Ignored taps do not update lastClickTime. For example, taps at 5000 ms and 5600 ms keep
        // only the first, and a tap at 6100 ms is accepted because 1100 ms have passed since 5000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (R.id.vBtnTransferFrom == view.getId()) {
            // A null outlets means the list has never been loaded. Setting it to an empty list
            // before the load means later taps reuse the list once filled; if the load failed or
            // came back empty, the next tap loads again.
            if (outlets == null || outlets.isEmpty()) {
                outlets = new ArrayList<>();
                loadOutlets();
            } else {
                showOutletPicker();
            }
        } else if (R.id.vBtnTransferTo == view.getId()) {

            // The transfer-to list is never fetched here, so an empty policy list always leads to
            // the information alert.
            if (transferToOutlets.size() < 1) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this.getContext());
                alert.setCancelable(true);
                alert.setMessage(getString(R.string.com_obtevia_xilnex_module_transfer_emptyOutletListInformation));
                alert.setPositiveButton(R.string.general_dismiss, null);
                alert.show();
                return;
            }
            final DialogFragment picker = OutletSelectionDialog.newInstance(transferToOutlets, new OutletSelectionDialog.OnOutletSelectedListener() {
                @Override
                public void onOutletSelected(final Contact outlet) {
                    transferToText.setText(outlet.getName());
                    // Only the outlet name is stored on the note, the same as for transfer-from.
                    // The id is not kept.
                    getTransferHost().getTransfer().setTransferTo(outlet.getName());

                }
            });
            picker.setCancelable(true);
            picker.show(getChildFragmentManager(), "tag.to.ot.sn.dg");
        }
    }

    @Override
    public void refreshView() {
        // updateButtons also calls bindTransfer, so this single call sets both button visibility
        // and every text field.
        updateButtons(getTransferHost().getTransfer());
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onNotice(String message) {

    }

    @Override
    public void showNote(TransferNote note) {
        // The passed note is not used. The view is redrawn from the note the host's controller
        // currently holds.
        refreshView();
    }

    @Override
    public void onTransferSaved(TransferNote note) {

    }

    @Override
    public void onLoadFailed(String message, Exception exc, ErrorType type, boolean enableRetry) {

    }
}
