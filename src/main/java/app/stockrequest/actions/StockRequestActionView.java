package app.stockrequest.actions;

import stockrequest.model.StockRequest;

/**
 * Callbacks a stock request action screen receives from the presenter.
 */
public interface StockRequestActionView {

    void onSubmitResult(String message, boolean success);

    /**
     * Invoked when the stock request has changed.
     *
     * @param stockRequest the stock request.
     */
    void onStockRequestChanged(StockRequest stockRequest);

    void showMessage(String message);

}
