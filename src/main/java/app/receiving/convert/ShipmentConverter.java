/*
 * Converts stock-model TransferItem records into receiving-domain ShipmentItem objects, one per
 * input and in the same order. Fields are copied mostly by matching names. Three enums are
 * translated: status, category and item type. The price scheme goes through ItemSummaryConverter.
 */
package app.receiving.convert;

import app.stock.model.TransferItem;
import app.item.StockType;
import app.retail.core.feature.receiving.domain.model.ShipmentItem;

import java.util.ArrayList;
import java.util.List;

public class ShipmentConverter {

    /**
     * An empty list gives an empty result. A null list throws in the loop, and a null element
     * throws inside convert.
     */
    public List<ShipmentItem> convertAll(final List<TransferItem> itemList) {

        final List<ShipmentItem> result = new ArrayList<>();
        for (final TransferItem transferItem : itemList) {
            result.add(this.convert(transferItem));
        }
        return result;
    }

    /**
     * transferItem must be non-null. getStockType returns the TransferItem.ItemType translated
     * below, while getItemType is a separate value copied as is.
     */
    public ShipmentItem convert(final TransferItem transferItem) {

        final ShipmentItem item = new ShipmentItem();
        item.setId(transferItem.getId());
        item.setEnterQuantity(transferItem.getEnterQuantity());
        item.setDateTime(transferItem.getDateTime());
        // Only CANCEL is carried over. Any other status, including null, sets nothing and leaves
        // the cancel status as a new ShipmentItem holds it.
        if (TransferItem.TransferStatus.CANCEL == transferItem.getStatus()) {
            item.setCancelStatus(ShipmentItem.ShipmentStatus.CANCEL);
        }
        // AUTO, EXPRESS and TRANSFER_NOTE map across. Any other or null category calls no setter,
        // because this chain has no fallback value.
        if (TransferItem.TransferCategory.AUTO == transferItem.getCategory()) {
            item.setCategory(ShipmentItem.ShipmentCategory.AUTO);
        }
        else if (TransferItem.TransferCategory.EXPRESS == transferItem.getCategory()) {
            item.setCategory(ShipmentItem.ShipmentCategory.EXPRESS);
        }
        else if (TransferItem.TransferCategory.TRANSFER_NOTE == transferItem.getCategory()) {
            item.setCategory(ShipmentItem.ShipmentCategory.TRANSFER_NOTE);
        }
        item.setTransferQty(transferItem.getTransferQty());
        item.setBatchControl(transferItem.isBatchControl());
        item.setBatchNo(transferItem.getBatchNo());
        item.setBatchExpiryDate(transferItem.getBatchExpiryDate());
        item.setBatchOutletId(transferItem.getBatchOutletId());
        item.setRemark(transferItem.getRemark());
        item.setMatrixBarcode(transferItem.getMatrixBarcode());
        item.setValueX(transferItem.getValueX());
        item.setValueY(transferItem.getValueY());
        item.setSerialNo(transferItem.getSerialNo());
        item.setAlternateSerialNo(transferItem.getAlternateSerialNo());
        item.setPackageId(transferItem.getPackageId());
        item.setTransferredBy(transferItem.getTransferredBy());
        item.setFromOutlet(transferItem.getFromOutlet());
        item.setToOutlet(transferItem.getToOutlet());
        item.setUnitPrice(transferItem.getUnitPrice());
        item.setCarton(transferItem.getCarton());
        item.setLabelNo(transferItem.getLabelNo());
        item.setItemRemark(transferItem.getItemRemark());
        // Unlike category, the stock type always gets a value: a null or unmatched item type
        // becomes UNKNOWN.
        if (TransferItem.ItemType.NORMAL == transferItem.getStockType()) {
            item.setStockType(StockType.NORMAL);
        }
        else if (TransferItem.ItemType.MATRIX == transferItem.getStockType()) {
            item.setStockType(StockType.MATRIX);
        }
        else if (TransferItem.ItemType.SERIAL == transferItem.getStockType()) {
            item.setStockType(StockType.SERIAL);
        }
        else if (TransferItem.ItemType.BUNDLE == transferItem.getStockType()) {
            item.setStockType(StockType.BUNDLE);
        }
        else if (TransferItem.ItemType.POSTPACK == transferItem.getStockType()) {
            item.setStockType(StockType.POSTPACK);
        }
        else if (TransferItem.ItemType.PREPACK == transferItem.getStockType()) {
            item.setStockType(StockType.PREPACK);
        }
        else if (TransferItem.ItemType.SERVICE == transferItem.getStockType()) {
            item.setStockType(StockType.SERVICE);
        }
        else if (TransferItem.ItemType.WEIGHTED == transferItem.getStockType()) {
            item.setStockType(StockType.WEIGHTED);
        }
        else if (TransferItem.ItemType.VOUCHER == transferItem.getStockType()) {
            item.setStockType(StockType.VOUCHER);
        }
        else if (TransferItem.ItemType.RECIPE == transferItem.getStockType()) {
            item.setStockType(StockType.RECIPE);
        }
        else {
            item.setStockType(StockType.UNKNOWN);
        }
        item.setItemId(transferItem.getItemId());
        item.setItemCode(transferItem.getItemCode());
        item.setItemName(transferItem.getItemName());
        item.setItemType(transferItem.getItemType());
        item.setAltLookup(transferItem.getAltLookup());
        // The from and to sides are copied as separate groups of id, code, name and location flag,
        // and the unique item receive id sits between the two.
        item.setFromItemId(transferItem.getFromItemId());
        item.setFromItemCode(transferItem.getFromItemCode());
        item.setFromItemName(transferItem.getFromItemName());
        item.setFromIsLocation(transferItem.getFromIsLocation());
        item.setToItemId(transferItem.getToItemId());
        item.setToItemCode(transferItem.getToItemCode());
        item.setToItemName(transferItem.getToItemName());
        item.setUniqueItemReceiveId(transferItem.getUniqueItemReceiveId());
        item.setToIsLocation(transferItem.getToIsLocation());
        // A null price scheme throws inside ItemSummaryConverter, which reads it without a check.
        item.setPriceScheme(new ItemSummaryConverter().convert(transferItem.getPriceScheme()));
        item.setUom(transferItem.getUom());
        item.setUomQuantity(transferItem.getUomQuantity());
        item.setUnTransferredQty(transferItem.getUnTransferredQty());
        item.setShippingQuantity(transferItem.getShippingQuantity());
        item.setEnterCost(transferItem.getEnterCost());
        item.setRequestedBy(transferItem.getRequestedBy());
        item.setApprovedBy(transferItem.getApprovedBy());
        item.setReceivedBy(transferItem.getReceivedBy());
        item.setReceiverStockTransferId(transferItem.getReceiverStockTransferId());
        item.setSenderStockTransferId(transferItem.getSenderStockTransferId());
        item.setDeleted(transferItem.isDeleted());
        item.setSubtotal(transferItem.getSubtotal());
        return item;
    }
}
