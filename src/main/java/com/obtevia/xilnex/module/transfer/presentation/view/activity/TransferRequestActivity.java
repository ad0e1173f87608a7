/*
 * Hosts a tabbed pager of transfer fragments where a transfer request note is built and edited. On
 * start it picks a note: the id passed in the intent, else a saved draft id offered in a dialog,
 * else a new OPEN note of line kind REQUEST. Every change to the note goes through the
 * TransferPresenter, and results are pushed to each attached TransferFragment through the
 * listeners list. Results from the item edit screen and the barcode scanner come back through
 * onActivityResult. The saved draft id lives in the session preferences, and the search dialog
 * field is shared with DialogShowListener.
 */
package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import app.transfer.menu.TransferNoteMenuCategories;
import app.transfer.mapper.TransferLineMapper;
import app.transfer.exception.TransferException;
import app.transfer.presenter.TransferPresenter;
import app.transfer.widget.NoPageTransformer;
import app.transfer.model.TransferNote;
import app.transfer.model.TransferNoteItem;
import app.transfer.error.ErrorType;
import com.obtevia.xilnex.module.transfer.presentation.controller.ShipmentController;
import app.transfer.adapter.TransferPagerAdapter;
import app.transfer.fragment.TransferFragment;
import app.transfer.fragment.TransferView;
import app.transfer.view.TransferItemsView;
import app.session.result.Result;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The screen for creating and managing Transfer Note items.
 */
public class TransferRequestActivity extends BaseFragmentHostActivity implements View.OnClickListener, TransferItemsView, MatrixGroupItemDialog.SelectionListener {

    static {
        LogTags.tag("TransferRequestActivity");
    }

    // Dependencies
    private BrandRepository itemsStore;
    private StockBatchRepository stockStore;
    private ItemDao loader;
    private PackageItemStore cartStore;
    private StockRepository settingsStore;
    private ItemVariantRepository noteStore;
    private TransferPresenter transferNoteController;
    private ShipmentController dialogPresenter;
    /**
     * The service and mapper are built with the activity. onCreate passes the same mapper to both
     * the ShipmentController and the TransferPresenter.
     */
    private TransferNoteService transferNoteService = new TransferNoteService();
    private TransferLineMapper transferLineMapper = new TransferLineMapper();
    /**
     * Reused by showConfirmDialog for every error and confirmation dialog, and created there on
     * first use.
     */
    private AlertDialog.Builder alertBuilder = null;
    /**
     * Holds the search dialog from the options menu. It is package-private because
     * DialogShowListener reads it to reach the positive button, and refreshView dismisses it.
     */
    AlertDialog alertDialog = null;

    // Helpers and States.
    private List<TransferView> listeners = new ArrayList<>();
    /**
     * The progress dialog currently tracked. showProgress dismisses it before replacing it, so
     * this field holds at most one.
     */
    private ProgressDialog progressDialog;
    /**
     * Last barcode returned by the scanner in onActivityResult.
     */
    private String scannedBarcode;

    // View Container
    private View roofView;
    private NonSwipeableNonPageTransformViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Puts the id under the same extra key that onCreate reads. onCreate treats an id of zero or
     * below as no id.
     */
    public static void start(Activity receiver, long transferNoteId) {
        Intent intent = new Intent(receiver, TransferRequestActivity.class);
        intent.putExtra("transferNoteVo.extra.id", transferNoteId);
        receiver.startActivity(intent);
    }

