/*
 * Shows the items of the purchase return held by the host PurchaseReturnActivity's presenter
 * (getCart), with a total cost and quantity header, a filter box, a sort dropdown and an event log
 * of add results. Items arrive as search results from the item search view or from a local
 * broadcast; searchResultCallback dispatches them by stock type and checks returnability and
 * vendor rules. Most then pass to attemptToAddItem, which ends in addItem, while matrix and
 * quick-item selections go to addItems. Child dialogs (resolver, matrix, quick item, quantity
 * editor) get their callbacks in onAttachFragment, and those callbacks route back into the same
 * add methods. Each cart change runs inside a Realm transaction on the fragment's own Realm,
 * opened in onViewCreated, and refreshList then re-reads the return to redraw the list and totals.
 */
package app.purchasereturn.listing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.feedback.FeedbackPlayer;
import app.session.result.Result;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.Item;
import app.item.ItemLabels;
import app.item.RecordValidator;
import app.item.StockType;
import app.item.WeightedItemDetails;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;
import app.inventory.model.Brand;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemStore;
import app.inventory.model.ItemSummary;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.PackageItem;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.itemresolver.EntityDispatcher;
import app.itemresolver.ExplicitItemResolverDialog;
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
import app.stock.item.WeightedItem;
import inventory.validation.SegmentChecker;
import inventory.validation.ItemStockValidator;
import com.obtevia.xilnex.minventory.R;
import c.f.f.c.e.k.actions.TextCallback;
import c.f.f.c.e.k.ui.adapters.PurchaseReturnItemAdapter;
import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.data.PurchaseReturnItem;
import purchasereturn.presenter.PurchaseReturnPresenter;
import app.purchasereturn.view.ReturnEditView;
import app.stock.filter.QuickItemDialogFragment;
import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.common.LogTags;
import app.core.util.NumberFormatter;

import com.google.android.material.button.MaterialButton;
import com.obtevia.design.widget.eventlog.EventLogView;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.purchasereturn.internal.PurchaseReturnRealmFactory;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.BarcodeScannerActivity;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnActivity;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnItemEditActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A fragment representing a list of Items.
 */
public class PurchaseReturnItemListFragment extends PurchaseReturnFragment implements View.OnClickListener, PurchaseReturnItemAdapter.ItemClickListener, ReturnEditView, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {

    /**
     * Used as the log tag, as the source of every event log entry, and as the key this fragment
     * registers under with the navigator in onAttach.
     */
    public static final String TAG = LogTags.tag("PurchaseReturnItemListFragment");
    /**
     * Runs validateReturn, with the contact id passed as both location arguments, before any
     * search result is handled and again for each item in addItems.
     */
    private final ItemStockValidator itemValidator = new ItemStockValidator();
    /**
     * SegmentChecker used by addItem and addItems only while segmentChecking is true; its result
     * either blocks the add or only warns, depending on allowSellOtherSegment.
     */
    private final SegmentChecker batchValidator = new SegmentChecker();

    /**
     * Turns resolver options plus an item into a dialog that is shown as a child fragment; used
     * for serial items and for batch items that have not yet been resolved.
     */
    private final EntityDispatcher itemAdder = new EntityDispatcher();
    /**
     * Resolver configuration with storage selection turned off, shared by every resolver dialog
     * this fragment opens.
     */
    private ExplicitItemResolverDialog.ResolverConfig adderOptions = new ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder().setStorageEnabled(false).build();

    /**
     * Opened in onViewCreated and closed in onDestroy; every cart change is wrapped in a
     * transaction on this instance, and it detaches managed items before they go to the adapter.
     */
    private Realm realm;
    /**
     * Set in onAttach only when the host implements FragmentNavigator; otherwise it stays null.
     */
    private FragmentNavigator listener;
    private RecyclerView recyclerView;
    private PurchaseReturnItemAdapter itemListAdapter;
    private EventLogView eventLogView;
    private LinearLayout totalCostContainer;
    private TextView totalCostText;
    private TextView totalQtyText;
    /**
     * Plays success or error feedback after each add attempt; created in onViewCreated, so nothing
     * may add items before the view exists.
     */
    private FeedbackPlayer progressHelper;
    /**
     * Decimal places for the total quantity text and for the quick item dialog, read from
     * "receivingQuantityDecimalPoint" with 0 as default.
     */
    private int quantityDecimalPoint;
    /**
     * When true, attemptToAddItem opens QuantityEditorDialog instead of adding at once; loaded
     * from preferences in onPrepareOptionsMenu and changed from the menu toggle.
     */
    private boolean enableQtyEditor;
    /**
     * Recomputed on every updateTotals call, so a change to the custom field takes effect at the
     * next refresh.
     */
    private boolean segmentChecking;
    private boolean allowSellOtherSegment;
    /**
     * Created in onViewCreated and disposed in onDestroy; broadcasts use their own new searcher
     * instead of this one.
     */
    private RealmItemSearcher itemSearcher;
    private TextView costLabel;
    private LinearLayout searchContainer;
    private ItemSearchView itemSearchView;
    private SearchView itemFilterView;
    private AutoCompleteTextView sortByView;
    /**
     * True only while the resolver's onResolve callback re-enters attemptToAddItem, so a batch
     * item is not sent back to the resolver a second time.
     */
    private boolean batchResolved;

    /**
     * Defaults mean no segment check and nothing blocked, matching the reset at the start of
     * updateTotals.
     */
    public PurchaseReturnItemListFragment() {
        segmentChecking = false;
        allowSellOtherSegment = true;
    }

