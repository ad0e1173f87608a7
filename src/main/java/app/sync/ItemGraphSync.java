/*
 * Links child rows already in the account's Realm store to their parent items inside one
 * background transaction. The child rows are ItemSummary, ItemStockLevel, ClientGroupPrice,
 * ClientPrice, LocationPrice and ReviewRecord. Each collection is walked in turn, and every row is
 * appended to a list on the item whose id it carries; rows with no matching item are skipped. The
 * listener learns of success or failure once the transaction ends, and rows not yet stored are
 * simply left unlinked.
 */
package app.sync;

import app.cache.session.Account;
import app.inventory.model.ClientGroupPrice;
import app.inventory.model.ClientGroupPriceDao;
import app.inventory.model.ClientPrice;
import app.inventory.model.ClientPriceDao;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemStockLevel;
import app.inventory.model.ItemStore;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.ReviewRecord;
import app.inventory.model.ReviewStore;
import app.inventory.model.StockRepository;
import app.item.StringIds;
import app.session.Session;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncTask;
import com.obtevia.xilnex.core.sync.error.SessionMissingException;
import com.obtevia.xilnex.core.sync.error.SyncException;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import io.realm.Realm;

public class ItemGraphSync extends SyncTask {

    public ItemGraphSync(SyncScope scope) {
        super(scope);
    }

    private void buildItemGraph() {

        final Account account = getTerminal();

        // Without an account there is no store to work on, so the error goes to the listener and
        // nothing else runs.
        if (account == null) {

            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }

            return;

        }

        // This Realm only starts the async transaction; execute receives its own background
        // instance under the same name, and every DAO below is built on that one.
        var realm = RealmItemProvider.getRealm(account);

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // All reads and list additions happen in one transaction, so either every link is
                // committed or, on an exception, none is.
                var itemDao = new ItemDao(realm);
                var itemStockLevelDao = new ItemStore(realm);
                var itemSummaryDao = new StockRepository(realm);
                var clientGroupPriceDao = new ClientGroupPriceDao(realm);
                var clientPriceDao = new ClientPriceDao(realm);
                var itemLocationPriceDao = new LocationPriceDao(realm);
                var itemVendorPriceDao = new ReviewStore(realm);

                // Summaries are matched to items by fetchOutletId() and added to getAdjustments();
                // a summary whose id finds no item is left unlinked.
                for (ItemSummary itemSummary : itemSummaryDao.findWithParents()) {

                    var item = itemDao.findById(itemSummary.fetchOutletId());

                    if (item != null) {
                        item.getAdjustments().add(itemSummary);
                    }

                }

                for (ItemStockLevel itemStockLevel : itemStockLevelDao.findAllWithParents()) {

                    var item = itemDao.findById(itemStockLevel.getItemId());

                    if (item != null) {
                        item.getDiscounts().add(itemStockLevel);
                    }

                }

                // Both price kinds are matched by getGroupIdValue(), not by an item id getter:
                // group prices go to getGroupPrices() and client prices to getClientPrices().
                for (ClientGroupPrice clientGroupPrice : clientGroupPriceDao.findAll()) {

                    var item = itemDao.findById(clientGroupPrice.getGroupIdValue());

                    if (item != null) {
                        item.getGroupPrices().add(clientGroupPrice);
                    }

                }

                for (ClientPrice clientPrice : clientPriceDao.findAll()) {

                    var item = itemDao.findById(clientPrice.getGroupIdValue());

                    if (item != null) {
                        item.getClientPrices().add(clientPrice);
                    }

                }

                for (LocationPrice itemLocationPrice : itemLocationPriceDao.findAll()) {

                    var item = itemDao.findById(itemLocationPrice.getItemId());

                    if (item != null) {
                        item.getOutletPrices().add(itemLocationPrice);
                    }

                }

                for (ReviewRecord itemVendorPrice : itemVendorPriceDao.findAllWithParents()) {

                    var item = itemDao.findById(itemVendorPrice.getRemoteId());

                    if (item != null) {
                        item.getVendorPrices().add(itemVendorPrice);
                    }

                }

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

                // Reached only after the commit, so the listener sees every link in place.
                if (getListener() != null) {
                    getListener().onSuccess(getScope(), getSessionId());
                }

            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable e) {

                // Realm rolls back the whole transaction before this runs, so a failure leaves no
                // partial links.
                if (getListener() != null) {
                    getListener().onError(getScope(), getSessionId(), new SyncException(e));
                }

            }
        });

    }

    @Override
    public void start(String sessionId, final SyncTaskListener listener) {
        // Unlike the fetch tasks, this one makes a single pass with no network call, so one
        // transaction is the whole job.
        super.start(sessionId, listener);
        buildItemGraph();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_buildingItemGraph);
    }

}
