/*
 * Runs the action buttons for one stock-take segment. It reads the segment held by the host
 * activity's presenter and enables buttons according to the segment's status label. Each button
 * opens a dialog that checks its conditions first. Save, confirm and cancel go to the presenter
 * with a fresh random id, and on a retry they run again with the id the callback returns. Delete
 * removes the segment locally and closes the screen. Posting builds a new stock-take record in one
 * Realm transaction, expanding package and recipe entries into component items and merging
 * repeated items, then opens that record. Printing turns the segment into a quote and queues it
 * once per configured copy.
 */
package app.stocktake.fragment2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;

import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.Item;
import app.item.ItemLabels;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.stock.item.RealmItemSearcher;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.StockRepository;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.group.OrderAdjustment;
import app.group.Receipt;
import app.group.ReceiptEntry;
import app.group.SalesOrder;
import app.group.SampleGroup;
import app.group.StockTakeDao;
import app.stocktake.SegmentStockTakePresenter;
import app.stocktake.StockTakeCallback;
import app.stocktake.view.FragmentNavigator;
import app.stocktake.view.StockTakeDetailView;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.StatusJob;
import app.print.model.PrintJob;
import app.item.PriceScheme;
import app.ledger.model.Charge;
import app.ledger.model.PayerInfo;
import app.ledger.model.Quote;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.FragmentStockTakeActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentActivity;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the click listener for all six buttons and as the detail view the presenter calls back
 * into. Most view callbacks and the presenter lookup cast requireActivity() to
 * StockTakeSegmentActivity, so they only work when that activity hosts the fragment.
 */
public class StockTakeSegmentActionFragment extends BasePurchaseOrderFragment implements View.OnClickListener, StockTakeDetailView {
    /**
     * Also used as the tag under which onAttach registers this fragment with the host navigator.
     */
    private static final String TAG = LogTags.tag("StockTakeSegmentActionFragment");

    private TextView statusView;
    /**
     * Finds and saves stock-take records and deletes segments. It also supplies the Realm whose
     * transaction wraps posting. It is closed in onDestroy.
     */
    private StockTakeDao segmentRepository;
    /**
     * Returns the package and recipe component rows (PackageItem) for an item id. Posting and
     * recipe expansion use it.
     */
    private PackageItemStore ingredientCache;
    /**
     * Looks up item details by id while posting. It is disposed in onDestroy.
     */
    private RealmItemSearcher itemRepository;

    /**
     * Made visible at the start of printSegment and hidden again once the job has been added to
     * the print queue.
     */
    private ContentLoadingProgressBar progressBar;

    private MaterialButton saveButton;
    private MaterialButton confirmButton;
    private MaterialButton printButton;
    private MaterialButton deleteButton;
    private MaterialButton postButton;
    private MaterialButton cancelButton;

    /**
     * Container around the save button. updateButtons sets the visibility of this container, not
     * of saveButton, from the show-save flag.
     */
    private View saveView;

    public StockTakeSegmentActionFragment() {
    }

    public static StockTakeSegmentActionFragment newInstance() {
        return new StockTakeSegmentActionFragment();
    }

    /**
     * Forwards to the host activity, which shows the detail screen with the given title, tag and
     * callback.
     */
    @Override
    public void showDetails(String title, String tag, StockTakeCallback callback, boolean maxEditor) {
        ((StockTakeSegmentActivity) requireActivity()).showDetails(title, tag, callback, maxEditor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_segment_action, container, false);
    }

