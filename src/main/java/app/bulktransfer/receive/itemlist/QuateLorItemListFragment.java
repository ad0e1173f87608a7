/*
 * Shows the items received in a bulk transfer session as two lists, one for pack-label items and
 * one for other items, and lets the user add items by typing or scanning a 22-character pack label
 * or by searching an item code. Input arrives from the search views or from a local broadcast of
 * scanned codes and goes to handlePackLabel or to resultHandler. Both route each item type to
 * addItemToList, a matrix dialog or a resolver dialog, and the resolver dialog's validators are
 * wired in onAttachFragment. The packLabelMode field decides which input route is used and whether
 * an item is added straight to the host or goes through a quantity dialog. The host must be
 * QuateLorActivity, which owns the repositories, the presenter and the add and remove operations.
 */
package app.bulktransfer.receive.itemlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DialogHelper2;
import app.common.LogTags;
import app.core.util.NumberFormatter;

import app.session.result.Result;
import app.batch.model.ReceiveItem;
import app.batch.model.ReceiveSession;
import quatelor.delegate.ReceiveResultCallback;
import app.bulktransfer.presenter.QuateLorPresenter;
import quatelor.adapter.PackLabelAdapter;
import quatelor.adapter.ReceiveItemAdapter;
import app.bulktransfer.receive.callback.FragmentCallback;
import app.bulktransfer.receive.callback.ReceiveCallback;
import app.inventory.model.Brand;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.inventory.model.BrandRepository;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.Item;
import app.item.ItemLabels;
import app.item.RecordValidator;
import app.item.StockType;
import app.item.WeightedItemDetails;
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
import app.transfer.dialog.QuantityEditorDialog;
import inventory.validation.ItemStockValidator;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;
import com.obtevia.xilnex.minventory.R;
import app.resources5.StringResources;

import com.google.android.material.button.MaterialButton;
import com.obtevia.design.widget.eventlog.EventLogView;
import com.obtevia.xilnex.module.quatelor.internal.BulkTransferRealmProvider;
import com.obtevia.xilnex.module.quatelor.presentation.view.activity.BulkTransferCheckBarcodeScannerActivity;
import com.obtevia.xilnex.module.quatelor.presentation.view.activity.QuateLorActivity;
import com.obtevia.xilnex.module.quatelor.presentation.view.activity.QuateLorItemEditActivity;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Receives list, search, scan and adapter events and forwards the resulting item additions, edits
 * and removals to the host activity; it keeps only view references, adapters and the input mode.
 */
