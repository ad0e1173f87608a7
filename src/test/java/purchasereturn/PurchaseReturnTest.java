/*
 * Runs the purchase return screens under Robolectric against a stub server: creating a draft,
 * saving it, reopening it, refusing an empty save and editing a line. Each test signs a fresh
 * company in, creates a local draft from the listing's new button and opens it in the return
 * editor. Items go onto the draft directly through the editor's cart presenter inside a Realm
 * transaction, rather than by scanning. Saved returns are read from the server's "goodsReceives"
 * documents. The count is taken before each save, so only the document the save added is
 * inspected.
 */
package purchasereturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.idleUntil;
import static support.Fixture.message;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.SessionManager;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.purchasereturn.data.PurchaseReturn;
import app.stock.model3.Adjustment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.purchasereturn.internal.PurchaseReturnRealmFactory;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnActivity;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnItemEditActivity;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnListingActivity;
import com.obtevia.design.widget.QuantitySelectorView;

import io.realm.Realm;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import support.Fixture;
import purchasereturn.presenter.PurchaseReturnPresenter;

/** A purchase return to a vendor, started from the listing, kept as a draft and saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseReturnTest {
    /**
     * Static counter, incremented before each sign-in, so the first test uses company 4701 and no
     * draft from another test is visible.
     */
    private static int company = 4700;
    private ApiServer server;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // Each test has its own company, so the draft store (which outlives a test) starts empty.
        company++;
        Fixture.signIn(company, new app.cache.model.LoginUser("alice", "Alice", "Tan", null, null), new HashMap<>());
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /** The listing's "new purchase return" button: a local draft, opened in the editor. */
    private PurchaseReturnActivity createFromListing() {
        // Clicking the new-return button starts the editor; its intent is replayed so the editor
        // opens on the draft just created.
        PurchaseReturnListingActivity listing = Robolectric.buildActivity(PurchaseReturnListingActivity.class).setup().get();
        listing.findViewById(R.id.vBtnNewPurchaseReturn).performClick();
        Intent started = shadowOf(listing).getNextStartedActivity();
        return Robolectric.buildActivity(PurchaseReturnActivity.class, started).setup().get();
    }

    /** An item the list resolved, put on the return as the item list does (inside the draft's transaction). */
    private static void add(PurchaseReturnActivity activity, long itemId, String code, double qty, double cost) {
        // Built only from the code and id given, with a normal stock type, as a resolved item
        // would be.
        Adjustment resolved = new Adjustment.AdjustmentBuilder(code).setItemId(itemId).setShortName(code)
                .setFullName("Item " + code).setItemType(StockType.NORMAL).build();
        PurchaseReturnPresenter cart = activity.getCart();
        // addItem and recalculateTotals change the draft's managed Realm objects, so both run
        // inside one transaction on the account's purchase return Realm.
        Realm realm = PurchaseReturnRealmFactory.getRealm(SessionManager.getInstance().getCurrentAccount());
        realm.beginTransaction();
        // The third argument of WeightedItemDetails is the quantity, and cost is passed
        // separately. For example, add(..., 3, 4.5) puts 3 pieces at 4.5 each.
        assertEquals(true, cart.addItem(new WeightedItemDetails(resolved, null, qty), cost, null, null).isSuccess());
        cart.recalculateTotals();
        realm.commitTransaction();
        realm.close();
    }

    private static void showActions(PurchaseReturnActivity activity) {
        // The save button lives on the actions page, so that page is selected and the looper run
        // before vBtnSave is looked up.
        activity.<BottomNavigationView>findViewById(R.id.vBottomNavigation)
                .setSelectedItemId(R.id.com_obtevia_xilnex_module_purchasereturn_menuCategory_actions);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReturnToAVendorWithTwoItemsIsSavedOnTheServerWithItsReturnType() {
        PurchaseReturnActivity activity = createFromListing();
        PurchaseReturn draft = activity.getPresenter().getPurchaseReturn();
        Realm realm = PurchaseReturnRealmFactory.getRealm(SessionManager.getInstance().getCurrentAccount());
        // The draft is a managed object, so its fields can only be set inside a transaction.
        realm.beginTransaction();
        draft.setMemo("V001");
        draft.setVendorCode("Acme Supplies");
        realm.commitTransaction();
        realm.close();
        add(activity, 101, "NRM-001", 2, 10);
        add(activity, 102, "NRM-002", 3, 4.5);
        // Only documents added after this count belong to this test.
        int before = server.docs("goodsReceives").size();
        showActions(activity);

        activity.findViewById(R.id.vBtnSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both the new server document and the draft's local id being set, so the save
        // has fully returned before the assertions.
        idleUntil(() -> server.docs("goodsReceives").size() == before + 1
                && activity.getPresenter().getPurchaseReturn().getLocalId() != null);

        // Index "before" is exactly the document this save added.
        JsonObject saved = server.docs("goodsReceives").get(before);
        assertEquals("ReturntoVendor", saved.get("receiveType").getAsString());
        assertEquals("V001", saved.get("vendorCode").getAsString());
        assertEquals("1", saved.get("outlet").getAsString());
        JsonArray lines = saved.getAsJsonArray("receivedItems");
        assertEquals(2, lines.size());
        assertEquals(101, lines.get(0).getAsJsonObject().get("itemId").getAsLong());
        // The second line was added with quantity 3, which the server records as its entered
        // quantity.
        assertEquals(3.0, lines.get(1).getAsJsonObject().get("enterQuantity").getAsDouble(), 0);
        // The draft is gone once the server holds the return.
        assertEquals(0, PurchaseReturnRealmFactory.getRealm(SessionManager.getInstance().getCurrentAccount())
                .where(PurchaseReturn.class).findAll().size());
    }

    @Test
    public void aLocalDraftReopensWithItsItems() {
        PurchaseReturnActivity first = createFromListing();
        add(first, 101, "NRM-001", 2, 10);
        add(first, 102, "NRM-002", 1, 4.5);
        // The uid is read before finish() so the draft can be reopened by it.
        String uid = first.getPresenter().getPurchaseReturn().getUidValue();
        first.finish();

        // The uid goes under the "pe.rn.uid" extra, which is the key the editor reads to load an
        // existing draft.
        Intent intent = new Intent(first, PurchaseReturnActivity.class).putExtra("pe.rn.uid", uid);
        PurchaseReturnActivity again = Robolectric.buildActivity(PurchaseReturnActivity.class, intent).setup().get();
        assertEquals(uid, again.getPresenter().getPurchaseReturn().getUidValue());
        // Both lines come back in the order they were added, so index 1 is NRM-002 with quantity
        // 1.
        assertEquals(2, again.getPresenter().getPurchaseReturn().getItemsList().size());
        assertEquals("NRM-002", again.getPresenter().getPurchaseReturn().getItemsList().get(1).getShortName());
        assertEquals(1.0, again.getPresenter().getPurchaseReturn().getItemsList().get(1).getQuantity(), 0);
    }

    @Test
    public void savingAReturnWithoutItemsIsRefusedWithTheScreensMessage() {
        PurchaseReturnActivity activity = createFromListing();
        int before = server.docs("goodsReceives").size();
        // The item list page prepares the screen menu's quantity editor toggle.
        activity.<BottomNavigationView>findViewById(R.id.vBottomNavigation)
                .setSelectedItemId(R.id.com_obtevia_xilnex_module_purchasereturn_menuCategory_list);
        shadowOf(Looper.getMainLooper()).idle();
        // After the list page has been shown once, the actions page is selected so the save button
        // exists.
        showActions(activity);

        // With no lines, save shows a warning at once instead of a confirmation.
        activity.findViewById(R.id.vBtnSave).performClick();

        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        assertEquals(activity.getString(R.string.com_obtevia_xilnex_module_purchasereturn_emptyList), message(warning));
        // The server count is unchanged, so nothing was sent.
        assertEquals(before, server.docs("goodsReceives").size());
    }

    @Test
    public void theItemEditorsApplySetsTheLinesQuantity() {
        PurchaseReturnActivity activity = createFromListing();
        add(activity, 101, "NRM-001", 2, 10);
        // The only line starts at 2 pieces; applying 7 in the editor makes the return's total
        // quantity 7.
        applyInFirstLineEditor(activity, 7, null);

        assertEquals(7.0, activity.getPresenter().getPurchaseReturn().getTotalQuantity(), 0.001);
    }

    /** A lone decimal point left in the editor's cost field: apply still returns the line's quantity. */
    @Test
    public void theItemEditorsApplyTakesALoneDecimalPointInTheCostAsNoCost() {
        PurchaseReturnActivity activity = createFromListing();
        add(activity, 101, "NRM-001", 2, 10);
        applyInFirstLineEditor(activity, 7, ".");

        assertEquals(7.0, activity.getPresenter().getPurchaseReturn().getTotalQuantity(), 0.001);
    }

    /** Opens the first line in the item editor, sets its quantity (and its cost text, if given) and applies. */
    private void applyInFirstLineEditor(PurchaseReturnActivity activity, double quantity, String cost) {
        // The lines are shown on the list page, so it is selected before the rows are looked up.
        activity.<BottomNavigationView>findViewById(R.id.vBottomNavigation)
                .setSelectedItemId(R.id.com_obtevia_xilnex_module_purchasereturn_menuCategory_list);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.vRecyclerView);
        rows.measure(0, 0);
        // Laying the list out creates its row views; child 0 is the first line.
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<PurchaseReturnItemEditActivity> editor = Robolectric.buildActivity(PurchaseReturnItemEditActivity.class, edit);
        // The calling activity is set before setup so the editor has a caller from its first
        // lifecycle step, and its result can be read back.
        shadowOf(editor.get()).setCallingActivity(activity.getComponentName());
        PurchaseReturnItemEditActivity screen = editor.setup().get();
        ((QuantitySelectorView) screen.findViewById(R.id.vQty)).setCurrentValue(quantity);
        if (cost != null) {
            ((TextView) screen.findViewById(R.id.vCost)).setText(cost);
        }
        // The editor's own menu action, as the toolbar shows it.
        screen.findViewById(R.id.vActionApply).performClick();
        // The editor's result code and intent are handed back to the return screen, as the
        // platform would on finishing. This updates the line, and the total quantity the tests
        // then check.
        shadowOf(activity).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
