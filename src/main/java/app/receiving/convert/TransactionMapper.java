/*
 * Converts stock item lines into receiving TransferItems. convert copies each field directly and
 * translates only the stock type between the two StockType enums, and convertAll applies it to a
 * list. TransferMapper uses convertAll for each shipment's items.
 */
package app.receiving.convert;

import app.item.StockType;
import app.stock.model.ItemLine;
import app.base.pos.feature.receiving.document.model.TransferItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies an ItemLine field by field into a new TransferItem; the source is only read, and a null
 * item throws a NullPointerException.
 */
public class TransactionMapper {
	public TransferItem convert(ItemLine item) {
		TransferItem transferItem = new TransferItem();
		transferItem.setLineId(item.getLineId());
		transferItem.setShipmentId(item.getShipmentId());
		transferItem.setItemId(item.getItemId());
		transferItem.setItemCode(item.getItemCode());
		transferItem.setItemName(item.getItemName());
		transferItem.setItemType(item.getItemType());

		// Each ItemLine.StockType constant maps to the app.item.StockType of the same name. A null
		// or unlisted stock type falls through to UNKNOWN, so a constant added on either side
		// needs its own branch here or it becomes UNKNOWN without any error.
		if (ItemLine.StockType.NORMAL == (item.getStockType())) {
			transferItem.setStockType(StockType.NORMAL);
		} else if (ItemLine.StockType.MATRIX == (item.getStockType())) {
			transferItem.setStockType(StockType.MATRIX);
		} else if (ItemLine.StockType.BUNDLE == (item.getStockType())) {
			transferItem.setStockType(StockType.BUNDLE);
		} else if (ItemLine.StockType.POSTPACK == (item.getStockType())) {
			transferItem.setStockType(StockType.POSTPACK);
		} else if (ItemLine.StockType.PREPACK == (item.getStockType())) {
			transferItem.setStockType(StockType.PREPACK);
		} else if (ItemLine.StockType.SERVICE == (item.getStockType())) {
			transferItem.setStockType(StockType.SERVICE);
		} else if (ItemLine.StockType.SERIAL == (item.getStockType())) {
			transferItem.setStockType(StockType.SERIAL);
		} else if (ItemLine.StockType.WEIGHTED == (item.getStockType())) {
			transferItem.setStockType(StockType.WEIGHTED);
		} else if (ItemLine.StockType.VOUCHER == (item.getStockType())) {
			transferItem.setStockType(StockType.VOUCHER);
		} else if (ItemLine.StockType.RECIPE == (item.getStockType())) {
			transferItem.setStockType(StockType.RECIPE);
		} else {
			transferItem.setStockType(StockType.UNKNOWN);
		}

		// The remaining fields, batch, serial and unit-of-measure data included, are copied
		// unchanged with no checks or conversion.
		transferItem.setMatrixX(item.getMatrixX());
		transferItem.setMatrixY(item.getMatrixY());
		transferItem.setMatrixBarcode(item.getMatrixBarcode());
		transferItem.setSerialNo(item.getSerialNo());
		transferItem.setAlternateSerialNo(item.getAlternateSerialNo());
		transferItem.setBatchControl(item.isBatchControl());
		transferItem.setBatchNo(item.getBatchNo());
		transferItem.setExpiryDate(item.getExpiryDate());
		transferItem.setBatchOutletId(item.getBatchOutletId());
		transferItem.setAlternateLookup(item.getAlternateLookup());
		transferItem.setDocumentItemId(item.getDocumentItemId());
		transferItem.setRemark(item.getRemark());
		transferItem.setPackageId(item.getPackageId());
		transferItem.setUom(item.getUom());
		transferItem.setUomQuantity(item.getUomQuantity());
		transferItem.setUomFactor(item.getUomFactor());
		transferItem.setExpectedQuantity(item.getExpectedQuantity());

		return transferItem;
	}

	public List<TransferItem> convertAll(List<ItemLine> items) {
		List<TransferItem> transactionItems = new ArrayList<TransferItem>();
		// The list is iterated without a null check, so a null list throws a NullPointerException.
		// The result holds one item per input, in the same order, and an empty input gives an
		// empty list.
		for (ItemLine item : items) {
			transactionItems.add(convert(item));
		}
		return transactionItems;
	}
}
