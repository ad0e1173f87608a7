package com.obtevia.xilnex.module.quatelor.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.api.v2.SessionApi;
import app.batch.model.ReceiveDao;
import app.batch.model.ReceiveSession;
import app.bulktransfer.presenter.QuateLorPresenter;
import app.bulktransfer.receive.callback.FragmentCallback;
import app.bulktransfer.receive.callback.ReceiveCallback;
import app.bulktransfer.receive.callback.SessionCallback;
import app.bulktransfer.receive.itemlist.QuateLorActionFragment;
import app.bulktransfer.receive.itemlist.QuateLorItemListFragment;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.common.DialogHelper;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.item.WeightedItemDetails;
import app.menu.MenuCategoryRegistry;
import app.session.result.Result;
import app.transfer.dialog.QuantityEditorDialog;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.quatelor.internal.BulkTransferRealmProvider;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import quatelor.delegate.ReceiveActionDelegate;
import quatelor.delegate.ReceiveResultCallback;

/**
 * Bulk transfer receive ("QuateLor"): packs and items are scanned into a local session, which is
 * posted to the server (POST /logic/v2/sessionX). Hosts the item list and the action tabs (the
 * list and actions categories of {@link MenuCategoryRegistry}); the presenter reports to the
 * action tab, the host's delegate.
 */
