/*
 * Runs the item-entry screen of a stock take segment. Scanned barcodes and typed searches are
 * resolved by the item searcher into item kinds, and itemActionCallback handles each kind. Every
 * kind is checked by the stock validator and the shelf rules, then added to the segment through
 * the presenter inside a Realm transaction. The add happens directly, through the quantity editor,
 * or through a resolver or matrix dialog. Entered lines sit in a bottom-sheet list that
 * refreshTotals redraws after each write, and tapping a line opens a dialog that edits, moves,
 * merges or deletes it. The camera runs only in scanner mode while the sheet is collapsed, so
 * stopScanner and resumeScanner bracket every dialog.
 */
package app.stocktake.fragment2;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.common.LogTags;
import app.core.util.NumberFormatter;
import app.group.Receipt;
import app.group.ReceiptEntry;
import app.group.StockTakeItem;
import app.inventory.model.Brand;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemRepository;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.Item;
import app.item.ItemLabels;
import app.item.RecordValidator;
import app.item.SimpleItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;
import inventory.validation.ItemStockValidator;
import app.itemresolver.EntityDispatcher;
import app.itemresolver.ExplicitItemResolverDialog;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StockMenuIds;
import app.resources3.StringResources;
import app.session.result.Result;
import app.stock.item.BundleItem;
import app.stock.item.ItemSession;
import app.stock.item.ItemResultUtil;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.NormalItem;
import app.stock.item.PostpackItem;
import app.stock.item.PrepackItem;
import app.stock.item.RealmItemSearcher;
import app.stock.item.RecipeItem;
import app.stock.item.SerialItem;
import app.stock.item.WeightedItem;
import app.stocktake.SegmentStockTakePresenter;
import app.stocktake.StockTakeCallback;
import app.stocktake.model.PendingChange;
import app.stocktake.segment.StockTakeItemAdapter;
import app.stocktake.view.FragmentNavigator;
import app.stocktake.view.StockTakeDetailView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.design.widget.eventlog.EventLogView;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.item.widget.StockRestrictView;
import com.obtevia.xilnex.module.item.widget.StorageInputView;
import com.obtevia.xilnex.module.stocktake.internal.RealmProvider;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.FragmentStockTakeActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentActivity;
import app.session.feedback.FeedbackPlayer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * onAttach rejects any host that is not a FragmentStockTakeActivity. The private getters cast the
 * host to StockTakeSegmentActivity to reach the presenter and the repositories, so every one of
 * them assumes the fragment is attached.
 */
public class StockTakeSegmentItemListFragment extends BasePurchaseOrderFragment implements StockTakeDetailView, View.OnClickListener, SearchView.OnQueryTextListener, StockTakeItemAdapter.ItemSelectListener {
    public static final String TAG = LogTags.tag("StockTakeSegmentItemListFragment");

    /**
     * The flag is stored under "tg.is.ee". onViewCreated copies it into preserveShelfNo, and uses
     * true when the key is absent.
     */
    public static StockTakeSegmentItemListFragment newInstance(boolean isInEditMode) {
        StockTakeSegmentItemListFragment f = new StockTakeSegmentItemListFragment();
        Bundle args = new Bundle();
        args.putBoolean("tg.is.ee", isInEditMode);
        f.setArguments(args);
        return f;
    }

    /**
     * When this is true, onStart restores the segment's last shelf into the shelf input. refreshTotals
     * sets it to false once the segment is locked.
     */
    private boolean preserveShelfNo = true;
    private DecoratedBarcodeView scannerView;
    private ItemSearchView itemSearchView;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    private LinearLayout bottomSheetLayout;
    private LinearLayout rootContainer;
    private EventLogView eventLogView;
    private LinearLayout itemSearchViewContainer;
    private StockRestrictView restrictStockView;
    private SearchView itemFilterView;
    private RecyclerView recyclerView;
    private TextView totalQtyView;
    private StockTakeItemAdapter itemAdapter;
    private MaterialButton sortButton;
    private StorageInputView cellInputView;

    private int decimalPoint;
    private double restrictedValue;
    private SharedPreferences preferences;
    private Realm realm;
    private boolean enableQtyEditor;

    /**
     * The mode is read from the visibility of the two views rather than kept in a field. SCANNER
     * needs the scanner VISIBLE and the search view INVISIBLE, and TEXT_INPUT needs the scanner
     * GONE and the search view VISIBLE. These are exactly the pairs setInputMode writes, and any
     * other combination reads as UNDEFINED.
     */
    private InputMode getInputMode() {
        if (scannerView.getVisibility() == View.GONE && itemSearchView.getVisibility() == View.VISIBLE) {
            return InputMode.TEXT_INPUT;
        }
        if (scannerView.getVisibility() == View.VISIBLE && itemSearchView.getVisibility() == View.INVISIBLE) {
            return InputMode.SCANNER;
        }
        return InputMode.UNDEFINED;
    }

    private void setInputMode(InputMode mode) {
        // This skips the colour changes and the scanner restart when nothing changes. When the
        // current mode is UNDEFINED, any request is applied. A request for UNDEFINED itself falls
        // into the else branch and gets the text-input styling.
        if (getInputMode() == mode) {
            return;
        }
        if (mode == InputMode.SCANNER) {
            // In scanner mode the shelf input and the restrict toggle use the white body text
            // colour resource. In the else branch they go back to textColor, which onViewCreated
            // reads from the theme's colorOnSurface.
            ColorStateList defaultColorStateList = ContextCompat.getColorStateList(requireContext(), R.color.text_white_body1);
            int newTextColor = ContextCompat.getColor(requireContext(), R.color.text_white_body1);
            cellInputView.setTextColor(newTextColor);
            cellInputView.setIconTint(defaultColorStateList);
            cellInputView.setStrokeColor(defaultColorStateList);
            restrictStockView.setIconTint(defaultColorStateList);
            restrictStockView.setStrokeColor(defaultColorStateList);
            scannerView.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, is what getInputMode expects for SCANNER. Changing either
            // visibility here without changing getInputMode would make the mode read as UNDEFINED.
            itemSearchView.setVisibility(View.INVISIBLE);
            // resumeScanner checks getInputMode, so it has to run after the visibilities above are
            // set. Otherwise it would still see the old mode and leave the camera paused.
            resumeScanner();
        } else {
            cellInputView.setTextColor(textColor);
            cellInputView.setIconTint(textColorStateList);
            cellInputView.setStrokeColor(textColorStateList);
            restrictStockView.setIconTint(textColorStateList);
            restrictStockView.setStrokeColor(textColorStateList);
            scannerView.setVisibility(View.GONE);
            itemSearchView.setVisibility(View.VISIBLE);
            stopScanner();
        }
        // The peek height depends on which input view is showing, so it is recomputed after every
        // real mode switch.
        updateBottomSheetPeek();
    }

