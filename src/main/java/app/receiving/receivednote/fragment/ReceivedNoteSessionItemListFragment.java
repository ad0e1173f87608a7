/*
 * Shows the lines of one goods-receiving session as a list with a totals footer, and lets the user
 * add lines by typing a search, scanning a barcode or picking from a quick-item dialog. Typed and
 * scanned results go to itemSelectionCallback and then attemptReceiveItem; quick-item picks go to
 * attemptReceiveItems. Both apply the vendor-product rule, then either open ItemQuantityDialog for
 * the user to confirm quantity and price, or capture the line at once. Each capture runs in a
 * Realm transaction on the session object and recalculates session totals before committing.
 * hideLoading then redraws the footer through updateTotals. The session and its presenter come
 * from the hosting ReceivedNoteSessionActivity, which onAttach requires, and the Realm, item
 * stores and searcher opened in onViewCreated stay open until onDestroy.
 */
package app.receiving.receivednote.fragment;

import com.obtevia.xilnex.minventory.R;
import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.SessionManager;
import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.common.LogTags;
import app.core.util.NumberFormatter;
import app.session.feedback.FeedbackPlayer;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemStore;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.receiving.adapter.ReceivingItemAdapter;
import app.receiving.editor.FragmentNavigator;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingNoteView;
import app.session.result.Result;
import app.stock.filter.QuickItemDialogFragment;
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

import com.google.android.material.button.MaterialButton;
import com.obtevia.design.widget.eventlog.EventLogView;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionBarcodeScannerActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionInfoActivity;

import io.realm.Realm;
import io.realm.RealmObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import receiving.control.ResultCallback;
import receiving.session.ReceivingSessionImpl;

/**
 * Lists items in search view. This list can be change by user interaction
 * with vItemFilter. View item detail and list item, allow user to edit/view
 * details on the specified item.
 */
