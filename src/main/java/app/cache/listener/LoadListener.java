/*
 * Declares the base callbacks (start, finish, done, message and error) that the other listener
 * interfaces extend.
 */
package app.cache.listener;

import stockrequest.presenter.MessageCallback;

public interface LoadListener {
    void onError(String message, Exception exc, MessageCallback messageCallback, boolean canDelete);
    void onStart();
    void onFinish();
    void onDone();
    void onLoad(String message);
}