    /**
     * The three helpers are assigned in onViewCreated, so this cleanup needs onViewCreated to have
     * run before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        segmentRepository.close();
        ingredientCache.close();
        itemRepository.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        saveView = view.findViewById(R.id.vBtnSaveView);

        saveButton = view.findViewById(R.id.vBtnSave);
        confirmButton = view.findViewById(R.id.vBtnConfirm);
        statusView = view.findViewById(R.id.vStatus);
        printButton = view.findViewById(R.id.vBtnPrint);
        deleteButton = view.findViewById(R.id.vBtnDelete);
        progressBar = view.findViewById(R.id.vProgressBar);
        postButton = view.findViewById(R.id.vBtnPostStockTake);
        cancelButton = view.findViewById(R.id.vBtnCancel);

        saveButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // All three helpers are built from the same settings object. They stay open until
        // onDestroy, so they outlive any single button action.
        segmentRepository = new StockTakeDao(getSettings());
        ingredientCache = new PackageItemStore(getSettings());
        itemRepository = new RealmItemSearcher(getSettings());

        // The item searcher is bound to the current contact and set to refreshing before posting
        // makes any lookup through it.
        itemRepository.setListener(getSettings().getContact());
        itemRepository.setRefreshing(true);
    }

    /**
     * Only a FragmentStockTakeActivity host gets past this check, and the fragment then registers
     * itself under TAG through FragmentNavigator. A ClassCastException from that cast is printed
     * and ignored. Any other host is rejected with IllegalStateException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentStockTakeActivity) {
            try {
                ((FragmentNavigator) context).showFragment(TAG, this);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalStateException("base activity is not StockTakeSegmentActivity");
        }
    }

    /**
     * Refreshes the button states each time the fragment resumes, so a status change made while it
     * was in the background is shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        goBack();
    }

    /**
     * Messages from the presenter are not displayed by this fragment.
     */
    @Override
    public void showMessage(String message) {

    }

    /**
     * Errors are shown by the host activity.
     */
    @Override
    public void showError(String message) {
        ((StockTakeSegmentActivity) requireActivity()).showError(message);
    }

    /**
     * An empty state has no display here.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {
        ((StockTakeSegmentActivity) requireActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((StockTakeSegmentActivity) requireActivity()).hideLoading();
    }

    /**
     * A new stock-take callback causes no change on this screen.
     */
    @Override
    public void showStockTake(Receipt segment) {
    }

    /**
     * A summary callback only re-reads the segment's status and refreshes the buttons.
     */
    @Override
    public void showSummary(Receipt segment) {
        goBack();
    }

    /**
     * Does not navigate. It re-applies the button rules to the presenter's current segment.
     */
    @Override
    public void goBack() {
        updateButtons(getStockTakeController().getSegment());
    }

    /**
     * The presenter belongs to the host activity, and the segment is read from it on each call.
     * Validation, posting and printing therefore always use its latest copy.
     */
    private SegmentStockTakePresenter getStockTakeController() {
        return ((StockTakeSegmentActivity) requireActivity()).getPresenter();
    }

