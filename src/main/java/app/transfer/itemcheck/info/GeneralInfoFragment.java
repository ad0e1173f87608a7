/*
 * Shows and edits the transfer-to outlet and the transfer type of the current transfer item check
 * session, which the host activity's presenter holds. Each button tap fetches its option list over
 * Volley the first time, keeps it in a field, and then opens a selection dialog with it. The
 * fragment sets each child dialog's listener in onAttachFragment. A selection is written to the
 * in-memory session and to the stored copy found by its uid, inside one Realm transaction.
 * updateButtons runs on resume and on item selection: it disables both buttons for finalised
 * statuses and refills the three labels.
 */
package app.transfer.itemcheck.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.common.DialogHelper;
import app.common.LogTags;
import app.api.v2.GeneralSettingApi;
import app.api.v2.OutletApi;
import app.stock.model.IdNamePair;
import app.stock.model.ItemAttribute;
import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;
import app.transfercheck.data.TransferItemCheckSession;
import app.stock.error.SearchException;
import app.menu.mapper.ResultMapper;
import c.f.f.c.l.k.transfer.presenter.MessageCallback;
import c.f.f.c.l.k.transfer.model.ListItem;
import c.f.f.c.l.k.transfer.model.TransferItem;
import app.transfercheck.ui.TransferCheckSessionView;
import app.search.TransferItemCheckPresenter;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import com.google.android.material.button.MaterialButton;
import com.obtevia.xilnex.module.transferitemcheck.internal.RealmFactory;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the host activity as a tab under TAG. It also acts as the click listener
 * for both selection buttons.
 */
public class GeneralInfoFragment extends BaseSelectionFragment implements View.OnClickListener, TransferCheckSessionView {

    public static final String TAG = LogTags.tag("TransferItemCheckInfoSubGeneralInfoFragment");
    /**
     * Elapsed-realtime millis of the last accepted click. Starting at 0 lets the first tap
     * through, because elapsedRealtime counts from boot and is past 1000 in practice.
     */
    private long lastClickTime = 0;

    private GeneralSettingApi transferTypeRepository;
    private OutletApi returnableRepository;

    /**
     * Opened in onViewCreated and closed in onDestroyView. The session writes below go through the
     * presenter's database realm, not through this instance.
     */
    private Realm store;


    private TextView transferByView;
    /**
     * Outlet options for the dialog. Null means the next tap must load them. A non-null list, even
     * an empty one, is shown as it is.
     */
    private List<ListItem> transferTos;
    private TextView transferToView;
    private MaterialButton transferToButton;

    /**
     * Transfer type options. loadTransferTypes appends to this list in place, so it must be
     * non-null before a request starts.
     */
    private List<TransferItem> transferTypes;
    private TextView transferTypeView;
    private MaterialButton transferTypeButton;

    private ContentLoadingProgressBar loadingProgressBar;


    @SuppressLint("SetTextI18n")
    private void bindTransferInfo(TransferItemCheckSession session) {
        transferByView.setText(null);
        transferToView.setText(null);
        transferTypeView.setText(null);

        if (session != null) {
            transferByView.setText(session.getOperatorLabel());
            transferToView.setText(session.getOutletLabel());
            transferTypeView.setText(session.getSessionLabel());
        }
    }


    /**
     * Casts the host activity. It may only be called while the fragment is attached, because
     * getActivity is null after detach.
     */
    private TransferItemCheckPresenter getTransferHolder() {
        return ((TransferItemCheckActivity) getActivity()).getPresenter();
    }

