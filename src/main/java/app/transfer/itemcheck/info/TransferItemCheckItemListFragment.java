/*
 * Lists the items of a transfer check and lets the user add items to it by typed search, barcode
 * scan or a quick item dialog. All search results go through one result handler whose per-type
 * methods refuse additions when no check is loaded or its status is CONFIRMED, COMPLETED or
 * CANCELLED, run a transfer stock validation, and then route the item to a serial dialog, a
 * quantity dialog, bundle expansion or a direct add through the host activity's presenter. Each
 * add writes to an event log and plays a success or error sound, and refresh redraws the adapter
 * and total from the presenter's current check. The fragment only works inside
 * TransferItemCheckActivity, which supplies the presenter and every repository it reads.
 */
package app.transfer.itemcheck.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.feedback.FeedbackPlayer;
import app.session.result.Result;
import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.core.util.NumberFormatter;
import app.common.LogTags;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.WeightedItemDetails;
import app.item.Address;
import app.item.ItemLabels;
import app.item.StockType;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.Brand;
import app.inventory.model.BrandRepository;
import app.inventory.model.StockRepository;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;
import app.stock.item.BundleItem;
import app.stock.item.Item;
import app.stock.item.ItemSession;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.NormalItem;
import app.stock.item.PostpackItem;
import app.stock.item.PrepackItem;
import app.stock.item.RealmItemSearcher;
import app.stock.item.RecipeItem;
import app.stock.item.SerialItem;
import app.itemresolver.ExplicitItemResolverDialog;
import app.itemresolver.EntityDispatcher;
import inventory.validation.ItemStockValidator;
import app.stock.filter.QuickItemDialogFragment;
import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;
import c.f.f.c.l.k.transfer.ui.TransferItemAdapter;
import app.transfer.itemcheck.contract.TransferItemCheckItemView;
import app.search.TransferItemCheckPresenter;
import app.transfer.itemcheck.presenter.TransferItemCheckAction;
import app.transfercheck.data.TransferItemCheckSession;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.obtevia.design.widget.eventlog.EventLogView;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckActivity;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckBarcodeScannerActivity;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckItemEditActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's item view: onTransferItemCheckChanged redraws, showEventMessage logs,
 * progress calls go to the activity, and the save, submit, failure and status callbacks do nothing
 * here.
 */
public class TransferItemCheckItemListFragment extends TransferItemCheckBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, TransferItemCheckItemView {
    /**
     * Used both as the source tag on every event log entry and as the key under which onAttach
     * registers this tab with the host.
     */
    public static final String TAG = LogTags.tag("TransferItemCheckItemListFragment");
    private View searchContainer;
    private EventLogView eventLogView;
    private AutoCompleteTextView sortByView;
    private TextView qtyLabel;
    private View totalQtyView;
    private TextView totalQtyText;
    private FeedbackPlayer feedbackPlayer;
    private TransferItemAdapter adapter;
    /**
     * When true, every non-serial search result opens the quantity dialog instead of being added
     * with quantity 1.0; onPrepareOptionsMenu reloads it from preferences with a default of true,
     * and the menu toggle overwrites it.
     */
    private boolean qtyEditorEnabled;
    /**
     * Number of decimals for the total quantity text and for the quick item dialog; read in
     * onViewCreated from a custom field that defaults to 0.
     */
    private int quantityDecimalPoint;
    /**
     * Sort code from 0 to 5 shared by the dropdown and the adapter; applySortType shows the
     * name-ascending label for any value outside 1 to 5.
     */
    private int sortType;
    private final ItemStockValidator itemStockValidator = new ItemStockValidator();
    /**
     * When non-blank, the sort choice is saved and restored under "check.item.sort." plus this
     * suffix; while it is null or blank no sort choice is written.
     */
    private String sortKeySuffix = null;
    private final EntityDispatcher serialEntryDialogFactory = new EntityDispatcher();
    /**
     * Built into a fresh dialog config each time a serial item is routed to the serial entry
     * dialog.
     */
    private ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder serialDialogConfigBuilder = new ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder();

