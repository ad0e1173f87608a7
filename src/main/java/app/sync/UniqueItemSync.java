/*
 * Pages unique-item records from the server into Realm as ItemVariant rows. fetchUniqueItems()
 * reads the cursor saved under "xilnex.tbl.uniqueItem" and requests up to 1000 records. In one
 * asynchronous transaction it builds a variant per record, turning its stock status into a text
 * label, then writes the page and runs deleteMarked. On commit the page name is saved as the next
 * cursor; non-empty pages lead to another fetch and an empty page ends with onSuccess, while
 * failures end the chain through onError.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.UniqueItem;
import app.cache.session.Account;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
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

public class UniqueItemSync extends SyncTask {
	protected SyncApi api;

	public UniqueItemSync(SyncScope scope) {
		super(scope);
		api = new SyncApi();
	}

	/**
	 * Each call handles one page and the next call comes from onSuccess, so a page's request is
	 * sent only after the previous page's transaction has committed.
	 */
	private void fetchUniqueItems() {
		final Account account = getTerminal();
		if (account == null) {
			if (getListener() != null)
				getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
			return;
		}

		ItemVariantRepository itemVariantRepository = new ItemVariantRepository(account);
		itemVariantRepository.close();

		SyncRepository syncRepository = new SyncRepository(account);
		SyncScopeRecord scope = syncRepository.findByTable("xilnex.tbl.uniqueItem");
		// With no stored record the cursor is null and the server is read from the start.
		String cursor = scope == null ? null : scope.getScopeName();
		syncRepository.close();

		api.fetchUniqueItems(account, cursor, 1000, new Response.Listener<NamedList<UniqueItem>>() {
					@Override
					public void onResponse(final NamedList<UniqueItem> response) {
						Log.d("syncUniqueItem", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));
						Realm realm = RealmItemProvider.getRealm(account);
						// execute runs on a Realm background thread and must use only the realm
						// passed to it; the outer realm belongs to the calling thread.
						realm.executeTransactionAsync(new Realm.Transaction() {
							@Override
							public void execute(Realm realm) {
								Log.d("syncUniqueItem", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));
								RealmList<ItemVariant> models = new RealmList<>();
								ItemVariantRepository itemVariantRepo = new ItemVariantRepository(realm);
								for (UniqueItem uniqueItem : response.getItems()) {
									ItemVariant itemVariant = new ItemVariant();
									// Any status not matched below leaves the label null, and the
									// variant's size is then stored as null.
									String variant = null;
									if (UniqueItem.StockStatus.AVAILABLE == uniqueItem.getStatus()) {
										variant = "Available";
									} else if (UniqueItem.StockStatus.ADJUSTED_DOWN == uniqueItem.getStatus()) {
										variant = "Adjusted Down";
									} else if (UniqueItem.StockStatus.DELETED == uniqueItem.getStatus()) {
										variant = "Deleted";
									} else if (UniqueItem.StockStatus.ON_LOAN == uniqueItem.getStatus()) {
										variant = "On Loan";
									} else if (UniqueItem.StockStatus.PENDING_FOR_SALES_RETURN_COMPLETE == uniqueItem.getStatus()) {
										variant = "Pending for sales return complete";
									} else if (UniqueItem.StockStatus.PENDING_FOR_TRANSFER == uniqueItem.getStatus()) {
										variant = "Pending for transfer";
									} else if (UniqueItem.StockStatus.RETURNED == uniqueItem.getStatus()) {
										variant = "Returned";
									} else if (UniqueItem.StockStatus.SERVICE_TRANSFER == uniqueItem.getStatus()) {
										variant = "Service Transfer";
									} else if (UniqueItem.StockStatus.SOLD_OUT == uniqueItem.getStatus()) {
										variant = "SoldOut";
									} else if (UniqueItem.StockStatus.TRANSFERRED_OUT == uniqueItem.getStatus()) {
										variant = "Transferred out";
									}

									// The fields are copied one to one from the record, and the
									// status label from above is stored as the size.
									itemVariant.setId(uniqueItem.getId());
									itemVariant.setItemId(uniqueItem.getItemId());
									itemVariant.setSku(uniqueItem.getUniqueId());
									itemVariant.setUnitCount(uniqueItem.getClientId());
									itemVariant.setColor(uniqueItem.getReceiveId());
									itemVariant.setReorderLevel(uniqueItem.getSalesId());
									itemVariant.setMaxStock(uniqueItem.getTransferId());
									itemVariant.setAlternateId(uniqueItem.getInstoreOutlet());
									itemVariant.setUniqueId(uniqueItem.getOutlet());
									itemVariant.setSize(variant);
									itemVariant.setMatrixCode(uniqueItem.getRemark());
									itemVariant.setWeight(uniqueItem.getQuantity());
									itemVariant.setActive(uniqueItem.isDeleted());
									models.add(itemVariant);
								}
								// All variants of the page go in one insertOrUpdate, followed by
								// deleteMarked in the same transaction, so a failure rolls back
								// both.
								realm.insertOrUpdate(models);
								itemVariantRepo.deleteMarked();
							}
						}, new Realm.Transaction.OnSuccess() {
							@Override
							public void onSuccess() {
								Log.d("syncUniqueItem", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));
								// An empty page is the end marker: the flag is saved with the next
								// cursor and decides between onSuccess and another fetch.
								boolean empty = response.getItems().size() == 0;
								SyncRepository syncRepository = new SyncRepository(account);
								syncRepository.saveRecord(getScope().getScopeId(), "xilnex.tbl.uniqueItem", response.getName(), empty);
								syncRepository.close();
								// With no listener set, neither branch reports, and paging stops
								// after the cursor is saved.
								if (empty) {
									if (getListener() != null) {
										getListener().onSuccess(getScope(), getSessionId());
									}
								} else if (getListener() != null) {
									fetchUniqueItems();
								}
							}
						}, new Realm.Transaction.OnError() {
							@Override
							public void onError(Throwable exception) {
								if (getListener() != null) {
									// Transaction errors are wrapped in SyncException; since
									// saveRecord runs only on success, the cursor stays where it
									// was.
									getListener().onError(getScope(), getSessionId(), new SyncException(exception));
								}
							}
						});
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (getListener() == null)
							return;
						// A 401 status is reported as a missing session; failures without a
						// response, such as connection errors, are reported as SyncException.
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
		// The tag is the this passed with each page request.
		super.cancel();
		// Remove all requests with this tag from queue
		ApiRequestQueue.getInstance().cancelAll(this);
	}

	@Override
	public void start(String sessionId, SyncTaskListener listener) {
		super.start(sessionId, listener);
		// Paging begins only after super.start has received the session id and listener that the
		// callbacks use.
		fetchUniqueItems();
	}

	@Override
	public String getName() {
		// The label is a string resource read through the session's context.
		return Session.getContext().getString(StringIds.sync_description_uniqueItem);
	}
}
