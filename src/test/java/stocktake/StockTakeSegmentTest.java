/*
 * Robolectric tests of stock take segments. newSegment first syncs items and profiles through the
 * app's sync service. It then opens the segment listing, picks the 'Tea shelf' profile, inserts
 * its items and hands the selection's result back to the listing, which opens the new segment.
 * Tests add items to the segment inside a write transaction on the segment's own Realm. They then
 * save through the pager's action page, delete a line from its editor, check that an empty segment
 * is refused, and open the profile's items. Server results are checked against the three segments
 * the server already holds.
 */
package stocktake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.item.SimpleItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.stock.model3.Adjustment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.sync.SyncScopes;
import com.obtevia.xilnex.minventory.sync.XilnexSyncService;
import com.obtevia.xilnex.module.profile.presentation.view.activity.ProfileSelectionActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentListingActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentProfileItemSelectionActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stub.server.ApiServer;
import support.Fixture;

/** A new segment of the outlet with a profile, three items counted, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class StockTakeSegmentTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // the counted items are the stock take seed's, not in the item store: counting outside the profile is allowed
        HashMap<String, Boolean> access = new HashMap<>();
        access.put("AllowToAddItemInStockTakeBySegmentEvenItIsNotInProfile", true);
        Fixture.signIn(42, null, access);
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    private static WeightedItemDetails item(long id, String code, double quantity) {
        // The item is a NORMAL stock type whose codes and names all come from code, wrapped with
        // the counted quantity.
        Adjustment item = new Adjustment.AdjustmentBuilder(code).setItemId(id).setShortName(code)
                .setFullName("Item " + code).setItemType(StockType.NORMAL).build();
        return new WeightedItemDetails(item, new SimpleItem(0, null, null), quantity);
    }

    /** The profiles synced from the server (sync.json: profile 1 'Tea shelf' of outlet 1). */
    private static void syncProfiles() {
        ArrayList<SyncScope> scopes = new ArrayList<>();
        // Each of the four scope names is expanded into the user's scopes, and all of them are
        // queued as one sync.
        for (String scope : new String[] {"sync.scope.item", "sync.scope.profile", "sync.scope.profileItem", "sync.scope.profileLocation"}) {
            scopes.addAll(SyncScopes.scopesFor(scope, "alice"));
        }
        XilnexSyncService.queueSync(RuntimeEnvironment.getApplication(), false, scopes);
        // queueSync starts the service through an intent that Robolectric records instead of
        // running. The test builds the service from that intent and starts it itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        XilnexSyncService service = Robolectric.buildService(XilnexSyncService.class, intent).create().startCommand(0, 1).get();
        // The sync is finished once the service stops itself.
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    /** "New segment" from the listing, profile 1 ('Tea shelf') picked by its row: the new segment opens for counting. */
    private static StockTakeSegmentActivity newSegment() {
        syncProfiles();
        ActivityController<StockTakeSegmentListingActivity> listing =
                Robolectric.buildActivity(StockTakeSegmentListingActivity.class).setup();
        shadowOf(listing.get()).clickMenuItem(R.id.vMenuNewSegment);
        Intent profiles = shadowOf(listing.get()).getNextStartedActivity();
        ProfileSelectionActivity selection = Robolectric.buildActivity(ProfileSelectionActivity.class, profiles).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = selection.findViewById(R.id.vRecyclerView);
        // The profile row is found by its name, not its position, so the order of the synced
        // profiles does not matter.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.vProfileName)).getText().toString().equals("Tea shelf")) {
                rows.getChildAt(i).performClick();
            }
        }
        // The clock moves on two seconds before each button press in this flow.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        selection.findViewById(R.id.vBtnUseProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the item step lists the catalogue's items of the profile's rule (Category = Tea)
        for (androidx.fragment.app.Fragment step : selection.getSupportFragmentManager().getFragments()) {
            if (step instanceof app.profile.itemselection.ItemSelectionFragment) {
                // The profile's rule matches 12 items in the synced catalogue.
                assertEquals(12, ((RecyclerView) step.getView().findViewById(R.id.vRecyclerView)).getAdapter().getItemCount());
            }
        }
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        selection.findViewById(R.id.vBtnInsert).performClick();
        // Robolectric does not route the result back, so the selection's result code and intent
        // are handed to the listing together with the intent that started it.
        shadowOf(listing.get()).receiveResult(profiles, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        Intent open = shadowOf(listing.get()).getNextStartedActivity();
        StockTakeSegmentActivity segment = Robolectric.buildActivity(StockTakeSegmentActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return segment;
    }

    private static void clickAction(StockTakeSegmentActivity segment, int button) {
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        ((androidx.viewpager.widget.ViewPager) segment.findViewById(R.id.vViewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        segment.findViewById(button).performClick();
    }

    @Test
    public void aNewSegmentWithThreeCountedItemsIsSavedOnTheServer() {
        StockTakeSegmentActivity segment = newSegment();
        // the items tab's menu (scan options, quantity editor) is prepared
        ((androidx.viewpager.widget.ViewPager) segment.findViewById(R.id.vViewPager)).setCurrentItem(1);
        // The menu is rebuilt for page 1, so the items tab's entries are present when checked.
        segment.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((androidx.appcompat.widget.Toolbar) segment.findViewById(R.id.vToolbar)).getMenu().findItem(R.id.action_enableQtyEditor).isVisible());
        // The segment's ids hold only profile 1, the one picked in newSegment.
        assertEquals(java.util.Collections.singletonList(1L), new java.util.ArrayList<>(segment.getPresenter().getSegment().getIdsValue()));
        // on hand (stocktake.json): 5, 3, 1 -> one over, one under, one equal
        io.realm.Realm realm = io.realm.RealmObject.getRealm(segment.getPresenter().getSegment());
        // addItem changes Realm objects, so it runs inside a write transaction on the segment's
        // own Realm.
        realm.beginTransaction();
        // Counted 7, 1, 1 against on-hand 5, 3, 1: ITEM-001 is two over, ITEM-002 two under and
        // ITEM-003 equal.
        segment.getPresenter().addItem(item(1, "ITEM-001", 7), false);
        segment.getPresenter().addItem(item(2, "ITEM-002", 1), false);
        segment.getPresenter().addItem(item(3, "ITEM-003", 1), false);
        realm.commitTransaction();

        clickAction(segment, R.id.vBtnSave);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server holds three segments beforehand, so the saved one is the fourth, at index 3.
        idleUntil(() -> server.docs("stockTakeSegments").size() == 4);

        JsonObject saved = server.docs("stockTakeSegments").get(3);
        assertEquals("Saved", saved.get("status").getAsString());
        assertEquals("1", saved.get("outlet").getAsString());
        JsonArray lines = saved.getAsJsonArray("segmentItems");
        assertEquals(3, lines.size());
        assertEquals("ITEM-001", lines.get(0).getAsJsonObject().get("itemCode").getAsString());
        assertEquals(7.0, lines.get(0).getAsJsonObject().get("quantity").getAsDouble(), 0);
        assertEquals(1.0, lines.get(2).getAsJsonObject().get("quantity").getAsDouble(), 0);
    }

    @Test
    public void aLineDeletedFromItsEditorLeavesTheSegment() {
        StockTakeSegmentActivity segment = newSegment();
        io.realm.Realm realm = io.realm.RealmObject.getRealm(segment.getPresenter().getSegment());
        realm.beginTransaction();
        segment.getPresenter().addItem(item(1, "ITEM-001", 7), false);
        segment.getPresenter().addItem(item(2, "ITEM-002", 1), false);
        realm.commitTransaction();
        ((androidx.viewpager.widget.ViewPager) segment.findViewById(R.id.vViewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = null;
        // The item list tab is found by its type among the activity's fragments, not by tag or
        // position.
        for (androidx.fragment.app.Fragment tab : segment.getSupportFragmentManager().getFragments()) {
            if (tab instanceof app.stocktake.fragment2.StockTakeSegmentItemListFragment) {
                rows = tab.getView().findViewById(R.id.vRecyclerView);
            }
        }
        rows.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, segment.getPresenter().getSegment().getEntriesValue().size());
    }

    @Test
    public void anEmptySegmentIsNotSaved() {
        StockTakeSegmentActivity segment = newSegment();
        clickAction(segment, R.id.vBtnSave);
        // With no items, save shows the empty-item-list message instead of a confirmation.
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(segment.getString(R.string.com_obtevia_xilnex_module_stockTake_segment_emptyItemList),
                ((android.widget.TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The server still holds only its three segments, so nothing was sent.
        assertEquals(3, server.docs("stockTakeSegments").size());
    }

    @Test
    public void selectProfileOpensTheProfilesItemsToCount() {
        StockTakeSegmentActivity segment = newSegment();
        // The profile items entry starts the item selection for a result; the test builds that
        // activity from the recorded intent.
        shadowOf(segment).clickMenuItem(R.id.vMenuProfileItems);
        Intent items = shadowOf(segment).getNextStartedActivityForResult().intent;
        StockTakeSegmentProfileItemSelectionActivity selection =
                Robolectric.buildActivity(StockTakeSegmentProfileItemSelectionActivity.class, items).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the good stock tab lists the profile's 12 items
        assertEquals(12, ((RecyclerView) selection.findViewById(R.id.vItemRecyclerView)).getAdapter().getItemCount());
    }
}
