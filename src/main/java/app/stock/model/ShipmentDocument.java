/*
 * Holds a shipment document's id, type and item lines for Gson mapping. Only the constructor sets
 * fields here.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShipmentDocument {
	@SerializedName("documentId")
	private String documentId;

	@SerializedName("documentType")
	private ShipmentDocumentType documentType;// Represents documentType

	@SerializedName("id")
	private long id;

	@SerializedName("shipmentItems")
	private List<ItemLine> shipmentItems;

	public ShipmentDocument(long id, String documentId, ShipmentDocumentType documentType,
			List<ItemLine> shipmentItems) {
		this.id = id;
		this.documentId = documentId;
		this.documentType = documentType;

		// A null list is replaced by a new empty ArrayList, so getShipmentItems on a constructed
		// instance does not return null.
		this.shipmentItems = shipmentItems != null ? shipmentItems : (new ArrayList<ItemLine>());
	}

	public String getDocumentId() {
		return documentId;
	}

	public ShipmentDocumentType getDocumentType() {
		return documentType;
	}

	public long getId() {
		return id;
	}

	public List<ItemLine> getShipmentItems() {
		return shipmentItems;
	}

	/**
	 * Gson maps the capitalized JSON names onto these two constants.
	 */
	public enum ShipmentDocumentType {
		@SerializedName("Transfer")
		TRANSFER,
		@SerializedName("Sales")
		SALES
	}
}
