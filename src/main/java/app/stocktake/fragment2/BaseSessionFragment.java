/*
 * Base fragment for stock-take screens hosted by a session activity. It refuses any host that is
 * not a FragmentHostStockTakeActivity, and it reads account settings from that host's service
 * container instead of from the session singleton. Its navigator callbacks are empty defaults for
 * subclasses to override.
 */
package app.stocktake.fragment2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obtevia.xilnex.module.stocktake.presentation.view.activity.FragmentHostStockTakeActivity;

import app.cache.session.Account;
import app.session.result.SdkException;
import app.group.SalesOrder;

public class BaseSessionFragment extends Fragment implements StockTakeNavigator {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof FragmentHostStockTakeActivity)) {
            throw new SdkException(new IllegalStateException("Can only be use with 'BaseSessionActivity'"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Valid only while attached. A null context, before attach or after detach, throws
     * SdkException, and a context of any other type throws a bare IllegalStateException.
     */
    protected Account getSettings() {
        if (getContext() == null) {
            throw new SdkException(new IllegalStateException("This method cannot be called before #onAttach(context) method"));
        } else if (getContext() instanceof FragmentHostStockTakeActivity) {
            return ((FragmentHostStockTakeActivity) getActivity()).getServiceContainer();
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void openStockTake(SalesOrder order) {
    }

    @Override
    public void switchTab(String s, boolean b) {

    }
}
