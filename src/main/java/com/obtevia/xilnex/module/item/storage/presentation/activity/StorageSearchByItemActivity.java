/*
 * Finds the storage cells that hold an item picked through an item search field, then shows those
 * cells together with a summary of the item. ItemSearchView is limited to the session's outlet and
 * to active items, and it reports its match to resultListener. Each item kind there is reduced to
 * its item id for searchCellsByItem. That method asks CellApi for cells holding the item in the
 * outlet. A non-empty answer fills the list through AssociatedCellAdapter and the item card
 * through showItemInfo, while an empty answer or an error goes to showError.
 */
package com.obtevia.xilnex.module.item.storage.presentation.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.item.widget.ItemInfoView;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.api.v2.CellApi;
import app.stock.model.Cell;
import com.obtevia.xilnex.minventory.R;
import app.item.StringIds;
import app.stock.item.BundleItem;
import app.stock.item.Item;
import app.stock.item.ItemSession;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.NormalItem;
import app.stock.item.PostpackItem;
import app.stock.item.PrepackItem;
import app.stock.item.RealmItemSearcher;
import app.stock.item.SerialItem;
import c.f.f.c.c.storage.search.AssociatedCellAdapter;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;

import java.util.List;

public class StorageSearchByItemActivity extends AppCompatActivity {

	private ItemSearchView itemSearchView;
	private RecyclerView cellsRecyclerView;
	private ContentLoadingProgressBar loadingProgressBar;
	private ErrorRetryView errorRetryView;
	private ItemInfoView itemInfoView;
	private CardView cardView;

	/**
	 * Current session account, read once in onCreate; its contact is both the search view's outlet
	 * filter and the outlet on each cell request.
	 */
	private Account session;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_storage_search_by_item);

		session = SessionManager.getInstance().getCurrentAccount();

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		itemSearchView = findViewById(R.id.vItemSearchView);
		cellsRecyclerView = findViewById(R.id.vCellsRecyclerView);
		loadingProgressBar = findViewById(R.id.vLoadingProgressBar);
		errorRetryView = findViewById(R.id.vErrorRetryView);
		itemInfoView = findViewById(R.id.vItemInfoView);
		cardView = findViewById(R.id.vCardView);

		loadingProgressBar.setVisibility(View.GONE);
		errorRetryView.setVisibility(View.GONE);

		itemSearchView.setQueryHint(getString(StringIds.com_obtevia_xilnex_module_item_searchHint));
		// The outlet and active-item filters limit which items the search view can resolve before
		// a result reaches resultListener.
		itemSearchView.setOutletFilter(session.getContact());
		itemSearchView.setFilterIsActiveItem(true);
		itemSearchView.setResultCallback(resultListener);
	}

	@Override
	protected void onDestroy() {
		// Detaching the adapter and cancelling the requests sent with this activity, before
		// super.onDestroy, keeps late responses from touching the views of a destroyed screen.
		cellsRecyclerView.setAdapter(null);
		ApiRequestQueue requests = ApiRequestQueue.getInstanceFromContext(this);
		requests.asSelf();
		requests.cancelAll(this);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home: {
				finish();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sends each kind of resolved item to the cell lookup by its item id; only free text that
	 * matched no item ends in a message instead.
	 */
	private ItemSession.ResultHandler resultListener = new ItemSession.ResultHandler() {

		@Override
		public void handleBundle(BundleItem bundle) {
			searchCellsByItem(bundle.getItemId());
		}

		@Override
		public void handleText(String partial) {
			// Free text matching no item shows a not-found message without retry, so the 0 passed
			// as item id is never searched.
			showError(getString(StringIds.general_search_itemNotFound), false, 0);
		}

		@Override
		public void handleMatrix(MatrixItem items) {
			searchCellsByItem(items.getItemId());
		}

		@Override
		public void handleMatrixVariant(MatrixVariantItem item) {
			searchCellsByItem(item.getItemId());
		}

		@Override
		public void handleNormal(NormalItem item) {
			searchCellsByItem(item.getItemId());
		}

		@Override
		public void handlePostpack(PostpackItem item) {
			searchCellsByItem(item.getItemId());
		}

		@Override
		public void handlePrepack(PrepackItem item) {
			searchCellsByItem(item.getItemId());
		}

		@Override
		public void handleSerial(SerialItem item) {
			searchCellsByItem(item.getItemId());
		}

		@Override
		public void handleOther(Item item) {
			searchCellsByItem(item.getItemId());
		}

	};
	
	private void searchCellsByItem(final long itemId) {

		CellApi cellApi = new CellApi();

		// The builder takes false here, unlike the cell search, and filters by outlet and item id
		// instead of unit text.
		CellApi.CellQuery.CellQueryBuilder cellQueryBuilder = new CellApi.CellQuery.CellQueryBuilder(false);
		cellQueryBuilder.outlet(session.getContact().getId());
		cellQueryBuilder.itemId(itemId);

		cellApi.fetchCells(cellQueryBuilder.build(), new Response.Listener<List<Cell>>() {
			@Override
			public void onResponse(List<Cell> response) {
				// An empty answer is handled like an error without retry: showError hides the
				// progress bar, the item card and any earlier list.
				if (response.size() == 0) {
					showError(getString(StringIds.search_noResult), false, 0);
					return;
				}

				loadingProgressBar.setVisibility(View.GONE);
				errorRetryView.setVisibility(View.GONE);

				// The list is filled before the card is shown, and both use the itemId captured by
				// this callback.
				showCellList(response);
				showItemInfo(itemId);
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showError(VolleyConfig.getErrorMessage(getApplicationContext(), error), true, itemId);
			}
		}, this);
	}

	/**
	 * Runs for every search on the same RecyclerView, so the divider is added only when none
	 * exists yet.
	 */
	private void showCellList(List<Cell> cells) {
		AssociatedCellAdapter adapter = new AssociatedCellAdapter(cells);
		cellsRecyclerView.setVisibility(View.VISIBLE);
		cellsRecyclerView.setAdapter(adapter);
		cellsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		if (cellsRecyclerView.getItemDecorationCount() == 0) {
			cellsRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		}
	}

	/**
	 * Fills the card from the item looked up locally by id, not from the cell answer, and then
	 * hides two of the card's groups.
	 */
	private void showItemInfo(long itemId) {

		cardView.setVisibility(View.VISIBLE);

		RealmItemSearcher itemRealmSearcher = new RealmItemSearcher(session);
		itemRealmSearcher.setListener(session.getContact());

		itemRealmSearcher.setRefreshing(true);
		Item item = itemRealmSearcher.getItemById(itemId);

		itemInfoView.setItem(item);
		// These groups are hidden after setItem because setItem runs updateVisibility, which would
		// show them again if they had been hidden first.
		itemInfoView.getSecondaryIdentifierView().setVisibility(View.GONE);
		itemInfoView.getBatchIdentifierView().setVisibility(View.GONE);
	}

	private void showError(String message, boolean retry, final long itemId) {

		loadingProgressBar.setVisibility(View.GONE);
		errorRetryView.setVisibility(View.VISIBLE);

		// Clearing the card and adapter keeps the results of a previous item from standing beside
		// the message.
		cardView.setVisibility(View.GONE);
		cellsRecyclerView.setAdapter(null);

		errorRetryView.setErrorDescription(message);

		// With retry false the listener is set to null, so an earlier retry for another item can't
		// fire.
		errorRetryView.setOnClickListener(retry ? new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorRetryView.setVisibility(View.GONE);
				searchCellsByItem(itemId);
			}
		} : null);
	}
	
}
