package app.bulktransfer.receive.itemlist;

import android.content.Context;

import app.batch.model.ReceiveSession;
import app.cache.session.Account;
import app.bulktransfer.receive.callback.SessionCallback;
import app.session.result.SdkException;

import com.obtevia.xilnex.module.quatelor.presentation.view.activity.QuateLorScreen;

/**
 * Makes sure the host activity is a {@link QuateLorScreen}.
 */
public class QuateLorBaseFragment extends SettingsFragment implements SessionCallback {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with an SdkException wrapping an IllegalStateException when the host is
        // not a QuateLorScreen.
        if(!(context instanceof QuateLorScreen))
            throw new SdkException(new IllegalStateException("Can only be use with 'BaseQuateLorActivity'"));
    }

    /**
     * Empty bodies, so subclasses override only the session events they use.
     */
    @Override
    public void onSessionUpdated(ReceiveSession session) {}

    @Override
    public void onSessionChanged(String reference, boolean closed) {}

    // The host's other events (ReceiveCallback of the tabs that take them): empty unless a tab
    // uses them.
    public void onSessionLoaded(ReceiveSession session) {}

    public void onSessionSelected(ReceiveSession session) {}

    public void onReceiveStarted() {}

    public void onReceiveStopped() {}

    public void onSyncStarted() {}

    public void onDismissProgress() {}

    /** The signed-in account (the tabs' name for {@link #getSettings()}). */
    protected Account getModuleContext() {
        return getSettings();
    }


}
