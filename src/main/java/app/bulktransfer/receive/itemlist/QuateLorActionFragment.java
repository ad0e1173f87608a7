/*
 * Drives the post and delete actions for the current receive session on a bulk-transfer receive
 * screen. The post button opens a confirm dialog, then postIfNotEmpty either shows an empty-list
 * message or starts createSession, which passes references to the presenter's confirm. The delete
 * button opens a confirm dialog, deletes the session in a Realm write transaction and finishes the
 * activity. The presenter and the progress and error UI belong to the host QuateLorActivity, and
 * ReceiveCallback events are either forwarded there or ignored. The buttons are bound in
 * onViewCreated and refreshed on resume, on clear and on session update.
 */
package app.bulktransfer.receive.itemlist;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.batch.model.ReceiveSession;
import app.bulktransfer.presenter.QuateLorPresenter;
import app.bulktransfer.receive.callback.FragmentCallback;
import app.bulktransfer.receive.callback.ReceiveCallback;
import app.common.DialogHelper;
import app.common.LogTags;
import com.obtevia.xilnex.minventory.R;
import app.resources5.StringResources;

import quatelor.delegate.ReceiveResultCallback;

import com.google.android.material.button.MaterialButton;
import com.obtevia.xilnex.module.quatelor.internal.BulkTransferRealmProvider;
import com.obtevia.xilnex.module.quatelor.presentation.view.activity.QuateLorActivity;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.UUID;

public class QuateLorActionFragment extends QuateLorBaseFragment implements View.OnClickListener, ReceiveCallback {

    /**
     * The three view fields are bound in onViewCreated and stay null before that, so updateButtons
     * must not run until the view exists.
     */
    private MaterialButton postButton;
    private MaterialButton deleteButton;
    private View deleteContainer;

    /**
     * Passed to the host in onAttach so that it can identify this fragment.
     */
    private static final String TAG = LogTags.tag("QuateLorActionFragment");


    /**
     * postIfNotEmpty starts this with a random UUID, and each result from confirm feeds the next
     * call, so the chain lasts as long as confirm keeps calling back.
     */
    private void createSession(String reference){
        // retries with the returned reference, or a fresh one when none is returned
        getReceiveStore().confirm(reference, new ReceiveResultCallback() {
            @Override
            public void onResult(String result) {
                createSession(result == null ?  UUID.randomUUID().toString() : result);
            }
        });
    }

