/*
 * Realm's generated proxy implements these pairs to read and write one stock adjustment line.
 * Every field has exactly one getter and one setter, but the two are scattered rather than
 * adjacent, so find a field's partner by its name. All values are plain stored columns and none is
 * computed from another here, so callers must set each quantity, total and date themselves and
 * keep related ones consistent.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor-only contract dominated by String and double values, with some Date, long, int and
 * boolean ones.
 */
public interface app_stock_adjustment_StockAdjustmentRecordItemRealmProxyInterface {

	void realmSet$unitsScrapped(double value);

	void realmSet$warehouse(String value);

	/**
	 * quantityOnHand, openingQty, remainingQty, quantityBefore, quantityAfter, postAdjustQty,
	 * reservedQty, targetQuantity, countedQty, bookQuantity, estimatedQty, systemStock,
	 * physicalCount, finalQuantity and quantity are all independent primitive doubles, so each one
	 * always reads as a number, never null.
	 */
	double realmGet$quantityOnHand();

	String realmGet$typeName();

	void realmSet$quantityOnHand(double value);

	void realmSet$unitOfMeasure(String value);

	double realmGet$openingQty();

	String realmGet$name();

	/**
	 * varianceValue and varianceQuantity are stored, not derived from other quantities, so
	 * changing a count leaves them as they were until they are set again.
	 */
	double realmGet$varianceValue();

	double realmGet$remainingQty();

	void realmSet$itemCode(String value);

	/**
	 * created, updatedDate, expiryDate and confirmedDate are Dates that may be null, while
	 * timestamp beside them is a primitive long and cannot be.
	 */
	Date realmGet$created();

	String realmGet$warehouse();

	String realmGet$lotNumber();

	void realmSet$remarks(String value);

	void realmSet$expiryDate(Date value);

	void realmSet$typeName(String value);

	void realmSet$openingQty(double value);

	void realmSet$quantityBefore(double value);

	Date realmGet$updatedDate();

	String realmGet$unitOfMeasure();

	void realmSet$lotNumber(String value);

	/**
	 * stockCode, itemCode, sku, barcode, scanCode, batchNumber, batchCode and lotNumber are
	 * separate String columns; setting one never fills another.
	 */
	String realmGet$stockCode();

	/**
	 * This getter returns a boxed Double, unlike the primitive double getters, so it can return
	 * null; realmGet$costOverride() is the same.
	 */
	Double realmGet$valueOverride();

	String realmGet$remarks();

	void realmSet$remainingQty(double value);

	void realmSet$postAdjustQty(double value);

	Date realmGet$expiryDate();

	/**
	 * reasonCode and reasonText are two independent Strings, as are remarks, memo and notes.
	 */
	String realmGet$reasonCode();

	double realmGet$unitsScrapped();

	double realmGet$reservedQty();

	double realmGet$weight();

	double realmGet$postAdjustQty();

	void realmSet$costTotal(double value);

	double realmGet$targetQuantity();

	String realmGet$barcode();

	double realmGet$countedQty();

	void realmSet$batchNumber(String value);

	void realmSet$bookQuantity(double value);

	void realmSet$estimatedQty(double value);

	String realmGet$sku();

	String realmGet$batchNumber();

	double realmGet$systemStock();

	double realmGet$bookQuantity();

	void realmSet$targetQuantity(double value);

	double realmGet$costTotal();

	double realmGet$varianceQuantity();

	void realmSet$memo(String value);

	double realmGet$physicalCount();

	String realmGet$memo();

	/**
	 * lineTotal, unitPrice, costTotal, totalValue and averageCost are primitive doubles with no
	 * link between them here, so no total is recomputed when a price or quantity changes.
	 */
	double realmGet$lineTotal();

	void realmSet$barcode(String value);

	String realmGet$sessionId();

	void realmSet$unitPrice(double value);

	void realmSet$quantityAfter(double value);

	void realmSet$reasonCode(String value);

	double realmGet$unitPrice();

	double realmGet$finalQuantity();

	/**
	 * This setter takes a boxed Double, so null is a possible argument here and for j0, unlike the
	 * primitive double setters.
	 */
	void realmSet$valueOverride(Double value);

	void realmSet$location(String value);

	double realmGet$quantityAfter();

	void realmSet$countedQty(double value);

	String realmGet$location();

	double realmGet$estimatedQty();

	void realmSet$physicalCount(double value);

	void realmSet$timestamp(long value);

	void realmSet$weight(double value);

	void realmSet$reasonText(String value);

	long realmGet$timestamp();

	void realmSet$confirmedDate(Date value);

	void realmSet$sku(String value);

	String realmGet$auditor();

	String realmGet$category();

	double realmGet$totalValue();

	void realmSet$auditor(String value);

	void realmSet$finalQuantity(double value);

	void realmSet$totalValue(double value);

	void realmSet$scanCode(String value);

	Date realmGet$confirmedDate();

	void realmSet$flagged(boolean value);

	void realmSet$costOverride(Double value);

	double realmGet$averageCost();

	void realmSet$category(String value);

	void realmSet$reservedQty(double value);

	void realmSet$batchCode(String value);

	void realmSet$sessionId(String value);

	void realmSet$averageCost(double value);

	void realmSet$transactionId(String value);

	String realmGet$uuid();

	String realmGet$batchCode();

	String realmGet$notes();

	/**
	 * sequence is an int while rowId and timestamp are long; uuid, sessionId and transactionId are
	 * Strings instead.
	 */
	void realmSet$sequence(int value);

	String realmGet$productName();

	void realmSet$varianceQuantity(double value);

	String realmGet$scanCode();

	void realmSet$stockCode(String value);

	String realmGet$reasonText();

	String realmGet$transactionId();

	void realmSet$quantity(double value);

	void realmSet$varianceValue(double value);

	boolean realmGet$flagged();

	long realmGet$rowId();

	void realmSet$systemStock(double value);

	void realmSet$notes(String value);

	Double realmGet$costOverride();

	void realmSet$uuid(String value);

	double realmGet$quantity();

	void realmSet$productName(String value);

	int realmGet$sequence();

	void realmSet$lineTotal(double value);

	void realmSet$updatedDate(Date value);

	void realmSet$rowId(long value);

	String realmGet$itemCode();

	void realmSet$name(String value);

	void realmSet$created(Date value);

	double realmGet$quantityBefore();
	
}
