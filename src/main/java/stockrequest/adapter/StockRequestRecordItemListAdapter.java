/*
 * Backs a RecyclerView of stock request lines, where each row shows item details, unit, unit
 * factor, cost, remark, an image and a quantity editor. The adapter keeps a full record list and a
 * shown list. applyFilter does this synchronously and RecordFilter does it through getFilter: both
 * narrow the shown list to records whose name, code or barcode contains the search text, then
 * re-sort it with the last sort mode. sort picks one of four comparators by mode, sorts the shown
 * list in place and redraws every row. Row holders report taps through ItemClickListener and
 * quantity edits through QuantityChangeListener. They read the listeners and the edit and details
 * flags when events fire or rows bind, so changes made later apply from the next bind or event.
 */
package stockrequest.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import stockrequest.model.StockRequestItem;
import app.res2.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.common.DialogHelper2;
import app.common.LogTags;
import app.core.util.NumberFormatter;

import com.obtevia.widget.QuantitySelector;
import com.obtevia.xilnex.module.item.widget.ItemDetailsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StockRequestRecordItemListAdapter extends RecyclerView.Adapter<StockRequestRecordItemListAdapter.RecordViewHolder> implements Filterable {

    private final String tag = LogTags.tag("StockRequestRecordItemListAdapter");
    /**
     * When no filter is active, both fields point at the same list object, so sorting the shown
     * list also reorders the full list and the caller's list.
     */
    private List<StockRequestItem> allRecords;
    private List<StockRequestItem> displayedRecords;

    /**
     * Holds the last mode given to sort and is reapplied after every filter and records update. It
     * starts at 0, which matches no comparator, so order stays as given until a mode is set.
     */
    private int sortMode;

    private boolean allowEdit = true;
    private boolean showMoreDetails = false;

    /**
     * Created on first use by getFilter and reused afterwards.
     */
    private RecordFilter filter;
    private ItemClickListener onItemClickListener;
    private QuantityChangeListener quantityChangeListener;

    /**
     * Used in each bind to look up the item's product record for its image address.
     */
    private final ItemDao itemRepository;

    /**
     * The records list is kept by reference, not copied. A null list becomes an empty one. Edits
     * are allowed only when allowEdit is true.
     */
    public StockRequestRecordItemListAdapter(Context context, List<StockRequestItem> records, boolean allowEdit, boolean showMoreDetails, ItemDao itemRepository) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.allowEdit = allowEdit;
        this.showMoreDetails = showMoreDetails;
        this.itemRepository = itemRepository;
        // setRecords also runs sort with the current mode, which is 0 here, so construction leaves
        // the order unchanged but still notifies.
        setRecords(records);
    }

    private void setRecords(List<StockRequestItem> records) {
        if (records == null) records = new ArrayList<>();

        this.allRecords = records;
        // Both fields share one list, so any earlier filter is dropped.
        this.displayedRecords = records;

        sort(sortMode);
    }

    @Override
    public StockRequestRecordItemListAdapter.RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stockrequest_item_stock_request_record_item_list, parent, false);
        return new RecordViewHolder(v);

    }

    @Override
    public void onBindViewHolder(StockRequestRecordItemListAdapter.RecordViewHolder holder, int position) {
        holder.bind(displayedRecords.get(position));
    }

    @Override
    public void onViewAttachedToWindow(StockRequestRecordItemListAdapter.RecordViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(StockRequestRecordItemListAdapter.RecordViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetach();
    }

    /**
     * The trim only decides whether the search is blank. Matching uses the text as given,
     * lower-cased on both sides. The method runs on the calling thread, unlike RecordFilter.
     */
    public void applyFilter(String bySearch) {
        if (bySearch != null && bySearch.trim().length() > 0) {
            List<StockRequestItem> filteredRecords = new ArrayList<>();

            for (StockRequestItem record : allRecords) {
                // A record is kept if any of name, code or barcode contains the search, and null
                // fields are skipped. For example, "12" keeps a record with code "A123" even if
                // its name and barcode do not match.
                if ((record.getItemName() != null && record.getItemName().toLowerCase().contains(bySearch.toLowerCase())) ||
                        ((record.getItemCode() != null && record.getItemCode().toLowerCase().contains(bySearch.toLowerCase()))) ||
                         record.getBarcode() != null && record.getBarcode().toLowerCase().contains(bySearch.toLowerCase())) {
                    filteredRecords.add(record);
                }
            }
            // The filtered list is new, so sorting it leaves the order of the full list untouched.
            this.displayedRecords = filteredRecords;
        }
        else {
            this.displayedRecords = this.allRecords;
        }
        // sort also notifies the RecyclerView, so no separate refresh is needed.
        sort(sortMode);
    }

    public void refresh() {
        try {
            // RecyclerView throws IllegalStateException if notified while it is computing layout
            // or scrolling. Such an exception is caught and logged, and that update is skipped.
            notifyDataSetChanged();
        }
        catch (Exception e) {
            Log.e(tag, "sort: ");
        }
    }

    /**
     * Replaces both lists, so any active search is discarded. The new records show in full, sorted
     * by the last mode.
     */
    public void updateRecords(List<StockRequestItem> records) {
        setRecords(records);
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnQuantityChangeListener(QuantityChangeListener listener) {
        this.quantityChangeListener = listener;
    }

    public void setShowMoreDetails(boolean showMore) {
        this.showMoreDetails = showMore;
    }

    /**
     * Modes 1 and 2 sort by item name ascending and descending, and modes 3 and 4 by item code
     * ascending and descending. Any other mode keeps the current order but still notifies. Sorting
     * is in place, so the shown list must be modifiable. Since it may be the caller's list, the
     * caller sees the new order too.
     */
    public void sort(int mode) {

        this.sortMode = mode;

        if (3 == mode)
        {
            // A null or blank key compares greater than any other key, and two blank keys tie.
            // Keys use String.compareTo, so uppercase letters come before lowercase. For example,
            // codes "B2", "", "A1" sort to "A1", "B2", "".
            Collections.sort(this.displayedRecords, new Comparator<StockRequestItem>() {
                @Override
                public int compare(StockRequestItem lhs, StockRequestItem rhs) {
                    if ((rhs.getItemCode() != null && !TextUtils.isEmpty(rhs.getItemCode().trim()))) {
                        return (lhs.getItemCode() != null && !TextUtils.isEmpty(lhs.getItemCode().trim())) ? lhs.getItemCode().compareTo(rhs.getItemCode()) : 1;
                    } else {
                        return (lhs.getItemCode() != null && !TextUtils.isEmpty(lhs.getItemCode().trim())) ? -1 : 0;
                    }
                }
            });
        }
        else if (4 == mode)
        {
            // Reversing the comparator turns the whole order around, blanks included. The same
            // codes "B2", "", "A1" sort to "", "B2", "A1".
            Collections.sort(this.displayedRecords, Collections.reverseOrder(new Comparator<StockRequestItem>() {
                @Override
                public int compare(StockRequestItem lhs, StockRequestItem rhs) {
                    if ((rhs.getItemCode() != null && !TextUtils.isEmpty(rhs.getItemCode()))) {
                        return (lhs.getItemCode() != null && !TextUtils.isEmpty(lhs.getItemCode().trim())) ? lhs.getItemCode().compareTo(rhs.getItemCode()) : 1;
                    } else {
                        return (lhs.getItemCode() != null && !TextUtils.isEmpty(lhs.getItemCode().trim())) ? -1 : 0;
                    }
                }
            }));
        }
        else
        {
            if (1 == mode)
            {
                Collections.sort(this.displayedRecords, new Comparator<StockRequestItem>() {
                    @Override
                    public int compare(StockRequestItem lhs, StockRequestItem rhs) {

                        if ((rhs.getItemName() != null && !TextUtils.isEmpty(rhs.getItemName().trim()))) {
                            return (lhs.getItemName() != null && !TextUtils.isEmpty(lhs.getItemName().trim())) ? lhs.getItemName().compareTo(rhs.getItemName()) : 1;
                        } else {
                            return (lhs.getItemName() != null && !TextUtils.isEmpty(lhs.getItemName().trim())) ? -1 : 0;
                        }
                    }
                });
            }
            else if (2 == mode)
            {

                // Descending by name, with blank names moved to the front, mirroring the code
                // order in mode 4.
                Collections.sort(this.displayedRecords, Collections.reverseOrder(new Comparator<StockRequestItem>() {
                    @Override
                    public int compare(StockRequestItem lhs, StockRequestItem rhs) {
                        if ((rhs.getItemName() != null && !TextUtils.isEmpty(rhs.getItemName().trim()))) {
                            return (lhs.getItemName() != null && !TextUtils.isEmpty(lhs.getItemName().trim())) ? lhs.getItemName().compareTo(rhs.getItemName()) : 1;
                        } else {
                            return (lhs.getItemName() != null && !TextUtils.isEmpty(lhs.getItemName().trim())) ? -1 : 0;
                        }
                    }
                }));
            }
        }

        try {
            // Wrapped for the same reason as in refresh, because sort is also reached from filters
            // and record updates.
            notifyDataSetChanged();
        }
        catch (Exception e) {
            Log.e(tag, "sort: ");
        }
    }

    @Override
    public int getItemCount() {
        return this.displayedRecords == null ? 0 : displayedRecords.size();
    }

    @Override
    public Filter getFilter() {
        // One RecordFilter serves every request made through getFilter.
        if (filter == null)
            filter = new RecordFilter();

        return filter;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    //region RecordViewHolder

    class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * item is replaced on each bind and read by the click and focus-lost handlers, so they
         * report the record this row currently shows.
         */
        private StockRequestItem item;
        private Context context;

        private final QuantitySelector quantitySelector;

        private final TextView positionText;
        private final ItemDetailsView itemDetailsView;

        private final TextView remarkText;
        private final View imageDetailsView;

        private final TextView uomText;
        private final TextView uomFactorText;

        private final View moreDetailsView;
        private final TextView costText;
        private final ImageView itemImage;

        private int quantityDecimalPoints;
        private int costDecimalPoints;

        /**
         * Read once when the holder is created, so cost visibility and decimal places follow the
         * account that was current at that time.
         */
        private Account settings;

        public RecordViewHolder(View view) {
            super(view);

            this.context = view.getContext();
            positionText = (TextView) view.findViewById(R.id.vPositionNo);
            itemDetailsView = (ItemDetailsView) view.findViewById(R.id.vItemDetailsView);
            uomText = (TextView) view.findViewById(R.id.vItemUOM);
            uomFactorText = (TextView) view.findViewById(R.id.vItemUOMFactor);
            moreDetailsView = view.findViewById(R.id.vMoreDetailsView);
            costText = (TextView) view.findViewById(R.id.vItemCost);
            remarkText = (TextView) view.findViewById(R.id.vItemRemark);
            imageDetailsView = view.findViewById(R.id.vItemImgView);
            itemImage = (ImageView) view.findViewById(R.id.vItemImg);

            quantitySelector = (QuantitySelector) view.findViewById(R.id.vQuantitySelector);
            view.setOnClickListener(this);

            settings = SessionManager.getInstance().getCurrentAccount();
            // Cost is shown only when the current account has the "AllowCostView" access right.
            costText.setVisibility(settings.hasAccess("AllowCostView") ? View.VISIBLE : View.GONE);

            // The decimal places for cost and quantity come from account custom fields and default
            // to 0.
            costDecimalPoints = settings.getCustomFieldValue("purchaseOrderPriceDecimalPoint", 0);
            quantityDecimalPoints = settings.getCustomFieldValue("purchaseOrderQuantityDecimalPoint", 0);

            quantitySelector.setMaximumFractionDigits(quantityDecimalPoints);
            quantitySelector.setFloatEnabled(true);
            // Quantity changes are reported only when the editor loses focus, not on each
            // keystroke.
            quantitySelector.setOnEditorLoseFocusListener(new QuantitySelector.FocusLostListener() {
                @Override
                public void onFocusLost() {
                    if (quantityChangeListener != null) {
                        quantityChangeListener.onQuantityChanged(item, quantitySelector.getCurrentValue());
                    }
                }
            });
            quantitySelector.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Enter on the last row drops the focus and hides the keyboard.
                        if (getAdapterPosition() == StockRequestRecordItemListAdapter.this.getItemCount() - 1) {
                            v.clearFocus();
                            // This cast requires the row's context to be an Activity.
                            DialogHelper2.hideKeyboard((Activity) view.getContext());
                            return true;
                        }
                    }

                    // On other rows, or for other keys, returning false lets Enter fall through to
                    // the view's default handling.
                    return false;
                }
            });
        }

        private void bind(StockRequestItem item) {
            this.item = item;
            moreDetailsView.setVisibility(showMoreDetails ? View.VISIBLE : View.GONE);
            imageDetailsView.setVisibility(showMoreDetails ? View.VISIBLE : View.GONE);

            // When no product is found, the image address is an empty string.
            ProductPrice productPrice = itemRepository.findById(this.item.getItemId());
            String imageUrl = productPrice != null ? productPrice.getImageUrl() : "";
            // Minimum and step are set again on every bind because holders are reused across rows.
            quantitySelector.setMinValue(1.0);
            quantitySelector.setStepSize(1.0);
            quantitySelector.setValue(item.getQuantity(), false);
            // The row number is 1-based: position 0 shows "1.". It updates because sort and the
            // filters rebind every row.
            positionText.setText(String.format("%s.", getAdapterPosition() + 1));

            itemDetailsView.setItem(item);
            uomText.setText(item.getUom());
            // The factor uses the quantity decimal places and the cost uses the cost decimal
            // places. For example, with 2 places a factor of 12 shows as formatted with two
            // decimals.
            uomFactorText.setText(NumberFormatter.format(item.getUomFactor(), quantityDecimalPoints));
            costText.setText(NumberFormatter.format(item.getCost(), costDecimalPoints));
            remarkText.setText(this.item.getRemark());

            // Glide loads the image for this context, shows the grey placeholder while loading and
            // crops to fill the view.
            com.bumptech.glide.DrawableRequestBuilder<String> b = com.bumptech.glide.Glide.with(this.context).load(imageUrl);
            b.centerCrop();
            b.placeholder(DrawableIds.com_obtevia_xilnex_module_stockrequest_ic_xilnex_logo_grey);
            b.into(itemImage);

            if (!allowEdit)
                quantitySelector.setEditable(false);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        }

        private void onAttach() {

        }

        private void onDetach() {

        }
    }

    //endregion

    //region Filter

    private class RecordFilter extends Filter {

        /**
         * Runs on Filter's worker thread and reads allRecords there. The constraint is not
         * trimmed, so a single space searches for a space.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() > 0) {
                List<StockRequestItem> filteredRecords = new ArrayList<>();

                for (StockRequestItem record : allRecords) {
                    if ((record.getItemName() != null && record.getItemName().toLowerCase().contains(constraint.toString().toLowerCase())) ||
                            ((record.getItemCode() != null && record.getItemCode().toLowerCase().contains(constraint.toString().toLowerCase()))) ||
                             record.getBarcode() != null && record.getBarcode().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredRecords.add(record);
                    }
                }

                results.count = filteredRecords.size();
                results.values = filteredRecords;
            }
            else {
                results.count = allRecords.size();
                // An empty or null constraint returns the full list object itself, so after
                // publishing, the shown and full lists are shared again.
                results.values = allRecords;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread. The shown list is replaced and re-sorted, and sort then
            // redraws every row.
            displayedRecords = (List<StockRequestItem>) filterResults.values;
            sort(sortMode);
        }
    }

    //endregion

    public interface ItemClickListener {
        void onItemClick(StockRequestItem record);
    }

    public interface QuantityChangeListener {
        /**
         * Called each time a row's editor loses focus, whether or not the value changed, with the
         * editor's current value as a double.
         */
        void onQuantityChanged(StockRequestItem record, double newQuantity);
    }
}
