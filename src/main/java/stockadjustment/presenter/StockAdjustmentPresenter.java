/*
 * Drives the adjustment listing screen. Loaded AdjustmentDetail lists go to the
 * AdjustmentListingAdapter, while failures and messages become fixed sequences of ItemView
 * callbacks. The mapper argument is not kept.
 */
package stockadjustment.presenter;

import app.inventory.convert.StockAdjustmentMapper;
import app.stock.model3.AdjustmentDetail;
import app.stockadjustment.session.AdjustmentListingAdapter;
import app.stockadjustment.view.ItemView;

import java.util.List;

public class StockAdjustmentPresenter {

    private ItemView view;

    private AdjustmentListingAdapter adapter;

    public StockAdjustmentPresenter(ItemView view, StockAdjustmentMapper mapper, AdjustmentListingAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    private void hideProgress() {
        view.onComplete();
    }

    private void hideContent() {
        view.onRetry();
    }

    private void showProgress() {
        view.onRemove();
    }

    private void showErrorDialog(String s, Exception e, MessageCallback listener, boolean b){
        view.onError(s,e,listener,b);
    }

    private void showToast(String s) {
        view.onMessage(s);
    }

    private void showEmpty() {
        view.onAdd();
    }

    /**
     * The order of callbacks is onRemove, onRetry, then onError with the arguments unchanged.
     */
    public void handleFailure(String failureGroup, Exception e, MessageCallback listener, boolean b) {
        showProgress();
        hideContent();
        showErrorDialog(failureGroup, e, listener, b);
    }

    public void showMessage(String s) {
        showProgress();
        showToast(s);
        hideProgress();
    }

    /**
     * The adapter is always updated, so a null or empty list clears the rows. The view callbacks
     * onAdd, onRetry and onComplete run only when at least one item arrived.
     */
    public void onItemsLoaded(List<AdjustmentDetail> items) {
        adapter.updateItems(items);
        if(items != null && items.size() > 0) {
            showEmpty();
            hideContent();
            hideProgress();
        }
    }
}
