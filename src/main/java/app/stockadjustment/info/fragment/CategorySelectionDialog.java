/*
 * Shows a searchable list of stock adjustment categories and reports the tapped Reference to a
 * callback before closing. newInstance passes the categories as a parcelable list in the
 * arguments, and onCreateDialog reads them back under the same key to feed the adapter. Rows
 * display and match on each Reference's description. The callback must be attached with
 * setCallback before onCreate, since it is held only in a field; if it is missing, the dialog
 * logs, shows a toast and dismisses.
 */
package app.stockadjustment.info.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.LogTags;
import com.obtevia.xilnex.minventory.R;
import app.stock.model3.Reference;

public class CategorySelectionDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = LogTags.tag("FilterableStockAdjustmentCategorySelectionDialog");

    /**
     * The categories travel through the arguments bundle, so Reference must be Parcelable, and the
     * dialog gets its list back after recreation without the caller passing it again.
     */
    public static CategorySelectionDialog newInstance(ArrayList<Reference> mCategories) {
        Bundle args = new Bundle();
        String key = "extra.stockAdjustmentCategory";
        args.putParcelableArrayList(key, mCategories);
        CategorySelectionDialog fragment = new CategorySelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Time of the last accepted close-button click, in elapsedRealtime milliseconds; 0 lets the
     * first click pass.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated fragment starts with a null callback because the field is not saved; the
        // host has to call setCallback again before this point or the dialog closes itself.
        if (listener == null) {
            Log.e(TAG, "Resolve callback is required. To survive configuration changes, best to attach the callback in [Activity|Fragment]#onAttachFragment(fragment) callback by calling #setCallback(...)");
            Toast.makeText(getContext(), "Callback not attached", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        // Only newInstance sets arguments; without them the category list cannot be read, so the
        // fragment fails immediately.
        if (getArguments() == null) {
            throw new IllegalStateException();
        }
    }


    /**
     * Receives the whole Reference for the tapped row, not just its displayed description.
     */
    public interface CategorySelectionCallback {
        void onSelect(Reference category);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.com_obtevia_xilnex_module_stockadjustment_dialog_filterable_category_selection, null);

        ImageView ivClose = contentView.findViewById(R.id.vBtnClose);
        SearchView svFilter = contentView.findViewById(R.id.vFilter);
        RecyclerView rvContent = contentView.findViewById(R.id.vRecyclerView);
        String key = "extra.stockAdjustmentCategory";
        // Null when the arguments carry no list under this key; getItemCount then reports zero
        // rows.
        ArrayList<Reference> mCategories = getArguments().getParcelableArrayList(key);
        final CategorySelectionAdapter adapter = new CategorySelectionAdapter(mCategories);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvContent.setHasFixedSize(true);

        ivClose.setOnClickListener(this);
        // Each text change and submit filters from the full category list again; returning true on
        // submit marks the query as handled.
        svFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return true;
            }
        });

        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setTitle(null);
        ab.setView(contentView);
        ab.setCancelable(false);
        final AlertDialog create = ab.create();

        return create;
    }

    /**
     * Only the close button uses this listener; category rows are handled in the view holder.
     */
    @Override
    public void onClick(View v) {
        // Ignore clicks that come within two seconds of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnClose == v.getId()) {
            dismiss();
        }
    }

    private CategorySelectionCallback listener;

    public void setCallback(CategorySelectionCallback cb) {
        this.listener = cb;
    }

    /**
     * The holder keeps the Reference it last bound, so after recycling, a tap reports the category
     * the row currently shows.
     */
    class CategorySelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView label;
        private Reference item;

        CategorySelectionViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.vSelection);
            itemView.setOnClickListener(this);
        }

        void bind(Reference item) {
            this.item = item;
            // The label shows only the description; two categories with the same description look
            // identical in the list.
            label.setText(item.getDescription());
        }

        @Override
        public void onClick(View v) {
            // With no callback, a tap on a row is ignored and the dialog remains open.
            if (listener != null) {
                listener.onSelect(item);
                CategorySelectionDialog.this.dismiss();
            }
        }
    }

    /**
     * originalItems is the final source list and is never replaced; filteredItems is swapped for
     * each filter result and drives the rows.
     */
    class CategorySelectionAdapter extends RecyclerView.Adapter<CategorySelectionViewHolder> implements Filterable {
        private final ArrayList<Reference> originalItems;
        private ArrayList<Reference> filteredItems;

        CategorySelectionAdapter(ArrayList<Reference> items) {
            originalItems = items;
            filteredItems = originalItems;
        }

        @Override
        public void onBindViewHolder(CategorySelectionViewHolder holder, int position) {
            holder.bind(filteredItems.get(position));
        }

        @Override
        public CategorySelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_item_dialog_filterable_selection, parent, false);
            return new CategorySelectionViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return filteredItems == null ? 0 : filteredItems.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Executed off the main thread by Filter. A trimmed empty query restores the
                    // original list object itself, so clearing the search box brings back every
                    // category.
                    String query = constraint == null ? null : constraint.toString().trim();
                    List<Reference> list;
                    if (TextUtils.isEmpty(query)) {
                        list = originalItems;
                    } else {

                        list = new ArrayList<>();
                        for (Reference item : originalItems) {
                            // Categories with a null description never match a non-empty query but
                            // still appear when the query is empty. Example: "raw" matches a
                            // description such as "Raw Material" regardless of case.
                            if (item.getDescription() != null && item.getDescription().toLowerCase().contains(query.toLowerCase())) {
                                list.add(item);
                            }
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.count = list.size();
                    filterResults.values = list;
                    return filterResults;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                    // Runs on the main thread; both branches of performFiltering yield an
                    // ArrayList, so the cast holds, and the full redraw covers any change in row
                    // count.
                    filteredItems = (ArrayList<Reference>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
}
