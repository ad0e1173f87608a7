/*
 * Runs the transfer note screen: a tabbed pager of fragments that share one TransferPresenter,
 * plus the repositories and services built from session data. On creation it loads the note whose
 * id came in the intent, offers to resume a saved note id from preferences, or builds a new open
 * note. Presenter callbacks, results from other activities and scanner results are fanned out to
 * every registered TransferView, or passed on as a local broadcast for scans. Error and
 * confirmation prompts go through showDialog, which reuses one builder. onDestroy closes the
 * repositories and releases the presenter.
 */
package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;
import app.common.DialogHelper;
import app.common.LogTags;
import app.api.v2.TransferNoteService;
import app.item.StockType;
import app.item.WeightedItemDetails;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.PackageItemStore;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.transfer.exception.TransferException;
import app.transfer.menu.TransferNoteMenuCategories;
import app.transfer.mapper.TransferLineMapper;
import app.transfer.error.ErrorType;
import com.obtevia.xilnex.module.transfer.presentation.controller.ShipmentController;
import app.transfer.model.TransferNote;
import app.transfer.model.TransferNoteItem;
import app.transfer.adapter.TransferRequestPagerAdapter;
import app.transfer.view.TransferItemsView;
import app.transfer.fragment.TransferFragment;
import app.transfer.fragment.TransferView;
import app.transfer.presenter.TransferPresenter;
import app.transfer.widget.NoPageTransformer;
import app.session.result.Result;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements three callback interfaces, but only some of their methods do anything. onClick,
 * onListEmpty, onSelectionCancelled, onCancelled and onMessageDismissed are left empty, so those
 * events are ignored here.
 */
public class TransferNoteActivity extends BaseFragmentHostActivity implements View.OnClickListener, TransferItemsView, MatrixGroupItemDialog.SelectionListener
{
    /**
     * Anchor view for the snackbar shown when a scan returns no content; assigned in onCreate, so
     * it is null before then.
     */
    private View                          rootView;
    /**
     * Set up in onCreate with an adapter built from the menu categories and a NoPageTransformer;
     * reset to page 0 when a new note is started from the menu.
     */
    private NonSwipeableNonPageTransformViewPager viewPager;
    private TabLayout                     tabLayout;
    /**
     * Holds at most the latest progress dialog. showProgress dismisses the previous one before
     * replacing it, and hideProgress dismisses it but keeps the reference.
     */
    private ProgressDialog progressDialog;


    /**
     * Created lazily by showDialog and reused on every call. Each call resets the title, negative
     * and neutral buttons so settings from an earlier dialog do not carry over.
     */
    private AlertDialog.Builder alertBuilder = null;
    /**
     * Set each time the search option is chosen. refreshOptionsMenu dismisses it, so any menu
     * refresh also closes the search prompt.
     */
    AlertDialog searchDialog = null;
    /**
     * One service and mapper per activity, handed to the presenter in onCreate; the mapper is also
     * shared with the ShipmentController.
     */
    private final TransferNoteService transferNoteService  = new TransferNoteService();
    private final TransferLineMapper transferLineMapper   = new TransferLineMapper();

    /**
     * Fragments register here through onFragmentAttached. Status text, messages and note updates
     * are pushed to every entry. The list is replaced with an empty one before recreate() so the
     * rebuilt fragments register into a fresh list.
     */
    private List<TransferView> transferViews = new ArrayList<>();
    
    /**
     * These repositories are built in onCreate and also lazily by their getters; onDestroy closes
     * each one that is not null.
     */
    private StockBatchRepository            stockBatchRepository;
    private ItemDao itemDao;
    private PackageItemStore packageItemStore;
    private StockRepository stockRepository;
    private ItemVariantRepository           itemVariantRepository;
    private ShipmentController              shipmentController;

    private BrandRepository            brandRepository;
    private TransferPresenter  presenter;

    static
    {
        // Runs once when the class is loaded, not per activity instance.
        LogTags.tag("TransferNoteActivity");
    }

