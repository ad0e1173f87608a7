/*
 * Turns shipment documents into ReceivingTransactions by copying the ids, reducing the document
 * type to TRANSFER or SALES, and converting the items through TransactionMapper.
 */
package app.receiving.convert;

import app.stock.model.ShipmentDocument;
import app.receiving.model.ReceivingTransaction;

import java.util.ArrayList;
import java.util.List;

public class TransferMapper {
	public ReceivingTransaction convert(ShipmentDocument document) {
		ReceivingTransaction transaction = new ReceivingTransaction();
		transaction.setId(document.getId());
		transaction.setDocumentId(document.getDocumentId());
		// Only TRANSFER keeps its meaning; any other type, null included, is recorded as SALES.
		if (document.getDocumentType() == ShipmentDocument.ShipmentDocumentType.TRANSFER) {
			transaction.setType(ReceivingTransaction.TransactionType.TRANSFER);
		} else {
			transaction.setType(ReceivingTransaction.TransactionType.SALES);
		}
		transaction.setItems(new TransactionMapper().convertAll(document.getShipmentItems()));
		return transaction;
	}

	public List<ReceivingTransaction> convertAll(List<ShipmentDocument> documents) {
		List<ReceivingTransaction> transactions = new ArrayList<ReceivingTransaction>();
		// A null list throws here, and the output keeps the input order.
		for (ShipmentDocument document : documents) {
			transactions.add(convert(document));
		}
		return transactions;
	}
}
