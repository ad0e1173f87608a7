/*
 * Rebuilds stored receive lines from the `SessionDetail` records the server returns, the reverse
 * of `ItemDtoMapper`; `ReceiveMapper` calls it for a session's items. Each line is built through
 * `ReceiveItem.Builder` with a new random key and the uid of the session it belongs to.
 */
package app.receive.mapper;

import app.batch.model.ReceiveItem;
import app.item.StockType;
import app.stock.model.ItemDetail;
import app.stock.model.SessionDetail;

import io.realm.RealmList;

import java.util.List;
import java.util.UUID;

public class ItemMapper {

    public ItemMapper() { }

    /**
     * A null detail gives null. Every call makes a fresh random key, so mapping the same detail
     * twice gives two lines with different keys.
     */
    public ReceiveItem toModel(final SessionDetail detail, final String sessionId) {
        if (detail == null) {
            return null;
        }

        // Only `PACK_LABEL` becomes "Pack Label", the text `ItemDtoMapper` tests for; `ITEM_CODE`,
        // a null scan type or any other value becomes "Item Code".
        final String label = SessionDetail.ScanType.PACK_LABEL ==
                detail.getScanType() ? "Pack Label" : "Item Code";

        // Stock types with no branch below fall back to UNKNOWN.
        StockType itemType = StockType.UNKNOWN;
        if (detail.getStockType() == ItemDetail.ItemType.NORMAL) {
            itemType = StockType.NORMAL;
        } else if (detail.getStockType() == ItemDetail.ItemType.MATRIX) {
            itemType = StockType.MATRIX;
        } else if (detail.getStockType() == ItemDetail.ItemType.SERIAL) {
            itemType = StockType.SERIAL;
        } else if (detail.getStockType() == ItemDetail.ItemType.BUNDLE) {
            itemType = StockType.BUNDLE;
        } else if (detail.getStockType() == ItemDetail.ItemType.POSTPACK) {
            itemType = StockType.POSTPACK;
        } else if (detail.getStockType() == ItemDetail.ItemType.PREPACK) {
            itemType = StockType.PREPACK;
        } else if (detail.getStockType() == ItemDetail.ItemType.SERVICE) {
            itemType = StockType.SERVICE;
        } else if (detail.getStockType() == ItemDetail.ItemType.WEIGHTED) {
            itemType = StockType.WEIGHTED;
        } else if (detail.getStockType() == ItemDetail.ItemType.VOUCHER) {
            itemType = StockType.VOUCHER;
        } else if (detail.getStockType() == ItemDetail.ItemType.RECIPE) {
            itemType = StockType.RECIPE;
        }

        // The stock type is stored as its id, not as the enum. `sessionUid` ties the line to its
        // local session, while `sessionId` keeps the server's value.
        return new ReceiveItem.Builder(UUID.randomUUID().toString())
                .alternateLookup(detail.getAlternateLookup())
                .altSerialNo(detail.getAltSerialNo())
                .batchControl(detail.isBatchControl())
                .expiryDate(detail.getExpiryDate())
                .batchNo(detail.getBatchNo()).batchOutletId(detail.getBatchOutletId())
                .cellId(detail.getCellId())
                .cellOutletId(detail.getCellOutletId()).unit(detail.getUnit())
                .recordId(detail.getRecordId()).itemCode(detail.getItemCode())
                .itemId(detail.getItemId()).itemName(detail.getItemName())
                .itemType(detail.getItemType()).matrixBarcode(detail.getMatrixBarcode())
                .matrixX(detail.getMatrixX()).matrixY(detail.getMatrixY())
                .sessionUid(sessionId).quantity(detail.getQuantity())
                .scanCode(detail.getScanCode()).label(label)
                .serialNo(detail.getSerialNo())
                .sessionId(detail.getSessionId())
                .stockType(itemType.getId())
                .build();
    }

    /**
     * Unlike `ItemDtoMapper.toDtoList` this has no null guard, so a null list throws
     * `NullPointerException` in the loop; `ReceiveMapper` checks for null first. A null entry adds
     * a null element.
     */
    public RealmList<ReceiveItem> toModelList(final List<SessionDetail> details, final String sessionId) {
        final RealmList<ReceiveItem> items = new RealmList<>();

        for (SessionDetail detail : details) {
            final ReceiveItem item = toModel(detail, sessionId);
            items.add(item);
        }

        return items;
    }
}
