/*
 * Shows a searchable list of transfer types, each row labelled with its note, and reports the
 * tapped type to a TransferTypeSelectionListener before closing. setTransferTypes works before or
 * after onCreateDialog: before, the field is picked up when the adapter is built; after, the live
 * adapter is updated directly. The search listener is attached once in onCreateDialog and filters
 * by a case-insensitive substring match on the note. The close button dismisses behind a
 * two-second repeat-click guard.
 */
package app.transfer.itemcheck.info;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;

import app.common.LogTags;

import c.f.f.c.l.k.transfer.model.TransferItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for transfer type selection.
 */
public class TransferTypeSelectionDialog extends androidx.fragment.app.DialogFragment implements
        View.OnClickListener {
    private static final String TAG = LogTags.tag("FilterableTransferItemCheckTransferTypeSelectionDialog");
    public interface TransferTypeSelectionListener {

        void onTransferTypeSelected(TransferItem transferType);
    }

    private TransferTypeAdapter adapter;
    private TransferTypeSelectionListener listener;
    private long lastClickTime = 0;

    /**
     * Starts as an empty list, so a dialog created before setTransferTypes shows no rows rather
     * than failing on a null list.
     */
    private List<TransferItem> transferTypes = new ArrayList<>();

    public static TransferTypeSelectionDialog newInstance() {
        return new TransferTypeSelectionDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(),
                R.layout.com_obtevia_xilnex_module_transferitemcheck_dialog_filterable_transfer_type_selection, null);

        // initialize dialog contents
        ImageView closeImageView = view.findViewById(R.id.vBtnClose);
        SearchView searchView = view.findViewById(R.id.vFilter);
        RecyclerView recyclerView = view.findViewById(R.id.vRecyclerView);

        // The adapter captures this list reference; later changes go through setTransferTypes and
        // updateTypes.
        adapter = new TransferTypeAdapter(transferTypes);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        closeImageView.setOnClickListener(this);

        // let search view work
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submit and text change both refilter; submit returns true as handled, change
                // returns false to keep the search view's default handling.
                adapter.getFilter().filter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                return false;
            }
        });

        // build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setView(view);
        builder.setCancelable(false);

        return builder.create();
    }

    @Override
    public void onClick(View view) {
        // ignore clicks within two seconds of the previous one
        long currentTime = SystemClock.elapsedRealtime();
        // For example, a click 1200 ms after the last accepted one is ignored, while one at 2000
        // ms or later is handled.
        if ((currentTime - lastClickTime) < 2000L) {
            return;
        }
        // The timestamp moves only when a click is accepted.
        lastClickTime = SystemClock.elapsedRealtime();

        // Only the close image is registered with this handler, so a matching id dismisses the
        // dialog.
        if (R.id.vBtnClose == view.getId()) {
            dismiss();
        }
    }

    public void setListener(TransferTypeSelectionListener listener) {
        this.listener = listener;
    }

    public void setTransferTypes(List<TransferItem> transferTypes) {
        this.transferTypes = transferTypes;
        // The adapter exists only after onCreateDialog; before that the stored field is enough.
        if (adapter != null) {
            adapter.updateTypes(transferTypes);
        }
    }

    /**
     * Adapter class for transfer type.
     */
    class TransferTypeAdapter extends RecyclerView.Adapter<TransferTypeViewHolder> implements Filterable {
        /**
         * The unfiltered list that every query is matched against.
         */
        private List<TransferItem> allTypes;
        private List<TransferItem> filteredTypes;

        TransferTypeAdapter(List<TransferItem> transferTypes) {
            super();
            this.allTypes = transferTypes;
            this.filteredTypes = this.allTypes;
        }

        @Override
        public void onBindViewHolder(TransferTypeViewHolder holder, int position) {
            TransferItem transferType = filteredTypes.get(position);
            holder.bind(transferType);
        }

        @Override
        public TransferTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_item_dialog_filterable_selection, parent, false);

            return new TransferTypeViewHolder(view);
        }

        /**
         * Replacing both lists resets any active filter, so the full new list shows even if the
         * search box still holds text.
         */
        void updateTypes(List<TransferItem> transferTypes) {
            this.allTypes = transferTypes;
            this.filteredTypes = transferTypes;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Zero rows when setTransferTypes was given null.
            return (this.filteredTypes == null) ? 0 : this.filteredTypes.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    List<TransferItem> filteredTypes = null;

                    // Trimming makes a whitespace-only query count as empty.
                    String filter = (charSequence == null) ? null : charSequence.toString().trim();

                    if (TextUtils.isEmpty(filter)) {
                        // An empty query shows every type again.
                        filteredTypes = allTypes;
                    } else {
                        filteredTypes = new ArrayList<>();

                        for (TransferItem type : allTypes) {
                            // Types with a null note are left out of any non-empty result; the
                            // query int keeps a type noted Internal.
                            if (type.getNote() != null && type.getNote().toLowerCase().contains(filter.toLowerCase())) {
                                filteredTypes.add(type);
                            }
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.count = filteredTypes.size();
                    results.values = filteredTypes;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Called on the UI thread after background filtering; the matching list
                    // becomes the displayed rows.
                    filteredTypes = (ArrayList<TransferItem>) filterResults.values;
                    TransferTypeAdapter.this.notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * View holder for transfer type.
     */
    class TransferTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TransferItem transferType;

        private TextView textView;

        TransferTypeViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.vSelection);
            itemView.setOnClickListener(this);
        }

        void bind(TransferItem transferType) {
            // Keeping the bound type lets the row's click handler report exactly what is shown.
            this.transferType = transferType;
            textView.setText(transferType.getNote());
        }

        @Override
        public void onClick(View v) {
            // With no listener set, tapping a row does nothing and the dialog stays open.
            if (listener != null) {
                listener.onTransferTypeSelected(transferType);
                dismiss();
            }
        }
    }
}
