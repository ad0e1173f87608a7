/*
 * Bottom sheet that accepts the listing-view callbacks but ignores them all, and refuses to attach
 * anywhere except a StockAdjustmentFragmentHostActivity.
 */
package app.stockadjustment.info.fragment;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.session.result.SdkException;
import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentFragmentHostActivity;

/**
 * Every StockAdjustmentListingView method here has an empty body, so a presenter can deliver
 * results to it without any effect on the screen.
 */
public class StockAdjustmentBottomSheet extends BottomSheetDialogFragment implements StockAdjustmentListingView {

    @Override
    public void showItemCodes(List<String> itemCodeList) {
    }

    @Override
    public void showItems(List<Reference> items) {

    }

    @Override
    public void showItemDetail(AdjustmentDetail detail) {

    }

    @Override
    public void showErrorMessage(String error, boolean isFinishAfterDismiss) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host check runs in onAttach, so a wrong host fails as soon as the sheet is attached,
        // before any view is built.
        if (!(context instanceof StockAdjustmentFragmentHostActivity)) {

            // The IllegalStateException is wrapped in SdkException and thrown from onAttach.
            SdkException exception = new SdkException(new IllegalStateException("Can only be use with 'BaseStockAdjustmentActivity'"));

            throw exception;
        }


    }

    @Override
    public void showAdjustments(List<Reference> adjustment) {

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
