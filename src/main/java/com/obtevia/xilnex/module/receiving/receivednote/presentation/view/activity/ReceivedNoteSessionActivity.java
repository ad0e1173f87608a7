/*
 * Hosts the editor for one receiving session. onCreate picks a Realm-backed ReceivingDao by
 * whether a positive id arrives, builds ReceivingSessionImpl from the API clients, that store and
 * a ReceivingController, then loads an existing session or creates a direct-receive one before
 * setting up the tab pager. Through ReceivingNoteView the presenter drives the progress dialog,
 * retry dialogs, messages and item updates. Fragments that are ReceivingItemView register
 * themselves through navigateTo; notifyFragments and refresh then fan each update out to all of
 * them. Scanner results come back through onActivityResult and are passed on as a local broadcast.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.DialogHelper;
import app.api.v2.GoodsReceiveApi;
import app.api.v2.PurchaseOrderApi;
import app.api.v2.TransferNoteService;
import app.api.v2.VendorApi;
import com.obtevia.xilnex.minventory.R;
import app.receiving.menu.ReceivingMenu;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;
import receiving.session.ReceivingSessionImpl;
import app.receiving.adapter.ReceivingPagerAdapter;
import receiving.control.ReceivingController;
import receiving.control.ResultCallback;
import app.receiving.view.ReceivingItemView;
import app.receiving.view.ReceivingNoteView;
import app.receiving.editor.ReceivingFragment;
import app.validation.ParallaxPageTransformer;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import io.realm.RealmList;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 *
 * The Receiving Session Activity Controller
 *
 */
