/*
 * Turns shipment documents into sales-document domain objects by translating the document type and
 * handing the document's item lines to SourceItemMapper.
 */
package app.transfer.mapper;

import app.stock.model.ShipmentDocument;
import app.transfer.domain.SalesDocumentDomain;

import java.util.ArrayList;
import java.util.List;

public class SalesDocumentMapper {

    public SalesDocumentMapper() {
    }

    public SalesDocumentDomain mapSalesDocument(final ShipmentDocument shipmentDocument) {
        if (shipmentDocument == null) {
            return null;
        }

        final SourceItemMapper shipmentLineMapper = new SourceItemMapper();

        // Only SALES and TRANSFER are translated. Any other type, or null, leaves the kind null.
        SalesDocumentDomain.SalesDocumentKind shipmentDocumentType = null;
        if (ShipmentDocument.ShipmentDocumentType.SALES == shipmentDocument.getDocumentType()) {
            shipmentDocumentType = SalesDocumentDomain.SalesDocumentKind.SALES;

        } else if (ShipmentDocument.ShipmentDocumentType.TRANSFER == shipmentDocument.getDocumentType()) {
            shipmentDocumentType = SalesDocumentDomain.SalesDocumentKind.TRANSFER;
        }

        // The builder is keyed by the source document's id, so mapping the same document twice
        // gives the same key.
        final SalesDocumentDomain.SalesDocumentDomainBuilder builder = new SalesDocumentDomain.SalesDocumentDomainBuilder(shipmentDocument.getId());

        builder.setDocumentId(shipmentDocument.getDocumentId());
        builder.setSalesDocumentKind(shipmentDocumentType);
        // A missing item list stays null instead of becoming an empty list, so an absent list and
        // an empty one remain distinct.
        builder.setShipmentItems(shipmentDocument.getShipmentItems() != null ? shipmentLineMapper.mapItems(shipmentDocument.getShipmentItems()) : null);

        return builder.build();
    }

    /**
     * Maps each document in order. Null elements give null entries, and a null list throws
     * NullPointerException.
     */
    public List<SalesDocumentDomain> mapSalesDocuments(List<ShipmentDocument> shipmentDocuments) {
        final List<SalesDocumentDomain> detailsList = new ArrayList<>();
        for (ShipmentDocument shipmentDocument : shipmentDocuments) {
            final SalesDocumentDomain shipmentDocumentDomain = mapSalesDocument(shipmentDocument);
            detailsList.add(shipmentDocumentDomain);
        }
        return detailsList;
    }
}
