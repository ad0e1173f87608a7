/*
 * Robolectric tests that drive the stock request screens against a stub API server. Before each
 * test the server receives a token document, a fresh company signs in, and two items with barcodes
 * are written to its item store. Items are added either by sending the scan broadcast the editor
 * listens for, or by answering the camera scanner's activity result. Confirming writes a second
 * "stockRequests" document, after the one the server starts with, and the request history is then
 * checked for it. Fixture's find and await locate fragments and wait for asynchronous work.
 */
package stockrequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.await;
import static support.Fixture.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.model.LoginUser;
import app.cache.session.Account;
import app.inventory.model.ProductPrice;
import app.stock.filter.QuickItemDialogFragment;
import app.stockrequest.actions.StockRequestActionFragment;
import app.stockrequest.actions.StockRequestItemListFragment;
import app.stockrequest.actions.StockRequestSubInfoFragment;
import app.stockrequest.outlet.dialog.OutletSelectionDialogFragment;

import com.google.gson.JsonObject;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestActivity;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestListActivity;

import io.realm.Realm;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiServer;
import support.Fixture;

/** A stock request to another outlet with two items, confirmed, then listed in the history. */
@RunWith(RobolectricTestRunner.class)
public class StockRequestTest {
    /**
     * Static, so each test signs in as a different company and starts with empty stores.
     */
    private static int company = 4600;
    private ApiServer server;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // Adds a document that pairs a token with a username to the server's "tokens" collection
        // before sign-in.
        JsonObject token = new JsonObject();
        token.addProperty("token", "tk-alice");
        token.addProperty("username", "alice");
        server.insert("tokens", token);
        company++;
        Account account = Fixture.signIn(company, new LoginUser("Alice Tan", "Alice", "Tan", null, null), new HashMap<>());
        Realm realm = RealmItemProvider.getRealm(account);
        realm.beginTransaction();
        // Each item gets its own barcode, which scan sends later to add that item.
        store(realm, 101, "IN-1", "955000101");
        store(realm, 102, "OUT-1", "955000102");
        realm.commitTransaction();
        realm.close();
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /** An item as the sync stores it: the product, its barcode and its stock row at outlet 1 (active, may be requested). */
    private static void store(Realm realm, long id, String code, String barcode) {
        ProductPrice item = Fixture.item(id, code, "Item " + code);
        // The item's first stock row is marked locked before it is stored.
        item.getAdjustments().get(0).setLocked(true);
        realm.copyToRealm(item);
        realm.copyToRealm(Fixture.barcode(id, barcode));
    }

    /** A tap as a user makes it: the action buttons ignore taps within a second of the last one. */
    private static void tap(android.view.View button) {
        // Idling for 1100 ms moves the clock just past the one-second window. The click itself is
        // not followed by an idle, so callers idle or await afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        button.performClick();
    }

