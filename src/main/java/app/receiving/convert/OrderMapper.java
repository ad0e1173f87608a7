package app.receiving.convert;

import app.stock.model.Order;
import app.receiving.model.OrderDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies an Order into a new OrderDocument; the order itself is never changed.
 */
public class OrderMapper {
	public OrderDocument convert(Order order) {
		OrderDocument orderDocument = new OrderDocument();
		orderDocument.setOrderDate(order.getOrderDate());
		orderDocument.setDeliveryDate(order.getDeliveryDate());
		orderDocument.setShippingAddress(order.getShippingAddress());
		orderDocument.setTransactionId(order.getTransactionId());
		orderDocument.setId(order.getId());
		orderDocument.setPaymentTerm(order.getPaymentTerm());
		orderDocument.setDueDate(order.getDueDate());
		orderDocument.setUpdatedBy(order.getUpdatedBy());
		orderDocument.setSiteId(order.getSiteId());
		orderDocument.setShippingFee(order.getShippingFee());
		orderDocument.setServiceCharge(order.getServiceCharge());
		orderDocument.setCurrencyCode(order.getCurrencyCode());
		orderDocument.setCreatedDate(order.getCreatedDate());
		// Both the rate and the currency code are copied as they are; no amount is converted here.
		orderDocument.setCurrencyRate(order.getCurrencyRate());
		// customer fields are only copied when a customer is attached
		if (order.getCustomer() != null) {
			orderDocument.setCustomerName(order.getCustomer().getName());
			orderDocument.setCustomerAddress(order.getCustomer().getAddress());
			orderDocument.setCustomerId(order.getCustomer().getId());
			orderDocument.setCustomerPhone(order.getCustomer().getPhone());
			orderDocument.setCustomerCode(order.getCustomer().getCode());
		}
		orderDocument.setCreatedBy(order.getCreatedBy());
		orderDocument.setDepositAmount(order.getDepositAmount());
		orderDocument.setExpiryDate(order.getExpiryDate());
		orderDocument.setBalanceAmount(order.getBalanceAmount());
		orderDocument.setAmountDue(order.getAmountDue());
		orderDocument.setAmountPaid(order.getAmountPaid());
		orderDocument.setAmountTendered(order.getAmountTendered());
		// Totals, tax, discount and balance are copied, not recomputed, so they may not add up
		// unless the source amounts already do.
		orderDocument.setTotalAmount(order.getTotalAmount());
		orderDocument.setTotalQuantity(order.getTotalQuantity());
		orderDocument.setTaxAmount(order.getTaxAmount());
		orderDocument.setOutletId(order.getOutletId());
		orderDocument.setTaxCode(order.getTaxCode());
		orderDocument.setTaxRate(order.getTaxRate());
		orderDocument.setVoided(order.isVoided());
		orderDocument.setDocumentNo(order.getDocumentNo());
		orderDocument.setTransactionType(order.getTransactionType());
		orderDocument.setVoidReason(order.getVoidReason());
		orderDocument.setVersion(order.getVersion());
		orderDocument.setDiscountAmount(order.getDiscountAmount());
		orderDocument.setDiscountPercent(order.getDiscountPercent());
		orderDocument.setSalesPersonId(order.getSalesPersonId());
		orderDocument.setStatus(order.getStatus());
		orderDocument.setSubTotal(order.getSubTotal());
		orderDocument.setOrderNo(order.getOrderNo());
		orderDocument.setCancelled(order.isCancelled());
		orderDocument.setPaid(order.isPaid());
		orderDocument.setDelivered(order.isDelivered());
		orderDocument.setRemarks(order.getRemarks());
		orderDocument.setLastUpdateDateTime(order.getLastUpdateDateTime());
		orderDocument.setTaxInclusive(order.isTaxInclusive());
		orderDocument.setTerminalId(order.getTerminalId());
		return orderDocument;
	}

	/**
	 * A null list gives an empty result rather than an error, and the output keeps the input
	 * order; a null element inside the list still throws in convert.
	 */
	public List<OrderDocument> convertAll(List<Order> orders) {
		List<OrderDocument> orderDocuments = new ArrayList<OrderDocument>();
		if (orders != null) {
			for (Order order : orders) {
				orderDocuments.add(convert(order));
			}
		}
		return orderDocuments;
	}
}
