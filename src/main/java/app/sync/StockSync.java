/*
 * Downloads outlet stock for the terminal's contact page by page and stores it as ItemSummary rows
 * in Realm. start() calls fetchStock(), which reads the saved cursor, requests up to 500 records
 * and writes them in an asynchronous transaction. After the commit, the page's name is saved as
 * the next cursor and a non-empty page triggers another fetchStock(), so paging stops at the first
 * empty page with onSuccess. Network errors, transaction errors and a missing terminal end the
 * chain through onError.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.OutletStock;
import app.cache.session.Account;
import app.inventory.model.ItemSummary;
import app.inventory.model.StockRepository;
import app.item.StringIds;
import app.session.Session;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtevia.xilnex.core.sync.SyncRepository;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncScopeRecord;
import com.obtevia.xilnex.core.sync.SyncTask;
import com.obtevia.xilnex.core.sync.error.SessionMissingException;
import com.obtevia.xilnex.core.sync.error.SyncException;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmList;
import net.rentarex.ApiRequestQueue;

public class StockSync extends SyncTask {

	protected SyncApi api;

	public StockSync(SyncScope scope) {
		super(scope);
		api = new SyncApi();
	}

	private void fetchStock() {
		final Account account = getTerminal();
		// Without a terminal account no request is sent, and the failure is reported as a missing
		// session.
		if (account == null) {
			if (getListener() != null)
				getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
			return;
		}

		StockRepository repository = new StockRepository(account);
		repository.close();

		SyncRepository syncRepository = new SyncRepository(account);
		// The record is keyed by a table name built from the contact id, so each contact has its
		// own cursor; with no record yet the cursor is null and the server is read from the
		// beginning.
		SyncScopeRecord scope = syncRepository.findByTable(StockTables.stockTableName(account.getContact().getId()));
		String cursor = scope == null ? null : scope.getScopeName();
		syncRepository.close();

		// The task itself is the request tag, which lets cancel() drop this request from the
		// shared queue.
		api.fetchStocks(account, cursor, 500, account.getContact().getId(), new Response.Listener<NamedList<OutletStock>>() {
					@Override
					public void onResponse(final NamedList<OutletStock> response) {
						Log.d("syncStock", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

						Realm realm = RealmItemProvider.getRealm(account);
						// execute runs on a Realm background thread and must use only the realm it
						// is given; the callbacks come back on the calling thread, as the debug
						// logs check.
						realm.executeTransactionAsync(new Realm.Transaction() {
							@Override
							public void execute(Realm realm) {
								Log.d("syncStock", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));
								RealmList<ItemSummary> models = new RealmList<>();
								StockRepository stockRepo = new StockRepository(realm);
								if (response.getItems() != null)
								for (OutletStock outletStock : response.getItems()) {
									ItemSummary itemSummary = new ItemSummary(outletStock.getId());

									itemSummary.updateAverageCost(outletStock.getAvailableQuantity());
									itemSummary.updateActive(outletStock.isDeleted());
									itemSummary.updateCode(outletStock.getInstoreOutlet());
									itemSummary.updateOutletId(outletStock.getItemId());
									itemSummary.updateLastCost(outletStock.getOnhandQuantity());
									itemSummary.updateBrand(outletStock.getOutlet());
									itemSummary.updateName(outletStock.getOutletId());
									itemSummary.updateTracked(outletStock.isAllowSalesReturn());
									itemSummary.updateTaxable(outletStock.isAllowToPurchase());
									itemSummary.updateDiscounted(outletStock.isAllowToSell());
									itemSummary.updateArchived(outletStock.isAllowToTransfer());
									itemSummary.updateVisible(outletStock.isAllowToIssue());
									itemSummary.updateSellable(outletStock.isAllowToReceive());
									itemSummary.updateExpiring(outletStock.isAllowInterCompany());
									itemSummary.updateReviewNeeded(outletStock.isActive());
									itemSummary.updatePreorderable(outletStock.isReturnable());
									itemSummary.updateLocked(outletStock.isAllowToRequest());
									itemSummary.updatePrinted(outletStock.isAllowToAdjustment());
									itemSummary.updateCountable(outletStock.isAllowToWastage());
									itemSummary.updateOnHandQuantity(outletStock.getRestrictedQuantity());
									itemSummary.updateRestrictedQuantity(outletStock.getAverageCost());

									// Lots already stored for this id are read in the same
									// transaction and set on the summary before it is written.
									itemSummary.replaceLots(stockRepo.findBalances(outletStock.getId()));
									models.add(itemSummary);
								}
								// The page write and deleteMarked share one transaction, so they
								// commit together or not at all.
								realm.insertOrUpdate(models);
								stockRepo.deleteMarked();
							}
						}, new Realm.Transaction.OnSuccess() {
							@Override
							public void onSuccess() {
								Log.d("syncStock", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

								// A null item list counts as empty here. The loop in execute() skips
								// a null list the same way.
								boolean empty = response.getItems() == null || response.getItems().size() == 0;

								SyncRepository syncRepository = new SyncRepository(account);
								// response.getName() becomes the cursor that the next fetchStock()
								// reads.
								syncRepository.saveRecord(getScope().getScopeId(), StockTables.stockTableName(account.getContact().getId()), response.getName(), empty);
								syncRepository.close();

								// A non-empty page requests the next one only while a listener is
								// set; with none, paging stops after the cursor is saved.
								if (empty) {
									if (getListener() != null)
										getListener().onSuccess(getScope(), getSessionId());
								} else if (getListener() != null) {
									fetchStock();
								}
							}
						}, new Realm.Transaction.OnError() {
							@Override
							public void onError(Throwable exception) {
								// The cursor is saved only in onSuccess, so after this failure a
								// later run starts again from the same cursor.
								if (getListener() != null)
									getListener().onError(getScope(), getSessionId(), new SyncException(exception));
							}
						});
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (getListener() == null)
							return;

						// A 401 reply is reported as a missing session; a null networkResponse, as
						// when no reply arrived, falls through to SyncException.
						if (error.networkResponse != null && error.networkResponse.statusCode == 401)
							getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
						else
							getListener().onError(getScope(), getSessionId(), new SyncException(error));
					}
				},
				this, Session.isTestMode());
	}

	@Override
	public void cancel() {
		super.cancel();
		// Remove all requests with this tag from queue
		ApiRequestQueue.getInstance().cancelAll(this);
	}

	@Override
	public void start(String sessionId, SyncTaskListener listener) {
		// fetchStock() follows super.start, which receives the session id and listener that its
		// callbacks report through.
		super.start(sessionId, listener);
		fetchStock();
	}

	@Override
	public String getName() {
		return Session.getContext().getString(StringIds.sync_description_stock);
	}

}
