/*
 * Turns stored receive lines into the `SessionDetail` shape sent to the server, one line at a time
 * or as a list; `ReceiveDtoMapper` uses it for a session's items. Each field is copied across
 * under the server's name, and the scan kind and stock type are translated into `SessionDetail`
 * and `ItemDetail` enums.
 */
package app.receive.mapper;

import app.batch.model.ReceiveItem;
import app.item.StockType;
import app.stock.model.ItemDetail;
import app.stock.model.SessionDetail;

import java.util.ArrayList;
import java.util.List;

public class ItemDtoMapper {

    public ItemDtoMapper() { }

    /**
     * Returns null for a null line; otherwise it builds a fresh detail on each call.
     */
    public SessionDetail toDto(final ReceiveItem item) {
        if (item == null) {
            return null;
        }

        final SessionDetail.ScanType scanType;

        // Only a label text of "Pack Label", in any case, marks a pack-label scan; any other text,
        // null included, becomes `ITEM_CODE`.
        if ("Pack Label".equalsIgnoreCase(item.getLabelText())) {
            scanType = SessionDetail.ScanType.PACK_LABEL;
        } else {
            scanType = SessionDetail.ScanType.ITEM_CODE;
        }

        // Unmatched stock types stay UNKNOWN.
        ItemDetail.ItemType type = ItemDetail.ItemType.UNKNOWN;

        // Each `StockType` constant listed maps to the `ItemDetail` constant of the same name, and
        // `ItemMapper` maps them back the same way.
        if (StockType.NORMAL == item.getItemType()) {
            type = ItemDetail.ItemType.NORMAL;
        } else if (StockType.MATRIX == item.getItemType()) {
            type = ItemDetail.ItemType.MATRIX;
        } else if (StockType.SERIAL == item.getItemType()) {
            type = ItemDetail.ItemType.SERIAL;
        } else if (StockType.BUNDLE == item.getItemType()) {
            type = ItemDetail.ItemType.BUNDLE;
        } else if (StockType.POSTPACK == item.getItemType()) {
            type = ItemDetail.ItemType.POSTPACK;
        } else if (StockType.PREPACK == item.getItemType()) {
            type = ItemDetail.ItemType.PREPACK;
        } else if (StockType.SERVICE == item.getItemType()) {
            type = ItemDetail.ItemType.SERVICE;
        } else if (StockType.WEIGHTED == item.getItemType()) {
            type = ItemDetail.ItemType.WEIGHTED;
        } else if (StockType.VOUCHER == item.getItemType()) {
            type = ItemDetail.ItemType.VOUCHER;
        } else if (StockType.RECIPE == item.getItemType()) {
            type = ItemDetail.ItemType.RECIPE;
        }

        final SessionDetail dto = new SessionDetail();
        dto.setAlternateLookup(item.getNote());
        dto.setAltSerialNo(item.getCode());
        dto.setBatchControl(item.isBatch());
        dto.setExpiryDate(item.getDate2());
        dto.setBatchNo(item.getLabel());
        dto.setBatchOutletId(item.getTag());
        // Two fields are not same-name copies: the cell id is whatever `buildResult` returns, and
        // the item type text comes from the description.
        dto.setCellId(item.buildResult());
        dto.setCellOutletId(item.getCellOutletId());
        dto.setUnit(item.getUnit());
        dto.setRecordId(item.getRecordId());
        dto.setItemCode(item.getShortName());
        dto.setItemId(item.getItemId());
        dto.setItemName(item.getFullName());
        dto.setItemType(item.getDescription());
        dto.setMatrixBarcode(item.getLine1());
        dto.setMatrixX(item.getCity());
        dto.setMatrixY(item.getZip());
        dto.setQuantity(item.getQuantity());
        dto.setScanCode(item.getScanCode());
        dto.setScanType(scanType);
        dto.setSerialNo(item.getName());
        dto.setSessionId(item.getSessionId());
        dto.setStockType(type);

        return dto;
    }

    /**
     * A null list yields an empty list. A null entry inside the list yields a null detail at that
     * position, since `toDto` returns null for it.
     */
    public List<SessionDetail> toDtoList(final List<ReceiveItem> items) {
        if (items == null) {
            return new ArrayList<>();
        }

        final List<SessionDetail> itemsDto = new ArrayList<>();

        for (final ReceiveItem item : items) {
            final SessionDetail dto = toDto(item);
            itemsDto.add(dto);
        }

        return itemsDto;
    }
}
