/*
 * Shows a receiving session's lines and lets the user add items by typed search, barcode scan or a
 * quick-item picker. Search results and scan broadcasts both go to scanResultCallback, which
 * validates the item and checks the vendor. It then either opens an ExplicitItemResolverDialog to
 * collect serial, batch or storage, or calls attemptReceiveItem2 directly. attemptReceiveItem2
 * checks the vendor's product list, then opens ReceivingQuantityDialog or picks a unit price and
 * calls captureItem, which writes the line inside a Realm transaction. Child dialogs get their
 * callbacks in onAttachFragment, and the host must be a ReceivingSessionActivity, which supplies
 * the session and every repository.
 */
package app.receiving.editor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.common.LogTags;
import app.session.feedback.FeedbackPlayer;

import app.session.result.Result;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.Item;
import app.item.ItemLabels;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemStore;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.PackageItem;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatch;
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
import app.stock.filter.QuickItemDialogFragment;
import receiving.listing.adapter.ReceivingItemAdapter;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingNoteView;
import receiving.control.ResultCallback;
import receiving.session.ReceivingSessionImpl;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.validation.TextPatternValidator;
import inventory.validation.ItemStockValidator;
import inventory.validation.SegmentChecker;

import com.google.android.material.button.MaterialButton;
import com.obtevia.widget.EventLogView;
import com.obtevia.widget.j.EventItem;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.item.widget.RemoteCellInputView;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionActivity;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionBarcodeScannerActivity;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionItemViewActivity;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment for the item list of one receiving session; it handles its own button clicks and
 * implements the ReceivingNoteView callbacks overridden near the bottom, several of which are left
 * empty.
 */
public class ReceivingSessionItemListFragment extends ReceivingFragment implements View.OnClickListener, ReceivingNoteView {

    /**
     * Besides log output, TAG is the key this fragment registers under with the FragmentNavigator
     * in onAttach.
     */
    public static final String TAG = LogTags.tag("ReceivingSessionItemListFragment");


    /**
     * Hidden together with the event log by applySessionState when the session's item count is 3
     * or 4.
     */
    private LinearLayout searchViewContainer;
    /**
     * Holds the storage put into every WeightedItemDetails built here; the resolver's storage
     * validator overwrites it with the storage the user picks, so later scans reuse that choice.
     */
    private RemoteCellInputView storageInput;
    /**
     * Feedback strip that logEvent writes to and recolours; assigned in onViewCreated, so logEvent
     * must not run before the view exists.
     */
    private EventLogView eventLogView;

    /**
     * Positive and negative colours are resolved from theme attributes in onViewCreated, with
     * fixed fallbacks, and logEvent switches the strip between them.
     */
    private int positiveBgColor;
    private int positiveTextColor;
    /**
     * Plays the success and error sounds; created in onViewCreated, so every handler that calls it
     * assumes the view has been created.
     */
    private FeedbackPlayer feedbackPlayer;
    private ItemSearchView itemSearchView;
    private LinearLayout buttonsContainer;
    private RecyclerView itemsRecyclerView;
    private ReceivingItemAdapter itemsAdapter;

    /**
     * Over-receive threshold read from custom fields in onViewCreated; it is passed on only when
     * the session revision equals RECEIVING_TYPE_PO, otherwise 0 is sent.
     */
    private double poExceedThresholdPercent=0;
    private int poExceedThresholdRounding=0;

    private int negativeBgColor;
    private int negativeTextColor;
    /**
     * Both segment flags are reset and recomputed by applySessionState each time the session state
     * is applied; captureItem and attemptReceiveItems2 read them.
     */
    private boolean segmentCheckEnabled = false;
    private boolean allowSellDifferentSegment = true;
    private final ItemStockValidator itemValidator = new ItemStockValidator();
    private final SegmentChecker segmentChecker = new SegmentChecker();

    /**
     * Turns a WeightedItemDetails into an ExplicitItemResolverDialog, using the single default
     * config built on the next line for every dialog.
     */
    private final EntityDispatcher itemDialogFactory = new EntityDispatcher();
    private final ExplicitItemResolverDialog.ResolverConfig dialogConfig = new ExplicitItemResolverDialog.ResolverConfig.ResolverConfigBuilder().build();

    /**
     * Searcher created in onViewCreated and disposed in onDestroy.
     */
    private RealmItemSearcher itemLookup;

    /**
     * Host navigator taken from the attaching context; it stays null if the context does not
     * implement FragmentNavigator.
     */
    private FragmentNavigator host;

    /**
     * Chooses the path in attemptReceiveItem2: true opens ReceivingQuantityDialog, false captures
     * at once with a looked-up price. Loaded from preferences in onPrepareOptionsMenu and toggled
     * by the menu item.
     */
    private boolean enableQtyEditor;


    /**
     * Accepts every storage choice; a non-null storage is copied into storageInput so it becomes
     * the default for the next items built here.
     */
    private ExplicitItemResolverDialog.StorageValidator storageSelectListener = new ExplicitItemResolverDialog.StorageValidator() {
        @Override
        public boolean validateStorage(ExplicitItemResolverDialog dialog, BaseItem item, Item storage) {
            if (storage != null) {
                storageInput.setStorage(storage);
            }

            return true;
        }
    };

    /**
     * Rejects a serial that is null or empty, or that fails TextPatternValidator. A serial already
     * known to the serial repository is then rejected for PO and direct receive sessions, and for
     * transfer receive only when it belongs to another item id. Example: serial "A1" stored for
     * item 7 while the user scanned item 9 in a transfer receive gives the "is associated with
     * item" error. Any other existing serial, or an unknown serial, passes.
     */
    private ExplicitItemResolverDialog.SerialValidator serialValidator = new ExplicitItemResolverDialog.SerialValidator() {
        @Override
        public boolean validateSerial(ExplicitItemResolverDialog dialog, BaseItem item, ItemLabels serial) {

            if (serial != null && !TextUtils.isEmpty(serial.getName())) {
                TextPatternValidator textPatternValidator = new TextPatternValidator();
                if (!textPatternValidator.isValidText(serial.getName())) {
                    String message = getString(StringResources.com_obtevia_xilnex_module_receiving_hint_pleaseKeyInValidSerialNo);
                    dialog.setErrorMessage(message);
                    return false;
                } else {

                    // Lookup is by the serial text itself; a null result means the serial is new
                    // and the serial passes.
                    ItemVariant purchaseSerial = getSerialRepository().findByUniqueId(serial.getName());
                    if(purchaseSerial !=null){
                        // The stored serial's item is fetched up front but its name is read only
                        // in the transfer-receive error message.
                        ProductPrice itemStock = getItemRepository().findById(purchaseSerial.getItemId());
                        // The session revision is compared against the RECEIVING_TYPE constants to
                        // decide which serial rule applies.
                        int reivingType = getSession().getSession().getRevision();
                        if ((reivingType == ReceivingSession.RECEIVING_TYPE_PO) || (reivingType == ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE)) {
                            String message = "Cannot receive a serial item that already exist in the system";
                            dialog.setErrorMessage(message);
                            return false;
                        }else{
                            if(reivingType == ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE){
                                if(item.getItemId() !=purchaseSerial.getItemId()){
                                    String message = String.format("'%s' is associated with item '%s'. Serial number for item '%s' is required.",serial.getName(), itemStock.getName(), item.getFullName());
                                    dialog.setErrorMessage(message);
                                    return false;
                                }
                            }
                        }
                    }
                }

            } else {
                String message = getString(StringResources.com_obtevia_xilnex_module_receiving_hint_pleaseKeyInSerialNo);
                dialog.setErrorMessage(message);
                return false;
            }

            return true;
        }
    };

