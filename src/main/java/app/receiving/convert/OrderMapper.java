package app.receiving.convert;

import app.stock.model.Vendor2;
import receiving.model.ReceivingRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a vendor into a new vendor record for the vendor pickers; the vendor itself is never
 * changed. The pickers read the id, code (vendor code), lot number (vendor name), carton (terms
 * remark), pallet (terms) and the damaged flag (the vendor supplies all items).
 */
public class OrderMapper {
	public ReceivingRecord convert(Vendor2 order) {
		ReceivingRecord orderDocument = new ReceivingRecord();
		orderDocument.setId(order.getVendorId());
		orderDocument.setCode(order.getVendorCode());
		orderDocument.setLotNumber(order.getName());
		orderDocument.setCarton(order.getTermsRemark());
		orderDocument.setPallet(order.getTerms());
		orderDocument.setDamaged(order.isAllowAllItems());
		orderDocument.setRemark(order.getRemarks());
		return orderDocument;
	}

	/**
	 * A null list gives an empty result rather than an error, and the output keeps the input
	 * order; a null element inside the list still throws in convert.
	 */
	public List<ReceivingRecord> convertAll(List<Vendor2> orders) {
		List<ReceivingRecord> orderDocuments = new ArrayList<ReceivingRecord>();
		if (orders != null) {
			for (Vendor2 order : orders) {
				orderDocuments.add(convert(order));
			}
		}
		return orderDocuments;
	}
}
