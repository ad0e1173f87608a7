/*
 * Shows a read-only preview of a received note and sends it to the print queue. startPreview
 * stores the outlet, summary and payer models as Gson JSON in a private preferences file, then
 * starts this screen with only a cost-visibility flag as an Intent extra. onCreate binds the
 * views, reads the models back when extras are present, builds the item adapter and calls
 * bindReceivedNote to fill the fields. Pressing print wraps the same three models in one
 * RegisterJob, adds it to a BatchJob once per configured copy, and hands that batch to the
 * PrintManager default queue. onDestroy removes the stored JSON when the screen finishes.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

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

import app.util.DateUtils;
import app.cache.session.Account;
import com.obtevia.xilnex.minventory.R;
import app.receiving.adapter.PrintPreviewAdapter;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.RegisterJob;
import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecordSummary;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 *
 * The Receiving Print Preview Activity
 */
public class ReceivedNotePrintPreviewActivity extends BasePresenterActivity implements View.OnClickListener {

    /**
     * Read back from preferences in onCreate and handed unchanged to the print job; stays null
     * when no JSON is stored.
     */
    private ContactInfo outlet;

    /**
     * Source of every displayed field; when null, bindReceivedNote leaves all views at their
     * layout defaults.
     */
    private TransactionRecordSummary mainInfo;

    /**
     * Read back from preferences in onCreate and only passed to the print job.
     */
    private PayerInfo metaInfo;

    private TextView outletView;
    private TextView receivingDate;
    private TextView receivingNo;

    /**
     * Hidden whenever the summary has no reference id, so the row disappears rather than showing a
     * blank value.
     */
    private View refIdContainer;
    private TextView refId;

    /**
     * Shown or hidden by the same emptiness test as the reference payment order number it wraps.
     */
    private View refPONoContainer;
    private TextView refPONo;

    private TextView invoiceDate;
    private TextView invoiceNo;
    private TextView invoiceAmount;

    private TextView vendorName;
    private TextView vendorCode;
    private TextView status;
    private TextView printDateTime;


    private RecyclerView recyclerView;
    private PrintPreviewAdapter adapter;

    private TextView totalQty;

    /**
     * Like grandTotalContainer, visible only when the cost flag is set.
     */
    private View subTotalContainer;
    private TextView subTotal;

    private View grandTotalContainer;
    private TextView grandTotal;

    /**
     * Always two decimals, e.g. 12.5 prints as "12.50" and 1500 as "1500.00".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * At most two decimals with trailing zeros dropped, e.g. 3.0 prints as "3" and 2.50 as "2.5".
     */
    private final DecimalFormat quantityFormat = new DecimalFormat("0.##");


    /**
     * May be disabled by bindReceivedNote when only completed receivings may be printed.
     */
    private MaterialButton printButton;

    /**
     * Passes the three models through a private SharedPreferences file as Gson JSON rather than as
     * Intent extras; only the cost flag travels in the Intent. The stored values are overwritten
     * on every call and removed again in onDestroy once the preview finishes.
     */
    public static void startPreview(Context context,
                                    ContactInfo outlet,
                                    TransactionRecordSummary mainInfo,
                                    PayerInfo metaInfo, boolean hasAccessToViewCost){


        // The file name and the three keys below must match the ones onCreate reads and onDestroy
        // removes.
        SharedPreferences preferences = context.getSharedPreferences("module.receiving.print.preview", Context.MODE_PRIVATE);
        Gson gson = new Gson();

        // apply updates the in-memory preferences at once and writes to disk later, so the
        // activity started just below can read the values in the same process.
        preferences.edit().putString("module.receiving.print.preview.outlet.info",gson.toJson(outlet)).apply();
        preferences.edit().putString("module.receiving.print.preview.main.info",gson.toJson(mainInfo)).apply();
        preferences.edit().putString("module.receiving.print.preview.meta.info",gson.toJson(metaInfo)).apply();

        Intent intent = new Intent(context, ReceivedNotePrintPreviewActivity.class);
        // onCreate reads this flag with getBoolean, so a missing extra means cost stays hidden.
        intent.putExtra("ea.pt.ct",hasAccessToViewCost);

        context.startActivity(intent);
    }

