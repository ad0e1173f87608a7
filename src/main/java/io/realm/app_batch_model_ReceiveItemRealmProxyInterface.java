/*
 * Declares one realmGet$/realmSet$ pair for each stored field of a received item: identity,
 * naming, labels, pricing, serial data, address-like fields and dates. Every getter has a matching
 * setter, so each field can be both read and written through this interface.
 */
package io.realm;

import java.util.Date;

public interface app_batch_model_ReceiveItemRealmProxyInterface {
    String realmGet$description();

    String realmGet$fullName();

    void realmSet$createDate(Date value);

    Date realmGet$updateDate();

    void realmSet$fullName(String value);

    String realmGet$note();

    Date realmGet$createDate();

    /**
     * id and labelId are boxed Long and may be null, unlike itemId, which is a primitive long and
     * reads 0 when unset.
     */
    void realmSet$id(Long value);

    void realmSet$note(String value);

    String realmGet$reference();

    void realmSet$reference(String value);

    void realmSet$packLabel(boolean value);

    /**
     * Quantity is a whole-number long, while price is stored as a double.
     */
    long realmGet$quantity();

    boolean realmGet$packLabel();

    void realmSet$date(Date value);

    void realmSet$quantity(long value);

    String realmGet$code();

    Long realmGet$id();

    void realmSet$name(String value);

    void realmSet$label(String value);

    void realmSet$uid(String value);

    Date realmGet$date();

    String realmGet$uid();

    void realmSet$code(String value);

    void realmSet$itemId(long value);

    String realmGet$label();

    long realmGet$itemId();

    String realmGet$name();

    String realmGet$shortName();

    String realmGet$typeLabel();

    void realmSet$shortName(String value);

    String realmGet$serialNumber();

    void realmSet$city(String value);

    void realmSet$value(String value);

    String realmGet$line1();

    void realmSet$typeLabel(String value);

    void realmSet$line1(String value);

    String realmGet$serialLabel();

    void realmSet$price(double value);

    String realmGet$value();

    void realmSet$zip(String value);

    void realmSet$serialNumber(String value);

    double realmGet$price();

    void realmSet$serialLabel(String value);

    Long realmGet$labelId();

    String realmGet$city();

    void realmSet$labelId(Long value);

    String realmGet$zip();

    void realmSet$tag(String value);

    /**
     * stockType is a plain int, and no accessor here limits it to any range.
     */
    int realmGet$stockType();

    String realmGet$tag();

    void realmSet$stockType(int value);

    void realmSet$updateDate(Date value);

    void realmSet$description(String value);
}
