/*
 * Base fragment for the received-note screens that throws an SdkException on attach unless the
 * host is a PresenterHostActivity. Subclasses get that host's presenter as an Account through
 * getAccount and getModuleContext. Its item-view callbacks do nothing until a subclass overrides
 * them.
 */
package app.receiving.receivednote.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.PresenterHostActivity;

import app.cache.session.Account;
import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingItemView;
import app.session.result.SdkException;

public class BaseReceivedNoteFragment extends Fragment implements ReceivingItemView {

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        if (false == (context instanceof PresenterHostActivity)) {
            throw new SdkException(new IllegalStateException("Can only be use with 'BaseReceivedNoteActivity'"));
        }
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    protected Account getAccount() {
        // getContext() is null before onAttach, so an early call fails with an explanatory
        // SdkException instead of a failed cast further down.
        if (null == getContext()) {
            throw new SdkException(new IllegalStateException("This method cannot be called before #onAttach(context) method"));
        }

        if (false == getContext() instanceof PresenterHostActivity) {
            throw new IllegalStateException();
        }

        return ((PresenterHostActivity) getActivity()).getPresenter();
    }

    // the item list and sub-info tabs name the same account getModuleContext()
    protected Account getModuleContext() {
        return getAccount();
    }

    @Override
    public void addItem(ReceivingSession model) {

    }

    @Override
    public void clearItems() {

    }
}
