/*
 * Runs the item list screen of a transfer request. Items arrive from the search view or from
 * scanned barcodes and pass through one shared result handler, which rejects them, opens a
 * resolver or matrix dialog, or adds them to the presenter's transfer note. Every add path first
 * checks that a note exists and is not in one of six locked statuses, then validates stock for the
 * presenter's contact. Lines are added through addItemLine, or for recipes through
 * addItemsToTransfer, and refreshTransferView then redraws the list. The presenter and all
 * repositories come from the host TransferRequestActivity, which onAttach requires.
 */
package app.transfer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DialogHelper2;
import app.common.LogTags;
import app.inventory.model.Brand;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.ItemLabels;
import app.item.RecordValidator;
import app.item.StockType;
import app.item.WeightedItemDetails;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;
import app.itemresolver.EntityDispatcher;
import app.itemresolver.ExplicitItemResolverDialog;
import app.session.feedback.FeedbackPlayer;
import app.session.result.Result;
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
import app.transfer.adapter.TransferRequestCartAdapter;
import app.transfer.dialog.QuantityEditorDialog;
import app.transfer.error.ErrorType;
import app.transfer.model.TransferNote;
import app.transfer.model.TransferNoteItem;
import app.transfer.presenter.TransferPresenter;
import app.transfer.view.TransferItemsView;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;
import inventory.validation.ItemStockValidator;

import com.google.zxing.integration.android.IntentIntegrator;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.widget.EventLogView;
import com.obtevia.widget.j.EventItem;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferBarcodeScannerActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteItemEditActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferRequestActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The fragment is also the TransferItemsView that the presenter reports to, and the click listener
 * for the scan button.
 */
public class TransferRequestItemListFragment extends TransferFragment implements View.OnClickListener, TransferItemsView {
    /**
     * Passed to host.onFragmentAttached in onAttach so the host can tell which fragment
     * registered.
     */
    public static final String TAG = LogTags.tag("TransferRequestItemListFragment");
    private View searchContainer;
    private RecyclerView itemRecyclerView;
    private TransferRequestCartAdapter itemAdapter;
    private ItemSearchView itemSearchView;
    private EventLogView eventLogView;
    private ImageView scanBarcodeButton;
    /**
     * Created in onAttach. Every accept and reject path in this class plays a sound through it, so
     * none of them can run before the fragment is attached.
     */
    private FeedbackPlayer feedbackPlayer;
    /**
     * Long-lived searcher built in onViewCreated and disposed in onDestroy. Within this class it
     * is only queried by addRecipeItems, to look up ingredient items by id. Scanned codes use a
     * fresh searcher for each broadcast instead.
     */
    private RealmItemSearcher barcodeScanner;
    /**
     * False until onPrepareOptionsMenu reads the preference for an OPEN or SAVED note, or until
     * the menu toggle changes it. When true, addItemToTransfer asks for a quantity before adding.
     */
    private boolean qtyEditorEnabled;
    /**
     * Each search handler calls validateSale with the same trailing flags (false, true) and the
     * presenter's contact id and name, before any type-specific step.
     */
    private ItemStockValidator stockValidator = new ItemStockValidator();

    /**
     * Turns a WeightedItemDetails and scanOptions into a dialog shown as a child fragment. It is
     * used for serial items and for batch-tracked normal, postpack and prepack items.
     */
    private final EntityDispatcher itemAddController = new EntityDispatcher();
    private String selectedItemCode;
    /**
     * Built once per fragment instance in the initializer below and shared by every convert call.
     */
    private final ExplicitItemResolverDialog.ResolverConfig scanOptions;

    {
        // Instance initializer: the resolver config is built with storage disabled. It runs before
        // the constructor body, so scanOptions is set before any handler can use it.
        ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder configBuilder =
                new ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder();
        configBuilder.setStorageEnabled(false);
        scanOptions = configBuilder.build();
    }

