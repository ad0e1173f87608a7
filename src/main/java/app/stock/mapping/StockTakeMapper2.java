/*
 * Converts server stock takes into SalesOrder objects. For one stock take, StockTakeMapper builds
 * the header, the code is replaced by the server id, three lists are reset to empty and mapped
 * record lines are attached; the list form applies this to each element in order.
 */
package app.stock.mapping;

import java.util.ArrayList;
import java.util.List;

import app.group.SalesOrder;
import app.stock.model.StockTake;
import app.stocktake.mapper2.StockTakeMapper;
import io.realm.RealmList;

/**
 * Maps server stock takes onto stock take sessions: the header as StockTakeMapper (mapper2) maps
 * it, the record lines as ItemMapper maps them; the segment and profile id lists start empty.
 */
public class StockTakeMapper2 {

    public SalesOrder map(StockTake stockTake) {
        SalesOrder order = new StockTakeMapper().toStockTake(stockTake);
        // A null header is passed on as null, and the list form adds that null to its result.
        if (order == null) {
            return null;
        }
        // the server's id is the code a server stock take is opened by
        order.assignCode(String.valueOf(stockTake.getStockTakeId()));
        // Fresh empty lists mean each order starts without extra ids, related ids or payments,
        // whatever toStockTake left in them.
        order.realmSet$extraIds(new RealmList<Long>());
        order.assignRelatedIds(new RealmList<Long>());
        order.realmSet$payments(new RealmList<app.group.StockTakeItem>());
        // Without record items assignLines is not called, so the lines stay as toStockTake set
        // them.
        if (stockTake.getRecordItems() != null) {
            order.assignLines(new ItemMapper().toModelList(stockTake.getRecordItems()));
        }
        return order;
    }

    public List<SalesOrder> map(List<StockTake> stockTakes) {
        List<SalesOrder> orders = new ArrayList<>();
        // A null input list gives an empty list rather than null.
        if (stockTakes != null) {
            for (StockTake stockTake : stockTakes) {
                orders.add(map(stockTake));
            }
        }
        return orders;
    }

    public List<SalesOrder> mapToSalesOrders(List<StockTake> stockTakes) {
        return map(stockTakes);
    }
}
