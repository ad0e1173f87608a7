/*
 * Shows stock items in a searchable, sortable list. Each row has a quantity selector and,
 * optionally, on-hand and restricted totals read from the stock repository. replaceItems installs
 * a new list and reruns the last search so the query survives; the Filter then publishes the
 * matching subset that rows are bound from. Quantity edits go to the registered
 * OnQuantityChangeListener and are checked against an optional maximum. Previously entered weights
 * are restored from the quantities map keyed by item id. setQuantityListener must be called before
 * any quantity can change, because the value-change handler calls the listener directly.
 */
package app.stock.adapter;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.inventory.model.ItemSummary;
import app.inventory.model.StockRepository;
import app.item.WeightedItemDetails;
import com.obtevia.xilnex.minventory.R;
import app.resource.StringResources;
import app.session.Session;
import app.stock.model2.StockItem;

import app.core.util.NumberFormatter;

import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StockItemAdapter extends RecyclerView.Adapter<StockItemAdapter.StockItemViewHolder> implements Filterable {

    /**
     * Rows currently shown. With no query this is the same list object as items, so sorting it
     * also reorders items.
     */
    private List<StockItem> filteredItems;
    private List<StockItem> items;

    /**
     * Query kept across replaceItems; it is set or cleared inside performFiltering.
     */
    private String lastQuery;
    /**
     * Previously entered quantities keyed by item id, read during bind to restore each row's
     * selector.
     */
    private LongSparseArray<WeightedItemDetails> quantities;
    private boolean showOnHand = false;

    private int decimalDigits;

    private final StockRepository stockRepository;
    private final String warehouseCode;

    private OnQuantityChangeListener quantityListener;

    private ItemFilter filter;

    /**
     * A value of 0 or less turns off the over-limit message; the field starts at 0.
     */
    private double maxAllowedQuantity;

    public StockItemAdapter(StockRepository stockRepository, String warehouseCode, boolean showOnHand, int decimalDigits) {
        this.stockRepository = stockRepository;
        this.warehouseCode = warehouseCode;
        this.showOnHand = showOnHand;
        this.decimalDigits = decimalDigits;

        resetItems(null);
    }

    /**
     * A null list becomes an empty one. The quantities map is created only when absent, so
     * replacing items keeps entered quantities. Both lists point at the new items until the
     * asynchronous filter publishes, and then the last query is reapplied; a null lastQuery yields
     * the full list.
     */
    private void resetItems(List<StockItem> items) {

        if (items == null) {
            items = new ArrayList<>();
        }

        if (this.quantities == null) {
            this.quantities = new LongSparseArray<>();
        }

        this.items = items;
        this.filteredItems = items;

        getFilter().filter(lastQuery);
    }

    @Override
    public void onBindViewHolder(StockItemViewHolder holder, int position) {
        holder.bindItem(filteredItems.get(position));
    }

    @Override
    public StockItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stock_item_quick_item, parent, false);
        return new StockItemViewHolder(itemRow);
    }

    public void setQuantityListener(OnQuantityChangeListener quantityListener) {
        this.quantityListener = quantityListener;
    }

    /**
     * Notifies at once with the unfiltered list; the filter's publish step later notifies again
     * with the matching subset.
     */
    public void replaceItems(List<StockItem> stockItems) {
        resetItems(stockItems);
        notifyDataSetChanged();
    }

    public void setMaxAllowedQuantity(double maxAllowedQuantity) {
        this.maxAllowedQuantity = maxAllowedQuantity;
    }

    /**
     * Takes the map by reference, and a later resetItems keeps it because it is no longer null.
     */
    public void setQuantities(LongSparseArray<WeightedItemDetails> quantities) {
        this.quantities = quantities;
    }

    /**
     * Sort codes: 0 sorts by full name ascending, 1 by full name descending, 2 by short name
     * ascending and 3 by short name descending; any other code only refreshes. Sorting happens in
     * place on the visible list and is not reapplied after a new search or item replacement.
     */
    public void sortItems(int sort) {
        if (2 == sort) {
            Collections.sort(filteredItems, new Comparator<StockItem>() {

                @Override
                public int compare(StockItem o1, StockItem o2) {

                    // Null or blank names rank after named ones. String.compareTo is
                    // case-sensitive, so names "Beta", "", "alpha" end up as "Beta", "alpha", "".
                    if (o2.getShortName() == null || TextUtils.isEmpty(o2.getShortName().trim())) {
                        if (o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim())) {
                        return 1;
                    }

                    return o1.getShortName().compareTo(o2.getShortName());
                }
            });
        } else if (3 == sort) {
            // reverseOrder flips the whole comparator, so blank short names come first here.
            Collections.sort(filteredItems, Collections.reverseOrder(new Comparator<StockItem>() {

                @Override
                public int compare(StockItem o1, StockItem o2) {

                    if (o2.getShortName() == null || TextUtils.isEmpty(o2.getShortName().trim())) {
                        if (o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (o1.getShortName() == null || TextUtils.isEmpty(o1.getShortName().trim())) {
                        return 1;
                    }

                    return o1.getShortName().compareTo(o2.getShortName());
                }
            }));
        } else if (0 == sort) {
            Collections.sort(filteredItems, new Comparator<StockItem>() {

                @Override
                public int compare(StockItem o1, StockItem o2) {


                    if (o2.getFullName() == null || TextUtils.isEmpty(o2.getFullName().trim())) {
                        if (o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim())) {
                        return 1;
                    }

                    return o1.getFullName().compareTo(o2.getFullName());
                }
            });
        } else if (1 == sort) {
            // In this descending order, blank full names lead.
            Collections.sort(filteredItems, Collections.reverseOrder(new Comparator<StockItem>() {

                @Override
                public int compare(StockItem o1, StockItem o2) {

                    if (o2.getFullName() == null || TextUtils.isEmpty(o2.getFullName().trim())) {
                        if (o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim())) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (o1.getFullName() == null || TextUtils.isEmpty(o1.getFullName().trim())) {
                        return 1;
                    }

                    return o1.getFullName().compareTo(o2.getFullName());
                }
            }));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @Override
    public Filter getFilter() {

        if (filter == null) {
            filter = new ItemFilter();
        }

        return filter;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * ITEM VIEW HOLDER
     */
    class StockItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemInfoView itemInfoView;
        private final QuantitySelectorView quantitySelector;
        private final TextView onHandText;
        private final LinearLayout onHandContainer;

        private final TextView restrictedText;
        private final TextView errorText;

        StockItemViewHolder(View itemView) {
            super(itemView);

            this.itemInfoView = itemView.findViewById(R.id.vItemInfoView);
            this.quantitySelector = itemView.findViewById(R.id.vQuantity);
            this.onHandContainer = itemView.findViewById(R.id.vOnHandQuantityView);
            this.onHandText = itemView.findViewById(R.id.vOnHandQuantity);
            this.restrictedText = itemView.findViewById(R.id.vRestrictedQuantity);

            this.errorText = itemView.findViewById(R.id.vErrorDescription);

            // Set once per holder from the constructor value, so each holder keeps the same
            // precision for its lifetime.
            quantitySelector.setMaximumFractionDigits(decimalDigits);
        }

        private void bindItem(final StockItem item) {

            itemInfoView.setItem(item);

            // Replaced on every bind so the callback refers to the item now shown in this recycled
            // row.
            quantitySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {

                @Override
                public void onValueChanged(QuantitySelectorView view, double oldValue, double newValue) {

                    // Reported before the limit check, so values above the maximum still reach the
                    // listener.
                    quantityListener.onQuantityChanged(item, newValue);

                    // With a maximum of 10 and a new value of 12, the message is filled with
                    // "10.0", the String.valueOf form of the double.
                    if (maxAllowedQuantity > 0 && (newValue > maxAllowedQuantity)) {
                        errorText.setText(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stock_maxAllowValue, String.valueOf(maxAllowedQuantity)));
                        errorText.setVisibility(View.VISIBLE);
                    } else {
                        errorText.setText(null);
                        errorText.setVisibility(View.GONE);
                    }
                }
            });

            // A stored weight above zero restores the selector.
            if (quantities.get(item.getItemId()) != null && quantities.get(item.getItemId()).getWeight() > 0) {
                quantitySelector.setCurrentValue(quantities.get(item.getItemId()).getWeight());
            } else {
                // Missing entries and weights of 0 or less reset the selector to 0, so a recycled
                // row does not keep the previous item's value.
                quantitySelector.setCurrentValue(0);
            }

            if (showOnHand) {

                onHandContainer.setVisibility(View.VISIBLE);

                // Repository lookup runs on the main thread during bind, once for each row
                // shown.
                final ItemSummary summary = stockRepository.findByItemAndOutlet(item.getItemId(), warehouseCode, false, true);

                // A missing summary shows "-" for both totals rather than zero.
                if (summary != null) {
                    onHandText.setText(NumberFormatter.format(summary.computeOnHandTotal()));
                    restrictedText.setText(NumberFormatter.format(summary.computeRestrictedTotal()));

                } else {
                    onHandText.setText("-");
                    restrictedText.setText("-");
                }
            } else {
                // The texts are cleared as well as hidden, so a recycled row carries nothing over.
                onHandContainer.setVisibility(View.GONE);

                onHandText.setText(null);
                restrictedText.setText(null);
            }
        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            // Empty and null queries both clear lastQuery and return the full list object.
            if (constraint != null && constraint.length() > 0) {

                // Stored on the filter's worker thread so resetItems can rerun this search later.
                lastQuery = constraint.toString();
                final List<StockItem> relevantItems = new ArrayList<>();

                for (StockItem stockItem : items) {
                    // Matches the query case-insensitively in the full name or the short name. An
                    // item with a null full name never matches, even if its short name would.
                    if (stockItem.getFullName() != null && (stockItem.getFullName().toLowerCase().contains(constraint.toString().toLowerCase()) || (stockItem.getShortName() != null && stockItem.getShortName().toLowerCase().contains(constraint.toString().toLowerCase())))) {
                        relevantItems.add(stockItem);
                    }
                }

                filterResults.count = relevantItems.size();
                filterResults.values = relevantItems;

            } else {

                lastQuery = null;

                filterResults.count = items.size();
                filterResults.values = items;
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering; the list is used as it arrives,
            // without the current sort order.
            filteredItems = (List<StockItem>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Receives every selector change with the item and its new value, including values above the
     * maximum.
     */
    public interface OnQuantityChangeListener {

        void onQuantityChanged(StockItem stockItem, double quantity);
    }
}
