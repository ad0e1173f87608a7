/*
 * Base fragment for stock-take screens that also serves as a summary view. It attaches only to a
 * FragmentStockTakeActivity host, and it ignores any summary passed to it.
 */
package app.stocktake.fragment2;

import android.content.Context;

import com.obtevia.xilnex.module.stocktake.presentation.view.activity.FragmentStockTakeActivity;

import app.group.Receipt;
import app.session.result.SdkException;
import app.stocktake.view.StockTakeSummaryView;

public class BasePurchaseOrderFragment extends BaseStockTakeFragment implements StockTakeSummaryView {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof FragmentStockTakeActivity)) {
            throw new SdkException(new IllegalStateException("Can only be use with 'BasePurchaseOrderActivity'"));
        }
    }

    @Override
    public void showSummary(Receipt summary) {
    }

}
