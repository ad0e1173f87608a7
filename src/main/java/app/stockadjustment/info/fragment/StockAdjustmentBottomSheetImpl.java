/*
 * Plain fragment counterpart of the bottom sheet, built on the account-providing base fragment,
 * with every listing-view callback left empty.
 */
package app.stockadjustment.info.fragment;

import android.content.Context;

import java.util.List;

import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;

/**
 * Unlike StockAdjustmentBottomSheet, this class extends StockAdjustmentBaseFragment and accepts
 * any host, because onAttach performs no type check.
 */
public class StockAdjustmentBottomSheetImpl extends StockAdjustmentBaseFragment implements StockAdjustmentListingView {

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

    /**
     * Only the framework's attach work happens here; no host check and no state setup are added.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public void showAdjustments(List<Reference> adjustment) {

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
