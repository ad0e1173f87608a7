/*
 * Converts stock-model StockLine records into receiving PurchaseOrderLine objects, creating one
 * new line per input. Fields are copied by matching names, and the StockLine.StockType enum is
 * translated into the shared StockType, with UNKNOWN for anything unmatched. The nested price
 * scheme goes through ItemSummaryConverter. PurchaseOrderConverter uses convertAll to fill a
 * purchase order's item list.
 */
package app.receiving.convert;

import app.stock.model.StockLine;
import app.item.StockType;
import receiving.model.PurchaseOrderLine;

import java.util.ArrayList;
import java.util.List;

public class LineItemConverter {

    /**
     * Keeps the input order and size, and an empty input gives an empty new list. A null list
     * throws NullPointerException in the for-each loop, and a null element reaches convert, which
     * dereferences it.
     */
    public List<PurchaseOrderLine> convertAll(final List<StockLine> list) {

        final List<PurchaseOrderLine> lineItems = new ArrayList<>();
        for (final StockLine stockLine : list) {
            lineItems.add(this.convert(stockLine));
        }
        return lineItems;
    }

    /**
     * lineItem must be non-null. Every field is copied unconditionally, so nulls in the source
     * carry over wherever the setter accepts them.
     */
    public PurchaseOrderLine convert(final StockLine lineItem) {

        final PurchaseOrderLine item = new PurchaseOrderLine();
        item.setEnterQuantity(lineItem.getEnterQuantity());
        item.setDiscountPercentage(lineItem.getDiscountPercentage());
        item.setEnterCost(lineItem.getEnterCost());
        item.setForeignEnterCost(lineItem.getForeignEnterCost());
        item.setForeignTotalCost(lineItem.getForeignTotalCost());
        item.setTaxCode(lineItem.getTaxCode());
        item.setInclusiveMgst(lineItem.isInclusiveMgst());
        item.setRemark(lineItem.getRemark());
        item.setRemarks2(lineItem.getRemarks2());
        item.setPurchaseUom(lineItem.getPurchaseUom());
        item.setUomEnterQuantity(lineItem.getUomEnterQuantity());
        item.setId(lineItem.getId());
        // Enums are compared by identity. A null stock type, or any constant not listed, reaches
        // the else branch and becomes UNKNOWN, so the stock type is always set.
        if (StockLine.StockType.NORMAL == lineItem.getStockType()) {
            item.setStockType(StockType.NORMAL);
        }
        else if (StockLine.StockType.MATRIX == lineItem.getStockType()) {
            item.setStockType(StockType.MATRIX);
        }
        else if (StockLine.StockType.BUNDLE == lineItem.getStockType()) {
            item.setStockType(StockType.BUNDLE);
        }
        else if (StockLine.StockType.POSTPACK == lineItem.getStockType()) {
            item.setStockType(StockType.POSTPACK);
        }
        else if (StockLine.StockType.PREPACK == lineItem.getStockType()) {
            item.setStockType(StockType.PREPACK);
        }
        else if (StockLine.StockType.SERVICE == lineItem.getStockType()) {
            item.setStockType(StockType.SERVICE);
        }
        else if (StockLine.StockType.SERIAL == lineItem.getStockType()) {
            item.setStockType(StockType.SERIAL);
        }
        else if (StockLine.StockType.WEIGHTED == lineItem.getStockType()) {
            item.setStockType(StockType.WEIGHTED);
        }
        else if (StockLine.StockType.VOUCHER == lineItem.getStockType()) {
            item.setStockType(StockType.VOUCHER);
        }
        else if (StockLine.StockType.RECIPE == lineItem.getStockType()) {
            item.setStockType(StockType.RECIPE);
        }
        else {
            item.setStockType(StockType.UNKNOWN);
        }
        item.setItemId(lineItem.getItemId());
        item.setItemCode(lineItem.getItemCode());
        item.setItemName(lineItem.getItemName());
        // getItemType is a separate value from getStockType and is copied as is, with no
        // translation.
        item.setItemType(lineItem.getItemType());
        item.setAlternateLookup(lineItem.getAlternateLookup());
        item.setMatrixBarcode(lineItem.getMatrixBarcode());
        item.setMatrixX(lineItem.getMatrixX());
        item.setMatrixY(lineItem.getMatrixY());
        item.setSerialNo(lineItem.getSerialNo());
        item.setAltSerialNo(lineItem.getAltSerialNo());
        item.setPackageId(lineItem.getPackageId());
        // Both the expiry date and the batch expiry receive getBatchExpiry(); no other expiry
        // field is read from the line.
        item.setExpiryDate(lineItem.getBatchExpiry());
        item.setBatchControl(lineItem.isBatchControl());
        item.setBatchNo(lineItem.getBatchNo());
        item.setBatchExpiry(lineItem.getBatchExpiry());
        item.setBatchOutletId(lineItem.getBatchOutletId());
        item.setPrice(lineItem.getPrice());
        // A new ItemSummaryConverter is created per line, and a null price scheme makes it throw
        // because the scheme is read without a check.
        item.setPriceScheme(new ItemSummaryConverter().convert(lineItem.getPriceScheme()));
        item.setSubTotal(lineItem.getSubTotal());
        item.setTotalDiscountAmount(lineItem.getTotalDiscountAmount());
        item.setTaxPercentage(lineItem.getTaxPercentage());
        item.setTaxAmount(lineItem.getTaxAmount());
        item.setTotalTaxAmount(lineItem.getTotalTaxAmount());
        item.setGstPercent(lineItem.getGstPercent());
        item.setGstAmount(lineItem.getGstAmount());
        item.setTotalReceived(lineItem.getTotalReceived());
        item.setUomFactor(lineItem.getUomFactor());
        item.setVatCode(lineItem.getVatCode());
        item.setVatRate(lineItem.getVatRate());
        item.setIntExtend1(lineItem.getIntExtend1());
        item.setIntExtend2(lineItem.getIntExtend2());
        item.setIntExtend3(lineItem.getIntExtend3());
        item.setStringExtend3(lineItem.getStringExtend3());
        return item;
    }
}
