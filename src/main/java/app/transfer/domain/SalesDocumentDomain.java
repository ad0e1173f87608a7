/*
 * Holds one shipment document: a numeric id fixed at construction, plus a document number, kind
 * and item list filled through the nested builder, which writes into the instance it returns from
 * build.
 */
package app.transfer.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * A shipment of a transfer note (the API's ShipmentDocument): its id, document number, kind and
 * shipped lines.
 */
public class SalesDocumentDomain {

    public enum SalesDocumentKind { TRANSFER, SALES }

    private final long id;
    private String documentNo;
    private SalesDocumentKind kind;
    private List<ItemDomain> items = new ArrayList<>();

    private SalesDocumentDomain(long id) {
        this.id = id;
    }

    public long getDocumentId() { return id; }
    public String getDocumentNo() { return documentNo; }
    public SalesDocumentKind getKind() { return kind; }
    public List<ItemDomain> getItems() { return items; }

    public static class SalesDocumentDomainBuilder {
        private final SalesDocumentDomain document;

        public SalesDocumentDomainBuilder(long id) { document = new SalesDocumentDomain(id); }
        /**
         * Despite its name, this writes the document number; the numeric id comes only from the
         * builder's constructor.
         */
        public void setDocumentId(String v) { document.documentNo = v; }
        public void setSalesDocumentKind(SalesDocumentKind v) { document.kind = v; }
        /**
         * A null list is replaced by an empty one, and the field starts as an empty list, so
         * getItems never returns null.
         */
        public void setShipmentItems(List<ItemDomain> v) { document.items = v == null ? new ArrayList<ItemDomain>() : v; }

        public SalesDocumentDomain build() { return document; }
    }
}
