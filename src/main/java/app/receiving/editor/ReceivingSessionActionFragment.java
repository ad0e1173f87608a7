/*
 * Drives the save, confirm, print, preview and delete buttons for the receiving session held by
 * the host ReceivingSessionActivity's presenter. Save and confirm both go through
 * validateAndSubmit(completed). It rewrites zero batch costs from the local price table inside a
 * Realm transaction, fetches the compulsory field list when none is cached, checks the session
 * against that list, and then calls submitReceiving. submitReceiving maps the session onto a
 * GoodsReceipt and posts it with a request id. Failures go to CompulsoryLoadErrorListener or
 * SubmitErrorListener, whose retry buttons call back into loadCompulsoryFields or submitReceiving.
 * Print and preview build the same three print models from the session and account, and the Realm
 * opened in onViewCreated serves the cost rewrite until onDestroy.
 */
package app.receiving.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingReportActivity;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNotePrintPreviewActivity;

import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import net.rentarex.ApiRequestQueue;
import app.cache.model.CompanyDetails;
import app.cache.session.Account;
import app.api.v2.CompulsoryFieldApi;
import app.api.v2.GoodsReceiveApi;
import app.stock.model.FieldDefinition;
import app.stock.model.GoodsReceipt;
import app.stock.model.StockItem;
import app.item.StockType;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
import receiving.session.ReceivingSessionImpl;
import receiving.control.ResultCallback;
import app.receiving.view.ReceivingNoteView;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.RegisterJob;
import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecordSummary;
import com.android.volley.Response;
import io.realm.RealmObject;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A Fragment with {@link ReceivingSession} operations. eg Save, Confirm, Print
 */
public class ReceivingSessionActionFragment extends ReceivingFragment implements View.OnClickListener, ReceivingNoteView {
    /**
     * Registered with the host activity's navigator under this tag in onAttach, so it has to stay unique
     * among receiving fragments.
     */
    private static final String TAG = LogTags.tag("ReceivingSessionActionFragment");

    /**
     * The five buttons and their enclosing rows are bound in onViewCreated. updateActionButtons
     * hides rows according to account flags and enables or disables buttons according to session
     * status.
     */
    private MaterialButton saveButton;
    private MaterialButton confirmButton;
    private MaterialButton printButton;
    private MaterialButton printPreviewButton;
    private MaterialButton deleteButton;
    private LinearLayout saveField;
    private LinearLayout confirmField;
    private LinearLayout printField;
    private LinearLayout printPreviewField;
    private LinearLayout deleteField;

    /**
     * Created in onViewCreated and used only by submitReceiving to post the built GoodsReceipt.
     */
    private GoodsReceiveApi receivingRepository;
    /**
     * Stays null until a compulsory-field fetch succeeds, and validateAndSubmit treats null as not
     * loaded yet. Once set, the list is reused by every later save or confirm on this fragment
     * instance without refetching.
     */
    private List<FieldDefinition> compulsoryFields;

    /**
     * Read once from the AllowCostView access in onViewCreated. When false, both print dialogs
     * hide the cost checkbox and force it unchecked, so printed notes carry no costs.
     */
    private boolean allowCostView;

    /**
     * Opened in onViewCreated, closed in onDestroy, and used by validateAndSubmit to change batch
     * costs inside a transaction.
     */
    private Realm realm;

