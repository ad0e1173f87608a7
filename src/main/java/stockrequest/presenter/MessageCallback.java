/*
 * Callback through which a single message string is delivered.
 */
package stockrequest.presenter;

public interface MessageCallback {
    public void showMessage(String message);
}
