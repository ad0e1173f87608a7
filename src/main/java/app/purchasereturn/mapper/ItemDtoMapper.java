/*
 * Converts purchase-return line items into StockItem objects field by field, and converts whole
 * lists by applying the single-item conversion to each element in order. Both methods return null
 * for null input and otherwise build new objects.
 */
package app.purchasereturn.mapper;

import app.purchasereturn.data.PurchaseReturnItem;
import app.stock.model.StockItem;

import java.util.ArrayList;
import java.util.List;

public class ItemDtoMapper {

  /**
   * Values are copied into differently named slots: the unit price goes into the enter quantity
   * and the line total into the discount percentage. ItemModelMapper.toItemModel reads several of
   * these same slots back into the matching PurchaseReturnItem fields, so a slot changed here must
   * also be changed there.
   */
  public StockItem toItemDto(PurchaseReturnItem purchaseReturnItem) {

    if (purchaseReturnItem != null) {
      StockItem stockItem = new StockItem();
      stockItem.setEnterQuantity(purchaseReturnItem.getUnitPrice());
      stockItem.setDiscountPercentage(purchaseReturnItem.getLineTotal());
      stockItem.setItemId(purchaseReturnItem.getItemId());
      stockItem.setItemCode(purchaseReturnItem.getProductCode());
      stockItem.setItemRemark(purchaseReturnItem.getBatchNo());
      stockItem.setBatchNo(purchaseReturnItem.getBatch());
      stockItem.setBatchOutletId(purchaseReturnItem.getSerial());
      stockItem.setBatchExpiryDate(purchaseReturnItem.getBatchExpiryDate());
      stockItem.setMatrixBarcode(purchaseReturnItem.getMatrixBarcode());
      stockItem.setValueX(purchaseReturnItem.getValueX());
      stockItem.setValueY(purchaseReturnItem.getValueY());
      stockItem.setSerialNo(purchaseReturnItem.getSerialNo());
      stockItem.setAltSerialNo(purchaseReturnItem.getAltSerialNo());
      stockItem.setEnterCost(purchaseReturnItem.getNetPrice());
      stockItem.setTotalCost(purchaseReturnItem.getTaxAmountValue());
      stockItem.setTotalDiscountAmount(purchaseReturnItem.getCostPrice());
      // The stock level becomes the package id string only when it is positive. Null, zero or
      // negative levels leave the package id null. ItemModelMapper parses this string back into a
      // stock level.
      stockItem.setPackageId(
          (purchaseReturnItem.getStockLevelValue() != null
              && purchaseReturnItem.getStockLevelValue().longValue() > 0) ? String.valueOf(
              purchaseReturnItem.getStockLevelValue()) : null);
      stockItem.setUom(purchaseReturnItem.getDisplayName());
      stockItem.setUomQuantity(purchaseReturnItem.getAmount());
      stockItem.setQuantityReceived(purchaseReturnItem.getDiscountAmountValue());

      return stockItem;
    } else {
      return null;
    }
  }

  /**
   * A null list yields null, not an empty list. A null element becomes a null entry because
   * toItemDto returns null for it, so the output keeps the input's size and order.
   */
  public List<StockItem> toItemDtoList(List<PurchaseReturnItem> purchaseReturnItems) {

    if (purchaseReturnItems != null) {
      List<StockItem> stockItemList = new ArrayList<>();
      for (PurchaseReturnItem purchaseReturnItem : purchaseReturnItems) {
        stockItemList.add(this.toItemDto(purchaseReturnItem));
      }
      return stockItemList;
    } else {
      return null;
    }
  }
}
