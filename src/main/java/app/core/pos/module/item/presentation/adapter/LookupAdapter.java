/*
 * Holds all stock rows, derives a filtered and sorted copy of them and binds that copy to the
 * list, reporting row taps to a listener. Every change of items, sort order or filter text goes
 * through refresh, which rebuilds the shown list from the full list and redraws it. The number of
 * quantity decimals is read once from the account when the adapter is built.
 */
package app.core.pos.module.item.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.core.util.NumberFormatter;
import app.inventory.model.ItemSummary;
import app.inventory.model.ProductPrice;
import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The stock balance list of StockOutletBalanceActivity: one row per stock record with the item's
 * name, code and available quantity, filtered by name or code and sorted by the activity's order
 * (0/1: item name ascending/descending, 2/3: item code ascending/descending).
 */
public class LookupAdapter extends RecyclerView.Adapter<LookupAdapter.RowHolder> implements Filterable {

    /**
     * Fixed for the adapter's lifetime, so a later change to the account setting needs a new
     * adapter.
     */
    private final int quantityDecimals;
    private List<LookupRow> items = new ArrayList<>();
    /**
     * The filtered and sorted rows that are on screen. Adapter positions refer to this list, not
     * to items.
     */
    private List<LookupRow> shown = new ArrayList<>();
    /**
     * The last text published by the filter. It is null until the first filter run, and null
     * counts as no filter.
     */
    private CharSequence filterText;
    private int sortOrder;
    private LookupListener rowListener;

    public LookupAdapter(Account account) {
        Integer decimals = account.getCustomFieldValue("globalQuantityDecimalPoint", 0);
        // A missing setting gives 0 decimals, so quantities show as whole numbers. For example 2.5
        // shows as 3 with half-up rounding.
        this.quantityDecimals = decimals == null ? 0 : decimals;
    }

    public void setRowListener(LookupListener rowListener) {
        this.rowListener = rowListener;
    }

    public void setItems(List<LookupRow> items) {
        // The list is kept by reference, so later changes to it show only on the next refresh.
        this.items = items != null ? items : new ArrayList<LookupRow>();
        refresh();
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        refresh();
    }

    private void refresh() {
        List<LookupRow> rows = new ArrayList<>();
        // Trimmed and lower-cased with the root locale, so matching does not depend on the device
        // language. An empty result keeps every row.
        String text = filterText == null ? "" : filterText.toString().trim().toLowerCase(Locale.ROOT);
        for (LookupRow row : items) {
            // A row matches when the text appears anywhere in its name or code. For example "12"
            // matches the code "A120".
            if (text.isEmpty() || row.name.toLowerCase(Locale.ROOT).contains(text) || row.code.toLowerCase(Locale.ROOT).contains(text)) {
                rows.add(row);
            }
        }
        // Orders below 2 compare names and the others compare codes, both ignoring case.
        Comparator<LookupRow> order = sortOrder < 2 ? new Comparator<LookupRow>() {
            @Override
            public int compare(LookupRow a, LookupRow b) {
                return a.name.compareToIgnoreCase(b.name);
            }
        } : new Comparator<LookupRow>() {
            @Override
            public int compare(LookupRow a, LookupRow b) {
                return a.code.compareToIgnoreCase(b.code);
            }
        };
        // Even orders sort ascending, and odd orders use the reversed comparator. For example
        // order 3 gives codes descending. Collections.sort is stable, so rows with equal keys keep
        // their filtered order.
        Collections.sort(rows, sortOrder % 2 == 0 ? order : Collections.reverseOrder(order));
        shown = rows;
        // The shown list is replaced rather than patched, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // performFiltering runs off the main thread but only passes the constraint on.
                // publishResults runs on the main thread and does the actual filtering through
                // refresh.
                results.values = constraint;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterText = constraint;
                refresh();
            }
        };
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_balance, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.bind(shown.get(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public interface LookupListener {
        void onRowSelected(LookupRow lookupRow);
    }

    /**
     * One stock record: the item's name and code come from its price record ("-" without one),
     * the quantity is the available (base) quantity.
     */
    public static class LookupRow {
        final String name;
        final String code;
        final double quantity;

        LookupRow(String name, String code, double quantity) {
            // A missing name or code becomes "-", so the filter and the comparators never see
            // null.
            this.name = name == null ? "-" : name;
            this.code = code == null ? "-" : code;
            this.quantity = quantity;
        }
    }

    public static class LookupRowFactory {
        public LookupRow create(ItemSummary itemSummary, ProductPrice itemPrice) {
            // Without a price record the row shows "-" for name and code but still shows the base
            // quantity. itemSummary itself must not be null.
            return new LookupRow(itemPrice == null ? null : itemPrice.getName(),
                    itemPrice == null ? null : itemPrice.getExternalId(), itemSummary.getBaseQuantity());
        }
    }

    /**
     * Non-static, so it can read the adapter's decimal count and listener.
     */
    class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameView;
        private final TextView codeView;
        private final TextView quantityView;
        private LookupRow row;

        RowHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.vItemName);
            codeView = itemView.findViewById(R.id.vItemCode);
            quantityView = itemView.findViewById(R.id.vItemQuantity);
            itemView.setOnClickListener(this);
        }

        void bind(LookupRow row) {
            this.row = row;
            nameView.setText(row.name);
            codeView.setText(row.code);
            quantityView.setText(NumberFormatter.format(row.quantity, quantityDecimals));
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set. The row passed on is the one last bound to
            // this holder.
            if (rowListener != null) {
                rowListener.onRowSelected(row);
            }
        }
    }
}