    private static void scan(StockRequestActivity editor, String barcode) {
        // The action and extra key are the ones the editor's receiver handles. The idle then
        // delivers the local broadcast.
        Intent result = new Intent("action.receive.result.scan.barcode");
        result.putExtra("action.receive.result.scan.barcode.result", barcode);
        LocalBroadcastManager.getInstance(editor).sendBroadcast(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestIsConfirmedAndListed() {
        StockRequestListActivity list = Robolectric.buildActivity(StockRequestListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_newStockRequest);
        Intent create = shadowOf(list).getNextStartedActivity();
        StockRequestActivity editor = Robolectric.buildActivity(StockRequestActivity.class, create).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm is looked up on this fragment's view, and the same view is used again later.
        StockRequestActionFragment actions = find(editor.getSupportFragmentManager(), StockRequestActionFragment.class);

        // the code's own check: no outlet to request from yet
        tap(actions.getView().findViewById(R.id.vBtnConfirm));
        assertEquals(editor.getString(R.string.com_obtevia_xilnex_module_stockRequest_warning_emptyRequestFromOutlet), ShadowToast.getTextOfLatestToast());

        StockRequestSubInfoFragment info = find(editor.getSupportFragmentManager(), StockRequestSubInfoFragment.class);
        info.getView().findViewById(R.id.vBtnRequestFrom).performClick();
        // The outlet dialog is added to the info fragment's child manager asynchronously, so the
        // test waits for it and then for its single row.
        await(() -> find(info.getChildFragmentManager(), OutletSelectionDialogFragment.class) != null);
        DialogFragment outlets = find(info.getChildFragmentManager(), OutletSelectionDialogFragment.class);
        RecyclerView outletList = outlets.getDialog().findViewById(R.id.vRecyclerView);
        await(() -> outletList.getChildCount() == 1);
        // The only row is the outlet the request draws from, "Branch Outlet".
        outletList.getChildAt(0).performClick();
        assertEquals("Branch Outlet", editor.getPresenter().getModel().getFromLocation());

        scan(editor, "955000101");
        scan(editor, "955000102");
        // Both scans resolve their items asynchronously, so the test waits until the model holds
        // two lines.
        await(() -> editor.getPresenter().getModel().getItems().size() == 2);

        tap(actions.getView().findViewById(R.id.vBtnConfirm));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Index 1 is the new request, because the server starts with one; the wait ends once its
        // status is Confirmed.
        await(() -> server.docs("stockRequests").size() == 2 && "Confirmed".equals(server.docs("stockRequests").get(1).get("status").getAsString()));
        JsonObject stored = server.docs("stockRequests").get(1);
        assertEquals("Branch Outlet", stored.get("fromLocation").getAsString());
        assertEquals("Main Outlet", stored.get("toLocation").getAsString());
        assertEquals(2, stored.getAsJsonArray("requestItems").size());

        // the history of requests to this outlet lists it
        StockRequestListActivity history = Robolectric.buildActivity(StockRequestListActivity.class).setup().get();
        // A fresh list screen is switched to requests to this outlet. The request must then appear
        // as "# " followed by its server id.
        tap(history.findViewById(R.id.vOutletTo));
        RecyclerView requests = history.findViewById(R.id.vRecyclerView);
        String id = stored.get("id").getAsString();
        await(() -> {
            // Only rows laid out as child views are checked, so the request must be among the
            // visible rows.
            for (int i = 0; i < requests.getChildCount(); i++) {
                if (("# " + id).equals(((TextView) requests.getChildAt(i).findViewById(R.id.vId)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The camera scanner answers the editor (IntentIntegrator's result), which hands the code on to the item list. */
    @Test
    public void aCameraScanAddsItsItem() {
        StockRequestListActivity list = Robolectric.buildActivity(StockRequestListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_newStockRequest);
        StockRequestActivity editor = Robolectric.buildActivity(StockRequestActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(find(editor.getSupportFragmentManager(), StockRequestItemListFragment.class).getView().findViewById(R.id.vBtnScanBarcode));
        // The scan button starts the scanner for a result, and the test answers with RESULT_OK and
        // a SCAN_RESULT extra holding a barcode.
        Intent scanner = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "955000101"));
        await(() -> editor.getPresenter().getModel().getItems().size() == 1);
    }

    /** The find dialog shows no on-hand line, also on a new row for an item given a quantity. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aFindRowForAnItemWithAQuantityShowsNoOnHandLine() {
        StockRequestListActivity list = Robolectric.buildActivity(StockRequestListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_newStockRequest);
        StockRequestActivity editor = Robolectric.buildActivity(StockRequestActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(find(editor.getSupportFragmentManager(), StockRequestItemListFragment.class).getView().findViewById(R.id.vBtnFindItem));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = find(editor.getSupportFragmentManager(), QuickItemDialogFragment.class).getDialog().findViewById(R.id.vStockRequestItemView);
        // The find dialog lists both stored items once loading ends.
        await(() -> items.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter adapter = items.getAdapter();
        // Rows are created and bound through the adapter directly, without laying the list out.
        // The first row is given a quantity of 2.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(items, 0);
        adapter.onBindViewHolder(row, 0);
        ((QuantitySelectorView) row.itemView.findViewById(R.id.vQuantity)).setCurrentValue(2);
        // A second holder bound to the same position stands in for a new row. Its on-hand line
        // must be GONE.
        RecyclerView.ViewHolder fresh = adapter.onCreateViewHolder(items, 0);
        adapter.onBindViewHolder(fresh, 0);
        assertEquals(View.GONE, fresh.itemView.findViewById(R.id.vOnHandQuantityView).getVisibility());
    }
}
