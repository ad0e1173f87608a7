/*
 * Contract for a view that collects ReceivingSession entries: append one, or clear them all.
 */
package app.receiving.view;

import app.receiving.model.ReceivingSession;

public interface ReceivingItemView {
    void addItem(ReceivingSession item);
    void clearItems();
}
