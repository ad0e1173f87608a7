/*
 * Contract a receiving screen implements: searching by batch number and expiry date, with results
 * returned through a ResultCallback, plus loading, back, submit and error display.
 */
package app.receiving.view;

import receiving.control.ResultCallback;

public interface ReceivingView {

    public void searchItem(
            String batchNo,
            String expiryDate,
            ResultCallback resultCallback,
            boolean enableDelete);

    void showLoading();

    void hideLoading();

    void onBack();

    void onSubmit();

    void showError(String message);

}
