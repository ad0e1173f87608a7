package com.obtevia.xilnex.module.stockadjustment.presentation.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obtevia.xilnex.minventory.R;

import app.api.v2.GeneralSettingApi;
import app.api.v2.StockAdjustmentApi;
import app.cache.model.Contact;
import app.cache.session.Account;
import app.inventory.convert.LineMapper;
import app.inventory.convert.StockAdjustmentMapper;
import app.inventory.model.ItemDao;
import app.inventory.model.StockRepository;
import app.retail.module.feature.stockadjustment.presentation.view.contract.StockAdjustmentView;
import app.stock.adjustment.StockAdjustmentDao;
import app.stock.adjustment.StockAdjustmentSession;
import app.stock.menu.StockAdjustmentMenu;
import app.stock.model3.Adjustment;
import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import app.stock.presenter.StockAdjustmentPresenter;
import app.item.WeightedItemDetails;
import app.session.result.Result;
import app.stockadjustment.info.fragment.AdjustmentInfoFragment;
import app.stockadjustment.info.fragment.QuantityEditorDialogFragment;
import app.stockadjustment.info.fragment.StockAdjustmentActionFragment;
import app.stockadjustment.info.fragment.StockAdjustmentItemListFragment;
import app.stockadjustment.info.fragment.StockAdjustmentListingView;
import app.stockadjustment.view.ListView;
import stockadjustment.presenter.ListingPresenter;
import stockadjustment.presenter.MessageCallback;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Edits one stock adjustment: its info pages, its item list and its actions, one at a time under
 * the bottom navigation of {@link StockAdjustmentMenu}. It opens a server adjustment by id, a local
 * draft by its code, or else starts a new draft. It is the presenter's view, and passes each of
 * the presenter's calls on to the attached pages.
 */
