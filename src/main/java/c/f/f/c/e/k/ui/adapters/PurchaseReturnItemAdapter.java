/*
 * RecyclerView adapter for PurchaseReturnItem rows that keeps the full list alongside a filtered,
 * sorted view of it. updateItems replaces the full list and resets the view to all items.
 * filterItems narrows the view by a case-insensitive substring match. Both then apply the
 * remembered sort mode again through sortBy, which sorts the visible list in place and redraws.
 * Rows show item info, the unit of measure with its amount, and two prices formatted to decimal
 * places read from the session account, and clicks go to an optional listener.
 */
package c.f.f.c.e.k.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import com.obtevia.xilnex.minventory.R;
import app.purchasereturn.data.PurchaseReturnItem;

import app.core.util.NumberFormatter;

import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PurchaseReturnItemAdapter extends RecyclerView.Adapter<PurchaseReturnItemAdapter.ItemViewHolder> {

    public interface ItemClickListener {
        void onItemClicked(PurchaseReturnItem item);
    }

    /**
     * The full list as passed to updateItems; every filter starts from it.
     */
    private List<PurchaseReturnItem> items;
    /**
     * Either the same list object as items (no filter) or a new filtered list. sortBy reorders
     * this list in place, so without a filter the list handed to updateItems is itself reordered
     * and must be modifiable.
     */
    private List<PurchaseReturnItem> visibleItems;
    private ItemClickListener itemClickListener;
    private boolean showCost = false;
    /**
     * The last mode passed to sortBy, applied again after each replace or filter; it starts at 0,
     * so a new adapter sorts by full name.
     */
    private int sortMode;

    public PurchaseReturnItemAdapter(boolean showCost) {
        this.showCost = showCost;
        replaceItems(null);
    }

    private void replaceItems(List<PurchaseReturnItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        this.visibleItems = items;
        // sortBy also calls notifyDataSetChanged, so the constructor and updateItems already
        // trigger a redraw here.
        sortBy(sortMode);
    }

    public void filterItems(String query) {
        // A null, empty or whitespace-only query shows every item; otherwise the untrimmed query
        // is matched, so leading or trailing spaces are part of the search text.
        if (query != null && query.trim().length() > 0) {
            List<PurchaseReturnItem> temp = new ArrayList<>();
            for (PurchaseReturnItem item : items) {
                // An item matches if its full name, short name or note contains the query
                // regardless of case, so "box" matches a full name of "Gift BOX"; null fields
                // never match.
                if ((item.getFullName() != null && item.getFullName().toLowerCase().contains(query.toLowerCase()))
                        || (item.getShortName() != null && item.getShortName().toLowerCase().contains(query.toLowerCase()))
                        || (item.getNote() != null && item.getNote().toLowerCase().contains(query.toLowerCase()))) {
                    temp.add(item);
                }
            }
            // A new list, so sorting it leaves the order of the full list untouched.
            visibleItems = temp;
        } else {
            this.visibleItems = items;
        }
        // The filtered list inherits the full list's order, so the mode is applied again; this
        // call also triggers the redraw.
        sortBy(sortMode);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_item_purchase_return_item_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(visibleItems.get(position));
    }

    @Override
    public int getItemCount() {
        return visibleItems == null ? 0 : visibleItems.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void updateItems(List<PurchaseReturnItem> items) {
        replaceItems(items);
        notifyDataSetChanged();
    }

    // Modes: 0/1 full name, 2/3 short name, 4/5 expiry date; 1, 3 and 4 sort in reverse order
    public void sortBy(int sortModesSelected) {
        // Any value outside 0 to 5 only records the mode and redraws without reordering.
        this.sortMode = sortModesSelected;

        if (2 == sortModesSelected) {
            Collections.sort(this.visibleItems, new Comparator<PurchaseReturnItem>() {
                @Override
                public int compare(PurchaseReturnItem item1, PurchaseReturnItem item2) {
                    // A blank name is null or whitespace-only. Blanks compare equal to each other
                    // and after any non-blank name, so ascending modes put them last. compareTo is
                    // case-sensitive, so the names "a", "" and "B" sort as "B", "a", "".
                    if (item2.getShortName() == null || TextUtils.isEmpty(item2.getShortName().trim())) {
                        return (item1.getShortName() == null || TextUtils.isEmpty(item1.getShortName().trim())) ? 0 : -1;
                    }
                    if (item1.getShortName() == null || TextUtils.isEmpty(item1.getShortName().trim())) {
                        return 1;
                    }
                    return item1.getShortName().compareTo(item2.getShortName());
                }
            });
        } else if (3 == sortModesSelected) {
            // Reversing the whole comparator also reverses the blank rule, so in this mode items
            // without a short name come first.
            Collections.sort(this.visibleItems, Collections.reverseOrder(new Comparator<PurchaseReturnItem>() {
                @Override
                public int compare(PurchaseReturnItem item1, PurchaseReturnItem item2) {
                    if (item2.getShortName() == null || TextUtils.isEmpty(item2.getShortName().trim())) {
                        return (item1.getShortName() == null || TextUtils.isEmpty(item1.getShortName().trim())) ? 0 : -1;
                    }
                    if (item1.getShortName() == null || TextUtils.isEmpty(item1.getShortName().trim())) {
                        return 1;
                    }
                    return item1.getShortName().compareTo(item2.getShortName());
                }
            }));
        } else if (0 == sortModesSelected) {
            Collections.sort(this.visibleItems, new Comparator<PurchaseReturnItem>() {
                @Override
                public int compare(PurchaseReturnItem item1, PurchaseReturnItem item2) {
                    if (item2.getFullName() == null || TextUtils.isEmpty(item2.getFullName().trim())) {
                        return (item1.getFullName() == null || TextUtils.isEmpty(item1.getFullName().trim())) ? 0 : -1;
                    }

                    if (item1.getFullName() == null || TextUtils.isEmpty(item1.getFullName().trim())) {
                        return 1;
                    }
                    // Collections.sort is stable, so items with equal names keep their previous
                    // relative order.
                    return item1.getFullName().compareTo(item2.getFullName());
                }
            });
        } else if (1 == sortModesSelected) {
            // Sorts by full name, descending, with blank names first, because the reversal also
            // applies to the blank handling.
            Collections.sort(this.visibleItems, Collections.reverseOrder(new Comparator<PurchaseReturnItem>() {
                @Override
                public int compare(PurchaseReturnItem item1, PurchaseReturnItem item2) {
                    if (item2.getFullName() == null || TextUtils.isEmpty(item2.getFullName().trim())) {
                        return (item1.getFullName() == null || TextUtils.isEmpty(item1.getFullName().trim())) ? 0 : -1;
                    }

                    if (item1.getFullName() == null || TextUtils.isEmpty(item1.getFullName().trim())) {
                        return 1;
                    }
                    return item1.getFullName().compareTo(item2.getFullName());
                }
            }));
        } else if (5 == sortModesSelected) {
            Collections.sort(this.visibleItems, new Comparator<PurchaseReturnItem>() {
                @Override
                public int compare(PurchaseReturnItem item1, PurchaseReturnItem item2) {
                    if (item2.getExpiryDate() == null) { // null > expiry date
                        return (item1.getExpiryDate() == null) ? 0 : -1; // not null > null
                    }

                    if (item1.getExpiryDate() == null) {
                        return 1; // expiry date > null
                    }
                    // Apart from nulls, dates compare by their own compareTo, earliest first, so
                    // mode 5 lists the soonest expiry first and undated items last.
                    return item1.getExpiryDate().compareTo(item2.getExpiryDate());
                }
            });
        } else if (4 == sortModesSelected) {
            // Mode 4 is the reverse: undated items come first, then the latest expiry down to the
            // earliest.
            Collections.sort(this.visibleItems, Collections.reverseOrder(new Comparator<PurchaseReturnItem>() {
                @Override
                public int compare(PurchaseReturnItem item1, PurchaseReturnItem item2) {
                    if (item2.getExpiryDate() == null) { // null > expiry date
                        return (item1.getExpiryDate() == null) ? 0 : -1; // not null > null
                    }

                    if (item1.getExpiryDate() == null) {
                        return 1; // expiry date > null
                    }
                    return item1.getExpiryDate().compareTo(item2.getExpiryDate());
                }
            }));
        }
        // Redraws every row, even when the mode matched none of the branches.
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private PurchaseReturnItem item;
        private ItemInfoView itemInfoView;
        private TextView qtyView;
        private View uomInfoView;
        private TextView uomView;
        private TextView costView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemInfoView = itemView.findViewById(R.id.vItemInfoView);
            uomInfoView = itemView.findViewById(R.id.vUomInfoView);
            uomView = itemView.findViewById(R.id.vUom);
            costView = itemView.findViewById(R.id.vCost);
            qtyView = itemView.findViewById(R.id.vQty);

            itemView.setOnClickListener(this);
        }

        private void bind(PurchaseReturnItem item) {
            this.item = item;

            //based on session account decimal point
            Account currAcc = SessionManager.getInstance().getCurrentAccount();
            // Decimal places are read from the current session account on every bind, with 0
            // passed as the fallback, so a change to the setting shows on the next rebind.
            int amtDecimalPoint = currAcc.getCustomFieldValue("receivingPriceDecimalPoint", 0).intValue();
            int qtyDecimalPoint = currAcc.getCustomFieldValue("receivingQuantityDecimalPoint", 0).intValue();

            itemInfoView.setItem(this.item);
            // The unit-of-measure row is hidden when the display name is empty, but its text is
            // still built below.
            uomInfoView.setVisibility(TextUtils.isEmpty(this.item.getDisplayName()) == false ? View.VISIBLE : View.GONE);
            // The text is the display name followed by the amount in parentheses, using quantity
            // decimals; an empty name leaves only " (" plus the amount and ")".
            String uomText = (TextUtils.isEmpty(item.getDisplayName()) == false ? item.getDisplayName() : "")
                    + " (" + NumberFormatter.format(item.getAmount(), qtyDecimalPoint) + ")";
            uomView.setText(uomText);
            // The cost view gets the net price with price decimals, and the quantity view gets the
            // unit price with quantity decimals.
            costView.setText(NumberFormatter.format(this.item.getNetPrice(), amtDecimalPoint));
            qtyView.setText(NumberFormatter.format(this.item.getUnitPrice(), qtyDecimalPoint));

            // Visibility is set on every bind so recycled rows follow the adapter's showCost flag.
            if (showCost) {
                costView.setVisibility(View.VISIBLE);
            } else {
                costView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener the click is dropped; otherwise the item bound last is passed on.
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(item);
            }
        }
    }
}