    /**
     * Each repository getter casts the host activity; onAttach has already rejected any host that
     * is not PurchaseReturnActivity.
     */
    private ItemDao getItemRepository() {
        return ((PurchaseReturnActivity) getActivity()).getItemRepository();
    }

    private LocationPriceDao getPriceRuleRepository() {
        return ((PurchaseReturnActivity) getActivity()).getPriceRuleRepository();
    }

    private StockBatchRepository getBatchRepository() {
        return ((PurchaseReturnActivity) getActivity()).getBatchRepository();
    }

    private StockRepository getStockRepository() {
        return ((PurchaseReturnActivity) getActivity()).getStockRepository();
    }

    private ItemVariantRepository getVendorProductRepository() {
        return ((PurchaseReturnActivity) getActivity()).getVendorProductRepository();
    }

    private ItemStore getVendorItemRepository() {
        return ((PurchaseReturnActivity) getActivity()).getVendorItemRepository();
    }

    /**
     * Starts a ZXing scan in the custom capture activity, with beep on and rotation allowed;
     * IntentIntegrator is built on the activity, so the scan result returns to the host activity
     * rather than to this fragment.
     */
    private void startBarcodeScan() {
        com.google.zxing.integration.android.IntentIntegrator barcodeScan = new com.google.zxing.integration.android.IntentIntegrator(requireActivity());
        barcodeScan.setCaptureActivity(BarcodeScannerActivity.class);
        barcodeScan.setBeepEnabled(true);
        barcodeScan.setOrientationLocked(false);
        barcodeScan.initiateScan();
    }

    public static PurchaseReturnItemListFragment newInstance() {
        return new PurchaseReturnItemListFragment();
    }

    /**
     * A null or blank message replaces the log with the add-item prompt. Otherwise the warning
     * flag overrides positive: showLog("x", true, true) adds an orange warning entry, not a
     * positive one.
     */
    private void showLog(final String message, boolean positive, boolean warning) {
        if (message != null && !TextUtils.isEmpty(message.trim())) {
            if (warning) {
                int warningColor = ContextCompat.getColor(requireContext(), R.color.deep_orange_400);
                int whiteColor = ContextCompat.getColor(requireContext(), R.color.white);
                eventLogView.addCustomEntry(warningColor, whiteColor, TAG, message, null, null);
                return;
            }
            if (positive) {
                eventLogView.addEntry(EventLogView.EventType.POSITIVE, TAG, message, null, null);
            } else {
                eventLogView.addEntry(EventLogView.EventType.NEGATIVE, TAG, message, null, null);
            }
        } else {
            eventLogView.setText(R.string.com_obtevia_xilnex_module_purchasereturn_addItemToContinue);
        }
    }

    /**
     * Saves the code under "return.item.sort", shows its label and sorts the adapter. Codes 1 to 5
     * have their own labels and any other value shows the name-ascending label, so 4 shows "Newest
     * to Oldest" and 9 shows "Item Name (Ascending)". The adapter receives the raw code either
     * way.
     */
    private void applySortOrder(int sort) {
        getComponent().getPreferences().edit().putInt("return.item.sort", sort).apply();
        if (sort == 1) {
            sortByView.setText("Item Name (Descending)", false);
        } else if (sort == 2) {
            sortByView.setText("Item Code (Ascending)", false);
        } else if (sort == 3) {
            sortByView.setText("Item Code (Descending)", false);
        } else if (sort == 4) {
            sortByView.setText("Newest to Oldest", false);
        } else if (sort == 5) {
            sortByView.setText("Oldest to Newest", false);
        } else {
            sortByView.setText("Item Name (Ascending)", false);
        }
        itemListAdapter.sortBy(sort);
    }


    /**
     * Builds the dropdown entries for the current return status; the two date options are offered,
     * listed first and made the default (code 4) only when the status is neither 2 nor 3, and
     * otherwise the default is code 0.
     */
    private void setupSortOptions() {
        List<String> items = new ArrayList<>();
        int tab = 0;
        if (getCart().getPurchaseReturn().getStatus() != 2
                && getCart().getPurchaseReturn().getStatus() != 3) {
            items.add("Newest to Oldest");
            items.add("Oldest to Newest");
            tab = 4;
        }
        items.add("Item Name (Ascending)");
        items.add("Item Name (Descending)");
        items.add("Item Code (Ascending)");
        items.add("Item Code (Descending)");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.com_obtevia_xilnex_module_purchasereturn_dropdown_menu_popup_item, items);
        sortByView.setAdapter(adapter);

