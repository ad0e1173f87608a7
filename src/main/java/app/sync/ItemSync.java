/*
 * Fetches items from the server in batches and stores each one as a ProductPrice row in the
 * account's Realm store. Each round takes its version from the table's sync record. Inside one
 * asynchronous Realm transaction it copies every field of each DTO into a new ProductPrice by
 * hand, upserts the batch and calls deleteFlagged. Once the commit succeeds the record is saved
 * again; a non-empty batch starts the next round and an empty one ends the run with the listener's
 * onSuccess. HTTP 401 replies are reported as a missing session, other failures as SyncException.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.Item;
import app.api.apps.dto.NamedList;
import app.cache.session.Account;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import app.item.StringIds;
import app.session.Session;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtevia.xilnex.core.sync.SyncRepository;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncTask;
import com.obtevia.xilnex.core.sync.error.SessionMissingException;
import com.obtevia.xilnex.core.sync.error.SyncException;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import io.realm.Realm;
import io.realm.RealmList;
import net.rentarex.ApiRequestQueue;

public class ItemSync extends SyncTask {

    /**
     * Set in the constructor; unlike the price tasks there is no mapper, and the field copy is
     * written out inline below.
     */
    protected SyncApi api;

    public ItemSync(SyncScope scope) {
        super(scope);
        this.api = new SyncApi();
    }

    /**
     * A single round of fetch, store and record; the commit callback calls it again for each
     * further batch, so a large table is synced as a chain of asynchronous rounds.
     */
    private void syncItems() {

        final Account account = getTerminal();

        // With no terminal account the listener receives SessionMissingException and no request is
        // made.
        if (account == null) {

            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }

            return;

        }

        var dao = new ItemDao(account);
        dao.close();

        // Stays null when the table has never been synced for this account; otherwise it takes the
        // value from the last saved record.
        String version = null;

        var repository = new SyncRepository(account);
        var record = repository.findByTable("xilnex.tbl.item");

        if (record != null) {
            version = record.getScopeName();
        }

        repository.close();

        api.fetchItems(account, version, 1000, new Response.Listener<NamedList<Item>>() {
            @Override
            public void onResponse(NamedList<Item> list) {

                Log.d("syncItem", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                // executeTransactionAsync runs execute on a Realm background thread and calls
                // OnSuccess or OnError back on the thread that opened it; the debug logs show
                // which thread each step used.
                RealmItemProvider
                        .getRealm(account)
                        .executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                Log.d("syncItem", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                // The list is typed, unlike the raw lists in the price tasks; it
                                // only gathers unmanaged objects for the bulk write, and the DAO
                                // is built on the transaction's own Realm.
                                var items = new RealmList<ProductPrice>();
                                var workDao = new ItemDao(realm);

                                for (Item item : list.getItems()) {

                                    // A fresh unmanaged ProductPrice is made for each DTO. The
                                    // setters below do not follow the DTO getter names, and these
                                    // pairs are the only mapping between the two models, so a
                                    // changed column has to be traced pair by pair.
                                    var workItem = new ProductPrice();

                                    workItem.setPriority(item.getActivePriceCode());
                                    workItem.setRounded(item.isAllowSellingWithoutStock());
                                    workItem.setGroupName(item.getAlternateLookup());
                                    workItem.setVersion(item.getArticleNumber());
                                    workItem.setModel(item.getAttribute());
                                    workItem.setMarkupRate(item.getAverageCost());
                                    workItem.setApproved(item.isBatchControl());
                                    workItem.setUnit(item.getBarcode());
                                    workItem.setHidden(item.isBranchAssortment());
                                    workItem.setTypeName(item.getBrand());
                                    workItem.setAddress(item.getCategory());
                                    workItem.setRegion(item.getColor());
                                    workItem.setCustomCost(item.getCost());
                                    // customField1 to customField15 go one by one into fields with
                                    // unrelated names, from setProductCode to setRemark.
                                    workItem.setProductCode(item.getCustomField1());
                                    workItem.setSku(item.getCustomField2());
                                    workItem.setDescription(item.getCustomField3());
                                    workItem.setProductName(item.getCustomField4());
                                    workItem.setBrand(item.getCustomField5());
                                    workItem.setImageUrl(item.getCustomField6());
                                    workItem.setUnitName(item.getCustomField7());
                                    workItem.setLabel(item.getCustomField8());
                                    workItem.setCategory(item.getCustomField9());
                                    workItem.setNote(item.getCustomField10());
                                    workItem.setCode(item.getCustomField11());
                                    workItem.setTitle(item.getCustomField12());
                                    workItem.setSummary(item.getCustomField13());
                                    workItem.setSubtitle(item.getCustomField14());
                                    workItem.setRemark(item.getCustomField15());
                                    workItem.setCustomPrice(item.getCustomPrice());
                                    workItem.setQuantity(item.getDayBeforeExpiry());
                                    workItem.setDeleted(item.isDeleted());
                                    // customField8, 9 and 10 are copied a second time here, so
                                    // each also lands in setNotes, setExternalRef and setLocale
                                    // besides setLabel, setCategory and setNote above.
                                    workItem.setNotes(item.getCustomField8());
                                    workItem.setExternalRef(item.getCustomField9());
                                    workItem.setLocale(item.getCustomField10());
                                    workItem.setEnabled(item.isDisable());
                                    workItem.setCurrency(item.getDivision());
                                    workItem.setEmployeePrice(item.getEmployeePrice());
                                    workItem.setSubmitted(item.isExcludeServiceCharge());
                                    workItem.setLevel(item.getExpiryCalculation());
                                    workItem.setDefault(item.isFoc());
                                    workItem.setSynced(item.isGoGlobal());
                                    workItem.setZone(item.getGroupName());
                                    workItem.setListPrice(item.getHeight());
                                    // insertOrUpdate below matches rows by ProductPrice's primary
                                    // key, so whichever of these setters fills that key decides
                                    // whether a stored row is replaced or a new one added.
                                    workItem.setRecordId(item.getId());
                                    workItem.setBarcode(item.getImage());
                                    workItem.setExternalId(item.getItemCode());
                                    workItem.setAlias(item.getItemModel());
                                    workItem.setName(item.getItemName());
                                    workItem.setDisplayName(item.getItemType());
                                    workItem.setTaxRate(item.getTaxRate());
                                    workItem.setTaxable(item.isLocalPrice());
                                    workItem.setReference(item.getMatrixXGroup());
                                    workItem.setOwner(item.getMatrixYGroup());
                                    workItem.setPublished(item.isOpenPrice());
                                    workItem.setBasePrice(item.getPackQuantity());
                                    workItem.setPath(item.getPromotionGroup());
                                    workItem.setTariffCode(item.getPurchaseUnavailableRemark());
                                    workItem.setPromoted(item.isReturnable());
                                    workItem.setDefaultPrice(item.getSalesPrice());
                                    workItem.setMinQuantity(item.getShelfLifeInDays());
                                    workItem.setTag(item.getSize());
                                    workItem.setEmail(item.getStockType());
                                    workItem.setMsrp(item.getSuggestedPrice());
                                    workItem.setStatus(item.getTariffDescription());
                                    workItem.setComment(item.getUnitOfMeasurement());
                                    workItem.setCategoryName(item.getGstPurchaseCode());
                                    workItem.setBrandName(item.getGstSupplyCode());
                                    workItem.setLocation(item.getTariffCode());
                                    workItem.setDiscount(item.getUomFactor());
                                    workItem.setPhone(item.getVendorCode());
                                    workItem.setWebDealerPrice(item.getWebDealerPrice());
                                    workItem.setWebPrice(item.getWebPrice());
                                    workItem.setRetailMargin(item.getWeight());
                                    workItem.setWholesalePrice(item.getWholesalesPrice());
                                    workItem.setCostBase(item.getWidth());

                                    items.add(workItem);

                                }

                                // One bulk insertOrUpdate for the whole batch, then deleteFlagged
                                // in the same transaction, so either both are committed or neither
                                // is.
                                realm.insertOrUpdate(items);

                                workDao.deleteFlagged();

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                Log.d("syncItem", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                // fetchNext is true only for an empty batch and then means the
                                // table is done: a batch of 4 items sets it false and triggers
                                // syncItems again, while an empty batch ends with onSuccess.
                                var fetchNext = true;

                                if (list.getItems().size() != 0) {
                                    fetchNext = false;
                                }

                                var repository = new SyncRepository(account);

                                // list.getName() is saved with the flag under the same table key
                                // that findByTable reads, which is how the next round gets its
                                // version.
                                repository.saveRecord(getScope().getScopeId(), "xilnex.tbl.item", list.getName(), fetchNext);

                                repository.close();

                                if (fetchNext) {

                                    if (getListener() != null) {
                                        getListener().onSuccess(getScope(), getSessionId());
                                    }

                                } else if (getListener() != null) {

                                    // Recursion happens only while a listener is attached; without
                                    // one, the chain stops after this record is saved.
                                    syncItems();

                                }

                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable e) {

                                // On a thrown error Realm rolls back the transaction and onSuccess
                                // never runs, so the record is not advanced and a later run
                                // repeats this batch's version.
                                if (getListener() != null) {
                                    getListener().onError(getScope(), getSessionId(), new SyncException(e));
                                }

                            }
                        });

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (getListener() == null) {
                    return;
                }

                var response = error.networkResponse;

                // A null networkResponse means no HTTP reply arrived, such as on a timeout; that
                // case and every status other than 401 become SyncException.
                if (response != null && response.statusCode == 401) {
                    getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
                } else {
                    getListener().onError(getScope(), getSessionId(), new SyncException(error));
                }

            }
        }, this, Session.isTestMode());

    }

    @Override
    public void cancel() {
        super.cancel();
        // The fetch call also gets this task, and cancelAll(this) drops the queued requests
        // matched to it; a transaction already under way is not stopped here.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(String sessionId, final SyncTaskListener listener) {
        // The base class gets the session id and listener first, since the round reads them
        // through getSessionId() and getListener().
        super.start(sessionId, listener);
        syncItems();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_item);
    }

}
