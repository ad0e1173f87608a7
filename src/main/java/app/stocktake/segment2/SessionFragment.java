/*
 * Dialog fragment base that attaches only to the two stock take activity types and lets subclasses
 * get the account from whichever of them hosts it.
 */
package app.stocktake.segment2;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import app.cache.session.Account;
import app.session.result.SdkException;

import com.obtevia.xilnex.module.stocktake.presentation.view.activity.BaseStockTakeActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.FragmentHostStockTakeActivity;

public class SessionFragment extends DialogFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(!(context instanceof BaseStockTakeActivity) && !(context instanceof FragmentHostStockTakeActivity)) {
            throw new SdkException(new IllegalStateException("Can only be use with 'BaseSessionActivity'"));
        }
    }
    /**
     * Throws while the fragment is detached; otherwise casts the host to its matching type and
     * returns its service container. The last throw is reached only for a host of neither type,
     * which onAttach already rejects.
     */
    protected Account getSessionComponent() {
        if(getContext() == null) {
            throw new SdkException(new IllegalStateException("This method cannot be called before #onAttach(context) method"));
        }
        if(getContext() instanceof BaseStockTakeActivity) {
            return ((BaseStockTakeActivity)getActivity()).getServiceContainer();
        } else if(getContext() instanceof FragmentHostStockTakeActivity) {
            return ((FragmentHostStockTakeActivity)getActivity()).getServiceContainer();
        }
        throw new IllegalStateException();
    }
}