public class ReceivedNoteSessionActivity
        extends PresenterHostActivity
        implements ReceivingNoteView {

    /**
     * Holds the current session; onCreate finishes the activity if it still has none after
     * loading.
     */
    private ReceivingSessionImpl sessionPresenter;
    /**
     * Filled by navigateTo without a duplicate check, so a fragment registered twice receives each
     * update twice.
     */
    private List<ReceivingItemView> fragments = new ArrayList<>();
    /**
     * Backed by the cache Realm for new sessions and by the presenter's store otherwise.
     */
    private ReceivingDao localStore;
    private String scannedCode;
    /**
     * True only when the "on_rid" extra is greater than zero.
     */
    private boolean isNewSession = false;
    /**
     * At most one dialog is kept; showProgress dismisses the previous one before creating the
     * next.
     */
    private ProgressDialog progressDialog;
    /**
     * Anchor view for the scanner-failure snackbar.
     */
    private View roofView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The "rid" extra holds a local session uid; "on_rid" holds a numeric id that defaults to
        // 0 when missing.
        String uid = getIntent().getStringExtra("rid");
        long id = getIntent().getLongExtra("on_rid", 0);

        // e.g. on_rid 42 marks a new session, while a missing or zero value does not.
        if(id>0){
            setNewSession(true);
        }else {
            setNewSession(false);
        }

        if ( isNewSession() ) {
            // New sessions are kept in a separate cache Realm opened from the presenter.
            Realm cache_realm = ReceivingRealmFactory.openCacheRealm(getPresenter());
            this.localStore = new ReceivingDao(cache_realm);
        } else {
            this.localStore = new ReceivingDao(getPresenter());
        }

        GoodsReceiveApi goodsReceiveApi = new GoodsReceiveApi();
        PurchaseOrderApi loadSessionApi = new PurchaseOrderApi();
        TransferNoteService transferNoteService = new TransferNoteService();
        VendorApi vendorApi = new VendorApi();
        ReceivingController receivingController = new ReceivingController(this);

        this.sessionPresenter = new ReceivingSessionImpl(
                goodsReceiveApi,
                localStore,
                loadSessionApi,
                transferNoteService,
                vendorApi,
                receivingController);

        // A uid takes precedence; without one the load runs by id, even when that id is 0.
        if(uid!=null) {
            // On failure loadLocalSession calls finish but returns only from itself, so onCreate
            // continues and the null-session check below returns.
            loadLocalSession(uid);
        }else
            loadSessionById(id);

        if ( isNewSession() ) {
            // A new session gets a random uid, an item count of 1, the current time, the username
            // as outlet code, the contact id as document number, the direct-receive type and empty
            // item lists.
            ReceivingSession session = new ReceivingSession(UUID.randomUUID().toString());
            session.setItemCount(1);
            session.setReceivedAt(new Date());
            session.setOutletCode(getPresenter().getExtraInfo().getUsername());
            session.setDocumentNo(getPresenter().getContact().getId());
            session.setRevision(ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE);
            session.setStashItems(new RealmList<>());
            session.setItems(new RealmList<>());

            localStore.save(session);
            // The presenter gets the instance read back from the store by uid rather than the
            // unsaved object.
            session = localStore.findByUid(session.getSessionUid());

            this.sessionPresenter.setSession(session);
        }

        // Any path that left no session ends the activity here, before the layout is built.
        if(this.sessionPresenter.getSession()==null){
            Toast.makeText(this,"Unable to retrieve local receiving session",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Direct-receive sessions always allow over-receiving; other types need the access right,
        // e.g. new sessions, which are always direct receive, are always allowed.
        boolean hasAllowOverReceive = (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == this.sessionPresenter.getSession().getRevision())
                || getPresenter().hasAccess("AllowToOverReceive");

        this.sessionPresenter.getSession().setAllowOverReceive(hasAllowOverReceive);

        // Pan mode moves the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_received_note_session);

        roofView=findViewById(R.id.vRoofView);

        NonSwipeableNonPageTransformViewPager viewPager = (NonSwipeableNonPageTransformViewPager) findViewById(R.id.vViewPager);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.vTabLayout);

        // Forces the options menu to be rebuilt for this session.
        invalidateOptionsMenu();

        // The pager needs the session in place, which the checks above ensure.
        ReceivingPagerAdapter adapter = new ReceivingPagerAdapter(
                this,
                getSupportFragmentManager(),
                sessionPresenter.getSession(),
                ReceivingMenu.getInstance().getItems()
        );

        viewPager.setPageTransformer(false,new ParallaxPageTransformer());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTabSelected));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.colorTabNonSelected),
                ContextCompat.getColor(this, R.color.colorTabSelected));

        // Each tab icon is tinted unselected; the null checks cover adapters with fewer than three
        // pages.
        if(null != tabLayout.getTabAt(0)){
            tabLayout.getTabAt(0).setIcon(R.drawable.ic_info_non_selected);
            DrawableCompat.setTint(tabLayout.getTabAt(0).getIcon(),
                    ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        if(null != tabLayout.getTabAt(1)){
            tabLayout.getTabAt(1).setIcon(R.drawable.ic_cart_item_list_non_selected);
            DrawableCompat.setTint(tabLayout.getTabAt(1).getIcon(),
                    ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        if(null != tabLayout.getTabAt(2)){
            tabLayout.getTabAt(2).setIcon(R.drawable.ic_action_non_selected);
            DrawableCompat.setTint(tabLayout.getTabAt(2).getIcon(),
                    ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        // Swaps icon tint between the selected and unselected colours as tabs change.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ( tab.getIcon() != null ) {
                    DrawableCompat.setTint(tab.getIcon(),
                            ContextCompat.getColor(ReceivedNoteSessionActivity.this, R.color.colorTabSelected));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if ( tab.getIcon() != null ) {
                    DrawableCompat.setTint(tab.getIcon(),
                            ContextCompat.getColor(ReceivedNoteSessionActivity.this, R.color.colorTabNonSelected));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });


        // Tab 0 is normally already selected after setupWithViewPager, so select() reports a
        // reselect rather than a selection, and its selected tint is applied by hand here.
        viewPager.setCurrentItem(0,false);


        if(null != tabLayout.getTabAt(0)) {
            tabLayout.getTabAt(0).select();
            DrawableCompat.setTint(tabLayout.getTabAt(0).getIcon(),
                    ContextCompat.getColor(this, R.color.colorTabSelected));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.com_obtevia_xilnex_module_receiving_menu_activity_receiving_session_activity, menu);
        // The quantity editor option is hidden in this session
        MenuItem enableQtyEditorMenuItem = menu.findItem(R.id.action_enableQtyEditor);
        enableQtyEditorMenuItem.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending presenter requests so their callbacks do not reach a destroyed activity.
        if(sessionPresenter != null){
            sessionPresenter.cancelRequests();
        }
    }

    public boolean isNewSession() {
        return isNewSession;
    }

    public void setNewSession(boolean newSession) {
        isNewSession = newSession;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(android.R.id.home == item.getItemId()){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only fragments implementing ReceivingItemView are kept; the tag is ignored.
     */
    @Override
    public void navigateTo(String tag, Fragment fragment) {
        if (fragment instanceof ReceivingItemView) {
            fragments.add((ReceivingItemView) fragment);
        }
    }

    /**
     * Each registered fragment receives the whole session, in registration order.
     */
    public void notifyFragments(ReceivingSession session) {
        for (ReceivingItemView fragment : fragments) {
            fragment.addItem(session);
        }
    }

    /**
     * Finishes the activity with a toast when no stored session matches the uid.
     */
    private void loadLocalSession(String uid) {

        ReceivingSession session = localStore.findByUid(uid);

        if(session==null){
            Toast.makeText(this,"Unable to retrieve local receiving session",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        sessionPresenter.setSession(session);
    }

    /**
     * Whenever the presenter reports through the callback, the same load is started again with the
     * same id.
     */
    private void loadSessionById(long id) {

        sessionPresenter.startLoading(id, new ResultCallback() {
            @Override
            public void onResult(final String param) {
                loadSessionById(id);
            }
        });
    }

    /**
     * A null, empty or whitespace-only message falls back to the general loading text; the dialog
     * is shown only while the activity is not finishing.
     */
    public void showProgress(String message) {

        String text = getString(R.string.general_loading);

        if ( message != null && !TextUtils.isEmpty(message.trim()) ) {
            text = message;
        }

        if(this.progressDialog != null)
            this.progressDialog.dismiss();

        this.progressDialog = DialogHelper.createProgressDialog(this, text, false, false);

        if(!isFinishing()){
            if(progressDialog!=null){
                progressDialog.show();
            }
        }

    }

    public void hideProgress() {

        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void searchItem(final String param, String message, final ResultCallback callback, boolean retry) {

        if(callback!=null){
            if(retry){
                DialogHelper.createDialog(this,
                        null,
                        message,
                        false,
                        getString(R.string.com_obtevia_xilnex_module_receiving_retry),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onResult(param);
                            }
                        },
                        getString(R.string.com_obtevia_xilnex_module_receiving_cancel), null).show();
            }else{
                DialogHelper.createDialog(this,
                        null,
                        message,
                        false,
                        getString(R.string.com_obtevia_xilnex_module_receiving_retry),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onResult(param);
                            }
                        }).show();
            }
        }else{
            DialogHelper.createDialog(this,
                    null,
                    message,
                    false,
                    getString(R.string.com_obtevia_xilnex_module_receiving_cancel),
                    null).show();
        }
    }

    /**
     * Forwards the updated session to every registered fragment.
     */
    @Override
    public void showItem(ReceivingSession session) {
        notifyFragments(session);

    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * The error message is shown through showProgress, as a progress dialog.
     */
    @Override
    public void showError(String message) {
        showProgress(message);
    }

    @Override
    public void onBack() { }

    @Override
    public void onSubmit() { }

    /**
     * Deletes the session from the local store by uid, then closes the activity.
     */
    public void saveAndFinish() {
        localStore.delete(getSessionPresenter().getSession().getSessionUid());
        finish();
    }

    public ReceivingSessionImpl getSessionPresenter() {
        return sessionPresenter;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the items in every registered fragment without touching the session.
     */
    @Override
    public void refresh() {
        for (ReceivingItemView fragment : fragments) {
            fragment.clearItems();
        }
    }

    /**
     * Only rebuilds the options menu.
     */
    @Override
    public void showLoading() {
        invalidateOptionsMenu();
    }

    /**
     * Only RESULT_OK results are parsed; IntentIntegrator returns null for request codes it does
     * not own, and those are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK){

            IntentResult result=IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if(result!=null){
                scannedCode=result.getContents();
                // Non-empty contents go out as a local broadcast for the session's fragments to
                // pick up; empty contents show a snackbar instead.
                if(!TextUtils.isEmpty(scannedCode)) {
                    Intent intent=new Intent("action.receive.result.scan.barcode");
                    intent.putExtra("action.receive.result.scan.barcode.result",scannedCode);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }else
                    Snackbar.make(roofView,"Failed to retrieve content from scanner.\n(Maybe format not supported)",Snackbar.LENGTH_LONG).show();


            }
        }
    }
}
