/*
 * Fragment base that adds empty StockRequestActionView callbacks and plain attach and detach on
 * top of BaseStockRequestFragment, so subclasses override only what they need.
 */
package app.stockrequest.actions;

import android.content.Context;

import stockrequest.model.StockRequest;

public class StockRequestDetailFragment extends BaseStockRequestFragment implements StockRequestActionView {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onSubmitResult(String message, boolean success) {

    }

    @Override
    public void onStockRequestChanged(StockRequest stockRequest) {

    }

    @Override
    public void showMessage(String message) {

    }


}
