/*
 * Callbacks a screen implements so a presenter can report errors, completion, retry and messages.
 */
package app.stockadjustment.view;

import stockadjustment.presenter.MessageCallback;

public interface BaseView {

    void onError(String title, Exception exception, MessageCallback closeOnOk, boolean showCancel);

    void onComplete();

    void  onRetry();

    void onMessage(String message);

}
