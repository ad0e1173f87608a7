/*
 * Shows the header of the stock adjustment held by the host activity's presenter (status, session
 * id, adjustment date and outlet) and lets the user pick a new adjustment date. Data flows from
 * the presenter: onResume, showItemDetail and onShowLoading all lead to updateViews, which sets
 * the date button's state from the status and lock info and then calls bindDetails to fill the
 * text views. A picked date goes back to the presenter's current adjustment and, when the
 * presenter reports a local session, to that session record inside a Realm transaction. The view
 * fields are assigned only in onViewCreated, so every callback that touches them depends on
 * running after it.
 */
package app.stockadjustment.info.fragment;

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

import com.google.android.material.button.MaterialButton;
import com.obtevia.xilnex.module.stockadjustment.internal.StockAdjustmentRealmProvider;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentMainActivity;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.obtevia.xilnex.minventory.R;
import app.resource.ids.ResourceIds;
import app.stock.adjustment.StockAdjustmentSession;
import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import app.stock.presenter.StockAdjustmentPresenter;
import app.stock.error.SearchException;
import app.stockadjustment.view.ListView;
import app.util.DateUtils;
import app.common.LogTags;
import stockadjustment.presenter.MessageCallback;

/**
 * Serves as the presenter's ListView, but only showItemDetail, onShowLoading, onError, onRetry and
 * onMessage have bodies. The list, option, status and message callbacks are left empty.
 */
public class StockAdjustmentInfoSubInfoFragment extends StockAdjustmentBottomSheetImpl implements ListView, View.OnClickListener {
    /**
     * Key under which onAttach registers this fragment with the host through showFragment.
     */
    public static final String TAG = LogTags.tag(StockAdjustmentInfoSubInfoFragment.class.getSimpleName());

    private View rootView;

    /**
     * adjustmentTextView is written only once, in onViewCreated. The other four are cleared and
     * refilled on every bindDetails call.
     */
    private TextView adjustmentTextView,
            statusTextView,
            sessionIdTextView,
            dateTextView,
            outletTextView;
    private MaterialButton dateButton;
    /**
     * Holds the elapsedRealtime of the last accepted click. It starts at 0, so the first click is
     * measured against device boot time.
     */
    private long lastClickTime = 0;
    private Realm realm;

    public StockAdjustmentInfoSubInfoFragment() {
    }