    /**
     * Picks the action by view id. For save, confirm, delete, post and cancel, the work starts
     * only from the positive button of a confirmation dialog, after any permission or content
     * checks fail fast with a dismiss-only dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vBtnSave) {
            // Save needs at least one entry. An empty segment stops here, before any quantity
            // check.
            if (getStockTakeController().getSegment().getEntriesValue().size() < 1) {
                DialogHelper.createDialog(requireContext(),
                        null,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_emptyItemList),
                        true,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_general_dismiss),
                        null).show();
                return;
            }

            // Save is also blocked when any entry's amount is above the configured limit. See
            // exceedsRestrictedValue.
            if (exceedsRestrictedValue(getStockTakeController().getSegment().getEntriesValue())) {
                DialogHelper.createDialog(requireContext(),
                        null,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_pleaseFixQtyError),
                        true,
                        getString(StringResources.general_dismiss),
                        null).show();
                return;
            }

            DialogHelper.createDialog(requireContext(),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_saveSegment_title),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_saveSegment_msg),
                    true,
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_save),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each confirmed save gets a new random UUID. Any retry reuses the id
                            // the callback hands back.
                            StockTakeSegmentActionFragment.this.saveSegment(UUID.randomUUID().toString());
                        }
                    },
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_general_cancel),
                    null).show();
        } else if (view.getId() == R.id.vBtnConfirm) {
            // Confirm checks the permission first, then runs the same empty-list and
            // quantity-limit checks as save.
            if (!getSettings().hasAccess("AllowToConfirmStockTakeBySegment")) {
                DialogHelper.createDialog(requireContext(),
                        null,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_noPermission),
                        true,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_general_dismiss),
                        null).show();
                return;
            }

            if (getStockTakeController().getSegment().getEntriesValue().size() < 1) {
                DialogHelper.createDialog(requireContext(),
                        null,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_emptyItemList),
                        true,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_general_dismiss),
                        null).show();
                return;
            }

            if (exceedsRestrictedValue(getStockTakeController().getSegment().getEntriesValue())) {
                DialogHelper.createDialog(requireContext(),
                        null,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_pleaseFixQtyError),
                        true,
                        getString(StringResources.general_dismiss),
                        null).show();
                return;
            }

            DialogHelper.createDialog(requireContext(),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_confirmSegment_title),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_confirmSegment_msg),
                    true,
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirm follows the same id and retry pattern as save.
                            StockTakeSegmentActionFragment.this.confirmSegment(UUID.randomUUID().toString());
                        }
                    },
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_general_cancel),
                    null).show();
        } else if (view.getId() == R.id.vBtnPrint) {
            // No checks run here. updateButtons enables print only for Saved, Cancelled or
            // Confirmed segments.
            showPrintDialog();
        } else if (view.getId() == R.id.vBtnDelete) {
            DialogHelper.createDialog(requireContext(),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_deleteSegment_title),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_deleteSegment_msg),
                    true,
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_delete),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletion needs no permission check and runs straight from the
                            // dialog.
                            StockTakeSegmentActionFragment.this.deleteSegment();
                        }
                    },
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_general_cancel),
                    null).show();
        } else if (view.getId() == R.id.vBtnPostStockTake) {
            // Post is enabled only while the segment is Confirmed. See updateButtons.
            DialogHelper.createDialog(requireContext(),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_postToStockTake_title),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_postToStockTake_msg),
                    true,
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_continue),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StockTakeSegmentActionFragment.this.postSegmentToStockTake();
                        }
                    },
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_general_cancel),
                    null).show();
        } else if (view.getId() == R.id.vBtnCancel) {
            // Cancel needs its own permission. The id is created only after the first dialog is
            // accepted, and the remark dialog then carries it on.
            if (!getSettings().hasAccess("AllowToCancelStockTakeBySegment")) {
                DialogHelper.createDialog(requireContext(),
                        null,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_noPermission),
                        true,
                        getString(StringResources.com_obtevia_xilnex_module_stockTake_general_dismiss),
                        null).show();
                return;
            }

            DialogHelper.createDialog(requireContext(),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_cancelStockTakeSegment),
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_cancelSegment_msg),
                    false,
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_continue),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The id is generated before the remark is entered and passed through
                            // to cancelSegment, so retries of the same cancel share it.
                            StockTakeSegmentActionFragment.this.showCancelRemarkDialog(UUID.randomUUID().toString());
                        }
                    },
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_general_cancel),
                    null).show();
        }
    }

    /**
     * Hands the save to the presenter. If the callback calls onRetry, this method runs again with
     * the supplied id, or with a new random id when that id is null. Each retry registers a fresh
     * callback, so retries continue for as long as the presenter keeps calling onRetry.
     */
    private void saveSegment(String segmentId) {
        getStockTakeController().saveSegment(segmentId, new StockTakeCallback() {
            @Override
            public void onRetry(String segmentId) {
                StockTakeSegmentActionFragment.this.saveSegment(segmentId != null ? segmentId : UUID.randomUUID().toString());
            }
        });
    }

    /**
     * Same retry scheme as saveSegment, applied to confirmation.
     */
    private void confirmSegment(String segmentId) {
        getStockTakeController().confirmSegment(segmentId, new StockTakeCallback() {
            @Override
            public void onRetry(String segmentId) {
                StockTakeSegmentActionFragment.this.confirmSegment(segmentId != null ? segmentId : UUID.randomUUID().toString());
            }
        });
    }

