/*
 * Builds the BasketItem that ReceivingOrderConverter attaches to each ReceivingItem. The stock
 * item is wrapped in a FullItem adapter, which goes to WeightedItemDetails with the entered
 * quantity and then into a new BasketItem. Cost, quantity and remark fields are then copied with
 * setters. The caller passes the session uuid as orderId and the ReceivingItem's uid as itemId. A
 * null stock item yields null.
 */
package app.receiving.convert;

import android.util.Log;

import app.stock.model.StockItem;
import app.item.FullItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.receiving.model.BasketItem;

import java.util.Date;

public class PackItemConverter {

    public BasketItem convert(final String orderId, final String itemId, final StockItem stockItem) {

        if (stockItem == null) {
            return null;
        }
        // Each getter returns the same StockItem field as the adapter in ItemDetailConverter, so
        // both views of one stock item report the same values.
        final WeightedItemDetails packageItem = new WeightedItemDetails(new FullItem() {
            @Override
            public String getShortName() {
                return stockItem.getItemCode();
            }
            @Override
            public String getFullName() {
                return stockItem.getItemName();
            }
            @Override
            public String getDescription() {
                return stockItem.getItemBrand();
            }
            @Override
            public String getLine1() {
                return stockItem.getMatrixBarcode();
            }
            @Override
            public String getZip() {
                return stockItem.getValueY();
            }
            @Override
            public String getNote() {
                return stockItem.getAltLookup();
            }
            @Override
            public Date getDate2() {
                return stockItem.getBatchExpiryDate();
            }
            @Override
            public String getCode() {
                return stockItem.getAltSerialNo();
            }
            @Override
            public String getTag() {
                 return stockItem.getBatchOutletId();
            }
            @Override
            public long getItemId() {
                return stockItem.getItemId();
            }
            @Override
            public boolean isBatch() {
                return stockItem.isBatchControl();
            }
            @Override
            public StockType getItemType() {
                // Same mapping as ItemDetailConverter: types with no case here map to UNKNOWN.
                if (StockItem.StockType.NORMAL == stockItem.getStockType()) {
                    return StockType.NORMAL;
                }
                else if (StockItem.StockType.SERIAL == stockItem.getStockType()) {
                    return StockType.SERIAL;
                }
                else if (StockItem.StockType.MATRIX == stockItem.getStockType()) {
                    return StockType.MATRIX;
                }
                else if (StockItem.StockType.BUNDLE == stockItem.getStockType()) {
                    return StockType.BUNDLE;
                }
                else if (StockItem.StockType.PREPACK == stockItem.getStockType()) {
                    return StockType.PREPACK;
                }
                else if (StockItem.StockType.POSTPACK == stockItem.getStockType()) {
                    return StockType.POSTPACK;
                }
                else if (StockItem.StockType.SERVICE == stockItem.getStockType()) {
                    return StockType.SERVICE;
                }
                else if (StockItem.StockType.WEIGHTED == stockItem.getStockType()) {
                    return StockType.WEIGHTED;
                }
                else if (StockItem.StockType.VOUCHER == stockItem.getStockType()) {
                    return StockType.VOUCHER;
                }
                else if (StockItem.StockType.RECIPE == stockItem.getStockType()) {
                    return StockType.RECIPE;
                }
                return StockType.UNKNOWN;
            }
            @Override
            public String getLabel() {
                return stockItem.getBatchNo();
            }
            @Override
            public String getCity() {
                return stockItem.getValueX();
            }
            @Override
            public String getName() {
                return stockItem.getSerialNo();
            }
        }, null, stockItem.getEnterQuantity());
        final BasketItem goods  = new BasketItem(orderId, itemId, packageItem);
        goods.setCurrencyCode(stockItem.getBatchRemark());
        goods.setWeightValue(stockItem.getEnterQuantity());
        // A null enter cost becomes 0. The total cost is passed on as it is.
        goods.setTaxValue(stockItem.getEnterCost() != null ? stockItem.getEnterCost() : 0);
        goods.setTotalValue(stockItem.getTotalCost());
        // The package id is parsed as a double and truncated toward zero, so "12" and "12.9" both
        // give 12, and a huge value such as "1e30" clamps to Long.MAX_VALUE. A string that fails
        // to parse, including "", is logged and leaves the serial value unset.
        if (stockItem.getPackageId() != null) {
            try {
                goods.setSerialValue((long) Double.parseDouble(stockItem.getPackageId()));
            }
            catch (Exception excepetion) {
                Log.e("rg.rd.im.do.mr", "Invalid pattern. Failed to convert String to Long", excepetion);
            }
        }
        goods.setRemarkValue(stockItem.getUom());
        // Uses the same floor as ItemDetailConverter: a UOM quantity of zero or less becomes 1.
        goods.setUnitPriceValue(stockItem.getUomQuantity() <= 0 ? 1 : stockItem.getUomQuantity());
        // Discount value receives the quantity received, subtotal receives the discount percentage
        // and shipping receives the total discount amount.
        goods.setDiscountValue(stockItem.getQuantityReceived());
        goods.setSubtotalValue(stockItem.getDiscountPercentage());
        goods.setShippingValue(stockItem.getTotalDiscountAmount());
        goods.updateNotes(stockItem.getItemRemark());
        goods.setStorageId(stockItem.getCellId());
        return goods;
    }
}
