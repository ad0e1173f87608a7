/*
 * Gives transfer fragments access to the current account held by the session manager singleton.
 */
package app.transfer.fragment;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public abstract class BaseTransferFragment extends Fragment {

    protected Account getPresenter() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
