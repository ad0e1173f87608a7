/*
 * One-method callback for a message string, passed to views as retry.
 */
package c.f.f.c.l.k.transfer.presenter;

public interface MessageCallback {
    void onMessage(String message);
}