    /**
     * Deletes by the segment's UUID through the repository directly, not through the presenter. It
     * then shows a toast and finishes the activity, so no button refresh follows.
     */
    private void deleteSegment() {
        segmentRepository.deleteStockTake(getStockTakeController().getSegment().getUuidValue());
        Toast.makeText(requireContext(),
                getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_deleteSuccess_msg),
                Toast.LENGTH_LONG).show();
        requireActivity().finish();
    }

    /**
     * Builds a new stock-take record from the segment's entries, links the segment to it, and
     * opens it in the stock-take screen.
     */
    private void postSegmentToStockTake() {
        // usePackage is true unless the "use cell" preference is on. The preference defaults to
        // false, so the record's first argument is 1 unless that setting is enabled.
        boolean usePackage = !getSettings().getPreferences().getBoolean(getString(StringResources.setting_stockTake_segmentScan_useCell), false);

        SalesOrder stockTake = new SalesOrder(
                usePackage ? 1 : 0,
                new Date(),
                getSettings().getExtraInfo().getUsername(),
                getSettings().getContact().getId(),
                getSettings().getContact().getName());
        // Records the segment's local id on the new stock-take so the two stay linked.
        stockTake.getSegmentIds().add(getStockTakeController().getSegment().getLocalIdValue());

        // The record is saved before the transaction begins, so addOrMergeItem can find it by UUID
        // through findStockTakeItem.
        segmentRepository.saveStockTakeItem(stockTake);
        // Every line inserted or merged for every entry, including recipe expansions, falls inside
        // this single transaction, which is committed after the loop.
        segmentRepository.getRealm().beginTransaction();

        for (ReceiptEntry item : getStockTakeController().getSegment().getEntriesValue()) {
            Item datedItem = null;
            WeightedItemDetails weightedItemDetails;
            // A title-bearing wrapper is built only for entries with a non-blank title. It passes
            // on code2 and title, and reports id2 as -1 when the entry's id2 is zero or negative;
            // for example, id2 0 becomes -1.
            if (item.getTitle() != null && !item.getTitle().trim().isEmpty()) {
                datedItem = new Item() {
                    @Override
                    public String getCode2() {
                        return item.getCode2();
                    }

                    @Override
                    public String getTitle() {
                        return item.getTitle();
                    }

                    @Override
                    public long getId2() {
                        if (item.getId2() > 0) {
                            return item.getId2();
                        }

                        return -1;
                    }
                };
            }

            // Entries split by the stored item's type: POSTPACK, RECIPE, or anything else. An item
            // that is not found takes the plain path.
            BaseItem originalItem = itemRepository.getItemById(item.getItemId());
            if (originalItem != null && StockType.POSTPACK == originalItem.getItemType()) {
                // For a package, the component row is found by the entry's item id. The line is
                // added for the item with the row's package id, not for the entry's own item. If
                // there is no row, the entry adds nothing.
                PackageItem origin = ingredientCache.findByPackageId(item.getItemId());
                if (origin != null) {
                    BaseItem itemDetail = itemRepository.getItemById(origin.getPackageId());
                    ItemLabels labels = itemDetail instanceof ItemLabels ? (ItemLabels) itemDetail : null;
                    Address address = itemDetail instanceof Address ? (Address) itemDetail : null;
                    DatedEntry batch = itemDetail instanceof DatedEntry ? (DatedEntry) itemDetail : null;

                    // Component quantity is entry amount × row amount; for example, 3 × 12 gives
                    // 36. BigDecimal.valueOf keeps decimal products exact before the final
                    // conversion, so 3 × 0.1 yields 0.3 rather than 0.30000000000000004.
                    BigDecimal packageQty = BigDecimal.valueOf(item.getAmountDisplay()).multiply(BigDecimal.valueOf(origin.getAmount()));
                    weightedItemDetails = new WeightedItemDetails(itemDetail, labels, address, batch, datedItem, packageQty.doubleValue());
                    // quantityDisplay equal to 1 becomes positiveQuantity. That value selects the
                    // average branch in addOrMergeItem, and any other value selects the max-value
                    // branch with shelf entries.
                    addOrMergeItem(stockTake.getUuid(), weightedItemDetails, item.getQuantityDisplay() == 1);
                }
            } else if (originalItem != null && StockType.RECIPE == originalItem.getItemType()) {
                // A recipe entry is passed as both the item and its parent, with its amount as the
                // weight. It is then expanded into its components instead of being added itself.
                weightedItemDetails = new WeightedItemDetails(item, item, item.getAmountDisplay());
                addRecipeItems(stockTake.getUuid(), weightedItemDetails, item.getQuantityDisplay() == 1);
            } else {
                weightedItemDetails = new WeightedItemDetails(item, datedItem, item.getAmountDisplay());
                addOrMergeItem(stockTake.getUuid(), weightedItemDetails, item.getQuantityDisplay() == 1);
            }
        }

        // Commits all the line changes made for this record in one step.
        segmentRepository.getRealm().commitTransaction();

        // Navigation happens only after the commit, so the stock-take screen opens on the
        // committed lines.
        StockTakeActivity.start(requireContext(), stockTake.getUuid(), null, true);
        requireActivity().finish();
    }

    /**
     * Asks whether to print costs. Without AllowCostView the checkbox is hidden and unchecked, so
     * printSegment always receives usePrice false.
     */
    private void showPrintDialog() {
        final View dialogView = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_confirm_stock_take_segment_print, null);

        final CheckBox printCostBox = dialogView.findViewById(R.id.vCheckBox);
        printCostBox.setText(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_printCost));
        if (!getSettings().hasAccess("AllowCostView")) {
            printCostBox.setVisibility(View.GONE);
            printCostBox.setChecked(false);
        } else {
            printCostBox.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setCancelable(false);
        builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_printMsg));
        builder.setView(dialogView);
        builder.setPositiveButton(getString(StringResources.com_obtevia_xilnex_module_stockTake_action_print), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the presenter's segment as it is when Print is pressed, not as it was when
                // the dialog opened.
                printSegment(
                        getStockTakeController().getSegment(),
                        printCostBox.isChecked()
                );
            }
        });
        builder.setNegativeButton(getString(StringResources.com_obtevia_xilnex_module_stockTake_general_cancel), null);
        builder.show();
    }

    /**
     * Maps the segment to a Quote. Header fields come from the segment, and each entry becomes a
     * Charge. Entries whose quantityDisplay is 1 go to the inbound list and all others to the
     * outbound list.
     */
    private void printSegment(Receipt source, boolean usePrice) {
        progressBar.setVisibility(View.VISIBLE);

        // The copy count comes from a custom field with a default of 1 and is raised to at least 1
        // further down.
        int copyNumber = getSettings().getCustomFieldValue("mobilityStockTakeSegmentPrintCopyNumber", 1).intValue();
        Quote quote = new Quote();
        quote.setQuoteId(source.getLocalIdValue());
        quote.setStatus(source.getLabelValue());
        quote.setIssueDate(DateUtils.formatDate(source.getDateValue()));
        quote.setIssueTime(DateUtils.DateFormatter.formatTime(source.getDateValue()));
        quote.setCurrency(source.getCodeValue());
        quote.setLanguage(source.getNoteValue());
        quote.setReservationKey(source.getTagValue());
        // Overall totals come from the segment's own sums by kind, not from the per-charge costs
        // computed below.
        quote.setTotalOutboundAmount(source.sumKindZeroAmounts());
        quote.setTotalInboundAmount(source.sumKindOneAmounts());

        ArrayList<Charge> outboundList = new ArrayList<>();
        ArrayList<Charge> inboundList = new ArrayList<>();
        double subtotalOutbound = 0;
        double subtotalInbound = 0;

        for (ReceiptEntry entry : source.getEntriesValue()) {
            Charge charge = new Charge();
            charge.setChargeId(entry.getItemId());
            charge.setChargeName(entry.getFullName());
            charge.setQuantity(entry.getAmountDisplay());

            if (usePrice) {
                // With usePrice, unit cost is the item's CUSTOM_COST price for the current
                // contact, and total cost is unit cost × amount; for example, 2.5 × 4 gives 10.0.
                // A new ItemDao is created for each entry.
                double cost = new ItemDao(getSettings()).findById(entry.getItemId()).resolvePriceOfType(PriceScheme.CUSTOM_COST, getSettings().getContact().getId(), null, null);
                charge.setUnitCost(cost);
                charge.setTotalCost(cost * entry.getAmountDisplay());
            }

            if (entry.getQuantityDisplay() == 1) {
                inboundList.add(charge);

                // Only non-null, positive totals count toward a subtotal; for example, totals of
                // 10, -2 and 5 give 15.
                if (charge.getTotalCost() != null && charge.getTotalCost() > 0) {
                    subtotalInbound = subtotalInbound + charge.getTotalCost();
                }
            } else {
                outboundList.add(charge);

                if (charge.getTotalCost() != null && charge.getTotalCost() > 0) {
                    subtotalOutbound = subtotalOutbound + charge.getTotalCost();
                }
            }

            // The same list objects and flags are written to the quote on every pass. If the
            // segment has no entries, none of these setters run.
            quote.setInboundCharges(inboundList);
            quote.setOutboundCharges(outboundList);

            if (usePrice) {
                quote.setSubtotalInbound(subtotalInbound);
                quote.setSubtotalOutbound(subtotalOutbound);
            }

            quote.setPriceChanged(usePrice);
        }

        PayerInfo payer = new PayerInfo();
        // The payer name field carries the current date and time, and paid-by carries the trimmed
        // username.
        payer.setPayerName(DateUtils.DateFormatter.formatDateTime(new Date()));
        payer.setPaidBy(getSettings().getExtraInfo().getUsername().trim());

        // ensure print at least 1 copy
        if (copyNumber < 1) {
            copyNumber = 1;
        }
        // The same StatusJob instance is added copyNumber times. A configured 0 or -2 prints one
        // copy, and 3 prints three.
        BatchJob jobs = new BatchJob(new ArrayList<PrintJob>());
        StatusJob job = new StatusJob(quote, null, payer);
        for (int i = 0; i < copyNumber; i++) {
            jobs.getJobs().add(job);
        }

        // PrintManager is initialised before getInstance is used. The progress bar hides as soon
        // as addJob returns.
        PrintManager.init(requireContext());
        PrintManager.getInstance().getDefaultQueue()
                .addJob(requireContext(), jobs);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Expands a recipe parent using the component rows stored under its item id. Each component's
     * quantity is parent weight × row amount; for example, 2 × 0.5 gives 1.0. Plain components are
     * merged at once. Components that are themselves RECIPE or POSTPACK are collected and expanded
     * afterwards, so nested weights multiply level by level. A null or empty row list adds
     * nothing.
     */
    private void addRecipeItems(String parentKey, WeightedItemDetails parentItem, boolean positiveQuantity) {
        List<PackageItem> recipeItems = ingredientCache.findAllByRemoteId(parentItem.getItemId());
        if (recipeItems != null && recipeItems.size() >= 1) {
            WeightedItemDetails weightedItemDetails;
            ArrayList<WeightedItemDetails> postpackList = new ArrayList<>();

            for (PackageItem item : recipeItems) {
                BaseItem itemDetail = itemRepository.getItemById(item.getPackageId());
                ItemLabels labels = itemDetail instanceof ItemLabels ? (ItemLabels) itemDetail : null;
                Address address = itemDetail instanceof Address ? (Address) itemDetail : null;
                DatedEntry batch = itemDetail instanceof DatedEntry ? (DatedEntry) itemDetail : null;

                // BigDecimal keeps the product exact, as in the package branch of posting.
                BigDecimal qty = BigDecimal.valueOf(parentItem.getWeight()).multiply(BigDecimal.valueOf(item.getAmount()));
                weightedItemDetails = new WeightedItemDetails(itemDetail, labels, address, batch, parentItem, qty.doubleValue());
                // A nested recipe or package becomes the parent in the next level, with its weight
                // already scaled by this level.
                if (weightedItemDetails.getItemType() == StockType.RECIPE || weightedItemDetails.getItemType() == StockType.POSTPACK) {
                    postpackList.add(weightedItemDetails);
                } else {
                    addOrMergeItem(parentKey, weightedItemDetails, positiveQuantity);
                }
            }

            if (postpackList.size() > 0) {
                addRecipeItemList(parentKey, postpackList, positiveQuantity);
            }
        }
    }

    /**
     * Calls back into addRecipeItems for each collected nested component, with the same record key
     * and quantity sign.
     */
    private void addRecipeItemList(String parentKey, List<WeightedItemDetails> recipeItemList, boolean positiveQuantity) {
        for (WeightedItemDetails item : recipeItemList) {
            addRecipeItems(parentKey, item, positiveQuantity);
        }
    }

    /**
     * Adds a weighted item to the record with the given UUID. It merges into a line that findLine
     * matches only when that line's isAllowed flag equals positiveQuantity. On the non-positive
     * path, weight builds up in the max value and in per-title shelf entries. On the positive path
     * it builds up in the average value.
     */
    private void addOrMergeItem(String parentKey, WeightedItemDetails itemDetails, boolean positiveQuantity) {
        // Both flags are read on every call, default to true, and are passed unchanged to
        // addEntry.
        boolean shelfUseDefaultDelimiter = getSettings().getCustomFieldValue("useDefaultStockTakeShelfNoDelimiter", true).booleanValue();
        boolean overwriteQuantityWhenAddingSameItem = getSettings().getCustomFieldValue("overwriteQuantityWhenAddingSameItemWithSameShelfFromStockTakeBySegment", true).booleanValue();
        SalesOrder stockTake;
        SampleGroup existingLine;

        // merge if possible
        stockTake = segmentRepository.findStockTakeItem(parentKey);
        // A matching line whose isAllowed flag differs does not merge. A separate new line is
        // inserted instead.
        if ((existingLine = stockTake.findLine(itemDetails)) != null && existingLine.isAllowed() == positiveQuantity) {
            if (!positiveQuantity) {
                if (existingLine.getMaxValueOrNull() != null) {
                    // Adds to the existing max value; for example, 5 + 3 gives 8. A null max
                    // starts at the weight, 3.
                    existingLine.updateMaxValue(existingLine.getMaxValueOrNull() + itemDetails.getWeight());
                } else {
                    existingLine.updateMaxValue(itemDetails.getWeight());
                }

                // check for duplicate item id and shelf # and also don't add the shelf # which user not entered
                if (itemDetails.getTitle() != null && !TextUtils.isEmpty(itemDetails.getTitle().trim())) {
                    // check for duplicate item id and shelf #
                    OrderAdjustment existingScanEntry = null;
                    // Matches the first shelf entry whose title equals the item's title exactly,
                    // including case and surrounding spaces. Only the blank check above trims.
                    for (OrderAdjustment existingEntry : existingLine.getEntries()) {
                        if (existingEntry.getTitle() != null && existingEntry.getTitle().equals(itemDetails.getTitle())) {
                            existingScanEntry = existingEntry;
                            break;
                        }
                    }

                    if (existingScanEntry != null) {
                        // A matching shelf entry grows by the weight. Otherwise addEntry creates a
                        // new one with the weight.
                        existingScanEntry.setValue(existingScanEntry.getValue() + itemDetails.getWeight());
                    } else  {
                        existingLine.addEntry(itemDetails, itemDetails.getWeight(), overwriteQuantityWhenAddingSameItem, true, shelfUseDefaultDelimiter);
                    }
                }
            } else {
                // Positive quantities build up in the average value the same way, without any
                // shelf entries.
                if (existingLine.getAverageValue() != null) {
                    existingLine.updateAverage(existingLine.getAverageValue() + itemDetails.getWeight());
                } else {
                    existingLine.updateAverage(itemDetails.getWeight());
                }
            }

            // save the last modified date
            existingLine.updateModifiedDate(new Date());
        } else {
            // insert a new one
            SampleGroup newLine = SampleGroup.create(RealmObject.getRealm(stockTake), stockTake.getUuid(), itemDetails);

            // A new line starts with the weight in the same field that later merges add to, so
            // repeated adds of that item keep building up there.
            if (!positiveQuantity) {
                newLine.updateMaxValue(itemDetails.getWeight());
            } else {
                newLine.updateAverage(itemDetails.getWeight());
            }

            // copy the figures from the item's stock record, if there is one
            StockRepository repository = new StockRepository(getSettings());
            // Looks up the item's stock record for the current contact's id. When it exists, its
            // on-hand total becomes the line count and its restricted total becomes the deviation.
            ItemSummary itemMetadata = repository.findByItemAndOutlet(itemDetails.getItemId(), getSettings().getContact().getId(), false, true);
            if (itemMetadata != null) {
                newLine.updateCount(itemMetadata.computeOnHandTotal());
                newLine.updateDeviation(itemMetadata.computeRestrictedTotal());
            }

            // As in the merge path, a shelf entry is added only for non-positive quantities with a
            // non-blank title.
            if (!positiveQuantity && itemDetails.getTitle() != null && !TextUtils.isEmpty(itemDetails.getTitle().trim())) {
                newLine.addEntry(itemDetails, itemDetails.getWeight(), overwriteQuantityWhenAddingSameItem, true, shelfUseDefaultDelimiter);
            }
            // The new line joins the record's list inside the transaction that
            // postSegmentToStockTake opened.
            stockTake.getLines().add(newLine);

            // The stock repository is opened only on the insert path, so this is the only place it
            // is closed.
            repository.close();
        }
    }

    /**
     * The segment-specific limit applies when it is positive. Otherwise the general limit applies,
     * and a limit of zero or less turns the check off. For example, a general limit of 100 with a
     * segment limit of 0 gives 100; an entry of 120 fails, while 100 passes because only amounts
     * above the limit count.
     */
    private boolean exceedsRestrictedValue(RealmList<ReceiptEntry> entryList) {
        double qtyLimit = getSettings().getCustomFieldValue("inventoryRestrictedValue", 0D).doubleValue();
        double qtyLimitStockTake = getSettings().getCustomFieldValue("inventoryRestrictedValue_StockTakeSegment", 0D).doubleValue();
        if (qtyLimitStockTake > 0) {
            qtyLimit = qtyLimitStockTake;
        }

        if (qtyLimit > 0) {
            for (ReceiptEntry item : entryList) {
                if (item.getAmountDisplay() > qtyLimit) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same retry scheme as saveSegment. The remark is carried unchanged into every retry.
     */
    private void cancelSegment(String segmentId, String remark) {
        getStockTakeController().cancelSegment(segmentId, remark, new StockTakeCallback() {
            @Override
            public void onRetry(String segmentId) {
                StockTakeSegmentActionFragment.this.cancelSegment(segmentId != null ? segmentId : UUID.randomUUID().toString(), remark);
            }
        });
    }

    /**
     * Collects a free-text remark before cancelling. Empty input sends an empty string. Null is
     * sent only when the field or its text is missing.
     */
    private void showCancelRemarkDialog(final String segmentId) {
        final View dialogView = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_stock_take_segment_cancel_remark, null);
        final TextInputEditText remarkInput = dialogView.findViewById(R.id.vCancelRemark);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(StringResources.com_obtevia_xilnex_module_stockTake_segment_cancelRemark);
        builder.setView(dialogView);
        builder.setPositiveButton(StringResources.general_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (remarkInput != null && remarkInput.getText() != null) {
                    StockTakeSegmentActionFragment.this.cancelSegment(segmentId, remarkInput.getText().toString());
                } else {
                    StockTakeSegmentActionFragment.this.cancelSegment(segmentId, null);
                }
            }
        });
        builder.setNegativeButton(StringResources.general_cancel, null);
        builder.create().show();
    }

    /**
     * Resets the buttons to the new-segment state, then adjusts them by the status label, compared
     * without regard to case. New or unknown labels: save, confirm and delete on. Saved: delete
     * off, print and cancel on. Cancelled: only print on. Confirmed: print, post and cancel on,
     * save and confirm off.
     */
    private void updateButtons(Receipt segment) {
        // The show flags default to true. They only hide the save container and confirm button,
        // and do not change which buttons are enabled.
        saveView.setVisibility(getSettings().getFlagValue("Mobility_Show_StockTakeSegment_Save", true) ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(getSettings().getFlagValue("Mobility_Show_StockTakeSegment_Confirm", true) ? View.VISIBLE : View.GONE);
        saveButton.setEnabled(true);
        confirmButton.setEnabled(true);
        deleteButton.setEnabled(true);
        printButton.setEnabled(false);
        postButton.setEnabled(false);
        cancelButton.setEnabled(false);
        // A segment with no label is shown as New and keeps the default button state.
        statusView.setText(segment.getLabelValue() == null ? "New" : segment.getLabelValue());

        if (segment.getLabelValue() != null && "Saved".equalsIgnoreCase(segment.getLabelValue())) {
            deleteButton.setEnabled(false);
            printButton.setEnabled(true);
            cancelButton.setEnabled(true);
        } else if (segment.getLabelValue() != null && "Cancelled".equalsIgnoreCase(segment.getLabelValue())) {
            saveButton.setEnabled(false);
            confirmButton.setEnabled(false);
            deleteButton.setEnabled(false);
            printButton.setEnabled(true);
            cancelButton.setEnabled(false);
        } else if (segment.getLabelValue() != null && "Confirmed".equalsIgnoreCase(segment.getLabelValue())) {
            saveButton.setEnabled(false);
            confirmButton.setEnabled(false);
            deleteButton.setEnabled(false);
            printButton.setEnabled(true);
            postButton.setEnabled(true);
            cancelButton.setEnabled(true);
        }
    }
}