public class ReceivedNoteSessionItemListFragment extends BaseReceivedNoteFragment
        implements View.OnClickListener, SearchView.OnQueryTextListener, ReceivingNoteView {
    /**
     * Log tag for event-log entries and error logs, also handed to the navigator in onAttach to
     * identify this screen.
     */
    public static final String TAG = LogTags.tag("ReceivedNoteSessionItemListFragment");

    /**
     * The adapter's show-details flag follows this value. It starts true, but onViewCreated calls
     * toggleItemView once, so after setup it is false until the display button is pressed again.
     */
    private boolean simplifiedView = true;
    /**
     * Over-receive threshold percentage read from module settings in onViewCreated. captureItem
     * and attemptReceiveItems pass it as the variance only when the session revision is
     * RECEIVING_TYPE_PO, and pass 0 for every other revision.
     */
    private double receiveThreshold = 0.0;
    /**
     * thresholdRounding goes to receiveSerialItem together with the variance. quantityDecimalPoint
     * is the account's decimal places for quantities; it formats the quantity, discount and
     * line-count views and is passed to the quick-item dialog.
     */
    private int thresholdRounding = 0, quantityDecimalPoint;

    /**
     * Container for the search row. updateTotals hides it, together with the event log and the
     * edit-summary button, when the session item count is 3, 4 or 0. onClick reports 3 and 4 as
     * Completed and Cancelled.
     */
    private View searchViewContainer;
    private ItemSearchView itemSearchView;
    private MaterialButton quickItemButton, scanBarcodeButton;
    /**
     * Feedback area for capture results; showEventLogMessage writes to it, and with a blank
     * message it shows the add-item warning text instead.
     */
    private EventLogView eventLogView;
    private SearchView itemFilterView;
    private MaterialButton itemDisplayButton, sortItemButton;
    private RecyclerView itemsRecyclerView;
    private TextView totalItemCountView, totalQtyView, totalDiscountView;
    private TextView grandTotalView, subTotalView, adjustSubTotalView;
    private TextView serviceChargeView, discountPercentageView;
    private MaterialButton editSummaryButton;

    // Listener
    private FragmentNavigator listener;
    /**
     * Opened in onViewCreated: the cache realm when isPurchaseOrderSession is true, otherwise the
     * receiving realm. It detaches the session copy handed to the adapter and hosts the
     * summary-edit transaction. It is closed in onDestroy.
     */
    private Realm realm;
    private FeedbackPlayer feedbackHelper;
    /**
     * Item searcher built in onViewCreated and disposed in onDestroy; scans use their own searcher
     * instead (see scanResultReceiver).
     */
    private RealmItemSearcher itemLoader;
    /**
     * Product lookup by item id. Its records supply getPhone for the vendor check, getComment as
     * the UOM name, and the vendor and custom prices used when no session line provides one.
     */
    private ItemDao itemRepository;
    /**
     * Resolves the PackageItem for a dialog-chosen UOM id in captureItem.
     */
    private PackageItemStore uomRepository;
    /**
     * List adapter built in onViewCreated from the session. updateTotals replaces its note on each
     * refresh, and the search filter and display toggle drive its filter and details flag.
     */
    private ReceivingItemAdapter adapter;
    /**
     * When true, searched or scanned items open ItemQuantityDialog before capture instead of being
     * captured at once. It starts false and is set from the menu toggle or from the saved
     * preference in onPrepareOptionsMenu.
     */
    private boolean enableQtyEditor;

    /**
     * Creates the fragment with no arguments; all state is read from the host activity and module
     * settings once attached.
     */
    public static ReceivedNoteSessionItemListFragment newInstance() {
        return new ReceivedNoteSessionItemListFragment();
    }

    /**
     * Adds a positive or negative entry to the event log. A null or whitespace-only message shows
     * the add-item warning instead, so a failure without a message still gives visible feedback.
     */
    private void showEventLogMessage(String message, boolean positiveMessage) {
        if (message != null && !TextUtils.isEmpty(message.trim())) {
            if (positiveMessage) {
                eventLogView.addEntry(EventLogView.EventType.POSITIVE, TAG, message, null, null);
            } else {
                eventLogView.addEntry(EventLogView.EventType.NEGATIVE, TAG, message, null, null);
            }
        } else {
            // setText replaces the log display with the warning rather than adding a dated entry.
            eventLogView.setText(app.res.StringResources.com_obtevia_xilnex_module_receiving_warning_addItemToContinue);
        }
    }

    /**
     * Redraws the footer from the session. Purchase-order sessions show the stored subtotal from
     * getSubTotal and the grand total stored in getWeight; other sessions recompute from
     * computeNetValue. In both, getTotalQuantity and getGrandTotal hold the discount and
     * service-charge percentages written by onConfirm, so each is divided by 100 to get a rate. A
     * null session leaves every view untouched except the sort button, which is hidden on every
     * call.
     */
    @SuppressLint("WrongConstant")
    private void updateTotals(ReceivingSession note) {
        // requireNonNull throws if there is no current account; the price decimal places default
        // to 0 when the setting is absent.
        int receivingPriceDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                .getCustomFieldValue("receivingPriceDecimalPoint", 0);
        sortItemButton.setVisibility(View.GONE);

        if (note != null) {
            // Item counts 3, 4 and 0 hide the add controls, so no new line can be started from
            // this screen in those states. Other counts do not make them visible again here.
            if (3 == note.getItemCount() ||
                    4 == note.getItemCount() || note.getItemCount() == 0) {
                searchViewContainer.setVisibility(View.GONE);
                eventLogView.setVisibility(View.GONE);
                editSummaryButton.setVisibility(View.GONE);
            }
            // copyFromRealm gives the adapter an unmanaged snapshot of a managed session, so the
            // list shows the state as of this call until the next refresh. An unmanaged session is
            // passed as it is.
            adapter.setNote(RealmObject.isManaged(note) ? this.realm.copyFromRealm(note) : note);

            double discountRateBase = 0.0, serviceChargeRateBase = 0.0, grandTotal = 0.0,
                    subtotal = 0.0, subtotal2 = 0.0, discountPercent = 0.0;
            // A stored percentage of 10 becomes a rate of 0.1. Zero or negative percentages leave
            // the rate at 0, so no discount or charge is applied.
            if (note.getTotalQuantity() > 0.0) {
                discountRateBase = note.getTotalQuantity() / 100.0;
            }
            if (note.getGrandTotal() > 0.0) {
                serviceChargeRateBase = note.getGrandTotal() / 100.0;
            }
            if (note.getDiscountPercent() != null) {
                discountPercent = note.getDiscountPercent();
            }
            // Purchase-order sessions only read stored totals. With subtotal 200 and a discount
            // percentage of 10, the discount line shows 200 × 0.1 = 20, while the grand total is
            // whatever getWeight holds and is not recomputed here.
            if (isPurchaseOrderSession()) {

                if (discountRateBase > 0.0 && note.getSubTotal() != null &&
                        note.getSubTotal() > 0.0) {
                    subtotal2 = note.getSubTotal() * discountRateBase;
                }
                // A null subtotal or weight shows as 0.
                if (note.getSubTotal() != null) {
                    subtotal = note.getSubTotal();
                }
                if (note.getWeight() != null) {
                    grandTotal = note.getWeight();
                }
            } else {
                // Other sessions recompute from the net value. Example: net 300 with a discount of
                // 5 and a service charge of 2 gives discount 15, charge 6 and grand total 300 − 15
                // + 6 = 291.
                double serviceCharge = 0.0;
                double discount = 0.0;
                if (serviceChargeRateBase > 0.0) {
                    serviceCharge = note.computeNetValue() * serviceChargeRateBase;
                }
                // The discount is only taken from a positive net value, while the service charge
                // is applied whenever its rate is positive.
                if (discountRateBase > 0.0 && note.computeNetValue() > 0.0) {
                    discount = note.computeNetValue() * discountRateBase;
                }
                subtotal = note.computeNetValue();
                grandTotal = note.computeNetValue() - discount + serviceCharge;
                subtotal2 = discount;
            }
            // Money values use the price decimal places. The discount amount and line count use
            // quantityDecimalPoint, and the item-count view shows countReceivedLines rather than
            // the item count used for the status checks.
            grandTotalView.setText(NumberFormatter.format(grandTotal, receivingPriceDecimalPoint));
            totalQtyView.setText(NumberFormatter.format(note.getTotalQuantityAlt(), quantityDecimalPoint));
            totalDiscountView.setText(NumberFormatter.format(subtotal2, quantityDecimalPoint));
            totalItemCountView.setText(NumberFormatter.format(note.countReceivedLines(), quantityDecimalPoint));

            // The two percentage views show the raw stored percentages. The adjusted-subtotal view
            // shows getDiscountPercent, which onConfirm sets to either the rounded adjusted
            // subtotal or the plain subtotal.
            discountPercentageView.setText(NumberFormatter.format(note.getTotalQuantity(), receivingPriceDecimalPoint));
            serviceChargeView.setText(NumberFormatter.format(note.getGrandTotal(), receivingPriceDecimalPoint));
            subTotalView.setText(NumberFormatter.format(subtotal, receivingPriceDecimalPoint));
            adjustSubTotalView.setText(NumberFormatter.format(discountPercent, receivingPriceDecimalPoint));
        }
    }

    /**
     * Checks the vendor rule before any add, hiding the keyboard first in every case. With
     * checkVendorProduct on, a session that has neither a batch number nor a courier and is not a
     * transfer receive is refused with a dialog and the error sound. Callers only test isSuccess;
     * the failure text is not shown.
     */
    private Result validateVendorBeforeAdd() {
        DialogHelper2.hideKeyboard(requireActivity());

        if (getModuleContext().getCustomFieldValue("checkVendorProduct", false) &&
                getSession().getSession().getBatchNumber() == null &&
                getSession().getSession().getCourier() == null &&
                ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE != getSession().getSession().getRevision()
        ) {
            String title = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_vendorRequired);
            String msg = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_vendorRequired_msg);
            String ok = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_dismiss);
            DialogHelper.createDialog(requireContext(), title, msg,
                    true, ok, null).show();
            feedbackHelper.playError();
            return Result.failure("Please select vendor before add item.");
        }
        return Result.success();
    }

    /**
     * True when the host activity reports a new session. This decides which Realm onViewCreated
     * opens and which total rules updateTotals applies.
     */
    private boolean isPurchaseOrderSession() {
        return ((ReceivedNoteSessionActivity) requireActivity()).isNewSession();
    }

    /**
     * The session presenter lives in the host activity. requireActivity throws when the fragment
     * is detached, so every path that reaches this must run while attached.
     */
    private ReceivingSessionImpl getSession() {
        return ((ReceivedNoteSessionActivity) requireActivity()).getSessionPresenter();
    }

    /**
     * Flips the display mode, sets the matching button icon, and redraws the whole list with the
     * adapter's details flag set to the new value.
     */
    private void toggleItemView() {
        if (simplifiedView) {
            simplifiedView = false;
            itemDisplayButton.setIcon(ContextCompat.getDrawable(getContext(),
                    app.res.DrawableIds.com_obtevia_xilnex_module_receiving_ic_item_view_simplify));
        } else {
            simplifiedView = true;
            itemDisplayButton.setIcon(ContextCompat.getDrawable(getContext(),
                    app.res.DrawableIds.com_obtevia_xilnex_module_receiving_ic_item_view_full));
        }
        // refresh is needed because setShowDetails alone does not rebind the rows.
        adapter.setShowDetails(simplifiedView);
        adapter.refresh();
    }

    /**
     * Saves one dialog-confirmed item. It adapts the dialog item to a FullItem, wraps it with its
     * quantity, and calls receiveSerialItem inside a transaction on the session's own Realm, which
     * may differ from the realm field. A transaction is begun only if none is open, so one already
     * begun by a caller is joined and settled here. On success, totals are recalculated and
     * committed with the line; on failure, the whole transaction is cancelled and the returned
     * message is logged with the error sound.
     */
    private void captureItem(ItemQuantityDialog.ReceivingItem item) {
        boolean allowUomFunction = getModuleContext().getCustomFieldValue("allowUomFunction", false);
        // Example: with a threshold of 10, only a session whose revision equals RECEIVING_TYPE_PO
        // passes 10; every other revision passes 0.
        double variance = ReceivingSession.RECEIVING_TYPE_PO != getSession().getSession()
                .getRevision() ? 0.0 : receiveThreshold;
        // The transaction must be on the Realm that owns the session object, because
        // receiveSerialItem changes that object.
        Realm realm = RealmObject.getRealm(getSession().getSession());
        if (!realm.isInTransaction()) realm.beginTransaction();
        PackageItem packageItem = null;
        // The package lookup runs only for a positive UOM id. A null or 0 id passes a null package
        // along with the UOM name.
        if (item.getUomId() != null && item.getUomId() > 0L) {
            packageItem = uomRepository.findById(item.getUomId());
        }
        // Maps dialog fields onto FullItem getters. getLine1, getCity and getZip carry the matrix
        // barcode and the two matrix axes; getLabel and getTag carry the batch number and key;
        // getName carries the serial number; getShortName carries the item code. These mirror how
        // attemptReceiveItem and onItemClick fill the builder from the same getters, so a field
        // keeps its value through the dialog only while both sides stay in step.
        FullItem fullItem = new FullItem() {

            @Override
            public String getLine1() {
                return item.getMatrixBarcode();
            }

            @Override
            public String getZip() {
                return item.getMatrixY();
            }

            @Override
            public String getNote() {
                return item.getAlternateLookup();
            }

            @Override
            public Date getDate2() {
                return item.getBatchExpiry();
            }

            @Override
            public String getCode() {
                return item.getAltSerialNo();
            }

            @Override
            public String getTag() {
                return item.getBatchKey();
            }

            @Override
            public long getItemId() {
                return item.getItemId();
            }

            @Override
            public boolean isBatch() {
                return item.isBatchTracked();
            }

            // Returns the same constant for each of the ten listed types; any other value, null
            // included, becomes UNKNOWN.
            @Override
            public StockType getItemType() {
                if (StockType.NORMAL == item.getItemType()) {
                    return StockType.NORMAL;
                } else if (StockType.MATRIX == item.getItemType()) {
                    return StockType.MATRIX;
                } else if (StockType.SERIAL == item.getItemType()) {
                    return StockType.SERIAL;
                } else if (StockType.BUNDLE == item.getItemType()) {
                    return StockType.BUNDLE;
                } else if (StockType.POSTPACK == item.getItemType()) {
                    return StockType.POSTPACK;
                } else if (StockType.PREPACK == item.getItemType()) {
                    return StockType.PREPACK;
                } else if (StockType.SERVICE == item.getItemType()) {
                    return StockType.SERVICE;
                } else if (StockType.WEIGHTED == item.getItemType()) {
                    return StockType.WEIGHTED;
                } else if (StockType.VOUCHER == item.getItemType()) {
                    return StockType.VOUCHER;
                } else if (StockType.RECIPE == item.getItemType()) {
                    return StockType.RECIPE;
                }
                return StockType.UNKNOWN;
            }

            @Override
            public String getLabel() {
                return item.getBatchNo();
            }

            @Override
            public String getCity() {
                return item.getMatrixX();
            }

            @Override
            public String getName() {
                return item.getSerialNo();
            }

            @Override
            public String getShortName() {
                return item.getItemCode();
            }

            @Override
            public String getFullName() {
                return item.getItemName();
            }

            @Override
            public String getDescription() {
                return item.getSubCode();
            }
        };
        // A null dialog quantity is received as 1.0.
        WeightedItemDetails details = new WeightedItemDetails(fullItem, null,
                item.getQty() != null ? item.getQty() : 1.0);
        // Arguments in order: the wrapped item, cost price, UOM name, package, discount percent
        // and amount, remark, the UOM flag, a fixed true flag, the variance and the rounding.
        Result result = getSession().getSession().receiveSerialItem(
                details,
                item.getCostPrice(),
                item.getUomName(), packageItem,
                item.getDiscountPercent(),
                item.getDiscountAmount(),
                item.getRemark(),
                allowUomFunction, true, variance, thresholdRounding);
        // Totals are recalculated inside the still-open transaction, so they commit or roll back
        // together with the new line.
        if (result.isSuccess()) {
            getSession().getSession().recalculateTotals();
        }
        // Cancelling discards every change made in the transaction, including any made by a caller
        // before captureItem joined it.
        if (!result.isSuccess()) {
            realm.cancelTransaction();
            showEventLogMessage(result.getMessage(), false);
            feedbackHelper.playError();
        } else {
            realm.commitTransaction();
            showEventLogMessage(getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_itemCaptured, item.getItemName()), true);
            feedbackHelper.playSuccess();
        }
    }

    /**
     * Handles one item picked by search or scan. It first applies the vendor-product rule. With
     * enableQtyEditor on, it opens ItemQuantityDialog prefilled from a matching session line;
     * otherwise it captures the item at once. Direct-receive sessions are priced from the vendor
     * price or custom cost without looking at existing lines, while other sessions reuse the unit
     * price of a matching line first. The ItemStore opened at the start is closed before each
     * return.
     */
    private void attemptReceiveItem(WeightedItemDetails item,
                                    boolean isSerialEntry) {
        ItemStore vendorItemRepository = new ItemStore(getModuleContext());

        // With checkVendorProduct on, a session without a batch number or courier is refused
        // unless it is a transfer receive. A completed session skips the per-item vendor lookup.
        if (getModuleContext().getCustomFieldValue("checkVendorProduct", false)) {
            if (getSession().getSession().getBatchNumber() == null &&
                    getSession().getSession().getCourier() == null &&
                    ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE != getSession().getSession().getRevision()) {
                String title = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_vendorRequired);
                String msg = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_vendorRequired_msg);
                String ok = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_dismiss);
                DialogHelper.createDialog(requireContext(), title, msg,
                        true, ok, null).show();
                // Each early return closes the vendor store itself, since the close at the end of
                // the method is not reached.
                vendorItemRepository.close();
                return;
            } else if ((getSession().getSession().getBatchNumber() != null ||
                    getSession().getSession().getCourier() != null) && !getSession().getSession().isCompleted()) {
                // The product record is used without a null check, so the item id must exist in
                // the item store.
                ProductPrice object = this.itemRepository.findById(item.getItemId());
                long vendorIID = 0;
                // The vendor lookup runs only when the product's phone value is empty or differs,
                // ignoring case, from the session batch number. When the two are equal, the item
                // is accepted without a lookup.
                if (TextUtils.isEmpty(object.getPhone()) || (!TextUtils.isEmpty(object.getPhone())
                        && !object.getPhone().equalsIgnoreCase(getSession().getSession().getBatchNumber()))) {

                    // The batch number is parsed as a numeric vendor id. A non-numeric value is
                    // logged and leaves the id at 0, which then counts as not allowed.
                    String vendorID = getSession().getSession().getBatchNumber();
                    if (!TextUtils.isEmpty(vendorID)) {
                        try {
                            vendorIID = Long.valueOf(vendorID);
                        } catch (Exception errorEx) {
                            Log.e(TAG, "attemptReceiveItem(): convert vendor id long failed");
                        }
                    }
                    // The item passes only if the vendor store holds at least one record for this
                    // vendor and the product's record id.
                    List<?> results = new ArrayList<>();
                    boolean allow = false;
                    if (vendorIID > 0) {
                        results = vendorItemRepository.findByVendorAndItem(vendorIID,
                                object.getRecordId());
                        if (results.size() > 0) {
                            allow = true;
                        }
                    }
                    // A refused item shows a dialog naming it, but no error sound plays on this
                    // path.
                    if (!allow) {
                        String errorMsg = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_itemNotAvailable_vendor,
                                item.getFullName());
                        DialogHelper.createDialog(requireContext(), null, errorMsg,
                                true, getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                        vendorItemRepository.close();
                        return;
                    }
                }
            }
        }

        // Editor path. It finds the first session line that matches the item, so the dialog can
        // open with that line's price, UOM, discount and existing quantity. With no match, the
        // dialog opens with only the item's own fields and the product's UOM.
        if (enableQtyEditor) {
            ProductPrice object = this.itemRepository.findById(item.getItemId());
            ReceivingItem selectedMainItem = null;
            BasketItem selectedBasketItem = null;
            // Only lines with a positive package id are candidates, each match needs a positive
            // unit price, and the first matching line wins. Serial items match on short name and
            // name, matrix items on short name and getLine1, and batch lines on short name and
            // getLabel. Otherwise, with allowUomFunction on, a line matches if its remark is empty
            // or EACH, or equals the product's comment; with it off, the short name alone decides.
            // All comparisons ignore case.
            for (ReceivingItem currItem : getSession().getSession().getItems()) {
                if (currItem.getPackageIdValue() != null && currItem.getPackageIdValue() > 0L) {
                    if (StockType.SERIAL == item.getItemType()) {
                        if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                !TextUtils.isEmpty(currItem.getName()) &&
                                !TextUtils.isEmpty(item.getName()) &&
                                currItem.getName().equalsIgnoreCase(item.getName()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                            selectedMainItem = currItem;
                            // Only the first basket entry of a matched line is used for the
                            // prefill.
                            if (selectedMainItem.getBatches2().size() > 0) {
                                selectedBasketItem = selectedMainItem.getBatches2().get(0);
                            }
                            break;
                        }
                    } else if (StockType.MATRIX == item.getItemType()) {
                        if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                !TextUtils.isEmpty(currItem.getLine1()) &&
                                !TextUtils.isEmpty(item.getLine1()) &&
                                currItem.getLine1().equalsIgnoreCase(item.getLine1()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                            selectedMainItem = currItem;
                            if (selectedMainItem.getBatches2().size() > 0) {
                                selectedBasketItem = selectedMainItem.getBatches2().get(0);
                            }
                            break;
                        }
                    } else {
                        if (currItem.isBatch() && !TextUtils.isEmpty(currItem.getShortName()) && !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                !TextUtils.isEmpty(currItem.getLabel()) &&
                                !TextUtils.isEmpty(item.getLabel()) &&
                                currItem.getLabel().equalsIgnoreCase(item.getLabel()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                            selectedMainItem = currItem;
                            if (selectedMainItem.getBatches2().size() > 0) {
                                selectedBasketItem = selectedMainItem.getBatches2().get(0);
                            }
                            break;
                        } else {
                            // The flag is reread for each candidate line, not once per call.
                            boolean allowUomFunction = getModuleContext().getCustomFieldValue("allowUomFunction", false);
                            if (allowUomFunction) {
                                if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                        !TextUtils.isEmpty(item.getShortName()) &&
                                        currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                        (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0) &&
                                        (TextUtils.isEmpty(currItem.getRemarkValue()) ||
                                                (!TextUtils.isEmpty(currItem.getRemarkValue()) && "EACH".equalsIgnoreCase(currItem.getRemarkValue())))) {
                                    selectedMainItem = currItem;
                                    if (selectedMainItem.getBatches2().size() > 0) {
                                        selectedBasketItem = selectedMainItem.getBatches2().get(0);
                                    }
                                    break;
                                } else if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                        !TextUtils.isEmpty(item.getShortName()) &&
                                        currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                        (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0) &&
                                        (!TextUtils.isEmpty(currItem.getRemarkValue()) && !"Each".equalsIgnoreCase(currItem.getRemarkValue())) &&
                                        (object != null && !TextUtils.isEmpty(object.getComment()) &&
                                                currItem.getRemarkValue().equalsIgnoreCase(object.getComment()))) {
                                    selectedMainItem = currItem;
                                    if (selectedMainItem.getBatches2().size() > 0) {
                                        selectedBasketItem = selectedMainItem.getBatches2().get(0);
                                    }
                                    break;
                                }
                            } else {
                                if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                        !TextUtils.isEmpty(item.getShortName()) &&
                                        currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                        (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                                    selectedMainItem = currItem;
                                    if (selectedMainItem.getBatches2().size() > 0) {
                                        selectedBasketItem = selectedMainItem.getBatches2().get(0);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The matched line's uid goes to the dialog; onItemUpdated removes the uids it
            // receives before capturing the edit. With no match, the list is empty.
            ArrayList<String> uids = new ArrayList<>();
            Double unitPrice = null, shippingCost = null, taxAmount = null;
            if (selectedMainItem != null) {
                uids.add(selectedMainItem.getUidValue());
            }
            // Each prefill value comes from the first basket entry when there is one, otherwise
            // from the line. Cost comes from getTaxAmount or the line unit price, discount amount
            // from getShippingCost or getDiscountValue, and discount percent from getSubtotal or
            // getFreightCostValue.
            if (selectedBasketItem != null) {
                unitPrice = selectedBasketItem.getTaxAmount();
            } else if (selectedMainItem != null) {
                unitPrice = selectedMainItem.getUnitPriceValue();
            }
            if (selectedBasketItem != null) {
                shippingCost = selectedBasketItem.getShippingCost();
            } else if (selectedMainItem != null) {
                shippingCost = selectedMainItem.getDiscountValue();
            }

            if (selectedBasketItem != null) {
                taxAmount = selectedBasketItem.getSubtotal();
            } else if (selectedMainItem != null) {
                taxAmount = selectedMainItem.getFreightCostValue();
            }
            final ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder systemItem =
                    new ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder();
            systemItem.alternateLookup(item.getNote());
            systemItem.altSerialNo(item.getCode());
            systemItem.batchTracked(item.isBatch());
            systemItem.batchExpiry(item.getDate2());
            systemItem.batchNo(item.getLabel());
            systemItem.batchKey(item.getTag());
            systemItem.costPrice(unitPrice);
            systemItem.discountAmount(shippingCost);
            systemItem.discountPercent(taxAmount);
            systemItem.itemCode(item.getShortName());
            systemItem.itemId(item.getItemId());
            systemItem.itemName(item.getFullName());
            // Remark, UOM id, UOM name and UOM rate follow the same basket-then-line order. With
            // no matching line, the name is the product's comment and the rate is 1.0.
            systemItem.remark(selectedBasketItem != null ? selectedBasketItem.getNotesText()
                    : (selectedMainItem != null ? selectedMainItem.getOutletIdValue() : null));
            systemItem.subCode(item.getDescription());
            systemItem.matrixBarcode(item.getLine1());
            systemItem.matrixX(item.getCity());
            systemItem.matrixY(item.getZip());
            systemItem.uomId(selectedBasketItem != null ? selectedBasketItem.getSerial()
                    : (selectedMainItem != null ? selectedMainItem.getStorageIdValue() : null));
            // The picked item's own weight becomes the new quantity. The matched line's quantity
            // goes separately as the existing quantity, or null when nothing matched.
            systemItem.qty(item.getWeight());
            systemItem.existingQty(selectedMainItem != null ? Double.valueOf(selectedMainItem.getQuantityValue()) : null);
            systemItem.baseQty(null);
            systemItem.extraQty(null);
            systemItem.batchUuid(selectedBasketItem != null ? selectedBasketItem.getUuidText() : null);
            systemItem.serialNo(item.getName());
            systemItem.itemType(item.getItemType());
            systemItem.uomName(selectedBasketItem != null ? selectedBasketItem.getRemarkLabel() : (selectedMainItem != null ? selectedMainItem.getRemarkValue() : (object != null ? object.getComment() : null)));
            systemItem.uomRate(selectedBasketItem != null ? selectedBasketItem.getUnitPriceValue() : (selectedMainItem != null ? selectedMainItem.getUnitCostValue() : 1.0));

            // Besides the item, the dialog gets the session uid, version and received date, the
            // matched line's unit price, UOM name and quantity (0 when none), the over-receive
            // flag and the uids.
            ItemQuantityDialog.newInstance(systemItem.build(), getSession().getSession().getSessionUid(),
                    getSession().getSession().getVersion(), getSession().getSession().getReceivedAt(),
                    selectedMainItem != null ? selectedMainItem.getUnitPriceValue() : 0.0,
                    selectedMainItem != null ? selectedMainItem.getRemarkValue() : (object != null ? object.getComment() : null),
                    selectedMainItem != null ? selectedMainItem.getQuantityValue() : 0.0,
                    null, null, getSession().getSession().isOverReceiveAllowed(), uids, isSerialEntry, false, true)
                    .show(getChildFragmentManager(), null);

            // Only the vendor store is closed here; the dialog's callbacks in onAttachFragment do
            // the capture later.
            vendorItemRepository.close();
        } else {
            // Immediate path. Direct-receive sessions take the vendor price for the module
            // contact's id, session version and received date, or the product's custom cost when
            // there is none, then capture and refresh right away.
            ProductPrice object = this.itemRepository.findById(item.getItemId());
            if (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == getSession().getSession().getRevision()) {
                Double unitPrice = object.findVendorPrice(getModuleContext().getContact().getId(),
                        getSession().getSession().getVersion(),
                        getSession().getSession().getReceivedAt());

                if (unitPrice == null) {
                    unitPrice = object.getCustomCost();
                }
                final ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder systemItem =
                        new ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder();
                systemItem.alternateLookup(item.getNote());
                systemItem.altSerialNo(item.getCode());
                systemItem.batchTracked(item.isBatch());
                systemItem.batchExpiry(item.getDate2());
                systemItem.batchNo(item.getLabel());
                systemItem.batchKey(item.getTag());
                systemItem.costPrice(unitPrice);
                systemItem.discountAmount(null);
                systemItem.discountPercent(null);
                systemItem.itemCode(item.getShortName());
                systemItem.itemId(item.getItemId());
                systemItem.itemName(item.getFullName());
                systemItem.remark(null);
                systemItem.subCode(item.getDescription());
                systemItem.matrixBarcode(item.getLine1());
                systemItem.matrixX(item.getCity());
                systemItem.matrixY(item.getZip());
                systemItem.uomId(null);
                systemItem.qty(item.getWeight());
                systemItem.existingQty(null);
                systemItem.baseQty(null);
                systemItem.extraQty(null);
                systemItem.batchUuid(null);
                systemItem.serialNo(item.getName());
                systemItem.itemType(item.getItemType());
                systemItem.uomName(object.getComment());
                systemItem.uomRate(1.0);
                captureItem(systemItem.build());
                // refreshView and hideLoading redraw the list and footer after captureItem has
                // committed or cancelled its own transaction.
                getSession().refreshView();
                hideLoading();
                // itemRepository stays open here and is closed in onDestroy.
                vendorItemRepository.close();
                return;
            }

            // The same line matching as the editor path, but only the matched line's unit price is
            // used.
            ReceivingItem selectedMainItem = null;
            for (ReceivingItem currItem : getSession().getSession().getItems()) {
                if (currItem.getPackageIdValue() != null && currItem.getPackageIdValue() > 0L) {
                    if (StockType.SERIAL == item.getItemType()) {
                        if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                !TextUtils.isEmpty(currItem.getName()) &&
                                !TextUtils.isEmpty(item.getName()) &&
                                currItem.getName().equalsIgnoreCase(item.getName()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                            selectedMainItem = currItem;
                            break;
                        }
                    } else if (StockType.MATRIX == item.getItemType()) {
                        if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                !TextUtils.isEmpty(currItem.getLine1()) &&
                                !TextUtils.isEmpty(item.getLine1()) &&
                                currItem.getLine1().equalsIgnoreCase(item.getLine1()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                            selectedMainItem = currItem;
                            break;
                        }
                    } else {
                        if (currItem.isBatch() && !TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                !TextUtils.isEmpty(currItem.getLabel()) &&
                                !TextUtils.isEmpty(item.getLabel()) &&
                                currItem.getLabel().equalsIgnoreCase(item.getLabel()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                            selectedMainItem = currItem;
                            break;
                        } else {
                            boolean allowUomFunction = getModuleContext().getCustomFieldValue("allowUomFunction", false);
                            if (allowUomFunction) {
                                if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                        !TextUtils.isEmpty(item.getShortName()) &&
                                        currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                        (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0) &&
                                        (TextUtils.isEmpty(currItem.getRemarkValue()) ||
                                                (!TextUtils.isEmpty(currItem.getRemarkValue()) &&
                                                        "EACH".equalsIgnoreCase(currItem.getRemarkValue())))) {
                                    selectedMainItem = currItem;
                                    break;
                                } else if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                        !TextUtils.isEmpty(item.getShortName()) &&
                                        currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                        (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0) &&
                                        (!TextUtils.isEmpty(currItem.getRemarkValue()) && !"Each".equalsIgnoreCase(currItem.getRemarkValue())) &&
                                        (object != null && !TextUtils.isEmpty(object.getComment()) &&
                                                currItem.getRemarkValue().equalsIgnoreCase(object.getComment()))) {
                                    selectedMainItem = currItem;
                                    break;
                                }
                            } else {
                                if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                        !TextUtils.isEmpty(item.getShortName()) &&
                                        currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                        (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                                    selectedMainItem = currItem;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Price order: the matched line's unit price, then the vendor price, then the custom
            // cost. Example: no matching line and no vendor price for the session date gives the
            // product's custom cost.
            Double unitPrice = null;
            if (selectedMainItem != null) {
                unitPrice = selectedMainItem.getUnitPriceValue();
            }
            if (null == unitPrice) {
                unitPrice = object.findVendorPrice(getModuleContext().getContact().getId(),
                        getSession().getSession().getVersion(),
                        getSession().getSession().getReceivedAt());
            }
            if (null == unitPrice) {
                unitPrice = object.getCustomCost();
            }
            final ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder systemItem =
                    new ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder();
            systemItem.alternateLookup(item.getNote());
            systemItem.altSerialNo(item.getCode());
            systemItem.batchTracked(item.isBatch());
            systemItem.batchExpiry(item.getDate2());
            systemItem.batchNo(item.getLabel());
            systemItem.batchKey(item.getTag());
            systemItem.costPrice(unitPrice);
            systemItem.discountAmount(null);
            systemItem.discountPercent(null);
            systemItem.itemCode(item.getShortName());
            systemItem.itemId(item.getItemId());
            systemItem.itemName(item.getFullName());
            systemItem.remark(null);
            systemItem.subCode(item.getDescription());
            systemItem.matrixBarcode(item.getLine1());
            systemItem.matrixX(item.getCity());
            systemItem.matrixY(item.getZip());
            systemItem.uomId(null);
            systemItem.qty(item.getWeight());
            systemItem.existingQty(null);
            systemItem.baseQty(null);
            systemItem.extraQty(null);
            systemItem.batchUuid(null);
            systemItem.serialNo(item.getName());
            systemItem.itemType(item.getItemType());
            systemItem.uomName(object.getComment());
            systemItem.uomRate(1.0);
            // captureItem opens and settles its own transaction here, since none is open at this
            // point.
            captureItem(systemItem.build());
            getSession().refreshView();
            hideLoading();
            vendorItemRepository.close();
        }
    }

    /**
     * Receives the items submitted from the quick-item dialog one by one, each with its own
     * quantity and resolved price and no dialog. The session-wide vendor check runs once before
     * the loop. A refused vendor lookup or a failed capture stops the loop: items captured before
     * it stay committed and later items are skipped.
     */
    private void attemptReceiveItems(List<WeightedItemDetails> items) {
        if (getModuleContext().getCustomFieldValue("checkVendorProduct", false)) {
            if (getSession().getSession().getBatchNumber() == null &&
                    getSession().getSession().getCourier() == null &&
                    ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE != getSession().getSession().getRevision()) {
                String title = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_vendorRequired);
                String msg = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_vendorRequired_msg);
                String ok = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_dismiss);
                DialogHelper.createDialog(requireContext(), title, msg,
                        true, ok, null).show();
                return;
            }
        }
        // Opened after the session-wide check, so only the later exits need to close it, and each
        // of them does.
        ItemStore vendorItemRepository = new ItemStore(getModuleContext());
        for (WeightedItemDetails item : items) {
            // The product record is dereferenced below without a null check, so every submitted
            // item id must exist in the item store.
            ProductPrice object = this.itemRepository.findById(item.getItemId());
            long vendorIID = 0;
            if (getSession().getSession().getBatchNumber() != null ||
                    getSession().getSession().getCourier() != null) {
                if (!getSession().getSession().isCompleted()) {
                    if (getModuleContext().getCustomFieldValue("checkVendorProduct", false)) {
                        boolean noCheckPass = false;
                        // noCheckPass is true only when the product's phone is set and equals the
                        // batch number ignoring case; in that case the vendor lookup is skipped.
                        // An empty phone always leads to a lookup.
                        if (!TextUtils.isEmpty(object.getPhone()) &&
                                !(!TextUtils.isEmpty(object.getPhone())
                                        && !object.getPhone().equalsIgnoreCase(getSession().getSession().getBatchNumber()))) {
                            noCheckPass = true;
                        }
                        if (!noCheckPass) {
                            String vendorID = getSession().getSession().getBatchNumber();
                            // A non-numeric batch number is logged and leaves the vendor id at 0,
                            // which fails the lookup.
                            if (!TextUtils.isEmpty(vendorID)) {
                                try {
                                    vendorIID = Long.valueOf(vendorID);
                                } catch (Exception errorEx) {
                                    Log.e(TAG, "attemptReceiveItems(): convert vendor id long failed");
                                }
                            }
                            List<?> results = new ArrayList<>();
                            boolean allow = false;
                            if (vendorIID > 0L) {
                                results = vendorItemRepository.findByVendorAndItem(vendorIID, object.getRecordId());
                                if (results.size() > 0)
                                    allow = true;
                            }
                            if (!allow) {
                                String errorMsg = getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_itemNotAvailable_vendor,
                                        item.getFullName());
                                DialogHelper.createDialog(requireContext(), null, errorMsg,
                                        true, getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                                vendorItemRepository.close();
                                return;
                            }
                        }
                    }
                }
            }

            // Matching follows attemptReceiveItem, except that for non-batch lines the
            // empty-or-EACH and product-comment rules apply whether or not allowUomFunction is on.
            ReceivingItem selectedMainItem = null;
            for (ReceivingItem currItem : getSession().getSession().getItems()) {
                if (currItem.getPackageIdValue() != null && currItem.getPackageIdValue() > 0L) {
                    if (StockType.SERIAL == item.getItemType()) {
                        if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                !TextUtils.isEmpty(currItem.getName()) &&
                                !TextUtils.isEmpty(item.getName()) &&
                                currItem.getName().equalsIgnoreCase(item.getName()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                            selectedMainItem = currItem;
                            break;
                        }
                    } else if (StockType.MATRIX == item.getItemType()) {
                        if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                !TextUtils.isEmpty(currItem.getLine1()) &&
                                !TextUtils.isEmpty(item.getLine1()) &&
                                currItem.getLine1().equalsIgnoreCase(item.getLine1()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                            selectedMainItem = currItem;
                            break;
                        }
                    } else {
                        if (currItem.isBatch() && !TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                !TextUtils.isEmpty(currItem.getLabel()) &&
                                !TextUtils.isEmpty(item.getLabel()) &&
                                currItem.getLabel().equalsIgnoreCase(item.getLabel()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0)) {
                            selectedMainItem = currItem;
                            break;
                        } else if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0) &&
                                (TextUtils.isEmpty(currItem.getRemarkValue()) ||
                                        (!TextUtils.isEmpty(currItem.getRemarkValue()) &&
                                                "EACH".equalsIgnoreCase(currItem.getRemarkValue())))) {
                            selectedMainItem = currItem;
                            break;
                        } else if (!TextUtils.isEmpty(currItem.getShortName()) &&
                                !TextUtils.isEmpty(item.getShortName()) &&
                                currItem.getShortName().equalsIgnoreCase(item.getShortName()) &&
                                (currItem.getUnitPriceValue() != null && currItem.getUnitPriceValue() > 0.0) &&
                                (!TextUtils.isEmpty(currItem.getRemarkValue()) && !"Each".equalsIgnoreCase(currItem.getRemarkValue())) &&
                                (object != null && !TextUtils.isEmpty(object.getComment()) &&
                                        currItem.getRemarkValue().equalsIgnoreCase(object.getComment()))) {
                            selectedMainItem = currItem;
                            break;
                        }
                    }
                }
            }

            // Same price order as attemptReceiveItem: the matched line's unit price, then the
            // vendor price, then the custom cost.
            Double unitPrice = null;
            if (selectedMainItem != null) {
                unitPrice = selectedMainItem.getUnitPriceValue();
            }
            if (null == unitPrice) {
                unitPrice = object.findVendorPrice(getModuleContext().getContact().getId(),
                        getSession().getSession().getVersion(),
                        getSession().getSession().getReceivedAt());
            }
            if (null == unitPrice) {
                unitPrice = object.getCustomCost();
            }
            // allowUomFunction and the variance are read per item; the variance is the threshold
            // only for purchase-order revisions.
            boolean allowUomFunction = getModuleContext().getCustomFieldValue("allowUomFunction", false);
            double variance = ReceivingSession.RECEIVING_TYPE_PO != getSession().getSession()
                    .getRevision() ? 0.0 : receiveThreshold;
            Realm realm = RealmObject.getRealm(getSession().getSession());
            // beginTransaction is called here without the open-transaction check that captureItem
            // makes.
            realm.beginTransaction();
            // The UOM name is the product's comment; the package, both discounts and the remark
            // are passed as null.
            Result result = getSession().getSession().receiveSerialItem(
                    item,
                    unitPrice,
                    object.getComment(),
                    null,
                    null,
                    null,
                    null,
                    allowUomFunction, true, variance, thresholdRounding);
            // Totals are recalculated inside the transaction, so each item commits with its
            // totals.
            if (result.isSuccess()) {
                getSession().getSession().recalculateTotals();
            }
            if (!result.isSuccess()) {
                realm.cancelTransaction();
                showEventLogMessage(result.getMessage(), false);
                feedbackHelper.playError();
                vendorItemRepository.close();
                return;
            } else {
                // On success, the list and footer are redrawn after every item rather than once at
                // the end.
                realm.commitTransaction();
                showEventLogMessage(getString(app.res.StringResources.com_obtevia_xilnex_module_receiving_itemCaptured, item.getFullName()), true);
                feedbackHelper.playSuccess();
                getSession().refreshView();
                hideLoading();
            }
        }
        vendorItemRepository.close();
    }

    /**
     * Edit is allowed only for a line with at least one basket entry; a null or empty getBatches2
     * fails. onItemClick then opens the dialog from the line alone.
     */
    private Result validateEditAction(ReceivingItem line) {
        int batchCnt = (line.getBatches2() != null && line.getBatches2().size() > 0) ? line.getBatches2().size() : 0;
        if (batchCnt < 1) {
            return Result.failure("Unable to perform Edit action. Please add record first");
        }
        return Result.success();
    }

    /**
     * Passes straight through; this fragment reads scanned text only through scanResultReceiver.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requires the host to be ReceivedNoteSessionActivity and throws otherwise, because getSession
     * and isPurchaseOrderSession cast to it. The host is also expected to be a FragmentNavigator;
     * if it is not, the cast failure is printed and listener stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof ReceivedNoteSessionActivity)) {
            throw new IllegalStateException("base activity is not ReceivedNoteSessionActivity");
        }
        // This action string must match the one checked in scanResultReceiver.
        IntentFilter intentFilter = new IntentFilter("action.receive.result.scan.barcode");
        // The scan receiver is registered here and unregistered in onDetach, so the two must stay
        // paired.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getContext()).registerReceiver(scanResultReceiver, intentFilter);

        try {
            listener = (FragmentNavigator) context;
            listener.navigateTo(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets callbacks on child dialogs as they attach, so a dialog the system recreates gets its
     * listener again. Quick-item submissions go to attemptReceiveItems, the quantity dialog's add
     * and update go through captureItem, and the summary dialog writes the edited totals.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof QuickItemDialogFragment) {
            ((QuickItemDialogFragment) fragment).setCallback(new QuickItemDialogFragment.QuickItemDialogListener() {
                @Override
                public void submitItems(List<WeightedItemDetails> items) {
                    attemptReceiveItems(items);
                }

                @Override
                public void cancel() {
                }
            });
        }
        if (fragment instanceof ItemQuantityDialog) {
            ((ItemQuantityDialog) fragment).setItemEditorListener(
                    new ItemQuantityDialog.ItemEditorListener() {

                        // Each quantity-dialog handler ends with refreshView and hideLoading, so
                        // the list and footer show the change.
                        @Override
                        public void onItemAdded(ItemQuantityDialog.ReceivingItem item) {
                            captureItem(item);
                            getSession().refreshView();
                            hideLoading();
                        }

                        @Override
                        public void onItemUpdated(ItemQuantityDialog.ReceivingItem item,
                                                 ArrayList<String> uids) {
                            // The old lines are removed first, in the capture's transaction, so a
                            // refused capture rolls the removal back. The edited item is captured
                            // only if that removal succeeds.
                            RealmObject.getRealm(getSession().getSession()).beginTransaction();
                            Result result = getSession().getSession().removeItemsByUid(uids);
                            if (result.isSuccess()) {
                                captureItem(item);
                                getSession().refreshView();
                                hideLoading();
                            }
                        }

                        // Removes the given lines without capturing anything in their place.
                        @Override
                        public void onClearAll(ArrayList<String> uids) {
                            getSession().getSession().removeItemsByUid(uids);
                            getSession().refreshView();
                            hideLoading();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
        // The summary dialog's confirm writes into the same session fields that updateTotals
        // reads.
        if (fragment instanceof EditTotalInfoDialog) {
            ((EditTotalInfoDialog) fragment).setListener(
                    new EditTotalInfoDialog.EditTotalInfoListener() {
                        // Writes the summary dialog's values into the session in one transaction
                        // on this fragment's realm. An adjusted subtotal that differs from the
                        // stored subtotal, or any positive one when the stored subtotal is 0,
                        // replaces the totals: it is rounded and stored in both setDiscountPercent
                        // and setWeight, and both percentages are cleared. Otherwise the subtotal
                        // is kept and the grand total is recomputed from the percentages.
                        @Override
                        public void onConfirm(String name, long outletId,
                                              double adjustSubTotal, double discountPercentage,
                                              double serviceCharge) {

                            realm.beginTransaction();
                            double subTotal = 0;
                            if (getSession().getSession().getSubTotal() != null) {
                                subTotal = getSession().getSession().getSubTotal();
                            }
                            // The decimal places come from the module context here, while
                            // updateTotals reads them from the current account.
                            int priceDecimalPoint = getModuleContext().getCustomFieldValue("receivingPriceDecimalPoint", 0);
                            boolean isAdjustedSub = false;
                            // Example: a stored subtotal of 150 with 150 entered keeps the
                            // percentage path, and 140 entered switches to the adjusted path. A
                            // stored subtotal of 0 with 0 entered also keeps the percentage path.
                            if (subTotal > 0.0 && subTotal != adjustSubTotal) {
                                isAdjustedSub = true;
                            } else if (subTotal <= 0.0 && adjustSubTotal > 0.0) {
                                isAdjustedSub = true;
                            }
                            if (isAdjustedSub) {
                                // BigDecimal starts from the exact double and rounds half up to
                                // the price decimal places; with 2 places, 80.456 entered is
                                // stored as 80.46.
                                BigDecimal bd = new BigDecimal(adjustSubTotal);
                                Double subTotalAdjust = bd.setScale(
                                        priceDecimalPoint, RoundingMode.HALF_UP).doubleValue();
                                getSession().getSession().setDiscountPercent(subTotalAdjust);
                                getSession().getSession().setTotalQuantity(0.0);
                                getSession().getSession().setGrandTotal(0.0);
                                getSession().getSession().setWeight(subTotalAdjust);
                            } else {
                                // The percentages go into setTotalQuantity and setGrandTotal,
                                // where updateTotals reads them back and divides by 100.
                                getSession().getSession().setDiscountPercent(subTotal);
                                getSession().getSession().setTotalQuantity(discountPercentage);
                                getSession().getSession().setGrandTotal(serviceCharge);

                                double serviceChargeAmount = 0.0;
                                double discountAmount = 0.0;
                                if (discountPercentage > 0.0) {
                                    // The discount reduces the subtotal and the service charge
                                    // adds to it. For example, a subtotal of 200 with a 10%
                                    // discount and a 5% service charge gives 200 - 20 + 10 = 190,
                                    // rounded half up to the price decimal places.
                                    discountAmount = subTotal * (discountPercentage / 100.0);
                                }
                                // A service charge of 0 or less adds nothing.
                                if (serviceCharge > 0.0) {
                                    serviceChargeAmount = subTotal * (serviceCharge / 100.0);
                                }
                                // Rounding happens once, on the final total, not on the discount
                                // or charge separately.
                                BigDecimal bd = new BigDecimal((subTotal - discountAmount + serviceChargeAmount));
                                Double adjustedGrandTotal = bd.setScale(
                                        priceDecimalPoint, RoundingMode.HALF_UP).doubleValue();

                                getSession().getSession().setWeight(adjustedGrandTotal);
                            }
                            realm.commitTransaction();
                            hideLoading();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }
            );
        }
    }

    /**
     * Only inflates the layout; views are bound and resources opened in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.com_obtevia_xilnex_module_receiving_fragment_received_note_session_item_list,
                container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The realm, item, package and searcher resources opened in onViewCreated are released
        // here, so they must not be used after this callback.
        realm.close();
        itemRepository.close();
        itemLoader.dispose();
        uomRepository.close();
    }

    /**
     * Detaching the adapter before the view is destroyed stops the RecyclerView keeping it;
     * onViewCreated builds a new adapter for the next view.
     */
    @Override
    public void onDestroyView() {
        itemsRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Unregisters the receiver registered in onAttach.
     */
    @Override
    public void onDetach() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(scanResultReceiver);
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the quantity-editor toggle is handled here; every item still reaches super.
        if (item.getItemId() == R.id.action_enableQtyEditor) {
            item.setChecked(!item.isChecked());
            // The toggle is persisted so that onPrepareOptionsMenu restores it the next time the menu is shown.
            getModuleContext().getPreferences().edit().putBoolean("receivingSession.enableQtyEditor", item.isChecked()).apply();
            enableQtyEditor = item.isChecked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows the quantity-editor toggle only when the session item count is 1 or 2, restoring its
     * state from preferences with a default of on. For other counts, enableQtyEditor keeps its
     * current value and the menu item's visibility is left as the menu defines it.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (1 == getSession().getSession().getItemCount() ||
                2 == getSession().getSession().getItemCount()) {
            enableQtyEditor = getModuleContext().getPreferences().getBoolean("receivingSession.enableQtyEditor", true);
            menu.findItem(R.id.action_enableQtyEditor).setChecked(enableQtyEditor);
            menu.findItem(R.id.action_enableQtyEditor).setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Shows the progress indicator of whichever of the two known host types is attached, with the
     * given message; any other host is ignored.
     */
    @Override
    public void showError(String progressMessage) {
        if (getActivity() instanceof ReceivedNoteSessionActivity) {
            ((ReceivedNoteSessionActivity) requireActivity()).showProgress(progressMessage);
        } else if (getActivity() instanceof ReceivedNoteSessionInfoActivity) {
            ((ReceivedNoteSessionInfoActivity) requireActivity()).showProgressDialog(progressMessage);
        }
    }

    /**
     * Hides the same progress indicator on the same two host types.
     */
    @Override
    public void onSubmit() {
        if (getActivity() instanceof ReceivedNoteSessionActivity) {
            ((ReceivedNoteSessionActivity) requireActivity()).hideProgress();
        } else if (getActivity() instanceof ReceivedNoteSessionInfoActivity) {
            ((ReceivedNoteSessionInfoActivity) requireActivity()).hideProgressDialog();
        }
    }

    /**
     * Redraws the footer every time the screen resumes, so changes made elsewhere show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        onSessionUpdated();
        hideLoading();
    }

    /**
     * Binds views, opens the data resources and builds the adapter. The realm must be open before
     * any updateTotals call, because that call copies the session through it. The adapter must
     * exist before toggleItemView, which ends setup with simplifiedView false. applyVendorFilter
     * then limits the search to the session vendor.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called for the
        // quantity-editor toggle.
        setHasOptionsMenu(true);

        searchViewContainer = rootView.findViewById(R.id.vSearchView);
        itemSearchView = rootView.findViewById(R.id.vItemSearchView);
        quickItemButton = rootView.findViewById(R.id.vBtnQuickItem);
        scanBarcodeButton = rootView.findViewById(R.id.vBtnScanBarcode);
        eventLogView = rootView.findViewById(R.id.vEventLogView);
        itemFilterView = rootView.findViewById(R.id.vItemFilter);
        itemDisplayButton = rootView.findViewById(R.id.vBtnItemDisplayView);
        sortItemButton = rootView.findViewById(R.id.vBtnSortItem);

        TextView itemListLabel = (TextView) rootView.findViewById(R.id.vItemListLabel);
        itemsRecyclerView = rootView.findViewById(R.id.vItemsRecyclerView);
        View itemSummaryView = rootView.findViewById(R.id.vTotalItemCountView);
        totalItemCountView = rootView.findViewById(R.id.vTotalItemCount);
        View totalQtyContainerView = rootView.findViewById(R.id.vTotalQtyView);
        totalQtyView = rootView.findViewById(R.id.vTotalQty);
        View tvTotalDiscountView = rootView.findViewById(R.id.vTotalDiscountView);
        totalDiscountView = (TextView) rootView.findViewById(R.id.vTotalDiscount);
        View totalAmountView = rootView.findViewById(R.id.vGrandTotalView);
        grandTotalView = (TextView) rootView.findViewById(R.id.vGrandTotal);
        View totalSubAmountView = rootView.findViewById(R.id.vSubTotalView);
        subTotalView = (TextView) rootView.findViewById(R.id.vSubTotal);
        View adjustSubAmountView = rootView.findViewById(R.id.vAdjustSubTotalView);
        adjustSubTotalView = (TextView) rootView.findViewById(R.id.vAdjustSubTotal);
        View serviceChargeView = rootView.findViewById(R.id.vServiceChargeView);
        this.serviceChargeView = (TextView) rootView.findViewById(R.id.vServiceCharge);
        View discountPercentageView = rootView.findViewById(R.id.vDiscountPercentageView);
        this.discountPercentageView = (TextView) rootView.findViewById(R.id.vDiscountPercentage);
        editSummaryButton = (MaterialButton) rootView.findViewById(R.id.vBtnEditSummary);

        // One onClick dispatches all these buttons by view id.
        quickItemButton.setOnClickListener(this);
        scanBarcodeButton.setOnClickListener(this);
        itemSearchView.setOnClickListener(this);
        itemDisplayButton.setOnClickListener(this);
        sortItemButton.setOnClickListener(this);
        editSummaryButton.setOnClickListener(this);
        itemFilterView.setOnQueryTextListener(this);

        // The searcher is filtered to the module contact and marked refreshing before any search.
        itemLoader = new RealmItemSearcher(getModuleContext());
        itemLoader.setListener(getModuleContext().getContact());
        itemLoader.setRefreshing(true);
        feedbackHelper = new FeedbackPlayer(requireActivity());
        // The realm choice must match the session kind, because updateTotals copies the session
        // through this realm.
        if (isPurchaseOrderSession()) {
            this.realm = ReceivingRealmFactory.openCacheRealm(getModuleContext());
        } else {
            this.realm = ReceivingRealmFactory.openReceivingRealm(getModuleContext());
        }
        itemRepository = new ItemDao(getModuleContext());
        uomRepository = new PackageItemStore(getModuleContext());
        itemSearchView.setOutletFilter(getModuleContext().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        // Search results go to itemSelectionCallback, and only active items are offered.
        itemSearchView.setResultCallback(this.itemSelectionCallback);
        itemSearchView.clearFocus();
        // Throws if there is no current account; defaults to 0 decimal places.
        quantityDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                .getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        // The adapter shows costs only with AllowCostView access, and row actions only with
        // AllowToViewExpectedReceiveQuantity access.
        this.adapter = new ReceivingItemAdapter(getSession().getSession(),
                getModuleContext().hasAccess("AllowCostView"), simplifiedView);

        // Both settings default to 0 when absent, which gives a variance of 0 even for
        // purchase-order sessions.
        receiveThreshold = getModuleContext().getCustomFieldValue("poReceiveQuantityExceedThresholdPercent", 0.0);
        thresholdRounding = getModuleContext().getCustomFieldValue("poReceiveQuantityExceedThresholdRounding", 0);

        adapter.setShowActions(getModuleContext().hasAccess("AllowToViewExpectedReceiveQuantity"));
        adapter.setListener(new ReceivingItemAdapter.ItemListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(ReceivingItem line) {
                ArrayList<String> uids = new ArrayList<>();
                uids.add(line.getUidValue());
                if (3 == getSession().getSession().getItemCount() ||
                        4 == getSession().getSession().getItemCount() ||
                        0 == getSession().getSession().getItemCount()) {
                    BasketItem item = null;
                    // Only the first basket entry is used; further entries are not shown in the
                    // dialog.
                    if (line.getBatches2().size() > 0) {
                        item = line.getBatches2().get(0);
                    }
                    ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder systemItem =
                            new ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder();
                    systemItem.alternateLookup(item != null ? item.getNote() : line.getNote());
                    systemItem.altSerialNo(item != null ? item.getCode() : line.getCode());
                    systemItem.batchTracked(item != null ? item.isBatch() : line.isBatch());
                    systemItem.batchExpiry(item != null ? item.getDate2() : line.getDate2());
                    systemItem.batchNo(item != null ? item.getLabel() : line.getLabel());
                    systemItem.batchKey(item != null ? item.getTag() : line.getTag());
                    systemItem.costPrice(item != null ? item.getTaxAmount() : line.getUnitPriceValue());
                    systemItem.discountAmount(item != null ? item.getShippingCost() : line.getDiscountValue());
                    systemItem.discountPercent(item != null ? item.getSubtotal() : line.getFreightCostValue());
                    systemItem.itemCode(item != null ? item.getShortName() : line.getShortName());
                    systemItem.itemId(item != null ? item.getItemId() : line.getItemId());
                    systemItem.itemName(item != null ? item.getFullName() : line.getFullName());
                    systemItem.remark(item != null ? item.getNotesText() : line.getOutletIdValue());
                    systemItem.subCode(item != null ? item.getDescription() : line.getDescription());
                    systemItem.matrixBarcode(item != null ? item.getLine1() : line.getLine1());
                    systemItem.matrixX(item != null ? item.getCity() : line.getCity());
                    systemItem.matrixY(item != null ? item.getZip() : line.getZip());
                    systemItem.uomId(item != null ? item.getSerial() : line.getStorageIdValue());
                    // The basket entry's weight amount and base quantity prefill the quantities.
                    // Without an entry, both stay null and only the line's existing quantity is
                    // passed.
                    systemItem.qty(item != null ? Double.valueOf(item.getWeightAmount()) : null);
                    systemItem.existingQty(line.getQuantityValue());
                    systemItem.baseQty(item != null ? Double.valueOf(item.getBaseQuantity()) : null);
                    systemItem.extraQty(null);
                    systemItem.batchUuid(item != null ? item.getUuidText() : null);
                    systemItem.serialNo(item != null ? item.getName() : line.getName());
                    systemItem.itemType(item != null ? item.getItemType() : line.getItemType());
                    systemItem.uomName(item != null ? item.getRemarkLabel() : line.getRemarkValue());
                    systemItem.uomRate(item != null ? item.getUnitPriceValue() : line.getUnitCostValue());

                    ItemQuantityDialog.newInstance(systemItem.build(), getSession().getSession().getSessionUid(),
                            getSession().getSession().getVersion(), getSession().getSession().getReceivedAt(),
                            line.getUnitPriceValue() != null ? line.getUnitPriceValue() : 0.0,
                            line.getRemarkValue(),
                            line.getQuantityValue(),
                            null, null, getSession().getSession().isOverReceiveAllowed(),
                            uids, false, true, false)
                            .show(getChildFragmentManager(), null);
                    return;
                }
                // This branch is reached only for item counts other than 3, 4 and 0.
                Result result = validateEditAction(line);
                if (result.isSuccess()) {
                    BasketItem item = null;
                    if (line.getBatches2().size() > 0) {
                        item = line.getBatches2().get(0);
                    }
                    // The cost comes from the first basket entry's getTaxAmount when there is one,
                    // otherwise from the line's unit price.
                    Double unitCost = line.getUnitPriceValue();
                    Double price = item != null ? Double.valueOf(item.getTaxAmount()) : unitCost;
                    ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder systemItem =
                            new ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder();
                    systemItem.alternateLookup(item != null ? item.getNote() : line.getNote());
                    systemItem.altSerialNo(item != null ? item.getCode() : line.getCode());
                    systemItem.batchTracked(item != null ? item.isBatch() : line.isBatch());
                    systemItem.batchExpiry(item != null ? item.getDate2() : line.getDate2());
                    systemItem.batchNo(item != null ? item.getLabel() : line.getLabel());
                    systemItem.batchKey(item != null ? item.getTag() : line.getTag());
                    systemItem.costPrice(price);
                    systemItem.discountAmount(item != null ? item.getShippingCost() : line.getDiscountValue());
                    systemItem.discountPercent(item != null ? item.getSubtotal() : line.getFreightCostValue());
                    systemItem.itemCode(item != null ? item.getShortName() : line.getShortName());
                    systemItem.itemId(item != null ? item.getItemId() : line.getItemId());
                    systemItem.itemName(item != null ? item.getFullName() : line.getFullName());
                    systemItem.remark(item != null ? item.getNotesText() : line.getOutletIdValue());
                    systemItem.subCode(item != null ? item.getDescription() : line.getDescription());
                    systemItem.matrixBarcode(item != null ? item.getLine1() : line.getLine1());
                    systemItem.matrixX(item != null ? item.getCity() : line.getCity());
                    systemItem.matrixY(item != null ? item.getZip() : line.getZip());
                    systemItem.uomId(item != null ? item.getSerial() : line.getStorageIdValue());
                    systemItem.qty(item != null ? Double.valueOf(item.getWeightAmount()) : null);
                    systemItem.existingQty(line.getQuantityValue());
                    systemItem.baseQty(item != null ? Double.valueOf(item.getBaseQuantity()) : null);
                    systemItem.extraQty(null);
                    systemItem.batchUuid(item != null ? item.getUuidText() : null);
                    systemItem.serialNo(item != null ? item.getName() : line.getName());
                    systemItem.itemType(item != null ? item.getItemType() : line.getItemType());
                    systemItem.uomName(item != null ? item.getRemarkLabel() : line.getRemarkValue());
                    systemItem.uomRate(item != null ? item.getUnitPriceValue() : line.getUnitCostValue());

                    ItemQuantityDialog.newInstance(systemItem.build(), getSession().getSession().getSessionUid(),
                            getSession().getSession().getVersion(), getSession().getSession().getReceivedAt(),
                            line.getUnitPriceValue() != null ? line.getUnitPriceValue() : 0.0,
                            line.getRemarkValue(),
                            line.getQuantityValue(),
                            null, null, getSession().getSession().isOverReceiveAllowed(),
                            uids, false, true, true)
                            .show(getChildFragmentManager(), null);
                } else {
                    // A line with no basket entries opens from the line fields only, with no
                    // quantity and no batch uid.
                    ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder systemItem =
                            new ItemQuantityDialog.ReceivingItem.ReceivingItemBuilder();
                    systemItem.alternateLookup(line.getNote());
                    systemItem.altSerialNo(line.getCode());
                    systemItem.batchTracked(line.isBatch());
                    systemItem.batchExpiry(line.getDate2());
                    systemItem.batchNo(line.getLabel());
                    systemItem.batchKey(line.getTag());
                    systemItem.costPrice(line.getUnitPriceValue());
                    systemItem.discountAmount(line.getDiscountValue());
                    systemItem.discountPercent(line.getFreightCostValue());
                    systemItem.itemCode(line.getShortName());
                    systemItem.itemId(line.getItemId());
                    systemItem.itemName(line.getFullName());
                    systemItem.remark(line.getOutletIdValue());
                    systemItem.subCode(line.getDescription());
                    systemItem.matrixBarcode(line.getLine1());
                    systemItem.matrixX(line.getCity());
                    systemItem.matrixY(line.getZip());
                    systemItem.uomId(line.getStorageIdValue());
                    systemItem.qty(null);
                    systemItem.existingQty(line.getQuantityValue());
                    systemItem.baseQty(null);
                    systemItem.extraQty(null);
                    systemItem.batchUuid(null);
                    systemItem.serialNo(line.getName());
                    systemItem.itemType(line.getItemType());
                    systemItem.uomName(line.getRemarkValue());
                    systemItem.uomRate(line.getUnitCostValue());

                    ItemQuantityDialog.newInstance(systemItem.build(), getSession().getSession().getSessionUid(),
                            getSession().getSession().getVersion(), getSession().getSession().getReceivedAt(),
                            line.getUnitPriceValue() != null ? line.getUnitPriceValue() : 0.0,
                            line.getRemarkValue(),
                            line.getQuantityValue(),
                            null, null, getSession().getSession().isOverReceiveAllowed(),
                            uids, false, false, true)
                            .show(getChildFragmentManager(), null);
                }
            }

            // Deletes the tapped line by uid outside any transaction started here, then redraws
            // the list and footer.
            @Override
            public void onRemoveAll(ReceivingItem line) {
                List<String> uids = new ArrayList<>();
                uids.add(line.getUidValue());
                getSession().getSession().removeItemsByUid(uids);
                getSession().refreshView();
                hideLoading();
            }
        });
        itemsRecyclerView.setAdapter(this.adapter);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        itemsRecyclerView.addItemDecoration(new DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL));
        toggleItemView();
        applyVendorFilter();
    }

    /**
     * Starts the ZXing scanner with this module's capture activity, with the beep on and rotation
     * allowed. The scanned text reaches this fragment through scanResultReceiver.
     */
    protected final void launchBarcodeScanner() {
        com.google.zxing.integration.android.IntentIntegrator builder = new com.google.zxing.integration.android.IntentIntegrator(getActivity());
        builder.setCaptureActivity(ReceivedNoteSessionBarcodeScannerActivity.class);
        builder.setBeepEnabled(true);
        builder.setOrientationLocked(false);
        builder.initiateScan();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Serves as the refresh hook for every capture, removal and summary edit: it recomputes the
     * footer from the current session.
     */
    @Override
    public void hideLoading() {
        updateTotals(getSession().getSession());
    }

    @Override
    public void onBack() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void addItem(ReceivingSession item) {
        // The added session itself is not used; the footer is simply redrawn from getSession.
        hideLoading();
    }

    @Override
    public void searchItem(String serial, String serialGenerateResult,
                                  ResultCallback _resultCallback,
                                  boolean isAutoConfirm) {

    }

    @Override
    public void showItem(ReceivingSession item) {

    }

    /**
     * Reapplies the vendor filter, so a change of vendor or completion state takes effect in the
     * search.
     */
    @Override
    public void refresh() {
        applyVendorFilter();
    }

    /**
     * Limits item search to the session's vendor code. The filter is cleared when
     * checkVendorProduct is off or the session is completed. Otherwise it is set to the batch
     * number, and an empty batch number leaves the current filter in place.
     */
    public void applyVendorFilter() {
        if (getSession().getSession() != null) {
            boolean checkVendorProduct = getModuleContext().getCustomFieldValue("checkVendorProduct", false);
            boolean isCompleted = getSession().getSession().isCompleted();
            if (!checkVendorProduct || (checkVendorProduct && isCompleted)) {
                itemSearchView.setFilterByVendorCode(null);
            } else {
                String vendorID = getSession().getSession().getBatchNumber();
                if (!TextUtils.isEmpty(vendorID)) {
                    itemSearchView.setFilterByVendorCode(vendorID);
                }
            }
        }
    }

    /**
     * Dispatches the screen's buttons by view id; the sort button does nothing and is hidden by
     * updateTotals.
     */
    @Override
    public void onClick(View v) {
        if (R.id.vBtnQuickItem == v.getId()) {
            // The quick-item dialog opens only after the vendor rule passes. It receives the
            // vendor flag, completion state and quantity decimals, and its search starts with the
            // batch number while the session is still open.
            Result result = validateVendorBeforeAdd();
            boolean checkVendor = getModuleContext().getCustomFieldValue("checkVendorProduct", false);
            boolean isCompleted = getSession().getSession().isCompleted();
            if (result.isSuccess()) {
                final QuickItemDialogFragment dialog = QuickItemDialogFragment
                        .newInstanceWithModule(false, true, checkVendor, isCompleted,
                                quantityDecimalPoint, 0.0, 1);
                if (!isCompleted && getSession().getSession().getBatchNumber() != null) {
                    dialog.setSearchText(getSession().getSession().getBatchNumber());
                }
                dialog.setStyle(0,
                        R.style.FullScreenDialogFragment);
                dialog.show(getChildFragmentManager(), null);
            }
        } else if (R.id.vBtnScanBarcode == v.getId()) {
            // Item counts 4 and 3 block the scanner with a Cancelled or Completed message; every
            // other count starts the scan.
            if (getSession().getSession() != null &&
                    (4 == getSession().getSession().getItemCount() ||
                            3 == getSession().getSession().getItemCount())) {
                String revisionStatus;
                if (4 == getSession().getSession().getItemCount()) {
                    revisionStatus = "Cancelled";
                } else {
                    revisionStatus = "Completed";
                }
                DialogHelper.createDialog(getActivity(), null,
                        String.format("Failed to open scanner. Receiving status is %s", new Object[]{revisionStatus}),
                        true, getString(app.res.StringResources.general_dismiss), null).show();
                DialogHelper2.hideKeyboard(getActivity());
                return;
            }

            launchBarcodeScanner();
        } else if (R.id.vItemSearchView == v.getId()) {
            // Tapping the search field only runs the vendor check, so a missing vendor is reported
            // before the user types.
            validateVendorBeforeAdd();
        } else if (R.id.vBtnItemDisplayView == v.getId()) {
            toggleItemView();
        } else if (R.id.vBtnSortItem == v.getId()) {
        } else if (R.id.vBtnEditSummary == v.getId()) {
            // Seeds the summary dialog from getDiscountPercent, getTotalQuantity, getGrandTotal
            // and getSubTotal, the fields onConfirm writes, using 0 for a null subtotal, a null
            // discount value or a missing outlet id.
            Long outletId = getSession().getSession().getServerIdAlt() != null ? getSession().getSession().getServerIdAlt() : 0L;
            double discountAmount = getSession().getSession().getDiscountPercent() != null ? getSession().getSession().getDiscountPercent() : 0.0;
            double totalQty = getSession().getSession().getTotalQuantity();
            double grandTotal = getSession().getSession().getGrandTotal();
            double subTotal = getSession().getSession().getSubTotal() != null ? getSession().getSession().getSubTotal() : 0.0;
            EditTotalInfoDialog.newInstance(getSession().getSession().getSessionUid(), outletId.longValue(),
                    discountAmount, totalQty, grandTotal, subTotal).show(getChildFragmentManager(), null);
        }
    }

    /**
     * Filters the list on every keystroke; returning false leaves the SearchView's default
     * handling in place.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        adapter.filter(query);
        return false;
    }

    /**
     * Returning true marks the submit as handled by this listener.
     */
    @Override
    public boolean onQueryTextSubmit(String newText) {
        adapter.filter(newText);
        return true;
    }

    /**
     * Receives search and scan results, one handler per item kind. Most handlers first run
     * validateVendorBeforeAdd, then wrap the item as WeightedItemDetails with quantity 1.0 and
     * pass it to attemptReceiveItem. Recipe items skip that check. Matrix groups, bundles and
     * other kinds are refused with an event-log message and the error sound.
     */
    private ItemSession.ResultHandler itemSelectionCallback = new ItemSession.ResultHandler() {
        @Override
        public void handleText(String text) {
            // Unmatched text is reported only when the vendor check passes, so a missing vendor
            // shows its dialog instead of a not-found entry.
            if (validateVendorBeforeAdd().isSuccess()) {
                String msg = String.format("Invalid item '%s' or not found", new Object[]{text});
                showEventLogMessage(msg, false);
                feedbackHelper.playError();
            }
        }

        @Override
        public void handleNormal(NormalItem item) {
            if (validateVendorBeforeAdd().isSuccess()) {
                // Batch-tracked items are also passed in the DatedEntry slot when they implement
                // DatedEntry; non-batch items pass null there.
                if (item.isBatch()) {
                    WeightedItemDetails details = new WeightedItemDetails(item, null, null,
                            item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0);
                    attemptReceiveItem
                            (details, false);
                } else {
                    attemptReceiveItem
                            (new WeightedItemDetails(item, null, null, null, null, 1.0), false);
                }
            }
        }

        @Override
        public void handleSerial(SerialItem item) {
            if (validateVendorBeforeAdd().isSuccess()) {
                // Serial items that already have a name are refused for purchase-order and
                // direct-receive revisions, logged without the error sound.
                int status = getSession().getSession().getRevision();
                if ((status == ReceivingSession.RECEIVING_TYPE_PO || status == ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE) && item.getName() != null) {
                    showEventLogMessage("Cannot receive a serial item that already exist in the system", false);
                    return;
                }
                attemptReceiveItem(new WeightedItemDetails(item, item, null, null, null, 1.0),
                        false);
            }
        }

        @Override
        public void handlePostpack(PostpackItem item) {
            if (validateVendorBeforeAdd().isSuccess()) {
                if (item.isBatch()) {
                    WeightedItemDetails details = new WeightedItemDetails(item, null, null,
                            item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0);
                    attemptReceiveItem
                            (details, false);
                } else {
                    attemptReceiveItem
                            (new WeightedItemDetails(item, null, null, null, null, 1.0), false);
                }
            }
        }

        @Override
        public void handlePrepack(PrepackItem item) {
            if (validateVendorBeforeAdd().isSuccess()) {
                if (item.isBatch()) {
                    WeightedItemDetails details = new WeightedItemDetails(item, null, null,
                            item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0);
                    attemptReceiveItem
                            (details, false);
                } else {
                    attemptReceiveItem
                            (new WeightedItemDetails(item, null, null, null, null, 1.0), false);
                }
            }
        }

        @Override
        public void handleRecipe(RecipeItem item) {
            // Recipe items bypass validateVendorBeforeAdd, but attemptReceiveItem still applies
            // the vendor-product rule.
            attemptReceiveItem
                    (new WeightedItemDetails(item, null, null, null, null, 1.0), false);
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem item) {
            if (validateVendorBeforeAdd().isSuccess()) {
                if (item.isBatch()) {
                    // Matrix variants are also passed in the third slot of WeightedItemDetails,
                    // alongside the DatedEntry slot for batch-tracked ones.
                    WeightedItemDetails details = new WeightedItemDetails(item, null, item,
                            item instanceof DatedEntry ? (DatedEntry) item : null, null, 1.0);
                    attemptReceiveItem
                            (details, false);
                } else {
                    attemptReceiveItem
                            (new WeightedItemDetails(item, null, item, null, null, 1.0), false);
                }
            }
        }

        @Override
        public void handleMatrix(MatrixItem item) {
            if (validateVendorBeforeAdd().isSuccess()) {
                String msg = String.format("(Matrix group) '%s' is not currently supported",
                        new Object[]{item.getStockKey()});

                showEventLogMessage(msg, false);
                feedbackHelper.playError();
            }

        }

        @Override
        public void handleBundle(BundleItem item) {
            if (validateVendorBeforeAdd().isSuccess()) {
                String msg = String.format("(Bundle item) '%s' is not currently supported",
                        new Object[]{item.getStockKey()});

                showEventLogMessage(msg, false);
                feedbackHelper.playError();
            }
        }

        @Override
        public void handleOther(Item item) {
            if (validateVendorBeforeAdd().isSuccess()) {
                String msg = String.format("'%s' is not currently supported",
                        new Object[]{item.getStockKey()});

                showEventLogMessage(msg, false);
                feedbackHelper.playError();
            }
        }
    };


    /**
     * Handles scanned barcodes broadcast with the action registered in onAttach. Each scan is
     * searched with a fresh RealmItemSearcher, so scans reach itemSelectionCallback like typed
     * searches. Intents with a missing or different action are ignored.
     */
    private BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent resultIntent) {
            if (resultIntent != null && resultIntent.getAction() != null &&
                    "action.receive.result.scan.barcode".equalsIgnoreCase(resultIntent.getAction())) {
                // The scanned text is read from the result extra and may be null if the sender
                // left it out.
                String matchText = resultIntent.getStringExtra("action.receive.result.scan.barcode.result");
                new RealmItemSearcher(getModuleContext()).openSession(getContext(), matchText, itemSelectionCallback);
            }
        }
    };

    private void onSessionUpdated() {

    }
}
