/*
 * Edits quantities for a list of addressed items, with each row showing the item's city and zip
 * and a whole-number quantity field. filter narrows the shown rows by city values and then by zip
 * values without touching the full list. Quantities live in a map keyed by the item object, apart
 * from the shown list, so they survive filtering and rebinding. getQuantities hands that same map
 * to the caller.
 */
package app.ui.lookup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.item.AddressedItem;
import com.obtevia.xilnex.minventory.R;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MatrixQuantityAdapter extends RecyclerView.Adapter<MatrixQuantityAdapter.MatrixItemViewHolder> {
    /**
     * The list is used as passed in, not copied. A null list becomes an empty one.
     */
    private final List<AddressedItem> allItems;
    private List<AddressedItem> shownItems;
    /**
     * Entries exist only for rows whose field last held a parseable whole number.
     */
    private HashMap<AddressedItem, Double> quantities;

    public MatrixQuantityAdapter(List<AddressedItem> matrixItems) {
        this.allItems = matrixItems != null ? matrixItems : new ArrayList<>();
        this.shownItems = allItems;
        this.quantities = new HashMap<>();
        notifyDataSetChanged();
    }

    /**
     * A null or empty filter list means no filtering on that attribute. Otherwise the result
     * collects matches for each filter value in turn, so ["B","A"] lists city B's items before
     * city A's. A value repeated in the filter list adds its items twice. Empty filter strings
     * match nothing.
     */
    public void filter(List<String> filterCities, List<String> filterZips) {
        List<AddressedItem> filterCityItems = new ArrayList<>();
        if (filterCities == null || filterCities.size() == 0) {
            // With no city filter, the full list itself is reused rather than copied.
            filterCityItems = allItems;
        } else {
            for (String city : filterCities) {
                for (AddressedItem address : allItems) {
                    if (!TextUtils.isEmpty(city) && Objects.equals(address.getCity(), city)) {
                        filterCityItems.add(address);
                    }
                }
            }
        }

        // The zip filter works only on the rows that passed the city filter, so both filters must
        // match.
        List<AddressedItem> filteredZipItems = new ArrayList<>();
        if (filterZips == null || filterZips.size() == 0) {
            filteredZipItems = filterCityItems;
        } else {
            for (String zip : filterZips) {
                for (AddressedItem address : filterCityItems) {
                    if (!TextUtils.isEmpty(zip) && Objects.equals(address.getZip(), zip)) {
                        filteredZipItems.add(address);
                    }
                }
            }
        }

        shownItems = filteredZipItems;
        notifyDataSetChanged();
    }

    public HashMap<AddressedItem, Double> getQuantities() {
        return quantities;
    }

    @Override
    public void onBindViewHolder(MatrixItemViewHolder holder, int position) {
        holder.bind(shownItems.get(position));
    }

    @Override
    public MatrixItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_item_item_quantity_editor_matrix_group_item, parent, false);
        return new MatrixItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    class MatrixItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView matrixXView, matrixYView;
        private final TextInputEditText quantityInput;
        private AddressedItem item;

        public MatrixItemViewHolder(View itemView) {
            super(itemView);
            matrixXView = itemView.findViewById(R.id.vMatrixX);
            matrixYView = itemView.findViewById(R.id.vMatrixY);
            quantityInput = itemView.findViewById(R.id.vQuantity);
            // One watcher is attached per holder for its whole life. It reads the holder's current
            // item field, so it always writes to the row's latest bound item.
            quantityInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field removes that item's quantity.
                    if (s == null || TextUtils.isEmpty(s.toString())) {
                        if (quantities.get(item) != null) {
                            quantities.remove(item);
                        }
                    } else {
                        Double quantity = null;
                        try {
                            // Only whole numbers count; "2.5" fails to parse and drops the
                            // entry, so no earlier partial value stays in the map.
                            quantity = Integer.parseInt(s.toString()) + 0.0;
                        } catch (NumberFormatException e) {
                            quantities.remove(item);
                        }

                        // Negative numbers parse, so "-3" is stored as -3.0.
                        if (quantity != null) {
                            quantities.put(item, quantity);
                        }
                    }
                }
            });
        }

        public void bind(AddressedItem item) {
            // The item must be set before setText. setText fires the watcher, which writes to
            // quantities under the current item, so setting it later would overwrite the previous
            // item's entry.
            this.item = item;
            matrixXView.setText(item.getCity());
            matrixYView.setText(item.getZip());
            // Only whole numbers are ever stored, so intValue shows the exact value. An item with
            // no entry shows an empty field.
            Double quantity = quantities.get(item);
            quantityInput.setText(quantity != null ? String.valueOf(quantity.intValue()) : "");
        }
    }
}