    private FragmentNavigator listener;
    private final ItemStockValidator stockValidator = new ItemStockValidator();
    private RealmItemSearcher itemSearcher;
    private FeedbackPlayer feedbackHelper;
    /**
     * This is a one-shot bypass of the empty-shelf warning. The "add without shelf" button sets it
     * before replaying the item. addItemToSegment and the matrix confirmation clear it, so the
     * next item is warned about again.
     */
    private boolean ignoreEmptyShelf = false;
    /**
     * Only the "do not warn" button writes this field, and it sets it to false. Once cleared,
     * empty-shelf warnings stay off for the life of this fragment instance.
     */
    private boolean warnEmptyShelf = true;
    /**
     * Read in onResume from the segment line labelled "Shelf_No".
     */
    private boolean shelfCompulsory = false;
    /**
     * textColor and textColorStateList are filled in onViewCreated and restore the shelf and
     * restrict views when leaving scanner mode.
     */
    private int textColor;
    private ColorStateList textColorStateList;
    private final EntityDispatcher fragmentLauncher = new EntityDispatcher();

    /**
     * Passes the quantity limit on to the item resolver dialogs.
     */
    private ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder quantityLimitConfig = new ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder();

    /**
     * The resolver dialog calls this before it resolves an item. A compulsory shelf takes priority
     * over the soft warning. The warning appears only when no bypass is active and warnings are
     * still on. An accepted non-null storage is copied into the main shelf input, so later scans
     * reuse the shelf chosen in the dialog.
     */
    private ExplicitItemResolverDialog.StorageValidator storageCallback = new ExplicitItemResolverDialog.StorageValidator() {
        @Override
        public boolean validateStorage(ExplicitItemResolverDialog dialog, BaseItem item, Item storage) {
            if (shelfCompulsory && storage == null) {
                showShelfCompulsoryDialog();
                return false;
            } else if (!ignoreEmptyShelf && storage == null && warnEmptyShelf) {
                // The resolver dialog is passed along so that a "continue" choice calls
                // submitDialog on it. That runs this validator again with ignoreEmptyShelf now
                // true.
                showEmptyShelfWarning(null, dialog);
                return false;
            }
            if (storage != null) {
                cellInputView.setStorage(storage);
            }
            return true;
        }
    };
    /**
     * Two label shapes pass. The first is a name with an empty or null code that matches a variant
     * of this item by unique id. The second is a code and name pair that finds a Brand record,
     * whose code must match a variant of this item whose trimmed SKU equals the trimmed name. A
     * name with a null code and no match ends at the "serial info empty" message, because the
     * second branch needs a non-null code.
     */
    private ExplicitItemResolverDialog.SerialValidator serialCallback = new ExplicitItemResolverDialog.SerialValidator() {
        @Override
        public boolean validateSerial(ExplicitItemResolverDialog dialog, BaseItem item, ItemLabels labels) {
            if (labels != null) {
                if (labels.getName() != null && TextUtils.isEmpty(labels.getCode()) && getSerialLookup().findByUniqueIdAndItemId(labels.getName(), item.getItemId()) != null) {
                    return true;
                }
                if (labels.getCode() != null && labels.getName() != null) {
                    Brand shelf = getShelfLookup().findByUniqueIds(labels.getCode(), labels.getName());
                    if (shelf != null) {
                        ItemVariant serial = getSerialLookup().findByUniqueIdAndItemId(shelf.getCode(), item.getItemId());
                        // Both sides are trimmed, so a SKU stored as "SN1 " still matches an
                        // entered name "SN1".
                        if (serial != null && serial.getSku().trim().equals(labels.getName().trim())) {
                            return true;
                        }
                    }
                    dialog.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_itemNotFound));
                    return false;
                }
            }
            dialog.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_serialInfoEmpty));
            return false;
        }
    };
    /**
     * A batch entry must first pass RecordValidator. After that, the stock batch lookup keyed by
     * item id, label, date and the settings contact id must find a record.
     */
    private ExplicitItemResolverDialog.BatchValidator batchCallback = new ExplicitItemResolverDialog.BatchValidator() {
        @Override
        public boolean validateBatch(ExplicitItemResolverDialog dialog, BaseItem item, DatedEntry datedEntry) {
            if (!RecordValidator.isValid(datedEntry)) {
                dialog.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_batchInfoEmpty));
                return false;
            }
            if (getBatchLookup().findBatch(item.getItemId(), Objects.requireNonNull(datedEntry.getLabel()), Objects.requireNonNull(datedEntry.getDate2()), getSettings().getContact().getId()) == null) {
                dialog.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_itemNotFound));
                return false;
            }
            return true;
        }
    };

    /**
     * The camera is paused while the list sheet is expanded or being dragged, and resumed when it
     * settles collapsed. onPause removes this callback and onResume adds it back. A locked segment
     * removes it for good in refreshTotals.
     */
    private final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                case BottomSheetBehavior.STATE_DRAGGING:
                    stopScanner();
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    resumeScanner();
                    break;
                case BottomSheetBehavior.STATE_HALF_EXPANDED:
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    break;
            }
        }
    };
    /**
     * The peek is the part of the root left below the visible input area. For example, a root 1600
     * px tall with a 600 px scanner gives a peek of 1000. UNDEFINED gives a peek of 0. Before
     * layout all heights are 0, which is why onViewCreated runs this again from a global layout
     * listener.
     */
    private void updateBottomSheetPeek() {
        int peek = 0;

        switch (getInputMode()) {
            case UNDEFINED:
                break;
            case SCANNER:
                peek = rootContainer.getHeight() - scannerView.getHeight();
                break;
            case TEXT_INPUT:
                peek = rootContainer.getHeight() - itemSearchViewContainer.getHeight();
                break;
        }
        bottomSheetBehavior.setPeekHeight(peek);
    }

    /**
     * This is the wall-clock time in milliseconds of the last accepted scan, and it is used to
     * debounce continuous decoding.
     */
    private long lastScan = 0;
    private BarcodeCallback scanCallback = new BarcodeCallback() {

        @Override
        public void barcodeResult(BarcodeResult result) {

            // Continuous decoding reports the same code many times. If a scan is accepted at 10000
            // ms, one at 11200 ms (a gap of 1200) is dropped, and one at 11300 ms (a gap of 1300,
            // not below 1300) is accepted.
            if ((System.currentTimeMillis() - lastScan) < 1300) { // no more than once every 1.3 seconds
                return;
            }
            lastScan = System.currentTimeMillis();
            String query = result.getText();
            if (query == null) {
                return;
            }
            // Scanned text goes through the same itemActionCallback as the text search view. That
            // makes both input modes follow identical validation and add rules.
            itemSearcher.openSession(requireContext(), query, itemActionCallback);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> list) {

        }
    };

    /**
     * This records a barcode that matched no item as a raw item ref with quantity 1 and the
     * current shelf's code2, or null when no shelf is set. It opens its own transaction, and Realm
     * does not allow nested transactions. That is why handleOther cancels its own transaction
     * before calling it.
     */
    private void addUnknownItem(String barcode) {
        realm.beginTransaction();
        getSegmentController().getSegment().getItemRefsValue().add(
                new StockTakeItem(
                        barcode,
                        1,
                        cellInputView.getStorage() != null ? cellInputView.getStorage().getCode2() : null
                )
        );
        realm.commitTransaction();
    }

    /**
     * There is one handler per resolved item kind, and each starts with the same validateSale
     * check and stops with error feedback on failure. Most kinds then apply the compulsory-shelf
     * check and the empty-shelf warning before addItemOrEdit. Matrix items open a matrix dialog
     * instead, and serial and batch items go through a resolver dialog. Other items are added
     * directly with no shelf checks.
     */
    private ItemSession.ResultHandler itemActionCallback = new ItemSession.ResultHandler() {
        @Override
        public void handleBundle(BundleItem item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            // Bundles skip the empty-shelf warning. After the compulsory check they go straight to
            // addItemOrEdit, even when no shelf is selected.
            if (shelfCompulsory && cellInputView.getStorage() == null) {
                showShelfCompulsoryDialog();
                return;
            }
            addItemOrEdit(
                    new WeightedItemDetails(
                            item,
                            null,
                            null,
                            null,
                            cellInputView.getStorage(),
                            1
                    )
            );
        }

        @Override
        public void handleText(String barcode) {
            // No item matched the text. The raw text is still recorded as an unknown item,
            // provided it is not empty, so the count is not lost.
            showFeedback(String.format(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_itemNotFound_withKeyword), barcode), false);
            if (!TextUtils.isEmpty(barcode)) {
                addUnknownItem(barcode);
            }
        }

        @Override
        public void handleMatrix(MatrixItem item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            if (shelfCompulsory && cellInputView.getStorage() == null) {
                showShelfCompulsoryDialog();
                return;
            }
            if (!ignoreEmptyShelf && cellInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            // The scanner is paused while the matrix dialog is open. The selection listener set in
            // onAttachFragment resumes it on confirm or cancel.
            stopScanner();
            MatrixGroupItemDialog dialog = MatrixGroupItemDialog.newInstance(item.getStockKey(), item.getItemId());
            // The matrix dialog gets restrictedValue as its quantity limit, the same figure the
            // other paths check against.
            dialog.setLimit(restrictedValue);
            dialog.show(getChildFragmentManager(), null);
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            if (shelfCompulsory && cellInputView.getStorage() == null) {
                showShelfCompulsoryDialog();
                return;
            }
            if (!ignoreEmptyShelf && cellInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            // A matrix variant passes itself both as the item and as the matrix address argument
            // of the details.
            addItemOrEdit(
                    new WeightedItemDetails(
                            item,
                            null,
                            item,
                            null,
                            cellInputView.getStorage(),
                            1
                    )
            );
        }

        @Override
        public void handleNormal(NormalItem item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            if (shelfCompulsory && cellInputView.getStorage() == null) {
                showShelfCompulsoryDialog();
                return;
            }
            // Batch items skip the empty-shelf warning here because the resolver dialog applies
            // storageCallback when the user submits.
            if (item.isBatch()) {
                stopScanner();
                // The item is cast to DatedEntry only when it implements that interface, otherwise
                // null is passed. The returned dialog is shown as a child fragment. When it is an
                // ExplicitItemResolverDialog, onAttachFragment wires up its validators and resolve
                // callback.
                fragmentLauncher.convert(
                        quantityLimitConfig.build(),
                        new WeightedItemDetails(
                                item,
                                null,
                                null,
                                (item instanceof DatedEntry ? (DatedEntry) item : null),
                                cellInputView.getStorage(),
                                1
                        )
                )
                        .show(getChildFragmentManager(), null);
            } else if (!ignoreEmptyShelf && cellInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
            } else {
                addItemOrEdit(
                        new WeightedItemDetails(
                                item,
                                null,
                                null,
                                null,
                                cellInputView.getStorage(),
                                1
                        )
                );
            }
        }

        @Override
        public void handlePostpack(PostpackItem item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            if (shelfCompulsory && cellInputView.getStorage() == null) {
                showShelfCompulsoryDialog();
                return;
            }
            if (!ignoreEmptyShelf && cellInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            addItemOrEdit(
                    new WeightedItemDetails(
                            item,
                            null,
                            null,
                            null,
                            cellInputView.getStorage(),
                            1
                    )
            );
        }

        @Override
        public void handlePrepack(PrepackItem item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            if (shelfCompulsory && cellInputView.getStorage() == null) {
                showShelfCompulsoryDialog();
                return;
            }
            if (!ignoreEmptyShelf && cellInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            addItemOrEdit(
                    new WeightedItemDetails(
                            item,
                            null,
                            null,
                            null,
                            cellInputView.getStorage(),
                            1
                    )
            );
        }

        @Override
        public void handleRecipe(RecipeItem item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            if (shelfCompulsory && cellInputView.getStorage() == null) {
                showShelfCompulsoryDialog();
                return;
            }
            if (!ignoreEmptyShelf && cellInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            addItemOrEdit(
                    new WeightedItemDetails(
                            item,
                            null,
                            null,
                            null,
                            cellInputView.getStorage(),
                            1
                    )
            );
        }

        @Override
        public void handleSerial(SerialItem item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            if (shelfCompulsory && cellInputView.getStorage() == null) {
                showShelfCompulsoryDialog();
                return;
            }
            // Serial items always go through the resolver dialog, with the item passed as its own
            // labels. Its validators apply the serial and shelf rules, including the empty-shelf
            // warning.
            stopScanner();
            fragmentLauncher.convert(
                    quantityLimitConfig.build(),
                    new WeightedItemDetails(
                            item,
                            item,
                            null,
                            null,
                            cellInputView.getStorage(),
                            1
                    )
            )
                    .show(getChildFragmentManager(), null);
        }

        @Override
        public void handleOther(app.stock.item.Item item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            // Unlike the other kinds, this adds directly inside its own transaction, with no
            // compulsory or empty-shelf checks and no quantity editor. Success feedback names the
            // item's display name.
            realm.beginTransaction();
            Result addResult = getSegmentController().addItem(
                    new WeightedItemDetails(item, null, null, null, cellInputView.getStorage(), 1),
                    restrictStockView.isRestrictStock()
            );
            if (addResult.isSuccess()) {
                realm.commitTransaction();
                showFeedback(String.format(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_itemAdded_withKeyWord), item.getDisplayName()), true);
            } else {
                // The transaction must be cancelled before addUnknownItem, because that method
                // begins a new transaction. A stock key that is null or only whitespace is not
                // recorded.
                realm.cancelTransaction();
                showFeedback(addResult.getMessage(), false);
                if (item.getStockKey() != null && !TextUtils.isEmpty(item.getStockKey().trim())) {
                    addUnknownItem(item.getStockKey());
                }
            }
        }

        @Override
        public void handleWeighted(WeightedItem item) {
            Result result = stockValidator.validateSale(
                    getStockLocator(),
                    getStockRules(),
                    item.getItemId(),
                    getSettings().getContact().getId(),
                    getSettings().getContact().getId(),
                    false,
                    true
            );
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showFeedback(message, false);
                return;
            }
            if (shelfCompulsory && cellInputView.getStorage() == null) {
                showShelfCompulsoryDialog();
                return;
            }
            if (!ignoreEmptyShelf && cellInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            addItemOrEdit(
                    new WeightedItemDetails(
                            item,
                            null,
                            null,
                            null,
                            cellInputView.getStorage(),
                            1
                    )
            );
        }

    };

    /**
     * This is the common sink for direct adds, quantity editor confirmations and resolver results.
     * It clears the empty-shelf bypass first, so the bypass covers only the item that triggered
     * it. The add either commits with a success log and sound, or cancels with the presenter's
     * message.
     */
    private void addItemToSegment(WeightedItemDetails item) {
        ignoreEmptyShelf = false;
        realm.beginTransaction();
        Result addResult = getSegmentController().addItem(
                item,
                restrictStockView.isRestrictStock()
        );
        if (addResult.isSuccess()) {
            realm.commitTransaction();
            // The log text shows a different identifier per type: line1 for matrix, the name for
            // serial, and the short name otherwise. For example, a serial gives "Item 'Shirt
            // (SN1)' added".
            logEvent(
                    item.getItemType() == StockType.MATRIX ? "Item '" + item.getFullName() + " (" + item.getLine1() + ")' added" :
                            item.getItemType() == StockType.SERIAL ? "Item '" + item.getFullName() + " (" + item.getName() + ")' added" :
                                    "Item '" + item.getFullName() + " (" + item.getShortName() + ")' added",
                    true
            );
            feedbackHelper.playSuccess();
        } else {
            realm.cancelTransaction();
            logEvent(
                    addResult.getMessage(),
                    false
            );
            feedbackHelper.playError();
        }

        // The list holds unmanaged copies, so it is redrawn after every write. Callers stop the
        // scanner before reaching here, so it is resumed afterwards.
        refresh();
        resumeScanner();
        DialogHelper2.hideKeyboard(requireActivity());
    }

    /**
     * The scanner is stopped on both paths. With the editor enabled, its confirm listener calls
     * addItemToSegment and its cancel listener resumes the scanner.
     */
    private void addItemOrEdit(WeightedItemDetails item) {
        stopScanner();
        if (enableQtyEditor) {
            QuantityEditorDialogFragment.newInstance(item, restrictStockView.isRestrictStock(), restrictedValue).show(getChildFragmentManager(), null);
        } else {
            addItemToSegment(item);
        }
    }

    /**
     * Clearing keep-screen-on lets the display sleep again while the camera is paused.
     */
    private void stopScanner() {
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        scannerView.pause();
    }

    /**
     * Both conditions must hold: scanner mode, and the sheet collapsed so the preview is not
     * covered. Calls made in any other state are ignored, so callers can call this freely.
     */
    private void resumeScanner() {
        if (getInputMode() == InputMode.SCANNER && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            scannerView.resume();
        }
    }

    private SegmentStockTakePresenter getSegmentController() {
        return ((StockTakeSegmentActivity) requireActivity()).getSegmentPresenter();
    }

    private StockRepository getStockRules() {
        return ((StockTakeSegmentActivity) getActivity()).getStockRepository();
    }

    private BrandRepository getShelfLookup() {
        return ((StockTakeSegmentActivity) getActivity()).getBrandRepository();
    }

    private ItemVariantRepository getSerialLookup() {
        return ((StockTakeSegmentActivity) getActivity()).getItemVariantRepository();
    }

    private StockBatchRepository getBatchLookup() {
        return ((StockTakeSegmentActivity) getActivity()).getStockBatchRepository();
    }

    private ItemRepository getItemSource() {
        return ((StockTakeSegmentActivity) getActivity()).getItemRepository();
    }

    private ItemDao getStockLocator() {
        return ((StockTakeSegmentActivity) getActivity()).getItemDao();
    }

    /**
     * Permission is requested only when it is missing. The answer arrives in
     * onRequestPermissionsResult, which matches the same request code.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 65484);
        }
    }

    /**
     * "Add without shelf" sets the one-shot bypass and replays the choice. An item is
     * re-dispatched through itemActionCallback, and a resolver dialog is submitted again. Cancel
     * clears the bypass. "Do not warn" turns warnings off for good and replays the same way.
     */
    private void showEmptyShelfWarning(app.stock.item.Item item, ExplicitItemResolverDialog dialog) {
        stopScanner();
        DialogHelper.createDialog(
                requireContext(),
                getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_emptyShelfWarning_title),
                getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_emptyShelfWarning_msg),
                false,
                getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_addWithoutShelf),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The scanner is resumed before the replay. If the replay opens another
                        // dialog, that handler stops the scanner again.
                        resumeScanner();
                        ignoreEmptyShelf = true;
                        if (item != null) {
                            ItemResultUtil.deliverResult(item, itemActionCallback);
                        }
                        if (dialog != null) {
                            dialog.submitDialog();
                        }
                    }
                },
                getString(StringResources.com_obtevia_xilnex_module_stockTake_general_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ignoreEmptyShelf = false;
                        resumeScanner();
                    }
                },
                getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_emptyShelfWarning_doNotWarn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        resumeScanner();
                        warnEmptyShelf = false;
                        ignoreEmptyShelf = false;
                        if (item != null) {
                            ItemResultUtil.deliverResult(item, itemActionCallback);
                        }
                        if (dialog != null) {
                            dialog.submitDialog();
                        }
                    }
                }
        ).show();
    }

    /**
     * This is a cancelable message box with one dismiss button and no action attached.
     */
    private void showErrorDialog(String message) {
        DialogHelper.createDialog(
                requireContext(),
                null,
                message,
                true,
                getString(StringResources.general_dismiss),
                null
        ).show();
    }

    /**
     * The dialog is not cancelable, so the only way out is the dismiss button, which resumes the
     * scanner.
     */
    private void showShelfCompulsoryDialog() {
        stopScanner();
        DialogHelper.createDialog(
                requireContext(),
                getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_emptyShelfWarning_title),
                getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_shelfIsCompulsory),
                false,
                getString(StringResources.com_obtevia_xilnex_module_stockTake_general_dismiss),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resumeScanner();
                    }
                }
        ).show();
    }

    /**
     * This opens an edit dialog for one list entry. Its shelf field comes from one of three views,
     * chosen the same way as in onViewCreated, except that the segment's count being non-zero
     * forces the shelf view. Apply either updates the entry in place or merges it into a matching
     * line on another shelf. Delete removes it by uuid.
     */
    @Override
    public void onItemSelected(ReceiptEntry currentItem) {

        View dialogView = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_stock_take_segment_item_edit, null);
        final StorageInputView storageView;
        final QuantitySelectorView quantitySelector = dialogView.findViewById(R.id.vQuantitySelector);
        quantitySelector.setMaximumFractionDigits(decimalPoint);
        quantitySelector.setCurrentValue(currentItem.getAmountDisplay());
        if (getSegmentController().getSegment().getCountOrZero() == 0) {
            if (preferences.getBoolean(getString(StringResources.setting_stockTake_segmentScan_localCellValidation), false)) {
                storageView = dialogView.findViewById(R.id.vCellInputView);
                dialogView.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
                dialogView.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
            } else {
                storageView = dialogView.findViewById(R.id.vRemoteCellInputView);
                dialogView.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
                dialogView.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
            }
        } else {
            storageView = dialogView.findViewById(R.id.vShelfInputView);
            dialogView.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
            dialogView.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
        }
        // An id2 of 0 means the entry has no storage, so the field starts empty.
        SimpleItem existingStorage = currentItem.getId2() == 0 ? null : new SimpleItem(currentItem.getId2(), currentItem.getCode2(), currentItem.getTitle());
        storageView.setStorage(existingStorage);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_editSegmentItem_title));
        dialogBuilder.setView(dialogView);
        // The positive button gets a null listener here and a real one after show(). Setting the
        // listener on the shown button stops the automatic dismiss, so validation errors leave the
        // dialog open.
        dialogBuilder.setPositiveButton(getString(StringResources.com_obtevia_xilnex_module_stockTake_general_apply), null);
        dialogBuilder.setNegativeButton(getString(StringResources.com_obtevia_xilnex_module_stockTake_general_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resumeScanner();
            }
        });
        dialogBuilder.setNeutralButton(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_general_delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The entry is found by its uuid in the segment's entries and deleted inside a
                // single transaction.
                realm.beginTransaction();
                RealmQuery<ReceiptEntry> query = getSegmentController().getSegment().getEntriesValue().where();
                query.equalTo("uuid", currentItem.getUuidDisplay());
                RealmObject.deleteFromRealm(query.findFirst());
                realm.commitTransaction();
                resumeScanner();
                refreshTotals(getSegmentController().getSegment());
            }
        });
        dialogBuilder.setCancelable(true);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resumeScanner();
            }
        });
        AlertDialog dialog = dialogBuilder.show();
        final Item existingStorageCompatible = existingStorage;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shelfCompulsory && storageView.getStorage() == null) {
                    showShelfCompulsoryDialog();
                    return;
                }

                // A move is considered only when both shelves are set, and either both carry id2
                // -1 or their ids differ. The codes must also differ ignoring case. So "A1" to
                // "B2" merges, while "a1" to "A1" falls through to a plain update.
                if (existingStorageCompatible != null && storageView.getStorage() != null && ((existingStorageCompatible.getId2() == -1L && storageView.getStorage().getId2() == -1L) || (existingStorageCompatible.getId2() != storageView.getStorage().getId2()))) {
                    if (existingStorageCompatible.getCode2() != null && storageView.getStorage().getCode2() != null && !existingStorageCompatible.getCode2().equalsIgnoreCase(storageView.getStorage().getCode2())) {
                        // The entry moves to another shelf: merge it into an existing line there
                        WeightedItemDetails change = new WeightedItemDetails(
                                currentItem,
                                storageView.getStorage(),
                                currentItem.getAmountDisplay()
                        );
                        // This looks for an existing line at the target shelf that matches this
                        // entry. When none is found, the edit falls through to a plain update that
                        // also moves the entry's storage.
                        ReceiptEntry existingItem = getSegmentController().findExistingLine(change, currentItem.getQuantityDisplay() == 1);
                        if (existingItem != null) {
                            // BigDecimal keeps the sum exact in decimal. For example, 0.1 plus 0.2
                            // gives 0.3 rather than the binary double 0.30000000000000004.
                            double totalQuantity = BigDecimal.valueOf(existingItem.getAmountDisplay()).add(BigDecimal.valueOf(quantitySelector.getCurrentValue())).doubleValue();
                            // A limit of zero or less means no limit. With a limit of 10, an
                            // existing line of 7 and a new value of 4, the merged 11 is rejected.
                            if (restrictedValue > 0 && totalQuantity > restrictedValue) {
                                showErrorDialog(getString(StringResources.com_obtevia_xilnex_module_stockTake_qtyExceedLimit, NumberFormatter.format(restrictedValue, decimalPoint)));
                                return;
                            }
                            // The target line takes the sum and a fresh timestamp, and the edited
                            // entry is deleted in the same transaction, so quantity is neither
                            // doubled nor lost.
                            realm.beginTransaction();
                            existingItem.assignAmount(totalQuantity);
                            existingItem.updateTimestamp(new Date());
                            RealmQuery<ReceiptEntry> query = getSegmentController().getSegment().getEntriesValue().where();
                            query.equalTo("uuid", currentItem.getUuidDisplay());
                            RealmObject.deleteFromRealm(query.findFirst());
                            realm.commitTransaction();
                            resumeScanner();
                            refreshTotals(getSegmentController().getSegment());
                            dialog.dismiss();
                            return;
                        }
                    }
                }
                // This is the plain update path. The quantity alone is checked against the limit,
                // then the quantity, storage and timestamp are written to the entry found by uuid.
                if (restrictedValue > 0 && quantitySelector.getCurrentValue() > restrictedValue) {
                    showErrorDialog(getString(StringResources.com_obtevia_xilnex_module_stockTake_qtyExceedLimit, NumberFormatter.format(restrictedValue, decimalPoint)));
                    return;
                }
                realm.beginTransaction();
                RealmQuery<ReceiptEntry> query = getSegmentController().getSegment().getEntriesValue().where();
                query.equalTo("uuid", currentItem.getUuidDisplay());
                ReceiptEntry entryToUpdate = query.findFirst();

                entryToUpdate.assignAmount(quantitySelector.getCurrentValue());
                entryToUpdate.applyStorageType(storageView.getStorage());
                entryToUpdate.updateTimestamp(new Date());
                realm.commitTransaction();
                resumeScanner();
                refreshTotals(getSegmentController().getSegment());
                dialog.dismiss();
            }
        });
        // The scanner is paused while the dialog is open. Cancel, delete and apply each resume it.
        stopScanner();
    }

    @Override
    public void showSummary(Receipt receipt) {
        // The receipt argument is not used. refresh reads the segment from the presenter again.
        refresh();
    }

    @Override
    public void showStockTake(Receipt receipt) {
    }

    @Override
    public void showDetails(String name, String address, StockTakeCallback callback, boolean editMode) {
    }

    /**
     * This redraws the total, which is the sum of all amounts formatted to decimalPoint places,
     * and the list. A managed receipt's entries are copied out of Realm, so the adapter holds a
     * snapshot that only changes when this runs again.
     */
    private void refreshTotals(Receipt receipt) {
        totalQtyView.setText(NumberFormatter.format(receipt.sumAllAmounts(), decimalPoint));
        // The select listener is set on every call because the locked branch below clears it.
        itemAdapter.setOnItemSelectListener(StockTakeSegmentItemListFragment.this);
        itemAdapter.updateItems(RealmObject.isManaged(receipt) ? realm.copyFromRealm(receipt.getEntriesValue()) : receipt.getEntriesValue());
        // Any of the three labels, compared ignoring case, locks the segment. The inputs and the
        // event log are hidden, the sheet is expanded, and entries can no longer be tapped.
        if (receipt.getLabelValue() != null && ("Saved".equalsIgnoreCase(receipt.getLabelValue()) || "Confirmed".equalsIgnoreCase(receipt.getLabelValue()) || "Cancelled".equalsIgnoreCase(receipt.getLabelValue()))) { // unmodifiable
            preserveShelfNo = false;
            scannerView.setVisibility(View.GONE);
            itemSearchViewContainer.setVisibility(View.GONE);
            eventLogView.setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // The normal sheet callback is removed so that expanding the sheet no longer drives
            // the scanner. The new callback forces the sheet back to expanded whenever it is
            // dragged or collapses.
            bottomSheetBehavior.removeBottomSheetCallback(sheetCallback);
            itemAdapter.setOnItemSelectListener(null);
            // Keep the sheet expanded while the segment is locked
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View view, int i) {
                    if (i == BottomSheetBehavior.STATE_DRAGGING || i == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View view, float v) {
                }
            });
        }
    }


    /**
     * Ensures that the host is a stock take activity and registers this fragment with it.
     *
     * @param context The context to attach
     */
    @Override
    public void onAttach(Context context) {

        // The activity check comes before the cast. A host that passes the check but is not a
        // FragmentNavigator only logs the ClassCastException, and the fragment is not registered.
        super.onAttach(context);
        if (!(context instanceof FragmentStockTakeActivity)) {
            throw new IllegalStateException("base activity is not StockTakeSegmentActivity");
        }
        try {
            listener = (FragmentNavigator) context;
            listener.showFragment(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Child dialogs are wired when they attach, which includes the ones the fragment manager
     * recreates. This keeps the validators and callbacks connected to this fragment instance.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof ExplicitItemResolverDialog) {
            ExplicitItemResolverDialog quantityPicker = (ExplicitItemResolverDialog) childFragment;
            quantityPicker.setStorageValidator(storageCallback);
            quantityPicker.setSerialValidator(serialCallback);
            quantityPicker.setBatchValidator(batchCallback);
            quantityPicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    resumeScanner();
                }
            });
            // The checks run before a resolver result is accepted, in this order: serial (only for
            // serial items), storage, batch (only for batch items), then the quantity limit. The
            // first failing check stops the rest.
            quantityPicker.setPreResolveCheck(new ExplicitItemResolverDialog.PreResolveCheck() {
                @Override
                public boolean validatePreResolve(
                        ExplicitItemResolverDialog dialog,
                        BaseItem item,
                        Address matrix,
                        ItemLabels serial,
                        DatedEntry datedEntry,
                        Item storage,
                        double quantity
                ) {
                    if (item.getItemType() == StockType.SERIAL && !serialCallback.validateSerial(dialog, item, serial)) {
                        return false;
                    }
                    if (!storageCallback.validateStorage(dialog, item, storage)) {
                        return false;
                    }
                    if (item.isBatch() && !batchCallback.validateBatch(dialog, item, datedEntry)) {
                        return false;
                    }
                    // The limit applies to the combined quantity when a matching line already
                    // exists. With a limit of 10 and an existing 7, entering 4 gives 11 and is
                    // rejected, while entering 3 gives 10 and is allowed.
                    if (restrictedValue > 0) {
                        ReceiptEntry existingItem = getSegmentController().findExistingLine(
                                new WeightedItemDetails(
                                        item,
                                        serial,
                                        matrix,
                                        datedEntry,
                                        storage,
                                        quantity
                                ),
                                restrictStockView.isRestrictStock()
                        );
                        if (existingItem != null && quantity + existingItem.getAmountDisplay() > restrictedValue) {
                            DialogHelper.createDialog(
                                    requireContext(),
                                    null,
                                    getString(StringResources.com_obtevia_xilnex_module_stockTake_qtyExceedLimit, NumberFormatter.format(restrictedValue, decimalPoint)),
                                    true,
                                    getString(StringResources.general_dismiss),
                                    null
                            ).show();
                            return false;
                        }
                    }
                    return true;
                }
            });
            quantityPicker.setResolveCallback(new ExplicitItemResolverDialog.ResolveCallback() {
                @Override
                public void onResolve(WeightedItemDetails item, Bundle dialogArgs) {
                    // The resolved details go through the same add path as direct adds, which
                    // refreshes the list and resumes the scanner.
                    addItemToSegment(item);
                }
            });
        }
        if (childFragment instanceof QuantityEditorDialogFragment) {
            QuantityEditorDialogFragment editorDialog = (QuantityEditorDialogFragment) childFragment;
            editorDialog.setConfirmListener(new QuantityEditorDialogFragment.QuantityConfirmListener() {
                @Override
                public void onConfirm(WeightedItemDetails item, boolean serializeTrack, Double customCost) {
                    addItemToSegment(item);
                }

                @Override
                public void onCancel() {
                    resumeScanner();
                }
            });
        }
        if (childFragment instanceof MatrixGroupItemDialog) {
            ((MatrixGroupItemDialog) childFragment).setSelectionListener(new MatrixGroupItemDialog.SelectionListener() {
                @Override
                public void onSelectionConfirmed(List<WeightedItemDetails> selectedItems, String shelf) {
                    List<String> logs = new ArrayList<>();
                    boolean failed = false;
                    realm.beginTransaction();
                    for (WeightedItemDetails item : selectedItems) {
                        Result addResult = getSegmentController().addItem(
                                item,
                                restrictStockView.isRestrictStock()
                        );
                        if (!addResult.isSuccess()) {
                            // Cancelling here and then breaking out of the loop means the later
                            // commit is skipped. The failed flag records this.
                            realm.cancelTransaction();
                            logEvent(
                                    addResult.getMessage(),
                                    false
                            );
                            feedbackHelper.playError();
                            failed = true;
                            break;
                        }
                        logs.add(
                                "Item '" + item.getFullName() + " (" + item.getLine1() + ")' added"
                        );
                    }
                    if (!failed) {
                        realm.commitTransaction();
                        for (String s : logs) {
                            logEvent(s,
                                    true
                            );
                        }
                        feedbackHelper.playSuccess();
                    }
                    refresh();
                    DialogHelper2.hideKeyboard(requireActivity());
                    resumeScanner();
                    // The empty-shelf bypass is cleared whether the batch succeeded or failed.
                    ignoreEmptyShelf = false;
                }

                @Override
                public void onSelectionCancelled() {
                    resumeScanner();
                }
            });
        }
    }

    /**
     * Inflates the fragment layout.
     *
     * @param inflater           Used to inflate the UI
     * @param container          Container of the UI
     * @param savedInstanceState Saved instance state
     * @return The inflated view
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The view is inflated without attaching it to the container, because the fragment manager
        // adds it.
        return inflater.inflate(
                R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_segment_item_list,
                container,
                false
        );
    }

    /**
     * Closes the realm and releases the item searcher.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The realm opened in onViewCreated is closed here, after which no transaction in this
        // fragment can run.
        realm.close();
        itemSearcher.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Handles the input mode, quantity editor and zero quantity menu items.
     *
     * @param item The selected menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The choice is saved to preferences and read back in onPrepareOptionsMenu. Switching to the scanner asks
        // for camera permission if it is missing.
        if (R.id.action_useTextInput == item.getItemId()) {
            item.setChecked(!item.isChecked());
            // The saved value is read back in onPrepareOptionsMenu, with true as its default.
            getSettings().getPreferences().edit().putBoolean("stockTakeSegment.useTextInput", item.isChecked()).apply();
            setInputMode(item.isChecked() ? InputMode.TEXT_INPUT : InputMode.SCANNER);
            if (item.isChecked()) {
                itemSearchView.requestFocus();
            } else {
                requestCameraPermission();
            }
            return true;
        }
        if (R.id.action_enableQtyEditor == item.getItemId()) {
            item.setChecked(!item.isChecked());
            // addItemOrEdit reads this flag on every add. When it is set, each item goes through
            // QuantityEditorDialogFragment instead of being added at once.
            getSettings().getPreferences().edit().putBoolean("stockTakeSegment.enableQtyEditor", item.isChecked()).apply();
            this.enableQtyEditor = item.isChecked();
            return true;
        }
        if (R.id.action_autoAssignZeroQty == item.getItemId()) {
            resetZeroQuantities();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Sets the quantity of unrestricted entries to zero
    private void resetZeroQuantities() {
        // Only entries whose getQuantityDisplay is 0 are written, each through assignQuantity(0),
        // inside one transaction. refresh then redraws the list.
        realm.beginTransaction();
        for (ReceiptEntry entry : getSegmentController().getSegment().getEntriesValue()) {
            if (entry.getQuantityDisplay() == 0) {
                entry.assignQuantity(0);
            }
        }
        realm.commitTransaction();
        refresh();
    }

    /**
     * Stops the scanner and detaches the bottom sheet callback.
     */
    @Override
    public void onPause() {

        // The sheet callback is removed here and added again in onResume, so state changes while the
        // fragment is hidden cannot resume the camera.
        super.onPause();
        // Pausing the camera also clears keep-screen-on while the fragment is not in the
        // foreground.
        stopScanner();
        bottomSheetBehavior.removeBottomSheetCallback(sheetCallback);
    }

    /**
     * Shows and checks the input options while the segment is still new.
     *
     * @param menu The options menu in which items are placed
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The input options are shown and applied only for a segment with no label or the label
        // "New". Each time the menu is prepared, the saved mode is applied again and
        // enableQtyEditor is reloaded, with true as the default for both.
        if (this.getSegmentController().getSegment().getLabelValue() == null || "New".equalsIgnoreCase(this.getSegmentController().getSegment().getLabelValue())) {
            menu.findItem(R.id.action_useTextInput).setVisible(true);
            menu.findItem(R.id.action_enableQtyEditor).setVisible(true);
            boolean useTextInput = getSettings().getPreferences().getBoolean("stockTakeSegment.useTextInput", true);
            menu.findItem(R.id.action_useTextInput).setChecked(useTextInput);
            setInputMode(useTextInput ? InputMode.TEXT_INPUT : InputMode.SCANNER);
            enableQtyEditor = getSettings().getPreferences().getBoolean("stockTakeSegment.enableQtyEditor", true);
            menu.findItem(R.id.action_enableQtyEditor).setChecked(enableQtyEditor);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handle user permission request
     *
     * @param requestCode  Request Code
     * @param permissions  Permissions to handle
     * @param grantResults Result of handling permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this fragment's camera request code resumes the scanner. A denial, or
        // any other request code, shows the toast and falls back to text input.
        if (requestCode == 65484 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            resumeScanner();
        } else {
            Toast.makeText(
                    requireContext(),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_warning_permissionCameraRequired),
                    Toast.LENGTH_LONG
            ).show();
            setInputMode(InputMode.TEXT_INPUT);
        }
    }

    /**
     * Refreshes the list, resumes the scanner and reads whether a shelf is compulsory.
     */
    @Override
    public void onResume() {

        super.onResume();
        // The list is refreshed first. The sheet callback removed in onPause is then added back,
        // the peek is recomputed, and the scanner is resumed if the mode and sheet state allow it.
        refresh();
        bottomSheetBehavior.addBottomSheetCallback(sheetCallback);
        updateBottomSheetPeek();
        resumeScanner();
        // The label match ignores case and the loop does not stop early, so the last "Shelf_No"
        // line decides the value. When no line matches, the previous value stays.
        for (PendingChange segmentLine : getSegmentController().getSegmentLines()) {
            if (segmentLine.getLabel().equalsIgnoreCase("Shelf_No")) {
                shelfCompulsory = segmentLine.getEnabled();
            }
        }
    }

    /**
     * Restores the last used shelf when that setting is enabled.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Both preserveShelfNo and the preserve-shelf setting must be on. The shelf is rebuilt
        // from the segment's revision value, owner text and owner label. If either text is null
        // the input is set to null, which clears it.
        if (preserveShelfNo && preferences.getBoolean(getString(StringResources.setting_stockTake_segmentScan_preserveShelfNo), false)) {
            cellInputView.setStorage(
                    getSegmentController().getSegment().getOwnerText() != null && getSegmentController().getSegment().getOwnerLabelText() != null ? new SimpleItem(
                            getSegmentController().getSegment().getRevisionValue(),
                            getSegmentController().getSegment().getOwnerText(),
                            getSegmentController().getSegment().getOwnerLabelText()
                    ) : null
            );
        }
    }

    // Stores the selected shelf on the segment
    @Override
    public void onStop() {

        super.onStop();
        // The chosen shelf is written to the segment only while the segment object is still valid
        // and a shelf is selected, so onStart can restore it.
        if (RealmObject.isValid(getSegmentController().getSegment()) && cellInputView.getStorage() != null) {
            realm.beginTransaction();
            getSegmentController().getSegment().applyStorageType(cellInputView.getStorage());
            realm.commitTransaction();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Initializes the views, settings and listeners after the UI is inflated.
     *
     * @param view               The inflated view
     * @param savedInstanceState Saved instance state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enables this fragment's options menu, which onPrepareOptionsMenu fills in.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // The argument passed to newInstance overrides the field's default of true.
            preserveShelfNo = getArguments().getBoolean("tg.is.ee", true);
        }
        TypedValue typedValue = new TypedValue();
        TypedArray a = requireActivity().obtainStyledAttributes(typedValue.data, new int[]{
                R.attr.colorOnSurface
        });
        // If the theme does not define colorOnSurface, black is used.
        textColor = a.getColor(0, ContextCompat.getColor(requireContext(), R.color.black));
        a.recycle();
        // The single empty state set matches every view state, so the colour applies whether the
        // view is pressed, focused or disabled.
        textColorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{textColor});

        rootContainer = view.findViewById(R.id.vRootContainer);
        scannerView = view.findViewById(R.id.vScannerView);
        itemSearchViewContainer = view.findViewById(R.id.vItemSearchViewContainer);
        itemSearchView = view.findViewById(R.id.vItemSearchView);
        restrictStockView = view.findViewById(R.id.vBtnRestrictStock);
        bottomSheetLayout = view.findViewById(R.id.vBottomSheetLayout);
        eventLogView = view.findViewById(R.id.vEventLogView);
        itemFilterView = view.findViewById(R.id.vItemFilter);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        totalQtyView = view.findViewById(R.id.vTotalQty);
        LinearLayout vTotalQtyContainer = view.findViewById(R.id.vTotalQtyContainer);
        sortButton = view.findViewById(R.id.vBtnSort);
        preferences = getSettings().getPreferences();
        // Three shelf inputs exist in the layout and exactly one is kept. The local cell view is
        // used when both cell settings are on, the remote cell view when only the cell setting is
        // on, and the shelf view otherwise. The other two are hidden.
        if (preferences.getBoolean(getString(StringResources.setting_stockTake_segmentScan_useCell), false)) {
            if (preferences.getBoolean(getString(StringResources.setting_stockTake_segmentScan_localCellValidation), false)) {
                cellInputView = view.findViewById(R.id.vCellInputView);
                view.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
                view.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
            } else {
                cellInputView = view.findViewById(R.id.vRemoteCellInputView);
                view.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
                view.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
            }
        } else {
            cellInputView = view.findViewById(R.id.vShelfInputView);
            view.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
            view.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
        }
        decimalPoint = getSettings().getCustomFieldValue("globalQuantityDecimalPoint", 0);
        // A segment-specific limit replaces the global one only when it is positive. With a global
        // 50 and a segment value of 0, the limit stays 50. With a segment value of 20, it becomes
        // 20. Zero on both sides means no limit.
        restrictedValue = getSettings().getCustomFieldValue("inventoryRestrictedValue", 0d);
        double fallback = getSettings().getCustomFieldValue("inventoryRestrictedValue_StockTakeSegment", 0d);
        if (fallback > 0) {
            restrictedValue = fallback;
        }
        quantityLimitConfig.setQuantityMaxValue(restrictedValue);
        // This fragment owns the realm and closes it in onDestroy.
        realm = RealmProvider.openRealm(getSettings());
        // The searcher is released in onDestroy, alongside the realm.
        itemSearcher = new RealmItemSearcher(getSettings());
        itemSearcher.setListener(getSettings().getContact());
        itemSearcher.setRefreshing(true);
        feedbackHelper = new FeedbackPlayer(requireActivity());

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // The sheet starts collapsed, which is the only sheet state in which resumeScanner starts
        // the camera.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Update the peek height once the sheet has been laid out
        ViewTreeObserver vto = bottomSheetLayout.getViewTreeObserver ();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the peek is calculated once from real heights.
                // After that, updates come from setInputMode and onResume.
                bottomSheetLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateBottomSheetPeek();
            }
        });
        // The adapter gets the item repository, and refreshTotals fills it with entries.
        itemAdapter = new StockTakeItemAdapter(getItemSource());
        recyclerView.setAdapter(itemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        itemSearchView.setOutletFilter(getSettings().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        // Text search results go to the same handler as camera scans, so both inputs follow the
        // same rules.
        itemSearchView.setResultCallback(itemActionCallback);
        itemFilterView.setOnQueryTextListener(this);
        // The postpack option comes from the settings key "enablePostpackInLokup", spelled as it
        // is here, with true as its default.
        itemSearchView.setEnablePostpackItem(getSettings().getCustomFieldValue("enablePostpackInLokup", true));

        Intent intent = new IntentIntegrator(requireActivity()).createScanIntent();
        // The scanner view is set up from a standard scan intent and decodes continuously into
        // scanCallback. scanCallback's 1.3-second debounce limits how often a result is acted on.
        scannerView.initializeFromIntent(intent);
        scannerView.decodeContinuous(scanCallback);
        sortButton.setOnClickListener(this);
        // Opening the event log pauses the camera, and its dismiss listener resumes it.
        eventLogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopScanner();
            }
        });
        eventLogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resumeScanner();
            }
        });
        // A null message shows the "add item to continue" prompt without playing any sound.
        showFeedback(null, false);
    }

    /**
     * A null or blank message replaces the log text with the prompt and plays nothing. Any other
     * message plays the success or error sound and appends a positive or negative entry under TAG.
     */
    private void showFeedback(String message, boolean isSuccess) {
        if (message == null || TextUtils.isEmpty(message.trim())) {
            eventLogView.setText(getString(StringResources.com_obtevia_xilnex_module_stockTake_addItemToContinue));
        } else if (isSuccess) {
            feedbackHelper.playSuccess();
            eventLogView.addEntry(EventLogView.EventType.POSITIVE, TAG, message, null, null);
        } else {
            feedbackHelper.playError();
            eventLogView.addEntry(EventLogView.EventType.NEGATIVE, TAG, message, null, null);
        }
    }

    /**
     * Filters the list with the entered text.
     *
     * @param newText Entered search text
     * @return Always true
     */
    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Submitting filters the same way as typing. Returning true marks the submit as handled.
        itemAdapter.filterItems(newText);
        return true;
    }

    /**
     * Filters the list with the entered text.
     *
     * @param query Entered search text
     * @return Always false
     */
    @Override
    public boolean onQueryTextChange(String query) {
        // The list is filtered on every keystroke. Returning false leaves the SearchView to apply
        // its default behaviour.
        itemAdapter.filterItems(query);
        return false;
    }

    /**
     * Shows the sort menu when the sort button is clicked.
     *
     * @param v The Clicked View
     */
    @Override
    public void onClick(View v) {
        // Each sort menu item sets the button label and passes a sort code from 1 to 6 to the
        // adapter. Any other item resets to code 0 and the default label.
        if (v.getId() == R.id.vBtnSort) {

            PopupMenu popupMenu = new PopupMenu(requireContext(), sortButton);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (R.id.vSortOldToNew == menuItem.getItemId()) {
                        sortButton.setText(StringResources.com_obtevia_xilnex_module_stockTake_segment_sort_oldToNew);
                        itemAdapter.sortBy(2);
                    } else if (R.id.vSortNewToOld == menuItem.getItemId()) {
                        sortButton.setText(StringResources.com_obtevia_xilnex_module_stockTake_segment_sort_newToOld);
                        itemAdapter.sortBy(1);
                    } else if (R.id.vSortItemNameAscending == menuItem.getItemId()) {
                        sortButton.setText(StringResources.com_obtevia_xilnex_module_stockTake_segment_sort_itemNameAscending);
                        itemAdapter.sortBy(3);
                    } else if (R.id.vSortItemNameDescending == menuItem.getItemId()) {
                        sortButton.setText(StringResources.com_obtevia_xilnex_module_stockTake_segment_sort_itemNameDescending);
                        itemAdapter.sortBy(4);
                    } else if (R.id.vSortItemCodeAscending == menuItem.getItemId()) {
                        sortButton.setText(StringResources.com_obtevia_xilnex_module_stockTake_segment_sort_itemCodeAscending);
                        itemAdapter.sortBy(5);
                    } else if (R.id.vSortItemCodeDescending == menuItem.getItemId()) {
                        sortButton.setText(StringResources.com_obtevia_xilnex_module_stockTake_segment_sort_itemCodeDescending);
                        itemAdapter.sortBy(6);
                    } else {
                        sortButton.setText(StringResources.com_obtevia_xilnex_module_stockTake_segment_sort_default);
                        itemAdapter.sortBy(0);
                    }

                    // Returning false reports the click as not consumed. The sort has already been
                    // applied above.
                    return false;
                }
            });
            popupMenu.inflate(StockMenuIds.com_obtevia_xilnex_module_stocktake_sort_item_list);
            popupMenu.setGravity(Gravity.END);
            popupMenu.show();
        }
    }

    /**
     * This is a public entry point for adding a line to the event log. It plays the same sounds as
     * showFeedback.
     */
    public void logEvent(String message, boolean isSuccess) {
        showFeedback(message, isSuccess);
    }

    @Override
    public void goBack() {
        // Going back only redraws this fragment's list and total from the presenter's segment.
        refresh();
    }

    public void refresh() {
        // The segment is fetched from the presenter on every call, so the list always reflects the
        // presenter's current segment object.
        refreshTotals(getSegmentController().getSegment());
    }

    @Override
    public void showError(String message) {
        ((StockTakeSegmentActivity) requireActivity()).showError(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        ((StockTakeSegmentActivity) requireActivity()).hideLoading();
    }

    @Override
    public void showEmpty() {
    }

    /**
     * UNDEFINED is reported when the two input views match neither visibility pair. In that case
     * updateBottomSheetPeek uses a peek of 0 and resumeScanner does not start the camera.
     */
    protected enum InputMode {
        SCANNER,
        TEXT_INPUT,
        UNDEFINED,

    }

}
