/*
 * Fragment base that inherits account lookup from BaseDialogFragment and implements
 * TransferItemCheckListener with empty callbacks, so subclasses override only the events they
 * need.
 */
package app.transfer.itemcheck.info;

import android.content.Context;

import app.transfercheck.data.TransferItemCheckSession;

public class BaseSelectionFragment extends BaseDialogFragment implements
        TransferItemCheckListener{


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {

        // onDetach is overridden without extra work, so the parent behaviour runs unchanged.
        super.onDetach();
    }

    /**
     * Tab errors, loading changes and item selections are ignored here unless a subclass overrides
     * them.
     */
    @Override
    public void onTabError(String message) {

    }

    @Override
    public void onTabLoadingChanged(String tabTag, boolean isLoading) {

    }

    @Override
    public void onItemSelected(TransferItemCheckSession item) {

    }


}
