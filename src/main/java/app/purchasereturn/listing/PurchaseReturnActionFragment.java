/*
 * Runs the action bar of the purchase return screen, turning the presenter's current return into
 * Save, Confirm, Delete, Print and Print-preview actions. The host PurchaseReturnActivity supplies
 * the presenter, the loading indicator and return opening, so any other host is rejected on
 * attach. Save and Confirm share one path. Zero-priced items get a custom cost written in a Realm
 * transaction, then the compulsory-field list is fetched over the network and kept, each required
 * field is checked, the invoice-amount tolerance is checked, and the presenter is called with a
 * fresh client request id. Print and preview build their record, store info and header from the
 * same helpers.
 */
package app.purchasereturn.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.api.v2.CompulsoryFieldApi;
import app.cache.model.CompanyDetails;
import app.cache.session.Account;
import app.common.DialogHelper;
import app.common.LogTags;
import app.util.DateUtils;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import app.item.StockType;
import app.print.model.BatchJob;
import app.print.model.TicketJob;
import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecord;
import app.print.PrintManager;
import com.obtevia.xilnex.minventory.R;
import c.f.f.c.e.k.actions.TextCallback;
import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.data.PurchaseReturnItem;
import purchasereturn.presenter.PurchaseReturnPresenter;
import app.purchasereturn.view.ReturnEditView;
import app.stock.model.FieldDefinition;

import com.android.volley.Response;
import com.google.android.material.button.MaterialButton;
import com.obtevia.xilnex.module.purchasereturn.internal.PurchaseReturnRealmFactory;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnActivity;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnPrintPreviewActivity;

import io.realm.Realm;

import net.rentarex.ApiRequestQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Implementation of Action Fragment
 */
public class PurchaseReturnActionFragment extends PurchaseReturnFragment implements View.OnClickListener, ReturnEditView {

    /**
     * Passed to the host's FragmentNavigator as this fragment's tag in onAttach.
     */
    private static final String TAG = LogTags.tag("PurchaseReturnActionFragment");

    public static PurchaseReturnActionFragment newInstance() {
        return new PurchaseReturnActionFragment();
    }

    /**
     * The *Field layouts wrap the buttons, and account flags hide them in updateButtons; the
     * buttons themselves are only enabled or disabled.
     */
    private MaterialButton saveButton;
    private LinearLayout saveField;
    private MaterialButton confirmButton;
    private LinearLayout confirmField;
    private TextView statusText;
    private MaterialButton printButton;
    private MaterialButton printPreviewButton;
    private Realm realm;
    private LinearLayout deleteField;
    private MaterialButton deleteButton;
    /**
     * Compulsory purchase-return field definitions from CompulsoryFieldApi. Null until the first
     * fetch answers, and while null, submitReturn fetches instead of validating.
     */
    private List<FieldDefinition> requiredFields;
    /**
     * Read once in onViewCreated from the AllowCostView access right. When false, both print
     * dialogs hide and uncheck the include-cost box, so withCost is false for every print and
     * preview.
     */
    private boolean costViewAllowed;

    public PurchaseReturnActionFragment() {
        // No argument constructor
    }

