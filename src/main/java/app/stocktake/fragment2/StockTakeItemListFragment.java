/*
 * Drives the stock-take line list. Item lookups from the search view, a broadcast scan or the
 * quick-item dialog all end in resultHandler. resultHandler validates the item with
 * ItemStockValidator, checks that a shelf is chosen, and then adds lines through the host
 * activity's StockTakeManager inside Realm transactions. Batch and serial items go through an
 * ExplicitItemResolverDialog and matrix items through MatrixGroupItemDialog; when the quantity
 * editor is enabled, adds routed through addItem go through QuantityEditorFragment, and
 * onAttachFragment wires all these child dialogs back into the same add methods. After each change
 * refreshList feeds the session lines to both adapters and recomputes the totals. The fragment
 * must be attached to StockTakeActivity, and onViewCreated must have run before any handler,
 * because it opens the Realm and sets the shelf input, adapters and feedback player that every add
 * path uses.
 */
package app.stocktake.fragment2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.group.SalesOrder;
import app.group.SampleGroup;
import app.group.StockTakeItem;
import app.inventory.model.Brand;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.LocationPriceDao;
import app.item.Item;
import app.item.SimpleItem;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.Address;
import app.item.ItemLabels;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.item.RecordValidator;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;
import app.itemresolver.ExplicitItemResolverDialog;
import app.itemresolver.EntityDispatcher;
import com.obtevia.xilnex.minventory.R;
import app.session.feedback.FeedbackPlayer;
import app.session.result.Result;
import app.stock.filter.QuickItemDialogFragment;
import app.stock.item.BundleItem;
import app.stock.item.ItemResultUtil;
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
import app.stocktake.StockTakeCallback;
import app.stocktake.StockTakeManager;
import app.stocktake.segment.StockTakeAdapter;
import app.stocktake.view.StockTakeEditView;
import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.common.LogTags;
import app.core.util.NumberFormatter;
import inventory.validation.ItemStockValidator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.design.widget.eventlog.EventLogView;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.item.widget.StockRestrictView;
import com.obtevia.xilnex.module.item.widget.StorageInputView;
import com.obtevia.xilnex.module.stocktake.internal.RealmProvider;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.BarcodeScannerActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

import io.realm.Realm;
import io.realm.RealmObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own listener for the tabs, the buttons, the two adapters and the StockTakeEditView
 * callbacks, so all UI events land in the methods of this class.
 */
