package app.stock.mapping;

import app.group.SalesOrder;
import app.stock.model.StockTake;

/**
 * The stock take header sent to the server from a stock take session (the reverse of
 * StockTakeMapper in mapper2); the caller adds the record lines.
 */
public class StockTakeRequestMapper {

    public StockTake map(SalesOrder order) {
        // The request is keyed by the session's local id, not its code.
        StockTake stockTake = new StockTake(order.getLocalId());
        stockTake.setOutletId(order.getChannel());
        stockTake.setOutlet(order.getOutlet());
        stockTake.setIssueBy(order.getIssuedBy());
        stockTake.setIssueDateTime(order.fetchShippedAt());
        stockTake.setDateTime(order.getDate());
        stockTake.setType(order.getType());
        stockTake.setCategory(order.getCategory());
        // The session's reference and zone fields carry the reason and the progress.
        stockTake.setReason(order.fetchReference());
        stockTake.setProgress(order.fetchZone());
        stockTake.setDescription(order.getDescription());
        stockTake.setRemarks(order.getRemarks());
        // The stock take type sent is always STOCK_TAKE; the session's own type goes to setType
        // above.
        stockTake.setStockTakeType(StockTake.StockTakeType.STOCK_TAKE);
        stockTake.setStatus(toStatus(order.getStatus()));
        return stockTake;
    }

    /** Status codes as mapper2 stores them: 2 saved, 3 confirmed, 4 completed, 5 cancelled, 6 posted. */
    private StockTake.StockTakeStatus toStatus(int status) {
        switch (status) {
            case 3:
                return StockTake.StockTakeStatus.CONFIRMED;
            case 4:
                return StockTake.StockTakeStatus.COMPLETED;
            case 5:
                return StockTake.StockTakeStatus.CANCELLED;
            case 6:
                return StockTake.StockTakeStatus.POSTED;
            // Code 2 and every unlisted code, including 0 and negatives, fall back to SAVED.
            default:
                return StockTake.StockTakeStatus.SAVED;
        }
    }
}
