/*
 * Builds stock table sync keys: " orders " becomes "xilnex.tbl.stock.orders"; a null name throws.
 */
package app.sync;

public final class StockTables {

    public static String stockTableName(String tableName){
        return "xilnex.tbl.stock." + tableName.trim();
    }
}
