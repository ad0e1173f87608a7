/*
 * Base fragment that gives its subclasses the session's current account.
 */
package app.stockadjustment.info.fragment;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class StockAdjustmentBaseFragment extends Fragment {


    /**
     * Asks the session singleton for the current account each call, so subclasses see account
     * switches; the result may be null if no session is active.
     */
    protected Account getComponent() {
        SessionManager instance = SessionManager.getInstance();
        Account component = instance.getCurrentAccount();
        return component;
    }

    /** The info pages' name for {@link #getComponent()}. */
    protected Account getModuleContext() {
        return getComponent();
    }
}