    /**
     * Adds the selected items through the presenter one by one, reports each outcome to the
     * fragments right away, then redraws the note. The text depends on the item type. For a matrix
     * item with full name Shirt and line1 Red/M it is Item 'Shirt (Red/M)' added. Serial items use
     * getName in the brackets and all others use getShortName. On failure the presenter's message
     * is shown instead.
     */
    private void addItems(List<WeightedItemDetails> items) {
        for (WeightedItemDetails item : items) {
            Result result = getController().addStockItem(item, null);

            String message = "";
            if (result.isSuccess()) {
                if (StockType.MATRIX == item.getItemType()) {
                    message = "Item '" + item.getFullName() + " (" + item.getLine1() + ")' added";
                } else if (StockType.SERIAL == item.getItemType()) {
                    message = "Item '" + item.getFullName() + " (" + item.getName() + ")' added";
                } else {
                    message = "Item '" + item.getFullName() + " (" + item.getShortName() + ")' added";
                }
            } else {
                message = result.getMessage();
            }

            notifyFragmentsMessage(message, true);
            showTransferNote(getController().getTransfer());
        }
    }

    /**
     * Asks the presenter to load the note with this id. The failure callback ignores its message
     * and starts the same load again, so each failed load leads to another attempt with the same
     * id. It is package-private so PositiveClickListener can call it with the searched id.
     */
    final void loadTransferNote(final long transferNoteId) {
        transferNoteController.loadTransfer(transferNoteId, new ErrorType() {
            @Override
            public void onLoadFailed(String message) {
                loadTransferNote(transferNoteId);
            }
        });
    }

    @Override
    public void onHideLoading() {
        dismissProgress();
    }

    @Override
    public void onShowLoading(String message) {
        showProgress(message);
    }

    @Override
    public void onFragmentAttached(String fragmentTag, Fragment fragment) {
        // Only TransferFragment instances are kept. Every notifyFragments method walks this list,
        // so a fragment not added here receives no messages.
        if (fragment instanceof TransferFragment) {
            listeners.add((TransferView) fragment);
        }
    }