    /**
     * Requires a batch label and an expiry date, then compares the entered expiry with every batch
     * already stored for this item, label and contact. Days are compared after startOfDay, so the
     * same date at a different time still matches. Example: entered 5th against a stored 7th shows
     * the mismatch alert and rejects; a stored batch with no expiry is skipped.
     */
    private ExplicitItemResolverDialog.BatchValidator batchValidator = new ExplicitItemResolverDialog.BatchValidator() {
        @Override
        public boolean validateBatch(ExplicitItemResolverDialog dialog, BaseItem item, DatedEntry batch) {
            if (batch != null && !TextUtils.isEmpty(batch.getLabel())) {

                if (batch.getDate2() == null){
                    String message = getString(StringResources.com_obtevia_xilnex_module_receiving_hint_pleaseSelectBatchExpiryDate);
                    dialog.setErrorMessage(message);
                    return false;
                }else{
                    // The search is scoped to the item id, the entered label and the current
                    // contact's id; the remaining filters are passed as null with a final flag of
                    // true.
                    List<StockBatch> productBatches  = getBatchRepository().findBatches(item.getItemId(), batch.getLabel(), null,provideComponent().getContact().getId(), null, null, null, true);
                    if(productBatches.size()>0){
                        String kitchenStockBatchNo = batch.getLabel();
                        String productName = item.getShortName();
                        for(StockBatch productBatche : productBatches){
                            Date kitchenStockBatchExpiryDate= DateUtils.startOfDay(batch.getDate2());
                            // Only stored batches that have an expiry date are compared, and the
                            // first one that differs rejects the batch.
                            if ((productBatche.getExpiryDate() != null) && (kitchenStockBatchExpiryDate.compareTo(DateUtils.startOfDay(productBatche.getExpiryDate())) != 0)){
                                String messageSub = DateUtils.formatDate(kitchenStockBatchExpiryDate);
                                String messageExpiry = DateUtils.formatDate(productBatche.getExpiryDate());

                                // A mismatch is shown in a separate alert with both dates, the
                                // product name and the batch number, not in the resolver's error
                                // text.
                                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                                builder.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_batchExpiryDateNotSameWithExpected, messageSub, productName, kitchenStockBatchNo, messageExpiry));
                                builder.setPositiveButton(StringResources.general_dismiss, null);
                                builder.show();

                                return false;

                            }
                        }
                    }
                }

            } else {
                String message = getString(StringResources.com_obtevia_xilnex_module_receiving_hint_pleaseKeyInBatchNo);
                dialog.setErrorMessage(message);
                return false;
            }

