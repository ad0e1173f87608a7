/*
 * Shows and edits the reason, remarks and verification fields of the stock adjustment held by the
 * host's presenter. updateViews locks or unlocks both text inputs and the verify button by status
 * and lock info, then bindDetails fills the fields. Edits flow the other way: the reason and
 * remarks text watchers, attached only between onResume and onPause, copy each change to the
 * current adjustment and, when the presenter reports a local session, into that session record in
 * a Realm transaction. The verify button stamps the logged-in user's name and the current time on
 * the adjustment and the session in the same way. The view fields are assigned only in
 * onViewCreated, which every later callback depends on.
 */
package app.stockadjustment.info.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.stockadjustment.internal.StockAdjustmentRealmProvider;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentMainActivity;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

import com.obtevia.xilnex.minventory.R;
import app.resource.ids.ResourceIds;
import app.stock.adjustment.StockAdjustmentSession;
import app.stock.error.SearchException;
import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import app.stock.presenter.StockAdjustmentPresenter;
import app.stockadjustment.view.ListView;
import app.util.DateUtils;
import app.common.LogTags;
import stockadjustment.presenter.MessageCallback;

/**
 * Serves as the presenter's ListView, but only showItemDetail, onShowLoading, onError, onRetry and
 * onMessage have bodies. The list, option, status and message callbacks are left empty.
 */
public class StockAdjustmentInfoSubOtherInfoFragment extends StockAdjustmentBottomSheetImpl implements ListView, View.OnClickListener {
    /**
     * Key under which onAttach registers this fragment with the host.
     */
    public static final String TAG = LogTags.tag(StockAdjustmentInfoSubOtherInfoFragment.class.getSimpleName());

    private View rootView;
    /**
     * Each layout is enabled and disabled together with its edit text in updateViews.
     */
    private TextInputLayout reasonLayout, remarksLayout;
    private TextInputEditText reasonEditText, remarksEditText;
    /**
     * The verification fields are display-only. They change through bindDetails or the verify
     * button, and no watcher is attached to them.
     */
    private TextView verifiedByTextView,
            verifiedDateTextView;
    /**
     * Taken from the remarks field and used for both inputs whenever they are re-enabled, because
     * disabling swaps in a transparent background. After a re-enable, the reason field shows this
     * same drawable.
     */
    private Drawable defaultBackground;
    private MaterialButton verifiedByButton;
    /**
     * Holds the elapsedRealtime of the last accepted click on the verify button. It starts at 0.
     */
    private long lastClickTime = 0;
    private Realm realm;

    public StockAdjustmentInfoSubOtherInfoFragment() {
    }

