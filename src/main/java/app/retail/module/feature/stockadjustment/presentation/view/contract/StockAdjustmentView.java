package app.retail.module.feature.stockadjustment.presentation.view.contract;

import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import stockadjustment.presenter.MessageCallback;

import java.util.List;

/**
 * What the stock adjustment host passes on to its item list: refreshes, progress, results and
 * errors of the adjustment being edited.
 */
public interface StockAdjustmentView {
    void onShowLoading();

    void onRetry();

    void onFinished();

    void onRefresh();

    void showReferences(List<Reference> references);

    void updateReferences(List<Reference> references);

    void showDetail(AdjustmentDetail detail);

    /**
     * Errors arrive as a list of messages, while warnings, messages and statuses arrive one at a
     * time.
     */
    void showErrors(List<String> messages);

    void showWarning(String message);

    void showMessage(String message);

    void showStatus(String message);

    /**
     * One method reports both outcomes; isSuccess tells the implementation which one the message
     * describes.
     */
    void showResultMessage(String message, boolean isSuccess);

    void onError(String message, Exception error, MessageCallback callback, boolean hasPrimaryAction);
}