        // A previously saved sort code takes precedence over the status-based default.
        tab = getComponent().getPreferences().getInt("return.item.sort", tab);
        applySortOrder(tab);
    }

    /**
     * Ignores the passed return and re-reads the presenter's current return through refreshList.
     */
    @Override
    public void showReturnDetails(PurchaseReturn returnDetails) {
        refreshList();
    }

    /**
     * Updates the item list, the cost visibility and the total cost and total quantity header.
     *
     * @param returnDetails purchase return that contains the items and the totals.
     */
    private void updateTotals(PurchaseReturn returnDetails) {
        // Segment checking is enabled only when the "itemSegmentCheckingInventory" custom field
        // mentions "Purchase Return"; the permission then decides whether a segment mismatch
        // blocks the add or only warns.
        String itemSegmentInventory = getComponent().getCustomFieldValue("itemSegmentCheckingInventory", (String) null);
        segmentChecking = false;
        allowSellOtherSegment = true;
        if (!TextUtils.isEmpty(itemSegmentInventory)
                && itemSegmentInventory.contains("Purchase Return")) {
            segmentChecking = true;
            allowSellOtherSegment = getComponent().hasAccess("AllowToSellItemFromDifferentSegmentInPurchaseReturn");
        }
        // Managed Realm items are copied to standalone objects before the adapter gets them, so
        // the adapter does not hold live Realm objects.
        itemListAdapter.updateItems(RealmObject.isManaged(returnDetails) ? realm.copyFromRealm(returnDetails.getItems()) : returnDetails.getItems());
        // Status 2 hides search and the event log; nothing in this method shows them again for
        // other statuses.
        if (returnDetails.getStatus() == 2) {
            searchContainer.setVisibility(View.GONE);
            eventLogView.setVisibility(View.GONE);
        }
        if (getComponent().hasAccess("AllowCostView")) {
            totalCostContainer.setVisibility(View.VISIBLE);
            costLabel.setVisibility(View.VISIBLE);
        } else {
            totalCostContainer.setVisibility(View.GONE);
            costLabel.setVisibility(View.GONE);
        }
        // Cost decimals come from "receivingPriceDecimalPoint" (default 0), so a total cost of
        // 12.5 is shown as "13" or "12" depending on NumberFormatter's rounding when the field is
        // unset.
        int costDecimalPoint = getComponent().getCustomFieldValue("receivingPriceDecimalPoint", 0);
        totalCostText.setText(NumberFormatter.format(returnDetails.getTotalCost(), costDecimalPoint));
        totalQtyText.setText(NumberFormatter.format(returnDetails.getTotalQuantity(), quantityDecimalPoint));
    }

    /**
     * Fails only when a stock summary exists for the item at the contact and is not enabled for
     * module 2; an item with no summary counts as returnable.
     */
    private Result validateReturnable(WeightedItemDetails item) {
        ItemSummary itemDetails = getStockRepository().findByItemAndOutlet(item.getItemId(), getComponent().getContact().getId(), false, true);
        if (itemDetails != null && !itemDetails.isEnabledForModule2()) {
            return Result.failure(getString(R.string.com_obtevia_xilnex_module_purchasereturn_itemNotReturnable, item.getFullName()));
        }
        return Result.success();
    }

    /**
     * Blocks only when "checkVendorProduct" is on and the return has neither a vendor id nor a
     * vendor name; it then shows a dialog and returns a failure, so callers need only check
     * isSuccess.
     */
    private Result validateVendor() {
        DialogHelper2.hideKeyboard(requireActivity());
        // if vendor is not selected when check item to vendor, not allow user search item
        boolean checkVendor = getComponent().getCustomFieldValue("checkVendorProduct", Boolean.FALSE);
        if (checkVendor && getCart().getPurchaseReturn().getVendorId() == null && getCart().getPurchaseReturn().getVendorName() == null) {

            DialogHelper.createDialog(requireContext(), getString(R.string.com_obtevia_xilnex_module_purchasereturn_vendorRequired), getString(R.string.com_obtevia_xilnex_module_purchasereturn_vendorRequired_msg),
                    true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
            return Result.failure("Please select vendor before add item.");
        }
        return Result.success();
    }

    /**
     * Adds one item at the given price and note. A hard segment failure returns before any
     * transaction is opened, while an allowed mismatch only logs a warning and error feedback and
     * then continues to the add.
     */
    private void addItem(WeightedItemDetails item, Double price, String note, PackageItem packageItem) {
        if (segmentChecking) {
            Result segmentResult = batchValidator.check(getComponent().getContact().getId(), item.getItemId(), getComponent());
            if (!allowSellOtherSegment) {
                if (!segmentResult.isSuccess()) {
                    showLog(segmentResult.getMessage(), false, false);
                    progressHelper.playError();
                    return;
                }
            } else {
                if (!segmentResult.isSuccess()) {
                    showLog(segmentResult.getMessage(), false, true);
                    progressHelper.playError();
                }
            }
        }
        // The cart add and the total recalculation share one transaction: it is committed only
        // when the cart accepts the item, and cancelled otherwise so any partial write is rolled
        // back.
        realm.beginTransaction();
        Result cartResult = getCart().addItem(item, price, note, packageItem);
        if (cartResult.isSuccess()) {
            // calculate total price and total quantity and update them
            getCart().recalculateTotals();
            realm.commitTransaction();

            String snOrBatch = item.getItemType() == StockType.MATRIX ? item.getLine1() : item.getItemType() == StockType.SERIAL ? item.getName() : item.getShortName();
            showLog(String.format(getString(R.string.com_obtevia_xilnex_module_purchasereturn_itemAdded_msg), item.getFullName(), snOrBatch), true, false);
            progressHelper.playSuccess();
        } else {
            realm.cancelTransaction();
            showLog(cartResult.getMessage(), false, false);
            progressHelper.playError();
        }
        // Runs in both outcomes, so the list and totals always reflect the committed state.
        refreshList();
        DialogHelper2.hideKeyboard(getActivity());
    }

    /**
     * Adds several items, each in its own transaction. Cart and returnability results are
     * collected in a map keyed by message, so two items failing with the same message yield one
     * log entry and the later value wins. Failures of validateReturn and blocking segment failures
     * are logged at once and do not enter the map. Example: three items where one is rejected by
     * the cart give one false entry, so the not-fully-added dialog and error feedback follow; if
     * every item fails validateReturn the map stays empty and commonSuccess stays true.
     */
    private void addItems(List<WeightedItemDetails> itemList) {
        Map<String, Boolean> eventGroup = new HashMap<>();
        boolean commonSuccess = true;
        for (WeightedItemDetails item : itemList) {
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                showLog(poResult.getMessage(), false, false);
                progressHelper.playError();
                continue;
            }
            // The transaction opens before the returnability and segment checks, so each later
            // early exit must cancel it before continuing.
            realm.beginTransaction();
            Result itemReturnResult = validateReturnable(item);
            if (!itemReturnResult.isSuccess()) {
                eventGroup.put(itemReturnResult.getMessage(), false);
                realm.cancelTransaction();
                continue;
            }
            if (segmentChecking) {
                Result segmentResult = batchValidator.check(getComponent().getContact().getId(), item.getItemId(), getComponent());
                if (!allowSellOtherSegment) {
                    if (!segmentResult.isSuccess()) {
                        showLog(segmentResult.getMessage(), false, false);
                        progressHelper.playError();
                        realm.cancelTransaction();
                        continue;
                    }
                } else {
                    if (!segmentResult.isSuccess()) {
                        showLog(segmentResult.getMessage(), false, true);
                        progressHelper.playError();
                    }
                }
            }
            // look up the item and its price for the outlet, falling back to the item cost
            ProductPrice productPrice = getItemRepository().findById(item.getItemId());
            LocationPrice outletPrice = getPriceRuleRepository().findByItemAndOutlet(productPrice.getRecordId(), getComponent().getContact().getId());
            Double price = productPrice.getCustomCost();
            if (outletPrice != null) {
                price = outletPrice.getCustomCost();
            }

            // add item to the cart
            Result cartResult = getCart().addItem(item, price, productPrice.getNote(), null);
            if (cartResult.isSuccess()) {
                // calculate total price and total quantity and update them
                getCart().recalculateTotals();
                // Unlike addItem, the fallback label here is the item's external id rather than
                // its short name.
                String snOrBatch = StockType.MATRIX == item.getItemType() ? item.getLine1() : StockType.SERIAL == item.getItemType() ? item.getName() : productPrice.getExternalId();
                eventGroup.put(String.format(getString(R.string.com_obtevia_xilnex_module_purchasereturn_itemAdded_msg), productPrice.getName(), snOrBatch), true);
                realm.commitTransaction();
            } else {
                realm.cancelTransaction();
                // write error log
                eventGroup.put(cartResult.getMessage(), false);
            }
        }
        // HashMap iteration order is not insertion order, so log entries may appear in any order;
        // any false entry clears commonSuccess.
        for (Map.Entry<String, Boolean> entry : eventGroup.entrySet()) {
            if (!entry.getValue()) {
                commonSuccess = entry.getValue();
            }
            showLog(entry.getKey(), entry.getValue(), false);
        }

        if (!commonSuccess) {
            DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_purchasereturn_itemNotFullyAdded_msg), false, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null).show();
            progressHelper.playError();
        } else {
            progressHelper.playSuccess();
        }
        refreshList();

        DialogHelper2.hideKeyboard(requireActivity());
    }

    /**
     * Checks run in a fixed order: returnability, batch resolution, the vendor-product rule, price
     * lookup, then either the quantity editor or a direct addItem. Each failing step returns
     * without touching the cart.
     */
    private void attemptToAddItem(WeightedItemDetails item) {
        DialogHelper2.hideKeyboard(requireActivity());

        //  check if item is returnable or not
        Result itemReturnResult = validateReturnable(item);
        if (!itemReturnResult.isSuccess()) {
            // The returnability failure is reported with the not-returnable string for the item's
            // full name, not the message from validateReturnable.
            String message = getString(R.string.com_obtevia_xilnex_module_purchasereturn_itemNotReturnable, item.getFullName());
            showLog(message, false, false);
            progressHelper.playError();
            return;
        }
        // batch items are resolved through the resolver dialog first
        if (item.getItemType() == StockType.NORMAL && item.isBatch() && !batchResolved) {
            // The resolver's onResolve callback sets batchResolved and calls this method again,
            // which then moves past this step.
            itemAdder.convert(adderOptions, item).show(getChildFragmentManager(), null);
            return;
        }

        // if vendor is not selected when check item to vendor, not allow user search item
        boolean checkVendor = getComponent().getCustomFieldValue("checkVendorProduct", Boolean.FALSE);
        // Applies only when "checkVendorProduct" is on and the return is not vendor-synced. The
        // item needs a vendor-item match when its external id is empty, or when the external id is
        // set and its phone value differs, ignoring case, from the return's vendor id.
        if (checkVendor && !getCart().getPurchaseReturn().isVendorSync()) {
            ProductPrice productPrice = getItemRepository().findById(item.getItemId());
            if (TextUtils.isEmpty(productPrice.getExternalId())
                    || !TextUtils.isEmpty(productPrice.getExternalId()) && !productPrice.getPhone()
                    .equalsIgnoreCase(getCart().getPurchaseReturn().getVendorId())) {
                String vendorId = getCart().getPurchaseReturn().getVendorId();
                long vendorOnlineId = 0;
                // A non-numeric vendor id is logged and leaves vendorOnlineId at 0. With 0 no
                // lookup runs and the item is refused: vendor id "abc" is refused, while "15"
                // passes when the vendor item store holds a row for vendor 15 and this record.
                if (!TextUtils.isEmpty(vendorId)) {
                    try {
                        vendorOnlineId = Long.valueOf(vendorId);
                    } catch (Exception e) {
                        Log.e(TAG, "attemptToAddItemInfo(): convert vendor id long failed");
                    }
                }
                List<?> vendorProductList = new ArrayList<>();
                boolean enableReceivingValidation = false;
                if (vendorOnlineId > 0) {
                    vendorProductList = getVendorItemRepository().findByVendorAndItem(vendorOnlineId, productPrice.getRecordId());
                    if (vendorProductList.size() > 0)
                        enableReceivingValidation = true;
                }

                if (!enableReceivingValidation) {
                    DialogHelper.createDialog(requireContext(), null, getString(
                            R.string.com_obtevia_xilnex_module_purchasereturn_vendorNotSupplyItem, getCart().getPurchaseReturn().getVendorName(), item.getFullName()),
                            true, getString(R.string.com_obtevia_xilnex_module_purchasereturn_dismiss), null)
                            .show();
                    return;
                }
            }
        }
        // look up the item and its price for the outlet, falling back to the item cost
        ProductPrice productPrice = getItemRepository().findById(item.getItemId());
        LocationPrice outletPrice = getPriceRuleRepository().findByItemAndOutlet(productPrice.getRecordId(), getComponent().getContact().getId());
        Double price = productPrice.getCustomCost();
        if (outletPrice != null) {
            price = outletPrice.getCustomCost();
        }

        // The dialog receives only the item, not the price looked up above; its listener in
        // onAttachFragment calls addItem with the price, note and package the dialog supplies.
        if (enableQtyEditor) {
            QuantityEditorDialog.newInstance(item).show(getChildFragmentManager(), null);
            return;
        }
        addItem(item, price, productPrice.getNote(), null);
    }

    /**
     * Uses requireActivity, so it throws IllegalStateException when called while the fragment is
     * detached.
     */
    private PurchaseReturnPresenter getCart() {
        return ((PurchaseReturnActivity) requireActivity()).getCart();
    }

    private BrandRepository getBrandRepository() {
        return ((PurchaseReturnActivity) getActivity()).getBrandRepository();
    }

    /**
     * Rejects any host that is not PurchaseReturnActivity before anything else runs. It also
     * registers the broadcast receiver, which onDetach unregisters.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof PurchaseReturnActivity)) {
            throw new IllegalStateException("base activity is not PurchaseReturnActivity");
        }

        // register local broadcast receiver
        IntentFilter cartFilter = new IntentFilter("bt.an.re.rt.sn.be");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(cartReceiver, cartFilter);
        try {
            // A host that does not implement FragmentNavigator only prints the stack trace;
            // attachment continues with listener left null.
            listener = (FragmentNavigator) context;
            listener.openFragment(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires callbacks into each child dialog as it attaches, including dialogs the fragment
     * manager recreates, so their results always reach this fragment's add methods.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof ExplicitItemResolverDialog) {
            ((ExplicitItemResolverDialog) childFragment).setSerialValidator(serialChecker);
            ((ExplicitItemResolverDialog) childFragment).setBatchValidator(batchChecker);
            ((ExplicitItemResolverDialog) childFragment).setPreResolveCheck(new ExplicitItemResolverDialog.PreResolveCheck() {
                @Override
                public boolean validatePreResolve(ExplicitItemResolverDialog dialog, BaseItem item, Address matrix, ItemLabels serial, DatedEntry batch, Item storage, double qty) {
                    // Serial items must pass serialChecker, and batch items must also pass
                    // batchChecker; any other item passes the pre-resolve check.
                    if (item.getItemType() == StockType.SERIAL && !serialChecker.validateSerial(dialog, item, serial)) {
                        return false;
                    }

                    return !item.isBatch() || batchChecker.validateBatch(dialog, item, batch);
                }
            });
            ((ExplicitItemResolverDialog) childFragment).setResolveCallback(new ExplicitItemResolverDialog.ResolveCallback() {
                @Override
                public void onResolve(WeightedItemDetails item, Bundle options) {
                    // The resolved item is validated by the cart first; only then does it re-enter
                    // attemptToAddItem with batchResolved set, and the finally block clears the
                    // flag even if the add throws.
                    Result cartResult = getCart().validateItem(item);
                    if (cartResult.isSuccess()) {
                        batchResolved = true;
                        try {
                            attemptToAddItem(item);
                        } finally {
                            batchResolved = false;
                        }
                    } else {
                        showLog(cartResult.getMessage(), false, false);
                        progressHelper.playError();
                    }
                }
            });
        } else if (childFragment instanceof MatrixGroupItemDialog) {
            ((MatrixGroupItemDialog) childFragment).setSelectionListener(new MatrixGroupItemDialog.SelectionListener() {
                @Override
                public void onSelectionConfirmed(List<WeightedItemDetails> result, String text) {
                    // Matrix selections may hold several variants, so they go through addItems and
                    // its grouped log and summary dialog.
                    addItems(result);
                }

                @Override
                public void onSelectionCancelled() {

                }
            });
        } else if (childFragment instanceof QuickItemDialogFragment) {
            ((QuickItemDialogFragment) childFragment).setCallback(new QuickItemDialogFragment.QuickItemDialogListener() {
                @Override
                public void submitItems(List<WeightedItemDetails> items) {
                    // Quick item submissions use the same multi-item path as matrix selections.
                    addItems(items);
                }

                @Override
                public void cancel() {

                }
            });
        } else if (childFragment instanceof QuantityEditorDialog) {
            ((QuantityEditorDialog) childFragment).setListener(new QuantityEditorDialog.QuantityEditorListener() {
                @Override
                public void onQuantityConfirmed(WeightedItemDetails item, Double price, String note, PackageItem packageItem) {
                    // The dialog's price, note and package are used as given; no outlet price
                    // lookup happens on this path.
                    addItem(item, price, note, packageItem);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Receives results from the item search view and from broadcast-started search sessions. Every
     * typed handler first runs validateReturn and logs failure with error feedback, then requires
     * validateVendor to pass. Serial items go to the resolver dialog, matrix items to the matrix
     * dialog, and the other listed types to attemptToAddItem.
     */
    private final ItemSession.ResultHandler searchResultCallback = new ItemSession.ResultHandler() {
        @Override
        public void handleSerial(SerialItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            if (validateVendor().isSuccess()) {
                // The serial item fills both the first and second slots of WeightedItemDetails,
                // with quantity 1.0, before the resolver collects the serial details.
                itemAdder.convert(adderOptions, new WeightedItemDetails(item, item, null, null, null, 1.0)).show(getChildFragmentManager(), null);
            }
        }

        @Override
        public void handleBundle(BundleItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            if (validateVendor().isSuccess()) {
                attemptToAddItem(new WeightedItemDetails(item, null, null, null, null, 1.0));
            }
        }

        @Override
        public void handleMatrix(MatrixItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            if (validateVendor().isSuccess()) {
                // The matrix dialog is built from the item's stock key and id; its confirmed
                // selection reaches addItems through onAttachFragment.
                MatrixGroupItemDialog matrixSelectionBottomSheet = MatrixGroupItemDialog.newInstance(item.getStockKey(), item.getItemId());
                matrixSelectionBottomSheet.show(getChildFragmentManager(), null);
            }
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            if (validateVendor().isSuccess()) {
                // The variant also fills the third slot of WeightedItemDetails, which the other
                // single-item handlers leave null.
                attemptToAddItem(new WeightedItemDetails(item, null, item, null, null, 1.0));
            }
        }

        @Override
        public void handleNormal(NormalItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            if (validateVendor().isSuccess()) {
                attemptToAddItem(new WeightedItemDetails(item, null, null, null, null, 1.0));
            }
        }

        @Override
        public void handleWeighted(WeightedItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            if (validateVendor().isSuccess()) {
                attemptToAddItem(new WeightedItemDetails(item, null, null, null, null, 1.0));
            }
        }

        @Override
        public void handlePostpack(PostpackItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            if (validateVendor().isSuccess()) {
                attemptToAddItem(new WeightedItemDetails(item, null, null, null, null, 1.0));
            }
        }

        @Override
        public void handlePrepack(PrepackItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            if (validateVendor().isSuccess()) {
                attemptToAddItem(new WeightedItemDetails(item, null, null, null, null, 1.0));
            }
        }

        @Override
        public void handleRecipe(RecipeItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), item.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            if (validateVendor().isSuccess()) {
                attemptToAddItem(new WeightedItemDetails(item, null, null, null, null, 1.0));
            }
        }

        @Override
        public void handleText(String text) {
            // Text with no matching item is reported as not found only when the vendor check
            // passes; otherwise the vendor-required dialog has already been shown.
            if (validateVendor().isSuccess()) {
                showLog(getString(R.string.com_obtevia_xilnex_module_purchasereturn_itemNotFound_withKeyword, text), false, false);
                progressHelper.playError();
            }
        }

        @Override
        public void handleOther(app.stock.item.Item inventoryItem) {
            DialogHelper2.hideKeyboard(getActivity());
            Result poResult = itemValidator.validateReturn(getItemRepository(),
                    getStockRepository(), inventoryItem.getItemId(),
                    getComponent().getContact().getId(), getComponent().getContact().getId(), false, true);
            if (!poResult.isSuccess()) {
                String message = poResult.getMessage();
                showLog(message, false, false);
                progressHelper.playError();
                return;
            }
            // Stock types without their own handler pass validation but are then reported as
            // unsupported, naming the item's full and short name.
            if (validateVendor().isSuccess()) {
                String message = getString(R.string.com_obtevia_xilnex_module_purchasereturn_stockTypeNotSupported_withItemNameCode, inventoryItem.getFullName(), inventoryItem.getShortName());
                showLog(message, false, false);
                progressHelper.playError();
            }
        }
    };

    /**
     * Accepts a serial that has a name but no code when a vendor product for this item has that
     * name as its unique id. When both code and name are set, the reference must match them and the
     * reference's serial number SKU must equal the name, ignoring surrounding spaces. Anything else
     * fails with an error on the dialog.
     */
    private final ExplicitItemResolverDialog.SerialValidator serialChecker = new ExplicitItemResolverDialog.SerialValidator() {
        @Override
        public boolean validateSerial(ExplicitItemResolverDialog dialog, BaseItem serialItem, ItemLabels serialInfo) {
            // A null serial, or one with a code but no name, falls through to the
            // serial-number-required error.
            if (serialInfo != null) {
                // a known serial number without a code is accepted as it is
                if (serialInfo.getName() != null && TextUtils.isEmpty(serialInfo.getCode())
                        && getVendorProductRepository().findByUniqueIdAndItemId(serialInfo.getName(), serialItem.getItemId()) != null) {
                    return true;
                }
                // Reached when the name-only lookup did not succeed; if the code is empty rather
                // than null it also lands here and is checked as a code and name pair.
                if (serialInfo.getCode() != null && serialInfo.getName() != null) {
                    Brand reference = getBrandRepository().findByUniqueIds(serialInfo.getCode(), serialInfo.getName());
                    if (reference != null) {
                        ItemVariant serialNumber = getVendorProductRepository().findByUniqueIdAndItemId(reference.getCode(), serialItem.getItemId());
                        if (serialNumber != null && serialNumber.getSku().trim().equals(serialInfo.getName().trim())) {
                            return true;
                        }
                    }
                    dialog.setErrorMessage(getString(R.string.com_obtevia_xilnex_module_purchasereturn_itemNotFound));
                    return false;
                }
            }
            dialog.setErrorMessage(getString(R.string.com_obtevia_xilnex_module_purchasereturn_serialNumberRequired));
            return false;
        }
    };
    /**
     * Rejects batch info that fails RecordValidator with a batch-required error, then looks up the
     * batch by item, label, date and contact, failing with item-not-found when none exists. The
     * requireNonNull calls rely on isValid having rejected a missing label or date, and otherwise
     * throw NullPointerException.
     */
    private final ExplicitItemResolverDialog.BatchValidator batchChecker = new ExplicitItemResolverDialog.BatchValidator() {
        @Override
        public boolean validateBatch(ExplicitItemResolverDialog dialog, BaseItem item, DatedEntry batchInfo) {
            if (!RecordValidator.isValid(batchInfo)) {
                dialog.setErrorMessage(getString(R.string.com_obtevia_xilnex_module_purchasereturn_batchInfoRequired));
                return false;
            }
            if (getBatchRepository().findBatch(item.getItemId(), Objects.requireNonNull(batchInfo.getLabel()), Objects.requireNonNull(batchInfo.getDate2()), getComponent().getContact().getId()) == null) {
                dialog.setErrorMessage(getString(R.string.com_obtevia_xilnex_module_purchasereturn_itemNotFound));
                return false;
            }
            return true;
        }
    };


    /**
     * On the registered action, opens a new search session for the id carried in the extra and
     * delivers its results to searchResultCallback, the same path as a typed search.
     */
    private final BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null
                    && "bt.an.re.rt.sn.be".equals(intent.getAction())) {
                String cartId = intent.getStringExtra("bt.an.re.rt.sn.be.rt");
                new RealmItemSearcher(getComponent()).openSession(requireContext(), cartId, searchResultCallback);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_fragment_purchase_return_item_list, container, false);
    }

    /**
     * Closes the fragment's Realm and disposes the searcher opened in onViewCreated; both are
     * null-checked in case the view was never created.
     */
    @Override
    public void onDestroy() {
        if (realm != null) {
            realm.close();
        }
        if (itemSearcher != null) {
            itemSearcher.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onAttach, so broadcasts stop once the fragment is
        // detached.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(cartReceiver);
        super.onDetach();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Flips the check mark, then saves and applies the new state, so the choice persists
        // across sessions.
        if (item.getItemId() == R.id.action_enableQtyEditor) {
            item.setChecked(!item.isChecked());
            getComponent().getPreferences().edit().putBoolean("purchaseReturn.enableQtyEditor", item.isChecked()).apply();
            enableQtyEditor = item.isChecked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The click listener is removed while paused and restored in onResume, but only when the
        // return status is not 2.
        super.onPause();
        // remove item click listener
        itemListAdapter.setItemClickListener(null);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The quantity editor toggle is shown only for status 0 or 1; its preference defaults to
        // true, so a fresh install uses the quantity editor.
        if (getCart().getPurchaseReturn().getStatus() == 0
                || getCart().getPurchaseReturn().getStatus() == 1) {
            enableQtyEditor = getComponent().getPreferences().getBoolean("purchaseReturn.enableQtyEditor", true);
            menu.findItem(R.id.action_enableQtyEditor).setChecked(enableQtyEditor);
            menu.findItem(R.id.action_enableQtyEditor).setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void hideLoading() {
        ((PurchaseReturnActivity) requireActivity()).hideProgress();
    }

    /**
     * Errors are passed to the host's showProgress with the error text instead of being logged
     * here.
     */
    @Override
    public void showError(String error) {
        ((PurchaseReturnActivity) requireActivity()).showProgress(error);
    }

    @Override
    public void setEditable(String s, boolean b) {
        // Passes the text and flag to showLog, so an empty string shows the add-item prompt and
        // true logs a positive entry.
        showLog(s, b, false);
    }

    @Override
    public void showLoading() {
        // nothing to do
    }

    @Override
    public void showEmptyState() {
        // nothing to do
    }

    @Override
    public void onResume() {
        // Sort options are rebuilt on each resume, so the date options follow any status change
        // since the last resume.
        super.onResume();

        // setup sorting options
        setupSortOptions();

        // refresh list
        refreshList();

        // Items of a status-2 return open no edit screen.
        if (getCart().getPurchaseReturn().getStatus() != 2) {
            // set default item click listener
            itemListAdapter.setItemClickListener(this);
        }
    }

    @Override
    public void refreshList() {
        // Reads the presenter's current return each time, so callers need not pass one.
        updateTotals(getCart().getPurchaseReturn());
    }

    @Override
    public void showMessage(String message) {
        // nothing to do
    }

    @Override
    public void showTitle(String title) {
        // nothing to do
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views, the Realm, the searcher, feedback and the adapter are all created here, so every
        // add path depends on this having run first.
        super.onViewCreated(view, savedInstanceState);

        // setup menu
        setHasOptionsMenu(true);

        // initialize views
        searchContainer = view.findViewById(R.id.vSearchView);
        itemSearchView = view.findViewById(R.id.vItemSearchView);
        MaterialButton quickItemButton = view.findViewById(R.id.vBtnQuickItem);
        Button btnScan = view.findViewById(R.id.vBtnScanBarcode);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        eventLogView = view.findViewById(R.id.vEventLogView);
        totalQtyText = view.findViewById(R.id.vTotalQty);
        totalCostContainer = view.findViewById(R.id.vTotalCostContainer);
        totalCostText = view.findViewById(R.id.vTotalCost);
        costLabel = view.findViewById(R.id.vCostLabel);
        itemFilterView = view.findViewById(R.id.vItemFilter);
        sortByView = view.findViewById(R.id.vSortBy);

        // get item quantity decimal point
        quantityDecimalPoint = getComponent().getCustomFieldValue(
                "receivingQuantityDecimalPoint", 0);

        // open a realm instance for this fragment
        realm = PurchaseReturnRealmFactory.getRealm(getComponent());

        //checking for outlet and item filters
        itemSearchView.setOutletFilter(getComponent().getContact());
        // The search is limited to active items at the current contact.
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(searchResultCallback);
        itemSearchView.clearFocus();

        itemSearcher = new RealmItemSearcher(getComponent());
        itemSearcher.setListener(getComponent().getContact());

        progressHelper = new FeedbackPlayer(requireActivity());

        // set up item list recycler view
        itemListAdapter = new PurchaseReturnItemAdapter(getComponent().hasAccess("AllowCostView"));
        recyclerView.setAdapter(itemListAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);

        // set button listeners
        quickItemButton.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        itemSearchView.setOnClickListener(this);
        itemFilterView.setOnQueryTextListener(this);
        sortByView.setOnItemClickListener(this);
        // Runs last so the vendor filter is set on a search view that is already configured.
        clearFields();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks the submit as handled, so SearchView skips its default search
        // action.
        itemListAdapter.filterItems(s);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Filters on every keystroke; returning false leaves SearchView's default handling in
        // place.
        itemListAdapter.filterItems(s);
        return false;
    }

    @Override
    public void clearFields() {
        // The filter is cleared when the vendor check is off or the return is vendor-synced;
        // otherwise it is set to the vendor id, and an empty id leaves any earlier filter in
        // place.
        if (getCart().getPurchaseReturn() != null) {
            boolean checkVendor = getComponent().getCustomFieldValue("checkVendorProduct", Boolean.FALSE);
            boolean vendorSync = getCart().getPurchaseReturn().isVendorSync();
            if (!checkVendor || checkVendor && vendorSync) {
                itemSearchView.setFilterByVendorCode(null);
                return;
            }
            String vendorCode = getCart().getPurchaseReturn().getVendorId();
            if (!TextUtils.isEmpty(vendorCode)) {
                itemSearchView.setFilterByVendorCode(vendorCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.vBtnScanBarcode == v.getId()) {
            startBarcodeScan();
        } else if (R.id.vBtnQuickItem == v.getId()) {
            // The quick item dialog opens only when the vendor check passes; the vendor flags and
            // quantity decimals are passed along so the dialog can restrict and format its own
            // list.
            Result vendorResult = validateVendor();
            boolean checkVendor = getComponent().getCustomFieldValue("checkVendorProduct", Boolean.FALSE);
            boolean vendorSync = getCart().getPurchaseReturn().isVendorSync();
            if (vendorResult.isSuccess()) {
                QuickItemDialogFragment dialog = QuickItemDialogFragment.newInstanceWithModule(
                        false, true, checkVendor, vendorSync, quantityDecimalPoint, 0.0, 2);
                if (!vendorSync && getCart().getPurchaseReturn().getVendorId() != null) {
                    // When not synced, the dialog starts pre-filtered on the vendor id.
                    dialog.setSearchText(getCart().getPurchaseReturn().getVendorId());
                }
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogFragment);
                dialog.show(getChildFragmentManager(), null);
                // The sort key is set after show is called.
                dialog.setSortKey("tg.pe.rn.im.lt.st.at");
            }
        } else if (R.id.vItemSearchView == v.getId()) {
            // Tapping the search view only runs the vendor check, so the vendor-required dialog
            // appears before any typing.
            validateVendor();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Matches the chosen label rather than the position, because the list order depends on
        // status; a label with no match changes nothing.
        if (sortByView.getText().toString().equalsIgnoreCase("Item Name (Ascending)")) {
            applySortOrder(0);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Item Name (Descending)")) {
            applySortOrder(1);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Item Code (Ascending)")) {
            applySortOrder(2);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Item Code (Descending)")) {
            applySortOrder(3);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Newest to Oldest")) {
            applySortOrder(4);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Oldest to Newest")) {
            applySortOrder(5);
        }
    }

    @Override
    public void close() {
        clearFields();
    }

    @Override
    public void openReturn(String userId, String returnId, TextCallback returnCallback, boolean showExportButton) {
        // nothing to do
    }

    @Override
    public void setFieldEnabled(String s, boolean b) {
        showLog(s, b, false);
    }

    @Override
    public void bindReturn(PurchaseReturn returnDetails) {
        // nothing to do
    }

    @Override
    public void onItemClicked(PurchaseReturnItem returnItem) {
        // Opens the edit screen with request code 41001 and the item's fields; the last argument
        // is true for every stock type except serial.
        PurchaseReturnItemEditActivity.start(requireActivity(), 41001,
                returnItem.getUid(), returnItem.getUnitPrice(), returnItem.getNetPrice(),
                returnItem.getDescription(), returnItem.getItemCode(), returnItem.getItemName(),
                returnItem.getItemId(), returnItem.getStockLevel(), returnItem.getStockType().toString(),
                StockType.SERIAL != returnItem.getStockType());
    }
}
