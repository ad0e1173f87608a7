/*
 * Returns the current account from the shared session manager on each call, for use by subclass
 * fragments.
 */
package app.purchasereturn.listing;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class ComponentFragment extends Fragment {


    protected Account getComponent() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
