/*
 * Downloads stock cells page by page into the account's stock Realm. start calls syncCells, which
 * reads the last saved sync token and fetches cells after it. It saves them, purges cells marked
 * deleted and records the response name as the new token. A non-empty page triggers another fetch,
 * and an empty page reports success. Requests are tagged with the task so cancel can drop those
 * still in flight.
 */
package app.stock.sync;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.api.apps.SyncApi;
import app.api.apps.dto.CellItem;
import app.api.apps.dto.NamedList;
import app.resource.StringResources;
import app.stock.cell.CellStore;
import app.stock.cell.StockCell;
import app.session.Session;
import app.cache.session.Account;
import net.rentarex.ApiRequestQueue;

import com.obtevia.xilnex.core.sync.SyncRepository;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncScopeRecord;
import com.obtevia.xilnex.core.sync.SyncTask;
import com.obtevia.xilnex.core.sync.error.SessionMissingException;
import com.obtevia.xilnex.core.sync.error.SyncException;

import io.realm.RealmList;

public class CellSyncTask extends SyncTask {

    protected SyncApi api = new SyncApi();

    public CellSyncTask(SyncScope scope){
        super(scope);
    }

    private void syncCells() {

        // No current account means there is no Realm to write to, so the task reports a missing
        // session and stops without sending a request.
        final Account account = getTerminal();
        if (account == null) {
            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        CellStore store = new CellStore(account);
        store.close();

        SyncRepository syncRepository = new SyncRepository(account);
        // The record's scope name holds the token saved after the previous page; with no record
        // the token is null and the fetch begins without one.
        SyncScopeRecord taxScopeRecord = syncRepository.findByTable("xilnex.tbl.cell");
        final String syncToken = taxScopeRecord != null ? taxScopeRecord.getScopeName() : null;
        syncRepository.close();

        api.fetchCells(account, syncToken, 1000, new Response.Listener<NamedList<CellItem>>() {
            @Override
            public void onResponse(final NamedList<CellItem> resp) {

                // Each server item becomes a new StockCell keyed by its id, so saving replaces any
                // stored cell with the same id.
                RealmList<StockCell> cells = new RealmList<StockCell>();
                for(CellItem item : resp.getItems()) {

                    StockCell cell = new StockCell();
                    cell.setRowId(item.getId());
                    cell.setOutletId(item.getOutlet().getId());
                    cell.setCellLabel(item.getOwnerInfo());
                    cell.setUnit(item.getUnit());
                    cell.setCellType(item.getL1());
                    cell.setCellGroup(item.getL2());
                    cell.setCellUnit(item.getL3());
                    cell.setActive(item.isPickable());
                    cell.setAllowNegativeStock(item.isAllowNegativeStock());
                    // Without a dimension, all three unit values are stored as null.
                    if(item.getDimension() != null){
                        cell.setUnitPrice(item.getDimension().getWidth());
                        cell.setUnitCost(item.getDimension().getHeight());
                        cell.setUnitWeight(item.getDimension().getLength());
                    } else {
                        cell.setUnitPrice(null);
                        cell.setUnitCost(null);
                        cell.setUnitWeight(null);
                    }
                    cell.setDeleted(item.isDeleted());
                    cells.add(cell);
                }

                final CellStore store = new CellStore(account);
                store.saveCells(cells);
                // Purging after saving removes both the cells the server just flagged deleted and
                // any flagged earlier, in the same store.
                store.purgeDeletedCells();
                store.close();

                // Only an empty page ends the loop; a page of 3 cells still leads to another fetch
                // with the newly saved token.
                final boolean lastRecord = resp.getItems().size() == 0;
                SyncRepository syncRepository = new SyncRepository(account);
                syncRepository.saveRecord(getScope().getScopeId(), "xilnex.tbl.cell", resp.getName(), lastRecord);
                syncRepository.close();
                if (lastRecord) {
                    if (getListener() != null) {
                        getListener().onSuccess(getScope(), getSessionId());
                    }
                } else {
                    // Runs again from the top, so it re-reads the token saved just above and asks
                    // for the page after it.
                    syncCells();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                if (getListener() == null) {
                    return;
                }

                NetworkResponse response = error.networkResponse;
                // A 401 reply is reported as a missing session; any other failure, including one
                // with no network response, is reported as a general sync error.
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

        // Cancels every queued request tagged with this task, the tag passed as this in
        // fetchCells.
        ApiRequestQueue mRequestQueue = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        mRequestQueue.asSelf();
        mRequestQueue.cancelAll(this);
    }

    @Override
    public void start(String sessionId, SyncTaskListener listener){
        super.start(sessionId, listener);
        syncCells();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringResources.sync_description_cell);
    }
}
