/*
 * Action panel of a stock-take screen hosted by StockTakeActivity. It shows the current session's
 * status and enables the submit, cancel and post buttons to match that status. Button clicks check
 * account permissions and quantity limits, ask for confirmation, and then call the host's
 * StockTakeManager. goBack, onResume and openStockTake all rebind from the manager's current
 * session, so the panel reflects whatever session the manager holds. On attach the fragment also
 * registers itself with the host under TAG.
 */
package app.stocktake.fragment2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

import java.util.UUID;

import app.group.SalesOrder;
import app.group.SampleGroup;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stocktake.StockTakeCallback;
import app.stocktake.StockTakeManager;
import app.stocktake.view.StockTakeEditView;
import app.common.DialogHelper;
import app.common.LogTags;

public class StockTakeActionFragment extends BaseSessionFragment implements View.OnClickListener, StockTakeEditView {

    /**
     * Key under which the fragment registers itself with the host's switchFragment in onAttach.
     */
    public static final String TAG = LogTags.tag("StockTakeActionFragment");

    private TextView statusView;

    private MaterialButton submitButton;

    private MaterialButton cancelButton;

    private MaterialButton postButton;

    private LinearLayout postAdjustmentContainer;

    private View cancelView;

    /**
     * The manager is fetched from the host on each call; requireActivity throws if the fragment is
     * detached.
     */
    private StockTakeManager getPresenter() {
        return ((StockTakeActivity) requireActivity()).getStockTakeManager();
    }

    public static StockTakeActionFragment newInstance() {
        return new StockTakeActionFragment();
    }