    /**
     * An item list of size 0 shows a message with only a dismiss button; a count of 1 or more
     * starts createSession with a new random reference.
     */
    private void postIfNotEmpty() {
        if(getReceiveStore().getReceive().getItems().size() < 1) {
            DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_quateLor_emptyList), true, getString(StringResources.general_dismiss), null).show();
        } else {
            createSession(UUID.randomUUID().toString());
        }
    }

    /**
     * The cast holds once attached, because onAttach rejects any host that is not a
     * QuateLorActivity; requireActivity throws IllegalStateException when the fragment is
     * detached.
     */
    private QuateLorPresenter getReceiveStore(){
        return ((QuateLorActivity)requireActivity()).getPresenter();
    }

    public static QuateLorActionFragment newInstance() {
        return new QuateLorActionFragment();
    }

    /**
     * Posting takes two taps: the dialog's post button calls postIfNotEmpty, while its dismiss
     * button has no listener and only closes the dialog.
     */
    private void showPostConfirm(){
        DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_quateLor_confirm_msg), false, getString(StringResources.com_obtevia_xilnex_module_quateLor_post), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                postIfNotEmpty();
            }
        }, getString(StringResources.general_dismiss), null).show();

    }

    /**
     * The flag is read on every call, so a changed flag takes effect on the next resume, clear or
     * session update; GONE also removes the container's space from the layout.
     */
    private void updateButtons(ReceiveSession session) {
        deleteContainer.setVisibility(getSettings().getFlagValue("Mobility_Show_QuateLor_Delete", true) ? View.VISIBLE : View.GONE);
        // force all buttons to be enabled
        postButton.setEnabled(true);
        deleteButton.setEnabled(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(!(context instanceof QuateLorActivity))
            throw new IllegalStateException("base activity is not QuateLorActivity");

        // If the host does not implement FragmentCallback, only the ClassCastException's stack
        // trace is printed, and attaching still succeeds.
        try {
            ((FragmentCallback)context).onFragmentChanged(TAG, this);
        }catch (ClassCastException ex){
            ex.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.com_obtevia_xilnex_module_quatelor_fragment_bulk_transfer_receive_action,
                container,
                false
        );
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Progress events are passed to the host activity, which owns the progress UI; called while
     * detached, requireActivity throws.
     */
    @Override
    public void onSyncStarted() {
        ((QuateLorActivity)requireActivity()).onSyncStarted();
    }

    @Override
    public void onDismissProgress() {
        ((QuateLorActivity)requireActivity()).dismissProgress();
    }

    /**
     * Shows the host's progress dialog using the given title, which may be null.
     */
    @Override
    public void onRemove(@Nullable String title) {
        ((QuateLorActivity)requireActivity()).showProgressDialog(title);
    }

    @Override
    public void onResume() {
        // Buttons are refreshed after super.onResume() has run.
        super.onResume();
        // Refreshing here also picks up a delete flag changed while the fragment was paused.
        onClear();
    }

    @Override
    public void onClear() {
        // Reads the presenter's current receive; updateButtons needs the buttons bound in
        // onViewCreated.
        updateButtons(getReceiveStore().getReceive());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        postButton = view.findViewById(R.id.vBtnPost);
        deleteContainer = view.findViewById(R.id.vDeleteView);
        deleteButton = view.findViewById(R.id.vBtnDelete);

        postButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * The hint, warning and callback are passed unchanged to the host's showErrorWithRetry.
     */
    @Override
    public void onItemAdded(String hint, String warning, @NonNull ReceiveResultCallback callback) {
        ((QuateLorActivity)requireActivity()).showErrorWithRetry(hint, warning, callback);
    }

    /**
     * Scan, pack-label, selection and refresh events need no action in this fragment, so their
     * overrides stay empty.
     */
    @Override
    public void onItemScanned(String message) {

    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the two buttons are ignored.
        if(R.id.vBtnPost == v.getId()){
            showPostConfirm();
        }else if (R.id.vBtnDelete == v.getId()) {
            DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_quateLor_deleteSession_msg), true, getString(StringResources.com_obtevia_xilnex_module_quateLor_delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The delete runs between beginTransaction and realm.commitTransaction(), and the realm opened
                    // here is closed before leaving.
                    Realm realm = BulkTransferRealmProvider.getRealm(getSettings());
                    // deleteFromRealm only works inside a write transaction; outside one, Realm
                    // throws IllegalStateException.
                    realm.beginTransaction();
                    // Removes the presenter's current receive session, which must be a managed
                    // Realm object for this call to succeed.
                    RealmObject.deleteFromRealm(getReceiveStore().getReceive());
                    realm.commitTransaction();
                    // The toast uses the context before finish closes a screen that no longer has
                    // a session to show.
                    Toast.makeText(requireContext(), getString(StringResources.com_obtevia_xilnex_module_quateLor_sessionDeleted_msg), Toast.LENGTH_SHORT).show();
                    realm.close();
                    requireActivity().finish();
                }
            }, getString(StringResources.general_cancel), null).show();
        }
    }

    @Override
    public void onPackLabelChanged(String packLabel, boolean isScanned) {

    }

    @Override
    public void onSessionUpdated(ReceiveSession session) {
        // A session update only refreshes the button state.
        onClear();
    }

    @Override
    public void onSessionSelected(ReceiveSession reference) {

    }

    @Override
    public void onRefresh() {

    }

}