    /**
     * Shared by itemSearchView and scanResultReceiver. Each handler repeats the same guards: hide
     * the keyboard, reject when the presenter has no transfer, reject locked statuses, then
     * validate stock. Only after all three does the item type decide the outcome. Bundles, plain
     * text, recipes and other types are reported and never added.
     */
    private ItemSession.ResultHandler searchResultCallback = new ItemSession.ResultHandler() {
        @Override
        public void handleBundle(BundleItem bundle) {
            DialogHelper2.hideKeyboard(getActivity());
            // The null check must come before the status test, because every getStatus() call
            // below dereferences the transfer.
            if (getTransferInfo().getTransfer() == null) {

                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            // These six statuses lock the note. Any other status, such as OPEN or SAVED, passes on
            // to validation.
            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                // The rejection message uses the enum's raw toString(), unlike onClick, which uses
                // the localised text from getTransferStatusText.
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            // On failure the validator's message is logged verbatim with the error colour and
            // sound.
            Result result = stockValidator.validateSale(getRecordSource(), getStockSource(), bundle.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);

            if (!result.isSuccess()) {
                String errorMessage = result.getMessage();

                addEventLog(errorMessage, false);
                feedbackPlayer.playError();

            } else {
                // Even when validation passes, a bundle is reported as an unsupported stock type,
                // naming its full and short names. Validation here only decides which message the
                // user sees.
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_addItem_withItemNameCode_notSupportStockType_desc, bundle.getFullName(), bundle.getShortName()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleText(String text) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferInfo().getTransfer() == null) {

                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            // Once the guards pass, text the searcher could not resolve to an item is always
            // reported as not found, echoing the input.
            addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_inputText_itemNotFound_desc, text), false);
            feedbackPlayer.playError();
        }

        @Override
        public void handleMatrix(MatrixItem matrix) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferInfo().getTransfer() == null) {
                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            Result result = stockValidator.validateSale(getRecordSource(), getStockSource(), matrix.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);

            if (!result.isSuccess()) {
                String errorMessage = result.getMessage();

                addEventLog(errorMessage, false);
                feedbackPlayer.playError();

            } else {
                // A validated matrix opens the group dialog, keyed by stock key and item id.
                // Nothing is added to the transfer at this point.
                MatrixGroupItemDialog.newInstance(matrix.getStockKey(), matrix.getItemId()).show(getChildFragmentManager(), null);
            }
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem variant) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferInfo().getTransfer() == null) {

                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            Result result = stockValidator.validateSale(getRecordSource(), getStockSource(), variant.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);

            if (!result.isSuccess()) {
                String errorMessage = result.getMessage();

                addEventLog(errorMessage, false);
                feedbackPlayer.playError();

            } else {
                // These three values are read once, when the handler runs, and captured for the
                // wrapper. The wrapper's other getters read the variant live each time they are
                // called.
                final String line1 = variant.getLine1();
                final String city = variant.getCity();
                final String zip = variant.getZip();
                // Adapts the variant to FullItem. getCode and getName return null, and date2, tag
                // and label return null when the variant has no catalog.
                FullItem item = new FullItem() {
                    @Override
                    public String getShortName() {
                        return variant.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return variant.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return variant.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return line1;
                    }

                    @Override
                    public String getNote() {
                        return variant.getNote();
                    }

                    @Override
                    public Date getDate2() {
                        if (variant.getCatalog() == null) {
                            return null;
                        }

                        return variant.getCatalog().getDate2();
                    }

                    @Override
                    public String getTag() {
                        if (variant.getCatalog() == null) {
                            return null;
                        }

                        return variant.getCatalog().getTag();
                    }

                    @Override
                    public long getItemId() {
                        return variant.getItemId();
                    }

                    @Override
                    public boolean isBatch() {
                        return variant.isBatch();
                    }

                    @Override
                    public StockType getItemType() {
                        return variant.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        if (variant.getCatalog() == null) {
                            return null;
                        }

                        return variant.getCatalog().getLabel();
                    }

                    @Override
                    public String getCity() {
                        return city;
                    }

                    @Override
                    public String getZip() {
                        return zip;
                    }

                    @Override
                    public String getCode() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }
                };

                // Quantity 1.0 is the default. The line goes through addItemToTransfer, so the
                // quantity editor preference still applies.
                WeightedItemDetails selectedItem = new WeightedItemDetails(item, null, 1.0);
                addItemToTransfer(selectedItem);
            }
        }

        @Override
        public void handleNormal(NormalItem normal) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferInfo().getTransfer() == null) {
                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            Result result = stockValidator.validateSale(getRecordSource(), getStockSource(), normal.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
            if (!result.isSuccess()) {
                String errorMessage = result.getMessage();

                addEventLog(errorMessage, false);
                feedbackPlayer.playError();

            } else {
                selectedItemCode = normal.getStockKey();
                // Batch-tracked items need a batch label and date, so they open the resolver,
                // where batchValidator checks them. The item is passed as the DatedEntry argument
                // only if it implements that interface.
                if (normal.isBatch()) {
                    itemAddController.convert(scanOptions, new WeightedItemDetails(normal, null, null, normal instanceof DatedEntry ? ((DatedEntry) normal) : null, null, 1.0))
                            .show(getChildFragmentManager(), null);
                    return;
                }

                // Same adapter shape as for matrix variants, except that line1, city and zip are
                // null.
                FullItem item = new FullItem() {
                    @Override
                    public String getShortName() {
                        return normal.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return normal.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return normal.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return null;
                    }

                    @Override
                    public String getNote() {
                        return normal.getNote();
                    }

                    @Override
                    public Date getDate2() {
                        if (normal.getCatalog() == null) {
                            return null;
                        }

                        return normal.getCatalog().getDate2();
                    }

                    @Override
                    public String getTag() {
                        if (normal.getCatalog() == null) {
                            return null;
                        }

                        return normal.getCatalog().getTag();
                    }

                    @Override
                    public long getItemId() {
                        return normal.getItemId();
                    }

                    @Override
                    public boolean isBatch() {
                        return normal.isBatch();
                    }

                    @Override
                    public StockType getItemType() {
                        return normal.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        if (normal.getCatalog() == null) {
                            return null;
                        }

                        return normal.getCatalog().getLabel();
                    }

                    @Override
                    public String getCity() {
                        return null;
                    }

                    @Override
                    public String getZip() {
                        return null;
                    }

                    @Override
                    public String getCode() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }
                };

                // Adds one unit, or opens the quantity editor when it is enabled.
                WeightedItemDetails selectedItem = new WeightedItemDetails(item, null, 1.0);
                addItemToTransfer(selectedItem);
            }
        }

        @Override
        public void handlePostpack(PostpackItem postpack) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferInfo().getTransfer() == null) {
                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            Result result = stockValidator.validateSale(getRecordSource(), getStockSource(), postpack.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
            if (!result.isSuccess()) {
                String errorMessage = result.getMessage();

                addEventLog(errorMessage, false);
                feedbackPlayer.playError();

            } else {
                // Postpack items follow exactly the same path as handleNormal: the resolver for
                // batch items, otherwise a FullItem wrapper with quantity 1.0.
                selectedItemCode = postpack.getStockKey();
                if (postpack.isBatch()) {
                    itemAddController.convert(scanOptions, new WeightedItemDetails(postpack, null, null, postpack instanceof DatedEntry ? ((DatedEntry) postpack) : null, null, 1.0))
                            .show(getChildFragmentManager(), null);
                    return;
                }

                // Identical wrapper to the one in handleNormal, delegating to the postpack item.
                FullItem item = new FullItem() {
                    @Override
                    public String getShortName() {
                        return postpack.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return postpack.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return postpack.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return null;
                    }

                    @Override
                    public String getNote() {
                        return postpack.getNote();
                    }

                    @Override
                    public Date getDate2() {
                        if (postpack.getCatalog() == null) {
                            return null;
                        }

                        return postpack.getCatalog().getDate2();
                    }

                    @Override
                    public String getTag() {
                        if (postpack.getCatalog() == null) {
                            return null;
                        }

                        return postpack.getCatalog().getTag();
                    }

                    @Override
                    public long getItemId() {
                        return postpack.getItemId();
                    }

                    @Override
                    public boolean isBatch() {
                        return postpack.isBatch();
                    }

                    @Override
                    public StockType getItemType() {
                        return postpack.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        if (postpack.getCatalog() == null) {
                            return null;
                        }

                        return postpack.getCatalog().getLabel();
                    }

                    @Override
                    public String getCity() {
                        return null;
                    }

                    @Override
                    public String getZip() {
                        return null;
                    }

                    @Override
                    public String getCode() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }
                };

                WeightedItemDetails selectedItem = new WeightedItemDetails(item, null, 1.0);
                addItemToTransfer(selectedItem);
            }
        }

        @Override
        public void handlePrepack(PrepackItem prepack) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferInfo().getTransfer() == null) {

                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            Result result = stockValidator.validateSale(getRecordSource(), getStockSource(), prepack.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
            if (!result.isSuccess()) {
                String errorMessage = result.getMessage();

                addEventLog(errorMessage, false);
                feedbackPlayer.playError();

            } else {
                // Prepack items also mirror handleNormal: the batch branch opens the resolver,
                // otherwise one unit is added.
                selectedItemCode = prepack.getStockKey();
                if (prepack.isBatch()) {
                    itemAddController.convert(scanOptions, new WeightedItemDetails(prepack, null, null, prepack instanceof DatedEntry ? ((DatedEntry) prepack) : null, null, 1.0))
                            .show(getChildFragmentManager(), null);
                    return;
                }

                FullItem item = new FullItem() {
                    @Override
                    public String getShortName() {
                        return prepack.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return prepack.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return prepack.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return null;
                    }

                    @Override
                    public String getNote() {
                        return prepack.getNote();
                    }

                    @Override
                    public Date getDate2() {
                        if (prepack.getCatalog() == null) {
                            return null;
                        }

                        return prepack.getCatalog().getDate2();
                    }

                    @Override
                    public String getTag() {
                        if (prepack.getCatalog() == null) {
                            return null;
                        }

                        return prepack.getCatalog().getTag();
                    }

                    @Override
                    public long getItemId() {
                        return prepack.getItemId();
                    }

                    @Override
                    public boolean isBatch() {
                        return prepack.isBatch();
                    }

                    @Override
                    public StockType getItemType() {
                        return prepack.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        if (prepack.getCatalog() == null) {
                            return null;
                        }

                        return prepack.getCatalog().getLabel();
                    }

                    @Override
                    public String getCity() {
                        return null;
                    }

                    @Override
                    public String getZip() {
                        return null;
                    }

                    @Override
                    public String getCode() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }
                };

                WeightedItemDetails selectedItem = new WeightedItemDetails(item, null, 1.0);
                addItemToTransfer(selectedItem);
            }
        }

        @Override
        public void handleRecipe(RecipeItem recipe) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferInfo().getTransfer() == null) {

                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            Result result = stockValidator.validateSale(getRecordSource(), getStockSource(), recipe.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
            if (!result.isSuccess()) {
                String errorMessage = result.getMessage();

                addEventLog(errorMessage, false);
                feedbackPlayer.playError();

            } else {
                // Recipe items found by search are refused after validation, naming their full and
                // short names, and an error sound plays.
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfernote_warning_cannotAddRecipeItem_withItemNameCode, recipe.getFullName(), recipe.getShortName()), false);
                feedbackPlayer.playError();
            }
        }

        @Override
        public void handleSerial(SerialItem serial) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferInfo().getTransfer() == null) {

                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            Result result = stockValidator.validateSale(getRecordSource(), getStockSource(), serial.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
            if (!result.isSuccess()) {
                String errorMessage = result.getMessage();

                addEventLog(errorMessage, false);
                feedbackPlayer.playError();

            } else {
                selectedItemCode = serial.getStockKey();
                // Serial items always go through the resolver so that serialValidator can check
                // the entered labels. The serial is passed both as the item and as its ItemLabels.
                itemAddController.convert(scanOptions, new WeightedItemDetails(serial, serial, null, null, null, 1.0))
                        .show(getChildFragmentManager(), null);
            }
        }

        @Override
        public void handleOther(Item item) {
            DialogHelper2.hideKeyboard(getActivity());
            if (getTransferInfo().getTransfer() == null) {

                addEventLog("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                feedbackPlayer.playError();
                return;
            }

            if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus()) {
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferInfo().getTransfer().getStatus().toString()), false);
                feedbackPlayer.playError();
                return;
            }

            Result result = stockValidator.validateSale(getRecordSource(), getStockSource(), item.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);

            if (!result.isSuccess()) {
                String errorMessage = result.getMessage();
                addEventLog(errorMessage, false);
                feedbackPlayer.playError();

            } else {
                // The generic unknown-type message is the default. When the type's string form is
                // non-empty, a message naming the type replaces it.
                String unknownStockMsg = getString(StringResources.com_obtevia_xilnex_module_transfer_warning_unknownStockType_withItemNameCode_notSupportStockType_desc, item.getFullName(), item.getShortName());
                String errorMsg = unknownStockMsg;
                if (!TextUtils.isEmpty(item.getItemType().toString())) {
                    errorMsg = getString(StringResources.com_obtevia_xilnex_module_transfer_warning_inputStockType_withItemNameCode_notSupportStockType_desc, item.getFullName(), item.getShortName(), item.getItemType().toString());
                }

                addEventLog(errorMsg, false);
                feedbackPlayer.playError();
            }
        }
    };

    /**
     * Accepts a serial in two cases. First, when the name is set, the code is null or empty, and a
     * variant matches that name and the item id. Second, when both code and name are set, a brand
     * matches them, a variant matches the brand name and item id, and its trimmed sku equals the
     * trimmed name. Null labels, or a null name, give the empty-serial-info message. Example: code
     * null, name "X", no matching variant leads to the serial-info-empty message.
     */
    private ExplicitItemResolverDialog.SerialValidator serialValidator = new ExplicitItemResolverDialog.SerialValidator() {
        @Override
        public boolean validateSerial(ExplicitItemResolverDialog fragment, BaseItem item, ItemLabels labels) {
            if (labels != null) {
                if (labels.getName() != null && TextUtils.isEmpty(labels.getCode())) {
                    ItemVariant itemVariant = getItemRepository().findByUniqueIdAndItemId(labels.getName(),
                            item.getItemId());
                    if (itemVariant != null) {
                        return true;
                    }

                }

                // When both values are present but no match is found, the error is item-not-found
                // rather than empty info.
                if (labels.getCode() != null && labels.getName() != null) {
                    Brand brand = getSerialRepository().findByUniqueIds(labels.getCode(),
                            labels.getName());
                    if (brand != null) {
                        ItemVariant itemVariant = getItemRepository().findByUniqueIdAndItemId(brand.getName(),
                                item.getItemId());
                        if (itemVariant != null && itemVariant.getSku().trim().equals(labels.getName().trim())) {
                            return true;
                        }
                    }
                    fragment.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_itemNotFound));
                    return false;
                }
            }
            fragment.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_item_serialInfoEmpty));
            return false;
        }
    };

    /**
     * Rejects entries that RecordValidator deems invalid with the empty-batch-info message. It
     * then looks up the batch by item id, label, date and contact id, and a missing batch gives
     * item-not-found. requireNonNull turns a null label or date into a NullPointerException
     * instead of a lookup.
     */
    private ExplicitItemResolverDialog.BatchValidator batchValidator = new ExplicitItemResolverDialog.BatchValidator() {
        @Override
        public boolean validateBatch(ExplicitItemResolverDialog fragment, BaseItem item, DatedEntry datedEntry) {
            if (!RecordValidator.isValid(datedEntry)) {
                fragment.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_item_batchInfoEmpty));
                return false;
            }

            if (getBatchRepository().findBatch(
                    item.getItemId(),
                    Objects.requireNonNull(datedEntry.getLabel()),
                    Objects.requireNonNull(datedEntry.getDate2()),
                    getPresenter().getContact().getId()) == null) {
                fragment.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_itemNotFound));
                return false;
            }

            return true;
        }
    };

    /**
     * Assigned in onAttach. It stays null if the activity does not implement TransferHost.
     */
    private TransferHost host;
    /**
     * The four colours are resolved from theme attributes in onViewCreated. addEventLog applies
     * either the positive or the negative pair.
     */
    private int positiveBackgroundColor;
    private int positiveTextColor;
    private int negativeBackgroundColor;
    private int negativeTextColor;

    /**
     * The arguments bundle is empty. All state comes from the host activity.
     */
    public static TransferRequestItemListFragment newInstance() {
        TransferRequestItemListFragment fragment = new TransferRequestItemListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Submitting only dismisses the host activity's progress indicator.
     */
    @Override
    public void onSubmitRequested() {
        ((TransferRequestActivity) getActivity()).dismissProgress();
    }

    /**
     * Forwards the message to the activity's showProgress, not to a toast.
     */
    @Override
    public void showToast(String message) {
        ((TransferRequestActivity) getActivity()).showProgress(message);
    }

    /**
     * Starts the zxing capture flow with the transfer scanner activity, a beep and a free
     * orientation. The result is not read here. scanResultReceiver picks up the scanned code from
     * a local broadcast.
     */
    protected final void startBarcodeScanner() {
        IntentIntegrator intentBuilder = new IntentIntegrator(getActivity());
        intentBuilder.setCaptureActivity(TransferBarcodeScannerActivity.class);
        intentBuilder.setBeepEnabled(true);
        intentBuilder.setOrientationLocked(false);
        intentBuilder.initiateScan();
    }

    /**
     * When the quantity editor is enabled, the dialog collects the amount and onApply finishes the
     * add. Otherwise recipe items expand into their ingredients and everything else is added
     * directly with no quantity override.
     */
    private void addItemToTransfer(final WeightedItemDetails item) {
        if (qtyEditorEnabled) {
            QuantityEditorDialog.newInstance(item).show(getChildFragmentManager(), null);

        } else {
            if (StockType.RECIPE == item.getItemType()) {
                addRecipeItems(item);

            } else {
                addItemLine(item, null);

            }
        }
    }

    @Override
    public void setStatus(String status, boolean isPositive) {
        addEventLog(status, isPositive);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call onPrepareOptionsMenu would not run, so the quantity editor toggle
        // would not be shown.
        setHasOptionsMenu(true);
        view.findViewById(R.id.vContentView);
        itemRecyclerView = view.findViewById(R.id.vItemRecyclerView);
        ErrorRetryView errorRetryView = view.findViewById(R.id.vErrorRetryView);
        searchContainer = view.findViewById(R.id.vSearchView);
        itemSearchView = view.findViewById(R.id.vItemSearchView);
        eventLogView = view.findViewById(R.id.vEventLogView);
        scanBarcodeButton = view.findViewById(R.id.vBtnScanBarcode);

        // Reads the positive and negative colours from the current theme. Fallback colour
        // resources are used when an attribute is absent, and recycle releases the TypedArray
        // after reading.
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPositive, R.attr.colorOnPositive, R.attr.colorNegative, R.attr.colorOnNegative});
        positiveBackgroundColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.green_A400));
        positiveTextColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.black_alpha87));
        negativeBackgroundColor = typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.red_A400));
        negativeTextColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.white_alpha87));
        typedArray.recycle();

        scanBarcodeButton.setOnClickListener(this);

        // Search results are limited to active items for the presenter's contact and go to the
        // shared callback.
        itemSearchView.setOutletFilter(getPresenter().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(searchResultCallback);

        eventLogView.addEvent(null, false);

        // Tapping a row opens the edit screen with the transfer id, its status and the row. This
        // requires the presenter to hold a transfer.
        itemAdapter = new TransferRequestCartAdapter(new TransferRequestCartAdapter.OnRequestCartItemClickListener() {
            @Override
            public void onItemClick(View itemView, TransferNoteItem rowItem) {
                // 31002 is the request code for the item edit screen
                TransferNoteItemEditActivity.start(TransferRequestItemListFragment.this.getActivity(),
                        getTransferInfo().getTransfer().getId(), 31002, getTransferInfo().getTransfer().getStatus(), rowItem);
            }
        });

        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecyclerView.setAdapter(itemAdapter);
        itemRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Bound to the presenter and the contact, and kept for recipe ingredient lookups until
        // onDestroy.
        barcodeScanner = new RealmItemSearcher(getPresenter());
        barcodeScanner.setListener(getPresenter().getContact());
        barcodeScanner.setRefreshing(true);

        // Draws the list as soon as the view exists. onResume refreshes again so that edits made
        // in the edit activity show on return.
        refreshTransferView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTransferView();
    }

    /**
     * The toggle is shown and its checked state loaded, defaulting to true, only for OPEN or SAVED
     * notes. For other statuses qtyEditorEnabled keeps its last value and the item keeps its
     * default visibility. getTransfer() is not null-checked here.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (getTransferInfo().getTransfer().getStatus() != null &&
                (getTransferInfo().getTransfer().getStatus() == TransferNote.TransferNoteStatus.OPEN ||
                        getTransferInfo().getTransfer().getStatus() == TransferNote.TransferNoteStatus.SAVED)) {
            qtyEditorEnabled = getPresenter().getPreferences().getBoolean("transferRequest.enableQtyEditor", true);
            menu.findItem(R.id.action_enableQtyEditor).setChecked(qtyEditorEnabled);
            menu.findItem(R.id.action_enableQtyEditor).setVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Flips the check, saves it with apply(), which writes in the background, and updates the
        // field so the next add uses the new setting.
        if (R.id.action_enableQtyEditor == item.getItemId()) {
            item.setChecked(!item.isChecked());
            getPresenter().getPreferences().edit().putBoolean("transferRequest.enableQtyEditor", item.isChecked()).apply();
            qtyEditorEnabled = item.isChecked();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each accessor below casts getActivity() to TransferRequestActivity. They therefore need the
     * fragment to be attached, which onAttach enforces.
     */
    private TransferPresenter getTransferInfo() {
        return ((TransferRequestActivity) getActivity()).getController();

    }

    /**
     * The activity's items store acts as the brand lookup that serialValidator queries by code and
     * name.
     */
    private BrandRepository getSerialRepository() {
        return ((TransferRequestActivity) getActivity()).getItemsStore();
    }

    /**
     * Queried by batchValidator to confirm that a batch exists for the contact.
     */
    private StockBatchRepository getBatchRepository() {
        return ((TransferRequestActivity) getActivity()).getStockStore();
    }

    /**
     * Passed as the first source argument to every validateSale call.
     */
    private ItemDao getRecordSource() {
        return ((TransferRequestActivity) getActivity()).getLoader();
    }

    /**
     * Queried by addRecipeItems for a recipe's component rows.
     */
    private PackageItemStore getRecipeRepository() {
        return ((TransferRequestActivity) getActivity()).getCartStore();
    }

    /**
     * Passed as the second source argument to every validateSale call.
     */
    private StockRepository getStockSource() {
        return ((TransferRequestActivity) getActivity()).getSettingsStore();
    }

    /**
     * Maps the six locked statuses to localised text. Any other status, including OPEN, SAVED or
     * null, yields an empty string. onClick is its only caller here.
     */
    private String getTransferStatusText(TransferNote.TransferNoteStatus status) {
        String transferStatusText = "";
        if (TransferNote.TransferNoteStatus.CONFIRMED == status)
            transferStatusText = getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_confirmed);

        else if (TransferNote.TransferNoteStatus.CANCELLED == status)
            transferStatusText = getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_cancelled);
        else if (TransferNote.TransferNoteStatus.COMPLETED == status)
            transferStatusText = getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_completed);
        else if (TransferNote.TransferNoteStatus.SHIPPED == status)
            transferStatusText = getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_shipped);
        else if (TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == status)
            transferStatusText = getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_partially_shipped);
        else if (TransferNote.TransferNoteStatus.RECEIVED == status)
            transferStatusText = getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_received);

        return transferStatusText;
    }

    /**
     * Variant lookup used by serialValidator in both acceptance cases.
     */
    private ItemVariantRepository getItemRepository() {
        return ((TransferRequestActivity) getActivity()).getNoteStore();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host throws IllegalStateException, so every TransferRequestActivity cast in
        // this class can rely on it.
        if (context instanceof TransferRequestActivity) {
            // The action string must match the one scanResultReceiver checks. The receiver is
            // registered here and unregistered in onDetach.
            IntentFilter intentFilter = new IntentFilter("action.receive.result.scan.barcode");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(scanResultReceiver, intentFilter);

            try {
                feedbackPlayer = new FeedbackPlayer(getActivity());
                // A host that does not implement TransferHost is only logged, leaving host null,
                // but feedbackPlayer is already set.
                host = (TransferHost) context;
                host.onFragmentAttached(TAG, this);

            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalStateException("base activity is not TransferRequestActivity");
        }
    }

    /**
     * Wires validators and listeners whenever a child dialog attaches. This covers dialogs the
     * handlers show and those the FragmentManager re-creates after a state restore, since both
     * pass through this method.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if ((childFragment instanceof ExplicitItemResolverDialog)) {
            ((ExplicitItemResolverDialog) childFragment).setSerialValidator(serialValidator);
            ((ExplicitItemResolverDialog) childFragment).setBatchValidator(batchValidator);
            ((ExplicitItemResolverDialog) childFragment).setPreResolveCheck(new ExplicitItemResolverDialog.PreResolveCheck() {
                @Override
                public boolean validatePreResolve(ExplicitItemResolverDialog parent, BaseItem item, Address address, ItemLabels labels, DatedEntry datedEntry, app.item.Item priceItem, double amount) {
                    if (item.getItemType() == StockType.SERIAL) {
                        if (!serialValidator.validateSerial(parent, item, labels))
                            return false;
                    }

                    return !item.isBatch() || batchValidator.validateBatch(parent, item, datedEntry);
                }
            });
            ((ExplicitItemResolverDialog) childFragment).setResolveCallback(new ExplicitItemResolverDialog.ResolveCallback() {
                @Override
                public void onResolve(WeightedItemDetails item, Bundle args) {
                    addItemLine(item, null);
                }
            });

        } else if ((childFragment instanceof QuantityEditorDialog)) {
            ((QuantityEditorDialog) childFragment).setListener(new QuantityEditorDialog.QuantityEditorListener() {
                @Override
                public void onApply(final WeightedItemDetails transferItem, Double quantity) {
                    if (StockType.RECIPE == transferItem.getItemType())
                        addRecipeItems(transferItem);

                    else
                        addItemLine(transferItem, quantity);

                }

                @Override
                public void onCancelled() {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_request_item_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the searcher made in onViewCreated. addRecipeItems depends on it, so it must
        // not run after this.
        barcodeScanner.dispose();
    }

    @Override
    public void onDetach() {
        // Mirrors the registration in onAttach so that no scan broadcast reaches a detached
        // fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(scanResultReceiver);
        super.onDetach();
    }

    private BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores null intents and other actions. The comparison ignores case.
            if (intent != null && intent.getAction() != null && "action.receive.result.scan.barcode".equalsIgnoreCase(intent.getAction())) {
                String scannedKey = intent.getStringExtra("action.receive.result.scan.barcode.result");
                // Each scan opens a new searcher session whose result reaches the same handlers as
                // typed searches, guards included.
                new RealmItemSearcher(getPresenter()).openSession(getContext(), scannedKey, searchResultCallback);
            }
        }
    };

    /**
     * A non-blank message is shown as a toast while attached, appended to the event log, and sets
     * the colour pair and icon. A null or blank message instead appends the add-item-to-continue
     * prompt and leaves the colours unchanged.
     */
    private void addEventLog(String log, boolean isPositive) {
        if (log != null && !TextUtils.isEmpty(log.trim())) {
            if (getActivity() != null) {
                ((TransferRequestActivity) getActivity()).showToast(log);
            }
            eventLogView.addEvent(new EventItem(new Date(), log), true);
            if (isPositive) {
                eventLogView.setBackgroundColor(positiveBackgroundColor);
                eventLogView.setTextColor(positiveTextColor);

            } else {
                eventLogView.setBackgroundColor(negativeBackgroundColor);
                eventLogView.setTextColor(negativeTextColor);
            }

            eventLogView.applyIcon();

        } else {
            eventLogView.addEvent(new EventItem(new Date(), getString(StringResources.com_obtevia_xilnex_module_transfer_warning_addItem_toContinue)), false);
        }
    }

    @Override
    public void onClick(View view) {
        // Scanning is refused only for the six locked statuses, with localised status text. A null
        // transfer does not block scanning here; the result handlers reject it later.
        if (R.id.vBtnScanBarcode == view.getId()) {
            if (getTransferInfo().getTransfer() != null && (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                    TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus())) {
                DialogHelper2.hideKeyboard(getActivity());
                addEventLog(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectScanAction_transferNoteStatus, getTransferStatusText(getTransferInfo().getTransfer().getStatus())), false);
                feedbackPlayer.playError();
                return;
            }

            startBarcodeScanner();
        }
    }

    /**
     * Public entry point to the event log, also used by the recipe paths below.
     */
    public void logMessage(String message, boolean isSuccess) {
        addEventLog(message, isSuccess);
    }

    /**
     * No-op. The list is redrawn through showNote and refreshTransferView instead.
     */
    @Override
    public void onTransferNoteLoaded(TransferNote transferNote) {

    }

    @Override
    public void onErrorOccurred(String messages, Exception exception, ErrorType errorType, boolean isFatal) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void refreshTransferView() {
        updateTransferView(getTransferInfo().getTransfer());
    }

    private void updateTransferView(TransferNote transferNote) {
        // The search area is shown first and hidden only for locked statuses. It therefore
        // reappears if a refresh finds the note editable again.
        searchContainer.setVisibility(View.VISIBLE);

        if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferInfo().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.CANCELLED == getTransferInfo().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.COMPLETED == getTransferInfo().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferInfo().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.RECEIVED == getTransferInfo().getTransfer().getStatus()) {
            searchContainer.setVisibility(View.GONE);
        }

        refreshItemList(transferNote);
    }

    @Override
    public void onRefreshFinished() {

    }

    @Override
    public void onErrorShown(String message) {

    }

    @Override
    public void showNote(TransferNote note) {
        refreshTransferView();
    }

    @Override
    public void onInfoShown(String messages) {

    }

    /**
     * Asks the presenter to add the line. On success it logs the full name with a type-specific
     * label: line1 for matrix, name for serial, otherwise the short name. It then refreshes and
     * plays the success sound.
     */
    private void addItemLine(WeightedItemDetails weightedItem, Double qtyToAdd) {
        Result result = getTransferInfo().addStockItem(weightedItem, qtyToAdd);
        if (result.isSuccess()) {
            String itemLabel = (StockType.MATRIX == weightedItem.getItemType()) ? weightedItem.getLine1()
                    : (StockType.SERIAL == weightedItem.getItemType()) ? weightedItem.getName() : weightedItem.getShortName();
            addEventLog(String.format(getString(StringResources.com_obtevia_xilnex_module_transfer_itemAdded), weightedItem.getFullName(), itemLabel), true);
            refreshTransferView();
            feedbackPlayer.playSuccess();
        } else {
            // Falls back from the message to the error's text. If both are null, addEventLog shows
            // the continue prompt instead of an error, though the error sound still plays.
            String errorMessage = result.getMessage() != null ? result.getMessage() : (result.getError() != null ? result.getError().toString() : null);
            addEventLog(errorMessage, false);
            feedbackPlayer.playError();
            // The list is refreshed on failure too, so the screen matches whatever the presenter
            // now holds.
            refreshTransferView();
        }
    }

    /**
     * Expands a recipe into one line per component. Each line wraps the component's item and its
     * optional labels, address and batch facets, when the item implements them, with the recipe as
     * parent.
     */
    private void addRecipeItems(final WeightedItemDetails rootItem) {
        final List<WeightedItemDetails> items = new ArrayList<>();
        List<PackageItem> recipeItems = getRecipeRepository().findAllByRemoteId(rootItem.getItemId());
        // With no component rows nothing is added, and a failure message naming the recipe is
        // logged.
        if (recipeItems == null || recipeItems.size() < 1) {
            logMessage(String.format(getString(StringResources.com_obtevia_xilnex_module_transfer_failedAddItem_recipeItem), rootItem.getFullName()), false);
            return;
        }

        for (PackageItem recipeItem : recipeItems) {
            Item item = barcodeScanner.getItemById(recipeItem.getPackageId());
            // The quantity is the recipe weight times the component amount, computed in
            // BigDecimal. Example: weight 3.0 and amount 0.1 give 0.3, where a double multiply
            // would give 0.30000000000000004.
            BigDecimal ingredientQty = BigDecimal.valueOf(rootItem.getWeight()).multiply(BigDecimal.valueOf(recipeItem.getAmount()));
            WeightedItemDetails transferItem = new WeightedItemDetails(item, item instanceof ItemLabels ? (ItemLabels) item : null,
                    item instanceof Address ? (Address) item : null, item instanceof DatedEntry ? (DatedEntry) item : null,
                    rootItem, ingredientQty.doubleValue());
            items.add(transferItem);
        }

        addItemsToTransfer(items);
    }

    /**
     * Adds the lines all or nothing. The note captured by copyOf before the loop is restored on
     * the first failure, and the successes collected so far are discarded unreported.
     */
    private void addItemsToTransfer(List<WeightedItemDetails> transferItems) {
        TransferNote transferNote = TransferNote.copyOf(getTransferInfo().getTransfer());
        List<String> statusList = new ArrayList<>();

        for (WeightedItemDetails transferItem : transferItems) {
            // Each line is re-wrapped with its own weight and added with no quantity override.
            WeightedItemDetails adjustedTransferItem = new WeightedItemDetails(transferItem, null, transferItem.getWeight());
            Result result = getTransferInfo().addStockItem(adjustedTransferItem, null);

            if (result.isSuccess()) {
                String itemLabel = (StockType.MATRIX == transferItem.getItemType()) ? transferItem.getLine1() : (StockType.SERIAL == transferItem.getItemType()) ? transferItem.getName() : transferItem.getShortName();
                statusList.add(String.format(getString(StringResources.com_obtevia_xilnex_module_transfer_itemAdded), transferItem.getFullName(), itemLabel));

            } else {
                feedbackPlayer.playError();
                // The failure log appends the presenter's message to the localised prefix, then
                // fills in the item's full and short names.
                logMessage(String.format(getString(StringResources.com_obtevia_xilnex_module_transfer_failedAddItem_withItemNameCode) + result.getMessage(), transferItem.getFullName(), transferItem.getShortName()), false);
                statusList.clear();
                getTransferInfo().setTransfer(transferNote);
                break;
            }
        }

        // On full success each line is logged separately, followed by one success sound for the
        // whole batch.
        if (statusList.size() > 0) {
            for (String status : statusList) {
                logMessage(status, true);
            }

            feedbackPlayer.playSuccess();
        }

        // The refresh runs on both outcomes, so a rollback also shows on screen.
        refreshTransferView();
    }

    private void refreshItemList(TransferNote transferNote) {
        // A missing note or an empty item list clears the adapter by passing null.
        if (transferNote == null || transferNote.getItems().size() < 1) {
            itemAdapter.setItems(null);
            return;
        }

        itemAdapter.setItems(transferNote.getItems());
    }
}