    /**
     * Fails fast when attached to any other activity, because every later cast of requireActivity() assumes
     * ReceivingSessionActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof ReceivingSessionActivity))
            throw new IllegalStateException("base activity is not ReceivingSessionActivity");
        // The cast is to FragmentNavigator, a separate type from the activity class checked above.
        // If the activity does not implement it, the exception is only printed and attach
        // continues without registering this fragment.
        try {
            ((FragmentNavigator) context).navigateTo(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialised every time a view is created, before any print button can be pressed.
        // printReceivingNote later relies on PrintManager.getInstance() being ready.
        PrintManager.init(requireContext().getApplicationContext());
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_receiving_session_action, container, false);
    }

    @Override
    public void onDestroy() {
        // The realm opened in onViewCreated belongs to this fragment and is closed here; it stays null
        // if onViewCreated never ran.
        if (null != realm)
            realm.close();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending submit and compulsory-field requests by the tags they were queued
        // with. Their listeners build dialogs and touch the buttons, so they must not fire once
        // the view is gone.
        ApiRequestQueue.getInstance().cancelAll("tg.cm.rg.sn");
        ApiRequestQueue.getInstance().cancelAll("tg.gt.cy.fd");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void addItem(ReceivingSession session) {
        // Only refreshes the button states through hideLoading; the session itself is not touched
        // here.
        hideLoading();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void searchItem(String search, String status, ResultCallback callback, boolean isUgence) {
        ((ReceivingSessionActivity) requireActivity()).searchItem(search, status, callback, isUgence);
    }

    @Override
    public void showItem(ReceivingSession session) {
    }

    @Override
    public void onBack() {
        ((ReceivingSessionActivity) requireActivity()).onBack();
    }

    @Override
    public void onSubmit() {
        // getActivity() returns null once the fragment is detached, so this guard keeps
        // requireActivity() from throwing when a late network callback dismisses the loading.
        if (getActivity() instanceof ReceivingSessionActivity) {
            ((ReceivingSessionActivity) requireActivity()).dismissLoading();
        }
    }

    @Override
    public void showError(String error) {
        // Despite its name, this forwards the text to the activity's showProgress. The methods
        // below use it as a progress message, for example while fetching compulsory fields or
        // creating the receipt, and pair it with onSubmit to dismiss.
        if (getActivity() instanceof ReceivingSessionActivity) {
            ((ReceivingSessionActivity) requireActivity()).showProgress(error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes button state each time the fragment becomes visible. This relies on
        // onViewCreated having bound the buttons first, which the fragment lifecycle guarantees.
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Performs no loading work itself; it recomputes button visibility and enablement from the
        // presenter's current session.
        updateActionButtons(getSessionState().getSession());
    }

    /**
     * First hides rows by the session revision. PO and transfer-receive each have their own flag
     * set, and any other revision uses the direct-receive flags. Every flag defaults to true, and
     * the preview row follows the Print flag. Rows are only ever set GONE here and never made
     * visible again. Enablement is then reset to defaults and narrowed by the status code and
     * read-only state of the passed session.
     */
    private void updateActionButtons(ReceivingSession session) {
        // Account custom field, default false. When true, printing is limited to completed
        // sessions by the rules at the end of this method.
        boolean printOnlyAvailableIfCompleted = provideComponent().getCustomFieldValue("onlyAllowPrintCompletedReceiving", false);
        if (ReceivingSession.RECEIVING_TYPE_PO == getSessionState().getSession().getRevision()) {//PO
            if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_Save", true))
                saveField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_Confirm", true))
                confirmField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_Print", true))
                printField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_Print", true))
                printPreviewField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_PurchaseReceive_Delete", true))
                deleteField.setVisibility(View.GONE);
        } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == getSessionState().getSession().getRevision()) {//Transfer
            if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_Save", true))
                saveField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_Confirm", true))
                confirmField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_Print", true))
                printField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_Print", true))
                printPreviewField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_TransferReceive_Delete", true))
                deleteField.setVisibility(View.GONE);
        } else {//Receive
            if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_Save", true))
                saveField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_Confirm", true))
                confirmField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_Print", true))
                printField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_Print", true))
                printPreviewField.setVisibility(View.GONE);
            if (!provideComponent().getFlagValue("Mobility_Show_DirectReceive_Delete", true))
                deleteField.setVisibility(View.GONE);
        }