    /**
     * The argument Bundle is empty. The fragment carries no state of its own and reads everything
     * from the host's presenter later.
     */
    public static StockAdjustmentInfoSubInfoFragment newInstance() {
        StockAdjustmentInfoSubInfoFragment fragment = new StockAdjustmentInfoSubInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private void bindDetails(AdjustmentDetail detail) {
        statusTextView.setText(null);
        sessionIdTextView.setText(null);
        dateTextView.setText(null);
        outletTextView.setText(null);

        if (detail != null) {
            if (!TextUtils.isEmpty(detail.getStatus()))
                statusTextView.setText(detail.getStatus());
            // A session id of 0 or below counts as absent: 0 leaves the field blank, while 42
            // shows "42".
            if (detail.getSessionId() > 0)
                sessionIdTextView.setText(String.valueOf(detail.getSessionId()));

            if (detail.getAdjustmentDate() != null)
                dateTextView.setText(DateUtils.formatDate(detail.getAdjustmentDate()));
            if (!TextUtils.isEmpty(detail.getOutletName()))
                outletTextView.setText(detail.getOutletName());
        }
    }

    /**
     * Opens the picker on the adjustment's stored date, or on today when none is set. The choice
     * is applied only in onDateSet.
     */
    private void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();

        if (getAdjustmentPresenter().getCurrentAdjustment().getAdjustmentDate() != null)
            calendar.setTime(getAdjustmentPresenter().getCurrentAdjustment().getAdjustmentDate());
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int date) {
                        // clear() followed by set(year, month, date) gives midnight of the chosen
                        // day in the default time zone. The month is 0-based, as the picker
                        // reports it.
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.clear();
                        calendar1.set(year, month, date);
                        Date dt = calendar1.getTime();
                        Date dateOnly = DateUtils.startOfDay(dt);

                        // Both dates are cut to the start of the day, so only the calendar day is
                        // compared. Picking yesterday stores yesterday at 00:00, while picking
                        // today stores the present moment, for example 14:35.
                        Date currDate = DateUtils.startOfDay(new Date());
                        // picking today keeps the current time of day
                        if (dateOnly.compareTo(currDate) == 0) {
                            dt = new Date();
                        }

                        // The text view is set directly instead of through bindDetails, so the
                        // button's enabled state is not re-evaluated after a pick.
                        dateTextView.setText(DateUtils.formatDate(dt));
                        getAdjustmentPresenter()
                                .getCurrentAdjustment().setAdjustmentDate(dt);

                        // The local session record is updated inside one Realm transaction.
                        // getSession is expected to find a session for the current adjustment id;
                        // a null result would throw between beginTransaction and commitTransaction(), which leaves
                        // the transaction open.
                        if (getAdjustmentPresenter().hasLocalSession()) {
                            getAdjustmentPresenter().getSessionRepository().getRealm().beginTransaction();
                            StockAdjustmentSession session = getAdjustmentPresenter()
                                    .getSessionRepository().getSession(getAdjustmentPresenter()
                                            .getCurrentAdjustment().getId());
                            // The picked date, including the current time when today is chosen, is
                            // stored through assignLastSyncAt.
                            session.assignLastSyncAt(dt);
                            getAdjustmentPresenter().getSessionRepository().getRealm().insertOrUpdate(session);
                            getAdjustmentPresenter().getSessionRepository().getRealm().commitTransaction();
                        }
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // Replaces the negative button with a localized cancel label. Its listener only dismisses,
        // so the adjustment keeps its previous date.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(ResourceIds.general_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        datePickerDialog.dismiss();
                    }
                });

        // Closing the dialog with back or an outside touch also skips onDateSet, so nothing is
        // changed.
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.show();
    }

    private StockAdjustmentPresenter getAdjustmentPresenter() {
        // The type check uses getContext() but the cast uses requireActivity(). Both must refer to the same host
        // activity for the cast to hold. Any host that is not the main activity is cast to
        // StockAdjustmentActivity.
        if (getContext() instanceof StockAdjustmentMainActivity)
            return ((StockAdjustmentMainActivity) requireActivity()).getPresenter();
        return ((StockAdjustmentActivity) requireActivity()).getPresenter();
    }

    /**
     * Starts from enabled and full opacity. It then disables the button at 0.3 alpha for
     * CONFIRMED, COMPLETED or CANCELLED (any case, so "completed" counts too) or whenever lock
     * info is present. The SAVED branch repeats the default, so any other status, or a null
     * detail, leaves the button enabled. bindDetails runs in every case, so a null detail blanks
     * the fields.
     */
    private void updateViews(AdjustmentDetail detail) {
        dateButton.setEnabled(true);
        dateButton.setAlpha(1f);
        if (detail != null) {
            if ("CONFIRMED".equalsIgnoreCase(detail.getStatus()) || "COMPLETED".equalsIgnoreCase(detail.getStatus()) ||
                    "CANCELLED".equalsIgnoreCase(detail.getStatus()) || detail.getLockInfo() != null) {
                dateButton.setEnabled(false);
                dateButton.setAlpha(0.3f);
            } else if ("SAVED".equalsIgnoreCase(detail.getStatus())) {
                dateButton.setEnabled(true);
                dateButton.setAlpha(1f);
            }
        }
        bindDetails(detail);
    }

    @Override
    public void showItemList(List<Reference> items) {
    }

    @Override
    public void showDetail(AdjustmentDetail detail) {

    }

    /**
     * Ignores the detail passed in and re-reads the presenter's current adjustment through
     * onShowLoading.
     */
    @Override
    public void showItemDetail(AdjustmentDetail detail) {
        if (rootView.isShown()) {
            onShowLoading();
        }
    }

    @Override
    public void showOptions(List<Reference> options) {
    }

    @Override
    public void showErrors(List<String> messages) {
    }

    /**
     * Despite its name, this refreshes the views from the presenter. isShown is false unless the
     * root and all of its ancestors are visible and attached to a window, so a hidden sheet is not
     * rebound.
     */
    @Override
    public void onShowLoading() {
        if (rootView.isShown()) {
            updateViews(getAdjustmentPresenter().getCurrentAdjustment());
        }
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Reacts only to a SearchException while the sheet is shown; any other error is ignored here.
     * A callback with showRetryButton gives Retry and Cancel, a callback without it gives only
     * Retry, and no callback gives a single Dismiss button with no listener. The main activity
     * uses showConfirmDialog and any other host uses showOptionsDialog, with the same argument
     * layout.
     */
    @Override
    public void onError(String id, Exception e, MessageCallback callback, boolean showRetryButton) {
        if (rootView.isShown() &&
                e instanceof SearchException) {

            String message = e.getMessage();

            if (callback != null) {
                if (showRetryButton) {
                    if (getContext() instanceof StockAdjustmentMainActivity) {
                        ((StockAdjustmentMainActivity) requireActivity()).showConfirmDialog(
                                false, null, message, getString(ResourceIds.general_retry), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Retry hands the id received by onError back to the
                                        // callback.
                                        callback.accept(id);
                                    }
                                }, getString(ResourceIds.general_cancel), null, null, null);
                    } else {
                        ((StockAdjustmentActivity) requireActivity()).showOptionsDialog(
                                false, null, message, getString(ResourceIds.general_retry), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        callback.accept(id);
                                    }
                                }, getString(ResourceIds.general_cancel), null, null, null);
                    }
                } else {
                    if (getContext() instanceof StockAdjustmentMainActivity) {
                        ((StockAdjustmentMainActivity) requireActivity()).showConfirmDialog(
                                false, null, message, getString(ResourceIds.general_retry), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        callback.accept(id);
                                    }
                                }, null, null, null, null);
                    } else {
                        ((StockAdjustmentActivity) requireActivity()).showOptionsDialog(
                                false, null, message, getString(ResourceIds.general_retry), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        callback.accept(id);
                                    }
                                }, null, null, null, null);
                    }
                }
            } else {
                if (getContext() instanceof StockAdjustmentMainActivity) {
                    ((StockAdjustmentMainActivity) requireActivity()).showConfirmDialog(
                            false, null, message, getString(ResourceIds.general_dismiss), null, null, null, null, null);
                } else {
                    ((StockAdjustmentActivity) requireActivity()).showOptionsDialog(
                            false, null, message, getString(ResourceIds.general_dismiss), null, null, null, null, null);
                }
            }
        }
    }

    /**
     * Only hides the host's progress display. It does not rebind the views.
     */
    @Override
    public void onRetry() {
        if (rootView.isShown()) {
            if (getContext() instanceof StockAdjustmentMainActivity) {
                ((StockAdjustmentMainActivity) requireActivity()).dismissProgress();
            } else {
                ((StockAdjustmentActivity) requireActivity()).dismissProgress();
            }
        }
    }

    /**
     * Shows the message as progress text: showLoading on the main activity, showProgress on any
     * other host.
     */
    @Override
    public void onMessage(String message) {
        if (rootView.isShown()) {
            if (getContext() instanceof StockAdjustmentMainActivity) {
                ((StockAdjustmentMainActivity) requireActivity()).showLoading(message);
            } else {
                ((StockAdjustmentActivity) requireActivity()).showProgress(message);
            }
        }
    }

    @Override
    public void showStatusMessage(String message) {
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Registers with the host under TAG through FragmentNavigator.showFragment. Any host other
     * than the two stock adjustment activities throws IllegalStateException. If the host does not
     * implement FragmentNavigator, the ClassCastException is printed and attaching continues
     * without registration.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof StockAdjustmentActivity || context instanceof StockAdjustmentMainActivity) {
            try {
                ((FragmentNavigator) context).showFragment(TAG, this);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalStateException("base activity is not StockAdjustmentActivity");
        }
    }

    @Override
    public void onResume() {
        // Rebinds on every resume, so changes made to the current adjustment while the fragment
        // was paused appear on return.
        super.onResume();

        onShowLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot set to false; the container attaches the view itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_fragment_stock_adjustment_info_sub_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is an element inside the inflated layout, and the isShown checks in the
        // callbacks test this element.
        rootView = view.findViewById(R.id.vRoofView);
        adjustmentTextView = view.findViewById(R.id.vAdjustmentTxt);
        statusTextView = view.findViewById(R.id.vAdjustmentStatus);
        sessionIdTextView = view.findViewById(R.id.vSessionId);
        dateTextView = view.findViewById(R.id.vDate);
        dateButton = view.findViewById(R.id.vBtnDate);
        outletTextView = view.findViewById(R.id.vOutlet);

        // The label is set only for a new adjustment; otherwise the layout's own text stays.
        if (getAdjustmentPresenter().isNewAdjustment())
            adjustmentTextView.setText(
                    getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_wastageAdjustmentStatus));

        // Clicks go to onClick, which filters by view id.
        dateButton.setOnClickListener(this);

        // The Realm opened here is closed in onDestroyView(). Open and close must stay paired with these two
        // lifecycle steps.
        realm = StockAdjustmentRealmProvider.openRealm(getModuleContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        realm.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The stamp moves only on an accepted click. For example, clicks at 5000 and 5600 ms accept
     * only the first, and a click at 6100 ms passes because 6100 − 5000 is 1100.
     */
    @Override
    public void onClick(final View v) {
        //preventing double, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnDate == v.getId()) {
            showDatePicker();
        }
    }
}
