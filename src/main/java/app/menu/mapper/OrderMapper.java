/*
 * Builds a TransferRequest from a transfer-check session. It picks a status from the session's
 * reference text, copies the session's fields onto the request, and converts the session's items
 * through ItemMapper.
 */
package app.menu.mapper;

import app.stock.model.TransferRequest;
import app.stock.model.TransferRequest.TransferStatus;
import app.transfercheck.data.TransferItemCheckSession;

public class OrderMapper {
    public TransferRequest toOrder(TransferItemCheckSession document) {
        if (document == null) {
            return null;
        }
        // Status defaults to NEW. The reference text is compared case-insensitively with five
        // names, so "posted" gives POSTED, while null or any other text keeps NEW.
        TransferStatus status = TransferStatus.NEW;
        if ("CANCELLED".equalsIgnoreCase(document.getReferenceText())) {
            status = TransferStatus.CANCELLED;
        } else if ("CONFIRMED".equalsIgnoreCase(document.getReferenceText())) {
            status = TransferStatus.CONFIRMED;
        } else if ("COMPLETED".equalsIgnoreCase(document.getReferenceText())) {
            status = TransferStatus.COMPLETED;
        } else if ("POSTED".equalsIgnoreCase(document.getReferenceText())) {
            status = TransferStatus.POSTED;
        } else if ("SAVED".equalsIgnoreCase(document.getReferenceText())) {
            status = TransferStatus.SAVED;
        }
        TransferRequest target = new TransferRequest();
        // A fresh ItemMapper is made on each call, and the checking items keep the session's item
        // order.
        target.setCheckingItems(new ItemMapper().toItems(document.getItems()));
        target.setId(document.getVersionNo());
        target.setOutlet(document.getStatusText());
        target.setOutletId(document.getReference());
        target.setStatus(status);
        target.setTransferBy(document.getOperatorLabel());
        target.setTransferTo(document.getOutletLabel());
        target.setTransferToId(document.getCustomerLabel());
        target.setTransfertype(document.getSessionLabel());
        return target;
    }
}
