/*
 * Base fragment whose provideComponent hands subclasses the current account held by the
 * SessionManager singleton.
 */
package app.receiving.editor;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class BaseFragment extends Fragment {

    protected Account provideComponent() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
