/*
 * Runs one stock take session: holds the current SalesOrder that every method reads, loads it from
 * the local store or the server, adds counted items, and sends save, cancel and complete requests
 * to the remote service. Items arrive either one at a time through addItem, which validates and
 * enforces quantity limits, or in bulk through importSegmentItems, which expands package and
 * recipe items and calls addItemToSession. Restoring chains loadSession into loadProfileItems or
 * syncLocalQuantities, and both end in loadStockTypes. Each remote call uses its own request tag,
 * so a new call cancels a pending one of the same kind. release cancels all five tags and closes
 * the stores, so it must come last.
 */
package app.stocktake;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.api.v2.GeneralSettingApi;
import app.api.v2.StockTakeService;
import app.stock.model.ItemAttribute;
import app.stock.model.StockTake;
import app.stock.model.StockTakeItem;
import app.session.Session;
import app.session.result.Result;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.ItemLabels;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemSummary;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.stock.item.Item;
import app.stock.item.RealmItemSearcher;
import app.profile.data.ProfileItem;
import app.profile.data.ProfileItemRepository;
import app.resources3.StringResources;
import app.group.OrderAdjustment;
import app.group.Receipt;
import app.group.ReceiptEntry;
import app.group.SalesOrder;
import app.group.SampleGroup;
import app.group.StockTakeDao;
import app.stock.mapping.ItemReverseMapper;
import app.stock.mapping.StockTakeMapper2;
import app.stock.mapping.StockTakeRequestMapper;
import app.stocktake.presenter.StockTakeViewActions;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import app.util.DateUtils;
import app.core.util.NumberFormatter;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Request tags are built as this + suffix, so cancelling by tag only touches requests started by
 * this instance; the class does not override toString, so the prefix comes from Object.toString.
 */
public class StockTakeManager {

    /**
     * Read for the custom-field settings that steer counting, and for the contact id used as the
     * outlet in addItemToSession.
     */
    private final Account context;
    /**
     * Remote stock take endpoints; responses come back through Volley listeners.
     */
    private final StockTakeService remoteApi;
    /**
     * Supplies the stock take type list that loadStockTypes stores in itemNames.
     */
    private final GeneralSettingApi generalSettingApi;

    /**
     * The session and its lines are Realm objects, so this DAO's Realm brackets every write made
     * here with begin and commit or cancel.
     */
    private final StockTakeDao database;
    /**
     * Despite the field name, used only to look up an item's ItemSummary stock level at an outlet.
     */
    private final StockRepository priceService;
    /**
     * Resolves the sub-items of POSTPACK and RECIPE entries during segment import.
     */
    private final PackageItemStore recipeService;
    /**
     * Looks up items by id on the thread that created this manager; loadProfileItems builds its
     * own searcher for its background thread.
     */
    private final RealmItemSearcher stockService;

    /**
     * Not final because release sets it to null; onPostExecute in loadProfileItems checks for that
     * before touching it.
     */
    private StockTakeViewActions view;

    /**
     * Most methods use this without a null check, so restoreSession or fetchStockTakeById must
     * have set it first; server responses replace it through setSession.
     */
    private SalesOrder session;

    /**
     * Stock take type values from the maintenance settings; each successful loadStockTypes
     * response appends the whole list, and nothing in this class clears it.
     */
    private final ArrayList<String> itemNames;

    /**
     * Profile item descriptions that loadProfileItems can turn into a ProductPrice condition; the
     * 14 entries match the 14 cases of its switch, and other descriptions are skipped.
     */
    private static final List<String> PROFILE_RULE_TYPES = Arrays.asList(
            "ItemType", "ItemCode", "ItemCustomField1", "ItemCustomField2", "ItemCustomField3",
            "ItemCustomField4", "ItemCustomField5", "ItemCustomField6", "ItemModel", "ItemGroup",
            "Item_Division", "ItemDepartment", "Category", "TariffCode");

    /**
     * Only stores collaborators; no session is loaded, so session stays null until restoreSession
     * or fetchStockTakeById.
     */
    public StockTakeManager(final Account context,
                            final StockTakeService remoteApi,
                            final GeneralSettingApi generalSettingApi,
                            final StockTakeDao database,
                            final StockRepository stockRepository,
                            final PackageItemStore packageItemStore,
                            final RealmItemSearcher localService,
                            final StockTakeViewActions view) {
        this.context = context;
        this.remoteApi = remoteApi;
        this.generalSettingApi = generalSettingApi;
        this.database = database;
        // The StockRepository parameter is kept under the name priceService and used for stock
        // levels.
        this.priceService = stockRepository;
        this.recipeService = packageItemStore;
        this.stockService = localService;
        this.view = view;

        // Starts empty and fills only after loadStockTypes succeeds.
        this.itemNames = new ArrayList<>();
    }

