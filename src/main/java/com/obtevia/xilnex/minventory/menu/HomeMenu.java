/*
 * Builds the home screen menu once per process: three categories of items, each item holding a
 * title, an icon, a hidden flag and a click action that opens a screen. Most actions first check a
 * permission flag on the account that was current when the menu was built. If the flag refuses
 * access, the action shows a warning through showDialog instead of opening the screen. Categories
 * are kept both in build order for display and in a lookup by resource id. The dialog builder is
 * reused across calls, so showDialog resets every optional part each time.
 */
package com.obtevia.xilnex.minventory.menu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.presentation.activity.ItemSearchActivity;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnListingActivity;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingListingActivity;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestListActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeListingActivity;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentListingActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferNoteHistoryActivity;
import com.obtevia.xilnex.module.transfer.presentation.view.activity.TransferRequestHistoryActivity;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class HomeMenu {

    /**
     * Categories in display order, filled only in the constructor; callers get this same list
     * back.
     */
    private final List<MenuCategory> categories;

    /**
     * Lookup from category resource id to category, built once all categories are added.
     */
    private final SparseArray<MenuCategory> categoryById;

    /**
     * Lazily created single instance; see getInstance.
     */
    private static HomeMenu instance;

    /**
     * Builder shared by every showDialog call; it is created on the first call with that call's
     * context and reused afterwards.
     */
    private MaterialAlertDialogBuilder dialog;

    private HomeMenu() {

        // Read once here and captured by every click listener below, so the permission checks keep
        // using this account for the life of the singleton, even if the current account changes
        // later. When it is null, every check is skipped and the screen opens.
        final Account account = SessionManager.getInstance().getCurrentAccount();

        categories = new ArrayList<>();
        // The items list starts empty because null is passed; items are then appended through
        // getItems in display order.
        MenuCategory category = new MenuCategory(R.id.home_menuCategory_masterData, R.string.home_menuCategory_masterData, 0, null);

        // The search item has no permission check and opens item search with false as its flag
        // argument.
        category.getItems().add(new MenuItem(R.id.home_menuItem_searchItem, R.string.home_menuItem_searchItem, 0, R.drawable.ic_product,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ItemSearchActivity.start(v.getContext(), false);
                    }
                }));

        categories.add(category);

        // The assignment inside the add call reuses the category variable, so the items added
        // after this line go into the stock category.
        categories.add(category = new MenuCategory(R.id.home_menuCategory_stock, R.string.home_menuCategory_stock, 0, null));

        // The items below share one pattern: check a named access flag, warn and return if it is
        // refused, otherwise open the screen.
        category.getItems().add(new MenuItem(R.id.home_menuItem_stockTakeSegment, R.string.home_menuItem_stockTakeSegment, 0, R.drawable.ic_stocktake,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Access is refused only when an account exists and its flag, read with
                        // true as the second argument, comes back false.
                        if (null != account && !account.getAccessFlag("AllowToAccessMobilityStockTakeSegment", true)) {

                            // Shows only a message and a dismiss button; a null positive listener
                            // means the button just closes the dialog.
                            showDialog(v.getContext(),
                                    true,
                                    null,
                                    v.getContext().getString(R.string.general_warning_doNotHaveThePermissionToAccessThisFunction),
                                    v.getContext().getString(R.string.general_dismiss),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);

                            // The return keeps the screen from opening after the warning.
                            return;
                        }

                        // Reached only when no account is present or its flag allows access.
                        StockTakeSegmentListingActivity.start(v.getContext());
                    }
                }));

        category.getItems().add(new MenuItem(R.id.home_menuItem_stockRequest, R.string.home_menuItem_stockRequest, 0, R.drawable.ic_stockrequest,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (null != account && !account.getAccessFlag("AllowToAccessMobilityStockRequest", true)) {

                            showDialog(v.getContext(),
                                    true,
                                    null,
                                    v.getContext().getString(R.string.general_warning_doNotHaveThePermissionToAccessThisFunction),
                                    v.getContext().getString(R.string.general_dismiss),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);

                            return;
                        }
                        StockRequestListActivity.start(v.getContext());
                    }
                }));

        // This item is built with hidden set to true, unlike the others; acting on that is left to
        // whoever reads isHidden.
        category.getItems().add(new MenuItem(R.id.home_menuItem_stockTake, true, R.string.home_menuItem_stockTake, 0, R.drawable.ic_stocktake,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (null != account && !account.getAccessFlag("AllowToAccessMobilityStockTake", true)) {

                            showDialog(v.getContext(),
                                    true,
                                    null,
                                    v.getContext().getString(R.string.general_warning_doNotHaveThePermissionToAccessThisFunction),
                                    v.getContext().getString(R.string.general_dismiss),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);

                            return;
                        }
                        StockTakeListingActivity.start(v.getContext());
                    }
                }));

        // Items added from here on belong to the inventory category.
        categories.add(category = new MenuCategory(R.id.home_menuCategory_inventory, R.string.home_menuCategory_inventory, 0, null));

        category.getItems().add(new MenuItem(R.id.home_menuItem_receiving, R.string.home_menuItem_receiving, 0, R.drawable.ic_receiving,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Same permission pattern as above, using the goods receive note flag.
                        if (null != account && !account.getAccessFlag("AllowToAccessMobilityGoodsReceiveNote", true)) {

                            showDialog(v.getContext(),
                                    true,
                                    null,
                                    v.getContext().getString(R.string.general_warning_doNotHaveThePermissionToAccessThisFunction),
                                    v.getContext().getString(R.string.general_dismiss),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);

                            return;
                        }

                        // The view's context is cast to Activity, so this item must be shown
                        // inside an Activity or the cast throws ClassCastException.
                        ReceivingListingActivity.start((Activity) v.getContext());
                    }
                }));

        // Passing false here gives the same result as the shorter MenuItem constructor.
        category.getItems().add(new MenuItem(R.id.home_menuItem_transferNote, false, R.string.home_menuItem_transferNote, 0, R.drawable.ic_transfernote,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (null != account && !account.getAccessFlag("AllowToAccessMobilityTransferNote", true)) {

                            showDialog(v.getContext(),
                                    true,
                                    null,
                                    v.getContext().getString(R.string.general_warning_doNotHaveThePermissionToAccessThisFunction),
                                    v.getContext().getString(R.string.general_dismiss),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);

                            return;
                        }

                        TransferNoteHistoryActivity.start(v.getContext());
                    }
                }));

        category.getItems().add(new MenuItem(R.id.home_menuItem_transferRequest, false, R.string.home_menuItem_transferRequest, 0, R.drawable.ic_transferrequest,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (null != account && !account.getAccessFlag("AllowToAccessMobilityTransferRequest", true)) {

                            showDialog(v.getContext(),
                                    true,
                                    null,
                                    v.getContext().getString(R.string.general_warning_doNotHaveThePermissionToAccessThisFunction),
                                    v.getContext().getString(R.string.general_dismiss),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);

                            return;
                        }

                        TransferRequestHistoryActivity.start(v.getContext());
                    }
                }));

        category.getItems().add(new MenuItem(R.id.home_menuItem_transferItemCheck, false, R.string.home_menuItem_transferItemCheck, 0, R.drawable.ic_transfer_item_checking,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Transfer item check follows the same pattern: a refused flag shows the
                        // warning, otherwise the history screen opens.
                        if (null != account && !account.getAccessFlag("AllowToAccessMobilityTransferItemCheck", true)) {

                            showDialog(v.getContext(),
                                    true,
                                    null,
                                    v.getContext().getString(R.string.general_warning_doNotHaveThePermissionToAccessThisFunction),
                                    v.getContext().getString(R.string.general_dismiss),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);

                            return;
                        }

                        TransferItemCheckHistoryActivity.start(v.getContext());
                    }
                }));

        category.getItems().add(new MenuItem(R.id.home_menuItem_purchaseReturn, false, R.string.home_menuItem_purchaseReturn, 0, R.drawable.ic_receiving,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (null != account && !account.getAccessFlag("AllowToAccessMobilityPurchaseReturn", true)) {

                            showDialog(v.getContext(),
                                    true,
                                    null,
                                    v.getContext().getString(R.string.general_warning_doNotHaveThePermissionToAccessThisFunction),
                                    v.getContext().getString(R.string.general_dismiss),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);

                            return;
                        }

                        PurchaseReturnListingActivity.start(v.getContext());
                    }
                }));

        // Built after every category is in the list, so each one can be found by id; a repeated id
        // would keep only the last category.
        this.categoryById = new SparseArray<HomeMenu.MenuCategory>();

        for (MenuCategory cat : categories) {
            categoryById.put(cat.getId(), cat);
        }
    }

    /**
     * Synchronized so two threads calling at once cannot each build a menu. The first call fixes
     * the account snapshot that every later call uses.
     */
    public static synchronized HomeMenu getInstance() {

        if (null == instance) {
            instance = new HomeMenu();
        }

        return instance;
    }

    /**
     * Returns the live list, so changes a caller makes show up in the menu.
     */
    public List<MenuCategory> getCategories() {

        return categories;
    }

    /**
     * Returns null when no category has that id.
     */
    public MenuCategory getCategory(final int categoryId) {

        return categoryById.get(categoryId);
    }

    /**
     * Title, negative and neutral parts are optional and are skipped when their text is null or
     * empty. The message and the positive button are set on every call.
     */
    public void showDialog(final Context context,
                           final boolean cancelable,
                           final String title,
                           final String msg,
                           final String positiveText,
                           final DialogInterface.OnClickListener positiveListener,
                           final String negativeText,
                           final DialogInterface.OnClickListener negativeListener,
                           final String neutralText,
                           final DialogInterface.OnClickListener neutralListener) {

        if (null == dialog) {
            dialog = new MaterialAlertDialogBuilder(context);
        }

        // Each optional part is cleared before it is set again, because the builder keeps values
        // from the previous call. Without the reset, a title from an earlier dialog would appear
        // on a dialog that has none.
        dialog.setTitle(null);

        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }

        dialog.setCancelable(cancelable);
        dialog.setMessage(msg);
        dialog.setPositiveButton(positiveText, positiveListener);
        // Cleared for the same reason, so a negative button from a previous dialog does not
        // linger.
        dialog.setNegativeButton(null, null);

        if (!TextUtils.isEmpty(negativeText)) {
            dialog.setNegativeButton(negativeText, negativeListener);
        }

        // Same reset for the neutral button.
        dialog.setNeutralButton(null, null);

        if (!TextUtils.isEmpty(neutralText)) {
            dialog.setNeutralButton(neutralText, neutralListener);
        }

        // Creates a dialog from the builder's current settings and displays it.
        dialog.show();
    }

    /**
     * Non-static inner class, so each category holds a reference to the HomeMenu that made it.
     */
    public class MenuCategory {
        private final int id;

        private final List<MenuItem> items;

        private final int titleRes;

        MenuCategory(int id, int titleRes, int title, List<MenuItem> items) {
            this.id = id;
            this.titleRes = titleRes;
            // A null items argument gets a fresh empty list, so getItems never returns null and
            // callers can append to it.
            this.items = null != items ? items : new ArrayList<MenuItem>();
        }

        public int getId() {
            return id;
        }

        public List<MenuItem> getItems() {
            // Returns the mutable list itself; the constructor adds items through it.
            return items;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * One menu entry: title and icon resources, a hidden flag and the action run when the entry is
     * tapped.
     */
    public class MenuItem {

        private final int iconRes;

        private final View.OnClickListener clickListener;

        private final boolean hidden;

        private final int titleRes;

        /**
         * Shorter form that creates a visible item by passing hidden as false.
         */
        MenuItem(int id, int titleRes, int title, int iconRes, View.OnClickListener clickListener) {
            this(id, false, titleRes, title, iconRes, clickListener);
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public boolean isHidden() {
            return hidden;
        }

        /**
         * Every field is final, so an item cannot change after it is built.
         */
        MenuItem(int id, boolean hidden, int titleRes, int title, int iconRes, View.OnClickListener clickListener) {
            this.hidden = hidden;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.clickListener = clickListener;
        }
    }
}
