package app.receiving.convert;

import app.stock.model.TransferItem;
import app.item.StockType;
import app.retail.core.feature.receiving.domain.model.ShipmentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts transfer items into shipment items for receiving.
 */
public class ShipmentConverter {

    /**
     * itemList must be non-null; output order matches input.
     */
    public List<ShipmentItem> convertAll(final List<TransferItem> itemList) {

        final List<ShipmentItem> result = new ArrayList<>();
        for (final TransferItem transferItem : itemList) {
            result.add(this.convert(transferItem));
        }
        return result;
    }

    public ShipmentItem convert(final TransferItem stockLine) {

        final ShipmentItem item = new ShipmentItem();
        item.setId(stockLine.getId());
        item.setEnterQuantity(stockLine.getEnterQuantity());
        item.setDateTime(stockLine.getDateTime());
        // Only CANCEL is carried over; for any other status the cancel status is left unset.
        if (TransferItem.TransferStatus.CANCEL == stockLine.getStatus()) {
            item.setCancelStatus(ShipmentItem.ShipmentStatus.CANCEL);
        }
        // A category outside AUTO, EXPRESS and TRANSFER_NOTE leaves the category unset.
        if (TransferItem.TransferCategory.AUTO == stockLine.getCategory()) {
            item.setCategory(ShipmentItem.ShipmentCategory.AUTO);
        }
        else if (TransferItem.TransferCategory.EXPRESS == stockLine.getCategory()) {
            item.setCategory(ShipmentItem.ShipmentCategory.EXPRESS);
        }
        else if (TransferItem.TransferCategory.TRANSFER_NOTE == stockLine.getCategory()) {
            item.setCategory(ShipmentItem.ShipmentCategory.TRANSFER_NOTE);
        }
        item.setTransferQty(stockLine.getTransferQty());
        item.setBatchControl(stockLine.isBatchControl());
        item.setBatchNo(stockLine.getBatchNo());
        item.setBatchExpiryDate(stockLine.getBatchExpiryDate());
        item.setBatchOutletId(stockLine.getBatchOutletId());
        item.setRemark(stockLine.getRemark());
        item.setMatrixBarcode(stockLine.getMatrixBarcode());
        item.setValueX(stockLine.getValueX());
        item.setValueY(stockLine.getValueY());
        item.setSerialNo(stockLine.getSerialNo());
        item.setAlternateSerialNo(stockLine.getAlternateSerialNo());
        item.setPackageId(stockLine.getPackageId());
        item.setTransferredBy(stockLine.getTransferredBy());
        item.setFromOutlet(stockLine.getFromOutlet());
        item.setToOutlet(stockLine.getToOutlet());
        item.setUnitPrice(stockLine.getUnitPrice());
        item.setCarton(stockLine.getCarton());
        item.setLabelNo(stockLine.getLabelNo());
        item.setItemRemark(stockLine.getItemRemark());
        // An item type not listed, including null, maps to UNKNOWN.
        if (TransferItem.ItemType.NORMAL == stockLine.getStockType()) {
            item.setStockType(StockType.NORMAL);
        }
        else if (TransferItem.ItemType.MATRIX == stockLine.getStockType()) {
            item.setStockType(StockType.MATRIX);
        }
        else if (TransferItem.ItemType.SERIAL == stockLine.getStockType()) {
            item.setStockType(StockType.SERIAL);
        }
        else if (TransferItem.ItemType.BUNDLE == stockLine.getStockType()) {
            item.setStockType(StockType.BUNDLE);
        }
        else if (TransferItem.ItemType.POSTPACK == stockLine.getStockType()) {
            item.setStockType(StockType.POSTPACK);
        }
        else if (TransferItem.ItemType.PREPACK == stockLine.getStockType()) {
            item.setStockType(StockType.PREPACK);
        }
        else if (TransferItem.ItemType.SERVICE == stockLine.getStockType()) {
            item.setStockType(StockType.SERVICE);
        }
        else if (TransferItem.ItemType.WEIGHTED == stockLine.getStockType()) {
            item.setStockType(StockType.WEIGHTED);
        }
        else if (TransferItem.ItemType.VOUCHER == stockLine.getStockType()) {
            item.setStockType(StockType.VOUCHER);
        }
        else if (TransferItem.ItemType.RECIPE == stockLine.getStockType()) {
            item.setStockType(StockType.RECIPE);
        }
        else {
            item.setStockType(StockType.UNKNOWN);
        }
        item.setItemId(stockLine.getItemId());
        item.setItemCode(stockLine.getItemCode());
        item.setItemName(stockLine.getItemName());
        item.setItemType(stockLine.getItemType());
        item.setAltLookup(stockLine.getAltLookup());
        item.setFromItemId(stockLine.getFromItemId());
        item.setFromItemCode(stockLine.getFromItemCode());
        item.setFromItemName(stockLine.getFromItemName());
        item.setFromIsLocation(stockLine.getFromIsLocation());
        item.setToItemId(stockLine.getToItemId());
        item.setToItemCode(stockLine.getToItemCode());
        item.setToItemName(stockLine.getToItemName());
        item.setUniqueItemReceiveId(stockLine.getUniqueItemReceiveId());
        item.setToIsLocation(stockLine.getToIsLocation());
        // A new converter per item; it needs a non-null price scheme.
        item.setPriceScheme(new ItemSummaryConverter().convert(stockLine.getPriceScheme()));
        item.setUom(stockLine.getUom());
        item.setUomQuantity(stockLine.getUomQuantity());
        item.setUnTransferredQty(stockLine.getUnTransferredQty());
        item.setShippingQuantity(stockLine.getShippingQuantity());
        item.setEnterCost(stockLine.getEnterCost());
        item.setRequestedBy(stockLine.getRequestedBy());
        item.setApprovedBy(stockLine.getApprovedBy());
        item.setReceivedBy(stockLine.getReceivedBy());
        item.setReceiverStockTransferId(stockLine.getReceiverStockTransferId());
        item.setSenderStockTransferId(stockLine.getSenderStockTransferId());
        item.setDeleted(stockLine.isDeleted());
        item.setSubtotal(stockLine.getSubtotal());
        return item;
    }
}
