/*
 * Bottom-sheet fragment with the Save, Confirm, Cancel and Remove actions for the adjustment held
 * by the host StockAdjustmentActivity's presenter. Button visibility comes from component flags
 * and from whether the adjustment is a wastage adjustment. The enabled state of each button
 * follows the adjustment's status. Each click is debounced, then checked for permission (wastage
 * only), a current adjustment and items. It is then confirmed in a dialog and handed to the
 * presenter with a fresh random tracking id. Presenter errors of type SearchException come back
 * through onError as alert dialogs whose Retry button re-runs the failed call through its
 * MessageCallback.
 */
package app.stockadjustment.info.fragment;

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

import app.stock.adjustment.StockAdjustmentDao;
import app.stock.error.SearchException;
import stockadjustment.presenter.MessageCallback;
import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import app.stockadjustment.view.ListView;
import app.stock.presenter.StockAdjustmentPresenter;
import app.cache.model.Contact;
import com.obtevia.xilnex.minventory.R;
import app.common.DialogHelper;
import app.common.LogTags;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentActivity;

import java.util.List;
import java.util.UUID;

public class StockAdjustmentActionFragment extends StockAdjustmentBottomSheetImpl implements
        View.OnClickListener, ListView {

    public static final String TAG = LogTags.tag(StockAdjustmentActionFragment.class.getSimpleName());
    /**
     * Wrappers whose visibility updateButtons controls; the buttons inside them are enabled or
     * disabled separately.
     */
    private View stockAdjustmentView, cancelView, confirmView, removeView;
    private TextView saveText;
    private MaterialButton saveButton, cancelButton, confirmButton;
    /**
     * Elapsed-realtime timestamp of the last accepted click, used by onClick to drop taps that
     * come within 1000 ms.
     */
    private long lastClickTime = 0;

    /**
     * The user's contact id is passed alongside the contact chosen for the adjustment. The
     * callback re-issues this same cancel with the id it is given, or with a new random id if it
     * gets null. onError hands this callback to the Retry button.
     */
    private void cancelAdjustment(final String id, final Contact contact, final String remark) {
        this.getPresenter().cancelAdjustment(id, getComponent().getContact().getId(), contact, remark, new MessageCallback() {
            @Override
            public void accept(String s) {
                // A null id would leave the retried request untracked, so a random UUID takes its
                // place.
                String trackingId = s == null ? UUID.randomUUID().toString() : s;
                StockAdjustmentActionFragment.this.cancelAdjustment(trackingId, contact, remark);
            }
        });
    }

    /**
     * Same retry pattern as cancelAdjustment: the callback calls this method again with the
     * returned id or a new UUID.
     */
    private void confirmAdjustment(final String id, final Contact contact) {
        this.getPresenter().confirmAdjustment(id, contact, new MessageCallback() {
            @Override
            public void accept(String s) {
                String trackingId = s == null ? UUID.randomUUID().toString() : s;
                StockAdjustmentActionFragment.this.confirmAdjustment(trackingId, contact);
            }
        });
    }

    /**
     * Deletes everything stored under the current adjustment's local id through the DAO and then
     * closes the host activity; no presenter call is made.
     */
    private void removeAdjustment() {
        final StockAdjustmentDao stockAdjustmentDao = new StockAdjustmentDao(getComponent());
        stockAdjustmentDao.deleteAllByParentId(getPresenter().getCurrentAdjustment().getLocalId());

        getActivity().finish();
    }

    /**
     * isComplete is carried into each retry, so a save started from Confirm keeps asking for
     * completion when it is retried.
     */
    private void saveAdjustment(final String id, final Contact contact, final boolean isComplete) {
        this.getPresenter().saveAdjustment(id, contact, isComplete, new MessageCallback() {
            @Override
            public void accept(String s) {
                String trackingId = s == null ? UUID.randomUUID().toString() : s;
                StockAdjustmentActionFragment.this.saveAdjustment(trackingId, contact, isComplete);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showStatus(final AdjustmentDetail detail) {
        // The localized "new" label is shown first and stays when there is no adjustment;
        // otherwise it is replaced by the status text, or by "NEW" when the status is null.
        this.saveText.setText(getString(R.string.com_obtevia_xilnex_module_stockadjustment_new));

        if (detail != null) {
            this.saveText.setText(detail.getStatus() != null ? detail.getStatus() : "NEW");
        }
    }

    private void showWarning(final String message) {
        if (getActivity() != null) {
            ((StockAdjustmentActivity) getActivity()).displayWarning(message);
        }
    }

    /**
     * Every presenter access casts the host activity, so this fragment works only while attached
     * to a StockAdjustmentActivity.
     */
    private StockAdjustmentPresenter getPresenter() {
        return ((StockAdjustmentActivity) getActivity()).getStockAdjustmentPresenter();
    }

    @Override
    public void showItems(List<Reference> adjustmentTypes) {
    }

    @Override
    public void showDetail(AdjustmentDetail detail) {
    }

    @Override
    public void showOptions(List<Reference> reasons) {
    }

    /**
     * A change in the item detail is handled like loading: the buttons and status label are
     * refreshed from the presenter's current adjustment.
     */
    @Override
    public void showItemDetail(AdjustmentDetail detail) {
        this.onShowLoading();
    }


    /**
     * Runs in two passes: visibility from flags (each flag defaults to true), then enabled state
     * from status. Remove appears only when its flag is on and the presenter reports the
     * adjustment removable. It is hidden first so that it stays hidden unless one of the branches
     * shows it.
     */
    private void updateButtons(final AdjustmentDetail detail) {
        this.removeView.setVisibility(View.GONE);

        if (this.getPresenter().isWastageAdjustment()) {
            this.stockAdjustmentView.setVisibility(
                    this.getComponent().getFlagValue("Mobility_Show_WastageAdjustment_SaveAdjustment", true) ?
                            View.VISIBLE :
                            View.GONE);
            this.confirmView.setVisibility(
                    this.getComponent().getFlagValue("Mobility_Show_WastageAdjustment_ConfirmAdjustment", true) ?
                            View.VISIBLE :
                            View.GONE);
            this.cancelView.setVisibility(
                    this.getComponent().getFlagValue("Mobility_Show_WastageAdjustment_CancelAdjustment", true) ?
                            View.VISIBLE :
                            View.GONE);
            this.removeView.setVisibility(
                    (this.getComponent().getFlagValue("Mobility_Show_WastageAdjustment_RemoveAdjustment", true) &&
                            this.getPresenter().isRemovable()) ?
                            View.VISIBLE :
                            View.GONE);
        } else {
            this.stockAdjustmentView.setVisibility(
                    this.getComponent().getFlagValue("Mobility_Show_StockAdjustment_Save", true) ?
                            View.VISIBLE :
                            View.GONE);
            this.confirmView.setVisibility(
                    this.getComponent().getFlagValue("Mobility_Show_StockAdjustment_Confirm", true) ?
                            View.VISIBLE :
                            View.GONE);
            this.cancelView.setVisibility(
                    this.getComponent().getFlagValue("Mobility_Show_StockAdjustment_Cancel", true) ?
                            View.VISIBLE :
                            View.GONE);
            this.removeView.setVisibility(
                    (this.getComponent().getFlagValue("Mobility_Show_StockAdjustment_Remove", true) &&
                            this.getPresenter().isRemovable()) ?
                            View.VISIBLE :
                            View.GONE);
        }

        // Defaults for a new adjustment or an unknown status: Save and Confirm active, Cancel
        // dimmed to 0.3 alpha and disabled.
        this.saveButton.setEnabled(true);
        this.cancelButton.setEnabled(false);
        this.confirmButton.setEnabled(true);

        this.saveButton.setAlpha(1);
        this.cancelButton.setAlpha(.3f);
        this.confirmButton.setAlpha(1);

        // Status is compared ignoring case: "confirmed" disables Save and Confirm and leaves only
        // Cancel active. Any status not listed keeps the defaults above.
        if (detail != null) {
            // saved
            if ("SAVED".equalsIgnoreCase(detail.getStatus())) {
                this.saveButton.setEnabled(true);
                this.cancelButton.setEnabled(true);
                this.confirmButton.setEnabled(true);

                this.saveButton.setAlpha(1);
                this.cancelButton.setAlpha(1);
                this.confirmButton.setAlpha(1);

                // confirmed or completed
            } else if ("CONFIRMED".equalsIgnoreCase(detail.getStatus()) || "COMPLETED".equalsIgnoreCase(detail.getStatus())) {
                this.saveButton.setEnabled(false);
                this.cancelButton.setEnabled(true);
                this.confirmButton.setEnabled(false);

                this.saveButton.setAlpha(.3f);
                this.cancelButton.setAlpha(1);
                this.confirmButton.setAlpha(.3f);

                // cancelled
            } else if ("CANCELLED".equalsIgnoreCase(detail.getStatus())) {
                this.saveButton.setEnabled(false);
                this.cancelButton.setEnabled(false);
                this.confirmButton.setEnabled(false);

                this.saveButton.setAlpha(.3f);
                this.cancelButton.setAlpha(.3f);
                this.confirmButton.setAlpha(.3f);
            }
        }

        // update status
        this.showStatus(detail);
    }

    @Override
    public void onShowLoading() {
        // Reads the presenter's current adjustment, which may be null, and redraws the buttons
        // from it.
        final AdjustmentDetail detail = this.getPresenter().getCurrentAdjustment();
        this.updateButtons(detail);
    }

    @Override
    public void showErrors(List<String> validationMessageList) {
    }

    @Override
    public void onError(final String id, final Exception e, final MessageCallback callback, final boolean isCritical) {
        if (e instanceof SearchException) {
            String message = e.getMessage();

            if (callback != null) {
                if (isCritical) {
                    ((StockAdjustmentActivity) getActivity()).showAlertDialog(false,
                            null,
                            message,
                            getString(R.string.general_retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.accept(id);
                                }
                            },
                            getString(R.string.general_cancel), null, null, null);
                } else {
                    ((StockAdjustmentActivity) getActivity()).showAlertDialog(false,
                            null,
                            message,
                            getString(R.string.general_retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.accept(id);
                                }
                            }, null, null, null, null);
                }
            } else {
                ((StockAdjustmentActivity) getActivity()).showAlertDialog(false,
                        null,
                        message,
                        getString(R.string.general_dismiss), null, null, null, null, null);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Host check runs before anything else, because getPresenter and the warning and message
        // helpers all cast the activity to StockAdjustmentActivity.
        if (!(context instanceof StockAdjustmentActivity)) {
            throw new IllegalStateException("base activity is not StockAdjustmentActivity");
        }

        // If the host does not implement FragmentNavigator, the cast failure is printed and
        // attaching continues without registering this fragment.
        try {
            ((FragmentNavigator) context).showFragment(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_fragment_stock_adjustment_action, container, false);
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onRetry() {
        ((StockAdjustmentActivity) getActivity()).retryRequest();
    }

    @Override
    public void onMessage(final String message) {
        ((StockAdjustmentActivity) getActivity()).displayMessage(message);
    }

    @Override
    public void showMessage(String message) {
        // The Snackbar is anchored on the save wrapper, so this needs onViewCreated to have run.
        Snackbar.make(this.stockAdjustmentView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showStatusMessage(String message) {
    }

    @Override
    public void showItemList(List<Reference> types) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up before onShowLoading below, since updateButtons and showStatus write
        // to these fields.
        this.stockAdjustmentView = view.findViewById(R.id.vStockAdjustmentView);
        this.saveText = view.findViewById(R.id.vSaveTxt);
        this.saveButton = view.findViewById(R.id.vBtnSave);
        this.cancelView = view.findViewById(R.id.vBtnCancelView);
        this.cancelButton = view.findViewById(R.id.vBtnCancel);
        this.confirmView = view.findViewById(R.id.vBtnConfirmView);
        this.confirmButton = view.findViewById(R.id.vBtnConfirm);
        this.removeView = view.findViewById(R.id.vBtnRemoveView);
        // The Remove button is kept only as a local, since its visibility is controlled through
        // removeView.
        final Button removeButton = view.findViewById(R.id.vBtnRemove);

        this.saveButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);

        // Draws the initial button and status state as soon as the view exists.
        this.onShowLoading();
    }

    @Override
    public void onClick(View v) {
        // Taps within 1000 ms of the last accepted one are dropped, and only accepted taps move
        // lastClickTime: accepted at 3000 ms, a tap at 3800 ms is ignored, one at 4100 ms passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // for each click action, validate and show alert

        // perform save adjustment
        if (R.id.vBtnSave == v.getId()) {
            // The permission check applies only to wastage adjustments; other adjustments skip
            // straight to the null and item checks.
            if(this.getPresenter().isWastageAdjustment() && !this.getComponent().hasAccess("AllowToSaveStockadjustment")){
                DialogHelper.createDialog(requireContext(), null,
                        getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_noPermission),
                        true,
                        getString(R.string.general_dismiss),
                        null).show();
                return;
            }else if(this.getPresenter().getCurrentAdjustment() == null){
                this.showWarning(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_saveStockAdjustmentWithEmptyObject));
            }else if(this.getPresenter().getCurrentAdjustment().getItems().size() < 1){
                this.showWarning(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_addItemToProceed));
            }else {
                DialogHelper.createDialog(getContext(), null,
                        getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_saveThisStockAdjustment),
                        true,
                        getString(R.string.general_save),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Save from this button never requests completion (isComplete
                                // false).
                                StockAdjustmentActionFragment.this.saveAdjustment(UUID.randomUUID().toString(),
                                        getComponent().getContact(),
                                        false);
                            }
                        },
                        getString(R.string.general_cancel),
                        null).show();
            }

            // perform cancel adjustment
        } else if (R.id.vBtnCancel == v.getId()) {
            // Cancel checks permission and the null case but not the item count, so an adjustment
            // without items can still be cancelled.
            if(this.getPresenter().isWastageAdjustment() && !this.getComponent().hasAccess("AllowToCancelStockadjustment")){
                DialogHelper.createDialog(requireContext(), null,
                        getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_noPermission),
                        true,
                        getString(R.string.general_dismiss),
                        null).show();
            }else if (this.getPresenter().getCurrentAdjustment() == null) {
                showWarning(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_cancelStockAdjustmentWithEmptyObject));
            } else {
                final View dialogView = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_dialog_stock_adjustment_cancel, null);
                final TextInputLayout remarkLayout = dialogView.findViewById(R.id.vCancelRemarkLayout);
                final TextInputEditText remarkInput = dialogView.findViewById(R.id.vCancelRemark);

                final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_cancelThisAdjustment));
                builder.setView(dialogView);
                builder.setPositiveButton(R.string.com_obtevia_xilnex_module_stockadjustment_cancelAdjustment, null);
                builder.setNegativeButton(R.string.general_dismiss, null);
                builder.setCancelable(true);

                final AlertDialog alertDialog = builder.show();
                // The positive button's listener is replaced after show(), so a tap no longer
                // closes the dialog automatically. An empty remark shows an error on the field and
                // the dialog stays open until a remark is given.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check trims the remark, but the untrimmed text is what gets sent.
                        if (!TextUtils.isEmpty(remarkInput.getText().toString().trim())) {
                            StockAdjustmentActionFragment.this.cancelAdjustment(UUID.randomUUID().toString(),
                                    getComponent().getContact(),
                                    remarkInput.getText().toString());
                            remarkLayout.setError(null);
                            alertDialog.dismiss();
                        } else {
                            remarkLayout.setError(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_cancelRemarkRequired));
                        }
                    }
                });
            }

            // perform confirm adjustment
        } else if (R.id.vBtnConfirm == v.getId()) {
            if(this.getPresenter().isWastageAdjustment() && !this.getComponent().hasAccess("AllowToConfirmStockadjustment")){
                DialogHelper.createDialog(requireContext(), null,
                        getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_noPermission),
                        true,
                        getString(R.string.general_dismiss),
                        null).show();
            }else if(this.getPresenter().getCurrentAdjustment() == null){
                this.showWarning(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_saveStockAdjustmentWithEmptyObject));
            }else if(this.getPresenter().getCurrentAdjustment().getItems().size() < 1){
                this.showWarning(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_addItemToProceed));
            }else {
                DialogHelper.createDialog(getContext(), null,
                        getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_confirmThisStockAdjustment),
                        true,
                        getString(R.string.general_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An adjustment with a positive remote id is confirmed directly.
                                // Otherwise it is saved with isComplete true, so saving and
                                // completing are requested in one call.
                                if (getPresenter().getCurrentAdjustment().getRemoteId() > 0) {
                                    StockAdjustmentActionFragment.this.confirmAdjustment(UUID.randomUUID().toString(),
                                            getComponent().getContact());
                                } else {
                                    StockAdjustmentActionFragment.this.saveAdjustment(UUID.randomUUID().toString(),
                                            getComponent().getContact(),
                                            true);
                                }
                            }
                        },
                        getString(R.string.general_cancel),
                        null).show();
            }

            // perform remove adjustment
        } else if (R.id.vBtnRemove == v.getId()) {
            // Remove goes straight to a confirmation dialog with no permission, null or item
            // checks; its button is shown only when updateButtons found the adjustment removable.
            DialogHelper.createDialog(getContext(), null,
                    getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_confirmRemoveThisStockAdjustment),
                    true,
                    getString(R.string.general_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StockAdjustmentActionFragment.this.removeAdjustment();
                        }
                    },
                    getString(R.string.general_cancel),
                    null).show();
        }
    }
}
