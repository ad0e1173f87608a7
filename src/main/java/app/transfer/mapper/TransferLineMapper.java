/*
 * Builds the transfer-note model for a whole stock transfer and sits at the top of the mapping
 * chain in this package. mapTransferLine translates four source enums (billing status, price
 * scheme, transfer status and transfer kind) into their transfer-note forms and copies the scalar
 * fields. It hands nested collections to the other mappers: shipments go through
 * SalesDocumentMapper, which uses SourceItemMapper for their lines, and transfer items go through
 * OrderMapper. mapTransferLines repeats this for each element of a list.
 */
package app.transfer.mapper;

import app.stock.model.StockTransfer;
import app.transfer.model.TransferNote;

import java.util.ArrayList;
import java.util.List;

public class TransferLineMapper {

    public TransferLineMapper() {
    }

    /**
     * Null input yields null. None of the four translations below has a default, so an unmatched
     * or null source value leaves the matching field null on the result rather than failing.
     */
    public TransferNote mapTransferLine(StockTransfer stockTransfer) {
        if (stockTransfer == null) {
            return null;
        }

        // For example, BillStatus.UNBILLED becomes BillingState.UNBILLED, while a status other
        // than BILLED, NON_BILLABLE or UNBILLED stays null.
        TransferNote.BillingState billingState = null;
        if (StockTransfer.BillStatus.BILLED == stockTransfer.getBillStatus()) {
            billingState = TransferNote.BillingState.BILLED;

        } else if (StockTransfer.BillStatus.NON_BILLABLE == stockTransfer.getBillStatus()) {
            billingState = TransferNote.BillingState.NON_BILLABLE;

        } else if (StockTransfer.BillStatus.UNBILLED == stockTransfer.getBillStatus()) {
            billingState = TransferNote.BillingState.UNBILLED;
        }

        // The eight schemes map one-to-one by name. The price scheme index is copied separately
        // below and is not derived from this value.
        TransferNote.LinePriceType linePriceType = null;
        if (StockTransfer.PriceScheme.CUSTOM_COST == stockTransfer.getPriceScheme()) {
            linePriceType = TransferNote.LinePriceType.CUSTOM_COST;

        } else if (StockTransfer.PriceScheme.CUSTOM_PRICE == stockTransfer.getPriceScheme()) {
            linePriceType = TransferNote.LinePriceType.CUSTOM_PRICE;

        } else if (StockTransfer.PriceScheme.EMPLOYEE_PRICE == stockTransfer.getPriceScheme()) {
            linePriceType = TransferNote.LinePriceType.EMPLOYEE_PRICE;

        } else if (StockTransfer.PriceScheme.MANUFACTURER_SUGGESTED_RETAIL_PRICE == stockTransfer.getPriceScheme()) {
            linePriceType = TransferNote.LinePriceType.MANUFACTURER_SUGGESTED_RETAIL_PRICE;

        } else if (StockTransfer.PriceScheme.SALE_PRICE == stockTransfer.getPriceScheme()) {
            linePriceType = TransferNote.LinePriceType.SALE_PRICE;

        } else if (StockTransfer.PriceScheme.WEB_DEALER_PRICE == stockTransfer.getPriceScheme()) {
            linePriceType = TransferNote.LinePriceType.WEB_DEALER_PRICE;

        } else if (StockTransfer.PriceScheme.WEB_PRICE == stockTransfer.getPriceScheme()) {
            linePriceType = TransferNote.LinePriceType.WEB_PRICE;

        } else if (StockTransfer.PriceScheme.WHOLESALE_PRICE == stockTransfer.getPriceScheme()) {
            linePriceType = TransferNote.LinePriceType.WHOLESALE_PRICE;
        }

        // Seven statuses are carried over, including PARTIALLY_SHIPPED. Any other value leaves the
        // note status null.
        TransferNote.TransferNoteStatus transferNoteStatus = null;
        if (StockTransfer.TransferStatus.CANCELLED == stockTransfer.getStatus()) {
            transferNoteStatus = TransferNote.TransferNoteStatus.CANCELLED;

        } else if (StockTransfer.TransferStatus.COMPLETED == stockTransfer.getStatus()) {
            transferNoteStatus = TransferNote.TransferNoteStatus.COMPLETED;

        } else if (StockTransfer.TransferStatus.CONFIRMED == stockTransfer.getStatus()) {
            transferNoteStatus = TransferNote.TransferNoteStatus.CONFIRMED;

        } else if (StockTransfer.TransferStatus.SAVED == stockTransfer.getStatus()) {
            transferNoteStatus = TransferNote.TransferNoteStatus.SAVED;

        } else if (StockTransfer.TransferStatus.SHIPPED == stockTransfer.getStatus()) {
            transferNoteStatus = TransferNote.TransferNoteStatus.SHIPPED;

        } else if (StockTransfer.TransferStatus.RECEIVED == stockTransfer.getStatus()) {
            transferNoteStatus = TransferNote.TransferNoteStatus.RECEIVED;

        } else if (StockTransfer.TransferStatus.PARTIALLY_SHIPPED == stockTransfer.getStatus()) {
            transferNoteStatus = TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED;
        }

        // The source type decides whether the note is a REQUEST or a TRANSFER. The separate
        // transfer type field is copied as it is by setTransferType.
        TransferNote.LineKind lineKind = null;
        if (StockTransfer.TransferKind.REQUEST == stockTransfer.getType()) {
            lineKind = TransferNote.LineKind.REQUEST;

        } else if (StockTransfer.TransferKind.TRANSFER == stockTransfer.getType()) {
            lineKind = TransferNote.LineKind.TRANSFER;
        }

        // Keyed by the source transfer id, so mapping is repeatable here, unlike OrderMapper,
        // which generates a random key for each item.
        final TransferNote.TransferLineDomainBuilder transferLineDomainBuilder = new TransferNote.TransferLineDomainBuilder(stockTransfer.getId());
        transferLineDomainBuilder.setBillingState(billingState);
        transferLineDomainBuilder.setBranchId(stockTransfer.getBranchId());
        transferLineDomainBuilder.setCancelDate(stockTransfer.getCancelDate());
        transferLineDomainBuilder.setEtaDate(stockTransfer.getEtaDate());
        transferLineDomainBuilder.setFromCompany(stockTransfer.getFromCompany());
        transferLineDomainBuilder.setFrReceived(stockTransfer.getFrReceived());
        transferLineDomainBuilder.setLastUpdateDateTime(stockTransfer.getLastUpdateDateTime());
        transferLineDomainBuilder.setLinePriceType(linePriceType);
        transferLineDomainBuilder.setPriceSchemeIndex(stockTransfer.getPriceSchemeIndex());
        transferLineDomainBuilder.setReceiveBy(stockTransfer.getReceiveBy());
        transferLineDomainBuilder.setReceiveDate(stockTransfer.getReceiveDate());
        transferLineDomainBuilder.setReceiverTransferId(stockTransfer.getReceiverTransferId());
        transferLineDomainBuilder.setRemarks(stockTransfer.getRemarks());
        transferLineDomainBuilder.setSalesId(stockTransfer.getSalesId());
        transferLineDomainBuilder.setSenderTransferId(stockTransfer.getSenderTransferId());
        // Shipments are mapped only when present: a null shipment list stays null, while an empty
        // list becomes a new empty list. A new mapper is created on each call, and since the
        // mappers have no fields, no state carries between calls.
        transferLineDomainBuilder.setShipments(stockTransfer.getShipments() == null ? null : new SalesDocumentMapper().mapSalesDocuments(stockTransfer.getShipments()));
        transferLineDomainBuilder.setSiteId(stockTransfer.getSiteId());
        transferLineDomainBuilder.setTransferNoteStatus(transferNoteStatus);
        transferLineDomainBuilder.setToCompany(stockTransfer.getToCompany());
        transferLineDomainBuilder.setTotalPrice(stockTransfer.getTotalPrice());
        transferLineDomainBuilder.setTotalQuantity(stockTransfer.getTotalQuantity());
        transferLineDomainBuilder.setTransferBy(stockTransfer.getTransferBy());
        transferLineDomainBuilder.setTransferDate(stockTransfer.getTransferDate());
        transferLineDomainBuilder.setTransferFrom(stockTransfer.getTransferFrom());
        transferLineDomainBuilder.setTransferFromAddress(stockTransfer.getTransferFromAddress());
        // Transfer items follow the same null-preserving rule. Each mapped item gets a random UUID
        // key from OrderMapper, so two mappings of one transfer produce items with different keys.
        transferLineDomainBuilder.setTransferItems(stockTransfer.getTransferItems() != null ? new OrderMapper().mapOrders(stockTransfer.getTransferItems()) : null);
        transferLineDomainBuilder.setTransferNoteVersion(stockTransfer.getTransferNoteVersion());
        transferLineDomainBuilder.setTransferTo(stockTransfer.getTransferTo());
        transferLineDomainBuilder.setTransferToAddress(stockTransfer.getTransferToAddress());
        transferLineDomainBuilder.setTransferType(stockTransfer.getTransferType());
        transferLineDomainBuilder.setLineKind(lineKind);
        return transferLineDomainBuilder.build();
    }

    /**
     * Produces one note per input transfer, in order. Null elements give null entries, and a null
     * list throws NullPointerException.
     */
    public List<TransferNote> mapTransferLines(List<StockTransfer> stockTransfers) {
        final List<TransferNote> transferNotes = new ArrayList<>();

        for (StockTransfer stockTransfer : stockTransfers) {
            final TransferNote transferNote = mapTransferLine(stockTransfer);
            transferNotes.add(transferNote);
        }

        return transferNotes;
    }
}
