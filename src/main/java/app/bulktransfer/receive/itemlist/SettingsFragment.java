package app.bulktransfer.receive.itemlist;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

/**
 * Gives subclasses access to the current account.
 */
public class SettingsFragment extends Fragment {
    /**
     * Reads the current account on every call instead of caching it.
     */
    protected Account getSettings() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
