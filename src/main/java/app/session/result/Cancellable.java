/*
 * Declares dispose and isDisposed for work that can be cancelled.
 */
package app.session.result;

public interface Cancellable {
    void dispose();
    boolean isDisposed();
}
