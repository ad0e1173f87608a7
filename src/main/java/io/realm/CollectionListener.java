package io.realm;

/**
 * A listener notified about changes of a collection.
 *
 * @see CollectionChanges
 */
public interface CollectionListener<T> {
    /**
     * Called when the collection is updated.
     *
     * @param value collection that got updated.
     * @param changes {@link CollectionChanges} describing the changes.
     */
    void onChange(T value, CollectionChanges changes);
}
