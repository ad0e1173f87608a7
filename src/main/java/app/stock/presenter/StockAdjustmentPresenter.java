/*
 * Holds one stock adjustment under edit, loads lookup lists and adjustments from the server or
 * from a local session, and sends save, confirm and cancel requests, reporting results and
 * failures to the ListingPresenter view. The working copy lives in currentAdjustment.
 * getCurrentAdjustment creates it on demand under a fresh UUID, and addItem, addOrUpdateItem and
 * removeItem edit it in memory. While hasUnsavedChanges is set, each of those edits is also
 * written to the StockAdjustmentDao, and a successful save, confirm or cancel deletes that local
 * session and clears the flag. Server responses replace the working copy through
 * setCurrentAdjustment. Each request kind uses a cancel tag built from this instance's toString(),
 * so a new request of one kind cancels the pending one, and clearRequests cancels them all.
 */
package app.stock.presenter;

import android.text.TextUtils;

import com.android.volley.TimeoutError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.api.v2.GeneralSettingApi;
import app.api.v2.StockAdjustmentApi;
import app.stock.model.CancelDetails;
import app.stock.model.StockItem2;
import app.stock.model.StockTake;
import app.stock.model.ItemAttribute;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;
import app.session.Session;
import app.session.result.Result;
import app.cache.model.Contact;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemRecord;
import app.inventory.model.ItemRecordStore;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatch;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.inventory.convert.AdjustmentMapper;
import app.inventory.convert.ItemRecordMapper;
import app.inventory.convert.LineMapper;
import app.inventory.convert.StockAdjustmentMapper;
import app.stock.error.SearchException;
import app.stock.model3.Adjustment;
import app.stock.model3.AdjustmentCostInfo;
import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import stockadjustment.presenter.ListingPresenter;
import stockadjustment.presenter.MessageCallback;
import app.stock.adjustment.StockAdjustmentDao;
import app.stock.adjustment.StockAdjustmentItem;
import app.stock.adjustment.StockAdjustmentSession;
import app.resource.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * State is kept in plain fields that both the public editing methods and the Volley response
 * listeners below read and replace.
 */
public class StockAdjustmentPresenter {
    private Contact outlet;
    private ListingPresenter view;
    private GeneralSettingApi dataSource;
    private StockAdjustmentApi repository;
    /**
     * itemFactory turns server StockTake responses and local session records into AdjustmentDetail
     * values; itemConverter turns maintenance-setting attributes into Reference lists.
     */
    private final StockAdjustmentMapper itemFactory;
    private final LineMapper itemConverter;
    /**
     * Written by the editing methods only while hasUnsavedChanges is true; loadLocalAdjustment
     * reads from it whatever the flag says.
     */
    private StockAdjustmentDao localStore;

    /**
     * The three lookup lists start empty and are replaced wholesale when their loader succeeds;
     * their getters put back an empty list if one was set to null.
     */
    private List<Reference> categories = new ArrayList<>();
    private List<String> productNames = new ArrayList<>();
    private List<Reference> types = new ArrayList<>();

    /**
     * currentAdjustment is the instance every editing method works on; lastAdjustment is the value
     * it was produced from by AdjustmentDetail.copyOf.
     */
    private AdjustmentDetail currentAdjustment;
    private AdjustmentDetail lastAdjustment;

    /**
     * Default text for the notes and uomValue of lines that addItem builds when no notice is
     * given; set in the constructor and by setAdjustType.
     */
    private String adjustType;
    /**
     * Picks the default adjustType and is reported by isNewAdjustment and isWastageAdjustment.
     */
    private boolean newAdjustment;
    /**
     * When true, every in-memory line change is also written to localStore; cleared after a
     * successful server save, confirm or cancel.
     */
    private boolean hasUnsavedChanges;

    /**
     * Only stores collaborators and flags and sends no request; the working copy stays null until
     * the first getCurrentAdjustment or load. Example: newAdjustment true gives adjustType
     * "Wastage", false gives "Adjust Up".
     */
    public StockAdjustmentPresenter(Contact outlet, GeneralSettingApi dataSource, LineMapper itemConverter, StockAdjustmentApi repository, StockAdjustmentDao localStore, StockAdjustmentMapper itemFactory, ListingPresenter view, boolean newAdjustment, boolean hasUnsavedChanges) {
        this.outlet = outlet;
        this.dataSource = dataSource;
        this.repository = repository;
        this.localStore = localStore;
        this.itemFactory = itemFactory;
        this.itemConverter = itemConverter;
        this.view = view;
        this.newAdjustment = newAdjustment;
        this.hasUnsavedChanges = hasUnsavedChanges;

        // Default type
        adjustType = newAdjustment ? "Wastage" : "Adjust Up";
    }

    /**
     * Fetches a list of strings from the adjustment API, stores it in productNames and gives the
     * same list to the view through both loadStrings and appendStrings. A null body is reported as
     * a no-result failure and leaves productNames unchanged. A Volley error becomes a
     * SearchException carrying VolleyConfig's message. Both failure paths pass a null id and true
     * to handleFailure, unlike the timeout and 409 paths of the save methods.
     */
    private void loadProgressList(final MessageCallback callback) {
        view.reportMessage(Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_progress_getProgressList));