    // Accepts a serial only when it is known for the item, either directly or through its reference
    private final ExplicitItemResolverDialog.SerialValidator serialValidator = new ExplicitItemResolverDialog.SerialValidator() {
        // Accepts two shapes of input. A name with a null or empty code is looked up directly as a
        // variant unique id of this item. A non-null code and name are resolved through the
        // reference repository, and the variant found by the reference's code must have a SKU
        // equal to the name after trimming both. Every other outcome sets the not-found message on
        // the dialog and returns false.
        @Override
        public boolean validateSerial(ExplicitItemResolverDialog dialog, BaseItem item, ItemLabels serialInfo) {
            if (serialInfo != null) {
                // Direct path: only the name is given, so it must itself be a variant id belonging
                // to this item's id.
                if (serialInfo.getName() != null && TextUtils.isEmpty(serialInfo.getCode())
                        && getSerialNumberRepository().findByUniqueIdAndItemId(serialInfo.getName(), item.getItemId()) != null) {
                    return true;
                }
                // Also reached with an empty, non-null code whose direct lookup failed; that pair
                // is then tried through the reference lookup before being rejected.
                if (serialInfo.getCode() != null && serialInfo.getName() != null) {
                    Brand reference = getSerialReferenceRepository().findByUniqueIds(serialInfo.getCode(),
                            serialInfo.getName());
                    if (reference != null) {
                        ItemVariant serialNumber = getSerialNumberRepository().findByUniqueIdAndItemId(reference.getCode(),
                                item.getItemId());
                        if (serialNumber != null
                                && serialNumber.getSku().trim().equals(serialInfo.getName().trim())) {
                            return true;
                        }
                    }
                    // Any non-null code and name pair that fails either lookup stops here instead
                    // of falling through.
                    dialog.setErrorMessage(getString(StringResourceIds.general_search_itemNotFound));
                    return false;
                }
            }
            // Reached for a null serialInfo, a null name, or a null code whose name was not a
            // direct variant id.
            dialog.setErrorMessage(getString(StringResourceIds.general_search_itemNotFound));
            return false;
        }
    };