            return true;
        }
    };

    /**
     * Receives every item resolved by typed search or barcode scan. Each typed handler hides the
     * keyboard, runs validateReceive for the contact, and only then runs checkVendorBeforeAdd.
     * Bundle, matrix, matrix variant and other types only log a not-supported error. Normal,
     * postpack, prepack, recipe and serial items go on to be received.
     */
    private ItemSession.ResultHandler scanResultCallback = new ItemSession.ResultHandler() {
        @Override
        public void handleBundle(BundleItem item) {

            DialogHelper2.hideKeyboard(getActivity());

            //Verify the Item
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), item.getItemId(),provideComponent().getContact().getId(),provideComponent().getContact().getId(), false, true);
            if (!aValidationResult.isSuccess()){
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }else{
                // checkVendorBeforeAdd shows its own vendor dialog on failure, so the
                // not-supported message is logged only once the vendor check passes.
                if (checkVendorBeforeAdd().isSuccess()){
                    String message = String.format("(Bundle item) '%s' is not currently supported", item.getStockKey());
                    logEvent(message, false, false);
                    feedbackPlayer.playError();
                }
            }
        }

        @Override
        public void handleText(String text) {

            // Text that matched no item skips validateReceive, because there is no item id to
            // validate; only the vendor check runs before the not-found message.
            if (checkVendorBeforeAdd().isSuccess()){
                String message = String.format("Invalid item '%s' or not found", text);
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }

        }

        @Override
        public void handleMatrix(MatrixItem matrix) {
            DialogHelper2.hideKeyboard(getActivity());
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), matrix.getItemId(),provideComponent().getContact().getId(),provideComponent().getContact().getId(), false, true);
            if (!aValidationResult.isSuccess()){
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }else{
                if (checkVendorBeforeAdd().isSuccess()){
                    String message = String.format("(Matrix group) '%s' is not currently supported", matrix.getStockKey());
                    logEvent(message, false, false);
                    feedbackPlayer.playError();
                }
            }
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem group) {
            DialogHelper2.hideKeyboard(getActivity());
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), group.getItemId(),provideComponent().getContact().getId(),provideComponent().getContact().getId(), false, true);
            if (!aValidationResult.isSuccess()){
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }else{
                if (checkVendorBeforeAdd().isSuccess()){
                    String message = String.format("(Matrix item) '%s' is not currently supported", group.getStockKey());
                    logEvent(message, false, false);
                    feedbackPlayer.playError();
                }
            }


        }

        @Override
        public void handleNormal(NormalItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), item.getItemId(),provideComponent().getContact().getId(),provideComponent().getContact().getId(), false, true);
            if (!aValidationResult.isSuccess()){
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }else{
                if (checkVendorBeforeAdd().isSuccess()){
                    //check should give batch info.
                    boolean requiringDateTagAsBatch = item.isBatch();
                    if(requiringDateTagAsBatch) {
                        // When the scanned object is itself a DatedEntry it is passed as the batch
                        // so the resolver can prefill it; the quantity starts at 1.
                        WeightedItemDetails details = new WeightedItemDetails((BaseItem)item, null, null, (item instanceof DatedEntry) ? (DatedEntry)item : null,
                                storageInput.getStorage(), 1);
                        ExplicitItemResolverDialog dialog = itemDialogFactory.convert(dialogConfig, details);
                        dialog.show(getChildFragmentManager(), null);
                    }else{
                        // Non-batch normal items skip the resolver and go straight to the vendor
                        // and price checks with quantity 1.
                        attemptReceiveItem2(new WeightedItemDetails(item,null,null,null,storageInput.getStorage(),1));

                    }

                }
            }

        }

        @Override
        public void handlePostpack(PostpackItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), item.getItemId(),provideComponent().getContact().getId(),provideComponent().getContact().getId(), false, true);
            if (!aValidationResult.isSuccess()){
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }else{
                if (checkVendorBeforeAdd().isSuccess()){

                    if (item.isBatch()){
                        WeightedItemDetails details = new WeightedItemDetails((BaseItem)item, null, null, (item instanceof DatedEntry) ? (DatedEntry)item : null,
                                storageInput.getStorage(), 1);
                        ExplicitItemResolverDialog dialog = itemDialogFactory.convert(dialogConfig, details);
                        dialog.show(getChildFragmentManager(), null);
                    }else{

                        WeightedItemDetails details = new WeightedItemDetails((BaseItem)item,null,null,null, storageInput.getStorage(), 1);
                        attemptReceiveItem2(details);
                    }

                }
            }

        }

        @Override
        public void handlePrepack(PrepackItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), item.getItemId(),provideComponent().getContact().getId(),provideComponent().getContact().getId(), false, true);
            if (!aValidationResult.isSuccess()){
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }else{
                if (checkVendorBeforeAdd().isSuccess()){
                    if (item.isBatch()){
                        WeightedItemDetails details = new WeightedItemDetails((BaseItem)item, null, null, (item instanceof DatedEntry) ? (DatedEntry)item : null,
                                storageInput.getStorage(), 1);
                        ExplicitItemResolverDialog dialog = itemDialogFactory.convert(dialogConfig, details);
                        dialog.show(getChildFragmentManager(), null);
                    }else{
                        WeightedItemDetails details = new WeightedItemDetails((BaseItem)item,null,null,null, storageInput.getStorage(), 1);
                        attemptReceiveItem2(details);
                    }
                }
            }
        }

        @Override
        public void handleRecipe(RecipeItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), item.getItemId(),provideComponent().getContact().getId(),provideComponent().getContact().getId(), false, true);
            if (!aValidationResult.isSuccess()){
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }else{
                if (checkVendorBeforeAdd().isSuccess()){
                    // Recipes never open the resolver: they carry no batch or serial step here and
                    // are received directly with quantity 1.
                    WeightedItemDetails details = new WeightedItemDetails((BaseItem)item,null,null,null, storageInput.getStorage(), 1);
                    attemptReceiveItem2(details);
                }
            }
        }

        @Override
        public void handleSerial(SerialItem item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), item.getItemId(),provideComponent().getContact().getId(),provideComponent().getContact().getId(), false, true);
            if (!aValidationResult.isSuccess()){
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }else{
                if (checkVendorBeforeAdd().isSuccess()){
                    // For PO and direct receive, a serial item whose scanned match already has a
                    // name is rejected, because that serial already exists; otherwise the resolver
                    // opens so a new serial can be keyed in. Transfer receive always opens the
                    // resolver.
                    int receivingType = getSession().getSession().getRevision();

                    if ((receivingType ==ReceivingSession.RECEIVING_TYPE_PO) || (receivingType ==ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE))
                    {
                        if (item.getName() !=null){
                            String message = "Cannot receive a serial item that already exist in the system";
                            logEvent(message, false, false);
                            // The return is only for clarity; unlike the other rejections, this
                            // one logs without playing the error sound.
                            return;
                        }else{
                            WeightedItemDetails details = new WeightedItemDetails(item, item, null,null, storageInput.getStorage(), 1);
                            ExplicitItemResolverDialog dialog = itemDialogFactory.convert(dialogConfig, details);
                            dialog.show(getChildFragmentManager(), null);
                        }
                    }else{
                        WeightedItemDetails details = new WeightedItemDetails(item, item, null,null,storageInput.getStorage(), 1);
                        ExplicitItemResolverDialog dialog = itemDialogFactory.convert(dialogConfig, details);
                        dialog.show(getChildFragmentManager(), null);
                    }


                }
            }

        }

        @Override
        public void handleOther(app.stock.item.Item item) {
            DialogHelper2.hideKeyboard(getActivity());
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), item.getItemId(),provideComponent().getContact().getId(),provideComponent().getContact().getId(), false, true);
            if (!aValidationResult.isSuccess()){
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }else{
                if (checkVendorBeforeAdd().isSuccess()){
                    String message = String.format("'%s' is not currently supported", item.getStockKey());
                    logEvent(message, false, false);
                    feedbackPlayer.playError();
                }
            }


        }
    };


    /**
     * Listens for local broadcasts carrying a scanned barcode in the result extra. Each one builds
     * a new RealmItemSearcher rather than using itemLookup and routes the match through
     * scanResultCallback. It is registered in onAttach and unregistered in onDetach.
     */
    private BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if ("action.receive.result.scan.barcode".equalsIgnoreCase(intent.getAction())) {
                    String barcodeResult = intent.getStringExtra("action.receive.result.scan.barcode.result");
                    new RealmItemSearcher(provideComponent()).openSession(getContext(), barcodeResult, scanResultCallback);
                }
            }
        }
    };

    /**
     * Records the item into the session within a Realm transaction.
     *
     * @param details weighted item details
     * @param unitPrice unit price to receive at
     */
    private void captureItem(WeightedItemDetails details, Double unitPrice, String remark, @Nullable PackageItem packageEntity) {

        // Passed to receiveItem so the session can apply the units-of-measure rules; false when
        // the custom field is absent.
        boolean allowUomFunction = provideComponent().getCustomFieldValue("allowUomFunction", Boolean.FALSE);
        // Example: a threshold of 10 in a PO-revision session is passed as 10; in a direct receive
        // session 0 is passed.
        double poExceedThresholdPercentCheck = ReceivingSession.RECEIVING_TYPE_PO ==getSession().getSession().getRevision() ? poExceedThresholdPercent : 0;

        // When the contact's segment does not match the item, a session that disallows other
        // segments blocks the capture; one that allows them logs the message highlighted in
        // orange, plays an error sound and still captures.
        if(segmentCheckEnabled){
            Result response = segmentChecker.check(provideComponent().getContact().getId(), details.getItemId(), provideComponent());
            if(allowSellDifferentSegment ==false && !response.isSuccess()){
                String message = response.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
                return;
            }else{
                if (!response.isSuccess()) {
                    logEvent(response.getMessage(), false, true);
                    feedbackPlayer.playError();
                }
            }
        }

        // The Realm comes from the session object itself, so the write lands in the same Realm the
        // adapter reads from.
        Realm realm = RealmObject.getRealm(this.getSession().getSession());
        // A transaction that is already open is joined: onSave in the quantity editor opens one
        // and removes the old lines first, so the removal and this capture are committed or
        // cancelled together.
        if (!realm.isInTransaction()) realm.beginTransaction();

        // receiveItem reports its own failures through Result; the threshold and rounding values
        // limit how far a PO line may be over-received.
        Result response = getSession().getSession().receiveItem(details, unitPrice, remark, packageEntity, null, null, null, allowUomFunction, false, poExceedThresholdPercentCheck, poExceedThresholdRounding);
        if (response.isSuccess()) {
            // Totals are recomputed inside the same transaction, so they are committed together
            // with the new line or discarded with it.
            getSession().getSession().recalculateTotals();
        }

        if (!response.isSuccess()) {
            // Cancelling discards every write in the transaction, including line removals made by
            // a caller that opened it.
            realm.cancelTransaction();
            logEvent(response.getMessage(), false, false);
            feedbackPlayer.playError();
        } else {
            realm.commitTransaction();
            String message = getString(StringResources.com_obtevia_xilnex_module_receiving_itemCaptured, details.getFullName());
            logEvent(message, true, false);
            feedbackPlayer.playSuccess();
        }
    }

    /**
     * Checks the vendor, then opens the quantity dialog or captures the item
     * at the resolved unit price.
     *
     * @param details weighted item details
     */
    private void attemptReceiveItem2(WeightedItemDetails details) {

        // Decides whether the unit-of-measure remark is considered when reusing a price from an
        // existing line.
        boolean allowUomFunction = provideComponent().getCustomFieldValue("allowUomFunction", Boolean.FALSE);
        boolean checkVendorProductCodeRequired = provideComponent().getCustomFieldValue("checkVendorProduct", Boolean.FALSE);

        // When the vendor-product check is on, a session with neither batch number nor courier
        // set, other than a transfer receive, must choose a vendor first, and the method stops
        // after the dialog.
        if (checkVendorProductCodeRequired){
            if ((this.getSession().getSession().getBatchNumber() == null) && (this.getSession().getSession().getCourier() == null) && (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE !=getSession().getSession().getRevision())){
                DialogHelper.createDialog(requireContext(),getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired), getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired_msg), true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                return;
            }else{
                // With a vendor set and the session not completed, the item must appear in the
                // vendor item repository unless the item's phone value equals the session's batch
                // number.
                if ((this.getSession().getSession().getBatchNumber() != null) || (this.getSession().getSession().getCourier() != null)){
                    if (!this.getSession().getSession().isCompleted()){
                        // item is dereferenced with no null check, so the item must exist
                        // in the item repository.
                        ProductPrice item = getItemRepository().findById(details.getItemId());

                        // Example: item phone "12" and batch number "12" skip the vendor lookup;
                        // an empty phone or "13" forces it.
                        if(TextUtils.isEmpty(item.getPhone()) || (!TextUtils.isEmpty(item.getPhone()) && !item.getPhone().equalsIgnoreCase(this.getSession().getSession().getBatchNumber()))){
                            String vendorId = this.getSession().getSession().getBatchNumber();
                            // The session's batch number is parsed as the vendor id; an empty or
                            // non-numeric value leaves 0, so no lookup is done and the item is
                            // reported as not available for the vendor.
                            long currentVendorId = 0;
                            if(!TextUtils.isEmpty(vendorId)){
                                try{
                                    currentVendorId = Long.valueOf(vendorId);
                                }catch(Exception ex){
                                    Log.e(TAG, "attemptReceiveItem(): convert vendor id long failed");
                                }
                            }

                            boolean matchedVendorPrice = false;
                            List<?> vendorItemStockList = new ArrayList<>();
                            // Only positive ids are looked up, and any non-empty result counts as
                            // a match.
                            if(currentVendorId >0){
                                vendorItemStockList = getVendorItemRepository().findByVendorAndItem(currentVendorId,item.getRecordId());
                                if(vendorItemStockList.size() >0){
                                    matchedVendorPrice = true;
                                }
                            }

                            if(matchedVendorPrice ==false){
                                DialogHelper.createDialog(requireContext(),null, getString(StringResources.com_obtevia_xilnex_module_receiving_itemNotAvailable_vendor, details.getFullName()), true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                                return;
                            }
                        }
                    }
                }
            }
        }

        // The quantity dialog gets the session uid, version and received date so it can look up
        // the price itself; its confirm reaches captureItem through the listener set in
        // onAttachFragment.
        if (enableQtyEditor) {
            ReceivingQuantityDialog dialog = ReceivingQuantityDialog.newInstance(details,this.getSession().getSession().getSessionUid(),this.getSession().getSession().getVersion(),this.getSession().getSession().getReceivedAt());
            dialog.show(getChildFragmentManager(), null);
            return;
        }else{

            // The item is read without a null check, so it must exist in the item repository for
            // both price paths below.
            ProductPrice item = getItemRepository().findById(details.getItemId());
            Double hqPrice = null;

            // Direct receive always prices from the vendor price for this contact, version and
            // received date, or the item's custom cost when that is null, and never looks at
            // existing session lines.
            if (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE ==getSession().getSession().getRevision()){
                hqPrice = item.findVendorPrice(provideComponent().getContact().getId(), this.getSession().getSession().getVersion(),this.getSession().getSession().getReceivedAt());
                captureItem(details, (hqPrice == null) ? item.getCustomCost() : hqPrice, item.getComment(), null);
                return;
            }

            // reuse the unit price of a matching line already in the session
            Iterator<ReceivingItem> iterator = this.getSession().getSession().getItems().iterator();
            while (iterator.hasNext()) {
                ReceivingItem tempItem = iterator.next();

                // Only lines with a positive package id are compared; the first line that matches
                // under the rule for its type supplies the price, and the loop stops there.
                if(tempItem.getPackageIdValue() !=null && tempItem.getPackageIdValue()>0){
                    //check for serial
                    if(StockType.SERIAL == details.getItemType()){
                        if(!TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                && !TextUtils.isEmpty(tempItem.getName()) && !TextUtils.isEmpty(details.getName()) && tempItem.getName().equalsIgnoreCase(details.getName())
                                && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0){
                            hqPrice = tempItem.getUnitPriceValue();

                            //break while loop for serial
                            break;
                        }
                    }else if(StockType.MATRIX == details.getItemType()){
                        if(!TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                && !TextUtils.isEmpty(tempItem.getLine1()) && !TextUtils.isEmpty(details.getLine1()) && tempItem.getLine1().equalsIgnoreCase(details.getLine1())
                                && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0){
                            hqPrice = tempItem.getUnitPriceValue();

                            //break for loop for matrix
                            break;
                        }
                    }else if (tempItem.isBatch()
                            && !TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                            && !TextUtils.isEmpty(tempItem.getLabel()) && !TextUtils.isEmpty(details.getLabel()) && tempItem.getLabel().equalsIgnoreCase(details.getLabel())
                            && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0){
                        hqPrice = tempItem.getUnitPriceValue();

                        //break for loop for item with batch
                        break;

                    }else{
                        // With units of measure, a line with no remark or the remark "EACH"
                        // matches on short name alone; otherwise its remark must equal the item's
                        // comment. Example: item comment "BOX" and a line with remark "box" at
                        // 12.5 reuse 12.5, while a line with remark "CARTON" is skipped.
                        if (allowUomFunction){
                            if(!TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                    && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0
                                    && (TextUtils.isEmpty(tempItem.getRemarkValue()) || (!TextUtils.isEmpty(tempItem.getRemarkValue()) && "EACH".equalsIgnoreCase(tempItem.getRemarkValue())))){
                                hqPrice = tempItem.getUnitPriceValue();

                                //break for loop for normal
                                break;
                            }else if(!TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                    && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0
                                    && !TextUtils.isEmpty(tempItem.getRemarkValue()) && !"Each".equalsIgnoreCase(tempItem.getRemarkValue()) && item!=null && !TextUtils.isEmpty(item.getComment()) && tempItem.getRemarkValue().equalsIgnoreCase(item.getComment())){
                                hqPrice = tempItem.getUnitPriceValue();

                                //break for loop for normal with UOM
                                break;
                            }
                        }else{
                            // Without units of measure, the short name and a positive price are
                            // enough.
                            if(!TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                    && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0){
                                hqPrice = tempItem.getUnitPriceValue();

                                //Break loop for normal
                                break;
                            }
                        }
                    }
                }
            }

            // Fallback order: matched session line, then the contact's vendor price, then the
            // item's custom cost. Example: no match, no vendor price and a custom cost of 3.0
            // capture the item at 3.0, with the item comment as remark.
            if(hqPrice ==null){
                hqPrice = item.findVendorPrice(provideComponent().getContact().getId(), this.getSession().getSession().getVersion(),this.getSession().getSession().getReceivedAt());
            }

            captureItem(details, (hqPrice == null) ? item.getCustomCost() : hqPrice, item.getComment(), null);
            return;
        }

    }


    /**
     * Receives the items submitted from the quick-item dialog without asking for quantities. Each
     * item is validated, vendor-checked, priced and committed in its own transaction. A validation
     * failure only logs and moves to the next item, but a vendor mismatch, segment block or
     * receive failure returns and leaves the remaining items unprocessed. Items committed before
     * that point stay in the session.
     */
    private void attemptReceiveItems2(List<WeightedItemDetails> items) {

        boolean checkVendorProductCodeRequired = provideComponent().getCustomFieldValue("checkVendorProduct", Boolean.FALSE);

        if (checkVendorProductCodeRequired){
            // Without a vendor, the whole list is rejected before any item is touched.
            if ((this.getSession().getSession().getBatchNumber() == null) && (this.getSession().getSession().getCourier() == null) && (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE !=getSession().getSession().getRevision())){
                DialogHelper.createDialog(requireContext(),getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired), getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired_msg), true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                return;
            }
        }

        for (WeightedItemDetails details : items) {

            //Check the item
            Result aValidationResult = itemValidator.validateReceive(getItemRepository(), getSegmentRepository(), details.getItemId(), provideComponent().getContact().getId(),provideComponent().getContact().getId(),false, true);
            if (aValidationResult.isSuccess()){

                ProductPrice item = getItemRepository().findById(details.getItemId());
                // The vendor-product check is repeated per item here, because each item can differ
                // in vendor listing.
                if ((this.getSession().getSession().getBatchNumber() != null) || (this.getSession().getSession().getCourier() != null)){
                    if (!this.getSession().getSession().isCompleted()){

                        if(checkVendorProductCodeRequired){
                            if(TextUtils.isEmpty(item.getPhone()) || (!TextUtils.isEmpty(item.getPhone()) && !item.getPhone().equalsIgnoreCase(this.getSession().getSession().getBatchNumber()))){
                                String vendorId = this.getSession().getSession().getBatchNumber();
                                long currentVendorId = 0;
                                if(!TextUtils.isEmpty(vendorId)){
                                    try{
                                        currentVendorId = Long.valueOf(vendorId);
                                    }catch(Exception ex){
                                        Log.e(TAG, "attemptReceiveItems(): convert vendor id long failed");
                                    }
                                }

                                boolean matchedVendorPrice = false;
                                List<?> vendorItemStockList = new ArrayList<>();
                                if(currentVendorId >0){
                                    vendorItemStockList = getVendorItemRepository().findByVendorAndItem(currentVendorId,item.getRecordId());
                                    if(vendorItemStockList.size() >0){
                                        matchedVendorPrice = true;
                                    }
                                }

                                if(matchedVendorPrice ==false){
                                    DialogHelper.createDialog(requireContext(),null, getString(StringResources.com_obtevia_xilnex_module_receiving_itemNotAvailable_vendor, details.getFullName()), true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                                    return;
                                }
                            }
                        }
                    }
                }

                // Same first-match price reuse as attemptReceiveItem2, except that both remark
                // rules apply whether or not units of measure are enabled, and there is no
                // short-name-only rule.
                Double hqPrice = null;
                // reuse the unit price of a matching line already in the session
                Iterator<ReceivingItem> iterator = this.getSession().getSession().getItems().iterator();
                while (iterator.hasNext()) {
                    ReceivingItem tempItem = iterator.next();

                    if(tempItem.getPackageIdValue() !=null && tempItem.getPackageIdValue()>0){
                        //check for serial
                        if(StockType.SERIAL == details.getItemType()){
                            if(!TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                    && !TextUtils.isEmpty(tempItem.getName()) && !TextUtils.isEmpty(details.getName()) && tempItem.getName().equalsIgnoreCase(details.getName())
                                    && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0){
                                hqPrice = tempItem.getUnitPriceValue();

                                //break while loop for serial
                                break;
                            }
                        }else if(StockType.MATRIX == details.getItemType()){
                            if(!TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                    && !TextUtils.isEmpty(tempItem.getLine1()) && !TextUtils.isEmpty(details.getLine1()) && tempItem.getLine1().equalsIgnoreCase(details.getLine1())
                                    && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0){
                                hqPrice = tempItem.getUnitPriceValue();

                                //break for loop for matrix
                                break;
                            }
                        }else if (tempItem.isBatch()
                                && !TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                && !TextUtils.isEmpty(tempItem.getLabel()) && !TextUtils.isEmpty(details.getLabel()) && tempItem.getLabel().equalsIgnoreCase(details.getLabel())
                                && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0){
                            hqPrice = tempItem.getUnitPriceValue();

                            //break for loop for item with batch
                            break;

                        }else if(!TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0
                                && (TextUtils.isEmpty(tempItem.getRemarkValue()) || (!TextUtils.isEmpty(tempItem.getRemarkValue()) && "EACH".equalsIgnoreCase(tempItem.getRemarkValue())))){
                            hqPrice = tempItem.getUnitPriceValue();

                            //break for loop for normal
                            break;
                        }else if(!TextUtils.isEmpty(tempItem.getShortName()) && !TextUtils.isEmpty(details.getShortName()) && tempItem.getShortName().equalsIgnoreCase(details.getShortName())
                                && tempItem.getUnitPriceValue() !=null && tempItem.getUnitPriceValue() > 0
                                && !TextUtils.isEmpty(tempItem.getRemarkValue()) && !"Each".equalsIgnoreCase(tempItem.getRemarkValue()) && item!=null && !TextUtils.isEmpty(item.getComment()) && tempItem.getRemarkValue().equalsIgnoreCase(item.getComment())){
                            hqPrice = tempItem.getUnitPriceValue();

                            //break for loop for normal with UOM
                            break;
                        }
                    }
                }

                if(hqPrice ==null){
                    hqPrice = item.findVendorPrice(provideComponent().getContact().getId(), this.getSession().getSession().getVersion(),this.getSession().getSession().getReceivedAt());
                }

                // The custom-cost fallback is applied here, before the segment check, so
                // receiveItem always gets the final price.
                if (hqPrice == null){
                    hqPrice = item.getCustomCost();
                }

                boolean allowUomFunction = provideComponent().getCustomFieldValue("allowUomFunction", Boolean.FALSE);

                //segment checker
                double poExceedThresholdPercentCheck = ReceivingSession.RECEIVING_TYPE_PO ==getSession().getSession().getRevision() ? poExceedThresholdPercent : 0;
                if(segmentCheckEnabled){
                    Result response = segmentChecker.check(provideComponent().getContact().getId(), details.getItemId(), provideComponent());
                    if(allowSellDifferentSegment ==false && !response.isSuccess()){
                        String message = response.getMessage();
                        logEvent(message, false, false);
                        feedbackPlayer.playError();
                        return;
                    }else{
                        if (!response.isSuccess()) {
                            logEvent(response.getMessage(), false, true);
                            feedbackPlayer.playError();
                        }
                    }
                }

                Realm realm = RealmObject.getRealm(this.getSession().getSession());
                // Each item opens its own transaction, so a failure cancels only the current
                // item's writes.
                realm.beginTransaction();

                Result response = getSession().getSession().receiveItem(details, hqPrice, item.getComment(), null, null, null, null, allowUomFunction, false, poExceedThresholdPercentCheck, poExceedThresholdRounding);
                if (response.isSuccess()) {
                    getSession().getSession().recalculateTotals();
                }

                if (!response.isSuccess()) {
                    realm.cancelTransaction();
                    logEvent(response.getMessage(), false, false);
                    feedbackPlayer.playError();
                    return;
                } else {
                    realm.commitTransaction();
                    String message = getString(StringResources.com_obtevia_xilnex_module_receiving_itemCaptured, details.getFullName());
                    logEvent(message, true, false);
                    feedbackPlayer.playSuccess();
                }


            }else{
                //show general error if needed
                String message = aValidationResult.getMessage();
                logEvent(message, false, false);
                feedbackPlayer.playError();
            }
        }

    }


    /**
     * The presenter comes from the host activity; requireActivity throws if the fragment is
     * detached, and the cast holds because onAttach rejects any other host.
     */
    private ReceivingSessionImpl getSession() {

        return ((ReceivingSessionActivity) requireActivity()).getPresenter();
    }

    /**
     * Each repository accessor below casts getActivity, so it must only be called while the
     * fragment is attached.
     */
    private StockBatchRepository getBatchRepository() {
        return ((ReceivingSessionActivity) getActivity()).getProductHelper();
    }

    private ItemDao getItemRepository() {
        return ((ReceivingSessionActivity) getActivity()).getStockHelper();
    }

    private ItemStore getVendorItemRepository() {
        return ((ReceivingSessionActivity) getActivity()).getSupplierHelper();
    }

    private StockRepository getSegmentRepository() {
        return ((ReceivingSessionActivity) getActivity()).getCartHelper();
    }

    private ItemVariantRepository getSerialRepository() {
        return ((ReceivingSessionActivity) getActivity()).getPurchaseHelper();
    }

    /**
     * Reports the activity's over-receive setting; when true, long press does nothing and the item
     * view opens read-only.
     */
    private boolean isReadOnly() {
        return ((ReceivingSessionActivity) requireActivity()).isOverReceiveAllowed();
    }


    /**
     * Checks that a list row can be edited as one record. All session lines with the row's item id
     * are loaded. The first line sets the reference short name, name, line1, label and remark, and
     * any later line that differs fails. The batches of all lines must add up to at least one. No
     * lines at all gives a count of 0 and the "add record first" failure, so success implies at
     * least one line.
     */
    private Result validateSingleRecord(ReceivingItemAdapter.ItemRow selectedItem){
        Result response = Result.success();
        String itemCode = null;
        String shortName = null;
        String longName = null;
        String label = null;
        String remark = null;

        RealmQuery<ReceivingItem> query = getSession().getSession().getItems().where();
        query.equalTo("itemId", selectedItem.getId());
        RealmResults<ReceivingItem> foundItems = query.findAll();
        int foundBatchesCount = 0;
        for (int i = 0; i < foundItems.size(); i++) {
            ReceivingItem foundItem = foundItems.get(i);
            if(i==0){
                shortName = foundItem.getShortName();
                label = foundItem.getLabel();
                itemCode = foundItem.getLine1();
                longName = foundItem.getName();
                remark = foundItem.getRemarkValue();

                // Only the first line's batch list is checked for null before counting.
                if(foundItem.getBatches2() !=null && foundItem.getBatches2().size() >0){
                    foundBatchesCount = foundBatchesCount + foundItem.getBatches2().size();
                }
            }else{
                // Short names differ only when both are non-empty and unequal ignoring case.
                if((!TextUtils.isEmpty(foundItem.getShortName()) && !TextUtils.isEmpty(shortName) && !foundItem.getShortName().equalsIgnoreCase(shortName)) ){
                    //Check itemName -> Name

                    return Result.failure("Selected raw contains multiple raw record, please click into inside to perform edit action");
                }else if( (!TextUtils.isEmpty(foundItem.getName())) && (!foundItem.getName().equalsIgnoreCase(longName)) || ((!TextUtils.isEmpty(longName)) && (!longName.equalsIgnoreCase(foundItem.getName())))){
                    //Check longName -> Name

                    return Result.failure("Selected raw contains multiple raw record, please click into inside to perform edit action");
                }else if( (!TextUtils.isEmpty(foundItem.getLine1())) && (!foundItem.getLine1().equalsIgnoreCase(itemCode)) || ((!TextUtils.isEmpty(itemCode)) && (!itemCode.equalsIgnoreCase(foundItem.getLine1())))){
                    //Check itemCode -> Line 1

                    return Result.failure("Selected raw contains multiple raw record, please click into inside to perform edit action");
                }else if( (!TextUtils.isEmpty(foundItem.getLabel())) && (!foundItem.getLabel().equalsIgnoreCase(label)) || ((!TextUtils.isEmpty(label)) && (!label.equalsIgnoreCase(foundItem.getLabel())))){
                    //Check label -> Label

                    return Result.failure("Selected raw contains multiple raw record, please click into inside to perform edit action");
                }else if( (provideComponent().getCustomFieldValue("allowUomFunction", Boolean.FALSE) && (!TextUtils.isEmpty(foundItem.getRemarkValue())) && (!"EACH".equalsIgnoreCase(foundItem.getRemarkValue())) && (!foundItem.getRemarkValue().equalsIgnoreCase(remark))) || ((!TextUtils.isEmpty(remark)) && (!"EACH".equalsIgnoreCase(remark)) && (!remark.equalsIgnoreCase(foundItem.getRemarkValue())))){
                    //Check remark -> UOM Name
                    return Result.failure("Selected raw contains multiple raw record, please click into inside to perform edit action");
                }else{
                    // Later lines' batch lists are counted without a null check, so they must be
                    // non-null here.
                    foundBatchesCount = foundBatchesCount + foundItem.getBatches2().size();
                }
            }
        }

        if(foundBatchesCount <1){
            return Result.failure("Unable to perform Edit action. Please add record first");
        }

        return response;
    }





    public static ReceivingSessionItemListFragment newInstance() {
        return new ReceivingSessionItemListFragment();
    }
    // Log to the EventLogView
    private void logEvent(String message, boolean isPositive, boolean isHighlight) {
        // A null or blank message adds the add-item warning instead and leaves the colours
        // unchanged.
        if (message != null && !TextUtils.isEmpty(message.trim())) {
            eventLogView.addEvent(new EventItem(new Date(), message), true);

            int color = 0;
            int textColor = 0;
            // Highlight overrides the positive flag: deep orange with white text, used for segment
            // warnings that still let the capture continue.
            if (isHighlight) {
                color = ContextCompat.getColor(requireContext(), R.color.deep_orange_400);
                textColor = ContextCompat.getColor(requireContext(), R.color.white);

                eventLogView.setBackgroundColor(color);
                eventLogView.setTextColor(textColor);
                eventLogView.applyIcon();
            } else {
                if (isPositive) {
                    color = positiveBgColor;
                    textColor = positiveTextColor;

                    eventLogView.setBackgroundColor(color);
                    eventLogView.setTextColor(textColor);
                } else {
                    color = negativeBgColor;
                    textColor = negativeTextColor;

                    eventLogView.setBackgroundColor(color);
                    eventLogView.setTextColor(textColor);
                }

                eventLogView.applyIcon();
            }
        } else {
            String message2 = getString(StringResources.com_obtevia_xilnex_module_receiving_warning_addItemToContinue);
            eventLogView.addEvent(new EventItem(new Date(), message2), false);
        }
    }

    /**
     * Reapplies the session to the view. Item count 3 or 4, the values the scan button treats as
     * Completed and Cancelled, hides searching and the log. The segment flags are recomputed from
     * the "itemSegmentCheckingInventory" custom field. Example: a field containing "GRN by PO"
     * enables the check for a PO-revision session but leaves it off for direct receive.
     */
    private void applySessionState(ReceivingSession receiving) {
        if (receiving != null) {
            if ((3 == receiving.getItemCount()) || (4 == receiving.getItemCount())) {
                searchViewContainer.setVisibility(View.GONE);
                eventLogView.setVisibility(View.GONE);
            }
            // The adapter is rebound each time, so a replaced session object reaches the list.
            itemsAdapter.setSession(getSession().getSession());

            String checkSegmentStr = provideComponent().getCustomFieldValue("itemSegmentCheckingInventory", null);
            segmentCheckEnabled = false;
            allowSellDifferentSegment = true;
            if(!TextUtils.isEmpty(checkSegmentStr) && (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE  == this.getSession().getSession().getRevision()) && checkSegmentStr.contains("Good Receive Note") ){
                //GRN by Item
                segmentCheckEnabled = true;
                // The access right decides whether a segment mismatch only warns (granted) or
                // blocks the capture.
                allowSellDifferentSegment = provideComponent().hasAccess("AllowToSellItemFromDifferentSegmentInReceiving");
            }else if(!TextUtils.isEmpty(checkSegmentStr) && (ReceivingSession.RECEIVING_TYPE_PO  == this.getSession().getSession().getRevision()) && checkSegmentStr.contains("GRN by PO") ){
                //GRN by PO
                segmentCheckEnabled = true;
                allowSellDifferentSegment = provideComponent().hasAccess("AllowToSellItemFromDifferentSegmentInGRNByPO");
            }
        }
    }


    /**
     * Always hides the keyboard. It fails, with a vendor-required dialog and an error sound, only
     * when the vendor-product check is on, no batch number or courier is set, and the revision is
     * not transfer receive. Callers continue only on success.
     */
    private Result checkVendorBeforeAdd(){

        DialogHelper2.hideKeyboard(requireActivity());
        if (provideComponent().getCustomFieldValue("checkVendorProduct", Boolean.FALSE)){
            if ((this.getSession().getSession().getBatchNumber() == null) && (this.getSession().getSession().getCourier() == null) && (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE !=getSession().getSession().getRevision())){
                DialogHelper.createDialog(requireContext(),getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired), getString(StringResources.com_obtevia_xilnex_module_receiving_vendorRequired_msg), true, getString(StringResources.com_obtevia_xilnex_module_receiving_dismiss), null).show();
                feedbackPlayer.playError();
                return Result.failure("Please select vendor before add item.");
            }
        }

        return Result.success();
    }


    @Override
    public void addItem(ReceivingSession item) {
        // A newly added item reapplies the session state through hideLoading.
        hideLoading();
    }

    @Override
    public void searchItem(String message, String message2, ResultCallback callback, boolean isCancelable) {

    }


    @Override
    public void showItem(ReceivingSession order) {

    }

    @Override
    public void clearItems() {
        // Clearing the items reapplies the vendor search filter.
        refresh();
    }


    @Override
    public void onBack() {

    }

    @Override
    public void onSubmit() {
        // Dismisses the activity's loading indicator only when the host is a
        // ReceivingSessionActivity.
        if(getActivity() instanceof ReceivingSessionActivity){
            ((ReceivingSessionActivity)requireActivity()).dismissLoading();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {
        // Errors are forwarded to the activity's showProgress with the message.
        if(getActivity() instanceof ReceivingSessionActivity){
            ((ReceivingSessionActivity)requireActivity()).showProgress(message);

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The barcode scanner is started with the activity, so its result is delivered to the
        // activity, not here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here guarantees every later cast of the activity to ReceivingSessionActivity
        // succeeds.
        if (!(context instanceof ReceivingSessionActivity)){
            throw new IllegalStateException("base activity is not ReceivingSessionActivity");
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.receive.result.scan.barcode");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.getContext());
        // The receiver is registered with the local broadcast manager, so only broadcasts sent
        // inside this app reach it.
        manager.registerReceiver(scanResultReceiver, intentFilter);

        try {
            this.host = (FragmentNavigator) context;
            this.host.navigateTo(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        // Listeners are set whenever a child attaches, so dialogs restored by the fragment manager
        // get their callbacks again.
        super.onAttachFragment(childFragment);
        if (childFragment instanceof QuickItemDialogFragment) {
            QuickItemDialogFragment f = (QuickItemDialogFragment)childFragment;
            f.setCallback(new QuickItemDialogFragment.QuickItemDialogListener() {
                @Override
                public void submitItems(List<WeightedItemDetails> items) {
                    // Quick-item submissions go to the batch path, which skips the quantity
                    // dialog.
                    ReceivingSessionItemListFragment.this.attemptReceiveItems2(items);
                }

                @Override
                public void cancel() {
                }
            });
        }

        if (childFragment instanceof ExplicitItemResolverDialog) {
            ExplicitItemResolverDialog dialog = (ExplicitItemResolverDialog) childFragment;
            dialog.setSerialValidator(serialValidator);
            dialog.setBatchValidator(batchValidator);
            dialog.setStorageValidator(storageSelectListener);
            // Before the resolver finishes, serial items rerun the serial rules and batch items
            // the batch rules; an item that is both must pass both, and any other item passes.
            dialog.setPreResolveCheck(new ExplicitItemResolverDialog.PreResolveCheck() {
                @Override
                public boolean validatePreResolve(ExplicitItemResolverDialog dialog, BaseItem item, Address address, ItemLabels serial, DatedEntry batch, Item storage, double quantity) {
                    if (item.getItemType() == StockType.SERIAL) {
                        boolean vddSerialOk = ReceivingSessionItemListFragment.this.serialValidator.validateSerial(dialog, item, serial);
                        if (!vddSerialOk) {
                            return false;
                        }
                    }
                    if (item.isBatch()) {
                        return ReceivingSessionItemListFragment.this.batchValidator.validateBatch(dialog, item, batch);
                    } else {
                        return true;
                    }
                }
            });
            dialog.setResolveCallback(new ExplicitItemResolverDialog.ResolveCallback() {
                @Override
                public void onResolve(WeightedItemDetails details, Bundle stateBundle) {

                    // Resolved details still go through the vendor check and price lookup in
                    // attemptReceiveItem2.
                    ReceivingSessionItemListFragment.this.attemptReceiveItem2(details);
                }
            });
        }

        if (childFragment instanceof ReceivingQuantityDialog) {
            ReceivingQuantityDialog f = (ReceivingQuantityDialog)childFragment;
            f.setListener(new ReceivingQuantityDialog.QuantityDialogListener() {

                @Override
                public void onQuantityConfirmed(WeightedItemDetails itemDetails, Double unitPrice, String remark, @Nullable PackageItem packageEntity) {
                    // The price and remark confirmed in the dialog are captured as given, with no
                    // session-line price lookup.
                    captureItem(itemDetails, unitPrice, remark, packageEntity);
                }

                @Override
                public void onCancel() {
                }
            });
        }

        if (childFragment instanceof QuantityEditorDialog) {
            QuantityEditorDialog f = (QuantityEditorDialog)childFragment;
            f.setListener(new QuantityEditorDialog.QuantityEditListener() {
                @Override
                public void onClearAll(ArrayList<String> uids){
                    // Removes the editor's lines by uid; no transaction is opened here.
                    getSession().getSession().removeItemsByUid(uids);
                }
                @Override
                public void onSave(WeightedItemDetails itemDetails, Double quantity, String remark, @Nullable PackageItem packageEntity,ArrayList<String> uids){

                    //before captureItem, clear all.
                    Realm realm = RealmObject.getRealm(getSession().getSession());
                    // Opens the transaction that captureItem joins. Removal and capture then
                    // commit together, and a failed removal skips capture so the cancel below
                    // discards it.
                    realm.beginTransaction();
                    Result clearedData = getSession().getSession().removeItemsByUid(uids);
                    if(clearedData.isSuccess()){
                        captureItem(itemDetails, quantity, remark, packageEntity);
                    }
                    // After captureItem commits or cancels, no transaction is open and this is
                    // skipped; it only runs when the removal failed.
                    if (realm.isInTransaction()) realm.cancelTransaction();
                }
                @Override
                public void onCancel(){
                }
            });
        }

    }

    protected final void openBarcodeScanner() {
        IntentIntegrator scanIntentBuilder = new IntentIntegrator(this.getActivity());
        // ZXing's IntentIntegrator launches this app's scanner activity, with beep on and
        // orientation unlocked.
        scanIntentBuilder.setCaptureActivity(ReceivingSessionBarcodeScannerActivity.class);
        scanIntentBuilder.setBeepEnabled(true);
        scanIntentBuilder.setOrientationLocked(false);
        scanIntentBuilder.initiateScan();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_receiving_session_item_list, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the searcher held in itemLookup, which onViewCreated assigns.
        itemLookup.dispose();
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the RecyclerView release it before the view hierarchy is
        // destroyed.
        itemsRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.getContext());
        // Mirrors the registration in onAttach, so no scan broadcast reaches a detached fragment.
        manager.unregisterReceiver(scanResultReceiver);
        super.onDetach();
    }



    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The checked state is flipped by hand, saved to preferences, and copied to
        // enableQtyEditor so the next item uses it.
        if(item.getItemId()==R.id.action_enableQtyEditor){
            item.setChecked(!item.isChecked());
            provideComponent().getPreferences().edit().putBoolean("receivingSession.enableQtyEditor", item.isChecked()).apply();
            enableQtyEditor = item.isChecked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {

        // Only for item count 1 or 2 is the preference (default true) loaded and the toggle shown;
        // for other counts enableQtyEditor keeps its last value.
        if ((1 ==getSession().getSession().getItemCount()) || (2 == getSession().getSession().getItemCount())) {
            enableQtyEditor = provideComponent().getPreferences().getBoolean("receivingSession.enableQtyEditor", true);

            menu.findItem(R.id.action_enableQtyEditor).setChecked(enableQtyEditor);
            menu.findItem(R.id.action_enableQtyEditor).setVisible(true);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the session state each time the fragment returns, for example from the item
        // view activity.
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // Loading end is used as the moment to reapply visibility, adapter session and segment
        // flags.
        applySessionState(getSession().getSession());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        this.setHasOptionsMenu(true);

        this.searchViewContainer = view.findViewById(R.id.vSearchView);
        this.storageInput = view.findViewById(R.id.vStorageView);
        this.eventLogView = view.findViewById(R.id.vDescription);
        this.itemSearchView = view.findViewById(R.id.vItemSearchView);
        this.itemsRecyclerView = view.findViewById(R.id.vItemsRecyclerView);
        TextView totalItemCountView = view.findViewById(R.id.vTotalItemCount);
        this.buttonsContainer = view.findViewById(R.id.vButtonsContainer);
        MaterialButton quickItemButton = view.findViewById(R.id.vBtnQuickItem);
        MaterialButton scanButton = view.findViewById(R.id.vBtnScanBarcode);

        TypedValue typedValue = new TypedValue();
        Context context = this.requireContext();
        // typedValue is new, so this resource id is 0 and the colours come from the context's
        // theme, with fixed fallbacks for attributes it does not define.
        int theme = typedValue.data;
        //obtain the colors for positive and negative
        TypedArray styledAttributes = context.obtainStyledAttributes(theme, new int[]{
                R.attr.colorPositive,
                R.attr.colorOnPositive,
                R.attr.colorNegative,
                R.attr.colorOnNegative,
        });
        this.positiveBgColor = styledAttributes.getColor(0, ContextCompat.getColor(this.requireContext(), R.color.green_A400));
        this.positiveTextColor = styledAttributes.getColor(1, ContextCompat.getColor(this.requireContext(), R.color.black_alpha87));
        this.negativeBgColor = styledAttributes.getColor(2, ContextCompat.getColor(this.requireContext(), R.color.red_A400));
        this.negativeTextColor = styledAttributes.getColor(3, ContextCompat.getColor(this.requireContext(), R.color.white_alpha87));
        // The TypedArray must be recycled after its values are read.
        styledAttributes.recycle();

        this.itemLookup = new RealmItemSearcher(provideComponent());
        this.itemLookup.setListener(provideComponent().getContact());
        this.itemLookup.setRefreshing(true);

        this.feedbackPlayer = new FeedbackPlayer(requireActivity());

        itemSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons are hidden while the search field is expanded and shown again on close;
                // returning false keeps SearchView's default close behaviour.
                ReceivingSessionItemListFragment.this.buttonsContainer.setVisibility(View.GONE);
            }
        });
        itemSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ReceivingSessionItemListFragment.this.buttonsContainer.setVisibility(View.VISIBLE);

                return false;
            }
        });

        // The search is limited to the contact and active items, and its results take the same
        // path as scanned barcodes.
        itemSearchView.setOutletFilter(provideComponent().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(scanResultCallback);
        itemSearchView.clearFocus();

        // The total starts at "0" and is not updated anywhere here.
        totalItemCountView.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_totalAddedItem,"0"));

        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        itemsAdapter = new ReceivingItemAdapter(getSession().getSession());


        // Direct receive lines are never editable; other sessions depend on the expected-quantity
        // access right.
        if (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == getSession().getSession().getRevision()) {
            itemsAdapter.setEditable(false);
        } else {
            Boolean setting = provideComponent().hasAccess("AllowToViewExpectedReceiveQuantity");
            itemsAdapter.setEditable(setting);
        }

        itemsAdapter.setListener(new ReceivingItemAdapter.ItemListener() {
            @Override
            public void onItemSelected(String sessionUid, Long itemId, Long locationId) {

                // The item view opens read-only when the activity allows over-receive.
                final boolean readOnly = isReadOnly();
                ReceivingSessionItemViewActivity.start(getContext(), sessionUid, itemId, locationId, readOnly);

            }

            @Override
            public void onItemLongPressed(ReceivingItemAdapter.ItemRow item) {
                if (isReadOnly()) {
                    return;
                }

                double poExceedThresholdPercentCheck = ReceivingSession.RECEIVING_TYPE_PO ==getSession().getSession().getRevision() ? poExceedThresholdPercent : 0;

                Result response = validateSingleRecord(item);
                if(response.isSuccess()){
                    RealmQuery<ReceivingItem> query = getSession().getSession().getItems().where();
                    query.equalTo("itemId", item.getId());

                    //sort, ascending order. for correct find first record for price
                    query.sort("referenceDocumentId", Sort.ASCENDING);
                    RealmResults<ReceivingItem> foundItems = query.findAll();
                    ArrayList<String> uids = new ArrayList<>();
                    ReceivingItem firstRecord = foundItems.get(0);

                    Double totalWeight = 0.00;
                    // Starts as the first line's unit price, or 0, and is then replaced by each
                    // positive batch tax amount, so the last one wins. Example: unit price 5.0 and
                    // batch taxes 0, 1.2 and 0.8 give 0.8.
                    Double taxAmount = firstRecord.getUnitPriceValue() !=null ? firstRecord.getUnitPriceValue(): 0 ;
                    double totalQuantity = 0;
                    // Lines with a null batch list are skipped entirely, their uids included;
                    // positive quantities and batch weights are summed. Example: quantities 2 and
                    // 3 give 5.
                    for (ReceivingItem foundItem : foundItems) {
                        if (foundItem != null && foundItem.getBatches2() !=null) {
                            uids.add(foundItem.getUidValue());
                            if(foundItem.getQuantityValue() > 0){
                                totalQuantity = totalQuantity + foundItem.getQuantityValue();
                            }

                            for (BasketItem batch : foundItem.getBatches2()) {
                                if(batch !=null && batch.getWeightAmount() >0){
                                    totalWeight = totalWeight + batch.getWeightAmount();
                                }

                                if(batch !=null && batch.getTaxAmount() >0){
                                    taxAmount = batch.getTaxAmount();
                                }
                            }
                        }
                    }


                    if(firstRecord !=null){
                        // Exposes the first line's fields as a FullItem for the editor;
                        // getItemType passes the known stock types through and maps anything else
                        // to UNKNOWN.
                        FullItem selectedItemToEdit = new FullItem() {
                            @Override
                            public String getShortName() {
                                return firstRecord.getShortName();
                            }

                            @Override
                            public String getFullName() {
                                return firstRecord.getFullName();
                            }

                            @Override
                            public String getDescription() {
                                return firstRecord.getDescription();
                            }

                            @Override
                            public String getLine1() {
                                return firstRecord.getLine1();
                            }

                            @Override
                            public String getZip() {
                                return firstRecord.getZip();
                            }

                            @Override
                            public String getNote() {
                                return firstRecord.getNote();
                            }

                            @Override
                            public Date getDate2() {
                                return firstRecord.getDate2();
                            }

                            @Override
                            public String getCode() {
                                return firstRecord.getCode();
                            }

                            @Override
                            public String getTag() {
                                return firstRecord.getTag();
                            }

                            @Override
                            public long getItemId() {
                                return firstRecord.getItemId();
                            }

                            @Override
                            public boolean isBatch() {
                                return firstRecord.isBatch();
                            }

                            @Override
                            public StockType getItemType() {
                                if(StockType.NORMAL == firstRecord.getItemType()){
                                    return StockType.NORMAL;
                                }else if(StockType.MATRIX == firstRecord.getItemType()){
                                    return StockType.MATRIX;
                                }else if(StockType.SERIAL == firstRecord.getItemType()){
                                    return StockType.SERIAL;
                                }else if(StockType.BUNDLE == firstRecord.getItemType()){
                                    return StockType.BUNDLE;
                                }else if(StockType.POSTPACK == firstRecord.getItemType()){
                                    return StockType.POSTPACK;
                                }else if(StockType.PREPACK == firstRecord.getItemType()){
                                    return StockType.PREPACK;
                                }else if(StockType.SERVICE == firstRecord.getItemType()){
                                    return StockType.SERVICE;
                                }else if(StockType.WEIGHTED == firstRecord.getItemType()){
                                    return StockType.WEIGHTED;
                                }else if(StockType.VOUCHER == firstRecord.getItemType()){
                                    return StockType.VOUCHER;
                                }else if(StockType.RECIPE == firstRecord.getItemType()){
                                    return StockType.RECIPE;
                                }else{
                                    return StockType.UNKNOWN;
                                }
                            }

                            @Override
                            public String getLabel() {
                                return firstRecord.getLabel();
                            }

                            @Override
                            public String getCity() {
                                return firstRecord.getCity();
                            }

                            @Override
                            public String getName() {
                                return firstRecord.getName();
                            }
                        };

                        // The editor receives the summed weight, the session uid, the price value,
                        // the first line's remark, the summed quantity, the PO threshold values,
                        // the over-receive flag and the uids to replace.
                        QuantityEditorDialog quantityEditorDialog = QuantityEditorDialog.newInstance(new WeightedItemDetails(selectedItemToEdit,selectedItemToEdit,selectedItemToEdit,null,storageInput.getStorage(),totalWeight),getSession().getSession().getSessionUid(),taxAmount,firstRecord.getRemarkValue(),totalQuantity,poExceedThresholdPercentCheck,poExceedThresholdRounding,getSession().getSession().isAllowOverReceive(),uids);
                        quantityEditorDialog.show(getChildFragmentManager(), null);
                        return;
                    }
                }

                String systemReturnedMessage = response.getMessage();
                // Any validation failure, such as several distinct records in one row, is shown as
                // a long toast.
                Toast.makeText(getContext(), systemReturnedMessage, Toast.LENGTH_LONG).show();

            }
        });

        itemsRecyclerView.setAdapter(itemsAdapter);

        itemsRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        quickItemButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);

        itemSearchView.setOnClickListener(this);

        this.itemLookup = new RealmItemSearcher(provideComponent());
        this.itemLookup.setListener(provideComponent().getContact());
        this.itemLookup.setRefreshing(true);

        // Thresholds are read here, so captures are only valid once the view has been created.
        poExceedThresholdPercent = provideComponent().getCustomFieldValue("poReceiveQuantityExceedThresholdPercent", 0.00d);
        poExceedThresholdRounding = provideComponent().getCustomFieldValue("poReceiveQuantityExceedThresholdRounding", 0);

        // Applies the vendor search filter once the search view is ready.
        refresh();
    }

    /**
     * Applies the session vendor as the item search filter.
     */
    @Override
    public void refresh() {
        if (getSession().getSession() != null){
            boolean checkVendorProductCodeRequired = provideComponent().getCustomFieldValue("checkVendorProduct", Boolean.FALSE);
            boolean sessionStatus =this.getSession().getSession().isCompleted();

            // The condition reduces to "vendor check on and session not completed". Example: batch
            // number "1001" sets the filter to "1001"; a completed session clears it; an empty
            // batch number leaves the current filter unchanged.
            if (checkVendorProductCodeRequired && ((!checkVendorProductCodeRequired) || (!sessionStatus))){
                String vendor = this.getSession().getSession().getBatchNumber();
                if (!TextUtils.isEmpty(vendor)) {
                    itemSearchView.setFilterByVendorCode(vendor);
                }
            }else{
                itemSearchView.setFilterByVendorCode(null);
            }

        }

    }

    /* VIEW LISTENER */
    @Override
    public void onClick(View view) {
        // The quick-item dialog opens only after the vendor check passes; it receives the decimal
        // places from "receivingQuantityDecimalPoint", and its submissions reach
        // attemptReceiveItems2 through onAttachFragment.
        if (view.getId() == R.id.vBtnQuickItem) {

            Result aValidationResult = checkVendorBeforeAdd();
            boolean checkVendorProductCodeRequired = provideComponent().getCustomFieldValue("checkVendorProduct", Boolean.FALSE);
            boolean sessionStatus =this.getSession().getSession().isCompleted();

            if(aValidationResult.isSuccess()){

                QuickItemDialogFragment dialogFragment = QuickItemDialogFragment.newInstanceWithModule(false, true, checkVendorProductCodeRequired ,sessionStatus,provideComponent().getCustomFieldValue("receivingQuantityDecimalPoint", 0) ,0.0,1);

                if(!sessionStatus){
                    // prefill the search with the session vendor
                    if(this.getSession().getSession().getBatchNumber() !=null){
                        // For open sessions the picker's search starts with the session's batch
                        // number.
                        dialogFragment.setSearchText(this.getSession().getSession().getBatchNumber());
                    }
                }

                dialogFragment.setStyle(0, R.style.FullScreenDialogFragment);
                dialogFragment.show(this.getChildFragmentManager(), null);
            }

        } else if (view.getId() == R.id.vBtnScanBarcode) {

            // The scanner is blocked when the item count is 4 (Cancelled) or 3 (Completed); a null
            // session opens it anyway.
            if(this.getSession().getSession() !=null){
                if((4 == this.getSession().getSession().getItemCount()) || (3 == this.getSession().getSession().getItemCount())){
                    //Cancelled & Completed Status
                    String status = (4 == this.getSession().getSession().getItemCount()) ? "Cancelled" : "Completed";
                    String forMat = "Failed to open scanner. Receiving status is %s";
                    final String message = String.format(forMat, status);
                    DialogHelper.createDialog(getActivity(),null, message, true, getString(StringResources.general_dismiss), null).show();
                    DialogHelper2.hideKeyboard(getActivity());
                }else{
                    openBarcodeScanner();
                }
            }else{
                //Normal continue
                openBarcodeScanner();
            }

        } else if (view.getId() == R.id.vItemSearchView) {
            // hides the keyboard and checks the vendor
            checkVendorBeforeAdd();

        }
    }


}
