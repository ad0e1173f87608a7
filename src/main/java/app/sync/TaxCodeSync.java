/*
 * Pages tax codes from the server into Realm with a cursor loop. It reads the cursor stored under
 * the fixed table name "xilnex.tbl.taxesCode", requests up to 1000 records, then converts and
 * writes them in one asynchronous transaction. After that it saves the page name as the next
 * cursor. A non-empty page starts another fetchTaxCodes() and an empty one reports onSuccess,
 * while errors from the network or the transaction end the chain through onError.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.TaxCode;
import app.cache.session.Account;
import app.inventory.model.TaxCodeRepository;
import app.item.StringIds;
import app.mapping.model.TaxCodeConverter;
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

public class TaxCodeSync extends SyncTask {


	protected SyncApi api;
	/**
	 * Turns each TaxCode DTO into the stored model inside the transaction; one instance is reused
	 * for every page.
	 */
	protected TaxCodeConverter converter;

	public TaxCodeSync(SyncScope scope) {
		super(scope);
		api = new SyncApi();
		converter = new TaxCodeConverter();
	}

	private void fetchTaxCodes() {
		final Account account = getTerminal();
		if (account == null) {
			if (getListener() != null)
				getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
			return;
		}

		TaxCodeRepository taxCodeRepository = new TaxCodeRepository(account);
		taxCodeRepository.close();

		SyncRepository syncRepository = new SyncRepository(account);
		// The same literal is used by saveRecord in onSuccess; if the two differed, each run would
		// restart from a null cursor.
		SyncScopeRecord scope = syncRepository.findByTable("xilnex.tbl.taxesCode");
		String cursor = scope == null ? null : scope.getScopeName();
		syncRepository.close();

		// Up to 1000 records per page; the task is the tag that cancel() uses to drop the request.
		api.fetchTaxCodes(account, cursor, 1000, new Response.Listener<NamedList<TaxCode>>() {
					@Override
					public void onResponse(final NamedList<TaxCode> response) {
						Log.d("syncTaxCode", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

						Realm realm = RealmItemProvider.getRealm(account);
						realm.executeTransactionAsync(new Realm.Transaction() {
							@Override
							public void execute(Realm realm) {
								Log.d("syncTaxCode", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

								// The list is raw because it collects whatever the converter
								// returns; insertOrUpdate writes them all, with deleteMarked in
								// the same transaction.
								RealmList taxCodes = new RealmList<>();

								TaxCodeRepository taxCodeRepository = new TaxCodeRepository(realm);

								for (TaxCode taxCode : response.getItems()) {
									taxCodes.add(converter.convert(taxCode));
								}
								realm.insertOrUpdate(taxCodes);
								taxCodeRepository.deleteMarked();
							}
						}, new Realm.Transaction.OnSuccess() {
							@Override
							public void onSuccess() {
								Log.d("syncTaxCode", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

								// Zero items marks the end of paging: the flag is saved with the
								// cursor and decides between onSuccess and another fetch.
								boolean empty = response.getItems().size() == 0;

								SyncRepository syncRepository = new SyncRepository(account);
								syncRepository.saveRecord(getScope().getScopeId(), "xilnex.tbl.taxesCode", response.getName(), empty);
								syncRepository.close();

								if (empty) {
									if (getListener() != null)
										getListener().onSuccess(getScope(), getSessionId());
								} else if (getListener() != null) {
									// The next call is made from this callback, so each page's
									// transaction has committed before the next request is sent.
									fetchTaxCodes();
								}
							}
						}, new Realm.Transaction.OnError() {
							@Override
							public void onError(Throwable exception) {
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

						// A 401 becomes SessionMissingException; any other failure, including one
						// with no network response, becomes SyncException.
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
		super.start(sessionId, listener);
		fetchTaxCodes();
	}

	@Override
	public String getName() {
		return Session.getContext().getString(StringIds.sync_description_taxesCode);
	}
}
