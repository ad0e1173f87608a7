/*
 * Adds ready and cancel callbacks to the base load callbacks.
 */
package app.cache.listener;

public interface PageLoadListener extends LoadListener {
    void onReady();
    void onCancel();
}
