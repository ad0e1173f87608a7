/*
 * Runs a transfer item check screen. The screen is a tabbed pager whose tab fragments receive the
 * current session from this activity. onCreate builds the session-bound repositories and the
 * TransferItemCheckPresenter, then picks a session in this order: the uid extra, a positive id
 * extra, a saved preference id, or a new in-memory session. Item adds, edits and removals go
 * through the presenter. After each one, the activity re-reads getOrCreateTransferNote and
 * broadcasts it to every registered TransferItemCheckListener, so the tabs redraw from that note.
 * Handlers that touch the presenter or transferItemCheckDao depend on onCreate having run first.
 * onDestroy deletes each session recorded in createdUids, cancels pending presenter requests and
 * closes every repository that was created.
 */
package com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.api.v2.TransferItemCheckingService;
import app.session.feedback.FeedbackPlayer;
import app.session.result.Result;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.PackageItemStore;
import app.inventory.model.StockRepository;
import inventory.validation.ItemStockValidator;
import app.stock.filter.QuickItemDialogFragment;
import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;
import app.transfercheck.data.TransferItemCheckDao;
import app.transfercheck.data.TransferItemCheckItem;
import app.transfercheck.data.TransferItemCheckSession;
import c.f.f.c.l.k.transfer.presenter.MessageCallback;
import c.f.f.c.l.k.transfer.presenter.TransferDetailPresenter;
import c.f.f.c.l.k.transfer.ui.DetailPagerAdapter;
import app.transfercheck.ui.TransferCheckSessionView;
import app.transfer.itemcheck.info.BaseSelectionFragment;
import app.transfer.itemcheck.info.CustomFieldSelectionDialog;
import app.transfer.itemcheck.info.QuantityEditorDialogFragment;
import app.transfer.itemcheck.info.TransferItemCheckListener;
import app.stock.error.SearchException;
import app.menu2.TransferCheckMenuCategories;
import app.menu.mapper.MapperStub;
import app.search.TransferItemCheckPresenter;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import app.transfer.widget.NoPageTransformer;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the view for the presenters and as the listener for the quick-item and quantity-editor
 * dialogs; its View.OnClickListener method is an empty stub.
 */
public class TransferItemCheckActivity extends TransferItemCheckFragmentActivity implements View.OnClickListener, TransferCheckSessionView, QuickItemDialogFragment.QuickItemDialogListener, QuantityEditorDialogFragment.QuantityEditorListener {

    /**
     * One builder is reused by every showAlertDialog call, so that method resets the title and the
     * optional buttons each time rather than inheriting them from the previous dialog.
     */
    private AlertDialog.Builder alertBuilder;
    /**
     * Only the most recent progress dialog is tracked; showProgressDialog dismisses the old one
     * before replacing this reference.
     */
    private ProgressDialog progressDialog;

    /**
     * Checks stock for each item in submitItems before the presenter is asked to add it.
     */
    private final ItemStockValidator stockValidator = new ItemStockValidator();

    /**
     * Anchor view for the Snackbars shown after scanning and after creating a new session.
     */
    private View roofView;
    private NonSwipeableNonPageTransformViewPager viewPager;

    /**
     * The repositories below are created eagerly in onCreate, and the getters recreate them lazily
     * if they are null; onDestroy closes any that are non-null.
     */
    private BrandRepository brandRepository;
    private ItemDao itemDao;
    private PackageItemStore packageItemStore;
    private StockRepository stockRepository;
    private ItemVariantRepository variantRepository;

    /**
     * Holds the contents of the last scan parsed in onActivityResult, whether empty or not.
     */
    private String scannedCode;

    /**
     * Passed into the presenter in onCreate; the activity does not call it directly.
     */
    private TransferItemCheckingService checkingService;
    /**
     * Stays null until onCreate, so showDate's Finish handler and onDestroy rely on onCreate
     * having run.
     */
    private TransferItemCheckDao transferItemCheckDao;

    /**
     * Gives success or error feedback after each add attempt and after a failed stock check.
     */
    private FeedbackPlayer feedbackPlayer;

    /**
     * Owns the current transfer note; every add, update and removal goes through it, and the tabs
     * are refreshed from its getOrCreateTransferNote result.
     */
    private TransferItemCheckPresenter presenter;
    private TransferDetailPresenter detailPresenter;

    /**
     * Handed to the presenter constructor in onCreate and not used elsewhere in this class.
     */
    private MapperStub mapper;

