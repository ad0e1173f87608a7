/*
 * Converts a stock-model purchase order into the receiving-model PurchaseOrder of the same simple
 * name. For that reason the source type is written fully qualified in the signature. The status
 * enum becomes its constant's name as a string, scalar fields are copied by name, and the line
 * items go through LineItemConverter.
 */
package app.receiving.convert;

import app.stock.model.PurchaseOrder.PurchaseOrderStatus;
import receiving.model.PurchaseOrder;

public class PurchaseOrderConverter {

    /**
     * purchaseOrder must be non-null, since its getters are called with no check.
     */
    public PurchaseOrder convert(final app.stock.model.PurchaseOrder purchaseOrder) {

        final PurchaseOrder order = new PurchaseOrder();
        order.setPurchaseOrderId(purchaseOrder.getPurchaseOrderId());
        // Only five statuses are mapped, each to its own name. Any other status, including null,
        // calls no setter, so the status stays whatever a new PurchaseOrder holds.
        if (PurchaseOrderStatus.SAVED == purchaseOrder.getStatus()) {
            order.setStatus("SAVED");
        }
        else if (PurchaseOrderStatus.CONFIRMED == purchaseOrder.getStatus()) {
            order.setStatus("CONFIRMED");
        }
        else if (PurchaseOrderStatus.COMPLETED == purchaseOrder.getStatus()) {
            order.setStatus("COMPLETED");
        }
        else if (PurchaseOrderStatus.CANCELLED == purchaseOrder.getStatus()) {
            order.setStatus("CANCELLED");
        }
        else if (PurchaseOrderStatus.PARTIALLY_RECEIVED == purchaseOrder.getStatus()) {
            order.setStatus("PARTIALLY_RECEIVED");
        }
        order.setIssueDateValue(purchaseOrder.getIssueDateValue());
        order.setIssueBy(purchaseOrder.getIssueBy());
        order.setReferencePONo(purchaseOrder.getReferencePONo());
        order.setVendorId(purchaseOrder.getVendorId());
        order.setVendorCode(purchaseOrder.getVendorCode());
        order.setVendorName(purchaseOrder.getVendorName());
        order.setVendorSalesOrder(purchaseOrder.getVendorSalesOrder());
        order.setExpectedDateOfArrivalValue(purchaseOrder.getExpectedDateOfArrivalValue());
        order.setPoCurrentDateTimeValue(purchaseOrder.getPoCurrentDateTimeValue());
        order.setPoExpiryDateValue(purchaseOrder.getPoExpiryDateValue());
        order.setLastReceivedNo(purchaseOrder.getLastReceivedNo());
        order.setTransferTo(purchaseOrder.getTransferTo());
        order.setDepartment(purchaseOrder.getDepartment());
        order.setDiscountRate(purchaseOrder.getDiscountRate());
        order.setInclusive(purchaseOrder.getInclusive());
        order.setExchangeRate(purchaseOrder.getExchangeRate());
        order.setCurrencyCode(purchaseOrder.getCurrencyCode());
        order.setTerms(purchaseOrder.getTerms());
        order.setTermsRemark(purchaseOrder.getTermsRemark());
        order.setRemarks(purchaseOrder.getRemarks());
        // A null item list makes convertAll throw, so the source order needs an item list, even an
        // empty one.
        order.setPoItems(new LineItemConverter().convertAll(purchaseOrder.getPoItems()));
        order.setCancelDateValue(purchaseOrder.getCancelDateValue());
        order.setLastReceivedBy(purchaseOrder.getLastReceivedBy());
        order.setLastReceivedDateValue(purchaseOrder.getLastReceivedDateValue());
        order.setSubmitterOutlet(purchaseOrder.getSubmitterOutlet());
        order.setProducerOutlet(purchaseOrder.getProducerOutlet());
        order.setServiceCharge(purchaseOrder.getServiceCharge());
        order.setMgstTaxAmount(purchaseOrder.getMgstTaxAmount());
        order.setTaxFreeAmount(purchaseOrder.getTaxFreeAmount());
        order.setLocalAmountExcrate(purchaseOrder.getLocalAmountExcrate());
        order.setForeignAmountExcrate(purchaseOrder.getForeignAmountExcrate());
        order.setForeignGrandTotal(purchaseOrder.getForeignGrandTotal());
        return order;
    }
}
