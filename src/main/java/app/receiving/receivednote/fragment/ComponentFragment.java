/*
 * Base fragment whose getAccount reads the current account from the SessionManager singleton
 * instead of the host.
 */
package app.receiving.receivednote.fragment;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class ComponentFragment extends Fragment {

    protected Account getAccount() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
