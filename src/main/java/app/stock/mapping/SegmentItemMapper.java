/*
 * Builds a new receipt entry from one segment item, copying its identity, matrix values, serial
 * numbers, batch and shelf through the entry's assign methods, and gives each entry a fresh random
 * UUID.
 */
package app.stock.mapping;

import java.util.UUID;

import app.group.ReceiptEntry;
import app.item.SimpleDatedEntry;
import app.stock.model.SegmentItem;

/**
 * Maps one server segment item onto a segment entry: the item (id, name, code), its matrix
 * (barcode, x, y), serial numbers, batch (number, expiry) and shelf. The counted amount, the
 * restricted flag and the stock type are set by the caller (StockTakeMapper).
 */
public class SegmentItemMapper {

    public ReceiptEntry toEntry(SegmentItem segmentItem) {
        ReceiptEntry entry = new ReceiptEntry(segmentItem.getRecordId());
        // Mapping the same segment item twice therefore gives two entries with different uuids.
        entry.realmSet$uuid(UUID.randomUUID().toString());
        entry.assignItemId(segmentItem.getItemId());
        entry.assignTitle(segmentItem.getItemName());
        entry.assignSubtitle(segmentItem.getItemCode());
        // Matrix barcode, x and y land in sku, barcode and label in that order, and the two serial
        // numbers in unit and tag.
        entry.assignSku(segmentItem.getMatrixBarcode());
        entry.assignBarcode(segmentItem.getMatrixX());
        entry.assignLabel(segmentItem.getMatrixY());
        entry.assignUnit(segmentItem.getSerialNo());
        entry.assignTag(segmentItem.getAlternateSerialNo());
        // A batch source is built only when a batch number exists, and selected is set true
        // exactly then, so selected tracks whether a batch was copied.
        entry.copyFromSource(segmentItem.getBatchNo() == null ? null
                : new SimpleDatedEntry(segmentItem.getBatchNo(), segmentItem.getBatchExpiryDate(), null));
        entry.realmSet$selected(segmentItem.getBatchNo() != null);
        entry.assignGroup(segmentItem.getShelfNo());
        return entry;
    }
}
