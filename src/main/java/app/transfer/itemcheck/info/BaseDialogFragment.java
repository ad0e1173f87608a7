/*
 * Base fragment whose buildComponent returns the current account held by the SessionManager
 * singleton.
 */
package app.transfer.itemcheck.info;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class BaseDialogFragment extends Fragment {

    protected Account buildComponent(){

        return SessionManager.getInstance().getCurrentAccount();
    }
}