        // Defaults before the status rules run: save, confirm, print and preview are on, and
        // delete is off. With a null session these defaults are left as they are.
        saveButton.setEnabled(true);
        confirmButton.setEnabled(true);
        deleteButton.setEnabled(false);
        printButton.setEnabled(true);
        printPreviewButton.setEnabled(true);
        if (session != null) {
            // Read-only overrides status: save, confirm and delete are all turned off whatever the
            // session's status code.
            if (isReadOnly()) {
                saveButton.setEnabled(false);
                confirmButton.setEnabled(false);
                deleteButton.setEnabled(false);
            } else {
                // getItemCount() acts as a status code here, matching buildPrintDocument: 1 is
                // NEW, 2 SAVED, 3 COMPLETED, 4 CANCELLED. Delete is enabled only for a NEW session
                // that is not read-only.
                if (1 == session.getItemCount()) {//New
                    deleteButton.setEnabled(true);
                }
                // A completed (3) or cancelled (4) session cannot be saved or confirmed again.
                // Delete stays off for them because only status 1 turns it on.
                if (3 == session.getItemCount() || 4 == session.getItemCount()) {//Complete or Cancelled
                    saveButton.setEnabled(false);
                    confirmButton.setEnabled(false);
                }
            }
            // Whether read-only or not, with printOnlyAvailableIfCompleted on, print stays enabled
            // only for status 3. For example, a SAVED session (2) gets print disabled. The preview
            // button is not affected by this rule.
            if (isReadOnly() && printOnlyAvailableIfCompleted) {
                if (3 != session.getItemCount()) {//Not Complete
                    printButton.setEnabled(false);
                }
            } else {
                if (printOnlyAvailableIfCompleted) {
                    if (3 != session.getItemCount()) {//only print complete receiving note
                        printButton.setEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The casts assume these layout ids are MaterialButton and LinearLayout views. All ten
        // fields must be bound here before onResume calls hideLoading.
        saveButton = (MaterialButton) view.findViewById(R.id.vBtnSave);
        confirmButton = (MaterialButton) view.findViewById(R.id.vBtnConfirm);
        printButton = (MaterialButton) view.findViewById(R.id.vBtnPrint);
        printPreviewButton = (MaterialButton) view.findViewById(R.id.vBtnPrintPreview);
        deleteButton = (MaterialButton) view.findViewById(R.id.vBtnDeleteRecord);
        saveField = (LinearLayout) view.findViewById(R.id.vSaveField);
        confirmField = (LinearLayout) view.findViewById(R.id.vConfirmField);
        printField = (LinearLayout) view.findViewById(R.id.vPrintField);
        printPreviewField = (LinearLayout) view.findViewById(R.id.vPrintPreviewField);
        deleteField = (LinearLayout) view.findViewById(R.id.vDeleteField);

        saveButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        printPreviewButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // The cost-view permission is read once per view creation. A change in access while this
        // view exists is not picked up.
        allowCostView = provideComponent().hasAccess("AllowCostView");
        // This Realm is the one in which validateAndSubmit opens and commits its cost-rewrite
        // transactions.
        realm = ReceivingRealmFactory.openReceivingRealm(provideComponent());
        receivingRepository = new GoodsReceiveApi();
    }

    /**
     * Delegates to the activity's saveAndFinish. It runs after a successful submit and from the
     * delete button.
     */
    private void closeSession() {
        ((ReceivingSessionActivity) requireActivity()).saveAndFinish();
    }

    /**
     * May run twice per click. The first call, with no compulsory fields cached, starts a fetch
     * and returns. The fetch's success handler then calls it again with the same flag, so the cost
     * rewrite runs on both passes. A failed compulsory check shows a dismissable warning and stops
     * without sending anything.
     */
    private void validateAndSubmit(final boolean completed) {
        for (int i = 0; i < getSessionState().getSession().getItems().size(); i++) {
            // Null items and items whose getBatches2() is null are skipped; only items with a
            // batch list enter the cost rewrite.
            if (getSessionState().getSession().getItems().get(i) != null) {
                if (getSessionState().getSession().getItems().get(i).getBatches2() != null) {
                    // A fresh ItemDao is opened for each item that has batches and closed right
                    // after that item's transaction commits.
                    ItemDao itemDao = new ItemDao(provideComponent());
                    // Cost rewrites happen inside a realm transaction, so managed batch objects
                    // can be changed; realm.commitTransaction() ends it after each item's batches.
                    realm.beginTransaction();
                    for (int y = 0; y < getSessionState().getSession().getItems().get(i).getBatches2().size(); y++) {
                        BasketItem basketItem = getSessionState().getSession().getItems().get(i).getBatches2().get(y);
                        ProductPrice productPrice = null;
                        if (basketItem != null) {
                            // Only batches whose getTaxAmount() (the value sent as enter cost in
                            // submitReceiving) is exactly 0 are looked up. A batch with a nonzero
                            // value keeps it.
                            if (basketItem.getTaxAmount() == 0) {
                                productPrice = itemDao.findById(basketItem.getItemId());
                            }
                        }
                        // A custom cost of 0 or less leaves the batch unchanged. Otherwise the
                        // unit value becomes the custom cost and the total becomes cost times
                        // getWeightAmount(). For example, a custom cost of 2.5 with quantity 4
                        // writes 2.5 and 10.0.
                        if (productPrice != null && productPrice.getCustomCost() > 0) {
                            double unitPrice = productPrice.getCustomCost();
                            double totalCost = productPrice.getCustomCost() * basketItem.getWeightAmount();
                            getSessionState().getSession().getItems().get(i).getBatches2().get(y).setTaxValue(unitPrice);
                            getSessionState().getSession().getItems().get(i).getBatches2().get(y).setTotalValue(totalCost);
                        }
                    }
                    realm.commitTransaction();
                    itemDao.close();
                }
            }
        }

        // First pass: start the fetch and return. loadCompulsoryFields re-enters this method with
        // the same completed flag once the list arrives.
        if (null == compulsoryFields) {
            loadCompulsoryFields(completed);
            return;
        }

        if (null != compulsoryFields) {
            // Each recognised field name, compared ignoring case, requires one session value;
            // unknown names and null entries are ignored. The first missing value shows its
            // warning and ends the submit.
            for (FieldDefinition f : compulsoryFields) {
                if (f == null) {
                    continue;
                }
                // A null fee always blocks. A zero fee blocks only when computeNetValue() is
                // nonzero, so a zero fee on a zero-net session passes this check.
                if ("Double_Invoice_Amount".equalsIgnoreCase(f.getFieldName())) {
                    if (getSessionState().getSession().getFee() == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_emptyInvoiceAmount));
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    } else if (getSessionState().getSession().getFee() == 0 && getSessionState().getSession().computeNetValue() != 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_zeroInvoiceAmount));
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    }
                } else if ("PURCHASE_ID".equalsIgnoreCase(f.getFieldName())) {
                    if (getSessionState().getSession().getInternalNote() == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_emptyInvoiceNo));
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    }
                } else if ("DO_No".equalsIgnoreCase(f.getFieldName())) {
                    if (getSessionState().getSession().getDepartment() == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_emptyDoNo));
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    }
                } else if ("Invoice_Date".equalsIgnoreCase(f.getFieldName())) {
                    if (getSessionState().getSession().getDueDate() == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_emptyInvoiceDate));
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    }
                }
            }
        }

        // RealmObject.isValid is false once the object is deleted or its Realm is closed, and then
        // nothing is sent. Each validated submit gets a new random request id. SubmitErrorListener
        // later decides whether a retry reuses it.
        if (RealmObject.isValid(getSessionState().getSession())) {
            final String requestId = UUID.randomUUID().toString();
            submitReceiving(requestId, getSessionState().getSession(), completed);
        }
    }

    /**
     * The session state lives in the host activity's presenter. Calling this while detached throws
     * through requireActivity().
     */
    private ReceivingSessionImpl getSessionState() {
        return ((ReceivingSessionActivity) requireActivity()).getPresenter();
    }

    /**
     * Package-visible so the retry listeners can restart the fetch. It shows a progress message
     * and requests the RECEIVE module's fields under the tag cancelled in onDestroyView. Success
     * dismisses the progress, caches the list and re-runs validateAndSubmit. Errors go to
     * CompulsoryLoadErrorListener, which keeps the completed flag for its retry buttons.
     */
    final void loadCompulsoryFields(final boolean completed) {
        CompulsoryFieldApi compulsoryFieldApi = new CompulsoryFieldApi();
        showError(getString(StringResources.com_obtevia_xilnex_module_receiving_gettingCompulsoryInfo));
        compulsoryFieldApi.fetchCompulsoryFields(FieldDefinition.ModuleType.RECEIVE, new Response.Listener<List<FieldDefinition>>() {
            @Override
            public void onResponse(List<FieldDefinition> response) {
                // The progress is dismissed before re-entering validateAndSubmit, because that
                // call may show a warning dialog or a new progress message of its own.
                onSubmit();
                compulsoryFields = response;
                validateAndSubmit(completed);
            }
        }, new CompulsoryLoadErrorListener(this, completed), "tg.gt.cy.fd", true);
    }

    /**
     * Entered from validateAndSubmit and directly from the retry listeners. A retry therefore
     * repeats the tolerance check and the mapping, but not the compulsory-field checks or the cost
     * rewrite. completed selects COMPLETED for confirm or SAVED for save.
     */
    final void submitReceiving(final String requestId, final ReceivingSession session, final boolean completed) {
        // The progress appears before the tolerance check, so the failing branch must call
        // onSubmit() to clear it before showing its dialog.
        showError(getString(StringResources.com_obtevia_xilnex_module_receiving_creating));

        if (!isInvoiceAmountWithinTolerance()) {
            onSubmit();
            DialogHelper.createDialog(requireContext(), null,
                    getString(StringResources.com_obtevia_xilnex_module_receiving_warning_invoiceAmtExceedTolerance),
                    true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
            return;
        }

        // Each receipt field takes one session getter. The getter names do not describe the
        // receipt field they feed, so this mapping, not the names, defines what the server
        // receives.
        GoodsReceipt goodsReceipt = new GoodsReceipt(null);
        goodsReceipt.setAdjustedGrandTotal(session.getUnitPrice());
        goodsReceipt.setAdjustedMgstAmountGrandTotal(session.getTaxRate());
        goodsReceipt.setAdjustedSubTotal(session.getDiscountPercent());
        goodsReceipt.setCancelDate(session.getDeliveryDate());
        goodsReceipt.setCurrencyCode(session.getNotes());
        goodsReceipt.setDeliveryOrderNumber(session.getDepartment());
        goodsReceipt.setDeliveryOrderDate(session.getExpiryDate());
        goodsReceipt.setDiscount(session.getTotalQuantity());
        goodsReceipt.setDiscountRate(session.getStatus());
        // Maps the revision to the receive type. Any other revision throws before a request is
        // made, while the creating progress is still shown.
        if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision())
            goodsReceipt.setReceiveType(GoodsReceipt.ReceiveType.PURCHASE_ORDER);
        else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == session.getRevision())
            goodsReceipt.setReceiveType(GoodsReceipt.ReceiveType.TRANSFER_RECEIVE);
        else if (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == session.getRevision())
            goodsReceipt.setReceiveType(GoodsReceipt.ReceiveType.RECEIVE);
        else
            throw new IllegalStateException("Unexpected document type");
        goodsReceipt.setExchangeRate(session.getTotalValue());
        goodsReceipt.setForwarderCost1(session.getPendingQuantity());
        goodsReceipt.setForwarderCost2(session.getAmount());
        goodsReceipt.setForwarderInvoiceDate1(session.getArrivalDate());
        goodsReceipt.setForwarderInvoiceDate2(session.getReceivedDate());
        goodsReceipt.setForwarderInvoiceNumber1(session.getReference());
        goodsReceipt.setForwarderInvoiceNumber2(session.getCurrencyCode());
        goodsReceipt.setGrandTotal(session.getWeight());
        goodsReceipt.setGrandTotalMgstAmount(session.getStockQuantity());
        // A null fee is sent as 0, the same value the tolerance check used for it.
        goodsReceipt.setInvoiceAmount(session.getFee() != null ? session.getFee() : 0);
        goodsReceipt.setInvoiceDate(session.getDueDate());
        goodsReceipt.setInvoiceNo(session.getInternalNote());
        goodsReceipt.setOutlet(session.getDocumentNo());
        goodsReceipt.setPoNumber(session.getRemark());
        goodsReceipt.setPostingDate(session.getDocumentDate());
        goodsReceipt.setReceivedBy(provideComponent().getExtraInfo().getUsername());
        goodsReceipt.setReceiveDate(session.getReceivedAt());
        // Confirm sends COMPLETED and save sends SAVED. This is the only place the completed flag
        // changes the payload.
        goodsReceipt.setStatus(completed ? GoodsReceipt.ReceiveStatus.COMPLETED : GoodsReceipt.ReceiveStatus.SAVED);
        goodsReceipt.setRemark(session.getPurchaseNo());
        goodsReceipt.setServiceCharge(session.getGrandTotal());
        goodsReceipt.setSubTotal(session.getSubtotal());
        goodsReceipt.setTerms(session.getRank());
        goodsReceipt.setTermsRemark(session.getVendorCode());
        goodsReceipt.setTotalReceivedQuantity(session.getBalance());
        goodsReceipt.setType(session.getBarcode());
        goodsReceipt.setVarianceGrandTotal(session.getVat());
        goodsReceipt.setVarianceMgstAmountGrandTotal(session.getTax());
        goodsReceipt.setVarianceSubTotal(session.getTotal());
        goodsReceipt.setVendorCode(session.getBatchNumber());
        goodsReceipt.setVendorName(session.getCourier());

        // Each batch of each item becomes one StockItem; an item contributes no line of its own.
        List<StockItem> stockItems = new ArrayList<>();
        for (ReceivingItem item : session.getItems()) {
            for (BasketItem basketItem : item.getBatches2()) {
                StockItem stockItem = new StockItem();
                stockItem.setItemId(basketItem.getItemId());
                stockItem.setItemCode(basketItem.getShortName());
                stockItem.setItemName(basketItem.getFullName());
                stockItem.setItemRemark(basketItem.getNotesText());
                stockItem.setCellId(item.getStorageIdValue2());
                stockItem.setEnterQuantity(basketItem.getWeightAmount());
                stockItem.setEnterCost(basketItem.getTaxAmount());
                stockItem.setUom(basketItem.getRemarkLabel());
                stockItem.setDiscountPercentage(basketItem.getSubtotal());
                stockItem.setTotalDiscountAmount(basketItem.getTaxCode());
                stockItem.setBatchRemark(basketItem.getCurrencyCode());
                stockItem.setTotalCost(basketItem.getTotalCost());
                // A package id is sent only for a positive serial; a null, zero or negative serial
                // gives null. For example, a serial of 57 is sent as the string "57".
                stockItem.setPackageId(basketItem.getSerial() != null && (basketItem.getSerial() > 0L) ? String.valueOf(basketItem.getSerial()) : null);
                stockItem.setUom(basketItem.getRemarkLabel());
                stockItem.setUomQuantity(basketItem.getUnitPriceValue());
                stockItem.setQuantityReceived(basketItem.getDiscountAmount());
                stockItem.setMatrixBarcode(basketItem.getLine1());
                stockItem.setValueX(basketItem.getCity());
                stockItem.setValueY(basketItem.getZip());

                stockItem.setSerialNo(basketItem.getName());
                stockItem.setAltSerialNo(basketItem.getCode());
                stockItem.setBatchNo(basketItem.getLabel());
                stockItem.setBatchExpiryDate(basketItem.getDate2());
                stockItem.setBatchOutletId(basketItem.getTag());
                stockItem.setCellId(basketItem.getId2());
                stockItems.add(stockItem);
            }
        }
        goodsReceipt.setReceivedItems(stockItems);

        // Sends the timestamps of the presenter session's stash records, in list order, as the
        // receipt's reference ids.
        ArrayList<Long> refIds = new ArrayList<Long>();
        for (ReceivingRecord stash : getSessionState().getSession().getStashItems()) {
            refIds.add(stash.getTimestamp());
        }
        goodsReceipt.setRefIds(refIds);

        // Adjusted subtotal is cleared when it is missing or equal to subtotal. The Doubles here
        // are compared by value, so equal values held in different boxes match.
        if (session.getDiscountPercent() == null ||  ((session.getSubtotal() != null && session.getDiscountPercent() != null) && session.getDiscountPercent().equals(session.getSubtotal()))) {
            goodsReceipt.setAdjustedSubTotal(0D);
        }
        // Grand total, subtotal and the three variance totals are sent as 0 whatever the session
        // values mapped above. The adjusted grand and MGST totals, the invoice amount and the item
        // lines keep their values.
        goodsReceipt.setGrandTotal(0D);
        goodsReceipt.setSubTotal(0D);
        goodsReceipt.setVarianceGrandTotal(0D);
        goodsReceipt.setVarianceMgstAmountGrandTotal(0D);
        goodsReceipt.setVarianceSubTotal(0D);

        // Queued under the tag cancelled in onDestroyView. On success the progress is dismissed
        // and a non-cancellable dialog reports the saved id; its Done button leads either to the
        // report or to a missing-id warning, and both paths end in closeSession.
        receivingRepository.createGoodsReceive(requestId, goodsReceipt, new Response.Listener<GoodsReceipt>() {
            @Override
            public void onResponse(final GoodsReceipt saved) {
                onSubmit();

                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(requireContext());
                alertDialogBuilder2.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_createSaveSuccess, saved.getId()));
                alertDialogBuilder2.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null or non-positive id skips the report. For example, a null id
                        // becomes 0, shows the missing-id warning, and closes the session when
                        // that warning is dismissed.
                        long receivingId = 0L;
                        if (saved.getId() != null)
                            receivingId = saved.getId();
                        if (receivingId > 0L) {
                            ReceivingReportActivity.open(getContext(), receivingId);
                            closeSession();
                            return;
                        }
                        AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(requireContext());
                        alertDialogBuilder3.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_onlineReceivingRecord_missingReceivingIdInfo));
                        alertDialogBuilder3.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                closeSession();
                            }
                        });
                        alertDialogBuilder3.setCancelable(false);
                        alertDialogBuilder3.show();
                    }
                });
                alertDialogBuilder2.setCancelable(false);
                alertDialogBuilder2.show();
            }
        }, new SubmitErrorListener(this, requestId, session, completed), "tg.cm.rg.sn", true);
    }

    /**
     * Builds the printable note. The status text comes from the getItemCount() code, where 1 to 4
     * give NEW, SAVED, COMPLETED and CANCELLED and any other value gives null. printCost decides
     * whether line costs are filled and is also stored through setPaymentCompleted.
     */
    private TransactionRecordSummary buildPrintDocument(ReceivingSession session, boolean printCost) {
        String headerStatus = null;
        if (1 == session.getItemCount())
            headerStatus = "NEW";
        else if (2 == session.getItemCount())
            headerStatus = "SAVED";
        else if (3 == session.getItemCount())
            headerStatus = "COMPLETED";
        else if (4 == session.getItemCount())
            headerStatus = "CANCELLED";

        TransactionRecordSummary summary = new TransactionRecordSummary();
        summary.setRecordId(session.getServerIdAlt());
        summary.setStatusText(headerStatus);
        summary.setOrderType(session.getDocumentNo());
        // Dates are stored as epoch milliseconds, or null when absent. The payment date below is
        // always the moment of building.
        summary.setReceiptDeadlineTs(null != session.getReceivedAt() ? session.getReceivedAt().getTime() : null);
        summary.setRecordYear(null != session.getOutletCode() ? session.getOutletCode() : null);
        summary.setPaymentYear(null != provideComponent().getExtraInfo() && !TextUtils.isEmpty(provideComponent().getExtraInfo().getUsername()) ? provideComponent().getExtraInfo().getUsername()
                .trim() : "");
        summary.setInvoiceEntryAmount(session.getFee());
        summary.setInvoiceEntryDateTs(null != session.getDueDate() ? session.getDueDate().getTime() : null);
        summary.setInvoiceEntryNo(session.getInternalNote());
        summary.setVoucherCode(session.getBatchNumber());
        summary.setVoucherName(session.getCourier());
        summary.setPaymentDateTs((new Date()).getTime());
        summary.setPaymentCompleted(printCost); //Pass value from print config dialog's checkbox

        // Stash timestamps are joined with commas and no spaces, skipping null stashes; for
        // example, 11 and 12 give "11,12". Sources are joined the same way, but only for PO
        // receiving and only when non-empty.
        String referenceId = "";
        String referencePaymentOrderNo = "";
        for (ReceivingRecord stash : getSessionState().getSession().getStashItems()) {
            if (null == stash) {
                continue;
            }
            if (!TextUtils.isEmpty(referenceId)) {
                referenceId += "," + String.valueOf(stash.getTimestamp());
            } else {
                referenceId += String.valueOf(stash.getTimestamp());
            }
            if ((ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) && !TextUtils.isEmpty(stash.getSource())) {
                if (!TextUtils.isEmpty(referencePaymentOrderNo)) {
                    referencePaymentOrderNo += "," + stash.getSource();
                } else {
                    referencePaymentOrderNo += stash.getSource();
                }
            }
        }
        summary.setReferenceId(referenceId);
        summary.setReferencePaymentOrderNo(referencePaymentOrderNo);

        ArrayList<LineItem> lineItems = new ArrayList<LineItem>();
        for (ReceivingItem item : session.getItems()) {
            if (item == null) {
                continue;
            }
            for (BasketItem basketItem : item.getBatches2()) {
                LineItem lineItem = new LineItem();
                lineItem.setLineId(basketItem.getItemId());
                lineItem.setItemName(basketItem.getFullName());
                lineItem.setItemCode(basketItem.getShortName());
                lineItem.setItemRate(basketItem.getNotesText());
                lineItem.setQuantity(basketItem.getWeightAmount());
                // Stock types map to the codes 1 to 9 in the order listed. Any other type,
                // including null, gets 0.
                if (StockType.NORMAL == basketItem.getItemType())
                    lineItem.setStatus(1);
                else if (StockType.MATRIX == basketItem.getItemType())
                    lineItem.setStatus(2);
                else if (StockType.SERIAL == basketItem.getItemType())
                    lineItem.setStatus(3);
                else if (StockType.BUNDLE == basketItem.getItemType())
                    lineItem.setStatus(4);
                else if (StockType.POSTPACK == basketItem.getItemType())
                    lineItem.setStatus(5);
                else if (StockType.PREPACK == basketItem.getItemType())
                    lineItem.setStatus(6);
                else if (StockType.SERVICE == basketItem.getItemType())
                    lineItem.setStatus(7);
                else if (StockType.WEIGHTED == basketItem.getItemType())
                    lineItem.setStatus(8);
                else if (StockType.VOUCHER == basketItem.getItemType())
                    lineItem.setStatus(9);
                else
                    lineItem.setStatus(0);
                lineItem.setMeasureBasis(basketItem.getLine1());
                lineItem.setSerialNumber(basketItem.getName());
                // Costs are filled only when printCost is set; otherwise unit and total cost stay
                // unset. The total is getDiscountAmount() (sent as quantity received) times
                // getTaxAmount() (sent as enter cost). For example, 3 and 2.5 give 7.5, and when
                // both are 0 the result is 0.
                if (printCost) {
                    lineItem.setUnitCost(basketItem.getTaxAmount());
                    lineItem.setTotalCost((basketItem.getDiscountAmount() != 0
                            || basketItem.getTaxAmount() != 0) ? basketItem
                            .getDiscountAmount() * basketItem.getTaxAmount()
                            : 0);
                }
                lineItem.setUnitOfMeasure(basketItem.getRemarkLabel());
                lineItem.setUnitOfMeasureFactor(basketItem.getUnitPriceValue());
                lineItems.add(lineItem);
            }
        }
        summary.setItems(lineItems);
        return summary;
    }

    /**
     * The payer name holds the current date formatted by DateUtils.DateFormatter. paidBy is the
     * trimmed username, or an empty string when extra info is missing or the username is empty.
     */
    private PayerInfo buildPrintHeader() {
        PayerInfo payerInfo = new PayerInfo();
        payerInfo.setPayerName(DateUtils.DateFormatter.format(new Date()));
        payerInfo.setPaidBy(null != provideComponent().getExtraInfo() && !TextUtils.isEmpty(provideComponent().getExtraInfo().getUsername()) ? provideComponent().getExtraInfo().getUsername().trim() : "");
        return payerInfo;
    }

    /**
     * Returns an empty ContactInfo when the account has no company. The tax label "SST" and the
     * tax id are set only when the registration number is non-blank after trimming, and the id is
     * stored untrimmed.
     */
    private ContactInfo buildPrintCompanyInfo() {
        ContactInfo contactInfo = new ContactInfo();
        CompanyDetails companyDetails = provideComponent().getCompany();
        if (companyDetails != null) {
            contactInfo.setContactName(companyDetails.getPrimaryName());
            contactInfo.setContactRole(companyDetails.getCompanyRegNumber());
            contactInfo.setOfficeAddress1(companyDetails.getPostalAddress());

            contactInfo.setTaxRate(null == companyDetails.getTaxRegNumber() || companyDetails.getTaxRegNumber().trim().length() == 0 ? null : "SST");
            contactInfo.setTaxRateId(!TextUtils.isEmpty(companyDetails.getTaxRegNumber()) && (companyDetails.getTaxRegNumber().trim().length() != 0) ? companyDetails.getTaxRegNumber() : null);

            contactInfo.setOfficeContactPerson(companyDetails.getContactPerson());
            contactInfo.setOfficeCity(companyDetails.getContactNumber());
            contactInfo.setFax(companyDetails.getFax());
        }
        return contactInfo;
    }

    /**
     * Returns the activity's isOverReceiveAllowed() result. updateActionButtons uses it to turn
     * off save, confirm and delete.
     */
    private boolean isReadOnly() {
        return ((ReceivingSessionActivity) requireActivity()).isOverReceiveAllowed();
    }

    /**
     * Accepts the invoice amount when it lies within net ± tolerance; for example, a net of 100
     * with a tolerance of 5 accepts 95 to 105. A tolerance of 0 or a net of 0 skips the check, and
     * a null fee is checked as 0, the amount that is sent.
     */
    private boolean isInvoiceAmountWithinTolerance() {
        double toleranceAmount = provideComponent().getCustomFieldValue("toleranceLevelForInvoiceAmount", 0d);
        if (toleranceAmount == 0 || getSessionState().getSession().computeNetValue()==0)
            return true;
        double minimumInvoiceAmount = getSessionState().getSession().computeNetValue() - toleranceAmount;
        double maximumInvoiceAmount = getSessionState().getSession().computeNetValue() + toleranceAmount;
        double fee = getSessionState().getSession().getFee() != null ? getSessionState().getSession().getFee() : 0;
        return !(fee < minimumInvoiceAmount || fee > maximumInvoiceAmount);
    }

    /**
     * Passes no arguments bundle; everything the fragment needs comes from the host activity and
     * account at runtime.
     */
    public static ReceivingSessionActionFragment newInstance() {
        final ReceivingSessionActionFragment instance = new ReceivingSessionActionFragment();
        return instance;
    }

    /**
     * Offers the cost checkbox only with allowCostView, and the dialog cannot be cancelled by
     * tapping outside. Print sends the presenter's current session and the checkbox state to
     * printReceivingNote.
     */
    private void showPrintDialog(){
        View v = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_confirm_receiving_print, null);
        final CheckBox printCost = (CheckBox) v.findViewById(R.id.vCheckBox);
        printCost.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_printCost));
        if (!allowCostView) {
            printCost.setVisibility(View.GONE);
            printCost.setChecked(false);
        } else {
            printCost.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setCancelable(false);
        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_printReceiving_msg));
        builder.setView(v);
        builder.setPositiveButton(getString(StringResources.com_obtevia_xilnex_module_receiving_print), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                printReceivingNote(getSessionState().getSession(),printCost.isChecked());
            }
        });
        builder.setNegativeButton(getString(StringResources.general_cancel), null);
        builder.show();
    }

    /**
     * Uses the same checkbox rules as the print dialog. The three print models are built when
     * Preview is pressed, so they reflect the session at that moment, and printCost is also passed
     * to the preview activity.
     */
    private void showPrintPreviewDialog(){
        View v = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_confirm_receiving_print, null);
        final CheckBox printCost = (CheckBox) v.findViewById(R.id.vCheckBox);
        printCost.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_printCost));
        if (!allowCostView) {
            printCost.setVisibility(View.GONE);
            printCost.setChecked(false);
        } else {
            printCost.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setCancelable(false);
        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_viewPrintPreviewReceiving_msg));
        builder.setView(v);
        builder.setPositiveButton(getString(StringResources.com_obtevia_xilnex_module_receiving_preview), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ContactInfo companyInfo = buildPrintCompanyInfo();
                        TransactionRecordSummary document = buildPrintDocument(getSessionState().getSession(),printCost.isChecked());
                        PayerInfo payerInfo = buildPrintHeader();
                        ReceivedNotePrintPreviewActivity.startPreview(requireActivity(), companyInfo, document, payerInfo, printCost.isChecked());
                    }
                });
        builder.setNegativeButton(getString(StringResources.com_obtevia_xilnex_module_receiving_cancel), null);
        builder.show();
    }

    /**
     * The copy count comes from an account custom field that defaults to 1, and values below 1 are
     * raised to 1. For example, 0 or -2 print one copy and 3 prints three. The same RegisterJob
     * instance is added once per copy into one batch, which goes to the default queue.
     */
    private void printReceivingNote(ReceivingSession session, boolean printCost) {
        Account account = provideComponent();
        int printCopies = account.getCustomFieldValue("mobilityGoodsReceiveNotesPrintCopyNumber", 1);

        ContactInfo companyInfo = buildPrintCompanyInfo();
        TransactionRecordSummary document = buildPrintDocument(session, printCost);
        PayerInfo payerInfo = buildPrintHeader();
        if (printCopies < 1) {
            printCopies = 1;
        }
        BatchJob batch = new BatchJob(new ArrayList<>());
        RegisterJob job = new RegisterJob(companyInfo, document, null, payerInfo);
        for (int pc = 0; pc < printCopies; pc++) {
            batch.getJobs().add(job);
        }
        PrintManager.getInstance().getDefaultQueue().addJob(requireActivity(), batch);
    }

    /**
     * Save requires AllowSaveReceive and confirm requires AllowReceive. Each shows a permission
     * warning, or else a confirmation prompt leading to validateAndSubmit with false or true. Save
     * also checks session validity before validating. Print, preview and delete need no permission
     * here, and delete calls closeSession before showing its toast.
     */
    @Override
    public void onClick(View v) {
        if (R.id.vBtnSave == v.getId()) {
            if (!provideComponent().hasAccess("AllowSaveReceive")) {
                DialogHelper.createDialog(requireContext(), null,
                        getString(StringResources.com_obtevia_xilnex_module_receiving_warning_noPermissionToSaveReceive),
                        true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_segmentSubmitSavePrompt);
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (RealmObject.isValid(getSessionState().getSession())) {
                        validateAndSubmit(false);
                    }
                }
            });
            builder.setNegativeButton(StringResources.com_obtevia_xilnex_module_receiving_cancel, null);
            builder.setCancelable(true);
            builder.show();
        } else if (R.id.vBtnConfirm == v.getId()) {
            if (!provideComponent().hasAccess("AllowReceive")) {
                DialogHelper.createDialog(requireContext(), null,
                        getString(StringResources.com_obtevia_xilnex_module_receiving_warning_noPermissionToConfirmReceive),
                        true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_segmentSubmitPrompt);
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                        validateAndSubmit(true);
                }
            });
            builder.setNegativeButton(StringResources.com_obtevia_xilnex_module_receiving_cancel, null);
            builder.setCancelable(true);
            builder.show();
        } else if (R.id.vBtnPrint == v.getId()) {
            showPrintDialog();
        } else if (R.id.vBtnPrintPreview == v.getId()) {
            showPrintPreviewDialog();
        } else if (R.id.vBtnDeleteRecord == v.getId()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_segmentDiscardPrompt);
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    closeSession();
                    Toast.makeText(requireContext(), StringResources.com_obtevia_xilnex_module_receiving_segmentDiscardSuccess, Toast.LENGTH_LONG).show();
                }
            });
            builder.setNegativeButton(StringResources.com_obtevia_xilnex_module_receiving_cancel, null);
            builder.setCancelable(true);
            builder.show();
        }
    }
}
