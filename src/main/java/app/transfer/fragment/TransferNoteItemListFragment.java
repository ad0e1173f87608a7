/*
 * Lets the user add stock items to the transfer note held by the host activity's presenter, either
 * by typed search or by scanned barcode, and shows the note's lines and totals. Scan results
 * arrive as local broadcasts and are resolved through a RealmItemSearcher session. Search results
 * and resolved scans both reach the shared searchCallback, whose handlers check that the transfer
 * exists and is editable and run the stock check for the current contact. Each handler then either
 * adds the item, opens a resolver or matrix dialog, or logs a rejection. Adding goes through
 * addItem, which may open a quantity editor and expands recipe or bundle items into their package
 * components as one all-or-nothing batch. Child dialogs get their validators and callbacks in
 * onAttachFragment, so they must be shown with the child fragment manager, and every repository
 * comes from the TransferNoteActivity host.
 */
package app.transfer.fragment;

import app.common.DialogHelper2;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DialogHelper;
import app.common.LogTags;
import app.core.util.NumberFormatter;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.ItemLabels;
import app.item.RecordValidator;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.Brand;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import inventory.validation.ItemStockValidator;
import app.itemresolver.EntityDispatcher;
import app.itemresolver.ExplicitItemResolverDialog;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;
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
import app.transfer.adapter.TransferNoteCartAdapter;
import app.transfer.dialog.QuantityEditorDialog;
import app.transfer.error.ErrorType;
import app.transfer.model.TransferNote;
import app.transfer.model.TransferNoteItem;
import app.transfer.presenter.TransferPresenter;
import app.transfer.view.TransferItemsView;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.widget.EventLogView;
import com.obtevia.widget.j.EventItem;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferBarcodeScannerActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteItemEditActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A fragment for scanning items for transfer note.
 */
public class TransferNoteItemListFragment extends BaseTransferFragment implements View.OnClickListener, TransferItemsView {

