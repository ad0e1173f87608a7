package app.receiving.convert;

import app.item.StockType;
import app.stock.model.ItemLine;
import app.base.pos.feature.receiving.document.model.TransferItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies an ItemLine field by field into a new ReceivingItem; the source is only read, and a null
 * item throws a NullPointerException.
 */
public class TransactionMapper {
	public TransferItem convert(ItemLine item) {
		TransferItem receivingItem = new TransferItem();
		receivingItem.setLineId(item.getLineId());
		receivingItem.setShipmentId(item.getShipmentId());
		receivingItem.setItemId(item.getItemId());
		receivingItem.setItemCode(item.getItemCode());
		receivingItem.setItemName(item.getItemName());
		receivingItem.setItemType(item.getItemType());

		// ItemLine.StockType and app.item.StockType are separate enums, so each constant is
		// matched by hand; a constant added to ItemLine.StockType without a branch here, or a null
		// stock type, becomes UNKNOWN.
		if (ItemLine.StockType.NORMAL == (item.getStockType())) {
			receivingItem.setStockType(StockType.NORMAL);
		} else if (ItemLine.StockType.MATRIX == (item.getStockType())) {
			receivingItem.setStockType(StockType.MATRIX);
		} else if (ItemLine.StockType.BUNDLE == (item.getStockType())) {
			receivingItem.setStockType(StockType.BUNDLE);
		} else if (ItemLine.StockType.POSTPACK == (item.getStockType())) {
			receivingItem.setStockType(StockType.POSTPACK);
		} else if (ItemLine.StockType.PREPACK == (item.getStockType())) {
			receivingItem.setStockType(StockType.PREPACK);
		} else if (ItemLine.StockType.SERVICE == (item.getStockType())) {
			receivingItem.setStockType(StockType.SERVICE);
		} else if (ItemLine.StockType.SERIAL == (item.getStockType())) {
			receivingItem.setStockType(StockType.SERIAL);
		} else if (ItemLine.StockType.WEIGHTED == (item.getStockType())) {
			receivingItem.setStockType(StockType.WEIGHTED);
		} else if (ItemLine.StockType.VOUCHER == (item.getStockType())) {
			receivingItem.setStockType(StockType.VOUCHER);
		} else if (ItemLine.StockType.RECIPE == (item.getStockType())) {
			receivingItem.setStockType(StockType.RECIPE);
		} else {
			receivingItem.setStockType(StockType.UNKNOWN);
		}

		receivingItem.setMatrixX(item.getMatrixX());
		receivingItem.setMatrixY(item.getMatrixY());
		receivingItem.setMatrixBarcode(item.getMatrixBarcode());
		receivingItem.setSerialNo(item.getSerialNo());
		receivingItem.setAlternateSerialNo(item.getAlternateSerialNo());
		receivingItem.setBatchControl(item.isBatchControl());
		receivingItem.setBatchNo(item.getBatchNo());
		receivingItem.setExpiryDate(item.getExpiryDate());
		receivingItem.setBatchOutletId(item.getBatchOutletId());
		receivingItem.setAlternateLookup(item.getAlternateLookup());
		receivingItem.setDocumentItemId(item.getDocumentItemId());
		receivingItem.setRemark(item.getRemark());
		receivingItem.setPackageId(item.getPackageId());
		receivingItem.setUom(item.getUom());
		receivingItem.setUomQuantity(item.getUomQuantity());
		// Quantity, unit and factor are copied as given; nothing here checks that they agree with
		// each other.
		receivingItem.setUomFactor(item.getUomFactor());
		receivingItem.setExpectedQuantity(item.getExpectedQuantity());

		return receivingItem;
	}

	/**
	 * Keeps the input order, one output per line; a null list throws and an empty list gives an
	 * empty result.
	 */
	public List<TransferItem> convertAll(List<ItemLine> items) {
		List<TransferItem> transactionItems = new ArrayList<TransferItem>();
		for (ItemLine item : items) {
			transactionItems.add(convert(item));
		}
		return transactionItems;
	}
}
