/*
 * Shows a receiving session's items as RecyclerView rows, with keyword filtering, name sorting and
 * an editable quantity per row. loadItems takes the session's item list, filter narrows it into
 * visibleItems, and sortItems reorders visibleItems in place and redraws. Each ItemViewHolder
 * reads the adapter's flags (showMoreDetails, showExpectedQty, editable) only when it binds, so
 * the setters change rows already on screen only after a redraw such as refresh. Quantity edits
 * pass through the holder's QuantitySelector listener, which may check them with ReceiveValidator
 * before reporting to the OnQuantityChangeListener.
 */
package app.receiving.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import app.item.StockType;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingSession;
import app.res.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.session.result.Result;
import app.validation.ReceiveValidator;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.core.util.NumberFormatter;

import com.obtevia.xilnex.module.item.widget.ItemDetailsView;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.widget.QuantitySelector;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ReceivingItemAdapter2 extends RecyclerView.Adapter<ReceivingItemAdapter2.ItemViewHolder> {


    /**
     * Unfiltered rows: the same list object that the session's getItems() returned, or a new empty
     * list when that was null.
     */
    private List<ReceivingItem> allItems;
    /**
     * Rows actually shown, either the very list held in allItems or a new filtered list; sortItems
     * reorders it in place, so with no filter the list from the session is reordered too.
     */
    private List<ReceivingItem> visibleItems;

    private OnItemClickListener itemClickListener;
    private OnQuantityChangeListener quantityChangeListener;
    private ReceiveValidator quantityValidator = new ReceiveValidator();


    /**
     * Sort codes handled by sortItems: 0 full name ascending, 1 full name descending, 2 short name
     * ascending, 3 short name descending; any other value leaves the order unchanged.
     */
    private int sortMode;

    private boolean showMoreDetails = false;
    private boolean showExpectedQty = true;
    private boolean editable = true;
    /**
     * Only compared with zero: a value above 0 turns on validation of quantity edits, but the
     * number itself is not passed to the validator.
     */
    private double overReceiveTolerance = 0;

    /**
     * Adapter position whose quantity field should take focus when its row is attached; starts at
     * -1.
     */
    private int focusedPosition = -1;

    /**
     * Of the arguments only showMoreDetails and overReceiveTolerance are stored; loadItems runs
     * while sortMode is still 0, so rows start in full-name ascending order.
     */
    public ReceivingItemAdapter2(final Context context, ReceivingSession receivingNote, boolean showDiscount,
                                 boolean showMoreDetails, double overReceiveTolerance,int sort) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        this.showMoreDetails = showMoreDetails;
        this.overReceiveTolerance = overReceiveTolerance;

        loadItems(receivingNote);
    }

    /**
     * Loads the note's items into the list and applies the current sort.
     *
     * @param receivingNote the note whose items are shown
     */
    private void loadItems(ReceivingSession receivingNote) {
        List<ReceivingItem> items = receivingNote.getItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        allItems = items;
        // Both fields point at one list here, so any earlier filter is dropped when a note is
        // loaded.
        visibleItems = items;
        sortItems(sortMode);
    }


    public void filter(String keyword) {
        // A keyword of only whitespace counts as empty and shows every item again.
        if (keyword == null || keyword.trim().length() <= 0) {
            visibleItems = allItems;
        } else {
            List<ReceivingItem> items = new ArrayList<>();
            for (ReceivingItem item : allItems) {
                // Case-insensitive substring match on full name, short name or note, skipping null
                // fields; for example "abc" matches a full name "XABCY".
                if ((item.getFullName() != null && item.getFullName().toLowerCase().contains(keyword.toLowerCase()))
                        || (item.getShortName() != null && item.getShortName().toLowerCase().contains(keyword.toLowerCase())) || (item.getNote() != null && item.getNote().toLowerCase().contains(keyword.toLowerCase()))) {
                    items.add(item);
                }
            }
            visibleItems = items;
        }
        // The filtered list is a fresh list, so it is sorted again to follow the current sort
        // mode.
        sortItems(sortMode);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(visibleItems.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_item_received_note_session_item_list, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(final ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Gives the quantity field focus again when the row at focusedPosition comes back on
        // screen.
        holder.requestFocusIfSelected();
    }

    @Override
    public void onViewDetachedFromWindow(final ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Drops focus as the row leaves the window so a recycled view does not keep it.
        holder.clearQuantityFocus();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Reloads the rows from the given note, dropping any filter, then re-sorts and redraws.
     */
    public void setNote(ReceivingSession receivingNote) {
        loadItems(receivingNote);
    }


    /**
     * Stored only; bound rows change after the next bind, for example after refresh.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.quantityChangeListener = listener;
    }

    public void setShowMoreDetails(boolean showMoreDetails) {
        this.showMoreDetails = showMoreDetails;
    }

    public void setShowExpectedQty(boolean show) {
        this.showExpectedQty = show;
    }


    /**
     * Sorts inside a transaction on the current account's receiving Realm; when openReceivingRealm
     * returns null no sorting happens, but the list is still redrawn. Collections.sort is stable,
     * so items that compare equal keep their relative order.
     */
    public void sortItems(int sort) {
        this.sortMode = sort;
        Realm realm = ReceivingRealmFactory.openReceivingRealm(SessionManager.getInstance().getCurrentAccount());
        if (realm != null) {
            realm.beginTransaction();

            // Names that are null or blank after trimming go after non-empty ones; non-empty names
            // use String.compareTo, which is case-sensitive, so "Zeta" sorts before "apple".
            if (2 == sort) {// 2: short name ascending
                Collections.sort(visibleItems, new Comparator<ReceivingItem>() {
                    @Override
                    public int compare(ReceivingItem o1, ReceivingItem o2) {
                        if (o2.getShortName() != null && !TextUtils.isEmpty(o2.getShortName().trim())) {
                            if (o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim())) {
                                return 1;
                            }
                            return o1.getShortName().compareTo(o2.getShortName());
                        } else if (o1.getShortName() != null && !TextUtils.isEmpty(o1.getShortName().trim())) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });

            } else if (3 == sort) {// 3: short name descending
                // Reversing the ascending rule puts blank or null short names first, then the rest
                // in descending order.
                Collections.sort(visibleItems, Collections.reverseOrder(new Comparator<ReceivingItem>() {
                    @Override
                    public int compare(ReceivingItem o1, ReceivingItem o2) {
                        if (o2.getShortName() != null && !TextUtils.isEmpty(o2.getShortName())) {
                            if (o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim())) {
                                return 1;
                            }
                            return o1.getShortName().compareTo(o2.getShortName());
                        } else if (o1.getShortName() != null && !TextUtils.isEmpty(o1.getShortName().trim())) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                }));

            } else if (sort == 0) {// 0: full name ascending
                // Same rule as the short-name case, applied to full names.
                Collections.sort(visibleItems, new Comparator<ReceivingItem>() {
                    @Override
                    public int compare(ReceivingItem o1, ReceivingItem o2) {
                        if (o2.getFullName() != null && !TextUtils.isEmpty(o2.getFullName().trim())) {
                            if (o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim())) {
                                return 1;
                            }
                            return o1.getFullName().compareTo(o2.getFullName());
                        } else if (o1.getFullName() != null && !TextUtils.isEmpty(o1.getFullName().trim())) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });

            } else if (1 == sort) {// 1: full name descending
                // Reversed like the short-name descending case, so blank full names come first.
                Collections.sort(visibleItems, Collections.reverseOrder(new Comparator<ReceivingItem>() {
                    @Override
                    public int compare(ReceivingItem o1, ReceivingItem o2) {
                        if (o2.getFullName() != null && !TextUtils.isEmpty(o2.getFullName().trim())) {
                            if (o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim())) {
                                return 1;
                            }
                            return o1.getFullName().compareTo(o2.getFullName());
                        } else if (o1.getFullName() != null && !TextUtils.isEmpty(o1.getFullName().trim())) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                }));
            }
            realm.commitTransaction();
        }
        // Redraws every row, since any position may have moved.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Covers being asked for a count before any list is assigned.
        if (visibleItems == null) {
            return 0;
        } else {
            return visibleItems.size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public interface OnItemClickListener {
        void onItemClick(ReceivingItem receivingItem);
    }
    /**
     * Receives the row's item and the quantity to keep, which may be the previous value when
     * validation refuses the edit.
     */
    public interface OnQuantityChangeListener {
        void onQuantityChanged(ReceivingItem item, double quantity);
    }
    /**
     * One row; currentItem is replaced on each bind, so the click and quantity listeners always
     * act on the item the row shows at that moment.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ReceivingItem currentItem;
        private Context context;

        private final TextView positionText;
        private final ItemDetailsView itemDetailsView;
        private final TextView uomText;
        private final TextView uomFactorText;
        private final View moreDetailsView;
        private final TextView discountText;
        private final TextView costText;
        private final TextView remarkText;
        private final View itemImageContainer;
        private final ImageView itemImage;
        private final QuantitySelector quantitySelector;
        private final View expectQtyContainer;
        private final TextView expectQtyText;
        private final View expectUomQtyContainer;
        private final TextView expectUomQtyText;

        public ItemViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            positionText = itemView.findViewById(R.id.vPositionNo);
            itemDetailsView = itemView.findViewById(R.id.vItemDetailsView);
            uomText = itemView.findViewById(R.id.vItemUOM);
            uomFactorText = itemView.findViewById(R.id.vItemUOMFactor);
            moreDetailsView = itemView.findViewById(R.id.vMoreDetailsView);
            discountText = itemView.findViewById(R.id.vItemDiscount);
            costText = itemView.findViewById(R.id.vItemCost);
            remarkText = itemView.findViewById(R.id.vItemRemark);
            itemImageContainer = itemView.findViewById(R.id.vItemImgView);
            itemImage = itemView.findViewById(R.id.vItemImg);
            quantitySelector = itemView.findViewById(R.id.vQuantitySelector);
            expectQtyContainer = itemView.findViewById(R.id.vExpectQtyView);
            expectQtyText = itemView.findViewById(R.id.vExpectQty);
            expectUomQtyContainer = itemView.findViewById(R.id.vExpectUomQtyView);
            expectUomQtyText = itemView.findViewById(R.id.vExpectUomQty);

            itemView.setOnClickListener(this);


            // Fraction digits come from the account field "receivingQuantityDecimalPoint", default
            // 0; requireNonNull throws NullPointerException when no account is current.
            quantitySelector.setMaximumFractionDigits(
                    Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                            .getCustomFieldValue("receivingQuantityDecimalPoint", 0));
            quantitySelector.setFloatEnabled(true);
            quantitySelector.setOnValueChangeListener(new QuantitySelector.ValueChangeListener() {
                @Override
                public void onValueChanged(final double oldValue, final double newValue) {
                    // when a tolerance applies, reject quantities the validator refuses and report the old value
                    if (overReceiveTolerance > 0 && currentItem.getQuantityValue() > 0) {
                        Account account = SessionManager.getInstance().getCurrentAccount();
                        Result checkResult = quantityValidator.checkReceiveQuantity(account, currentItem.getFullName(), currentItem.getQuantityValue(), newValue);
                        if (!checkResult.isSuccess()) {
                            String message = checkResult.getMessage();
                            // Shows the validator's message to the user.
                            Toast.makeText(itemView.getContext(), message, Toast.LENGTH_LONG).show();
                            if (quantityChangeListener != null) {
                                // Reports the old value so the listener keeps the previous
                                // quantity; the selector's own displayed value is not reset here.
                                quantityChangeListener.onQuantityChanged(currentItem, oldValue);
                            }
                            return;
                        }
                    }

                    if (quantityChangeListener != null) {
                        quantityChangeListener.onQuantityChanged(currentItem, newValue);
                    }
                }
            });
        }

        private void requestFocusIfSelected() {
            if (focusedPosition == getAdapterPosition()) {
                quantitySelector.requestFocus();
            }
        }

        private void bind(ReceivingItem receivingItem) {
            currentItem = receivingItem;

            // With exactly one batch the details view shows that batch; with none or several it
            // shows the item itself.
            if (currentItem.getBatches2() != null && currentItem.getBatches2().size() == 1) {
                BasketItem subItem = currentItem.getBatches2().get(0);
                itemDetailsView.setItem(subItem);
            } else {
                itemDetailsView.setItem(receivingItem);
            }

            moreDetailsView.setVisibility(showMoreDetails ? View.VISIBLE : View.GONE);
            itemImageContainer.setVisibility(showMoreDetails ? View.VISIBLE : View.GONE);

            // Same decimal-places setting as the selector, used for every number formatted below.
            int qtyDigits = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                    .getCustomFieldValue("receivingQuantityDecimalPoint",0);

            double qty = 0.0;
            double foc3 = 0.0;

            if (currentItem.getBatches2() != null && currentItem.getBatches2().size() > 0) {
                // The selector shows the first batch's weight amount, or 0 when the item has no
                // batches.
                qty = currentItem.getBatches2().get(0).getWeightAmount();
            }
            if (currentItem.getBatches2() != null && currentItem.getBatches2().size() > 0) {
                foc3 = currentItem.getBatches2().get(0).getDiscountAmount();
            }
            double uomQty = currentItem.getQuantityValue();
            // Item quantity divided by unit cost, guarded so a quantity of 0 gives 0; for example
            // 24 / 12 gives 2.
            double expectQty = currentItem.getQuantityValue() == 0.0 ? 0 : currentItem.getQuantityValue() / currentItem.getUnitCostValue();

            double discount = 0.0;
            if (currentItem.getBatches2() != null && currentItem.getBatches2().size() > 0) {
                // First batch's subtotal when there are batches, otherwise the item's freight
                // cost.
                discount = currentItem.getBatches2().get(0).getSubtotal();
            } else {
                discount = currentItem.getFreightCostValue();
            }

            double cost = 0.0;
            if (currentItem.getBatches2() != null && currentItem.getBatches2().size() > 0) {
                // First batch's tax amount, else the unit price when it is not null, else 0.
                cost = currentItem.getBatches2().get(0).getTaxAmount();
            } else if (currentItem.getUnitPriceValue() != null) {
                cost = currentItem.getUnitPriceValue();
            }

            // Shows a 1-based number, so position 0 reads "1.".
            positionText.setText(String.format("%s.", getAdapterPosition() + 1));

            quantitySelector.setValue(qty, false);
            // Editing is set on every bind, so a recycled view that was made read-only is made
            // editable again when allowed.
            if (!editable) {
                quantitySelector.setEditable(false);
            } else {
                quantitySelector.setEditable(true);
            }
            expectQtyText.setText(NumberFormatter.format(expectQty, qtyDigits));
            expectQtyContainer.setVisibility(showExpectedQty ? View.VISIBLE : View.GONE);

            expectUomQtyText.setText(NumberFormatter.format(uomQty, qtyDigits));

            // Shown only when expected quantities are on and unit cost is above 1; for example 12
            // shows it, 1 hides it.
            expectUomQtyContainer.setVisibility(showExpectedQty && currentItem.getUnitCostValue() > 1 ? View.VISIBLE : View.GONE);

            uomText.setText(currentItem.getRemarkValue());
            uomFactorText.setText(NumberFormatter.format(currentItem.getUnitCostValue(), qtyDigits));

            discountText.setText(NumberFormatter.format(discount, qtyDigits));
            costText.setText(NumberFormatter.format(cost, qtyDigits));
            // Remark comes from the first batch's notes; with no batches it is cleared.
            remarkText.setText(currentItem.getBatches2() != null && currentItem.getBatches2().size() > 0 ? currentItem.getBatches2().get(0).getNotesText() : null);

            //add restriction for serialstype
            if (StockType.SERIAL == currentItem.getItemType() && !TextUtils.isEmpty(currentItem.getName())) {
                quantitySelector.setEditable(false);
            }

            Account account = SessionManager.getInstance().getCurrentAccount();
            ItemDao itemDao = new ItemDao(account);
            // Looks the product up in the database on every bind to get its barcode.
            ProductPrice productPrice = itemDao.findById(currentItem.getItemId());
            String upc = "";
            if (productPrice != null) {
                upc = productPrice.getBarcode();
            }
            // The barcode string is Glide's load model; the placeholder is shown while loading.
            DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(upc);
            requestBuilder.centerCrop();
            requestBuilder.placeholder(DrawableIds.com_obtevia_xilnex_module_receiving_ic_xilnex_logo_grey);
            requestBuilder.into(itemImage);
        }

        private void clearQuantityFocus() {
            quantitySelector.clearFocus();
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored when no listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(currentItem);
            }
        }
    }

}
