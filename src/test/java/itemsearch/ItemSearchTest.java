/*
 * Exercises the item look-up screens under Robolectric against a stub server: item search, item
 * details with prices and per-outlet stock, storage cells by cell or by item, and the outlet stock
 * balance with printing. setUp signs a fresh company in with two pricing rights and writes two
 * items and one barcode straight into the account's Realm. Tests open the search as the home menu
 * does and type a query into its SearchView. They wait until the results list has rows, then lay
 * the list out so view holders exist. From there they follow clicks or menu items into the next
 * screen by replaying the intent the current one started.
 */
package itemsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.await;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.BarcodeEntry;
import app.inventory.model.ProductPrice;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.presentation.activity.ItemSearchActivity;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import support.Fixture;

/** Item look-up through the home menu's item search: details, storage cells, outlet stock balance. */
@RunWith(RobolectricTestRunner.class)
public class ItemSearchTest {
    /**
     * Static, so it keeps counting across tests; the pre-increment in setUp makes the first
     * company 8101.
     */
    private static int company = 8100;
    private ApiServer server;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // Rights passed to sign-in; the details test relies on these when it expects the pricing
        // card to be visible.
        HashMap<String, Boolean> rights = new HashMap<>();
        rights.put("AllowPricingDetailView", true);
        rights.put("AllowPriceScheme1", true);
        Account account = Fixture.signIn(++company, null, rights);
        // The item store as the sync fills it (seed items 101 and 102 with their stock at outlet 1).
        Realm realm = RealmItemProvider.getRealm(account);
        realm.beginTransaction();
        store(realm, 101, "NRM-001", "Tea 1", 10);
        store(realm, 102, "NRM-002", "Tea 2", 4);
        // The barcode row is tied to item 101 through its categoryId, so searching "955000101"
        // resolves to NRM-001.
        BarcodeEntry barcode = new BarcodeEntry();
        barcode.setId(1);
        barcode.setBarcode("955000101");
        barcode.setCategoryId(101);
        realm.copyToRealm(barcode);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Writes through the item's first adjustment: average cost is set to the given value and last
     * cost to one more. Tea 1 gets 10 and 11, Tea 2 gets 4 and 5. Must run inside an open
     * transaction.
     */
    private static void store(Realm realm, long id, String code, String name, double available) {
        ProductPrice item = Fixture.item(id, code, name);
        item.getAdjustments().get(0).updateAverageCost(available);
        item.getAdjustments().get(0).updateLastCost(available + 1);
        realm.copyToRealm(item);
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /** Opens the search the way the home menu does. */
    private static ItemSearchActivity openSearch() {
        // ItemSearchActivity.start is called with a bare Activity, and the intent it started is
        // replayed, so the search screen gets exactly the extras start sets.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ItemSearchActivity.start(home, false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ItemSearchActivity.class, intent).setup().get();
    }

    /**
     * Takes the next started intent, fails with a plain assertion if nothing or another class was
     * started, and builds the screen from it. Each call consumes that intent from the shadow.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The search view: a layout's own, or the action bar's (id 0). */
    private static SearchView searchView(Activity activity, int id) {
        // The action bar's menu, with its SearchView, is inflated on the looper, so it is idled
        // before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return id != 0 ? activity.findViewById(id) : find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first, in child order, returning the first SearchView found, or null if there is none.
     * The loop's instanceof check makes leaf views end at once.
     */
    private static SearchView find(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView search(Activity activity, int searchViewId, int listId, String query) {
        // Submitting the query runs the search; the await then waits until the adapter exists and
        // has at least one row. A query that yields no rows would never meet that condition, which
        // is why the not-found test does not use this helper.
        searchView(activity, searchViewId).setQuery(query, true);
        RecyclerView list = activity.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // An unspecified measure followed by a 1000x2000 layout is enough to bind the visible
        // rows, so callers can fetch holders by position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void searchByNameAndBarcodeListsStoredItemsAndClickOpensDetailsWithPriceAndStockPerOutlet() {
        ItemSearchActivity activity = openSearch();
        RecyclerView list = search(activity, 0, R.id.vResultRecyclerView, "tea");
        // "tea" matches both stored items, Tea 1 and Tea 2.
        assertEquals(2, list.getAdapter().getItemCount());

        // A barcode resolves to its item: header, best match, and no other rows.
        list = search(activity, 0, R.id.vResultRecyclerView, "955000101");
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the item's own row; clicking it opens the details screen for NRM-001.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Activity details = next(activity, com.obtevia.xilnex.module.item.presentation.activity.ItemDetailsActivity.class);
        // The details load asynchronously, so the sales price is awaited before the other fields
        // are read.
        await(() -> text(details.getWindow().getDecorView(), R.id.vSalesPrice).equals("6.00"));
        assertEquals("NRM-001", text(details.getWindow().getDecorView(), R.id.vItemCode));
        assertEquals("955000101", text(details.getWindow().getDecorView(), R.id.vScanCode));
        assertEquals(View.VISIBLE, details.findViewById(R.id.vPricingCard).getVisibility());

        // The per-outlet stock list is filled later than the rest of the screen, so its count of 2
        // is awaited before layout.
        RecyclerView outlets = details.findViewById(R.id.contentRootContainer);
        await(() -> outlets.getAdapter().getItemCount() == 2);
        outlets.measure(0, 0);
        outlets.layout(0, 0, 1000, 2000);
        View first = outlets.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Main Outlet", text(first, R.id.outlet_name));
        assertEquals("10", text(first, R.id.quantity_available));
    }

    @Test
    public void anItemChangedOnTheServerShowsItsNewNameInTheSearchAfterTheNextSync() {
        Account account = SessionManager.getInstance().getCurrentAccount();
        // Syncing once first brings the local store in line with the server, so the second sync
        // only has the changed item to bring down.
        Fixture.syncItems(account);
        // Changed on the server: it takes the next change stamp, so the next sync brings it down again.
        server.find("items", "id", 101).addProperty("itemName", "Green Tea 1");
        server.find("items", "id", 101).remove("rowVersion");
        Fixture.syncItems(account);

        RecyclerView list = search(openSearch(), 0, R.id.vResultRecyclerView, "NRM-001");
        // The best match and the one matched item: the stored row holds the new name.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Green Tea 1", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.item_info_vItemName));
        assertEquals("Green Tea 1", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.item_info_vItemName));
    }

    @Test
    public void anUnknownCodeShowsTheNotFoundMessage() {
        ItemSearchActivity activity = openSearch();
        // Not using search(): no rows ever appear here, so one idle is enough before the error
        // view is read.
        searchView(activity, 0).setQuery("ZZZ-404", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No item found for ZZZ-404", text(activity.findViewById(R.id.vErrorRetryView), R.id.vErrorDescription));
    }

    @Test
    public void storageSearchByCellAndByItemListTheCells() {
        ItemSearchActivity activity = openSearch();
        // The search screen's menu opens each storage screen; next() checks which class was
        // started.
        shadowOf(activity).clickMenuItem(R.id.action_storage_by_cell);
        Activity byCell = next(activity, com.obtevia.xilnex.module.item.storage.presentation.activity.StorageSearchByCellActivity.class);
        RecyclerView contents = search(byCell, R.id.vSearchView, R.id.vCellsRecyclerView, "A-02");
        // Six rows come back for cell "A-02" from the stub's storage data.
        assertEquals(6, contents.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.action_storage_by_item);
        Activity byItem = next(activity, com.obtevia.xilnex.module.item.storage.presentation.activity.StorageSearchByItemActivity.class);
        // Searching by the barcode finds item 101, which the stub keeps in a single cell, "A-01".
        RecyclerView cells = search(byItem, R.id.vItemSearchView, R.id.vCellsRecyclerView, "955000101");
        assertEquals(1, cells.getAdapter().getItemCount());
        assertEquals("A-01", text(cells.findViewHolderForAdapterPosition(0).itemView, R.id.vCellName));
    }

    @Test
    public void outletStockBalanceListsTheOutletsStockAndPrintsIt() {
        ItemSearchActivity activity = openSearch();
        shadowOf(activity).clickMenuItem(R.id.action_stock_balance);
        Activity balance = next(activity, com.obtevia.xilnex.module.item.presentation.activity.StockOutletBalanceActivity.class);
        RecyclerView rows = balance.findViewById(R.id.vRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Two rows, one for each stored item; the first is Tea 1 with 10 in stock.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Tea 1", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.vItemName));
        assertEquals("10", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.vItemQuantity));

        // The package manager is taught about a print activity whose filter takes the PRINT
        // action, the default category and any MIME type. This lets an intent for that action
        // resolve during the test.
        ComponentName printer = new ComponentName("com.obtevia.xilnex.printing", "com.obtevia.xilnex.printing.PrintActivity");
        IntentFilter filter = new IntentFilter("com.obtevia.xilnex.printing.intent.action.PRINT");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(balance.getPackageManager()).addActivityIfNotPresent(printer);
        shadowOf(balance.getPackageManager()).addIntentFilterForActivity(printer, filter);
        shadowOf(balance).clickMenuItem(R.id.action_print);
        // Printing asks for confirmation first; accepting it and idling lets the screen start the
        // print intent.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The started intent is checked only for its action, not for its target.
        Intent print = shadowOf(balance).getNextStartedActivity();
        assertNotNull(print);
        assertEquals("com.obtevia.xilnex.printing.intent.action.PRINT", print.getAction());
    }
}
