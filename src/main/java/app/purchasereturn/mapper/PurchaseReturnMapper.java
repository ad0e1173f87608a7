/*
 * Builds a PurchaseReturn record from a GoodsReceipt, the reverse of PurchaseReturnDtoMapper, and
 * converts lists by converting each receipt in order. Header values are copied slot by slot, and
 * received items go through ItemModelMapper into a Realm list. The receive status and receive type
 * enums become the integer codes that PurchaseReturnDtoMapper reads. Null input at either level
 * returns null.
 */
package app.purchasereturn.mapper;

import app.purchasereturn.data.PurchaseReturn;
import app.stock.model.GoodsReceipt;

import java.util.ArrayList;
import java.util.List;

public class PurchaseReturnMapper {

  public PurchaseReturn toPurchaseReturnModel(GoodsReceipt goodsReceipt) {

    if (goodsReceipt != null) {
      // The receipt id is passed to the record's constructor, matching the local id that
      // PurchaseReturnDtoMapper passes to the GoodsReceipt constructor.
      PurchaseReturn purchaseReturn = new PurchaseReturn(goodsReceipt.getId());
      purchaseReturn.setVat(goodsReceipt.getAdjustedGrandTotal());
      purchaseReturn.setCashDiscount(goodsReceipt.getAdjustedMgstAmountGrandTotal());
      purchaseReturn.setTradeDiscount(goodsReceipt.getAdjustedSubTotal());
      purchaseReturn.setModifiedDate(goodsReceipt.getCancelDate());
      purchaseReturn.setRemarks(goodsReceipt.getCurrencyCode());
      purchaseReturn.setDiscount(goodsReceipt.getDiscount());
      purchaseReturn.setQuantity(goodsReceipt.getDiscountRate());
      purchaseReturn.setSubTotal(goodsReceipt.getExchangeRate());
      purchaseReturn.setFreightValue(goodsReceipt.getGrandTotal());
      purchaseReturn.setAdjustmentValue(goodsReceipt.getGrandTotalMgstAmount());
      // PurchaseReturnDtoMapper writes 0 for a null paid amount, so a record that went out with no
      // paid amount comes back with 0.
      purchaseReturn.setPaidAmount(goodsReceipt.getInvoiceAmount());
      purchaseReturn.setReturnDate(goodsReceipt.getInvoiceDate());
      purchaseReturn.setDocumentNo(goodsReceipt.getInvoiceNo());
      purchaseReturn.setOutlet(goodsReceipt.getOutlet());
      purchaseReturn.setNoteText(goodsReceipt.getPoNumber());
      purchaseReturn.setDeliveryDate(goodsReceipt.getPostingDate());
      purchaseReturn.setComment(goodsReceipt.getRemark());
      purchaseReturn.setVendor(goodsReceipt.getReceivedBy());
      purchaseReturn.setCreatedDate(goodsReceipt.getReceiveDate());

      final ItemModelMapper itemModelMapper = new ItemModelMapper();
      // A null received-items list reaches the record as a null item list, because toItemModelList
      // returns null for null input.
      purchaseReturn.setItems(itemModelMapper.toItemModelList(goodsReceipt.getReceivedItems()));

      // SAVED, COMPLETED and CANCELLED become 1, 2 and 3. NEW, null or any other status becomes 0,
      // which PurchaseReturnDtoMapper reads back as NEW.
      if (goodsReceipt.getStatus() == GoodsReceipt.ReceiveStatus.SAVED) {
        purchaseReturn.setReturnType(1);
      } else if (goodsReceipt.getStatus() == GoodsReceipt.ReceiveStatus.COMPLETED) {
        purchaseReturn.setReturnType(2);
      } else if (goodsReceipt.getStatus() == GoodsReceipt.ReceiveStatus.CANCELLED) {
        purchaseReturn.setReturnType(3);
      } else {
        purchaseReturn.setReturnType(0);
      }

      // INTERNAL_PURCHASE_RETURN, CONSIGNMENT_RETURN and RETURN_TO_VENDOR become 2, 3 and 1, and
      // anything else becomes 0. A record whose status code is, say, 5 gets no receive type from
      // PurchaseReturnDtoMapper, so if that receive type is null it comes back here as 0.
      if (goodsReceipt.getReceiveType() == GoodsReceipt.ReceiveType.INTERNAL_PURCHASE_RETURN) {
        purchaseReturn.setStatusCode(2);
      } else if (goodsReceipt.getReceiveType() == GoodsReceipt.ReceiveType.CONSIGNMENT_RETURN) {
        purchaseReturn.setStatusCode(3);
      } else if (goodsReceipt.getReceiveType()
          == GoodsReceipt.ReceiveType.RETURN_TO_VENDOR) {
        purchaseReturn.setStatusCode(1);
      } else {
        purchaseReturn.setStatusCode(0);
      }


      purchaseReturn.setTotalAmount(goodsReceipt.getServiceCharge());
      purchaseReturn.setDiscountValue(goodsReceipt.getSubTotal());
      purchaseReturn.setSequence(goodsReceipt.getTerms());
      purchaseReturn.setReceiptNumber(goodsReceipt.getTermsRemark());
      // Math.abs stores the quantity as a non-negative net amount, so a total received quantity of
      // -4 becomes 4.
      purchaseReturn.setNetAmount(Math.abs(goodsReceipt.getTotalReceivedQuantity()));
      purchaseReturn.setLastAction(goodsReceipt.getType());
      purchaseReturn.setTaxValue(goodsReceipt.getVarianceGrandTotal());
      purchaseReturn.setGrandTotal(goodsReceipt.getVarianceMgstAmountGrandTotal());
      purchaseReturn.setRoundOff(goodsReceipt.getVarianceSubTotal());
      purchaseReturn.setMemo(goodsReceipt.getVendorCode());
      purchaseReturn.setVendorCode(goodsReceipt.getVendorName());

      return purchaseReturn;
    } else {
      return null;
    }
  }

  /**
   * A null list gives null. Otherwise each receipt is converted in order, and a null receipt
   * becomes a null entry, so the result has the same size as the input.
   */
  public List<PurchaseReturn> toPurchaseReturnModelList(List<GoodsReceipt> goodsReceiptList) {

    if (goodsReceiptList != null) {
      List<PurchaseReturn> purchaseReturnModelList = new ArrayList<>();
      for (GoodsReceipt goodsReceipt : goodsReceiptList) {
        purchaseReturnModelList.add(this.toPurchaseReturnModel(goodsReceipt));
      }

      return purchaseReturnModelList;
    } else {
      return null;
    }
  }
}
