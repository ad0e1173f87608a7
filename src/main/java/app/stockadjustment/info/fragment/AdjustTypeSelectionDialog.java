/*
 * Shows a searchable list of adjustment types in an AlertDialog with no title, hands the tapped
 * entry to a caller-supplied callback, then closes. newInstance stores one boolean in the
 * arguments, and onCreateDialog reads it back under the same key to choose between the two wastage
 * entries and the adjust-up/down pair. It then builds the list and wires the search box to the
 * adapter's Filter. The callback must be set with setCallback before onCreate, because it lives
 * only in a field; without it the dialog logs, shows a toast and dismisses itself.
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

public class AdjustTypeSelectionDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = LogTags.tag("FilterableStockAdjustmentAdjustTypeSelectionDialog");

    /**
     * Puts the flag in the arguments bundle so it is still there when the fragment is recreated;
     * the key string must match the one read in onCreateDialog.
     */
    public static AdjustTypeSelectionDialog newInstance(boolean isWastageMsg) {
        Bundle args = new Bundle();
        String key = "is.we.me";
        args.putBoolean(key, isWastageMsg);
        AdjustTypeSelectionDialog fragment = new AdjustTypeSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Time of the last accepted close-button click, in elapsedRealtime milliseconds; starting at 0
     * lets the first click through.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is a plain field and is not saved in the arguments, so after the system
        // recreates this fragment it stays null until setCallback runs again; in that case the
        // dialog closes rather than show rows whose choice nobody would receive.
        if (listener == null) {
            Log.e(TAG, "Resolve callback is required. To survive configuration changes, best to attach the callback in [Activity|Fragment]#onAttachFragment(fragment) callback by calling #setCallback(...)");
            Toast.makeText(getContext(), "Callback not attached", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        // Arguments are set by newInstance, and a fragment built any other way has none, so this
        // fails here before onCreateDialog dereferences them.
        if (getArguments() == null) {
            throw new IllegalStateException();
        }
    }


    /**
     * Receives the exact label of the tapped row, for example "Adjust Down".
     */
    public interface AdjustTypeSelectionCallback {
        void onSelect(String item);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.com_obtevia_xilnex_module_stockadjustment_dialog_filterable_adjust_type_selection, null);

        ImageView ivClose = contentView.findViewById(R.id.vBtnClose);
        SearchView svFilter = contentView.findViewById(R.id.vFilter);
        String key = "is.we.me";
        // A missing flag defaults to false, which gives the Adjust Up and Adjust Down entries.
        boolean isWastage = getArguments().getBoolean(key, false);
        RecyclerView rvContent = contentView.findViewById(R.id.vRecyclerView);
        final ArrayList<String> arrayList = new ArrayList<>();
        if (isWastage) {
            arrayList.add("Wastage");
            arrayList.add("Wastage Reversal");
        } else {
            arrayList.add("Adjust Up");
            arrayList.add("Adjust Down");
        }
        // The adapter keeps this list as its unfiltered source and starts out showing all of it.
        final AdjustTypeSelectionAdapter adapter = new AdjustTypeSelectionAdapter(arrayList);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvContent.setHasFixedSize(true);

        ivClose.setOnClickListener(this);
        // Every keystroke and every submit re-runs the filter against the full original list, so
        // deleting characters widens the result again; true from submit marks the query as handled
        // by this listener.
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
     * Only the close button is registered with this listener; row taps are handled by the view
     * holder.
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

    private AdjustTypeSelectionCallback listener;

    public void setCallback(AdjustTypeSelectionCallback cb) {
        this.listener = cb;
    }

    /**
     * Each row's item is overwritten on every bind, so a recycled holder reports the entry it
     * currently displays.
     */
    class AdjustTypeSelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView label;
        private String item;

        AdjustTypeSelectionViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.vSelection);
            itemView.setOnClickListener(this);
        }

        void bind(String item) {
            this.item = item;
            label.setText(item);
        }

        @Override
        public void onClick(View v) {
            // Without a callback the tap does nothing and the dialog stays open.
            if (listener != null) {
                listener.onSelect(item);
                AdjustTypeSelectionDialog.this.dismiss();
            }
        }
    }

    /**
     * filteredItems is what the RecyclerView shows; originalItems is final, so each filter pass
     * starts from the complete list.
     */
    class AdjustTypeSelectionAdapter extends RecyclerView.Adapter<AdjustTypeSelectionViewHolder> implements Filterable {
        private final ArrayList<String> originalItems;
        private ArrayList<String> filteredItems;

        AdjustTypeSelectionAdapter(ArrayList<String> items) {
            originalItems = items;
            filteredItems = originalItems;
        }

        @Override
        public void onBindViewHolder(AdjustTypeSelectionViewHolder holder, int position) {
            holder.bind(filteredItems.get(position));
        }

        @Override
        public AdjustTypeSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_item_dialog_filterable_selection, parent, false);
            return new AdjustTypeSelectionViewHolder(itemView);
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
                    // Filter runs this off the main thread. The query is trimmed, so a query of
                    // only spaces counts as empty and restores the original list object itself,
                    // not a copy.
                    String query = constraint == null ? null : constraint.toString().trim();
                    List<String> list;
                    if (TextUtils.isEmpty(query)) {
                        list = originalItems;
                    } else {

                        list = new ArrayList<>();
                        for (String item : originalItems) {
                            // Case-insensitive substring match: "down" keeps only "Adjust Down",
                            // while "wast" keeps both "Wastage" and "Wastage Reversal".
                            if (item != null && item.toLowerCase().contains(query.toLowerCase())) {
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
                    // Runs on the main thread; the cast holds because both branches of
                    // performFiltering produce an ArrayList, and the whole list is redrawn because
                    // the visible set can shrink or grow.
                    filteredItems = (ArrayList<String>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
}