    /**
     * getPresenter, showLoading and the other host calls cast requireActivity() to
     * PurchaseReturnActivity, so attaching to any other host throws IllegalStateException here,
     * before those calls can fail later.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PurchaseReturnActivity) {
            try {
                final FragmentNavigator navigator = (FragmentNavigator)context;
                navigator.openFragment(TAG, this);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalStateException("base activity is not PurchaseReturnActivity");
        }
    }

    /**
     * Delegates straight to the host activity, which does the actual opening.
     */
    @Override
    public void openReturn(String id, String vendor, TextCallback noOpenCallback, boolean createNewReturnIfNoOpenRecord) {
        ((PurchaseReturnActivity)requireActivity()).openReturn(id, vendor, noOpenCallback, createNewReturnIfNoOpenRecord);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialises the shared PrintManager with the application context before printReturn can
        // queue a job on its default queue.
        PrintManager.init(requireContext().getApplicationContext());
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_fragment_purchase_return_action, container, false);
    }

    /**
     * Closes the Realm opened in onViewCreated. The null check covers a fragment destroyed before
     * its view was ever created.
     */
    @Override
    public void onDestroy() {
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * ReturnEditView callbacks that this action bar has no use for are left empty.
     */
    @Override
    public void showEmptyState() {
    }

    /**
     * The argument is ignored; refreshList reads the return from the presenter again.
     */
    @Override
    public void showReturnDetails(PurchaseReturn purchaseReturn) {
        // When the details update
        // Refresh the list and button options
        refreshList();
    }

    @Override
    public void bindReturn(PurchaseReturn purchaseReturn) {
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void setFieldEnabled(String fieldCode, boolean isEnabled) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        // Cancels any compulsory-field request still in flight under the same tag that
        // loadRequiredFields uses. This keeps its listeners, which call requireContext, from
        // running after the view is gone.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.cy.fd");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showVendor(String vendor) {
        // Shows the vendor text in a dialog with only a dismiss button.
        DialogHelper.createDialog(requireContext(), null, vendor, false, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
    }

    @Override
    public void showLoading() {
        ((PurchaseReturnActivity)requireActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((PurchaseReturnActivity)requireActivity()).hideProgress();
    }

    /**
     * Errors are routed to the host's showProgress with the message, so the text appears in the
     * progress indicator. loadRequiredFields relies on this to show its fetch message, and
     * hideLoading clears it.
     */
    @Override
    public void showError(String errMsg) {
        ((PurchaseReturnActivity)requireActivity()).showProgress(errMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Button states are worked out again on every resume, so they match the return's current
        // status when the user comes back to this screen.
        refreshList();
    }

    @Override
    public void showTitle(String title) {
        // Titles appear as a short toast, not in a toolbar.
        Toast.makeText(requireContext(), title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshList() {
        // Set the button status
        updateButtons(getPresenter().getPurchaseReturn());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        saveField = view.findViewById(R.id.vSaveField);
        saveButton = view.findViewById(R.id.vBtnSave);
        confirmField = view.findViewById(R.id.vConfirmField);
        statusText = view.findViewById(R.id.vStatus);
        confirmButton = view.findViewById(R.id.vBtnConfirm);
        printButton = view.findViewById(R.id.vBtnPrint);
        printPreviewButton = view.findViewById(R.id.vBtnPrintPreview);
        deleteField = view.findViewById(R.id.vDeleteField);
        deleteButton = view.findViewById(R.id.vBtnDelete);
        // Cost visibility is fixed for the life of this view and is not re-read on resume.
        costViewAllowed = getComponent().hasAccess("AllowCostView");
        // Kept open for the life of the view and closed in onDestroy. submitReturn writes item prices
        // inside transactions on this instance.
        realm = PurchaseReturnRealmFactory.getRealm(getComponent());

        saveButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        printPreviewButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {

        // Save and Confirm run the same pre-checks. An empty item list stops with a dialog. A
        // return with neither memo nor vendor code asks the user whether to proceed before the
        // save or confirm prompt appears.
        if (v.getId() == R.id.vBtnSave) {

            if (getPresenter().getPurchaseReturn().getItemsList().size() < 1) {

                DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_emptyList), true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
                return;
            }

            final String vendorCode = getPresenter().getPurchaseReturn().getVendorCodeValue();
            final String vendorName = getPresenter().getPurchaseReturn().getMemoValue();
            // The warning appears only when both values are empty; either one set is enough to
            // skip it.
            if (TextUtils.isEmpty(vendorName) && TextUtils.isEmpty(vendorCode)) {

                DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_vendorNotSet), false,
                        getString(R.string.com_obtevia_xilnex_module_purchasereturn_proceed), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Show Save Prompt dialog box
                                showSaveDialog();
                            }
                        }, getString(R.string.com_obtevia_xilnex_module_purchasereturn_cancel), null).show();
            } else {
                //Show Save Prompt dialog box
                showSaveDialog();
            }
        } else if (v.getId() == R.id.vBtnConfirm) {

            // Same checks as the Save branch, ending in the confirm prompt instead.
            if (getPresenter().getPurchaseReturn().getItemsList().size() < 1) {

                DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_emptyList), true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
                return;
            }

            final String vendorCode = getPresenter().getPurchaseReturn().getVendorCodeValue();
            final String vendorName = getPresenter().getPurchaseReturn().getMemoValue();
            if (TextUtils.isEmpty(vendorName) && TextUtils.isEmpty(vendorCode)) {
                DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_vendorNotSet), false,
                        getString(R.string.com_obtevia_xilnex_module_purchasereturn_proceed), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showConfirmDialog();
                            }
                        }, getString(R.string.com_obtevia_xilnex_module_purchasereturn_cancel), null).show();
            } else {
                showConfirmDialog();
            }
        } else if (v.getId() == R.id.vBtnPrint) {

            showPrintDialog();

        } else if (v.getId() == R.id.vBtnPrintPreview) {

            showPrintPreviewDialog();

        } else if (v.getId() == R.id.vBtnDelete) {

            // Only enabled for a return with type code 0, as set in updateButtons.
            DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_deleteSession_msg), true,
                    getString(R.string.com_obtevia_xilnex_module_purchasereturn_delete), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses a separate Realm instance rather than the field. It deletes the
                            // return with its items in one transaction, closes that instance, and
                            // then finishes the activity.
                            Realm realm = PurchaseReturnRealmFactory.getRealm(getComponent());
                            realm.beginTransaction();
                            getPresenter().getPurchaseReturn().deleteWithItems();
                            realm.commitTransaction();
                            Toast.makeText(requireContext(), getString(R.string.com_obtevia_xilnex_module_purchasereturn_sessionDeleted_msg), Toast.LENGTH_SHORT).show();
                            realm.close();
                            // Finishing the activity tears down this fragment, and the field Realm
                            // is then closed in onDestroy.
                            requireActivity().finish();
                        }
                    }, getString(R.string.com_obtevia_xilnex_module_purchasereturn_cancel), null).show();

        }

    }

    /**
     * Only the positive button starts submitReturn(true); dismissing does nothing.
     */
    private void showConfirmDialog() {
        DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_confirm_msg), false,
                getString(R.string.com_obtevia_xilnex_module_purchasereturn_confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Initiate Confirmation
                        submitReturn(true);
                    }
                }, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
    }

    /**
     * Only the positive button starts submitReturn(false); dismissing does nothing.
     */
    private void showSaveDialog() {
        DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_save_msg), false,
                getString(R.string.com_obtevia_xilnex_module_purchasereturn_save), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Initiate Save
                        submitReturn(false);
                    }
                }, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
    }

    /**
     * Shared save and confirm path, entered again from loadRequiredFields once the compulsory
     * fields arrive. Each run backfills zero net prices, validates the required fields, then hands
     * off to confirmReturn or saveReturn. Any failed check shows a dialog and returns without
     * submitting.
     */
    private void submitReturn(final boolean closeRequest) {

        // Check item price, if it is 0, then open custom cost from items,
        // replace it with custom cost price.

        if (getPresenter().getPurchaseReturn().getItemsList() != null) {
            double price = 0.00;

            ItemDao dao = new ItemDao(getComponent());
            // All price writes happen inside one transaction on the fragment's Realm. The commit
            // follows the loop even when no item changed.
            realm.beginTransaction();
            for (int i = 0; i < getPresenter().getPurchaseReturn().getItemsList().size(); i++) {

                PurchaseReturnItem returnItem = getPresenter().getPurchaseReturn().getItemsList().get(i);
                ProductPrice productPrice = null;
                // Only items whose net price is exactly 0 are looked up, and null entries are
                // skipped. An item that was already backfilled has a nonzero price, so running the
                // loop again after the fetch leaves it alone.
                if (returnItem != null && returnItem.getNetPrice() == 0) {

                    //Open items with Realm and get the item cost
                    productPrice = dao.findById(returnItem.getItemId());
                }

                // A custom cost of 0 or less leaves the item unchanged. Example: net price 0,
                // custom cost 4.50 and unit price 2 give a net price of 4.50 and a tax amount of
                // 4.50 × 2 = 9.00.
                if (productPrice != null && productPrice.getCustomCost() > 0) {

                    //If the item price is 0, open with item ID and get custom cost price, and overwrite the cost now.
                    price = productPrice.getCustomCost();
                    double amt = (productPrice.getCustomCost() * returnItem.getUnitPrice());
                    getPresenter().getPurchaseReturn().getItemsList().get(i).setNetPriceValue(price);
                    getPresenter().getPurchaseReturn().getItemsList().get(i).setTaxAmount(amt);
                }
            }
            realm.commitTransaction();
            dao.close();
        }

        // First pass with no field list: fetch it and stop. loadRequiredFields calls submitReturn
        // again with the same flag, and the backfill loop above runs again then.
        if (requiredFields == null) {
            loadRequiredFields(closeRequest);
            return;
        }

        // Field names are matched ignoring case. Required field names not listed below are not
        // checked.
        for (FieldDefinition fieldDefinition : requiredFields) {

            if (fieldDefinition != null) {

                if ("Double_Invoice_Amount".equalsIgnoreCase(fieldDefinition.getFieldName())) {
                    // A null paid amount is rejected. A paid amount of exactly 0 is rejected only
                    // when the return total is nonzero, so a zero-value return passes with 0.
                    if (getPresenter().getPurchaseReturn().getPaidAmount() == null) {
                        DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_warning_emptyInvoiceAmount), true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
                        return;
                    } else if (getPresenter().getPurchaseReturn().getPaidAmount() == 0.00 && getPresenter().getPurchaseReturn().calculateTotalValue() != 0) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        builder.setMessage(getString(R.string.com_obtevia_xilnex_module_purchasereturn_warning_zeroInvoiceAmount));
                        builder.setPositiveButton(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;

                    }

                } else if ("PURCHASE_ID".equalsIgnoreCase(fieldDefinition.getFieldName())) {
                    // PURCHASE_ID is checked against the document number, Invoice_Date against the
                    // return date and Type against the last action value. Only null fails; an
                    // empty string passes.
                    if (getPresenter().getPurchaseReturn().getDocumentNo() == null) {
                        DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_warning_emptyInvoiceNo), true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
                        return;
                    }

                } else if ("Invoice_Date".equalsIgnoreCase(fieldDefinition.getFieldName())) {

                    if (getPresenter().getPurchaseReturn().getReturnDate() == null) {
                        DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_warning_emptyInvoiceDate), true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
                        return;
                    }

                } else if ("Type".equalsIgnoreCase(fieldDefinition.getFieldName())) {

                    if (getPresenter().getPurchaseReturn().getLastActionValue() == null) {

                        DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_warning_emptyType), true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
                        return;
                    }
                }
            }
        }

        // Each submit starts with a new random UUID as the client request id.
        if (closeRequest)
            confirmReturn(UUID.randomUUID().toString());
        else
            saveReturn(UUID.randomUUID().toString());

    }

    /**
     * Fetches the compulsory fields of a purchase return, then submits again.
     *
     * @param confirm Whether the return is confirmed rather than saved
     */
    final void loadRequiredFields(final boolean confirm) {
        CompulsoryFieldApi api = new CompulsoryFieldApi();
        // The fetch message is shown through the host's progress indicator. Both the success
        // listener and VolleyErrorListener call hideLoading to clear it.
        showError(getString(R.string.com_obtevia_xilnex_module_purchasereturn_gettingCompulsoryInfo));
        // Tagged so onDestroyView can cancel it. Failures go to VolleyErrorListener, whose retry
        // calls this method again with the same flag.
        api.fetchCompulsoryFields(FieldDefinition.ModuleType.PURCHASE_RETURN, new Response.Listener<List<FieldDefinition>>() {
            @Override
            public void onResponse(List<FieldDefinition> response) {
                hideLoading();
                // Stored before submitReturn runs again, so that pass validates instead of
                // fetching a second time.
                requiredFields = response;
                submitReturn(confirm);
            }
        }, new VolleyErrorListener(this, confirm), "tg.gt.cy.fd", true);
    }

    /**
     * Checks the tolerance again, then asks the presenter to confirm. Whenever the presenter
     * invokes the callback, confirmReturn runs again with the returned text as the request id, or
     * a new UUID when that text is null. Each attempt repeats the tolerance check.
     */
    private void confirmReturn(final String clientRequestId) {

        if (!isWithinTolerance()) {

            DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_invoiceAmountExceedTolerance), true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
            return;
        }

        getPresenter().confirm(clientRequestId, new TextCallback() {
            @Override
            public void onText(String result) {
                confirmReturn(result == null ? UUID.randomUUID().toString() : result);
            }
        });

    }

    /**
     * Same flow as confirmReturn, calling the presenter's save instead. Each callback starts
     * another save attempt with the returned id or a fresh UUID.
     */
    private void saveReturn(final String clientRequestId) {

        if (!isWithinTolerance()) {

            DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_invoiceAmountExceedTolerance), true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
            return;
        }

        getPresenter().save(clientRequestId, new TextCallback() {
            @Override
            public void onText(String result) {
                saveReturn(result == null ? UUID.randomUUID().toString() : result);
            }
        });
    }

    /**
     * The presenter lives in the host activity, so every read of the return goes through
     * requireActivity(). That call throws IllegalStateException once the fragment is detached.
     */
    private PurchaseReturnPresenter getPresenter() {
        return ((PurchaseReturnActivity)requireActivity()).getPresenter();
    }

    /**
     * Shows a dialog that cannot be cancelled, with an include-cost box. The box's state at the
     * moment Print is pressed decides whether cost goes into the printed record.
     */
    private void showPrintDialog() {

        View checkBoxView = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_dialog_confirm_purchase_return_print, null);

        final CheckBox checkBox = checkBoxView.findViewById(R.id.vCheckBox);
        checkBox.setText(getString(R.string.com_obtevia_xilnex_module_purchasereturn_printCost));

        // Without the cost right the box is hidden and forced unchecked, so withCost is always
        // false.
        if (!costViewAllowed) {

            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);

        } else {
            checkBox.setVisibility(View.VISIBLE);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.com_obtevia_xilnex_module_purchasereturn_printPurchaseReturn_msg));
        builder.setView(checkBoxView);
        builder.setPositiveButton(getString(R.string.com_obtevia_xilnex_module_purchasereturn_print), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Print action
                printReturn(getPresenter().getPurchaseReturn(), checkBox.isChecked());
            }
        });
        builder.setNegativeButton(getString(R.string.com_obtevia_xilnex_module_purchasereturn_cancel), null);
        builder.show();

    }

    /**
     * Same dialog as showPrintDialog. Preview builds the record, store info and header when
     * pressed and passes them with the cost flag to the preview activity instead of queuing a
     * print job.
     */
    private void showPrintPreviewDialog() {

        View checkBoxView = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_dialog_confirm_purchase_return_print, null);

        final CheckBox checkBox = checkBoxView.findViewById(R.id.vCheckBox);
        checkBox.setText(getString(R.string.com_obtevia_xilnex_module_purchasereturn_printCost));

        if (!costViewAllowed) {

            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);

        } else {
            checkBox.setVisibility(View.VISIBLE);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.com_obtevia_xilnex_module_purchasereturn_viewPrintPreviewPurchaseReturn_msg));
        builder.setView(checkBoxView);

        builder.setPositiveButton(getString(R.string.com_obtevia_xilnex_module_purchasereturn_preview), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Print preview action

                ContactInfo info = buildStoreInfo();
                TransactionRecord record = buildPurchaseReturnDocument(getPresenter().getPurchaseReturn(), checkBox.isChecked());
                PayerInfo header = buildPrintHeader();
                PurchaseReturnPrintPreviewActivity.start(requireActivity(), info, record, header, checkBox.isChecked());

            }
        });
        builder.setNegativeButton(getString(R.string.com_obtevia_xilnex_module_purchasereturn_cancel), null);
        builder.show();

    }

    /**
     * Prints the purchase return as many times as the configured copy number.
     *
     * @param purchaseReturn The purchase return to print
     * @param withCost       Include cost
     */
    private void printReturn(PurchaseReturn purchaseReturn, boolean withCost) {
        Account account = getComponent();
        int copies = 1;
        // Copy count comes from the account's custom field, default 1. Values below 1 fall back to
        // one copy. Example: 3 queues three entries, while 0 or -2 queue one.
        int copyNumber = account.getCustomFieldValue("mobilityPurchaseReturnPrintCopyNumber", 1).intValue();
        ContactInfo info = buildStoreInfo();
        TransactionRecord record = buildPurchaseReturnDocument(purchaseReturn, withCost);
        PayerInfo header = buildPrintHeader();
        if (copyNumber >= 1) {
            copies = copyNumber;
        }
        BatchJob job = new BatchJob(new ArrayList<>());
        // One TicketJob is built, and the same instance is added once per copy. Every copy
        // therefore prints identical data, including the payment timestamp set when the record was
        // built.
        TicketJob ticket = new TicketJob(info, record, null, header);
        for (int i = 0; i < copies; i++) {
            job.getJobs().add(ticket);
        }
        // The whole batch goes to the default queue as a single job.
        PrintManager.getInstance().getDefaultQueue().addJob(requireActivity(), job);
    }

    private void updateButtons(PurchaseReturn returnData) {

        final boolean printOnlyCompleted = getComponent().getCustomFieldValue("onlyAllowPrintCompletedReceiving", Boolean.FALSE).booleanValue();

        // Flags only ever hide the wrapping layouts, and nothing here makes them visible again, so
        // a hidden field stays hidden for the view's life.
        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_Save", true)) {

            saveField.setVisibility(View.GONE);
        }

        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_Confirm", true)) {

            confirmField.setVisibility(View.GONE);
        }

        if (!getComponent().getFlagValue("Mobility_Show_PurchaseReturn_Delete", true)) {

            deleteField.setVisibility(View.GONE);
        }

        // Defaults for every refresh: all buttons enabled except Delete, which only a type code of
        // 0 enables again.
        saveButton.setEnabled(true);
        confirmButton.setEnabled(true);
        deleteButton.setEnabled(false);
        printButton.setEnabled(true);
        printPreviewButton.setEnabled(true);

        // With a null return the status text keeps its previous value and the defaults stand.
        if (returnData != null) {

            statusText.setText(PurchaseReturn.statusLabel(returnData.getReturnTypeCode()));

            // Only a new return can be deleted
            if (returnData.getReturnTypeCode() == 0) {
                
                deleteButton.setEnabled(true);
            }

            // A completed return can no longer be saved or confirmed
            if (2 == returnData.getReturnTypeCode()) {

                saveButton.setEnabled(false);
                confirmButton.setEnabled(false);
            }

            // With onlyAllowPrintCompletedReceiving set, Print is disabled for any code other than
            // 2, while Print preview stays enabled.
            if (printOnlyCompleted && 2 != returnData.getReturnTypeCode()) {
                printButton.setEnabled(false);
            }

        }
    }

    /**
     * function to sort the listing of the items and accept the sorted data.
     *
     * @param sortType The saved sort order
     * @param items    The items to sort in place
     * @return The same list, sorted
     */
    private List<LineItem> sortItems(int sortType, List<LineItem> items) {

        // Sorts the list in place and returns the same list. Type 0 sorts by name ascending, 1 by
        // name descending, 2 by code ascending, 3 by code descending, 4 by date descending and 5
        // by date ascending. Any other value leaves the order unchanged.
        if (2 == sortType) {

            // "Sort By SKU Asc"
            Collections.sort(items, new Comparator<LineItem>() {

                @Override
                public int compare(LineItem o1, LineItem o2) {

                    // Null or blank codes sort after every real code. When o2 is blank and o1 is
                    // not, -1 puts o1 first. Example: codes "B", "", "A" sort to "A", "B", "".
                    if (o2.getItemCode() == null || TextUtils.isEmpty(o2.getItemCode().trim())) {

                        if (o1.getItemCode() == null || TextUtils.isEmpty(o1.getItemCode().trim())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (o1.getItemCode() == null || TextUtils.isEmpty(o1.getItemCode().trim())) {

                        return 1;

                    } else {

                        // Plain String.compareTo, so the order is case-sensitive and uppercase
                        // letters come before lowercase.
                        return o1.getItemCode().compareTo(o2.getItemCode());
                    }
                }
            });
        } else if (3 == sortType) {

            //"Sort By SKU Desc"
            Collections.sort(items, Collections.reverseOrder(new Comparator<LineItem>() {

                @Override
                public int compare(LineItem o1, LineItem o2) {

                    if (o2.getItemCode() == null || TextUtils.isEmpty(o2.getItemCode())) {

                        if (o1.getItemCode() == null || TextUtils.isEmpty(o1.getItemCode().trim())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (o1.getItemCode() == null || TextUtils.isEmpty(o1.getItemCode().trim())) {

                        return 1;
                    } else {

                        return o1.getItemCode().compareTo(o2.getItemCode());
                    }

                }
            }));
        } else if (sortType == 0) {

            //"Sort By Name Asc"
            Collections.sort(items, new Comparator<LineItem>() {

                @Override
                public int compare(LineItem o1, LineItem o2) {

                    // Same rule applied to item names: blank names go last in the ascending sort.
                    if (o2.getItemName() == null || TextUtils.isEmpty(o2.getItemName().trim())) {

                        if (o1.getItemName() == null || TextUtils.isEmpty(o1.getItemName().trim())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (o1.getItemName() == null || TextUtils.isEmpty(o1.getItemName().trim())) {

                        return 1;

                    } else {

                        return o1.getItemName().compareTo(o2.getItemName());
                    }
                }
            });

        } else if (1 == sortType) {

            // "Sort By Name Desc"
            Collections.sort(items, Collections.reverseOrder(new Comparator<LineItem>() {

                @Override
                public int compare(LineItem o1, LineItem o2) {
                    if (o2.getItemName() == null || TextUtils.isEmpty(o2.getItemName().trim())) {

                        if (o1.getItemName() == null || TextUtils.isEmpty(o1.getItemName().trim())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (o1.getItemName() == null || TextUtils.isEmpty(o1.getItemName().trim())) {

                        return 1;
                    } else {

                        return o1.getItemName().compareTo(o2.getItemName());
                    }

                }
            }));

        } else if (5 == sortType) {

            //"Sort By Expiry Date Asc"
            Collections.sort(items, new Comparator<LineItem>() {

                @Override
                public int compare(LineItem o1, LineItem o2) {

                    // Null dates follow the same rule, sorting after every dated item in ascending
                    // order.
                    if (o2.getEffectiveDate() == null) {
                        return (o1.getEffectiveDate() == null) ? 0 : -1;
                    } else if (o1.getEffectiveDate() == null) {
                        return 1;
                    }
                    return o1.getEffectiveDate().compareTo(o2.getEffectiveDate());

                }
            });

        } else if (4 == sortType) {

            //"Sort By Expiry Date Desc"
            Collections.sort(items, Collections.reverseOrder(new Comparator<LineItem>() {

                @Override
                public int compare(LineItem o1, LineItem o2) {

                    if (o2.getEffectiveDate() == null) {
                        return (o1.getEffectiveDate() == null) ? 0 : -1;
                    } else if (o1.getEffectiveDate() == null) {
                        return 1;
                    }
                    return o1.getEffectiveDate().compareTo(o2.getEffectiveDate());

                }
            }));
        }
        return items;
    }

    private boolean isWithinTolerance() {

        // The tolerance is added and subtracted as a plain amount. A tolerance of 0 or a return
        // total of 0 skips the check and passes.
        double toleranceRate = getComponent().getCustomFieldValue("toleranceLevelForInvoiceAmount", 0.0).doubleValue();

        if (toleranceRate != 0.00 && getPresenter().getPurchaseReturn().calculateTotalValue() != 0.00) {

            // Both bounds are inclusive, since only values strictly outside fail. Example: total
            // 100 and tolerance 5 accept 95 through 105 and reject 94.99 and 105.01.
            double minRangeValue = getPresenter().getPurchaseReturn().calculateTotalValue() - toleranceRate;
            double maxRangeValue = getPresenter().getPurchaseReturn().calculateTotalValue() + toleranceRate;

            // A null paid amount is checked as 0.
            Double paidAmount = getPresenter().getPurchaseReturn().getPaidAmount();
            if ((paidAmount != null ? paidAmount : 0) < minRangeValue) {

                return false;
            } else if ((paidAmount != null ? paidAmount : 0) > maxRangeValue) {

                return false;
            }
        }
        return true;
    }

    /**
     * Build the record that will be printed
     *
     * @param withCost Include cost
     * @return The purchase return record
     */
    private TransactionRecord buildPurchaseReturnDocument(PurchaseReturn purchaseReturn, boolean withCost) {

        // Sort type is read from the account preferences under return.item.sort, default 0, which
        // sorts by name ascending.
        int sortType = getComponent().getPreferences().getInt("return.item.sort", 0);
        int returnStatus = purchaseReturn.getReturnTypeCode();
        String purchaseStatus = null;
        // Type codes 0 to 3 map to NEW, SAVED, COMPLETED and CANCELLED; any other code leaves the
        // status text null.
        if (returnStatus == 0)
            purchaseStatus = "NEW";
        else if (1 == returnStatus)
            purchaseStatus = "SAVED";
        else if (2 == returnStatus)
            purchaseStatus = "COMPLETED";
        else if (3 == returnStatus)
            purchaseStatus = "CANCELLED";

        String purchaseType = null;
        // The return type comes from getStatusCode(), not getReturnTypeCode(). Unmapped values print
        // as UNKNOWN.
        if (1 == purchaseReturn.getStatusCode())
            purchaseType = "Return To Vendor";
        else if (2 == purchaseReturn.getStatusCode())
            purchaseType = "Internal Purchase Return";
        else if (3 == purchaseReturn.getStatusCode())
            purchaseType = "Consignment Return";
        else
            purchaseType = "UNKNOWN";
        // Build the stock data model into the transaction record
        TransactionRecord record = new TransactionRecord();
        // Several record fields carry purchase-return values under other setter names. The outlet
        // goes in order type, the type text in receipt note, the vendor name in record year, the
        // user's name in payment year, the memo in voucher code and the vendor code in voucher
        // name.
        record.setTransactionId(purchaseReturn.getLocalId());
        record.setStatusText(purchaseStatus);
        record.setOrderType(purchaseReturn.getOutlet());
        // Dates are stored as epoch milliseconds, or null when the date is absent.
        record.setReceiptDeadlineTs(purchaseReturn.getCreatedDate() != null ? Long.valueOf(purchaseReturn.getCreatedDate().getTime()) : null);
        record.setReceiptNote(purchaseType);
        record.setTransactionEntry(purchaseReturn.getLastActionValue());
        record.setRecordYear(purchaseReturn.getVendorName());
        // A missing or blank username gives an empty string; otherwise the trimmed name is used.
        record.setPaymentYear((getComponent().getExtraInfo() != null && !TextUtils.isEmpty(getComponent().getExtraInfo().getUsername()))
                ? getComponent().getExtraInfo().getUsername().trim()
                : "");
        record.setInvoiceEntryAmount(purchaseReturn.getPaidAmount());
        record.setInvoiceEntryDateTs(purchaseReturn.getReturnDate() != null ? Long.valueOf(purchaseReturn.getReturnDate().getTime()) : null);
        record.setInvoiceEntryNo(purchaseReturn.getDocumentNo());
        record.setVoucherCode(purchaseReturn.getMemoValue());        // Set the memo value here
        record.setVoucherName(purchaseReturn.getVendorCodeValue());  // Set the Vendor Code
        record.setPaymentDateTs(new Date().getTime());
        // The include-cost flag travels in the record's paymentCompleted field.
        record.setPaymentCompleted(withCost);

        ArrayList<LineItem> lineItems = new ArrayList<>();

        // Iterate through the items to build the lineItems list
        for (PurchaseReturnItem item : purchaseReturn.getItemsList()) {
            LineItem lineItem = new LineItem();
            lineItem.setLineId(item.getItemId());
            lineItem.setItemName(item.getFullName());
            lineItem.setItemCode(item.getShortName());
            lineItem.setEffectiveDate(item.getExpiryDate());
            // Each line's quantity is taken from the item's unit price, its name from the full
            // name and its code from the short name.
            lineItem.setQuantity(item.getUnitPrice());

            // Set the item type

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

            // Without cost, neither unit cost nor total cost is set on the line. The total is the
            // discount amount value times the net price. Example: 3 and 4.50 give 13.50; when both
            // are 0 the total is 0.
            if (withCost) {
                lineItem.setUnitCost(item.getNetPrice());
                double totalCostAmount = (item.getDiscountAmountValue() == 0 && item.getNetPrice() == 0) ? 0
                        : (item.getDiscountAmountValue() * item.getNetPrice());
                lineItem.setTotalCost(totalCostAmount);
            }

            //Set the unitOfMeasure
            lineItem.setUnitOfMeasure(item.getDisplayName());
            lineItem.setUnitOfMeasureFactor(item.getAmount());
            lineItems.add(lineItem);
        }

        // Sort list here, default sorted by Item Name
        sortItems(sortType, lineItems);

        record.setItems(lineItems);

        return record;
    }

    private PayerInfo buildPrintHeader() {
        final PayerInfo header = new PayerInfo();
        // The header's payer name holds the current formatted date and time. Paid-by holds the
        // trimmed username, or an empty string.
        header.setPayerName(DateUtils.DateFormatter.formatDateTime(new Date()));
        header.setPaidBy((getComponent().getExtraInfo() != null && !TextUtils.isEmpty(getComponent().getExtraInfo().getUsername()))
                ? getComponent().getExtraInfo().getUsername().trim()
                : "");
        return header;
    }

    /**
     * Populates the store information to be inserted into the template
     *
     * @return The contact information relating to the store or company
     */
    private ContactInfo buildStoreInfo() {

        // Without company details the returned ContactInfo stays empty.
        final ContactInfo store = new ContactInfo();
        final CompanyDetails company = getComponent().getCompany();
        if (company != null) {
            store.setContactName(company.getPrimaryName());
            store.setContactRole(company.getCompanyRegNumber());
            store.setOfficeAddress1(company.getPostalAddress());

            // A null or blank tax registration number clears both tax fields. Otherwise the tax
            // label is SST and the id is the untrimmed registration number.
            store.setTaxRate(company.getTaxRegNumber() == null || company.getTaxRegNumber().trim().length() == 0 ? null : "SST");
            store.setTaxRateId(!TextUtils.isEmpty(company.getTaxRegNumber()) && company.getTaxRegNumber().trim().length() != 0 ? company.getTaxRegNumber() : null);
            store.setOfficeContactPerson(company.getContactPerson());
            // The company contact number is placed in the office city slot.
            store.setOfficeCity(company.getContactNumber());
            store.setFax(company.getFax());
        }

        return store;
    }

}
