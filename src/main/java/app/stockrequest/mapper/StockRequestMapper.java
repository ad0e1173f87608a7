/*
 * Turns stockrequest.model.StockRequestItem records into TransferItem2 objects, one field at a
 * time. toDtoList applies toDto to each element in order and is what ApprovalMapper uses for a
 * request's line items, while StockRequestReverseMapper.toModel performs the opposite conversion
 * field by field.
 */
package app.stockrequest.mapper;

import app.item.StockType;
import app.stock.model.TransferItem2;
import stockrequest.model.StockRequestItem;

import java.util.ArrayList;
import java.util.List;

public class StockRequestMapper {

    /**
     * Returns null for a null entity; otherwise every field is copied, with the two package ids
     * and the stock type converted on the way.
     */
    public TransferItem2 toDto(StockRequestItem entity) {
        if (entity == null) {
            return null;
        }
        TransferItem2 item = new TransferItem2();
        item.setAlternateLookup(entity.getAlternateLookup());
        item.setBatchControl(entity.isBatchControl());
        item.setConfirmedBy(entity.getConfirmedBy());
        item.setConfirmedDate(entity.getConfirmedDate());
        item.setConfirmedEnterQuantity(entity.getConfirmedEnterQuantity());
        // Package ids become text through String.valueOf, so 42 becomes "42", while a null id
        // stays null instead of becoming the string "null"; StockRequestReverseMapper parses this
        // text back with Long.parseLong.
        item.setConfirmedPackageId(entity.getConfirmedPackageId() != null ? String.valueOf(entity.getConfirmedPackageId()) : null);
        item.setConfirmedQuantity(entity.getConfirmedQuantity());
        item.setConfirmedUom(entity.getConfirmedUom());
        item.setConfirmedUomFactor(entity.getConfirmedUomFactor());
        item.setEnterCost(entity.getEnterCost());
        item.setFromInstoreLocation(entity.getFromInstoreLocation());
        item.setFromLocation(entity.getFromLocation());
        item.setHeaderId(entity.getHeaderId());
        item.setItemCode(entity.getItemCode());
        item.setItemId(entity.getItemId());
        item.setItemName(entity.getItemName());
        item.setItemRemark(entity.getItemRemark());
        item.setItemType(entity.getItemTypeName());
        item.setMatrixBarcode(entity.getMatrixBarcode());
        item.setMatrixX(entity.getMatrixX());
        item.setMatrixY(entity.getMatrixY());
        item.setPoItemRefId(entity.getPoItemRefId());
        item.setRequestedBy(entity.getRequestedBy());
        item.setRequestedDate(entity.getRequestedDate());
        item.setRequestEnterQuantity(entity.getRequestEnterQuantity());
        // Same null-preserving text conversion as the confirmed package id above.
        item.setRequestPackageId(entity.getRequestPackageId() != null ? String.valueOf(entity.getRequestPackageId()) : null);
        item.setRequestQuantity(entity.getRequestQuantity());
        item.setRequestUom(entity.getRequestUom());
        item.setRequestUomFactor(entity.getRequestUomFactor());
        item.setStatus(entity.getStatus());
        item.setStatusRemark(entity.getStatusRemark());
        item.setToInstoreLocation(entity.getToInstoreLocation());
        item.setToLocation(entity.getToLocation());
        item.setTotalCost(entity.getTotalCost());
        item.setTransferNoteId(entity.getTransferNoteId());
        item.setUom(entity.getUom());
        item.setUomFactor(entity.getUomFactor());


        // getStockType() must not be null, since equals is called on it. Each StockType constant
        // maps to the TransferItem2.StockType constant of the same name; a value matching none of
        // the ten branches leaves the item's stock type unset.
        if (entity.getStockType().equals(StockType.NORMAL)) {
            item.setStockType(TransferItem2.StockType.NORMAL);
        } else if (entity.getStockType().equals(StockType.MATRIX)) {
            item.setStockType(TransferItem2.StockType.MATRIX);
        } else if (entity.getStockType().equals(StockType.SERIAL)) {
            item.setStockType(TransferItem2.StockType.SERIAL);
        } else if (entity.getStockType().equals(StockType.BUNDLE)) {
            item.setStockType(TransferItem2.StockType.BUNDLE);
        } else if (entity.getStockType().equals(StockType.POSTPACK)) {
            item.setStockType(TransferItem2.StockType.POSTPACK);
        } else if (entity.getStockType().equals(StockType.PREPACK)) {
            item.setStockType(TransferItem2.StockType.PREPACK);
        } else if (entity.getStockType().equals(StockType.SERVICE)) {
            item.setStockType(TransferItem2.StockType.SERVICE);
        } else if (entity.getStockType().equals(StockType.WEIGHTED)) {
            item.setStockType(TransferItem2.StockType.WEIGHTED);
        } else if (entity.getStockType().equals(StockType.VOUCHER)) {
            item.setStockType(TransferItem2.StockType.VOUCHER);
        } else if (entity.getStockType().equals(StockType.UNKNOWN)) {
            item.setStockType(TransferItem2.StockType.UNKNOWN);
        }

        return item;
    }

    /**
     * The list must not be null. Output order and size match the input, and a null element becomes
     * a null entry because toDto returns null for it.
     */
    public List<TransferItem2> toDtoList(List<StockRequestItem> stockRequestItems) {
        List<TransferItem2> itemList = new ArrayList<>();
        for (StockRequestItem entity : stockRequestItems) {
            itemList.add(toDto(entity));
        }
        return itemList;
    }

}
