/*
 * Declares realmGet$ and realmSet$ accessors for a Realm model of String fields plus a Date due
 * date and a long revision. Every property has both methods except subtitle, which can only be
 * set, and note, which can only be read.
 */
package io.realm;

import java.util.Date;

public interface TextDateLongAccessor {
    public String realmGet$title();
    public void realmSet$title(String value);
    public void realmSet$subtitle(String value);

    public String realmGet$code();

    public String realmGet$note();

    public void realmSet$code(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public void realmSet$dueDate(Date value);

    public void realmSet$barcode(String value);

    public void realmSet$sku(String value);

    public long realmGet$revision();

    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$barcode();
    public void realmSet$revision(long value);
    public String realmGet$sku();
    public Date realmGet$dueDate();
    public String realmGet$group();
    public void realmSet$group(String value);
}