public class QuateLorItemListFragment extends QuateLorBaseFragment
        implements ReceiveCallback,
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        PackLabelAdapter.PackLabelClickListener,
        ReceiveItemAdapter.ReceiveItemClickListener {

    /**
     * The same tag labels every event log entry and identifies this fragment to the host through
     * onFragmentChanged.
     */
    public static final String LOG_TAG =
            LogTags.tag("QuateLorItemListFragment");
    /**
     * Shared by every handler in resultHandler to check that an item may be received at the
     * current outlet before anything is added.
     */
    private final ItemStockValidator itemStockValidator = new ItemStockValidator();
    /**
     * Builds the resolver dialog for batch and serial items from a WeightedItemDetails; the dialog
     * is shown as a child fragment so onAttachFragment can attach the validators.
     */
    private final EntityDispatcher entityDispatcher = new EntityDispatcher();
    /**
     * Set in onViewCreated and used by updateHeader to detach managed Realm lists before they are
     * handed to the adapters.
     */
    private Realm realm;

    private LinearLayout searchLayout;
    private SearchView packLabelSearchView;

    private MaterialButton packLabelButton;
    private MaterialButton overSupplyButton;

    private EventLogView eventLogView;
    private TextView totalLabelText;
    private TextView totalQtyText;

    /**
     * Holds the two scan types, "Pack Label" and "Item Code"; picking one in onItemClick switches
     * packLabelMode and the visible search view.
     */
    private AutoCompleteTextView scanTypeDropdown;
    private ItemSearchView itemSearchView;

    private RecyclerView itemCodeRecycler;
    private RecyclerView packLabelItemRecycler;

    /**
     * Created in onViewCreated; onResume attaches this fragment as its listener and onPause
     * removes it, so row taps only work while resumed.
     */
    private ReceiveItemAdapter itemCodeAdapter;
    private PackLabelAdapter packLabelAdapter;

    /**
     * Used by batchValidator to look up a batch. Like the other getActivity() getters here it
     * fails with a NullPointerException while the fragment is detached.
     */
    private StockBatchRepository getStockRepository() {
        return ((QuateLorActivity) getActivity()).getStockBatchRepository();
    }

    /**
     * Passed with getBatchStore() to ItemStockValidator.validateReceive in every resultHandler
     * branch.
     */
    private ItemDao getStockItemStore() {
        return ((QuateLorActivity) getActivity()).getItemDao();
    }

    private StockRepository getBatchStore() {
        return ((QuateLorActivity) getActivity()).getStockRepository();
    }

    /**
     * Looks up item variants by unique id and item id for serialValidator.
     */
    private ItemVariantRepository getPackLabelRepository() {
        return ((QuateLorActivity) getActivity()).getItemVariantRepository();
    }

    /**
     * Built once in the constructor with storage disabled and reused for every resolver dialog
     * this fragment opens.
     */
    private final ExplicitItemResolverDialog.ResolverConfig resolverConfig;
    /**
     * False after construction, then set to true in onViewCreated to match the default "Pack
     * Label" dropdown entry; onItemClick changes it afterwards.
     */
    private boolean packLabelMode;

    /**
     * Starts a ZXing scan with the module's own capture activity. Because the integrator is built
     * on requireActivity(), the scan result goes back to the host activity, not to this fragment.
     */
    private void startBarcodeScan() {
        com.google.zxing.integration.android.IntentIntegrator scanIntentBuilder = new com.google.zxing.integration.android.IntentIntegrator(requireActivity());
        scanIntentBuilder.setCaptureActivity(BulkTransferCheckBarcodeScannerActivity.class);
        scanIntentBuilder.setBeepEnabled(true);
        scanIntentBuilder.setOrientationLocked(false);
        scanIntentBuilder.initiateScan();
    }

    public static QuateLorItemListFragment newInstance() {
        return new QuateLorItemListFragment();
    }

    /**
     * Configures the resolver before any view exists, so the dialog settings do not depend on the
     * fragment lifecycle.
     */
    public QuateLorItemListFragment() {
        ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder resolverConfigBuilder =
                new ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder();
        resolverConfigBuilder.setStorageEnabled(false);
        this.resolverConfig = resolverConfigBuilder.build();
        this.packLabelMode = false;
    }

    /**
     * Handles one submitted pack label. It empties the query first, so the field is cleared even
     * when the label is rejected. It then checks the label, splits it into an item code and a
     * quantity, and looks the code up. For "12345678" + "0005" + ten more characters, the item
     * code is "12345678" and the quantity is 5.0.
     */
    private void handlePackLabel(final String packLabel) {
        packLabelSearchView.setQuery("", false);
        // Rejects empty labels, labels whose length is not 22, and labels already present in the
        // receive list, and logs the reason as a negative event.
        Result packLabelValidationResult = validatePackLabel(packLabel);
        if (!packLabelValidationResult.isSuccess()) {
            showMessage(packLabelValidationResult.getMessage(), false);
            return;
        }

        if (packLabel.length() != 22) {
            showMessage("Invalid Pack Label", false);
            return;
        }

        // Pack label: item code (0-8), quantity (8-12), then two segments that are not used
        final String itemCode = packLabel.substring(0, 8);
        final String qty = packLabel.substring(8, 12);
        String packBatch1 = packLabel.substring(12, 16);
        String packBatch2 = packLabel.substring(16, 22);

        // Double.parseDouble also accepts a sign, a decimal point or surrounding spaces, so
        // segments such as "-001" or "12.5" parse. Only a segment that is not a number stops the
        // flow here.
        final double quantity;
        try {
            quantity = Double.parseDouble(qty);
        } catch (NumberFormatException e) {
            showMessage("Invalid Pack Label", false);
            return;
        }

        // Item lookups are limited to the current outlet contact and are refreshed first. Each
        // result type arrives in exactly one handler below.
        RealmItemSearcher searcher = new RealmItemSearcher(getModuleContext());
        searcher.setListener(getModuleContext().getContact());
        searcher.setRefreshing(true);
        searcher.openSession(getContext(), itemCode, new ItemSession.ResultHandler() {
            @Override
            public void handleBundle(BundleItem bundleItem) {
                // Bundle, matrix and serial item types cannot be received through a pack label and
                // only log a negative message.
                showMessage("Not support pack label item with Bundle Item Type", false);
            }

            @Override
            public void handleText(String s) {
                if (ensureAttached().isSuccess()) {
                    showMessage(getString(StringResources.com_obtevia_xilnex_module_quateLor_itemNotFound_withKeyword, s), false);
                }
            }

            @Override
            public void handleMatrix(MatrixItem matrixItem) {
                showMessage("Not support pack label item with Matrix Group Type", false);
            }

            @Override
            public void handleMatrixVariant(MatrixVariantItem matrixVariantItem) {
                showMessage("Not support pack label item with Matrix Item Type", false);
            }

            @Override
            public void handleNormal(NormalItem item) {
                if (ensureAttached().isSuccess()) {
                    // Batch items go to the resolver dialog with quantity 1.0, not the label
                    // quantity. The resolved item later reaches addItemToList from onResolve
                    // without the pack label.
                    if (item.isBatch()) {
                        entityDispatcher.convert(resolverConfig, new WeightedItemDetails(item, null, null, item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0d)).show(getChildFragmentManager(), null);
                    } else {
                        // Non-batch items carry the label quantity and the label itself. In
                        // pack-label mode they are added straight to the host; otherwise the
                        // quantity editor opens.
                        addItemToList(new WeightedItemDetails(item, null, null, null, null, quantity), packLabelMode, packLabel);
                    }
                }
            }

            @Override
            public void handlePostpack(PostpackItem postpackItem) {
                if (ensureAttached().isSuccess()) {
                    addItemToList(new WeightedItemDetails(postpackItem, null, null, null, null, quantity), packLabelMode, packLabel);
                }
            }

            @Override
            public void handlePrepack(PrepackItem prepackItem) {
                if (ensureAttached().isSuccess()) {
                    addItemToList(new WeightedItemDetails(prepackItem, null, null, null, null, quantity), packLabelMode, packLabel);
                }
            }

            @Override
            public void handleSerial(SerialItem serialItem) {
                showMessage("Not support pack label item with Serial Item Type", false);
            }

            @Override
            public void handleOther(app.stock.item.Item item) {
                if (ensureAttached().isSuccess()) {
                    showMessage(getString(StringResources.com_obtevia_xilnex_module_quateLor_stockTypeNotSupported_withItemNameCode, item.getFullName(), item.getShortName()), false);
                }
            }

            @Override
            public void handleWeighted(WeightedItem weightedItem) {
                if (ensureAttached().isSuccess()) {
                    addItemToList(new WeightedItemDetails(weightedItem, null, null, null, null, quantity), packLabelMode, packLabel);
                }
            }
        });
    }

    /**
     * Accepts serial labels in one of two ways. First, a name with an empty code is accepted if it
     * matches a variant unique id for the item. Second, when both code and name are set, the brand
     * with that code and name must exist, and the variant found by the brand's code must have a
     * SKU equal to the name after trimming. A name with a null code and no matching variant falls
     * through to "serial number required". A name with an empty but non-null code and no variant
     * reaches the brand lookup and gets "item not found".
     */
    private final ExplicitItemResolverDialog.SerialValidator serialValidator =
            new ExplicitItemResolverDialog.SerialValidator() {

                @Override
                public boolean validateSerial(ExplicitItemResolverDialog dialog, BaseItem item, ItemLabels labels) {
                    if (labels != null) {
                        if (labels.getName() != null && TextUtils.isEmpty(labels.getCode())) {
                            ItemVariant itemVariant = getPackLabelRepository().findByUniqueIdAndItemId(labels.getName(), item.getItemId());
                            if (itemVariant != null) {
                                return true;
                            }
                        }
                        if (labels.getCode() != null && labels.getName() != null) {
                            Brand pack = getPackLabelStore().findByUniqueIds(labels.getCode(), labels.getName());
                            if (pack != null) {
                                ItemVariant itemVariant = getPackLabelRepository().findByUniqueIdAndItemId(pack.getCode(), item.getItemId());
                                if (itemVariant != null
                                        && itemVariant.getSku().trim().equals(labels.getName().trim())) {
                                    return true;
                                }
                            }
                            dialog.setErrorMessage(QuateLorItemListFragment.this.getString(StringResources.com_obtevia_xilnex_module_quateLor_itemNotFound));
                            return false;
                        }
                    }
                    dialog.setErrorMessage(QuateLorItemListFragment.this.getString(StringResources.com_obtevia_xilnex_module_quateLor_serialNumberRequired));
                    return false;
                }
            };

    /**
     * Requires complete batch info and a stored batch with the same label and date for this item
     * at the current outlet contact; otherwise an error is shown on the dialog and resolving
     * stops.
     */
    private final ExplicitItemResolverDialog.BatchValidator batchValidator =
            new ExplicitItemResolverDialog.BatchValidator() {
                @Override
                public boolean validateBatch(ExplicitItemResolverDialog dialog, BaseItem item, DatedEntry entry) {
                    if (!RecordValidator.isValid(entry)) {
                        dialog.setErrorMessage(QuateLorItemListFragment.this.getString(StringResources.com_obtevia_xilnex_module_quateLor_batchInfoRequired));
                        return false;
                    }
                    // Objects.requireNonNull throws if RecordValidator accepted an entry whose
                    // label or date is null.
                    if (getStockRepository().findBatch(item.getItemId(), Objects.requireNonNull(entry.getLabel()), Objects.requireNonNull(entry.getDate2()), QuateLorItemListFragment.this.getModuleContext().getContact().getId()) == null) {
                        dialog.setErrorMessage(QuateLorItemListFragment.this.getString(StringResources.com_obtevia_xilnex_module_quateLor_itemNotFound));
                        return false;
                    }
                    return true;
                }
            };

    /**
     * A null or blank message shows the "add item to continue" prompt instead of logging an entry.
     * Otherwise the message is logged as a positive or negative event.
     */
    private void showMessage(String message, boolean success) {
        if (message == null || TextUtils.isEmpty(message.trim())) {
            eventLogView.setText(StringResources.com_obtevia_xilnex_module_quateLor_addItemToContinue);
            return;
        }
        if (success) {
            eventLogView.addEntry(EventLogView.EventType.POSITIVE, LOG_TAG, message, null, null);
        } else {
            eventLogView.addEntry(EventLogView.EventType.NEGATIVE, LOG_TAG, message, null, null);
        }
    }

    /**
     * Changes visuals only: which list is visible and which toggle button is highlighted. It
     * leaves the packLabelMode field as it is, so the toggle buttons switch lists without changing
     * how input is handled.
     */
    private void setPackLabelMode(boolean packLabelMode) {
        if (packLabelMode) {
            packLabelItemRecycler.setVisibility(View.VISIBLE);
            itemCodeRecycler.setVisibility(View.GONE);
            packLabelButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            packLabelButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            overSupplyButton.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            overSupplyButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            packLabelItemRecycler.setVisibility(View.GONE);
            itemCodeRecycler.setVisibility(View.VISIBLE);
            packLabelButton.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            packLabelButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            overSupplyButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            overSupplyButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    /**
     * Refreshes both lists and both totals from the session. Managed Realm objects are copied out
     * with copyFromRealm, so the adapters hold plain objects that are not tied to the Realm
     * instance or its thread.
     */
    private void updateHeader(ReceiveSession session) {
        packLabelAdapter.replaceItems(RealmObject.isManaged(session) ? realm.copyFromRealm(session.getPackItems()) : session.getPackItems());
        itemCodeAdapter.replaceItems(RealmObject.isManaged(session) ? realm.copyFromRealm(session.getNonPackItems()) : session.getNonPackItems());

        searchLayout.setVisibility(View.VISIBLE);
        eventLogView.setVisibility(View.VISIBLE);
        // A completed session hides the search and event log areas, so no further items can be
        // entered for it.
        if ("COMPLETED".equalsIgnoreCase(session.getStatus())) {
            searchLayout.setVisibility(View.GONE);
            eventLogView.setVisibility(View.GONE);
        }
        // The number of decimal places comes from a module custom field, with 0 passed as the
        // fallback, and it applies to both totals.
        int fraction = getModuleContext().getCustomFieldValue("transferNoteQuantityDecimalPoint", 0);
        totalLabelText.setText(NumberFormatter.format(session.getPackLabelTotal(), fraction));
        totalQtyText.setText(NumberFormatter.format(session.getTotal(), fraction));
    }

    /**
     * The duplicate check ignores case: it compares the label against every "Pack Label" item of
     * the current receive, so a label differing only in letter case counts as already present.
     */
    private Result validatePackLabel(String packLabel) {
        if (TextUtils.isEmpty(packLabel)) {
            return Result.failure("Empty input pack label info");
        }
        if (packLabel.length() != 22) {
            return Result.failure("Invalid Pack Label");
        }
        for (ReceiveItem receiveItem : getTransferDataSource().getReceive().getItems()) {
            if (receiveItem != null && "Pack Label".equalsIgnoreCase(receiveItem.getType()) && !TextUtils.isEmpty(receiveItem.getLabel()) && receiveItem.getLabel().equalsIgnoreCase(packLabel)) {
                return Result.failure("Pack Label already existing in list.");
            }
        }
        return Result.success();
    }

    /**
     * Hides the keyboard and returns a successful Result; the handlers call it before showing
     * messages or adding items.
     */
    private Result ensureAttached() {
        DialogHelper2.hideKeyboard(requireActivity());
        return Result.success();
    }

    /**
     * In pack-label mode the item is added through the host with a null weight and the given
     * label. Otherwise a QuantityEditorDialog lets the user enter the quantity before anything is
     * added.
     */
    private void addItemToList(WeightedItemDetails details, boolean packLabelMode, String packLabel) {
        DialogHelper2.hideKeyboard(requireActivity());
        if (packLabelMode) {
            ((QuateLorActivity) requireActivity()).addItem(details, null, packLabel, packLabelMode);
        } else {
            QuantityEditorDialog.newInstance(details).show(getChildFragmentManager(), null);
        }
    }

    /**
     * Uses requireActivity(), so calling it while detached throws IllegalStateException rather
     * than returning null.
     */
    private QuateLorPresenter getTransferDataSource() {
        return ((QuateLorActivity) requireActivity()).getPresenter();
    }

    private BrandRepository getPackLabelStore() {
        return ((QuateLorActivity) getActivity()).getBrandRepository();
    }

    /**
     * Handles item-code search results from itemSearchView and from scans in item-code mode. Each
     * branch hides the keyboard and validates the item for receiving at the outlet contact, which
     * is passed for both contact arguments, and logs the validator's message on failure. After
     * that, bundle, matrix variant, postpack, prepack, weighted and non-batch normal items are
     * added with quantity 1.0. Matrix groups open a selection dialog, batch and serial items open
     * the resolver, and recipe and other types are reported as unsupported.
     */
    private final ItemSession.ResultHandler resultHandler = new ItemSession.ResultHandler() {

        @Override
        public void handleBundle(BundleItem bundleItem) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), bundleItem.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                WeightedItemDetails weightedItemDetails = new WeightedItemDetails(bundleItem, null, null, null, null, 1.0d);
                addItemToList(weightedItemDetails, packLabelMode, null);
            }
        }

        @Override
        public void handleText(String text) {
            if (ensureAttached().isSuccess()) {
                showMessage(getString(StringResources.com_obtevia_xilnex_module_quateLor_itemNotFound_withKeyword, text), false);
            }
        }

        @Override
        public void handleMatrix(MatrixItem matrixParent) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), matrixParent.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                // The dialog's selection listener, set in onAttachFragment, adds each chosen
                // variant directly with its own weight.
                MatrixGroupItemDialog.newInstance(matrixParent.getStockKey(), matrixParent.getItemId()).show(getChildFragmentManager(), null);
            }
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem matrixVariantItem) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), matrixVariantItem.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                // The variant is passed both as the item and as the third argument of the details.
                WeightedItemDetails weightedItemDetails = new WeightedItemDetails(
                        matrixVariantItem, null, matrixVariantItem,
                        null, null, 1.0d);
                addItemToList(weightedItemDetails, packLabelMode, null);
            }
        }

        @Override
        public void handleNormal(NormalItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), item.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                if (item.isBatch()) {
                    // Batch items must go through the resolver so batchValidator can check the
                    // batch label and date before anything is added.
                    entityDispatcher.convert(resolverConfig, new WeightedItemDetails(item, null, null,
                            item instanceof DatedEntry
                                    ? (DatedEntry) item : null, null, 1.0d)).show(getChildFragmentManager(), null);
                } else {
                    WeightedItemDetails weightedItemDetails = new WeightedItemDetails(item, null, null, null, null, 1.0d);
                    addItemToList(weightedItemDetails, packLabelMode, null);
                }
            }
        }

        @Override
        public void handlePostpack(PostpackItem postpackItem) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), postpackItem.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                WeightedItemDetails weightedItemDetails = new WeightedItemDetails(postpackItem, null, null, null, null, 1.0d);
                addItemToList(weightedItemDetails, packLabelMode, null);
            }
        }

        @Override
        public void handlePrepack(PrepackItem prepackItem) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), prepackItem.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                WeightedItemDetails weightedItemDetails = new WeightedItemDetails(prepackItem, null, null, null, null, 1.0d);
                addItemToList(weightedItemDetails, packLabelMode, null);
            }
        }

        @Override
        public void handleRecipe(RecipeItem recipeItem) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), recipeItem.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                // Recipe items pass stock validation but are still refused here, with their full
                // and short names in the message.
                showMessage(getString(StringResources.com_obtevia_xilnex_module_quateLor_stockTypeNotSupported_withItemNameCode, recipeItem.getFullName(), recipeItem.getShortName()), false);
            }
        }

        @Override
        public void handleSerial(SerialItem serialItem) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), serialItem.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                // The serial item is also passed as the second argument; the resolver collects the
                // serial number, which serialValidator then checks.
                entityDispatcher.convert(resolverConfig, new WeightedItemDetails(serialItem, serialItem, null, null, null, 1.0d)).show(getChildFragmentManager(), null);
            }
        }

        @Override
        public void handleOther(app.stock.item.Item item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), item.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                showMessage(getString(StringResources.com_obtevia_xilnex_module_quateLor_stockTypeNotSupported_withItemNameCode, item.getFullName(), item.getShortName()), false);
            }
        }

        @Override
        public void handleWeighted(WeightedItem weighted) {
            DialogHelper2.hideKeyboard(getActivity());
            Result itemResult = ((itemStockValidator.validateReceive(getStockItemStore(), getBatchStore(), weighted.getItemId(), getModuleContext().getContact().getId(), getModuleContext().getContact().getId(), false, true)));
            if (!itemResult.isSuccess()) {
                final String message = itemResult.getMessage();
                showMessage(message, false);
            } else if (ensureAttached().isSuccess()) {
                WeightedItemDetails weightedItemDetails = new WeightedItemDetails(weighted, null, null, null, null, 1.0d);
                addItemToList(weightedItemDetails, packLabelMode, null);
            }
        }
    };

    /**
     * Runs on every attach, so the broadcast registration here is paired with the unregistration
     * in onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This fragment casts its host to QuateLorActivity throughout, so any other
        // host fails early here.
        if (!(context instanceof QuateLorActivity)) {
            throw new IllegalStateException("base activity is not QuateLorActivity");
        }
        IntentFilter intentFilter = new IntentFilter("bt.an.re.rt.sn.be");
        // The receiver delivers scanned codes while the fragment is attached. It is removed in
        // onDetach.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(syncReceiver, intentFilter);
        // A host that does not implement FragmentCallback only logs the stack trace, and attaching
        // continues.
        try {
            ((FragmentCallback) context).onFragmentChanged(LOG_TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onReceiveStarted() {
    }

    /**
     * Opens the edit screen for an item-code row with quantity 0 and no label. The boolean
     * argument is false for serial items and true for every other type.
     */
    @Override
    public void onItemClick2(ReceiveItem item) {
        QuateLorItemEditActivity.start(requireActivity(), 41001,
                item.getId(), item.getCode(), 0d, item.getNote(),
                item.getShortName(), item.getFullName(), StockType.SERIAL != item.getItemType(), null, false);
    }

    /**
     * Removal is done by the host activity, which later reports the change back through the
     * receive callbacks.
     */
    @Override
    public void onRemove(String id) {
        ((QuateLorActivity) requireActivity()).removeItem(id);
    }

    @Override
    public void onSessionChanged(String message, boolean success) {
        showMessage(message, success);
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Child dialogs are wired whenever they attach, including when the FragmentManager recreates
     * them. A restored resolver or matrix dialog therefore gets its validators and listeners
     * again, because these are not saved with the dialog.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof ExplicitItemResolverDialog) {
            ExplicitItemResolverDialog resolverDialog = (ExplicitItemResolverDialog) childFragment;
            resolverDialog.setSerialValidator(serialValidator);
            resolverDialog.setBatchValidator(batchValidator);
            // Runs before resolving. A serial item must pass serialValidator, and a batch item
            // must then also pass batchValidator, so an item that is both must pass both checks.
            resolverDialog.setPreResolveCheck(new ExplicitItemResolverDialog.PreResolveCheck() {
                @Override
                public boolean validatePreResolve(ExplicitItemResolverDialog dialog, BaseItem item, Address address, ItemLabels labels, DatedEntry entry, Item linkedItem, double quantity) {
                    if (item.getItemType() == StockType.SERIAL) {
                        if (!serialValidator.validateSerial(dialog, item, labels)) {
                            return false;
                        }
                    }
                    if (item.isBatch()) {
                        return batchValidator.validateBatch(dialog, item, entry);
                    }
                    return true;
                }
            });

            resolverDialog.setResolveCallback(new ExplicitItemResolverDialog.ResolveCallback() {
                @Override
                public void onResolve(WeightedItemDetails details, Bundle bundle) {
                    // The presenter checks the resolved details first; on success they go through
                    // addItemToList without a pack label, otherwise the reason is logged.
                    Result validationResult = getTransferDataSource().validateItem(details);
                    if (validationResult.isSuccess()) {
                        addItemToList(details, packLabelMode, null);
                    } else {
                        showMessage(validationResult.getMessage(), false);
                    }
                }
            });
        } else if (childFragment instanceof MatrixGroupItemDialog) {
            ((MatrixGroupItemDialog) childFragment).setSelectionListener(new MatrixGroupItemDialog.SelectionListener() {
                @Override
                public void onSelectionConfirmed(List<WeightedItemDetails> items, String accountCode) {
                    // Matrix selections are added straight to the host with each variant's weight,
                    // skipping the quantity dialog whatever the current mode is.
                    for (WeightedItemDetails details : items) {
                        ((QuateLorActivity) requireActivity()).addItem(details, details.getWeight(), null, false);
                    }
                }

                @Override
                public void onSelectionCancelled() {
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_quatelor_fragment_bulk_transfer_receive_item_list, container, false);
    }

    /**
     * The lists are reloaded from the presenter on every resume. Row listeners are attached only
     * while the receive is not "COMPLETED", so rows of a completed receive ignore taps.
     */
    @Override
    public void onResume() {
        super.onResume();
        onClear();
        if (!"COMPLETED".equalsIgnoreCase(getTransferDataSource().getReceive().getStatus())) {
            itemCodeAdapter.setListener(this);
            packLabelAdapter.setListener(this);
        }
    }

    @Override
    public void onClear() {
        updateHeader(getTransferDataSource().getReceive());
    }

    /**
     * Ignores the session argument and reloads the current receive from the presenter through
     * onClear.
     */
    @Override
    public void onSessionUpdated(ReceiveSession session) {
        onClear();
    }

    @Override
    public void onItemAdded(String itemCode, String packLabel, ReceiveResultCallback callback) {
    }

    @Override
    public void onSessionLoaded(ReceiveSession session) {
    }

    /**
     * Finds the views, gets the Realm instance and builds the adapters here, before onResume needs
     * them for updateHeader. The screen then starts in pack-label mode.
     */
    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);

        searchLayout = view.findViewById(R.id.vSearchView);
        itemSearchView = view.findViewById(R.id.vItemSearchView);
        packLabelSearchView = view.findViewById(R.id.vPackLabelSearchView);
        scanTypeDropdown = view.findViewById(R.id.vScanType);
        MaterialButton scanBarcodeButton = view.findViewById(R.id.vBtnScanBarcode);
        packLabelButton = view.findViewById(R.id.vBtnPackLabel);
        overSupplyButton = view.findViewById(R.id.vBtnOverSupply);
        itemCodeRecycler = view.findViewById(R.id.vItemCodeItemRecyclerView);
        packLabelItemRecycler = view.findViewById(R.id.vPackLabelItemRecyclerView);
        eventLogView = view.findViewById(R.id.vEventLogView);
        totalQtyText = view.findViewById(R.id.vTotalQty);
        totalLabelText = view.findViewById(R.id.vTotalLabel);
        View itemFilterLayout = view.findViewById(R.id.vItemFilterView);
        SearchView itemFilter = view.findViewById(R.id.vItemFilter);
        // The same text filters both lists on every change and on submit. Returning false on
        // change keeps the SearchView default behaviour, while true on submit marks the submit as
        // handled.
        itemFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                itemCodeAdapter.filter(newText);
                packLabelAdapter.filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                itemCodeAdapter.filter(query);
                packLabelAdapter.filter(query);
                return true;
            }
        });
        itemFilter.clearFocus();

        realm = BulkTransferRealmProvider.getRealm(getModuleContext());
        itemSearchView.setOutletFilter(getModuleContext().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(resultHandler);
        itemSearchView.clearFocus();


        RealmItemSearcher searcher = new RealmItemSearcher(getModuleContext());
        searcher.setListener(getModuleContext().getContact());
        searcher.setRefreshing(true);
        // Only a submit triggers a pack-label lookup, so labels are never processed while still
        // being typed.
        packLabelSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                handlePackLabel(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        packLabelSearchView.clearFocus();

        itemCodeAdapter = new ReceiveItemAdapter();
        packLabelAdapter = new PackLabelAdapter();
        itemCodeRecycler.setAdapter(itemCodeAdapter);
        itemCodeRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        itemCodeRecycler.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        packLabelItemRecycler.setAdapter(packLabelAdapter);
        packLabelItemRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        packLabelItemRecycler.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        scanBarcodeButton.setOnClickListener(this);
        packLabelButton.setOnClickListener(this);
        overSupplyButton.setOnClickListener(this);

        scanTypeDropdown.setOnItemClickListener(this);

        // The list filter is hidden at start, although its listener is registered above.
        itemFilterLayout.setVisibility(View.GONE);
        List<String> filters = new ArrayList<>();
        filters.add("Pack Label");
        filters.add("Item Code");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.com_obtevia_xilnex_module_bulktransferreceve_dropdown_menu_popup_item, filters);
        scanTypeDropdown.setAdapter(adapter);
        // Passing false to setText selects the first entry without triggering the dropdown's
        // filtering, so the popup does not open at start.
        scanTypeDropdown.setText(filters.get(0), false);
        scanTypeDropdown.setSelection(0);
        // The mode field, the visible search view and the list styling are set together to match
        // the "Pack Label" entry.
        packLabelMode = true;
        packLabelSearchView.setVisibility(View.VISIBLE);
        itemSearchView.setVisibility(View.GONE);
        setPackLabelMode(packLabelMode);
    }

    @Override
    public void onDetach() {
        // Unregistering happens before super.onDetach(), while requireContext() still returns the
        // context.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(syncReceiver);
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the adapter listeners so rows do not react while the fragment is not in the
        // foreground; onResume attaches them again.
        itemCodeAdapter.setListener(null);
        packLabelAdapter.setListener(null);
    }

    @Override
    public void onReceiveStopped() {
        ((QuateLorActivity) requireActivity()).stopReceive();
    }

    /**
     * The scan button starts a camera scan. The two toggle buttons only switch which list is
     * shown.
     */
    @Override
    public void onClick(View view) {
        if (R.id.vBtnScanBarcode == view.getId()) {
            startBarcodeScan();
        } else if (R.id.vBtnPackLabel == view.getId()) {
            setPackLabelMode(true);
        } else if (R.id.vBtnOverSupply == view.getId()) {
            setPackLabelMode(false);
        }
    }

    @Override
    public void onItemScanned(String data) {
    }

    /**
     * Receives scanned codes. In pack-label mode the code is submitted through the pack-label
     * search view, so it follows the same path as typed input, including clearing the field and
     * the duplicate check. Otherwise a new item searcher resolves it directly into resultHandler.
     */
    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if ("bt.an.re.rt.sn.be".equals(intent.getAction())) {

                String code = intent.getStringExtra("bt.an.re.rt.sn.be.rt");
                if (packLabelMode) {
                    packLabelSearchView.setQuery(code, true);
                } else {
                    RealmItemSearcher searcher = new RealmItemSearcher(getModuleContext());
                    searcher.openSession(requireContext(), code, resultHandler);
                }
            }
        }
    };

    /**
     * Reads the dropdown text rather than the position: only "Pack Label" (any case) selects
     * pack-label mode, and anything else selects item-code mode. The query of the search view
     * being hidden is cleared.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ("Pack Label".equalsIgnoreCase(scanTypeDropdown.getText().toString())) {
            packLabelMode = true;
            setPackLabelMode(packLabelMode);
            packLabelSearchView.setVisibility(View.VISIBLE);
            itemSearchView.setVisibility(View.GONE);
            itemSearchView.setQuery("", false);
        } else {
            packLabelMode = false;
            setPackLabelMode(packLabelMode);
            packLabelSearchView.setVisibility(View.GONE);
            itemSearchView.setVisibility(View.VISIBLE);
            packLabelSearchView.setQuery("", false);
        }
    }

    /**
     * Shows the host's pack-label status in the event log, or the add-item prompt when the message
     * is blank.
     */
    @Override
    public void onPackLabelChanged(String message, boolean success) {
        showMessage(message, success);
    }

    /**
     * Opens the edit screen for a pack-label row, passing the row's label and true for the final
     * flag, unlike onItemClick2.
     */
    @Override
    public void onItemClick3(ReceiveItem item) {
        QuateLorItemEditActivity.start(requireActivity(), 41001,
                item.getId(), item.getCode(), 0d, item.getNote(),
                item.getShortName(), item.getFullName(), false, item.getLabel(), true);
    }
}
