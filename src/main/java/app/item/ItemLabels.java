/*
 * Lets callers read an item's code and name without knowing its concrete class.
 */
package app.item;

public interface ItemLabels {
    String getCode();

    String getName();
}
