/*
 * Builds AdjustmentDetail objects from two sources: a StockTake from the adjustment API (toDetail)
 * and a locally stored StockAdjustmentSession (fromRecord). Each method first turns the source's
 * type, status and approval state into fixed display strings. It then copies the other values into
 * an AdjustmentDetail builder and builds it, passing the two line lists to AdjustmentLineMapper
 * and AdjustmentItemMapper. The class keeps no state, so one instance can be shared and its
 * methods called in any order.
 */
package app.inventory.convert;

import app.stock.adjustment.StockAdjustmentSession;
import app.stock.model.ApprovalRequest;
import app.stock.model.StockTake;
import app.stock.model3.AdjustmentDetail;

import java.util.Date;

public class StockAdjustmentMapper {


    /**
     * The caller supplies the adjustment id. It keys the builder and is also passed to both line
     * mappers, so every child line carries the same id. A null StockTake gives null rather than an
     * empty detail.
     */
    public AdjustmentDetail toDetail(String adjustmentId, StockTake from) {
        if (from == null) return null;

        // Enum values are compared by reference, so a null or unlisted type leaves stockTakeType
        // null; STOCK_TAKE, for example, becomes "Stock Take".
        String stockTakeType = null;
        if (StockTake.StockTakeType.STOCK_ADJUSTMENT == from.getStockTakeType())
            stockTakeType =  "Stock Adjustment";
        else if (StockTake.StockTakeType.STOCK_REVALUATION == from.getStockTakeType())
            stockTakeType =  "Stock Revaluation";
        else if (StockTake.StockTakeType.STOCK_TAKE == from.getStockTakeType())
            stockTakeType =  "Stock Take";


        // Unlike the type and approval strings, status falls back to "NEW": a null status, or one
        // outside the six listed values, is reported as NEW, while POSTED becomes "POSTED".
        String status = "NEW";
        if (StockTake.StockTakeStatus.CANCELLED == from.getStatus())
            status =  "CANCELLED";
        else if (StockTake.StockTakeStatus.CONFIRMED == from.getStatus())
            status =  "CONFIRMED";
        else if (StockTake.StockTakeStatus.COMPLETED == from.getStatus())
            status =  "COMPLETED";
        else if (StockTake.StockTakeStatus.PENDING == from.getStatus())
            status =  "PENDING";
        else if (StockTake.StockTakeStatus.POSTED == from.getStatus())
            status =  "POSTED";
        else if (StockTake.StockTakeStatus.SAVED == from.getStatus())
            status =  "SAVED";


        // A null or unlisted approval status leaves approvalStatus null; REJECTED, for instance,
        // maps to "Rejected".
        String approvalStatus = null;
        if (ApprovalRequest.ApprovalStatus.APPROVED == from.getApprovalStatus())
            approvalStatus =  "Approved";
        else if (ApprovalRequest.ApprovalStatus.CANCELLED == from.getApprovalStatus())
            approvalStatus =  "Cancelled";
        else if (ApprovalRequest.ApprovalStatus.PENDING == from.getApprovalStatus())
            approvalStatus =  "Pending";
        else if (ApprovalRequest.ApprovalStatus.REJECTED == from.getApprovalStatus())
            approvalStatus =  "Rejected";


        AdjustmentDetail.AdjustmentDetailBuilder builder = new AdjustmentDetail.AdjustmentDetailBuilder(adjustmentId);

        // Each line list is converted only when present; a null list stays null on the detail
        // instead of becoming an empty one.
        builder.setAdjustItems(from.getAdjustItems() != null ?
                new AdjustmentLineMapper().toAdjustmentLines(from.getAdjustItems(), adjustmentId) : null);
        builder.setApproveDocumentId(from.getApproveDocumentId());
        builder.setApprovalStatus(approvalStatus);
        builder.setCategory(from.getCategory());
        builder.setConfirmedBy(from.getConfirmedBy());
        builder.setConfirmedDateTime(from.getConfirmedDateTimeValue());
        // The detail's dateTime is stamped with the moment of mapping, not taken from the
        // StockTake; the source's own time goes into dateTimeValue on the next line.
        builder.setDateTime(new Date());
        builder.setDateTimeValue(from.getDateTimeValue());
        builder.setDescription(from.getDescription());
        builder.setExternalRefId(from.getExternalRefId());
        builder.setStockTakeId(from.getStockTakeId());
        builder.setIntegrationCustomField1(from.getIntegrationCustomField1());
        builder.setIntegrationCustomField10(from.getIntegrationCustomField10());
        builder.setIntegrationCustomField2(from.getIntegrationCustomField2());
        builder.setIntegrationCustomField3(from.getIntegrationCustomField3());
        builder.setIntegrationCustomField4(from.getIntegrationCustomField4());
        builder.setIntegrationCustomField5(from.getIntegrationCustomField5());
        builder.setIntegrationCustomField6(from.getIntegrationCustomField6());
        builder.setIntegrationCustomField7(from.getIntegrationCustomField7());
        builder.setIntegrationCustomField8(from.getIntegrationCustomField8());
        builder.setIntegrationCustomField9(from.getIntegrationCustomField9());
        builder.setIssueBy(from.getIssueBy());
        builder.setIssueDateTimeValue(from.getIssueDateTimeValue());
        // A null wastage flag is stored as false, so the detail holds a definite boolean.
        builder.setWastage(from.getWastage() != null ? from.getWastage() : false);
        builder.setLastUpdateOnhandQuantity(from.getLastUpdateOnhandQuantity());
        builder.setMgstTaxAmount(from.getMgstTaxAmount());
        builder.setOutlet(from.getOutlet());
        builder.setOutletId(from.getOutletId());
        builder.setProgress(from.getProgress());
        builder.setReason(from.getReason());
        builder.setRecordItems(from.getRecordItems() != null ?
                new AdjustmentItemMapper().toItems(from.getRecordItems(), adjustmentId) : null);
        builder.setRemarks(from.getRemarks());
        builder.setStockTakeType(stockTakeType);
        builder.setStatus(status);
        builder.setType(from.getType());
        builder.setVerifiedBy(from.getVerifiedBy());
        builder.setVerifiedDateTime(from.getVerifiedDateTimeValue());
        builder.setVerifiedBy(from.getVerifiedBy());

        return builder.build();
    }


