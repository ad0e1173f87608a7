/*
 * Builds purchase-return line items from stock items, the reverse direction of ItemDtoMapper, and
 * collects them into a Realm list. toItemModelList hands each element to toItemModel, and both
 * return null for null input. The single-item conversion matches the stock type to a return type
 * and copies the other fields slot by slot. It also parses the package id back into a numeric
 * stock level and sets the expiry date to the current time.
 */
package app.purchasereturn.mapper;

import android.util.Log;

import app.item.StockType;
import app.purchasereturn.data.PurchaseReturnItem;
import app.stock.model.StockItem;

import io.realm.RealmList;

import java.util.Date;
import java.util.List;

public class ItemModelMapper {

  public PurchaseReturnItem toItemModel(StockItem stockItem) {

    if (stockItem != null) {
      PurchaseReturnItem purchaseReturnItem = new PurchaseReturnItem();
      // Math.abs turns a negative entered quantity into a positive unit price, so an entered
      // quantity of -3 is stored as 3.
      purchaseReturnItem.setUnitPrice(Math.abs(stockItem.getEnterQuantity()));
      purchaseReturnItem.setItemId(stockItem.getItemId());
      // Each stock type is matched to the return type of the same name. A null stock type, or any
      // type not listed here, falls through to UNKNOWN, so a newly added stock type maps to
      // UNKNOWN until it gets its own branch.
      if (stockItem.getStockType() == StockItem.StockType.NORMAL) {
        purchaseReturnItem.setReturnType(StockType.NORMAL);
      } else if (stockItem.getStockType() == StockItem.StockType.MATRIX) {
        purchaseReturnItem.setReturnType(StockType.MATRIX);
      } else if (stockItem.getStockType() == StockItem.StockType.SERIAL) {
        purchaseReturnItem.setReturnType(StockType.SERIAL);
      } else if (stockItem.getStockType() == StockItem.StockType.BUNDLE) {
        purchaseReturnItem.setReturnType(StockType.BUNDLE);
      } else if (stockItem.getStockType() == StockItem.StockType.POSTPACK) {
        purchaseReturnItem.setReturnType(StockType.POSTPACK);
      } else if (stockItem.getStockType() == StockItem.StockType.PREPACK) {
        purchaseReturnItem.setReturnType(StockType.PREPACK);
      } else if (stockItem.getStockType() == StockItem.StockType.SERVICE) {
        purchaseReturnItem.setReturnType(StockType.SERVICE);
      } else if (stockItem.getStockType() == StockItem.StockType.WEIGHTED) {
        purchaseReturnItem.setReturnType(StockType.WEIGHTED);
      } else if (stockItem.getStockType() == StockItem.StockType.VOUCHER) {
        purchaseReturnItem.setReturnType(StockType.VOUCHER);
      } else {
        purchaseReturnItem.setReturnType(StockType.UNKNOWN);
      }
      purchaseReturnItem.setProductName(stockItem.getItemName());
      purchaseReturnItem.setProductCode(stockItem.getItemCode());
      purchaseReturnItem.setBatchNo(stockItem.getItemRemark());
      purchaseReturnItem.setUnit(stockItem.getAltLookup());
      purchaseReturnItem.setTaxable(stockItem.isBatchControl());
      purchaseReturnItem.setDiscountType(stockItem.getBatchNo());
      purchaseReturnItem.setWarehouse(stockItem.getBatchOutletId());
      purchaseReturnItem.setLastUpdated(stockItem.getBatchExpiryDate());
      purchaseReturnItem.setBatch(stockItem.getMatrixBarcode());
      purchaseReturnItem.setBarcode(stockItem.getValueX());
      purchaseReturnItem.setSerial(stockItem.getValueY());
      purchaseReturnItem.setTaxCode(stockItem.getSerialNo());
      purchaseReturnItem.setCategory(stockItem.getAltSerialNo());
      // The package id is parsed as a double and then truncated to long. So "12" and "12.0" both
      // give 12, and "12.9" also gives 12. A non-numeric string is logged and leaves the stock
      // level unset, instead of failing the whole item conversion.
      if (stockItem.getPackageId() != null) {
        try {
          purchaseReturnItem.setStockLevel((long) Double.parseDouble(stockItem.getPackageId()));
        } catch (Exception e) {
          Log.e("pe.rn.tm.do.mr", "Invalid pattern. Failed to convert String to Long", e);
        }
      }
      purchaseReturnItem.setDisplayName(stockItem.getUom());
      purchaseReturnItem.setAmount(stockItem.getUomQuantity());
      purchaseReturnItem.setDiscountAmount(stockItem.getQuantityReceived());
      purchaseReturnItem.setNetPriceValue(stockItem.getEnterCost());
      purchaseReturnItem.setTaxAmount(stockItem.getTotalCost());
      purchaseReturnItem.setLineTotal(stockItem.getDiscountPercentage());
      purchaseReturnItem.setCostPriceValue(stockItem.getTotalDiscountAmount());
      // The expiry date comes from the clock at mapping time, not from the stock item, so
      // converting the same stock item twice gives two different dates.
      purchaseReturnItem.setExpiryDate(new Date());
      return purchaseReturnItem;
    } else {
      return null;
    }
  }

  /**
   * The result is a RealmList so it can be set as a record's item list. A null input gives null,
   * and otherwise each stock item is converted in input order.
   */
  public RealmList<PurchaseReturnItem> toItemModelList(List<StockItem> stockItemList) {

    if (stockItemList != null) {
      RealmList<PurchaseReturnItem> purchaseReturnItems = new RealmList<>();
      for (StockItem stockItem : stockItemList) {
        purchaseReturnItems.add(this.toItemModel(stockItem));
      }
      return purchaseReturnItems;
    } else {
      return null;
    }
  }
}
