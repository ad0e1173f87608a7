package app.inventory.convert;

import app.stock.model.ApprovalRequest;
import app.stock.model.StockTake;
import app.stock.model3.AdjustmentDetail;

/**
 * Maps a single adjustment document to a StockTake, including its item and record lists.
 */
public class AdjustmentMapper {

    public StockTake convert(final AdjustmentDetail AdjustmentDetail) {
        if (AdjustmentDetail == null) {
            return null;
        }

        final StockTake.StockTakeStatus status;

        // Status text is matched case-insensitively, so "posted" and "POSTED" both give POSTED; a
        // null status matches nothing and leaves status null.
        if ("CANCELLED".equalsIgnoreCase(AdjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.CANCELLED;
        }
        else if ("COMPLETED".equalsIgnoreCase(AdjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.COMPLETED;
        }
        else if ("CONFIRMED".equalsIgnoreCase(AdjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.CONFIRMED;
        }
        else if ("PENDING".equalsIgnoreCase(AdjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.PENDING;
        }
        else if ("POSTED".equalsIgnoreCase(AdjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.POSTED;
        }
        else if ("SAVED".equalsIgnoreCase(AdjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.SAVED;
        }
        else if ("NEW".equalsIgnoreCase(AdjustmentDetail.getStatus())) {
            // NEW has no matching status
            status = null;
        }
        else {
            // Any unrecognised status text, like "NEW", leaves the StockTake status null, so
            // callers must accept a null status.
            status = null;
        }

        final ApprovalRequest.ApprovalStatus approvalStatus;

        // Approval text is matched without regard to case; null or unknown text gives a null
        // approval status.
        if ("Approved".equalsIgnoreCase(AdjustmentDetail.getApprovalStatus())) {
            approvalStatus = ApprovalRequest.ApprovalStatus.APPROVED;
        }
        else if ("Cancelled".equalsIgnoreCase(AdjustmentDetail.getApprovalStatus())) {
            approvalStatus = ApprovalRequest.ApprovalStatus.CANCELLED;
        }
        else if ("Pending".equalsIgnoreCase(AdjustmentDetail.getApprovalStatus())) {
            approvalStatus = ApprovalRequest.ApprovalStatus.PENDING;
        }
        else if ("Rejected".equalsIgnoreCase(AdjustmentDetail.getApprovalStatus())) {
            approvalStatus = ApprovalRequest.ApprovalStatus.REJECTED;
        }
        else {
            approvalStatus = null;
        }

        final StockTake.StockTakeType stockTakeType;

        // The whole phrase must match, space included, so "StockTake" or "Stock-Take" gives null.
        if ("Stock Adjustment".equalsIgnoreCase(AdjustmentDetail.getStockTakeType())) {
            stockTakeType = StockTake.StockTakeType.STOCK_ADJUSTMENT;
        }
        else if ("Stock Revaluation".equalsIgnoreCase(AdjustmentDetail.getStockTakeType())) {
            stockTakeType = StockTake.StockTakeType.STOCK_REVALUATION;
        }
        else if ("Stock Take".equalsIgnoreCase(AdjustmentDetail.getStockTakeType())) {
            stockTakeType = StockTake.StockTakeType.STOCK_TAKE;
        }
        else {
            stockTakeType = null;
        }

        // The id goes to the constructor; every other field is set afterwards through setters.
        final StockTake adjustment = new StockTake(AdjustmentDetail.getStockTakeId());

        // A new ItemMapper is made on each call; a null adjustments list fails here in its loop
        // before any later field is set.
        adjustment.setAdjustItems(new ItemMapper().convertAll(AdjustmentDetail.getAdjustments()));

        adjustment.setApproveDocumentId(AdjustmentDetail.getApproveDocumentId());

        adjustment.setApprovalStatus(approvalStatus);

        adjustment.setCategory(AdjustmentDetail.getCategory());

        adjustment.setConfirmedBy(AdjustmentDetail.getConfirmedBy());

        adjustment.setConfirmedDateTimeValue(AdjustmentDetail.getConfirmedDateTime());

        adjustment.setDateTime(AdjustmentDetail.getDateTimeValue());

        adjustment.setDescription(AdjustmentDetail.getDescription());

        adjustment.setExternalRefId(AdjustmentDetail.getExternalRefId());

        adjustment.setIntegrationCustomField1(AdjustmentDetail.getIntegrationCustomField1());

        adjustment.setIntegrationCustomField2(AdjustmentDetail.getIntegrationCustomField2());

        adjustment.setIntegrationCustomField3(AdjustmentDetail.getIntegrationCustomField3());

        adjustment.setIntegrationCustomField4(AdjustmentDetail.getIntegrationCustomField4());

        adjustment.setIntegrationCustomField5(AdjustmentDetail.getIntegrationCustomField5());

        adjustment.setIntegrationCustomField6(AdjustmentDetail.getIntegrationCustomField6());

        adjustment.setIntegrationCustomField7(AdjustmentDetail.getIntegrationCustomField7());

        adjustment.setIntegrationCustomField8(AdjustmentDetail.getIntegrationCustomField8());

        adjustment.setIntegrationCustomField9(AdjustmentDetail.getIntegrationCustomField9());

        adjustment.setIntegrationCustomField10(AdjustmentDetail.getIntegrationCustomField10());

        adjustment.setIssueBy(AdjustmentDetail.getIssueBy());

        adjustment.setIssueDateTime(AdjustmentDetail.getIssueDateTime());

        adjustment.setWastage(AdjustmentDetail.getWastage());

        adjustment.setLastUpdateOnhandQuantity(AdjustmentDetail.getLastUpdateOnhandQuantity());

        adjustment.setMgstTaxAmount(AdjustmentDetail.getMgstTaxAmount());

        adjustment.setOutlet(AdjustmentDetail.getOutlet());

        adjustment.setOutletId(AdjustmentDetail.getOutletId());

        adjustment.setProgress(AdjustmentDetail.getProgress());

        adjustment.setReason(AdjustmentDetail.getReason());

        // Record items go through a separate mapper from the adjustment items above, so the two
        // lists are built independently.
        adjustment.setRecordItems(new AdjustmentItemRecordMapper().toRecords(AdjustmentDetail.getRecordItems()));

        adjustment.setRemarks(AdjustmentDetail.getRemarks());

        // Status and type are resolved before the object exists, so each may be null here.
        adjustment.setStatus(status);

        adjustment.setStockTakeType(stockTakeType);

        adjustment.setType(AdjustmentDetail.getType());

        adjustment.setVerifiedBy(AdjustmentDetail.getVerifiedBy());

        adjustment.setVerifiedDateTime(AdjustmentDetail.getVerifiedDateTime());

        return adjustment;
    }

}
