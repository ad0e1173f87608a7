/*
 * Declares realmGet$ and realmSet$ accessors for a Realm model that combines product text fields,
 * double prices and tax values, nullable Long and Double numbers, a Date, and a RealmList of
 * BasketItem objects. Several names appear on one side only: label2, validFlag, taxAmount,
 * subtotalValue, tax, notesText and serialNo have getters alone, while serialFlag, taxValue,
 * label, taxRate, notes, discount and batchCode have setters alone. Those values can only be read,
 * or only be written, through this interface.
 */
package io.realm;

import app.receiving.model.BasketItem;

import java.util.Date;

public interface NumericFieldAccessor {
    public String realmGet$productCode();

    public void realmSet$serialFlag(boolean value);

    public String realmGet$sku();
    public String realmGet$category();

    public void realmSet$category(String value);

    public String realmGet$label2();

    /**
     * Unlike the primitive long rowId, a boxed Long can carry null, so callers must check the
     * result before unboxing it.
     */
    public Long realmGet$batchNumber();

    public boolean realmGet$validFlag();

    public void realmSet$taxValue(Double value);

    public void realmSet$label(String value);

    public void realmSet$unitPrice(double value);

    public void realmSet$items(RealmList<BasketItem> value);

    public void realmSet$active(boolean value);

    public double realmGet$subtotal();

    public boolean realmGet$active();

    public void realmSet$createdAt(Date value);

    public double realmGet$unitPrice();

    public void realmSet$remark(String value);

    public String realmGet$remark();

    public String realmGet$model();

    public void realmSet$taxRate(double value);

    public void realmSet$variant(String value);

    public double realmGet$taxAmount();

    public void realmSet$barcode(String value);

    public void realmSet$uuid(String value);

    public Date realmGet$createdAt();

    public String realmGet$uuid();

    public void realmSet$model(String value);

    public void realmSet$rowId(long value);

    public String realmGet$barcode();

    public long realmGet$rowId();

    public String realmGet$variant();

    public String realmGet$brand();

    public double realmGet$subtotalValue();

    public void realmSet$brand(String value);

    public void realmSet$shipping(double value);

    public void realmSet$size(String value);

    public void realmSet$serialNumber(Long value);

    public String realmGet$color();

    /**
     * tax and taxValue use Double, so null can be returned or set, and unboxing a null result into
     * double throws NullPointerException.
     */
    public Double realmGet$tax();

    public void realmSet$color(String value);

    public void realmSet$subtotal(double value);

    public double realmGet$shipping();

    public void realmSet$material(String value);

    /**
     * This is the only list-valued property in the interface, and its setter takes the same
     * RealmList of BasketItem type.
     */
    public RealmList<BasketItem> realmGet$items();

    public Long realmGet$serialNumber();

    public void realmSet$notes(String value);

    public void realmSet$batchNumber(Long value);

    public String realmGet$size();

    public void realmSet$discount(double value);

    public String realmGet$notesText();

    public String realmGet$material();

    public void realmSet$batchCode(Long value);

    public void realmSet$thumbnail(String value);

    public int realmGet$status();

    public String realmGet$thumbnail();

    public void realmSet$status(int value);

    public void realmSet$productCode(String value);

    public Long realmGet$serialNo();

    public void realmSet$sku(String value);
}