public class StockTakeItemListFragment extends BaseSessionFragment implements TabLayout.OnTabSelectedListener,
        View.OnClickListener,
        StockTakeEditView,
        StockTakeAdapter.ItemEditListener,
        StockTakeAdapter.ItemLongClickListener {

    /**
     * Used both as the source tag of event-log entries and as the key passed to
     * FragmentSwitchListener.switchFragment in onAttach.
     */
    public static final String TAG = LogTags.tag("StockTakeItemListFragment");

    /**
     * Null when the attaching context does not implement FragmentSwitchListener; onAttach only
     * logs that case.
     */
    private FragmentSwitchListener listener;
    private FeedbackPlayer messageHelper;
    /**
     * Two adapters over the same session lines. This one is built with false and shows good stock;
     * stockTakeAdapter is built with true and shows bad stock. showStockFilter decides which one
     * the RecyclerView holds.
     */
    private StockTakeAdapter onHandAdapter;
    private StockTakeAdapter stockTakeAdapter;
    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;
    private TextView totalDifferencesQtyView;
    private TextView totalOnHandView;
    private TextView totalPhysicalView;
    private TabLayout tabLayout;
    private LinearLayout buttonsContainer;
    private LinearLayout searchViewLayout;
    private EventLogView eventLogView;

    private MaterialButton quickItemButton;
    private StockRestrictView restrictStockView;
    private MaterialButton scanBarcodeButton;
    private Chip listTitleChip;
    private TextView differencesTitleView;
    private TextView onHandQtyTitleView;
    private LinearLayout totalDifferencesContainer;
    private LinearLayout totalOnHandContainer;

    /**
     * Fraction digits for every displayed quantity, read from the globalQuantityDecimalPoint
     * custom field with 0 as default, so by default totals and the edit selector show whole
     * numbers.
     */
    private int quantityDecimalPoint;
    /**
     * Upper limit for a single entered quantity; 0 or less means no limit. The stock-take field
     * overrides the general inventory field only when it is above 0. For example, general 100 and
     * stock-take 50 give 50, while general 100 and stock-take 0 keep 100.
     */
    private double restrictedValue;
    private RealmItemSearcher itemSearchController;
    private Realm realm;
    /**
     * True while the bad-stock adapter is shown; updateTotals uses it to pick which set of session
     * sums fills the three total views.
     */
    private boolean badStockShown;

    /**
     * Set by onFocusLost and cleared by the next onQuantityChanged; while set, the quick-item
     * button shows an error instead of opening its dialog.
     */
    private boolean qtyErrorPending;
    /**
     * When true, addItem opens QuantityEditorFragment instead of adding at once. It starts false
     * and is loaded from preferences (default true) only in onPrepareOptionsMenu for session
     * status 0 or 2, or set by the menu toggle.
     */
    private boolean enableQtyEditor;

    private int positiveTextColor;
    private int negativeTextColor;
    /**
     * One of three storage inputs in the layout, picked in onViewCreated from the cell settings;
     * its current storage is the shelf attached to new lines.
     */
    private StorageInputView shelfInputView;

    /**
     * Runs validateSale before adds; each call in this class passes the outlet contact id twice,
     * with the flags false and true.
     */
    private final ItemStockValidator stockValidator = new ItemStockValidator();

    private SharedPreferences preferences;

    /**
     * True once the user chose to proceed past the empty-shelf warning. addItemToStockTake and
     * addItemsToStockTake set it back to false, so the skip covers only the next add. Turning
     * shelf control off in the menu also sets it true.
     */
    private boolean shelfSkipped = false;
    /**
     * Cleared by the warning's proceed-and-don't-warn button; from then on the empty-shelf check
     * no longer stops adds on this fragment instance.
     */
    private boolean warnEmptyShelf = true;
    /**
     * Controls getStorageFilter: when shelf control is off, lines are added with a null storage
     * even if the shelf input still holds one.
     */
    private boolean useStorage = true;

    /**
     * Turns a resolver config and item details into the dialog that collects serial, batch and
     * storage details.
     */
    private final EntityDispatcher entityDispatcher = new EntityDispatcher();

    /**
     * Changed by onViewCreated (quantity limit) and by the shelf-control menu item. build() is
     * called at each use, so a later toggle affects the next dialog opened.
     */
    private ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder resolverConfigBuilder
            = new ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder();

    /**
     * Used by the resolver dialog through PreResolveCheck. With no storage, shelf warnings on and
     * no prior skip, it opens the empty-shelf warning bound to the dialog and rejects. Proceeding
     * there calls submitDialog, so the same check runs again with shelfSkipped now true.
     */
    private ExplicitItemResolverDialog.StorageValidator storageValidator = new ExplicitItemResolverDialog.StorageValidator() {
        @Override
        public boolean validateStorage(ExplicitItemResolverDialog dialog, BaseItem item, Item storage) {
            if (!shelfSkipped && storage == null && warnEmptyShelf) {
                showEmptyShelfWarning(null, dialog);
                return false;
            }
            // A storage picked in the dialog is copied into the shelf input, so it stays the
            // current shelf for later adds.
            if (storage != null) {
                shelfInputView.setStorage(storage);
            }
            return true;
        }
    };

    private ExplicitItemResolverDialog.SerialValidator serialValidator = new ExplicitItemResolverDialog.SerialValidator() {
        @Override
        public boolean validateSerial(ExplicitItemResolverDialog dialog, BaseItem item, ItemLabels itemLabel) {
            // Accepts in two ways. With a name and an empty or null code, the name is looked up as
            // a variant of this item and any match passes. With both code and name, the pair must
            // resolve to a Brand whose code is a variant of this item with a SKU equal to the
            // name; otherwise itemNotFound is shown.
            if(itemLabel != null){
                if(itemLabel.getName() != null && TextUtils.isEmpty(itemLabel.getCode())
                        && getSerialRepository().findByUniqueIdAndItemId(itemLabel.getName(), item.getItemId()) != null){
                    return true;
                }
                // Also reached when the first lookup fails for an empty but non-null code. A null
                // code with an unmatched name skips this block and falls through to
                // serialNumberRequired instead.
                if(itemLabel.getCode() != null && itemLabel.getName() != null) {
                    Brand product = getItemRepository().findByUniqueIds(itemLabel.getCode(), itemLabel.getName());
                    if (product != null) {
                        ItemVariant serial = getSerialRepository().findByUniqueIdAndItemId(product.getCode(), item.getItemId());
                        // Both sides are trimmed before comparing, so a stored SKU of "A1 "
                        // matches a typed name "A1".
                        if (serial != null && serial.getSku().trim().equals(itemLabel.getName().trim())) {
                            return true;
                        }
                    }
                    dialog.setErrorMessage(getString(R.string.com_obtevia_xilnex_module_stockTake_itemNotFound));
                    return false;
                }
            }

            // Reached for a null label, a null name, or a null code whose name matched no variant.
            dialog.setErrorMessage(getString(R.string.com_obtevia_xilnex_module_stockTake_serialNumberRequired));
            return false;
        }
    };

    private ExplicitItemResolverDialog.BatchValidator batchValidator = new ExplicitItemResolverDialog.BatchValidator() {
        @Override
        public boolean validateBatch(ExplicitItemResolverDialog dialog, BaseItem item, DatedEntry batch) {
            // RecordValidator rejects an incomplete batch first with batchInfoRequired. Only then
            // is the batch looked up by item id, label, date and the outlet contact id;
            // requireNonNull throws NullPointerException if label or date is still null.
            if (!RecordValidator.isValid(batch)) {
                dialog.setErrorMessage(getString(R.string.com_obtevia_xilnex_module_stockTake_batchInfoRequired));
                return false;
            }
            if (getBatchRepository().findBatch(item.getItemId(), Objects.requireNonNull(batch.getLabel()), Objects.requireNonNull(batch.getDate2()),
                    getSettings().getContact().getId()) != null) {
                return true;
            }
            dialog.setErrorMessage(getString(R.string.com_obtevia_xilnex_module_stockTake_itemNotFound));
            return false;
        }
    };

    /**
     * Receives each resolved search result, one method per item kind. Every method starts with the
     * same validateSale call and stops with an error message and sound on failure. Most then
     * demand a shelf unless it was skipped, and pass a details object with weight 1 to addItem, so
     * the quantity editor and recipe or postpack expansion apply.
     */
    private ItemSession.ResultHandler resultHandler = new ItemSession.ResultHandler() {
        @Override
        public void handleBundle(BundleItem item) {

            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                String message = result.getMessage();
                showMessage(message, false);
                messageHelper.playError();
                return;
            }

            // Bundles skip the empty-shelf check and go straight to addItem.
            addItem(new WeightedItemDetails(item, null, null, null, getStorageFilter(), 1));
        }

        @Override
        public void handleText(String text) {
            // Nothing matched the text. The not-found message is shown even for empty text, but a
            // quick item is recorded, with an error sound, only when the text is non-empty.
            showMessage(getString(R.string.com_obtevia_xilnex_module_stockTake_itemNotFound_withKeyword, text), false);
            if (!TextUtils.isEmpty(text)) {
                addQuickItem(text);
                messageHelper.playError();
            }
        }

        @Override
        public void handleMatrix(MatrixItem item) {
            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                showMessage(result.getMessage(), false);
                messageHelper.playError();
                return;
            }
            // The shelf check comes before the variant grid opens. The chosen variants come back
            // through MatrixGroupItemDialog's listener in onAttachFragment and are added by
            // addItemsToStockTake.
            if (!shelfSkipped && shelfInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            MatrixGroupItemDialog dialog = MatrixGroupItemDialog.newInstance(item.getStockKey(), item.getItemId());
            // The grid gets the same per-quantity limit as the other editors.
            dialog.setLimit(restrictedValue);
            dialog.show(getChildFragmentManager(), null);
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem item) {
            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                showMessage(result.getMessage(), false);
                messageHelper.playError();
                return;
            }
            if (!shelfSkipped && shelfInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            // The variant itself fills the Address slot of the details, so the added line carries
            // its matrix values.
            addItem(new WeightedItemDetails(item, null, item, null,
                    getStorageFilter(), 1));
        }

        @Override
        public void handleNormal(NormalItem item) {
            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                showMessage(result.getMessage(), false);
                messageHelper.playError();
                return;
            }
            // Batch items skip the shelf check here because the resolver dialog runs
            // storageValidator itself before resolving. The item is passed as the dated entry when
            // it implements DatedEntry.
            if (item.isBatch()) {
                entityDispatcher.convert(resolverConfigBuilder.build(), new WeightedItemDetails(item, null, null,
                        item instanceof DatedEntry ? (DatedEntry) item : null, getStorageFilter(), 1)).show(getChildFragmentManager(), null);
            } else {
                if (!shelfSkipped && shelfInputView.getStorage() == null && warnEmptyShelf) {
                    showEmptyShelfWarning(item, null);
                    return;
                }
                addItem(new WeightedItemDetails(item, null, null, null, getStorageFilter(), 1));
            }
        }

        @Override
        public void handlePostpack(PostpackItem item) {
            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                showMessage(result.getMessage(), false);
                messageHelper.playError();
                return;
            }
            if (!shelfSkipped && shelfInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            addItem(new WeightedItemDetails(item, null, null, null,
                    getStorageFilter(), 1));
        }

        @Override
        public void handlePrepack(PrepackItem item) {
            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                showMessage( result.getMessage(), false);
                messageHelper.playError();
                return;
            }
            if (!shelfSkipped && shelfInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            addItem(new WeightedItemDetails(item, null, null, null,
                    getStorageFilter(), 1));
        }

        @Override
        public void handleRecipe(RecipeItem item) {
            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                showMessage(result.getMessage(), false);
                messageHelper.playError();
                return;
            }
            if (!shelfSkipped && shelfInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            addItem(new WeightedItemDetails(item, null, null, null,
                    getStorageFilter(), 1));
        }

        @Override
        public void handleSerial(SerialItem item) {
            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                showMessage(result.getMessage(), false);
                messageHelper.playError();
                return;
            }
            // Serial items open the resolver with the item as its own label and null storage; the
            // storage and serial checks run in the dialog's PreResolveCheck.
            entityDispatcher.convert(resolverConfigBuilder.build(), new WeightedItemDetails(item,
                    item, null, null, null, 1)).show(getChildFragmentManager(), null);
        }

        @Override
        public void handleOther(app.stock.item.Item item) {
            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                showMessage(result.getMessage(), false);
                messageHelper.playError();
                return;
            }
            // Other kinds are added directly, without the shelf check, the quantity editor or
            // recipe expansion. If the item also has a non-blank stock key, that key is recorded
            // as a quick item, with an error sound, after the add.
            addItemToStockTake(new WeightedItemDetails(item, null, null, null,
                            getStorageFilter(), 1), restrictStockView.isRestrictStock());
            if (item.getStockKey() != null && !TextUtils.isEmpty(item.getStockKey().trim())) {
                addQuickItem(item.getStockKey());
                messageHelper.playError();
            }
        }

        @Override
        public void handleWeighted(WeightedItem item) {
            Result result = stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                    getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
            if (!result.isSuccess()) {
                showMessage( result.getMessage(), false);
                messageHelper.playError();
                return;
            }
            if (!shelfSkipped && shelfInputView.getStorage() == null && warnEmptyShelf) {
                showEmptyShelfWarning(item, null);
                return;
            }
            addItem(new WeightedItemDetails(item, null, null, null,
                    getStorageFilter(), 1));
        }
    };

    // Looks up the text carried by the broadcast like a typed search
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A new RealmItemSearcher is made for each broadcast rather than reusing
            // itemSearchController. Its result goes to resultHandler, so a broadcast code follows
            // the same add path as a search-view hit.
            if (intent != null && intent.getAction() != null) {
                if ("bt.an.re.rt.sn.be".equals(intent.getAction())) {
                    String barcode = intent.getStringExtra("bt.an.re.rt.sn.be.rt");
                    RealmItemSearcher controller = new RealmItemSearcher(getSettings());
                    controller.openSession(requireContext(), barcode, resultHandler);
                }
            }
        }
    };

    /**
     * Sets the max value of every non-null session line to 0 in one Realm transaction, then
     * refreshes; bound to the auto-assign-zero menu action.
     */
    private void resetAllQuantities() {
        realm.beginTransaction();

        if (getStockTakeModel().getSession().getLines().size() > 0) {
            for (int i = 0; i < getStockTakeModel().getSession().getLines().size(); i++) {
                if (getStockTakeModel().getSession().getLines().get(i) != null) {
                    getStockTakeModel().getSession().getLines().get(i).updateMaxValue(0.0);
                }
            }
        }

        realm.commitTransaction();
        refreshList();
    }

    /**
     * Expands a recipe into its parts: each package record whose remote id is the recipe's item id
     * becomes a line with quantity equal to recipe weight times part amount. Plain parts are added
     * at once, each in its own transaction. Nested recipe or postpack parts are collected and
     * expanded afterwards.
     */
    private void addRecipeSubItems(WeightedItemDetails recipeItem, boolean addToBadStock) {
        List<PackageItem> subItems =
                getPackageItemStore().findAllByRemoteId(recipeItem.getItemId());
        if (subItems == null || subItems.size() < 1) {
            showLogMessage(String.format("Sub item(s) for recipe item '%s' not found", recipeItem.getFullName()), false);
            return;
        }
        List<WeightedItemDetails> childItems = new ArrayList<>();
        for (PackageItem subItem : subItems) {
            app.stock.item.Item item = itemSearchController.getItemById(subItem.getPackageId());
            // BigDecimal keeps the product exact in decimal: weight 3 and amount 0.1 give 0.3,
            // where double multiplication gives 0.30000000000000004.
            BigDecimal qty =
                    BigDecimal.valueOf(recipeItem.getWeight()).multiply(BigDecimal.valueOf(subItem.getAmount()));
            // Each optional slot is filled only when the resolved item implements that type,
            // otherwise null.
            WeightedItemDetails itemToAdd = new WeightedItemDetails(item,
                    item instanceof ItemLabels ? (ItemLabels) item : null,
                    item instanceof Address ? (Address) item : null,
                    item instanceof DatedEntry ? (DatedEntry) item : null,
                    recipeItem, qty.doubleValue());
            if (itemToAdd.getItemType() == StockType.RECIPE ||
                    itemToAdd.getItemType() == StockType.POSTPACK) {
                childItems.add(itemToAdd);
                continue;
            }
            realm.beginTransaction();
            Result addResult = getStockTakeModel().addItem(itemToAdd, addToBadStock);
            if (!addResult.isSuccess()) {
                // Cancelling rolls back only this part; the loop goes on with the remaining parts.
                realm.cancelTransaction();
                showMessage( getString(R.string.com_obtevia_xilnex_module_stockTake_failedToAddRecipeItem,
                        recipeItem.getFullName(), recipeItem.getShortName()) +
                        addResult.getMessage(), false);
                messageHelper.playError();
            } else {
                realm.commitTransaction();
                String shortName = itemToAdd.getShortName();
                if (StockType.MATRIX == itemToAdd.getItemType()) {
                    shortName = itemToAdd.getLine1();
                } else if (StockType.SERIAL == itemToAdd.getItemType()) {
                    shortName = itemToAdd.getName();
                }
                String message =
                        getString(R.string.com_obtevia_xilnex_module_stockTake_itemAddedMsg, itemToAdd.getFullName(),
                                shortName);
                showMessage(message, true);
            }
        }
        // Nested recipe and postpack children are expanded through addRecipeSubItems, so postpack
        // children are looked up with findAllByRemoteId here, not with the single-item lookup in
        // addPostpackItem.
        if (childItems.size() > 0) {
            addRecipeItems(childItems, addToBadStock);
        }
    }

    /**
     * Recursion step: each nested recipe or postpack child is expanded by addRecipeSubItems in
     * turn, so deeper levels are added depth-first after their parent's plain parts.
     */
    private void addRecipeItems(List<WeightedItemDetails> recipeItems, boolean addToBadStock) {
        for (WeightedItemDetails item : recipeItems) {
            addRecipeSubItems(item, addToBadStock);
        }
    }

    /**
     * Postpacks convert to a single part. The one package record found by this item's id is
     * resolved to an item and added with quantity weight times amount (weight 2 and amount 12 give
     * 24) through addItemToStockTake, which validates, plays a sound and refreshes.
     */
    private void addPostpackItem(WeightedItemDetails recipeItem, boolean addToBadStock) {
        PackageItem packageItem = getPackageItemStore().findByPackageId(recipeItem.getItemId());
        if (packageItem == null) {
            showLogMessage(String.format("Sub item for postpack item '%s' not found.", recipeItem.getFullName()), false);
            return;
        }
        app.stock.item.Item convertedItem = itemSearchController.getItemById(packageItem.getPackageId());
        BigDecimal qty =
                BigDecimal.valueOf(recipeItem.getWeight()).multiply(BigDecimal.valueOf(packageItem.getAmount()));
        WeightedItemDetails itemToAdd = new WeightedItemDetails(convertedItem,
                convertedItem instanceof ItemLabels ? (ItemLabels) convertedItem : null,
                convertedItem instanceof Address ? (Address) convertedItem : null,
                convertedItem instanceof DatedEntry ? (DatedEntry) convertedItem : null,
                recipeItem, qty.doubleValue());
        addItemToStockTake(itemToAdd, addToBadStock);
    }

    /**
     * Wraps the recipe expansion with one success sound, one list refresh and a keyboard hide
     * after all parts, whatever errors the parts reported.
     */
    private void addRecipeItem(WeightedItemDetails recipeItem, boolean addToBadStock) {
        addRecipeSubItems(recipeItem, addToBadStock);
        messageHelper.playSuccess();
        refreshList();
        DialogHelper2.hideKeyboard(requireActivity());
    }

    /**
     * Single entry for adding one resolved item. With the quantity editor on, the editor's
     * listener in onAttachFragment later does the same postpack, recipe or plain dispatch with the
     * bad-stock choice made in the editor. Otherwise the restrict-stock toggle decides whether the
     * line goes to bad stock.
     */
    private void addItem(WeightedItemDetails item) {
        if (enableQtyEditor) {
            QuantityEditorFragment quantityEditor =
                    QuantityEditorFragment.newInstance(item, restrictStockView.isRestrictStock(), restrictedValue);
            quantityEditor.show(getChildFragmentManager(), null);
        } else {
            if ((StockType.POSTPACK == item.getItemType())) {
                addPostpackItem(item, restrictStockView.isRestrictStock());
            } else if (StockType.RECIPE == item.getItemType()) {
                addRecipeItem(item, restrictStockView.isRestrictStock());
            } else {
                addItemToStockTake(item, restrictStockView.isRestrictStock());
            }
        }
    }

    /**
     * Adds one line. validateSale runs again because some callers, such as the quick-item and
     * resolver callbacks, reach here without passing through resultHandler.
     */
    private void addItemToStockTake(WeightedItemDetails item, boolean addToBadStock) {
        Result result =
                stockValidator.validateSale(getProductRepository(), getStockTakeRepository(), item.getItemId(),
                        getSettings().getContact().getId(), getSettings().getContact().getId(), false, true);
        if (!result.isSuccess()) {
            showMessage( result.getMessage(), false);
            messageHelper.playError();
            refreshList();
            return;
        }
        // Clears the one-time shelf skip before adding, so the next item is checked for a shelf
        // again.
        shelfSkipped = false;
        realm.beginTransaction();
        Result addResult = getStockTakeModel().addItem(item, addToBadStock);
        if (!addResult.isSuccess()) {
            // Error text falls back from message to error to null; a null or blank text makes
            // showMessage show the add-item prompt instead of a log entry.
            String message;
            if (addResult.getMessage() != null) {
                message = addResult.getMessage();
            } else if (addResult.getError() != null) {
                message = addResult.getError().toString();
            } else {
                message = null;
            }
            realm.cancelTransaction();
            messageHelper.playError();
            showMessage( message, false);
            refreshList();
        } else {
            realm.commitTransaction();
            String message;
            if (StockType.MATRIX == item.getItemType()) {
                message = "Item '" + item.getFullName() + " (" + item.getLine1() + ")" + "' added";
            } else if (StockType.SERIAL == item.getItemType()) {
                message = "Item '" + item.getFullName() + " (" + item.getName() + ")" + "' added";
            } else {
                message = "Item '" + item.getFullName() + " (" + item.getShortName() + ")" + "' added";
            }
            messageHelper.playSuccess();
            showMessage( message, true);
            refreshList();
        }
    }

    /**
     * Adds a batch of matrix variants. Each item is re-wrapped with the shelf input's current
     * storage and its own weight, added in its own transaction, and its success or error text is
     * buffered. After the loop all successes are logged, then all errors, with one sound and one
     * refresh for the whole batch.
     */
    private void addItemsToStockTake(List<WeightedItemDetails> items, boolean addToBadStock) {
        shelfSkipped = false;
        List<String> messages = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        for (WeightedItemDetails item : items) {
            realm.beginTransaction();
            Result addResult =
                    getStockTakeModel().addItem(new WeightedItemDetails(item, shelfInputView.getStorage(),
                            item.getWeight()), addToBadStock);
            if (!addResult.isSuccess()) {
                realm.cancelTransaction();
                errors.add(addResult.getMessage());
            } else {
                String shortName = item.getShortName();
                if (StockType.MATRIX == item.getItemType()) {
                    shortName = item.getLine1();
                } else if (StockType.SERIAL == item.getItemType()) {
                    shortName = item.getName();
                }
                messages.add(String.format(getString(R.string.com_obtevia_xilnex_module_stockTake_itemAddedMsg),
                        item.getFullName(), shortName));
                realm.commitTransaction();
            }
        }
        if (messages.size() > 0) {
            for (String message : messages) {
                showLogMessage(message, true);
            }
        }
        if (errors.size() > 0) {
            for (String error : errors) {
                showLogMessage(error, false);
            }
            messageHelper.playError();
        } else {
            messageHelper.playSuccess();
        }
        refreshList();
        DialogHelper2.hideKeyboard(requireActivity());
    }

    /**
     * The repository getters all cast the host activity, which onAttach checks is a
     * StockTakeActivity. getActivity returns null while the fragment is detached, so these getters
     * work only between attach and detach.
     */
    private StockTakeManager getStockTakeModel() {
        return ((StockTakeActivity) getActivity()).getStockTakeManager();
    }

    private BrandRepository getItemRepository() {
        return ((StockTakeActivity) getActivity()).getBrandRepository();
    }

    private StockBatchRepository getBatchRepository() {
        return ((StockTakeActivity) getActivity()).getStockBatchRepository();
    }

    private ItemDao getProductRepository() {
        return ((StockTakeActivity) getActivity()).getItemDao();
    }

    private LocationPriceDao getPriceRepository() {
        return ((StockTakeActivity) getActivity()).getLocationPriceDao();
    }

    private PackageItemStore getPackageItemStore() {
        return ((StockTakeActivity) getActivity()).getPackageItemStore();
    }

    private StockRepository getStockTakeRepository() {
        return ((StockTakeActivity) getActivity()).getStockRepository();
    }

    /**
     * Storage to attach to new lines: the shelf input's current value, which may be null, or
     * always null when shelf control is off.
     */
    private Item getStorageFilter() {
        if (useStorage) {
            return shelfInputView.getStorage();
        } else {
            return null;
        }
    }

    private ItemVariantRepository getSerialRepository() {
        return ((StockTakeActivity) getActivity()).getItemVariantRepository();
    }

    /**
     * Starts the ZXing scan with a custom capture activity and unlocked orientation. The
     * integrator is built from the activity, so the scan result returns to the activity's
     * onActivityResult, not to this fragment.
     */
    private void openBarcodeScanner() {
        com.google.zxing.integration.android.IntentIntegrator integrator = new com.google.zxing.integration.android.IntentIntegrator(requireActivity());
        integrator.setCaptureActivity(BarcodeScannerActivity.class);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    /**
     * No arguments are stored; all configuration comes from settings and the host activity once
     * the view is created.
     */
    public static StockTakeItemListFragment newInstance() {
        StockTakeItemListFragment fragment = new StockTakeItemListFragment();
        return fragment;
    }

    /**
     * Records an unresolved code as a stock-take item with quantity 1.0 and the current shelf
     * title (null without a shelf), in its own transaction. The list and totals are not refreshed
     * here.
     */
    private void addQuickItem(String barcode) {
        realm.beginTransaction();
        StockTakeItem stockTakeItem = new StockTakeItem(barcode, 1.0,
                shelfInputView.getStorage() != null ? shelfInputView.getStorage().getTitle() : null);
        getStockTakeModel().getSession().getStockTakeItems().add(stockTakeItem);
        realm.commitTransaction();
    }

    /**
     * A null or blank message replaces the event log text with the add-item prompt; any other
     * message is appended as a positive or negative entry.
     */
    private void showMessage(String message, boolean success) {
        if (message == null || TextUtils.isEmpty(message.trim())) {
            eventLogView.setText(getString(R.string.com_obtevia_xilnex_module_stockTake_addItemToContinue));
        } else {
            if (success) {
                eventLogView.addEntry(
                        EventLogView.EventType.POSITIVE, TAG, message, null, null);
            } else {
                eventLogView.addEntry(
                        EventLogView.EventType.NEGATIVE, TAG, message, null, null);
            }
        }
    }

    /**
     * Three-button warning; callers pass either item or resolverDialog and leave the other null.
     * Proceed sets shelfSkipped and replays the item through resultHandler, or resubmits the
     * resolver dialog, so the same path runs again past the shelf check, including validateSale.
     * Cancel only clears the skip. Proceed-and-don't-warn turns the warning off and replays the
     * same way.
     */
    private void showEmptyShelfWarning(app.stock.item.Item item, ExplicitItemResolverDialog resolverDialog) {
        DialogHelper.createDialog(requireContext(), getString(R.string.com_obtevia_xilnex_module_stockTake_emptyShelfWarning_title),
                getString(R.string.com_obtevia_xilnex_module_stockTake_emptyShelfWarning_message), false,
                getString(R.string.com_obtevia_xilnex_module_stockTake_emptyShelfWarning_proceed),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        shelfSkipped = true;
                        if (item != null) {
                            ItemResultUtil.deliverResult(item, resultHandler);
                        }
                        if (resolverDialog != null) {
                            resolverDialog.submitDialog();
                        }
                    }
                },
                getString(R.string.com_obtevia_xilnex_module_stockTake_general_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        shelfSkipped = false;
                    }
                },
                getString(R.string.com_obtevia_xilnex_module_stockTake_emptyShelfWarning_proceedAndDontWarn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        warnEmptyShelf = false;
                        shelfSkipped = false;
                        if (item != null) {
                            ItemResultUtil.deliverResult(item, resultHandler);
                        }
                        if (resolverDialog != null) {
                            resolverDialog.submitDialog();
                        }
                    }
                })
                .show();
    }

    /**
     * Switches the list between the bad-stock and good-stock adapters and styles the title chip to
     * match. It does not refresh, so callers that need new totals call refreshList.
     */
    private void showStockFilter(boolean badStock) {
        if (badStock) {
            recyclerView.setAdapter(stockTakeAdapter);
            badStockShown = true;
            listTitleChip.setText(getString(R.string.com_obtevia_xilnex_module_stockTake_badStock));
            listTitleChip.setChipBackgroundColorResource(
                    R.color.com_obtevia_xilnex_module_item_color_stockRestriction_badStock);
            listTitleChip.setTextColor(negativeTextColor);
        } else {
            recyclerView.setAdapter(onHandAdapter);
            badStockShown = false;
            listTitleChip.setText(getString(R.string.com_obtevia_xilnex_module_stockTake_goodStock));
            listTitleChip.setChipBackgroundColorResource(
                    R.color.com_obtevia_xilnex_module_item_color_stockRestriction_goodStock);
            listTitleChip.setTextColor(positiveTextColor);
        }
    }

    /**
     * A session id of 0 or less enables editing: tabs are hidden, search is shown, and this
     * fragment is set as click, long-click and edit listener. A positive id is read-only: tabs are
     * shown and the row listeners are removed. Because onPause removes the listeners, this is also
     * where they come back after onResume's refresh.
     */
    private void updateTotals(SalesOrder session) {

        if (getStockTakeModel().getSession().getId() <= 0) {
            tabLayout.setVisibility(View.GONE);
            searchViewLayout.setVisibility(View.VISIBLE);
            quickItemButton.setOnClickListener(this);
            restrictStockView.setOnClickListener(this);
            scanBarcodeButton.setOnClickListener(this);
            onHandAdapter.setLongClickListener(this);
            onHandAdapter.setEditListener(this);
            stockTakeAdapter.setLongClickListener(this);
            stockTakeAdapter.setEditListener(this);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.addOnTabSelectedListener(this);
            searchViewLayout.setVisibility(View.GONE);
            onHandAdapter.setLongClickListener(null);
            onHandAdapter.setEditListener(null);
            stockTakeAdapter.setLongClickListener(null);
            stockTakeAdapter.setEditListener(null);
        }

        // Bad stock shows the line weight, discount and amount sums; good stock shows the
        // quantity, value and tax sums, each formatted to quantityDecimalPoint digits.
        totalDifferencesQtyView.setText(NumberFormatter.format(badStockShown ?
                        getStockTakeModel().getSession().sumLineWeight() :
                        getStockTakeModel().getSession().sumLineQuantity(),
                quantityDecimalPoint));
        totalOnHandView.setText(NumberFormatter.format(badStockShown ?
                        getStockTakeModel().getSession().sumLineDiscount() :
                        getStockTakeModel().getSession().sumLineValue(),
                quantityDecimalPoint));
        totalPhysicalView.setText(NumberFormatter.format(badStockShown ?
                        getStockTakeModel().getSession().sumLineAmount() :
                        getStockTakeModel().getSession().sumLineTax(),
                quantityDecimalPoint));
        // Without this access right, the difference and on-hand totals and their titles are
        // hidden, and only the physical total stays visible.
        if (!getSettings().hasAccess("AllowToViewOnhandquantityInStocktake")) {
            differencesTitleView.setVisibility(View.GONE);
            onHandQtyTitleView.setVisibility(View.GONE);
            totalDifferencesContainer.setVisibility(View.GONE);
            totalOnHandContainer.setVisibility(View.GONE);
        }
    }

    /* Tab Layout*/
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 is good stock; any other tab shows bad stock.
        if (tab.getPosition() == 0) {
            showStockFilter(false);
        } else {
            showStockFilter(true);
        }
        refreshList();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast, since the repository getters and the stock-take manager all come from this
        // activity.
        if (!(context instanceof StockTakeActivity)) {
            throw new IllegalStateException("base activity is not StockTakeActivity");
        }

        // Registered here and unregistered in onDetach, so scans are received only while the fragment is
        // attached.
        IntentFilter intentFilter = new IntentFilter("bt.an.re.rt.sn.be");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter);

        // A host that does not implement FragmentSwitchListener only logs the ClassCastException
        // and leaves listener null.
        try {
            listener = (FragmentSwitchListener) context;
            listener.switchFragment(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Runs for each child fragment as it attaches, so the callbacks are set here rather than
        // where the dialogs are created; this also covers child dialogs the fragment manager
        // re-creates.
        super.onAttachFragment(fragment);
        if (fragment instanceof QuickItemDialogFragment) {
            QuickItemDialogFragment quickItemDialogFragment =
                    (QuickItemDialogFragment) fragment;
            quickItemDialogFragment.setCallback(new QuickItemDialogFragment.QuickItemDialogListener() {
                @Override
                public void submitItems(List<WeightedItemDetails> items) {
                    // Each quick item is re-wrapped with the current shelf storage and added on
                    // its own, so each gets its own validation, message and sound.
                    for (WeightedItemDetails item : items) {
                        item = new WeightedItemDetails(item, shelfInputView.getStorage(), item.getWeight());
                        addItemToStockTake(item, restrictStockView.isRestrictStock());
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
        if(fragment instanceof ExplicitItemResolverDialog){
            ExplicitItemResolverDialog resolverDialog = (ExplicitItemResolverDialog) fragment;
            resolverDialog.setSerialValidator(serialValidator);
            resolverDialog.setBatchValidator(batchValidator);
            resolverDialog.setStorageValidator(storageValidator);
            // Checks run in the order serial, storage, batch, and the first failure stops. Serial
            // runs only for SERIAL items and batch only for batch items, while storage always
            // runs.
            resolverDialog.setPreResolveCheck(new ExplicitItemResolverDialog.PreResolveCheck() {
                @Override
                public boolean validatePreResolve(ExplicitItemResolverDialog dialog, BaseItem item, Address matrix, ItemLabels serial, DatedEntry batch, Item storage, double quantity) {
                    if(item.getItemType() == StockType.SERIAL && !serialValidator.validateSerial(dialog, item, serial)){
                        return false;
                    }
                    if (!storageValidator.validateStorage(dialog, item, storage)) {
                        return false;
                    }
                    if(item.isBatch() && !batchValidator.validateBatch(dialog, item, batch)){
                        return false;
                    }
                    return true;
                }
            });
            resolverDialog.setResolveCallback(new ExplicitItemResolverDialog.ResolveCallback() {
                @Override
                public void onResolve(WeightedItemDetails details, Bundle extras) {
                    // Resolved details skip addItem, so the quantity editor and recipe expansion
                    // do not apply to resolver results.
                    addItemToStockTake(details, restrictStockView.isRestrictStock());
                }
            });
        }
        if (fragment instanceof MatrixGroupItemDialog) {
            MatrixGroupItemDialog groupItemDialog =
                    (MatrixGroupItemDialog) fragment;
            groupItemDialog.setSelectionListener(new MatrixGroupItemDialog.SelectionListener() {
                @Override
                public void onSelectionConfirmed(List<WeightedItemDetails> selectedItems, String groupId) {
                    // The bad-stock choice for the whole batch comes from the restrict toggle at
                    // the moment of confirmation.
                    addItemsToStockTake(selectedItems, restrictStockView.isRestrictStock());
                }

                @Override
                public void onSelectionCancelled() {
                }
            });
        }
        if (fragment instanceof QuantityEditorFragment) {
            QuantityEditorFragment quantityEditorFragment = (QuantityEditorFragment) fragment;

            quantityEditorFragment.setListener(new QuantityEditorFragment.QuantityEditorListener() {
                @Override
                public void onQuantityConfirmed(WeightedItemDetails item,
                                                boolean isBadStock, Double enteredQuantity) {
                    // Same type dispatch as addItem's direct branch, but with the bad-stock choice
                    // from the editor instead of the toggle.
                    if ((StockType.POSTPACK == item.getItemType())) {
                        addPostpackItem(item, isBadStock);
                    } else if (StockType.RECIPE == item.getItemType()) {
                        addRecipeItem(item, isBadStock);
                    } else {
                        addItemToStockTake(item, isBadStock);
                    }
                }

                @Override
                public void onQuantityCancelled() {

                }
            });
        }
    }

    @Override
    public void openStockTake(SalesOrder item) {
        refreshList();
    }

    @Override
    public void showStockTakeItem(SalesOrder item) {

    }

    @Override
    public void showDetails(String message, String filter, StockTakeCallback stockTakeCallback, boolean errorHandling) {

    }

    /**
     * Edit dialog for one line. useAverage selects whether the average value or the max value is
     * edited, and a missing value starts at 0. The line's reference value is shown as a storage
     * with id -1.
     */
    @Override
    public void onItemLongClick(SampleGroup item, boolean useAverage) {
        final View view =
                getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_stock_take_item_edit, null);
        final QuantitySelectorView quantitySelector = view.findViewById(R.id.vQuantitySelector);
        quantitySelector.setMaximumFractionDigits(quantityDecimalPoint);
        if (useAverage) {
            quantitySelector.setCurrentValue(item.getAverageValue() != null ? item.getAverageValue().doubleValue() :
                    0.0);
        } else {
            quantitySelector.setCurrentValue(item.getMaxValueOrNull() != null ?
                    item.getMaxValueOrNull().doubleValue() :
                    0.0);
        }
        final StorageInputView storageInput = view.findViewById(R.id.vShelfInputView);
        storageInput.setStorage(item.getReferenceValue() == null ? null :
                new SimpleItem(-1L, item.getReferenceValue(), getSettings().getContact().getId()));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.com_obtevia_xilnex_module_stockTake_editStockTakeItem));
        builder.setView(view);
        // Apply has a null listener here; its real handler is set on the button after show, so a
        // rejected value can keep the dialog open.
        builder.setPositiveButton(R.string.com_obtevia_xilnex_module_stockTake_general_apply, null);
        builder.setNegativeButton(R.string.com_obtevia_xilnex_module_stockTake_general_cancel,
                null);
        builder.setNeutralButton(R.string.com_obtevia_xilnex_module_stockTake_general_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Delete removes the line from Realm at once; the dismiss listener then refreshes
                // the list.
                realm.beginTransaction();
                RealmObject.deleteFromRealm(item);
                realm.commitTransaction();
            }
        });
        builder.setCancelable(true);
        // Runs after apply, cancel or delete, so the list always reflects the result of the
        // dialog.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refreshList();
            }
        });
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a limit of 50, entering 60 shows the limit dialog and keeps the
                        // editor open; with a limit of 0 any value passes.
                        if (restrictedValue > 0 && quantitySelector.getCurrentValue() >
                                restrictedValue) {
                            DialogHelper.createDialog(requireContext(), null,
                                    getString(R.string.com_obtevia_xilnex_module_stockTake_qtyExceedLimit,
                                            NumberFormatter.format(restrictedValue,
                                                    quantityDecimalPoint)), true,
                                    getString(R.string.general_dismiss), null)
                                    .show();
                            return;
                        }

                        realm.beginTransaction();
                        if (useAverage) {
                            item.updateAverage(quantitySelector.getCurrentValue());
                        } else {
                            item.updateMaxValue(quantitySelector.getCurrentValue());
                        }
                        // A cleared or blank shelf keeps the old reference value; only a non-empty
                        // title replaces it.
                        if (storageInput.getStorage() != null && !TextUtils.isEmpty(storageInput.getStorage().getTitle())) {
                            item.updateReferenceValue(storageInput.getStorage().getTitle());
                        }
                        realm.commitTransaction();
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        ((StockTakeActivity) getActivity()).hideLoading();
    }

    @Override
    public void showError(String message) {
        ((StockTakeActivity) getActivity()).showError(message);
    }

    /**
     * Public pass-through to showMessage with the same blank-message rule.
     */
    public void showStatusMessage(String message, boolean success) {
        showMessage(message, success);
    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_item_list, container, false);
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onViewCreated and disposes the searcher created there.
        realm.close();
        itemSearchController.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Pairs with the receiver registration in onAttach.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        super.onDetach();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_useTextInput) {
            // A checked text-input option hides the scan button; an unchecked one shows it.
            item.setChecked(!item.isChecked());
            scanBarcodeButton.setVisibility(!item.isChecked() ? View.VISIBLE : View.GONE);
            return true;
        }

        if (item.getItemId() == R.id.action_stockRestriction) {
            item.setChecked(!item.isChecked());
            restrictStockView.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            // Hiding the restriction control also forces restriction off, so later adds go to good
            // stock.
            if (!item.isChecked()) {
                restrictStockView.setRestrictStock(false);
            }
            return true;
        }

        if (item.getItemId() == R.id.action_shelfControl) {
            item.setChecked(!item.isChecked());
            shelfInputView.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            // With shelf control on, a shelf is required again and storage is passed to new lines
            // and resolver dialogs. With it off, the shelf counts as skipped so the empty-shelf
            // checks pass, and getStorageFilter returns null.
            if(item.isChecked()){
                resolverConfigBuilder.setStorageEnabled(true);
                shelfSkipped = false;
                useStorage = true;
            }else{
                resolverConfigBuilder.setStorageEnabled(false);
                shelfSkipped = true;
                useStorage = false;
            }
            return true;
        }

        if (item.getItemId() == R.id.action_itemListAccess) {
            item.setChecked(!item.isChecked());
            quickItemButton.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            return true;
        }

        // Saved to preferences so onPrepareOptionsMenu restores the setting on the next menu preparation.
        if (item.getItemId() == R.id.action_enableQtyEditor) {
            item.setChecked(!item.isChecked());
            getSettings().getPreferences().edit()
                    .putBoolean("stockTake.enableQtyEditor", item.isChecked())
                    .apply();
            enableQtyEditor = item.isChecked();
            return true;
        }

        if (R.id.action_autoAssignZeroQty == item.getItemId()) {
            resetAllQuantities();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listeners come back in updateTotals, which onResume reaches through refreshList, and
        // only for editable sessions.
        onHandAdapter.setLongClickListener(null);
        onHandAdapter.setEditListener(null);
        stockTakeAdapter.setLongClickListener(null);
        stockTakeAdapter.setEditListener(null);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only sessions with status 0 or 2 show the option group and reload the quantity-editor
        // setting; for any other status enableQtyEditor keeps its last value.
        if (getStockTakeModel().getSession().getStatus() == 0 ||
                2 == getStockTakeModel().getSession().getStatus()) {
            enableQtyEditor = getSettings().getPreferences().getBoolean("stockTake.enableQtyEditor", true);
            menu.setGroupVisible(R.id.vGroup1, true);
            menu.findItem(R.id.action_enableQtyEditor).setChecked(enableQtyEditor);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vBtnScanBarcode) {
            openBarcodeScanner();
        } else if (v.getId() == R.id.vBtnQuickItem) {
            // A quantity over the limit must be fixed first; see onFocusLost.
            if(qtyErrorPending){
                DialogHelper.createDialog(requireContext(), null,
                        getString(R.string.com_obtevia_xilnex_module_stockTake_pleaseFixQtyError), true, getString(R.string.general_dismiss), null).show();
                return;
            }
            // The dialog gets the same decimal digits and quantity limit as the rest of the
            // fragment.
            QuickItemDialogFragment
                    quickItemDialogFragment = QuickItemDialogFragment.newInstance(false, true, false, false, quantityDecimalPoint, restrictedValue);
            quickItemDialogFragment.setStyle(0, R.style.FullScreenDialogFragment);
            quickItemDialogFragment.show(getChildFragmentManager(), null);
            quickItemDialogFragment.setSortKey("tg.sk.te.im.lt.st.at");
        } else if (v.getId() == R.id.vBtnRestrictStock) {
            // The restrict toggle switches the shown list without refreshing the totals.
            showStockFilter(restrictStockView.isRestrictStock());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    public void goBack() {
        refreshList();
    }

    public void refreshList() {
        // Both adapters get the same line list, and each shows its own stock side; the totals are
        // recomputed from the session afterwards.
        onHandAdapter.updateItems(getStockTakeModel().getSession().getLines());
        stockTakeAdapter.updateItems(getStockTakeModel().getSession().getLines());
        updateTotals(getStockTakeModel().getSession());
    }

    @Override
    public void onQuantityChanged(SampleGroup item, Double val, boolean Averagedqty) {
        // Inline row edit: writes the average or max value in one transaction and recomputes only
        // the totals, without refreshing the adapters. Then clears the pending limit error.
        realm.beginTransaction();
        if (Averagedqty) {
            item.updateAverage(val);
        } else {
            item.updateMaxValue(val);
        }
        realm.commitTransaction();
        updateTotals(getStockTakeModel().getSession());
        qtyErrorPending = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: views are bound, the Realm is opened and the shelf input is chosen before
        // the adapters and listeners that use them are created.
        super.onViewCreated(view, savedInstanceState);

        ItemSearchView itemSearchView = view.findViewById(R.id.vItemSearchView);
        quickItemButton = view.findViewById(R.id.vBtnQuickItem);
        restrictStockView = view.findViewById(R.id.vBtnRestrictStock);
        scanBarcodeButton = view.findViewById(R.id.vBtnScanBarcode);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        totalDifferencesQtyView = view.findViewById(R.id.vTotalDifferencesQty);
        totalOnHandView = view.findViewById(R.id.vTotalOnHand);
        totalPhysicalView = view.findViewById(R.id.vTotalPhysical);
        tabLayout = view.findViewById(R.id.vTabLayout);
        buttonsContainer = view.findViewById(R.id.vButtonsContainer);
        searchViewLayout = view.findViewById(R.id.vSearchViewLayout);
        eventLogView = view.findViewById(R.id.vEventLogView);

        listTitleChip = view.findViewById(R.id.vListTitle);
        differencesTitleView = view.findViewById(R.id.vDifferencesTitle);
        onHandQtyTitleView = view.findViewById(R.id.vOnHandQtyTitle);
        totalDifferencesContainer = view.findViewById(R.id.vTotalDifferencesContainer);
        totalOnHandContainer = view.findViewById(R.id.vTotalOnHandContainer);

        setHasOptionsMenu(true);

        TypedValue typedValue = new TypedValue();
        // Chip text colours come from the theme's colorOnPositive and colorOnNegative, with
        // fallbacks when an attribute is missing. recycle releases the TypedArray.
        TypedArray colorAttributes = getContext().obtainStyledAttributes(
                typedValue.data, new int[]{R.attr.colorOnPositive,
                        R.attr.colorOnNegative});
        positiveTextColor =
                colorAttributes.getColor(0, ContextCompat.getColor(getContext(), R.color.black_alpha87));
        negativeTextColor =
                colorAttributes.getColor(1, ContextCompat.getColor(getContext(), R.color.white_alpha87));
        colorAttributes.recycle();

        preferences = getSettings().getPreferences();
        realm = RealmProvider.openRealm(getSettings());

        // Picks one storage input and hides the other two. With cell scanning off, the shelf input
        // is used. With cell scanning on, the local cell input is used when local validation is
        // on, else the remote cell input.
        if (getSettings().getPreferences().getBoolean(getString(R.string.setting_stockTake_segmentScan_useCell), false)) {
            if (preferences.getBoolean(getString(R.string.setting_stockTake_segmentScan_localCellValidation), false)) {
                shelfInputView = view.findViewById(R.id.vCellInputView);
                view.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
                view.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
            } else {
                shelfInputView = view.findViewById(R.id.vRemoteCellInputView);
                view.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
                view.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
            }
        } else {
            shelfInputView = view.findViewById(R.id.vShelfInputView);
            view.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
            view.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
        }

        quantityDecimalPoint = getSettings().getCustomFieldValue("globalQuantityDecimalPoint", 0);

        restrictedValue = getSettings().getCustomFieldValue("inventoryRestrictedValue", 0.0);
        double restrictedVal = getSettings().getCustomFieldValue("inventoryRestrictedValue_StockTake", 0.0);
        if (restrictedVal > 0) {
            restrictedValue = restrictedVal;
        }
        // A positive limit also caps quantities in resolver dialogs.
        if(restrictedValue > 0){
            resolverConfigBuilder.setQuantityMaxValue(restrictedValue);
        }

        itemSearchView.setOutletFilter(getSettings().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(resultHandler);
        itemSearchView.setEnablePostpackItem(getSettings().getCustomFieldValue("enablePostpackInLokup", true));
        itemSearchView.clearFocus();

        // Used to resolve recipe and postpack parts by id; disposed in onDestroy.
        itemSearchController = new RealmItemSearcher(getSettings());
        itemSearchController.setListener(getSettings().getContact());
        itemSearchController.setRefreshing(true);

        messageHelper = new FeedbackPlayer(requireActivity());
        // The action buttons hide while the search field is open and return when it closes;
        // returning false lets SearchView close normally.
        itemSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        onHandAdapter = new StockTakeAdapter(getProductRepository(), getPriceRepository(), false);
        stockTakeAdapter = new StockTakeAdapter(getProductRepository(), getPriceRepository(), true);
        stockTakeAdapter.setEditListener(this);
        // Each shelf change is applied to the session in its own transaction.
        shelfInputView.setOnChangeListener(new StorageInputView.OnStorageChangeListener() {
            @Override
            public void onStorageChanged(Item storage) {
                realm.beginTransaction();
                getStockTakeModel().getSession().applyStorable(storage);
                realm.commitTransaction();
            }
        });

        // The restrict toggle picks the first adapter, but showStockFilter(false) right after
        // attaches the on-hand adapter and the good-stock chip, so the list starts on good stock.
        recyclerView.setAdapter(restrictStockView.isRestrictStock() ? stockTakeAdapter : onHandAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        showStockFilter(false);
        // Starts the event log with the add-item prompt.
        showMessage(null, false);
    }

    public void showLogMessage(String message, boolean success) {
        showMessage(message, success);
    }

    @Override
    public void onFocusLost(View view, int position) {
        // Marks the row at position as over the limit and scrolls it near the top with a 20 pixel
        // offset. The focus request is posted so it runs after the scroll's layout pass. Finally
        // the limit message is shown.
        qtyErrorPending = true;
        layoutManager.scrollToPositionWithOffset(position, 20);
        view.post(new Runnable() {
            @Override
            public void run() {
                view.findViewById(R.id.vPhysicalQty).requestFocus();
            }
        });
        DialogHelper.createDialog(requireContext(), null,
                getString(R.string.com_obtevia_xilnex_module_stockTake_qtyExceedLimit,
                        NumberFormatter.format(restrictedValue,
                                quantityDecimalPoint)), true,
                getString(R.string.general_dismiss), null)
                .show();
    }
}
