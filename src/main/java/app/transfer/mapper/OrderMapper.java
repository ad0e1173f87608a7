/*
 * Converts stock-transfer item records into transfer-note item objects, either one at a time or
 * for a whole list. mapOrder translates three source enums into their transfer-note counterparts
 * and packs the optional price scheme into an OrderInfo. It then copies each remaining field
 * one-for-one into a builder keyed by a freshly generated UUID. mapOrders runs mapOrder over each
 * element in order. The class has no fields, so one instance can be shared, or a new one can be
 * made per call as TransferLineMapper does.
 */
package app.transfer.mapper;

import app.stock.model.TransferItem;
import app.item.StockType;
import app.transfer.domain.OrderInfo;
import app.transfer.model.TransferNoteItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OrderMapper {

    public OrderMapper() {
    }

    /**
     * Returns null for a null item rather than throwing, so a list containing a null element gets
     * a null entry in that position. Each enum translation below compares with ==, which is
     * null-safe, so a null source value falls through to that translation's default.
     */
    public TransferNoteItem mapOrder(final TransferItem transferItem) {
        if (transferItem == null) {
            return null;
        }

        // Starts at UNKNOWN so that any item type not matched by the ten branches below, including
        // null, still yields a stock type. For example, SERIAL maps to StockType.SERIAL, while any
        // other value stays UNKNOWN.
        StockType itemStockType = StockType.UNKNOWN;
        if (TransferItem.ItemType.NORMAL == transferItem.getStockType()) {
            itemStockType = StockType.NORMAL;

        } else if (TransferItem.ItemType.MATRIX == transferItem.getStockType()) {
            itemStockType = StockType.MATRIX;

        } else if (TransferItem.ItemType.SERIAL == transferItem.getStockType()) {
            itemStockType = StockType.SERIAL;

        } else if (TransferItem.ItemType.BUNDLE == transferItem.getStockType()) {
            itemStockType = StockType.BUNDLE;

        } else if (TransferItem.ItemType.POSTPACK == transferItem.getStockType()) {
            itemStockType = StockType.POSTPACK;

        } else if (TransferItem.ItemType.PREPACK == transferItem.getStockType()) {
            itemStockType = StockType.PREPACK;

        } else if (TransferItem.ItemType.SERVICE == transferItem.getStockType()) {
            itemStockType = StockType.SERVICE;

        } else if (TransferItem.ItemType.WEIGHTED == transferItem.getStockType()) {
            itemStockType = StockType.WEIGHTED;

        } else if (TransferItem.ItemType.VOUCHER == transferItem.getStockType()) {
            itemStockType = StockType.VOUCHER;

        } else if (TransferItem.ItemType.RECIPE == transferItem.getStockType()) {
            itemStockType = StockType.RECIPE;
        }

        // Unlike the stock type, the order source has no fallback. A category other than AUTO,
        // EXPRESS or TRANSFER_NOTE leaves it null on the built item.
        TransferNoteItem.OrderSource orderSource = null;
        if (TransferItem.TransferCategory.AUTO == transferItem.getCategory()) {
            orderSource = TransferNoteItem.OrderSource.AUTO;

        } else if (TransferItem.TransferCategory.EXPRESS == transferItem.getCategory()) {
            orderSource = TransferNoteItem.OrderSource.EXPRESS;

        } else if (TransferItem.TransferCategory.TRANSFER_NOTE == transferItem.getCategory()) {
            orderSource = TransferNoteItem.OrderSource.TRANSFER_NOTE;
        }

        // Only the CANCEL status is carried over, and every other status, including null, gives a
        // null cancel state. So null here means the source status was anything but CANCEL.
        TransferNoteItem.OrderCancelState orderCancelState = null;
        if (TransferItem.TransferStatus.CANCEL == transferItem.getStatus()) {
            orderCancelState = TransferNoteItem.OrderCancelState.CANCEL;
        }

        OrderInfo orderInfo = null;
        // Prices are grouped into an OrderInfo only when a price scheme exists. With no scheme the
        // item gets a null OrderInfo rather than one with empty prices. All eight prices are
        // copied as they are, with no conversion.
        if (transferItem.getPriceScheme() != null) {
            OrderInfo.OrderInfoBuilder orderInfoBuilder = new OrderInfo.OrderInfoBuilder();
            orderInfoBuilder.setCost(transferItem.getPriceScheme().getCost());
            orderInfoBuilder.setCustomPrice(transferItem.getPriceScheme().getCustomPrice());
            orderInfoBuilder.setEmployeePrice(transferItem.getPriceScheme().getEmployeePrice());
            orderInfoBuilder.setManufacturerPrice(transferItem.getPriceScheme().getManufacturerPrice());
            orderInfoBuilder.setSalePrice(transferItem.getPriceScheme().getSalePrice());
            orderInfoBuilder.setWebDealerPrice(transferItem.getPriceScheme().getWebDealerPrice());
            orderInfoBuilder.setWebPrice(transferItem.getPriceScheme().getWebPrice());
            orderInfoBuilder.setWholesalePrice(transferItem.getPriceScheme().getWholesalePrice());
            orderInfo = orderInfoBuilder.build();
        }

        // The builder key is a random UUID created on every call, so mapping the same item twice
        // yields two items with different keys. The source's own id is copied separately by setId
        // below.
        final TransferNoteItem.OrderBuilder orderBuilder = new TransferNoteItem.OrderBuilder(UUID.randomUUID().toString());
        orderBuilder.setAltLookup(transferItem.getAltLookup());
        orderBuilder.setAlternateSerialNo(transferItem.getAlternateSerialNo());
        orderBuilder.setApprovedBy(transferItem.getApprovedBy());
        orderBuilder.setBatchControl(transferItem.isBatchControl());
        orderBuilder.setBatchExpiryDate(transferItem.getBatchExpiryDate());
        orderBuilder.setBatchNo(transferItem.getBatchNo());
        orderBuilder.setBatchOutletId(transferItem.getBatchOutletId());
        orderBuilder.setCarton(transferItem.getCarton());
        orderBuilder.setOrderSource(orderSource);
        orderBuilder.setDateTime(transferItem.getDateTime());
        orderBuilder.setDeleted(transferItem.isDeleted());
        orderBuilder.setEnterCost(transferItem.getEnterCost());
        orderBuilder.setEnterQuantity(transferItem.getEnterQuantity());
        orderBuilder.setFromIsLocation(transferItem.getFromIsLocation());
        orderBuilder.setFromItemCode(transferItem.getFromItemCode());
        orderBuilder.setFromItemId(transferItem.getFromItemId());
        orderBuilder.setFromItemName(transferItem.getFromItemName());
        orderBuilder.setFromOutlet(transferItem.getFromOutlet());
        orderBuilder.setId(transferItem.getId());
        orderBuilder.setItemCode(transferItem.getItemCode());
        orderBuilder.setItemId(transferItem.getItemId());
        orderBuilder.setItemName(transferItem.getItemName());
        orderBuilder.setItemRemark(transferItem.getItemRemark());
        orderBuilder.setItemType(transferItem.getItemType());
        orderBuilder.setLabelNo(transferItem.getLabelNo());
        orderBuilder.setMatrixBarcode(transferItem.getMatrixBarcode());
        orderBuilder.setValueX(transferItem.getValueX());
        orderBuilder.setValueY(transferItem.getValueY());
        orderBuilder.setPackageId(transferItem.getPackageId());
        orderBuilder.setOrderInfo(orderInfo);
        orderBuilder.setReceivedBy(transferItem.getReceivedBy());
        orderBuilder.setReceiverStockTransferId(transferItem.getReceiverStockTransferId());
        orderBuilder.setRemark(transferItem.getRemark());
        orderBuilder.setRequestedBy(transferItem.getRequestedBy());
        orderBuilder.setSenderStockTransferId(transferItem.getSenderStockTransferId());
        orderBuilder.setSerialNo(transferItem.getSerialNo());
        orderBuilder.setShippingQuantity(transferItem.getShippingQuantity());
        orderBuilder.setCancelState(orderCancelState);
        orderBuilder.setStockType(itemStockType);
        orderBuilder.setSubtotal(transferItem.getSubtotal());
        orderBuilder.setToIsLocation(transferItem.getToIsLocation());
        orderBuilder.setToItemCode(transferItem.getToItemCode());
        orderBuilder.setToItemId(transferItem.getToItemId());
        orderBuilder.setToItemName(transferItem.getToItemName());
        orderBuilder.setToOutlet(transferItem.getToOutlet());
        orderBuilder.setTransferQty(transferItem.getTransferQty());
        orderBuilder.setTransferredBy(transferItem.getTransferredBy());
        orderBuilder.setTransferReturnRefId(transferItem.getTransferReturnRefId());
        orderBuilder.setUniqueItemReceiveId(transferItem.getUniqueItemReceiveId());
        orderBuilder.setUnitPrice(transferItem.getUnitPrice());
        orderBuilder.setUnTransferredQty(transferItem.getUnTransferredQty());
        orderBuilder.setUom(transferItem.getUom());
        orderBuilder.setUomQuantity(transferItem.getUomQuantity());
        final TransferNoteItem orderDomain = orderBuilder.build();
        return orderDomain;
    }

    /**
     * Produces a new list with the same size and order as the input, holding one mapped item per
     * element. A null element becomes a null entry, and a null list makes the for-each loop throw
     * NullPointerException. TransferLineMapper checks for a null list before calling.
     */
    public List<TransferNoteItem> mapOrders(List<TransferItem> transferItems) {
        final List<TransferNoteItem> orders = new ArrayList<>();
        for (TransferItem transferItem : transferItems) {
            final TransferNoteItem order = mapOrder(transferItem);
            orders.add(order);
        }
        return orders;
    }
}
