/*
 * Base screen for searching items. The user types in the action-bar SearchView, and a submitted
 * query is trimmed and run through a RealmItemSearcher session. The outcome appears in a
 * RecyclerView or in the error view. The session reports the best-matching item through one of
 * several typed callbacks, and each one hands that item, with a full list loaded for the same
 * query, to showResults. runSearch, showResults and showError each switch the loading indicator,
 * result list and error view together, so one of them is on screen at a time. Subclasses decide
 * what a tap or long press on a result does, and they receive the item id.
 */
package com.obtevia.xilnex.module.item.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import com.obtevia.xilnex.minventory.R;
import app.item.MenuIds;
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

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import app.common.DialogHelper2;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must be started with intent extras, because onCreate throws without them. They must
 * also implement the two result callbacks.
 */
public abstract class BaseSearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    protected SearchView searchView;
    /**
     * Query of the last search whose results were shown. It stays null until then, and neither a
     * blank query nor a search still loading changes it.
     */
    protected String lastQuery;
    /**
     * Created in onCreate with the current account and disposed in onDestroy. Every search opens a
     * session on it.
     */
    private RealmItemSearcher itemSearcher;

    private ErrorRetryView errorView;
    private ContentLoadingProgressBar loadingIndicator;

    private RecyclerView resultList;
    private ResultAdapter resultAdapter;

    /**
     * Called from ItemViewHolder with the bound item's id when a result row is tapped. Header rows
     * have no click handling and never call it.
     */
    protected abstract void onResultClick(View view, long id);

    protected abstract void onResultLongClick(View view, long id);

    /**
     * Passing true submits the query, so it goes through onQueryTextSubmit and runs a real search.
     * searchView is only assigned in onCreateOptionsMenu, so the options menu must exist first.
     */
    protected void setSearchQuery(String query) {

        searchView.setQuery(query, true);
    }

    private void runSearch(String query) {

        // A blank or whitespace-only query shows a toast and leaves the current screen unchanged.
        if (TextUtils.isEmpty(query.trim())) {
            Toast.makeText(this, StringIds.search_queryTooShort, Toast.LENGTH_SHORT).show();
            return;
        }

        // Switch to the loading state and close the keyboard before the session starts, so old
        // results and any error are hidden while it runs.
        loadingIndicator.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
        errorView.hide();
        DialogHelper2.hideKeyboard(this);

        // Every typed callback funnels into showResult, which passes the matched item on as the
        // best match.
        itemSearcher.openSession(this, query, new ItemSession.ResultHandler() {
            private void showResult(Item item) {

                // The full list is loaded for the same query no matter which callback fired.
                List<Item> items = itemSearcher.loadItems(query, false, 0);
                showResults(item, items, query);
            }

            @Override
            public void handleBundle(BundleItem bundleItem) {
                showResult(bundleItem);
            }

            @Override
            public void handleText(String itemCode) {
                // A plain text match carries no item, so only the list is shown, with no
                // best-match section.
                showResult(null);
            }

            @Override
            public void handleMatrix(MatrixItem matrixItem) {
                showResult(matrixItem);
            }

            @Override
            public void handleMatrixVariant(MatrixVariantItem matrixVariantItem) {
                showResult(matrixVariantItem);
            }

            @Override
            public void handleNormal(NormalItem normalItem) {
                showResult(normalItem);
            }

            @Override
            public void handlePostpack(PostpackItem postpackItem) {
                showResult(postpackItem);
            }

            @Override
            public void handlePrepack(PrepackItem prepackItem) {
                showResult(prepackItem);
            }

            @Override
            public void handleSerial(SerialItem serialItem) {
                showResult(serialItem);
            }

            @Override
            public void handleOther(Item item) {
                showResult(item);
            }
        });
    }

    /**
     * Used both for real errors and for the initial hint. The click listener is cleared so tapping
     * the view does nothing.
     */
    private void showError(String msg) {

        loadingIndicator.setVisibility(View.GONE);
        resultList.setVisibility(View.GONE);

        errorView.setErrorDescription(msg);
        errorView.setOnClickListener(null);
        errorView.show();

    }

    /**
     * bestMatch may be null, and then the adapter shows only the list.
     */
    private void showResults(Item bestMatch, List<Item> results, String query) {

        loadingIndicator.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);

        errorView.hide();

        lastQuery = query;
        resultAdapter.setResult(bestMatch, results);

        // Zero rows means there is neither a best match nor any list item, so the list is replaced
        // by a not-found message with the query filled in. With a best match the count is at least
        // 2, so this branch is skipped.
        if (resultAdapter.getItemCount() == 0) {
            showError(getString(StringIds.productSearch_notFound, query));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_item_search_activity);

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RelativeLayout rootView = findViewById(R.id.vRootContainer);
        loadingIndicator = findViewById(R.id.vLoadingProgressBar);
        errorView = findViewById(R.id.vErrorRetryView);

        resultList = findViewById(R.id.vResultRecyclerView);
        // The current account supplies both the searcher's data and its listener contact.
        Account userSession = SessionManager.getInstance().getCurrentAccount();

        itemSearcher = new RealmItemSearcher(userSession);
        itemSearcher.setListener(userSession.getContact());
        itemSearcher.setRefreshing(true);

        resultAdapter = new ResultAdapter();
        resultList.setAdapter(resultAdapter);
        resultList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        resultList.setLayoutManager(mLayoutManager);

        // Extras are required, and without them the activity refuses to start. With them, the
        // error view shows the search hint as the initial empty state.
        if (getIntent() != null && getIntent().getExtras() != null) {
            showError(getString(StringIds.productSearch_hint));
        } else {
            throw new IllegalStateException("Use #start(...) or #startForResult(...) to start this activity.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(MenuIds.menu_activity_base_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        // The search field opens at once: it is not iconified and its action view is expanded, so
        // the user can type immediately.
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(StringIds.search_queryHint));
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.setFocusable(true);
        searchView.setOnQueryTextListener(this);
        searchMenuItem.expandActionView();


        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search resources created in onCreate.
        itemSearcher.dispose();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Returning true tells SearchView the submit was handled, so it performs no default
        // action.
        runSearch(query.trim());
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone does not search; only a submit does.
        return false;
    }

    /**
     * Holds an optional best match plus a list. Layout resource ids double as view types, and
     * onCreateViewHolder inflates them directly.
     */
    class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Item searchResult = null;
        private List<Item> items = new ArrayList<>();

        public ResultAdapter() {
            super();
        }

        public void setResult(Item searchResult, List<Item> items) {

            this.searchResult = searchResult;
            // A null list becomes empty, so counting and binding never see null.
            this.items = (items != null) ? items : new ArrayList<Item>();

            notifyDataSetChanged();
        }

        // With a best match the list is: header, best match, header, then the other results
        @Override
        public int getItemCount() {
            // Example with a best match and 4 items: 2 + (4 + 1) = 7 rows, laid out as header,
            // best match, header, then items at positions 3 to 6. With a best match and no items
            // only 2 rows remain. Without a best match the rows are just the items.
            return (searchResult == null) ? items.size() : 2 + ((items.size() > 0) ? items.size() + 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {

            // Positions 0 and 2 are headers only in best-match mode. When the list is empty the
            // count is 2, so position 2 is never requested.
            return (searchResult == null) ? R.layout.search_view_item : (position == 0 || position == 2) ? R.layout.search_view_item_header : R.layout.search_view_item;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (searchResult != null) {
                if (holder instanceof HeaderViewHolder) {
                    if (position == 0) {
                        ((HeaderViewHolder) holder).bindHeader("Most matched result");
                    } else if (position == 2) {
                        ((HeaderViewHolder) holder).bindHeader(String.format("%s matched item(s)", items.size()));
                    }
                } else if (holder instanceof ItemViewHolder) {
                    // Position 1 is the best match. Later rows are shifted by the three rows
                    // before them, so position 3 maps to items[0].
                    if (position == 1) {
                        ((ItemViewHolder) holder).bindItem(searchResult);
                    } else {
                        ((ItemViewHolder) holder).bindItem(items.get(position - 3));
                    }
                } else {
                    // onCreateViewHolder creates only these two holder types, so no other type
                    // reaches this point.
                    throw new IllegalStateException("Unreachable");
                }
            } else {
                if (holder instanceof ItemViewHolder) {
                    Item item = items.get(position);
                    ((ItemViewHolder) holder).bindItem(item);
                } else {
                    throw new IllegalStateException("Unreachable");
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            // Any layout other than the item layout gets a header holder.
            return (viewType == R.layout.search_view_item) ? new ItemViewHolder(itemView) : new HeaderViewHolder(itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.vHeader);
        }

        public void bindHeader(String text) {
            headerText.setText(text);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private Item boundItem;
        private ItemInfoView infoView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            infoView = itemView.findViewById(R.id.vItemInfoView);
        }

        public void bindItem(Item item) {
            // Stored so the click handlers can report its id. Holders are reused, so rebinding
            // replaces it.
            boundItem = item;
            infoView.setItem(item);
        }

        @Override
        public void onClick(View v) {

            Context context = v.getContext();

            // The row's context is the activity that inflated the list, so the call reaches the
            // concrete subclass. Any other context is ignored.
            if (context instanceof BaseSearchActivity) {
                ((BaseSearchActivity) context).onResultClick(v, boundItem.getItemId());
            }
        }

        @Override
        public boolean onLongClick(View v) {

            Context context = v.getContext();

            if (context instanceof BaseSearchActivity) {
                ((BaseSearchActivity) context).onResultLongClick(v, boundItem.getItemId());
                // Returning true consumes the long press; when no search activity is found, false
                // leaves it unconsumed.
                return true;
            }
            return false;
        }
    }
}
