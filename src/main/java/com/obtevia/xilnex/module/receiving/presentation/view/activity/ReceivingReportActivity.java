/*
 * Displays one goods receipt, identified by a long id in the launching intent, and lets the user
 * print it. onCreate reads the id and starts loadReceiving. For purchase-order receipts whose PO
 * number field yields numeric ids, the receipt is stored and loadPurchaseOrderItems fetches those
 * orders before showReceiving fills the views; other receipts go straight to showReceiving. The
 * receiving and purchaseOrderItems fields set by showReceiving are read later by the menu code,
 * showPrintDialog and printReceivingReport, which queues a print batch. Failed loads go to the
 * error listener classes, which call back into the two load methods.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.android.volley.Response;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import app.core.util.NumberFormatter;
import net.rentarex.ApiRequestQueue;
import app.api.v2.GoodsReceiveApi;
import app.api.v2.PurchaseOrderApi;
import app.stock.model.GoodsReceipt;
import app.stock.model.PurchaseOrder;
import app.stock.model.StockItem;
import app.cache.model.CompanyDetails;
import app.cache.session.Account;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.RegisterJob;
import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecordSummary;
import com.obtevia.xilnex.minventory.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReceivingReportActivity extends ReceivingBaseActivity {

    public static final String TAG = LogTags.tag("ReceivingReportActivity");

    private final GoodsReceiveApi receivingRepository = new GoodsReceiveApi();
    private final PurchaseOrderApi purchaseOrderItemRepository = new PurchaseOrderApi();
    /**
     * Purchase orders fetched for the current receipt. showReceiving turns a null argument into an
     * empty list, so the reference-number loops never iterate over null.
     */
    private List<PurchaseOrder> purchaseOrderItems = new ArrayList<>();

    private LinearLayout rootView;
    private TextView idView;
    private TextView statusView;
    private TextView dateView;
    private TextView receiveByView;
    private TextView locationView;
    private TextView invoiceNoView;
    private TextView invoiceAmountView;
    private TextView invoiceDateView;
    private TextView postingDateView;
    private TextView vendorNameView;
    private TextView vendorCodeView;
    private View refIdContainerView;
    private TextView refIdView;
    private View refPONoContainerView;
    private TextView refPONoView;
    private TextView remarkView;
    private CardView itemCard;
    private TextView itemSubtotalView;
    /**
     * Package-visible so the retry listeners can hide it before reloading.
     */
    ContentLoadingProgressBar progressBar;

    /**
     * Set from an account custom field in onCreate. When true, onPrepareOptionsMenu hides the
     * print action for a loaded receipt that is not COMPLETED.
     */
    private boolean onlyAllowPrintCompleted = false;
    /**
     * Zero means no id was given; onCreate loads only when the extra is above zero.
     */
    private long receivingId = 0l;
    /**
     * Null until a load reaches showReceiving, or until loadReceiving stores it before the
     * purchase-order fetch. The print action checks it and offers a reload instead of printing.
     */
    private GoodsReceipt receiving;
    /**
     * From the AllowCostView access right. It gates the cost column on screen and the print-cost
     * checkbox.
     */
    private boolean allowCostView;

    /**
     * Load Goods Receiving information using API
     */
    final void loadReceiving(final long receivingId) {

        // Hidden again in onResponse. On failure it stays visible behind the error dialog until
        // retry hides it.
        progressBar.setVisibility(View.VISIBLE);

        // Cancel previous pending request
        ApiRequestQueue.getInstance().cancelAll("tg.fh.rg");
        // The request carries the same tag that was just cancelled, so a repeated call, or
        // onDestroy, drops a request still pending.
        this.receivingRepository.fetchGoodsReceive(receivingId, new Response.Listener<GoodsReceipt>() {
            @Override
            public void onResponse(GoodsReceipt response) {

                progressBar.setVisibility(View.GONE);

                rootView.setVisibility(View.VISIBLE);

                // Stays null unless the receipt is of the purchase-order type and has a non-empty
                // PO number.
                List<Long> purchaseOrderIds = null;

                // When is PurchaseOrder type, check if need additional PurchaseOrder information.
                if (GoodsReceipt.ReceiveType.PURCHASE_ORDER == response.getReceiveType()) {
                    if (!TextUtils.isEmpty(response.getPoNumber())) {
                        // Convert HS-HK,000000455 to [455]
                        purchaseOrderIds = new ArrayList<>();
                        // Pieces are not trimmed before parsing. For example, "12, 7" splits into
                        // "12" and " 7"; the leading space makes the second parse fail, so it is
                        // logged and only [12] is kept.
                        for (String idString : response.getPoNumber().split(",")) {
                            Long id = null;
                            try {
                                id = Long.parseLong(idString);
                            } catch (Exception ex) {
                                Log.e(TAG, "getReceiving() onResponse: Convert Long Value failed");
                            }
                            if (id != null) {
                                purchaseOrderIds.add(id);
                            }
                        }
                        // If no piece parsed, execution falls through and the receipt is shown
                        // without purchase orders.
                        if (purchaseOrderIds.size() > 0) {
                            // Stored before the second request because its response handler reads
                            // this field rather than taking the receipt as a parameter.
                            ReceivingReportActivity.this.receiving = response;
                            loadPurchaseOrderItems(purchaseOrderIds);
                            // Returning skips showReceiving below; it runs later from the
                            // purchase-order response.
                            return;
                        }
                    }
                }
                showReceiving(response, null);
            }
        }, new ReceivingLoadErrorListener(this, receivingId), "tg.fh.rg", true);
    }

    /**
     * Fetches the given purchase orders, then shows the receipt already held in the receiving
     * field together with them. It expects receiving to be set first, as loadReceiving does before
     * calling it, and the retry listener calls it again with the same list.
     */
    final void loadPurchaseOrderItems(final List<Long> purchaseOrderItemIds) {

        progressBar.setVisibility(View.VISIBLE);

        // Cancel previous pending request.
        ApiRequestQueue.getInstance().cancelAll("tg.fh.po.io");

        // A repeated call cancels the still-pending request with this tag before sending a new
        // one.
        this.purchaseOrderItemRepository.fetchPurchaseOrdersByIds(purchaseOrderItemIds, new Response.Listener<List<PurchaseOrder>>() {
            @Override
            public void onResponse(List<PurchaseOrder> response) {
                progressBar.setVisibility(View.GONE);
                rootView.setVisibility(View.VISIBLE);
                showReceiving(receiving, response);
            }
        }, new PurchaseOrderLoadErrorListener(this, purchaseOrderItemIds),
                "tg.fh.po.io", true);
    }

    /**
     * Asks for confirmation before printing, with a checkbox that chooses whether costs are
     * printed. The print button passes the stored receipt and the checkbox state to
     * printReceivingReport; cancel only closes the dialog.
     */
    private void showPrintDialog() {

        View dialogView = getLayoutInflater().inflate(
                R.layout.com_obtevia_xilnex_module_receiving_dialog_confirm_receiving_print,
                null);

        final CheckBox printCost = (CheckBox) dialogView.findViewById(R.id.vCheckBox);
        printCost.setText(getString(R.string.com_obtevia_xilnex_module_receiving_printCost));

        // Without cost access the box is hidden and forced off, so such users always print without
        // costs.
        if (!this.allowCostView) {
            printCost.setVisibility(View.GONE);
            printCost.setChecked(false);
        } else {
            printCost.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(null);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(
                getString(R.string.com_obtevia_xilnex_module_receiving_printReceiving_msg)
        );
        dialogBuilder.setView(dialogView);
        dialogBuilder.setPositiveButton(getString(R.string.com_obtevia_xilnex_module_receiving_print), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                printReceivingReport(receiving, printCost.isChecked());
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.com_obtevia_xilnex_module_receiving_cancel), null);
        dialogBuilder.show();
    }

    /**
     * Builds one print job from the company details, the receipt header, its items and the current
     * user, then queues it as many times as the configured copy count.
     */
    private void printReceivingReport(GoodsReceipt receiving, boolean printCost) {

        progressBar.setVisibility(View.VISIBLE);

        final Account account = getAccount();

        // Account custom field with a default of 1.
        int copiesValue = (int) account.getCustomFieldValue(
                "mobilityGoodsReceiveNotesPrintCopyNumber",
                1);

        // Values below 1, such as 0 or -2, are raised to 1 so at least one copy is queued.
        if (copiesValue < 1) {
            copiesValue = 1;
        }

        // Left empty if the account has no company details.
        ContactInfo contactInfo = new ContactInfo();
        CompanyDetails companyDetails = getAccount().getCompany();
        if (companyDetails != null) {
            contactInfo.setContactName(companyDetails.getPrimaryName());
            contactInfo.setContactRole(companyDetails.getCompanyRegNumber());
            contactInfo.setOfficeAddress1(companyDetails.getPostalAddress());
            // A blank or whitespace-only tax registration number gives null for both tax fields.
            // Otherwise the label "SST" and the number itself are used.
            contactInfo.setTaxRate(companyDetails.getTaxRegNumber() == null || companyDetails.getTaxRegNumber().trim().length() == 0 ? null : "SST");
            contactInfo.setTaxRateId(TextUtils.isEmpty(companyDetails.getTaxRegNumber()) || companyDetails.getTaxRegNumber().trim().length() == 0 ? null : companyDetails.getTaxRegNumber());
            contactInfo.setOfficeContactPerson(companyDetails.getContactPerson());
            contactInfo.setOfficeCity(companyDetails.getContactNumber());
            contactInfo.setFax(companyDetails.getFax());
        }

        // Stays null for any status other than the four listed.
        String statusText = null;
        if (GoodsReceipt.ReceiveStatus.NEW == receiving.getStatus()) {
            statusText = "NEW";
        } else if (GoodsReceipt.ReceiveStatus.SAVED == receiving.getStatus()) {
            statusText = "SAVED";
        } else if (GoodsReceipt.ReceiveStatus.COMPLETED == receiving.getStatus()) {
            statusText = "COMPLETED";
        } else if (GoodsReceipt.ReceiveStatus.CANCELLED == receiving.getStatus()) {
            statusText = "CANCELLED";
        }

        TransactionRecordSummary summary = new TransactionRecordSummary();
        summary.setRecordId(receiving.getId());
        summary.setStatusText(statusText);
        summary.setOrderType(receiving.getOutlet());                //location
        // Dates are passed as epoch milliseconds, or null when absent.
        summary.setReceiptDeadlineTs(receiving.getReceiveDate() != null ? receiving.getReceiveDate().getTime() : null);
        summary.setRecordYear(receiving.getReceivedBy() != null ? receiving.getReceivedBy() : null); //  received by
        // The account username trimmed, or an empty string when there is no extra info or no
        // username. The same value goes to the payer info below.
        summary.setPaymentYear(account.getExtraInfo() == null || TextUtils.isEmpty(account.getExtraInfo().getUsername()) ? "" : (account.getExtraInfo().getUsername()).trim());
        summary.setInvoiceEntryAmount(receiving.getInvoiceAmount());
        summary.setInvoiceEntryDateTs(receiving.getInvoiceDate() != null ? receiving.getInvoiceDate().getTime() : null);
        summary.setInvoiceEntryNo(receiving.getInvoiceNo());
        summary.setVoucherCode(receiving.getVendorCode());
        summary.setVoucherName(receiving.getVendorName());
        // Stamped with the time the report is built.
        summary.setPaymentDateTs(new Date().getTime());
        summary.setPaymentCompleted(printCost);

        // Purchase-order receipts use the raw PO number string as the reference id. They also join
        // the non-empty reference PO numbers of the loaded orders with commas; for example, orders
        // with "A", "" and "B" give "A,B". Transfer receipts use the document id, and other types
        // set no reference.
        if (GoodsReceipt.ReceiveType.PURCHASE_ORDER == receiving.getReceiveType()) {
            summary.setReferenceId(receiving.getPoNumber());
            String referenceNo = "";
            for (PurchaseOrder item : this.purchaseOrderItems) {
                if (!TextUtils.isEmpty(item.getReferencePONo())) {
                    if (TextUtils.isEmpty(referenceNo)) {
                        referenceNo += item.getReferencePONo();
                    } else {
                        referenceNo += "," + item.getReferencePONo();
                    }
                }
            }
            summary.setReferencePaymentOrderNo(referenceNo);
        } else if (GoodsReceipt.ReceiveType.TRANSFER_RECEIVE == receiving.getReceiveType()) {
            summary.setReferenceId(receiving.getDocumentId());
        }

        ArrayList<LineItem> items = new ArrayList<>();
        // Each received item becomes one line item, in the receipt's order.
        for (StockItem item : receiving.getReceivedItems()) {
            LineItem lineItem = new LineItem();
            lineItem.setLineId(item.getItemId());
            lineItem.setItemName(item.getItemName());
            lineItem.setItemCode(item.getItemCode());
            lineItem.setItemRate(item.getItemRemark());
            lineItem.setQuantity(item.getEnterQuantity());
            // Stock types map to codes 1 to 9 in the order tested here. Any other value, including
            // null, gives 0.
            if (StockItem.StockType.NORMAL == item.getStockType()) {
                lineItem.setStatus(1);
            } else if (StockItem.StockType.MATRIX == item.getStockType()) {
                lineItem.setStatus(2);
            } else if (StockItem.StockType.SERIAL == item.getStockType()) {
                lineItem.setStatus(3);
            } else if (StockItem.StockType.BUNDLE == item.getStockType()) {
                lineItem.setStatus(4);
            } else if (StockItem.StockType.POSTPACK == item.getStockType()) {
                lineItem.setStatus(5);
            } else if (StockItem.StockType.PREPACK == item.getStockType()) {
                lineItem.setStatus(6);
            } else if (StockItem.StockType.SERVICE == item.getStockType()) {
                lineItem.setStatus(7);
            } else if (StockItem.StockType.WEIGHTED == item.getStockType()) {
                lineItem.setStatus(8);
            } else if (StockItem.StockType.VOUCHER == item.getStockType()) {
                lineItem.setStatus(9);
            } else {
                lineItem.setStatus(0);
            }
            lineItem.setMeasureBasis(item.getMatrixBarcode());
            lineItem.setSerialNumber(item.getSerialNo());
            // Cost fields are set only when printing costs was chosen; otherwise they are left
            // unset.
            if (printCost) {
                lineItem.setUnitCost(item.getEnterCost());
                // A null cost, or a received quantity of 0 with a zero cost, gives 0 without
                // computing. Any other case multiplies directly, for example 3 × 2.50 = 7.50.
                lineItem.setTotalCost((item.getEnterCost() == null || (item.getQuantityReceived() == 0 && item.getEnterCost() == 0)) ? 0 : (item.getQuantityReceived() * item.getEnterCost()));
            }
            // The printed quantity above is the entered quantity, whereas the total cost uses the
            // received quantity.
            lineItem.setUnitOfMeasure(item.getUom());
            lineItem.setUnitOfMeasureFactor(item.getUomQuantity());
            items.add(lineItem);
        }
        summary.setItems(items);

        PayerInfo payerInfo = new PayerInfo();
        // The current date, formatted with the app's date formatter.
        payerInfo.setPayerName(DateUtils.DateFormatter.format(new Date()));
        payerInfo.setPaidBy(account.getExtraInfo() != null && !TextUtils.isEmpty(account.getExtraInfo().getUsername()) ? (account.getExtraInfo().getUsername()).trim() : "");

        PrintManager printManager = PrintManager.getInstance();
        // The same RegisterJob instance is added once per copy. For example, 3 copies give a batch
        // holding three references to one job.
        BatchJob batchJob = new BatchJob(new ArrayList<>());
        RegisterJob job = new RegisterJob(contactInfo, summary, null, payerInfo);
        for (int i = 0; i < copiesValue; i++) {
            batchJob.getJobs().add(job);
        }

        // The batch goes to the default print queue with this activity as context, and the bar is
        // hidden as soon as addJob returns.
        printManager.getDefaultQueue().addJob(this, batchJob);

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Stores the receipt and orders for later printing and refreshes the menu. It then fills every
     * header view and appends the item rows.
     */
    private void showReceiving(GoodsReceipt receiving, List<PurchaseOrder> purchaseOrderItems) {

        this.receiving = receiving;
        // Null becomes an empty list, so the loops here and in printReceivingReport need no null
        // check.
        this.purchaseOrderItems = purchaseOrderItems == null ? new ArrayList<PurchaseOrder>() : purchaseOrderItems;

        // onPrepareOptionsMenu reads the receiving field, so this must follow the assignment
        // above.
        invalidateOptionsMenu();

        idView.setText(String.format("# %s", receiving.getId()));
        statusView.setText(receiving.getStatus() != null ? receiving.getStatus().toString() : "");
        dateView.setText(receiving.getReceiveDate() != null ? DateUtils.DateFormatter.format(receiving.getReceiveDate()) : "");
        receiveByView.setText(receiving.getReceivedBy());
        locationView.setText(receiving.getOutlet());
        invoiceNoView.setText(receiving.getInvoiceNo());
        invoiceAmountView.setText(String.valueOf(receiving.getInvoiceAmount()));
        invoiceDateView.setText(receiving.getInvoiceDate() != null ? DateUtils.formatDate(receiving.getInvoiceDate()) : "");
        postingDateView.setText(receiving.getPostingDate() != null ? DateUtils.formatDate(receiving.getPostingDate()) : "");
        vendorNameView.setText(receiving.getVendorName());
        vendorCodeView.setText(receiving.getVendorCode());

        // Both reference rows are hidden first, so a type matching neither branch shows neither.
        // Purchase-order receipts show both rows; transfer receipts show only the id row.
        this.refIdContainerView.setVisibility(View.GONE);
        this.refPONoContainerView.setVisibility(View.GONE);
        if (GoodsReceipt.ReceiveType.PURCHASE_ORDER == receiving.getReceiveType()) {
            this.refIdContainerView.setVisibility(View.VISIBLE);
            this.refIdView.setText(receiving.getPoNumber());
            this.refPONoContainerView.setVisibility(View.VISIBLE);
            String referenceNo = "";
            for (PurchaseOrder item : this.purchaseOrderItems) {
                if (!TextUtils.isEmpty(item.getReferencePONo())) {
                    if (TextUtils.isEmpty(referenceNo)) {
                        referenceNo += item.getReferencePONo();
                    } else {
                        referenceNo += "," + item.getReferencePONo();
                    }
                }
            }
            this.refPONoView.setText(referenceNo);
        } else if (GoodsReceipt.ReceiveType.TRANSFER_RECEIVE == receiving.getReceiveType()) {
            this.refIdContainerView.setVisibility(View.VISIBLE);
            this.refIdView.setText(receiving.getDocumentId());
        }
        remarkView.setText(receiving.getRemark());

        // Items
        if (this.receiving.getReceivedItems().size() == 0) {
            this.itemCard.setVisibility(View.GONE);
        } else {
            this.itemCard.setVisibility(View.VISIBLE);

            // addItemRow appends to this container on each call.
            LinearLayout container = (LinearLayout) findViewById(R.id.vItemContainer);

            double itemQuantityTotal = 0;
            double itemSubTotal = 0;
            for (StockItem item : this.receiving.getReceivedItems()) {

                // Without cost access the unit cost stays 0, so every line and the subtotal are 0.
                // With access, 3 received at 2.50 gives a line cost of 7.50; a null cost counts as
                // 0.
                double itemUnitCost = 0;
                if (this.allowCostView) {
                    itemUnitCost = item.getEnterCost() != null ? item.getEnterCost() : 0;
                }

                // These running totals feed the bold total row appended after the loop.
                itemQuantityTotal = itemQuantityTotal + item.getQuantityReceived();
                itemSubTotal = itemSubTotal + (item.getQuantityReceived() * itemUnitCost);


                addItemRow(item.getItemName(), item.getQuantityReceived() * itemUnitCost, item.getQuantityReceived(), container, false);
            }

            // Total
            addItemRow(getString(R.string.com_obtevia_xilnex_module_receiving_total),
                    itemSubTotal,
                    itemQuantityTotal,
                    container,
                    true);
        }
    }

    /**
     * Starts this screen for a receipt id under the extra key that onCreate reads. An id of 0 or
     * below leads to the invalid-id dialog.
     */
    public static void open(Context context, long id) {
        Intent intent = new Intent(context, ReceivingReportActivity.class);
        intent.putExtra("ea.rg.id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_receiving_report);

        this.rootView = (LinearLayout) findViewById(R.id.vRootView);

        this.idView = (TextView) findViewById(R.id.vId);
        this.statusView = (TextView) findViewById(R.id.vStatus);
        this.dateView = (TextView) findViewById(R.id.vDate);
        this.receiveByView = (TextView) findViewById(R.id.vReceiveBy);
        this.locationView = (TextView) findViewById(R.id.vLocation);
        this.invoiceNoView = (TextView) findViewById(R.id.vInvoiceNo);
        this.invoiceAmountView = (TextView) findViewById(R.id.vInvoiceAmount);
        this.invoiceDateView = (TextView) findViewById(R.id.vInvoiceDate);
        this.postingDateView = (TextView) findViewById(R.id.vPostingDate);
        this.vendorNameView = (TextView) findViewById(R.id.vVendorName);
        this.vendorCodeView = (TextView) findViewById(R.id.vVendorCode);
        this.refIdContainerView = findViewById(R.id.vRefIdView);
        this.refIdView = (TextView) findViewById(R.id.vRefId);
        this.refPONoContainerView = findViewById(R.id.vRefPONoView);
        this.refPONoView = (TextView) findViewById(R.id.vRefPONo);
        this.remarkView = (TextView) findViewById(R.id.vRemark);
        this.itemCard = (CardView) findViewById(R.id.vItemCard);
        this.itemSubtotalView = (TextView) findViewById(R.id.vItemSubtotal);


        this.progressBar = (ContentLoadingProgressBar) findViewById(R.id.vContentLoadingProgressBar);

        // Content stays hidden until a load response arrives, leaving only the progress bar.
        this.rootView.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Missing extras, or an id of 0 or less, show a dialog whose only button finishes the
        // activity. getLong returns 0 when the key is absent, so a missing key takes the
        // invalid-id branch.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.receivingId = extras.getLong("ea.rg.id");
            if (this.receivingId > 0l) {

                // The request starts before allowCostView and onlyAllowPrintCompleted are assigned
                // below, and showReceiving reads allowCostView when the response is handled.
                loadReceiving(this.receivingId);

                this.allowCostView = getAccount().hasAccess("AllowCostView");
                this.onlyAllowPrintCompleted = getAccount().getCustomFieldValue("onlyAllowPrintCompletedReceiving", Boolean.FALSE);


                // Initialize Print Manager
                PrintManager.init(getApplicationContext());

            } else {
                DialogHelper.createDialog(
                        this,
                        null,
                        "Receiving Id passed is not valid.",
                        false,
                        getString(R.string.com_obtevia_xilnex_module_receiving_close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ReceivingReportActivity.this.finish();
                            }
                        }).show();
            }
        } else {
            DialogHelper.createDialog(
                    this,
                    null,
                    "Missing passing receiving information.",
                    false,
                    getString(R.string.com_obtevia_xilnex_module_receiving_close),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ReceivingReportActivity.this.finish();
                        }
                    }).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The inflated menu holds the print action that onPrepareOptionsMenu shows or hides.
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_receiving_menu_activity_receiving_report, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel request when Activity is destroyed
        ApiRequestQueue.getInstance().cancelAll("tg.fh.rg");
        // The two tags cancelled are the ones used by loadReceiving and loadPurchaseOrderItems.
        ApiRequestQueue.getInstance().cancelAll("tg.fh.po.io");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen. Print with no receipt loaded offers a dialog whose positive
        // button reloads by the stored id; otherwise print opens the confirmation dialog.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        } else if (R.id.action_print == item.getItemId()) {
            if (this.receiving == null) {
                DialogHelper.createDialog(ReceivingReportActivity.this,
                        null,
                        "Missing receiving information (ID: " + String.valueOf(this.receivingId) + "), please get the information from server.",
                        false,
                        getString(R.string.com_obtevia_xilnex_module_receiving_get),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadReceiving(receivingId);
                            }
                        },
                        getString(R.string.com_obtevia_xilnex_module_receiving_dismiss),
                        null).show();
                return true;
            }
            showPrintDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The print action is visible by default. It is hidden only when the setting is on and a
        // loaded receipt is not COMPLETED, so it stays visible before anything loads.
        menu.findItem(R.id.action_print).setVisible(true);
        if (this.onlyAllowPrintCompleted) {
            // Only allow print completed Goods Receiving
            if (this.receiving != null && GoodsReceipt.ReceiveStatus.COMPLETED != this.receiving.getStatus()) {
                menu.findItem(R.id.action_print).setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Appends one horizontal row of name, formatted cost and quantity, weighted 0.7, 0.5 and 0.4
     * across the row. The bold flag marks the total row.
     */
    private void addItemRow(String name, double cost, double quantity, LinearLayout container, boolean bold) {

        final float scale = getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding. At density 2.0, 8 dp gives 16 px of vertical padding
        // and 16 dp gives 32 px side margins.
        int pixels = (int) (8 * scale + 0.5f);
        int margins = (int) (16 * scale + 0.5f);


        LinearLayout.LayoutParams itemNameTextViewLayoutParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.7f);
        itemNameTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        itemNameTextViewLayoutParams.leftMargin = margins;


        LinearLayout.LayoutParams priceTextViewLayoutParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.5f);
        priceTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;


        LinearLayout.LayoutParams quantityTextViewLayoutParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.4f);
        quantityTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        quantityTextViewLayoutParams.rightMargin = margins;

        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Item Row Layout
        LinearLayout rowLl = new LinearLayout(this);
        rowLl.setOrientation(LinearLayout.HORIZONTAL);
        rowLl.setLayoutParams(rowLayoutParams);

        // Name
        TextView itemNameTv = new TextView(this);
        itemNameTv.setLayoutParams(itemNameTextViewLayoutParams);
        itemNameTv.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2);
        itemNameTv.setGravity(Gravity.START);
        itemNameTv.setPadding(0, pixels, 0, pixels);
        // A null name shows "-", and long names are cut after four lines with an ellipsis.
        itemNameTv.setText(name == null ? "-" : name);
        itemNameTv.setMaxLines(4);
        itemNameTv.setEllipsize(TextUtils.TruncateAt.END);

        if (bold) {
            itemNameTv.setTypeface(null, Typeface.BOLD);
        }

        // Price
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
        // US grouping with exactly two decimals, so 1234.5 becomes "1,234.50" and 0 becomes
        // "0.00".
        formatter.applyPattern("###,##0.00");
        String priceText = formatter.format(cost);
        TextView priceTv = new TextView(this);
        priceTv.setLayoutParams(priceTextViewLayoutParams);
        priceTv.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2);
        priceTv.setGravity(Gravity.CENTER);
        priceTv.setPadding(0, pixels, 0, pixels);
        priceTv.setText(priceText);

        if (bold) {
            priceTv.setTypeface(null, Typeface.BOLD);
        }

        // Quantity
        TextView quantityTv = new TextView(this);
        quantityTv.setLayoutParams(quantityTextViewLayoutParams);
        quantityTv.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2);
        quantityTv.setGravity(Gravity.END);
        quantityTv.setPadding(0, pixels, 0, pixels);
        quantityTv.setText(NumberFormatter.format(quantity));

        if (bold) {
            quantityTv.setTypeface(null, Typeface.BOLD);
        }

        // Without cost access the price column is removed and the subtotal view is hidden, leaving
        // the name and quantity columns to share the row.
        if (!this.allowCostView) {
            priceTv.setVisibility(View.GONE);
            this.itemSubtotalView.setVisibility(View.GONE);
        }

        // Add to Row Layout
        rowLl.addView(itemNameTv);
        rowLl.addView(priceTv);
        rowLl.addView(quantityTv);

        // Add Row Layout to Container
        container.addView(rowLl);
    }

}
