/*
 * Builds the stockrequest.model.StockRequest record from an app.stock.model.StockRequest, the
 * reverse of ApprovalMapper. Enum statuses become text, header fields go into an
 * ApprovalModelBuilder created with the stock request id, and line items pass through
 * StockRequestReverseMapper.toModelList before build() produces the result.
 */
package app.stockrequest.mapper.reverse;

import app.stock.model.ApprovalRequest;
import app.stock.model.StockRequest;
import stockrequest.model.StockRequestItem;

import java.util.ArrayList;
import java.util.List;

public class ApprovalReverseMapper {


    public stockrequest.model.StockRequest toModel(StockRequest dto) {

        if (dto == null) {
            return null;
        }

        // "OPEN" is the fallback for a null status or any constant other than SAVED, CONFIRMED and
        // CANCELLED.
        String status = "OPEN";

        if (StockRequest.RequestStatus.SAVED == dto.getStatus()) {
            status = "SAVED";
        } else if (StockRequest.RequestStatus.CONFIRMED == dto.getStatus()) {
            status = "CONFIRMED";
        } else if (StockRequest.RequestStatus.CANCELLED == dto.getStatus()) {
            status = "CANCELLED";
        }

        // Stays null when the approval status is null or none of the four handled constants; the
        // text uses the capitalisation ApprovalMapper matches, so APPROVED becomes "Approved".
        String approvalStatus = null;

        if (ApprovalRequest.ApprovalStatus.APPROVED == dto.getApprovalStatus()) {
            approvalStatus = "Approved";
        } else if (ApprovalRequest.ApprovalStatus.CANCELLED == dto.getApprovalStatus()) {
            approvalStatus = "Cancelled";
        } else if (ApprovalRequest.ApprovalStatus.PENDING == dto.getApprovalStatus()) {
            approvalStatus = "Pending";
        } else if (ApprovalRequest.ApprovalStatus.REJECTED == dto.getApprovalStatus()) {
            approvalStatus = "Rejected";
        }

        stockrequest.model.StockRequest.ApprovalModelBuilder apiModelBuilder = new stockrequest.model.StockRequest.ApprovalModelBuilder(dto.getStockRequestId());
        apiModelBuilder.setApproveDocumentId(dto.getApproveDocumentId());
        apiModelBuilder.setApprovalStatus(approvalStatus);
        apiModelBuilder.setCancelledBy(dto.getCancelledBy());
        apiModelBuilder.setCancelledDate(dto.getCancelledDate());
        apiModelBuilder.setCancelledRemark(dto.getCancelledRemark());
        apiModelBuilder.setDeleted(dto.isDeleted());
        apiModelBuilder.setEtaDate(dto.getEtaDate());
        apiModelBuilder.setFromLocation(dto.getFromLocation());
        apiModelBuilder.setGrantTotal(dto.getGrantTotal());
        apiModelBuilder.setIssueBy(dto.getIssueBy());
        apiModelBuilder.setIssueDate(dto.getIssueDate());
        apiModelBuilder.setRemark(dto.getRemark());
        // A null item list is sent as an empty list, because toModelList iterates its argument
        // directly.
        apiModelBuilder.setRequestItems(dto.getRequestItems() == null ? new ArrayList<StockRequestItem>() : new StockRequestReverseMapper().toModelList(dto.getRequestItems()));
        apiModelBuilder.setStatus(status);
        apiModelBuilder.setToLocation(dto.getToLocation());

        return apiModelBuilder.build(); // build stockrequest.model.StockRequest with builder pattern
    }

    /**
     * The input list must not be null; each element is converted in order, and a null element
     * becomes a null entry.
     */
    public List<stockrequest.model.StockRequest> toModelList(List<StockRequest> stockRequests) { // convert a list of StockRequest to a list of stockrequest.model.StockRequest
        List<stockrequest.model.StockRequest> stockRequestsApis = new ArrayList<>();
        for (StockRequest dto : stockRequests) {
            stockRequestsApis.add(toModel(dto));
        }
        return stockRequestsApis;
    }
}
