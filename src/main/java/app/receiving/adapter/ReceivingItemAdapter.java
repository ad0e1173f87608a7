/*
 * Lists a receiving session's items in a RecyclerView, with a text filter, optional detail and
 * expected-quantity sections, and a per-row popup action. allItems holds the session's full item
 * list, and visibleItems holds the filtered subset that drives getItemCount and binding.
 * updateNote and filter both end in setViewMode, which is the call that notifies the RecyclerView.
 * Row taps go to ItemListener.onItemClick. The row's more icon opens a popup whose single entry
 * calls onRemoveAll, and it is offered only for some session status codes.
 */
package app.receiving.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.core.util.NumberFormatter;
import app.cache.session.SessionManager;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReceivingItemAdapter extends RecyclerView.Adapter<ReceivingItemAdapter.ItemViewHolder> {

    /**
     * Either the same list object as allItems or a new filtered list; the adapter never modifies
     * it in place.
     */
    private List<ReceivingItem> visibleItems;
    private List<ReceivingItem> allItems;

    private ReceivingSession note;
    private ItemListener listener;

    // flags
    private boolean showDetails = false;
    private boolean showActions = true;
    private int viewMode;

    /**
     * The note must be non-null because updateNote reads its items straight away.
     */
    public ReceivingItemAdapter(ReceivingSession note, boolean showActions, boolean showDetails) {
        this.showDetails = showDetails;

        updateNote(note);
    }

    private void updateNote(ReceivingSession note) {
        // A null item list becomes an empty one. allItems and visibleItems share that list until a
        // filter is applied.
        List<ReceivingItem> items = note.getItems() == null ? new ArrayList<>() : note.getItems();
        this.note = note;
        this.allItems = items;
        this.visibleItems = items;
        // Re-applying the current view mode is how a note change triggers notifyDataSetChanged.
        setViewMode(this.viewMode);
    }

    public void filter(String text) {
        // Blank or whitespace-only text clears the filter. Otherwise matching is a
        // case-insensitive substring test on the full or short name, so "cola" matches "Coca-Cola
        // 330ml". Items whose two names are both null never match.
        if (text != null && text.trim().length() > 0) {
            List<ReceivingItem> filteredItems = new ArrayList<>();
            for (ReceivingItem item : allItems) {
                if ((item.getFullName() != null && item.getFullName().toLowerCase().contains(text.toLowerCase())) ||
                        (item.getShortName() != null && item.getShortName().toLowerCase().contains(text.toLowerCase()))) {
                    filteredItems.add(item);
                }
            }

            this.visibleItems = filteredItems;
        } else {
            this.visibleItems = allItems;
        }

        // The filter is not stored; a later setNote resets visibleItems to all items and drops the
        // current filter.
        setViewMode(this.viewMode);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(visibleItems.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_item_received_note_item_list, parent, false);

        return new ItemViewHolder(view);
    }

    /**
     * Redraws rows after items change in place, or after setShowDetails or setShowActions, since
     * those setters do not notify on their own.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setNote(ReceivingSession note) {
        updateNote(note);
        notifyDataSetChanged();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setShowDetails(boolean showMoreDetails) {
        this.showDetails = showMoreDetails;
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public void setViewMode(int mode) {
        // Always triggers a full redraw, even when the mode is unchanged.
        this.viewMode = mode;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.visibleItems == null ? 0 : this.visibleItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ReceivingItem item;

        private TextView itemName;
        private TextView expectQty;
        private TextView inputQty;
        private TextView itemCode;
        private TextView itemUom;
        private View expectQtyView;
        private ImageView moreIcon;

        private TextView discount;
        private TextView cost;
        private TextView remark;
        private View itemCodeView;

        private View moreDetailsView;

        public ItemViewHolder(View v) {
            super(v);

            itemName = v.findViewById(R.id.vItemName);
            inputQty = v.findViewById(R.id.vInputQty);
            expectQtyView = v.findViewById(R.id.vExpectQtyView);
            expectQty = v.findViewById(R.id.vExpectQty);
            itemCodeView = v.findViewById(R.id.vItemCodeView);
            itemCode = v.findViewById(R.id.vItemCode);
            v.findViewById(R.id.vItemUOMView);
            itemUom = v.findViewById(R.id.vItemUOM);
            moreIcon = v.findViewById(R.id.vItemMoreIcon);

            moreDetailsView = v.findViewById(R.id.vMoreDetailsView);
            discount = v.findViewById(R.id.vItemDiscount);
            cost = v.findViewById(R.id.vItemCost);
            remark = v.findViewById(R.id.vItemRemark);

            // Both the row and its more icon route to onClick, which tells them apart by view id.
            v.setOnClickListener(this);
            moreIcon.setOnClickListener(this);
        }

        private void bind(ReceivingItem item) {
            this.item = item;
            // This throws when no account is signed in. The quantity decimal places read here
            // format every number in the row, including cost and discount.
            int defaultQuantityPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                    .getCustomFieldValue("receivingQuantityDecimalPoint", 0);
            itemName.setText(this.item.getFullName());
            double receivedQty = 0.0,costValue=0.0, expectedQty = 0.0, discount = 0.0;

            // Only the first batch is read: its getDiscountAmount is shown as the received
            // quantity. Without batches, the received quantity stays 0.
            if (this.item.getBatches2() != null && this.item.getBatches2().size() > 0) {
                receivedQty = this.item.getBatches2().get(0).getDiscountAmount();
            }
            expectedQty = this.item.getQuantityValue();

            // cost
            if (this.item.getBatches2() != null && this.item.getBatches2().size() > 0) {
                // With batches, the first batch's subtotal fills the discount field and its tax
                // amount fills the cost field. Otherwise the item's freight cost and unit price
                // are used, and a null unit price leaves cost at 0.
                discount = this.item.getBatches2().get(0).getSubtotal();
                double itemTax = this.item.getBatches2().get(0).getTaxAmount();
                costValue=itemTax;
            } else {
                discount = this.item.getFreightCostValue();
                Double unitPrice= this.item.getUnitPriceValue();
                if (unitPrice != null) {
                    costValue=unitPrice;
                }
            }
            inputQty.setText(NumberFormatter.format(receivedQty, defaultQuantityPoint));

            expectQty.setText(NumberFormatter.format(expectedQty, defaultQuantityPoint));

            // Expected quantity follows showActions, and the code and detail sections follow
            // showDetails; both are decided again on every bind.
            expectQtyView.setVisibility(showActions ? View.VISIBLE : View.GONE);
            itemCodeView.setVisibility(showDetails ? View.VISIBLE : View.GONE);

            itemCode.setText(this.item.getShortName());
            itemUom.setText(this.item.getRemarkValue());

            moreDetailsView.setVisibility(showDetails ? View.VISIBLE : View.GONE);
            this.discount.setText(NumberFormatter.format(discount, defaultQuantityPoint));
            this.cost.setText(NumberFormatter.format(costValue, defaultQuantityPoint));
            // Without batches the remark is set to null, so a recycled row shows no old text.
            this.remark.setText(this.item.getBatches2() != null && this.item.getBatches2().size() > 0 ? this.item.getBatches2().get(0).getNotesText() : null);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {
            if (R.id.vItemMoreIcon == view.getId()) {
                // The popup is offered only when a listener exists and the session status code is
                // not 0, 3 or 4. Otherwise tapping the icon does nothing and does not fall through
                // to onItemClick.
                if (listener != null && note.getItemCount() != 3 && note.getItemCount() != 4 && note.getItemCount() != 0) {
                    PopupMenu popup = new PopupMenu(view.getContext(), view);
                    // Menu item id 1 is the only entry, and it is the id the click handler below
                    // checks.
                    popup.getMenu().add(0, 1, 1, "Remove All Item Quantity");
                    popup.show();
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            if (menuItem.getItemId() == 1) {
                                // Hands the row's bound item to the listener; returning true marks
                                // the menu click as handled.
                                listener.onRemoveAll(item);
                                return true;
                            }

                            return false;
                        }
                    });
                }

            } else if (listener != null) {
                listener.onItemClick(this.item);
            }
        }
    }

    /**
     * Callbacks from a row: a plain tap, or the popup's remove-all entry.
     */
    public interface ItemListener {
        void onItemClick(ReceivingItem item);
        void onRemoveAll(ReceivingItem item);
    }
}