    /**
     * The argument Bundle is empty; every value comes from the host's presenter.
     */
    public static StockAdjustmentInfoSubOtherInfoFragment newInstance() {
        StockAdjustmentInfoSubOtherInfoFragment fragment = new StockAdjustmentInfoSubOtherInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private void bindDetails(AdjustmentDetail detail) {
        // Every field is cleared first, so values from an earlier adjustment never stay on screen.
        // The text watchers are already attached at this point when the refresh comes later from
        // showItemDetail, so the reason and remarks are read before the fields are cleared.
        String reason = detail != null ? detail.getReason() : null;
        String remarks = detail != null ? detail.getRemarks() : null;
        // With the watchers attached, each setText fires them. Clearing the reason writes null to
        // the adjustment and the session, and setText(reason) then writes the saved value back. A
        // refresh therefore ends with the same values, but it can run two session transactions per
        // field.
        reasonEditText.setText(null);
        remarksEditText.setText(null);
        verifiedByTextView.setText(null);
        verifiedDateTextView.setText(null);

        if (detail != null) {
            if (!TextUtils.isEmpty(reason))
                reasonEditText.setText(reason);
            if (!TextUtils.isEmpty(remarks))
                remarksEditText.setText(remarks);
            // The verifier's name and date are shown only when present; otherwise they stay blank
            // after the clear above.
            if (!TextUtils.isEmpty(detail.getVerifiedBy()))
                verifiedByTextView.setText(detail.getVerifiedBy());
            if (detail.getVerifiedDate() != null)
                verifiedDateTextView.setText(DateUtils.formatDate(detail.getVerifiedDate()));
        }
    }

    /**
     * Picks the presenter from the main activity when it is the host; otherwise it casts the host
     * to StockAdjustmentActivity.
     */
    private StockAdjustmentPresenter getAdjustmentPresenter() {
        if (getContext() instanceof StockAdjustmentMainActivity)
            return ((StockAdjustmentMainActivity) requireActivity()).getPresenter();
        return ((StockAdjustmentActivity) requireActivity()).getPresenter();
    }

    /**
     * Starts with everything editable. For CONFIRMED, COMPLETED or CANCELLED in any case, or
     * whenever lock info is present, it disables both inputs, gives them transparent backgrounds
     * and dims the verify button to 0.3. SAVED repeats the defaults, so other statuses and a null
     * detail stay editable. bindDetails always runs last, so the fields are filled after their
     * state is set.
     */
    private void updateViews(AdjustmentDetail detail) {
        reasonLayout.setEnabled(true);
        reasonEditText.setEnabled(true);
        reasonEditText.setBackground(defaultBackground);

        remarksLayout.setEnabled(true);
        remarksEditText.setEnabled(true);
        remarksEditText.setBackground(defaultBackground);

        verifiedByButton.setEnabled(true);
        verifiedByButton.setAlpha(1f);
        if (detail != null) {
            if ("CONFIRMED".equalsIgnoreCase(detail.getStatus()) || "COMPLETED".equalsIgnoreCase(detail.getStatus()) ||
                    "CANCELLED".equalsIgnoreCase(detail.getStatus()) || detail.getLockInfo() != null) {
                reasonLayout.setEnabled(false);
                reasonEditText.setEnabled(false);
                reasonEditText.setBackgroundResource(android.R.color.transparent);

                remarksLayout.setEnabled(false);
                remarksEditText.setEnabled(false);
                remarksEditText.setBackgroundResource(android.R.color.transparent);

                verifiedByButton.setEnabled(false);
                verifiedByButton.setAlpha(0.3f);
            } else if ("SAVED".equalsIgnoreCase(detail.getStatus())) {
                reasonLayout.setEnabled(true);
                reasonEditText.setEnabled(true);
                reasonEditText.setBackground(defaultBackground);

                remarksLayout.setEnabled(true);
                remarksEditText.setEnabled(true);
                remarksEditText.setBackground(defaultBackground);

                verifiedByButton.setEnabled(true);
                verifiedByButton.setAlpha(1f);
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
     * Ignores the detail passed in and rebinds from the presenter's current adjustment.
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
     * Refreshes the views from the presenter, but only while the root and its ancestors are
     * visible and attached to a window.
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
     * Handles only a SearchException while shown. Retry and Cancel appear when there is a callback
     * and showRetryButton is set, Retry alone when there is a callback without it, and a
     * listener-less Dismiss when there is no callback.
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
                                        // Retry passes the id received by onError back to the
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
     * Only hides the host's progress display.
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
     * Shows the message as progress: showLoading on the main activity, showProgress on other
     * hosts.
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
     * Registers with the host through FragmentNavigator.showFragment. A ClassCastException is
     * printed and ignored, and any host other than the two stock adjustment activities throws
     * IllegalStateException.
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
        super.onResume();

        // Rebinding on each resume picks up changes made to the adjustment while paused.
        onShowLoading();

        // watchers are attached after binding so the initial text does not trigger a save
        reasonEditText.addTextChangedListener(reasonWatcher);
        remarksEditText.addTextChangedListener(remarksWatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the container adds the view.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_fragment_stock_adjustment_info_sub_other_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is the inner element whose isShown value gates every callback.
        rootView = view.findViewById(R.id.vRoofView);
        reasonLayout = view.findViewById(R.id.vReasonLayout);
        reasonEditText = view.findViewById(R.id.vReason);
        remarksLayout = view.findViewById(R.id.vRemarksLayout);
        remarksEditText = view.findViewById(R.id.vRemarks);
        verifiedByTextView = view.findViewById(R.id.vVerifiedBy);
        verifiedDateTextView = view.findViewById(R.id.vVerifiedDate);
        verifiedByButton = view.findViewById(R.id.vBtnVerifiedBy);

        // Captured here, before the first updateViews in onResume can swap in the transparent
        // background.
        defaultBackground = remarksEditText.getBackground();

        // Only the verify button is routed to onClick.
        verifiedByButton.setOnClickListener(this);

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
    public void onPause() {
        super.onPause();

        // The watchers are removed here to balance the adds in onResume(). Without this, each pass
        // through onResume() would stack another watcher, and every keystroke would write the session
        // more than once.
        reasonEditText.removeTextChangedListener(reasonWatcher);
        remarksEditText.removeTextChangedListener(remarksWatcher);
    }

    /**
     * Clicks less than 1000 ms after the last accepted one are dropped. The stamp moves only on an
     * accepted click, so clicks at 5000, 5600 and 6100 ms accept the first and the third.
     */
    @Override
    public void onClick(final View v) {
        //preventing double, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnVerifiedBy == v.getId()) {
            // With no current adjustment, the click does nothing.
            if (getAdjustmentPresenter().getCurrentAdjustment() != null) {
                // The name is the first and last name joined by one space: "Ana" and "Lee" give
                // "Ana Lee". A null part becomes the text "null" through string concatenation.
                String verifiedByName = getModuleContext().getExtraInfo().getFirstName()
                        + " " + getModuleContext().getExtraInfo().getLastName();
                // The same instant is used for the adjustment, the screen and the session, so all
                // three agree.
                Date verifiedDate = new Date();
                // onClick itself does not check status. Only the button being disabled by
                // updateViews stops a locked adjustment from being stamped.
                getAdjustmentPresenter().getCurrentAdjustment().setVerifiedBy(verifiedByName);
                getAdjustmentPresenter().getCurrentAdjustment().setVerifiedDate(verifiedDate);

                verifiedByTextView.setText(verifiedByName);
                verifiedDateTextView.setText(DateUtils.formatDate(verifiedDate));

                // The name and time are saved to the session's source and startedAt fields inside
                // one Realm transaction. A null session would throw between beginTransaction and
                // commitTransaction(), which leaves the transaction open.
                if (getAdjustmentPresenter().hasLocalSession()) {
                    getAdjustmentPresenter().getSessionRepository().getRealm().beginTransaction();
                    StockAdjustmentSession session = getAdjustmentPresenter()
                            .getSessionRepository().getSession(getAdjustmentPresenter()
                                    .getCurrentAdjustment().getId());
                    session.assignSource(verifiedByName);
                    session.assignStartedAt(verifiedDate);
                    getAdjustmentPresenter().getSessionRepository().getRealm().insertOrUpdate(session);
                    getAdjustmentPresenter().getSessionRepository().getRealm().commitTransaction();
                }
            }
        }
    }

    /**
     * Kept in a field so that the instance added in onResume is the same one removed in onPause.
     * Only afterTextChanged acts.
     */
    private TextWatcher reasonWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // With no current adjustment, typed text is not stored anywhere.
            if (getAdjustmentPresenter().getCurrentAdjustment() != null) {
                // Text that is blank or only whitespace counts as empty. "   " clears the reason
                // to null, while " damaged " stores "damaged" on the adjustment.
                if (reasonEditText.getText() != null &&
                        !TextUtils.isEmpty(reasonEditText.getText().toString().trim())) {
                    getAdjustmentPresenter()
                            .getCurrentAdjustment().setReason(reasonEditText.getText().toString().trim());
                    if (getAdjustmentPresenter().hasLocalSession()) {
                        // The session receives the untrimmed text through assignDepartmentCode, so
                        // " damaged " is kept with its spaces there.
                        String reason = reasonEditText.getText().toString();

                        getAdjustmentPresenter().getSessionRepository().getRealm().beginTransaction();
                        StockAdjustmentSession session = getAdjustmentPresenter()
                                .getSessionRepository().getSession(getAdjustmentPresenter()
                                        .getCurrentAdjustment().getId());
                        session.assignDepartmentCode(reason);
                        getAdjustmentPresenter().getSessionRepository().getRealm().insertOrUpdate(session);
                        getAdjustmentPresenter().getSessionRepository().getRealm().commitTransaction();
                    }
                } else {
                    // Clearing the field removes the reason from the adjustment and the department
                    // code from the session, so neither keeps a stale value.
                    getAdjustmentPresenter()
                            .getCurrentAdjustment().setReason(null);
                    if (getAdjustmentPresenter().hasLocalSession()) {
                        getAdjustmentPresenter().getSessionRepository().getRealm().beginTransaction();
                        StockAdjustmentSession session = getAdjustmentPresenter()
                                .getSessionRepository().getSession(getAdjustmentPresenter()
                                        .getCurrentAdjustment().getId());
                        session.assignDepartmentCode(null);
                        getAdjustmentPresenter().getSessionRepository().getRealm().insertOrUpdate(session);
                        getAdjustmentPresenter().getSessionRepository().getRealm().commitTransaction();
                    }
                }
            }
        }
    };

    /**
     * Works like reasonWatcher, but for remarks, and writes the session through assignOperator.
     */
    private TextWatcher remarksWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (getAdjustmentPresenter().getCurrentAdjustment() != null) {
                // Whitespace-only remarks count as empty. Otherwise the adjustment receives the
                // trimmed text.
                if (remarksEditText.getText() != null &&
                        !TextUtils.isEmpty(remarksEditText.getText().toString().trim())) {
                    getAdjustmentPresenter()
                            .getCurrentAdjustment().setRemarks(remarksEditText.getText().toString().trim());
                    if (getAdjustmentPresenter().hasLocalSession()) {
                        // The session gets the untrimmed remarks, so the two stores can differ by
                        // leading or trailing spaces.
                        String remarks = remarksEditText.getText().toString();

                        getAdjustmentPresenter().getSessionRepository().getRealm().beginTransaction();
                        StockAdjustmentSession session = getAdjustmentPresenter()
                                .getSessionRepository().getSession(getAdjustmentPresenter()
                                        .getCurrentAdjustment().getId());
                        session.assignOperator(remarks);
                        getAdjustmentPresenter().getSessionRepository().getRealm().insertOrUpdate(session);
                        getAdjustmentPresenter().getSessionRepository().getRealm().commitTransaction();
                    }
                } else {
                    // Empty remarks set both the adjustment's remarks and the session's operator
                    // value to null.
                    getAdjustmentPresenter()
                            .getCurrentAdjustment().setRemarks(null);
                    if (getAdjustmentPresenter().hasLocalSession()) {
                        getAdjustmentPresenter().getSessionRepository().getRealm().beginTransaction();
                        StockAdjustmentSession session = getAdjustmentPresenter()
                                .getSessionRepository().getSession(getAdjustmentPresenter()
                                        .getCurrentAdjustment().getId());
                        session.assignOperator(null);
                        getAdjustmentPresenter().getSessionRepository().getRealm().insertOrUpdate(session);
                        getAdjustmentPresenter().getSessionRepository().getRealm().commitTransaction();
                    }
                }
            }
        }
    };
}
