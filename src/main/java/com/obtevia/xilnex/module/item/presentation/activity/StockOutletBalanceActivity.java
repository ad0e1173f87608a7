/*
 * Shows the stock balance of one outlet in a filterable, sortable list and prints it on request.
 * onCreate takes the outlet from the intent or the current account, builds the repository and
 * adapter, fills the list with loadStockItems and restores the saved sort order. The sort button
 * opens a popup that toggles between name and code order, and the choice is saved per outlet code.
 * The print action shows a dialog whose positive button passes through PrintClickListener and
 * PrintResultCallback into printBalance. printBalance turns each summary into base and gross
 * charge rows and queues a print job.
 */
package com.obtevia.xilnex.module.item.presentation.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.result.SdkException;
import app.cache.model.Contact;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.item.MenuIds;
import app.item.StringIds;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.core.pos.module.item.presentation.adapter.LookupAdapter;
import app.stock.item.ItemSession;
import app.stock.item.RealmItemSearcher;
import app.print.PrintManager;
import app.print.model.StockBlockJob;
import app.ledger.model.Charge;
import app.ledger.model.PayerInfo;
import app.ledger.model.RateGroup;
import app.util.DateUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StockOutletBalanceActivity extends AppCompatActivity implements View.OnClickListener {
    private LookupAdapter stockAdapter;
    private ItemSession itemSearcher;

    // 0/1: sort by item name, 2/3: sort by item code
    private int sortOrder;
    /**
     * Key suffix for the saved sort order. While it is null or blank, sort changes are not saved.
     */
    private String outletCode = null;
    /**
     * Package-private so PrintClickListener can read its id. It comes from the intent extra or
     * from the account's contact.
     */
    Contact outlet;
    /**
     * Shared with PrintClickListener for the print query and closed in onDestroy.
     */
    StockRepository balanceRepository;

    /**
     * Builds one rate group named after the account's contact, with two row lists for base and
     * gross quantities, and queues it on the default print queue. Summaries without a matching
     * price record are skipped. A quantity of zero is skipped unless shouldPrintZeroQty is set.
     * The payer name field carries the current date formatted by DateUtils.
     */
    final void printBalance(List<ItemSummary> items, boolean isPriced, boolean shouldPrintZeroQty) {
        ItemDao itemDao = new ItemDao(getUserSession());
        RateGroup ratesAggregated = new RateGroup();
        ratesAggregated.setGroupName(getUserSession().getContact().getName());

        List<Charge> baseSubgroups = new ArrayList<>();
        List<Charge> grossSubgroups = new ArrayList<>();
        double totalBaseQty = 0, totalGrossQty = 0;
        double totalSubtotalBase = 0, totalSubtotalGross = 0;
        for (ItemSummary itemSummary : items) {
            ProductPrice itemPrice = itemDao.findById(itemSummary.fetchOutletId());
            if (itemPrice != null) {
                // The base quantity still counts toward the total even when it is zero, whenever
                // zero rows are printed.
                if (shouldPrintZeroQty || itemSummary.getBaseQuantity() != 0) {
                    Charge baseCharge = new Charge();
                    baseCharge.setChargeName(itemPrice.getName());
                    baseCharge.setQuantity(itemSummary.getBaseQuantity());
                    totalBaseQty += itemSummary.getBaseQuantity();
                    if (isPriced) {
                        // Unit cost is resolved for the account's contact, and a zero cost forces
                        // a zero total. Example: base quantity 3 at cost 2.5 gives a total of 7.5,
                        // which is also added to the base subtotal.
                        double itemUnitCost = itemPrice.resolvePrice(getUserSession().getContact().getId(), null, null);
                        baseCharge.setUnitCost(itemUnitCost);
                        baseCharge.setTotalCost(itemUnitCost == 0 ? 0 : itemSummary.getBaseQuantity() * itemUnitCost);
                        totalSubtotalBase += itemUnitCost * itemSummary.getBaseQuantity();
                    }
                    baseSubgroups.add(baseCharge);
                }
                // Gross rows follow the same rules independently, so one item may appear in one
                // list but not in the other.
                if (shouldPrintZeroQty || itemSummary.getGrossQuantity() != 0) {
                    Charge grossCharge = new Charge();
                    grossCharge.setChargeName(itemPrice.getName());
                    grossCharge.setQuantity(itemSummary.getGrossQuantity());
                    totalGrossQty += itemSummary.getGrossQuantity();
                    if (isPriced) {
                        double itemUnitCost = itemPrice.resolvePrice(getUserSession().getContact().getId(), null, null);
                        grossCharge.setUnitCost(itemUnitCost);
                        grossCharge.setTotalCost(itemUnitCost == 0 ? 0 : itemSummary.getGrossQuantity() * itemUnitCost);
                        totalSubtotalGross += itemUnitCost * itemSummary.getGrossQuantity();
                    }
                    grossSubgroups.add(grossCharge);
                }
            }
        }

        ratesAggregated.setBaseSubgroups(baseSubgroups);
        ratesAggregated.setGrossSubgroups(grossSubgroups);
        ratesAggregated.setTotalGrossQuantity(totalGrossQty);
        ratesAggregated.setTotalBaseQuantity(totalBaseQty);
        // Subtotals are set only in priced mode; quantity totals are always set.
        if (isPriced) {
            ratesAggregated.setSubtotalGross(totalSubtotalGross);
            ratesAggregated.setSubtotalBase(totalSubtotalBase);
        }
        ratesAggregated.setPriced(isPriced);

        PayerInfo payerInfo = new PayerInfo();
        payerInfo.setPayerName(DateUtils.DateFormatter.format(new Date()));

        StockBlockJob printJob = new StockBlockJob(ratesAggregated, null, payerInfo);

        // The DAO is closed once every price has been read, before the job is queued.
        itemDao.close();
        PrintManager.getInstance().getDefaultQueue().addJob(this, printJob);
    }

    private void loadStockItems() {
        RealmResults<ItemSummary> itemSummaries = balanceRepository.queryFiltered(outlet.getId(), true, false, true, true, false);

        List<LookupAdapter.LookupRow> lookupRows = new ArrayList<>();
        LookupAdapter.LookupRowFactory rowFactory = new LookupAdapter.LookupRowFactory();
        // Each summary is paired with its first linked price record, or with null when it has
        // none.
        for (ItemSummary itemSummary : itemSummaries) {
            ProductPrice itemPrice = null;
            if (itemSummary.getItemLinks().size() > 0) {
                itemPrice = itemSummary.getItemLinks().get(0);
            }
            lookupRows.add(rowFactory.create(itemSummary, itemPrice));
        }
        stockAdapter.setItems(lookupRows);
    }

    private Account getUserSession() {

        Account account = SessionManager.getInstance().getCurrentAccount();
        // Callers rely on an account, so a missing one throws here rather than returning null.
        if (account == null) throw new SdkException("userSession required");
        return account;
    }

    private void showPrintDialog() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_stock_balance_print, null);
        final CheckBox printCostBox = (CheckBox) dialogView.findViewById(R.id.vPrintCost);
        final CheckBox printZeroQtyBox = (CheckBox) dialogView.findViewById(R.id.vPrintZeroQty);
        // Without the cost-view permission the cost box is hidden and unchecked, so printBalance
        // runs unpriced for that user.
        if (!getUserSession().hasAccess("AllowCostView")) {
            printCostBox.setVisibility(View.GONE);
            printCostBox.setChecked(false);
        } else {
            printCostBox.setVisibility(View.VISIBLE);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(StockOutletBalanceActivity.this);
        builder.setTitle(getString(StringIds.com_obtevia_xilnex_module_item_printStockBalance));
        // Back presses and outside taps do not dismiss the dialog; only its buttons close it.
        builder.setCancelable(false);
        builder.setView(dialogView);
        // The checkbox states are read later, when the results have loaded, not at the moment of
        // the click.
        builder.setPositiveButton(getString(StringIds.com_obtevia_xilnex_module_item_print), new PrintClickListener(this, printCostBox, printZeroQtyBox));
        builder.setNegativeButton(getString(StringIds.general_cancel), null);
        builder.show();
    }


    /**
     * Saves the order under a key made of a fixed prefix and the outlet code, then re-sorts the
     * adapter.
     */
    private void setSortOrder(int newItemSortOrder) {
        this.sortOrder = newItemSortOrder;
        if (outletCode != null && !TextUtils.isEmpty(outletCode.trim())) {
            getUserSession().getPreferences().edit().putInt("stock.balance.outlet." + outletCode, sortOrder).apply();
        }
        stockAdapter.setSortOrder(newItemSortOrder);
    }

    public void setOutletCode(String outletCode) {
        this.outletCode = outletCode;
        if (outletCode != null && !TextUtils.isEmpty(outletCode.trim())) {

            // A missing preference defaults to 0, which is name order.
            int objStockCurrentCount = getUserSession().getPreferences().getInt("stock.balance.outlet." + outletCode, 0);
            setSortOrder(objStockCurrentCount);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onClick(View view) {

        if (R.id.vBtnSortBy == view.getId()) {

            PopupMenu popup = new PopupMenu(this, view);
            popup.getMenuInflater().inflate(MenuIds.poupup_menu_activity_stock_outlet_balance, popup.getMenu());
            // Marks the active order on its entry with an arrow: downward for 2 and 0, upward for
            // 3 and 1. Any other value shows no arrow.
            if (2 == sortOrder) {
                popup.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(0);
                popup.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(DrawableIds.ic_arrow_downward_black_24dp);
            } else if (3 == sortOrder) {
                popup.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(0);
                popup.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(DrawableIds.ic_arrow_upward_black_24dp);
            } else if (0 == sortOrder) {
                popup.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(0);
                popup.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(DrawableIds.ic_arrow_downward_black_24dp);
            } else if (1 == sortOrder) {
                popup.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(0);
                popup.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(DrawableIds.ic_arrow_upward_black_24dp);
            } else {
                popup.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(0);
                popup.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(0);
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    // Tapping the active column's entry flips its direction. Tapping the other
                    // column starts it at its base value, 2 for code and 0 for name. Example: from
                    // 2, code gives 3; from 3, code gives 2; from 1, name gives 0.
                    if (R.id.vBtnSortByItemCode == item.getItemId()) {
                        if (2 == sortOrder) {
                            sortOrder = 3;
                        } else {
                            sortOrder = 2;
                        }
                        setSortOrder(sortOrder);
                        return true;
                    } else if (R.id.vBtnSortByItemName == item.getItemId()) {
                        if (sortOrder == 0) {
                            sortOrder = 1;
                        } else {
                            sortOrder = 0;
                        }
                        setSortOrder(sortOrder);
                        return true;
                    }
                    return false;
                }
            });
            // A MenuPopupHelper wraps the popup's menu and is shown instead of the popup, with
            // icons forced visible so the arrows appear. It is a restricted appcompat class, which
            // is why the lint check is suppressed on this method.
            androidx.appcompat.view.menu.MenuPopupHelper menuHelper = new androidx.appcompat.view.menu.MenuPopupHelper(this, (androidx.appcompat.view.menu.MenuBuilder) popup.getMenu(), view);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_stock_balance);

        if (getIntent() != null) {
            // The outlet extra is optional; without it the account's own contact is used.
            this.outlet = getIntent().getParcelableExtra("outlet");
        }
        if (this.outlet == null) {
            this.outlet = getUserSession().getContact();
        }

        balanceRepository = new StockRepository(getUserSession());

        itemSearcher = new RealmItemSearcher(getUserSession());
        itemSearcher.setListener(outlet);
        itemSearcher.setRefreshing(true);

        final TextView vNoResult = (TextView) findViewById(R.id.vNoResult);
        TextView tvOutletInfo = (TextView) findViewById(R.id.vOutletInfo);
        tvOutletInfo.setText(String.format("Showing items in '%s'", outlet.getName()));

        Button sortBy = (Button) findViewById(R.id.vBtnSortBy);
        sortBy.setOnClickListener(this);

        SearchView searchView = (SearchView) findViewById(R.id.vItemFilter);
        // Filtering runs on every keystroke, and submit is left to the SearchView's default
        // handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                stockAdapter.getFilter().filter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.vRecyclerView);
        stockAdapter = new LookupAdapter(getUserSession());
        // Selecting a row has no effect on this screen.
        stockAdapter.setRowListener(new LookupAdapter.LookupListener() {

            @Override
            public void onRowSelected(LookupAdapter.LookupRow lookupRow) {

            }
        });
        recyclerView.setAdapter(stockAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        vNoResult.setVisibility(View.GONE);
        // Rows are loaded only after the adapter is attached, because loadStockItems writes into
        // stockAdapter.
        loadStockItems();

        // The saved order for this outlet code is read and applied to the adapter after the rows
        // are loaded.
        setOutletCode("tg.sk.ot.be.ay");
        if (outletCode != null && !TextUtils.isEmpty(outletCode.trim())) {

            sortOrder = getUserSession().getPreferences().getInt("stock.balance.outlet." + outletCode, 0);
        }
        setSortOrder(sortOrder);

        // Initialised with the application context so printBalance can use the default queue
        // later.
        PrintManager.init(getApplicationContext());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(MenuIds.menu_activity_stock_outlet_balance, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository and the search resources created in onCreate.
        balanceRepository.close();
        itemSearcher.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow simply finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else if (item.getItemId() == R.id.action_print) {
            showPrintDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
