/*
 * Fragment base whose getConfig returns the account currently held by the session manager
 * singleton.
 */
package app.stockrequest.actions;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class BaseStockRequestFragment extends Fragment {

    protected Account getConfig() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