    /**
     * Contents of the most recent scan result, read again only to build the broadcast.
     */
    private String      scannedBarcode;

    /**
     * The id is stored under the same extra key that onCreate reads; onCreate loads the note only
     * when the id is greater than zero.
     */
    public static void start(final Activity activity, final long transferNoteId) {
        final Intent intent = new Intent(activity, TransferNoteActivity.class);
        intent.putExtra("transferNoteVo.extra.id", transferNoteId);
        activity.startActivity(intent);
    }



    @Override
    public void onClick(final View view){
    }

    @Override
    public void onListEmpty() {

    }
    
    /**
     * Each item is added through the presenter with a null second argument. The success text picks
     * a label by stock type: MATRIX uses line1, SERIAL uses name, and any other type uses
     * shortName. Example: an item with full name "Rice 5kg" and short name "R5" gives "Item 'Rice
     * 5kg (R5)' added". On failure the result's own message is shown instead.
     */
    private void addScannedItems(final List<WeightedItemDetails> items) {
        for (final WeightedItemDetails item : items) {
            final Result result = this.getPresenter().addStockItem(item, null);

            this.showItemMessage(result.isSuccess() ? StockType.MATRIX == item.getItemType() ? "Item '" + item.getFullName() + " (" + item.getLine1() + ")' added" : StockType.SERIAL == item.getItemType() ? "Item '" + item.getFullName() + " (" + item.getName() + ")' added" : "Item '" + item.getFullName() + " (" + item.getShortName() + ")' added" : result.getMessage(), true);
            
            // Called after every single item, not once per batch, so fragments and the saved-id
            // preference follow each addition.
            this.onNoteUpdated(this.getPresenter().getTransfer());
        }
    }

    @Override
    public void onSelectionConfirmed(final List<WeightedItemDetails> items, final String tag) {
        // The tag is not used; every confirmed selection goes through the same path.
        this.addScannedItems(items);
    }

    @Override
    public void onSelectionCancelled() {

    }

