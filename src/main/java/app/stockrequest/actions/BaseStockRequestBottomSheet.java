/*
 * Bottom-sheet base that implements StockRequestActionView with empty callbacks and refuses to
 * attach to any context that is not a BaseStockRequestActivity.
 */
package app.stockrequest.actions;

import android.content.Context;

import app.session.result.SdkException;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.BaseStockRequestActivity;
import stockrequest.model.StockRequest;

public class BaseStockRequestBottomSheet extends BottomSheetDialogFragment implements StockRequestActionView {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The check runs after super.onAttach; any other host makes attaching fail with an
        // SdkException wrapping an IllegalStateException.
        if (context instanceof BaseStockRequestActivity == false) {
            throw new SdkException(new IllegalStateException("Can only be use with 'BaseStockRequestActivity'"));
        }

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
