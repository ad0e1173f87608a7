/*
 * Shows a read-only preview of one purchase return receipt and sends it to the printer. Callers go
 * through start, which stores the outlet, transaction and payer records as JSON in a private
 * preferences file and passes only the show-price flag in the intent. onCreate finds the views,
 * reads those records back, sets up the item list and fills the rows through bindPrintData. The
 * print button queues one ticket per configured copy, and onDestroy deletes the three stored
 * records.
 */
package com.obtevia.xilnex.module.purchasereturn.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.util.DateUtils;
import com.obtevia.xilnex.minventory.R;
import c.f.f.c.e.k.ui.adapters.PrintPreviewAdapter;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.TicketJob;
import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecord;

import com.google.android.material.button.MaterialButton;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PurchaseReturnPrintPreviewActivity extends PurchaseReturnComponentActivity implements View.OnClickListener {

    /**
     * Restored from preferences in onCreate; each stays null when its key is absent, and onClick
     * hands them to the print ticket as they are.
     */
    private ContactInfo outletInfo;
    private TransactionRecord mainInfo;
    private PayerInfo metaInfo;

    private RecyclerView itemsRecyclerView;
    private PrintPreviewAdapter itemAdapter;

    private TextView outletText;
    private TextView purchaseReturnDateText;
    private TextView purchaseReturnNoText;
    private TextView invoiceDateText;
    private TextView invoiceNoText;
    private TextView invoiceAmountText;
    private TextView vendorNameText;
    private TextView vendorCodeText;
    private TextView statusText;
    private TextView printDateTimeText;
    private TextView totalQtyText;

    private View subTotalView;
    private View grandTotalView;
    private TextView subTotalText;
    private TextView grandTotalText;
    private MaterialButton printButton;

    /**
     * Money always shows two decimals, so 12.5 becomes 12.50, while quantities drop trailing
     * zeros, so 2.50 becomes 2.5 and 3.00 becomes 3.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("0.00");
    private final DecimalFormat quantityFormat = new DecimalFormat("0.##");

    /**
     * Fills the header rows, item list and totals from the transaction; when mainInfo is null
     * nothing is set and every view keeps its layout text. Missing values mostly show as a single
     * space, the outlet row as an empty string.
     */
    private void bindPrintData(final ContactInfo outletInfo, final TransactionRecord mainInfo, final PayerInfo metaInfo,
                               final boolean show_purchase_price) {
        // Read from the session account with false as the default argument.
        boolean onlyAllowPrintCompletedReceiving = getComponent()
                .getCustomFieldValue("onlyAllowPrintCompletedReceiving",
                        Boolean.FALSE);
        if (mainInfo != null) {
            // Bill information
            outletText.setText(!TextUtils.isEmpty(mainInfo.getOrderType()) ? mainInfo.getOrderType() : "");
            // Status is compared ignoring case, so Completed also passes; the button is only
            // disabled here, never re-enabled, and this runs once from onCreate.
            if (onlyAllowPrintCompletedReceiving && !"COMPLETED".equalsIgnoreCase(mainInfo.getStatusText())) {
                printButton.setEnabled(false);
            }

            // Purchase return date
            Date purchaseReturnDateValue = mainInfo.getReceiptDeadlineTs() != null
                    ? new Date(mainInfo.getReceiptDeadlineTs()) : null;
            // The receipt deadline timestamp, taken as epoch milliseconds, fills the purchase
            // return date row; a null timestamp shows a single space.
            String purchaseReturnDate = purchaseReturnDateValue != null
                    ? DateUtils.formatDate(purchaseReturnDateValue) : " ";
            purchaseReturnDateText.setText(purchaseReturnDate);

            // The transaction id becomes text through String.valueOf, and a null id shows a space
            // rather than the word null.
            purchaseReturnNoText.setText(mainInfo.getTransactionId() != null ? String.valueOf(mainInfo.getTransactionId()) : " ");
            Date invoiceDateValue = mainInfo.getInvoiceEntryDateTs() != null ? new Date(mainInfo.getInvoiceEntryDateTs()) : null;
            String invoiceDate = invoiceDateValue != null ? DateUtils.formatDate(invoiceDateValue) : " ";
            invoiceDateText.setText(invoiceDate);
            invoiceNoText.setText(!TextUtils.isEmpty(mainInfo.getInvoiceEntryNo()) ? mainInfo.getInvoiceEntryNo() : " ");
            // The invoice amount uses the two-decimal format, so 99.5 prints as 99.50.
            String invoiceAmount = (mainInfo.getInvoiceEntryAmount() == null ? " " :
                    amountFormat.format(mainInfo.getInvoiceEntryAmount()));
            invoiceAmountText.setText(invoiceAmount);
            // Vendor name and code come from the voucher fields of the transaction.
            vendorNameText.setText(!TextUtils.isEmpty(mainInfo.getVoucherName()) ? mainInfo.getVoucherName() : " ");
            vendorCodeText.setText(!TextUtils.isEmpty(mainInfo.getVoucherCode()) ? mainInfo.getVoucherCode() : " ");
            statusText.setText(!TextUtils.isEmpty(mainInfo.getStatusText()) ? mainInfo.getStatusText() : " ");

            // Product list
            itemAdapter.updateItems(mainInfo.getItems());
            // The print date-time row uses the payment timestamp with the full date-and-time
            // pattern of formatDateTime, unlike the date-only rows above.
            final Date tmpPayDate = mainInfo.getPaymentDateTs() != null ? new Date(mainInfo.getPaymentDateTs()) : null;
            final String dateTime = tmpPayDate != null ? formatDateTime(tmpPayDate) : " ";
            printDateTimeText.setText(dateTime);
            String totalQty;
            // Quantities are shown as a return, so a positive total of 3.5 prints as -3.5, while
            // zero or an already negative total is formatted unchanged, so -2 stays -2.
            if (mainInfo.getTotalQuantity() > 0)
                totalQty = "-" + quantityFormat.format(mainInfo.getTotalQuantity());
            else if (mainInfo.getTotalQuantity() <= 0)
                totalQty = quantityFormat.format(mainInfo.getTotalQuantity());
            else
                totalQty = "";

            totalQtyText.setText(totalQty);
            // Hiding both totals first keeps them hidden whenever the price flag is false.
            subTotalView.setVisibility(View.GONE);
            grandTotalView.setVisibility(View.GONE);
            if (show_purchase_price) {
                subTotalView.setVisibility(View.VISIBLE);
                grandTotalView.setVisibility(View.VISIBLE);
                // Sub total and grand total both show the absolute total cost, so -45.678 prints
                // as 45.68 in each.
                subTotalText.setText(amountFormat.format(Math.abs(mainInfo.getTotalCost())));
                grandTotalText.setText(amountFormat.format(Math.abs(mainInfo.getTotalCost())));
            }
        }
    }

    /**
     * Opens the preview; the three records travel through SharedPreferences rather than the
     * intent, and only the price flag goes as an extra.
     */
    public static void start(Context context, final ContactInfo outletInfo,
                             final TransactionRecord mainInfo,
                             final PayerInfo metaInfo,
                             final boolean show_purchase_price
    ) {
        SharedPreferences pref = context.getSharedPreferences("module.purchase.return.print.preview", MODE_PRIVATE);
        // Each record is saved by its own asynchronous apply call, under keys that onCreate reads
        // and onDestroy removes.
        pref.edit().putString("module.purchase.return.print.preview.outlet.info",
                new Gson().toJson(outletInfo)).apply();
        pref.edit().putString("module.purchase.return.print.preview.main.info",
                new Gson().toJson(mainInfo)).apply();
        pref.edit().putString("module.purchase.return.print.preview.meta.info",
                new Gson().toJson(metaInfo)).apply();
        Intent intent = new Intent(context, PurchaseReturnPrintPreviewActivity.class);
        // onCreate reads this key only when the intent has extras, which this putExtra ensures;
        // otherwise the flag stays false.
        intent.putExtra("ea.pt.ct", show_purchase_price);
        context.startActivity(intent);
    }

    /**
     * Uses a fixed English locale and a 24-hour clock, so the output does not follow the device
     * language; a new formatter is made on each call.
     */
    public String formatDateTime(Date mDate) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return formatter.format(mDate);
    }

    @Override
    public void onClick(View view) {
        // Only the print button is given this listener in onCreate.
        if (R.id.vBtnPrint == view.getId()) {
            int numberOfCopy = getComponent().getCustomFieldValue(
                    "mobilityPurchaseReturnPrintCopyNumber", 1);
            // A configured count of zero or below still prints one copy, so 0 or -2 becomes 1.
            if (numberOfCopy < 1) numberOfCopy = 1;
            BatchJob batch = new BatchJob(new ArrayList<>());
            // One ticket is built and the same reference is added once per copy, so three copies
            // put it three times into one batch.
            TicketJob ticket = new TicketJob(outletInfo, mainInfo, null, metaInfo);
            for (int i = 0; i < numberOfCopy; i++) {
                batch.getJobs().add(ticket);
            }
            // The whole batch goes to the default queue in one call, which needs PrintManager.init
            // from onCreate to have run first.
            PrintManager.getInstance().getDefaultQueue().addJob(this, batch);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The up arrow turned on here is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.com_obtevia_xilnex_module_purchasereturn_activity_purchase_return_print_preview);
        PrintManager.init(getApplicationContext());

        findViewById(R.id.vOutletView);
        outletText = findViewById(R.id.vOutlet);
        findViewById(R.id.vPurchaseReturnDateView);
        purchaseReturnDateText = findViewById(R.id.vPurchaseReturnDate);
        findViewById(R.id.vPurchaseReturnNoView);
        purchaseReturnNoText = findViewById(R.id.vPurchaseReturnNo);
        findViewById(R.id.vInvoiceDateView);
        invoiceDateText = findViewById(R.id.vInvoiceDate);
        findViewById(R.id.vInvoiceNoView);
        invoiceNoText = findViewById(R.id.vInvoiceNo);
        findViewById(R.id.vInvoiceAmountView);
        invoiceAmountText = findViewById(R.id.vInvoiceAmount);
        findViewById(R.id.vVendorNameView);
        vendorNameText = findViewById(R.id.vVendorName);
        findViewById(R.id.vVendorCodeView);
        vendorCodeText = findViewById(R.id.vVendorCode);
        findViewById(R.id.vStatusView);
        statusText = findViewById(R.id.vStatus);
        findViewById(R.id.vPrintDateTimeView);
        printDateTimeText = findViewById(R.id.vPrintDateTime);
        itemsRecyclerView = findViewById(R.id.vRecyclerView);
        findViewById(R.id.vTotalQtyView);
        totalQtyText = findViewById(R.id.vTotalQty);
        subTotalView = findViewById(R.id.vSubTotalView);
        subTotalText = findViewById(R.id.vSubTotal);
        grandTotalView = findViewById(R.id.vGrandTotalView);
        grandTotalText = findViewById(R.id.vGrandTotal);
        printButton = findViewById(R.id.vBtnPrint);
        printButton.setOnClickListener(this);
        // Stays false when the activity opens without extras, which also skips loading the stored
        // records.
        boolean show_purchase_price = false;
        if (extras != null) {
            SharedPreferences pref = getSharedPreferences("module.purchase.return.print.preview", MODE_PRIVATE);

            // Each record is restored only when its key exists; a missing key leaves the field
            // null.
            final String outletJson = pref.getString("module.purchase.return.print.preview.outlet.info", null);
            if (outletJson != null)
                outletInfo = new Gson().fromJson(outletJson, ContactInfo.class);

            final String mainInfoJson = pref.getString("module.purchase.return.print.preview.main.info", null);
            if (mainInfoJson != null)
                mainInfo = new Gson().fromJson(mainInfoJson, TransactionRecord.class);

            String metaInfoJson = pref.getString("module.purchase.return.print.preview.meta.info", null);
            if (metaInfoJson != null)
                metaInfo = new Gson().fromJson(metaInfoJson, PayerInfo.class);

            show_purchase_price = extras.getBoolean("ea.pt.ct");
        }

        // The adapter gets the same price flag that bindPrintData uses for the totals.
        itemAdapter = new PrintPreviewAdapter(show_purchase_price);
        itemAdapter.setClickListener(new PrintPreviewAdapter.PrintPreviewClickListener() {
            @Override
            public void onItemClicked(LineItem item) {
            }
        });
        itemsRecyclerView.setAdapter(itemAdapter);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemsRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Binding runs last because it writes into the views found above and feeds items to the
        // adapter created here.
        bindPrintData(outletInfo, mainInfo, metaInfo, show_purchase_price);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the cached preview data
        SharedPreferences pref = getSharedPreferences("module.purchase.return.print.preview", MODE_PRIVATE);
        // Removing the keys on destroy means a later launch that does not go through start finds
        // no records to restore.
        pref.edit().remove("module.purchase.return.print.preview.outlet.info").apply();
        pref.edit().remove("module.purchase.return.print.preview.main.info").apply();
        pref.edit().remove("module.purchase.return.print.preview.meta.info").apply();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // android.R.id.home is the up arrow turned on in onCreate, and it acts like the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
