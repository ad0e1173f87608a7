/*
 * Converts shipment item lines into item domain objects. The line's stock-type enum is translated
 * into the shared StockType, and every other field is copied unchanged into a builder keyed by the
 * line id. mapItems applies the same conversion across a list, and SalesDocumentMapper calls it
 * for each document's lines.
 */
package app.transfer.mapper;

import app.stock.model.ItemLine;
import app.item.StockType;
import app.transfer.domain.ItemDomain;

import java.util.ArrayList;
import java.util.List;

public class SourceItemMapper {

    public SourceItemMapper() {
    }

    /**
     * A null line maps to null, so a list with null elements yields null entries rather than an
     * exception.
     */
    public ItemDomain mapItem(final ItemLine shipmentLine) {
        if (shipmentLine == null) {
            return null;
        }

        // UNKNOWN is the fallback for any stock type not listed below, including null. For
        // example, ItemLine.StockType.WEIGHTED becomes StockType.WEIGHTED. These branches cover
        // the same ten values as OrderMapper, so a value added to either source enum maps to
        // UNKNOWN until a branch is added for it.
        StockType itemStockType = StockType.UNKNOWN;
        if (ItemLine.StockType.NORMAL == shipmentLine.getStockType()) {
            itemStockType = StockType.NORMAL;

        } else if (ItemLine.StockType.SERIAL == shipmentLine.getStockType()) {
            itemStockType = StockType.SERIAL;

        } else if (ItemLine.StockType.MATRIX == shipmentLine.getStockType()) {
            itemStockType = StockType.MATRIX;

        } else if (ItemLine.StockType.BUNDLE == shipmentLine.getStockType()) {
            itemStockType = StockType.BUNDLE;

        } else if (ItemLine.StockType.POSTPACK == shipmentLine.getStockType()) {
            itemStockType = StockType.POSTPACK;

        } else if (ItemLine.StockType.PREPACK == shipmentLine.getStockType()) {
            itemStockType = StockType.PREPACK;

        } else if (ItemLine.StockType.SERVICE == shipmentLine.getStockType()) {
            itemStockType = StockType.SERVICE;

        } else if (ItemLine.StockType.WEIGHTED == shipmentLine.getStockType()) {
            itemStockType = StockType.WEIGHTED;

        } else if (ItemLine.StockType.VOUCHER == shipmentLine.getStockType()) {
            itemStockType = StockType.VOUCHER;

        } else if (ItemLine.StockType.RECIPE == shipmentLine.getStockType()) {
            itemStockType = StockType.RECIPE;
        }

        // The key comes from the line id, not a generated value, so the result is repeatable for
        // the same input. Expiry date, alternate lookup and the matrix coordinates are copied
        // under the domain's own setter names.
        final ItemDomain.ItemDomainBuilder builder = new ItemDomain.ItemDomainBuilder(shipmentLine.getLineId());
        builder.setAlternateLookup(shipmentLine.getAlternateLookup());
        builder.setAlternateSerialNo(shipmentLine.getAlternateSerialNo());
        builder.setBatchControl(shipmentLine.isBatchControl());
        builder.setExpiryDate(shipmentLine.getExpiryDate());
        builder.setBatchNo(shipmentLine.getBatchNo());
        builder.setBatchOutletId(shipmentLine.getBatchOutletId());
        builder.setDocumentItemId(shipmentLine.getDocumentItemId());
        builder.setExpectedQuantity(shipmentLine.getExpectedQuantity());
        builder.setItemCode(shipmentLine.getItemCode());
        builder.setItemId(shipmentLine.getItemId());
        builder.setItemName(shipmentLine.getItemName());
        builder.setItemType(shipmentLine.getItemType());
        builder.setMatrixBarcode(shipmentLine.getMatrixBarcode());
        builder.setMatrixX(shipmentLine.getMatrixX());
        builder.setMatrixY(shipmentLine.getMatrixY());
        builder.setRemark(shipmentLine.getRemark());
        builder.setSerialNo(shipmentLine.getSerialNo());
        builder.setShipmentId(shipmentLine.getShipmentId());
        builder.setStockType(itemStockType);
        builder.setPackageId(shipmentLine.getPackageId());
        builder.setUom(shipmentLine.getUom());
        builder.setUomFactor(shipmentLine.getUomFactor());
        builder.setUomQuantity(shipmentLine.getUomQuantity());

        return builder.build();
    }

    /**
     * Returns a new list in input order with one entry per element. A null list throws
     * NullPointerException, which is why SalesDocumentMapper checks for null before calling.
     */
    public List<ItemDomain> mapItems(List<ItemLine> items) {
        final List<ItemDomain> list = new ArrayList<>();
        for (ItemLine item : items) {
            final ItemDomain shipmentLineDomain = mapItem(item);
            list.add(shipmentLineDomain);
        }
        return list;
    }
}