        // The tag is this instance's toString() plus a fixed suffix, so cancelAll drops only a
        // still-pending request of the same kind from this presenter before the new one is queued;
        // clearRequests cancels the same seven tags.
        String cancelTag = toString() + "gt.cl.sk.at.ps";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        repository.getStockAdjustmentProgress(new Response.Listener<List<String>>() {
            @Override
            public void onResponse(List<String> value) {
                if (value == null) {
                    view.handleFailure(null, new SearchException(Session.getContext().getString(ResourceIds.search_noResult)), callback, true);
                    return;
                }

                // The list reference is kept as received, so getProductNames returns the same list
                // object the view was handed.
                productNames = value;

                view.loadStrings(productNames);
                view.appendStrings(productNames);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String desc = VolleyConfig.getErrorMessage(Session.getContext(), error);
                view.handleFailure(null, new SearchException(desc), callback, true);
            }
        }, cancelTag, true);
    }

    /**
     * Same flow as loadProgressList, but asks the general settings API for the
     * "StockAdjustment"/"Type" maintenance entries and converts them with itemConverter before
     * storing them in types and passing them to loadItemList and appendItemList.
     */
    private void loadTypeList(final MessageCallback callback) {
        view.reportMessage(Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_progress_getTypeList));

        String cancelTag = toString() + "gt.cl.sk.at.te";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        dataSource.fetchMaintenanceSettings("StockAdjustment", "Type", new Response.Listener<List<ItemAttribute>>() {
            @Override
            public void onResponse(List<ItemAttribute> value) {
                if (value == null) {
                    view.handleFailure(null, new SearchException(Session.getContext().getString(ResourceIds.search_noResult)), callback, true);
                    return;
                }

                // A null body never reaches this line, but the converted list replaces types as
                // returned, and getTypes guards against it being null.
                types = itemConverter.convertAll(value);

                view.loadItemList(types);
                view.appendItemList(types);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String desc = VolleyConfig.getErrorMessage(Session.getContext(), error);
                view.handleFailure(null, new SearchException(desc), callback, true);
            }
        }, cancelTag, true);
    }

    /**
     * Stamps each line of the outgoing StockTake with the current account's username and contact
     * id where the line has none. When confirming, it also overwrites confirmedBy with the
     * username on every line. It returns the object it was given, or null for null. Example: a
     * line with adjustedBy "" and branchId "B1" gets the username as adjustedBy and keeps "B1".
     * With no signed-in account, the empty fields are filled with null.
     */
    private StockTake fillDefaults(StockTake value, boolean isConfirmed) {
        if (value == null) return null;

        Account account = SessionManager.getInstance().getCurrentAccount();
        String user = account != null ? account.getUsername() : null;
        String branchId = account != null ? account.getContact().getId() : null;

        List<StockItem2> items = value.getAdjustItems();

        for (int index = 0; index < value.getAdjustItems().size(); index++) {
            if (TextUtils.isEmpty(items.get(index).getAdjustedBy())) {
                value.getAdjustItems().get(index).setAdjustedBy(user);
            }

            if (TextUtils.isEmpty(items.get(index).getBranchId())) {
                value.getAdjustItems().get(index).setBranchId(branchId);
            }

            // Unlike the two fields above, confirmedBy is set without checking its old value, so
            // confirming replaces any earlier confirmer.
            if (isConfirmed) {
                value.getAdjustItems().get(index).setConfirmedBy(user);
            }
        }

        return value;
    }

    /**
     * Starts confirmAdjustment with the given id and contact. The callback it passes calls this
     * method again with the string it receives, or with a fresh random UUID when that string is
     * null.
     */
    private void retrySaveWithNewId(String id, Contact contact) {
        confirmAdjustment(id, contact, new MessageCallback() {
            @Override
            public void accept(String value) {
                if (value == null) value = UUID.randomUUID().toString();

                retrySaveWithNewId(value, contact);
            }
        });
    }

    /**
     * Builds a new empty adjustment under a random UUID, records it as lastAdjustment and makes
     * its copyOf the working copy. Only getCurrentAdjustment calls it, so the first edit on a
     * presenter with nothing loaded starts a new adjustment.
     */
    private AdjustmentDetail createAdjustment() {
        // Create new instance of StockAdjustment
        lastAdjustment = new AdjustmentDetail(UUID.randomUUID().toString());

        // Create new copy of instance StockAdjustment
        currentAdjustment = AdjustmentDetail.copyOf(lastAdjustment);

        return currentAdjustment;
    }

    /**
     * Requests the server adjustment with this numeric id. A null body gives the no-result-found
     * warning rather than the generic no-result text. On success the StockTake is converted with
     * itemFactory.toDetail under a new random UUID, so the local id differs on every load even for
     * the same server record. It is then installed through setCurrentAdjustment and shown with
     * loadItem followed by displayItem.
     */
    private void fetchAdjustmentById(long id, final MessageCallback callback) {
        view.reportMessage(Session.getContext().getString(ResourceIds.general_loading));

        String cancelTag = toString() + "gt.sk.at";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        repository.getStockAdjustment(id, new Response.Listener<StockTake>() {
            @Override
            public void onResponse(StockTake value) {
                if (value == null) {
                    view.handleFailure(null, new SearchException(Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_search_warning_noResultFound)), callback, true);
                    return;
                }

                AdjustmentDetail stockAdjustment = itemFactory.toDetail(UUID.randomUUID().toString(), value);

                setCurrentAdjustment(stockAdjustment);

                view.loadItem(stockAdjustment);
                view.displayItem(stockAdjustment);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String desc = VolleyConfig.getErrorMessage(Session.getContext(), error);
                view.handleFailure(null, new SearchException(desc), callback, true);
            }
        }, cancelTag, true);

    }

    /**
     * Synchronous counterpart of fetchAdjustmentById: reads the session stored under id from
     * localStore, maps it with itemFactory.fromRecord, then installs and shows it. It does not
     * change hasUnsavedChanges; callers set that through setHasUnsavedChanges.
     */
    private void loadLocalAdjustment(String id) {
        view.reportMessage(Session.getContext().getString(ResourceIds.general_loading));

        StockAdjustmentSession value = localStore.findAdjustment(id);

        AdjustmentDetail stockAdjustment = itemFactory.fromRecord(value);

        setCurrentAdjustment(stockAdjustment);

        view.loadItem(stockAdjustment);
        view.displayItem(stockAdjustment);
    }

    /**
     * Same flow as loadTypeList for the "StockAdjustment"/"Category" entries, storing the
     * converted list in categories and passing it to loadItems and appendItems.
     */
    private void loadCategoryList(final MessageCallback callback) {
        view.reportMessage(Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_progress_getCategoryList));

        String cancelTag = toString() + "gt.cl.sk.at.cy";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        dataSource.fetchMaintenanceSettings("StockAdjustment", "Category", new Response.Listener<List<ItemAttribute>>() {
            @Override
            public void onResponse(List<ItemAttribute> value) {
                if (value == null) {
                    view.handleFailure(null, new SearchException(Session.getContext().getString(ResourceIds.search_noResult)), callback, true);
                    return;
                }

                categories = itemConverter.convertAll(value);

                view.loadItems(categories);
                view.appendItems(categories);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String desc = VolleyConfig.getErrorMessage(Session.getContext(), error);
                view.handleFailure(null, new SearchException(desc), callback, true);
            }
        }, cancelTag, true);
    }

    /**
     * Callers always receive a list, empty until loadCategoryList has succeeded.
     */
    public List<Reference> getCategories() {
        if (categories == null) categories = new ArrayList<>();
        return categories;
    }

    public StockAdjustmentDao getLocalStore() {
        return localStore;
    }

    public List<String> getProductNames() {
        if (productNames == null) productNames = new ArrayList<>();
        return productNames;
    }

    public List<Reference> getTypes() {
        if (types == null) types = new ArrayList<>();
        return types;
    }

    /**
     * Removes the first line whose key equals itemKey, ignoring case, and, when edits are
     * mirrored, also deletes the stored item by that key. Empty or null keys never match, so
     * removeItem(null) or removeItem("") returns the failure result and leaves the list untouched.
     * Example: with lines keyed "A1" and "b2", itemKey "B2" removes the second line and returns
     * success.
     */
    public Result removeItem(String itemKey) {
        List<Adjustment> items = getCurrentAdjustment().getItems();

        for (int index = 0; index < items.size(); index++) {
            if (!TextUtils.isEmpty(items.get(index).getKey()) && !TextUtils.isEmpty(itemKey) && items.get(index).getKey().equalsIgnoreCase(itemKey)) {
                // The method returns straight after the removal, so the indices shifted by remove
                // are never visited.
                getCurrentAdjustment().getItems().remove(index);

                if (hasUnsavedChangesFlag()) {
                    getLocalStore().removeItem(itemKey);
                }

                return Result.success();
            }
        }

        return Result.failure("Target item to removed was not found on the list.");
    }

    /**
     * Sends the working copy to the server as a StockTake marked SAVED, with adjustedBy and
     * branchId filled by fillDefaults but confirmedBy left alone. id is passed to the API. On a
     * timeout or HTTP 409 it is handed back to the view together with false; every other failure
     * gets a null id and true.
     */
    public void saveAdjustment(String id, Contact contact, boolean autoRetry, MessageCallback callback) {
        view.reportMessage(Session.getContext().getString(ResourceIds.general_loading));

        String cancelTag = toString() + "se.sk.at";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        // The mapper may return null. The status is then skipped and fillDefaults passes the null
        // through, so null is what saveStockAdjustment receives in that case.
        StockTake value = new AdjustmentMapper().convert(currentAdjustment);

        if (value != null) {
            value.setStatus(StockTake.StockTakeStatus.SAVED);
        }

        value = fillDefaults(value, false);

        repository.saveStockAdjustment(id, value, new Response.Listener<StockTake>() {
            @Override
            public void onResponse(StockTake value) {
                if (value == null) {
                    view.handleFailure(null, new SearchException(Session.getContext().getString(ResourceIds.search_noResult)), callback, true);
                    return;
                }

                // The local session is deleted only after the server has accepted the save, so a
                // failed request leaves the mirrored draft in localStore.
                if (hasUnsavedChangesFlag()) {
                    String key = getCurrentAdjustment().getId();
                    getLocalStore().removeAdjustment(key);
                    setHasUnsavedChanges(false);
                }

                // The StockTake from the response, not the one sent, becomes the new working copy,
                // again under a fresh random UUID; the success message shows its stockTakeId.
                AdjustmentDetail stockAdjustment = itemFactory.toDetail(UUID.randomUUID().toString(), value);

                setCurrentAdjustment(stockAdjustment);

                view.loadItem(currentAdjustment);
                view.displayItem(stockAdjustment);
                view.displayMessage(Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_stockAdjustment_createAndSavedSuccess_message, String.valueOf(value.getStockTakeId())));

                // With autoRetry, the save is followed by retrySaveWithNewId with a random UUID,
                // which starts confirmAdjustment on the adjustment just installed.
                if (autoRetry) {
                    retrySaveWithNewId(UUID.randomUUID().toString(), contact);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String desc = VolleyConfig.getErrorMessage(Session.getContext(), error);

                // && binds tighter than ||, so this reads: a timeout, or any error with a network
                // response whose status is 409. A non-timeout error with no network response goes
                // to the generic branch.
                if (error instanceof TimeoutError || error.networkResponse != null && error.networkResponse.statusCode == 409) {
                    String message = Session.getContext().getString(ResourceIds.volley_error_409_default);
                    view.handleFailure(id, new SearchException(message), callback, false);
                } else {
                    view.handleFailure(null, new SearchException(desc), callback, true);
                }
            }
        }, cancelTag, true);
    }

    /**
     * Affects only lines that addItem builds afterwards; lines already in the list keep their
     * notes and uomValue.
     */
    public void setAdjustType(String type) {
        adjustType = type;
    }

    /**
     * Turning the flag on does not copy existing lines to localStore; only edits made after the
     * switch are mirrored.
     */
    public void setHasUnsavedChanges(boolean hasUnsavedChanges) {
        this.hasUnsavedChanges = hasUnsavedChanges;
    }

    public void requestAdjustment(long id, MessageCallback callback) {
        fetchAdjustmentById(id, callback);
    }

    /**
     * lastAdjustment takes the given reference and currentAdjustment becomes copyOf it. With null,
     * lastAdjustment becomes null but currentAdjustment keeps its old value; if that was also
     * null, the next getCurrentAdjustment creates a new adjustment.
     */
    public void setCurrentAdjustment(AdjustmentDetail value) {
        lastAdjustment = value;

        if (value != null) {
            currentAdjustment = AdjustmentDetail.copyOf(value);
        }

    }

    /**
     * Loads the local session whose id is code.
     */
    public void loadLocalAdjustmentByCode(String code, boolean isConfirmed) {
        loadLocalAdjustment(code);
    }

    public void requestCategoryList(MessageCallback callback) {
        loadCategoryList(callback);
    }

    public void requestProgressList(MessageCallback callback) {
        loadProgressList(callback);
    }

    public void requestTypeList(MessageCallback callback) {
        loadTypeList(callback);
    }

    /**
     * Replaces the first line with the same key (compared ignoring case) by value and stamps
     * value's modified date; otherwise it appends value. Either way, when edits are mirrored, the
     * line is converted with ItemRecordMapper and saved to localStore, unless the mapper returns
     * null. A value with an empty key never matches and is appended, so two keyless calls add two
     * lines. Both paths return success.
     */
    public Result addOrUpdateItem(Adjustment value) {
        List<Adjustment> items = getCurrentAdjustment().getItems();

        for (int index = 0; index < items.size(); index++) {
            if (!TextUtils.isEmpty(items.get(index).getKey()) && !TextUtils.isEmpty(value.getKey()) && items.get(index).getKey().equalsIgnoreCase(value.getKey())) {
                // Only the replacing path sets the modified date; an appended value keeps whatever
                // date it already carries.
                value.setModifiedDate(new Date());

                getCurrentAdjustment().getItems().set(index, value);

                if (hasUnsavedChangesFlag()) {
                    StockAdjustmentItem item = new ItemRecordMapper().convert(getCurrentAdjustment().getItems().get(index));

                    if (item != null) {
                        getLocalStore().saveItem(item);
                    }
                }

                return Result.success();
            }
        }

        getCurrentAdjustment().getItems().add(value);

        if (hasUnsavedChangesFlag()) {
            StockAdjustmentItem item = new ItemRecordMapper().convert(value);

            if (item != null) {
                getLocalStore().saveItem(item);
            }
        }

        return Result.success();
    }

    /**
     * Adds a picked item to the working copy, with the path chosen by item type. NORMAL, PREPACK,
     * POSTPACK and RECIPE items match existing lines by short name. MATRIX items match by line1,
     * which is also stored as the matrix barcode. A SERIAL item is refused when its name is
     * already listed. BUNDLE and every other type give a failure result. If isNormalAdd is false
     * and a matching line already holds a positive quantity, the new amounts are added into that
     * line. Otherwise a new line is built from local stock, product and price data. totalCost,
     * unitCost and taxRate feed qty1, qty2 and qty3.
     */
    public Result addItem(WeightedItemDetails value, Double totalCost, Double unitCost, Double taxRate, Double cost, long categoryId, String uom, double ratio, String notice, boolean isManualEntry, boolean isReturnItem, boolean isNormalAdd) {

        String notes, uomValue;

        // Set once an existing line has absorbed the amounts; it ends the search loop and stops a
        // new line from being built.
        boolean skip = false;

        // An empty short name skips both merging and adding, and the method still returns success
        // below.
        if (StockType.NORMAL == value.getItemType() || StockType.PREPACK == value.getItemType() || StockType.POSTPACK == value.getItemType() || StockType.RECIPE == value.getItemType()) {
            if (!TextUtils.isEmpty(value.getShortName())) {
                // isNormalAdd true bypasses the merge search, so the item becomes its own new line
                // even when an equal one is listed.
                if (!isNormalAdd) {
                    for (int index = 0; index < getCurrentAdjustment().getItems().size(); index++) {
                        Adjustment item = getCurrentAdjustment().getItems().get(index);

                        if (item.getShortName() != null && !TextUtils.isEmpty(item.getShortName())) {
                            if (!TextUtils.isEmpty(value.getShortName()) && item.getShortName().equalsIgnoreCase(value.getShortName())) {
                                // For a non-batch item a short-name match is enough. For a batch
                                // item the else branch also needs equal, non-empty tags, so two
                                // batches of one product stay on separate lines.
                                if (!value.isBatch()) {
                                    // A matching line whose three quantities are all null or not
                                    // positive is not merged into. The loop moves on and, if
                                    // nothing else matches, a new line is added beside it.
                                    if ((item.getQty2() != null && item.getQty2() > 0.0f) || (item.getQty1() != null && item.getQty1() > 0.0f) || (item.getQty3() != null && item.getQty3() > 0.0f)) {
                                        Double qty1 = getCurrentAdjustment().getItems().get(index).getQty1();
                                        Double qty2 = getCurrentAdjustment().getItems().get(index).getQty2();
                                        Double qty3 = getCurrentAdjustment().getItems().get(index).getQty3();

                                        // Each quantity merges as old plus new when both exist,
                                        // the new amount when only it exists, and the old one
                                        // otherwise. Example: qty1 2.0 with totalCost 3.0 gives
                                        // 5.0; qty1 null with totalCost 3.0 gives 3.0; totalCost
                                        // null leaves 2.0.
                                        qty1 = qty1 != null && totalCost != null ? qty1 + totalCost : totalCost != null ? totalCost : qty1;
                                        qty2 = qty2 != null && unitCost != null ? qty2 + unitCost : unitCost != null ? unitCost : qty2;
                                        qty3 = qty3 != null && taxRate != null ? qty3 + taxRate : taxRate != null ? taxRate : qty3;

                                        // Only a positive amount is written back, so a zero or
                                        // negative argument leaves its quantity as it was even
                                        // though a sum was computed. Example: qty1 5.0 and
                                        // totalCost -1.0 compute 4.0, but qty1 stays 5.0.
                                        if (totalCost != null && totalCost > 0.0f) {
                                            getCurrentAdjustment().getItems().get(index).setQty1(qty1);
                                        }

                                        if (unitCost != null && unitCost > 0.0f) {
                                            getCurrentAdjustment().getItems().get(index).setQty2(qty2);
                                        }

                                        if (taxRate != null && taxRate > 0.0f) {
                                            getCurrentAdjustment().getItems().get(index).setQty3(qty3);
                                        }

                                        // Manual entry also overwrites the merged line's category,
                                        // ratio and uom with the arguments; categoryId is stored
                                        // as its decimal string.
                                        if (isManualEntry) {
                                            getCurrentAdjustment().getItems().get(index).setCategoryId(String.valueOf(categoryId));
                                            getCurrentAdjustment().getItems().get(index).setRatio(ratio);
                                            getCurrentAdjustment().getItems().get(index).setUom(uom);
                                        }

                                        // The stored record is fetched by the merged line's key
                                        // inside a transaction and given the same positive-guarded
                                        // quantities, so memory and local store hold the same
                                        // sums.
                                        if (hasUnsavedChangesFlag()) {
                                            getLocalStore().getDatabase().beginTransaction();

                                            StockAdjustmentItem record = getLocalStore().findItem(item.getKey());

                                            if (totalCost != null && totalCost > 0.0f) {
                                                record.setQty1(qty1);
                                            }

                                            if (unitCost != null && unitCost > 0.0f) {
                                                record.setQty2(qty2);
                                            }

                                            if (taxRate != null && taxRate > 0.0f) {
                                                record.setQty3(qty3);
                                            }

                                            getLocalStore().getDatabase().insertOrUpdate(record);

                                            getLocalStore().getDatabase().commitTransaction();
                                        }

                                        skip = true;
                                        break;
                                    }


                                } else {
                                    // Both tags must be non-empty and equal ignoring case, so a
                                    // batch line without a tag never absorbs a new batch entry.
                                    if (item.getTag() != null && !TextUtils.isEmpty(item.getTag()) && !TextUtils.isEmpty(value.getTag())) {
                                        if (item.getTag() != null && item.getTag().equalsIgnoreCase(value.getTag())) {
                                            if ((item.getQty2() != null && item.getQty2() > 0.0f) || (item.getQty1() != null && item.getQty1() > 0.0f) || (item.getQty3() != null && item.getQty3() > 0.0f)) {
                                                Double qty1 = getCurrentAdjustment().getItems().get(index).getQty1();
                                                Double qty2 = getCurrentAdjustment().getItems().get(index).getQty2();
                                                Double qty3 = getCurrentAdjustment().getItems().get(index).getQty3();

                                                qty1 = qty1 != null && totalCost != null ? qty1 + totalCost : totalCost != null ? totalCost : qty1;
                                                qty2 = qty2 != null && unitCost != null ? qty2 + unitCost : unitCost != null ? unitCost : qty2;
                                                qty3 = qty3 != null && taxRate != null ? qty3 + taxRate : taxRate != null ? taxRate : qty3;

                                                if (totalCost != null && totalCost > 0) {
                                                    getCurrentAdjustment().getItems().get(index).setQty1(qty1);
                                                }

                                                if (unitCost != null && unitCost > 0) {
                                                    getCurrentAdjustment().getItems().get(index).setQty2(qty2);
                                                }

                                                if (taxRate != null && taxRate > 0) {
                                                    getCurrentAdjustment().getItems().get(index).setQty3(qty3);
                                                }

                                                if (isManualEntry) {
                                                    getCurrentAdjustment().getItems().get(index).setCategoryId(String.valueOf(categoryId));
                                                    getCurrentAdjustment().getItems().get(index).setRatio(ratio);
                                                    getCurrentAdjustment().getItems().get(index).setUom(uom);
                                                }

                                                if (hasUnsavedChangesFlag()) {
                                                    getLocalStore().getDatabase().beginTransaction();

                                                    StockAdjustmentItem record = getLocalStore().findItem(item.getKey());

                                                    if (totalCost != null && totalCost > 0) {
                                                        record.setQty1(qty1);
                                                    }

                                                    if (unitCost != null && unitCost > 0) {
                                                        record.setQty2(qty2);
                                                    }

                                                    if (taxRate != null && taxRate > 0) {
                                                        record.setQty3(qty3);
                                                    }

                                                    getLocalStore().getDatabase().insertOrUpdate(record);

                                                    getLocalStore().getDatabase().commitTransaction();
                                                }

                                                skip = true;
                                                break;
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

                // No merge happened, so the line is built from the signed-in account's local
                // databases. The four repositories opened here are closed at the end of this
                // block.
                if (!skip) {
                    Account account = SessionManager.getInstance().getCurrentAccount();

                    StockRepository stockRepository = new StockRepository(account);
                    ItemDao productRepository = new ItemDao(account);
                    LocationPriceDao productPriceRepository = new LocationPriceDao(account);
                    StockBatchRepository stockBatchRepository = new StockBatchRepository(account);

                    // Stock summary, product and outlet price are each looked up for the item at
                    // the account contact's outlet. Any of them may be missing, and the code below
                    // falls back to 0.0, null or 1.0 for each affected field.
                    ItemSummary stock = stockRepository.findByItemAndOutlet(value.getItemId(), account.getContact().getId(), false, true);
                    ProductPrice product = productRepository.findById(value.getItemId());
                    LocationPrice productPrice = productPriceRepository.findByItemAndOutlet(value.getItemId(), account.getContact().getId());

                    AdjustmentCostInfo costInfo = null;

                    if (product != null) {
                        AdjustmentCostInfo.StockAdjustmentCostBuilder builder = new AdjustmentCostInfo.StockAdjustmentCostBuilder();
                        // Cost falls back in this order: the cost argument, then the outlet's
                        // custom cost, then the product's custom cost. Example: with cost null and
                        // an outlet price present, the outlet's custom cost is used even when the
                        // product has its own. Without a product row, costInfo stays null even if
                        // cost was given.
                        builder.setCost(cost != null ? cost : productPrice != null ? productPrice.getCustomCost() : product.getCustomCost());
                        builder.setCustomPrice(product.getCustomPrice());
                        builder.setEmployeePrice(product.getEmployeePrice());
                        builder.setMsrp(product.getMsrp());
                        builder.setDefaultPrice(product.getDefaultPrice());
                        builder.setWebDealerPrice(product.getWebDealerPrice());
                        builder.setWebPrice(product.getWebPrice());
                        builder.setWholesalePrice(product.getWholesalePrice());

                        costInfo = builder.build();
                    }

                    // notes and uomValue both carry the adjust type unless a non-empty notice is
                    // given, which then replaces both. Example: adjustType "Wastage" with notice
                    // "" keeps "Wastage"; notice "Broken" puts "Broken" in both.
                    notes = getAdjustType();
                    uomValue = getAdjustType();

                    if (!TextUtils.isEmpty(notice)) {
                        notes = notice;
                        uomValue = notice;
                    }

                    String type = null;

                    // Maps the item type to a type name. NORMAL becomes "Batch" only when isBatch
                    // is set. In this branch PREPACK and POSTPACK match no case and keep a null
                    // type name.
                    if (StockType.NORMAL == value.getItemType() && !value.isBatch()) {
                        type = "Normal";
                    } else if (StockType.MATRIX == value.getItemType()) {
                        type = "Matrix";
                    } else if (StockType.SERIAL == value.getItemType()) {
                        type = "Serial";
                    } else if (StockType.NORMAL == value.getItemType() && value.isBatch()) {
                        type = "Batch";
                    } else if (StockType.WEIGHTED == value.getItemType()) {
                        type = "Weighted";
                    } else if (StockType.RECIPE == value.getItemType()) {
                        type = "Recipe";
                    } else if (StockType.UNKNOWN == value.getItemType()) {
                        type = "Unfound";
                    }


                    // Each new line is built under a fresh random UUID passed to the builder.
                    Adjustment.AdjustmentBuilder builder = new Adjustment.AdjustmentBuilder(UUID.randomUUID().toString());

                    builder.setQty1(totalCost);

                    builder.setQty2(unitCost);

                    builder.setNotes(notes);

                    builder.setWarehouse(value.getNote());

                    builder.setLabel2(value.getLabel());

                    builder.setAvailableQuantity(stock != null ? stock.computeAvailableTotal() : 0.0);

                    builder.setProductGroup(product != null ? product.getGroupName() : null);

                    builder.setDate2(value.getDate2());

                    builder.setTag(value.getTag());

                    builder.setTag2(value.getLabel());

                    builder.setCreatedDate(new Date());

                    builder.setModifiedDate(new Date());

                    builder.setVersion(0L);

                    builder.setBatch(value.isBatch());

                    builder.setShortName(value.getShortName());

                    builder.setItemId(value.getItemId());

                    builder.setFullName(value.getFullName());

                    builder.setDescription(value.getDescription());

                    builder.setMatrixBarcode(value.getLine1());

                    builder.setCity(value.getCity());

                    builder.setZip(value.getZip());

                    builder.setAdjustDate(new Date());

                    builder.setOnHandQuantity(stock != null ? stock.getOnHandQuantity() : 0.0);

                    // Without manual entry, the category id is the string "-1".
                    builder.setCategoryId(isManualEntry ? String.valueOf(categoryId) : String.valueOf(-1));

                    // Ties the line to the working copy's id, which getCurrentAdjustment creates
                    // on demand if nothing is loaded.
                    builder.setAdjustmentId(getCurrentAdjustment().getId());

                    builder.setCostInfo(costInfo);

                    builder.setQty3(taxRate);

                    builder.setUomValue(uomValue);

                    builder.setRestrictedQuantity(stock != null ? stock.computeRestrictedTotal() : 0.0);

                    builder.setTypeName(type);

                    builder.setItemType(value.getItemType());

                    builder.setStorageBin(value.getName());

                    // Manual entry takes uom and ratio from the arguments. Otherwise they come
                    // from the product's comment and discount fields, with uom null and ratio 1.0
                    // when no product is found.
                    builder.setUom(isManualEntry ? uom : product != null ? product.getComment() : null);

                    builder.setRatio(isManualEntry ? ratio : product != null ? product.getDiscount() : 1.0);

                    // For a batch whose tag, date2 and label are all present, a matching
                    // StockBatch quantity replaces both the on-hand and available quantities taken
                    // from the stock summary.
                    if (value.isBatch() && value.getTag() != null && value.getDate2() != null && value.getLabel() != null) {
                        StockBatch batch = stockBatchRepository.findBatch(value.getItemId(), value.getLabel(), value.getDate2(), value.getTag());

                        if (batch != null) {
                            builder.setOnHandQuantity(batch.getQuantity());

                            builder.setAvailableQuantity(batch.getQuantity());
                        }
                    }

                    // The line goes into memory first. When edits are mirrored, the builder is
                    // built again and that result is converted and stored under the current
                    // adjustment's id.
                    getCurrentAdjustment().getItems().add(builder.build());

                    if (hasUnsavedChangesFlag()) {
                        StockAdjustmentItem item = new ItemRecordMapper().convert(builder.build());

                        getLocalStore().addItem(getCurrentAdjustment().getId(), item);
                    }

                    stockRepository.close();
                    productRepository.close();
                    productPriceRepository.close();
                    stockBatchRepository.close();
                }

            }

            // Reached for these types whether a line was merged, newly added, or skipped because
            // the short name was empty.
            return Result.success();

        } else if (StockType.SERIAL == value.getItemType()) {
            // An empty name skips both the duplicate check and the new line, and still returns
            // success.
            if (!TextUtils.isEmpty(value.getName())) {
                for (int index = 0; index < getCurrentAdjustment().getItems().size(); index++) {
                    Adjustment item = getCurrentAdjustment().getItems().get(index);

                    if (item.getName() != null && !TextUtils.isEmpty(item.getName())) {
                        if (!TextUtils.isEmpty(value.getName()) && item.getName().equalsIgnoreCase(value.getName())) {
                            String title = null;

                            if (!TextUtils.isEmpty(value.getFullName())) {
                                title = value.getFullName();
                            }

                            String desc = Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_warning_serialItemWithSerialNoExistingInList, value.getName());

                            if (!TextUtils.isEmpty(title)) {
                                desc = Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_warning_serialItemWithNameWithSerialNoExistingInList, title, value.getName());
                            }

                            return Result.failure(desc);
                        }
                    }
                }

                // A new serial line is built the same way as in the NORMAL branch; the type chain
                // below yields "Serial" because the item type is SERIAL here.
                Account account = SessionManager.getInstance().getCurrentAccount();

                StockRepository stockRepository = new StockRepository(account);
                ItemDao productRepository = new ItemDao(account);
                LocationPriceDao productPriceRepository = new LocationPriceDao(account);
                StockBatchRepository stockBatchRepository = new StockBatchRepository(account);

                ItemSummary stock = stockRepository.findByItemAndOutlet(value.getItemId(), account.getContact().getId(), false, true);
                ProductPrice product = productRepository.findById(value.getItemId());
                LocationPrice productPrice = productPriceRepository.findByItemAndOutlet(value.getItemId(), account.getContact().getId());

                AdjustmentCostInfo costInfo = null;

                if (product != null) {
                    AdjustmentCostInfo.StockAdjustmentCostBuilder builder = new AdjustmentCostInfo.StockAdjustmentCostBuilder();
                    // Same cost fallback as above: the argument, then the outlet's custom cost,
                    // then the product's custom cost.
                    builder.setCost(cost != null ? cost : productPrice != null ? productPrice.getCustomCost() : product.getCustomCost());
                    builder.setCustomPrice(product.getCustomPrice());
                    builder.setEmployeePrice(product.getEmployeePrice());
                    builder.setMsrp(product.getMsrp());
                    builder.setDefaultPrice(product.getDefaultPrice());
                    builder.setWebDealerPrice(product.getWebDealerPrice());
                    builder.setWebPrice(product.getWebPrice());
                    builder.setWholesalePrice(product.getWholesalePrice());

                    costInfo = builder.build();
                }

                notes = getAdjustType();
                uomValue = getAdjustType();

                if (!TextUtils.isEmpty(notice)) {
                    notes = notice;
                    uomValue = notice;
                }

                String type = null;

                if (StockType.NORMAL == value.getItemType() && !value.isBatch()) {
                    type = "Normal";
                } else if (StockType.MATRIX == value.getItemType()) {
                    type = "Matrix";
                } else if (StockType.SERIAL == value.getItemType()) {
                    type = "Serial";
                } else if (StockType.NORMAL == value.getItemType() && value.isBatch()) {
                    type = "Batch";
                } else if (StockType.WEIGHTED == value.getItemType()) {
                    type = "Weighted";
                } else if (StockType.RECIPE == value.getItemType()) {
                    type = "Recipe";
                } else if (StockType.UNKNOWN == value.getItemType()) {
                    type = "Unfound";
                }

                Adjustment.AdjustmentBuilder builder = new Adjustment.AdjustmentBuilder(UUID.randomUUID().toString());

                builder.setQty1(totalCost);

                builder.setQty2(unitCost);

                builder.setNotes(notes);

                builder.setWarehouse(value.getNote());

                builder.setLabel2(value.getLabel());

                builder.setAvailableQuantity(stock != null ? stock.computeAvailableTotal() : 0.0);

                builder.setProductGroup(product != null ? product.getGroupName() : null);

                builder.setDate2(value.getDate2());

                builder.setTag(value.getTag());

                builder.setTag2(value.getLabel());

                builder.setCreatedDate(new Date());

                builder.setModifiedDate(new Date());

                builder.setVersion(0L);

                builder.setBatch(value.isBatch());

                builder.setShortName(value.getShortName());

                builder.setItemId(value.getItemId());

                builder.setFullName(value.getFullName());

                builder.setDescription(value.getDescription());

                builder.setMatrixBarcode(value.getLine1());

                builder.setCity(value.getCity());

                builder.setZip(value.getZip());

                builder.setAdjustDate(new Date());

                builder.setOnHandQuantity(stock != null ? stock.getOnHandQuantity() : 0.0);

                // As in the other branches, only manual entry stores categoryId; otherwise the
                // string "-1" is stored.
                builder.setCategoryId(isManualEntry ? String.valueOf(categoryId) : String.valueOf(-1));

                builder.setAdjustmentId(getCurrentAdjustment().getId());

                builder.setCostInfo(costInfo);

                builder.setQty3(taxRate);

                builder.setUomValue(uomValue);

                builder.setRestrictedQuantity(stock != null ? stock.computeRestrictedTotal() : 0.0);

                builder.setTypeName(type);

                builder.setItemType(value.getItemType());

                builder.setStorageBin(value.getName());

                builder.setUom(isManualEntry ? uom : product != null ? product.getComment() : null);

                builder.setRatio(isManualEntry ? ratio : product != null ? product.getDiscount() : 1.0);

                getCurrentAdjustment().getItems().add(builder.build());

                if (value.isBatch() && value.getTag() != null && value.getLabel() != null && value.getLabel() != null) {
                    StockBatch batch = stockBatchRepository.findBatch(value.getItemId(), value.getLabel(), value.getDate2(), value.getTag());

                    if (batch != null) {
                        builder.setOnHandQuantity(batch.getQuantity());

                        builder.setAvailableQuantity(batch.getQuantity());
                    }
                }

                if (hasUnsavedChangesFlag()) {
                    StockAdjustmentItem item = new ItemRecordMapper().convert(builder.build());

                    getLocalStore().addItem(getCurrentAdjustment().getId(), item);
                }

                stockRepository.close();
                productRepository.close();
                productPriceRepository.close();
                stockBatchRepository.close();
            }

            return Result.success();

        } else if (StockType.MATRIX == value.getItemType()) {
            // Matrix items are matched by line1 instead of short name. The merge rules are the
            // same as above, including the tag check for batches and the positive-only write-back.
            // Manual-entry fields are not applied to a merged matrix line.
            if (!TextUtils.isEmpty(value.getLine1())) {
                if (!isNormalAdd) {
                    for (int index = 0; index < getCurrentAdjustment().getItems().size(); index++) {
                        Adjustment item = getCurrentAdjustment().getItems().get(index);

                        if (item.getLine1() != null && !TextUtils.isEmpty(item.getLine1())) {
                            if (!TextUtils.isEmpty(value.getLine1())) {
                                if (item.getLine1().equalsIgnoreCase(value.getLine1())) {
                                    if (!value.isBatch()) {
                                        if ((item.getQty2() != null && item.getQty2() > 0.0f) || (item.getQty1() != null && item.getQty1() > 0.0f) || (item.getQty3() != null && item.getQty3() > 0.0f)) {
                                            Double qty1 = getCurrentAdjustment().getItems().get(index).getQty1();
                                            Double qty2 = getCurrentAdjustment().getItems().get(index).getQty2();
                                            Double qty3 = getCurrentAdjustment().getItems().get(index).getQty3();

                                            // Same merge rule as the short-name path. Example:
                                            // qty2 1.5 with unitCost 0.5 gives 2.0.
                                            qty1 = qty1 != null && totalCost != null ? qty1 + totalCost : totalCost != null ? totalCost : qty1;
                                            qty2 = qty2 != null && unitCost != null ? qty2 + unitCost : unitCost != null ? unitCost : qty2;
                                            qty3 = qty3 != null && taxRate != null ? qty3 + taxRate : taxRate != null ? taxRate : qty3;

                                            if (totalCost != null && totalCost > 0) {
                                                getCurrentAdjustment().getItems().get(index).setQty1(qty1);
                                            }

                                            if (unitCost != null && unitCost > 0) {
                                                getCurrentAdjustment().getItems().get(index).setQty2(qty2);
                                            }

                                            if (taxRate != null && taxRate > 0) {
                                                getCurrentAdjustment().getItems().get(index).setQty3(qty3);
                                            }

                                            // The local record is updated in its own transaction,
                                            // keyed by the merged line's key, with only the
                                            // positive amounts applied.
                                            if (hasUnsavedChangesFlag()) {
                                                getLocalStore().getDatabase().beginTransaction();

                                                StockAdjustmentItem record = getLocalStore().findItem(item.getKey());

                                                if (totalCost != null && totalCost > 0) {
                                                    record.setQty1(qty1);
                                                }

                                                if (unitCost != null && unitCost > 0) {
                                                    record.setQty2(qty2);
                                                }

                                                if (taxRate != null && taxRate > 0) {
                                                    record.setQty3(qty3);
                                                }

                                                getLocalStore().getDatabase().insertOrUpdate(record);

                                                getLocalStore().getDatabase().commitTransaction();
                                            }

                                            skip = true;
                                            break;
                                        }
                                    } else {
                                        if (item.getTag() != null && !TextUtils.isEmpty(item.getTag()) && !TextUtils.isEmpty(value.getTag())) {
                                            if (item.getTag() != null && item.getTag().equalsIgnoreCase(value.getTag())) {
                                                if ((item.getQty2() != null && item.getQty2() > 0.0f) || (item.getQty1() != null && item.getQty1() > 0.0f) || (item.getQty3() != null && item.getQty3() > 0.0f)) {
                                                    Double qty1 = getCurrentAdjustment().getItems().get(index).getQty1();
                                                    Double qty2 = getCurrentAdjustment().getItems().get(index).getQty2();
                                                    Double qty3 = getCurrentAdjustment().getItems().get(index).getQty3();

                                                    qty1 = qty1 != null && totalCost != null ? qty1 + totalCost : totalCost != null ? totalCost : qty1;
                                                    qty2 = qty2 != null && unitCost != null ? qty2 + unitCost : unitCost != null ? unitCost : qty2;
                                                    qty3 = qty3 != null && taxRate != null ? qty3 + taxRate : taxRate != null ? taxRate : qty3;

                                                    if (totalCost != null && totalCost > 0.0f) {
                                                        getCurrentAdjustment().getItems().get(index).setQty1(qty1);
                                                    }

                                                    if (unitCost != null && unitCost > 0.0f) {
                                                        getCurrentAdjustment().getItems().get(index).setQty2(qty2);
                                                    }

                                                    if (taxRate != null && taxRate > 0.0f) {
                                                        getCurrentAdjustment().getItems().get(index).setQty3(qty3);
                                                    }

                                                    if (hasUnsavedChangesFlag()) {
                                                        getLocalStore().getDatabase().beginTransaction();

                                                        StockAdjustmentItem record = getLocalStore().findItem(item.getKey());

                                                        if (totalCost != null && totalCost > 0.0f) {
                                                            record.setQty1(qty1);
                                                        }

                                                        if (unitCost != null && unitCost > 0.0f) {
                                                            record.setQty2(qty2);
                                                        }

                                                        if (taxRate != null && taxRate > 0.0f) {
                                                            record.setQty3(qty3);
                                                        }

                                                        getLocalStore().getDatabase().insertOrUpdate(record);

                                                        getLocalStore().getDatabase().commitTransaction();
                                                    }

                                                    skip = true;
                                                    break;
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
                }


                // A new matrix line also opens an ItemRecordStore, used below to look up a record
                // by line1.
                if (!skip) {
                    Account account = SessionManager.getInstance().getCurrentAccount();

                    StockRepository stockRepository = new StockRepository(account);
                    ItemDao productRepository = new ItemDao(account);
                    LocationPriceDao productPriceRepository = new LocationPriceDao(account);
                    ItemRecordStore itemStore = new ItemRecordStore(account);
                    StockBatchRepository stockBatchRepository = new StockBatchRepository(account);

                    ItemSummary stock = stockRepository.findByItemAndOutlet(value.getItemId(), account.getContact().getId(), false, true);
                    ProductPrice product = productRepository.findById(value.getItemId());
                    LocationPrice productPrice = productPriceRepository.findByItemAndOutlet(value.getItemId(), account.getContact().getId());

                    AdjustmentCostInfo costInfo = null;

                    if (product != null) {
                        AdjustmentCostInfo.StockAdjustmentCostBuilder builder = new AdjustmentCostInfo.StockAdjustmentCostBuilder();
                        // Same cost fallback: the argument, then the outlet's custom cost, then
                        // the product's custom cost.
                        builder.setCost(cost != null ? cost : productPrice != null ? productPrice.getCustomCost() : product.getCustomCost());
                        builder.setCustomPrice(product.getCustomPrice());
                        builder.setEmployeePrice(product.getEmployeePrice());
                        builder.setMsrp(product.getMsrp());
                        builder.setDefaultPrice(product.getDefaultPrice());
                        builder.setWebDealerPrice(product.getWebDealerPrice());
                        builder.setWebPrice(product.getWebPrice());
                        builder.setWholesalePrice(product.getWholesalePrice());

                        costInfo = builder.build();
                    }

                    // The notice, when non-empty, replaces the adjust type in both notes and
                    // uomValue.
                    notes = getAdjustType();
                    uomValue = getAdjustType();

                    if (!TextUtils.isEmpty(notice)) {
                        notes = notice;
                        uomValue = notice;
                    }

                    String type = null;

                    if (StockType.NORMAL == value.getItemType() && !value.isBatch()) {
                        type = "Normal";
                    } else if (StockType.MATRIX == value.getItemType()) {
                        type = "Matrix";
                    } else if (StockType.SERIAL == value.getItemType()) {
                        type = "Serial";
                    } else if (StockType.NORMAL == value.getItemType() && value.isBatch()) {
                        type = "Batch";
                    } else if (StockType.WEIGHTED == value.getItemType()) {
                        type = "Weighted";
                    } else if (StockType.RECIPE == value.getItemType()) {
                        type = "Recipe";
                    } else if (StockType.UNKNOWN == value.getItemType()) {
                        type = "Unfound";
                    }

                    Adjustment.AdjustmentBuilder builder = new Adjustment.AdjustmentBuilder(UUID.randomUUID().toString());

                    builder.setQty1(totalCost);

                    builder.setQty2(unitCost);

                    builder.setNotes(notes);

                    builder.setWarehouse(value.getNote());

                    builder.setLabel2(value.getLabel());

                    builder.setAvailableQuantity(stock != null ? stock.computeAvailableTotal() : 0.0);

                    builder.setProductGroup(product != null ? product.getGroupName() : null);

                    builder.setDate2(value.getDate2());

                    builder.setTag(value.getTag());

                    builder.setTag2(value.getLabel());

                    builder.setCreatedDate(new Date());

                    builder.setModifiedDate(new Date());

                    builder.setVersion(0L);

                    builder.setBatch(value.isBatch());

                    builder.setShortName(value.getShortName());

                    builder.setItemId(value.getItemId());

                    builder.setFullName(value.getFullName());

                    builder.setDescription(value.getDescription());

                    builder.setMatrixBarcode(value.getLine1());

                    builder.setCity(value.getCity());

                    builder.setZip(value.getZip());

                    builder.setAdjustDate(new Date());

                    builder.setOnHandQuantity(stock != null ? stock.getOnHandQuantity() : 0.0);

                    // Manual entry stores categoryId as a string; otherwise the string "-1" is
                    // stored.
                    builder.setCategoryId(isManualEntry ? String.valueOf(categoryId) : String.valueOf(-1));

                    builder.setAdjustmentId(getCurrentAdjustment().getId());

                    builder.setCostInfo(costInfo);

                    builder.setQty3(taxRate);

                    builder.setUomValue(uomValue);

                    builder.setRestrictedQuantity(stock != null ? stock.computeRestrictedTotal() : 0.0);

                    builder.setTypeName(type);

                    builder.setItemType(value.getItemType());

                    builder.setStorageBin(value.getName());

                    builder.setUom(isManualEntry ? uom : product != null ? product.getComment() : null);

                    builder.setRatio(isManualEntry ? ratio : product != null ? product.getDiscount() : 1.0);

                    // Quantity overrides apply in order: stock summary, then the record's weight
                    // found by line1, then a matching batch quantity, so the last one found wins.
                    // Example: summary on-hand 10, record weight 4 and batch quantity 2 leave both
                    // on-hand and available at 2.
                    if (value.getItemType() == StockType.MATRIX && value.getLine1() != null) {
                        ItemRecord item = itemStore.findByBarcode(value.getLine1());

                        if (item != null) {
                            builder.setOnHandQuantity(item.getWeight());

                            builder.setAvailableQuantity(item.getWeight());
                        }
                    }

                    if (value.isBatch() && value.getTag() != null && value.getDate2() != null && value.getLabel() != null) {
                        StockBatch batch = stockBatchRepository.findBatch(value.getItemId(), value.getLabel(), value.getDate2(), value.getTag());

                        if (batch != null) {
                            builder.setOnHandQuantity(batch.getQuantity());

                            builder.setAvailableQuantity(batch.getQuantity());
                        }
                    }

                    // Added to memory, then, when edits are mirrored, built again and stored
                    // locally under the adjustment id.
                    getCurrentAdjustment().getItems().add(builder.build());

                    if (hasUnsavedChangesFlag()) {
                        StockAdjustmentItem item = new ItemRecordMapper().convert(builder.build());

                        getLocalStore().addItem(getCurrentAdjustment().getId(), item);
                    }

                    // All five repositories opened for this line are closed here; ItemRecordStore
                    // is one only this branch uses.
                    stockRepository.close();
                    productRepository.close();
                    productPriceRepository.close();
                    itemStore.close();
                    stockBatchRepository.close();
                }
            }

            return Result.success();

        } else if (StockType.BUNDLE == value.getItemType()) {
            // Bundles are refused with a plain-text message built here rather than from a
            // resource, naming the full and short names.
            return Result.failure("Bundle Item '" + value.getFullName() + " (" + value.getShortName() + ")' not supported yet");

        } else {
            // Every other type, WEIGHTED included, is refused with a localized message naming the
            // item and its type.
            return Result.failure(Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustnent_warning_addItem_withItemNameCode_notSupportStockType_desc, value.getFullName(), value.getShortName(), value.getItemType().toString()));
        }

    }

    /**
     * Asks the server to cancel the adjustment whose stockTakeId comes from converting the working
     * copy, or 0 when that conversion gives null. Success and failure handling match
     * saveAdjustment. The local session is deleted only on success. The response becomes the
     * working copy under a new UUID. A timeout or 409 hands id and false to the view.
     */
    public void cancelAdjustment(String id, String notice, Contact contact, String refNo, MessageCallback callback) {
        view.reportMessage(Session.getContext().getString(ResourceIds.general_loading));

        String cancelTag = toString() + "cl.sk.at";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        StockTake value = new AdjustmentMapper().convert(currentAdjustment);
        long adjustId = value != null ? value.getStockTakeId() : 0;

        // contact must not be null, because its name and id are read before the request is sent;
        // refNo goes into the CancelDetails as given.
        CancelDetails remarks = new CancelDetails(contact.getName(), contact.getId(), refNo);

        repository.cancelStockAdjustment(id, adjustId, remarks, new Response.Listener<StockTake>() {
            @Override
            public void onResponse(StockTake value) {
                if (value == null) {
                    view.handleFailure(null, new SearchException(Session.getContext().getString(ResourceIds.search_noResult)), callback, true);
                    return;
                }

                // As after a save, the mirrored session is deleted by the working copy's id before
                // that copy is replaced by the response.
                if (hasUnsavedChangesFlag()) {
                    String key = getCurrentAdjustment().getId();
                    getLocalStore().removeAdjustment(key);
                    setHasUnsavedChanges(false);
                }

                AdjustmentDetail stockAdjustment = itemFactory.toDetail(UUID.randomUUID().toString(), value);

                setCurrentAdjustment(stockAdjustment);

                view.loadItem(currentAdjustment);
                view.displayItem(stockAdjustment);

                view.displayMessage(Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_stockAdjustment_cancelSuccess_message, String.valueOf(value.getStockTakeId())));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String desc = VolleyConfig.getErrorMessage(Session.getContext(), error);

                if (error instanceof TimeoutError || error.networkResponse != null && error.networkResponse.statusCode == 409) {
                    String message = Session.getContext().getString(ResourceIds.volley_error_409_default);
                    view.handleFailure(id, new SearchException(message), callback, false);
                } else {
                    view.handleFailure(null, new SearchException(desc), callback, true);
                }
            }
        }, cancelTag, true);

    }

    public boolean hasUnsavedChangesFlag() {
        return this.hasUnsavedChanges;
    }

    public boolean isNewAdjustment() {
        return newAdjustment;
    }

    /**
     * Sends the same request as saveAdjustment, through the same API method, but with status
     * COMPLETED and confirmedBy stamped on every line by fillDefaults, and with no autoRetry step.
     * Its cancel tag differs from the save tag, so starting a confirm does not cancel a pending
     * save.
     */
    public void confirmAdjustment(String id, Contact contact, MessageCallback callback) {
        view.reportMessage(Session.getContext().getString(ResourceIds.general_loading));

        String cancelTag = toString() + "cm.sk.at";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        StockTake value = new AdjustmentMapper().convert(currentAdjustment);

        if (value != null) {
            value.setStatus(StockTake.StockTakeStatus.COMPLETED);
        }

        value = fillDefaults(value, true);

        repository.saveStockAdjustment(id, value, new Response.Listener<StockTake>() {
            @Override
            public void onResponse(StockTake value) {
                if (value == null) {
                    view.handleFailure(null, new SearchException(Session.getContext().getString(ResourceIds.search_noResult)), callback, true);
                    return;
                }

                if (hasUnsavedChangesFlag()) {
                    String key = getCurrentAdjustment().getId();
                    getLocalStore().removeAdjustment(key);
                    setHasUnsavedChanges(false);
                }

                AdjustmentDetail stockAdjustment = itemFactory.toDetail(UUID.randomUUID().toString(), value);

                setCurrentAdjustment(stockAdjustment);

                view.loadItem(currentAdjustment);
                view.displayItem(stockAdjustment);
                view.displayMessage(Session.getContext().getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_stockAdjustment_confirmedSuccess_message, String.valueOf(value.getStockTakeId())));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String desc = VolleyConfig.getErrorMessage(Session.getContext(), error);

                // Same split as in saveAdjustment: a timeout or HTTP 409 returns id with false,
                // and anything else returns null with true.
                if (error instanceof TimeoutError || error.networkResponse != null && error.networkResponse.statusCode == 409) {
                    String message = Session.getContext().getString(ResourceIds.volley_error_409_default);
                    view.handleFailure(id, new SearchException(message), callback, false);
                } else {
                    view.handleFailure(null, new SearchException(desc), callback, true);
                }
            }
        }, cancelTag, true);
    }

    /**
     * Cancels any pending request under the seven tags used in this class, then drops the view
     * reference; the working copy and the lookup lists are left as they are.
     */
    public void clearRequests() {
        String cancelTag = toString() + "gt.sk.at";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        cancelTag = toString() + "se.sk.at";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        cancelTag = toString() + "cm.sk.at";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        cancelTag = toString() + "cl.sk.at";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        cancelTag = toString() + "gt.cl.sk.at.cy";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        cancelTag = toString() + "gt.cl.sk.at.ps";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        cancelTag = toString() + "gt.cl.sk.at.te";
        ApiRequestQueue.getInstance().cancelAll(cancelTag);

        this.view = null;
    }

    public String getAdjustType() {
        return adjustType;
    }

    /** The pages' name for {@link #isNewAdjustment()}: the adjustment is a wastage one. */
    public boolean isWastageAdjustment() {
        return isNewAdjustment();
    }

    /** A kept draft can be removed: its edits are mirrored locally. */
    public boolean isRemovable() {
        return hasUnsavedChangesFlag();
    }

    /** The pages' name for {@link #hasUnsavedChangesFlag()}: edits are mirrored to a local session. */
    public boolean hasLocalSession() {
        return hasUnsavedChangesFlag();
    }

    /** The pages' name for {@link #getLocalStore()}. */
    public StockAdjustmentDao getSessionRepository() {
        return getLocalStore();
    }

    /** The item list's name for {@link #getCurrentAdjustment()}. */
    public AdjustmentDetail getAdjustmentDetail() {
        return getCurrentAdjustment();
    }

    /**
     * Starts a new adjustment when none is loaded, so the editing methods can call this without a
     * null check.
     */
    public AdjustmentDetail getCurrentAdjustment() {
        if (currentAdjustment != null) {
            return currentAdjustment;
        }

        return createAdjustment();
    }
}