public class QuateLorActivity extends AppCompatActivity implements QuateLorScreen, FragmentCallback,
        QuantityEditorDialog.QuantityEditorListener {

    private static final String EXTRA_SESSION_ID = "ea.qr.id";
    private static final String EXTRA_SESSION_UID = "ea.qr.uid";
    private static final int REQUEST_EDIT_ITEM = 41001;

    private Account account;
    private Realm realm;
    private ItemDao itemDao;
    private StockRepository stockRepository;
    private StockBatchRepository stockBatchRepository;
    private ItemVariantRepository itemVariantRepository;
    private BrandRepository brandRepository;
    private QuateLorPresenter presenter;
    private ProgressDialog progressDialog;
    private final Map<String, Fragment> tabs = new LinkedHashMap<>();

    /** Opens the stored session with this id (or uid); without one a new session is started. */
    public static void start(Context context, Long sessionId, String sessionUid) {
        Intent intent = new Intent(context, QuateLorActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_SESSION_UID, sessionUid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        account = SessionManager.getInstance().getCurrentAccount();
        realm = BulkTransferRealmProvider.getRealm(account);
        itemDao = new ItemDao(account);
        stockRepository = new StockRepository(account);
        stockBatchRepository = new StockBatchRepository(account);
        itemVariantRepository = new ItemVariantRepository(account);
        brandRepository = new BrandRepository(account);
        ReceiveDao receiveDao = new ReceiveDao(account);
        presenter = new QuateLorPresenter(itemDao, receiveDao, new SessionApi(), new ReceiveActionDelegate(new ActionForwarder()));
        presenter.setReceive(findOrCreateSession(receiveDao));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_quatelor_activity_bulk_transfer_receive);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.vContainer, QuateLorItemListFragment.newInstance(), QuateLorItemListFragment.LOG_TAG)
                    .add(R.id.vContainer, QuateLorActionFragment.newInstance(), "actions")
                    .commitNow();
        }
        TabLayout tabLayout = findViewById(R.id.vTabLayout);
        for (MenuCategoryRegistry.MenuCategory category : MenuCategoryRegistry.getInstance().getCategories()) {
            if (category.getCategoryId() != R.id.com_obtevia_xilnex_module_quatelor_menuCategory_info) {
                tabLayout.addTab(tabLayout.newTab().setText(category.getTitleResId()).setId(category.getCategoryId()));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getId() == R.id.com_obtevia_xilnex_module_quatelor_menuCategory_actions);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(false);
    }

    private ReceiveSession findOrCreateSession(ReceiveDao receiveDao) {
        long id = getIntent().getLongExtra(EXTRA_SESSION_ID, 0);
        ReceiveSession session = id != 0 ? realm.where(ReceiveSession.class).equalTo("id", id).findFirst()
                : receiveDao.findSessionByUid(getIntent().getStringExtra(EXTRA_SESSION_UID));
        if (session == null) {
            String uid = UUID.randomUUID().toString();
            // A local id, by which the receiving and received-note draft lists reopen it.
            receiveDao.insertSession(new ReceiveSession.Builder(uid).id(System.currentTimeMillis())
                    .outletId(account.getContact().getId()).outlet(account.getContact().getId())
                    .outletName(account.getContact().getName()).operator(account.getUsername())
                    .createdBy(account.getUsername()).type("Bulk Transfer Receive").status("NEW").build());
            session = receiveDao.findSessionByUid(uid);
        }
        return session;
    }

    private void showTab(boolean actions) {
        Fragment list = getSupportFragmentManager().findFragmentByTag(QuateLorItemListFragment.LOG_TAG);
        Fragment action = getSupportFragmentManager().findFragmentByTag("actions");
        getSupportFragmentManager().beginTransaction()
                .show(actions ? action : list).hide(actions ? list : action).commitNow();
    }

    @Override
    public QuateLorPresenter getPresenter() {
        return presenter;
    }

    public ItemDao getItemDao() {
        return itemDao;
    }

    public StockRepository getStockRepository() {
        return stockRepository;
    }

    public StockBatchRepository getStockBatchRepository() {
        return stockBatchRepository;
    }

    public ItemVariantRepository getItemVariantRepository() {
        return itemVariantRepository;
    }

    public BrandRepository getBrandRepository() {
        return brandRepository;
    }

    @Override
    public void onFragmentChanged(String tag, Fragment fragment) {
        tabs.put(tag, fragment);
    }

    /** Adds a scanned pack or item to the session (stored at once) and tells the tabs. */
    public void addItem(WeightedItemDetails details, Double quantity, String packLabel, boolean isPackCode) {
        realm.beginTransaction();
        Result result = presenter.addItem(details, quantity, packLabel, isPackCode);
        realm.commitTransaction();
        notifyTabs(result.isSuccess() ? "Item '" + details.getFullName() + " (" + (isPackCode ? packLabel : details.getShortName()) + ")' added"
                : result.getMessage(), result.isSuccess());
    }

    public void removeItem(String itemKey) {
        realm.beginTransaction();
        Result result = presenter.removeItem(itemKey);
        realm.commitTransaction();
        if (!result.isSuccess()) {
            notifyTabs(result.getMessage(), false);
        }
    }

    /** Leaves the session as it is stored (a draft until it is posted). */
    public void stopReceive() {
        finish();
    }

    private void notifyTabs(String message, boolean success) {
        for (Fragment tab : tabs.values()) {
            if (tab.isAdded() && tab instanceof SessionCallback) {
                ((SessionCallback) tab).onSessionUpdated(presenter.getReceive());
                if (message != null) {
                    ((SessionCallback) tab).onSessionChanged(message, success);
                }
            }
        }
    }

    public void showProgressDialog(String message) {
        onSyncStarted();
        progressDialog = DialogHelper.createProgressDialog(this, message, false, false);
        progressDialog.show();
    }

    /** Ends the progress shown while posting. */
    public void onSyncStarted() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Ends the progress and shows the session as it now stands. */
    public void dismissProgress() {
        onSyncStarted();
        notifyTabs(null, true);
    }

    /** A failed post: the message, and a retry that posts again with the code handed back. */
    public void showErrorWithRetry(final String code, String message, final ReceiveResultCallback callback) {
        DialogHelper.createDialog(this, null, message, false, getString(R.string.com_obtevia_xilnex_module_quateLor_retry),
                (dialog, which) -> callback.onResult(code), getString(R.string.general_dismiss), null).show();
    }

    @Override
    public void onApply(WeightedItemDetails item, Double price) {
        addItem(item, item.getWeight(), null, false);
    }

    @Override
    public void onCancelled() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_ITEM && resultCode == RESULT_OK && data != null) {
            String key = data.getStringExtra(QuateLorItemEditActivity.EXTRA_ID);
            if (data.getBooleanExtra(QuateLorItemEditActivity.EXTRA_REMOVE, false)) {
                removeItem(key);
                return;
            }
            realm.beginTransaction();
            Result result = presenter.updateItemQuantity(key, data.getDoubleExtra(QuateLorItemEditActivity.EXTRA_QUANTITY, 0), 0);
            realm.commitTransaction();
            notifyTabs(result.isSuccess() ? null : result.getMessage(), result.isSuccess());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onSyncStarted();
        presenter.release();
        stockRepository.close();
        stockBatchRepository.close();
        itemVariantRepository.close();
        brandRepository.close();
        realm.close();
    }

    /** The presenter's delegate reports to the action tab (its names: progress, retry, buttons). */
    private class ActionForwarder implements ReceiveCallback {
        private ReceiveCallback target() {
            Fragment action = getSupportFragmentManager().findFragmentByTag("actions");
            return action instanceof ReceiveCallback ? (ReceiveCallback) action : null;
        }

        @Override
        public void onSessionSelected(ReceiveSession session) {
            if (target() != null) target().onSessionSelected(session);
        }

        @Override
        public void onPackLabelChanged(String label, boolean checked) {
            // The removal message of the presenter: the list shows it.
            notifyTabs(label, checked);
        }

        @Override
        public void onItemScanned(String code) {
            notifyTabs(code, true);
        }

        @Override
        public void onSyncStarted() {
            if (target() != null) target().onSyncStarted();
        }

        @Override
        public void onDismissProgress() {
            if (target() != null) target().onDismissProgress();
        }

        @Override
        public void onItemAdded(String quantity, String code, ReceiveResultCallback callback) {
            if (target() != null) target().onItemAdded(quantity, code, callback);
        }

        @Override
        public void onClear() {
            if (target() != null) target().onClear();
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onRemove(String uid) {
            if (target() != null) target().onRemove(uid);
        }

        @Override
        public void onReceiveStopped() {
            stopReceive();
        }

        @Override
        public void onReceiveStarted() {
        }
    }
}
