/*
 * Shows a list of AddressedItem rows that can be narrowed by two lists of values, one matched
 * against each item's getCity and one against getZip, and lets the user type a whole-number
 * quantity on each row. filterItems rebuilds visibleItems from the full items list and refreshes
 * the view. Each row's text watcher writes into the shared quantities map, and bind reads that map
 * back so a recycled row shows the value stored for its new item. setMaxQuantity sets a limit that
 * both the watcher and the focus listener check; a value of zero or less leaves quantities
 * unlimited.
 */
package app.stocktake.adapter;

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
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MatrixItemAdapter extends RecyclerView.Adapter<MatrixItemAdapter.MatrixItemViewHolder> {

    /**
     * Full, unfiltered list, which is also the starting value of visibleItems, so both fields
     * refer to the same list until filterItems runs.
     */
    private final List<AddressedItem> items;
    /**
     * Keyed by the item objects themselves, so lookups depend on AddressedItem's equals and
     * hashCode; a row with no entry shows empty text.
     */
    private HashMap<AddressedItem, Double> quantities;
    private List<AddressedItem> visibleItems;
    /**
     * Zero by default, which the checks below treat as no limit.
     */
    private double maxQuantity;

    public MatrixItemAdapter(List<AddressedItem> items) {
        if (items == null)
            items = new ArrayList<>();
        this.items = items;
        this.visibleItems = items;
        this.quantities = new HashMap<>();
        notifyDataSetChanged();
    }

    /**
     * Output order follows the filter lists, not items: for an X list of "B" then "A", all items
     * with city B come first, then those with city A. A value repeated in a list adds its items
     * again, and null or empty values match nothing. A null or empty list skips that axis, so two
     * empty lists show every item.
     */
    public void filterItems(List<String> matrixXList, List<String> matrixYList) {

        List<AddressedItem> newItems = new ArrayList<>();
        if (matrixXList == null || matrixXList.size() == 0) {
            newItems = items;
        } else {
            for (String className : matrixXList) {
                for (AddressedItem item: items) {
                    if (!TextUtils.isEmpty(className) && Objects.equals(item.getCity(), className)) {
                        newItems.add(item);
                    }
                }
            }
        }
        List<AddressedItem> matrixYItems = new ArrayList<>();
        if (matrixYList == null || matrixYList.size() == 0) {
            matrixYItems = newItems;
        } else {
            // The Y pass runs over the X result, so when both lists are given a row is kept only
            // when its city and its zip each appear in their list.
            for (String dvpClassificationName: matrixYList) {
                for (AddressedItem item : newItems) {
                    if (!TextUtils.isEmpty(dvpClassificationName) && Objects.equals(item.getZip(), dvpClassificationName)) {
                        matrixYItems.add(item);
                    }
                }
            }
        }
        this.visibleItems = matrixYItems;
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, keyed by item, of entered quantities; rows whose text is cleared or not
     * a whole number are removed.
     */
    public HashMap<AddressedItem, Double> getQuantities() {
        return quantities;
    }

    @Override
    public void onBindViewHolder(MatrixItemViewHolder holder, int position) {
        final AddressedItem item = visibleItems.get(position);
        holder.bind(item);
    }

    @Override
    public MatrixItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stocktake_item_quantity_editor_matrix_group_item, parent, false);

        return new MatrixItemViewHolder(view);
    }

    public void setMaxQuantity(double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    class MatrixItemViewHolder extends RecyclerView.ViewHolder {
        private AddressedItem item;
        private final TextView matrixXView;
        private final TextView matrixYView;
        private final TextInputEditText quantityInput;
        private final TextInputLayout quantityLayout;

        public MatrixItemViewHolder(View itemView) {
            super(itemView);
            this.matrixXView = itemView.findViewById(R.id.vMatrixX);
            this.matrixYView = itemView.findViewById(R.id.vMatrixY);
            this.quantityInput = itemView.findViewById(R.id.vQuantity);
            this.quantityLayout = itemView.findViewById(R.id.vQuantityLayout);
            quantityInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        Double qty = null;
                        try {
                            // Only whole numbers are accepted; text such as 2.5, or one too large
                            // for an int, fails to parse: it is flagged and the row's earlier
                            // quantity is dropped, so no part of it stays stored.
                            qty = (double) Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            quantities.remove(item);
                        }
                        // A number above maxQuantity gets the max error but is still stored below,
                        // so getQuantities can hold values over the limit; with maxQuantity 10 and
                        // text 12 the layout shows "Max allow value : 10" and the map holds 12.0.
                        if (qty == null) {
                            quantityLayout.setError(itemView.getContext().getString(R.string.general_invalid));
                        } else if (maxQuantity > 0 && qty > maxQuantity) {
                            quantityLayout.setError("Max allow value : " + ((int) maxQuantity));
                        } else {
                            quantityLayout.setError(null);
                        }
                        if (qty != null) {
                            quantities.put(item, qty);
                        }
                    } else {
                        // bind also empties the text, but only for items that have no entry, so on
                        // that path nothing is removed.
                        if (quantities.get(item) != null) {
                            quantities.remove(item);
                        }
                    }
                }
            });

            quantityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Text that is not a whole number is ignored here, since the text watcher has
                    // already flagged it.
                    if (quantityInput.getText() != null && !TextUtils.isEmpty(quantityInput.getText().toString())) {
                        Double qty = null;
                        try {
                            qty = (double) Integer.parseInt(quantityInput.getText().toString());
                        } catch (NumberFormatException e) {
                            //Do nothing
                        }
                        // Runs on both gaining and losing focus; for a value over maxQuantity the
                        // focus request is posted, so it runs after the current focus change has
                        // finished instead of inside it.
                        if (qty != null && maxQuantity > 0 && qty > maxQuantity) {
                            // Keep the focus on a quantity above the maximum
                            itemView.post(new Runnable() {
                                @Override
                                public void run() {
                                    quantityInput.requestFocus();
                                }
                            });
                        }
                    }
                }
            });

        }

        public void bind(AddressedItem item) {
            // The item must be set before setText, because setText fires the text watcher, which
            // stores under whatever item the holder holds; in the other order a recycled holder
            // would write the new row's text under its old item.
            this.item = item;
            matrixXView.setText(item.getCity());
            matrixYView.setText(item.getZip());
            Double qty = quantities.get(item);
            // Clears any error left from the row this holder showed before; the watcher, fired by
            // setText, sets it again if the stored value is over the limit.
            quantityLayout.setError(null);
            // Stored quantities are always whole numbers, so intValue shows them without a decimal
            // part, for example 7.0 as 7.
            quantityInput.setText(qty != null ? String.valueOf(qty.intValue()) : "");
        }
    }
}