    /**
     * Receives every resolved search, from the search view and from scanned barcodes. Each handler
     * hides the keyboard first, then fails with a log entry and error sound when the presenter
     * holds no check, and only while the status is none of CONFIRMED, COMPLETED or CANCELLED does
     * it go on; otherwise it logs a rejection naming the status.
     */
    private ItemSession.ResultHandler searchCallback = new ItemSession.ResultHandler() {
        @Override
        public void handleNormal(NormalItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            // No check has been loaded into the presenter, so there is nothing to add to.
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            // A null status equals none of the three closed statuses, so it passes this gate and
            // the item is processed.
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                // Passes the item id, the current contact's id in both contact positions, and two
                // fixed flags; a failed Result stops the add and its message goes to the log,
                // where a blank message is replaced by logEvent's generic prompt.
                Result result = itemStockValidator.validateTransfer(getItemRepository(), getStockRepository(), item.getItemId(),
                        getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true);
                if (!result.isSuccess()) {
                    String message = result.getMessage();
                    logEvent(message, false);
                    feedbackPlayer.playError();
                    return;
                }
                // Handing off lets one method decide between the serial dialog, quantity dialog,
                // bundle expansion and direct add.
                handleSearchResult(item);
                return;
            }
            // The check's status is formatted into the rejection text so the user sees why nothing
            // was added.
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handleText(String input) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_inputText_itemNotFound_desc,
                        input), false);
                feedbackPlayer.playError();
                return;
            }
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handleMatrix(MatrixItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                Result result = itemStockValidator.validateTransfer(getItemRepository(), getStockRepository(), item.getItemId(),
                        getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true);
                if (!result.isSuccess()) {
                    String message = result.getMessage();
                    logEvent(message, false);
                    feedbackPlayer.playError();
                    return;
                }
                // Let the user pick the matrix variants, then add each picked variant
                MatrixGroupItemDialog.newInstance(item.getStockKey(), item.getItemId(),
                        new MatrixGroupItemDialog.SelectionListener() {
                    @Override
                    public void onSelectionConfirmed(List<WeightedItemDetails> entries, String message) {
                        // An empty selection adds nothing and skips the refresh.
                        if (entries.size() > 0) {
                            for (WeightedItemDetails entry : entries) {
                                // Only MATRIX entries with a non-empty first line are added; any
                                // other entry in the list is skipped with no log entry, and each
                                // kept entry uses its own weight as the quantity.
                                if (StockType.MATRIX == entry.getItemType() && !TextUtils.isEmpty(entry.getLine1())) {
                                    Double quantity = entry.getWeight();
                                    // Calls the presenter directly instead of the fragment's
                                    // addItem so the list is refreshed once after the whole batch
                                    // rather than after every variant.
                                    Result addResult = getTransferSession().addItem(entry, quantity, null, false);
                                    String eventMessage = null;
                                    if (addResult.isSuccess()) {
                                        // The log names the variant by its first line, for example
                                        // "Item 'Shirt (Red/M)' added".
                                        eventMessage = StockType.MATRIX == entry.getItemType()
                                                ? "Item '" + entry.getFullName() + " (" + entry.getLine1() + ")' added"
                                                : "Item '" + entry.getFullName() + " (" + entry.getShortName() + ")' added";
                                        feedbackPlayer.playSuccess();
                                    } else if (addResult.getMessage() != null) {
                                        eventMessage = addResult.getMessage();
                                        feedbackPlayer.playError();
                                    } else if (addResult.getError() != null) {
                                        eventMessage = addResult.getError().toString();
                                        feedbackPlayer.playError();
                                    }
                                    if (eventMessage != null) {
                                        addEventMessage(eventMessage, true);
                                    }
                                }
                            }
                            // Single redraw after all picked variants have been processed.
                            refresh();
                        }
                    }

                    // Cancelling the picker leaves the check unchanged.
                    @Override
                    public void onSelectionCancelled() {}
                }).show(getChildFragmentManager(), null);
                // Returning here keeps the status rejection below from being logged after the
                // picker opens.
                return;
            }
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                Result result = itemStockValidator.validateTransfer(getItemRepository(), getStockRepository(), item.getItemId(),
                        getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true);
                if (!result.isSuccess()) {
                    String message = result.getMessage();
                    logEvent(message, false);
                    feedbackPlayer.playError();
                    return;
                }
                handleSearchResult(item);
                return;
            }
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handlePostpack(PostpackItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                Result result = itemStockValidator.validateTransfer(getItemRepository(), getStockRepository(), item.getItemId(),
                        getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true);
                if (!result.isSuccess()) {
                    String message = result.getMessage();
                    logEvent(message, false);
                    feedbackPlayer.playError();
                    return;
                }
                handleSearchResult(item);
                return;
            }
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handlePrepack(PrepackItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                Result result = itemStockValidator.validateTransfer(getItemRepository(), getStockRepository(), item.getItemId(),
                        getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true);
                if (!result.isSuccess()) {
                    String message = result.getMessage();
                    logEvent(message, false);
                    feedbackPlayer.playError();
                    return;
                }
                handleSearchResult(item);
                return;
            }
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handleRecipe(RecipeItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                Result result = itemStockValidator.validateTransfer(getItemRepository(), getStockRepository(), item.getItemId(),
                        getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true);
                if (!result.isSuccess()) {
                    String message = result.getMessage();
                    logEvent(message, false);
                    feedbackPlayer.playError();
                    return;
                }
                handleSearchResult(item);
                return;
            }
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handleSerial(SerialItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                Result result = itemStockValidator.validateTransfer(getItemRepository(), getStockRepository(), item.getItemId(),
                        getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true);
                if (!result.isSuccess()) {
                    String message = result.getMessage();
                    logEvent(message, false);
                    feedbackPlayer.playError();
                    return;
                }
                handleSearchResult(item);
                return;
            }
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handleBundle(BundleItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                Result result = itemStockValidator.validateTransfer(getItemRepository(), getStockRepository(), item.getItemId(),
                        getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true);
                if (!result.isSuccess()) {
                    String message = result.getMessage();
                    logEvent(message, false);
                    feedbackPlayer.playError();
                    return;
                }
                handleSearchResult(item);
                return;
            }
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handleOther(Item item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferSession().getTransferItemCheck() == null) {
                logEvent("An error occurred [TRANSFER_ITEM_CHECK_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }
            if (!"CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    && !"CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())) {
                Result result = itemStockValidator.validateTransfer(getItemRepository(), getStockRepository(), item.getItemId(),
                        getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true);
                if (!result.isSuccess()) {
                    String message = result.getMessage();
                    logEvent(message, false);
                    feedbackPlayer.playError();
                    return;
                }
                String unknownTypeMessage = getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_unknownStockType_withItemNameCode_notSupportStockType_desc,
                        item.getFullName(), item.getShortName());
                // When the stock type's text is empty, the message without a type name is used
                // instead.
                String message = !TextUtils.isEmpty(item.getItemType().toString())
                        ? getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_inputStockType_withItemNameCode_notSupportStockType_desc,
                        item.getFullName(), item.getShortName(), item.getItemType().toString()) : unknownTypeMessage;
                logEvent(message, false);
                feedbackPlayer.playError();
                return;
            }
            logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status,
                    getTransferSession().getTransferItemCheck().getStatus()), false);
            feedbackPlayer.playError();
        }
    };

    /**
     * Registered for the scan action in onAttach and unregistered in onDetach; each matching
     * broadcast starts a fresh item search whose results go to searchCallback, so scanned codes
     * follow the same rules as typed searches.
     */
    private BroadcastReceiver barcodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared without regard to case, and any other intent is ignored.
            if (intent != null && intent.getAction() != null
                    && "action.receive.result.scan.barcode".equalsIgnoreCase(intent.getAction())) {
                String stringExtra = intent.getStringExtra("action.receive.result.scan.barcode.result");
                new RealmItemSearcher(getModuleContext()).openSession(getContext(), stringExtra, searchCallback);
            }
        }
    };

    /**
     * Takes no parameters; the empty argument bundle is set so the fragment always has arguments.
     */
    public static TransferItemCheckItemListFragment newInstance() {
        TransferItemCheckItemListFragment fragment = new TransferItemCheckItemListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * A non-blank message is logged as positive or negative; a null or blank one is replaced by a
     * negative "add item to continue" prompt, so a failure with no text still leaves an entry.
     * Needs eventLogView, which is bound in onViewCreated.
     */
    private void logEvent(String message, boolean positive) {
        if (message != null && !TextUtils.isEmpty(message.trim())) {
            if (positive) {
                eventLogView.addEntry(EventLogView.EventType.POSITIVE, TAG, message, null, null);
            } else {
                eventLogView.addEntry(EventLogView.EventType.NEGATIVE, TAG, message, null, null);
            }
            return;
        }
        eventLogView.addEntry(EventLogView.EventType.NEGATIVE, TAG,
                getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_addItem_toContinue), null, null);
    }

    /**
     * Stores the code, saves it when the suffix is non-blank, shows the matching label without
     * triggering the dropdown's filter (the false argument), and passes the raw code to the
     * adapter. For example 3 shows "Item Code (Descending)"; 7 shows "Item Name (Ascending)" while
     * the adapter still receives 7.
     */
    private void applySortType(int sortType) {
        this.sortType = sortType;
        String suffix = this.sortKeySuffix;
        if (suffix != null && !TextUtils.isEmpty(suffix.trim())) {
            getModuleContext().getPreferences().edit().putInt("check.item.sort." + this.sortKeySuffix, sortType).apply();
        }
        if (sortType == 1) {
            sortByView.setText("Item Name (Descending)", false);
        } else if (sortType == 2) {
            sortByView.setText("Item Code (Ascending)", false);
        } else if (sortType == 3) {
            sortByView.setText("Item Code (Descending)", false);
        } else if (sortType == 4) {
            sortByView.setText("Newest to Oldest", false);
        } else if (sortType == 5) {
            sortByView.setText("Oldest to Newest", false);
        } else {
            sortByView.setText("Item Name (Ascending)", false);
        }
        adapter.setSortMode(sortType);
    }

    /**
     * Runs from onResume, after onViewCreated, so the code read here under the plain
     * "check.item.sort" key (default 0) is the one applied last; the dropdown offers four labels,
     * for name and code in each direction.
     */
    private void setupSortOptions() {
        List<String> list = new ArrayList<>();
        list.add("Item Name (Ascending)");
        list.add("Item Name (Descending)");
        list.add("Item Code (Ascending)");
        list.add("Item Code (Descending)");
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.com_obtevia_xilnex_module_transferitemcheck_dropdown_menu_popup_item, list);
        sortByView.setAdapter(sortAdapter);
        applySortType(getModuleContext().getPreferences().getInt("check.item.sort", 0));
    }

    /**
     * Shows the quantity, total, search and log panels, then hides search and log for a closed
     * check, where POSTED also counts as closed, and records the status in the log before updating
     * the total.
     */
    private void renderTransferItemCheck(TransferItemCheckSession transferItemCheck) {
        qtyLabel.setVisibility(View.VISIBLE);
        totalQtyView.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.VISIBLE);
        eventLogView.setVisibility(View.VISIBLE);
        // Closed transfers accept no more items
        if (getTransferSession().getTransferItemCheck() != null && getTransferSession().getTransferItemCheck().getStatus() != null
                && ("CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                || "COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                || "CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                || "POSTED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus()))) {
            searchContainer.setVisibility(View.GONE);
            eventLogView.setVisibility(View.GONE);
            eventLogView.addEntry(EventLogView.EventType.NEGATIVE, TAG,
                    String.format("Transfer is '%s'", getTransferSession().getTransferItemCheck().getStatus()), null, null);
        }
        // Receives the check passed in, while the adapter is given the presenter's current one.
        updateTotalQuantity(transferItemCheck);
    }

    /**
     * Adds through the presenter with no secondary value. On success the log names a matrix entry
     * by its first line, a serial entry by its name and anything else by its short name, then
     * redraws and plays success. On failure it logs the message, else the error text, else
     * logEvent's fallback prompt, plays an error and still redraws.
     */
    private void addItem(WeightedItemDetails entry, double quantity, Double secondaryValue) {
        Result result = getTransferSession().addItem(entry, quantity, secondaryValue, false);
        if (result.isSuccess()) {
            logEvent(StockType.MATRIX == entry.getItemType() ? "Item '" + entry.getFullName() + " (" + entry.getLine1() + ")' added"
                    : StockType.SERIAL == entry.getItemType() ? "Item '" + entry.getFullName() + " (" + entry.getName() + ")' added"
                    : "Item '" + entry.getFullName() + " (" + entry.getShortName() + ")' added", true);
            refresh();
            feedbackPlayer.playSuccess();
            return;
        }
        logEvent(result.getMessage() != null ? result.getMessage() : result.getError() != null ? result.getError().toString() : null, false);
        feedbackPlayer.playError();
        refresh();
    }

    /**
     * Wraps the item in an entry with quantity 1.0, passing the item again for each label, address
     * and dated interface it implements and null for each it does not. The checks run in order:
     * serial first, then the quantity editor, which also catches bundles, then bundle expansion,
     * and otherwise a direct add of 1.0.
     */
    private void handleSearchResult(Item item) {
        WeightedItemDetails entry = new WeightedItemDetails(item, item instanceof ItemLabels ? (ItemLabels) item : null,
                item instanceof Address ? (Address) item : null,
                item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0);
        if (entry.getItemType() == StockType.SERIAL) {
            // The dialog attaches as a child fragment, where onAttachFragment gives it the serial
            // validator and the callback that adds the resolved entry.
            serialEntryDialogFactory.convert(serialDialogConfigBuilder.build(), entry).show(getChildFragmentManager(), null);
            return;
        }
        // With the editor on, the user sets the quantity in the dialog before anything is added.
        if (qtyEditorEnabled) {
            QuantityEditorDialogFragment.newInstance(entry).show(getChildFragmentManager(), null);
            return;
        }
        if (entry.getItemType() == StockType.BUNDLE) {
            addBundleItems(entry);
            return;
        }
        addItem(entry, entry.getWeight(), null);
    }

    /**
     * Looks up the bundle's components, resolves each component item through a searcher scoped to
     * the current contact, and adds it with the bundle quantity times the component amount.
     * BigDecimal keeps the product exact before conversion: 3.0 times 0.1 gives 0.3, where double
     * multiplication gives 0.30000000000000004.
     */
    private void addBundleItems(WeightedItemDetails entry) {
        List<PackageItem> components = getBundleComponentRepository().findAllByRemoteId(entry.getItemId());
        if (components != null && components.size() != 0) {
            RealmItemSearcher searcher = new RealmItemSearcher(getModuleContext());
            searcher.setListener(getModuleContext().getContact());
            searcher.setRefreshing(true);
            for (PackageItem component : components) {
                Item item = searcher.getItemById(component.getPackageId());
                // Component quantity scales with the bundle quantity
                double quantity = BigDecimal.valueOf(entry.getWeight()).multiply(BigDecimal.valueOf(component.getAmount())).doubleValue();
                WeightedItemDetails componentEntry = new WeightedItemDetails(item, item instanceof ItemLabels ? (ItemLabels) item : null,
                        item instanceof Address ? (Address) item : null,
                        item instanceof DatedEntry ? (DatedEntry) item : null, null, quantity);
                // Components are added one by one, so each gets its own log entry, sound and
                // redraw.
                addItem(componentEntry, quantity, null);
            }
            // The searcher is disposed only after every component has been resolved.
            searcher.dispose();
            return;
        }
        // No components found: the failure names the bundle and nothing is added.
        logEvent(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_failToAddItem_subItemNotFound, entry.getFullName()), false);
    }

    /**
     * The adapter is always reset to the presenter's current check; the total comes from the
     * passed check only when it has at least one item, otherwise zero is shown with the same
     * decimal setting.
     */
    private void updateTotalQuantity(TransferItemCheckSession transferItemCheck) {
        if (transferItemCheck != null && transferItemCheck.getItems().size() >= 1) {
            adapter.setTransfer(getTransferSession().getTransferItemCheck());
            totalQtyText.setText(NumberFormatter.format(transferItemCheck.getTotalQuantity(), quantityDecimalPoint));
            return;
        }
        adapter.setTransfer(getTransferSession().getTransferItemCheck());
        totalQtyText.setText(NumberFormatter.format(0.0, quantityDecimalPoint));
    }

    /**
     * This getter and those below cast the host activity and are valid only while attached;
     * onAttach refuses any other host type.
     */
    private TransferItemCheckPresenter getTransferSession() {
        return ((TransferItemCheckActivity) getActivity()).getPresenter();
    }

    private BrandRepository getSerialReferenceRepository() {
        return ((TransferItemCheckActivity) getActivity()).getBrandRepository();
    }

    private ItemDao getItemRepository() {
        return ((TransferItemCheckActivity) getActivity()).getItemDao();
    }

    private PackageItemStore getBundleComponentRepository() {
        return ((TransferItemCheckActivity) getActivity()).getPackageItemStore();
    }

    private StockRepository getStockRepository() {
        return ((TransferItemCheckActivity) getActivity()).getStockRepository();
    }

    private ItemVariantRepository getSerialNumberRepository() {
        return ((TransferItemCheckActivity) getActivity()).getVariantRepository();
    }

    /**
     * Opens the scanner activity through the ZXing integrator with orientation locked and its beep
     * off.
     */
    protected final void startBarcodeScanner() {
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setCaptureActivity(TransferItemCheckBarcodeScannerActivity.class);
        integrator.setOrientationLocked(true);
        integrator.setBeepEnabled(false);
        integrator.initiateScan();
    }

    /**
     * Redraws from whatever check the presenter holds now.
     */
    @Override
    public void refresh() {
        renderTransferItemCheck(getTransferSession().getTransferItemCheck());
    }

    /**
     * Rejects any host other than TransferItemCheckActivity before registering anything, then
     * registers the scan receiver. feedbackPlayer is assigned before the FragmentRegistry cast, so
     * it is still set when that cast throws; the exception is only printed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof TransferItemCheckActivity)) {
            throw new IllegalStateException("base activity is not TransferItemCheckActivity");
        }
        IntentFilter filter = new IntentFilter("action.receive.result.scan.barcode");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(barcodeReceiver, filter);
        try {
            feedbackPlayer = new FeedbackPlayer(getActivity());
            ((FragmentRegistry) context).registerTab(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each time an ExplicitItemResolverDialog child attaches, it gets the serial validator, a
     * pre-resolve check, and a callback that adds the resolved entry with its own weight.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ExplicitItemResolverDialog) {
            ExplicitItemResolverDialog dialog = (ExplicitItemResolverDialog) fragment;
            dialog.setSerialValidator(serialValidator);
            dialog.setPreResolveCheck(new ExplicitItemResolverDialog.PreResolveCheck() {
                @Override
                public boolean validatePreResolve(ExplicitItemResolverDialog entryDialog, BaseItem item, Address matrixInfo, ItemLabels serialInfo,
                        DatedEntry batchInfo, app.item.Item uomInfo, double quantity) {
                    // Non-serial items pass the pre-resolve check without a lookup; serial items
                    // must pass validateSerial.
                    return item.getItemType() != StockType.SERIAL || serialValidator.validateSerial(entryDialog, item, serialInfo);
                }
            });
            dialog.setResolveCallback(new ExplicitItemResolverDialog.ResolveCallback() {
                @Override
                public void onResolve(WeightedItemDetails entry, Bundle bundle) {
                    addItem(entry, entry.getWeight(), null);
                }
            });
        }
    }

    /**
     * Inflated without attaching to the parent; the fragment manager adds the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_fragment_transfer_item_check_item_list,
                group, false);
    }

    /**
     * Balances the receiver registered in onAttach so no scan reaches a detached fragment.
     */
    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(barcodeReceiver);
        super.onDetach();
    }

    /**
     * Flips the check mark, saves the new state and updates the field, so the next search result
     * follows the new setting.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_enableQtyEditor) {
            item.setChecked(!item.isChecked());
            getModuleContext().getPreferences().edit().putBoolean("transferItemCheck_enableQtyCheck", item.isChecked()).apply();
            qtyEditorEnabled = item.isChecked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reloads the editor flag each time the menu is prepared, so the check mark and the field
     * always match the saved preference.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        qtyEditorEnabled = getModuleContext().getPreferences().getBoolean("transferItemCheck_enableQtyCheck", true);
        menu.findItem(R.id.action_enableQtyEditor).setChecked(qtyEditorEnabled);
        menu.findItem(R.id.action_enableQtyEditor).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void hideProgress() {
        ((TransferItemCheckActivity) getActivity()).hideProgress();
    }

    @Override
    public void showProgress(String message) {
        ((TransferItemCheckActivity) getActivity()).showProgress(message);
    }

    /**
     * Presenter messages use the same log rules, including the fallback for blank text.
     */
    @Override
    public void showEventMessage(String message, boolean positive) {
        logEvent(message, positive);
    }

    /**
     * Sort options are rebuilt and the list redrawn on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupSortOptions();
        refresh();
    }

    /**
     * The passed check is not used directly; refresh reads the presenter's current one.
     */
    @Override
    public void onTransferItemCheckChanged(TransferItemCheckSession transferItemCheck) {
        refresh();
    }

    /**
     * Binds views and builds the adapter before applySortType and refresh, both of which use
     * eventLogView, sortByView and the adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setHasOptionsMenu(true);
        searchContainer = view.findViewById(R.id.vSearchView);
        ItemSearchView itemSearchView = view.findViewById(R.id.vItemSearchView);
        MaterialButton quickItemButton = view.findViewById(R.id.vBtnQuickItem);
        MaterialButton scanBarcodeButton = view.findViewById(R.id.vBtnScanBarcode);
        eventLogView = view.findViewById(R.id.vEventLogView);
        SearchView itemFilterView = view.findViewById(R.id.vItemFilter);
        sortByView = view.findViewById(R.id.vSortBy);
        qtyLabel = view.findViewById(R.id.vQtyLabel);
        RecyclerView itemRecyclerView = view.findViewById(R.id.vItemRecyclerView);
        totalQtyView = view.findViewById(R.id.vTotalQtyView);
        totalQtyText = view.findViewById(R.id.vTotalQty);
        quantityDecimalPoint = getModuleContext().getCustomFieldValue("transferNoteQuantityDecimalPoint", 0).intValue();
        quickItemButton.setOnClickListener(this);
        scanBarcodeButton.setOnClickListener(this);
        sortByView.setOnItemClickListener(this);
        // Search is limited to the current contact's outlet and active items, and results go to
        // searchCallback.
        itemSearchView.setOutletFilter(getModuleContext().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(searchCallback);
        eventLogView.logEntry(EventLogView.EventType.NEUTRAL, TAG, "Perform action to continue");
        eventLogView.setShowDialogOnClick(true);
        // Tapping a row opens the edit screen with the check's version number, its status and the
        // row's item name.
        adapter = new TransferItemAdapter(getTransferSession().getTransferItemCheck(),
                new TransferItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, TransferItemAdapter.ItemRow row) {
                TransferItemCheckItemEditActivity.start(getActivity(), getTransferSession().getTransferItemCheck().getVersionNo(), 31001,
                        getTransferSession().getTransferItemCheck().getStatus(), row.getItemName());
            }
        });
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecyclerView.setAdapter(adapter);
        itemRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Filters the list on every keystroke; submit returns false so the widget handles it its
        // own way.
        itemFilterView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        // With a non-blank suffix the saved code is loaded; otherwise the current field, 0 on a
        // new fragment, is applied.
        String suffix = this.sortKeySuffix;
        if (suffix != null && !TextUtils.isEmpty(suffix.trim())) {
            sortType = getModuleContext().getPreferences().getInt("check.item.sort." + this.sortKeySuffix, 0);
        }
        applySortType(sortType);
        refresh();
    }

    /**
     * The scan button shows a dialog instead of the scanner while the status is CANCELLED,
     * CONFIRMED, COMPLETED or POSTED; the quick item button opens a full-screen dialog that uses
     * the quantity decimals and gets its sort key after being shown.
     */
    @Override
    public void onClick(View view) {
        if (R.id.vBtnScanBarcode == view.getId()) {
            if (getTransferSession().getTransferItemCheck() != null
                    && ("CANCELLED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    || "CONFIRMED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus())
                    || "POSTED".equalsIgnoreCase(getTransferSession().getTransferItemCheck().getStatus()))) {
                DialogHelper.createDialog(getActivity(), null,
                        String.format("Failed to open scanner. Transfer status is %s", getTransferSession().getTransferItemCheck().getStatus()),
                        true, getString(StringResourceIds.general_dismiss), null).show();
                DialogHelper2.hideKeyboard(getActivity());
                return;
            }
            startBarcodeScanner();
        } else if (R.id.vBtnQuickItem == view.getId()) {
            QuickItemDialogFragment dialog = QuickItemDialogFragment.newInstanceWithModule(false, true, false, false, quantityDecimalPoint, 0.0, 9);
            dialog.setStyle(0, R.style.FullScreenDialogFragment);
            dialog.show(getChildFragmentManager(), null);
            dialog.setSortKey("tg.tr.im.ck.im.lt.st,at");
        }
    }

    /**
     * Maps the label the dropdown has just shown back to its sort code by text rather than by
     * position; text that matches no label changes nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (sortByView.getText().toString().equalsIgnoreCase("Item Name (Ascending)")) {
            applySortType(0);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Item Name (Descending)")) {
            applySortType(1);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Item Code (Ascending)")) {
            applySortType(2);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Item Code (Descending)")) {
            applySortType(3);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Newest to Oldest")) {
            applySortType(4);
        } else if (sortByView.getText().toString().equalsIgnoreCase("Oldest to Newest")) {
            applySortType(5);
        }
    }

    /**
     * Public entry used by the matrix picker listener to write to the event log with the same
     * fallback rules.
     */
    public void addEventMessage(String message, boolean positive) {
        logEvent(message, positive);
    }

    /**
     * Save, submit, failure and status notifications are ignored by this list view.
     */
    @Override
    public void onSaveStarted() {}

    @Override
    public void onSaveCompleted() {}

    @Override
    public void onSaveFailed(String message) {}

    @Override
    public void onSubmitFailed(String message) {}

    @Override
    public void onRequestFailed(String message, Exception exception, TransferItemCheckAction action, boolean retry) {}

    @Override
    public void onStatusChanged(String status) {}

    @Override
    public void onTransferItemCheckSaved(TransferItemCheckSession transferItemCheck) {}
}