    /**
     * Fills the header fields, item list and totals from the summary; nothing happens when it is
     * null. Missing text values show a single space, except the order type, which shows an empty
     * string.
     */
    private void bindReceivedNote(ContactInfo outlet,
                                  TransactionRecordSummary mainInfo,
                                  PayerInfo metaInfo,
                                  boolean shouldShowCost){

        // Reads the custom field before the null check; an absent field counts as false, so
        // printing stays enabled.
        boolean onlyAllowCompletedReceivingToPrint = createPresenter().getCustomFieldValue("onlyAllowPrintCompletedReceiving",false);

        if (mainInfo != null) {

            if(onlyAllowCompletedReceivingToPrint){
                // printing is disabled unless the receiving is completed
                if(!"COMPLETED".equalsIgnoreCase(mainInfo.getStatusText())){
                    printButton.setEnabled(false);
                }
            }

            outletView.setText(!TextUtils.isEmpty(mainInfo.getOrderType()) ? mainInfo.getOrderType() : "");

            // The timestamp is treated as milliseconds since the epoch; a null timestamp shows a
            // single space instead of a date.
            Date deliveryDate = mainInfo.getReceiptDeadlineTs() != null ? new Date(mainInfo.getReceiptDeadlineTs()) : null;
            receivingDate.setText(deliveryDate != null ? DateUtils.formatDate(deliveryDate) : " ");


            receivingNo.setText(mainInfo.getRecordId() != null ? String.valueOf(mainInfo.getRecordId()) : " ");

            // Visibility and text both test the same reference id, so an empty id hides the row
            // and the space placeholder is never seen.
            refIdContainer.setVisibility(!TextUtils.isEmpty(mainInfo.getReferenceId()) ? View.VISIBLE : View.GONE);

            refId.setText(!TextUtils.isEmpty(mainInfo.getReferenceId()) ? mainInfo.getReferenceId() : " ");

            refPONoContainer.setVisibility(!TextUtils.isEmpty(mainInfo.getReferencePaymentOrderNo()) ? View.VISIBLE : View.GONE);

            this.refPONo.setText(!TextUtils.isEmpty(mainInfo.getReferencePaymentOrderNo()) ? mainInfo.getReferencePaymentOrderNo() : " ");

            Date invoiceEntryDate = mainInfo.getInvoiceEntryDateTs() != null ? new Date(mainInfo.getInvoiceEntryDateTs()) : null;
            invoiceDate.setText(invoiceEntryDate != null ? DateUtils.formatDate(invoiceEntryDate) : " ");

            invoiceNo.setText(!TextUtils.isEmpty(mainInfo.getInvoiceEntryNo()) ? mainInfo.getInvoiceEntryNo() :  " " );

            // A null amount shows a space; otherwise priceFormat gives two decimals, e.g. 99.9
            // becomes "99.90".
            invoiceAmount.setText(mainInfo.getInvoiceEntryAmount() == null ? " " : priceFormat.format(mainInfo.getInvoiceEntryAmount()));

            vendorName.setText(!TextUtils.isEmpty(mainInfo.getVoucherName()) ? mainInfo.getVoucherName() : " ");
            vendorCode.setText(!TextUtils.isEmpty(mainInfo.getVoucherCode()) ?  mainInfo.getVoucherCode() : " ");

            status.setText(!TextUtils.isEmpty(mainInfo.getStatusText()) ? mainInfo.getStatusText() : " ");

            // Rows render with the cost flag the adapter was built with in onCreate.
            adapter.setItems(mainInfo.getItems());

            Date paymentDate = mainInfo.getPaymentDateTs() != null ? new Date(mainInfo.getPaymentDateTs()) : null;
            // The print date label is filled from the payment timestamp through formatPrintDate,
            // not from the current time.
            printDateTime.setText(paymentDate!=null?formatPrintDate(paymentDate):" ");

            // Quantity uses quantityFormat, e.g. a total of 10.50 shows as "10.5".
            totalQty.setText(quantityFormat.format(mainInfo.getTotalQuantity()));


            // Both totals are hidden first, so they only appear when the cost flag is set below.
            subTotalContainer.setVisibility(View.GONE);
            grandTotalContainer.setVisibility(View.GONE);

            if(shouldShowCost){
                subTotalContainer.setVisibility(View.VISIBLE);
                grandTotalContainer.setVisibility(View.VISIBLE);
                // Math.abs shows a negative total as positive, e.g. -25.5 prints as "25.50"; sub
                // total and grand total always show the same value.
                subTotal.setText(priceFormat.format(Math.abs(mainInfo.getTotalCost())));
                grandTotal.setText(priceFormat.format(Math.abs(mainInfo.getTotalCost())));
            }
        }
    }