    /**
     * The adjustment container is always hidden here; the post button completes a saved or
     * confirmed stock take. With a null session submit and cancel are disabled and the status text is
     * cleared.
     */
    private void bindState(SalesOrder stockTake) {

        postAdjustmentContainer.setVisibility(View.GONE);

        // Post is enabled only for status 2 or 3; any other status, or a null session, disables
        // it.
        postButton.setEnabled(stockTake != null && (stockTake.getStatus() == 2 || stockTake.getStatus() == 3));

        // Each visibility follows an account flag, with true passed as the default.
        submitButton.setVisibility(getSettings().getFlagValue("Mobility_Show_StockTake_Submit", true) ? View.VISIBLE : View.GONE);
        cancelView.setVisibility(getSettings().getFlagValue("Mobility_Show_StockTake_Cancel", true) ? View.VISIBLE : View.GONE);

        if (stockTake != null) {
            // Submit and cancel never both enable: status 0 allows only submit, status 1 only
            // cancel, and any other status neither.
            if (stockTake.getStatus() == 0) {
                submitButton.setEnabled(true);
                cancelButton.setEnabled(false);
            } else if (1 == stockTake.getStatus()) {
                submitButton.setEnabled(false);
                cancelButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
                cancelButton.setEnabled(false);
            }
        } else {
            submitButton.setEnabled(false);
            cancelButton.setEnabled(false);
        }

        statusView.setText(stockTake == null ? null : SalesOrder.statusName(stockTake.getStatus()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The base class has already required a FragmentHostStockTakeActivity, so the host must be
        // of both types.
        if (!(context instanceof StockTakeActivity)) {
            throw new IllegalStateException("base activity is not StockTakeActivity");
        }
        // Registration is optional: a host that is not a FragmentSwitchListener only causes the
        // ClassCastException to be printed.
        try {
            ((FragmentSwitchListener) context).switchFragment(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openStockTake(SalesOrder stockTake) {
        goBack();
    }

    @Override
    public void showDetails(String id,
                            String displayName,
                            StockTakeCallback listener,
                            boolean nameChange) {
        ((StockTakeActivity) requireActivity()).showDetails(id, displayName, listener, nameChange);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_action, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showLoading() {
        ((StockTakeActivity) requireActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((StockTakeActivity) requireActivity()).hideLoading();
    }

    @Override
    public void showError(String message) {
        ((StockTakeActivity) requireActivity()).showError(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        goBack();
    }

    @Override
    public void showWarning(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goBack() {
        bindState(getPresenter().getSession());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusView = view.findViewById(R.id.vStatus);
        view.findViewById(R.id.vBtnSaveView);
        submitButton = view.findViewById(R.id.vBtnSave);
        cancelView = view.findViewById(R.id.vBtnCancelView);
        cancelButton = view.findViewById(R.id.vBtnCancel);
        postAdjustmentContainer = view.findViewById(R.id.vPostAdjustmentContainer);
        postButton = view.findViewById(R.id.vBtnPost);
        // All three buttons share onClick, which branches on the view id.
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vBtnSave) {
            // Submitting needs AllowDailyCount; without it a dismiss-only dialog is shown and
            // nothing is sent.
            if (!getSettings().hasAccess("AllowDailyCount")) {
                DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_noPermission),
                        true, getString(StringResources.com_obtevia_xilnex_module_stockTake_general_dismiss), null).show();
                return;
            }

            // The stock-take limit wins when it is positive; otherwise the general limit applies.
            // For example, general 100 with stock-take 0 gives 100, stock-take 50 gives 50, and a
            // result of 0 skips the line check.
            double maxQuantity = 0;
            double customFieldValue = getSettings().getCustomFieldValue("inventoryRestrictedValue", 0.0).doubleValue();
            double customFieldValue1 = getSettings().getCustomFieldValue("inventoryRestrictedValue_StockTake", 0.0).doubleValue();
            if (customFieldValue1 > 0) {
                maxQuantity = customFieldValue1;
            } else {
                maxQuantity = customFieldValue;
            }
            if (maxQuantity > 0) {
                // Any line whose max or average value exceeds the limit blocks submission; a null
                // max or null average is skipped by its own null check.
                for (SampleGroup item : getPresenter().getSession().getLines()) {
                    if (item.getMaxValueOrNull() != null && item.getMaxValueOrNull() > maxQuantity || 
                        item.getAverageValue() != null && item.getAverageValue() > maxQuantity) {
                        DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_stockTake_pleaseFixQtyError),
                                true, getString(StringResources.general_dismiss), null).show();
                        return;
                    }
                }
            }

            // The stock take is saved only after the user confirms, starting with a fresh random
            // callback id.
            DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_stockTake_submitStockTakeMsg),
                    false, getString(StringResources.com_obtevia_xilnex_module_stockTake_general_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String callbackId = UUID.randomUUID().toString();
                            submitStockTake(callbackId);
                        }
                    }, getString(StringResources.com_obtevia_xilnex_module_stockTake_general_dismiss), null).show();
        } else if (view.getId() == R.id.vBtnPost) {
            // Post goes straight to the manager with a fresh id, without a confirmation dialog or
            // a retry callback.
            getPresenter().completeStockTake(UUID.randomUUID().toString(), null);
        } else if (view.getId() == R.id.vBtnCancel) {
            // Cancelling needs AllowToCancelStockTake, checked the same way as the submit
            // permission.
            if (!getSettings().hasAccess("AllowToCancelStockTake")) {
                DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_noPermission),
                        true, getString(StringResources.com_obtevia_xilnex_module_stockTake_general_dismiss), null).show();
                return;
            }

            DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_stockTake_cancelStockTakeMsg),
                    false, getString(StringResources.com_obtevia_xilnex_module_stockTake_cancelStockTake), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String callbackId = UUID.randomUUID().toString();
                            cancelStockTake(callbackId);
                        }
                    }, getString(StringResources.com_obtevia_xilnex_module_stockTake_general_dismiss), null).show();
        }
    }

    @Override
    public void showStockTakeItem(SalesOrder stockTake) {
        //no operation
    }

    @Override
    public void showEmpty() {
        //no operation
    }

    // retries with the returned id, or a fresh one, until the presenter stops calling back
    private void submitStockTake(String callbackId) {
        getPresenter().saveStockTake(callbackId, new StockTakeCallback() {
            @Override
            public void onRetry(String msg) {
                String id = msg == null ? UUID.randomUUID().toString() : msg;
                submitStockTake(id);
            }
        });
    }

    /**
     * Mirrors submitStockTake for cancellation: each onRetry re-issues the cancel with the id the
     * presenter returned, or with a new UUID when it returned null.
     */
    private void cancelStockTake(String callbackId) {
        getPresenter().cancelStockTake(callbackId, new StockTakeCallback() {
            @Override
            public void onRetry(String msg) {
                String id = msg == null ? UUID.randomUUID().toString() : msg;
                cancelStockTake(id);
            }
        });
    }
}
