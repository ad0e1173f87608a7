/*
 * Base fragment whose settings are the account currently held by the SessionManager singleton.
 */
package app.stocktake.fragment2;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class BaseStockTakeFragment extends Fragment {

    protected Account getSettings() {
        return SessionManager.getInstance().getCurrentAccount();
    }

}
