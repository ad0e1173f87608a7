/*
 * Builds a TransferDocument from a StockTransfer by copying plain fields and turning the source
 * enums into the document's integer codes and its own PriceScheme enum. Item lines go through
 * ShipmentConverter and shipments through TransferMapper, which hands each shipment's items on to
 * TransactionMapper, so one call converts the whole tree. The source transfer is only read. Every
 * call builds a fresh document and fresh mappers, so calls share no state.
 */
package app.receiving.convert;

import app.stock.model.StockTransfer;
import receiving.model.TransferDocument;

public class SalesItemMapper {
	/**
	 * A null transfer throws a NullPointerException at the first getter. Apart from the status
	 * block, every enum translation below writes a default value when nothing matches.
	 */
	public TransferDocument convert(StockTransfer transfer) {
		TransferDocument transferDocument = new TransferDocument();

		transferDocument.setId(transfer.getId());
		transferDocument.setTransferDate(transfer.getTransferDate());
		// any other status leaves the document status unset
		if (transfer.getStatus() == StockTransfer.TransferStatus.SAVED) {
			transferDocument.setStatus(1);
		} else if (transfer.getStatus() == StockTransfer.TransferStatus.CONFIRMED) {
			transferDocument.setStatus(2);
		} else if (transfer.getStatus() == StockTransfer.TransferStatus.COMPLETED) {
			transferDocument.setStatus(3);
		} else if (transfer.getStatus() == StockTransfer.TransferStatus.CANCELLED) {
			transferDocument.setStatus(4);
		} else if (transfer.getStatus() == StockTransfer.TransferStatus.SHIPPED) {
			transferDocument.setStatus(5);
		} else if (transfer.getStatus() == StockTransfer.TransferStatus.RECEIVED) {
			transferDocument.setStatus(6);
		} else if (transfer.getStatus() == StockTransfer.TransferStatus.PARTIALLY_SHIPPED) {
			transferDocument.setStatus(7);
		}
		// This is a three-way code: NON_BILLABLE gives 2, BILLED gives 1, and any other value
		// gives 0. That includes null, because == on an enum never throws.
		if (transfer.getBillStatus() == StockTransfer.BillStatus.NON_BILLABLE) {
			transferDocument.setBillStatus(2);
		} else {
			if (transfer.getBillStatus() == StockTransfer.BillStatus.BILLED) {
				transferDocument.setBillStatus(1);
			} else {
				transferDocument.setBillStatus(0);
			}
		}
		// Only REQUEST is marked 1; every other kind, or null, becomes 0.
		if (transfer.getType() == StockTransfer.TransferKind.REQUEST) {
			transferDocument.setType(1);
		} else {
			transferDocument.setType(0);
		}
		transferDocument.setTransferFrom(transfer.getTransferFrom());
		transferDocument.setTransferTo(transfer.getTransferTo());
		transferDocument.setTransferType(transfer.getTransferType());
		transferDocument.setTransferBy(transfer.getTransferBy());
		transferDocument.setRemarks(transfer.getRemarks());
		transferDocument.setEtaDate(transfer.getEtaDate());
		// The source index is not copied as is. It is compared with the integer that
		// getIntFromEnum returns for each PriceSchemeCode and replaced by its position, 1 to 7, in
		// this chain. So if the source index equals the integer for WEB_PRICE, the document gets 5
		// whatever that integer is. An index that matches none of them gives 0.
		if (transfer.getPriceSchemeIndex() == StockTransfer.PriceSchemeCode.getIntFromEnum(StockTransfer.PriceSchemeCode.EMPLOYEE_PRICE)) {
			transferDocument.setPriceSchemeIndex(1);
		} else if (transfer.getPriceSchemeIndex() == StockTransfer.PriceSchemeCode
				.getIntFromEnum(StockTransfer.PriceSchemeCode.WHOLESALE_PRICE)) {
			transferDocument.setPriceSchemeIndex(2);
		} else if (transfer.getPriceSchemeIndex() == StockTransfer.PriceSchemeCode.getIntFromEnum(StockTransfer.PriceSchemeCode.CUSTOM_PRICE)) {
			transferDocument.setPriceSchemeIndex(3);
		} else if (transfer.getPriceSchemeIndex() == StockTransfer.PriceSchemeCode
				.getIntFromEnum(StockTransfer.PriceSchemeCode.MANUFACTURER_SUGGESTED_RETAIL_PRICE)) {
			transferDocument.setPriceSchemeIndex(4);
		} else if (transfer.getPriceSchemeIndex() == StockTransfer.PriceSchemeCode
				.getIntFromEnum(StockTransfer.PriceSchemeCode.WEB_PRICE)) {
			transferDocument.setPriceSchemeIndex(5);
		} else if (transfer.getPriceSchemeIndex() == StockTransfer.PriceSchemeCode
				.getIntFromEnum(StockTransfer.PriceSchemeCode.WEB_DEALER_PRICE)) {
			transferDocument.setPriceSchemeIndex(6);
		} else if (transfer.getPriceSchemeIndex() == StockTransfer.PriceSchemeCode
				.getIntFromEnum(StockTransfer.PriceSchemeCode.CUSTOM_COST)) {
			transferDocument.setPriceSchemeIndex(7);
		} else {
			transferDocument.setPriceSchemeIndex(0);
		}
		// Each constant maps by name. A source scheme outside these seven, or null, defaults to
		// SALE_PRICE and is never left unset.
		if (transfer.getPriceScheme() == StockTransfer.PriceScheme.EMPLOYEE_PRICE) {
			transferDocument.setPriceScheme(TransferDocument.PriceScheme.EMPLOYEE_PRICE);
		} else if (transfer.getPriceScheme() == StockTransfer.PriceScheme.WHOLESALE_PRICE) {
			transferDocument.setPriceScheme(TransferDocument.PriceScheme.WHOLESALE_PRICE);
		} else if (transfer.getPriceScheme() == StockTransfer.PriceScheme.CUSTOM_PRICE) {
			transferDocument.setPriceScheme(TransferDocument.PriceScheme.CUSTOM_PRICE);
		} else if (transfer.getPriceScheme() == StockTransfer.PriceScheme.MANUFACTURER_SUGGESTED_RETAIL_PRICE) {
			transferDocument.setPriceScheme(TransferDocument.PriceScheme.MANUFACTURER_SUGGESTED_RETAIL_PRICE);
		} else if (transfer.getPriceScheme() == StockTransfer.PriceScheme.WEB_PRICE) {
			transferDocument.setPriceScheme(TransferDocument.PriceScheme.WEB_PRICE);
		} else if (transfer.getPriceScheme() == StockTransfer.PriceScheme.WEB_DEALER_PRICE) {
			transferDocument.setPriceScheme(TransferDocument.PriceScheme.WEB_DEALER_PRICE);
		} else if (transfer.getPriceScheme() == StockTransfer.PriceScheme.CUSTOM_COST) {
			transferDocument.setPriceScheme(TransferDocument.PriceScheme.CUSTOM_COST);
		} else {
			transferDocument.setPriceScheme(TransferDocument.PriceScheme.SALE_PRICE);
		}
		transferDocument.setSalesId(transfer.getSalesId());
		transferDocument.setSenderTransferId(transfer.getSenderTransferId());
		transferDocument.setReceiveBy(transfer.getReceiveBy());
		transferDocument.setReceiverTransferId(transfer.getReceiverTransferId());
		transferDocument.setReceiveDate(transfer.getReceiveDate());
		transferDocument.setLastUpdateDateTime(transfer.getLastUpdateDateTime());
		transferDocument.setCancelDate(transfer.getCancelDate());
		transferDocument.setBranchId(transfer.getBranchId());
		transferDocument.setTransferNoteVersion(transfer.getTransferNoteVersion());
		transferDocument.setTransferFromAddress(transfer.getTransferFromAddress());
		transferDocument.setTransferToAddress(transfer.getTransferToAddress());
		transferDocument.setTotalQuantity(transfer.getTotalQuantity());
		transferDocument.setTotalPrice(transfer.getTotalPrice());
		transferDocument.setSiteId(transfer.getSiteId());
		transferDocument.setFrReceived(transfer.getFrReceived());
		transferDocument.setToCompany(transfer.getToCompany());
		transferDocument.setFromCompany(transfer.getFromCompany());
		transferDocument.setTransferItems(new ShipmentConverter().convertAll(transfer.getTransferItems()));
		// TransferMapper.convertAll iterates the shipment list directly, so a null list here
		// throws a NullPointerException. Each shipment becomes a new ReceivingTransaction in the
		// same order.
		transferDocument.setShipments(new TransferMapper().convertAll(transfer.getShipments()));

		return transferDocument;
	}
}
