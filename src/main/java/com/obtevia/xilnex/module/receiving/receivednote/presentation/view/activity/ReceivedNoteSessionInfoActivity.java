package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obtevia.design.widget.eventlog.EventLogView;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingReportActivity;

import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.common.LogTags;
import app.core.util.NumberFormatter;
import app.util.DateUtils;
import net.rentarex.ApiRequestQueue;
import app.api.v2.CompulsoryFieldApi;
import app.api.v2.GoodsReceiveApi;
import app.api.v2.PurchaseOrderApi;
import app.api.v2.TransferNoteService;
import app.api.v2.VendorApi;
import app.stock.model.FieldDefinition;
import app.stock.model.GoodsReceipt;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.session.feedback.FeedbackPlayer;
import app.cache.model.CompanyDetails;
import app.cache.model.LoginUser;
import app.session.result.Result;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.ItemDetails;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemStore;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.stock.model.StockItem;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.stock.item.BundleItem;
import app.stock.item.ItemSession;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.NormalItem;
import app.stock.item.PostpackItem;
import app.stock.item.PrepackItem;
import app.stock.item.RealmItemSearcher;
import app.stock.item.RecipeItem;
import app.stock.item.SerialItem;
import app.stock.item.Item;
import inventory.validation.ItemStockValidator;
import inventory.validation.SegmentChecker;
import app.stock.filter.QuickItemDialogFragment;
import com.obtevia.xilnex.minventory.R;
import app.res.DrawableIds;
import app.res.MenuIds;
import app.res.StringResources;
import receiving.control.ReceivingController;
import receiving.control.ResultCallback;
import app.receiving.receivednote.fragment.SessionInfoFragment;
import app.receiving.view.ReceivingItemView;
import app.receiving.view.ReceivingNoteView;
import receiving.session.ReceivingSessionImpl;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
import app.receiving.adapter.ReceivingItemAdapter2;
import app.receiving.receivednote.fragment.EditTotalInfoDialog;
import app.receiving.receivednote.fragment.ItemQuantityDialog;
import app.receiving.receivednote.fragment.ReceivedNoteSessionItemListFragment;
import app.receiving.receivednote.fragment.SessionInfoBottomSheet;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.RegisterJob;
import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecordSummary;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class ReceivedNoteSessionInfoActivity extends PresenterHostActivity implements
        View.OnClickListener
        , SearchView.OnQueryTextListener, ReceivingNoteView, ReceivingItemAdapter2.OnQuantityChangeListener {

    /**
     * Log tag, also passed as the source tag of each event log entry that showEventLog adds.
     */
    public static final String TAG = LogTags.tag("ReceivedNoteSessionInfoActivity");

    /**
     * The visibility of this container and of itemSearchView is the only state getInputMode reads
     * to decide which input mode is current.
     */
    private View scannerContainer;
    private EventLogView eventLogView;
    private DecoratedBarcodeView barcodeScannerView;
    private RecyclerView itemsRecyclerView;
    private View buttonsContainer;
    private ItemSearchView itemSearchView;
    private SearchView itemFilterView;

    private MaterialButton scanBarcodeButton;
    private MaterialButton closeScannerButton;
    private MaterialButton itemDisplayButton;
    private MaterialButton searchItemButton;
    private MaterialButton quickItemButton;
    private MaterialButton sortItemButton;
    private MaterialButton filterItemButton;

    /**
     * Shows the session status; renderSession sets its text and background color from the status
     * code on each redraw.
     */
    private Chip statusChip;

    private TextView totalItemCountText;
    private TextView totalQtyText;
    private TextView subTotalText;
    private LinearLayout subTotalLayout;
    private TextView grandTotalText;
    private LinearLayout grandTotalLayout;
    private LinearLayout totalDiscountLayout;
    private TextView totalDiscountText;
    private LinearLayout adjustSubTotalLayout;
    private TextView adjustSubTotalText;
    private LinearLayout serviceChargeLayout;
    private TextView serviceChargeText;
    private LinearLayout discountPercentageLayout;
    private TextView discountPercentageText;
    private TextView editSummaryText;


    private RelativeLayout finalActionView;
    private MaterialButton finalActionButton;
    private MaterialButton homeButton;
    private MaterialButton completeReceiveButton;
    private MaterialButton closeFinalActionButton;

    /**
     * Opened in onCreate, as the cache realm in online mode and as the receiving realm otherwise,
     * and closed in onDestroy. Writes that go through the session object use RealmObject.getRealm
     * on the session instead of this field.
     */
    private Realm realm;
    /**
     * Built in onCreate over the cache realm in online mode, otherwise from the account.
     * loadLocalSession reads sessions from it and deleteSessionAndFinish removes them.
     */
    private ReceivingDao sessionRepository;
    /**
     * Item, price, vendor-item, UOM and stock stores are opened in onCreate with the current
     * account and closed in onDestroy.
     */
    private ItemDao itemRepository;
    private StockRepository stockRepository;
    private LocationPriceDao priceRepository;
    private PackageItemStore uomRepository;
    private ItemStore vendorRepository;

    /**
     * Checks whether an item may be received at the current outlet before an item handler or
     * attemptReceiveItems adds it.
     */
    private final ItemStockValidator stockValidator = new ItemStockValidator();
    /**
     * Used only while renderSession has turned checkSegment on for the session's document type.
     */
    private final SegmentChecker segmentChecker = new SegmentChecker();
    /**
     * Shared with the session presenter built in onCreate, and used by createReceiving to save the
     * receipt.
     */
    private GoodsReceiveApi receivingApi;

    /**
     * Owns the current ReceivingSession. getSession returns it, and many methods reach the session
     * through getSession().getCurrentSession().
     */
    private ReceivingSessionImpl sessionPresenter;

    // UI config fields
    private boolean allowCostView;
    /**
     * Read from the poReceiveQuantityExceedThresholdPercent setting in onCreate. It is passed on
     * as the threshold only for purchase-order sessions; other document types pass 0.0.
     */
    private double poThresholdPercent = 0.0;
    /**
     * Read from the poReceiveQuantityExceedThresholdRounding setting and passed alongside the
     * threshold to receiveItem, ItemQuantityDialog and the list adapter.
     */
    private int thresholdRounding = 0;
    /**
     * Decimal places for quantities, read from the current account's receivingQuantityDecimalPoint
     * setting (0 when unset). It formats the quantity, discount and line-count totals and is
     * handed to the quick-item dialog.
     */
    private int quantityDecimalPoint;
    /**
     * When true, onPrepareOptionsMenu hides Print unless the session status is 3.
     */
    private boolean onlyAllowPrintCompleted = false;
    /**
     * Both segment flags are reset on each renderSession. checkSegment turns on only when the
     * segment setting names the session's document type, and allowSellDifferentSegment then comes
     * from the user's access; false turns a segment mismatch into a refusal instead of a warning.
     */
    private boolean checkSegment = false;
    private boolean allowSellDifferentSegment = true;
    /**
     * Hidden by renderSession once the session status is 3 or 4.
     */
    private View searchView;

    /**
     * Built in onCreate after the session is loaded; it holds a copy of the session that
     * renderSession replaces on each redraw.
     */
    private ReceivingItemAdapter2 adapter;
    /**
     * Fragments registered through navigateTo. notifyItemViews passes them each redraw, and onBack
     * clears them.
     */
    private List<ReceivingItemView> itemViews = new ArrayList<>();
    /**
     * At most one is kept, because showProgressDialog dismisses the previous dialog before
     * creating the next.
     */
    private ProgressDialog progressDialog;
    /**
     * Plays the success or error sound after each add attempt and each refused scan.
     */
    private FeedbackPlayer feedbackPlayer;
    /**
     * Turns a scanned code into an item and reports it to itemSearchCallback; created in onCreate
     * with the outlet as listener and disposed in onDestroy.
     */
    private RealmItemSearcher itemSearcher;

    /**
     * Set in onCreate when the online id is above 0. It chooses the realm, the totals formula in
     * renderSession and whether Delete is offered.
     */
    private boolean isOnlineMode = false;

    /**
     * Starts true, but onCreate calls toggleItemDisplay once, so the screen opens with it false.
     */
    private boolean isSimplifiedView = true;
    /**
     * When false, plain items that are neither batch-tracked nor serial are added at once without
     * the quantity dialog. onPrepareOptionsMenu reloads it from preferences for sessions with
     * status 1 or 2, default true.
     */
    private boolean enableQtyEditor;
    /**
     * Null until fetchCompulsoryFields stores the server list. submitReceiving treats null as not
     * loaded yet and an empty list as nothing required.
     */
    private List<FieldDefinition> compulsoryFields;
    /**
     * Time of the last accepted scan, in milliseconds; barcodeCallback compares the clock against
     * it to drop repeats.
     */
    private long lastScanTime = 0L;

    /**
     * Registered for continuous decoding in onCreate. Each accepted code goes to itemSearcher,
     * which answers through itemSearchCallback.
     */
    private final BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // ignore repeated scans within 1.3 seconds
            if (System.currentTimeMillis() - lastScanTime < 1300L) {
                return;
            }
            // The timestamp is set before the null check, so a scan without text also starts a new
            // 1.3-second window.
            lastScanTime = System.currentTimeMillis();
            String code = result.getText();
            if (code == null) {
                return;
            }
            RealmItemSearcher searcher = itemSearcher;
            ReceivedNoteSessionInfoActivity activity = ReceivedNoteSessionInfoActivity.this;
            searcher.openSession(activity, code, activity.itemSearchCallback);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {}
    };

    /**
     * Receives the item found by a scan or the search view, one method per item kind. Except for
     * handleText, each path hides the keyboard and runs validateReceive for the current outlet,
     * and on failure logs the message and plays the error sound. checkVendorSelected must then
     * pass before the item is handed to attemptReceiveItem or reported as unsupported.
     */
    private ItemSession.ResultHandler itemSearchCallback = new ItemSession.ResultHandler() {
        @Override
        public void handleBundle(BundleItem item) {
            DialogHelper2.hideKeyboard(ReceivedNoteSessionInfoActivity.this);
            // The outlet id from getContact is passed twice, with the flags false and true. Every
            // handler here except handleText makes this same call, and attemptReceiveItems repeats
            // it for each picked item.
            Result result = stockValidator.validateReceive(itemRepository, stockRepository, item.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showEventLog(message, false, false);
                feedbackPlayer.playError();
                return;
            }
            // Bundles are only reported as unsupported. checkVendorSelected runs first, so a
            // missing vendor shows its own dialog instead of this message.
            if (checkVendorSelected().isSuccess()) {
                showEventLog(String.format("(Bundle item) '%s' is not currently supported", item.getDisplayName()),
                        false, false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleText(String code) {
            // Text that matched no item is reported as invalid or not found, once the vendor check
            // passes.
            if (checkVendorSelected().isSuccess()) {
                showEventLog(String.format("Invalid item '%s' or not found", code), false, false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleMatrix(MatrixItem item) {
            DialogHelper2.hideKeyboard(ReceivedNoteSessionInfoActivity.this);
            Result result = stockValidator.validateReceive(itemRepository, stockRepository, item.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showEventLog(message, false, false);
                feedbackPlayer.playError();
                return;
            }
            // Whole matrix groups are refused; only single variants, handled next, can be
            // received.
            if (checkVendorSelected().isSuccess()) {
                showEventLog(String.format("(Matrix group) '%s' is not currently supported", item.getDisplayName()),
                        false, false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem item) {
            DialogHelper2.hideKeyboard(ReceivedNoteSessionInfoActivity.this);
            Result result = stockValidator.validateReceive(itemRepository, stockRepository, item.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showEventLog(message, false, false);
                feedbackPlayer.playError();
                return;
            }
            // Variants pass the item in the third WeightedItemDetails slot as well as the first,
            // unlike normal, postpack and prepack items, which leave it null. Quantity starts at
            // 1.0, and editMode false goes to attemptReceiveItem.
            if (checkVendorSelected().isSuccess()) {
                // For batch items the item itself is passed as the DatedEntry argument when it
                // implements that interface. Otherwise the batch slot is null.
                if (item.isBatch()) {
                    WeightedItemDetails details = new WeightedItemDetails(item, null, item,
                            item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0);
                    attemptReceiveItem(details, false);
                    return;
                }
                attemptReceiveItem(new WeightedItemDetails(item, null, item, null, null, 1.0), false);
            }
        }

        @Override
        public void handleNormal(NormalItem item) {
            DialogHelper2.hideKeyboard(ReceivedNoteSessionInfoActivity.this);
            Result result = stockValidator.validateReceive(itemRepository, stockRepository, item.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showEventLog(message, false, false);
                feedbackPlayer.playError();
                return;
            }
            // Same pattern as handleMatrixVariant without the third slot: a batch item that
            // implements DatedEntry also fills the DatedEntry slot, otherwise it stays null.
            // Quantity starts at 1.0.
            if (checkVendorSelected().isSuccess()) {
                if (item.isBatch()) {
                    WeightedItemDetails details = new WeightedItemDetails(item, null, null,
                            item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0);
                    attemptReceiveItem(details, false);
                    return;
                }
                attemptReceiveItem(new WeightedItemDetails(item, null, null, null, null, 1.0), false);
            }
        }

        @Override
        public void handlePostpack(PostpackItem item) {
            DialogHelper2.hideKeyboard(ReceivedNoteSessionInfoActivity.this);
            Result result = stockValidator.validateReceive(itemRepository, stockRepository, item.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showEventLog(message, false, false);
                feedbackPlayer.playError();
                return;
            }
            if (checkVendorSelected().isSuccess()) {
                if (item.isBatch()) {
                    WeightedItemDetails details = new WeightedItemDetails(item, null, null,
                            item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0);
                    attemptReceiveItem(details, false);
                    return;
                }
                attemptReceiveItem(new WeightedItemDetails(item, null, null, null, null, 1.0), false);
            }
        }

        @Override
        public void handlePrepack(PrepackItem item) {
            DialogHelper2.hideKeyboard(ReceivedNoteSessionInfoActivity.this);
            Result result = stockValidator.validateReceive(itemRepository, stockRepository, item.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showEventLog(message, false, false);
                feedbackPlayer.playError();
                return;
            }
            if (checkVendorSelected().isSuccess()) {
                if (item.isBatch()) {
                    WeightedItemDetails details = new WeightedItemDetails(item, null, null,
                            item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0);
                    attemptReceiveItem(details, false);
                    return;
                }
                attemptReceiveItem(new WeightedItemDetails(item, null, null, null, null, 1.0), false);
            }
        }

        @Override
        public void handleRecipe(RecipeItem item) {
            DialogHelper2.hideKeyboard(ReceivedNoteSessionInfoActivity.this);
            Result result = stockValidator.validateReceive(itemRepository, stockRepository, item.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showEventLog(message, false, false);
                feedbackPlayer.playError();
                return;
            }
            // Recipe items skip the batch branch and always pass a null DatedEntry.
            if (checkVendorSelected().isSuccess()) {
                attemptReceiveItem(new WeightedItemDetails(item, null, null, null, null, 1.0), false);
            }
        }

        @Override
        public void handleSerial(SerialItem item) {
            DialogHelper2.hideKeyboard(ReceivedNoteSessionInfoActivity.this);
            Result result = stockValidator.validateReceive(itemRepository, stockRepository, item.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showEventLog(message, false, false);
                feedbackPlayer.playError();
                return;
            }
            // Purchase-order and direct receives refuse a serial item whose getName is not null,
            // which the message reports as a serial already in the system; transfer receives
            // accept it. The item also fills the second WeightedItemDetails slot.
            if (checkVendorSelected().isSuccess()) {
                int documentType = getSession().getCurrentSession().getDocumentType();
                if ((documentType == ReceivingSession.RECEIVING_TYPE_PO || documentType == ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE) && item.getName() != null) {
                    showEventLog("Cannot receive a serial item that already exist in the system", false, false);
                    return;
                }
                attemptReceiveItem(new WeightedItemDetails(item, item, null, null, null, 1.0), false);
            }
        }

        @Override
        public void handleOther(Item item) {
            DialogHelper2.hideKeyboard(ReceivedNoteSessionInfoActivity.this);
            Result result = stockValidator.validateReceive(itemRepository, stockRepository, item.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showEventLog(message, false, false);
                feedbackPlayer.playError();
                return;
            }
            // Any other item kind is reported as not supported once the vendor check passes.
            if (checkVendorSelected().isSuccess()) {
                showEventLog(String.format("'%s' is not currently supported", item.getDisplayName()), false, false);
                feedbackPlayer.playError();
            }
        }
    };

    /**
     * Flips between the two row layouts, sets the button icon for the new state, then hands
     * isSimplifiedView to the adapter's setShowMoreDetails unchanged and redraws the list.
     */
    private void toggleItemDisplay() {
        if (isSimplifiedView) {
            isSimplifiedView = false;
            itemDisplayButton.setIcon(ContextCompat.getDrawable(this, DrawableIds.com_obtevia_xilnex_module_receiving_ic_item_view_simplify));
        } else {
            isSimplifiedView = true;
            itemDisplayButton.setIcon(ContextCompat.getDrawable(this, DrawableIds.com_obtevia_xilnex_module_receiving_ic_item_view_full));
        }
        adapter.setShowMoreDetails(isSimplifiedView);
        adapter.refresh();
    }

    /**
     * Builds the outlet block, body and header once, then queues the same RegisterJob as many
     * times as the copies setting says. Example: mobilityGoodsReceiveNotesPrintCopyNumber 3 gives
     * a batch of three identical jobs, while 0 or a negative value falls back to one copy.
     */
    private void printReceiving(ReceivingSession model, boolean printCostPrice) {
        Account account = getPresenter();
        int copies = 1;
        int copyNumber = account.getCustomFieldValue("mobilityGoodsReceiveNotesPrintCopyNumber", 1).intValue();
        ContactInfo printer = buildOutlet();
        TransactionRecordSummary billSummary = buildReceivingModel(model, printCostPrice);
        PayerInfo header = buildReceivingHeader();
        if (copyNumber >= 1) {
            copies = copyNumber;
        }

        BatchJob batchJob = new BatchJob(new ArrayList<>());
        RegisterJob registerJob = new RegisterJob(printer, billSummary, null, header);
        for (int i = 0; i < copies; i++) {
            batchJob.getJobs().add(registerJob);
        }
        // The whole batch goes to the default print queue as one job.
        PrintManager.getInstance().getDefaultQueue().addJob(this, batchJob);
    }

    /**
     * Writes one line into the session from the values ItemQuantityDialog returns or
     * attemptReceiveItem builds. It wraps them in a FullItem, runs the segment check, calls
     * receiveItem with cost, UOM, discounts and remark, recalculates totals and commits, or rolls
     * back and logs the error. Callers run commitChanges and refresh afterwards.
     */
    private void captureItem(ItemQuantityDialog.ReceivingItem editedItem) {
        boolean allowUomFunction = getPresenter().getCustomFieldValue("allowUomFunction", Boolean.FALSE).booleanValue();
        // The over-receive threshold applies only to purchase-order sessions; other types pass
        // 0.0.
        double threshold = ReceivingSession.RECEIVING_TYPE_PO == getSession().getCurrentSession().getDocumentType() ? poThresholdPercent : 0.0;
        Realm sessionRealm = RealmObject.getRealm(getSession().getCurrentSession());
        // A transaction may already be open when onItemUpdated calls this after removing the old
        // lines; reusing it keeps the removal and the add in one commit.
        if (!sessionRealm.isInTransaction()) sessionRealm.beginTransaction();
        PackageItem uom = null;
        // A UOM id that is null or 0 or less stands for the item's base unit, so no PackageItem is
        // looked up and uom stays null.
        if (editedItem.getUomId() != null && editedItem.getUomId() > 0L) {
            uom = uomRepository.findById(editedItem.getUomId());
        }
        // Anonymous FullItem that exposes the edited values through the getters receiveItem reads.
        // For example getName returns the serial number, getLabel the batch number, getLine1 the
        // matrix barcode and getDate2 the batch expiry.
        FullItem baseItem = new FullItem() {
            @Override
            public String getShortName() {
                return editedItem.getItemCode();
            }

            @Override
            public String getFullName() {
                return editedItem.getItemName();
            }

            @Override
            public String getDescription() {
                return editedItem.getSubCode();
            }

            @Override
            public String getLine1() {
                return editedItem.getMatrixBarcode();
            }

            @Override
            public String getZip() {
                return editedItem.getMatrixY();
            }

            @Override
            public String getNote() {
                return editedItem.getAlternateLookup();
            }

            @Override
            public Date getDate2() {
                return editedItem.getBatchExpiry();
            }

            @Override
            public String getCode() {
                return editedItem.getAltSerialNo();
            }

            @Override
            public String getTag() {
                return editedItem.getBatchKey();
            }

            @Override
            public long getItemId() {
                return editedItem.getItemId();
            }

            @Override
            public boolean isBatch() {
                return editedItem.isBatchTracked();
            }

            @Override
            public StockType getItemType() {
                // Each known StockType is returned unchanged; any other value, including null,
                // becomes UNKNOWN.
                if (StockType.NORMAL == editedItem.getItemType()) {
                    return StockType.NORMAL;
                } else if (StockType.MATRIX == editedItem.getItemType()) {
                    return StockType.MATRIX;
                } else if (StockType.SERIAL == editedItem.getItemType()) {
                    return StockType.SERIAL;
                } else if (StockType.BUNDLE == editedItem.getItemType()) {
                    return StockType.BUNDLE;
                } else if (StockType.POSTPACK == editedItem.getItemType()) {
                    return StockType.POSTPACK;
                } else if (StockType.PREPACK == editedItem.getItemType()) {
                    return StockType.PREPACK;
                } else if (StockType.SERVICE == editedItem.getItemType()) {
                    return StockType.SERVICE;
                } else if (StockType.WEIGHTED == editedItem.getItemType()) {
                    return StockType.WEIGHTED;
                } else if (StockType.VOUCHER == editedItem.getItemType()) {
                    return StockType.VOUCHER;
                } else if (StockType.RECIPE == editedItem.getItemType()) {
                    return StockType.RECIPE;
                }
                return StockType.UNKNOWN;
            }

            @Override
            public String getLabel() {
                return editedItem.getBatchNo();
            }

            @Override
            public String getCity() {
                return editedItem.getMatrixX();
            }

            @Override
            public String getName() {
                return editedItem.getSerialNo();
            }
        };
        // A missing quantity defaults to 1.0.
        double parseQty = editedItem.getQty() != null ? editedItem.getQty().doubleValue() : 1.0;
        double qty = parseQty;

        WeightedItemDetails details = new WeightedItemDetails(baseItem, null, qty);

        // Segment check: when a different segment is not allowed the transaction is cancelled and
        // nothing is added; when it is allowed an orange warning is logged and the add continues.
        if (checkSegment) {
            Result result = segmentChecker.check(getPresenter().getContact().getId(), details.getItemId(), getPresenter());
            if (!allowSellDifferentSegment && !result.isSuccess()) {
                sessionRealm.cancelTransaction();
                showEventLog(result.getMessage(), false, false);
                feedbackPlayer.playError();
                return;
            }
            if (!result.isSuccess()) {
                showEventLog(result.getMessage(), false, true);
                feedbackPlayer.playError();
            }
        }

        // receiveItem takes allowUomFunction, true, the threshold and the rounding as its last
        // four arguments. Its Result alone decides between commit and rollback.
        Result result = getSession().getCurrentSession().receiveItem(details, editedItem.getCostPrice(), editedItem.getUomName(), uom, editedItem.getDiscountPercent(), editedItem.getDiscountAmount(), editedItem.getRemark(), allowUomFunction, true, threshold, thresholdRounding);
        // Totals are recalculated inside the same transaction, so they are committed together with
        // the new line.
        if (result.isSuccess()){
            getSession().getCurrentSession().recalculateTotals();
        }
        if (!result.isSuccess()) {
            // Cancelling undoes everything in the open transaction, including any line removal
            // made by onItemUpdated before this call.
            sessionRealm.cancelTransaction();
            String errorMsg = result.getMessage();
            showEventLog(errorMsg, false, false);
            feedbackPlayer.playError();
        } else {
            sessionRealm.commitTransaction();
            // On success the item name is logged as a positive entry and the success sound plays.
            showEventLog(getString(StringResources.com_obtevia_xilnex_module_receiving_itemCaptured, editedItem.getItemName()), true, false);
            feedbackPlayer.playSuccess();
        }
    }

    /**
     * Decides how a found item enters the session. After the vendor rules, plain items with the
     * quantity editor off are added at once through captureItem at a looked-up cost; batch items,
     * serial items, or any item while the editor is on, open ItemQuantityDialog prefilled from a
     * matching reference line. Example: editor off, normal item, PO session gives the cost of a
     * matching reference line, else the purchase price, else the location or item cost.
     */
    private void attemptReceiveItem(WeightedItemDetails details, boolean editMode) {
        double threshold = ReceivingSession.RECEIVING_TYPE_PO == getSession().getCurrentSession().getDocumentType() ? poThresholdPercent : 0.0;
        // Vendor rules apply only when checkVendorProduct is on. A session with neither vendor id
        // nor vendor code is refused unless it is a transfer receive.
        if (getPresenter().getCustomFieldValue("checkVendorProduct", Boolean.FALSE).booleanValue()) {
            if (getSession().getCurrentSession().getVendorId() == null && getSession().getCurrentSession().getVendorCode() == null
                    && ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE != getSession().getCurrentSession().getDocumentType()) {
                DialogHelper.createDialog(this, getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired),
                        getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired_msg), true,
                        getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                return;
            }
            // With a vendor set and isAnyVendorItemAllowed false, the item must belong to that
            // vendor: either its own vendor id equals the session vendor id, case ignored, or the
            // vendor-item store lists it for that vendor.
            if ((getSession().getCurrentSession().getVendorId() != null || getSession().getCurrentSession().getVendorCode() != null)
                    && !getSession().getCurrentSession().isAnyVendorItemAllowed()) {
                ProductPrice stockItem = itemRepository.findById(details.getItemId());
                if (TextUtils.isEmpty(stockItem.getVendorId())
                        || !TextUtils.isEmpty(stockItem.getVendorId()) && !stockItem.getVendorId().equalsIgnoreCase(getSession().getCurrentSession().getVendorId())) {
                    String vendorId = getSession().getCurrentSession().getVendorId();
                    long vendorIdValue;
                    // A vendor id that is empty or not a number becomes 0, and 0 never passes the
                    // store lookup below, so such an item is refused with the not-available
                    // dialog.
                    if (!TextUtils.isEmpty(vendorId)) {
                        try {
                            vendorIdValue = Long.valueOf(vendorId);
                        } catch (Exception e) {
                            Log.e(TAG, "attemptReceiveItem(): convert vendor id long failed");
                            vendorIdValue = 0L;
                        }
                    } else {
                        vendorIdValue = 0L;
                    }
                    new ArrayList<>();
                    if (!(vendorIdValue > 0L && vendorRepository.findByVendorAndItem(vendorIdValue, stockItem.getId()).size() > 0)) {
                        DialogHelper.createDialog(this, null,
                                getString(StringResources.com_obtevia_xilnex_module_receiving_itemNotAvailable_vendor,
                                details.getFullName()), true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss),
                                null).show();
                        return;
                    }
                }
            }
        }
        // The immediate-add path below is taken only when the editor is off and the item is
        // neither batch-tracked nor serial.
        boolean qtyEditorEnabled = this.enableQtyEditor;
        double uomRate = 1.0;
        if (!qtyEditorEnabled && !details.isBatch() && StockType.SERIAL != details.getItemType()) {
            ProductPrice stockItem = itemRepository.findById(details.getItemId());
            // The location price for the current outlet, when present, wins over the item master
            // cost as the last fallback.
            LocationPrice locationPrice = priceRepository.findByItem(details.getItemId(), getPresenter().getContact().getId());
            // Direct receives ignore reference lines: the cost is the vendor purchase price for
            // the outlet, price level and receive date, else the location cost, else the item
            // master cost.
            if (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == getSession().getCurrentSession().getDocumentType()) {
                Double vendorPrice = stockItem.getPurchasePrice(getPresenter().getContact().getId(),
                        getSession().getCurrentSession().getPriceLevel(), getSession().getCurrentSession().getReceiveDate());
                Double fallbackCost = locationPrice != null ? locationPrice.getCost() : stockItem.getCost();
                Double cost = vendorPrice == null ? fallbackCost : vendorPrice;
                ItemQuantityDialog.ReceivingItem.Builder builder = new ItemQuantityDialog.ReceivingItem.Builder();
                builder.setNote(details.getNote());
                builder.setCode(details.getCode());
                builder.setBatch(details.isBatch());
                builder.setDate2(details.getDate2());
                builder.setLabel(details.getLabel());
                builder.setTag(details.getTag());
                builder.setCost(cost);
                builder.setDiscount(null);
                builder.setTaxAmount(null);
                builder.setShortName(details.getShortName());
                builder.setItemId(details.getItemId());
                builder.setFullName(details.getFullName());
                builder.setRemark(null);
                builder.setDescription(details.getDescription());
                builder.setLine1(details.getLine1());
                builder.setCity(details.getCity());
                builder.setZip(details.getZip());
                builder.setPackageId(null);
                builder.setQuantity(details.getWeight());
                builder.setExpectedQuantity(null);
                builder.setBaseQuantity(null);
                builder.setReferenceNo(null);
                builder.setBatchNumber(null);
                builder.setName(details.getName());
                builder.setItemType(details.getItemType());
                builder.setUom(stockItem.getUom());
                builder.setUomRate(1.0);
                captureItem(builder.build());
                // commitChanges and refresh run after captureItem whether or not the add
                // succeeded, so the screen is redrawn either way.
                getSession().commitChanges();
                refresh();
                return;
            }
            // Other document types look for a reference line already in the session
            // (referenceLineId above 0) with a positive cost that matches the item, and take the
            // first one found. Serial items need the same short name and name, matrix items the
            // same short name and line1, batch lines the same short name and label, and the rest
            // the same short name.
            Iterator<ReceivingItem> iterator = getSession().getCurrentSession().getItems().iterator();
            Double lineCost;
            while (true) {
                if (!iterator.hasNext()) {
                    lineCost = null;
                    break;
                }
                ReceivingItem line = iterator.next();
                if (line.getReferenceLineId() == null || line.getReferenceLineId() <= 0L) {
                    continue;
                }
                if (StockType.SERIAL == details.getItemType()) {
                    if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName()) || !line.getShortName().equalsIgnoreCase(details.getShortName())
                            || TextUtils.isEmpty(line.getName()) || TextUtils.isEmpty(details.getName())
                            || !line.getName().equalsIgnoreCase(details.getName()) || line.getCost() == null || !(line.getCost() > 0.0)) {
                        continue;
                    }
                    lineCost = line.getCost();
                } else if (StockType.MATRIX == details.getItemType()) {
                    if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName()) || !line.getShortName().equalsIgnoreCase(details.getShortName())
                            || TextUtils.isEmpty(line.getLine1()) || TextUtils.isEmpty(details.getLine1())
                            || !line.getLine1().equalsIgnoreCase(details.getLine1()) || line.getCost() == null || !(line.getCost() > 0.0)) {
                        continue;
                    }
                    lineCost = line.getCost();
                } else if (line.isBatch() && !TextUtils.isEmpty(line.getShortName()) && !TextUtils.isEmpty(details.getShortName())
                        && line.getShortName().equalsIgnoreCase(details.getShortName()) && !TextUtils.isEmpty(line.getLabel())
                        && !TextUtils.isEmpty(details.getLabel()) && line.getLabel().equalsIgnoreCase(details.getLabel()) && line.getCost() != null
                        && line.getCost() > 0.0) {
                    lineCost = line.getCost();
                } else if (getPresenter().getCustomFieldValue("allowUomFunction", Boolean.FALSE).booleanValue()) {
                    if (!TextUtils.isEmpty(line.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && line.getShortName().equalsIgnoreCase(details.getShortName())
                            && line.getCost() != null && line.getCost() > 0.0 && (TextUtils.isEmpty(line.getUom())
                            || !TextUtils.isEmpty(line.getUom()) && "EACH".equalsIgnoreCase(line.getUom()))) {
                        lineCost = line.getCost();
                    } else {
                        if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName())
                                || !line.getShortName().equalsIgnoreCase(details.getShortName()) || line.getCost() == null || !(line.getCost() > 0.0)
                                || TextUtils.isEmpty(line.getUom()) || "Each".equalsIgnoreCase(line.getUom()) || stockItem == null
                                || TextUtils.isEmpty(stockItem.getUom()) || !line.getUom().equalsIgnoreCase(stockItem.getUom())) {
                            continue;
                        }
                        lineCost = line.getCost();
                    }
                } else {
                    if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName()) || !line.getShortName().equalsIgnoreCase(details.getShortName())
                            || line.getCost() == null || !(line.getCost() > 0.0)) {
                        continue;
                    }
                    lineCost = line.getCost();
                }
                break;
            }
            // No matching line: fall back to the purchase price, then on the next line to the
            // location cost, then to the item master cost.
            if (lineCost == null) {
                lineCost = stockItem.getPurchasePrice(getPresenter().getContact().getId(),
                        getSession().getCurrentSession().getPriceLevel(), getSession().getCurrentSession().getReceiveDate());
            }
            Double cost = lineCost == null ? Double.valueOf(locationPrice != null ? locationPrice.getCost() : stockItem.getCost()) : lineCost;
            ItemQuantityDialog.ReceivingItem.Builder builder = new ItemQuantityDialog.ReceivingItem.Builder();
            builder.setNote(details.getNote());
            builder.setCode(details.getCode());
            builder.setBatch(details.isBatch());
            builder.setDate2(details.getDate2());
            builder.setLabel(details.getLabel());
            builder.setTag(details.getTag());
            builder.setCost(cost);
            builder.setDiscount(null);
            builder.setTaxAmount(null);
            builder.setShortName(details.getShortName());
            builder.setItemId(details.getItemId());
            builder.setFullName(details.getFullName());
            builder.setRemark(null);
            builder.setDescription(details.getDescription());
            builder.setLine1(details.getLine1());
            builder.setCity(details.getCity());
            builder.setZip(details.getZip());
            builder.setPackageId(null);
            builder.setQuantity(details.getWeight());
            builder.setExpectedQuantity(null);
            builder.setBaseQuantity(null);
            builder.setReferenceNo(null);
            builder.setBatchNumber(null);
            builder.setName(details.getName());
            builder.setItemType(details.getItemType());
            // This path always uses the item master UOM with rate 1.0.
            builder.setUom(stockItem.getUom());
            builder.setUomRate(1.0);
            // captureItem opens and commits its own transaction here.
            captureItem(builder.build());
            getSession().commitChanges();
            refresh();
            return;
        }
        // Dialog path: the same matching rules pick a reference line, but now the line's first
        // detail, if any, is kept so the dialog shows what was already received against it.
        ProductPrice stockItem = itemRepository.findById(details.getItemId());
        Iterator<ReceivingItem> iterator = getSession().getCurrentSession().getItems().iterator();
        ReceivingItem line;
        BasketItem detail;
        double expectedQuantity;
        while (true) {
            if (!iterator.hasNext()) {
                expectedQuantity = 0.0;
                detail = null;
                line = null;
                break;
            }
            line = iterator.next();
            if (line.getReferenceLineId() == null || line.getReferenceLineId() <= 0L) {
                continue;
            }
            if (StockType.SERIAL == details.getItemType()) {
                if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName()) || !line.getShortName().equalsIgnoreCase(details.getShortName())
                        || TextUtils.isEmpty(line.getName()) || TextUtils.isEmpty(details.getName())
                        || !line.getName().equalsIgnoreCase(details.getName()) || line.getCost() == null || !(line.getCost() > 0.0)) {
                    continue;
                }
                if (line.getDetails().size() > 0) {
                    detail = line.getDetails().get(0);
                } else {
                    detail = null;
                }
            } else if (StockType.MATRIX == details.getItemType()) {
                if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName()) || !line.getShortName().equalsIgnoreCase(details.getShortName())
                        || TextUtils.isEmpty(line.getLine1()) || TextUtils.isEmpty(details.getLine1())
                        || !line.getLine1().equalsIgnoreCase(details.getLine1()) || line.getCost() == null || !(line.getCost() > 0.0)) {
                    continue;
                }
                if (line.getDetails().size() > 0) {
                    detail = line.getDetails().get(0);
                } else {
                    detail = null;
                }
            } else if (line.isBatch() && !TextUtils.isEmpty(line.getShortName()) && !TextUtils.isEmpty(details.getShortName())
                    && line.getShortName().equalsIgnoreCase(details.getShortName()) && !TextUtils.isEmpty(line.getLabel()) && !TextUtils.isEmpty(details.getLabel())
                    && line.getLabel().equalsIgnoreCase(details.getLabel()) && line.getCost() != null && line.getCost() > 0.0) {
                if (line.getDetails().size() > 0) {
                    detail = line.getDetails().get(0);
                } else {
                    detail = null;
                }
            } else {
                // Without allowUomFunction a plain line needs the same short name and a cost above
                // 0.
                if (!getPresenter().getCustomFieldValue("allowUomFunction", Boolean.FALSE).booleanValue()) {
                    if (!TextUtils.isEmpty(line.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && line.getShortName().equalsIgnoreCase(details.getShortName())
                            && line.getCost() != null) {
                        double lineCostValue = line.getCost();
                        expectedQuantity = 0.0;
                        if (lineCostValue > 0.0) {
                            if (line.getDetails().size() > 0) {
                                detail = line.getDetails().get(0);
                                break;
                            }
                            detail = null;
                            break;
                        }
                    }
                    continue;
                }
                if (!TextUtils.isEmpty(line.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && line.getShortName().equalsIgnoreCase(details.getShortName())
                        && line.getCost() != null && line.getCost() > 0.0 && (TextUtils.isEmpty(line.getUom())
                        || !TextUtils.isEmpty(line.getUom()) && "EACH".equalsIgnoreCase(line.getUom()))) {
                    if (line.getDetails().size() > 0) {
                        detail = line.getDetails().get(0);
                    } else {
                        detail = null;
                    }
                } else {
                    if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName()) || !line.getShortName().equalsIgnoreCase(details.getShortName())
                            || line.getCost() == null || !(line.getCost() > 0.0) || TextUtils.isEmpty(line.getUom())
                            || "Each".equalsIgnoreCase(line.getUom()) || stockItem == null || TextUtils.isEmpty(stockItem.getUom())
                            || !line.getUom().equalsIgnoreCase(stockItem.getUom())) {
                        continue;
                    }
                    if (line.getDetails().size() > 0) {
                        detail = line.getDetails().get(0);
                    } else {
                        detail = null;
                    }
                }
            }
            // expectedQuantity matters only when no line matched, since the dialog otherwise reads
            // the matched line's own expected quantity.
            expectedQuantity = 0.0;
            break;
        }
        // lineIds holds the matched line, if any, so that onItemUpdated can remove it before
        // adding the edited values.
        ArrayList<String> lineIds = new ArrayList<>();
        if (line != null) {
            lineIds.add(line.getLineId());
        }
        // Prefill values come from the first detail when there is one, else from the line, else
        // stay null. The tax amount prefill is the detail's getSubtotal or the line's
        // getTaxAmount.
        Double cost = detail != null ? Double.valueOf(detail.getCost()) : line != null ? line.getCost() : null;
        Double discount = detail != null ? Double.valueOf(detail.getDiscount()) : line != null ? Double.valueOf(line.getDiscount()) : null;
        Double taxAmount = detail != null ? Double.valueOf(detail.getSubtotal()) : line != null ? Double.valueOf(line.getTaxAmount()) : null;
        ItemQuantityDialog.ReceivingItem.Builder builder = new ItemQuantityDialog.ReceivingItem.Builder();
        builder.setNote(details.getNote());
        builder.setCode(details.getCode());
        builder.setBatch(details.isBatch());
        builder.setDate2(details.getDate2());
        builder.setLabel(details.getLabel());
        builder.setTag(details.getTag());
        builder.setCost(cost);
        builder.setDiscount(discount);
        builder.setTaxAmount(taxAmount);
        builder.setShortName(details.getShortName());
        builder.setItemId(details.getItemId());
        builder.setFullName(details.getFullName());
        builder.setRemark(detail != null ? detail.getRemark() : line != null ? line.getRemark() : null);
        builder.setDescription(details.getDescription());
        builder.setLine1(details.getLine1());
        builder.setCity(details.getCity());
        builder.setZip(details.getZip());
        builder.setPackageId(detail != null ? detail.getPackageId() : line != null ? line.getPackageId() : null);
        builder.setQuantity(details.getWeight());
        builder.setExpectedQuantity(line != null ? Double.valueOf(line.getExpectedQuantity()) : null);
        builder.setBaseQuantity(null);
        builder.setReferenceNo(null);
        builder.setBatchNumber(detail != null ? detail.getUuidText() : null);
        builder.setName(details.getName());
        builder.setItemType(details.getItemType());
        builder.setUom(detail != null ? detail.getUom() : line != null ? line.getUom() : stockItem != null ? stockItem.getUom() : null);
        // The UOM rate follows the same order and stays 1.0 when neither detail nor line exists.
        if (detail != null) {
            uomRate = detail.getUomRate();
        } else if (line != null) {
            uomRate = line.getUomRate();
        }
        builder.setUomRate(uomRate);
        // The dialog also gets the line cost (0.0 when unmatched), the line or master UOM, the
        // expected quantity, the threshold and rounding, the over-receive flag, lineIds and
        // editMode. Its result returns through the ItemEditorListener set in onAttachFragment.
        ItemQuantityDialog.newInstance(builder.build(), getSession().getCurrentSession().getId(),
                getSession().getCurrentSession().getPriceLevel(), getSession().getCurrentSession().getReceiveDate(),
                line != null ? line.getCost().doubleValue() : 0.0, line != null ? line.getUom() : stockItem != null ? stockItem.getUom() : null,
                line != null ? line.getExpectedQuantity() : expectedQuantity, threshold, thresholdRounding,
                getSession().getCurrentSession().isOverReceiveAllowed(), lineIds, editMode, false, true)
                .show(getSupportFragmentManager(), null);
        // The camera is paused while the dialog is open; the listener callbacks resume it.
        pauseScanner();
    }

    /**
     * Adds the non-batch items picked in the quick-item dialog straight into the session, one
     * transaction per item, with the same cost lookup as attemptReceiveItem. An item that fails
     * stock validation is skipped, but a vendor mismatch, a blocking segment mismatch or a failed
     * receiveItem returns and leaves the remaining items unadded; items already committed stay.
     */
    private void attemptReceiveItems(List<WeightedItemDetails> list) {
        // The vendor-required check runs once for the whole list rather than per item.
        if (getPresenter().getCustomFieldValue("checkVendorProduct", Boolean.FALSE).booleanValue() && getSession().getCurrentSession().getVendorId() == null
                && getSession().getCurrentSession().getVendorCode() == null && ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE != getSession().getCurrentSession().getDocumentType()) {
            DialogHelper.createDialog(this, getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired),
                    getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired_msg), true,
                    getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
            return;
        }
        for (WeightedItemDetails details : list) {
            Result validation = stockValidator.validateReceive(itemRepository, stockRepository, details.getItemId(),
                    getPresenter().getContact().getId(), getPresenter().getContact().getId(), false, true);
            if (!validation.isSuccess()) {
                showEventLog(validation.getMessage(), false, false);
                feedbackPlayer.playError();
                continue;
            }
            ProductPrice stockItem = itemRepository.findById(details.getItemId());
            LocationPrice locationPrice = priceRepository.findByItem(details.getItemId(), getPresenter().getContact().getId());
            // Vendor ownership is checked per item, as in attemptReceiveItem, and only when
            // checkVendorProduct is on.
            if ((getSession().getCurrentSession().getVendorId() != null || getSession().getCurrentSession().getVendorCode() != null)
                    && !getSession().getCurrentSession().isAnyVendorItemAllowed()
                    && getPresenter().getCustomFieldValue("checkVendorProduct", Boolean.FALSE).booleanValue() && (TextUtils.isEmpty(stockItem.getVendorId())
                    || !TextUtils.isEmpty(stockItem.getVendorId()) && !stockItem.getVendorId().equalsIgnoreCase(getSession().getCurrentSession().getVendorId()))) {
                String vendorId = getSession().getCurrentSession().getVendorId();
                long vendorIdValue;
                if (!TextUtils.isEmpty(vendorId)) {
                    try {
                        vendorIdValue = Long.valueOf(vendorId);
                    } catch (Exception e) {
                        Log.e(TAG, "attemptReceiveItems(): convert vendor id long failed");
                        vendorIdValue = 0L;
                    }
                } else {
                    vendorIdValue = 0L;
                }
                new ArrayList<>();
                if (!(vendorIdValue > 0L && vendorRepository.findByVendorAndItem(vendorIdValue, stockItem.getId()).size() > 0)) {
                    DialogHelper.createDialog(this, null,
                            getString(StringResources.com_obtevia_xilnex_module_receiving_itemNotAvailable_vendor,
                            details.getFullName()), true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null)
                            .show();
                    return;
                }
            }
            // Same reference-line matching as attemptReceiveItem, except that the UOM rules apply
            // here whatever the allowUomFunction setting is.
            Iterator<ReceivingItem> iterator = getSession().getCurrentSession().getItems().iterator();
            double threshold;
            Double lineCost;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // threshold is reset on each pass and set to the PO threshold further down only
                // for purchase-order sessions.
                threshold = 0.0;
                if (!hasNext) {
                    lineCost = null;
                    break;
                }
                ReceivingItem line = iterator.next();
                if (line.getReferenceLineId() == null || line.getReferenceLineId() <= 0L) {
                    continue;
                }
                if (StockType.SERIAL == details.getItemType()) {
                    if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName()) || !line.getShortName().equalsIgnoreCase(details.getShortName())
                            || TextUtils.isEmpty(line.getName()) || TextUtils.isEmpty(details.getName())
                            || !line.getName().equalsIgnoreCase(details.getName()) || line.getCost() == null || !(line.getCost() > 0.0)) {
                        continue;
                    }
                    lineCost = line.getCost();
                } else if (StockType.MATRIX == details.getItemType()) {
                    if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName()) || !line.getShortName().equalsIgnoreCase(details.getShortName())
                            || TextUtils.isEmpty(line.getLine1()) || TextUtils.isEmpty(details.getLine1())
                            || !line.getLine1().equalsIgnoreCase(details.getLine1()) || line.getCost() == null || !(line.getCost() > 0.0)) {
                        continue;
                    }
                    lineCost = line.getCost();
                } else if (line.isBatch() && !TextUtils.isEmpty(line.getShortName()) && !TextUtils.isEmpty(details.getShortName())
                        && line.getShortName().equalsIgnoreCase(details.getShortName()) && !TextUtils.isEmpty(line.getLabel())
                        && !TextUtils.isEmpty(details.getLabel()) && line.getLabel().equalsIgnoreCase(details.getLabel()) && line.getCost() != null
                        && line.getCost() > 0.0) {
                    lineCost = line.getCost();
                } else if (!TextUtils.isEmpty(line.getShortName()) && !TextUtils.isEmpty(details.getShortName())
                        && line.getShortName().equalsIgnoreCase(details.getShortName()) && line.getCost() != null && line.getCost() > 0.0
                        && (TextUtils.isEmpty(line.getUom())
                        || !TextUtils.isEmpty(line.getUom()) && "EACH".equalsIgnoreCase(line.getUom()))) {
                    lineCost = line.getCost();
                } else {
                    if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName()) || !line.getShortName().equalsIgnoreCase(details.getShortName())
                            || line.getCost() == null || !(line.getCost() > 0.0) || TextUtils.isEmpty(line.getUom())
                            || "Each".equalsIgnoreCase(line.getUom()) || stockItem == null || TextUtils.isEmpty(stockItem.getUom())
                            || !line.getUom().equalsIgnoreCase(stockItem.getUom())) {
                        continue;
                    }
                    lineCost = line.getCost();
                }
                break;
            }
            if (lineCost == null) {
                lineCost = stockItem.getPurchasePrice(getPresenter().getContact().getId(),
                        getSession().getCurrentSession().getPriceLevel(), getSession().getCurrentSession().getReceiveDate());
            }
            Double cost = lineCost == null ? Double.valueOf(locationPrice != null ? locationPrice.getCost() : stockItem.getCost()) : lineCost;
            boolean allowUomFunction = getPresenter().getCustomFieldValue("allowUomFunction", Boolean.FALSE).booleanValue();
            if (ReceivingSession.RECEIVING_TYPE_PO == getSession().getCurrentSession().getDocumentType()) {
                threshold = poThresholdPercent;
            }
            if (checkSegment) {
                Result segmentResult = segmentChecker.check(getPresenter().getContact().getId(), details.getItemId(), getPresenter());
                if (!allowSellDifferentSegment && !segmentResult.isSuccess()) {
                    showEventLog(segmentResult.getMessage(), false, false);
                    feedbackPlayer.playError();
                    return;
                }
                if (!segmentResult.isSuccess()) {
                    showEventLog(segmentResult.getMessage(), false, true);
                    feedbackPlayer.playError();
                }
            }
            // Each item gets its own begin and commit, so an error on item n leaves items 1 to n−1
            // committed.
            Realm sessionRealm = RealmObject.getRealm(getSession().getCurrentSession());
            sessionRealm.beginTransaction();
            // Items are received with the master UOM and no package, discounts or remark.
            Result result = getSession().getCurrentSession().receiveItem(details, cost, stockItem.getUom(), null, null, null, null, allowUomFunction, true, threshold, thresholdRounding);
            if (result.isSuccess()) {
                getSession().getCurrentSession().recalculateTotals();
            }
            if (!result.isSuccess()) {
                sessionRealm.cancelTransaction();
                showEventLog(result.getMessage(), false, false);
                feedbackPlayer.playError();
                return;
            }
            sessionRealm.commitTransaction();
            showEventLog(getString(StringResources.com_obtevia_xilnex_module_receiving_itemCaptured, details.getFullName()), true, false);
            feedbackPlayer.playSuccess();
            // commitChanges and refresh run after each committed item, so the list redraws as it
            // grows.
            getSession().commitChanges();
            refresh();
        }
    }

    /**
     * Runs when Save or Complete is confirmed. It first fills zero detail costs from the item
     * master, then makes sure the compulsory field list is loaded, checks each required field in
     * turn and shows a dialog for the first one missing, and finally hands the still-valid session
     * to createReceiving with a fresh request id. complete picks COMPLETED over SAVED as the
     * receipt status.
     */
    private void submitReceiving(boolean complete) {
        for (int i = 0; i < getSession().getCurrentSession().getItems().size(); i++) {
            if (getSession().getCurrentSession().getItems().get(i) != null && getSession().getCurrentSession().getItems().get(i).getDetails() != null) {
                // One transaction is opened per line that has a non-null detail list.
                realm.beginTransaction();
                for (int j = 0; j < getSession().getCurrentSession().getItems().get(i).getDetails().size(); j++) {
                    BasketItem detail = getSession().getCurrentSession().getItems().get(i).getDetails().get(j);
                    ProductPrice stockItem;
                    // Only details whose cost is exactly 0.0 are looked up, and the master cost is
                    // used only when it is above 0.
                    if (detail != null && detail.getCost() == 0.0) {
                        stockItem = itemRepository.findById(detail.getItemId());
                    } else {
                        stockItem = null;
                    }
                    // fill in missing cost from the item master
                    if (stockItem != null && stockItem.getCost() > 0.0) {
                        // Example: master cost 2.50 and quantity 4 pass 2.50 to setTaxValue and
                        // 10.00 to setTotalValue.
                        double cost = stockItem.getCost();
                        double totalCost = stockItem.getCost() * detail.getQuantity();
                        getSession().getCurrentSession().getItems().get(i).getDetails().get(j).setTaxValue(cost);
                        getSession().getCurrentSession().getItems().get(i).getDetails().get(j).setTotalValue(totalCost);
                    }
                }
                realm.commitTransaction();
            }
        }
        List<FieldDefinition> fields = this.compulsoryFields;
        // The first call loads the list asynchronously and returns; this method runs again from
        // the response with the same complete flag.
        if (fields == null) {
            fetchCompulsoryFields(complete);
            return;
        }
        // Only four field names are checked, case ignored; other entries are passed over, and null
        // entries are skipped.
        for (FieldDefinition field : fields) {
            if (field != null) {
                if ("Double_Invoice_Amount".equalsIgnoreCase(field.getFieldName())) {
                    if (getSession().getCurrentSession().getInvoiceAmount() == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_emptyInvoiceAmount));
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    }
                    // A zero invoice amount is refused only when the calculated subtotal is not
                    // zero; 0 against a 0 subtotal passes.
                    if (getSession().getCurrentSession().getInvoiceAmount().doubleValue() == 0.0 && getSession().getCurrentSession().getCalculatedSubTotal() != 0.0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_zeroInvoiceAmount));
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    }
                    continue;
                }
                if ("PURCHASE_ID".equalsIgnoreCase(field.getFieldName())) {
                    if (getSession().getCurrentSession().getInvoiceNo() == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_emptyInvoiceNo));
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    }
                    continue;
                }
                if ("DO_No".equalsIgnoreCase(field.getFieldName())) {
                    if (getSession().getCurrentSession().getDeliveryOrderNo() == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_emptyDoNo));
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    }
                    continue;
                }
                if ("Invoice_Date".equalsIgnoreCase(field.getFieldName()) && getSession().getCurrentSession().getInvoiceDate() == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_emptyInvoiceDate));
                    builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
                    builder.setCancelable(true);
                    builder.show();
                    return;
                }
            }
        }
        if (getSession().getCurrentSession().getStashItems().size() > 0) {
            for (ReceivingItem line : getSession().getCurrentSession().getItems()) {
                if (line.getExpectedQuantity() > 0.0) {
                    for (BasketItem detail : line.getDetails()) {
                        detail.getQuantity();
                        line.getExpectedQuantity();
                    }
                }
            }
        }
        // createReceiving is skipped when the session object is no longer valid. A failed save
        // retried from its error dialog reuses the request id created here.
        if (RealmObject.isValid(getSession().getCurrentSession())) {
            createReceiving(UUID.randomUUID().toString(), getSession().getCurrentSession(), complete);
        }
    }

    /**
     * Loads the receive module's compulsory fields behind a progress dialog. On success the list
     * is stored and submitReceiving runs again; on failure searchItem shows a Retry dialog whose
     * Retry repeats this fetch. The request carries a tag that onDestroy cancels.
     */
    final void fetchCompulsoryFields(boolean complete) {
        CompulsoryFieldApi fieldApi = new CompulsoryFieldApi();
        showProgressDialog(getString(StringResources.com_obtevia_xilnex_module_receiving_gettingCompulsoryInfo));
        fieldApi.fetchCompulsoryFields(FieldDefinition.ModuleType.RECEIVE, new Response.Listener<List<FieldDefinition>>() {
            @Override
            public void onResponse(List<FieldDefinition> list) {
                hideLoading();
                compulsoryFields = list;
                submitReceiving(complete);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                searchItem(null, error.getMessage(), new ResultCallback() {
                    @Override
                    public void onResult(String requestId) {
                        fetchCompulsoryFields(complete);
                    }
                }, true);
            }
        }, "tg.gt.cy.fd", true);
    }

    /**
     * Derives the mode only from visibility: scanner hidden with search shown is TEXT_INPUT, the
     * reverse is SCANNER, and anything else, including both hidden or both shown, is DEFAULT.
     */
    private InputMode getInputMode() {
        if (scannerContainer.getVisibility() == View.GONE && itemSearchView.getVisibility() == View.VISIBLE) {
            return InputMode.TEXT_INPUT;
        }
        if (scannerContainer.getVisibility() == View.VISIBLE && itemSearchView.getVisibility() == View.GONE) {
            return InputMode.SCANNER;
        }
        return InputMode.DEFAULT;
    }

    /**
     * Turns the session into the summary used by printing and preview. Status text comes from
     * getItemCount (1 NEW, 2 SAVED, 3 COMPLETED, 4 CANCELLED, otherwise null). Each detail of each
     * non-null line becomes one LineItem, and the cost columns are filled only when printCostPrice
     * is true.
     */
    private TransactionRecordSummary buildReceivingModel(ReceivingSession session, boolean printCostPrice) {
        String status = 1 == session.getItemCount() ? "NEW"
                : 2 == session.getItemCount() ? "SAVED" : 3 == session.getItemCount() ? "COMPLETED" : 4 == session.getItemCount() ? "CANCELLED" : null;
        TransactionRecordSummary summary = new TransactionRecordSummary();
        summary.setRecordId(session.getOnlineId());
        summary.setStatusText(status);
        summary.setOrderType(session.getDocumentNo());
        summary.setReceiptDeadlineTs(session.getReceiveDate() != null ? Long.valueOf(session.getReceiveDate().getTime()) : null);
        summary.setRecordYear(session.getOutletCode() != null ? session.getOutletCode() : null);
        // The username is trimmed; an absent user or an empty name gives an empty string.
        LoginUser user = getPresenter().getExtraInfo();
        String linkedIds = "";
        summary.setPaymentYear(user != null && !TextUtils.isEmpty(getPresenter().getExtraInfo().getUsername()) ? getPresenter().getExtraInfo().getUsername().trim() : "");
        summary.setInvoiceEntryAmount(session.getInvoiceAmount());
        summary.setInvoiceEntryDateTs(session.getInvoiceDate() != null ? Long.valueOf(session.getInvoiceDate().getTime()) : null);
        summary.setInvoiceEntryNo(session.getInvoiceNo());
        summary.setVoucherCode(session.getVendorId());
        summary.setVoucherName(session.getCourier());
        summary.setPaymentDateTs(new Date().getTime());
        // The print-cost choice is carried in setPaymentCompleted.
        summary.setPaymentCompleted(printCostPrice);
        String purchaseOrderNumbers = "";
        // Stash records give comma-joined reference ids from their timestamps and, for PO
        // sessions, comma-joined source numbers. Example: timestamps 101 and 102 with sources PO1
        // and PO2 give 101,102 and PO1,PO2; a record with an empty source adds nothing to the
        // second list.
        for (ReceivingRecord record : getSession().getCurrentSession().getStashItems()) {
            if (record != null) {
                if (!TextUtils.isEmpty(linkedIds)) {
                    linkedIds = linkedIds + "," + String.valueOf(record.getTimestamp());
                } else {
                    linkedIds = linkedIds + String.valueOf(record.getTimestamp());
                }
                if (ReceivingSession.RECEIVING_TYPE_PO == session.getDocumentType() && !TextUtils.isEmpty(record.getSource())) {
                    if (!TextUtils.isEmpty(purchaseOrderNumbers)) {
                        purchaseOrderNumbers = purchaseOrderNumbers + "," + record.getSource();
                        continue;
                    }
                    purchaseOrderNumbers = purchaseOrderNumbers + record.getSource();
                }
            }
        }
        summary.setReferenceId(linkedIds);
        summary.setReferencePaymentOrderNo(purchaseOrderNumbers);
        ArrayList<LineItem> list = new ArrayList<>();
        for (ReceivingItem line : session.getItems()) {
            if (line != null) {
                for (BasketItem detail : line.getDetails()) {
                    LineItem lineItem = new LineItem();
                    lineItem.setLineId(detail.getItemId());
                    lineItem.setItemName(detail.getFullName());
                    lineItem.setItemCode(detail.getShortName());
                    lineItem.setItemRate(detail.getRemark());
                    lineItem.setQuantity(detail.getQuantity());
                    // Item types become status codes 1 to 9 in order from NORMAL to VOUCHER;
                    // RECIPE, UNKNOWN and any other type map to 0.
                    if (StockType.NORMAL == detail.getItemType()) {
                        lineItem.setStatus(1);
                    } else if (StockType.MATRIX == detail.getItemType()) {
                        lineItem.setStatus(2);
                    } else if (StockType.SERIAL == detail.getItemType()) {
                        lineItem.setStatus(3);
                    } else if (StockType.BUNDLE == detail.getItemType()) {
                        lineItem.setStatus(4);
                    } else if (StockType.POSTPACK == detail.getItemType()) {
                        lineItem.setStatus(5);
                    } else if (StockType.PREPACK == detail.getItemType()) {
                        lineItem.setStatus(6);
                    } else if (StockType.SERVICE == detail.getItemType()) {
                        lineItem.setStatus(7);
                    } else if (StockType.WEIGHTED == detail.getItemType()) {
                        lineItem.setStatus(8);
                    } else if (StockType.VOUCHER == detail.getItemType()) {
                        lineItem.setStatus(9);
                    } else {
                        lineItem.setStatus(0);
                    }
                    lineItem.setMeasureBasis(detail.getLine1());
                    lineItem.setSerialNumber(detail.getName());
                    // Total cost is unit cost times base quantity. Example: cost 3.00 and base
                    // quantity 5 give 15.00; when both are 0 the total stays 0.
                    if (printCostPrice) {
                        lineItem.setUnitCost(detail.getCost());
                        double baseQuantity = detail.getBaseQuantity();
                        double totalCost = 0.0;
                        if (baseQuantity != 0.0 || detail.getCost() != 0.0) {
                            double quantity = detail.getBaseQuantity();
                            totalCost = detail.getCost() * quantity;
                        }
                        lineItem.setTotalCost(totalCost);
                    }
                    lineItem.setUnitOfMeasure(detail.getUom());
                    lineItem.setUnitOfMeasureFactor(detail.getUomRate());
                    list.add(lineItem);
                }
            }
        }
        summary.setItems(list);
        return summary;
    }

    /**
     * Header holding today's date formatted by DateUtils and the trimmed username, or an empty
     * string when there is no user or name.
     */
    private PayerInfo buildReceivingHeader() {
        PayerInfo header = new PayerInfo();
        header.setPayerName(DateUtils.formatDate(new Date()));
        header.setPaidBy(getPresenter().getExtraInfo() != null && !TextUtils.isEmpty(getPresenter().getExtraInfo().getUsername()) ? getPresenter().getExtraInfo().getUsername().trim() : "");
        return header;
    }

    /**
     * Copies company details into the outlet block of the printout; with no company an empty
     * ContactInfo is returned.
     */
    private ContactInfo buildOutlet() {
        ContactInfo outlet = new ContactInfo();
        CompanyDetails company = getPresenter().getCompany();
        if (company != null) {
            outlet.setContactName(company.getPrimaryName());
            outlet.setOfficeAddress1(company.getPostalAddress());
            outlet.setContactRole(company.getCompanyRegNumber());
            // The SST label and the tax number are set only when the tax registration number has
            // non-blank text; a null, empty or whitespace-only number leaves both null.
            outlet.setTaxRate(company.getTaxRegNumber() == null || company.getTaxRegNumber().trim().length() == 0 ? null : "SST");
            outlet.setTaxRateId(!TextUtils.isEmpty(company.getTaxRegNumber()) && company.getTaxRegNumber().trim().length() != 0 ? company.getTaxRegNumber() : null);
            outlet.setOfficeContactPerson(company.getContactPerson());
            outlet.setOfficeCity(company.getContactNumber());
            outlet.setFax(company.getFax());
        }
        return outlet;
    }

    /**
     * Asks the presenter to load the online session; the callback it is given as the retry action
     * just loads the same id again.
     */
    private void loadOnlineSession(long onlineId) {
        sessionPresenter.startLoading(onlineId, new ResultCallback() {
            @Override
            public void onResult(String requestId) {
                loadOnlineSession(onlineId);
            }
        });
    }

    /**
     * Finds the saved session by its uid; when none exists the user is told and the activity
     * finishes.
     */
    private void loadLocalSession(String sessionId) {
        ReceivingSession session = sessionRepository.findByUid(sessionId);
        if (session == null) {
            Toast.makeText(this, "Unable to retrieve local receiving session", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        sessionPresenter.setCurrentSession(session);
    }

    /**
     * Fails when the line's detail list is null or empty, so the row tap opens the dialog from the
     * line itself instead of a detail.
     */
    private Result validateEditable(ReceivingItem line) {
        if ((line.getDetails() != null && line.getDetails().size() > 0 ? line.getDetails().size() : 0) < 1) {
            return Result.failure("Unable to perform Edit action. Please add record first");
        }
        return Result.success();
    }

    private boolean isInvoiceAmountWithinTolerance() {
        // A tolerance of 0 or a calculated subtotal of 0 always passes. Otherwise the invoice
        // amount must lie inside subtotal ± tolerance, bounds included. Example: subtotal 1000
        // with tolerance 5 accepts 995 to 1005. A missing invoice amount is checked as 0, the
        // amount that is sent, as a blank field is.
        double tolerance = getPresenter().getCustomFieldValue("toleranceLevelForInvoiceAmount", 0.0).doubleValue();
        boolean withinTolerance = true;
        if (tolerance != 0.0 && getSession().getCurrentSession().getCalculatedSubTotal() != 0.0) {
            double lowerBound = getSession().getCurrentSession().getCalculatedSubTotal() - tolerance;
            double upperBound = getSession().getCurrentSession().getCalculatedSubTotal() + tolerance;
            double invoiceAmount = getSession().getCurrentSession().getInvoiceAmount() != null ? getSession().getCurrentSession().getInvoiceAmount() : 0.0;
            if (!(invoiceAmount < lowerBound) && !(invoiceAmount > upperBound)) {
                return true;
            }
            withinTolerance = false;
        }
        return withinTolerance;
    }

    /**
     * Stops the camera preview and lets the screen turn off again. Called whenever a dialog opens
     * over the list and from onPause.
     */
    private void pauseScanner() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        barcodeScannerView.pause();
    }

    /**
     * Asks for confirmation before printing. Without AllowCostView the cost checkbox is hidden and
     * forced unchecked, so printReceiving always gets false for those users.
     */
    private void showPrintDialog() {
        View view = getLayoutInflater()
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_confirm_receiving_print, null);
        CheckBox printCostCheckBox = (CheckBox) view.findViewById(R.id.vCheckBox);
        printCostCheckBox.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_printCost));
        if (!allowCostView) {
            printCostCheckBox.setVisibility(View.GONE);
            printCostCheckBox.setChecked(false);
        } else {
            printCostCheckBox.setVisibility(View.VISIBLE);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        builder.setCancelable(false);
        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_printReceiving_msg));
        builder.setView(view);
        builder.setPositiveButton(getString(StringResources.com_obtevia_xilnex_module_receiving_print),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ReceivedNoteSessionInfoActivity activity = ReceivedNoteSessionInfoActivity.this;
                activity.printReceiving(activity.getSession().getCurrentSession(), printCostCheckBox.isChecked());
            }
        });
        builder.setNegativeButton(getString(StringResources.general_cancel), null);
        builder.show();
    }

    /**
     * Asks for the camera only when it is not yet granted; the answer arrives in
     * onRequestPermissionsResult under the same request code.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 65484);
        }
    }

    /**
     * Restarts the camera and keeps the screen on, but only while the scanner is the visible
     * input; in any other mode the call does nothing, so closing a dialog in text mode does not
     * start the camera.
     */
    private void resumeScanner() {
        if (InputMode.SCANNER == getInputMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            barcodeScannerView.resume();
        }
    }

    /**
     * Adds a line to the event log: warning wins and uses orange with white text, otherwise
     * positive or negative styling. A null or blank message adds nothing and instead sets the log
     * text to the add-item hint.
     */
    private void showEventLog(String message, boolean positive, boolean warning) {
        if (message != null && !TextUtils.isEmpty(message.trim())) {
            if (warning) {
                int backgroundColor = ContextCompat.getColor(this, R.color.deep_orange_400);
                int textColor = ContextCompat.getColor(this, R.color.white);
                eventLogView.addCustomEntry(backgroundColor, textColor, TAG, message, null, null);
                return;
            }
            if (positive) {
                eventLogView.addEntry(EventLogView.EventType.POSITIVE, TAG, message, null, null);
            } else {
                eventLogView.addEntry(EventLogView.EventType.NEGATIVE, TAG, message, null, null);
            }
            return;
        }
        eventLogView.setText(StringResources.com_obtevia_xilnex_module_receiving_warning_addItemToContinue);
    }

    /**
     * Shows the input area for the mode and starts or stops the camera to match; asking for the
     * mode already in use does nothing. The filter view is hidden in each of the three modes.
     */
    private void switchInputMode(InputMode mode) {
        if (mode == getInputMode()) {
            return;
        }
        if (InputMode.SCANNER == mode) {
            scannerContainer.setVisibility(View.VISIBLE);
            itemSearchView.setVisibility(View.GONE);
            itemFilterView.setVisibility(View.GONE);
            resumeScanner();
        } else if (InputMode.TEXT_INPUT == mode) {
            scannerContainer.setVisibility(View.GONE);
            itemSearchView.setVisibility(View.VISIBLE);
            itemFilterView.setVisibility(View.GONE);
            pauseScanner();
        } else {
            scannerContainer.setVisibility(View.GONE);
            itemSearchView.setVisibility(View.GONE);
            itemFilterView.setVisibility(View.GONE);
            pauseScanner();
        }
    }

    /**
     * Opens the session details sheet; onCreate shows it on entry for local sessions.
     */
    private void showSessionInfo() {
        SessionInfoBottomSheet.newInstance().show(getSupportFragmentManager(), null);
    }

    /**
     * Opens the screen for a server-side session; onCreate enters online mode because the id is
     * above 0.
     */
    public static void startOnline(Activity activity, long onlineId) {
        Intent intent = new Intent(activity, ReceivedNoteSessionInfoActivity.class);
        intent.putExtra("on_rid", onlineId);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen for a locally stored session by its uid.
     */
    public static void startLocal(Activity activity, String sessionId) {
        Intent intent = new Intent(activity, ReceivedNoteSessionInfoActivity.class);
        intent.putExtra("rid", sessionId);
        activity.startActivity(intent);
    }

    /**
     * Posts the session as a goods receipt. It refuses when the invoice amount is outside
     * tolerance, copies session fields and one StockItem per line detail into a GoodsReceipt, and
     * sends it under requestId. Success shows the new id and opens the report, a missing id
     * deletes the local session, and an error offers a retry with the same request id.
     */
    final void createReceiving(String requestId, ReceivingSession session, boolean complete) {
        showProgressDialog(getString(StringResources.com_obtevia_xilnex_module_receiving_creating));
        // The progress dialog is shown first and hidden again when the tolerance check fails.
        if (!isInvoiceAmountWithinTolerance()) {
            hideLoading();
            DialogHelper.createDialog(this, null,
                    getString(StringResources.com_obtevia_xilnex_module_receiving_warning_invoiceAmtExceedTolerance),
                    true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
            return;
        }
        // Several session getters feed differently named receipt fields; for instance
        // getTotalQuantity holds the discount percent and getWeight the grand total, as
        // EditTotalInfoDialog's onConfirm stores them.
        GoodsReceipt receipt = new GoodsReceipt(session.getOnlineId());
        receipt.setAdjustedGrandTotal(session.getUnitPrice());
        receipt.setAdjustedMgstAmountGrandTotal(session.getTaxRate());
        receipt.setAdjustedSubTotal(session.getAdjustSubTotal());
        receipt.setCancelDate(session.getDeliveryDate());
        receipt.setCurrencyCode(session.getNotes());
        receipt.setDeliveryOrderNumber(session.getDeliveryOrderNo());
        receipt.setDeliveryOrderDate(session.getExpiryDate());
        receipt.setDiscount(session.getTotalQuantity());
        receipt.setDiscountRate(session.getStatus());
        // Only the three known document types map to a receive type; any other type throws
        // IllegalStateException.
        if (ReceivingSession.RECEIVING_TYPE_PO == session.getDocumentType()) {
            receipt.setReceiveType(GoodsReceipt.ReceiveType.PURCHASE_ORDER);
        } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == session.getDocumentType()) {
            receipt.setReceiveType(GoodsReceipt.ReceiveType.TRANSFER_RECEIVE);
        } else {
            if (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE != session.getDocumentType()) {
                throw new IllegalStateException("Unexpected document type");
            }
            receipt.setReceiveType(GoodsReceipt.ReceiveType.RECEIVE);
        }
        receipt.setExchangeRate(session.getTotalValue());
        receipt.setForwarderCost1(session.getPendingQuantity());
        receipt.setForwarderCost2(session.getAmount());
        receipt.setForwarderInvoiceDate1(session.getArrivalDate());
        receipt.setForwarderInvoiceDate2(session.getReceivedDate());
        receipt.setForwarderInvoiceNumber1(session.getReference());
        receipt.setForwarderInvoiceNumber2(session.getCurrencyCode());
        receipt.setGrandTotal(session.getWeight());
        receipt.setGrandTotalMgstAmount(session.getStockQuantity());
        // A missing invoice amount is sent as 0.0, the same value the tolerance check used.
        receipt.setInvoiceAmount(session.getInvoiceAmount() != null ? session.getInvoiceAmount().doubleValue() : 0.0);
        receipt.setInvoiceDate(session.getInvoiceDate());
        receipt.setInvoiceNo(session.getInvoiceNo());
        receipt.setOutlet(session.getDocumentNo());
        receipt.setPoNumber(session.getRemark());
        receipt.setPostingDate(session.getDocumentDate());
        receipt.setReceivedBy(getPresenter().getExtraInfo().getUsername());
        receipt.setReceiveDate(session.getReceiveDate());
        receipt.setStatus(complete ? GoodsReceipt.ReceiveStatus.COMPLETED : GoodsReceipt.ReceiveStatus.SAVED);
        receipt.setRemark(session.getPurchaseNo());
        receipt.setServiceCharge(session.getServiceChargePercent());
        receipt.setSubTotal(session.getSubTotal());
        receipt.setTerms(session.getRank());
        receipt.setTermsRemark(session.getVendorCode());
        receipt.setTotalReceivedQuantity(session.getBalance());
        receipt.setType(session.getBarcode());
        receipt.setVarianceGrandTotal(session.getVat());
        receipt.setVarianceMgstAmountGrandTotal(session.getTax());
        receipt.setVarianceSubTotal(session.getTotal());
        receipt.setVendorCode(session.getVendorId());
        receipt.setVendorName(session.getCourier());
        // Each detail of each line becomes one StockItem, so a line without details sends nothing.
        // A package id that is null or 0 or less is sent as null.
        List<StockItem> list = new ArrayList<>();
        for (ReceivingItem line : session.getItems()) {
            for (BasketItem detail : line.getDetails()) {
                StockItem item = new StockItem();
                item.setItemId(detail.getItemId());
                item.setItemCode(detail.getShortName());
                item.setItemName(detail.getFullName());
                item.setItemRemark(detail.getRemark());
                item.setCellId(line.getStorageIdValue2());
                item.setEnterQuantity(detail.getQuantity());
                item.setEnterCost(detail.getCost());
                item.setUom(detail.getUom());
                item.setDiscountPercentage(detail.getSubtotal());
                item.setTotalDiscountAmount(detail.getDiscount());
                item.setBatchRemark(detail.getCurrencyCode());
                item.setTotalCost(detail.getTotalCost());
                item.setPackageId(detail.getPackageId() != null && detail.getPackageId().longValue() > 0L ? String.valueOf(detail.getPackageId()) : null);
                item.setUom(detail.getUom());
                item.setUomQuantity(detail.getUomRate());
                item.setQuantityReceived(detail.getBaseQuantity());
                item.setMatrixBarcode(detail.getLine1());
                item.setValueX(detail.getCity());
                item.setValueY(detail.getZip());
                item.setSerialNo(detail.getName());
                item.setAltSerialNo(detail.getCode());
                item.setBatchNo(detail.getLabel());
                item.setBatchExpiryDate(detail.getDate2());
                item.setBatchOutletId(detail.getTag());
                item.setCellId(detail.getId2());
                list.add(item);
            }
        }
        receipt.setReceivedItems(list);
        // Reference ids are the stash record timestamps, the same values printed as reference ids
        // by buildReceivingModel.
        ArrayList<Long> linkedIds = new ArrayList<>();
        for (ReceivingRecord record : getSession().getCurrentSession().getStashItems()) {
            linkedIds.add(Long.valueOf(record.getTimestamp()));
        }
        receipt.setRefIds(linkedIds);
        // The adjusted subtotal is sent as 0.0 when it is null or equal to the subtotal. Example:
        // subtotal 500 with adjusted 500 sends 0.0, while adjusted 480 sends 480.
        if (session.getAdjustSubTotal() == null || session.getSubTotal() != null && session.getAdjustSubTotal() != null
                && session.getAdjustSubTotal().equals(session.getSubTotal())) {
            receipt.setAdjustedSubTotal(0.0);
        }
        // These totals are sent as 0.0, replacing the values copied above.
        receipt.setGrandTotal(0.0);
        receipt.setSubTotal(0.0);
        receipt.setVarianceGrandTotal(0.0);
        receipt.setVarianceMgstAmountGrandTotal(0.0);
        receipt.setVarianceSubTotal(0.0);
        receivingApi.saveGoodsReceive(requestId, receipt, new Response.Listener<GoodsReceipt>() {
            @Override
            public void onResponse(GoodsReceipt response) {
                String message = getString(StringResources.com_obtevia_xilnex_module_receiving_createSaveSuccess);
                // The message depends on the status the session had and the status returned: new
                // and now completed gives the create text, saved and now completed the confirmed
                // text, and anything else the save text.
                if (1 == session.getItemCount() && GoodsReceipt.ReceiveStatus.COMPLETED == response.getStatus()) {
                    message = getString(StringResources.com_obtevia_xilnex_module_receiving_createSuccess);
                } else if (2 == session.getItemCount() && GoodsReceipt.ReceiveStatus.COMPLETED == response.getStatus()) {
                    message = getString(StringResources.com_obtevia_xilnex_module_receiving_confirmedMsg);
                }
                hideLoading();
                // A null or non-positive id leaves no record to open; the only way out is Dismiss,
                // which deletes the local session and closes the screen.
                if ((response.getId() != null ? response.getId().longValue() : 0L) <= 0L) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionInfoActivity.this);
                    builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_onlineReceivingRecord_missingReceivingIdInfo));
                    builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss,
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSessionAndFinish();
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionInfoActivity.this);
                builder.setMessage(String.format(message, response.getId()));
                builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The report opens before the local session is deleted and this screen
                        // finishes.
                        ReceivingReportActivity.open(ReceivedNoteSessionInfoActivity.this, response.getId());
                        deleteSessionAndFinish();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                // searchItem shows the error with Retry and Cancel; Retry hands back the same
                // requestId.
                searchItem(requestId, error.getMessage(), new ResultCallback() {
                    @Override
                    public void onResult(String retryRequestId) {
                        createReceiving(retryRequestId, session, complete);
                    }
                }, true);
            }
        }, "tg.cm.rg.sn", true);
    }

    /**
     * Redraws everything that depends on the session: button and panel visibility by status, the
     * segment flags, the status chip, the adapter's data and filter, and the totals. Called from
     * refresh, onResume and onQuantityChanged, and it ends by forwarding the session to the
     * registered item views.
     */
    private void renderSession(ReceivingSession session) {
        // Price decimals are read from the current account on each redraw, 0 when unset.
        int priceDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingPriceDecimalPoint", 0).intValue();
        // Start from the editable layout; statuses 3 and 4 hide the inputs further down.
        finalActionView.setVisibility(View.GONE);
        finalActionButton.setVisibility(View.VISIBLE);
        homeButton.setVisibility(View.GONE);
        searchItemButton.setVisibility(View.VISIBLE);
        quickItemButton.setVisibility(View.VISIBLE);
        scanBarcodeButton.setVisibility(View.VISIBLE);
        // Segment checking applies only to direct receives whose setting contains Good Receive
        // Note and to PO receives whose setting contains GRN by PO; each has its own access right
        // for allowing a different segment.
        String segmentSetting = getPresenter().getCustomFieldValue("itemSegmentCheckingInventory", null);
        checkSegment = false;
        allowSellDifferentSegment = true;
        if (!TextUtils.isEmpty(segmentSetting) && ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == getSession().getCurrentSession().getDocumentType() && segmentSetting.contains("Good Receive Note")) {
            checkSegment = true;
            allowSellDifferentSegment = getPresenter().hasAccess("AllowToSellItemFromDifferentSegmentInReceiving");
        } else if (!TextUtils.isEmpty(segmentSetting) && ReceivingSession.RECEIVING_TYPE_PO == getSession().getCurrentSession().getDocumentType() && segmentSetting.contains("GRN by PO")) {
            checkSegment = true;
            allowSellDifferentSegment = getPresenter().hasAccess("AllowToSellItemFromDifferentSegmentInGRNByPO");
        }
        statusChip.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_status_new));
        statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_receiving_status_new);
        if (session != null) {
            // Status 3 or 4 hides the search, scan and quick-item buttons, the event log, the edit
            // link and the final action button, and shows Home instead.
            if (3 == session.getItemCount() || 4 == session.getItemCount()) {
                searchItemButton.setVisibility(View.GONE);
                quickItemButton.setVisibility(View.GONE);
                scanBarcodeButton.setVisibility(View.GONE);
                searchView.setVisibility(View.GONE);
                eventLogView.setVisibility(View.GONE);
                editSummaryText.setVisibility(View.GONE);
                finalActionButton.setVisibility(View.GONE);
                homeButton.setVisibility(View.VISIBLE);
            }
            if (4 == session.getItemCount()) {
                statusChip.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_status_cancelled));
                statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_receiving_status_cancelled);
                scannerContainer.setVisibility(View.GONE);
                adapter.setEditable(false);
            } else if (3 == session.getItemCount()) {
                statusChip.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_status_completed));
                statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_receiving_status_completed);
                scannerContainer.setVisibility(View.GONE);
                adapter.setEditable(false);
            } else if (1 == session.getItemCount()) {
                statusChip.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_status_new));
                statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_receiving_status_new);
                adapter.setEditable(true);
            } else if (2 == session.getItemCount()) {
                statusChip.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_status_saved));
                statusChip.setChipBackgroundColorResource(R.color.com_obtevia_xilnex_module_receiving_status_saved);
                scannerContainer.setVisibility(View.GONE);
                adapter.setEditable(true);
            }
        }
        // The adapter gets an unmanaged copy of a managed session, so its rows stay as they were
        // until the next redraw hands it a new copy.
        adapter.setNote(RealmObject.isManaged(session) ? realm.copyFromRealm(session) : session);
        // Re-submitting the current filter query keeps the list filtered after the new data
        // arrives.
        if (!TextUtils.isEmpty(itemFilterView.getQuery())) {
            SearchView filterView = itemFilterView;
            filterView.setQuery(filterView.getQuery(), true);
        }
        // getTotalQuantity holds the discount percent and getServiceChargePercent the service
        // charge percent; each becomes a rate, or 0 when not positive.
        double discountPercent = session.getTotalQuantity();
        double grandTotal = 0.0;
        double discountRate;
        if (discountPercent > 0.0) {
            discountRate = session.getTotalQuantity() / 100.0;
        } else {
            discountRate = 0.0;
        }
        double serviceChargeRate;
        if (session.getServiceChargePercent() > 0.0) {
            serviceChargeRate = session.getServiceChargePercent() / 100.0;
        } else {
            serviceChargeRate = 0.0;
        }
        double adjustSubTotal = session.getAdjustSubTotal() != null ? session.getAdjustSubTotal().doubleValue() : 0.0;
        double totalDiscount;
        double subTotal;
        // Online sessions show the stored subtotal and the stored grand total from getWeight, with
        // the discount computed from the stored subtotal.
        if (isOnlineMode()) {
            totalDiscount = discountRate > 0.0 && session.getSubTotal() != null && session.getSubTotal().doubleValue() > 0.0 ? session.getSubTotal().doubleValue() * discountRate : 0.0;
            subTotal = session.getSubTotal() != null ? session.getSubTotal().doubleValue() : 0.0;
            if (session.getWeight() != null) {
                grandTotal = session.getWeight();
            }
        } else {
            // Local sessions compute everything from the calculated subtotal; grandTotal first
            // holds the discount amount and is then replaced by the total. Example: subtotal 200,
            // discount 10% and service charge 5% give discount 20, service charge 10 and total
            // 190.
            double serviceCharge = serviceChargeRate > 0.0 ? session.getCalculatedSubTotal() * serviceChargeRate : 0.0;
            if (discountRate > 0.0 && session.getCalculatedSubTotal() > 0.0) {
                grandTotal = session.getCalculatedSubTotal() * discountRate;
            }
            subTotal = session.getCalculatedSubTotal();
            double total = session.getCalculatedSubTotal() - grandTotal + serviceCharge;
            totalDiscount = grandTotal;
            grandTotal = total;
        }
        // Grand total, subtotal, adjusted subtotal and the two percentages use the price decimals;
        // quantity, discount and line count use quantityDecimalPoint.
        grandTotalText.setText(NumberFormatter.format(grandTotal, priceDecimalPoint));
        totalQtyText.setText(NumberFormatter.format(session.getTotalQuantityAlt(), quantityDecimalPoint));
        totalDiscountText.setText(NumberFormatter.format(totalDiscount, quantityDecimalPoint));
        totalItemCountText.setText(NumberFormatter.format(session.countReceivedLines(), quantityDecimalPoint));
        discountPercentageText.setText(NumberFormatter.format(session.getTotalQuantity(), priceDecimalPoint));
        serviceChargeText.setText(NumberFormatter.format(session.getServiceChargePercent(), priceDecimalPoint));
        subTotalText.setText(NumberFormatter.format(subTotal, priceDecimalPoint));
        adjustSubTotalText.setText(NumberFormatter.format(adjustSubTotal, priceDecimalPoint));
        showItem(session);
    }

    /**
     * Returns failure, after showing the vendor-required dialog and playing the error sound, when
     * checkVendorProduct is on, the session has neither vendor id nor code and it is not a
     * transfer receive. Otherwise it returns success, having only hidden the keyboard.
     */
    private Result checkVendorSelected() {
        DialogHelper2.hideKeyboard(this);
        if (getPresenter().getCustomFieldValue("checkVendorProduct", Boolean.FALSE).booleanValue() && getSession().getCurrentSession().getVendorId() == null
                && getSession().getCurrentSession().getVendorCode() == null && ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE != getSession().getCurrentSession().getDocumentType()) {
            DialogHelper.createDialog(this, getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired),
                    getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired_msg), true,
                    getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
            feedbackPlayer.playError();
            return Result.failure("Please select vendor before add item.");
        }
        return Result.success();
    }

    /**
     * Same confirmation as showPrintDialog, but Preview builds the outlet, summary and header and
     * opens ReceivedNotePrintPreviewActivity instead of queuing a print job.
     */
    private void showPrintPreviewDialog() {
        View view = getLayoutInflater()
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_confirm_receiving_print, null);
        CheckBox printCostCheckBox = (CheckBox) view.findViewById(R.id.vCheckBox);
        printCostCheckBox.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_printCost));
        if (!allowCostView) {
            printCostCheckBox.setVisibility(View.GONE);
            printCostCheckBox.setChecked(false);
        } else {
            printCostCheckBox.setVisibility(View.VISIBLE);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        builder.setCancelable(false);
        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_viewPrintPreviewReceiving_msg));
        builder.setView(view);
        builder.setPositiveButton(getString(StringResources.com_obtevia_xilnex_module_receiving_preview),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContactInfo outlet = buildOutlet();
                ReceivedNoteSessionInfoActivity activity = ReceivedNoteSessionInfoActivity.this;
                TransactionRecordSummary summary = activity.buildReceivingModel(activity.getSession().getCurrentSession(), printCostCheckBox.isChecked());
                PayerInfo header = buildReceivingHeader();
                ReceivedNotePrintPreviewActivity.startPreview(ReceivedNoteSessionInfoActivity.this, outlet, summary, header, printCostCheckBox.isChecked());
            }
        });
        builder.setNegativeButton(getString(StringResources.com_obtevia_xilnex_module_receiving_cancel), null);
        builder.show();
    }

    /**
     * Wires callbacks into the dialogs as the fragment manager attaches them, so dialog results
     * reach this activity instead of being passed at creation.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof QuickItemDialogFragment) {
            ((QuickItemDialogFragment) fragment).setCallback(new QuickItemDialogFragment.QuickItemDialogListener() {
                @Override
                public void cancel() {
                    // Closing the quick-item dialog without picking restarts the camera if the
                    // scanner is the active input.
                    resumeScanner();
                }

                @Override
                public void submitItems(List<WeightedItemDetails> list) {
                    List batchItems = new ArrayList<>();
                    List otherItems = new ArrayList<>();
                    Iterator<WeightedItemDetails> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ItemDetails itemDetails = iterator.next();
                        if (itemDetails.isBatch()) {
                            batchItems.add(itemDetails);
                            continue;
                        }
                        otherItems.add(itemDetails);
                    }
                    attemptReceiveItems(otherItems);
                    // The scanner is resumed before the batch dialogs open; each dialog pauses it
                    // again.
                    resumeScanner();
                    double threshold = ReceivingSession.RECEIVING_TYPE_PO == getSession().getCurrentSession().getDocumentType()
                            ? poThresholdPercent : 0.0;
                    for (WeightedItemDetails details : (List<WeightedItemDetails>) batchItems) {
                        ProductPrice stockItem = itemRepository.findById(details.getItemId());
                        LocationPrice locationPrice = priceRepository.findByItem(details.getItemId(),
                                getPresenter().getContact().getId());
                        // Cost lookup matches attemptReceiveItems: first matching reference line,
                        // then the purchase price, then the location cost, then the item master
                        // cost.
                        Iterator<ReceivingItem> lineIterator = getSession().getCurrentSession().getItems()
                                .iterator();
                        Double cost;
                        while (true) {
                            if (!lineIterator.hasNext()) {
                                cost = null;
                                break;
                            }
                            ReceivingItem line = lineIterator.next();
                            if (line.getReferenceLineId() == null || line.getReferenceLineId() <= 0L) {
                                continue;
                            }
                            if (StockType.SERIAL == details.getItemType()) {
                                if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName())
                                        || !line.getShortName().equalsIgnoreCase(details.getShortName()) || TextUtils.isEmpty(line.getName())
                                        || TextUtils.isEmpty(details.getName()) || !line.getName().equalsIgnoreCase(details.getName())
                                        || line.getCost() == null || !(line.getCost() > 0.0)) {
                                    continue;
                                }
                                cost = line.getCost();
                            } else if (StockType.MATRIX == details.getItemType()) {
                                if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName())
                                        || !line.getShortName().equalsIgnoreCase(details.getShortName()) || TextUtils.isEmpty(line.getLine1())
                                        || TextUtils.isEmpty(details.getLine1()) || !line.getLine1().equalsIgnoreCase(details.getLine1())
                                        || line.getCost() == null || !(line.getCost() > 0.0)) {
                                    continue;
                                }
                                cost = line.getCost();
                            } else if (line.isBatch() && !TextUtils.isEmpty(line.getShortName()) && !TextUtils.isEmpty(details.getShortName())
                                    && line.getShortName().equalsIgnoreCase(details.getShortName()) && !TextUtils.isEmpty(line.getLabel())
                                    && !TextUtils.isEmpty(details.getLabel()) && line.getLabel().equalsIgnoreCase(details.getLabel())
                                    && line.getCost() != null && line.getCost() > 0.0) {
                                cost = line.getCost();
                            } else if (!TextUtils.isEmpty(line.getShortName()) && !TextUtils.isEmpty(details.getShortName())
                                    && line.getShortName().equalsIgnoreCase(details.getShortName()) && line.getCost() != null && line.getCost() > 0.0
                                    && (TextUtils.isEmpty(line.getUom())
                                    || !TextUtils.isEmpty(line.getUom()) && "EACH".equalsIgnoreCase(line.getUom()))) {
                                cost = line.getCost();
                            } else {
                                if (TextUtils.isEmpty(line.getShortName()) || TextUtils.isEmpty(details.getShortName())
                                        || !line.getShortName().equalsIgnoreCase(details.getShortName()) || line.getCost() == null || !(line.getCost() > 0.0)
                                        || TextUtils.isEmpty(line.getUom()) || "Each".equalsIgnoreCase(line.getUom()) || stockItem == null
                                        || TextUtils.isEmpty(stockItem.getUom()) || !line.getUom().equalsIgnoreCase(stockItem.getUom())) {
                                    continue;
                                }
                                cost = line.getCost();
                            }
                            break;
                        }
                        if (cost == null) {
                            cost = stockItem.getPurchasePrice(getPresenter().getContact().getId(),
                                    getSession().getCurrentSession().getPriceLevel(),
                                    getSession().getCurrentSession().getReceiveDate());
                        }
                        if (cost == null) {
                            cost = locationPrice != null ? locationPrice.getCost() : stockItem.getCost();
                        }
                        ItemQuantityDialog.ReceivingItem.Builder builder = new ItemQuantityDialog.ReceivingItem.Builder();
                        builder.setNote(details.getNote());
                        builder.setCode(details.getCode());
                        builder.setBatch(details.isBatch());
                        builder.setDate2(details.getDate2());
                        builder.setLabel(details.getLabel());
                        builder.setTag(details.getTag());
                        builder.setCost(cost);
                        // Discount and tax amount start at 0.0 here, unlike attemptReceiveItem,
                        // which leaves them null, and the base quantity is prefilled with the
                        // picked quantity.
                        builder.setDiscount(0.0);
                        builder.setTaxAmount(0.0);
                        builder.setShortName(details.getShortName());
                        builder.setItemId(details.getItemId());
                        builder.setFullName(details.getFullName());
                        builder.setRemark(null);
                        builder.setDescription(details.getDescription());
                        builder.setLine1(details.getLine1());
                        builder.setCity(details.getCity());
                        builder.setZip(details.getZip());
                        builder.setPackageId(null);
                        builder.setQuantity(details.getWeight());
                        builder.setExpectedQuantity(null);
                        builder.setBaseQuantity(details.getWeight());
                        builder.setReferenceNo(null);
                        builder.setBatchNumber(null);
                        builder.setName(details.getName());
                        builder.setItemType(details.getItemType());
                        builder.setUom(stockItem.getUom());
                        // The item master's own UOM (set above) has rate 1.0.
                        builder.setUomRate(1.0);
                        // An empty lineIds list gives the dialog no existing line to remove on
                        // update.
                        ItemQuantityDialog.newInstance(builder.build(), getSession().getCurrentSession().getId(),
                                getSession().getCurrentSession().getPriceLevel(),
                                getSession().getCurrentSession().getReceiveDate(), cost != null ? cost.doubleValue() : 0.0,
                                stockItem.getUom(), 0.0, threshold, thresholdRounding,
                                getSession().getCurrentSession().isOverReceiveAllowed(), new ArrayList<>(), false, false,
                                true).show(getSupportFragmentManager(), null);
                        pauseScanner();
                    }
                }
            });
        }
        // The quantity dialog reports clear, add, update and cancel; each path ends by resuming
        // the scanner.
        if (fragment instanceof ItemQuantityDialog) {
            ((ItemQuantityDialog) fragment).setItemEditorListener(new ItemQuantityDialog.ItemEditorListener() {
                @Override
                public void onClearAll(ArrayList<String> lineIds) {
                    // Removes the given lines from the session, then saves and redraws.
                    getSession().getCurrentSession().removeItemsByUid(lineIds);
                    getSession().commitChanges();
                    refresh();
                    resumeScanner();
                }

                @Override
                public void onItemAdded(ItemQuantityDialog.ReceivingItem item) {
                    // captureItem opens and commits its own transaction here, then the session is
                    // saved and redrawn.
                    captureItem(item);
                    getSession().commitChanges();
                    refresh();
                    resumeScanner();
                }

                @Override
                public void onItemUpdated(ItemQuantityDialog.ReceivingItem item, ArrayList<String> lineIds) {
                    // The replacement is added only if the old lines were removed, in the same
                    // transaction, so a refused replacement rolls the removal back. The camera
                    // resumes either way.
                    RealmObject.getRealm(getSession().getCurrentSession()).beginTransaction();
                    if (getSession().getCurrentSession().removeItemsByUid(lineIds).isSuccess()) {
                        captureItem(item);
                        getSession().commitChanges();
                        refresh();
                    }
                    resumeScanner();
                }

                @Override
                public void onCancel() {
                    // Cancel only restarts the camera when the scanner is the active input.
                    resumeScanner();
                }
            });
        }
        // Receives the edited summary totals from the dialog opened by the edit summary link.
        if (fragment instanceof EditTotalInfoDialog) {
            ((EditTotalInfoDialog) fragment).setListener(new EditTotalInfoDialog.EditTotalInfoListener() {
                @Override
                public void onConfirm(String sessionId, long onlineId, double subTotal, double discountPercent, double serviceChargePercent) {
                    // Applies the edited totals inside one transaction on this activity's realm. A
                    // changed subtotal takes priority: discount and service charge are reset and
                    // the grand total equals the new subtotal; an unchanged subtotal keeps its
                    // value and applies the given percentages.
                    realm.beginTransaction();
                    Double currentSubTotal = getSession().getCurrentSession().getSubTotal();
                    double zero = 0.0;
                    double currentValue;
                    if (currentSubTotal != null) {
                        currentValue = getSession().getCurrentSession().getSubTotal();
                    } else {
                        currentValue = 0.0;
                    }
                    // Price decimals come from the receivingPriceDecimalPoint setting, 0 when
                    // unset.
                    int priceDecimalPoint = getPresenter().getCustomFieldValue("receivingPriceDecimalPoint", 0)
                            .intValue();
                    // The subtotal counts as changed when the stored one is positive and
                    // different, or when none is stored and the new one is positive. Example:
                    // stored 0, entered 150.555 with 2 price decimals passes 150.56 to
                    // setDiscountPercent and setWeight and 0.0 to setTotalQuantity and
                    // setGrandTotal.
                    if (currentValue > 0.0 && currentValue != subTotal || currentValue <= 0.0 && subTotal > 0.0) {
                        // a new sub total resets discount and service charge
                        Double roundedSubTotal = new BigDecimal(subTotal).setScale(priceDecimalPoint, RoundingMode.HALF_UP).doubleValue();
                        double roundedValue = roundedSubTotal;
                        getSession().getCurrentSession().setDiscountPercent(roundedSubTotal);
                        getSession().getCurrentSession().setTotalQuantity(0.0);
                        getSession().getCurrentSession().setGrandTotal(0.0);
                        getSession().getCurrentSession().setWeight(roundedValue);
                    } else {
                        // Unchanged subtotal: the current subtotal goes to setDiscountPercent, the
                        // discount percent to setTotalQuantity and the service charge percent to
                        // setGrandTotal.
                        getSession().getCurrentSession().setDiscountPercent(currentValue);
                        getSession().getCurrentSession().setTotalQuantity(discountPercent);
                        getSession().getCurrentSession().setGrandTotal(serviceChargePercent);
                        // Example: subtotal 100, discount 10% and service charge 5% → 100 − 10 + 5
                        // = 95, rounded to the price decimals. The service charge is added here,
                        // as renderSession adds it for local sessions.
                        double discount = discountPercent > 0.0 ? discountPercent / 100.0 * currentValue : 0.0;
                        double serviceCharge = serviceChargePercent > 0.0 ? currentValue * (serviceChargePercent / 100.0) : zero;
                        Double grandTotal = new BigDecimal(currentValue - discount + serviceCharge).setScale(priceDecimalPoint, RoundingMode.HALF_UP)
                                .doubleValue();
                        getSession().getCurrentSession().setWeight(grandTotal);
                    }
                    // Only this activity's realm is committed; refresh then redraws the totals and
                    // the menu.
                    realm.commitTransaction();
                    refresh();
                    resumeScanner();
                }

                @Override
                public void onCancel() {
                    resumeScanner();
                }
            });
        }
    }

    /**
     * Deletes the current session from its repository by id and closes the screen; used after a
     * successful save, after a missing server id and from the Delete menu.
     */
    public void deleteSessionAndFinish() {
        sessionRepository.delete(getSession().getCurrentSession().getId());
        finish();
    }

    @Override
    public void searchItem(String requestId, String message, ResultCallback retryCallback, boolean showCancel) {
        hideProgressDialog();
        if (retryCallback != null) {
            if (showCancel) {
                DialogHelper.createDialog(this, null, message, false,
                        getString(StringResources.com_obtevia_xilnex_module_receiving_retry),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retryCallback.onResult(requestId);
                    }
                }, getString(StringResources.com_obtevia_xilnex_module_receiving_cancel), null).show();
                return;
            }
            DialogHelper.createDialog(this, null, message, false,
                    getString(StringResources.com_obtevia_xilnex_module_receiving_retry),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    retryCallback.onResult(requestId);
                }
            }).show();
            return;
        }
        DialogHelper.createDialog(this, null, message, false, getString(StringResources.com_obtevia_xilnex_module_receiving_cancel),
                null).show();
    }

    public ReceivingSessionImpl getSession() {
        return sessionPresenter;
    }

    /**
     * Dismisses the current progress dialog if there is one.
     */
    public void hideProgressDialog() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showItem(ReceivingSession session) {
        notifyItemViews(session);
    }

    public boolean isOnlineMode() {
        return isOnlineMode;
    }

    /**
     * Passes the session to each fragment registered by navigateTo, in registration order.
     */
    public void notifyItemViews(ReceivingSession session) {
        for (ReceivingItemView view : itemViews) {
            view.addItem(session);
        }
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onQuantityChanged(ReceivingItem line, double quantity) {
        int detailIndex = 0;
        int lineIndex = 0;
        while (lineIndex < getSession().getCurrentSession().getItems().size()) {
            if (!getSession().getCurrentSession().getItems().get(lineIndex).getLineId().equalsIgnoreCase(line.getLineId())) {
                lineIndex++;
                continue;
            }
            if (quantity < 0.0) {
                List<String> lineIds = new ArrayList<>();
                lineIds.add(line.getLineId());
                getSession().getCurrentSession().removeItemsByUid(lineIds);
            } else if (getSession().getCurrentSession().getItems().get(lineIndex).getDetails() != null
                    && getSession().getCurrentSession().getItems().get(lineIndex).getDetails().size() > 0) {
                realm.beginTransaction();
                for (; detailIndex < getSession().getCurrentSession().getItems().get(lineIndex).getDetails().size(); detailIndex++) {
                    // A quantity of exactly 0 leaves existing details unchanged. Base quantity is
                    // UOM rate times quantity; example: rate 12 and quantity 2 store 24 through
                    // setDiscountValue.
                    if (quantity > 0.0) {
                        getSession().getCurrentSession().getItems().get(lineIndex).getDetails().get(detailIndex).setWeightValue(quantity);
                        double baseQuantity = getSession().getCurrentSession().getItems().get(lineIndex).getDetails().get(detailIndex).getUomRate() * quantity;
                        getSession().getCurrentSession().getItems().get(lineIndex).getDetails().get(detailIndex).setDiscountValue(baseQuantity);
                    }
                }
                realm.commitTransaction();
            } else {
                realm.beginTransaction();
                // FullItem view over the line so that a BasketItem can be created from it.
                FullItem baseItem = new FullItem() {
                    @Override
                    public String getShortName() {
                        return line.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return line.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return line.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return line.getLine1();
                    }

                    @Override
                    public String getZip() {
                        return line.getZip();
                    }

                    @Override
                    public String getNote() {
                        return line.getNote();
                    }

                    @Override
                    public Date getDate2() {
                        return line.getDate2();
                    }

                    @Override
                    public String getCode() {
                        return line.getCode();
                    }

                    @Override
                    public String getTag() {
                        return line.getTag();
                    }

                    @Override
                    public long getItemId() {
                        return line.getItemId();
                    }

                    @Override
                    public boolean isBatch() {
                        return line.isBatch();
                    }

                    @Override
                    public StockType getItemType() {
                        return line.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        return line.getLabel();
                    }

                    @Override
                    public String getCity() {
                        return line.getCity();
                    }

                    @Override
                    public String getName() {
                        return line.getName();
                    }
                };
                WeightedItemDetails details = new WeightedItemDetails(baseItem, null, quantity);
                // The new detail belongs to the current session and gets a random UUID.
                BasketItem detail = new BasketItem(getSession().getCurrentSession().getId(), UUID.randomUUID().toString(), details);
                detail.setTaxValue(line.getCost() == null ? 0.0 : line.getCost().doubleValue());
                double uomRate = line.getUomRate();
                double cost = detail.getCost();
                // BigDecimal arithmetic for the products. Example: quantity 3, UOM rate 12 and
                // cost 0.50 give base quantity 36 and total cost 18.00.
                BigDecimal costDecimal = new BigDecimal(cost);
                BigDecimal baseQuantityDecimal = new BigDecimal(quantity).multiply(new BigDecimal(uomRate));
                BigDecimal totalCostDecimal = baseQuantityDecimal.multiply(costDecimal);
                double baseQuantity = baseQuantityDecimal.doubleValue();
                double totalCost = totalCostDecimal.doubleValue();
                // A missing package id is stored as −1, and a UOM rate of 0 or less is stored as
                // 1.0.
                detail.setSerialValue(line.getPackageId() == null ? -1L : line.getPackageId().longValue());
                detail.setRemarkValue(line.getUom());
                detail.setUnitPriceValue(line.getUomRate() <= 0.0 ? 1.0 : line.getUomRate());
                detail.setSubtotalValue(line.getTaxAmount());
                detail.setShippingValue(line.getDiscount());
                detail.updateNotes(line.getRemark());
                detail.setWeightValue(quantity);
                detail.setDiscountValue(baseQuantity);
                detail.setTotalValue(totalCost);
                // A line whose detail list is null gets a new RealmList holding only this detail.
                if (getSession().getCurrentSession().getItems().get(lineIndex).getDetails() != null) {
                    getSession().getCurrentSession().getItems().get(lineIndex).getDetails().add(detail);
                } else {
                    RealmList<BasketItem> detailList = new RealmList<>();
                    detailList.add(detail);
                    getSession().getCurrentSession().getItems().get(lineIndex).updateBatches(detailList);
                }
                realm.commitTransaction();
            }
            break;
        }
        // Totals are recalculated in a separate transaction after the line change above has been
        // committed.
        realm.beginTransaction();
        getSession().getCurrentSession().recalculateTotals();
        realm.commitTransaction();
        renderSession(getSession().getCurrentSession());
    }

    @Override
    public void showError(String message) {
        showProgressDialog(message);
    }

    /**
     * Registers the two item-list fragment types as item views; the method does not show or
     * replace the fragment itself.
     */
    @Override
    public void navigateTo(String tag, Fragment fragment) {
        // Only these two fragment types are told about session changes through notifyItemViews and
        // onBack.
        if (fragment instanceof SessionInfoFragment || fragment instanceof ReceivedNoteSessionItemListFragment) {
            ReceivingItemView itemView = (ReceivingItemView) fragment;
            itemViews.add(itemView);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refresh() {
        invalidateOptionsMenu();
        hideProgressDialog();
        renderSession(getSession().getCurrentSession());
    }

    public void setOnlineMode(boolean onlineMode) {
        isOnlineMode = onlineMode;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        adapter.filter(query);
        return false;
    }

    /**
     * Replaces any current progress dialog with one showing message, or the generic loading text
     * when message is null or blank; the new dialog is not shown if the activity is finishing.
     */
    public void showProgressDialog(String message) {
        String defaultMessage = getString(StringResources.general_loading);
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = defaultMessage;
        }
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.progressDialog = DialogHelper.createProgressDialog(this, message, false, false);
        if (!isFinishing()) {
            ProgressDialog newDialog = this.progressDialog;
            if (newDialog != null) {
                newDialog.show();
            }
        }
    }

    @Override
    public void onBack() {
        for (ReceivingItemView view : itemViews) {
            view.clearItems();
        }
        if (getSession().getCurrentSession() != null) {
            boolean checkVendorProduct = getPresenter().getCustomFieldValue("checkVendorProduct", Boolean.FALSE).booleanValue();
            boolean anyVendorItemAllowed = getSession().getCurrentSession().isAnyVendorItemAllowed();
            if (checkVendorProduct && (!checkVendorProduct || !anyVendorItemAllowed)) {
                String vendorId = getSession().getCurrentSession().getVendorId();
                if (!TextUtils.isEmpty(vendorId)) {
                    itemSearchView.setFilterByVendorCode(vendorId);
                }
            } else {
                itemSearchView.setFilterByVendorCode(null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Tapping the bottom summary opens the session details sheet.
        if (R.id.vBottomView == view.getId()) {
            showSessionInfo();
        } else if (R.id.vBtnSearchItem == view.getId()) {
            // Search needs a vendor when vendor checking is on; on failure the toggle button is
            // unchecked so it does not stay looking active.
            Result result = checkVendorSelected();
            if (!result.isSuccess()) {
                DialogHelper.createDialog(this, null, result.getMessage(), false,
                        getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null, null, null).show();
                if (searchItemButton.isChecked()) {
                    searchItemButton.setChecked(false);
                }
                return;
            }
            // The search button toggles: an open search box closes to the default mode, a closed
            // one opens text input; the filter is hidden and its query cleared either way.
            if (itemSearchView.getVisibility() == View.VISIBLE) {
                switchInputMode(InputMode.DEFAULT);
                itemSearchView.setVisibility(View.GONE);
                itemFilterView.setVisibility(View.GONE);
                itemFilterView.setQuery("", true);
            } else {
                switchInputMode(InputMode.TEXT_INPUT);
                itemSearchView.setVisibility(View.VISIBLE);
                itemFilterView.setVisibility(View.GONE);
                itemFilterView.setQuery("", true);
            }
        } else if (R.id.vBtnQuickItem == view.getId()) {
            // The quick-item dialog is told whether vendor checking applies and gets the vendor id
            // as its search text when only that vendor's items are allowed; nothing opens when the
            // vendor check fails.
            Result result = checkVendorSelected();
            boolean checkVendorProduct = getPresenter().getCustomFieldValue("checkVendorProduct", Boolean.FALSE).booleanValue();
            boolean anyVendorItemAllowed = getSession().getCurrentSession().isAnyVendorItemAllowed();
            if (result.isSuccess()) {
                QuickItemDialogFragment dialog = QuickItemDialogFragment.newInstanceWithModule(false, true, checkVendorProduct, anyVendorItemAllowed, quantityDecimalPoint, 0.0, 1);
                if (!anyVendorItemAllowed && getSession().getCurrentSession().getVendorId() != null) {
                    dialog.setSearchText(getSession().getCurrentSession().getVendorId());
                }
                dialog.setStyle(0, R.style.FullScreenDialogFragment);
                dialog.show(getSupportFragmentManager(), null);
                pauseScanner();
            }
        } else if (R.id.vBtnScanBarcode == view.getId()) {
            // Toggles: in scanner mode the button returns to the default mode; otherwise it
            // switches to the scanner and asks for the camera if needed.
            if (InputMode.SCANNER == getInputMode()) {
                switchInputMode(InputMode.DEFAULT);
            } else {
                pauseScanner();
                switchInputMode(InputMode.SCANNER);
                requestCameraPermission();
                scannerContainer.setVisibility(View.VISIBLE);
                itemFilterView.setVisibility(View.GONE);
                itemSearchView.setVisibility(View.GONE);
            }
        } else if (R.id.vBtnCloseScanner == view.getId()) {
            // Closing the scanner returns to the default mode, which pauses the camera.
            switchInputMode(InputMode.DEFAULT);
            requestCameraPermission();
        } else if (R.id.vBtnItemDisplayView == view.getId()) {
            toggleItemDisplay();
        } else if (R.id.vBtnSortItem == view.getId()) {
            PopupMenu popupMenu = new PopupMenu(this, sortItemButton);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (R.id.vSortItemNameDescending == item.getItemId()) {
                        sortItemButton.setText(StringResources.com_obtevia_xilnex_module_receiving_sort_itemNameDescending);
                        adapter.sortItems(1);
                    } else if (R.id.vSortItemCodeAscending == item.getItemId()) {
                        sortItemButton.setText(StringResources.com_obtevia_xilnex_module_receiving_sort_itemCodeAscending);
                        adapter.sortItems(2);
                    } else if (R.id.vSortItemCodeDescending == item.getItemId()) {
                        sortItemButton.setText(StringResources.com_obtevia_xilnex_module_receiving_sort_itemCodeDescending);
                        adapter.sortItems(3);
                    } else if (R.id.vSortNewToOld == item.getItemId()) {
                        sortItemButton.setText(StringResources.com_obtevia_xilnex_module_receiving_sort_newToOld);
                        adapter.sortItems(4);
                    } else if (R.id.vSortOldToNew == item.getItemId()) {
                        sortItemButton.setText(StringResources.com_obtevia_xilnex_module_receiving_sort_oldToNew);
                        adapter.sortItems(5);
                    } else {
                        sortItemButton.setText(StringResources.com_obtevia_xilnex_module_receiving_sort_itemNameAscending);
                        adapter.sortItems(0);
                    }
                    return false;
                }
            });
            popupMenu.inflate(MenuIds.com_obtevia_xilnex_module_receiving_sort_item_list);
            popupMenu.setGravity(Gravity.END);
            popupMenu.show();
        } else if (R.id.vBtnFilterItem == view.getId()) {
            // Filtering first clears the scan and search toggles and returns to the default mode,
            // then shows or hides the filter view.
            scanBarcodeButton.setChecked(false);
            searchItemButton.setChecked(false);
            if (itemFilterView.getVisibility() == View.VISIBLE) {
                switchInputMode(InputMode.DEFAULT);
                itemFilterView.setVisibility(View.GONE);
            } else {
                switchInputMode(InputMode.DEFAULT);
                itemSearchView.setVisibility(View.GONE);
                itemFilterView.setVisibility(View.VISIBLE);
            }
        } else if (R.id.vBtnEditSummary == view.getId()) {
            // Edit summary passes getAdjustSubTotal, getTotalQuantity, getServiceChargePercent and
            // getSubTotal, with missing values as 0.0 and a missing online id as 0; the result
            // returns through onConfirm.
            EditTotalInfoDialog.newInstance(getSession().getCurrentSession().getId(), getSession().getCurrentSession().getOnlineId() != null ? getSession().getCurrentSession().getOnlineId().longValue() : 0L,
                    getSession().getCurrentSession().getAdjustSubTotal() != null ? getSession().getCurrentSession().getAdjustSubTotal().doubleValue() : 0.0, getSession().getCurrentSession().getTotalQuantity(), getSession().getCurrentSession().getServiceChargePercent(),
                    getSession().getCurrentSession().getSubTotal() != null ? getSession().getCurrentSession().getSubTotal().doubleValue() : 0.0).show(getSupportFragmentManager(), null);
            pauseScanner();
        } else if (R.id.vBtnFinalAction == view.getId()) {
            // The final action panel holds Complete and its close button.
            finalActionView.setVisibility(View.VISIBLE);
        } else if (R.id.vBtnHome == view.getId()) {
            finish();
        } else if (R.id.vBtnCompleteReceive == view.getId()) {
            // Completing needs the AllowReceive right and a confirmation before
            // submitReceiving(true) runs.
            if (!getPresenter().hasAccess("AllowReceive")) {
                DialogHelper.createDialog(this, null,
                        getString(StringResources.com_obtevia_xilnex_module_receiving_warning_noPermissionToConfirmReceive),
                        true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_segmentSubmitPrompt);
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitReceiving(true);
                }
            });
            builder.setNegativeButton(StringResources.com_obtevia_xilnex_module_receiving_cancel, null);
            builder.setCancelable(true);
            builder.show();
        } else if (R.id.vBtnCloseFinalActionView == view.getId()) {
            finalActionView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning instead of resizing keeps the layout size when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_received_note_session_info);
        PrintManager.init(getApplicationContext());
        findViewById(R.id.vRoofView);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.vTabLayout);
        statusChip = (Chip) findViewById(R.id.vStatus);
        setSupportActionBar((Toolbar) findViewById(R.id.vToolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(StringResources.com_obtevia_xilnex_module_receiving_goodReceiveNote_title));
        }
        searchView = findViewById(R.id.vSearchView);
        itemSearchView = (ItemSearchView) findViewById(R.id.vItemSearchView);
        itemFilterView = (SearchView) findViewById(R.id.vItemFilter);
        scannerContainer = findViewById(R.id.vScannerRootContainer);
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.vScannerView);
        closeScannerButton = (MaterialButton) findViewById(R.id.vBtnCloseScanner);
        buttonsContainer = findViewById(R.id.vButtonsContainer);
        searchItemButton = (MaterialButton) findViewById(R.id.vBtnSearchItem);
        quickItemButton = (MaterialButton) findViewById(R.id.vBtnQuickItem);
        scanBarcodeButton = (MaterialButton) findViewById(R.id.vBtnScanBarcode);
        itemDisplayButton = (MaterialButton) findViewById(R.id.vBtnItemDisplayView);
        sortItemButton = (MaterialButton) findViewById(R.id.vBtnSortItem);
        filterItemButton = (MaterialButton) findViewById(R.id.vBtnFilterItem);
        itemsRecyclerView = (RecyclerView) findViewById(R.id.vItemsRecyclerView);
        eventLogView = (EventLogView) findViewById(R.id.vEventLogView);
        View bottomView = findViewById(R.id.vBottomView);
        LinearLayout totalItemCountLayout = (LinearLayout) findViewById(R.id.vTotalItemCountView);
        totalItemCountText = (TextView) findViewById(R.id.vTotalItemCount);
        LinearLayout totalQtyLayout = (LinearLayout) findViewById(R.id.vTotalQtyView);
        totalQtyText = (TextView) findViewById(R.id.vTotalQty);
        totalDiscountLayout = (LinearLayout) findViewById(R.id.vTotalDiscountView);
        totalDiscountText = (TextView) findViewById(R.id.vTotalDiscount);
        grandTotalLayout = (LinearLayout) findViewById(R.id.vGrandTotalView);
        grandTotalText = (TextView) findViewById(R.id.vGrandTotal);
        subTotalLayout = (LinearLayout) findViewById(R.id.vSubTotalView);
        subTotalText = (TextView) findViewById(R.id.vSubTotal);
        adjustSubTotalLayout = (LinearLayout) findViewById(R.id.vAdjustSubTotalView);
        adjustSubTotalText = (TextView) findViewById(R.id.vAdjustSubTotal);
        serviceChargeLayout = (LinearLayout) findViewById(R.id.vServiceChargeView);
        serviceChargeText = (TextView) findViewById(R.id.vServiceCharge);
        discountPercentageLayout = (LinearLayout) findViewById(R.id.vDiscountPercentageView);
        discountPercentageText = (TextView) findViewById(R.id.vDiscountPercentage);
        editSummaryText = (TextView) findViewById(R.id.vBtnEditSummary);
        finalActionView = (RelativeLayout) findViewById(R.id.vFinalActionView);
        finalActionButton = (MaterialButton) findViewById(R.id.vBtnFinalAction);
        homeButton = (MaterialButton) findViewById(R.id.vBtnHome);
        LinearLayout completeReceiveLayout = (LinearLayout) findViewById(R.id.vBtnCompleteReceiveView);
        completeReceiveButton = (MaterialButton) findViewById(R.id.vBtnCompleteReceive);
        closeFinalActionButton = (MaterialButton) findViewById(R.id.vBtnCloseFinalActionView);
        searchItemButton.setOnClickListener(this);
        quickItemButton.setOnClickListener(this);
        scanBarcodeButton.setOnClickListener(this);
        itemDisplayButton.setOnClickListener(this);
        sortItemButton.setOnClickListener(this);
        filterItemButton.setOnClickListener(this);
        closeScannerButton.setOnClickListener(this);
        editSummaryText.setOnClickListener(this);
        finalActionButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        completeReceiveButton.setOnClickListener(this);
        closeFinalActionButton.setOnClickListener(this);
        bottomView.setOnClickListener(this);
        itemFilterView.setOnQueryTextListener(this);
        itemSearchView.setVisibility(View.GONE);
        itemFilterView.setVisibility(View.GONE);
        // Hides the action buttons while the search box is expanded and shows them again when it
        // closes.
        itemSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonsContainer.setVisibility(View.GONE);
            }
        });
        itemSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                buttonsContainer.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // Item search is limited to the current outlet and active items and reports results to
        // itemSearchCallback, the same handler the scanner uses.
        itemSearchView.setOutletFilter(getPresenter().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(itemSearchCallback);
        itemSearchView.clearFocus();
        // Without AllowCostView each money total row is hidden.
        boolean canViewCost = getPresenter().hasAccess("AllowCostView");
        boolean overReceiveFallback = false;
        if (!canViewCost) {
            subTotalLayout.setVisibility(View.GONE);
            adjustSubTotalLayout.setVisibility(View.GONE);
            totalDiscountLayout.setVisibility(View.GONE);
            serviceChargeLayout.setVisibility(View.GONE);
            grandTotalLayout.setVisibility(View.GONE);
            discountPercentageLayout.setVisibility(View.GONE);
        } else {
            subTotalLayout.setVisibility(View.VISIBLE);
            adjustSubTotalLayout.setVisibility(View.VISIBLE);
            totalDiscountLayout.setVisibility(View.VISIBLE);
            serviceChargeLayout.setVisibility(View.VISIBLE);
            grandTotalLayout.setVisibility(View.VISIBLE);
            discountPercentageLayout.setVisibility(View.VISIBLE);
        }
        // The scanner view takes its settings from a ZXing scan intent and decodes continuously
        // into barcodeCallback; the camera itself only runs while resumeScanner allows it.
        Intent scanIntent = new IntentIntegrator(this).createScanIntent();
        barcodeScannerView.initializeFromIntent(scanIntent);
        barcodeScannerView.decodeContinuous(barcodeCallback);
        feedbackPlayer = new FeedbackPlayer(this);
        receivingApi = new GoodsReceiveApi();
        (itemSearcher = new RealmItemSearcher(getPresenter())).setListener(getPresenter().getContact());
        itemSearcher.setRefreshing(true);
        // startLocal sets rid with a local uid and startOnline sets on_rid with an online id; a
        // missing online id reads as 0.
        String sessionId = getIntent().getStringExtra("rid");
        long onlineId = getIntent().getLongExtra("on_rid", 0L);
        allowCostView = getPresenter().hasAccess("AllowCostView");
        onlyAllowPrintCompleted = getPresenter().getCustomFieldValue("onlyAllowPrintCompletedReceiving", Boolean.FALSE).booleanValue();
        poThresholdPercent = getPresenter().getCustomFieldValue("poReceiveQuantityExceedThresholdPercent", 0.0).doubleValue();
        thresholdRounding = getPresenter().getCustomFieldValue("poReceiveQuantityExceedThresholdRounding", 0).intValue();
        quantityDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingQuantityDecimalPoint", 0).intValue();
        itemRepository = new ItemDao(getPresenter());
        priceRepository = new LocationPriceDao(getPresenter());
        vendorRepository = new ItemStore(getPresenter());
        uomRepository = new PackageItemStore(getPresenter());
        stockRepository = new StockRepository(getPresenter());
        // An online id above 0 means online mode, which uses the cache realm; otherwise the
        // receiving realm is opened.
        if (onlineId > 0L) {
            setOnlineMode(true);
        } else {
            setOnlineMode(false);
        }
        if (isOnlineMode()) {
            realm = ReceivingRealmFactory.openCacheRealm(getPresenter());
            sessionRepository = new ReceivingDao(realm);
        } else {
            realm = ReceivingRealmFactory.openReceivingRealm(getPresenter());
            sessionRepository = new ReceivingDao(getPresenter());
        }
        PurchaseOrderApi purchaseOrderApi = new PurchaseOrderApi();
        TransferNoteService transferNoteService = new TransferNoteService();
        VendorApi vendorApi = new VendorApi();
        ReceivingController viewProxy = new ReceivingController(this);
        sessionPresenter = new ReceivingSessionImpl(receivingApi, sessionRepository, purchaseOrderApi, transferNoteService, vendorApi, viewProxy);
        // A local uid takes precedence; without one the online id is loaded, even when it is 0.
        if (sessionId != null) {
            loadLocalSession(sessionId);
        } else {
            loadOnlineSession(onlineId);
        }
        // Online mode then saves a new session with status 1, the username as outlet code, the
        // outlet id as document number and RECEIVING_TYPE_DIRECT_RECEIVE passed to setRevision,
        // reads it back from the repository and makes it current.
        if (isOnlineMode()) {
            ReceivingSession newSession = new ReceivingSession(UUID.randomUUID().toString());
            newSession.setItemCount(1);
            newSession.setReceivedAt(new Date());
            newSession.setOutletCode(getPresenter().getExtraInfo().getUsername());
            newSession.setDocumentNo(getPresenter().getContact().getId());
            newSession.setRevision(ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE);
            newSession.setItems(new RealmList<>());
            newSession.setStashItems(new RealmList<>());
            sessionRepository.save(newSession);
            String newSessionId = newSession.getId();
            ReceivingSession savedSession = sessionRepository.findByUid(newSessionId);
            sessionPresenter.setCurrentSession(savedSession);
        }
        // Nothing below may run without a session, because the adapter, the menu and the totals
        // read it directly.
        if (sessionPresenter.getCurrentSession() == null) {
            Toast.makeText(this, "Unable to retrieve local receiving session", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Over-receive is allowed for direct receives and otherwise only with AllowToOverReceive.
        sessionPresenter.getCurrentSession().setAllowOverReceive(ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == sessionPresenter.getCurrentSession().getDocumentType() || getPresenter().hasAccess("AllowToOverReceive") ? true : overReceiveFallback);
        invalidateOptionsMenu();
        double threshold = ReceivingSession.RECEIVING_TYPE_PO == getSession().getCurrentSession().getDocumentType() ? poThresholdPercent : 0.0;
        (adapter = new ReceivingItemAdapter2(this, getSession().getCurrentSession(), getPresenter().hasAccess("AllowCostView"), isSimplifiedView, threshold, thresholdRounding))
                .setShowExpectedQty(getPresenter().hasAccess("AllowToViewExpectedReceiveQuantity"));
        // Tapping a row opens ItemQuantityDialog for that line. For statuses other than 3, 4 and
        // 0, a line with details is prefilled from its first detail and one without from the line
        // with no quantity; for statuses 3, 4 and 0 it opens from the first detail or the line
        // with different trailing flags. lineIds holds the tapped line so an update replaces it.
        adapter.setOnItemClickListener(new ReceivingItemAdapter2.OnItemClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onItemClick(ReceivingItem line) {
                int documentType = getSession().getCurrentSession().getDocumentType();
                double zeroCost = 0.0;
                double lineThreshold;
                // The PO threshold applies only to purchase-order sessions.
                if (ReceivingSession.RECEIVING_TYPE_PO == documentType) {
                    lineThreshold = poThresholdPercent;
                } else {
                    lineThreshold = 0.0;
                }
                ArrayList<String> lineIds = new ArrayList<>();
                lineIds.add(line.getLineId());
                if (3 != getSession().getCurrentSession().getItemCount()
                        && 4 != getSession().getCurrentSession().getItemCount()
                        && getSession().getCurrentSession().getItemCount() != 0) {
                    if (validateEditable(line).isSuccess()) {
                        BasketItem detail;
                        if (line.getDetails().size() > 0) {
                            detail = line.getDetails().get(0);
                        } else {
                            detail = null;
                        }
                        Double lineCost = line.getCost();
                        Double cost = detail != null ? Double.valueOf(detail.getCost()) : lineCost;
                        ItemQuantityDialog.ReceivingItem.Builder builder = new ItemQuantityDialog.ReceivingItem.Builder();
                        builder.setNote(detail != null ? detail.getNote() : line.getNote());
                        builder.setCode(detail != null ? detail.getCode() : line.getCode());
                        builder.setBatch(detail != null ? detail.isBatch() : line.isBatch());
                        builder.setDate2(detail != null ? detail.getDate2() : line.getDate2());
                        builder.setLabel(detail != null ? detail.getLabel() : line.getLabel());
                        builder.setTag(detail != null ? detail.getTag() : line.getTag());
                        builder.setCost(cost);
                        builder.setDiscount(detail != null ? detail.getDiscount() : line.getDiscount());
                        builder.setTaxAmount(detail != null ? detail.getSubtotal() : line.getTaxAmount());
                        builder.setShortName(detail != null ? detail.getShortName() : line.getShortName());
                        builder.setItemId(detail != null ? detail.getItemId() : line.getItemId());
                        builder.setFullName(detail != null ? detail.getFullName() : line.getFullName());
                        builder.setRemark(detail != null ? detail.getRemark() : line.getRemark());
                        builder.setDescription(detail != null ? detail.getDescription() : line.getDescription());
                        builder.setLine1(detail != null ? detail.getLine1() : line.getLine1());
                        builder.setCity(detail != null ? detail.getCity() : line.getCity());
                        builder.setZip(detail != null ? detail.getZip() : line.getZip());
                        builder.setPackageId(detail != null ? detail.getPackageId() : line.getPackageId());
                        builder.setQuantity(detail != null ? Double.valueOf(detail.getQuantity()) : null);
                        builder.setExpectedQuantity(line.getExpectedQuantity());
                        builder.setBaseQuantity(detail != null ? Double.valueOf(detail.getBaseQuantity()) : null);
                        builder.setReferenceNo(null);
                        builder.setBatchNumber(detail != null ? detail.getUuidText() : null);
                        builder.setName(detail != null ? detail.getName() : line.getName());
                        builder.setItemType(detail != null ? detail.getItemType() : line.getItemType());
                        builder.setUom(detail != null ? detail.getUom() : line.getUom());
                        builder.setUomRate(detail != null ? detail.getUomRate() : line.getUomRate());
                        ItemQuantityDialog.newInstance(builder.build(), getSession().getCurrentSession().getId(),
                                getSession().getCurrentSession().getPriceLevel(),
                                getSession().getCurrentSession().getReceiveDate(),
                                line.getCost() != null ? line.getCost().doubleValue() : zeroCost, line.getUom(), line.getExpectedQuantity(), lineThreshold,
                                thresholdRounding,
                                getSession().getCurrentSession().isOverReceiveAllowed(), lineIds, false, true, true)
                                .show(getSupportFragmentManager(), null);
                        pauseScanner();
                        return;
                    }
                    ItemQuantityDialog.ReceivingItem.Builder builder = new ItemQuantityDialog.ReceivingItem.Builder();
                    builder.setNote(line.getNote());
                    builder.setCode(line.getCode());
                    builder.setBatch(line.isBatch());
                    builder.setDate2(line.getDate2());
                    builder.setLabel(line.getLabel());
                    builder.setTag(line.getTag());
                    builder.setCost(line.getCost());
                    builder.setDiscount(line.getDiscount());
                    builder.setTaxAmount(line.getTaxAmount());
                    builder.setShortName(line.getShortName());
                    builder.setItemId(line.getItemId());
                    builder.setFullName(line.getFullName());
                    builder.setRemark(line.getRemark());
                    builder.setDescription(line.getDescription());
                    builder.setLine1(line.getLine1());
                    builder.setCity(line.getCity());
                    builder.setZip(line.getZip());
                    builder.setPackageId(line.getPackageId());
                    builder.setQuantity(null);
                    builder.setExpectedQuantity(line.getExpectedQuantity());
                    builder.setBaseQuantity(null);
                    builder.setReferenceNo(null);
                    builder.setBatchNumber(null);
                    builder.setName(line.getName());
                    builder.setItemType(line.getItemType());
                    builder.setUom(line.getUom());
                    builder.setUomRate(line.getUomRate());
                    ItemQuantityDialog.newInstance(builder.build(), getSession().getCurrentSession().getId(),
                            getSession().getCurrentSession().getPriceLevel(),
                            getSession().getCurrentSession().getReceiveDate(),
                            line.getCost() != null ? line.getCost().doubleValue() : zeroCost, line.getUom(), line.getExpectedQuantity(), lineThreshold,
                            thresholdRounding, getSession().getCurrentSession().isOverReceiveAllowed(),
                            lineIds, false, false, true).show(getSupportFragmentManager(), null);
                    pauseScanner();
                    return;
                }
                BasketItem detail;
                if (line.getDetails().size() > 0) {
                    detail = line.getDetails().get(0);
                } else {
                    detail = null;
                }
                ItemQuantityDialog.ReceivingItem.Builder builder = new ItemQuantityDialog.ReceivingItem.Builder();
                builder.setNote(detail != null ? detail.getNote() : line.getNote());
                builder.setCode(detail != null ? detail.getCode() : line.getCode());
                builder.setBatch(detail != null ? detail.isBatch() : line.isBatch());
                builder.setDate2(detail != null ? detail.getDate2() : line.getDate2());
                builder.setLabel(detail != null ? detail.getLabel() : line.getLabel());
                builder.setTag(detail != null ? detail.getTag() : line.getTag());
                builder.setCost(detail != null ? detail.getCost() : line.getCost().doubleValue());
                builder.setDiscount(detail != null ? detail.getDiscount() : line.getDiscount());
                builder.setTaxAmount(detail != null ? detail.getSubtotal() : line.getTaxAmount());
                builder.setShortName(detail != null ? detail.getShortName() : line.getShortName());
                builder.setItemId(detail != null ? detail.getItemId() : line.getItemId());
                builder.setFullName(detail != null ? detail.getFullName() : line.getFullName());
                builder.setRemark(detail != null ? detail.getRemark() : line.getRemark());
                builder.setDescription(detail != null ? detail.getDescription() : line.getDescription());
                builder.setLine1(detail != null ? detail.getLine1() : line.getLine1());
                builder.setCity(detail != null ? detail.getCity() : line.getCity());
                builder.setZip(detail != null ? detail.getZip() : line.getZip());
                builder.setPackageId(detail != null ? detail.getPackageId() : line.getPackageId());
                builder.setQuantity(detail != null ? Double.valueOf(detail.getQuantity()) : null);
                builder.setExpectedQuantity(line.getExpectedQuantity());
                builder.setBaseQuantity(detail != null ? Double.valueOf(detail.getBaseQuantity()) : null);
                builder.setReferenceNo(null);
                builder.setBatchNumber(detail != null ? detail.getUuidText() : null);
                builder.setName(detail != null ? detail.getName() : line.getName());
                builder.setItemType(detail != null ? detail.getItemType() : line.getItemType());
                builder.setUom(detail != null ? detail.getUom() : line.getUom());
                builder.setUomRate(detail != null ? detail.getUomRate() : line.getUomRate());
                ItemQuantityDialog.newInstance(builder.build(), getSession().getCurrentSession().getId(),
                        getSession().getCurrentSession().getPriceLevel(),
                        getSession().getCurrentSession().getReceiveDate(), line.getCost() != null ? line.getCost().doubleValue() : zeroCost,
                        line.getUom(), line.getExpectedQuantity(), lineThreshold, thresholdRounding,
                        getSession().getCurrentSession().isOverReceiveAllowed(), lineIds, false, true, false)
                        .show(getSupportFragmentManager(), null);
                pauseScanner();
            }
        });
        // Row quantity edits come back through onQuantityChanged.
        adapter.setOnQuantityChangeListener(this);
        itemsRecyclerView.setAdapter(adapter);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemsRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // notifyDataSetChanged is posted so it runs after the RecyclerView has been attached and
        // laid out.
        itemsRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        // One toggle turns the initial simplified flag off and sets the matching icon before the
        // first render.
        toggleItemDisplay();
        refresh();
        if (!isOnlineMode) {
            showSessionInfo();
        }
        // onBack applies the vendor filter to the item search for the loaded session.
        onBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater()
                .inflate(MenuIds.com_obtevia_xilnex_module_receiving_menu_activity_receiving_session_info_activity,
                menu);
        menu.findItem(R.id.action_enableQtyEditor).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReceivingSessionImpl session = this.sessionPresenter;
        if (session != null) {
            session.cancelRequests();
        }
        realm.close();
        itemRepository.close();
        itemSearcher.dispose();
        priceRepository.close();
        vendorRepository.close();
        uomRepository.close();
        stockRepository.close();
        ApiRequestQueue.getInstance().cancelAll("tg.cm.rg.sn");
        ApiRequestQueue.getInstance().cancelAll("tg.gt.cy.fd");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        if (R.id.action_save == item.getItemId()) {
            // Saving needs AllowSaveReceive; the confirmed save runs only while the session object
            // is still valid.
            if (!getPresenter().hasAccess("AllowSaveReceive")) {
                DialogHelper.createDialog(this, null,
                        getString(StringResources.com_obtevia_xilnex_module_receiving_warning_noPermissionToSaveReceive),
                        true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                return true;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_segmentSubmitSavePrompt);
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (RealmObject.isValid(getSession().getCurrentSession())) {
                        submitReceiving(false);
                    }
                }
            });
            builder.setNegativeButton(StringResources.com_obtevia_xilnex_module_receiving_cancel, null);
            builder.setCancelable(true);
            builder.show();
        } else if (item.getItemId() == R.id.action_enableQtyEditor) {
            // The toggle is stored in preferences, and onPrepareOptionsMenu reads it back each
            // time the menu is rebuilt.
            item.setChecked(!item.isChecked());
            getPresenter().getPreferences().edit().putBoolean("receivingSession.enableQtyEditor", item.isChecked()).apply();
            enableQtyEditor = item.isChecked();
        } else if (R.id.action_print == item.getItemId()) {
            showPrintDialog();
        } else if (R.id.action_printPreview == item.getItemId()) {
            showPrintPreviewDialog();
        } else if (R.id.action_delete == item.getItemId()) {
            // Delete asks first, then removes the local session, closes the screen and shows a
            // toast.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_segmentDiscardPrompt);
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteSessionAndFinish();
                    Toast.makeText(ReceivedNoteSessionInfoActivity.this,
                            StringResources.com_obtevia_xilnex_module_receiving_segmentDiscardSuccess, Toast.LENGTH_LONG).show();
                }
            });
            builder.setNegativeButton(StringResources.com_obtevia_xilnex_module_receiving_cancel, null);
            builder.setCancelable(true);
            builder.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseScanner();
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_enableQtyEditor).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);
        menu.findItem(R.id.action_delete).setVisible(false);
        menu.findItem(R.id.action_print).setVisible(true);
        menu.findItem(R.id.action_printPreview).setVisible(true);
        if (1 == getSession().getCurrentSession().getItemCount() || 2 == getSession().getCurrentSession().getItemCount()) {
            enableQtyEditor = getPresenter().getPreferences().getBoolean("receivingSession.enableQtyEditor", true);
            menu.findItem(R.id.action_enableQtyEditor).setChecked(enableQtyEditor);
            menu.findItem(R.id.action_enableQtyEditor).setVisible(true);
            menu.findItem(R.id.action_save).setVisible(true);
            menu.findItem(R.id.action_delete).setVisible(true);
        }
        if (isOnlineMode()) {
            menu.findItem(R.id.action_delete).setVisible(false);
        }
        if (4 == getSession().getCurrentSession().getItemCount() || 3 == getSession().getCurrentSession().getItemCount() || getSession().getCurrentSession().getItemCount() == 0) {
            menu.findItem(R.id.action_save).setVisible(false);
        }
        if (onlyAllowPrintCompleted && 3 != getSession().getCurrentSession().getItemCount()) {
            menu.findItem(R.id.action_print).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 65484 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            resumeScanner();
        } else {
            Toast.makeText(this,
                    getString(StringResources.com_obtevia_xilnex_module_receiving_warning_permissionCameraRequired), Toast.LENGTH_LONG)
                    .show();
            switchInputMode(InputMode.TEXT_INPUT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getSession().getCurrentSession() != null) {
            renderSession(getSession().getCurrentSession());
        }
        resumeScanner();
    }

    @Override
    protected void onStart() {
        super.onStart();
        switchInputMode(InputMode.DEFAULT);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filter(query);
        return true;
    }

    @Override
    public void showLoading() {}

    @Override
    public void onSubmit() {}

    /**
     * The three input states that getInputMode derives from view visibility and switchInputMode
     * applies.
     */
    protected enum InputMode {
        SCANNER,
        TEXT_INPUT,
        DEFAULT
    }
}
