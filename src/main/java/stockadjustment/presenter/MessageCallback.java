/*
 * Callback that takes one message string, passed by the presenters to each view's onError.
 */
package stockadjustment.presenter;

public interface MessageCallback {
    void accept(String message);
}
