package app.transfer.itemcheck.info;

import app.cache.session.Account;
import app.transfercheck.data.TransferItemCheckSession;

/**
 * Base of the transfer item check tabs that list the check's items: they reach the signed-in
 * account through getModuleContext and redraw when the host activity hands them the session.
 */
public abstract class TransferItemCheckBaseFragment extends BaseSelectionFragment {

    protected Account getModuleContext() {
        return buildComponent();
    }

    /**
     * onItemSelected calls this only once the view exists.
     */
    public abstract void refresh();

    /**
     * The host pushes the session after every change it makes; the list redraws once its view
     * exists.
     */
    @Override
    public void onItemSelected(TransferItemCheckSession item) {
        // The pushed session is not used here, so refresh must read the current one itself. Pushes
        // made before the view exists are dropped.
        if (getView() != null) {
            refresh();
        }
    }
}
