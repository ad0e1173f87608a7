/*
 * Shows the current session's status, date and status text, and lets the user change the session
 * date with a date picker. On resume and on item selection, the labels and the date button's state
 * are refreshed from the presenter's current session. A picked date is written to the in-memory
 * session and its stored copy inside one Realm transaction. Progress and messages are forwarded to
 * the host activity, and SearchException errors are shown through its alert dialog.
 */
package app.transfer.itemcheck.info;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import app.util.DateUtils;
import app.common.LogTags;
import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;
import app.transfercheck.data.TransferItemCheckSession;
import app.stock.error.SearchException;
import c.f.f.c.l.k.transfer.presenter.MessageCallback;
import app.transfercheck.ui.TransferCheckSessionView;
import app.search.TransferItemCheckPresenter;

import com.google.android.material.button.MaterialButton;
import com.obtevia.xilnex.module.transferitemcheck.internal.RealmFactory;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckActivity;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

public class StatusInfoFragment extends BaseSelectionFragment implements View.OnClickListener, TransferCheckSessionView {
    public static final String TAG = LogTags.tag("TransferItemCheckInfoSubInfoFragment");
    private Realm store;
    /**
     * Elapsed-realtime millis of the last accepted click, used for the one-second debounce in
     * onClick.
     */
    private long lastClickTime = 0;

    /**
     * Shows the session's reference text.
     */
    private TextView statusView;
    private TextView dateView;
    private MaterialButton dateButton;
    /**
     * Despite its name, this label shows the session's status text.
     */
    private TextView outletView;

    @SuppressLint("SetTextI18n")
    private void bindTransferInfo(TransferItemCheckSession session) {
        statusView.setText(null);
        dateView.setText(null);
        outletView.setText(null);

        if (session != null) {
            if (!TextUtils.isEmpty(session.getReferenceText())) {
                statusView.setText(session.getReferenceText());
            }
            if (session.getUpdatedAt() != null) {
                dateView.setText(DateUtils.formatDate(session.getUpdatedAt()));
            }
            if (!TextUtils.isEmpty(session.getStatusText())) {
                outletView.setText(session.getStatusText());
            }
        }
    }

    /**
     * Same cast as in GeneralInfoFragment. It is only valid while the fragment is attached.
     */
    private TransferItemCheckPresenter getTransferHolder() {
        return ((TransferItemCheckActivity) getActivity()).getPresenter();
    }

    public static StatusInfoFragment newInstance() {
        // An empty arguments bundle is attached, so getArguments() is non-null for this fragment.
        Bundle args = new Bundle();
        StatusInfoFragment fragment = new StatusInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showDatePicker() {
        // The picker opens on the session's stored date, or on today when there is none. This
        // expects a current session, because getCurrentSession() is dereferenced without a check.
        Calendar calendar = Calendar.getInstance();
        if (getTransferHolder().getCurrentSession().getUpdatedAt() != null) {
            calendar.setTime(getTransferHolder().getCurrentSession().
                    getUpdatedAt());
        }

        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // i, i1 and i2 are year, zero-based month and day, matching Calendar.set directly.
                // clear() zeroes the time fields first, so the saved Date is midnight local time
                // on the picked day.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(i, i1, i2);
                Date date = calendar.getTime();

                dateView.setText(DateUtils.formatDate(date));

                // The label is updated before the write. Both the current session and the copy
                // found by its uid get the same date in one transaction.
                getTransferHolder().getDatabase().getRealm().beginTransaction();
                getTransferHolder().getCurrentSession().setUpdatedDate(date);

                TransferItemCheckSession session = getTransferHolder().getDatabase().findById(getTransferHolder().getCurrentSession().getUidLabel());
                session.setUpdatedDate(date);
                getTransferHolder().getDatabase().getRealm().insertOrUpdate(session);
                getTransferHolder().getDatabase().getRealm().commitTransaction();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );

        // The negative button only dismisses, so onDateSet is not called and nothing is saved.
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(StringResourceIds.general_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Back and an outside touch also close the picker without saving.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Resets the button to enabled and full alpha first, so a session that moves away from a
     * finalised status gets a usable button again. Any status that matches neither branch, and a
     * null session, keep this default.
     */
    private void updateDateButton(TransferItemCheckSession session) {
        dateButton.setEnabled(true);
        dateButton.setAlpha(1.0f);
        // The date button is always shown; only its enabled state and alpha change with status:
        // SAVED gives full opacity, finalised statuses dim it to 0.3 and disable it.
        dateButton.setVisibility(View.VISIBLE);
        if (session != null) {
            if ("SAVED".equalsIgnoreCase(session.getReferenceText())) {
                dateButton.setEnabled(true);
                dateButton.setAlpha(1.0f);
            } else if ("CONFIRMED".equalsIgnoreCase(session.getReferenceText())
                    || "COMPLETED".equalsIgnoreCase(session.getReferenceText())
                    || "CANCELLED".equalsIgnoreCase(session.getReferenceText())
                    || "POSTED".equalsIgnoreCase(session.getReferenceText())) {
                dateButton.setEnabled(false);
                dateButton.setAlpha(0.3f);
            }
        }
        bindTransferInfo(session);
    }

    @Override
    public void showEmptyState() {
        // Rereads the presenter's current session and refreshes the button and labels.
        updateDateButton(getTransferHolder().getCurrentSession());
    }

    @Override
    public void onAttach(Context context) {
        // Enforces the same host contract as GeneralInfoFragment: the wrong activity type throws,
        // and a failed registry cast is only printed.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_fragment_transfer_item_check_info_sub_info, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the openRealm in onViewCreated. Unlike GeneralInfoFragment, this fragment has
        // no request tags to cancel.
        store.close();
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
        ((TransferItemCheckActivity) getActivity()).hideProgress();
    }

    @Override
    public void showMessage(String msg) {
        ((TransferItemCheckActivity) getActivity()).showProgress(msg);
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
    public void onClick(View view) {
        // Ignore clicks that come within one second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // The timestamp moves only for accepted clicks, so a burst of taps opens at most one
        // picker per second.
        lastClickTime = SystemClock.elapsedRealtime();
        // The date button is the only view wired to this listener.
        if (R.id.vBtnDate == view.getId()) {
            showDatePicker();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from the current session each time the fragment resumes.
        showEmptyState();
    }

    @Override
    public void onTabLoadingChanged(String tag, boolean isLoading) {

    }

    @Override
    public void onTabError(String msg) {

    }

    @Override
    public void onItemSelected(TransferItemCheckSession item) {
        // Ignores the passed item and rereads the presenter's session.
        showEmptyState();
    }

    @Override
    public void showError(String tag, Exception exp, MessageCallback callback, boolean retry) {
        // Same rules as GeneralInfoFragment: only SearchException is shown. Retry and cancel
        // appear when retry is set, a retry-labelled button alone when it is not, and a dismiss
        // button alone when there is no callback.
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

        TextView transferTxtView = view.findViewById(R.id.vTransferTxt);
        // These lookups must run before onResume, because showEmptyState writes to these views.
        statusView = view.findViewById(R.id.vStatus);
        dateView = view.findViewById(R.id.vDate);
        dateButton = view.findViewById(R.id.vBtnDate);
        outletView = view.findViewById(R.id.vOutlet);

        dateButton.setOnClickListener(this);
        // Opened per view and closed in onDestroyView.
        store = RealmFactory.openRealm(buildComponent());
    }

}
