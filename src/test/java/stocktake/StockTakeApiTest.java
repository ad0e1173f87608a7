/*
 * Calls StockTakeService directly, without screens. Each call's success and error callbacks both
 * store their argument in reply, and await idles until one arrives, returns it and clears reply.
 * The calls have to run one after another, because reply holds only one answer at a time.
 */
package stocktake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Fixture.idleUntil;

import app.api.v2.StockTakeService;
import app.stock.model.StockIssue;
import app.stock.model.StockTake;
import app.stock.model.StockTakeItem;

import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import support.Fixture;

/**
 * Stock takes against the server stand-in through the app's StockTakeService: the outlet's open
 * segments of a date range are listed, a stock take is built from two of them (each item's counts
 * summed and set against its on-hand quantity) and cancelled; a cancelled stock take can't be
 * cancelled again.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTakeApiTest {
    private ApiServer server;
    /**
     * Holds either a success value (segments or a StockTake) or a VolleyError, whichever callback
     * fired.
     */
    private Object reply;

    @Before
    public void setUp() {
        server = Fixture.startServer();
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    private Object await() {
        idleUntil(() -> reply != null);
        Object result = reply;
        // Clearing reply makes the next await wait for the next call's answer instead of returning
        // this one again.
        reply = null;
        return result;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aStockTakeBuiltFromSegmentsIsCancelledOnce() throws Exception {
        StockTakeService service = new StockTakeService();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        service.listSegments(day.parse("2026-12-01"), day.parse("2026-12-31"), "1", false,
                segments -> reply = segments, error -> reply = error, this, false);
        List<StockIssue> segments = (List<StockIssue>) await();
        // Two segments in the range are expected; their ids, 501 and 502, are used below.
        assertEquals(2, segments.size());

        StockTake stockTake = new StockTake();
        stockTake.setOutletId("1");
        stockTake.setType("Full count");
        // The new stock take is built from segments 501 and 502; the server sums each item's
        // counts across them.
        service.createStockTake("token", stockTake, Arrays.asList(501L, 502L),
                created -> reply = created, error -> reply = error, this, false);
        StockTake created = (StockTake) await();
        List<StockTakeItem> lines = created.getRecordItems();
        assertEquals(2, lines.size());
        assertEquals("ITEM-001", lines.get(0).getItemCode());
        // The first item's summed count is 5 and matches its on-hand quantity, so the difference
        // is 0. The second item's count is one below its on-hand quantity, giving -1.
        assertEquals(5.0, lines.get(0).getPhysicalQuantity(), 0);
        assertEquals(0.0, lines.get(0).getDifferencesQty(), 0);
        assertEquals(-1.0, lines.get(1).getDifferencesQty(), 0);

        service.cancelStockTake(created.getStockTakeId(), cancelled -> reply = cancelled, error -> reply = error, this, false);
        assertEquals(StockTake.StockTakeStatus.CANCELLED, ((StockTake) await()).getStatus());

        // Cancelling an already cancelled stock take is refused. The error callback stores a
        // VolleyError whose networkResponse carries status 409.
        service.cancelStockTake(created.getStockTakeId(), cancelled -> reply = cancelled, error -> reply = error, this, false);
        Object refused = await();
        assertTrue(refused instanceof VolleyError);
        assertEquals(409, ((VolleyError) refused).networkResponse.statusCode);
    }
}
