/*
 * Parses a server StockIssue from JSON with Gson and maps it to a Receipt with StockTakeMapper. It
 * checks the entries and totals on that side, then maps the Receipt back with
 * SegmentRequestBuilder and checks that the identifiers, remark, quantities and item details
 * survive the round trip.
 */
package stocktake;

import static org.junit.Assert.assertEquals;

import app.group.Receipt;
import app.group.ReceiptEntry;
import app.stock.mapping.SegmentRequestBuilder;
import app.stock.mapping.StockTakeMapper;
import app.stock.model.SegmentItem;
import app.stock.model.StockIssue;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A server segment becomes a segment of this device and goes back unchanged: a counted quantity and
 * a restricted quantity of one item are two entries (quantity flag 0 and 1), sent back as their two
 * quantities; the status, outlet and remark stay.
 */
@RunWith(RobolectricTestRunner.class)
public class SegmentMappingTest {

    @Test
    public void segmentRoundTripKeepsCountedAndRestrictedQuantities() {
        StockIssue issue = new Gson().fromJson("{\"id\":501,\"status\":\"Confirmed\",\"outlet\":\"1\",\"issueBy\":\"alice\","
                + "\"issueDate\":\"2026-12-01\",\"remark\":\"Aisle 1\",\"segmentItems\":["
                + "{\"id\":1,\"itemId\":7,\"itemCode\":\"ITEM-007\",\"itemName\":\"Tea\",\"quantity\":3.0,\"restrictedQuantity\":2.0,\"stockType\":\"Normal\",\"shelfNo\":\"A1\"},"
                + "{\"id\":2,\"itemId\":8,\"itemCode\":\"ITEM-008\",\"itemName\":\"Rice\",\"quantity\":0.0,\"restrictedQuantity\":0.0,\"stockType\":\"Serial\",\"serialNo\":\"S-1\"}]}", StockIssue.class);

        // Two segment items become three entries: Tea's counted 3 and restricted 2 make two
        // entries, while Rice, with 0 for both, makes one.
        Receipt segment = new StockTakeMapper().toModel(issue);
        assertEquals("Confirmed", segment.getLabelValue());
        assertEquals(3, segment.getEntriesValue().size());
        ReceiptEntry restricted = segment.getEntriesValue().get(1);
        // Entry 1 is Tea's restricted entry. Its quantity display reads 1, and its amount carries
        // the restricted quantity 2.0.
        assertEquals(1, restricted.getQuantityDisplay());
        assertEquals(2.0, restricted.getAmountDisplay(), 0);
        // The amounts add up as 3 + 2 + 0 = 5.
        assertEquals(5.0, segment.sumAllAmounts(), 0);

        StockIssue sent = new SegmentRequestBuilder().build(segment);
        assertEquals(501, sent.getRecordId());
        assertEquals("1", sent.getOutletCode());
        assertEquals("Aisle 1", sent.getRemark());
        List<SegmentItem> items = sent.getSegmentItems();
        // Three items go back: item 0 carries the counted 3, item 1 carries the restricted 2 with
        // quantity 0 and Tea's code, and item 2 is Rice.
        assertEquals(3, items.size());
        assertEquals(3.0, items.get(0).getQuantity(), 0);
        assertEquals(2.0, items.get(1).getRestrictedQuantity(), 0);
        assertEquals(0.0, items.get(1).getQuantity(), 0);
        assertEquals("ITEM-007", items.get(1).getItemCode());
        assertEquals("A1", items.get(0).getShelfNo());
        // The JSON string "Serial" arrives as the SERIAL constant, and the serial number comes
        // back with it.
        assertEquals(SegmentItem.StockType.SERIAL, items.get(2).getStockType());
        assertEquals("S-1", items.get(2).getSerialNo());
    }
}