    /**
     * Shows the loading state, asks the server for a stock take by remote id, and on a non-null
     * body maps it into a fresh SalesOrder that replaces the current session. A null body or a
     * network error goes to submitCount with no local id and retry allowed; the caller's callback
     * is passed along so the view can start the retry.
     */
    private void fetchStockTake(long id, final StockTakeCallback callback) {
        view.updateCode(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        // Drops a fetch still pending under the same tag, so only the latest response can replace
        // the session.
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.sk.te");

        remoteApi.getStockTake(id, new Response.Listener<StockTake>() {
            @Override
            public void onResponse(StockTake object) {
                // A successful response with no body is reported as a search with no result rather
                // than as a network error.
                if (object == null) {
                    view.submitCount(null,
                            Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_searchNoResult),
                            callback, true); // error
                } else {
                    final StockTakeMapper2 mapper = new StockTakeMapper2();
                    // This local shadows the field; setSession below is what makes it the current
                    // session.
                    final SalesOrder session = mapper.map(object);

                    // Set before the view calls so that any getSession call they make already sees
                    // the new session.
                    setSession(session);

                    view.finishItem(session);
                    view.postItem(session);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.submitCount(null, RequestHelper.getErrorMessage(error), callback, true); // error
            }
        }, this + "tg.gt.sk.te", true);

    }

    /**
     * Reads the session by local id from the DAO, then picks one of two refresh paths: with
     * syncing on and at least one profile id, the profile items are loaded in the background;
     * otherwise on-hand quantities are refreshed at once. Both paths finish in loadStockTypes.
     * With isSyncing false the condition short-circuits before getSession() is dereferenced, so a
     * missing session reaches syncLocalQuantities, which checks for null.
     */
    private void loadSession(final String localId, final boolean isSyncing) {
        setSession(database.findStockTakeItem(localId));
        if (isSyncing && getSession().getProfileIds().size() > 0) {
            loadProfileItems();
        } else syncLocalQuantities();
    }

    /**
     * Fetches the "StockTake"/"Type" maintenance settings and appends each value to itemNames. An
     * error goes to submitCount with a callback built here whose retry ignores the local id and
     * simply calls this method again, so type loading can be retried without restarting the
     * session load.
     */
    private void loadStockTypes() {
        view.updateCode(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        // Cancels only an earlier type request; the fetch, save, cancel and complete tags are
        // separate.
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.sk.te.te");

        generalSettingApi.fetchMaintenanceSettings("StockTake", "Type", new Response.Listener<List<ItemAttribute>>() {
            @Override
            public void onResponse(List<ItemAttribute> types) {
                // The view is refreshed before the list is checked, so a null or empty type list
                // still shows the session.
                view.finishItem(session);
                view.postItem(session);
                if(types != null) {
                    if(types.size() > 0) {
                        for (ItemAttribute type : types) {
                            itemNames.add(type.getValue());
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.submitCount(null, RequestHelper.getErrorMessage(error), new StockTakeCallback() {
                    @Override
                    public void onRetry(String localId) {
                        loadStockTypes();
                    }
                }, true);
            }
        }, this + "tg.gt.sk.te.te", true);
    }

    /**
     * Bulk-import counterpart of addItem: no validation and no quantity limit, and it always
     * returns success. It changes Realm objects without opening a transaction, so
     * importSegmentItems opens one before each call. Two settings, both true unless configured,
     * decide whether a repeated shelf count replaces or adds and which shelf delimiter entries
     * use. Barcode mode accumulates into the line's average value, manual mode into its max value,
     * and manual counts with a shelf title also keep a per-shelf entry.
     */
    private Result addItemToSession(final WeightedItemDetails item, final boolean isUsingBarcode) {
        final boolean overwriteQuantityWhenAddingSameItem = context.getCustomFieldValue("overwriteQuantityWhenAddingSameItemWithSameShelfFromStockTakeBySegment", Boolean.TRUE);
        final boolean shelfUseDefaultDelimiter = context.getCustomFieldValue("useDefaultStockTakeShelfNoDelimiter", Boolean.TRUE);

        // findLine decides between changing an existing line and creating a new one.
        final SampleGroup sample = getSession().findLine(item);

        if (sample != null) {
            // Barcode counts never record shelf entries; they only accumulate the average,
            // starting from the weight when it is still null.
            if (isUsingBarcode) {
                if(sample.getAverageValue()!= null) {
                    sample.updateAverage(sample.getAverageValue() + item.getWeight());
                } else {
                    sample.updateAverage(item.getWeight());
                }
            } else {
                // Count entries without a shelf title add to the line's count quantity without
                // recording a shelf.
                if(item.getTitle()!=null && !TextUtils.isEmpty(item.getTitle().trim())){
                    // Looks for an applied entry whose storageKey equals the shelf title; an
                    // unapplied entry for the same shelf is not matched and leads to addEntry
                    // below.
                    final RealmQuery<OrderAdjustment> adjustmentQuery = sample.getEntries().where();
                    adjustmentQuery.equalTo("storageKey", item.getTitle());
                    adjustmentQuery.equalTo("applied", Boolean.TRUE);
                    final OrderAdjustment adjustment = adjustmentQuery.findFirst();
                    if(adjustment != null) {
                        if(overwriteQuantityWhenAddingSameItem) {
                            // Worked example of overwrite: entry 5, line total 12, new weight 3
                            // gives sub = 2, the entry becomes 3 and the total 12 − 2 = 10.
                            // BigDecimal.valueOf goes through the double's decimal string, so the
                            // subtraction carries no extra binary digits.
                            BigDecimal sub = BigDecimal.valueOf(adjustment.getValue()).subtract(BigDecimal.valueOf(item.getWeight())); // get difference
                            adjustment.setValue(item.getWeight());
                            // now sub the diff for total
                            sample.updateMaxValue(BigDecimal.valueOf(sample.getMaxValueOrNull()).subtract(sub).doubleValue());
                        } else {
                            // Without overwrite the same example gives entry 5 + 3 = 8 and total
                            // 12 + 3 = 15.
                            adjustment.setValue(adjustment.getValue() + item.getWeight());
                            sample.updateMaxValue(sample.getMaxValueOrNull() == null ? item.getWeight() : BigDecimal.valueOf(sample.getMaxValueOrNull()).add(BigDecimal.valueOf(item.getWeight())).doubleValue());
                        }
                        // Runs only after an existing entry changed in place; a new shelf goes
                        // through addEntry instead.
                        sample.rebuildEntryList(shelfUseDefaultDelimiter);
                    } else {
                        // First applied count for this shelf: the entry is created with the weight
                        // and the line total grows by the same amount, starting at the weight when
                        // the total is still null.
                        sample.addEntry(item, item.getWeight(), overwriteQuantityWhenAddingSameItem, true, shelfUseDefaultDelimiter);
                        sample.updateMaxValue(sample.getMaxValueOrNull() == null ? item.getWeight() : BigDecimal.valueOf(sample.getMaxValueOrNull()).add(BigDecimal.valueOf(item.getWeight())).doubleValue());
                    }
                } else {
                    // Shelf-less manual counts change only the line total.
                    sample.updateMaxValue(sample.getMaxValueOrNull() == null ? item.getWeight() : BigDecimal.valueOf(sample.getMaxValueOrNull()).add(BigDecimal.valueOf(item.getWeight())).doubleValue());
                }
            }
            // Every change to an existing line, in any mode, refreshes its modified date.
            sample.updateModifiedDate(new Date());
        } else {
            // The new line is created in the same Realm as the session and tied to it by the
            // session uuid.
            final SampleGroup newLine = SampleGroup.create(RealmObject.getRealm(getSession()), getSession().fetchUuid(), item);
            // Stock level for the item at the account contact's outlet; null when none is stored,
            // in which case the expected figures stay unset.
            final ItemSummary stockLevel = priceService.findByItemAndOutlet(item.getItemId(), context.getContact().getId(), false, true);

            // Only the value for the current mode is set, so the other counted value stays empty
            // on a new line.
            if (isUsingBarcode) {
                newLine.updateAverage(item.getWeight());
            } else {
                newLine.updateMaxValue(item.getWeight());
            }

            if(stockLevel != null) {
                // Barcode lines get the restricted total as deviation and manual lines the on-hand
                // total as count; each mode fills only its own expected figure.
                if(isUsingBarcode) newLine.updateDeviation(stockLevel.computeRestrictedTotal());
                else newLine.updateCount(stockLevel.computeOnHandTotal());
            }

            // Only manual counts with a non-blank shelf title start a shelf entry.
            if(!isUsingBarcode) {
                if(item.getTitle()!=null && !TextUtils.isEmpty(item.getTitle().trim())) {
                    newLine.addEntry(item, item.getWeight(), overwriteQuantityWhenAddingSameItem, true, shelfUseDefaultDelimiter);
                }
            }
            newLine.updateModifiedDate(new Date());

            // Marks a line as enabled only when it was created by a barcode count.
            newLine.updateEnabled(isUsingBarcode);
            // Adding the line to the session's Realm list is what stores it as part of the
            // session.
            getSession().getLines().add(newLine);
        }

        return Result.success();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadProfileItems() {
        view.updateCode(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        final Account account = SessionManager.getInstance().getCurrentAccount();
        new AsyncTask<Void, Void, String>() {
            // A field initializer, so it runs when the task is created on the calling thread,
            // where the Realm-backed session may be read; the background code uses only this
            // string.
            private final String sessionId = session.fetchUuid();

            @Override
            protected String doInBackground(Void... params) {
                // load the items matching the session's profiles and add those that are not in the session yet

                final Realm realm1 = RealmItemProvider.getRealm(account);
                // A separate searcher is created because the field instance belongs to the calling
                // thread.
                final RealmItemSearcher stockService = new RealmItemSearcher(account);
                stockService.setListener(account.getContact());
                stockService.setRefreshing(true);
                final StockRepository localService = new StockRepository(account);
                final StockTakeDao database = new StockTakeDao(account);

                final ProfileItemRepository IDHRepository = new ProfileItemRepository(account);


                // The background thread's own copy of the session, found by the uuid captured
                // above; it shadows the field.
                final SalesOrder session = database.findStockTakeItem(sessionId);


                final List<ProfileItem> vIDHs = new ArrayList<>();

                for (Long ids : session.getProfileIds()) {
                    List<ProfileItem> IDHs = IDHRepository.findByProfileId(ids);
                    for (final ProfileItem IDH : IDHs) {
                        // Fields are copied into new ProfileItem objects so they stay readable
                        // after the repository is closed below.
                        final ProfileItem slimIDH = new ProfileItem(
                                IDH.getId(),
                                IDH.getName(),
                                IDH.getDescription(),
                                IDH.getCode(),
                                IDH.getCategory(),
                                IDH.getPrice(),
                                IDH.getSequence(),
                                IDH.isDeleted(),
                                IDH.getProfileId()
                        );
                        vIDHs.add(slimIDH);
                    }
                }

                // the identifier conditions are joined with "OR"
                IDHRepository.close();
                // One query over all profile items. Example: descriptions ItemCode "A1" and
                // Category "C" give itemCode == "A1" OR address == "C".
                final RealmQuery<ProductPrice> query = realm1.where(ProductPrice.class);
                // Makes or() appear only between two conditions, never before the first. With no
                // recognised description the query has no condition, and findAll matches every
                // ProductPrice record.
                boolean hasCondition = false;
                for (int k = 0; k < vIDHs.size(); k++) {
                    final String description = vIDHs.get(k).getDescription();
                    if (description == null || !PROFILE_RULE_TYPES.contains(description)) {
                        continue;
                    }
                    if (hasCondition) {
                        query.or();
                    }
                    hasCondition = true;

                    switch (description) {
                        case "ItemType": {
                            query.equalTo("displayName", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemCode": {
                            query.equalTo("itemCode", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemCustomField1": {
                            query.equalTo("productCode", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemCustomField2": {
                            query.equalTo("sku", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemCustomField3": {
                            query.equalTo("description", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemCustomField4": {
                            query.equalTo("productName", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemCustomField5": {
                            query.equalTo("brand", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemCustomField6": {
                            query.equalTo("imageUrl", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemModel": {
                            query.equalTo("alias", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemGroup": {
                            query.equalTo("zone", vIDHs.get(k).getCode());
                            break;
                        }
                        case "Item_Division": {
                            query.equalTo("currency", vIDHs.get(k).getCode());
                            break;
                        }
                        case "ItemDepartment": {
                            query.equalTo("notes", vIDHs.get(k).getCode());
                            break;
                        }
                        case "Category": {
                            query.equalTo("address", vIDHs.get(k).getCode());
                            break;
                        }
                        case "TariffCode": {
                            query.equalTo("location", vIDHs.get(k).getCode());
                            break;
                        }
                        // Unknown rule types are skipped before the OR is inserted.
                        default: {

                        }
                    }
                }

                // Each matching record's recordId is used as the item id for the lookup and for
                // the stock level.
                for (final ProductPrice p : query.findAll()) {


                    final Item item = stockService.getItemById(p.getRecordId());

                    if (item != null) {

                        // Zero weight and no shelf handler: this detail object only serves to find
                        // or create the line, not to count.
                        final WeightedItemDetails details =
                                new WeightedItemDetails(
                                        item,
                                        item instanceof ItemLabels ? (ItemLabels) item : null,
                                        item instanceof Address ? (Address) item : null,
                                        item instanceof DatedEntry ? (DatedEntry) item : null,
                                        null,
                                        0
                                );

                        // Items that already have a line are skipped, so running this again adds
                        // no duplicates.
                        if (session.findLine(details) == null) {

                            final ItemSummary stockLevel = localService.findByItemAndOutlet(p.getRecordId(), account.getContact().getId(),
                                    false, true);

                            // One transaction per new line, so each line is committed as soon as
                            // it is built.
                            database.getRealm().beginTransaction();

                            final SampleGroup sample = SampleGroup.create(RealmObject.getRealm(session), session.fetchUuid(), details);

                            // With a stock level both expected figures are filled; without one
                            // they are set to zero and both counted values to null, so
                            // saveStockTake skips the line until something is counted.
                            if(stockLevel != null) {
                                sample.updateCount(stockLevel.computeOnHandTotal());
                                sample.updateDeviation(stockLevel.computeRestrictedTotal());
                            } else {
                                sample.updateMaxValue(null);
                                sample.updateCount(0D);
                                sample.updateAverage(null);
                                sample.updateDeviation(0D);
                            }


                            session.getLines().add(sample);

                            database.getRealm().commitTransaction();

                        }
                    }
                }
                // All instances opened on this thread are closed here, before the thread finishes.
                localService.close();
                stockService.dispose();
                database.close();
                IDHRepository.close();
                realm1.close();

                return null;
            }

            @Override
            protected void onPostExecute(String result1) {
                // release may have run while the background work was going on; with the view gone,
                // nothing is shown and types are not loaded.
                if (view == null) return;
                view.setSearch("Profile item loaded");
                view.finishItem(session);
                view.postItem(session);
                loadStockTypes();
            }
        }.execute();
    }

    /**
     * Runs on the calling thread: replaces each line's count and deviation with the current
     * on-hand and restricted totals for the current account's outlet. Each line is written in its
     * own transaction, and lines with no stored stock level keep their old figures. Then the view
     * is refreshed and types are loaded.
     */
    private void syncLocalQuantities() {
        view.updateCode(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        final Account account = SessionManager.getInstance().getCurrentAccount();
        final StockRepository localService = new StockRepository(account);

        // A null session or one with no lines skips straight to the view refresh.
        if(getSession() != null && getSession().getLines() != null && getSession().getLines().size() > 0) {
            for (SampleGroup sample : session.getLines()) {
                final ItemSummary stockLevel = localService.findByItemAndOutlet(sample.getItemId(), account.getContact().getId(), false, true);
                if(stockLevel != null) {
                    database.getRealm().beginTransaction();
                    sample.updateCount(stockLevel.computeOnHandTotal());
                    sample.updateDeviation(stockLevel.computeRestrictedTotal());
                    database.getRealm().commitTransaction();
                }
            }
        }

        view.postItem(session);
        loadStockTypes();
    }

    /**
     * Checks run only for addItem; segment import does not call this. Item type comes first: a
     * serial whose name already matches a line's source for the same item (ignoring case) is
     * rejected; bundles are rejected; service, voucher and unknown types are rejected with the
     * item's name and code. Any other type moves on to the batch check.
     */
    private Result validateItem(final WeightedItemDetails details) {
        // Narrows to lines of the same item; the serial check searches only within these.
        final RealmQuery<SampleGroup> query = session.getLines().where();
        query.equalTo("itemId", details.getItemId());

        final RealmResults<SampleGroup> items = query.findAll();

        switch (details.getItemType()) {
            case SERIAL: {
                final RealmQuery<SampleGroup> find = items.where();
                find.equalTo("source", details.getName(), Case.INSENSITIVE);
                final SampleGroup match = find.findFirst();
                if (match != null) {
                    return Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_session_serialItemAlreadyAdded),details.getName()));
                }
                break;
            }
            case BUNDLE: {
                return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_session_bundleTypeNotSupported));
            }
            case SERVICE:
            case VOUCHER:
            case UNKNOWN:
                return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_withItemNameCode_stockTypeNotSupported,details.getFullName(),details.getShortName()));
        }

        // A batch conflicts only with a line of the same item, label and tag (ignoring case) whose
        // expiry differs. If either expiry is null the item is accepted.
        if (details.isBatch()) {
            final Date expiry = details.getDate2();

            final RealmQuery<SampleGroup> find = session.getLines().where();
            find.equalTo("itemId", details.getItemId());
            find.and();
            find.equalTo("label", details.getLabel(), Case.INSENSITIVE);
            find.and();
            find.equalTo("comment", details.getTag(), Case.INSENSITIVE);

            final SampleGroup match = find.findFirst();
            if (match != null && expiry != null && match.getDate2() != null) {
                // Example: an existing line with expiry 1 March and a new scan of the same batch
                // with expiry 2 March fails, and the message shows both dates.
                if (expiry.compareTo(match.getDate2()) != 0) {//not same
                    return Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_stockTake_batchItemInconsistentBatchExpiry),details.getFullName(),details.getLabel(), DateUtils.formatDate(expiry), DateUtils.formatDate(match.getDate2())));
                }
            }

        }
        return Result.success();
    }

    /**
     * Imports counted segments into the session and returns one failure per problem; an empty list
     * means every entry went in. Segments are processed oldest first, and a segment already in the
     * session's loaded ids is skipped with a warning. Each entry runs in its own transaction. A
     * POSTPACK item expands to its single package sub-item, a RECIPE item to all of its sub-items,
     * and any other item is added as it is. A segment id is recorded after its first entry
     * commits, so a segment in which any entry succeeded cannot be imported again.
     */
    public List<Result> importSegmentItems(List<Receipt> stockTakeSegments) {

        final List<Result> errors = new ArrayList<>();

        view.updateCode(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        // Sorts the caller's list in place. Segments with a null date go last: (null, date)
        // returns 1 and (date, null) returns -1, and two null dates compare equal.
        Collections.sort(stockTakeSegments, new Comparator<Receipt>() {
            @Override
            public int compare(Receipt segment1, Receipt segment2) {
                if(segment2.getDateValue() == null) return segment1.getDateValue() == null ? 0 : -1;
                if(segment1.getDateValue() == null) return 1;
                return segment1.getDateValue().compareTo(segment2.getDateValue());
            }
        });

        Result result;
        for (final Receipt segment : stockTakeSegments) {
            // Checked once per segment before its entries; ids added by this run stop a duplicate
            // segment later in the same list.
            if(!session.getLoadedSegmentIds().contains(segment.getLocalIdValue())) {
                for (final ReceiptEntry entry : segment.getEntriesValue()) {
                    // cancelTransaction in the failure branches below discards whatever this entry
                    // changed, without affecting earlier entries.
                    database.getRealm().beginTransaction();
                    result = Result.success();//Default
                    final app.item.Item handler;
                    // An entry with a non-blank shelf title is wrapped so the added line carries
                    // that title, the segment name as code2, and the entry's id2, or -1 when id2
                    // is not positive; with no title the handler is null and no shelf entry is
                    // recorded.
                    if(entry.getTitle() != null && !entry.getTitle().trim().isEmpty()) {
                        handler = new app.item.Item() {
                            @Override
                            public String getTitle() {
                                return entry.getTitle();
                            }

                            @Override
                            public String getCode2() {
                                return segment.getNameValue();
                            }

                            @Override
                            public long getId2() {
                                return entry.getId2() > 0 ? entry.getId2() : -1;
                            }
                        };
                    } else handler = null;
                    // Looked up only to decide whether the entry must be expanded; an unknown item
                    // falls through to the plain branch.
                    final BaseItem item = stockService.getItemById(entry.getItemId());
                    if(item != null && StockType.POSTPACK == item.getItemType()) {
                        final PackageItem recipe = recipeService.findByPackageId(entry.getItemId());
                        // A package with no recipe is reported and skipped, and the rest of the
                        // segment goes on.
                        if(recipe == null) {
                            errors.add(Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_warning_failImportItem_subItemNotFound_postpack),segment.getLocalIdValue(),entry.getFullName())));
                            database.getRealm().cancelTransaction();
                            continue;
                        }
                        final Item subItem = stockService.getItemById(recipe.getPackageId());
                        // Sub-item quantity is the entry amount times the recipe amount: 2 packs
                        // of 6 give 12, in BigDecimal to avoid double rounding.
                        final BigDecimal total = BigDecimal.valueOf(entry.getAmountDisplay()).multiply(BigDecimal.valueOf(recipe.getAmount()));
                        final WeightedItemDetails details = new WeightedItemDetails(subItem, subItem instanceof ItemLabels ? (ItemLabels) subItem : null, subItem instanceof Address ? (Address) subItem : null, subItem instanceof DatedEntry ? (DatedEntry) subItem : null, handler, total.doubleValue());

                        // An entry quantity display of exactly 1 selects the barcode path of
                        // addItemToSession (average value); any other value selects the manual
                        // path (max value).
                        if (!addItemToSession(details, entry.getQuantityDisplay() == 1).isSuccess()) {
                            errors.add(Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_warning_failImportItem) + result.getMessage(), segment.getLocalIdValue())));
                            database.getRealm().cancelTransaction();
                        } else {
                            // The first committed entry marks the segment as loaded; the contains
                            // check keeps the id from being added again for later entries.
                            if(!session.getLoadedSegmentIds().contains(segment.getLocalIdValue())) {
                                session.getLoadedSegmentIds().add(segment.getLocalIdValue());
                            }
                            database.getRealm().commitTransaction();
                        }
                    } else if(item != null && StockType.RECIPE == item.getItemType()) {
                        // handling sub item linked into group here
                        final List<WeightedItemDetails> items = new ArrayList<>();
                        // Every sub-item stored for the recipe's remote id; none found is reported
                        // and the entry is skipped.
                        final List<PackageItem> subItems = recipeService.findAllByRemoteId(entry.getItemId());
                        if(subItems == null || subItems.size() < 1) {
                            errors.add(Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_warning_failImportItem_subItemNotFound_recipe),segment.getLocalIdValue(),entry.getFullName())));
                            database.getRealm().cancelTransaction();
                            continue;
                        }
                        // All sub-item details are built before any is added, each with entry
                        // amount × its own recipe amount.
                        for(PackageItem recipe : subItems) {
                            final Item subItem = stockService.getItemById(recipe.getPackageId());
                            final BigDecimal total = BigDecimal.valueOf(entry.getAmountDisplay()).multiply(BigDecimal.valueOf(recipe.getAmount()));
                            final WeightedItemDetails details = new WeightedItemDetails(subItem, subItem instanceof ItemLabels ? (ItemLabels) subItem : null, subItem instanceof Address ? (Address) subItem : null, subItem instanceof DatedEntry ? (DatedEntry) subItem : null, handler, total.doubleValue());
                            items.add(details);
                        }

                        // if one fails then stop adding the rest
                        boolean allSuccess = true;
                        Result subResult;
                        for (final WeightedItemDetails subItemDetails : items) {
                            subResult = addItemToSession(subItemDetails, entry.getQuantityDisplay() == 1);
                            if (!subResult.isSuccess()) {
                                errors.add(Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_warning_failImportItem) + subResult.getMessage(), segment.getLocalIdValue())));
                                allSuccess = false;
                                break;
                            }
                        }

                        // Cancelling drops every sub-item of this entry already added, so a recipe
                        // entry is imported whole or not at all.
                        if(!allSuccess) {
                            database.getRealm().cancelTransaction();
                        } else {
                            if(!session.getLoadedSegmentIds().contains(segment.getLocalIdValue())) {
                                session.getLoadedSegmentIds().add(segment.getLocalIdValue());
                            }
                            database.getRealm().commitTransaction();
                        }
                    } else {
                        // Plain items are counted straight from the entry with its displayed
                        // amount.
                        final WeightedItemDetails details = new WeightedItemDetails(entry, handler, entry.getAmountDisplay());
                        result = addItemToSession(details, entry.getQuantityDisplay() == 1);
                        if (!result.isSuccess()) {
                            errors.add(Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_warning_failImportItem) + result.getMessage(), details.getFullName(),segment.getLocalIdValue())));
                            database.getRealm().cancelTransaction();
                        } else {
                            if(!session.getLoadedSegmentIds().contains(segment.getLocalIdValue())) {
                                session.getLoadedSegmentIds().add(segment.getLocalIdValue());
                            }
                            database.getRealm().commitTransaction();
                        }
                    }
                }
            } else {
                // segment already loaded
                errors.add(Result.failure(String.format(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_warning_segmentLoaded),segment.getLocalIdValue())));
            }
        }

        // The view is refreshed once after all segments rather than per entry.
        view.postItem(session);
        view.finishItem(session);

        return errors;
    }

    /**
     * Interactive count of one item. It validates first and returns any failure before anything
     * changes. On an existing line it enforces the quantity limit, then adds the weight to the
     * average (barcode) or max value (manual), and for a shelf title adds to the matching entry or
     * creates one. A new line gets the weight and the stock figure for its mode. Like
     * addItemToSession it opens no transaction itself, so the caller must hold one.
     */
    public Result addItem(final WeightedItemDetails details, final boolean isUsingBarcode) {
        final boolean shelfUseDefaultDelimiter = context.getCustomFieldValue("useDefaultStockTakeShelfNoDelimiter", Boolean.TRUE);

        final Result valid = validateItem(details);

        if(!valid.isSuccess()) return valid;

        final SampleGroup sample = session.findLine(details);

        if (sample != null) {
            // A limit of 0, the default, means no limit; decimalPoint only formats the limit in
            // the failure message.
            double globalQuantityLimit = context.getCustomFieldValue("inventoryRestrictedValue", 0D);
            final double segmentQuantityLimit = context.getCustomFieldValue("inventoryRestrictedValue_StockTake", 0D);
            final int decimalPoint = context.getCustomFieldValue("globalQuantityDecimalPoint", 0);

            // the stock take specific limit takes precedence when set
            if(segmentQuantityLimit > 0D) {
                globalQuantityLimit = segmentQuantityLimit;
            }

            if (isUsingBarcode) {
                if(sample.getAverageValue()!= null) {
                    BigDecimal add = BigDecimal.valueOf(sample.getAverageValue()).add(BigDecimal.valueOf(details.getWeight()));
                    // The limit is checked only when the line already has a value in this mode;
                    // the first count on a line is never checked. Example: limit 10, average 8,
                    // adding 3 gives 11 > 10, so the call fails and nothing changes.
                    if(globalQuantityLimit > 0 && add.doubleValue() > globalQuantityLimit) return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_failedAddItem, details.getFullName(), details.getShortName(), NumberFormatter.format(globalQuantityLimit, decimalPoint)));
                    sample.updateAverage(sample.getAverageValue() + details.getWeight());
                } else {
                    sample.updateAverage(details.getWeight());
                }
            } else {
                if(sample.getMaxValueOrNull()!= null) {
                    BigDecimal add = BigDecimal.valueOf(sample.getMaxValueOrNull()).add(BigDecimal.valueOf(details.getWeight()));
                    // The same check on the manual total; nothing is modified before this return.
                    if(globalQuantityLimit > 0 && add.doubleValue() > globalQuantityLimit) return Result.failure(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_failedAddItem, details.getFullName(), details.getShortName(), NumberFormatter.format(globalQuantityLimit, decimalPoint)));
                    sample.updateMaxValue(sample.getMaxValueOrNull() + details.getWeight());
                } else {
                    sample.updateMaxValue(details.getWeight());
                }
            }

            // Runs after the line total has already changed; shelf entries here always add and
            // never overwrite, whatever the import setting says.
            if(details.getTitle()!=null && !TextUtils.isEmpty(details.getTitle().trim())) {
                OrderAdjustment matchingAdj = null;

                // Matches by exact, case-sensitive title, unlike the import path, which queries
                // storageKey and the applied flag.
                for (final OrderAdjustment adj : sample.getEntries()) {
                    if(adj.getTitle()!=null && adj.getTitle().equals(details.getTitle())) {
                        matchingAdj = adj;
                        break;
                    }
                }

                if(matchingAdj != null) {
                    matchingAdj.setValue(matchingAdj.getValue() + details.getWeight());
                    sample.rebuildEntryList(shelfUseDefaultDelimiter);
                } else {
                    sample.addEntry(details, details.getWeight(), false, false, shelfUseDefaultDelimiter);
                }
            }
            sample.updateModifiedDate(new Date());
        } else {
            final SampleGroup newLine = SampleGroup.create(RealmObject.getRealm(session), session.fetchUuid(), details);
            // The outlet comes from the SessionManager's current account, not from the context
            // field used by addItemToSession.
            final ItemSummary stockLevel = priceService.findByItemAndOutlet(details.getItemId(), SessionManager.getInstance().getCurrentAccount().getContact().getId(), false, true);

            if (isUsingBarcode) {
                newLine.updateAverage(details.getWeight());
            } else {
                newLine.updateMaxValue(details.getWeight());
            }

            if(stockLevel != null) {
                if(isUsingBarcode) newLine.updateDeviation(stockLevel.computeRestrictedTotal());
                else newLine.updateCount(stockLevel.computeOnHandTotal());
            }

            if(details.getTitle()!=null && !TextUtils.isEmpty(details.getTitle().trim())) {
                newLine.addEntry(details, details.getWeight(), false, false, shelfUseDefaultDelimiter);
            }

            // New lines from this path get no modified date and no enabled flag.
            session.getLines().add(newLine);
        }

        return Result.success();
    }

    /**
     * Asks the server to cancel the session by its remote id and, on success, replaces the session
     * with the mapped response and refreshes the view. A timeout or HTTP 409 shows the default
     * conflict message with the local id and no retry; any other error shows the server message
     * with retry allowed and no local id. The localId parameter is used only in the timeout or 409
     * branch.
     */
    public void cancelStockTake(final String localId, final StockTakeCallback callback) {
        view.updateCode(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));

        // Only an earlier cancel request is dropped; a pending save or fetch keeps running.
        ApiRequestQueue.getInstance().cancelAll(this + "tg.cl.sk.te");

        remoteApi.cancelStockTake(session.getRemoteId(), new Response.Listener<StockTake>() {
            @Override
            public void onResponse(StockTake object) {
                final StockTakeMapper2 mapper = new StockTakeMapper2();
                final SalesOrder session = mapper.map(object);

                setSession(session);
                view.finishItem(session);
                view.postItem(session);
                view.setSearch("Stock Take cancelled");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final String message = RequestHelper.getErrorMessage(error);
                // A timeout takes the same no-retry branch as a 409 conflict.
                if(error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == 409)) {
                    final String errorMessage = Session.getContext().getString(StringResources.volley_error_409_default);
                    view.submitCount(localId, errorMessage, callback, false); // error no retry
                } else {
                    view.submitCount(null, message, callback, true); // error
                }
            }
        }, this + "tg.cl.sk.te", true);
    }

    /** The server answers no stock take, so the completed one is fetched again. */
    public void completeStockTake(final String localId, final StockTakeCallback callback) {
        // Sends the completion request and then reloads the session through fetchStockTake.
        view.updateCode(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));
        // This tag differs from fetchStockTake's, so the follow-up fetch is not cancelled by this
        // call.
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.sk.te.st");

        // The request body carries only the remote id; the local id goes as a separate argument.
        remoteApi.completeStockTake(localId, new StockTake(session.getRemoteId()), new Response.Listener<Void>() {
            @Override
            public void onResponse(Void object) {
                // The same callback is passed on, so a failed reload offers the caller's retry,
                // not this method's.
                fetchStockTake(session.getRemoteId(), callback);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Completion errors always allow a retry, with no timeout or 409 special case.
                view.submitCount(null, RequestHelper.getErrorMessage(error), callback, true); // error
            }
        }, this + "tg.gt.sk.te.st", true);
    }

    /**
     * Cancels every tag this class uses, so no tagged request can still deliver a response. The
     * view is cleared after that, and then the stores opened for this manager are closed and the
     * searcher disposed. A running loadProfileItems task is not stopped, but its onPostExecute
     * sees the null view and ends. No other method may be called afterwards.
     */
    public void release() {
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.sk.te");
        ApiRequestQueue.getInstance().cancelAll(this + "tg.se.sk.te");
        ApiRequestQueue.getInstance().cancelAll(this + "tg.cl.sk.te");
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.sk.te.st");
        ApiRequestQueue.getInstance().cancelAll(this + "tg.gt.sk.te.te");

        view = null;

        priceService.close();
        database.close();

        recipeService.close();
        stockService.dispose();
    }

    /**
     * Returns the live Realm-backed session, so it must only be used on the thread that owns its
     * Realm.
     */
    public SalesOrder getSession() {
        return session;
    }

    /**
     * Returns the field itself, not a copy, so later loadStockTypes responses appear in a list the
     * caller already holds.
     */
    public  ArrayList<String> getItemNames() {
        return itemNames;
    }

    /**
     * Submits the session's counted lines together with the ids of the segments imported into it.
     * On success the old session's lines are cleared in a transaction and the mapped response
     * becomes the session. Errors are handled as in cancelStockTake: a timeout or 409 gives no
     * retry, anything else allows one.
     */
    public void saveStockTake(final String localId, final StockTakeCallback callback) {
        view.updateCode(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_general_loading));

        ApiRequestQueue.getInstance().cancelAll(this + "tg.se.sk.te");

        final StockTakeRequestMapper mapper = new StockTakeRequestMapper();
        final StockTake take = mapper.map(session);

        final List<StockTakeItem> items = new ArrayList<>();
        // lines without any counted quantity are not submitted
        for (SampleGroup line : session.getLines()) {

            if(line.getMaxValueOrNull() == null && line.getAverageValue() == null) {
                continue;
            }

            // Each counted line becomes a StockTakeItem through its own ItemReverseMapper.
            items.add((new ItemReverseMapper()).toRealm(line));
        }
        take.setRecordItems(items);

        // The loaded segment ids go with the request along with the item list.
        remoteApi.createStockTake(localId, take, session.getLoadedSegmentIds(), new Response.Listener<StockTake>() {
            @Override
            public void onResponse(StockTake object) {
                final StockTakeMapper2 mapper = new StockTakeMapper2();
                final SalesOrder session = mapper.map(object);

                database.getRealm().beginTransaction();
                // Uses the outer field explicitly because the local session shadows it; the old
                // lines must be cleared before setSession drops the only reference to them.
                StockTakeManager.this.session.clearLines();
                database.getRealm().commitTransaction();

                setSession(session);
                view.finishItem(session);
                view.postItem(session);
                view.setSearch("Stock Take saved successfully");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final String message = RequestHelper.getErrorMessage(error);
                if(error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == 409)) { // no retry
                    final String errorMessage = Session.getContext().getString(StringResources.volley_error_409_default);
                    view.submitCount(localId, errorMessage, callback, false); // error no retry
                } else {
                    view.submitCount(null, message, callback, true); // error
                }
            }
        }, this + "tg.se.sk.te", true);
    }

    public void fetchStockTakeById(final long id, final StockTakeCallback callback) {
        // Public entry for loading a stock take by remote id.
        fetchStockTake(id, callback);
    }

    public void setSession(SalesOrder session) {
        // Only swaps the reference: no transaction, no view refresh; callers refresh the view
        // themselves.
        this.session = session;
    }

    public void restoreSession(final String localId, final boolean isSyncing) {
        // Public entry for a locally stored session; isSyncing decides whether profile items are
        // pulled in before types are loaded.
        loadSession(localId, isSyncing);
    }
}
