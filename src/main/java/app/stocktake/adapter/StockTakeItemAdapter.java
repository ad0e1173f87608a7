/*
 * Displays stock-take lines (SampleGroup) in a list that can be sorted and filtered by text, with
 * an editable quantity on each row. setItems keeps the full list in items and a copy in
 * filteredItems, which is what the rows show. sort and the filter both replace or reorder
 * filteredItems and then refresh the view, and the filter re-sorts with the last sortMode so its
 * results keep the chosen order. Each view holder reads quantity settings from the current session
 * account, shows on-hand and difference values, and reports edits and over-limit values through
 * QuantityChangeListener, while row taps go to ItemClickListener. setEditable takes effect on rows
 * bound after the call, while the listeners are read each time an event fires.
 */
package app.stocktake.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.group.SampleGroup;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.session.Session;

import app.common.DialogHelper2;
import app.core.util.NumberFormatter;

import com.obtevia.widget.QuantitySelector;
import com.obtevia.xilnex.module.item.widget.ItemDetailsView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StockTakeItemAdapter extends RecyclerView.Adapter<StockTakeItemAdapter.StockTakeItemViewHolder> implements Filterable {

    /**
     * Queried on every bind for the row's unit of measure, so each bound row costs one lookup.
     */
    private final ItemDao repository;

    /**
     * Read only in bind, and only the false case changes the selector.
     */
    private boolean editable=true;
    private List<SampleGroup> items;
    private List<SampleGroup> filteredItems;
    private ItemClickListener clickListener;
    private QuantityChangeListener changeListener;
    /**
     * Remembered so that setItems and the filter re-apply the last chosen order; the initial 0
     * falls into the default branch of sort, which puts the newest modified date first.
     */
    private int sortMode = 0;
    private ItemFilter filter;

    public StockTakeItemAdapter(ItemDao repository) {
        this.repository = repository;
        applyItems(null);
    }

    /**
     * Copies into filteredItems so sorting does not reorder the list passed to setItems; items
     * keeps the caller's list itself, and the filter reads it later.
     */
    private void applyItems(List<SampleGroup> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        this.filteredItems = new ArrayList<>(items);
        this.sort(sortMode);
    }

    @Override
    public void onBindViewHolder(StockTakeItemViewHolder holder, int position) {
        final SampleGroup group = filteredItems.get(position);
        holder.bind(group, position);
    }

    @Override
    public StockTakeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_item, parent, false);

        return new StockTakeItemViewHolder(view);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setChangeListener(QuantityChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setItems(List<SampleGroup> items) {
        applyItems(items);
    }

    // 5/6: short name, 3/4: full name, 2: modified date; the second of each pair and any other value sort descending
    public void sort(final int sort) {
        sortMode = sort;
        // Name comparisons use String.compareTo, so they are case-sensitive: "Zebra" sorts before
        // "apple" in ascending order. Null or blank names count as larger than any name, so they
        // end up last in ascending order. Collections.sort is stable, so rows with equal keys keep
        // their previous relative order.
        if (5 == sort) {
            Collections.sort(filteredItems, new Comparator<SampleGroup>() {
                @Override
                public int compare(SampleGroup o1, SampleGroup o2) {
                    if (o2.getShortName() != null && !TextUtils.isEmpty(o2.getShortName().trim())) {
                        if (o1.getShortName() != null && !TextUtils.isEmpty(o1.getShortName().trim())) {
                            return o1.getShortName().compareTo(o2.getShortName());
                        }
                        return 1;
                    }
                    return (o1.getShortName() != null && !TextUtils.isEmpty(o1.getShortName().trim())) ? -1 : 0;

                }
            });

        } else if (6 == sort) {
            // Uses the same comparator as mode 5 wrapped in reverseOrder, which also flips the
            // blank rule, so rows with blank short names move to the top.
            Collections.sort(filteredItems, Collections.reverseOrder(new Comparator<SampleGroup>() {
                @Override
                public int compare(SampleGroup o1, SampleGroup o2) {
                    if (o2.getShortName() != null && !TextUtils.isEmpty(o2.getShortName().trim())) {
                        if (o1.getShortName() != null && !TextUtils.isEmpty(o1.getShortName().trim())) {
                            return o1.getShortName().compareTo(o2.getShortName());
                        }
                        return 1;
                    }
                    return (o1.getShortName() != null && !TextUtils.isEmpty(o1.getShortName().trim())) ? -1 : 0;
                }
            }));
        } else if (3 == sort) {
            Collections.sort(filteredItems, new Comparator<SampleGroup>() {
                @Override
                public int compare(SampleGroup o1, SampleGroup o2) {
                    if (o2.getFullName() != null && !TextUtils.isEmpty(o2.getFullName().trim())) {
                        if (o1.getFullName() != null && !TextUtils.isEmpty(o1.getFullName().trim())) {
                            return o1.getFullName().compareTo(o2.getFullName());
                        }
                        return 1;
                    }
                    return (o1.getFullName() != null && !TextUtils.isEmpty(o1.getFullName().trim())) ? -1 : 0;

                }
            });
        } else if (4 == sort) {
            Collections.sort(filteredItems, Collections.reverseOrder(new Comparator<SampleGroup>() {
                @Override
                public int compare(SampleGroup o1, SampleGroup o2) {
                    if (o2.getFullName() != null && !TextUtils.isEmpty(o2.getFullName().trim())) {
                        if (o1.getFullName() != null && !TextUtils.isEmpty(o1.getFullName().trim())) {
                            return o1.getFullName().compareTo(o2.getFullName());
                        }
                        return 1;
                    }
                    return (o1.getFullName() != null && !TextUtils.isEmpty(o1.getFullName().trim())) ? -1 : 0;

                }
            }));
        } else if (2 == sort) {
            // A null date counts as later than any date, so in this ascending mode undated rows
            // come last; for dates d1 earlier than d2, the rows d2, null, d1 sort to d1, d2, null.
            Collections.sort(filteredItems, new Comparator<SampleGroup>() {
                @Override
                public int compare(SampleGroup o1, SampleGroup o2) {
                    if (o2.getModifiedDateValue() == null) {
                        return (o1.getModifiedDateValue() == null) ? 0 : -1;
                    }
                    if (o1.getModifiedDateValue() == null) {
                        return 1;
                    }
                    return o1.getModifiedDateValue().compareTo(o2.getModifiedDateValue());
                }
            });
        } else {
            // Default for every other mode value: newest date first, with undated rows placed
            // before all dated ones because the reversal also flips the null rule.
            Collections.sort(filteredItems, Collections.reverseOrder(new Comparator<SampleGroup>() {
                @Override
                public int compare(SampleGroup o1, SampleGroup o2) {
                    if (o2.getModifiedDateValue() == null) {
                        return (o1.getModifiedDateValue() == null) ? 0 : -1;
                    }
                    if (o1.getModifiedDateValue() == null) {
                        return 1;
                    }
                    return o1.getModifiedDateValue().compareTo(o2.getModifiedDateValue());
                }
            }));
        }
        // Sorting can move every row, so the whole list is refreshed rather than sending move
        // notifications.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and kept, so every caller gets the same ItemFilter.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final FilterResults results = new FilterResults();
            // Android runs performFiltering on a worker thread and publishResults on the main
            // thread. Matching always starts from the full items list, so each new query replaces
            // the previous result instead of narrowing it. A query matches when it appears,
            // ignoring case, in the full name, short name or subtitle label; for example "abc"
            // matches a short name of "XABC1".
            if (constraint != null && constraint.length() > 0) {
                List<SampleGroup> filteredItemList = new ArrayList<>();
                for (SampleGroup item : items) {
                    if ((item.getFullName() != null && item.getFullName().toLowerCase().contains(constraint.toString().toLowerCase())) ||
                            (item.getShortName() != null && item.getShortName().toLowerCase().contains(constraint.toString().toLowerCase())) ||
                            (item.getSubtitleLabel() != null && item.getSubtitleLabel().toLowerCase().contains(constraint.toString().toLowerCase()))) {
                        filteredItemList.add(item);
                    }
                }

                results.count = filteredItemList.size();
                results.values = filteredItemList;
            } else {
                // A null or empty query brings back every item.
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Re-sorting here applies sortMode to the new list and also refreshes the view,
            // because sort calls notifyDataSetChanged.
            filteredItems = (List<SampleGroup>) results.values;
            sort(sortMode);
        }
    }

    public interface ItemClickListener {
        void onItemClick(SampleGroup group);
    }

    /**
     * onQuantityChanged fires on each selector change. onQuantityInvalid fires whenever a checked
     * value exceeds the restricted limit, including during bind and on focus loss, so it can fire
     * several times for one row.
     */
    public interface QuantityChangeListener {
        void onQuantityChanged(SampleGroup group, double quantity);

        void onQuantityInvalid(View view, int position);
    }

    public class StockTakeItemViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        private final TextView positionView;
        private final ItemDetailsView detailsView;
        private final TextView uomView;
        private final TextView discountView;
        private final TextView costView;
        private final TextView goodStockView;
        private final TextView badStockView;
        private final TextView storageView;
        private final LinearLayout onHandContainer;
        private final TextView onHandQtyView;
        private final TextView differenceView;
        private final QuantitySelector quantitySelector;

        /**
         * Decimal places used for the selector and for the on-hand and difference texts; it
         * defaults to 0 when the account does not set it.
         */
        private final int decimalPoints;
        /**
         * Upper limit for quantities; at 0 or less no maximum is set on the selector and
         * validateQuantity never flags a value.
         */
        private double restrictedValue;

        private SampleGroup boundLine;

        public StockTakeItemViewHolder(View itemView) {
            super(itemView);
            this.positionView = itemView.findViewById(R.id.vPositionNo);
            this.detailsView = itemView.findViewById(R.id.vItemDetailsView);
            this.uomView = itemView.findViewById(R.id.vUom);
            this.discountView = itemView.findViewById(R.id.vDiscount);
            this.costView = itemView.findViewById(R.id.vCost);
            this.storageView = itemView.findViewById(R.id.vStorage);
            this.goodStockView = itemView.findViewById(R.id.vGoodStock);
            this.badStockView = itemView.findViewById(R.id.vBadStock);
            this.onHandContainer = itemView.findViewById(R.id.vOnHandInfoContainer);
            this.onHandQtyView = itemView.findViewById(R.id.vOnHandQty);
            this.quantitySelector = itemView.findViewById(R.id.vQuantitySelector);
            this.differenceView = itemView.findViewById(R.id.vDifferences);

            // Settings come from the account that is current when the holder is created; a holder
            // keeps those values for its whole life.
            Account account = SessionManager.getInstance().getCurrentAccount();
            this.decimalPoints = account.getCustomFieldValue("globalQuantityDecimalPoint", 0).intValue();
            this.restrictedValue = account.getCustomFieldValue("inventoryRestrictedValue", 0.0).doubleValue();
            double tempRestrictedValueForStockTake = account.getCustomFieldValue("inventoryRestrictedValue_StockTake", 0.0).doubleValue();

            // A positive stock-take value overrides the general one: a general value of 100 with a
            // stock-take value of 50 gives 50, while a stock-take value of 0 keeps 100.
            this.restrictedValue = tempRestrictedValueForStockTake > 0 ? tempRestrictedValueForStockTake : restrictedValue;
            quantitySelector.setMaximumFractionDigits(this.decimalPoints);
            quantitySelector.setFloatEnabled(true);

            if (restrictedValue > 0) {
                quantitySelector.setMaxValue(restrictedValue);
            }

            // Only hides the on-hand block; bind still computes and sets the on-hand and
            // difference values.
            if (!account.hasAccess("AllowToViewOnhandquantityInStocktake")) {
                onHandContainer.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(this);

            quantitySelector.setOnValueChangeListener(new QuantitySelector.ValueChangeListener() {

                @Override
                public void onValueChanged(double value) {
                    // The on-hand quantity is read back from the displayed text, not from the
                    // bound line; text that does not parse as a number counts as 0.
                    double currentOnHandQty=0.0;
                    try{
                        if(onHandQtyView.getText()!=null)
                            currentOnHandQty=Double.parseDouble(onHandQtyView.getText().toString());
                    }catch (NumberFormatException ne){
                        currentOnHandQty=0.0;
                    }
                    // BigDecimal.valueOf uses each double's shortest decimal text, so 0.3 minus
                    // 0.1 gives 0.2 instead of the plain double result 0.19999999999999998.
                    final BigDecimal on_hand_qty = BigDecimal.valueOf(currentOnHandQty);
                    final BigDecimal current_value = BigDecimal.valueOf(quantitySelector.getCurrentValue());
                    BigDecimal difference = current_value.subtract(on_hand_qty);
                    differenceView.setText(NumberFormatter.format(difference.doubleValue(), decimalPoints));
                    // The listener is told before validation, so it also receives values above the
                    // limit; onQuantityInvalid may then follow from validateQuantity.
                    if (changeListener != null)
                        changeListener.onQuantityChanged(boundLine, value);
                    validateQuantity(value);
                }
            });

            quantitySelector.setOnEditorLoseFocusListener(new QuantitySelector.FocusLostListener() {
                @Override
                public void onFocusLost() {
                    // Checks again when the editor loses focus, so the error stays in place for a
                    // value over the limit.
                    validateQuantity(quantitySelector.getCurrentValue());
                }
            });

            quantitySelector.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            keyCode == KeyEvent.KEYCODE_ENTER) {
                        // On other rows the key is not consumed, which leaves Enter to its default
                        // handling. The cast requires the holder's context to be an Activity, or
                        // it throws ClassCastException.
                        if (getAdapterPosition() == StockTakeItemAdapter.this.getItemCount() - 1) {
                            // Enter on the last row ends editing and hides the keyboard
                            v.clearFocus();
                            DialogHelper2.hideKeyboard((Activity) itemView.getContext());
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
            });
        }

        private void bind(SampleGroup group, int position) {
            boundLine = group;
            // Shows a number that starts at 1, so position 2 is shown as "3.".
            positionView.setText(String.format("%s.", (position + 1)));
            detailsView.setItem(group);
            discountView.setVisibility(View.GONE);
            costView.setVisibility(View.GONE);
            Account account = SessionManager.getInstance().getCurrentAccount();
            storageView.setText(TextUtils.isEmpty(group.getReferenceValue()) ? " - " : group.getReferenceValue());

            // A missing price record leaves the unit text empty, which hides the view just below.
            ProductPrice priceEntity = repository.findById(group.getItemId());

            if (priceEntity != null) {
                uomView.setText(priceEntity.getComment());
            } else {
                uomView.setText("");
            }

            uomView.setVisibility(TextUtils.isEmpty(uomView.getText().toString()) ? View.GONE : View.VISIBLE);

            // Counted entries show physical and on-hand quantities; restricted entries show the
            // restricted and deviation quantities.
            if(!group.isAllowed()){

                badStockView.setVisibility(View.GONE);
                goodStockView.setVisibility(View.VISIBLE);

                // The minimum is lowered only for a negative stored value, before setValue, and is
                // set back to 0.0 after the branches, so a recycled holder does not carry the
                // lower bound into its next row.
                if (group.getMaxValueOrNull() < 0)
                    quantitySelector.setMinValue(group.getMaxValueOrNull());

                quantitySelector.setValue((group.getMaxValueOrNull() == 0.0D) ? 0.0D
                        : (double)group.getMaxValueOrNull(), false);
                // Validating right after binding shows the over-limit error, and calls
                // onQuantityInvalid, for a stored value above restrictedValue before the user
                // edits anything.
                validateQuantity(quantitySelector.getCurrentValue());

                // on hand qty
                onHandQtyView.setText(NumberFormatter.format(group.getCountValue(), decimalPoints));

                //Differences
                differenceView.setText(NumberFormatter.format(group.getRemaining(), decimalPoints));
            }else{

                {
                    badStockView.setVisibility(View.VISIBLE);
                    goodStockView.setVisibility(View.GONE);

                    // Same handling as the counted branch, using the restricted quantity and its
                    // own on-hand value; a null deviation is shown as 0.
                    if (group.getAverageValue() < 0)
                        quantitySelector.setMinValue(group.getAverageValue());

                    quantitySelector.setValue((group.getAverageValue() == 0.0D) ? 0.0D
                            : (double)group.getAverageValue(), false);
                    validateQuantity(quantitySelector.getCurrentValue());
                    // on hand qty
                    onHandQtyView.setText(NumberFormatter.format((group.getDeviationValue()==null?0.0:group.getDeviationValue()), decimalPoints));

                    //Differences
                    differenceView.setText(NumberFormatter.format(group.getNetTotal(), decimalPoints));

                }

            }

            quantitySelector.setMinValue(0.0);

            if (!editable)
                quantitySelector.setEditable(false);
        }

        private void validateQuantity(double value){
            // A value equal to the limit passes: with restrictedValue 10, 10 is accepted and 10.5
            // is flagged, with the formatted maximum in the error text.
            if(restrictedValue>0 && value>restrictedValue){
                quantitySelector.setError(Session.getContext().getString(StringResources.com_obtevia_xilnex_module_stockTake_maxAllowValue, NumberFormatter.format(restrictedValue, decimalPoints)));
                if (changeListener != null)
                    changeListener.onQuantityInvalid(itemView, getAdapterPosition());
            }else{
                quantitySelector.setError(null);
            }
        }



        @Override
        public void onClick(View v) {
            if (clickListener != null)
                clickListener.onItemClick(boundLine);
        }
    }
}