    @Override
    public void onErrorMessage(String message) {
        notifyFragmentsError(message);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Handles results where the edit screen reported a removal: the item is removed by this id
     * through the presenter. On success the menu is refreshed and the message is shown if it is
     * non-empty. On failure the text comes from the result's message, else its error's toString,
     * else null. The note is then redrawn and the text shown in a dismiss-only dialog, since no
     * retry callback is passed.
     */
    private void addScannedItem(String barcode, String message) {
        Result result = getController().removeItem(barcode);

        if (result.isSuccess()) {
            refreshView();
            if (!TextUtils.isEmpty(message)) notifyFragmentsMessage(message, true);
        } else {
            String error = result.getMessage() != null ? result.getMessage() : (result.getError() != null ? result.getError().toString() : null);

            refreshView();
            showTransferNote(getController().getTransfer());
            showError(null, new TransferException(error), null, false);
        }
    }

    /**
     * Inserts or updates the edited item through the presenter. Failure is handled as in
     * addScannedItem: refresh, redraw, then a dismiss-only error dialog.
     */
    private void addItem(TransferNoteItem transferNoteItemVo) {

        Result result = getController().upsertItem(transferNoteItemVo);

        if (result.isSuccess()) {
            refreshView();
        } else {
            String error = result.getMessage() != null ? result.getMessage() : (result.getError() != null ? result.getError().toString() : null);
            refreshView();
            showTransferNote(getController().getTransfer());
            showError(null, new TransferException(error), null, false);
        }
    }

    /**
     * Forgets the current note in three places: the saved draft id in preferences, the id extra on
     * the intent and the presenter's note. Removing the extra matters because recreate keeps the
     * same intent, and onCreate would otherwise load the old note again.
     */
    private void clearTransferNoteId() {
        clearSavedId();
        getIntent().removeExtra("transferNoteVo.extra.id");
        getController().setTransfer(null);
    }

    private void clearSavedId() {
        SharedPreferences sessionPreferences = getSessionData().getPreferences();
        sessionPreferences.edit().remove("cp.lt.wg.tr.rt.id").apply();
    }

    /**
     * Builds a note with id 0 and fills each field still missing: the creator from the session
     * user, the created date as now, status OPEN and line kind REQUEST. Because the status is
     * OPEN, onCreateOptionsMenu keeps the new and previous note actions hidden for it.
     */
    private void createNewTransferNote() {
        TransferNote transferNote = new TransferNote(0L);

        if (TextUtils.isEmpty(transferNote.getCreatedBy())) {
            transferNote.setCreatedBy(getSessionData().getUsername());
        }
        if (transferNote.getCreatedDate() == null) {
            transferNote.setCreatedDate(new Date());
        }
        if (transferNote.getStatus() == null) {
            transferNote.setStatus(TransferNote.TransferNoteStatus.OPEN);
        }
        if (TransferNote.LineKind.REQUEST != transferNote.getLineKind()) {
            transferNote.setLineKind(TransferNote.LineKind.REQUEST);
        }

        transferNoteController.setTransfer(transferNote);
    }

    /**
     * Uses the general loading text unless the message is non-null and not blank after trimming.
     * The old dialog is dismissed before a new one is made. The new one is shown only while the
     * activity is not finishing and creation returned a dialog.
     */
    public void showProgress(String message) {
        String localMessage = getString(StringResources.general_loading);
        if (message != null && !TextUtils.isEmpty(message.trim())) {
            localMessage = message;
        }

        if (null != progressDialog) {
            progressDialog.dismiss();
        }

        progressDialog = DialogHelper.createProgressDialog(this, localMessage, false, false);

        if (!isFinishing() && progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Chooses the dialog text and buttons. A TransferException shows its own message, and any
     * other exception shows its cause's toString, or its own toString when it has no cause. With
     * an errorType, the positive button reads retry and calls errorType.onLoadFailed with
     * transferNoteCode, and shouldShowCancel adds a cancel button that only closes. Without an
     * errorType there is a single closing button, reading dismiss for a TransferException and
     * cancel otherwise, and shouldShowCancel has no effect. None of these dialogs can be cancelled
     * by back or an outside touch.
     */
    @Override
    public void showError(final String transferNoteCode, Exception error, final ErrorType errorType, boolean shouldShowCancel) {
        if (error instanceof TransferException) {

            String message = error.getMessage();

            if (errorType != null) {

                if (shouldShowCancel) {
                    showConfirmDialog(false, null, message, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            errorType.onLoadFailed(transferNoteCode);
                        }
                    }, getString(StringResources.general_cancel), null, null, null);
                } else {
                    showConfirmDialog(false, null, message, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            errorType.onLoadFailed(transferNoteCode);
                        }
                    }, null, null, null, null);
                }
            } else {
                showConfirmDialog(false, null, message, getString(StringResources.general_dismiss), null, null, null, null, null);
            }
        } else {
            // Uses the cause's text, or the error's own text if a non-transfer error has no cause.
            String errorCause = error.getCause() != null ? error.getCause().toString() : error.toString();

            if (errorType != null) {
                if (shouldShowCancel) {
                    showConfirmDialog(false, null, errorCause, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            errorType.onLoadFailed(transferNoteCode);
                        }
                    }, getString(StringResources.general_cancel), null, null, null);
                } else {
                    showConfirmDialog(false, null, errorCause, getString(StringResources.general_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            errorType.onLoadFailed(transferNoteCode);
                        }
                    }, null, null, null, null);
                }
            } else {
                showConfirmDialog(false, null, errorCause, getString(StringResources.general_cancel), null, null, null, null, null);
            }
        }
    }

    @Override
    public void onRefreshRequested() {

    }

    /**
     * Called by the matrix group item dialog. The tag is not used, and every selected item goes
     * through addItems.
     */
    @Override
    public void onSelectionConfirmed(List<WeightedItemDetails> selectedItems, String tag) {
        addItems(selectedItems);
    }

    @Override
    public void onSelectionCancelled() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDismissed() {

    }

    /**
     * Every note shown is pushed to all attached fragments. Only a SAVED note also has its id
     * written under the preferences key that onCreate checks when no id is passed.
     */
    @Override
    public void showTransferNote(TransferNote transferNoteVo) {
        if (TransferNote.TransferNoteStatus.SAVED == transferNoteVo.getStatus()) { // a draft on the server: offered again on the next open
            getSessionData().getPreferences().edit().putLong("cp.lt.wg.tr.rt.id", transferNoteVo.getId()).apply();
        }
        notifyFragmentsNote(transferNoteVo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_transfer_activity_transfer_note);

        this.roofView = findViewById(R.id.vRoofView);

        this.viewPager = (NonSwipeableNonPageTransformViewPager) findViewById(R.id.vViewPager);
        this.tabLayout = (TabLayout) findViewById(R.id.vTabLayout);

        if (null != this.getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The pager pages come from the transfer menu categories, with page transforms switched
        // off. Tabs 0 to 2 get icons tinted as unselected, and the listener below retints a tab
        // whenever it is selected or unselected.
        final TransferPagerAdapter adapter = new TransferPagerAdapter(this, this.getSupportFragmentManager(), TransferNoteMenuCategories.getInstance().getMenuCategories());
        this.viewPager.setPageTransformer(false, new NoPageTransformer());
        this.viewPager.setAdapter(adapter);
        this.tabLayout.setupWithViewPager(this.viewPager);

        // Switch Tab color
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTabSelected));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.colorTabNonSelected), ContextCompat.getColor(this, R.color.colorTabSelected));

        // getTabAt returns null when the adapter has fewer pages, so each tab is checked before
        // its icon is set.
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).setIcon(R.drawable.ic_info_non_selected);
            Drawable tabLayoutIcon = tabLayout.getTabAt(0).getIcon();
            DrawableCompat.setTint(tabLayoutIcon, ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).setIcon(R.drawable.ic_cart_item_list_non_selected);
            Drawable tabLayoutIcon = tabLayout.getTabAt(1).getIcon();
            DrawableCompat.setTint(tabLayoutIcon, ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        if (tabLayout.getTabAt(2) != null) {
            tabLayout.getTabAt(2).setIcon(R.drawable.ic_action_non_selected);
            Drawable tabLayoutIcon = tabLayout.getTabAt(2).getIcon();
            DrawableCompat.setTint(tabLayoutIcon, ContextCompat.getColor(this, R.color.colorTabNonSelected));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    Drawable tabLayoutIcon = tab.getIcon();
                    DrawableCompat.setTint(tabLayoutIcon, ContextCompat.getColor(TransferRequestActivity.this, R.color.colorTabSelected));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    Drawable tabLayoutIcon = tab.getIcon();
                    DrawableCompat.setTint(tabLayoutIcon, ContextCompat.getColor(TransferRequestActivity.this, R.color.colorTabNonSelected));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Opens on the first tab and tints its icon as selected directly, rather than relying on
        // the listener, which only reacts to later selection changes.
        viewPager.setCurrentItem(0, false); // Set start Position
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
            Drawable tabLayoutIcon = tabLayout.getTabAt(0).getIcon();
            DrawableCompat.setTint(tabLayoutIcon, ContextCompat.getColor(this, R.color.colorTabSelected));
        }

        // Builds the Controller.
        this.dialogPresenter = new ShipmentController(this, transferLineMapper);
        this.itemsStore = new BrandRepository(getSessionData());
        this.stockStore = new StockBatchRepository(getSessionData());
        this.loader = new ItemDao(getSessionData());
        this.cartStore = new PackageItemStore(getSessionData());
        this.settingsStore = new StockRepository(getSessionData());
        this.noteStore = new ItemVariantRepository(getSessionData());

        this.transferNoteController = new TransferPresenter(getSessionData().getContact(), loader, transferNoteService, transferLineMapper, dialogPresenter);

        // Gets the transfer note id passed by the caller, else offers the saved one
        final long transferNoteId = this.getIntent().getLongExtra("transferNoteVo.extra.id", -1);

        // The intent extra defaults to -1, so any id of zero or below falls through to the saved
        // draft id. A saved id other than 0 brings up a dialog that cannot be cancelled. Continue
        // loads that note, while the other button clears every stored id and starts a new note.
        // With no saved id, a new note is created at once.
        if (transferNoteId > 0) {
            loadTransferNote(transferNoteId);
        } else {
            final long savedId = getSessionData().getPreferences().getLong("cp.lt.wg.tr.rt.id", 0);

            if (savedId != 0) {

                String displayTransferNoteId = String.valueOf(savedId);

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

                alertBuilder.setTitle(getString(StringResources.com_obtevia_xilnex_module_transfer_question_continuePreviousTransferNote));
                alertBuilder.setMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNoteId_withId, displayTransferNoteId));
                alertBuilder.setCancelable(false);
                alertBuilder.setPositiveButton(StringResources.general_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadTransferNote(savedId);
                    }
                });
                alertBuilder.setNegativeButton(getString(StringResources.com_obtevia_xilnex_module_transfer_newTransferNote), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearTransferNoteId();
                        createNewTransferNote();
                    }
                });

                alertBuilder.show();

            } else {
                createNewTransferNote();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_transfer_menu_activity_transfer_request, menu);

        // All three actions start hidden. New note and previous note are shown only when a note is
        // loaded whose status is set and is not OPEN, for example a SAVED note. refreshView calls
        // invalidateOptionsMenu, so this runs again after item changes.
        menu.findItem(R.id.action_enableQtyEditor).setVisible(false);
        menu.findItem(R.id.action_newTransferRequest).setVisible(false);
        menu.findItem(R.id.action_previousTransferRequest).setVisible(false);

        if (getController().getTransfer() != null && getController().getTransfer().getStatus() != null &&
                (TransferNote.TransferNoteStatus.OPEN != (getController().getTransfer().getStatus()))) {
            menu.findItem(R.id.action_newTransferRequest).setVisible(true);
            menu.findItem(R.id.action_previousTransferRequest).setVisible(true);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Closes each store that exists, whether it was made in onCreate or by a getter, and
        // releases the presenter. A showing progress dialog is dismissed before the activity is
        // torn down.
        if (this.itemsStore != null) {
            this.itemsStore.close();
        }

        if (this.stockStore != null) {
            this.stockStore.close();
        }

        if (this.loader != null) {
            this.loader.close();
        }

        if (this.cartStore != null) {
            this.cartStore.close();
        }

        if (this.settingsStore != null) {
            this.settingsStore.close();
        }

        if (this.noteStore != null) {
            this.noteStore.close();
        }

        if (this.transferNoteController != null) {
            this.transferNoteController.release();
        }

        dismissProgress();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int homeId = android.R.id.home;

        // The up button goes through onBackPressed, so the leave confirmation applies to it too.
        if (homeId == item.getItemId()) {
            onBackPressed();
            return true;
        } else if (R.id.action_newTransferRequest == item.getItemId()) {

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

            alertBuilder.setTitle(getString(StringResources.com_obtevia_xilnex_module_transfer_newTransferNote));
            alertBuilder.setMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_startANewTransferNote));
            alertBuilder.setCancelable(false);
            // Starting a new note clears the stored ids, builds a fresh OPEN note, moves to the
            // first tab, empties the fragment listeners and recreates the activity. With the id
            // extra and saved id gone, the recreated onCreate makes a new note instead of offering
            // the old one.
            alertBuilder.setPositiveButton(getString(StringResources.com_obtevia_xilnex_module_transfer_createNew), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clearTransferNoteId();
                    createNewTransferNote();
                    viewPager.setCurrentItem(0, false); // Set default back to first tab
                    listeners = new ArrayList<TransferView>();
                    recreate();
                }
            });
            alertBuilder.setNegativeButton(getString(StringResources.general_dismiss), null);

            alertBuilder.show();

            return true;

        } else if (R.id.action_previousTransferRequest == item.getItemId()) {
            // The search dialog takes a note id typed as a number.
            final EditText input = new EditText(this);

            // Converts a 16dp side margin to pixels, rounded to the nearest pixel. At density 2.0
            // this is 32 + 0.5 = 32.5, cast down to 32. At density 1.5 it is 24.5, giving 24.
            int finalPixel = (int) ((getResources().getDisplayMetrics().density * 16) + 0.5f);

            LinearLayout container = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = finalPixel;
            params.rightMargin = finalPixel;

            input.setLayoutParams(params);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);

            container.addView(input);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

            alertBuilder.setTitle(getString(StringResources.com_obtevia_xilnex_module_transfer_searchTransferNote));
            alertBuilder.setMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_transferNoteId_withColon));
            alertBuilder.setView(container);

            alertBuilder.setNegativeButton(StringResources.general_cancel, null);
            // The positive button gets no listener here. DialogShowListener attaches
            // PositiveClickListener once the dialog is shown, because the button exists only after
            // showing. A listener set on the button itself does not close the dialog on click, so
            // the dialog stays open until refreshView or cancel closes it.
            alertBuilder.setPositiveButton(StringResources.general_search, null);
            alertBuilder.setCancelable(true);

            alertDialog = alertBuilder.create();

            alertDialog.setOnShowListener(new DialogShowListener(this, input));

            // Enter on key release and the Done editor action both click the positive button, but
            // only when the trimmed input is not empty. Returning false otherwise leaves the key
            // to the normal handling.
            input.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        if (input.getText().toString().trim().length() != 0) {
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                            return true;
                        }
                    }
                    return false;
                }
            });

            input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Perform action on key press
                        if (input.getText().toString().trim().length() != 0) {
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                            return true;
                        }
                    }
                    return false;
                }
            });

            alertDialog.show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the options menu for the current note status and closes a search dialog left
        // open.
        refreshView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            // With RESULT_OK, request code 31002 returns an edited item as a string extra, which
            // is parsed and upserted through addItem.
            if (31002 == requestCode && data != null) {
                TransferNoteItem transferNoteItemVo = TransferNoteItem.parse(data.getStringExtra("transferNoteItemVo.extra"));
                addItem(transferNoteItemVo);
                return;
            } else if (31007 == requestCode) {
                // Reloads the current note by its id, which needs the presenter to hold a note.
                loadTransferNote(getController().getTransfer().getId());

                return;
            } else {
                // Any other OK result is tried as a scanner result. A non-empty barcode is sent as
                // a local broadcast under the scan action and result key, and an empty one shows a
                // long snackbar on the root view. If parseActivityResult returns null, nothing
                // happens.
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {
                    scannedBarcode = scanResult.getContents();

                    if (!TextUtils.isEmpty(scannedBarcode)) {
                        Intent intent = new Intent("action.receive.result.scan.barcode");
                        intent.putExtra("action.receive.result.scan.barcode.result", scannedBarcode);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    } else {
                        String error = "Failed to retrieve content from scanner.\n(Maybe format not supported)";
                        Snackbar.make(roofView, error, Snackbar.LENGTH_LONG).show();
                    }
                    return;
                }
            }
        } else if (31002 == requestCode && RESULT_FIRST_USER == resultCode && data != null) {
            TransferNoteItem transferNoteItemVo = TransferNoteItem.parse(data.getStringExtra("transferNoteItemVo.extra"));

            String message = null;
            if (data.getExtras() != null) {
                message = data.getExtras().getString(TransferNoteItemEditActivity.resultMessageKey);
            }

            message = TextUtils.isEmpty(message) ? "Item removed" : message;
            addScannedItem(transferNoteItemVo.getInternalId(), message);

            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks before leaving, and only the leave button finishes the activity. The
        // dialog cannot be dismissed by back or an outside touch.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

        alertBuilder.setTitle(getString(StringResources.com_obtevia_xilnex_module_transfer_confirmation));
        alertBuilder.setMessage(getString(StringResources.com_obtevia_xilnex_module_transfer_warning_leavingPage));
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton(getString(StringResources.com_obtevia_xilnex_module_transfer_leave), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertBuilder.setNegativeButton(getString(StringResources.com_obtevia_xilnex_module_transfer_cancel), null);

        alertBuilder.show();
    }

    /**
     * Each store getter creates its store from session data when the field is null, then returns
     * that same instance. onDestroy closes whatever the fields hold.
     */
    public BrandRepository getItemsStore() {
        if (this.itemsStore == null) {
            this.itemsStore = new BrandRepository(getSessionData());
        }
        return this.itemsStore;
    }

    public StockBatchRepository getStockStore() {
        if (this.stockStore == null) {
            this.stockStore = new StockBatchRepository(getSessionData());
        }
        return this.stockStore;
    }

    public ItemDao getLoader() {
        if (this.loader == null) {
            this.loader = new ItemDao(getSessionData());
        }
        return this.loader;
    }

    public PackageItemStore getCartStore() {
        if (this.cartStore == null) {
            this.cartStore = new PackageItemStore(getSessionData());
        }
        return this.cartStore;
    }

    public StockRepository getSettingsStore() {
        if (this.settingsStore == null) {
            this.settingsStore = new StockRepository(getSessionData());
        }
        return this.settingsStore;
    }

    public ItemVariantRepository getNoteStore() {
        if (this.noteStore == null) {
            this.noteStore = new ItemVariantRepository(getSessionData());
        }
        return this.noteStore;
    }

    /**
     * Returns the presenter built in onCreate, which is null before onCreate has run.
     */
    public TransferPresenter getController() {
        return this.transferNoteController;
    }

    public void dismissProgress() {
        // The field is not cleared afterwards, so a later call dismisses the same dialog again.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }


    /**
     * isNewItem is passed through to each listener's setStatus. addItems and addScannedItem both
     * pass true.
     */
    public void notifyFragmentsMessage(String message, boolean isNewItem) {
        for (TransferView listener : listeners) {
            listener.setStatus(message, isNewItem);
        }
    }


    public void notifyFragmentsError(String message) {
        for (TransferView listener : listeners) {
            listener.showMessage(message);
        }
    }

    public void notifyFragmentsNote(TransferNote transferNoteVo) {
        for (TransferView listener : listeners) {
            listener.showNote(transferNoteVo);
        }
    }

    /**
     * Rebuilds the options menu so its actions follow the note status, and dismisses the search
     * dialog if one was ever created.
     */
    @Override
    public void refreshView() {
        invalidateOptionsMenu();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onInfoMessage(String message) {
        // NOP
    }

    /**
     * One builder is reused across calls, so each call first resets the title and the negative and
     * neutral buttons to null. Without this, a title or button from an earlier dialog would carry
     * over. The negative and neutral buttons are added only when their text is non-empty, while
     * the positive button is always set. Each call shows a new dialog from the builder.
     */
    public void showConfirmDialog(boolean cancelable, String title, String message, String okButtonText, DialogInterface.OnClickListener okButtonListener, String cancelButtonText, DialogInterface.OnClickListener cancelButtonListener, String neutralButtonText, DialogInterface.OnClickListener neutralButtonListener) {

        if (alertBuilder == null) {
            alertBuilder = new AlertDialog.Builder(this);
        }
        alertBuilder.setTitle(null);

        if (!TextUtils.isEmpty(title)) {
            alertBuilder.setTitle(title);
        }

        alertBuilder.setCancelable(cancelable);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(okButtonText, okButtonListener);
        alertBuilder.setNegativeButton(null, null);

        if (!TextUtils.isEmpty(cancelButtonText)) {
            alertBuilder.setNegativeButton(cancelButtonText, cancelButtonListener);
        }

        alertBuilder.setNeutralButton(null, null);

        if (!TextUtils.isEmpty(neutralButtonText)) {
            alertBuilder.setNeutralButton(neutralButtonText, neutralButtonListener);
        }

        alertBuilder.show();
    }
}
