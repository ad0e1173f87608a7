/*
 * Base for selection screens; getDataSource hands subclasses the account that SessionManager
 * currently holds.
 */
package app.profile.itemselection;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class BaseSelectionFragment extends Fragment {
    protected Account getDataSource() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
