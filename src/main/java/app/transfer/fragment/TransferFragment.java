/*
 * Default TransferView fragment whose display callbacks do nothing, so subclasses override only
 * the callbacks they need.
 */
package app.transfer.fragment;

import android.content.Context;

import app.transfer.model.TransferNote;

public class TransferFragment extends BaseTransferFragment implements TransferView {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void showNote(TransferNote note) {

    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setStatus(String status, boolean success) {

    }

    @Override
    public void showMessage(String msg) {

    }
}
