/*
 * Shows a searchable list of progress values, given as strings, and reports the tapped one to a
 * callback before closing. newInstance packs the strings into the arguments, and onCreateDialog
 * reads them back under the same key to build the adapter and link the search box to its Filter.
 * Tapping a row passes the string to the callback and dismisses the dialog. The callback is held
 * only in a field, so setCallback must run before onCreate; otherwise the dialog logs, shows a
 * toast and dismisses itself.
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

public class ProgressSelectionDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = LogTags.tag("FilterableStockAdjustmentProgressSelectionDialog");

    /**
     * Storing the list in the arguments lets the dialog rebuild its rows after the fragment is
     * recreated.
     */
    public static ProgressSelectionDialog newInstance(ArrayList<String> mProgress) {
        Bundle args = new Bundle();
        String key = "extra.stockAdjustmentProgress";
        args.putStringArrayList(key, mProgress);
        ProgressSelectionDialog fragment = new ProgressSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Time of the last accepted close-button click, in elapsedRealtime milliseconds; the initial 0
     * lets the first click through.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the callback field is null until the host sets it again, and showing
        // rows whose selection has nowhere to go is avoided by closing here.
        if (listener == null) {
            Log.e(TAG, "Resolve callback is required. To survive configuration changes, best to attach the callback in [Activity|Fragment]#onAttachFragment(fragment) callback by calling #setCallback(...)");
            Toast.makeText(getContext(), "Callback not attached", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        // Arguments come from newInstance; their absence means the dialog has no list source, so
        // it fails immediately.
        if (getArguments() == null) {
            throw new IllegalStateException();
        }
    }


    /**
     * Receives the exact string of the tapped row as it appeared in the list passed to
     * newInstance.
     */
    public interface ProgressSelectionCallback {
        void onSelect(String item);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.com_obtevia_xilnex_module_stockadjustment_dialog_filterable_progress_selection, null);

        ImageView ivClose = contentView.findViewById(R.id.vBtnClose);
        SearchView svFilter = contentView.findViewById(R.id.vFilter);
        RecyclerView rvContent = contentView.findViewById(R.id.vRecyclerView);
        String key = "extra.stockAdjustmentProgress";
        // Null if nothing was stored under this key, in which case the adapter shows no rows.
        ArrayList<String> mProgress = getArguments().getStringArrayList(key);
        final ProgressSelectionAdapter adapter = new ProgressSelectionAdapter(mProgress);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvContent.setHasFixedSize(true);

        ivClose.setOnClickListener(this);
        // Every change and submit filters from the full list again, so shortening the query widens
        // the result; true on submit marks the query as handled.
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
     * Only the close button is wired to this listener; row taps go through the view holder.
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

    private ProgressSelectionCallback listener;

    public void setCallback(ProgressSelectionCallback cb) {
        this.listener = cb;
    }

    /**
     * item is replaced on each bind, keeping a recycled holder's reported value in step with its
     * visible label.
     */
    class ProgressSelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView label;
        private String item;

        ProgressSelectionViewHolder(View itemView) {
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
            // No callback means the tap is ignored and the dialog stays open.
            if (listener != null) {
                listener.onSelect(item);
                ProgressSelectionDialog.this.dismiss();
            }
        }
    }

    /**
     * Rows come from filteredItems; originalItems is final and serves as the starting point for
     * every filter pass.
     */
    class ProgressSelectionAdapter extends RecyclerView.Adapter<ProgressSelectionViewHolder> implements Filterable {
        private final ArrayList<String> originalItems;
        private ArrayList<String> filteredItems;

        ProgressSelectionAdapter(ArrayList<String> items) {
            originalItems = items;
            filteredItems = originalItems;
        }

        @Override
        public void onBindViewHolder(ProgressSelectionViewHolder holder, int position) {
            holder.bind(filteredItems.get(position));
        }

        @Override
        public ProgressSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_item_dialog_filterable_selection, parent, false);
            return new ProgressSelectionViewHolder(itemView);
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
                    // Filter calls this off the main thread; after trimming, an empty or blank
                    // query returns the original list object itself, showing every value.
                    String query = constraint == null ? null : constraint.toString().trim();
                    List<String> list;
                    if (TextUtils.isEmpty(query)) {
                        list = originalItems;
                    } else {

                        list = new ArrayList<>();
                        for (String item : originalItems) {
                            // Null entries are skipped once a query is typed; the match is a
                            // case-insensitive substring, so "pend" would keep "Pending".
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
                    // Applied on the main thread; the cast holds since both filtering branches
                    // build an ArrayList, and notifyDataSetChanged redraws all rows for the new
                    // count.
                    filteredItems = (ArrayList<String>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
}
