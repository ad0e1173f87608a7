/*
 * Converts the stockrequest.model.StockRequest record into the app.stock.model.StockRequest
 * object, copying header fields one by one and turning the two text statuses into enum constants.
 * Line items are handed to StockRequestMapper.toDtoList, so item conversion rules live there, and
 * ApprovalReverseMapper performs the opposite conversion.
 */
package app.stockrequest.mapper;

import app.stock.model.ApprovalRequest;
import app.stock.model.StockRequest;

public class ApprovalMapper {

    /**
     * Returns null for null input. A text status that matches no case sets nothing, leaving
     * whatever the new object already holds for that field.
     */
    public StockRequest toApprovalDto(stockrequest.model.StockRequest stockRequestApi) {
        if (stockRequestApi == null) {
            return null;
        }
        StockRequest stockRequest = new StockRequest();
        stockRequest.setApproveDocumentId(stockRequestApi.getApproveDocumentId());

        // Approval text is matched ignoring case, so "APPROVED" and "approved" both give APPROVED;
        // a null value sets nothing, because equalsIgnoreCase(null) returns false.
        if ("Approved".equalsIgnoreCase(stockRequestApi.getApprovalStatus())) {
            stockRequest.setApprovalStatus(ApprovalRequest.ApprovalStatus.APPROVED);
        } else if ("Cancelled".equalsIgnoreCase(stockRequestApi.getApprovalStatus())) {
            stockRequest.setApprovalStatus(ApprovalRequest.ApprovalStatus.CANCELLED);
        } else if ("Pending".equalsIgnoreCase(stockRequestApi.getApprovalStatus())) {
            stockRequest.setApprovalStatus(ApprovalRequest.ApprovalStatus.PENDING);
        } else if ("Rejected".equalsIgnoreCase(stockRequestApi.getApprovalStatus())) {
            stockRequest.setApprovalStatus(ApprovalRequest.ApprovalStatus.REJECTED);
        }

        stockRequest.setCancelledBy(stockRequestApi.getCancelledBy());
        stockRequest.setCancelledDate(stockRequestApi.getCancelledDate());
        stockRequest.setCancelledRemark(stockRequestApi.getCancelledRemark());
        stockRequest.setDeleted(stockRequestApi.isDeleted());
        stockRequest.setEtaDate(stockRequestApi.getEtaDate());
        stockRequest.setFromLocation(stockRequestApi.getFromLocation());
        stockRequest.setGrantTotal(stockRequestApi.getGrantTotal());
        stockRequest.setStockRequestId(stockRequestApi.getStockRequestId());
        stockRequest.setIssueBy(stockRequestApi.getIssueBy());
        stockRequest.setIssueDate(stockRequestApi.getIssueDate());
        stockRequest.setRemark(stockRequestApi.getRemark());
        // getRequestItems() must not be null here, since toDtoList iterates the list directly.
        stockRequest.setRequestItems(new StockRequestMapper().toDtoList(stockRequestApi.getRequestItems()));
        stockRequest.setToLocation(stockRequestApi.getToLocation());

        // Unlike the approval status, this match is case-sensitive, and getStatus() must not be
        // null, because switching on a null String throws NullPointerException.
        switch (stockRequestApi.getStatus()) {
            case "SAVED":
                stockRequest.setStatus(StockRequest.RequestStatus.SAVED);
                break;
            case "CONFIRMED":
                stockRequest.setStatus(StockRequest.RequestStatus.CONFIRMED);
                break;
            case "CANCELLED":
                stockRequest.setStatus(StockRequest.RequestStatus.CANCELLED);
                break;
            default:
                break;
        }

        return stockRequest;
    }
}
