/*
 * Robolectric tests that drive the stock adjustment screens against a stub API server started for
 * each test, with an item store seeded for a fresh company each time. Helpers open the adjustment
 * activity from intent extras, add lines through the list's quantity editor dialog, switch the
 * bottom navigation to the actions page and click its buttons. Each test then waits until the
 * server's "stockAdjustments" documents or the presenter's current adjustment reach the expected
 * state. Several tests expect the server to start with one adjustment document, id 7001: they look
 * it up, count a second document after a create, or expect the count to stay at one. One test
 * calls the stock-take reverse mapper directly, without any screen.
 */
package stockadjustment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.idleUntil;
import static support.Fixture.message;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ProductPrice;
import app.stock.model3.Adjustment;
import app.stockadjustment.info.fragment.QuantityEditorDialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.presentation.activity.HomeActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentItemEditActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentListingActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentMainActivity;

import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stub.server.ApiServer;
import support.Fixture;

/** A stock adjustment, kept as a local draft, submitted to the server and cancelled there. */
@RunWith(RobolectricTestRunner.class)
public class StockAdjustmentTest {
    /**
     * Static, so the value carries over between tests even though JUnit makes a new test instance
     * for each one; setUp raises it before signing in.
     */
    private static int company = 4200;
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // Each test has its own company, so the stores (which outlive a test) start empty.
        company++;
        // The returned account selects which item store the seeding below writes into.
        Account account = Fixture.signIn(company, null, new HashMap<>());
        // The item store as the sync fills it: the two items the tests adjust.
        Realm realm = RealmItemProvider.getRealm(account);
        // Both items go in under one transaction, and the Realm instance is closed once it is
        // committed.
        realm.beginTransaction();
        store(realm, 101, "IN-1");
        store(realm, 102, "OUT-1");
        realm.commitTransaction();
        realm.close();
    }

    /**
     * The caller must have a write transaction open, because copyToRealm runs inside it. Only the
     * first stock row of the fixture item is kept, and its last cost is set to 10.
     */
    private static void store(Realm realm, long id, String code) {
        ProductPrice item = new ProductPrice();
        item.setRecordId(id);
        item.setExternalId(code);
        item.setName("Item " + code);
        // The value "Normal" goes in through setEmail as the code stands.
        item.setEmail("Normal");
        item.getAdjustments().add(Fixture.item(id, code, null).getAdjustments().get(0));
        item.getAdjustments().get(0).updateLastCost(10);
        realm.copyToRealm(item);
    }

    /**
     * An item the list resolved, through the list's quantity editor: the on-hand value typed in,
     * then Apply.
     */
    private static void addThroughEditor(StockAdjustmentActivity activity, long itemId, String code, double onHand) {
        // Builds the line the way a resolved lookup would: the code serves as the short name, and
        // "Item " plus the code serves as the full name, which matches what store wrote.
        Adjustment resolved = new Adjustment.AdjustmentBuilder(code).setItemId(itemId).setShortName(code)
                .setFullName("Item " + code).setItemType(StockType.NORMAL).build();
        // The editor is shown in the list fragment's child manager, and editorOf only searches
        // child managers.
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.vContainer);
        QuantityEditorDialogFragment.newInstance(new WeightedItemDetails(resolved, null, 1), false)
                .show(list.getChildFragmentManager(), null);
        // Idling lets the dialog be created, so its views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog editor = editorOf(activity);
        // The current outlet quantity must read "10.0" before any value is typed; otherwise the
        // add fails here.
        assertEquals("10.0", ((TextView) editor.findViewById(R.id.vCurrentOutletQty)).getText().toString());
        ((QuantitySelectorView) editor.findViewById(R.id.vOnHandQty)).setCurrentValue(onHand);
        // Apply hands the typed on-hand value over as the new line. The idle that follows lets the
        // line reach the presenter before the caller checks it.
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the children of every top-level fragment and returns the dialog of the last quantity
     * editor it finds. It returns null when none is showing.
     */
    private static AlertDialog editorOf(StockAdjustmentActivity activity) {
        AlertDialog editor = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof QuantityEditorDialogFragment) {
                    editor = (AlertDialog) ((QuantityEditorDialogFragment) child).getDialog();
                }
            }
        }
        return editor;
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /** Opens the adjustment screen with the extras the listings and approvals give it. */
    private StockAdjustmentActivity open(long id, String code, boolean draft) {
        // The activity is built from StockAdjustmentMainActivity and returned as a
        // StockAdjustmentActivity. In these tests, id 0 with a null code starts a new adjustment,
        // a non-zero id loads that server record, and a code with the draft flag set reopens a
        // local draft.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockAdjustmentMainActivity.class);
        intent.putExtra("stockAdjustmentVo.extra.id", id);
        intent.putExtra("stockAdjustmentVo.extra.code", code);
        intent.putExtra("is.we.me", false);
        intent.putExtra("is.dt.me", draft);
        return Robolectric.buildActivity(StockAdjustmentMainActivity.class, intent).setup().get();
    }

    private static void click(StockAdjustmentActivity activity, int id) {
        // The clock moves on two seconds before every click, so no two clicks in a test ever fall
        // close together in time.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void showActions(StockAdjustmentActivity activity) {
        // Selecting the actions item shows the page that holds the Confirm, Cancel and Save
        // buttons. The idle lets that page come up before click looks a button up.
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.vBottomNavigation)
                .setSelectedItemId(R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_actions);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewAdjustmentWithOneItemInAndOneOutIsConfirmedOnTheServerWithEachLinesDirection() {
        // From the home screen's menu: the listing, then its "New adjustment".
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each later screen is built from the intent the screen before it started, so the path
        // runs home, then listing, then new adjustment.
        shadowOf(home).clickMenuItem(R.id.vMenuStockAdjustments);
        StockAdjustmentListingActivity listing = Robolectric.buildActivity(StockAdjustmentListingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(listing).clickMenuItem(R.id.vMenuNewAdjustment);
        StockAdjustmentActivity activity = Robolectric.buildActivity(StockAdjustmentMainActivity.class, shadowOf(listing).getNextStartedActivity()).setup().get();
        // Typing 5 as on-hand for IN-1 becomes the first line, with adjustQuantity 5.0 and type
        // AdjustUp, as asserted below.
        addThroughEditor(activity, 101, "IN-1", 5);
        // The adjust type is switched between the two adds. Each line therefore keeps the type
        // that was set when it was added, which gives AdjustUp for the first line and AdjustDown
        // for the second.
        activity.getPresenter().setAdjustType("Adjust Down");
        addThroughEditor(activity, 102, "OUT-1", 2);
        assertEquals(2, activity.getPresenter().getCurrentAdjustment().getItems().size());
        showActions(activity);

        // Confirm opens a confirmation dialog, and its positive button sends the adjustment.
        click(activity, R.id.vBtnConfirm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait looks at index 1 because the server starts with one document, so the new
        // adjustment is the second one.
        idleUntil(() -> server.docs("stockAdjustments").size() == 2
                && "COMPLETED".equals(server.docs("stockAdjustments").get(1).get("status").getAsString()));

        JsonObject saved = server.docs("stockAdjustments").get(1);
        assertEquals("COMPLETED", saved.get("status").getAsString());
        assertEquals("1", saved.get("outletId").getAsString());
        JsonArray lines = saved.getAsJsonArray("adjustItems");
        assertEquals(2, lines.size());
        assertEquals(5.0, lines.get(0).getAsJsonObject().get("adjustQuantity").getAsDouble(), 0);
        assertEquals("AdjustUp", lines.get(0).getAsJsonObject().get("adjustType").getAsString());
        assertEquals(2.0, lines.get(1).getAsJsonObject().get("adjustQuantity").getAsDouble(), 0);
        assertEquals("AdjustDown", lines.get(1).getAsJsonObject().get("adjustType").getAsString());
        assertEquals("IN-1", lines.get(0).getAsJsonObject().get("itemCode").getAsString());
        // The second line's confirmedBy is checked against a fixed user name.
        assertEquals("alice", lines.get(1).getAsJsonObject().get("confirmedBy").getAsString());
        // The local draft is gone once the server holds the adjustment.
        assertEquals(null, activity.getPresenter().getLocalStore().findAdjustment(activity.getPresenter().getCurrentAdjustment().getId()));
    }

    @Test
    public void aDraftKeptLocallyReopensWithItsItems() {
        // Id 0 and no code start an empty adjustment, whose id is then used as the draft's code.
        StockAdjustmentActivity first = open(0, null, false);
        addThroughEditor(first, 101, "IN-1", 3);
        addThroughEditor(first, 102, "OUT-1", 1);
        String code = first.getPresenter().getCurrentAdjustment().getId();
        first.finish();

        // Reopening with that code and the draft flag reads the draft back from the local store,
        // not from the server.
        StockAdjustmentActivity again = open(0, code, true);
        assertEquals(code, again.getPresenter().getCurrentAdjustment().getId());
        assertEquals(2, again.getPresenter().getCurrentAdjustment().getItems().size());
        assertEquals("IN-1", again.getPresenter().getCurrentAdjustment().getItems().get(0).getShortName());
        assertEquals("Item IN-1", again.getPresenter().getCurrentAdjustment().getItems().get(0).getFullName());
        // The second line's qty2 is the on-hand value typed for OUT-1, which was 1.
        assertEquals(1.0, again.getPresenter().getCurrentAdjustment().getItems().get(1).getQty2(), 0);
    }

    @Test
    public void aSubmittedAdjustmentIsCancelledWithTheRemark() {
        StockAdjustmentActivity activity = open(7001, null, false);
        // Loading is asynchronous, so the test waits until the server record's remote id has been
        // set.
        idleUntil(() -> activity.getPresenter().getCurrentAdjustment().getRemoteId() == 7001);
        showActions(activity);

        // Cancel opens a dialog with a remark field.
        click(activity, R.id.vBtnCancel);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty remark is refused with the screen's message and leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_cancelRemarkRequired),
                ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.vCancelRemarkLayout)).getError().toString());
        ((TextView) dialog.findViewById(R.id.vCancelRemark)).setText("counted twice");
        // With a remark entered, the positive button goes through and sends the cancellation. The
        // wait ends when the presenter reports CANCELLED.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "CANCELLED".equals(activity.getPresenter().getCurrentAdjustment().getStatus()));

        JsonObject cancelled = server.find("stockAdjustments", "id", 7001);
        assertEquals("CANCELLED", cancelled.get("status").getAsString());
        assertEquals("counted twice", cancelled.get("cancelRemark").getAsString());
        assertEquals("CANCELLED", activity.getPresenter().getCurrentAdjustment().getStatus());
    }

    @Test
    public void aSubmittedAdjustmentSavedAgainKeepsItsRecordItemsUnit() {
        // The server record gets recordItems with unit BOX only while the screen loads it. The
        // field is removed again afterwards, so after the save the server can only hold
        // recordItems if the screen kept them from the load.
        JsonObject record = new JsonObject();
        record.addProperty("itemCode", "ITEM-001");
        record.addProperty("uom", "BOX");
        JsonArray records = new JsonArray();
        records.add(record);
        server.find("stockAdjustments", "id", 7001).add("recordItems", records);
        StockAdjustmentActivity activity = open(7001, null, false);
        idleUntil(() -> activity.getPresenter().getCurrentAdjustment().getRemoteId() == 7001);
        server.find("stockAdjustments", "id", 7001).remove("recordItems");
        showActions(activity);

        // Save opens a confirmation dialog, and its positive button sends the adjustment back to
        // the server.
        click(activity, R.id.vBtnSave);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends once the save has written recordItems back onto the server record.
        idleUntil(() -> server.find("stockAdjustments", "id", 7001).has("recordItems"));

        JsonObject saved = server.find("stockAdjustments", "id", 7001).getAsJsonArray("recordItems").get(0).getAsJsonObject();
        assertEquals("BOX", saved.get("uom").getAsString());
    }

    @Test
    public void theAdjustTypePickedOnTheGeneralInfoTabBecomesTheAdjustmentsType() {
        StockAdjustmentActivity activity = open(0, null, false);
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.vBottomNavigation)
                .setSelectedItemId(R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_stockAdjustmentInfo);
        // The general info tab is the second tab, index 1.
        activity.<com.google.android.material.tabs.TabLayout>findViewById(R.id.vTabLayout).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        click(activity, R.id.vBtnDefaultAdjustType);
        androidx.recyclerview.widget.RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.vRecyclerView);
        // The dialog's list is measured and laid out by hand so that it has child views; the
        // second row is expected to be "Adjust Down".
        types.measure(0, 0);
        types.layout(0, 0, 480, 800);
        types.getChildAt(1).performClick();
        assertEquals("Adjust Down", activity.getPresenter().getAdjustType());
    }

    @Test
    public void aCountedStockTakeItemBecomesAnAdjustmentOfItsCountAgainstOnHand() {
        // The adjustment is physical minus on-hand: 3 - 5 = -2, which is ADJUST_DOWN. With 7
        // counted it would be +2, and only its type, ADJUST_UP, is checked.
        app.stock.model.StockTakeItem counted = new app.stock.model.StockTakeItem();
        counted.setOnHandQuantity(5);
        counted.setPhysicalQuantity(3);
        app.stock.model.StockItem2 adjustment = new app.stock.mapping.StockAdjustmentReverseMapper().toAdjustment(counted);
        assertEquals(-2.0, adjustment.getAdjustQuantity(), 0);
        assertEquals(app.stock.model.StockItem2.AdjustType.ADJUST_DOWN, adjustment.getAdjustType());
        counted.setPhysicalQuantity(7);
        assertEquals(app.stock.model.StockItem2.AdjustType.ADJUST_UP, new app.stock.mapping.StockAdjustmentReverseMapper().toAdjustment(counted).getAdjustType());
    }

    @Test
    public void savingAnAdjustmentWithoutItemsIsRefusedWithTheScreensMessage() {
        StockAdjustmentActivity activity = open(0, null, false);
        showActions(activity);

        // Saving with no lines shows a warning dialog instead of sending anything.
        click(activity, R.id.vBtnSave);

        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        assertEquals(activity.getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_addItemToProceed), message(warning));
        // The server still holds only the one document it started with.
        assertEquals(1, server.docs("stockAdjustments").size());
    }

    @Test
    public void anItemsOnHandQuantityChangedInTheItemEditScreenIsTheLinesAdjustQuantity() {
        // Adds ITEM-001 with id 1 to the signed-in account's store, so the line of record 7001 can
        // be found locally.
        Realm realm = RealmItemProvider.getRealm(app.cache.session.SessionManager.getInstance().getCurrentAccount());
        realm.beginTransaction();
        store(realm, 1, "ITEM-001");
        realm.commitTransaction();
        realm.close();
        StockAdjustmentActivity activity = open(7001, null, false);
        // The rows are laid out by hand so the first row exists to be clicked.
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(R.id.vItemRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // The clock moves on before the row tap, as click does for buttons.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        rows.getChildAt(0).performClick();
        // The row tap starts the item edit screen for a result. That screen is then built from the
        // same intent.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        StockAdjustmentItemEditActivity editor = Robolectric.buildActivity(StockAdjustmentItemEditActivity.class, edit).setup().get();
        // The edit screen's first fragment is a dialog fragment holding the on-hand adjustment
        // selector.
        AlertDialog dialog = (AlertDialog) ((androidx.fragment.app.DialogFragment) editor.getSupportFragmentManager().getFragments().get(0)).getDialog();
        // stockadjustment.json: ITEM-001 adjusted up by 2
        assertEquals(2.0, ((QuantitySelectorView) dialog.findViewById(R.id.vQtyAdjustOnHand)).getCurrentValue(), 0);
        ((QuantitySelectorView) dialog.findViewById(R.id.vQtyAdjustOnHand)).setCurrentValue(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The editor's result code and intent are fed back to the adjustment screen, standing in
        // for the system's result delivery.
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Typing 5 in the edit screen replaces the earlier adjustment of 2, and the line's qty2
        // becomes 5.
        assertEquals(5.0, activity.getPresenter().getCurrentAdjustment().getItems().get(0).getQty2(), 0);
    }
}