    /**
     * Tab fragments added by registerTab, notified in registration order; nothing in this class
     * removes entries, so a fragment registered twice is notified twice.
     */
    private List<TransferItemCheckListener> listeners;

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        LogTags.tag("TransferItemCheckActivity");
    }


    /**
     * Sets up only fields that need no Context; repositories that take getSession() wait until
     * onCreate.
     */
    public TransferItemCheckActivity() {
        alertBuilder = null;
        checkingService = new TransferItemCheckingService();
        transferItemCheckDao = null;

        listeners = new ArrayList<>();
        mapper = new MapperStub();
    }

    /**
     * Uid labels of sessions for which showDate displayed the completion dialog; onDestroy deletes
     * each one, whether or not Finish was pressed.
     */
    private List<String> createdUids = new ArrayList<>();


    /**
     * Shows the dialog for choosing the secondary custom field.
     */
    private void showCustomFieldDialog(String currentValue) {
        /*
        get selected custom field
         */
        final DialogFragment dialog = CustomFieldSelectionDialog.newInstance(
                currentValue,
                new CustomFieldSelectionDialog.CustomFieldListener() {
                    // Persists the chosen field, then re-broadcasts the current note so the tabs
                    // redraw with it.
                    @Override
                    public void onCustomFieldSelected(String selectedField) {
                        /*
                         note selected
                         */
                        Account currentAccount = SessionManager.getInstance().getCurrentAccount();
                        // Assumes an account is logged in; getCurrentAccount is used without a
                        // null check.
                        String username = currentAccount.getUsername();
                        // The key is a fixed prefix followed by the username, so each user keeps a
                        // separate choice; onOptionsItemSelected reads it back with the same
                        // concatenation.
                        String key = "tr.im.ck.sd.dy.cm.fd" + username;
                        String value = selectedField;
                        // apply() commits the edit before the broadcast below, which then re-sends
                        // the unchanged note so the tabs can redraw.
                        currentAccount.getLegacyPreferences().edit()
                                .putString(key, value)
                                .apply();

                        /*
                        refresh
                         */
                        broadcastSession(getPresenter().getOrCreateTransferNote());
                    }

                    // Cancelling leaves the stored choice and the tabs untouched.
                    @Override
                    public void onCancel() {

                    }
                }
        );

        // The style must be set before show() for the dialog to open full screen.
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogFragment);
        dialog.show(getSupportFragmentManager(), CustomFieldSelectionDialog.TAG);
    }


    /**
     * Puts both extras on the intent; onCreate uses the uid when it is non-empty and falls back to
     * the id only when it is greater than zero.
     */
    public static void start(Context context,
                             String sessionUid,
                             long sessionId) {
        Intent intent = new Intent(context, TransferItemCheckActivity.class);
        intent.putExtra("transferItemCheckSession.extra.uid", sessionUid);
        intent.putExtra("transferItemCheckSession.extra.id", sessionId);
        context.startActivity(intent);
    }


    /**
     * The callback given to refresh reloads the same id. Each time the presenter invokes it, for
     * example from a Retry button built by showError, another attempt starts, with no limit on
     * attempts here.
     */
    private void loadSessionById(final long sessionId) {
        presenter.refresh(sessionId, new MessageCallback() {
            @Override
            public void onMessage(String extra) {
                /*
                retry
                 */
                loadSessionById(sessionId);
            }
        });
    }


    /**
     * The presenter reports progress, errors and the loaded session back through this activity's
     * view methods.
     */
    private void loadSessionByUid(String sessionUid) {
        presenter.openTransferNote(sessionUid);
    }


    /**
     * Both branches invalidate the menu and re-broadcast the presenter's note, so the tabs show
     * the stored state whether or not the removal worked. Only the success path sends
     * successMessage to the tabs, and only when it is non-empty; a failure becomes an alert.
     */
    private void removeSessionItem(String sessionItemUid, String successMessage) {
        final Result result = this.getPresenter().removeItem(sessionItemUid);

        if (result.isSuccess()) {
            showEmptyState();

            if (!TextUtils.isEmpty(successMessage)) {
                notifyTabLoadingChanged(successMessage, true);
            }

            /*
            refresh
             */
            this.showSession(this.getPresenter().getOrCreateTransferNote());
        } else {
            // Picks the result message first, then the error's toString(), otherwise null.
            // Wrapping it in SearchException makes showError use it as the dialog text; with a
            // null callback the dialog offers only Dismiss.
            String errorMessage = (result.getMessage() != null) ?
                    result.getMessage() : (result.getError() != null) ? result.getError().toString() : null;
            showEmptyState();
            this.showSession(this.getPresenter().getOrCreateTransferNote());
            this.showError(null, new SearchException(errorMessage), null, false);
        }
    }


    /**
     * Uses the same refresh-then-report pattern as removeSessionItem but sends no success message,
     * so a successful save is visible only through the redrawn tabs.
     */
    private void saveItem(TransferItemCheckItem item) {
        final Result result = this.getPresenter().addOrUpdateItem(item);

        if (result.isSuccess()) {
            showEmptyState();
            this.showSession(this.getPresenter().getOrCreateTransferNote());
        } else {
            String errorMessage = (result.getMessage() != null) ?
                    result.getMessage() : (result.getError() != null) ? result.getError().toString() : null;
            showEmptyState();
            this.showSession(this.getPresenter().getOrCreateTransferNote());
            this.showError(null, new SearchException(errorMessage), null, false);
        }
    }


    /**
     * Drops the saved id preference and the id extra, so neither of onCreate's id-based paths
     * points at the old session, then clears the presenter's note.
     */
    private void clearCurrentSession() {
        clearSavedSessionId();
        this.getIntent().removeExtra("transferItemCheckSession.extra.id");
        this.getPresenter().setTransferNote(null);
    }


    /**
     * This key is the same one onCreate reads when neither extra selects a session.
     */
    private void clearSavedSessionId() {
        this.getSession().getLegacyPreferences().edit().remove("cp.lt.wg.tr.im.ck.id").apply();
    }


    /**
     * Builds the session in memory with initDefaults and hands it to the presenter; nothing is
     * saved through the DAO here, unlike the menu's new-session path.
     */
    private void createSession(String sessionUid) {
        final TransferItemCheckSession transferItemCheckSession = new TransferItemCheckSession(sessionUid);
        transferItemCheckSession.initDefaults();
        this.presenter.setTransferNote(transferItemCheckSession);
    }


    /**
     * Title, negative and neutral buttons are added only when their text is non-empty; the
     * positive button is always set with whatever text and listener were passed.
     */
    public void showAlertDialog(boolean cancelable,
                                String title,
                                String message,
                                String positiveTitle, DialogInterface.OnClickListener onPositiveClickListener,
                                String negativeTitle, DialogInterface.OnClickListener onNegativeClickListener,
                                String neutralTitle, DialogInterface.OnClickListener onNeutralClickListener) {
        if (this.alertBuilder == null) {
            this.alertBuilder = new AlertDialog.Builder(this);
        }

        // Clears the title first because the builder is shared; otherwise an empty title here
        // would leave the previous dialog's title in place.
        this.alertBuilder.setTitle(null);

        if (!TextUtils.isEmpty(title)) {
            this.alertBuilder.setTitle(title);
        }

        this.alertBuilder.setCancelable(cancelable);

        this.alertBuilder.setMessage(message);

        this.alertBuilder.setPositiveButton(positiveTitle, onPositiveClickListener);

        // Cleared for the same reason as the title, so a dialog with no negative text shows no
        // stale negative button.
        this.alertBuilder.setNegativeButton(null, null);

        if (!TextUtils.isEmpty(negativeTitle)) {
            this.alertBuilder.setNegativeButton(negativeTitle, onNegativeClickListener);
        }

        // Same reset for the neutral button.
        this.alertBuilder.setNeutralButton(null, null);

        if (!TextUtils.isEmpty(neutralTitle)) {
            this.alertBuilder.setNeutralButton(neutralTitle, onNeutralClickListener);
        }

        this.alertBuilder.show();
    }


    /**
     * A null or whitespace-only title falls back to the general loading string. For example, "  "
     * trims to empty, so the default text is used.
     */
    public void showProgressDialog(String title) {
        String progressMessage = this.getString(StringResourceIds.general_loading);

        if (title != null && !TextUtils.isEmpty(title.trim())) {
            progressMessage = title;
        }

        // Dismissing before replacing prevents an earlier dialog from staying on screen after its
        // reference is lost.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        this.progressDialog = DialogHelper.createProgressDialog(this, progressMessage, false, false);

        // Skips showing while the activity is finishing and guards against a null result from
        // DialogHelper.
        if (!this.isFinishing() && this.progressDialog != null) {
            this.progressDialog.show();
        }
    }


    @Override
    public void showEmptyState() {
        this.invalidateOptionsMenu();
    }


    /**
     * Reached from onActivityResult with the item looked up by uid after an edit, and saved
     * through saveItem.
     */
    public void onItemFound(TransferItemCheckItem sessionItem) {
        this.saveItem(sessionItem);
    }


    /**
     * Adds nothing to the superclass; tabs attach themselves through registerTab instead.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }


    /**
     * Adds the item, then reports the result. Matrix items show their line1 and others their short
     * name; for example, full name "Shirt" with line1 "Red/M" gives "Item 'Shirt (Red/M)' added".
     * On failure the result message wins over the error; if both are null, nothing is shown but
     * the session is still refreshed.
     */
    @Override
    public void onQuantityEntered(WeightedItemDetails item, double quantity, Double value) {
        final Result result = this.presenter.addItem(item, quantity, value, false);

        String message = null;

        if (result.isSuccess()) {
            if (StockType.MATRIX == item.getItemType()) {
                message = ("Item '" + item.getFullName() + " (" + item.getLine1() + ")' added");
            } else {
                message = ("Item '" + item.getFullName() + " (" + item.getShortName() + ")' added");
            }

            feedbackPlayer.playSuccess();
        } else if (result.getMessage() != null) {
            message = result.getMessage();
            feedbackPlayer.playError();
        } else if (result.getError() != null) {
            message = result.getError().toString();
            feedbackPlayer.playError();
        }

        if (message != null) {
            this.showMessage(message, true);
        }

        this.showEmptyState();
        this.showSession(this.getPresenter().getOrCreateTransferNote());
    }


    /**
     * Closing the quantity editor without a value leaves the session unchanged.
     */
    @Override
    public void onCancelled() {
        // DO NOTHING
    }


    /**
     * A null or blank message falls back to the default loading text in showProgressDialog.
     */
    public void showProgress(String message) {
        this.showProgressDialog(message);
    }


    @Override
    public void showProgress() {
        this.showProgressDialog(null);
    }


    /**
     * Always reports the message to the tabs as a success.
     */
    @Override
    public void showMessage(String message) {
        this.showMessage(message, true);
    }


    /**
     * Nothing to close here: the tabs redraw from showSession.
     */
    @Override
    public void showSessionClosed() {
    }


    /**
     * Dismisses the dialog but keeps the reference; a later showProgressDialog dismisses it again
     * before replacing it.
     */
    @Override
    public void hideProgress() {
        this.dismissProgress();
    }


    @Override
    public void registerTab(String eventUid, Fragment fragment) {
        if (fragment instanceof BaseSelectionFragment) {
            TransferItemCheckListener tabListener = (TransferItemCheckListener) fragment;

            this.listeners.add(tabListener);
        }
    }


    @Override
    public void showOutletName(String message) {
        this.notifyTabError(message);
    }


    /**
     * Each item is stock-checked first; a failed check shows the validator's message with error
     * feedback, and the loop moves on to the next item. Passing items are added with their weight
     * as the quantity and each reports its own message. The tabs refresh once after the loop, and
     * an empty list only triggers that refresh.
     */
    @Override
    public void submitItems(List<WeightedItemDetails> items) {
        for (WeightedItemDetails item : items) {
            // check stock of the item at the current outlet before adding it
            final Result validation = stockValidator.validateTransfer(itemDao, stockRepository, item.getItemId(),
                    this.getSession().getContact().getId(), this.getSession().getContact().getId(), false, true);

            // A rejected item stops only its own iteration, so the rest of the list is still
            // processed.
            if (!validation.isSuccess()) {
                this.showMessage(validation.getMessage(), false);
                feedbackPlayer.playError();
                continue;
            }

            // Weight is used as the quantity and no value is passed, unlike onQuantityEntered,
            // which forwards the entered value.
            Double quantity = item.getWeight();
            final Result result = this.presenter.addItem(item, quantity, null, false);

            String message = null;

            // Uses the same matrix versus short-name message rule as onQuantityEntered.
            if (result.isSuccess()) {
                message = StockType.MATRIX == item.getItemType()
                        ? "Item '" + item.getFullName() + " (" + item.getLine1() + ")' added"
                        : "Item '" + item.getFullName() + " (" + item.getShortName() + ")' added";
                feedbackPlayer.playSuccess();
            } else if (result.getMessage() != null) {
                message = result.getMessage();
                feedbackPlayer.playError();
            } else if (result.getError() != null) {
                message = result.getError().toString();
                feedbackPlayer.playError();
            }

            if (message != null) {
                this.showMessage(message, true);
            }
        }

        this.showEmptyState();
        this.showSession(this.getPresenter().getOrCreateTransferNote());
    }


    /**
     * A SearchException shows its own message; any other exception shows its cause's toString() or
     * a generic error string. With a callback, a Retry button calls it with the original message,
     * and cancellable adds a Cancel button. Without a callback there is one button: Dismiss for
     * SearchException, Cancel otherwise. Every variant is non-cancelable by touch or back.
     */
    @Override
    public void showError(final String message, Exception exception, final MessageCallback callback, boolean cancellable) {
        if (exception instanceof SearchException) {
            String displayMessage = exception.getMessage();

            if (callback != null) {
                if (cancellable) {
                    this.showAlertDialog(
                            false, null, displayMessage,
                            this.getString(StringResourceIds.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onMessage(message);
                                }
                            },
                            this.getString(StringResourceIds.general_cancel), null,
                            null, null
                    );
                } else {
                    this.showAlertDialog(
                            false, null, displayMessage,
                            this.getString(StringResourceIds.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onMessage(message);
                                }
                            },
                            null, null,
                            null, null
                    );
                }
            } else {
                this.showAlertDialog(
                        false, null, displayMessage,
                        this.getString(StringResourceIds.general_dismiss),
                        null,
                        null, null,
                        null, null
                );
            }
        } else {
            // Uses only the cause, so an exception's own message is not shown on this path.
            String displayMessage;

            if (exception.getCause() != null) {
                displayMessage = exception.getCause().toString();
            } else {
                displayMessage = this.getString(StringResourceIds.volley_error_general);
            }

            if (callback != null) {
                if (cancellable) {
                    this.showAlertDialog(
                            false, null, displayMessage,
                            this.getString(StringResourceIds.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onMessage(message);
                                }
                            },
                            this.getString(StringResourceIds.general_cancel), null,
                            null, null
                    );
                } else {
                    this.showAlertDialog(
                            false, null, displayMessage,
                            this.getString(StringResourceIds.general_retry),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onMessage(message);
                                }
                            },
                            null, null,
                            null, null
                    );
                }
            } else {
                this.showAlertDialog(
                        false, null, displayMessage,
                        this.getString(StringResourceIds.general_cancel),
                        null,
                        null, null,
                        null, null
                );
            }
        }
    }


    /**
     * Fans the message out to every registered tab; it does nothing when no tab has registered
     * yet.
     */
    public void notifyTabLoadingChanged(String message, boolean success) {
        for (TransferItemCheckListener listener : listeners) {
            listener.onTabLoadingChanged(message, success);
        }
    }


    /**
     * onCreate normally creates this eagerly; the null check covers calls made before onCreate or
     * after the field is cleared.
     */
    public BrandRepository getBrandRepository() {
        if (brandRepository == null) {
            brandRepository = new BrandRepository(this.getSession());
        }

        return brandRepository;
    }


    /**
     * Records the session uid before showing the dialog. The dialog is non-cancelable and has only
     * Finish, which deletes the session and its items and closes the activity. The uid stays in
     * createdUids, so onDestroy deletes it a second time.
     */
    @Override
    public void showDate(final String message) {
        String finishTitle = this.getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_finish);

        // add createdUid
        final String uid = this.getPresenter().getOrCreateTransferNote().getUidLabel();
        createdUids.add(uid);

        this.showAlertDialog(
                false,
                this.getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_documentsSuccessFullyCreated), message,
                finishTitle,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deleting before finish() happens while the DAO is still open; onDestroy
                        // closes it afterwards.
                        transferItemCheckDao.deleteSessionAndItems(uid);
                        finish();
                    }
                },
                null, null,
                null, null
        );
    }


    /**
     * Lazily created like the other repository getters; the instance is closed in onDestroy.
     */
    public ItemDao getItemDao() {
        if (itemDao == null) {
            itemDao = new ItemDao(this.getSession());
        }

        return itemDao;
    }


    public PackageItemStore getPackageItemStore() {
        if (packageItemStore == null) {
            packageItemStore = new PackageItemStore(this.getSession());
        }

        return packageItemStore;
    }


    public StockRepository getStockRepository() {
        if (stockRepository == null) {
            stockRepository = new StockRepository(this.getSession());
        }

        return stockRepository;
    }


    /**
     * Handles three outcomes. RESULT_OK with request code 31001 and data saves the edited item.
     * Any other RESULT_OK is parsed as a ZXing scan. RESULT_FIRST_USER with request code 31001 and
     * data removes the item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 31001 && data != null) {
                String sessionItemUid = data.getStringExtra("transferItemCheckItem.extra.uid");

                // The item is read back from the presenter's database by the uid returned in the
                // result extras.
                TransferItemCheckItem item =
                        this.getPresenter().getDatabase().findItem(sessionItemUid);
                onItemFound(item);
            } else {
                // parseActivityResult returns null for request codes that are not ZXing's, and in
                // that case the method falls through to the removal check below.
                com.google.zxing.integration.android.IntentResult scanResult = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                if (scanResult != null) {
                    // The raw contents are kept even when empty, since the empty check comes after
                    // the assignment.
                    this.scannedCode = scanResult.getContents();

                    if (!TextUtils.isEmpty(this.scannedCode)) {
                        // The code is sent as a local broadcast so receivers in this app, such as
                        // the tabs, can handle it; the action and extra key must match theirs.
                        Intent scanIntent = new Intent("action.receive.result.scan.barcode");
                        scanIntent.putExtra("action.receive.result.scan.barcode.result", this.scannedCode);
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(scanIntent);
                    } else {
                        Snackbar.make(this.roofView, "Failed to retrieve content from scanner.\n(Maybe format not supported)", Snackbar.LENGTH_LONG).show();
                    }
                    // A parsed scan result ends handling here, whether or not it had content.
                    return;
                }
            }
        }

        // This result code is handled as a removal, independently of the RESULT_OK branch above.
        if (Activity.RESULT_FIRST_USER == resultCode && requestCode == 31001 && data != null) {
            String sessionItemUid = data.getStringExtra("transferItemCheckItem.extra.uid");
            String resultMessage = (data.getExtras() != null) ?
                    data.getExtras().getString(TransferItemCheckItemEditActivity.EXTRA_RESULT_MESSAGE) : null;

            // An empty or missing message becomes "Item removed", so the tabs always receive text
            // for a removal.
            resultMessage = TextUtils.isEmpty(resultMessage) ? "Item removed" : resultMessage;
            onItemRemoved(sessionItemUid, resultMessage);
        }
    }


    @Override
    public void onClick(View view) {
        /*
        stub, implements for OnClickListener
         */
    }


    /**
     * Does not call super, so the activity closes only through the Leave button's finish() call.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_confirmation));
        builder.setMessage(this.getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_leavingPage));
        builder.setCancelable(false);
        builder.setPositiveButton(
                this.getString(StringResourceIds.general_leave),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }
        );
        builder.setNegativeButton(this.getString(StringResourceIds.general_cancel), null);
        builder.show();
    }


    /**
     * Sets up views and tabs first, then the repositories and presenter, and only then resolves
     * the session. The load calls use the presenter, so that order must stay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.setContentView(R.layout.com_obtevia_xilnex_module_transferitemcheck_activity_tranfer_item_check);

        this.roofView = this.findViewById(R.id.vRoofView);
        this.viewPager = (NonSwipeableNonPageTransformViewPager) this.findViewById(R.id.vViewPager);
        TabLayout tabLayout = (TabLayout) this.findViewById(R.id.vTabLayout);

        DetailPagerAdapter detailPagerAdapter = new DetailPagerAdapter(this, this.getSupportFragmentManager(), TransferCheckMenuCategories.getInstance().getCategories());

        // Page transitions are disabled on this pager.
        this.viewPager.setPageTransformer(false, new NoPageTransformer());
        this.viewPager.setAdapter(detailPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so the registered tabs keep
        // receiving broadcasts while off screen.
        this.viewPager.setOffscreenPageLimit(2);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTabSelected));
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorTabNonSelected), getResources().getColor(R.color.colorTabSelected));

        // Each existing tab starts with its unselected icon and tint; the tab listener below swaps
        // the tint on selection changes.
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

        // Only the tint changes on selection; reselecting a tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    DrawableCompat.setTint(tab.getIcon(), ContextCompat.getColor(TransferItemCheckActivity.this, R.color.colorTabSelected));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    DrawableCompat.setTint(tab.getIcon(), ContextCompat.getColor(TransferItemCheckActivity.this, R.color.colorTabNonSelected));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 may already be selected after setupWithViewPager, in which case select() does not
        // reach onTabSelected, so the selected tint is applied explicitly.
        this.viewPager.setCurrentItem(0, false);
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
            DrawableCompat.setTint(tabLayout.getTabAt(0).getIcon(), ContextCompat.getColor(this, R.color.colorTabSelected));
        }

        // Created before the session loads, so feedback is ready for the first add.
        this.feedbackPlayer = new FeedbackPlayer(this);

        // The detail presenter is built with this activity as its view and then passed into the
        // main presenter.
        this.detailPresenter = new TransferDetailPresenter(this);
        // These are created eagerly, so the lazy getters normally return these instances.
        this.brandRepository = new BrandRepository(this.getSession());
        this.itemDao = new ItemDao(this.getSession());
        this.packageItemStore = new PackageItemStore(this.getSession());
        this.stockRepository = new StockRepository(this.getSession());
        this.transferItemCheckDao = new TransferItemCheckDao(this.getSession());
        this.variantRepository = new ItemVariantRepository(this.getSession());

        // Built from the fields above; loadSessionByUid and loadSessionById below require it.
        this.presenter =
                new TransferItemCheckPresenter(checkingService, transferItemCheckDao, mapper, detailPresenter);

        Intent intent = this.getIntent();

        String sessionUid = intent.getStringExtra("transferItemCheckSession.extra.uid");
        // A missing id extra reads as -1, which fails the greater-than-zero check.
        long sessionId = intent.getLongExtra("transferItemCheckSession.extra.id", -1);

        // The uid extra wins over the id extra; each load path returns early so only one session
        // source is used.
        if (!TextUtils.isEmpty(sessionUid)) {
            this.loadSessionByUid(sessionUid);
            return;
        } else if (sessionId > 0) {
            this.loadSessionById(sessionId);
            return;
        } else {
            // Zero means no saved id; any other value, even a negative one, offers to continue
            // that session.
            long sessionIdRef = this.getSession().getLegacyPreferences().getLong("cp.lt.wg.tr.im.ck.id", 0);

            if (sessionIdRef != 0) {
                // sessionUid is null or empty on this path, so both dialog choices work with that
                // value.
                final String finalSessionUid = sessionUid;
                final String finalSessionIdString = String.valueOf(sessionIdRef);
                final long finalSessionId = sessionIdRef;

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_warning_continuePreviousTransferItemCheck));
                builder.setMessage(this.getString(
                        StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_transferItemCheckId_withId,
                        finalSessionIdString
                        )
                );
                builder.setCancelable(false);
                // Passes the string resource id directly; the builder resolves it to text.
                builder.setPositiveButton(
                        StringResourceIds.general_continue,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadSessionById(finalSessionId);
                            }
                        }
                );
                builder.setNegativeButton(
                        this.getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_newTransferItemCheck),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the saved id and extra before creating, so the old
                                // session is not offered again on the next start.
                                clearCurrentSession();
                                createSession(finalSessionUid);
                            }
                        }
                );
                builder.show();
            } else {
                // No saved id, so a fresh in-memory session is created.
                this.createSession(sessionUid);
            }
        }
    }


    /**
     * The quantity-editor action is hidden every time the menu is built, including rebuilds
     * triggered by showEmptyState.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_transferitemcheck_menu_activity_transfer_item_check, menu);
        menu.findItem(R.id.action_enableQtyEditor).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Deletes each recorded session, stops pending presenter requests, closes each repository that
     * exists and dismisses progress before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        //delete created uid if didn't finish
        if (createdUids.size() > 0) {
            // Iterates every uid added by showDate, including ones already deleted by Finish.
            for (String uid : createdUids) {
                transferItemCheckDao.deleteSessionAndItems(uid);
            }
        }
        if (presenter != null) {
            // Cancelling here keeps a pending response from reaching this activity after it is
            // destroyed.
            this.presenter.cancelPendingRequests();
        }

        if (this.brandRepository != null) {
            this.brandRepository.close();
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

        if (this.transferItemCheckDao != null) {
            this.transferItemCheckDao.close();
        }

        if (this.variantRepository != null) {
            this.variantRepository.close();
        }

        // Dismissing here keeps the progress dialog from outliving the activity window.
        this.dismissProgress();

        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes through the same leave confirmation as the back key.
        if (android.R.id.home == item.getItemId()) {
            this.onBackPressed();
            return true;
        } else if (R.id.action_newTransferItemCheck == item.getItemId()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this
                            .getString(
                                    StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_newTransferItemCheck
                            )
            );
            builder.setMessage(this
                            .getString(
                                    StringResourceIds
                                            .com_obtevia_xilnex_module_transferitemcheck_warning_startNewTransferItemCheck
                            )
            );
            builder.setCancelable(false);
            builder.setPositiveButton(
                    this
                            .getString(
                                    StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_newTransferItemCheck
                            ),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // One instance is used for the created, updated and document dates, so
                            // all three match.
                            Date now = new Date();
                            DateUtils.startOfDay(now);

                            final String sessionUid = UUID.randomUUID().toString();
                            TransferItemCheckSession.Builder builder = new TransferItemCheckSession.Builder(sessionUid);
                            builder.setCreatedDate(now);
                            builder.setUpdatedDate(now);
                            // Starts with an empty Realm list of items.
                            builder.setItems(new RealmList<TransferItemCheckItem>());
                            builder.setDocumentDate(now);
                            // The session contact's id fills both the outlet code and the outlet
                            // id.
                            builder.setOutletCode(getSession().getContact().getId());
                            builder.setOutletId(getSession().getContact().getId());
                            builder.setStatus("NEW");
                            // The creator is recorded as first name, a space, then last name.
                            builder.setCreatedBy(getSession().getExtraInfo().getFirstName() + " " + getSession().getExtraInfo().getLastName());

                            TransferItemCheckSession session = builder.build();
                            // Saved through the DAO before loading, so loadSessionByUid can open
                            // it by uid.
                            transferItemCheckDao.saveSession(session);

                            // Rewrites the intent so it selects the new session by uid if onCreate
                            // runs again.
                            getIntent().putExtra("transferItemCheckSession.extra.uid", sessionUid);
                            getIntent().putExtra("transferItemCheckSession.extra.id", 0);

                            // clearCurrentSession removes the id extra just written, leaving only
                            // the uid extra on the intent.
                            clearCurrentSession();
                            viewPager.setCurrentItem(0, false);
                            loadSessionByUid(sessionUid);
                            Snackbar.make(roofView, "New Transfer Item Check created", Snackbar.LENGTH_LONG).show();
                        }
                    }
            );
            builder.setNegativeButton(this.getString(StringResourceIds.general_dismiss), null);
            builder.show();
            return true;
        } else if (R.id.action_displaySecondaryInfo == item.getItemId()) {
            // Reads the same per-user preference key that the custom field dialog writes; the
            // value is null until a field has been chosen.
            String username = getSession().getUsername();
            String currentCustomField = getSession().getLegacyPreferences().getString("tr.im.ck.sd.dy.cm.fd" + username, null);
            showCustomFieldDialog(currentCustomField);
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
        // Rebuilds the menu each time the screen returns to the foreground.
        super.onResume();
        this.showEmptyState();
    }


    /**
     * Null until onCreate builds the presenter.
     */
    public TransferItemCheckPresenter getPresenter() {
        return presenter;
    }


    /**
     * Only forwards to the tabs; the activity shows nothing itself, and tabs that have not
     * registered miss the message.
     */
    public void showMessage(String message, boolean success) {
        this.notifyTabLoadingChanged(message, success);
    }


    /**
     * Lazily recreated like the other repository getters.
     */
    public ItemVariantRepository getVariantRepository() {
        if (variantRepository == null) {
            variantRepository = new ItemVariantRepository(this.getSession());
        }

        return variantRepository;
    }


    /**
     * Leaves the reference set; dismissing an already dismissed dialog again is harmless.
     */
    public void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }


    /**
     * The presenter's session updates reach the tabs through the same broadcast used after local
     * edits.
     */
    @Override
    public void showSession(TransferItemCheckSession session) {
        this.broadcastSession(session);
    }


    /**
     * Routes the message to each tab's error callback.
     */
    public void notifyTabError(String message) {
        for (TransferItemCheckListener listener : listeners) {
            listener.onTabError(message);
        }
    }


    /**
     * Delivers the session to each tab through onItemSelected; the tabs draw the session from this
     * call.
     */
    public void broadcastSession(TransferItemCheckSession transferSession) {
        for (TransferItemCheckListener listener : listeners) {
            listener.onItemSelected(transferSession);
        }
    }


    /**
     * No completion handling is needed here.
     */
    public void onFinished() {
        // DO NOTHING
    }


    /**
     * Cancel requests are ignored.
     */
    @Override
    public void cancel() {
        // DO NOTHING
    }


    /**
     * Dismissal needs no handling here.
     */
    public void onDismissed() {
        // DO NOTHING
    }


    /**
     * Entry point for removals reported by the edit screen; the message is shown only if the
     * removal succeeds.
     */
    public void onItemRemoved(String sessionItemUid, String resultMessage) {
        removeSessionItem(sessionItemUid, resultMessage);
    }
}