public class StockAdjustmentActivity extends StockAdjustmentFragmentHostActivity implements ListView,
        QuantityEditorDialogFragment.QuantityEditListener {

    public static final String EXTRA_ID = "stockAdjustmentVo.extra.id";
    public static final String EXTRA_CODE = "stockAdjustmentVo.extra.code";
    public static final String EXTRA_WASTAGE_MODE = "is.we.me";
    public static final String EXTRA_DRAFT_MODE = "is.dt.me";
    public static final String EXTRA_ITEM = "stockAdjustmentVo.extra.item";
    public static final String EXTRA_REMOVE = "stockAdjustmentVo.extra.remove";
    public static final int REQUEST_EDIT_ITEM = 31001;

    private StockAdjustmentPresenter presenter;
    private StockAdjustmentDao localStore;
    private ItemDao itemRepository;
    private StockRepository itemHelper;
    private long adjustmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_stockadjustment_activity_stock_adjustment);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adjustmentId = getIntent().getLongExtra(EXTRA_ID, 0);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        boolean wastageMode = getIntent().getBooleanExtra(EXTRA_WASTAGE_MODE, false);
        boolean draftMode = getIntent().getBooleanExtra(EXTRA_DRAFT_MODE, false);

        Account account = getAccount();
        localStore = new StockAdjustmentDao(account);
        itemRepository = new ItemDao(account);
        itemHelper = new StockRepository(account);

        // A server adjustment is edited in memory; a draft (kept or new) mirrors every edit locally.
        boolean tracked = adjustmentId <= 0 || draftMode;
        presenter = new StockAdjustmentPresenter(account.getContact(), new GeneralSettingApi(), new LineMapper(),
                new StockAdjustmentApi(), localStore, new StockAdjustmentMapper(),
                new ListingPresenter(this, new LineMapper(), new StockAdjustmentMapper()), wastageMode, tracked);

        if (adjustmentId > 0 && !draftMode) {
            loadAdjustment();
        } else {
            if (TextUtils.isEmpty(code) || localStore.findAdjustment(code) == null) {
                code = createDraft(account, wastageMode);
            }
            presenter.loadLocalAdjustmentByCode(code, false);
        }
        setTitle(getString(wastageMode ? R.string.com_obtevia_xilnex_module_stockadjustment_title_wastage
                : R.string.com_obtevia_xilnex_module_stockadjustment_title));

        BottomNavigationView navigation = findViewById(R.id.vBottomNavigation);
        List<StockAdjustmentMenu.MenuItem> categories = StockAdjustmentMenu.getInstance().getItems();
        for (int index = 0; index < categories.size(); index++) {
            navigation.getMenu().add(Menu.NONE, categories.get(index).getTitleRes(), index, categories.get(index).getLabelRes())
                    .setIcon(R.drawable.ic_action_non_selected);
        }
        navigation.setOnItemSelectedListener(item -> {
            showPage(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_list);
        }
    }

    /** A new local draft of this outlet: new, a stock adjustment, issued now by the signed-in user. */
    private String createDraft(Account account, boolean wastageMode) {
        Contact outlet = account.getContact();
        StockAdjustmentSession session = new StockAdjustmentSession.Builder(UUID.randomUUID().toString())
                .withLines(null)
                .withItems(null)
                .withPageCount(1)
                .withItemCount(0)
                .withPosted(wastageMode)
                .withSourceSystem(account.getUsername())
                .withLastSyncAt(new Date())
                .withWarehouseCode(outlet.getName())
                .withApprovedBy(outlet.getId())
                .build();
        localStore.saveAdjustment(session);
        return session.getSessionCode();
    }

    private void loadAdjustment() {
        presenter.requestAdjustment(adjustmentId, new MessageCallback() {
            @Override
            public void accept(String message) {
                loadAdjustment();
            }
        });
    }

    private void showPage(int id) {
        Fragment page;
        if (id == R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_stockAdjustmentInfo) {
            page = new AdjustmentInfoFragment();
        } else if (id == R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_actions) {
            page = new StockAdjustmentActionFragment();
        } else {
            page = new StockAdjustmentItemListFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.vContainer, page).commitNow();
    }

    public StockAdjustmentPresenter getPresenter() {
        return presenter;
    }

    /** The info pages' name for {@link #getPresenter()}. */
    public StockAdjustmentPresenter getController() {
        return presenter;
    }

    /** The action page's name for {@link #getPresenter()}. */
    public StockAdjustmentPresenter getStockAdjustmentPresenter() {
        return presenter;
    }

    /** The info pages' name for {@link #showAlertDialog}. */
    public void showOptionsDialog(boolean cancelable, String title, String message,
                                  String positive, DialogInterface.OnClickListener positiveListener,
                                  String negative, DialogInterface.OnClickListener negativeListener,
                                  String neutral, DialogInterface.OnClickListener neutralListener) {
        showAlertDialog(cancelable, title, message, positive, positiveListener, negative, negativeListener,
                neutral, neutralListener);
    }

    public ItemDao getCartHelper() {
        return itemRepository;
    }

    public StockRepository getItemHelper() {
        return itemHelper;
    }

    public void retryRequest() {
        dismissProgress();
    }

    public void showStatus(String message) {
        displayMessage(message);
    }

    /** The item list's quantity editor: the item goes onto the adjustment with the given quantities. */
    @Override
    public void onQuantityConfirmed(WeightedItemDetails selectedItem, Double availableQty, Double onHandQty,
                                    Double restrictedQty, Double cost) {
        Result result = presenter.addItem(selectedItem, availableQty, onHandQty, restrictedQty, cost, -1L, null, 1d,
                null, false, false, true);
        for (Fragment page : getFragments()) {
            if (page instanceof StockAdjustmentView) {
                ((StockAdjustmentView) page).showResultMessage(result.isSuccess()
                        ? getString(R.string.com_obtevia_xilnex_module_stockadjustment_itemAdded, selectedItem.getFullName())
                        : result.getMessage(), result.isSuccess());
            }
        }
        showDetail(presenter.getCurrentAdjustment());
    }

    @Override
    public void onCancelled() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan != null) {
            // The item list takes scans by this broadcast.
            if (!TextUtils.isEmpty(scan.getContents())) {
                Intent result = new Intent("action.receive.result.scan.barcode");
                result.putExtra("action.receive.result.scan.barcode.result", scan.getContents());
                LocalBroadcastManager.getInstance(this).sendBroadcast(result);
            }
            return;
        }
        if (requestCode != REQUEST_EDIT_ITEM || resultCode != RESULT_OK || data == null) {
            return;
        }
        if (data.hasExtra(EXTRA_REMOVE)) {
            presenter.removeItem(data.getStringExtra(EXTRA_REMOVE));
        } else if (data.hasExtra(EXTRA_ITEM)) {
            presenter.addOrUpdateItem(Adjustment.fromJson(data.getStringExtra(EXTRA_ITEM)));
        }
        showDetail(presenter.getCurrentAdjustment());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        presenter.clearRequests();
        localStore.close();
        itemRepository.close();
        itemHelper.close();
        super.onDestroy();
    }

    // ---- the presenter's view: each call goes on to the attached pages ----

    @Override
    public void onShowLoading() {
        for (Fragment page : getFragments()) {
            if (page instanceof ListView) {
                ((ListView) page).onShowLoading();
            }
            if (page instanceof StockAdjustmentView) {
                ((StockAdjustmentView) page).onShowLoading();
            }
        }
    }

    @Override
    public void onNoData() {
        for (Fragment page : getFragments()) {
            if (page instanceof ListView) {
                ((ListView) page).onNoData();
            }
        }
    }

    @Override
    public void showItems(List<Reference> items) {
        for (Fragment page : getFragments()) {
            if (page instanceof ListView) {
                ((ListView) page).showItems(items);
            }
        }
    }

    /** The presenter hands the progress names here. */
    @Override
    public void showErrors(List<String> progresses) {
        for (Fragment page : getFragments()) {
            if (page instanceof StockAdjustmentListingView) {
                ((StockAdjustmentListingView) page).showItemCodes(progresses);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        for (Fragment page : getFragments()) {
            if (page instanceof StockAdjustmentListingView) {
                ((StockAdjustmentListingView) page).showMessage(message);
            }
        }
    }

    @Override
    public void showDetail(AdjustmentDetail detail) {
        for (Fragment page : getFragments()) {
            if (page instanceof StockAdjustmentListingView) {
                ((StockAdjustmentListingView) page).showItemDetail(detail);
            }
        }
    }

    /** The presenter hands the categories here. */
    @Override
    public void showOptions(List<Reference> categories) {
        for (Fragment page : getFragments()) {
            if (page instanceof StockAdjustmentListingView) {
                ((StockAdjustmentListingView) page).showAdjustments(categories);
            }
        }
    }

    /** The presenter hands the adjustment types here. */
    @Override
    public void showItemList(List<Reference> types) {
        for (Fragment page : getFragments()) {
            if (page instanceof StockAdjustmentListingView) {
                ((StockAdjustmentListingView) page).showItems(types);
            }
        }
    }

    @Override
    public void showStatusMessage(String message) {
        showStatus(message);
    }

    @Override
    public void onError(String id, Exception exception, MessageCallback retry, boolean cancelable) {
        dismissProgress();
        for (Fragment page : getFragments()) {
            if (page instanceof ListView) {
                ((ListView) page).onError(id, exception, retry, cancelable);
            }
            if (page instanceof StockAdjustmentView) {
                ((StockAdjustmentView) page).onError(id, exception, retry, cancelable);
            }
        }
    }

    @Override
    public void onComplete() {
        for (Fragment page : getFragments()) {
            if (page instanceof ListView) {
                ((ListView) page).onComplete();
            }
            if (page instanceof StockAdjustmentView) {
                ((StockAdjustmentView) page).onFinished();
            }
        }
    }

    @Override
    public void onRetry() {
        dismissProgress();
    }

    @Override
    public void onMessage(String message) {
        showProgress(message);
    }
}
