/*
 * Builds a ReceivingItem from one StockItem. The StockItem is wrapped in an anonymous FullItem
 * adapter whose getters each return one stock field, and that adapter is passed to
 * WeightedItemDetails with the entered quantity. The resulting details go to the ReceivingItem
 * constructor and its three apply calls, and the remaining fields are copied with update setters.
 * The item type is translated twice: the adapter turns the stock-model enum into StockType, and
 * convert turns the StockType the details report into its integer id. ReceivingOrderConverter
 * calls this for each non-null received stock item.
 */
package app.receiving.convert;

import android.text.TextUtils;

import app.stock.model.StockItem;
import app.item.FullItem;
import app.item.ItemDetails;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.receiving.model.ReceivingItem;

import java.util.Date;

public class ItemDetailConverter {

    /**
     * Returns null only when stockItem is null. The uuid is handed unchanged to the ReceivingItem
     * constructor, so every item from one receipt carries the session's id.
     */
    public ReceivingItem convert(final String uuid, final StockItem stockItem) {

        if (stockItem == null) {
            return null;
        }
        // Each getter returns exactly one StockItem field, for example getZip gives valueY,
        // getCity gives valueX and getLabel gives the batch number. The second constructor
        // argument is null and the third is the entered quantity.
        final ItemDetails packageItem = new WeightedItemDetails(new FullItem() {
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
                // Types with no case here map to UNKNOWN.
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
        // The same details object goes to the constructor and to applyItem, applyPackage and
        // applyBatch, in that order.
        final ReceivingItem goods  = new ReceivingItem(uuid, packageItem);
        goods.applyItem(packageItem);
        goods.applyPackage(packageItem);
        goods.applyBatch(packageItem);
        // Starts from UNKNOWN's id, so a type with no branch below, including UNKNOWN itself,
        // stores that id. For example, a WEIGHTED stock item makes the adapter return
        // StockType.WEIGHTED, and the chain then stores WEIGHTED.getId().
        int itemType = StockType.UNKNOWN.getId();
        if (StockType.NORMAL == packageItem.getItemType()) {
            itemType = StockType.NORMAL.getId();
        }
        else if (StockType.MATRIX == packageItem.getItemType()) {
            itemType = StockType.MATRIX.getId();
        }
        else if (StockType.SERIAL == packageItem.getItemType()) {
            itemType = StockType.SERIAL.getId();
        }
        else if (StockType.BUNDLE == packageItem.getItemType()) {
            itemType = StockType.BUNDLE.getId();
        }
        else if (StockType.POSTPACK == packageItem.getItemType()) {
            itemType = StockType.POSTPACK.getId();
        }
        else if (StockType.PREPACK == packageItem.getItemType()) {
            itemType = StockType.PREPACK.getId();
        }
        else if (StockType.SERVICE == packageItem.getItemType()) {
            itemType = StockType.SERVICE.getId();
        }
        else if (StockType.WEIGHTED == packageItem.getItemType()) {
            itemType = StockType.WEIGHTED.getId();
        }
        else if (StockType.VOUCHER == packageItem.getItemType()) {
            itemType = StockType.VOUCHER.getId();
        }
        else if (StockType.RECIPE == packageItem.getItemType()) {
            itemType = StockType.RECIPE.getId();
        }
        goods.updateType(itemType);
        goods.updateStorageId(stockItem.getCellId());
        // A non-empty package id must be a plain integer string, because Long.valueOf throws
        // NumberFormatException otherwise and nothing here catches it. A null or empty id stores
        // null.
        goods.updateSequence(!TextUtils.isEmpty(stockItem.getPackageId()) ? Long.valueOf(stockItem.getPackageId()) : null);
        goods.updateRemark(stockItem.getUom());
        // Unit cost receives the UOM quantity with a floor: 0 or -3 become 1, while 12 stays 12.
        goods.updateUnitCost(stockItem.getUomQuantity() <= 0 ? 1 : stockItem.getUomQuantity());
        // The remaining setters copy into differently named slots: discount gets the entered
        // quantity, freight cost gets the discount percentage, total value gets the total discount
        // amount and outlet id gets the item remark.
        goods.updateDiscount(stockItem.getEnterQuantity());
        goods.updateFreightCost(stockItem.getDiscountPercentage());
        goods.updateTotalValue(stockItem.getTotalDiscountAmount());
        goods.updateOutletId(stockItem.getItemRemark());
        return goods;
    }
}
