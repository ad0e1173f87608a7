/*
 * Calls three client APIs against the ApiServer that setUp starts. Each reply or error lands in
 * the shared reply slot, and await idles until the slot is set, then returns it and clears it, so
 * each call must be awaited before the next is made.
 */
package item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Fixture.idleUntil;

import app.api.v1.StockApi;
import app.api.v1.model.StockInfo;
import app.api.v2.CellApi;
import app.api.v2.ItemApi;
import app.stock.model.Cell;
import app.stock.model.ItemDetail;

import com.android.volley.VolleyError;

import net.rentarex.WbResponse;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import support.Fixture;

/** The item, stock-per-outlet and cell calls against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ItemApiTest {
    private ApiServer server;
    private Object reply;

    @Before
    public void setUp() {
        server = Fixture.startServer();
    }

    @After
    public void tearDown() {
        Fixture.stopServer(server);
    }

    /**
     * Clearing reply before returning makes the next await wait for the next call's answer instead
     * of returning the old one.
     */
    private Object await() {
        idleUntil(() -> reply != null);
        Object result = reply;
        reply = null;
        return result;
    }

    /**
     * Errors share the reply slot, so callers tell them apart with instanceof, as the last check
     * does.
     */
    private void fail(VolleyError error) {
        reply = error;
    }

    @Test
    public void theItemItsStockPerOutletAndItsCellsComeFromTheServer() {
        new ItemApi().fetchItem(101, item -> reply = item, this::fail, this, false);
        ItemDetail item = (ItemDetail) await();
        assertEquals(6.0, item.getSalesPrice(), 0.001);

        new StockApi().fetchStock("NRM-001", "42", response -> reply = response, this::fail, this, false);
        @SuppressWarnings("unchecked")
        StockInfo stock = ((WbResponse<StockInfo>) await()).getData();
        assertEquals(2, stock.getStockInfo().size());
        assertEquals("Main Outlet", stock.getStockInfo().get(0).getLocationName());
        assertEquals(10.0, stock.getStockInfo().get(0).getAvailableQty(), 0.001);

        new CellApi().fetchCells(new CellApi.CellQuery.CellQueryBuilder(false).outlet("1").itemId(101L).build(),
                cells -> reply = cells, this::fail, this);
        @SuppressWarnings("unchecked")
        List<Cell> cells = (List<Cell>) await();
        assertEquals(1, cells.size());
        assertEquals("A-01", cells.get(0).getUnit());
        assertEquals("NRM-001", cells.get(0).getContents().get(0).getItemCode());

        // Item 9999 must come back through fail, the error callback, as a VolleyError.
        new ItemApi().fetchItem(9999, item2 -> reply = item2, this::fail, this, false);
        assertTrue(await() instanceof VolleyError);
    }
}
