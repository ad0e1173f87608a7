/*
 * Shows a session's stock adjustment lines in a RecyclerView and lets the user filter them by
 * keyword and sort them by name or modified date. The adapter keeps a full list and a displayed
 * list. filter and sort change the displayed list and then notify the view, and ItemHolder.bind
 * fills each row from the displayed entry at its position. Each row has three QuantitySelector
 * editors; a change in any of them is passed, together with the row's bound Adjustment, to the
 * matching listener set by the caller. The details, hidden-quantity and editable flags are read
 * only in bind, so a change to them shows after refresh or another rebind.
 */
package app.stockadjustment.session;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.NumberFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import app.resource.ids.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.stock.model3.Adjustment;

import com.obtevia.xilnex.module.item.widget.ItemDetailsView;
import com.obtevia.xilnex.module.stockadjustment.internal.StockAdjustmentRealmProvider;
import com.obtevia.widget.QuantitySelector;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class SessionItemAdapter extends RecyclerView.Adapter<SessionItemAdapter.ItemHolder> {
    /**
     * The full list, stored by reference as handed in. Sorting reorders it in place whenever no
     * keyword filter is active, so the caller's list is reordered too.
     */
    private List<Adjustment> items;
    /**
     * The rows the view shows. It is either the same list object as items or a new list of filter
     * matches, and getItemCount and onBindViewHolder index into it.
     */
    private List<Adjustment> displayedItems;
    /**
     * The last mode passed to sort. It starts at 0, and filter and setItems apply it again so the
     * rows keep the chosen order after the list changes.
     */
    private int sortMode;

    /**
     * These three flags are read only inside ItemHolder.bind. After one of the setters below
     * changes a flag, the caller needs refresh for rows already on screen to follow it.
     */
    private boolean showDetails = false;
    private boolean hideQuantities = false;
    private boolean editable = true;

    private OnAvailableQuantityListener availableQuantityListener;
    private OnOnHandQuantityListener onHandQuantityListener;
    private OnRestrictedQuantityListener restrictedQuantityListener;
    private OnItemClickListener itemClickListener;

    /**
     * This is compared with a holder's adapter position when the holder is attached. On a match,
     * the on-hand selector takes focus.
     */
    private int focusedPosition = -1;

    /**
     * The context is used only to look up the input method service, and isDynamic is not read.
     * setItems sorts with the starting mode 0, so the first order is ascending by full name.
     */
    public SessionItemAdapter(Context context, List<Adjustment> items, boolean isDynamic, boolean showDetails, boolean hideQuantities) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.showDetails = showDetails;
        this.hideQuantities = hideQuantities;
        setItems(items);
    }

    /**
     * A null list becomes an empty list, so getItemCount and filter never see null. Both lists
     * point at the same object until a keyword filter is applied.
     */
    private void setItems(List<Adjustment> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        this.displayedItems = items;
        sort(this.sortMode);
    }

    /**
     * A keyword made only of spaces counts as no keyword and restores the full list. Otherwise a
     * new list holds the matches, and the order of items stays untouched.
     */
    public void filter(String keyword) {
        if (keyword != null && keyword.trim().length() > 0) {
            final List<Adjustment> results = new ArrayList<>();

            for (Adjustment item : items) {
                // The match is a case-insensitive substring test on full name, short name or note,
                // and a null field is skipped. For example, the keyword "CAN" matches a short name
                // "canned beans".
                if ((item.getFullName() != null && item.getFullName().toLowerCase().contains(keyword.toLowerCase()))
                        || (item.getShortName() != null && item.getShortName().toLowerCase().contains(keyword.toLowerCase()))
                        || (item.getNote() != null && item.getNote().toLowerCase().contains(keyword.toLowerCase()))) {
                    results.add(item);
                }
            }
            displayedItems = results;
        } else {
            displayedItems = items;
        }
        // A new result list arrives in the order of items, so the current mode is applied again.
        // sort also calls notifyDataSetChanged, which redraws the view.
        sort(this.sortMode);
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        itemHolder.bind(displayedItems.get(i));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // Passing false inflates with the parent's layout params but leaves the attaching to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_item_stock_adjustment_session_item_list, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /**
     * A holder that scrolls back into view gets focus back on its on-hand selector when its
     * position equals focusedPosition.
     */
    @Override
    public void onViewAttachedToWindow(ItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.requestFocusIfSelected();
    }

    /**
     * Focus is cleared from all three selectors when a row leaves the window, so no detached
     * editor keeps focus.
     */
    @Override
    public void onViewDetachedFromWindow(ItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.clearFocus();
    }


    /**
     * The holder keeps its bound Adjustment in item. The selector callbacks and the click handler
     * read that field when they fire, so a reused holder always reports the entry it was last
     * bound to.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView positionNumberView;

        private final ItemDetailsView detailsView;

        private final TextView uomView;
        private final TextView uomFactorView;

        private final View moreDetailsContainer;
        private final TextView costView;
        private final TextView remarkView;

        private final View imageContainer;
        private final ImageView imageView;

        private final QuantitySelector onHandSelector;
        private final TextView onHandQuantityView;

        private final QuantitySelector availableSelector;
        private final View availableContainer;
        private final TextView availableQuantityView;

        private final QuantitySelector restrictedSelector;
        private final View restrictedContainer;
        private final TextView restrictedQuantityView;

        private Context context;

        private Adjustment item;

        public ItemHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            positionNumberView = itemView.findViewById(R.id.vPositionNo);
            detailsView = itemView.findViewById(R.id.vItemDetailsView);

            uomView = itemView.findViewById(R.id.vItemUOM);
            uomFactorView = itemView.findViewById(R.id.vItemUOMFactor);

            moreDetailsContainer = itemView.findViewById(R.id.vMoreDetailsView);

            TextView discountView = itemView.findViewById(R.id.vItemDiscount);
            TextView costView = itemView.findViewById(R.id.vItemCost);
            TextView remarkView = itemView.findViewById(R.id.vItemRemark);
            this.costView = costView;
            this.remarkView = remarkView;

            imageContainer = itemView.findViewById(R.id.vItemImgView);
            imageView = itemView.findViewById(R.id.vItemImg);

            onHandSelector = itemView.findViewById(R.id.vQuantitySelectorOnHand);
            onHandQuantityView = itemView.findViewById(R.id.vQtyActualOnHand);

            availableSelector = itemView.findViewById(R.id.vQuantitySelectorAvailable);
            availableContainer = itemView.findViewById(R.id.vQtyActualAvailableView);
            availableQuantityView = itemView.findViewById(R.id.vQtyActualAvailable);

            restrictedSelector = itemView.findViewById(R.id.vQuantitySelectorRestricted);
            restrictedContainer = itemView.findViewById(R.id.vQtyActualRestrictedView);
            restrictedQuantityView = itemView.findViewById(R.id.vQtyActualRestricted);

            itemView.setOnClickListener(this);

            // The discount view is looked up only to be hidden, and it is hidden for every row.
            discountView.setVisibility(View.GONE);

            // The fraction-digit count comes from the current account's custom field and defaults
            // to 0. requireNonNull throws NullPointerException when SessionManager has no current
            // account.
            int quantityDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("globalQuantityDecimalPoint", 0);
            onHandSelector.setMaximumFractionDigits(quantityDecimalPoint);
            onHandSelector.setFloatEnabled(true);
            // The listener fields are read when a value changes, not when the holder is built. A
            // listener set after rows exist still receives their changes.
            onHandSelector.setOnValueChangeListener(new QuantitySelector.ValueChangeListener() {
                @Override
                public void onValueChanged(double value) {
                    if (onHandQuantityListener != null) {
                        onHandQuantityListener.onOnHandQuantityChanged(item, value);
                    }
                }
            });

            availableSelector.setMaximumFractionDigits(quantityDecimalPoint);
            availableSelector.setFloatEnabled(true);
            availableSelector.setOnValueChangeListener(new QuantitySelector.ValueChangeListener() {
                @Override
                public void onValueChanged(double value) {
                    if (availableQuantityListener != null) {
                        availableQuantityListener.onAvailableQuantityChanged(item, value);
                    }
                }
            });

            restrictedSelector.setMaximumFractionDigits(quantityDecimalPoint);
            restrictedSelector.setFloatEnabled(true);
            restrictedSelector.setOnValueChangeListener(new QuantitySelector.ValueChangeListener() {
                @Override
                public void onValueChanged(double value) {
                    if (restrictedQuantityListener != null) {
                        restrictedQuantityListener.onRestrictedQuantityChanged(item, value);
                    }
                }
            });
        }

        /**
         * Only the on-hand selector is given focus; the available and restricted selectors are
         * not.
         */
        private void  requestFocusIfSelected() {
            if (focusedPosition == getAdapterPosition()) {
                onHandSelector.requestFocus();
            }
        }

        /**
         * bind runs again for each reused holder, so every visibility, value and text is set here
         * on each call. That way no state from a previous row carries over.
         */
        private void bind(Adjustment item) {
            this.item = item;
            moreDetailsContainer.setVisibility(showDetails ? View.VISIBLE : View.GONE);
            imageContainer.setVisibility(showDetails ? View.VISIBLE : View.GONE);

            // hideQuantities hides the available and restricted selectors and their containers,
            // but the on-hand views stay visible.
            availableSelector.setVisibility(hideQuantities ? View.GONE : View.VISIBLE);
            availableContainer.setVisibility(hideQuantities ? View.GONE : View.VISIBLE);
            restrictedSelector.setVisibility(hideQuantities ? View.GONE : View.VISIBLE);
            restrictedContainer.setVisibility(!hideQuantities ? View.VISIBLE : View.GONE);

            Account account = SessionManager.getInstance().getCurrentAccount();
            ItemDao itemDao = new ItemDao(account);
            ProductPrice productPrice = itemDao.findById(item.getItemId());

            // The barcode of the matching ProductPrice is used as the image source, and an empty
            // string is used when no price record is found for the item id.
            String productId = productPrice != null ? productPrice.getBarcode() : "";
            int quantityDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("globalQuantityDecimalPoint", 0);
            int amountDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("priceDecimalPoint", 0);

            // Each selector value falls back to 0 when its getter returns null, which avoids
            // unboxing a null.
            double currentQuantity = item.getUnitCost() != null ? item.getUnitCost() : 0;
            double incomingQuantity = item.getTotalCost() != null ? item.getTotalCost() : 0;
            double openingQuantity = item.getTaxRate() != null ? item.getTaxRate() : 0;
            // A branch cost is shown only when a branch exists and its cost is above 0. For
            // example, a cost of -2 is shown as 0 and a cost of 12.5 is shown as 12.5, using the
            // price decimal count.
            double markup = item.getBranch() !=null && item.getBranch().getCost()> 0 ? (item.getBranch().getCost()) : 0;

            // Selectors always show the magnitude, so a stored value of -3 appears as 3.
            onHandSelector.setValue(Math.abs(currentQuantity), false);
            availableSelector.setValue(Math.abs(incomingQuantity), false);
            restrictedSelector.setValue(Math.abs(openingQuantity), false);
            // Editing is set from the current flag on every bind, so reused holders follow it.
            if (!editable) {
                onHandSelector.setEditable(false);
                availableSelector.setEditable(false);
                restrictedSelector.setEditable(false);
            } else {
                onHandSelector.setEditable(true);
                availableSelector.setEditable(true);
                restrictedSelector.setEditable(true);
            }

            // These three text views show read-only figures with the quantity decimal count. For
            // example, 4.5 with 0 digits is passed to NumberFormatter.format(4.5, 0).
            double availQty = item.getOpeningQuantity();
            availableQuantityView.setText(NumberFormatter.format(availQty, quantityDecimalPoint));
            double onHandQty = item.getCountedQuantity();
            onHandQuantityView.setText(NumberFormatter.format(onHandQty, quantityDecimalPoint));
            double restrQty = item.getValueBefore();
            restrictedQuantityView.setText(NumberFormatter.format(restrQty, quantityDecimalPoint));

            // Numbering starts at 1, so the row at adapter position 0 reads "1.".
            positionNumberView.setText(String.format("%s.", getAdapterPosition() + 1));

            detailsView.setItem(item);

            String uom = item.getBatchLabel();
            uomView.setText(uom);
            uomFactorView.setText(NumberFormatter.format(item.getMarkup(), quantityDecimalPoint));

            costView.setText(NumberFormatter.format(markup, amountDecimalPoint));
            remarkView.setText(item.getLocation());

            // Glide loads the barcode string into the image, center-cropped, and shows the grey
            // placeholder drawable until the load finishes.
            DrawableRequestBuilder<String> imageRequestBuilder = Glide.with(context).load(productId);
            imageRequestBuilder.centerCrop();
            imageRequestBuilder.placeholder(DrawableIds.com_obtevia_xilnex_module_stockadjustment_ic_xilnex_logo_grey);
            imageRequestBuilder.into(imageView);
        }

        /**
         * Called on detach, so every editor in the row loses focus together.
         */
        private void clearFocus() {
            onHandSelector.clearFocus();
            availableSelector.clearFocus();
            restrictedSelector.clearFocus();
        }

        /**
         * The click reports the bound Adjustment rather than a position, so the listener gets the
         * right entry even after sorting or filtering.
         */
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Adjustment item);
    }

    /**
     * Needed after setEditable, setShowDetails or setHideQuantities, because those setters only
     * store the flag.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The new list gets the same null handling and current sort as the constructor's list. It also
     * drops any active keyword filter, since displayedItems is reset to the full list.
     */
    public void replaceItems(List<Adjustment> items) {
        setItems(items);
    }

    /**
     * Only stores the flag. Rows already bound keep their editable state until they bind again.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnAvailableQuantityListener(OnAvailableQuantityListener availableQuantityListener) {
        this.availableQuantityListener = availableQuantityListener;
    }

    public void setOnOnHandQuantityListener(OnOnHandQuantityListener onHandQuantityListener) {
        this.onHandQuantityListener = onHandQuantityListener;
    }

    public void setOnRestrictedQuantityListener(OnRestrictedQuantityListener restrictedQuantityListener) {
        this.restrictedQuantityListener = restrictedQuantityListener;
    }

    /**
     * Only stores the flag, which moreDetailsContainer and imageContainer read at the next bind.
     */
    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    /**
     * Only stores the flag, which the available and restricted views read at the next bind.
     */
    public void setHideQuantities(boolean hideQuantities) {
        this.hideQuantities = hideQuantities;
    }

    // Modes: 0/1 full name, 2/3 short name, 5/4 modified date (ascending/descending).
    public void sort(int mode) {
        // The mode is stored before the Realm check, so filter and setItems reuse it even when no
        // Realm is open and nothing is sorted.
        this.sortMode = mode;

        // Sorting happens only when a Realm can be opened for the current account, and it runs
        // inside a begun and committed transaction. With no Realm, the order is left as it is but
        // the view is still notified.
        Realm realm = StockAdjustmentRealmProvider.openRealm(SessionManager.getInstance().getCurrentAccount());
        if (realm != null) {
            realm.beginTransaction();
            // Blank or null short names sort after named ones. For example, with lhs "Bolt" and
            // rhs "", rhs is blank, so the result is -1 and "Bolt" goes first. Two blank names
            // compare as 0.
            if (2 == mode) {
                Collections.sort(displayedItems, new Comparator<Adjustment>() {
                    @Override
                    public int compare(Adjustment lhs, Adjustment rhs) {
                        if (rhs.getShortName() != null && !TextUtils.isEmpty(rhs.getShortName().trim())) {
                            if (lhs.getShortName() != null && !TextUtils.isEmpty(lhs.getShortName().trim())) {
                                return (lhs.getShortName().compareTo(rhs.getShortName()));
                            }
                            return 1;
                        }
                        return (lhs.getShortName() != null && !TextUtils.isEmpty(lhs.getShortName().trim())) ? -1 : 0;
                    }
                });
            }
            else if (3 == mode) {
                // reverseOrder negates every result, including the blank-name cases, so in this
                // descending mode blank short names come first.
                Collections.sort(displayedItems, Collections.reverseOrder(new Comparator<Adjustment>() {
                    @Override
                    public int compare(Adjustment lhs, Adjustment rhs) {
                        // Here the right-hand short name is checked without trim, so a
                        // whitespace-only rhs name counts as present and is compared by compareTo.
                        if (rhs.getShortName() != null && !TextUtils.isEmpty(rhs.getShortName())) {
                            if (lhs.getShortName() != null && !TextUtils.isEmpty(lhs.getShortName().trim())) {
                                return (lhs.getShortName().compareTo(rhs.getShortName()));
                            }
                            return 1;
                        }
                        return (lhs.getShortName() != null && !TextUtils.isEmpty(lhs.getShortName().trim())) ? -1 : 0;
                    }
                }));
            }
            else if (mode == 0) {
                // Same rules as mode 2 but on full name. Named entries come first in plain
                // compareTo order, which is case-sensitive, so "Zinc" sorts before "apple".
                Collections.sort(displayedItems, new Comparator<Adjustment>() {
                    @Override
                    public int compare(Adjustment lhs, Adjustment rhs) {
                        if (rhs.getFullName() != null && !TextUtils.isEmpty(rhs.getFullName().trim())) {
                            if (lhs.getFullName() != null && !TextUtils.isEmpty(lhs.getFullName().trim())) {
                                return (lhs.getFullName().compareTo(rhs.getFullName()));
                            }
                            return 1;
                        }
                        return (lhs.getFullName() != null && !TextUtils.isEmpty(lhs.getFullName().trim())) ? -1 : 0;
                    }
                });
            }
            else if (1 == mode) {
                // Reversed full-name order, so entries with blank or null full names come before
                // named ones.
                Collections.sort(displayedItems, Collections.reverseOrder(new Comparator<Adjustment>() {
                    @Override
                    public int compare(Adjustment lhs, Adjustment rhs) {
                        if (rhs.getFullName() != null && !TextUtils.isEmpty(rhs.getFullName().trim())) {
                            if (lhs.getFullName() != null && !TextUtils.isEmpty(lhs.getFullName().trim())) {
                                return (lhs.getFullName().compareTo(rhs.getFullName()));
                            }
                            return 1;
                        }
                        return (lhs.getFullName() != null && !TextUtils.isEmpty(lhs.getFullName().trim())) ? -1 : 0;
                    }
                }));
            }
            else if (5 == mode) {
                // Null modified dates go last. When only rhs is null the result is -1, so lhs
                // comes first; two nulls compare as 0.
                Collections.sort(displayedItems, new Comparator<Adjustment>() {
                    @Override
                    public int compare(Adjustment lhs, Adjustment rhs) {
                        if (rhs.getModifiedDate() == null) {
                            return lhs.getModifiedDate() == null ? 0 : -1;
                        }
                        if (lhs.getModifiedDate() == null) {
                            return 1;
                        }
                        return (lhs.getModifiedDate().compareTo(rhs.getModifiedDate()));
                    }
                });
            }
            else if (4 == mode) {
                // The reversed date order puts entries with null dates first and then the rest
                // from newest to oldest.
                Collections.sort(displayedItems, Collections.reverseOrder(new Comparator<Adjustment>() {
                    @Override
                    public int compare(Adjustment lhs, Adjustment rhs) {
                        if (rhs.getModifiedDate() == null) {
                            return lhs.getModifiedDate() == null ? 0 : -1;
                        }
                        if (lhs.getModifiedDate() == null) {
                            return 1;
                        }
                        return (lhs.getModifiedDate().compareTo(rhs.getModifiedDate()));
                    }
                }));
            }

            // A mode other than 0 to 5 skips every branch, so the transaction is opened and
            // committed without any reordering.
            realm.commitTransaction();
        }
        // Runs on every call, whether or not a Realm was opened or the mode matched a branch.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Guards against null even though setItems and filter always assign a non-null list.
        return displayedItems == null ? 0 : displayedItems.size();
    }

    /**
     * Gets the row's Adjustment and the value now in its available selector. The shown value is
     * the absolute one that bind loaded unless the user edited it.
     */
    public interface OnAvailableQuantityListener {
        void onAvailableQuantityChanged(Adjustment item, double quantity);
    }

    /**
     * Fired from the on-hand selector with the holder's Adjustment at the time of the change.
     */
    public interface OnOnHandQuantityListener {
        void onOnHandQuantityChanged(Adjustment item, double quantity);
    }

    /**
     * Fired from the restricted selector, which hideQuantities can hide.
     */
    public interface OnRestrictedQuantityListener {
        void onRestrictedQuantityChanged(Adjustment item, double quantity);
    }
}
