/*
 * Backs a checkbox list for choosing filter values, with a synthetic "All Item" row at position 0
 * ahead of the values. updateData supplies the full value list and the current selection. The full
 * list is kept for searching, while a separately sorted working list drives the rows. Tapping a
 * row or its check box edits the shared selection list, and the Filter narrows the visible rows by
 * case-insensitive substring. Each change calls notifyDataSetChanged, so the "All Item" box is
 * recomputed along with the rows.
 */
package app.stock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilterSelectionAdapter extends RecyclerView.Adapter<FilterSelectionAdapter.FilterItemViewHolder> implements Filterable {

    /**
     * Values shown after the header row, so row n maps to index n - 1. The filter results replace
     * this list wholesale.
     */
    private ArrayList<String> visibleValues;
    private ArrayList<String> allValues;
    /**
     * Held by reference from updateData, so toggles write into the caller's list until the "All
     * Item" row replaces it with a new list.
     */
    private ArrayList<String> selectedValues;
    private ValueFilter filter;

    public FilterSelectionAdapter() {
        bindData(null, null);
    }

    /**
     * Null arguments become empty lists. The visible list is a separate copy of allItem, so
     * sorting it leaves allValues in the order given.
     */
    private void bindData(ArrayList<String> allItem, ArrayList<String> selectedItem) {

        if (allItem == null) {
            allItem = new ArrayList<>();
        }

        if (selectedItem == null) {
            selectedItem = new ArrayList<>();
        }

        this.allValues = allItem;
        this.visibleValues = new ArrayList<>(allItem);
        this.selectedValues = selectedItem;

        sortVisibleValues();
    }

    private void sortVisibleValues() {

        // Sorts case-insensitively: "beta", "Alpha" becomes "Alpha", "beta".
        Collections.sort(visibleValues, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.toLowerCase().compareTo(o2.toLowerCase());
            }
        });

        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a snapshot, so later clicks can change it or, through the
     * "All Item" row, swap in a different list.
     */
    public ArrayList<String> getSelectedValues() {
        return selectedValues;
    }

    @Override
    public void onBindViewHolder(FilterItemViewHolder holder, int position) {

        // Position 0 is always the header row, and every real value sits one position later than
        // its index.
        if (position == 0) {
            holder.bindValue("All Item");
        } else {
            holder.bindValue(visibleValues.get(position - 1));
        }
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stock_dialog_quick_item_filter_item, parent, false);
        return new FilterItemViewHolder(itemRow);
    }

    public void updateData(ArrayList<String> visibleValues, ArrayList<String> selectedValues) {
        bindData(visibleValues, selectedValues);
    }

    @Override
    public int getItemCount() {
        // One more than the value count for the header row, so an empty list still shows one row.
        return visibleValues.size() + 1;
    }

    @Override
    public Filter getFilter() {

        // Created once and reused on every call.
        if (filter == null) {
            filter = new ValueFilter();
        }

        return filter;
    }

    /***
     * VIEW HOLDER ITEM VIEW
     */
    class FilterItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final MaterialCheckBox checkBox;
        private String value;

        public FilterItemViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.vCheckBox);

            itemView.setOnClickListener(this);

            checkBox.setOnClickListener(this);
        }

        private void bindValue(String value) {

            this.value = value;

            checkBox.setText(value);

            // For the header, checked means the selection and the visible list have equal sizes.
            // With 3 selected and a search showing 1 value, 1 differs from 3, so the box shows
            // unchecked.
            if (value.equalsIgnoreCase("All Item")) {

                if (visibleValues.size() == selectedValues.size()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                return;
            }

            // Uses an exact, case-sensitive match against the selection.
            for (String currentValue : selectedValues) {
                if (value.equals(currentValue)) {
                    checkBox.setChecked(true);
                    return;
                }
            }

            checkBox.setChecked(false);
        }

        @Override
        public void onClick(View view) {

            // a click on the row toggles the check box; the check box toggles itself
            if (view == itemView) {
                checkBox.setChecked(!checkBox.isChecked());
            }

            // The box state after the toggle decides whether the value joins or leaves the
            // selection.
            if (!checkBox.isChecked()) {

                if (value.equalsIgnoreCase("All Item")) {
                    // Assigns a new list, so a list previously returned by getSelectedValues no
                    // longer changes.
                    selectedValues = new ArrayList<>();
                } else {
                    selectedValues.remove(value);
                }

            } else {

                if (value.equalsIgnoreCase("All Item")) {
                    // Selects only the currently visible values, so values hidden by a search stay
                    // out.
                    selectedValues = new ArrayList<>(visibleValues);
                } else {
                    // Keeps duplicates out when the same value is checked twice.
                    if (!selectedValues.contains(value)) {
                        selectedValues.add(value);
                    }
                }
            }

            // Redraws every row so the header box reflects the new selection size.
            notifyDataSetChanged();
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            // An empty or null query hands back allValues itself, which then becomes the visible
            // list.
            if (constraint == null || constraint.length() <= 0) {
                filterResults.count = allValues.size();
                filterResults.values = allValues;
                return filterResults;
            }

            final List<String> relevantValues = new ArrayList<>();

            for (String value : allValues) {

                // Matches a case-insensitive substring over the full list, not the currently
                // visible one.
                if (value.toLowerCase().contains(constraint.toString().toLowerCase())) {
                    relevantValues.add(value);
                }
            }

            filterResults.count = relevantValues.size();
            filterResults.values = relevantValues;

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Results arrive in the order of allValues and are not resorted here.
            visibleValues = (ArrayList<String>) results.values;

            notifyDataSetChanged();
        }
    }
}