    /**
     * Log tag. It is also the key this fragment registers itself under with the host in onAttach.
     */
    public static final String TAG = LogTags.tag("TransferNoteItemListFragment");
    /**
     * Builds the ExplicitItemResolverDialog for an item from addItemOptions; used only for batch
     * and serial items, which need extra input before they can be added.
     */
    private final EntityDispatcher itemAdder;
    /**
     * Single result handler shared by the item search view (set in onViewCreated) and the barcode
     * receiver; each resolved input ends in exactly one handle call on it.
     */
    private ItemSession.ResultHandler searchCallback;
    /**
     * Built once in the constructor with storage disabled, and reused for every resolver dialog
     * this fragment opens.
     */
    private final ExplicitItemResolverDialog.ResolverConfig addItemOptions;
    /**
     * Checks, per item id and current contact, whether the item may be moved; used by every search
     * handler that has an item id.
     */
    private ItemStockValidator stockValidator = new ItemStockValidator();
    private ImageView scanBarcodeButton;
    /**
     * Holds the search controls; updateStatusView hides it whenever the transfer is in a status
     * that forbids adding items.
     */
    private View searchView;
    /**
     * Registered with LocalBroadcastManager in onAttach and unregistered in onDetach, so scans are
     * only handled while the fragment is attached.
     */
    private BroadcastReceiver barcodeReceiver;
    /**
     * Receives every user-facing message through showLogMessage and is recoloured by whether the
     * last message was positive.
     */
    private EventLogView eventLogView;
    private TextView totalQtyView;
    private TextView totalAmountView;
    private RecyclerView itemRecyclerView;
    private FeedbackPlayer feedbackPlayer;
    /**
     * The host cast to TransferHost in onAttach; stays null if that cast fails.
     */
    private TransferHost parentListener;
    private TransferNoteCartAdapter itemAdapter;
    /**
     * Created in onViewCreated and disposed in onDestroy; addRecipeItems uses it to load each
     * package component by id, so recipe expansion needs the view to have been created.
     */
    private RealmItemSearcher itemLookup;
    private ItemSearchView itemSearchView;
    /**
     * False until onPrepareOptionsMenu reads the saved preference (default true) or the menu
     * toggle changes it; when true, every add goes through QuantityEditorDialog first.
     */
    private boolean enableQtyEditor;
    /**
     * This and the next three colours are read from theme attributes in onViewCreated and applied
     * to the event log by showLogMessage.
     */
    private int positiveColor;
    private int onPositiveColor;
    private int negativeColor;
    private int onNegativeColor;
    /**
     * Accepts a serial entry in two ways and otherwise writes an error into the resolver dialog
     * and returns false. Example: labels with name "S1" and an empty code pass if a variant with
     * unique id "S1" exists for the item; with code "C" and name "S1", a brand must be found for
     * ("C", "S1") and the variant found for that brand's name must have SKU "S1".
     */
    private ExplicitItemResolverDialog.SerialValidator serialValidator = new ExplicitItemResolverDialog.SerialValidator() {
        @Override
        public boolean validateSerial(ExplicitItemResolverDialog resolverDialog,
                                      BaseItem displayItem, final ItemLabels itemLabels) {
            if (itemLabels != null) {
                // First path: a serial identified by name alone, with the code null or empty,
                // passes when the serial repository holds a variant with that unique id for this
                // item.
                if (itemLabels.getName() != null && TextUtils.isEmpty(itemLabels.getCode())
                        && getSerialRepository().findByUniqueIdAndItemId(itemLabels.getName(), displayItem.getItemId()) != null) {
                    return true;
                }
                // Second path: needs both code and name. An empty but non-null code also reaches
                // here when the first path found nothing, and then the brand lookup is made with
                // that empty code.
                if (itemLabels.getCode() != null && itemLabels.getName() != null) {
                    Brand brand = getBrandRepository().findByUniqueIds(itemLabels.getCode(), itemLabels.getName());
                    if (brand != null) {
                        ItemVariant itemVariant = getSerialRepository().findByUniqueIdAndItemId(brand.getName(), displayItem.getItemId());
                        // The SKU and the label name are compared after trimming both, so
                        // surrounding spaces on either side do not cause a mismatch.
                        if (itemVariant != null && itemVariant.getSku().trim().equals(itemLabels.getName().trim())) {
                            return true;
                        }
                    }
                    // Any failure on the second path, whether no brand, no variant or a SKU
                    // mismatch, reports the item as not found rather than as missing serial info.
                    resolverDialog.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_itemNotFound));
                    return false;
                }
            }
            // Reached when the labels are null, the name is null, or the code is null after the
            // first path failed; reported as empty serial info.
            resolverDialog.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_item_serialInfoEmpty));
            return false;
        }
    };
    /**
     * Accepts a batch entry only if RecordValidator finds it complete and a stock batch exists for
     * the item id, batch label, date and the current contact's id; otherwise it sets an error on
     * the dialog and returns false.
     */
    private ExplicitItemResolverDialog.BatchValidator batchValidator = new ExplicitItemResolverDialog.BatchValidator() {
        @Override
        public boolean validateBatch(ExplicitItemResolverDialog resolverDialog,
                                     BaseItem displayItem, DatedEntry datedEntry) {
            if (!RecordValidator.isValid(datedEntry)) {
                resolverDialog.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_item_batchInfoEmpty));
                return false;
            }
            // requireNonNull throws NullPointerException if the label or date is null, so this
            // lookup relies on RecordValidator having rejected such entries.
            if (getStockBatchRepository().findBatch(displayItem.getItemId(),
                    Objects.requireNonNull(datedEntry.getLabel()),
                    Objects.requireNonNull(datedEntry.getDate2()),
                    getPresenter().getContact().getId()
            ) == null) {
                // A complete entry with no matching batch for this contact is reported as item not
                // found, not as empty batch info.
                resolverDialog.setErrorMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_itemNotFound));
                return false;
            }
            return true;
        }
    };

    /**
     * The public no-argument constructor wires all callbacks, so they exist before onAttach
     * registers the receiver and before onViewCreated hands searchCallback to the search view.
     */
    public TransferNoteItemListFragment() {
        this.itemAdder = new EntityDispatcher();

        ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder builder =
                new ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder();
        // Storage is turned off for every resolver dialog opened from this fragment.
        builder.setStorageEnabled(false);
        this.addItemOptions = builder.build();
        // Every handler except handleText runs the same guards in order: hide the keyboard,
        // require a loaded transfer, reject locked statuses, then run the stock check for the
        // current contact. Only input that passes all of them reaches the type-specific step, and
        // each rejection logs a negative message and plays the error sound.
        this.searchCallback = new ItemSession.ResultHandler() {
            @Override
            public void handleBundle(BundleItem resolvedItem
            ) {
                DialogHelper2.hideKeyboard(getActivity());
                // With no transfer in the presenter nothing can be added, so the scan is rejected
                // with a fixed error text.
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                // The six statuses CONFIRMED, CANCELLED, COMPLETED, RECEIVED, PARTIALLY_SHIPPED
                // and SHIPPED lock the note; any other status, such as OPEN or SAVED, lets the
                // handler continue. The same check is repeated in each handler below.
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    // The status is shown by its enum text here, whereas onClick uses the
                    // localized label from getStatusLabel.
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                // The stock check takes the item id and the current contact's id and name; a
                // failed Result supplies the message shown to the user.
                Result outletValidation = stockValidator.validateTransfer(getItemDao(), getStockRepository(), resolvedItem.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
                if (!outletValidation.isSuccess()) {
                    String msg = outletValidation.getMessage();
                    showLogMessage(msg, false);
                    feedbackPlayer.playError();
                    return;
                }
                // A bundle is wrapped with weight 1, and passes its own data as the dated entry
                // only if it implements DatedEntry; addItem then expands it into its package
                // components when the quantity editor is off.
                WeightedItemDetails weightedItem = new WeightedItemDetails(resolvedItem, null, null,
                        (resolvedItem instanceof app.item.DatedEntry) ?
                                (DatedEntry) resolvedItem : null,
                        null, 1d);
                addItem(weightedItem);
            }

            @Override
            public void handleText(String resolvedText) {
                DialogHelper2.hideKeyboard(getActivity());
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                String logMsg = getString(StringResources.com_obtevia_xilnex_module_transfer_warning_inputText_itemNotFound_desc, resolvedText);
                showLogMessage(logMsg, false);
                feedbackPlayer.playError();
            }

            @Override
            public void handleMatrix(MatrixItem resolvedItem) {
                DialogHelper2.hideKeyboard(getActivity());
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                Result outletValidation = stockValidator.validateTransfer(getItemDao(), getStockRepository(), resolvedItem.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
                if (!outletValidation.isSuccess()) {
                    String msg = outletValidation.getMessage();
                    showLogMessage(msg, false);
                    feedbackPlayer.playError();
                    return;
                }
                MatrixGroupItemDialog gDialog = MatrixGroupItemDialog.newInstance(
                        resolvedItem.getStockKey(), resolvedItem.getItemId()
                );
                // This dialog is shown on the parent fragment manager, so this fragment's
                // onAttachFragment does not see it and attaches no listener to it.
                gDialog.show(getParentFragmentManager(), null);
            }

            @Override
            public void handleMatrixVariant(MatrixVariantItem resolvedItem
            ) {
                DialogHelper2.hideKeyboard(getActivity());
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                Result outletValidation = stockValidator.validateTransfer(getItemDao(), getStockRepository(), resolvedItem.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
                if (!outletValidation.isSuccess()) {
                    String msg = outletValidation.getMessage();
                    showLogMessage(msg, false);
                    feedbackPlayer.playError();
                    return;
                }
                // The three address fields are read once into locals that the anonymous FullItem
                // below returns unchanged.
                String line1 = resolvedItem.getLine1();
                String city = resolvedItem.getCity();
                String zip = resolvedItem.getZip();
                // Wraps the variant as a plain item; catalog-backed fields fall back to null
                FullItem tmp = new FullItem() {
                    @Override
                    public String getShortName() {
                        return resolvedItem.getShortName();
                    }

                    @Override
                    public String getFullName() {
                        return resolvedItem.getFullName();
                    }

                    @Override
                    public String getDescription() {
                        return resolvedItem.getDescription();
                    }

                    @Override
                    public String getLine1() {
                        return line1;
                    }

                    @Override
                    public String getNote() {
                        return resolvedItem.getNote();
                    }

                    // Date, tag and label come from the variant's catalog and are null when it has
                    // none.
                    @Override
                    public Date getDate2() {
                        if (resolvedItem.getCatalog() == null) {
                            return null;
                        }
                        return resolvedItem.getCatalog().getDate2();
                    }

                    @Override
                    public String getTag() {
                        if (resolvedItem.getCatalog() == null) {
                            return null;
                        }
                        return resolvedItem.getCatalog().getTag();
                    }

                    @Override
                    public long getItemId() {
                        return resolvedItem.getItemId();
                    }

                    @Override
                    public boolean isBatch() {
                        return resolvedItem.isBatch();
                    }

                    @Override
                    public StockType getItemType() {
                        return resolvedItem.getItemType();
                    }

                    @Override
                    public String getLabel() {
                        if (resolvedItem.getCatalog() == null) {
                            return null;
                        }
                        return resolvedItem.getCatalog().getLabel();
                    }

                    @Override
                    public String getCity() {
                        return city;
                    }

                    @Override
                    public String getZip() {
                        return zip;
                    }

                    // getCode and getName always return null for this wrapper, so it carries no
                    // serial labels.
                    @Override
                    public String getCode() {
                        return null;
                    }

                    @Override
                    public String getName() {
                        return null;
                    }
                };
                // Wrapped with weight 1 and passed to addItem like any other directly added item.
                WeightedItemDetails weightedItem = new WeightedItemDetails(tmp, null, 1d);
                addItem(weightedItem);
            }

            @Override
            public void handleNormal(NormalItem resolvedItem
            ) {
                DialogHelper2.hideKeyboard(getActivity());
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                Result outletValidation = stockValidator.validateTransfer(getItemDao(), getStockRepository(), resolvedItem.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
                if (!outletValidation.isSuccess()) {
                    String msg = outletValidation.getMessage();
                    showLogMessage(msg, false);
                    feedbackPlayer.playError();
                    return;
                }
                WeightedItemDetails weightedItem;
                if (resolvedItem.isBatch()) {
                    weightedItem = new WeightedItemDetails(resolvedItem, null, null,
                            (resolvedItem instanceof app.item.DatedEntry) ?
                                    (DatedEntry) resolvedItem : null,
                            null, 1d
                    );
                    ExplicitItemResolverDialog itemDialog =
                            itemAdder.convert(addItemOptions, weightedItem);
                    // Shown on the child fragment manager so onAttachFragment attaches the serial
                    // and batch validators and the resolve callback.
                    itemDialog.show(getChildFragmentManager(), null);
                } else {
                    weightedItem = new WeightedItemDetails(resolvedItem, null, null,
                            (resolvedItem instanceof app.item.DatedEntry) ?
                                    (DatedEntry) resolvedItem : null,
                            null, 1d);
                    addItem(weightedItem);

                }

            }

            @Override
            public void handlePostpack(PostpackItem resolvedItem) {
                DialogHelper2.hideKeyboard(getActivity());
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                Result outletValidation = stockValidator.validateTransfer(getItemDao(), getStockRepository(), resolvedItem.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
                if (!outletValidation.isSuccess()) {
                    String msg = outletValidation.getMessage();
                    showLogMessage(msg, false);
                    feedbackPlayer.playError();
                    return;
                }
                WeightedItemDetails weightedItem;
                if (resolvedItem.isBatch()) {
                    weightedItem = new WeightedItemDetails(resolvedItem, null, null,
                            (resolvedItem instanceof app.item.DatedEntry) ?
                                    (DatedEntry) resolvedItem : null,
                            null, 1d
                    );
                    ExplicitItemResolverDialog itemDialog =
                            itemAdder.convert(addItemOptions, weightedItem);
                    itemDialog.show(getChildFragmentManager(), null);
                } else {
                    weightedItem = new WeightedItemDetails(resolvedItem, null, null,
                            (resolvedItem instanceof app.item.DatedEntry) ?
                                    (DatedEntry) resolvedItem : null,
                            null, 1d);
                    addItem(weightedItem);

                }
            }

            @Override
            public void handlePrepack(PrepackItem resolvedItem
            ) {
                DialogHelper2.hideKeyboard(getActivity());
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                Result outletValidation = stockValidator.validateTransfer(getItemDao(), getStockRepository(), resolvedItem.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
                if (!outletValidation.isSuccess()) {
                    String msg = outletValidation.getMessage();
                    showLogMessage(msg, false);
                    feedbackPlayer.playError();
                    return;
                }
                WeightedItemDetails weightedItem;
                if (resolvedItem.isBatch()) {
                    weightedItem = new WeightedItemDetails(resolvedItem, null, null,
                            (resolvedItem instanceof app.item.DatedEntry) ?
                                    (DatedEntry) resolvedItem : null,
                            null, 1d
                    );
                    ExplicitItemResolverDialog itemDialog =
                            itemAdder.convert(addItemOptions, weightedItem);
                    itemDialog.show(getChildFragmentManager(), null);
                } else {
                    weightedItem = new WeightedItemDetails(resolvedItem, null, null,
                            (resolvedItem instanceof app.item.DatedEntry) ?
                                    (DatedEntry) resolvedItem : null,
                            null, 1d);
                    addItem(weightedItem);

                }
            }

            @Override
            public void handleRecipe(RecipeItem resolvedItem
            ) {
                DialogHelper2.hideKeyboard(getActivity());
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                Result outletValidation = stockValidator.validateTransfer(getItemDao(), getStockRepository(), resolvedItem.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
                if (!outletValidation.isSuccess()) {
                    String msg = outletValidation.getMessage();
                    showLogMessage(msg, false);
                    feedbackPlayer.playError();
                    return;
                }
                String msg = getString(StringResources.com_obtevia_xilnex_module_transfernote_warning_cannotAddRecipeItem_withItemNameCode, resolvedItem.getFullName(), resolvedItem.getShortName());
                showLogMessage(msg, false);
                feedbackPlayer.playError();
            }

            @Override
            public void handleSerial(SerialItem resolvedItem
            ) {
                DialogHelper2.hideKeyboard(getActivity());
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                Result outletValidation = stockValidator.validateTransfer(getItemDao(), getStockRepository(), resolvedItem.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
                if (!outletValidation.isSuccess()) {
                    String msg = outletValidation.getMessage();
                    showLogMessage(msg, false);
                    feedbackPlayer.playError();
                    return;
                }
                WeightedItemDetails weightedItem = new WeightedItemDetails(resolvedItem, resolvedItem, null, null, null, 1d);
                ExplicitItemResolverDialog itemDialog =
                        itemAdder.convert(addItemOptions, weightedItem);
                itemDialog.show(getChildFragmentManager(), null);
            }

            @Override
            public void handleOther(Item item
            ) {
                DialogHelper2.hideKeyboard(getActivity());
                if (getTransferNoteController().getTransfer() == null) {
                    showLogMessage("An error occurred [TRANSFER_INFO_NOT_FOUND]", false);
                    feedbackPlayer.playError();
                    return;
                }
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus()) {
                    showLogMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectActionAddItem_transferStatus, getTransferNoteController().getTransfer().getStatus().toString()), false);
                    feedbackPlayer.playError();
                    return;
                }
                Result outletValidation = stockValidator.validateTransfer(getItemDao(), getStockRepository(), item.getItemId(), getPresenter().getContact().getId(), getPresenter().getContact().getName(), false, true);
                if (!outletValidation.isSuccess()) {
                    String msg = outletValidation.getMessage();
                    showLogMessage(msg, false);
                    feedbackPlayer.playError();
                    return;
                }
                // The generic message is replaced by one that names the stock type whenever the
                // type's text is non-empty.
                String msg = getString(StringResources.com_obtevia_xilnex_module_transfer_warning_unknownStockType_withItemNameCode_notSupportStockType_desc, item.getFullName(), item.getShortName());
                if (!TextUtils.isEmpty(item.getItemType().toString())) {
                    msg = getString(StringResources.com_obtevia_xilnex_module_transfer_warning_inputStockType_withItemNameCode_notSupportStockType_desc,
                            item.getFullName(), item.getShortName(), item.getItemType().toString()
                    );
                }
                showLogMessage(msg, false);
                feedbackPlayer.playError();
            }

        };
        // Reacts only to the scan-result action, compared ignoring case. A new RealmItemSearcher
        // opens a session for the scanned barcode and reports to the same searchCallback as typed
        // searches.
        this.barcodeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent data) {
                if (data != null && data.getAction() != null && "action.receive.result.scan.barcode".equalsIgnoreCase(data.getAction())) {
                    String barcode = data.getStringExtra("action.receive.result.scan.barcode.result");
                    RealmItemSearcher searcher = new RealmItemSearcher(getPresenter());
                    searcher.openSession(requireContext(), barcode, searchCallback);
                }
            }
        };
    }

    /**
     * Each repository getter casts the host activity. onAttach guarantees the host type, but
     * getActivity() returns null while detached, so these getters must not be called after
     * onDetach.
     */
    private BrandRepository getBrandRepository() {
        return ((TransferNoteActivity) getActivity()).getSettingsRepository();
    }

    private StockBatchRepository getStockBatchRepository() {
        return ((TransferNoteActivity) getActivity()).getItemRepository();
    }

    private ItemDao getItemDao() {
        return ((TransferNoteActivity) getActivity()).getTransferRepository();
    }

    private PackageItemStore getPackageItemStore() {
        return ((TransferNoteActivity) getActivity()).getNoteRepository();
    }

    private StockRepository getStockRepository() {
        return ((TransferNoteActivity) getActivity()).getStore();
    }

    /**
     * Maps the six locked statuses to localized labels for the scan-rejection message and returns
     * an empty string for any other status.
     */
    private String getStatusLabel(TransferNote.TransferNoteStatus status) {
        return TransferNote.TransferNoteStatus.CONFIRMED == status ?
                getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_confirmed) :
                TransferNote.TransferNoteStatus.CANCELLED == status ?
                        getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_cancelled) :
                        TransferNote.TransferNoteStatus.COMPLETED == status ?
                                getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_completed) :
                                TransferNote.TransferNoteStatus.SHIPPED == status ?
                                        getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_shipped) :
                                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == status ?
                                                getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_partially_shipped) :
                                                TransferNote.TransferNoteStatus.RECEIVED == status ?
                                                        getString(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_received) : "";
    }

    private ItemVariantRepository getSerialRepository() {
        return ((TransferNoteActivity) getActivity()).getItemVariantRepository();
    }

    /**
     * Creates the fragment with an empty arguments bundle; all state comes from the host's
     * presenter.
     */
    public static TransferNoteItemListFragment newInstance() {
        TransferNoteItemListFragment fragment = new TransferNoteItemListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or blank message is replaced by the prompt to add an item. That prompt is logged with
     * the flag false and returns early, without forwarding it to the host or changing colours. Any
     * other message is forwarded to the host, logged with the flag true, and sets the log's
     * colours by isPositive.
     */
    private void showLogMessage(String message, boolean isPositive) {
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = getString(StringResources.com_obtevia_xilnex_module_transfer_warning_addItem_toContinue);
            eventLogView.addEvent(new EventItem(new Date(), message), false);
            return;
        }

        // The host is notified only while attached; the event log is updated either way.
        if (getActivity() != null) {
            ((TransferNoteActivity) getActivity()).onFragmentMessage(message);
        }
        eventLogView.addEvent(new EventItem(new Date(), message), true);

        if (isPositive) {
            eventLogView.setBackgroundColor(positiveColor);
            eventLogView.setTextColor(onPositiveColor);
        } else {
            eventLogView.setBackgroundColor(negativeColor);
            eventLogView.setTextColor(onNegativeColor);
        }
        eventLogView.applyIcon();
    }

    /**
     * Shows the search area, then hides it again for a locked status. The status is read from the
     * presenter's transfer, not from the argument, which only feeds updateTotals.
     */
    private void updateStatusView(TransferNote transfer) {
        searchView.setVisibility(View.VISIBLE);
        if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus()) {
            searchView.setVisibility(View.GONE);
        }
        updateTotals(transfer);
    }

    /**
     * Adds one item through the presenter and reports the result. The weight is null when the
     * quantity editor is off and the edited value when it is on.
     */
    private void addItemToNote(WeightedItemDetails weightedItem, Double weight) {
        Result result = getTransferNoteController().addStockItem(weightedItem, weight);
        if (result.isSuccess()) {
            String itemCode = null;
            // The code shown in the success message depends on stock type. For example, a MATRIX
            // item shows its line1, a SERIAL item its label name, and any other type its short
            // name.
            if (StockType.MATRIX == weightedItem.getItemType()) {
                itemCode = weightedItem.getLine1();
            } else if (StockType.SERIAL == weightedItem.getItemType()) {
                itemCode = weightedItem.getName();
            } else {
                itemCode = weightedItem.getShortName();
            }
            String message = String.format(getString(StringResources.com_obtevia_xilnex_module_transfer_itemAdded), weightedItem.getFullName(), itemCode);
            showLogMessage(message, true);
            refreshTransferView();
            feedbackPlayer.playSuccess();
        } else {
            // The failure text is the result's message, else its error's text, else null; a null
            // falls through to the add-item prompt in showLogMessage.
            String errorMessage = result.getMessage() != null ? result.getMessage() :
                    (result.getError() != null ?
                            result.getError().toString() : null);
            showLogMessage(errorMessage, false);
            feedbackPlayer.playError();
            // The view is refreshed on failure too, so it matches whatever state the presenter
            // kept.
            refreshTransferView();
        }
    }

    /**
     * Expands a recipe or bundle into its package components, looked up by the parent's item id,
     * and adds them together through addItemList. If none are found, a failure message naming the
     * parent is shown and nothing is added.
     */
    private void addRecipeItems(WeightedItemDetails parentItem) {
        List<WeightedItemDetails> items = new ArrayList<>();
        List<PackageItem> packageItems = getPackageItemStore().findAllByRemoteId(parentItem.getItemId());
        if (packageItems == null || packageItems.size() < 1) {
            String message = String.format(getString(StringResources.com_obtevia_xilnex_module_transfer_failedAddItem_recipeItem), parentItem.getFullName());
            showMessage(message, false);
            return;
        }
        for (PackageItem recipeItem : packageItems) {
            Item childItem = itemLookup.getItemById(recipeItem.getPackageId());
            // The component weight is the parent weight times the component amount, computed in
            // BigDecimal. For example, a parent weight of 2 and an amount of 1.5 give 3.0.
            BigDecimal totalWeight = BigDecimal.valueOf(parentItem.getWeight())
                    .multiply(BigDecimal.valueOf(recipeItem.getAmount()));
            // The child is passed as its own labels, address or dated entry only where it
            // implements that interface, and the parent is recorded with it.
            WeightedItemDetails recipeItemDetails = new WeightedItemDetails(
                    childItem,
                    childItem instanceof app.item.ItemLabels ?
                            (ItemLabels) childItem : null,
                    childItem instanceof app.item.Address ?
                            (Address) childItem : null,
                    childItem instanceof app.item.DatedEntry ?
                            (DatedEntry) childItem : null,
                    parentItem,
                    totalWeight.doubleValue()
            );
            items.add(recipeItemDetails);
        }
        addItemList(items);

    }

    /**
     * Central add path. With the quantity editor off, recipe and bundle items are expanded and all
     * others added at the presenter's default weight. With it on, every item first opens
     * QuantityEditorDialog, whose onApply, wired in onAttachFragment, repeats the same split.
     */
    private void addItem(WeightedItemDetails weightedItem) {
        if (!enableQtyEditor) {
            if (StockType.RECIPE == weightedItem.getItemType() ||
                    StockType.BUNDLE == weightedItem.getItemType()) {
                addRecipeItems(weightedItem);
            } else {
                addItemToNote(weightedItem, null);
            }
        } else {
            QuantityEditorDialog dialog = QuantityEditorDialog.newInstance(weightedItem);
            // Shown on the child fragment manager so onAttachFragment can attach the apply
            // listener.
            dialog.show(getChildFragmentManager(), null);
        }
    }

    /**
     * Adds a list of items as one unit. A snapshot of the transfer is taken first. On the first
     * failure the error is shown, pending success messages are dropped, the snapshot is handed
     * back to the presenter and the loop stops. For example, with three components where the
     * second fails, no success message is shown for the first.
     */
    private void addItemList(List<WeightedItemDetails> itemList) {

        // The snapshot must be taken before any addStockItem call so it reflects the note as it
        // was before this batch.
        TransferNote transferNote = TransferNote.copyOf(getTransferNoteController().getTransfer());
        List<String> messageList = new ArrayList<>();
        for (WeightedItemDetails weightedItem : itemList) {
            // Each component is re-wrapped with its computed weight and added with a null override
            // weight.
            WeightedItemDetails lineItem = new WeightedItemDetails(weightedItem, null,
                    weightedItem.getWeight());
            Result result = getTransferNoteController().addStockItem(lineItem, null);
            if (result.isSuccess()) {
                String itemCode = null;
                if (StockType.MATRIX == weightedItem.getItemType()) {
                    itemCode = weightedItem.getLine1();
                } else if (StockType.SERIAL == weightedItem.getItemType()) {
                    itemCode = weightedItem.getName();
                } else {
                    itemCode = weightedItem.getShortName();
                }
                String message = String.format(getString(StringResources.com_obtevia_xilnex_module_transfer_itemAdded), weightedItem.getFullName(), itemCode);
                messageList.add(message);
            } else {
                feedbackPlayer.playError();
                showMessage(result.getMessage(), false);
                messageList.clear();
                getTransferNoteController().setTransfer(transferNote);
                break;
            }
        }

        // Success messages are shown only if the loop finished without a failure, and the success
        // sound plays once for the whole batch.
        if (messageList.size() > 0) {
            for (String message : messageList) {
                showMessage(message, true);
            }
            feedbackPlayer.playSuccess();
        }
        // Refreshed in every outcome, including an empty list or a restored snapshot.
        refreshTransferView();
    }

    /**
     * A note with at least one line fills the adapter and the formatted quantity and amount
     * totals. A null or empty note clears the list and shows "0" and "0.00".
     */
    private void updateTotals(TransferNote transfer) {
        if (transfer != null && transfer.getItems().size() >= 1) {
            itemAdapter.setItems(transfer.getItems());
            totalQtyView.setText(
                    NumberFormatter.format(transfer.getTotalQuantity())
            );
            totalAmountView.setText(
                    NumberFormatter.format(transfer.getTotalAmount())
            );
        } else {
            totalQtyView.setText("0");
            totalAmountView.setText("0.00");
            itemAdapter.setItems(null);
        }
    }

    /**
     * The presenter owned by the host activity; it holds the current transfer that every add,
     * check and refresh here reads.
     */
    private TransferPresenter getTransferNoteController() {
        return ((TransferNoteActivity) getActivity()).getPresenter();
    }

    /**
     * Does nothing in this fragment.
     */
    @Override
    public void onErrorOccurred(String msg, Exception e, ErrorType errorType, boolean isPositive) {

    }

    /**
     * Does nothing here; the list is drawn from the presenter by refreshTransferView instead.
     */
    @Override
    public void onTransferNoteLoaded(TransferNote transfer) {
    }

    @Override
    public void onListEmpty() {
    }

    @Override
    public void onCancelled() {

    }

    /**
     * The argument is not used; the view is redrawn from the presenter's current transfer.
     */
    @Override
    public void showNote(TransferNote transferNote) {
        refreshTransferView();
    }


    /**
     * Requires a TransferNoteActivity host and throws otherwise. Then it registers the barcode
     * receiver, creates the feedback player and registers with the host under TAG. A
     * ClassCastException from the TransferHost cast is only printed, leaving parentListener null.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (!(activity instanceof TransferNoteActivity)) {
            throw new IllegalStateException("base activity is not TransferNoteActivity");
        }
        // The scan-result action is the same one the receiver checks before handling a broadcast.
        IntentFilter filter = new IntentFilter("action.receive.result.scan.barcode");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(barcodeReceiver, filter);
        try {
            feedbackPlayer = new FeedbackPlayer(getActivity());
            parentListener = (TransferHost) activity;

            parentListener.onFragmentAttached(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every resolver or quantity dialog shown on this fragment's child manager. Dialogs
     * shown elsewhere get none of these validators or listeners.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ExplicitItemResolverDialog) {
            ExplicitItemResolverDialog itemFragment = (ExplicitItemResolverDialog) fragment;
            itemFragment.setSerialValidator(serialValidator);
            itemFragment.setBatchValidator(batchValidator);
            // A serial item must pass the serial validator first, and a batch item must then pass
            // the batch validator, so an item that is both needs both. Any other item passes
            // straight away.
            itemFragment.setPreResolveCheck(new ExplicitItemResolverDialog.PreResolveCheck() {
                @Override
                public boolean validatePreResolve(ExplicitItemResolverDialog resolverFragment,
                                                  BaseItem item, Address address,
                                                  ItemLabels labels, DatedEntry datedEntry,
                                                  app.item.Item loaded, double count) {
                    if (item.getItemType() == StockType.SERIAL) {
                        if (!serialValidator.validateSerial(resolverFragment, item, labels)) {
                            return false;
                        }
                    }
                    if (item.isBatch()) {
                        return batchValidator.validateBatch(resolverFragment, item, datedEntry);
                    }
                    return true;
                }
            });
            // A resolved item goes back through addItem, so with the quantity editor on the user
            // is asked for a quantity after resolving.
            itemFragment.setResolveCallback(new ExplicitItemResolverDialog.ResolveCallback() {
                @Override
                public void onResolve(WeightedItemDetails weightedItem, Bundle resultExtras) {
                    addItem(weightedItem);
                }
            });
        } else if (fragment instanceof QuantityEditorDialog) {
            QuantityEditorDialog dialog = (QuantityEditorDialog) fragment;
            dialog.setListener(new QuantityEditorDialog.QuantityEditorListener() {
                @Override
                public void onApply(WeightedItemDetails item, Double weight) {
                    if (StockType.RECIPE == item.getItemType()
                            || StockType.BUNDLE == item.getItemType()) {
                        addRecipeItems(item);
                    } else {
                        addItemToNote(item, weight);
                    }
                }

                // Cancelling the quantity editor adds nothing.
                @Override
                public void onCancelled() {

                }
            });
        }
    }

    /**
     * Does nothing in this fragment.
     */
    @Override
    public void onFragmentMessage(String message) {

    }

    /**
     * Starts the ZXing IntentIntegrator scan with the transfer scanner activity, beep on and
     * rotation allowed. It is created with the activity, so the scan result returns to the host
     * activity rather than to this fragment.
     */
    protected final void startBarcodeScanner() {
        com.google.zxing.integration.android.IntentIntegrator scanIntent = new com.google.zxing.integration.android.IntentIntegrator(getActivity());
        scanIntent.setCaptureActivity(TransferBarcodeScannerActivity.class);
        scanIntent.setBeepEnabled(true);
        scanIntent.setOrientationLocked(false);
        scanIntent.initiateScan();
    }

    /**
     * Only inflates the layout; view lookups and wiring happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_note_item_list, container, false);
        return view;
    }

    /**
     * Releases the searcher created in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        itemLookup.dispose();
    }

    /**
     * Unregisters the receiver before super.onDetach while requireContext() still succeeds,
     * pairing with the registration in onAttach.
     */
    @Override
    public void onDetach() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(barcodeReceiver);
        super.onDetach();
    }

    /**
     * The quantity-editor toggle only takes effect while the transfer is OPEN or SAVED. The new
     * checked state is saved to preferences and copied into enableQtyEditor.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getTransferNoteController().getTransfer().getStatus() != null && (getTransferNoteController().getTransfer().getStatus() == TransferNote.TransferNoteStatus.OPEN || getTransferNoteController().getTransfer().getStatus() == TransferNote.TransferNoteStatus.SAVED)) {
            if (item.getItemId() == R.id.action_enableQtyEditor) {
                item.setChecked(!item.isChecked());
                getPresenter().getPreferences().edit().putBoolean("transferNote.enableQtyEditor", item.isChecked()).apply();
                this.enableQtyEditor = item.isChecked();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * For an OPEN or SAVED transfer, reloads enableQtyEditor from preferences (default true) and
     * shows the menu toggle in that state.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (getTransferNoteController().getTransfer().getStatus() != null && (getTransferNoteController().getTransfer().getStatus() == TransferNote.TransferNoteStatus.OPEN || getTransferNoteController().getTransfer().getStatus() == TransferNote.TransferNoteStatus.SAVED)) {
            this.enableQtyEditor = getPresenter().getPreferences().getBoolean("transferNote.enableQtyEditor", true);
            menu.findItem(R.id.action_enableQtyEditor).setChecked(this.enableQtyEditor);
            menu.findItem(R.id.action_enableQtyEditor).setVisible(true);
        }
    }

    /**
     * Order matters here. Views are bound and colours read first, then listeners, the adapter and
     * itemLookup are set up, and only then is the view refreshed, because the refresh and recipe
     * expansion use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        view.findViewById(R.id.vContentView);

        itemRecyclerView = view.findViewById(R.id.vItemRecyclerView);
        ErrorRetryView errorRetryView = view.findViewById(R.id.vErrorRetryView);
        View amountSummaryView = view.findViewById(R.id.vAmountSummaryView);
        searchView = view.findViewById(R.id.vSearchView);
        itemSearchView = view.findViewById(R.id.vItemSearchView);
        eventLogView = view.findViewById(R.id.vEventLogView);
        scanBarcodeButton = view.findViewById(R.id.vBtnScanBarcode);
        totalQtyView = view.findViewById(R.id.vTotalQty);
        totalAmountView = view.findViewById(R.id.vTotalAmount);

        TypedValue typedValue = new TypedValue();
        // The four theme attributes are read by index in array order, each falling back to a fixed
        // colour when the theme does not define it.
        TypedArray arr = requireContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPositive, R.attr.colorOnPositive,
                R.attr.colorNegative, R.attr.colorOnNegative});
        positiveColor = arr.getColor(0, ContextCompat.getColor(requireContext(), R.color.green_A400));
        onPositiveColor = arr.getColor(1, ContextCompat.getColor(requireContext(), R.color.black_alpha87));
        negativeColor = arr.getColor(2, ContextCompat.getColor(requireContext(), R.color.red_A400));
        onNegativeColor = arr.getColor(3, ContextCompat.getColor(requireContext(), R.color.white_alpha87));
        // The TypedArray is recycled once the four colours are read, as the platform requires.
        arr.recycle();

        scanBarcodeButton.setOnClickListener(this);
        // Search results are limited to the current contact and to active items, and are delivered
        // to the same handler as scans.
        itemSearchView.setOutletFilter(getPresenter().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(this.searchCallback);

        eventLogView.addEvent(null, false);
        // Tapping a line opens the edit screen with the transfer's id, its status and the tapped
        // line.
        itemAdapter = new TransferNoteCartAdapter(new TransferNoteCartAdapter.OnCartProductClickListener() {
            @Override
            public void onItemClick(View v, TransferNoteItem item) {
                TransferNoteItemEditActivity.start(getActivity(), getTransferNoteController().getTransfer().getId(), 31001, getTransferNoteController().getTransfer().getStatus(), item);
            }
        });
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        itemRecyclerView.setAdapter(itemAdapter);
        itemRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL));

        // Filtered by the current contact; addRecipeItems depends on this instance to resolve
        // package components.
        itemLookup = new RealmItemSearcher(getPresenter());
        itemLookup.setListener(getPresenter().getContact());
        itemLookup.setRefreshing(true);

        refreshTransferView();

    }

    /**
     * Only the scan button is handled. A loaded transfer in a locked status blocks scanning with
     * its localized status label. When no transfer is loaded, the scanner still starts, and the
     * search handlers reject the result later.
     */
    @Override
    public void onClick(View view) {
        if (R.id.vBtnScanBarcode == view.getId()) {

            if (getTransferNoteController().getTransfer() != null) {
                if (TransferNote.TransferNoteStatus.CONFIRMED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.CANCELLED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.COMPLETED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == getTransferNoteController().getTransfer().getStatus() ||
                        TransferNote.TransferNoteStatus.RECEIVED == getTransferNoteController().getTransfer().getStatus()) {
                    DialogHelper2.hideKeyboard(getActivity());
                    String logMsg = getString(StringResources.com_obtevia_xilnex_module_transfer_warning_rejectScanAction_transferNoteStatus, getStatusLabel(getTransferNoteController().getTransfer().getStatus()));
                    showLogMessage(logMsg, false);
                    feedbackPlayer.playError();
                    return;
                }
            }
            startBarcodeScanner();
        }
    }

    /**
     * Public entry for other code to write to the event log.
     */
    public void showMessage(String message, boolean isPositive) {
        showLogMessage(message, isPositive);
    }

    /**
     * Does nothing in this fragment.
     */
    @Override
    public void showMessage(String s) {

    }

    /**
     * Progress display is delegated to the host activity.
     */
    @Override
    public void hideProgress() {
        ((TransferNoteActivity) getActivity()).hideProgress();
    }

    @Override
    public void showProgress(String message) {
        ((TransferNoteActivity) getActivity()).showProgress(message);
    }

    /**
     * Status updates from the presenter go to the same event log as item messages.
     */
    @Override
    public void setStatus(String message, boolean isPositive) {
        showLogMessage(message, isPositive);
    }

    /**
     * Redraws from the presenter's transfer every time the fragment resumes, so the list and
     * totals match its current state after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshTransferView();
    }

    /**
     * Single redraw path used after every add attempt and lifecycle step; it requires the
     * presenter to hold a transfer.
     */
    @Override
    public void refreshTransferView() {
        updateStatusView(getTransferNoteController().getTransfer());
    }

    /**
     * Does nothing in this fragment.
     */
    @Override
    public void onMessageDismissed(String s) {

    }
}
