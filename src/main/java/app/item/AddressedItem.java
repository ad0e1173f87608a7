package app.item;

/**
 * A search result that carries its matrix address.
 */
public interface AddressedItem extends BaseItem, Address {
}
