package app.stocktake.fragment2;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

/**
 * Base for the stock take list and tab fragments: the account comes from the signed-in session.
 */
public class BaseFragment extends Fragment {

    /**
     * Read from the session on every call, so it always reflects the account signed in now.
     */
    protected Account getSettings() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