    /**
     * Builds a new English-locale formatter per call: year-month-day, then 24-hour time with
     * seconds.
     */
    public String formatPrintDate(Date date){
        return  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date);
    }


    @Override
    public void onClick(View v) {
        // Only the print button is registered with this listener in onCreate.
        if (R.id.vBtnPrint == v.getId()) {

            final Account account = createPresenter();
            int printCount = 1;
            // Copies default to 1; a value below 1, such as 0 or -2, falls back to one copy, while
            // 3 gives three jobs.
            final int copyNumbers = account.getCustomFieldValue("mobilityGoodsReceiveNotesPrintCopyNumber", 1);
            if(copyNumbers>=1){
                printCount = copyNumbers;
            }


            final BatchJob batchJob=new BatchJob(new ArrayList<>());

            // One RegisterJob instance is built and the same object is added once per copy; its
            // third argument is null.
            RegisterJob registerJob=new RegisterJob(outlet,mainInfo,null,metaInfo);

            for(int i=0; i<printCount; i++){

                batchJob.getJobs().add(registerJob);

            }


            // PrintManager.init runs at the end of onCreate, before the user can press print.
            final PrintManager printManager=PrintManager.getInstance();
            printManager.getDefaultQueue().addJob(this,batchJob);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without extras the three models are never read, so every field stays empty and cost
        // stays hidden.
        Bundle extras = getIntent().getExtras();
        boolean shouldShowCost = false;

        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_received_note_print_preview);

        View emptyView1 = findViewById(R.id.vOutletView);
        outletView = (TextView) findViewById(R.id.vOutlet);

        View emptyView2 = findViewById(R.id.vReceivingDateView);
        receivingDate = (TextView) findViewById(R.id.vReceivingDate);

        View emptyView3 = findViewById(R.id.vReceivingNoView);
        receivingNo = (TextView) findViewById(R.id.vReceivingNo);

        refIdContainer = findViewById(R.id.vRefIdView);
        refId = (TextView) findViewById(R.id.vRefId);

        refPONoContainer = findViewById(R.id.vRefPONoView);
        refPONo = (TextView) findViewById(R.id.vRefPONo);

        View emptyView4 = findViewById(R.id.vInvoiceDateView);
        invoiceDate = (TextView) findViewById(R.id.vInvoiceDate);

        View emptyView5 = findViewById(R.id.vInvoiceNoView);
        invoiceNo = (TextView) findViewById(R.id.vInvoiceNo);

        View emptyView6 = findViewById(R.id.vInvoiceAmountView);
        invoiceAmount = (TextView) findViewById(R.id.vInvoiceAmount);

        View emptyView7 = findViewById(R.id.vVendorNameView);
        vendorName = (TextView) findViewById(R.id.vVendorName);

        View emptyView8 = findViewById(R.id.vVendorCodeView);
        vendorCode = (TextView) findViewById(R.id.vVendorCode);

        View emptyView9 = findViewById(R.id.vStatusView);
        status = (TextView) findViewById(R.id.vStatus);

        View emptyView10 = findViewById(R.id.vPrintDateTimeView);
        printDateTime = (TextView) findViewById(R.id.vPrintDateTime);

        recyclerView = (RecyclerView) findViewById(R.id.vRecyclerView);

        View emptyView11 = findViewById(R.id.vTotalQtyView);

        totalQty = (TextView) findViewById(R.id.vTotalQty);


        subTotalContainer = findViewById(R.id.vSubTotalView);
        subTotal = (TextView) findViewById(R.id.vSubTotal);

        grandTotalContainer = findViewById(R.id.vGrandTotalView);
        grandTotal = (TextView) findViewById(R.id.vGrandTotal);

        printButton = (MaterialButton) findViewById(R.id.vBtnPrint);
        printButton.setOnClickListener(this);

        if (extras != null) {


            // Each key read yields null when missing, and then that model field is left null.
            SharedPreferences sharedPreferences = getSharedPreferences("module.receiving.print.preview",Context.MODE_PRIVATE);
            String outletInfoJson = sharedPreferences.getString("module.receiving.print.preview.outlet.info",null);

            if(outletInfoJson!=null){
                this.outlet = new Gson().fromJson(outletInfoJson,ContactInfo.class);
            }

            String mainInfoJson = sharedPreferences.getString("module.receiving.print.preview.main.info",null);

            if(mainInfoJson!=null){
                this.mainInfo = new Gson().fromJson(mainInfoJson,TransactionRecordSummary.class);
            }

            String metaInfoJson = sharedPreferences.getString("module.receiving.print.preview.meta.info",null);

            if(metaInfoJson!=null){
                this.metaInfo = new Gson().fromJson(metaInfoJson,PayerInfo.class);
            }

            // Read only after the models load; getBoolean gives false if the key is absent.
            shouldShowCost = extras.getBoolean("ea.pt.ct");
        }

        // The adapter decides its cost columns at construction, so it is built only after the flag
        // is known.
        adapter = new PrintPreviewAdapter(shouldShowCost);
        // The listener body is empty, so tapping an item in the preview has no effect.
        adapter.setListener(new PrintPreviewAdapter.PrintPreviewListener() {
            @Override
            public void onItemClick(LineItem item) {

            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecor);

        // Must run after the views, print button and adapter exist, because it writes into all of
        // them and may disable printing.
        bindReceivedNote(outlet,mainInfo,metaInfo,shouldShowCost);

        // Uses the application context so the print manager does not hold on to this activity.
        PrintManager.init( getApplicationContext() );
    }

    /**
     * Clears the hand-off data once the preview is finished. A preview destroyed only to be
     * recreated, such as after a rotation, keeps it, because onCreate reads only from preferences.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!isFinishing()) {
            return;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("module.receiving.print.preview",Context.MODE_PRIVATE);
        sharedPreferences.edit().remove("module.receiving.print.preview.outlet.info").apply();
        sharedPreferences.edit().remove("module.receiving.print.preview.main.info").apply();
        sharedPreferences.edit().remove("module.receiving.print.preview.meta.info").apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow behaves like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