    /**
     * Each detail field is read from a differently named session getter, for example externalRefId
     * from getZone and stockTakeId from getVersion. Changing a pairing here changes which stored
     * value every loaded detail shows. A null session gives null.
     */
    public AdjustmentDetail fromRecord(StockAdjustmentSession from) {
        if (from == null) return null;

        // The page count selects the type: 0 gives "Stock Take", 1 "Stock Adjustment" and 2 "Stock
        // Revaluation"; any other count leaves it null.
        String stockTakeType = null;
        if (1 == from.getPageCount())
            stockTakeType =  "Stock Adjustment";
        else if (2 == from.getPageCount())
            stockTakeType =  "Stock Revaluation";
        else if (0 == from.getPageCount())
            stockTakeType =  "Stock Take";


        // The item count selects the status for the values 0 through 6; for example 6 gives
        // "PENDING" and 0 gives "NEW". Any other count leaves status null, unlike toDetail, which
        // falls back to "NEW".
        String status = null;
        if (4 == from.getItemCount())
            status =  "CANCELLED";
        else if (2 == from.getItemCount())
            status =  "CONFIRMED";
        else if (3 == from.getItemCount())
            status =  "COMPLETED";
        else if (6 == from.getItemCount())
            status =  "PENDING";
        else if (5 == from.getItemCount())
            status =  "POSTED";
        else if (1 == from.getItemCount())
            status =  "SAVED";
        else if (0 == from.getItemCount())
            status =  "NEW";


        // The title is matched ignoring case and normalised, so "APPROVED" and "approved" both
        // become "Approved". A null or unmatched title leaves approvalStatus null, since
        // equalsIgnoreCase returns false for null.
        String approvalStatus = null;
        if ("Approved".equalsIgnoreCase(from.getTitle()))
            approvalStatus =  "Approved";
        else if ("Cancelled".equalsIgnoreCase(from.getTitle()))
            approvalStatus =  "Cancelled";
        else if ("Pending".equalsIgnoreCase(from.getTitle()))
            approvalStatus =  "Pending";
        else if ("Rejected".equalsIgnoreCase(from.getTitle()))
            approvalStatus =  "Rejected";


        // Here the session code keys the detail, instead of an id supplied by the caller.
        AdjustmentDetail.AdjustmentDetailBuilder builder = new AdjustmentDetail.AdjustmentDetailBuilder(from.getSessionCode());

        // Unlike toDetail, both line lists are passed on without a null check, so what the line
        // mappers return for a null list decides the result.
        builder.setAdjustItems(new AdjustmentLineMapper().fromEntities(from.getLines()));
        builder.setApproveDocumentId(from.getCreatedTimestamp());
        builder.setApprovalStatus(approvalStatus);
        builder.setCategory(from.getWarehouseName());
        builder.setConfirmedBy(from.getLocation());
        builder.setConfirmedDateTime(from.getScheduledDate());
        builder.setDateTime(new Date());
        builder.setDateTimeValue(from.getStartDate());
        builder.setDescription(from.getStatus());
        builder.setExternalRefId(from.getZone());
        builder.setStockTakeId(from.getVersion());
        builder.setIntegrationCustomField1(from.getShelf());
        builder.setIntegrationCustomField2(from.getCategory());
        builder.setIntegrationCustomField3(from.getComment());
        builder.setIntegrationCustomField4(from.getCountedBy());
        builder.setIntegrationCustomField5(from.getRackNumber());
        builder.setIntegrationCustomField6(from.getBinNumber());
        builder.setIntegrationCustomField7(from.getAreaCode());
        builder.setIntegrationCustomField8(from.getRegionCode());
        builder.setIntegrationCustomField9(from.getHandheldId());
        builder.setIntegrationCustomField10(from.getSequenceLabel());
        builder.setIssueBy(from.getSourceSystem());
        builder.setIssueDateTimeValue(from.getLastSyncAt());
        // The detail's wastage flag comes from the session's posted state.
        builder.setWastage(from.isPosted());
        builder.setLastUpdateOnhandQuantity(from.getSummary());
        builder.setMgstTaxAmount(from.getTotalAdjustment());
        builder.setOutlet(from.getWarehouseCode());
        builder.setOutletId(from.getApprovedBy());
        builder.setProgress(from.getReference());
        builder.setReason(from.getDepartmentCode());
        builder.setRecordItems(new AdjustmentItemMapper().fromEntities(from.getItems()));
        builder.setRemarks(from.getOperator());
        builder.setStockTakeType(stockTakeType);
        builder.setStatus(status);
        builder.setType(from.getSessionLabel());
        builder.setVerifiedBy(from.getSource());
        builder.setVerifiedDateTime(from.getStartedAt());
        builder.setVerifiedBy(from.getSource());

        return builder.build();
    }
}
