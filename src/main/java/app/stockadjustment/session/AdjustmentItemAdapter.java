/*
 * Holds the lines of a stock adjustment for a RecyclerView. The full list is kept in items and the
 * rows on screen in visibleItems. Every load goes through applyItems, which points both fields at
 * the new data and then reruns ItemFilter with the last search text, so a search survives a
 * refresh. The filter narrows items by a case-insensitive name match, and sort reorders
 * visibleItems in place. Rows read the adapter-wide hideDetails flag and click listener when they
 * bind or are clicked.
 */
package app.stockadjustment.session;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.stock.model3.Adjustment;

import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdjustmentItemAdapter  extends RecyclerView.Adapter<AdjustmentItemAdapter.ItemViewHolder> implements Filterable {

    public interface OnItemClickListener {

        void onItemClick(View view, Adjustment item);
    }

    /**
     * visibleItems is either the same list object as items, when there is no search text, or a
     * separate list of matches built by ItemFilter. getItemCount and onBindViewHolder read only
     * visibleItems.
     */
    private List<Adjustment> items, visibleItems;

    private ItemFilter filter;

    private boolean hideDetails = false;

    /**
     * Holds the last non-empty search text, written by performFiltering and reset to null on empty
     * input. applyItems replays it on each refresh.
     */
    private String searchText;

    private OnItemClickListener listener;

    /**
     * Starts with an empty list, because applyItems replaces the null argument, so no rows show
     * until refreshItems is called.
     */
    public AdjustmentItemAdapter(boolean hideDetails, OnItemClickListener listener) {
        applyItems(hideDetails, null);
        setOnItemClickListener(listener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int pos) {
        holder.bind(visibleItems.get(pos));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View myView = inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_item_stock_adjustment_item_list, viewGroup, false);
        return new ItemViewHolder(myView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored as given, not copied. With no active search, sort therefore reorders the
     * caller's list too.
     */
    public void refreshItems(boolean hideDetails, List<Adjustment> items) {
        applyItems(hideDetails, items);
        notifyDataSetChanged();
    }

    /**
     * Both fields are set before filtering because performFiltering reads items. Pointing
     * visibleItems at the new list first keeps rows valid until the filter result arrives.
     */
    private void applyItems(boolean hideDetails, List<Adjustment> items) {
        if(items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        this.visibleItems = items;
        this.hideDetails = hideDetails;
        // Filter runs performFiltering on a worker thread and publishResults later on the main
        // thread. The filtered list therefore lands after refreshItems' notifyDataSetChanged, and
        // until then the full list shows.
        getFilter().filter(searchText);
    }

    // 0/1: full name asc/desc, 2/3: short name asc/desc, 5/4: modified date asc/desc
    public void sort(int option){
        // Blank means null or whitespace-only. In each comparator a blank value sorts after any
        // non-blank one, so the ascending options put blanks last. Names compare with
        // String.compareTo, which is case-sensitive, so "Zinc" sorts before "axle".
        if(2 == option){
            Collections.sort(visibleItems, new Comparator<Adjustment>() {
                @Override
                public int compare(Adjustment o1, Adjustment o2) {
                    if(o2.getShortName() == null || TextUtils.isEmpty(o2.getShortName().trim())){
                        return o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim()) ? 0 : -1;
                    }
                    if(o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim())){
                        return 1;
                    }
                    return o1.getShortName().compareTo(o2.getShortName());
                }
            });
        }
        else if(3 == option){
            // reverseOrder inverts the whole comparison, blanks included. For blank a and
            // non-blank b it calls the inner comparator as (b, a), which returns -1 on the blank
            // second argument, so a comes first.
            Collections.sort(visibleItems, Collections.reverseOrder(new Comparator<Adjustment>() {
                @Override
                public int compare(Adjustment o1, Adjustment o2) {

                    if(o2.getShortName() == null || TextUtils.isEmpty(o2.getShortName().trim())){
                        return o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim()) ? 0 : -1;
                    }
                    if(o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim())){
                        return 1;
                    }
                    return o1.getShortName().compareTo(o2.getShortName());
                }
            }));
        }
        else if(0 == option){
            Collections.sort(visibleItems, new Comparator<Adjustment>() {
                @Override
                public int compare(Adjustment o1, Adjustment o2) {
                    if(o2.getFullName() == null || TextUtils.isEmpty(o2.getFullName().trim())){
                        return o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim()) ? 0 : -1;
                    }
                    if(o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim())){
                        return 1;
                    }
                    return o1.getFullName().compareTo(o2.getFullName());
                }
            });
        }
        else if(1 == option){
            Collections.sort(visibleItems, Collections.reverseOrder(new Comparator<Adjustment>() {
                @Override
                public int compare(Adjustment o1, Adjustment o2) {
                    if(o2.getFullName() == null || TextUtils.isEmpty(o2.getFullName().trim())){
                        return o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim()) ? 0 : -1;
                    }
                    if(o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim())){
                        return 1;
                    }
                    return o1.getFullName().compareTo(o2.getFullName());
                }
            }));
        }
        else if(5 == option){
            Collections.sort(visibleItems, new Comparator<Adjustment>() {
                @Override
                public int compare(Adjustment o1, Adjustment o2) {
                    // This uses the same null rule as the names: with o1 dated and o2 null the
                    // result is -1. Undated rows therefore go last for option 5 and first for
                    // option 4.
                    if(o2.getModifiedDate() == null) {
                        return o1.getModifiedDate() == null ? 0 : -1;
                    }
                    if(o1.getModifiedDate() == null) {
                        return 1;
                    }
                    return o1.getModifiedDate().compareTo(o2.getModifiedDate());
                }
            });
        }
        else if(4 == option){
            Collections.sort(visibleItems, Collections.reverseOrder(new Comparator<Adjustment>() {
                @Override
                public int compare(Adjustment o1, Adjustment o2) {

                    if(o2.getModifiedDate() == null) {
                        return o1.getModifiedDate() == null ? 0 : -1;
                    }
                    if(o1.getModifiedDate() == null) {
                        return 1;
                    }
                    return o1.getModifiedDate().compareTo(o2.getModifiedDate());
                }
            }));
        }

        // This runs even for an unrecognised option, which leaves the order unchanged. While a
        // search is active the sort reorders only the match list, and the next filter pass
        // rebuilds matches in the order of items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleItems == null? 0 : visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        if(filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    /**
     * This is an inner class, not a static one, so bind and onClick can read the adapter's
     * hideDetails and listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Adjustment item;

        private ItemInfoView infoView;

        private View availableQtyContainer, restrictedQtyContainer;

        private TextView availableQtyText, adjustAvailableQtyText, onHandQtyText, adjustOnHandQtyText;

        private TextView restrictedQtyText, adjustRestrictedQtyText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            infoView = itemView.findViewById(R.id.vItemInfoView);
            availableQtyContainer = itemView.findViewById(R.id.vAvailableQtyInfoView);
            availableQtyText = itemView.findViewById(R.id.vAvailableQty);
            adjustAvailableQtyText = itemView.findViewById(R.id.vAdjustAvailableQty);
            onHandQtyText = itemView.findViewById(R.id.vOnHandQty);
            adjustOnHandQtyText = itemView.findViewById(R.id.vAdjustOnHandQty);
            restrictedQtyContainer = itemView.findViewById(R.id.vRestrictedQtyInfoView);
            restrictedQtyText = itemView.findViewById(R.id.vRestrictedQty);
            adjustRestrictedQtyText = itemView.findViewById(R.id.vAdjustRestrictedQty);
            itemView.setOnClickListener(this);
        }

        /**
         * The six texts show opening quantity, total cost, counted quantity, unit cost, value
         * before and tax rate. Total cost, unit cost and tax rate display as 0 when null.
         */
        public void bind(Adjustment item) {
            this.item = item;
            infoView.setItem(item);
            availableQtyText.setText(String.valueOf(item.getOpeningQuantity()));
            adjustAvailableQtyText.setText(item.getTotalCost() == null ? String.valueOf(0) : String.valueOf(item.getTotalCost()));
            onHandQtyText.setText(String.valueOf(item.getCountedQuantity()));
            adjustOnHandQtyText.setText(item.getUnitCost() == null ? String.valueOf(0) : String.valueOf(item.getUnitCost()));
            restrictedQtyText.setText(String.valueOf(item.getValueBefore()));
            adjustRestrictedQtyText.setText(item.getTaxRate() == null ? String.valueOf(0) : String.valueOf(item.getTaxRate()));
            // Visibility is reset before hideDetails is checked because a recycled holder keeps
            // the visibility from its earlier bind. The texts are filled even when their
            // containers end up hidden.
            availableQtyContainer.setVisibility(View.VISIBLE);
            restrictedQtyContainer.setVisibility(View.VISIBLE);
            if(hideDetails){
                availableQtyContainer.setVisibility(View.GONE);
                restrictedQtyContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // item stays null until the first bind, so a click on an unbound row is ignored, as is
            // any click while no listener is set.
            if(listener != null && item != null) {
                listener.onItemClick(view, item);
            }
        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence text) {

            FilterResults results  = new FilterResults();
            // Empty or null text means no search. The result is then the items list itself, so
            // publishResults makes visibleItems the same object as items.
            if(text != null && text.length() > 0) {
                searchText = text.toString();
                List<Adjustment> matches = new ArrayList<>();
                for(Adjustment item: items) {
                    // A row matches when its full or short name contains the text, ignoring case,
                    // but only if the full name is non-null. With text "bolt", full name "Hex Bolt
                    // M8" matches, while a row with a null full name never matches, even if its
                    // short name is "BOLT".
                    if (item.getFullName() != null && (item.getFullName().toLowerCase().contains(text.toString().toLowerCase()) || (item.getShortName() != null && item.getShortName().toLowerCase().contains(text.toString().toLowerCase())))) {
                        matches.add(item);
                    }
                }
                results.count = matches.size();
                results.values = matches;
            }
            else {
                searchText = null;
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // The cast holds because performFiltering only stores a List<Adjustment> in values.
            visibleItems = (List<Adjustment>) results.values;
            notifyDataSetChanged();
        }

    }
}