    /**
     * Cancels any request still queued under this tag, so only the latest load's listeners run.
     * showMessage(null) only makes the loading bar visible.
     */
    private void loadReturnable() {
        showMessage(null);
        ApiRequestQueue.getInstance().cancelAll("gt.tr.im.ck.tr.to.ot");

        returnableRepository.fetchEligibleOutlets(
                buildComponent(),
                "IsWarehouseReturnable",
                new Response.Listener<List<IdNamePair>>() {
                    @Override
                    public void onResponse(List<IdNamePair> payload) {
                        hideProgress();
                        // A null payload shows a no-result dialog whose retry button calls
                        // loadReturnable again. transferTos is left null, so the next tap also
                        // reloads. A non-null empty payload is not treated as an error: it goes to
                        // the else branch and opens an empty dialog.
                        if (payload == null) {
                            transferTos = null;
                            DialogHelper.createDialog(requireContext(),
                                    null,
                                    getString(StringResourceIds.search_noResult),
                                    true,
                                    getString(StringResourceIds.general_retry),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            loadReturnable();
                                        }
                                    },
                                    getString(StringResourceIds.general_cancel),
                                    null).show();
                        } else {
                            // Replaces the empty placeholder list set by onClick with the mapped
                            // ListItem models.
                            ResultMapper mapper = new ResultMapper();
                            transferTos = mapper.toModels(payload);
                            showTransferToDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        // The error dialog's retry calls loadReturnable directly. The field is
                        // reset to null after the dialog is shown, so a later button tap also
                        // starts a fresh load.
                        DialogHelper.createDialog(requireContext(),
                                null,
                                RequestHelper.getErrorMessage(error),
                                true,
                                getString(StringResourceIds.general_retry),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loadReturnable();
                                    }
                                },
                                getString(StringResourceIds.general_cancel),
                                null).show();
                        transferTos = null;
                    }
                }, "gt.tr.im.ck.tr.to.ot", true);
    }

    /**
     * Same cancel-then-fetch pattern as loadReturnable, under its own tag. It relies on
     * transferTypes already being a list, because results are appended rather than assigned.
     */
    private void loadTransferTypes() {
        showMessage(null);
        ApiRequestQueue.getInstance().cancelAll("gt.tr.im.ck.tr.te");

        transferTypeRepository.fetchMaintenanceSettings(
                "Transfer",
                "Transfer Type",
                new Response.Listener<List<ItemAttribute>>() {
                    @Override
                    public void onResponse(List<ItemAttribute> payload) {
                        hideProgress();
                        // Null and empty payloads both end in a toast with no retry. transferTypes
                        // is reset to null, so the next tap loads the types again.
                        if (payload == null || payload.size() == 0) {
                            transferTypes = null;
                            Toast.makeText(requireContext(), "Department is not setup", Toast.LENGTH_SHORT).show();
                        } else {
                            // Each attribute becomes one TransferItem: id to id, category to code,
                            // type to description and value to note. The note is what a selection
                            // saves and displays. For example, an attribute with value "Local"
                            // gives an item whose note is "Local".
                            for (ItemAttribute item : payload) {
                                TransferItem.Builder builder = new TransferItem.Builder(item.getId());
                                builder.setCode(item.getCategory());
                                builder.setDescription(item.getType());
                                builder.setNote(item.getValue());

                                TransferItem transferType = builder.build();
                                transferTypes.add(transferType);
                            }
                            showTransferTypeDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        DialogHelper.createDialog(requireContext(),
                                null,
                                RequestHelper.getErrorMessage(error),
                                true,
                                getString(StringResourceIds.general_retry),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        transferTypes = new ArrayList<>();
                                        loadTransferTypes();
                                    }
                                },
                                getString(StringResourceIds.general_cancel),
                                null).show();
                        transferTypes = null;
                    }
                }, "gt.tr.im.ck.tr.te", true);


    }


    public static GeneralInfoFragment newInstance() {
        return new GeneralInfoFragment();
    }

    /**
     * The dialog can't be dismissed by back or an outside touch, so the user must pick through it.
     * Its result arrives through the listener set in onAttachFragment.
     */
    private void showTransferToDialog() {

        FilterableOutletSelectionDialog2 dialog = FilterableOutletSelectionDialog2.newInstance();
        dialog.setCancelable(false);
        dialog.setOutlets(transferTos);
        dialog.show(getChildFragmentManager(), "tag.trimck.ee.ot.sn.dg");
    }

    /**
     * Same as showTransferToDialog, for transfer types. This dialog's listener is also set in
     * onAttachFragment.
     */
    private void showTransferTypeDialog() {

        TransferTypeSelectionDialog dialog = TransferTypeSelectionDialog.newInstance();
        dialog.setCancelable(false);
        dialog.setTransferTypes(transferTypes);
        dialog.show(getChildFragmentManager(), "tag.trimck.tr.te.sn.dg");
    }


    /**
     * Both buttons are enabled first, then disabled if the session's reference text matches any of
     * four finalised statuses, ignoring case. For example, "posted" disables both buttons.
     * "SAVED", an empty value or a null session leaves them enabled.
     */
    private void updateButtons(TransferItemCheckSession session) {
        transferToButton.setEnabled(true);
        transferTypeButton.setEnabled(true);

        if (session != null && ("CONFIRMED".equalsIgnoreCase(session.getReferenceText()) ||
                "COMPLETED".equalsIgnoreCase(session.getReferenceText()) ||
                "CANCELLED".equalsIgnoreCase(session.getReferenceText()) ||
                "POSTED".equalsIgnoreCase(session.getReferenceText()))) {
            transferToButton.setEnabled(false);
            transferTypeButton.setEnabled(false);
        }

        bindTransferInfo(session);
    }

    @Override
    public void showEmptyState() {
        // Rereads the presenter's current session rather than using any cached one.
        updateButtons(getTransferHolder().getCurrentSession());
    }

    @Override
    public void onAttach(Context context) {
        // A host that is not TransferItemCheckActivity fails fast with IllegalStateException. If
        // the host does not implement FragmentRegistry, the ClassCastException is only printed and
        // the tab stays unregistered.
        super.onAttach(context);
        if (context instanceof TransferItemCheckActivity) {
            try {
                ((FragmentRegistry) context).registerTab(TAG, this);
            } catch (ClassCastException ex) {
                ex.printStackTrace();
            }
        } else {
            throw new IllegalStateException("base activity is not TransferItemCheckActivity");
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof FilterableOutletSelectionDialog2) {
            FilterableOutletSelectionDialog2 dialog = (FilterableOutletSelectionDialog2) childFragment;
            dialog.setListener(new FilterableOutletSelectionDialog2.OutletSelectionListener() {
                @Override
                public void onOutletSelected(ListItem outlet) {
                    // A selection made with no current session is dropped without any write.
                    if (getTransferHolder().getCurrentSession() != null) {
                        // An outlet with a code puts the code in the label. The outlet name goes
                        // to the reference value and the code to the customer value. The
                        // transaction opens before the first setter, so the current session and
                        // the copy looked up by uid change in the same write.
                        if (outlet != null && !TextUtils.isEmpty(outlet.getCode())) {
                            transferToView.setText(outlet
                                    .getCode());
                            getTransferHolder().getDatabase().getRealm().beginTransaction();
                            getTransferHolder().getCurrentSession().setReferenceValue(outlet.getName());
                            getTransferHolder().getCurrentSession().setCustomerValue(outlet.getCode());

                            TransferItemCheckSession session = getTransferHolder().getDatabase().findById(getTransferHolder().getCurrentSession().getUidLabel());
                            session.setReferenceValue(outlet.getName());
                            session.setCustomerValue(outlet.getCode());
                            getTransferHolder().getDatabase().getRealm().insertOrUpdate(session);
                            getTransferHolder().getDatabase().getRealm().commitTransaction();
                        } else {
                            // A null outlet or a blank code clears both values in both copies.
                            // transferToView keeps whatever it showed before.
                            getTransferHolder().getDatabase().getRealm().beginTransaction();
                            getTransferHolder().getCurrentSession().setReferenceValue(null);
                            getTransferHolder().getCurrentSession().setCustomerValue(null);
                            TransferItemCheckSession session = getTransferHolder().getDatabase().findById(getTransferHolder().getCurrentSession().getUidLabel());
                            session.setReferenceValue(null);
                            session.setCustomerValue(null);
                            getTransferHolder().getDatabase().getRealm().insertOrUpdate(session);
                            getTransferHolder().getDatabase().getRealm().commitTransaction();
                        }
                    }
                }
            });
        } else if (childFragment instanceof TransferTypeSelectionDialog) {
            TransferTypeSelectionDialog dialog = (TransferTypeSelectionDialog) childFragment;
            dialog.setListener(new TransferTypeSelectionDialog.TransferTypeSelectionListener() {
                @Override
                public void onTransferTypeSelected(TransferItem transferType) {
                    // Uses the same rules as outlet selection, but only the note field is written,
                    // and it needs a non-empty note.
                    if (getTransferHolder().getCurrentSession() != null) {
                        if (transferType != null && !TextUtils.isEmpty(transferType.getNote())) {
                            transferTypeView.setText(transferType.getNote());
                            // The note saved to the database is read back from transferTypeView
                            // after setText, so it equals transferType.getName().
                            getTransferHolder().getDatabase().getRealm().beginTransaction();
                            getTransferHolder().getCurrentSession().setNoteValue(transferType.getNote());

                            String noteValue = transferTypeView.getText().toString();
                            TransferItemCheckSession session = getTransferHolder().getDatabase().findById(getTransferHolder().getCurrentSession().getUidLabel());
                            session.setNoteValue(noteValue);
                            getTransferHolder().getDatabase().getRealm().insertOrUpdate(session);
                            getTransferHolder().getDatabase().getRealm().commitTransaction();
                        } else {
                            // A null type or a blank note clears the note in both the current and
                            // the stored session. The label is left unchanged.
                            getTransferHolder().getDatabase().getRealm().beginTransaction();
                            getTransferHolder().getCurrentSession().setNoteValue(null);
                            TransferItemCheckSession session = getTransferHolder().getDatabase().findById(getTransferHolder().getCurrentSession().getUidLabel());
                            session.setNoteValue(null);
                            getTransferHolder().getDatabase().getRealm().insertOrUpdate(session);
                            getTransferHolder().getDatabase().getRealm().commitTransaction();
                        }
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_fragment_transfer_item_check_info_sub_general_info, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // store is assigned in onViewCreated, so that must have run before this close. Requests
        // queued under both load tags are then cancelled.
        store.close();
        ApiRequestQueue.getInstance().cancelAll("gt.tr.im.ck.tr.te");
        ApiRequestQueue.getInstance().cancelAll("gt.tr.im.ck.tr.to.ot");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Hides this fragment's own bar. StatusInfoFragment instead delegates progress to the
        // activity.
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        // Used as the start-of-loading signal: it makes the bar visible, and the msg text is not
        // displayed.
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSessionClosed() {

    }

    @Override
    public void showDate(String name) {

    }

    @Override
    public void showOutletName(String name) {

    }

    @Override
    public void showSession(TransferItemCheckSession session) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes buttons and labels every time the fragment resumes, so session changes made
        // elsewhere show up.
        updateButtons(getTransferHolder().getCurrentSession());
    }

    @Override
    public void onTabLoadingChanged(String tag, boolean isLoading) {

    }

    @Override
    public void onTabError(String msg) {

    }

    @Override
    public void onItemSelected(TransferItemCheckSession item) {
        // The passed item is ignored, and the state is reread from the presenter.
        showEmptyState();
    }

    @Override
    public void showError(String tag, Exception exp, MessageCallback callback, boolean retry) {
        // Only SearchException leads to a dialog. With a callback, both variants show a button
        // that calls callback.onMessage(tag), and only the retry variant adds a cancel button.
        // With no callback, a single dismiss button is shown.
        if (exp instanceof SearchException) {
            String msg = exp.getMessage();
            if (callback != null) {
                if (retry) {
                    ((TransferItemCheckActivity) getActivity()).showAlertDialog(false,
                            null, msg, getString(StringResourceIds.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onMessage(tag);
                                }
                            }, getString(StringResourceIds.general_cancel), null, null, null);
                } else {
                    ((TransferItemCheckActivity) getActivity()).showAlertDialog(false,
                            null, msg, getString(StringResourceIds.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onMessage(tag);
                                }
                            }, null, null, null, null);
                }

            } else {
                ((TransferItemCheckActivity) getActivity()).showAlertDialog(false,
                        null, msg, getString(StringResourceIds.general_dismiss),
                        null, null, null, null, null);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are bound here, before onResume calls updateButtons, which uses them.
        transferByView = view.findViewById(R.id.vTransferBy);
        transferTypeView = view.findViewById(R.id.vTransferType);
        transferTypeButton = view.findViewById(R.id.vBtnTransferType);
        transferToView = view.findViewById(R.id.vTransferTo);
        transferToButton = view.findViewById(R.id.vBtnTransferTo);
        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);

        transferTypeButton.setOnClickListener(this);
        transferToButton.setOnClickListener(this);

        // Opened once per view and paired with the close in onDestroyView.
        store = RealmFactory.openRealm(buildComponent());
        transferTypeRepository = new GeneralSettingApi();
        returnableRepository = new OutletApi();
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within one second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // Only accepted clicks move the timestamp. For example, taps at 0, 600 and 1100 ms: the
        // 600 ms tap is ignored, and the 1100 ms tap passes because 1100 − 0 ≥ 1000.
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnTransferType == view.getId()) {
            // The list is created before the request, so a second tap while loading opens the
            // dialog with the still-empty list instead of firing a second request. Later taps
            // reuse the list until a failed or empty load resets it.
            if (transferTypes == null) {
                transferTypes = new ArrayList<>();
                loadTransferTypes();
            } else {
                showTransferTypeDialog();
            }
        } else if (R.id.vBtnTransferTo == view.getId()) {
            // Same lazy-load rule as transfer types. An empty list is set here, replaced when the
            // outlet request returns a non-null payload and reset when the request fails.
            if (transferTos == null) {
                transferTos = new ArrayList<>();

                loadReturnable();
            } else {
                showTransferToDialog();
            }
        }
    }
}
