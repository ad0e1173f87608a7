package app.receiving.model;

import app.base.pos.feature.receiving.document.model.TransferItem;

import java.util.List;

/**
 * One shipment of a transfer note on the receiving side, built by TransferMapper, with the lines
 * it carries.
 */
public class ReceivingTransaction {

    /**
     * Only these two kinds exist; a transaction never given a type has a null type.
     */
    public enum TransactionType {
        TRANSFER, SALES
    }

    private long id;
    private String documentId;
    private TransactionType type;
    /**
     * Stays null until setItems is called; getItems hands back this same list reference.
     */
    private List<TransferItem> items;

    public void setId(long id) {
        this.id = id;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setType(TransactionType type) {
        this.type = type;
    }

    public List<TransferItem> getItems() {
        return items;
    }

    public void setItems(List<TransferItem> items) {
        this.items = items;
    }
}
