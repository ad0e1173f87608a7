/*
 * Robolectric tests that drive the stock take screens against a stub API server, started before
 * each test and stopped after it. setUp signs the user in with only AllowDailyCount granted, so
 * any other permission counts as absent. Stock takes are opened the way a user opens them: from
 * the listing's menu, through the intent the listing records. Server segments are read from the
 * stub as JSON and mapped into Receipt objects before being handed to addSegments. Each test then
 * checks the session's lines, the documents the stub receives, or the rows on screen.
 */
package stocktake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Fixture.idleUntil;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.group.Receipt;
import app.cache.session.SessionManager;
import app.group.SampleGroup;
import app.stock.mapping.StockTakeMapper;
import app.stock.model.StockIssue;
import app.stocktake.fragment2.StockTakeItemListFragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeListingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stub.server.ApiServer;
import support.Fixture;

/** A new stock take built from two confirmed segments, submitted to the server and completed. */
@RunWith(RobolectricTestRunner.class)
public class StockTakeFromSegmentsTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = Fixture.startServer();
        // Only AllowDailyCount is put in the map, so every other permission is missing for all
        // tests in this class.
        HashMap<String, Boolean> access = new HashMap<>();
        access.put("AllowDailyCount", true);
        Fixture.signIn(42, null, access);
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /** A server segment as the import dialog hands it to the stock take. */
    private Receipt segment(String id) {
        // Reads the segment's JSON from the stub's stockTakeSegments collection, deserializes it
        // to StockIssue with Gson, then maps it to the Receipt type that addSegments takes.
        return new StockTakeMapper().toModel(new Gson().fromJson(server.find("stockTakeSegments", "id", id), StockIssue.class));
    }

    @Test
    public void aStockTakeBuiltFromTwoSegmentsIsSubmittedWithTheirCountsAndCompleted() {
        StockTakeListingActivity listing = Robolectric.buildActivity(StockTakeListingActivity.class).setup().get();
        // Robolectric records the intent started by the menu click instead of launching it, so the
        // next line takes that intent and the test builds the activity from it by hand.
        shadowOf(listing).clickMenuItem(R.id.vMenuNewStockTake);
        Intent open = shadowOf(listing).getNextStartedActivity();
        StockTakeActivity stockTake = Robolectric.buildActivity(StockTakeActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<Receipt> segments = new ArrayList<>();
        segments.add(segment("501"));
        segments.add(segment("502"));
        stockTake.addSegments(segments);
        // The two segments give two lines rather than one per segment item, so a line repeated
        // across segments merges into an existing line instead of being added again.
        assertEquals(2, stockTake.getStockTakeManager().getSession().getLines().size());

        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        ((androidx.viewpager.widget.ViewPager) stockTake.findViewById(R.id.vViewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        stockTake.findViewById(R.id.vBtnSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save is asynchronous, so the test polls until the stub holds a second stockTakes
        // document; index 1 is then read as the newly saved one.
        idleUntil(() -> server.docs("stockTakes").size() == 2);

        JsonObject saved = server.docs("stockTakes").get(1);
        assertEquals("1", saved.get("outletId").getAsString());
        JsonArray lines = saved.getAsJsonArray("recordItems");
        assertEquals(2, lines.size());
        assertEquals("ITEM-001", lines.get(0).getAsJsonObject().get("itemCode").getAsString());
        assertEquals(5.0, lines.get(0).getAsJsonObject().get("physicalQuantity").getAsDouble(), 0);
        // The second line's differencesQty of -1 comes from the segment data as mapped and saved,
        // not from anything set in this test.
        assertEquals(-1.0, lines.get(1).getAsJsonObject().get("differencesQty").getAsDouble(), 0);

        // Post is polled for because it only becomes usable after the save round trip has
        // finished; clicking it earlier would not start posting.
        idleUntil(() -> stockTake.findViewById(R.id.vBtnPost).isEnabled());
        stockTake.findViewById(R.id.vBtnPost).performClick();
        // Waits for the session status to reach 4; the test then checks that the server copy reads
        // COMPLETED and the session status is still 4.
        idleUntil(() -> stockTake.getStockTakeManager().getSession().getStatus() == 4);
        assertEquals("COMPLETED", server.docs("stockTakes").get(1).get("status").getAsString());
        assertEquals(4, stockTake.getStockTakeManager().getSession().getStatus());
    }

    /** A new stock take opened from the listing, as the user opens it. */
    private ActivityController<StockTakeActivity> newStockTake() {
        StockTakeListingActivity listing = Robolectric.buildActivity(StockTakeListingActivity.class).setup().get();
        shadowOf(listing).clickMenuItem(R.id.vMenuNewStockTake);
        ActivityController<StockTakeActivity> stockTake =
                Robolectric.buildActivity(StockTakeActivity.class, shadowOf(listing).getNextStartedActivity()).setup();
        // Idling the main looper lets work posted during setup run before the caller uses the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return stockTake;
    }

    /** A copy of a server segment under another id, with its first line changed. */
    private Receipt segment(String id, long copyId, Consumer<JsonObject> change) {
        // deepCopy keeps the edits below on a separate object rather than on the JsonObject that
        // find returned.
        JsonObject json = server.find("stockTakeSegments", "id", id).deepCopy();
        // A new id lets one server segment be added more than once as distinct segments; for 501
        // the copy reuses its own id.
        json.addProperty("id", copyId);
        // Only the first entry of segmentItems is handed to the change.
        change.accept(json.getAsJsonArray("segmentItems").get(0).getAsJsonObject());
        return new StockTakeMapper().toModel(new Gson().fromJson(json, StockIssue.class));
    }

    @Test
    public void segmentCountsAfterARestrictedOnlyCountOrWithoutAShelfAreAddedToTheLine() {
        StockTakeActivity stockTake = newStockTake().get();
        List<Receipt> segments = new ArrayList<>();
        // ITEM-001: 4 as restricted stock only, then 1 on shelf B2, then 1 without a shelf
        segments.add(segment("501", 501, line -> {
            // A quantity of 0 with restrictedQuantity 4 makes this a count of restricted stock
            // only.
            line.addProperty("quantity", 0.0);
            line.addProperty("restrictedQuantity", 4.0);
        }));
        segments.add(segment("502"));
        // Dropping shelfNo from a copy of 502 gives the same count of 1 but with no shelf.
        segments.add(segment("502", 504, line -> line.remove("shelfNo")));
        stockTake.addSegments(segments);

        SampleGroup line = stockTake.getStockTakeManager().getSession().getLines().get(0);
        assertEquals(1, line.getItemId());
        // Traced from the three segments: getAverageValue ends at 4, the restricted count, and
        // getMaxValueOrNull at 2, which is the 1 on B2 plus the 1 without a shelf, so the later
        // counts add to the line instead of replacing it.
        assertEquals(4.0, line.getAverageValue(), 0);
        assertEquals(2.0, line.getMaxValueOrNull(), 0);
    }

    @Test
    public void aNewStockTakeStaysOpenWhenItsScreenIsRecreated() {
        ActivityController<StockTakeActivity> stockTake = newStockTake();
        // One segment, 501, yields two lines, as the later assertion shows.
        stockTake.get().addSegments(new ArrayList<>(Collections.singletonList(segment("501"))));
        // recreate destroys the activity and builds a new instance, so the lines checked below
        // come from the session as the recreated screen holds it.
        stockTake.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, stockTake.get().getStockTakeManager().getSession().getLines().size());
    }

    @Test
    public void theServersStockTakesAreListedWithTheirIssuerAndDescription() {
        StockTakeListingActivity listing = Robolectric.buildActivity(StockTakeListingActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = thisMonthsServerStockTakes(listing);
        // stocktake.json: 8001, issued by alice, 'Year-end count'
        android.view.View row = rows.getChildAt(0);
        assertEquals("alice", ((android.widget.TextView) row.findViewById(R.id.vIssueBy)).getText().toString());
        assertEquals("Year-end count", ((android.widget.TextView) row.findViewById(R.id.vDescription)).getText().toString());
    }

    @Test
    public void aPostpackKeyedInIsCountedAsTheItemItPacks() {
        // PPK-901, a box of 12 of Tea 2 (NRM-002): its package line is held under the box's own id
        server.insert("items", JsonParser.parseString("{\"id\":901,\"itemCode\":\"PPK-901\",\"itemName\":\"Tea 2 box\",\"stockType\":\"Postpack\","
                + "\"batchControl\":false,\"isDisable\":false,\"deleted\":false,\"salesPrice\":60.0,\"cost\":36.0,\"unitOfMeasurement\":\"BOX\",\"category\":\"Tea\"}").getAsJsonObject());
        // The package row links box 901 to sub item 102 with 12 units per box; the stock row gives
        // the box an on-hand quantity at outlet 1.
        server.insert("packageItems", JsonParser.parseString("{\"id\":9010,\"mainItemId\":901,\"packageName\":\"Tea 2 box\",\"packageCode\":\"PK-901\","
                + "\"subItemId\":102,\"subItemCode\":\"NRM-002\",\"quantity\":12.0,\"uom\":\"BOX\",\"deleted\":false}").getAsJsonObject());
        server.insert("stocks", JsonParser.parseString("{\"id\":9011,\"itemId\":901,\"outletId\":\"1\",\"availableQuantity\":2.0,\"onhandQuantity\":2.0,"
                + "\"isActive\":true,\"deleted\":false}").getAsJsonObject());
        // Syncing makes the local item data pick up the three inserted records before the stock
        // take is opened.
        Fixture.syncItems(SessionManager.getInstance().getCurrentAccount());
        StockTakeActivity stockTake = newStockTake().get();
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        ((androidx.viewpager.widget.ViewPager) stockTake.findViewById(R.id.vViewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        StockTakeItemListFragment items = Fixture.find(stockTake.getSupportFragmentManager(), StockTakeItemListFragment.class);
        ((ItemSearchView) items.getView().findViewById(R.id.vItemSearchView)).setQuery("PPK-901", true);
        Fixture.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // no shelf: go on without one; then the quantity editor's 1 box is applied
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<SampleGroup> lines = stockTake.getStockTakeManager().getSession().getLines();
        assertEquals(1, lines.size());
        // The line is held under item 102, not 901, and its 12 is 1 box times the package quantity
        // of 12.
        assertEquals(102, lines.get(0).getItemId());
        assertEquals(12.0, lines.get(0).getMaxValueOrNull(), 0);
    }

    @Test
    public void aSavedStockTakesLineStaysReadOnlyWithoutThePermissionToEditAfterPosting() {
        // signed in without AllowToEditPhysicalQuantityAtStockTakeAfterPostedFromStockTakeBySegment
        StockTakeListingActivity listing = Robolectric.buildActivity(StockTakeListingActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = thisMonthsServerStockTakes(listing);
        // stocktake.json: 8001, saved, with ITEM-001 counted 5
        rows.getChildAt(0).performClick();
        // The row click starts the saved stock take through an intent; the activity is built from
        // that recorded intent.
        StockTakeActivity stockTake = Robolectric.buildActivity(StockTakeActivity.class, shadowOf(listing).getNextStartedActivity()).setup().get();
        androidx.viewpager.widget.ViewPager tabs = stockTake.findViewById(R.id.vViewPager);
        // The pager's adapter is set only once the saved stock take has loaded, so switching tabs
        // before then would have no page to show.
        idleUntil(() -> tabs.getAdapter() != null);
        tabs.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView lines = stockTake.findViewById(R.id.vRecyclerView);
        // Measuring and laying out the list by hand gives it a first row view for getChildAt(0) to
        // return.
        lines.measure(0, 0);
        lines.layout(0, 0, 480, 800);

        // A disabled physical quantity field is what makes the saved line read-only here.
        assertEquals(false, lines.getChildAt(0).findViewById(R.id.vPhysicalQtyLayout).isEnabled());
    }

    /** The listing's server page, filtered to this month, once its rows have loaded. */
    private static androidx.recyclerview.widget.RecyclerView thisMonthsServerStockTakes(StockTakeListingActivity listing) {
        androidx.viewpager.widget.ViewPager pages = listing.findViewById(R.id.vViewPager);
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Child index 1 is taken as the server page, which assumes the pager's children are in
        // page order.
        android.view.View remote = pages.getChildAt(1);
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        remote.findViewById(R.id.vFilterThisMonth).performClick();
        androidx.recyclerview.widget.RecyclerView rows = remote.findViewById(R.id.vRecyclerView);
        // Rows arrive from the stub asynchronously after the filter click, so the helper polls
        // until at least one has been added.
        idleUntil(() -> rows.getChildCount() > 0);
        return rows;
    }
}
