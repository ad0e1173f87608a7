/*
 * Converts a StockTake into a SalesOrder header. Most fields are copied one to one, and the
 * approval status, stock-take type and status enums are translated into the strings and numeric
 * codes the order stores.
 */
package app.stocktake.mapper2;

import app.group.SalesOrder;
import app.stock.model.ApprovalRequest;
import app.stock.model.StockTake;

public class StockTakeMapper {

    public SalesOrder toStockTake(StockTake stockTake) {
        // A null stock take maps to null, not to an empty order.
        if (stockTake == null)
            return null;
        SalesOrder order = new SalesOrder(stockTake.getStockTakeId());

        order.setApproveDocumentId(stockTake.getApproveDocumentId());

        // An approval status not listed here, including null, leaves the order's approval status
        // unset.
        if (ApprovalRequest.ApprovalStatus.APPROVED == stockTake.getApprovalStatus())
            order.setApprovalStatus("Approved");
        else if ( ApprovalRequest.ApprovalStatus.CANCELLED == stockTake.getApprovalStatus())
            order.setApprovalStatus( "Cancelled");
        else if ( ApprovalRequest.ApprovalStatus.PENDING == stockTake.getApprovalStatus())
            order.setApprovalStatus( "Pending");
        else if ( ApprovalRequest.ApprovalStatus.REJECTED == stockTake.getApprovalStatus())
            order.setApprovalStatus( "Rejected");

        order.setDescription(stockTake.getDescription());
        order.setOrderDate(stockTake.getDateTimeValue());
        order.setIssueDateTime(stockTake.getIssueDateTimeValue());
        order.setIssueBy(stockTake.getIssueBy());
        order.setVerifiedBy(stockTake.getVerifiedBy());
        order.setRemarks(stockTake.getRemarks());
        if (stockTake.getStockTakeType() == StockTake.StockTakeType.STOCK_TAKE) {
            order.setStockTakeType("StockTake");
        } else if (stockTake.getStockTakeType() == StockTake.StockTakeType.STOCK_REVALUATION) {
            order.setStockTakeType("StockRevaluation");
        } else if (stockTake.getStockTakeType() == StockTake.StockTakeType.STOCK_ADJUSTMENT) {
            order.setStockTakeType("StockAdjustment");
        } else {
            // Any other stock-take type, including null, sets the type to null.
            order.setStockTakeType(null);
        }

        order.setType(stockTake.getType());
        order.setCategory(stockTake.getCategory());
        order.setReason(stockTake.getReason());
        order.setProgress(stockTake.getProgress());
        order.setOutlet(stockTake.getOutlet());
        order.setOutletId(stockTake.getOutletId());


        // Status codes run from 2 for SAVED up to 6 for POSTED, so CONFIRMED becomes 3, for
        // example; any status not listed, including null, becomes 1.
        if(StockTake.StockTakeStatus.SAVED==stockTake.getStatus()){
            order.setStatus(2);
        }else if(StockTake.StockTakeStatus.CONFIRMED==stockTake.getStatus()){
            order.setStatus(3);
        }else if(StockTake.StockTakeStatus.COMPLETED==stockTake.getStatus()){
            order.setStatus(4);
        }else if(StockTake.StockTakeStatus.CANCELLED==stockTake.getStatus()){
            order.setStatus(5);
        }else if(StockTake.StockTakeStatus.POSTED==stockTake.getStatus()){
            order.setStatus(6);

        }else{
            order.setStatus(1);

        }

        order.setLastUpdateOnhandQuantity(stockTake.getLastUpdateOnhandQuantity());
        order.setVerifiedDateTime(stockTake.getVerifiedDateTimeValue());
        order.setExternalRefId(stockTake.getExternalRefId());
        order.setConfirmedBy(stockTake.getConfirmedBy());
        order.setConfirmedDateTime(stockTake.getConfirmedDateTimeValue());

        return order;


    }
}