    @Override
    public void onAttachFragment(final Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onMessageDismissed(final String tag) {

    }

    @Override
    public void onNoteUpdated(final TransferNote transferNote) {
        // The id is written only for SAVED; any other status leaves the stored key untouched, so
        // it is cleared only by clearSavedNoteId.
        if (TransferNote.TransferNoteStatus.SAVED == transferNote.getStatus()) { // a draft on the server: offered again on the next open
            this.getSessionData().getPreferences().edit().putLong("cp.lt.wg.tr.ne.id", transferNote.getId()).apply();
        }
        // Pushes the note to every registered view, whatever its status.
        this.notifyFragmentsOfNote(transferNote);
    }

    @Override
    public void onProgressDismissed() {
        this.hideProgress();
    }

    @Override
    public void onProgressMessage(final String message) {
        this.showProgress(message);
    }

    @Override
    public void onFragmentAttached(final String tag, final Fragment fragment) {
        // Only TransferFragment instances are registered, and the cast assumes they implement
        // TransferView. A fragment attached twice is appended twice.
        if (fragment instanceof TransferFragment) {
            final TransferView view = (TransferView) fragment;
            this.transferViews.add(view);
        }
    }

    @Override
    public void onFragmentMessage(final String message) {
        // Fragment messages are relayed to every registered view, including the one that raised
        // it.
        this.notifyFragmentsOfError(message);
    }

    public void showItemMessage(final String message, final boolean isSuccess) {
        // With no fragment attached yet the loop does nothing and the message is lost.
        for (final TransferView view : this.transferViews) {
            view.setStatus(message, isSuccess);
        }
    }

    public TransferPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Returns the instance built in onCreate, creating one from the session data only if it is
     * still null. The getters below follow the same pattern.
     */
    public BrandRepository getSettingsRepository() {
        if (this.brandRepository == null) {
            this.brandRepository = new BrandRepository(this.getSessionData());
        }

        return this.brandRepository;

    }

    public StockBatchRepository getItemRepository() {
        if (this.stockBatchRepository == null) {
            this.stockBatchRepository = new StockBatchRepository(this.getSessionData());
        }

        return this.stockBatchRepository;

    }

    public ItemDao getTransferRepository() {
        if (this.itemDao == null) {
            this.itemDao = new ItemDao(this.getSessionData());
        }

        return this.itemDao;
    }

    public PackageItemStore getNoteRepository() {
        if (this.packageItemStore == null) {
            this.packageItemStore = new PackageItemStore(this.getSessionData());
        }

        return this.packageItemStore;

    }
    

    public StockRepository getStore() {
        if (this.stockRepository == null) {
            this.stockRepository = new StockRepository(this.getSessionData());
        }

        return this.stockRepository;
    }
    

    // On failure the retry callback loads the same note again.
    final void loadTransferNote(final long id) {
        // The anonymous ErrorType ignores the tag it receives and always retries with the id
        // captured here.
        this.presenter.loadTransfer(id, new ErrorType() {
            @Override
            public void onLoadFailed(final String tag) {
                TransferNoteActivity.this.loadTransferNote(id);
            }
        });
    }
    
    


    
    /**
     * Dispatch by result: RESULT_OK with request 31001 and data upserts an item, RESULT_OK with
     * 31007 reloads the current note, and any other RESULT_OK is tried as a scan result.
     * RESULT_FIRST_USER with 31001 and data removes an item. Anything else falls through with no
     * effect.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request 31001 with null data does not match here and drops to the scan branch below.
            if (requestCode == 31001 && data != null) {
                final TransferNoteItem transferNoteItem = TransferNoteItem.parse(data.getStringExtra(
                        "transferNoteItemVo.extra"));

                this.handleItemResult(transferNoteItem);
                return;
            } else if (requestCode == 31007) {

                // Reloads by the id of the note the presenter currently holds, so a transfer must
                // already be set.
                this.loadTransferNote(this.getPresenter().getTransfer().getId());
                return;
            } else {
                // IntentIntegrator returns null when the result does not belong to its scan
                // request, and then control falls through to the removal check, which cannot match
                // RESULT_OK.
                final IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {

                    this.scannedBarcode = scanResult.getContents();
                    // An empty or null scan only shows the snackbar. Non-empty contents are sent
                    // as a local broadcast rather than handled here.
                    if (TextUtils.isEmpty(this.scannedBarcode)) {
                        final Snackbar snackBar = Snackbar.make(rootView, "Failed to retrieve content from scanner.\n(Maybe format not supported)", Snackbar.LENGTH_LONG);
                        snackBar.show();

                    } else {

                        final Intent broadcast = new Intent("action.receive.result.scan.barcode");
                        broadcast.putExtra("action.receive.result.scan.barcode.result", this.scannedBarcode);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                    }
                    // Returning after any scan result keeps the removal check below from running.
                    return;
                }
            }
        }

        // The removal message comes from the result extras under
        // TransferNoteItemEditActivity.resultMessageKey, falling back to "Item removed" when that
        // is missing or empty.
        if (resultCode == Activity.RESULT_FIRST_USER && requestCode == 31001 && data != null) {
            final TransferNoteItem transferNoteItem = TransferNoteItem.parse(data.getStringExtra(
                    "transferNoteItemVo.extra"));

            String message = null;
            if (data.getExtras() != null) {
                message = data.getExtras().getString(TransferNoteItemEditActivity.resultMessageKey);
            }

            if (TextUtils.isEmpty(message)) {
                message = "Item removed";
            }

            // Removal is keyed by the item's internal id, not by the whole item parsed from the
            // extra.
            this.handleItemRemoval(transferNoteItem.getInternalId(), message);
        }

    }
    
    /**
     * On success the menu is refreshed and the message shown to every view if it is not empty. On
     * failure the text is the result message, else the error's toString, else null. The note is
     * then pushed again so the views show the presenter's current state, and an error dialog
     * follows.
     */
    private void handleItemRemoval(final String itemCode, final String successMessage) {

        final Result result = this.getPresenter().removeItem(itemCode);

        if (result.isSuccess()) {

            this.refreshOptionsMenu();

            if (!TextUtils.isEmpty(successMessage)) {

                this.showItemMessage(successMessage, true);
            }
        } else {

            String message = null;
            if (result.getMessage() != null) {

                message = result.getMessage();

            } else if (result.getError() != null) {

                message = result.getError()
                        .toString();
            }

            this.refreshOptionsMenu();
            this.onNoteUpdated(this.getPresenter().getTransfer());
            // No ErrorType is passed, so the dialog has a single dismiss button and no retry.
            this.showError(null, new TransferException(message), null, false);
        }
    }

    /**
     * Same failure handling as handleItemRemoval, but a successful upsert shows no status text,
     * only a menu refresh.
     */
    private void handleItemResult(final TransferNoteItem item) {

        final Result result = this.getPresenter().upsertItem(item);

        if (result.isSuccess()) {

            this.refreshOptionsMenu();
        } else {

            String message = null;
            if (result.getMessage() != null) {

                message = result.getMessage();

            } else if (result.getError() != null) {

                message = result.getError()
                        .toString();

            }

            this.refreshOptionsMenu();
            this.onNoteUpdated(this.getPresenter().getTransfer());
            this.showError(null, new TransferException(message), null, false);
        }
    }

    /**
     * Back never closes the screen directly. A non-cancelable confirmation appears, and only its
     * leave button calls finish(); the cancel button just closes the prompt. The toolbar home
     * button is routed here too.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(StringResources.com_obtevia_xilnex_module_transfer_confirmation));
        builder.setMessage(this.getString(StringResources.com_obtevia_xilnex_module_transfer_warning_leavingPage));
        builder.setCancelable(false);
        builder.setPositiveButton(this.getString(StringResources.com_obtevia_xilnex_module_transfer_leave),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        TransferNoteActivity.this.finish();
                    }
                }
        );

        builder.setNegativeButton(this.getString(StringResources.com_obtevia_xilnex_module_transfer_cancel), null);
        builder.show();
    }

    /**
     * Order matters: views and tabs first, then repositories, then the presenter. The presenter
     * must exist before loadTransferNote or createNewTransferNote run at the end, since both use
     * it.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.com_obtevia_xilnex_module_transfer_activity_transfer_note);

        this.rootView = this.findViewById(R.id.vRoofView);

        this.viewPager = (NonSwipeableNonPageTransformViewPager) this.findViewById(R.id.vViewPager);
        this.tabLayout = (TabLayout) this.findViewById(R.id.vTabLayout);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The number of pages comes from the menu categories, which is why each of the three tab
        // lookups below is null-checked.
        final TransferRequestPagerAdapter adapter = new TransferRequestPagerAdapter(this, this.getSupportFragmentManager(),
                TransferNoteMenuCategories.getInstance()
                        .getMenuCategories());
        this.viewPager.setPageTransformer(false, new NoPageTransformer());
        this.viewPager.setAdapter(adapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTabSelected));
        this.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.colorTabNonSelected),
                ContextCompat.getColor(this, R.color.colorTabSelected));

        // All three icons start tinted as not selected; the listener below switches the tint as
        // tabs change.
        if (this.tabLayout.getTabAt(0) != null) {
            this.tabLayout.getTabAt(0)
                    .setIcon(R.drawable.ic_info_non_selected);
            DrawableCompat.setTint(this.tabLayout.getTabAt(0)
                    .getIcon(), ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        if (this.tabLayout.getTabAt(1) != null) {
            this.tabLayout.getTabAt(1)
                    .setIcon(R.drawable.ic_cart_item_list_non_selected);
            DrawableCompat.setTint(this.tabLayout.getTabAt(1)
                    .getIcon(), ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        if (this.tabLayout.getTabAt(2) != null) {
            this.tabLayout.getTabAt(2)
                    .setIcon(R.drawable.ic_action_non_selected);
            DrawableCompat.setTint(this.tabLayout.getTabAt(2)
                    .getIcon(), ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }


        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    DrawableCompat.setTint(tab.getIcon(), ContextCompat.getColor(TransferNoteActivity.this,
                            R.color.colorTabSelected));
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    DrawableCompat.setTint(tab.getIcon(), ContextCompat.getColor(TransferNoteActivity.this,
                            R.color.colorTabNonSelected));
                }
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });


        // Tab 0 is tinted selected directly. select() on a tab that is already selected reports a
        // reselection, which this listener ignores. The icon is non-null here because it was set
        // above.
        this.viewPager.setCurrentItem(0, false);

        if (this.tabLayout.getTabAt(0) != null) {
            this.tabLayout.getTabAt(0)
                    .select();
            DrawableCompat.setTint(this.tabLayout.getTabAt(0)
                    .getIcon(), ContextCompat.getColor(this, R.color.colorTabSelected));
        }

        // Every repository is built from the same session data. The getters return these instances
        // instead of creating new ones.
        this.brandRepository = new BrandRepository(this.getSessionData());
        this.stockBatchRepository = new StockBatchRepository(this.getSessionData());
        this.itemDao = new ItemDao(this.getSessionData());
        this.packageItemStore = new PackageItemStore(this.getSessionData());
        this.stockRepository = new StockRepository(this.getSessionData());
        this.itemVariantRepository = new ItemVariantRepository(this.getSessionData());
        this.shipmentController = new ShipmentController(this, this.transferLineMapper);


        // The presenter shares itemDao, the service and the mapper with this activity, and uses
        // the session's contact.
        this.presenter = new TransferPresenter(this.getSessionData()
                .getContact(), this.itemDao, this.transferNoteService, this.transferLineMapper, this.shipmentController);

        final long id = this.getIntent()
                .getLongExtra("transferNoteVo.extra.id", -1L);
        // Example: an intent id of 42 loads note 42. With no extra the default -1 fails this test,
        // and the saved id from preferences is used instead.
        if (id > 0L) {

            this.loadTransferNote(id);

        } else {

            final long savedId = this.getSessionData()
                    .getPreferences()
                    .getLong("cp.lt.wg.tr.ne.id", 0L);
            // A stored id of 0, the default when the key is absent, skips the prompt and starts a
            // new note straight away.
            if (savedId != 0L) {
                final String value = String.valueOf(savedId);

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getString(StringResources.com_obtevia_xilnex_module_transfer_question_continuePreviousTransferNote));
                builder.setMessage(this.getString(StringResources.com_obtevia_xilnex_module_transfer_transferNoteId_withId, value));
                // The prompt is not cancelable, so the user must choose between continuing the
                // saved note and starting a new one.
                builder.setCancelable(false);

                builder.setPositiveButton(StringResources.general_continue, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        TransferNoteActivity.this.loadTransferNote(savedId);
                    }
                });

                builder.setNegativeButton(this.getString(StringResources.com_obtevia_xilnex_module_transfer_newTransferNote),
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // startNewNote clears the stored id and the presenter's transfer
                                // before the new note is built, so the old id is not offered
                                // again.
                                TransferNoteActivity.this.startNewNote();
                                TransferNoteActivity.this.createNewTransferNote();
                            }
                        }
                );

                builder.show();

            } else {

                this.createNewTransferNote();

            }
        }

    }
    
    /**
     * Removing the extra changes the activity's intent, so a later recreate() finds no id there
     * and no stored id, and builds a new note.
     */
    private void startNewNote() {
        this.clearSavedNoteId();
        this.getIntent()
                .removeExtra("transferNoteVo.extra.id");
        this.getPresenter().setTransfer(null);
    }


    private void clearSavedNoteId() {
        this.getSessionData().getPreferences().edit()
                .remove("cp.lt.wg.tr.ne.id")
                .apply();
    }

    /**
     * The note starts with id 0. Each field is filled only when the constructor left it unset: the
     * outlet comes from the session contact, the date is now, the status is OPEN and the line kind
     * is TRANSFER.
     */
    private void createNewTransferNote() {
        final TransferNote note = new TransferNote(0L);

        if (TextUtils.isEmpty(note.getOutletId())) {

            note.setOutletId(this.getSessionData()
                    .getContact().getId());
        }

        if (note.getDate() == null) {
            note.setDate(new Date());
        }

        if (note.getStatus() == null) {

            note.setStatus(TransferNote.TransferNoteStatus.OPEN);
        }

        if (TransferNote.LineKind.TRANSFER != note.getLineKind()) {

            note.setLineKind(TransferNote.LineKind.TRANSFER);
        }

        this.presenter.setTransfer(note);
    }



    public void showProgress(final String message) {

        final String loadingText = this.getString(StringResources.general_loading);
        // A null, empty or whitespace-only message falls back to the general loading text.
        final String text = (message == null || TextUtils.isEmpty(message.trim())) ? loadingText : message;
  
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        this.progressDialog = DialogHelper.createProgressDialog(this, text, false, false);

        // The new dialog is not shown while the activity is finishing, but it is still kept in the
        // field.
        if (!this.isFinishing() && this.progressDialog != null) {
            this.progressDialog.show();
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater()
                .inflate(R.menu.com_obtevia_xilnex_module_transfer_menu_activity_transfer_note, menu);

        // The quantity-editor item is always hidden here.
        menu.findItem(R.id.action_enableQtyEditor)
                .setVisible(false);

        menu.findItem(R.id.action_newTransferNote)
                .setVisible(false);
        menu.findItem(R.id.action_previousTransferNote)
                .setVisible(false);

        // New and previous are shown only when a transfer exists and its status is set and is not
        // OPEN. Example: SAVED shows both; OPEN, a null status or no transfer keeps both hidden.
        if (this.getPresenter()
                .getTransfer() != null && this.getPresenter()
                .getTransfer()
                .getStatus() != null && TransferNote.TransferNoteStatus.OPEN != this.getPresenter()
                .getTransfer()
                .getStatus()) {

            menu.findItem(R.id.action_newTransferNote)
                    .setVisible(true);
            menu.findItem(R.id.action_previousTransferNote)
                    .setVisible(true);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {

        // Each repository is closed only if it was created; the presenter is released afterwards.
        if (this.brandRepository != null) {

            this.brandRepository.close();
        }

        if (this.stockBatchRepository != null) {

            this.stockBatchRepository.close();
        }

        if (this.itemDao != null) {

            this.itemDao.close();
        }

        if (this.packageItemStore != null) {

            this.packageItemStore.close();
        }

        if (this.stockRepository != null) {

            this.stockRepository.close();
        }

        if (this.itemVariantRepository != null) {

            this.itemVariantRepository.close();
        }

        if (this.presenter != null) {

            this.presenter.release();
        }

        // The progress dialog is dismissed before super.onDestroy() so no dialog window outlives
        // the activity.
        this.hideProgress();
        super.onDestroy();
    }

    /**
     * Transfer exceptions show their own message. Other exceptions show their cause, or
     * themselves when there is no cause. With an error type the positive button retries through
     * onLoadFailed(tag), with an optional cancel button. Without one there is only a single
     * button that closes the dialog.
     */
    @Override
    public void showError(final String tag, final Exception e, final ErrorType errorType, final boolean showCancel)
    {
        // Every dialog here is non-cancelable. Without an ErrorType, transfer exceptions get a
        // dismiss button and other exceptions a cancel button. Example: a RuntimeException
        // wrapping an IOException shows the IOException's toString().
        if (e instanceof TransferException) {
            final String message = e.getMessage();
            if (errorType != null) {
                if (showCancel) {

                    this.showDialog(false, null, message, this.getString(StringResources.general_retry),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    errorType.onLoadFailed(tag);
                                }
                            }, this.getString(StringResources.general_cancel), null, null, null);

                } else {
                    this.showDialog(false, null, message, this.getString(StringResources.general_retry),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    errorType.onLoadFailed(tag);
                                }
                            }, null, null, null, null);

                }

            } else {
                this.showDialog(false, null, message, this.getString(StringResources.general_dismiss), null, null, null, null, null);
            }

        } else {
            final String cause = (e.getCause() != null ? e.getCause() : e).toString();
            if (errorType != null) {
                if (showCancel) {

                    this.showDialog(false, null, cause, this.getString(StringResources.general_retry),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    errorType.onLoadFailed(tag);
                                }
                            }, this.getString(StringResources.general_cancel), null, null, null);

                } else {
                    this.showDialog(false, null, cause, this.getString(StringResources.general_retry),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    errorType.onLoadFailed(tag);
                                }
                            }, null, null, null, null);
                }

            } else {
                this.showDialog(false, null, cause, this.getString(StringResources.general_cancel), null, null, null,
                        null, null);
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = false;


        // The home button goes through the same leave confirmation as the back key.
        if (android.R.id.home == item.getItemId()) {
            this.onBackPressed();
            handled = true;
        } else

        if (R.id.action_newTransferNote == item.getItemId()) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(StringResources.com_obtevia_xilnex_module_transfer_newTransferNote));
            builder.setMessage(this.getString(StringResources.com_obtevia_xilnex_module_transfer_warning_startANewTransferNote));
            builder.setCancelable(false);
            builder.setPositiveButton(this.getString(StringResources.com_obtevia_xilnex_module_transfer_createNew),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // After the new note is set, the pager is reset, the view list is
                            // replaced and the activity is recreated. The rebuilt onCreate then
                            // finds no id and no stored id and builds another new note, and the
                            // fresh fragments register into the new list.
                            TransferNoteActivity.this.startNewNote();
                            TransferNoteActivity.this.createNewTransferNote();
                            TransferNoteActivity.this.viewPager.setCurrentItem(0, false);
                            TransferNoteActivity.this.transferViews = new ArrayList<>();
                            TransferNoteActivity.this.recreate();
                        }
                    }
            );

            builder.setNegativeButton(this.getString(StringResources.general_dismiss), null);
            builder.show();
            handled = true;
        } else

        if (R.id.action_previousTransferNote == item.getItemId()) {
            final EditText editText = new EditText(this);

            // Converts 16dp to pixels, rounding to the nearest pixel: at density 2.0 this is 16 ×
            // 2 + 0.5 = 32.5, cast to 32.
            final int margin = (int) (16.0f * this.getResources()
                    .getDisplayMetrics().density + 0.5f);
            final LinearLayout linearLayout = new LinearLayout(this);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            editText.setLayoutParams(layoutParams);
            // Numeric input only, since the text is later parsed as a long note id.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            linearLayout.addView(editText);

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(StringResources.com_obtevia_xilnex_module_transfer_searchTransferNote));
            builder.setMessage(this.getString(StringResources.com_obtevia_xilnex_module_transfer_transferNoteId_withColon));
            builder.setView(linearLayout);
            builder.setNegativeButton(StringResources.general_cancel, null);
            builder.setPositiveButton(StringResources.general_search, null);
            builder.setCancelable(true);

            this.searchDialog = builder.create();

            // The positive button is wired after showing so the dialog stays open while the note loads.
            this.searchDialog.setOnShowListener(new DialogInterface.OnShowListener()
            {
                @Override
                public void onShow(final DialogInterface dialog) {
                    // getButton only returns the button once the dialog is shown, hence this is
                    // wired in onShow. The dialog is not dismissed here; refreshOptionsMenu closes
                    // it.
                    TransferNoteActivity.this.searchDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(final View view) {
                                    editText.clearFocus();

                                    // Blank or whitespace-only input is ignored and the dialog
                                    // stays open.
                                    if (editText.getText()
                                            .toString()
                                            .trim()
                                            .length() != 0) {
                                        TransferNoteActivity.this.loadTransferNote(Long.parseLong(editText.getText()
                                                .toString()));
                                    }
                                }
                            });
                }
            });

            editText.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
                    boolean handled = false;

                    // Only the key-up of Enter acts, so one press triggers one search. Blank input
                    // leaves the event unhandled.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (editText.getText()
                                .toString()
                                .trim()
                                .length() != 0) {

                            TransferNoteActivity.this.searchDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                    .performClick();
                            handled = true;
                        }
                    }

                    return handled;
                }
            });

            editText.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(final TextView textView, final int actionId,
                                              final KeyEvent keyEvent) {
                    boolean handled = false;

                    // The keyboard's Done action goes through the same positive button, keeping
                    // one search path.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (editText.getText()
                                .toString()
                                .trim()
                                .length() != 0) {

                            TransferNoteActivity.this.searchDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                    .performClick();
                            handled = true;
                        }
                    }

                    return handled;
                }
            });

            this.searchDialog.show();
            handled = true;
        }

        // Items not matched above are passed to the superclass.
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the menu on every resume so its items match the note after returning from
        // another activity; this also closes any open search dialog.
        this.refreshOptionsMenu();
    }

    /**
     * Same lazy pattern as the other getters; onCreate normally builds this instance already.
     */
    public ItemVariantRepository getItemVariantRepository() {
        if (this.itemVariantRepository == null) {
            this.itemVariantRepository = new ItemVariantRepository(this.getSessionData());
        }

        return this.itemVariantRepository;
    }

    public void hideProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    public void notifyFragmentsOfError(final String message) {
        // Message and note updates reach only the fragments registered so far.
        for (final TransferView view : this.transferViews) {
            view.showMessage(message);
        }
    }

    public void notifyFragmentsOfNote(final TransferNote transferNote) {
        for (final TransferView view : this.transferViews) {
            view.showNote(transferNote);
        }
    }

    @Override
    public void refreshOptionsMenu() {
        // invalidateOptionsMenu() makes onCreateOptionsMenu run again, which recomputes which
        // items are visible.
        this.invalidateOptionsMenu();

        if (this.searchDialog != null) {
            this.searchDialog.dismiss();
        }

    }

    public void showDialog(final boolean cancelable, final String title, final String message, final String positiveText, final DialogInterface.OnClickListener positiveListener, final String negativeText, final DialogInterface.OnClickListener negativeListener, final String neutralText, final DialogInterface.OnClickListener neutralListener)
    {
        // The builder is shared across calls, so every setting is explicitly reset or set before
        // show().
        if (this.alertBuilder == null) {
            this.alertBuilder = new AlertDialog.Builder(this);
        }

        // The title is cleared first so an empty title does not inherit the previous one.
        this.alertBuilder.setTitle(null);
        if (!TextUtils.isEmpty(title)) {
            this.alertBuilder.setTitle(title);
        }

        this.alertBuilder.setCancelable(cancelable);
        this.alertBuilder.setMessage(message);
        this.alertBuilder.setPositiveButton(positiveText, positiveListener);
        // Negative and neutral buttons are cleared, then set only when their text is not empty. A
        // null listener means the button just closes the dialog.
        this.alertBuilder.setNegativeButton(null, null);
        if (!TextUtils.isEmpty(negativeText)) {

            this.alertBuilder.setNegativeButton(negativeText, negativeListener);
        }

        this.alertBuilder.setNeutralButton(null, null);
        if (!TextUtils.isEmpty(neutralText)) {
            this.alertBuilder.setNeutralButton(neutralText, neutralListener);
        }

        this.alertBuilder.show();
    }
}
