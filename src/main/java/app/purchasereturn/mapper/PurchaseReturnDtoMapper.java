/*
 * Converts a purchase return record, including its line items, into a GoodsReceipt. Header values
 * are copied slot by slot, and the item list is converted through ItemDtoMapper. The numeric
 * status code becomes a receive type and the numeric return-type code becomes a receive status.
 * PurchaseReturnMapper performs the opposite conversion using the same code-to-enum pairs.
 */
package app.purchasereturn.mapper;

import app.purchasereturn.data.PurchaseReturn;
import app.stock.model.GoodsReceipt;

public class PurchaseReturnDtoMapper {

  public GoodsReceipt toPurchaseReturnDto(PurchaseReturn purchaseReturn) {

    if (purchaseReturn != null) {
      // The receipt is built from the record's local id. PurchaseReturnMapper passes the receipt
      // id back into the PurchaseReturn constructor, so a record keeps its identifier across both
      // conversions.
      GoodsReceipt goodsReceipt = new GoodsReceipt(purchaseReturn.getLocalId());
      goodsReceipt.setAdjustedGrandTotal(purchaseReturn.getVatValue());
      goodsReceipt.setAdjustedMgstAmountGrandTotal(purchaseReturn.getTradeDiscountValue());
      goodsReceipt.setAdjustedSubTotal(purchaseReturn.getCashDiscountValue());
      goodsReceipt.setCancelDate(purchaseReturn.getModifiedDate());
      goodsReceipt.setCurrencyCode(purchaseReturn.getRemarks());
      goodsReceipt.setDiscount(purchaseReturn.getDiscount());
      goodsReceipt.setDiscountRate(purchaseReturn.getQuantity());

      // Unknown status codes leave the receive type unset
      if (purchaseReturn.getStatusCode() == 2) {
        goodsReceipt.setReceiveType(GoodsReceipt.ReceiveType.INTERNAL_PURCHASE_RETURN);
      } else if (purchaseReturn.getStatusCode() == 3) {
        goodsReceipt.setReceiveType(GoodsReceipt.ReceiveType.CONSIGNMENT_RETURN);
      } else if (purchaseReturn.getStatusCode() == 1) {
        goodsReceipt.setReceiveType(GoodsReceipt.ReceiveType.RETURN_TO_VENDOR);
      }

      goodsReceipt.setExchangeRate(purchaseReturn.getSubTotal());
      goodsReceipt.setGrandTotal(purchaseReturn.getFreight());
      goodsReceipt.setGrandTotalMgstAmount(purchaseReturn.getAdjustment());
      // A null paid amount is written as 0 rather than left empty, so the invoice amount always
      // holds a number. For example, a paid amount of 15.5 becomes 15.5 and null becomes 0.
      goodsReceipt.setInvoiceAmount(
          purchaseReturn.getPaidAmount() != null ? purchaseReturn.getPaidAmount().doubleValue()
              : 0);
      goodsReceipt.setInvoiceDate(purchaseReturn.getReturnDate());
      goodsReceipt.setInvoiceNo(purchaseReturn.getDocumentNo());
      // A fresh ItemDtoMapper converts the items. A null item list leaves the received items null
      // rather than empty.
      goodsReceipt.setReceivedItems(
          new ItemDtoMapper().toItemDtoList(purchaseReturn.getItemsList()));
      goodsReceipt.setOutlet(purchaseReturn.getOutlet());
      goodsReceipt.setPoNumber(purchaseReturn.getNote());
      goodsReceipt.setPostingDate(purchaseReturn.getDeliveryDate());
      goodsReceipt.setReceivedBy(purchaseReturn.getVendorName());
      goodsReceipt.setReceiveDate(purchaseReturn.getCreatedDate());

      // Return-type codes 1, 2 and 3 give SAVED, COMPLETED and CANCELLED, and any other code, such
      // as 0 or 7, gives NEW. PurchaseReturnMapper turns these statuses back into 1, 2 and 3, and
      // NEW into 0, so only codes 0 to 3 come back unchanged after both conversions.
      if (purchaseReturn.getReturnTypeCode() == 1) {
        goodsReceipt.setStatus(GoodsReceipt.ReceiveStatus.SAVED);
      } else if (purchaseReturn.getReturnTypeCode() == 2) {
        goodsReceipt.setStatus(GoodsReceipt.ReceiveStatus.COMPLETED);
      } else if (purchaseReturn.getReturnTypeCode() == 3) {
        goodsReceipt.setStatus(GoodsReceipt.ReceiveStatus.CANCELLED);
      } else {
        goodsReceipt.setStatus(GoodsReceipt.ReceiveStatus.NEW);
      }


      goodsReceipt.setRemark(purchaseReturn.getMemo());
      goodsReceipt.setServiceCharge(purchaseReturn.getTotalAmount());
      goodsReceipt.setSubTotal(purchaseReturn.getDiscountTotal());
      goodsReceipt.setTerms(purchaseReturn.getSequenceNo());
      goodsReceipt.setTermsRemark(purchaseReturn.getReceiptNo());
      goodsReceipt.setTotalReceivedQuantity(purchaseReturn.getNetAmountValue());
      goodsReceipt.setType(purchaseReturn.getLastActionValue());
      goodsReceipt.setVarianceGrandTotal(purchaseReturn.getTaxValueObject());
      goodsReceipt.setVarianceMgstAmountGrandTotal(purchaseReturn.getGrandTotalValue());
      goodsReceipt.setVarianceSubTotal(purchaseReturn.getRoundOffValue());
      goodsReceipt.setVendorCode(purchaseReturn.getMemoValue());
      goodsReceipt.setVendorName(purchaseReturn.getVendorCodeValue());

      return goodsReceipt;
    } else {
      return null;
    }
  }
}
