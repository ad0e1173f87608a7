/*
 * Looks up a storage cell by the unit text a user submits in a search field and lists what that
 * cell holds. Only a submitted query starts work: onQueryTextSubmit trims it, submitQuery rejects
 * empty text, and searchCells asks CellApi for matching cells in the current account's outlet. The
 * contents of the first returned cell become StorageSearchItem rows shown by an expandable
 * adapter. Empty results and request errors go to showMessage, and for errors it can rerun the
 * same query. The session account read in onCreate supplies the outlet id for every request.
 */
package com.obtevia.xilnex.module.item.storage.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.widget.i.ExpandableAdapter;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.api.v2.CellApi;
import app.stock.model.Cell;
import app.stock.model.TransferLine;
import com.obtevia.xilnex.minventory.R;
import app.item.StringIds;
import c.f.f.c.c.storage.search.StorageSearchAdapter;
import c.f.f.c.c.storage.item.StorageSearchItem;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;

import java.util.ArrayList;
import java.util.List;

public class StorageSearchByCellActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

	private SearchView searchView;
	private RecyclerView cellsRecyclerView;
	private ContentLoadingProgressBar loadingProgressBar;
	private ErrorRetryView errorRetryView;

	/**
	 * Current session account, read once in onCreate; its contact id is the outlet filter on each
	 * cell request.
	 */
	private Account session;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_storage_search_by_cell);

		session = SessionManager.getInstance().getCurrentAccount();

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		// The card view in this layout is not used by the cell search, so it is hidden from the
		// start.
		CardView cardView = findViewById(R.id.vCardView);
		cardView.setVisibility(View.GONE);

		searchView = findViewById(R.id.vSearchView);
		cellsRecyclerView = findViewById(R.id.vCellsRecyclerView);
		loadingProgressBar = findViewById(R.id.vLoadingProgressBar);
		errorRetryView = findViewById(R.id.vErrorRetryView);

		// Progress and error views start hidden; submitQuery and the request callbacks switch them
		// while a search runs.
		loadingProgressBar.setVisibility(View.GONE);
		errorRetryView.setVisibility(View.GONE);

		searchView.setOnQueryTextListener(this);
		searchView.setQueryHint(getString(StringIds.com_obtevia_xilnex_module_cell_searchHint));
	}

	@Override
	protected void onDestroy() {
		// Detaching the adapter and cancelling the requests sent with this activity, before
		// super.onDestroy, keeps late responses from updating the views of a destroyed screen.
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
	 * Returns true to mark the submit as handled. The query is trimmed first, so text made only of
	 * spaces counts as empty.
	 */
	@Override
	public boolean onQueryTextSubmit(String query) {
		submitQuery(query.trim());
		return true;
	}

	/**
	 * Returning false leaves typing to the SearchView's default handling, so searches run only on
	 * submit.
	 */
	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	private void submitQuery(final String query) {
		loadingProgressBar.setVisibility(View.VISIBLE);
		errorRetryView.setVisibility(View.GONE);

		// An empty query, including one that held only spaces before trimming, shows a toast and
		// sends no request.
		if (TextUtils.isEmpty(query)) {
			Toast.makeText(this, StringIds.search_queryTooShort, Toast.LENGTH_SHORT).show();
			return;
		}

		searchCells(query);
	}

	private void searchCells(final String query) {

		CellApi cellApi = new CellApi();

		// The builder takes true here, while the item search passes false; the query is limited to
		// the session's outlet and the typed unit.
		CellApi.CellQuery.CellQueryBuilder cellQueryBuilder = new CellApi.CellQuery.CellQueryBuilder(true);
		cellQueryBuilder.outlet(session.getContact().getId());
		cellQueryBuilder.unit(query);

		// The activity is passed with the listeners, which lets onDestroy cancel this request
		// through the same object.
		cellApi.fetchCells(cellQueryBuilder.build(), new Response.Listener<List<Cell>>() {
			@Override
			public void onResponse(List<Cell> response) {

				loadingProgressBar.setVisibility(View.GONE);

				// if unit is not found then return no cell message
				if (response.size() == 0) {
					// Clearing the adapter removes the rows of an earlier search before the
					// no-result message appears.
					cellsRecyclerView.setAdapter(null);
					showMessage(getString(StringIds.search_noResult), false, query);
					return;
				}

				// Only the first returned cell is used. If the answer holds two cells, the rows
				// come from the first one's transfer lines and the second is not shown.
				List<TransferLine> transferLines = response.get(0).getContents();

				List<StorageSearchItem> searchItems = convertCells(transferLines);

				showCells(searchItems);

			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showMessage(VolleyConfig.getErrorMessage(getApplicationContext(), error), true, query);
			}
		}, this);
	}

	/**
	 * Maps each transfer line to one StorageSearchItem in the same order, so three lines give
	 * three rows and an empty list gives an empty adapter.
	 */
	public List<StorageSearchItem> convertCells(List<TransferLine> transferLines) {
		List<StorageSearchItem> items = new ArrayList<>();
		for (TransferLine line : transferLines) {
			items.add(new StorageSearchItem(line.getId(), line.getItemName(), line.getItemCode(), line.getStockType(),
					line.getBatchControl(), line.getQuantity(), line.getSerialInfo(), line.getBatchInfo()));
		}
		return items;
	}

	public void showCells(final List<StorageSearchItem> cells) {

		ExpandableAdapter adapter = new StorageSearchAdapter(this, cells);
		adapter.setListener(new ExpandableAdapter.ExpandStateListener() {
			@Override
			public void onItemCollapsed(int position) {
				cells.get(position);
			}

			@Override
			public void onItemExpanded(int position) {
				cells.get(position);
			}
		});

		// A new adapter and layout manager are set on every search. The divider is added only when
		// none exists, so repeated searches don't stack dividers.
		cellsRecyclerView.setVisibility(View.VISIBLE);
		cellsRecyclerView.setAdapter(adapter);
		cellsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		if (cellsRecyclerView.getItemDecorationCount() == 0) {
			cellsRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		}
	}

	private void showMessage(String message, boolean retry, final String query) {

		loadingProgressBar.setVisibility(View.GONE);
		errorRetryView.setVisibility(View.VISIBLE);
		errorRetryView.setErrorDescription(message);

		// A retry listener is attached only for errors. Otherwise null replaces any earlier
		// listener, so a no-result message can't rerun an old query.
		errorRetryView.setOnClickListener(retry ? new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The error view is hidden before searchCells so the next callback decides what is
				// shown.
				errorRetryView.setVisibility(View.GONE);
				searchCells(query);
			}
		} : null);

		errorRetryView.show();
	}
}
