/*
 * Shows stock-take entries in a RecyclerView with a quantity editor on each row, and lets a text
 * filter and a sort mode narrow and order what is shown. setItems keeps the full list in items and
 * a copy in filteredItems. ItemFilter builds a new filteredItems from items, and every path that
 * changes filteredItems ends in sortBy, which reorders it by the stored sortMode and refreshes the
 * whole list. Each ItemViewHolder reads quantity limits from the current session account when it
 * is created. It checks each entered value against that limit and reports changes, limit breaches
 * and row taps through the two listener interfaces.
 */
package app.stocktake.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import com.obtevia.xilnex.minventory.R;
import app.group.ReceiptEntry;
import app.session.Session;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import com.bumptech.glide.Glide;
import app.common.DialogHelper2;
import app.core.util.NumberFormatter;

import com.obtevia.widget.QuantitySelector;
import com.obtevia.xilnex.module.item.widget.ItemDetailsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StockTakeAdapter extends RecyclerView.Adapter<StockTakeAdapter.ItemViewHolder> implements Filterable {

    /**
     * Looked up on every bind by the row's item ID; the record it returns supplies the
     * unit-of-measure text and the image source.
     */
    @NonNull
    private final ItemDao repository;

    /**
     * Full unfiltered list, held as the very list object passed to setItems; ItemFilter always
     * searches this one.
     */
    private List<ReceiptEntry> items;

    /**
     * The list the adapter actually shows: position, count and binding all index into it, and
     * sortBy sorts it in place.
     */
    private List<ReceiptEntry> filteredItems;

    private ItemFilter filter;

    private QuantityListener quantityListener;

    private ItemClickListener itemClickListener;

    /**
     * Read during bind, so a change takes effect only for rows bound afterwards.
     */
    private boolean editable = true;

    /**
     * Last mode passed to sortBy, reapplied whenever items are assigned or a filter result is
     * published; the initial 0 falls into the default newest-first timestamp order.
     */
    private int sortMode = 0;

    public StockTakeAdapter(@NonNull ItemDao repository) {
        this.repository = repository;
        assignItems(null);
    }

    /**
     * Null becomes an empty list, so later size and iteration calls never meet null. filteredItems
     * is a fresh copy, so sorting it leaves the passed list's order alone until a filter with an
     * empty constraint hands back items itself.
     */
    private void assignItems(List<ReceiptEntry> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        this.filteredItems = new ArrayList<>(this.items);
        // sortBy also calls notifyDataSetChanged, which is how a newly assigned list reaches the
        // screen.
        sortBy(sortMode);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Position indexes filteredItems, never items, so it always matches getItemCount.
        holder.bind(filteredItems.get(position), position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View v = inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_segment_item_list, parent, false);
        return new ItemViewHolder(v);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setQuantityListener(QuantityListener listener) {
        this.quantityListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<ReceiptEntry> items) {
        assignItems(items);
    }

    // 5/6: short name asc/desc, 3/4: full name asc/desc, 2: time asc, anything else: time desc
    @SuppressLint("NotifyDataSetChanged")
    public void sortBy(int sortMode) {
        // Stored first so that a later filter result or setItems call reapplies the same order.
        this.sortMode = sortMode;
        // Blank-name rule shared by all name comparators: a null or whitespace-only name compares
        // after any non-blank one, so ascending modes put blank names last and reversed modes put
        // them first. Non-blank names use String.compareTo, which is case-sensitive, so "Zebra"
        // sorts before "apple".
        if (5 == sortMode) {
            Collections.sort(filteredItems, new Comparator<ReceiptEntry>() {
                @Override
                public int compare(ReceiptEntry lhs, ReceiptEntry rhs) {
                    if (rhs.getShortName() == null || TextUtils.isEmpty(rhs.getShortName().trim())) {
                        // lhs is non-blank here, so -1 places it ahead of the blank rhs; two
                        // blanks compare equal and keep their relative order because
                        // Collections.sort is stable.
                        return lhs.getShortName() == null || TextUtils.isEmpty(lhs.getShortName().trim()) ? 0 : -1;
                    } else if (lhs.getShortName() == null || TextUtils.isEmpty(lhs.getShortName().trim())) {
                        return 1;
                    }
                    return lhs.getShortName().compareTo(rhs.getShortName());
                }
            });
        } else if (6 == sortMode) {
            // reverseOrder flips the whole comparator, blank rule included, so mode 6 lists blank
            // short names first, then names from highest to lowest.
            Collections.sort(filteredItems, Collections.reverseOrder(new Comparator<ReceiptEntry>() {
                @Override
                public int compare(ReceiptEntry lhs, ReceiptEntry rhs) {
                    if (rhs.getShortName() == null || TextUtils.isEmpty(rhs.getShortName().trim())) {
                        return lhs.getShortName() == null || TextUtils.isEmpty(lhs.getShortName().trim()) ? 0 : -1;
                    } else if (lhs.getShortName() == null || TextUtils.isEmpty(lhs.getShortName().trim())) {
                        return 1;
                    }
                    return lhs.getShortName().compareTo(rhs.getShortName());
                }

            }));
        } else if (3 == sortMode) {
            Collections.sort(filteredItems, new Comparator<ReceiptEntry>() {
                @Override
                public int compare(ReceiptEntry lhs, ReceiptEntry rhs) {
                    if (rhs.getFullName() == null || TextUtils.isEmpty(rhs.getFullName().trim())) {
                        return lhs.getFullName() == null || TextUtils.isEmpty(lhs.getFullName().trim()) ? 0 : -1;
                    } else if (lhs.getFullName() == null || TextUtils.isEmpty(lhs.getFullName().trim())) {
                        return 1;
                    }
                    return lhs.getFullName().compareTo(rhs.getFullName());
                }
            });
        } else if (4 == sortMode) {
            Collections.sort(filteredItems, Collections.reverseOrder(new Comparator<ReceiptEntry>() {
                @Override
                public int compare(ReceiptEntry lhs, ReceiptEntry rhs) {
                    if (rhs.getFullName() == null || TextUtils.isEmpty(rhs.getFullName().trim())) {
                        return lhs.getFullName() == null || TextUtils.isEmpty(lhs.getFullName().trim()) ? 0 : -1;
                    } else if (lhs.getFullName() == null || TextUtils.isEmpty(lhs.getFullName().trim())) {
                        return 1;
                    }
                    return lhs.getFullName().compareTo(rhs.getFullName());
                }
            }));
        } else if (2 == sortMode) {
            // Null timestamps follow the same rule as blank names: last in this ascending mode,
            // first in the default descending one.
            Collections.sort(filteredItems, new Comparator<ReceiptEntry>() {
                @Override
                public int compare(ReceiptEntry lhs, ReceiptEntry rhs) {
                    if (rhs.getTimestampDisplay() == null) {
                        return lhs.getTimestampDisplay() == null ? 0 : -1;
                    } else if (lhs.getTimestampDisplay() == null) {
                        return 1;
                    }
                    return lhs.getTimestampDisplay().compareTo(rhs.getTimestampDisplay());
                }

            });
        } else {
            // Default branch, taken for 0, 1 and any unrecognised mode: the reversed timestamp
            // comparison puts the highest timestamp first.
            Collections.sort(filteredItems, Collections.reverseOrder(new Comparator<ReceiptEntry>() {
                @Override
                public int compare(ReceiptEntry lhs, ReceiptEntry rhs) {
                    if (rhs.getTimestampDisplay() == null) {
                        return lhs.getTimestampDisplay() == null ? 0 : -1;
                    } else if (lhs.getTimestampDisplay() == null) {
                        return 1;
                    }
                    return lhs.getTimestampDisplay().compareTo(rhs.getTimestampDisplay());
                }
            }));
        }
        // A full refresh rather than a ranged notify, because after a sort any row may have moved.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the shown rows, so it shrinks while a filter is active.
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and the same instance is returned on every later call.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    /**
     * Implemented by the host to receive edits; both callbacks come from a row's quantity editor.
     */
    public interface QuantityListener {
        /**
         * Fires on every value change, before the value is checked against the limit.
         */
        void onQuantityChanged(ReceiptEntry item, double quantity);

        /**
         * Fires after onQuantityChanged when a value exceeds the limit, with the row view and its
         * adapter position.
         */
        void onQuantityError(View view, int position);
    }

    public interface ItemClickListener {
        /**
         * Receives the entry last bound to the tapped row.
         */
        void onItemClick(ReceiptEntry item);
    }

    /**
     * Holds one row's views plus the limits read at creation; the shown entry changes on each
     * bind, but the limits stay fixed for the holder's life.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView positionText;

        private final ItemDetailsView detailsView;

        private final TextView uomText;

        private final TextView discountText;

        private final TextView costText;

        private final TextView storageText;

        private final QuantitySelector quantitySelector;

        private final ImageView itemImage;

        private final TextView goodStockText;

        private final TextView badStockText;

        /**
         * Entry currently bound; the listeners read it, so it is null until the first bind.
         */
        private ReceiptEntry item;

        /**
         * Fraction digits allowed in the editor and used to format the limit in the error text; 0
         * when the account has no value.
         */
        private int decimalPlaces;

        /**
         * Upper quantity bound; 0 or less means no limit is applied.
         */
        private double maxValue;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.positionText = itemView.findViewById(R.id.vPositionNo);
            this.detailsView = itemView.findViewById(R.id.vItemDetailsView);
            this.uomText = itemView.findViewById(R.id.vUom);
            this.discountText = itemView.findViewById(R.id.vDiscount);
            this.costText = itemView.findViewById(R.id.vCost);
            this.storageText = itemView.findViewById(R.id.vStorage);
            this.goodStockText = itemView.findViewById(R.id.vGoodStock);
            this.badStockText = itemView.findViewById(R.id.vBadStock);
            this.itemImage = itemView.findViewById(R.id.vItemImage);
            this.quantitySelector = itemView.findViewById(R.id.vQuantitySelector);

            // The current account must be present, since its fields are read without a null check;
            // holders created later see any change to these fields, existing ones do not.
            Account account = SessionManager.getInstance().getCurrentAccount();
            decimalPlaces = account.getCustomFieldValue("globalQuantityDecimalPoint", 0).intValue();
            maxValue = account.getCustomFieldValue("inventoryRestrictedValue", 0.0).doubleValue();
            // Example: a general limit of 100 with a segment limit of 50 gives 50, a segment limit
            // of 0 leaves 100, and both at 0 leave no limit.
            double stockTakeRestricted = account.getCustomFieldValue("inventoryRestrictedValue_StockTakeSegment", 0.0).doubleValue();

            // a segment-specific limit takes precedence over the general inventory limit
            if (stockTakeRestricted > 0.0) {
                maxValue = stockTakeRestricted;
            }

            // The fraction digit count comes from decimalPlaces, and decimal input is then
            // switched on for every row.
            quantitySelector.setMaximumFractionDigits(decimalPlaces);
            quantitySelector.setFloatEnabled(true);
            // Without a positive limit the selector keeps its own default maximum.
            if (maxValue > 0.0) {
                quantitySelector.setMaxValue(maxValue);
            }
            // A tap anywhere on the row reaches onClick below.
            itemView.setOnClickListener(this);
            quantitySelector.setOnValueChangeListener(new QuantitySelector.ValueChangeListener() {
                @Override
                public void onValueChanged(double value) {
                    if (quantityListener != null) {
                        // The host is notified first, so it records the value even when
                        // validateQuantity then flags it as over the limit.
                        quantityListener.onQuantityChanged(item, value);
                    }
                    validateQuantity(value);
                }
            });
            quantitySelector.setOnEditorLoseFocusListener(new QuantitySelector.FocusLostListener() {
                @Override
                public void onFocusLost() {
                    // Rechecks the typed value when the editor loses focus.
                    validateQuantity(quantitySelector.getCurrentValue());
                }
            });
            // enter on the last row drops focus and hides the keyboard
            quantitySelector.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only a key-down Enter on the last adapter position is consumed; on other
                    // rows false leaves Enter to the default handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && getAdapterPosition() == (getItemCount() - 1)) {
                        v.clearFocus();
                        // The cast requires the row to have been inflated from an Activity
                        // context.
                        DialogHelper2.hideKeyboard((Activity) itemView.getContext());
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * Holders are recycled, so each bind resets the views a previous entry may have changed.
         */
        private void bind(ReceiptEntry item, int position) {
            this.item = item;
            // Label is 1-based: position 2 shows "3.".
            positionText.setText(String.format("%s.", position + 1));
            detailsView.setItem(item);
            discountText.setVisibility(View.GONE);
            costText.setVisibility(View.GONE);
            // Falls back to a dash placeholder when the title is empty.
            storageText.setText(TextUtils.isEmpty(item.getTitle()) ? " - " : item.getTitle());
            // Sets the editor from the entry's stored amount and checks it at once, so an
            // over-limit amount shows its error as soon as the row appears.
            quantitySelector.setValue(item.getAmountDisplay(), false);
            validateQuantity(item.getAmountDisplay());
            // The result is used without a null check, so each bound entry's item ID must resolve
            // to a record.
            ProductPrice productPrice = repository.findById(item.getItemId());
            uomText.setText(productPrice.getComment());
            uomText.setVisibility(TextUtils.isEmpty(productPrice.getComment()) ? View.GONE : View.VISIBLE);
            // getBarcode is used as the Glide image source; an empty value hides the image
            // instead.
            if (!TextUtils.isEmpty(productPrice.getBarcode())) {
                itemImage.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(productPrice.getBarcode()).into(itemImage);
            } else {
                itemImage.setVisibility(View.GONE);
            }
            // 0 shows the good-stock label and 1 the bad-stock label; any other value changes
            // neither, so a recycled row keeps the previous entry's labels.
            switch (item.getQuantityDisplay()) {
                case 0:
                    badStockText.setVisibility(View.GONE);
                    goodStockText.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    badStockText.setVisibility(View.VISIBLE);
                    goodStockText.setVisibility(View.GONE);
                    break;
            }

            // Only the non-editable case is applied here; with editable true the selector is left
            // as it already is.
            if (!editable) {
                quantitySelector.setEditable(false);
            }
        }

        /**
         * A value equal to the limit passes; only a value strictly above a positive limit sets the
         * error. With limit 50, 50.5 shows the message with the limit formatted to decimalPlaces
         * digits and calls onQuantityError, while 50 clears any error.
         */
        private void validateQuantity(double quantity) {
            if (maxValue > 0.0 && quantity > maxValue) {
                quantitySelector.setError(Session.getContext().getString(R.string.com_obtevia_xilnex_module_stockTake_maxAllowValue, NumberFormatter.format(maxValue, decimalPlaces)));
                if (quantityListener != null) {
                    quantityListener.onQuantityError(itemView, getAdapterPosition());
                }
            } else {
                quantitySelector.setError(null);
            }
        }

        @Override
        public void onClick(View v) {
            // Taps made before the host sets a listener are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        }
    }

    /**
     * Runs through Android's Filter, so performFiltering works off the main thread and
     * publishResults runs on it.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults returns = new FilterResults();
            // A null or empty constraint returns the full list itself rather than a copy.
            if (constraint != null && constraint.length() > 0) {
                List<ReceiptEntry> tempList = new ArrayList<>();
                for (ReceiptEntry item : items) {
                    // Case-insensitive substring match on full name, short name or note, skipping
                    // null fields; for example "abc" matches a short name "xABCy".
                    if ((item.getFullName() != null && item.getFullName().toLowerCase().contains(constraint.toString().toLowerCase())) ||
                            (item.getShortName() != null && item.getShortName().toLowerCase().contains(constraint.toString().toLowerCase())) ||
                            (item.getNote() != null && item.getNote().toLowerCase().contains(constraint.toString().toLowerCase()))) {
                        tempList.add(item);
                    }
                }

                returns.count = tempList.size();
                returns.values = tempList;
            } else {
                returns.count = items.size();
                // Because this is items itself, after publishResults filteredItems and items are
                // one list, and sortBy reorders both.
                returns.values = items;
            }
            return returns;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list, then reapplies the current sort, which also refreshes the
            // view.
            filteredItems = (List<ReceiptEntry>) results.values;
            sortBy(sortMode);
        }
    }
}
