/*
 * Adds add and remove notices to the base screen callbacks.
 */
package app.stockadjustment.view;

public interface ItemView extends BaseView {
    void onAdd() ;
    void onRemove();
}
