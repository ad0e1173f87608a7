/*
 * Bottom-sheet counterpart of BaseReceivedNoteFragment. It throws an SdkException on attach unless
 * the host is a PresenterHostActivity, so it can only be shown from that activity. Its addItem and
 * clearItems from ReceivingItemView do nothing until a subclass overrides them.
 */
package app.receiving.receivednote.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.PresenterHostActivity;

import app.receiving.model.ReceivingSession;
import app.receiving.view.ReceivingItemView;
import app.session.result.SdkException;

public class ReceivedNoteBottomSheet extends BottomSheetDialogFragment implements ReceivingItemView {

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        if (false == (context instanceof PresenterHostActivity)) {
            throw new SdkException(new IllegalStateException("Can only be use with 'BaseReceivedNoteActivity'"));
        }
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    @Override
    public void addItem(ReceivingSession model) {

    }

    @Override
    public void clearItems() {

    }
}
