/*
 * Fragment shell for the ReceivingItemView callbacks that must be hosted by a
 * DependencyInjectedActivity and obtains its Account from that activity. Because onAttach enforces
 * the host type, provideComponent may only be called after attachment.
 */
package app.receiving.editor;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.session.result.SdkException;
import app.cache.session.Account;
import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingItemView;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.DependencyInjectedActivity;

public class ReceivingFragment extends Fragment implements ReceivingItemView {

    @Override
    public void addItem(ReceivingSession receiving) {

    }

    @Override
    public void clearItems() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, wrapping the IllegalStateException in SdkException, rather than
        // when the account is first needed.
        if (!(context instanceof DependencyInjectedActivity)) throw new SdkException(new IllegalStateException("Can only be use with 'BaseReceivingActivity'"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected Account provideComponent() {
        if (getContext() == null) throw new SdkException(new IllegalStateException("This method cannot be called before #onAttach(context) method"));
        // Casts the host activity to reach its getAppComponent account.
        if (getContext() instanceof DependencyInjectedActivity) return ((DependencyInjectedActivity) getActivity()).getAppComponent();
        else throw new IllegalStateException();
    }
}
