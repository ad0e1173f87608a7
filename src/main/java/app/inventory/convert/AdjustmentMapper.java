/*
 * Converts an AdjustmentDetail into a StockTake, and returns null when the detail is null. Three
 * text fields are matched against fixed labels to pick enum constants: status, approval status and
 * stock-take type. The comparison ignores case, and a field that matches no label is left null.
 * Every other value is copied across through setters. The adjustment lines are converted by
 * ItemMapper.convertAll and the record items by AdjustmentItemRecordMapper.toRecords.
 */
package app.inventory.convert;

import app.stock.model.ApprovalRequest;
import app.stock.model.StockTake;
import app.stock.model3.AdjustmentDetail;

public class AdjustmentMapper {

    /**
     * Unrecognised labels never throw here; each enum-valued field simply ends up null, and a new
     * StockTake is created on every non-null call.
     */
    public StockTake convert(final AdjustmentDetail adjustmentDetail) {
        if (adjustmentDetail == null) {
            return null;
        }

        final StockTake.StockTakeStatus status;

        // Labels compare case-insensitively as whole strings, so "completed" gives COMPLETED while
        // "Completed " with a trailing space falls through to null. A null getStatus() also falls
        // through every branch, because equalsIgnoreCase(null) returns false.
        if ("CANCELLED".equalsIgnoreCase(adjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.CANCELLED;
        }
        else if ("COMPLETED".equalsIgnoreCase(adjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.COMPLETED;
        }
        else if ("CONFIRMED".equalsIgnoreCase(adjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.CONFIRMED;
        }
        else if ("PENDING".equalsIgnoreCase(adjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.PENDING;
        }
        else if ("POSTED".equalsIgnoreCase(adjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.POSTED;
        }
        else if ("SAVED".equalsIgnoreCase(adjustmentDetail.getStatus())) {
            status = StockTake.StockTakeStatus.SAVED;
        }
        else if ("NEW".equalsIgnoreCase(adjustmentDetail.getStatus())) {
            // NEW has no matching status
            status = null;
        }
        else {
            // Any other label, null included, leaves the status null, which is the same result as
            // NEW.
            status = null;
        }

        final ApprovalRequest.ApprovalStatus approvalStatus;

        // Approval labels use the same whole-string, case-insensitive match, so "APPROVED" and
        // "approved" both give APPROVED. An absent or unknown approval status gives null.
        if ("Approved".equalsIgnoreCase(adjustmentDetail.getApprovalStatus())) {
            approvalStatus = ApprovalRequest.ApprovalStatus.APPROVED;
        }
        else if ("Cancelled".equalsIgnoreCase(adjustmentDetail.getApprovalStatus())) {
            approvalStatus = ApprovalRequest.ApprovalStatus.CANCELLED;
        }
        else if ("Pending".equalsIgnoreCase(adjustmentDetail.getApprovalStatus())) {
            approvalStatus = ApprovalRequest.ApprovalStatus.PENDING;
        }
        else if ("Rejected".equalsIgnoreCase(adjustmentDetail.getApprovalStatus())) {
            approvalStatus = ApprovalRequest.ApprovalStatus.REJECTED;
        }
        else {
            approvalStatus = null;
        }

        final StockTake.StockTakeType stockTakeType;

        // These labels contain a space, so "stock take" matches STOCK_TAKE, but "StockTake" or
        // "Stock_Take" gives null.
        if ("Stock Adjustment".equalsIgnoreCase(adjustmentDetail.getStockTakeType())) {
            stockTakeType = StockTake.StockTakeType.STOCK_ADJUSTMENT;
        }
        else if ("Stock Revaluation".equalsIgnoreCase(adjustmentDetail.getStockTakeType())) {
            stockTakeType = StockTake.StockTakeType.STOCK_REVALUATION;
        }
        else if ("Stock Take".equalsIgnoreCase(adjustmentDetail.getStockTakeType())) {
            stockTakeType = StockTake.StockTakeType.STOCK_TAKE;
        }
        else {
            stockTakeType = null;
        }

        // The stock-take id is the only value given to the constructor; every other value is
        // applied through the setters below.
        final StockTake adjustment = new StockTake(adjustmentDetail.getStockTakeId());

        // ItemMapper.convertAll loops over the list directly, so getAdjustments() must not return
        // null. A null entry in that list becomes a null element in the adjust items.
        adjustment.setAdjustItems(new ItemMapper().convertAll(adjustmentDetail.getAdjustments()));

        adjustment.setApproveDocumentId(adjustmentDetail.getApproveDocumentId());

        adjustment.setApprovalStatus(approvalStatus);

        adjustment.setCategory(adjustmentDetail.getCategory());

        adjustment.setConfirmedBy(adjustmentDetail.getConfirmedBy());

        adjustment.setConfirmedDateTimeValue(adjustmentDetail.getConfirmedDateTime());

        adjustment.setDateTime(adjustmentDetail.getDateTimeValue());

        adjustment.setDescription(adjustmentDetail.getDescription());

        adjustment.setExternalRefId(adjustmentDetail.getExternalRefId());

        adjustment.setIntegrationCustomField1(adjustmentDetail.getIntegrationCustomField1());

        adjustment.setIntegrationCustomField2(adjustmentDetail.getIntegrationCustomField2());

        adjustment.setIntegrationCustomField3(adjustmentDetail.getIntegrationCustomField3());

        adjustment.setIntegrationCustomField4(adjustmentDetail.getIntegrationCustomField4());

        adjustment.setIntegrationCustomField5(adjustmentDetail.getIntegrationCustomField5());

        adjustment.setIntegrationCustomField6(adjustmentDetail.getIntegrationCustomField6());

        adjustment.setIntegrationCustomField7(adjustmentDetail.getIntegrationCustomField7());

        adjustment.setIntegrationCustomField8(adjustmentDetail.getIntegrationCustomField8());

        adjustment.setIntegrationCustomField9(adjustmentDetail.getIntegrationCustomField9());

        adjustment.setIntegrationCustomField10(adjustmentDetail.getIntegrationCustomField10());

        adjustment.setIssueBy(adjustmentDetail.getIssueBy());

        adjustment.setIssueDateTime(adjustmentDetail.getIssueDateTime());

        adjustment.setWastage(adjustmentDetail.getWastage());

        adjustment.setLastUpdateOnhandQuantity(adjustmentDetail.getLastUpdateOnhandQuantity());

        adjustment.setMgstTaxAmount(adjustmentDetail.getMgstTaxAmount());

        adjustment.setOutlet(adjustmentDetail.getOutlet());

        adjustment.setOutletId(adjustmentDetail.getOutletId());

        adjustment.setProgress(adjustmentDetail.getProgress());

        adjustment.setReason(adjustmentDetail.getReason());

        // A new mapper instance is created for this call, just as a new ItemMapper is for the
        // adjust items above.
        adjustment.setRecordItems(new AdjustmentItemRecordMapper().toRecords(adjustmentDetail.getRecordItems()));

        adjustment.setRemarks(adjustmentDetail.getRemarks());

        // Status, approval status and stock-take type were resolved above and may be null here;
        // they are set as they are.
        adjustment.setStatus(status);

        adjustment.setStockTakeType(stockTakeType);

        adjustment.setType(adjustmentDetail.getType());

        adjustment.setVerifiedBy(adjustmentDetail.getVerifiedBy());

        adjustment.setVerifiedDateTime(adjustmentDetail.getVerifiedDateTime());

        return adjustment;
    }

}
