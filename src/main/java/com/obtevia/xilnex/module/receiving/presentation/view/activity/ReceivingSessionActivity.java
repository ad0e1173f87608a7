/*
 * Hosts one goods-receiving session in a three-tab pager and acts as the view that the presenter
 * reports to. onCreate reads either a local session uid ("rid") or an online id ("on_rid"), builds
 * the data helpers and the session store, and hands the store to a ReceivingSessionImpl presenter.
 * It finishes early if no session results. Fragments passed to navigateTo are recorded, and
 * session updates from the presenter fan out to them through showItem and refresh. Scanner results
 * arrive in onActivityResult and are rebroadcast locally, and onDestroy cancels presenter requests
 * and closes the store and helper fields.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.DialogHelper;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemStore;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.PackageItemStore;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import com.obtevia.xilnex.minventory.R;
import app.validation.ParallaxPageTransformer;
import app.receiving.menu.ReceivingMenu;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;
import receiving.session.ReceivingSessionImpl;
import receiving.control.ReceivingController;
import receiving.control.ResultCallback;
import receiving.listing.adapter.DetailTabsAdapter;
import app.receiving.view.ReceivingItemView;
import app.receiving.view.ReceivingNoteView;
import app.receiving.editor.FragmentNavigator;
import app.receiving.editor.ReceivingFragment;
import app.api.v2.GoodsReceiveApi;
import app.api.v2.PurchaseOrderApi;
import app.api.v2.TransferNoteService;
import app.api.v2.VendorApi;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ReceivingSessionActivity extends DependencyInjectedActivity implements ReceivingNoteView, FragmentNavigator {

    /**
     * Content read from the last OK scan result, possibly empty; it is used only to build the
     * broadcast in onActivityResult.
     */
    private String scannedCode;
    private ReceivingSessionImpl presenter;
    /**
     * The progress dialog currently on screen, if any; showProgress replaces it and dismissLoading
     * closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Backed by a cache Realm for online launches and by the app component otherwise; the choice
     * is made in onCreate and the store is closed in onDestroy.
     */
    private ReceivingDao sessionStore;
    private BrandRepository brandRepository;
    private StockBatchRepository productHelper;
    private ItemDao stockHelper;
    private ItemStore supplierHelper;
    private PackageItemStore packageItemStore;
    private StockRepository cartHelper;
    private ItemVariantRepository purchaseHelper;
    /**
     * True only when the activity was started with a positive "on_rid"; it decides which store
     * backs the session and whether a fresh direct-receive session is created.
     */
    private boolean overReceiveAllowed = false;


    /**
     * Starts loading the given online id; the callback re-enters this method with the same id, so
     * each retry reissues the same load with a fresh callback.
     */
    private void loadSessionById(final long sessionId) {
        // Reload when the user asks for a retry
        presenter.startLoading(sessionId, new ResultCallback() {
            @Override
            public void onResult(String code) {
                loadSessionById(sessionId);
            }
        });
    }

    /**
     * Looks up a stored session by uid; with no match the user gets a toast and the activity
     * finishes, otherwise the presenter takes the session.
     */
    private void loadLocalSession(final String sessionId) {
        ReceivingSession session = sessionStore.findByUid(sessionId);
        if (session == null) {
            Toast.makeText(this, "Unable to retrieve local receiving session", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            presenter.setSession(session);
        }
    }



    /**
     * Launch path for a server-side session; the id must be positive, because onCreate treats 0 or
     * less as not online.
     */
    public static void startForOnlineSession(Activity activity, long onlineRid) {
        Intent i = new Intent(activity, ReceivingSessionActivity.class);
        i.putExtra("on_rid", onlineRid);
        activity.startActivity(i);
    }


    /**
     * Launch path for a stored session; a non-null uid makes onCreate take the local lookup path.
     */
    public static void startForLocalSession(Activity activity, String localReceivingSessionId) {
        Intent i = new Intent(activity, ReceivingSessionActivity.class);
        i.putExtra("rid", localReceivingSessionId);
        activity.startActivity(i);
    }

    @Override
    public void searchItem(final String code, String failedReason, final ResultCallback callback, boolean allowManual) {
        if (callback != null) {
            if (allowManual) {
                DialogHelper.createDialog(this, null, failedReason, false, getString(R.string.com_obtevia_xilnex_module_receiving_retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(code);
                    }
                }, getString(R.string.com_obtevia_xilnex_module_receiving_cancel), null).show();
            } else {
                DialogHelper.createDialog(this, null, failedReason, false, getString(R.string.com_obtevia_xilnex_module_receiving_retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(code);
                    }
                }).show();
            }
        } else {
            DialogHelper.createDialog(this, null, failedReason, false, getString(R.string.com_obtevia_xilnex_module_receiving_cancel), null).show();
        }
    }

    @Override
    public void showItem(ReceivingSession session) {
        // Forwards each session update from the presenter to every recorded fragment.
        notifyFragmentsSession(session);
    }

    @Override
    public void onSubmit() {
        dismissLoading();

    }

    @Override
    public void showError(String message) {
        // Errors are shown through the progress dialog, replacing any dialog already open.
        showProgress(message);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refresh() {

        // Only clears each recorded fragment's items; the session is not added back here.
        for (ReceivingItemView fragment : childFragments) {
            fragment.clearItems();
        }

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Rebuilds the options menu once loading ends.
        invalidateOptionsMenu();
    }

    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBack() {

    }

    /**
     * Fragments recorded by navigateTo; session updates reach only the fragments already in this
     * list.
     */
    private List<ReceivingItemView> childFragments = new ArrayList<>();
    public boolean isOverReceiveAllowed() {
        return overReceiveAllowed;
    }

    public void notifyFragmentsSession(ReceivingSession orderSession) {
        for (ReceivingItemView fragment : childFragments) {
            fragment.addItem(orderSession);
        }
    }

    public void setOverReceiveAllowed(boolean allowed) {
        this.overReceiveAllowed = allowed;
    }

    @Override
    public void navigateTo(String tag, Fragment fragment) {
        // Only ReceivingFragment instances are recorded, each cast to ReceivingItemView for the
        // addItem and clearItems calls.
        if (fragment instanceof ReceivingFragment) {
            ReceivingItemView receivingFragment = (ReceivingItemView) fragment;
            this.childFragments.add(receivingFragment);
        }
    }



    /**
     * Root view that anchors the Snackbar for scan failures; it is assigned after setContentView
     * in onCreate.
     */
    private View roofView;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled scans are ignored, and parseActivityResult returns null for request codes that
        // are not scanner requests, so those fall through too.
        if (Activity.RESULT_OK == resultCode) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

            if (result != null) {
                scannedCode = result.getContents();

                // An OK result with no content means the scanner read nothing usable.
                if (TextUtils.isEmpty(scannedCode)) {
                    Snackbar.make(roofView, "Failed to retrieve content from scanner.\n(Maybe format not supported)", Snackbar.LENGTH_LONG).show();
                } else {
                    // Fragments listening for this local action receive the code under the result
                    // extra key; the activity does not look the code up itself.
                    Intent i = new Intent("action.receive.result.scan.barcode");
                    i.putExtra("action.receive.result.scan.barcode.result", scannedCode);

                    LocalBroadcastManager.getInstance(this).sendBroadcast(i);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A launch supplies either a uid string for a stored session or a positive id for an
        // online one; "on_rid" defaults to 0 when absent.
        String sessionId = getIntent().getStringExtra("rid");
        long onlineRid = getIntent().getLongExtra("on_rid", 0);

        brandRepository = new BrandRepository(getAppComponent());
        productHelper = new StockBatchRepository(getAppComponent());
        stockHelper = new ItemDao(getAppComponent());
        supplierHelper = new ItemStore(getAppComponent());
        packageItemStore = new PackageItemStore(getAppComponent());
        cartHelper = new StockRepository(getAppComponent());
        purchaseHelper = new ItemVariantRepository(getAppComponent());


        // Example: startForOnlineSession(activity, 42) gives onlineRid 42, so over-receive is
        // allowed and the cache Realm backs the store. A local launch leaves onlineRid at 0 and
        // uses the app component store.
        if (onlineRid > 0) {
            setOverReceiveAllowed(true);
        } else {
            setOverReceiveAllowed(false);
        }


        if (isOverReceiveAllowed()) {
            Realm realm = ReceivingRealmFactory.openCacheRealm(getAppComponent());
            sessionStore = new ReceivingDao(realm);
        } else {
            sessionStore = new ReceivingDao(getAppComponent());
        }
        GoodsReceiveApi goodsReceiveApi = new GoodsReceiveApi();
        PurchaseOrderApi poApi = new PurchaseOrderApi();
        TransferNoteService transferNoteService = new TransferNoteService();
        VendorApi vendorApi = new VendorApi();


        // The presenter needs the store and the controller before any load, so it is built before
        // either load path runs.
        ReceivingController controller = new ReceivingController(this);
        presenter = new ReceivingSessionImpl(goodsReceiveApi, sessionStore, poApi, transferNoteService, vendorApi, controller);

        // With no uid this calls loadSessionById even when onlineRid is 0.
        if (null != sessionId) {
            loadLocalSession(sessionId);
        } else {
            loadSessionById(onlineRid);
        }

        // For online launches a new session with a random uid is saved, then read back by that
        // uid. The copy read back is set on the presenter after the load call above, so the
        // presenter holds the stored object.
        if (isOverReceiveAllowed()) {
            ReceivingSession newSession = new ReceivingSession(UUID.randomUUID().toString());
            newSession.setItemCount(1);
            newSession.setReceivedAt(new Date());
            newSession.setOutletCode(getAppComponent().getUsername());
            newSession.setDocumentNo(getAppComponent().getContact().getId());
            newSession.setRevision(ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE);
            newSession.setItems(new RealmList<>());
            newSession.setStashItems(new RealmList<>());

            sessionStore.save(newSession);

            final String key = newSession.getSessionUid();
            ReceivingSession session = sessionStore.findByUid(key);
            presenter.setSession(session);
        }


        // Every later step reads the session, so a missing one ends the activity before the layout
        // is built.
        if (presenter.getSession() == null) {
            Toast.makeText(this, "Unable to retrieve local receiving session", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Direct-receive sessions always allow over-receiving; other sessions follow the user's
        // "AllowToOverReceive" access. Example: an online launch sets the revision to direct
        // receive above, so its flag is true whatever the access.
        presenter.getSession().setAllowOverReceive(ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == presenter.getSession().getRevision() ? true : getAppComponent().hasAccess("AllowToOverReceive"));


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_receiving_session);
        roofView = findViewById(R.id.vRoofView);

        final NonSwipeableNonPageTransformViewPager pager = (NonSwipeableNonPageTransformViewPager) findViewById(R.id.vViewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.vTabLayout);

        invalidateOptionsMenu();

        // The adapter gets the session object and the receiving menu items to build its pages.
        DetailTabsAdapter adapter = new DetailTabsAdapter(this, getSupportFragmentManager(), presenter.getSession(), ReceivingMenu.getInstance().getItems());
        pager.setPageTransformer(false, new ParallaxPageTransformer());
        pager.setAdapter(adapter);
        // Give the TabLayout the ViewPager
        tabLayout.setupWithViewPager(pager);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTabSelected));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.colorTabNonSelected), ContextCompat.getColor(this, R.color.colorTabSelected));
        // The tab icons start with the unselected tint; each index is checked for null, so fewer
        // than three tabs is handled.
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).setIcon(R.drawable.ic_info_non_selected);
            DrawableCompat.setTint(tabLayout.getTabAt(0).getIcon(), ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }
        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).setIcon(R.drawable.ic_cart_item_list_non_selected);
            DrawableCompat.setTint(tabLayout.getTabAt(1).getIcon(), ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        if (tabLayout.getTabAt(2) != null) {
            tabLayout.getTabAt(2).setIcon(R.drawable.ic_action_non_selected);
            DrawableCompat.setTint(tabLayout.getTabAt(2).getIcon(), ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        // The listener only retints icons; switching pages comes from setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    DrawableCompat.setTint(tab.getIcon(), ContextCompat.getColor(ReceivingSessionActivity.this, R.color.colorTabSelected));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    DrawableCompat.setTint(tab.getIcon(), ContextCompat.getColor(ReceivingSessionActivity.this, R.color.colorTabNonSelected));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 is already selected after setupWithViewPager, so select() reports a reselect and
        // the listener above does not tint it. The explicit tint makes its icon show as selected.
        pager.setCurrentItem(0, false);

        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
            DrawableCompat.setTint(tabLayout.getTabAt(0).getIcon(), ContextCompat.getColor(this, R.color.colorTabSelected));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The quantity-editor action from the shared menu is always hidden on this screen.
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_receiving_menu_activity_receiving_session_activity, menu);
        MenuItem enableQtyEditor = menu.findItem(R.id.action_enableQtyEditor);
        enableQtyEditor.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Pending presenter requests are cancelled first, then each store and helper field is
        // closed if it was assigned; fields still null are skipped.
        super.onDestroy();
        if (this.presenter != null) {
            presenter.cancelRequests();
        }

        if (sessionStore != null) {
            sessionStore.close();
        }

        if (this.brandRepository != null) {
            brandRepository.close();
        }


        if (productHelper != null) {
            productHelper.close();
        }

        if (stockHelper != null) {
            stockHelper.close();
        }

        if (supplierHelper != null) {
            supplierHelper.close();
        }

        if (packageItemStore != null) {
            packageItemStore.close();
        }

        if (cartHelper != null) {
            cartHelper.close();
        }

        if (purchaseHelper != null) {
            purchaseHelper.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }



    /**
     * Deletes the stored session under the presenter's current uid, then finishes; the presenter
     * must still hold a session.
     */
    public void saveAndFinish() {
        sessionStore.delete(getPresenter().getSession().getSessionUid());
        finish();
    }



    public ReceivingSessionImpl getPresenter() {
        return presenter;
    }

    /**
     * A null or blank message falls back to the general loading text. Any open dialog is dismissed
     * first so only one is on screen, and the new one is shown only while the activity is not
     * finishing.
     */
    public void showProgress(String message) {

        final String loadingString = getString(R.string.general_loading);
        message = message == null || TextUtils.isEmpty(message.trim()) ? loadingString : message;

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        progressDialog = DialogHelper.createProgressDialog(this, message, false, false);

        if (!this.isFinishing()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

    }



    /**
     * Each helper getter creates its helper when the field is null, so callers get an instance
     * even before onCreate assigns it.
     */
    public ItemDao getStockHelper() {
        if (stockHelper == null) {
            stockHelper = new ItemDao(getAppComponent());
        }
        return stockHelper;
    }

    public ItemStore getSupplierHelper() {
        if (supplierHelper == null) {
            supplierHelper = new ItemStore(getAppComponent());
        }
        return supplierHelper;
    }

    public StockBatchRepository getProductHelper() {
        if (productHelper == null) {
            productHelper = new StockBatchRepository(getAppComponent());
        }
        return productHelper;
    }

    public StockRepository getCartHelper() {
        if (cartHelper == null) {
            cartHelper = new StockRepository(getAppComponent());
        }
        return cartHelper;
    }

    public ItemVariantRepository getPurchaseHelper() {
        if (purchaseHelper == null) {
            purchaseHelper = new ItemVariantRepository(getAppComponent());
        }
        return purchaseHelper;
    }
}
