/*
 * Binds a list of SampleGroup lines to RecyclerView rows showing name, codes, storage, on-hand and
 * difference values and an editable physical-quantity field. The full list and the visible list
 * are held apart: updateItems resets both to the same list, and the filter replaces only the
 * visible one with lines whose notation label or short name contains the search text. The
 * showingStockTake flag, fixed at construction, picks which SampleGroup values fill the input,
 * on-hand and difference views. Edits go to ItemEditListener, long presses to
 * ItemLongClickListener, and account settings decide decimals, an upper limit and which rows are
 * editable.
 */
package app.stocktake.segment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.Session;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.PriceScheme;
import app.inventory.model.ItemDao;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.ProductPrice;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.group.OrderAdjustment;
import app.group.SampleGroup;
import app.validation.DecimalInputFilter;
import app.core.util.NumberFormatter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class StockTakeAdapter extends RecyclerView.Adapter<StockTakeAdapter.ItemViewHolder> implements Filterable {
    private List<SampleGroup> items;
    private List<SampleGroup> visibleItems;
    private ItemEditListener editListener;
    private ItemLongClickListener listener;
    private ItemFilter itemFilter;
    private boolean showingStockTake;
    /**
     * Captured once at construction and used for decimals, the quantity limit and the outlet id;
     * bind fetches the current account again for permission checks.
     */
    private final Account settings;

    private final ItemDao itemRepository;
    private final LocationPriceDao priceRepository;

    public interface ItemEditListener {
        void onQuantityChanged(SampleGroup item, Double quantity, boolean isStockTake);

        void onFocusLost(View view, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(SampleGroup item, boolean isStockTake);
    }

    /**
     * setItems(null) starts with an empty list, so getItemCount is 0 until updateItems is called.
     */
    public StockTakeAdapter(ItemDao itemDao, LocationPriceDao priceDao, boolean isStockTakeView) {
        this.itemRepository = itemDao;
        this.priceRepository = priceDao;
        this.showingStockTake = isStockTakeView;
        this.settings = SessionManager.getInstance().getCurrentAccount();
        setItems(null);
    }

    /**
     * Both fields point to one list, so an unfiltered adapter shows the data directly; calling
     * updateItems also drops any active filter result.
     */
    private void setItems(List<SampleGroup> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        this.items = data;
        this.visibleItems = data;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Indexes the visible list, so positions follow the current filter rather than the full
        // list.
        holder.bind(visibleItems.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_item_list, parent, false);
        return new ItemViewHolder(view);
    }

    public void setEditListener(ItemEditListener editListener) {
        this.editListener = editListener;
    }

    public void setLongClickListener(ItemLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes every row with no diffing.
     */
    public void updateItems(List<SampleGroup> data) {
        setItems(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused for every search.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, TextWatcher {
        private final TextView itemNameView;
        private final TextView itemCodeView;
        private final TextView alternateLookupView;
        private final TextView unitPriceView;
        private final TextView uomView;
        private final LinearLayout storageLayout;
        private final TextView storageNameView;
        private final TextView differencesView;
        private final TextView onHandQtyView;
        private final TextInputLayout physicalQtyLayout;
        private final TextInputEditText physicalQtyInput;
        private final int quantityDecimals;
        private final int priceDecimals;
        private SampleGroup item;

        public ItemViewHolder(View view) {
            super(view);

            itemNameView = view.findViewById(R.id.vItemName);
            itemCodeView = view.findViewById(R.id.vItemCode);
            alternateLookupView = view.findViewById(R.id.vAlternateLookup);
            unitPriceView = view.findViewById(R.id.vUnitPrice);
            uomView = view.findViewById(R.id.vUom);
            storageLayout = view.findViewById(R.id.vStorageLayout);
            storageNameView = view.findViewById(R.id.vStorageName);
            differencesView = view.findViewById(R.id.vDifferences);
            onHandQtyView = view.findViewById(R.id.vOnHandQty);
            physicalQtyLayout = view.findViewById(R.id.vPhysicalQtyLayout);
            physicalQtyInput = view.findViewById(R.id.vPhysicalQty);

            view.setOnLongClickListener(this);

            // Read when the holder is created, not on each bind.
            quantityDecimals = settings.getCustomFieldValue("globalQuantityDecimalPoint", 0).intValue();
            priceDecimals = settings.getCustomFieldValue("priceDecimalPoint", 0).intValue();
            double restrictMax = settings.getCustomFieldValue("inventoryRestrictedValue", 0.0).doubleValue();
            double restrictMaxAfterCount = settings.getCustomFieldValue("inventoryRestrictedValue_StockTake", 0.0).doubleValue();
            // A stock-take limit above 0 wins over the general one: with 0 and 500 the limit is
            // 500, with 100 and 500 it is 100, and with both 0 no limit applies because the checks
            // below need a value above 0.
            final double maxAllowValue = restrictMaxAfterCount > 0.0 ? restrictMaxAfterCount : restrictMax;

            physicalQtyInput.setFilters(new InputFilter[]{new DecimalInputFilter(9, quantityDecimals)});
            physicalQtyInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only sets or clears the error: with a limit of 100, typing 150 shows it and
                    // 80 clears it; empty text leaves any earlier error, and unparseable text
                    // counts as 0.0.
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        double value = 0.0;
                        try {
                            value = Double.parseDouble(s.toString());
                        } catch (NumberFormatException ignored) {
                        }
                        if (maxAllowValue > 0.0 && value > maxAllowValue) {
                            physicalQtyLayout.setError(Session.getContext().getString(
                                    StringResources.com_obtevia_xilnex_module_stockTake_maxAllowValue,
                                    NumberFormatter.format(maxAllowValue, quantityDecimals)));
                        } else {
                            physicalQtyLayout.setError(null);
                        }
                    }
                }
            });

            physicalQtyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Does nothing when the field is empty.
                    if (physicalQtyInput.getText() != null
                            && !TextUtils.isEmpty(physicalQtyInput.getText().toString())) {
                        double value = 0.0;
                        try {
                            value = Double.parseDouble(physicalQtyInput.getText().toString());
                        } catch (NumberFormatException ignored) {
                        }
                        // With a limit of 100 and 150 entered, the listener is told on both
                        // gaining and losing focus and the text is left unformatted.
                        if (value > 0.0 && maxAllowValue > 0.0 && value > maxAllowValue) {
                            if (editListener != null) {
                                // Passes the row's root view, not the input; getAdapterPosition()
                                // is RecyclerView.NO_POSITION when the holder is not bound.
                                editListener.onFocusLost(view, getAdapterPosition());
                            }
                            return;
                        }
                        if (!hasFocus) {
                            // Rewriting the text on focus loss fires both text watchers, so
                            // ItemEditListener receives the formatted quantity again.
                            physicalQtyInput.setText(NumberFormatter.format(value, quantityDecimals));
                        }
                    }
                }
            });
        }

        /**
         * Holders are reused, so each bind detaches this holder as a TextWatcher before the
         * quantity text is set below and attaches it again afterwards.
         */
        private void bind(SampleGroup item) {
            physicalQtyInput.removeTextChangedListener(this);
            this.item = item;
            itemNameView.setText(item.getNotationLabel());
            itemCodeView.setText(item.getShortName());
            alternateLookupView.setText(item.getNote());
            storageNameView.setText(item.getReferenceValue());
            // Hidden only for null; an empty reference value still shows the storage row.
            storageLayout.setVisibility(item.getReferenceValue() == null ? View.GONE : View.VISIBLE);

            // List mode fills the input from getMaxValueOrNull, on-hand from getCountValue and
            // difference from getRemaining; stock-take mode uses getAverageValue,
            // getDeviationValue shown as 0 when null, and getNetTotal.
            if (!showingStockTake) {
                if (item.getMaxValueOrNull() != null) {
                    double value = item.getMaxValueOrNull();
                    physicalQtyInput.setText(NumberFormatter.format(value, quantityDecimals));
                } else {
                    physicalQtyInput.setText(null);
                }
                onHandQtyView.setText(NumberFormatter.format(item.getCountValue(), quantityDecimals));
                differencesView.setText(NumberFormatter.format(item.getRemaining(), quantityDecimals));
            } else {
                if (item.getAverageValue() != null) {
                    double value = item.getAverageValue();
                    physicalQtyInput.setText(NumberFormatter.format(value, quantityDecimals));
                } else {
                    physicalQtyInput.setText(null);
                }
                onHandQtyView.setText(NumberFormatter.format(
                        item.getDeviationValue() == null ? 0.0 : item.getDeviationValue(), quantityDecimals));
                differencesView.setText(NumberFormatter.format(item.getNetTotal(), quantityDecimals));
            }

            // Re-enabled on each bind because a reused holder may have been disabled by an earlier
            // line.
            physicalQtyLayout.setEnabled(true);
            physicalQtyInput.addTextChangedListener(this);

            // Lines with record id 0 stay editable and are priced from the repositories, which are
            // queried on every bind of such a row.
            if (item.getRecordIdValue() == 0L) {
                ProductPrice itemProfile = itemRepository.findById(item.getItemId());
                LocationPrice locationPrice = priceRepository.findByItemAndOutlet(
                        item.getItemId(), settings.getContact().getId());
                double resolvedPrice = itemProfile.resolvePriceByCode(settings.getContact().getId());
                // A location price wins, picked by the price scheme from the item's priority;
                // resolvedPrice is computed each time but shown only when no location price
                // exists.
                double unitPriceValue = locationPrice != null
                        ? locationPrice.getPriceByType(PriceScheme.getEnum(itemProfile.getPriority()))
                        : resolvedPrice;
                unitPriceView.setText(NumberFormatter.format(unitPriceValue, priceDecimals));
                unitPriceView.setVisibility(TextUtils.isEmpty(unitPriceView.getText()) ? View.GONE : View.VISIBLE);
                uomView.setText(itemProfile.getComment());
                uomView.setVisibility(TextUtils.isEmpty(uomView.getText()) ? View.GONE : View.VISIBLE);
            } else {
                // Lines that already have a record id are read-only and show their description
                // instead of a price.
                physicalQtyLayout.setEnabled(false);
                unitPriceView.setText(null);
                unitPriceView.setVisibility(View.GONE);
                uomView.setText(item.getDescriptionValue());
                uomView.setVisibility(item.getDescriptionValue() == null ? View.GONE : View.VISIBLE);
            }

            // Fetched again on each bind, so permissions follow whichever account is current at
            // bind time.
            Account currentAccount = SessionManager.getInstance().getCurrentAccount();
            if (!currentAccount.hasAccess("AllowToViewOnhandquantityInStocktake")) {
                differencesView.setVisibility(View.GONE);
                onHandQtyView.setVisibility(View.GONE);
            }
            // Without this permission, an entry that has already been applied locks input. This
            // check comes after the record-id branch; a line with no applied entry keeps what that
            // branch set, so a line that already has a record stays read-only.
            if (!currentAccount.hasAccess("AllowToEditPhysicalQuantityAtStockTakeAfterPostedFromStockTakeBySegment")) {
                // Stops at the first applied entry; an empty entry list counts as not applied.
                boolean isApplied = false;
                for (OrderAdjustment entry : item.getEntries()) {
                    if (entry.isApplied()) {
                        isApplied = true;
                        break;
                    }
                }
                if (isApplied) {
                    physicalQtyLayout.setEnabled(false);
                } else {
                    physicalQtyLayout.setEnabled(item.getRecordIdValue() == 0L);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editListener != null) {
                // Without an edit listener neither the callback nor the difference text is
                // updated.
                if (!TextUtils.isEmpty(physicalQtyInput.getText().toString().trim())) {
                    double quantity;
                    try {
                        quantity = Double.parseDouble(physicalQtyInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // Reached only when parsing fails: "." becomes "0." and gives 0.0 without
                        // touching the field; any other failing text gives 0.0 and is rewritten to
                        // "0", which runs this method again and reports 0.0 a second time.
                        if (String.valueOf(physicalQtyInput.getText().charAt(0)).equalsIgnoreCase(".")) {
                            quantity = Double.parseDouble(String.format("0%s", physicalQtyInput.getText().toString()));
                        } else {
                            quantity = 0.0;
                            physicalQtyInput.setText("0");
                        }
                    }
                    editListener.onQuantityChanged(item, quantity, showingStockTake);
                    // Difference is quantity minus the deviation value (null counts as 0) in
                    // stock-take mode and quantity minus the count value otherwise, e.g. 12
                    // entered against a count of 10 shows 2.
                    if (showingStockTake) {
                        differencesView.setText(NumberFormatter.format(
                                quantity - ((item.getDeviationValue() != null) ? item.getDeviationValue() : 0.0)));
                    } else {
                        differencesView.setText(NumberFormatter.format(quantity - item.getCountValue()));
                    }
                } else {
                    // Clearing the field reports a null quantity and shows a difference of 0.
                    editListener.onQuantityChanged(item, null, showingStockTake);
                    differencesView.setText(NumberFormatter.format(0.0));
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                listener.onItemLongClick(item, showingStockTake);
            }
            // Consumes the long press even when no listener is set.
            return true;
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Case-insensitive substring match on label or short name, e.g. "ab" matches "TAB-01";
            // an empty or null query returns the full list itself.
            if (constraint != null && constraint.length() > 0) {
                List<SampleGroup> filtered = new ArrayList<>();
                // Searches the full list, not the visible one, so each query starts fresh instead
                // of narrowing the last result.
                for (SampleGroup item : items) {
                    if ((item.getNotationLabel() != null && item.getNotationLabel().toLowerCase().contains(constraint.toString().toLowerCase())) ||
                            (item.getShortName() != null && item.getShortName().toLowerCase().contains(constraint.toString().toLowerCase()))) {
                        filtered.add(item);
                    }
                }
                filterResults.count = filtered.size();
                filterResults.values = filtered;
            } else {
                filterResults.count = items.size();
                filterResults.values = items;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering on a worker thread and delivers this on the UI thread,
            // where the visible list is swapped and every row refreshed.
            visibleItems = (List<SampleGroup>) results.values;
            notifyDataSetChanged();
        }
    }
}
