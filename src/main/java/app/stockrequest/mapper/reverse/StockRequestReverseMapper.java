/*
 * Turns TransferItem2 line items back into stockrequest.model.StockRequestItem records, the
 * reverse of StockRequestMapper.toDto. toModel picks the stock type, starts a
 * StockRequestItem.Builder, copies each field and calls build(); toModelList repeats this for
 * every element and is what ApprovalReverseMapper uses for a request's items.
 */
package app.stockrequest.mapper.reverse;

import android.text.TextUtils;

import app.item.StockType;
import app.stock.model.TransferItem2;
import stockrequest.model.StockRequestItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StockRequestReverseMapper {

    /**
     * Returns null for null input. Package ids arrive as text and are parsed back into numbers,
     * the opposite of StockRequestMapper's String.valueOf step, so "42" becomes 42 here and "42"
     * again on the next forward mapping.
     */
    public StockRequestItem toModel(TransferItem2 transferItem) {

        if (transferItem == null) {
            return null;
        }

        // UNKNOWN is the starting value, so a null stock type, TransferItem2.StockType.UNKNOWN or
        // any constant not listed below all end up as StockType.UNKNOWN.
        StockType stockType = StockType.UNKNOWN;
        if (TransferItem2.StockType.NORMAL == transferItem.getStockType()) {
            stockType = StockType.NORMAL;
        } else if (TransferItem2.StockType.SERIAL == transferItem.getStockType()) {
            stockType = StockType.SERIAL;
        } else if (TransferItem2.StockType.MATRIX == transferItem.getStockType()) {
            stockType = StockType.MATRIX;
        } else if (TransferItem2.StockType.BUNDLE == transferItem.getStockType()) {
            stockType = StockType.BUNDLE;
        } else if (TransferItem2.StockType.POSTPACK == transferItem.getStockType()) {
            stockType = StockType.POSTPACK;
        } else if (TransferItem2.StockType.PREPACK == transferItem.getStockType()) {
            stockType = StockType.PREPACK;
        } else if (TransferItem2.StockType.SERVICE == transferItem.getStockType()) {
            stockType = StockType.SERVICE;
        } else if (TransferItem2.StockType.WEIGHTED == transferItem.getStockType()) {
            stockType = StockType.WEIGHTED;
        } else if (TransferItem2.StockType.VOUCHER == transferItem.getStockType()) {
            stockType = StockType.VOUCHER;
        }

        // The builder is seeded with a fresh random UUID string on every call, so converting the
        // same TransferItem2 twice gives two records built with different values for that
        // argument.
        StockRequestItem.Builder model = new StockRequestItem.Builder(UUID.randomUUID().toString());
        model.setAlternateLookup(transferItem.getAlternateLookup());
        model.setBatchControl(transferItem.getBatchControl());
        model.setConfirmedBy(transferItem.getConfirmedBy());
        model.setConfirmedDate(transferItem.getConfirmedDate());
        model.setConfirmedEnterQuantity(transferItem.getConfirmedEnterQuantity());
        // TextUtils.isEmpty treats null and "" alike, so both give a null id; any other text must
        // be a valid long, since Long.parseLong throws NumberFormatException for input such as
        // "12a".
        model.setConfirmedPackageId(!TextUtils.isEmpty(transferItem.getConfirmedPackageId()) ? Long.parseLong(transferItem.getConfirmedPackageId()) : null);
        model.setConfirmedQuantity(transferItem.getConfirmedQuantity());
        model.setConfirmedUom(transferItem.getConfirmedUom());
        model.setConfirmedUomFactor(transferItem.getConfirmedUomFactor());
        model.setEnterCost(transferItem.getEnterCost());
        model.setFromInstoreLocation(transferItem.getFromInstoreLocation());
        model.setFromLocation(transferItem.getFromLocation());
        model.setHeaderId(transferItem.getHeaderId());
        model.setItemCode(transferItem.getItemCode());
        model.setItemId(transferItem.getItemId());
        model.setItemName(transferItem.getItemName());
        model.setItemRemark(transferItem.getItemRemark());
        model.setItemType(transferItem.getItemType());
        model.setMatrixBarcode(transferItem.getMatrixBarcode());
        model.setMatrixX(transferItem.getMatrixX());
        model.setMatrixY(transferItem.getMatrixY());
        model.setPoItemRefId(transferItem.getPoItemRefId());
        model.setRequestedBy(transferItem.getRequestedBy());
        model.setRequestedDate(transferItem.getRequestedDate());
        model.setStatus(transferItem.getStatus());
        model.setStatusRemark(transferItem.getStatusRemark());
        model.setRequestEnterQuantity(transferItem.getRequestEnterQuantity());
        // Same empty-to-null and parse rule as the confirmed package id above.
        model.setRequestPackageId(!TextUtils.isEmpty(transferItem.getRequestPackageId()) ? Long.parseLong(transferItem.getRequestPackageId()) : null);
        model.setRequestQuantity(transferItem.getRequestQuantity());
        model.setRequestUom(transferItem.getRequestUom());
        model.setRequestUomFactor(transferItem.getRequestUomFactor());
        model.setStockType(stockType);
        model.setToInstoreLocation(transferItem.getToInstoreLocation());
        model.setToLocation(transferItem.getToLocation());
        model.setTotalCost(transferItem.getTotalCost());
        model.setTransferNoteId(transferItem.getTransferNoteId());
        model.setUom(transferItem.getUom());
        model.setUomFactor(transferItem.getUomFactor());

        return model.build();
    }

    /**
     * The list must not be null; output keeps the input order, and a null element yields a null
     * entry.
     */
    public List<StockRequestItem> toModelList(List<TransferItem2> transferItems) {
        List<StockRequestItem> stockItems = new ArrayList<>();
        for (TransferItem2 entity : transferItems) {
            stockItems.add(toModel(entity));
        }
        return stockItems;
    }
}
