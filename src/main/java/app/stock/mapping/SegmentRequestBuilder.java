package app.stock.mapping;

import java.util.ArrayList;
import java.util.List;

import app.group.Receipt;
import app.group.ReceiptEntry;
import app.stock.model.SegmentItem;
import app.stock.model.StockIssue;

/**
 * Builds the segment sent to the server from a segment of this device (the reverse of
 * StockTakeMapper): one segment item per entry, its amount counted as quantity, or as restricted
 * quantity for an entry of the restricted kind (quantity flag 1).
 */
public class SegmentRequestBuilder {

    public StockIssue build(Receipt segment) {
        // The issue takes the segment's local id; code, date, note and tag become issuer, issue
        // date, outlet and remark.
        StockIssue issue = new StockIssue(segment.getLocalIdValue());
        issue.setIssuedBy(segment.getCodeValue());
        issue.setIssueDate(segment.getDateValue());
        issue.setOutletCode(segment.getNoteValue());
        issue.setRemark(segment.getTagValue());
        List<SegmentItem> items = new ArrayList<>();
        // Entry order is kept; a segment with no entries is sent with an empty item list.
        for (ReceiptEntry entry : segment.getEntriesValue()) {
            items.add(toSegmentItem(entry));
        }
        issue.setSegmentItems(items);
        return issue;
    }

    private SegmentItem toSegmentItem(ReceiptEntry entry) {
        SegmentItem item = new SegmentItem(entry.getLocalIdDisplay());
        item.setItemId(entry.getItemId());
        item.setItemName(entry.getFullName());
        item.setItemCode(entry.getShortName());
        item.setMatrixBarcode(entry.getLine1());
        item.setMatrixX(entry.getCity());
        item.setMatrixY(entry.getZip());
        item.setSerialNo(entry.getName());
        item.setBatchNo(entry.getLabel());
        item.setBatchExpiryDate(entry.getDate2());
        item.setShelfNo(entry.getTitle());
        item.setStockType(toStockType(entry));
        // Each item gets exactly one of the two amounts: restricted quantity for flag 1, plain
        // quantity for any other flag.
        if (entry.getQuantityDisplay() == 1) {
            item.setRestrictedQuantity(entry.getAmountDisplay());
        } else {
            item.setQuantity(entry.getAmountDisplay());
        }
        return item;
    }

    /** Unknown kinds give UNKNOWN. */
    private SegmentItem.StockType toStockType(ReceiptEntry entry) {
        // Kinds match by constant name, so a kind carries over only when both enums spell it the
        // same; a null item type gives UNKNOWN.
        for (SegmentItem.StockType type : SegmentItem.StockType.values()) {
            if (entry.getItemType() != null && type.name().equals(entry.getItemType().name())) {
                return type;
            }
        }
        return SegmentItem.StockType.UNKNOWN;
    }
}
