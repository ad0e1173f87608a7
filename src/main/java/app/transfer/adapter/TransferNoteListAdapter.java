/*
 * Lists transfer notes with id, date, outlets, status and billing state, and uses an Android
 * Filter to narrow them to a chosen set of statuses. Two lists are kept: items holds every note
 * from the caller, and filteredItems holds what the rows show. Binding and the item count read
 * only filteredItems. Each new list or status selection re-runs the filter with the last text, and
 * publishing the results replaces filteredItems and redraws. A tap on a row passes its note to the
 * listener set through setListener.
 */
package app.transfer.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.model.TransferNote;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TransferNoteListAdapter extends RecyclerView.Adapter<TransferNoteListAdapter.TransferNoteViewHolder> implements Filterable {

    private List<TransferNote> items;
    /**
     * Rows come from this list. Until a filter pass publishes, it is the same object as items, so
     * every note is shown.
     */
    private List<TransferNote> filteredItems;
    /**
     * Null means no status restriction. Otherwise a note is kept only when this list contains its
     * status.
     */
    private List<TransferNote.TransferNoteStatus> selectedStatuses;
    private OnTransferNoteClickListener listener;
    private TransferNoteFilter filter;
    /**
     * Holds the last text the filter ran with, reused when the items or statuses change. The
     * filter sets it, and sets it to null for an empty constraint.
     */
    private String filterText;

    public TransferNoteListAdapter(List<TransferNote> items) {
        setItems(items);
    }

    /**
     * Called from the constructor, before any status is chosen, and from updateItems.
     */
    private void setItems(List<TransferNote> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        this.filteredItems = items;
        // Re-runs the current status filter on the new list; while none is set (null), every note
        // is kept.
        applyStatusFilter(selectedStatuses);
    }

    @Override
    public void onBindViewHolder(@NonNull TransferNoteListAdapter.TransferNoteViewHolder holder, int position) {

        TransferNote note = filteredItems.get(position);

        holder.bind(note);
    }

    @NonNull
    @Override
    public TransferNoteListAdapter.TransferNoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_item_transfer_note, parent, false);
        return new TransferNoteListAdapter.TransferNoteViewHolder(view);
    }

    /**
     * Replaces the notes and redraws at once with the unfiltered list. The filtered result follows
     * when the filter publishes.
     */
    public void updateItems(List<TransferNote> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    /**
     * Stores the selection and filters again with the current text. Filter.filter runs
     * performFiltering off the main thread and publishResults on it, so the rows change only after
     * this call returns. For example, selecting OPEN and SAVED keeps only notes in those two
     * states.
     */
    public void applyStatusFilter(List<TransferNote.TransferNoteStatus> selectedStatusesList) {
        this.selectedStatuses = selectedStatusesList;
        getFilter().filter(filterText);
    }

    public void setListener(OnTransferNoteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts the shown notes, not all notes.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TransferNoteFilter();
        }
        return filter;
    }

    class TransferNoteViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView transferNoteIdText;
        private TextView transferDateText;
        private TextView fromOutletText;
        private TextView statusText;
        private TextView toOutletText;
        private TextView billStatusText;
        private TransferNote note;


        private TransferNoteViewHolder(@NonNull View holder) {
            super(holder);

            transferNoteIdText = holder.findViewById(R.id.vTransferNoteId);
            transferDateText = holder.findViewById(R.id.vTransferDate);
            fromOutletText = holder.findViewById(R.id.vFromOutlet);
            statusText = holder.findViewById(R.id.vStatus);
            toOutletText = holder.findViewById(R.id.vToOutlet);
            billStatusText = holder.findViewById(R.id.vBillStatus);

            holder.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        public void bind(TransferNote note) {
            this.note = note;

            transferNoteIdText.setText(String.format("# %s", note.getId()));
            // A null transfer date shows as a dash.
            transferDateText.setText(note.getTransferDate() == null ? " - " : DateUtils.DateFormatter.format(note.getTransferDate()));
            fromOutletText.setText(note.getFromOutletName());

            // Cleared first so a recycled row never keeps an earlier note's status. A status with
            // no branch below shows empty.
            statusText.setText(null);
            if (TransferNote.TransferNoteStatus.OPEN == note.getStatus()) {
                statusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_open);
            } else if (TransferNote.TransferNoteStatus.SAVED == note.getStatus()) {
                statusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_saved);
            } else if (TransferNote.TransferNoteStatus.CONFIRMED == note.getStatus()) {
                statusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_confirmed);
            } else if (TransferNote.TransferNoteStatus.COMPLETED == note.getStatus()) {
                statusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_completed);
            } else if (TransferNote.TransferNoteStatus.CANCELLED == note.getStatus()) {
                statusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_cancelled);
            } else if (TransferNote.TransferNoteStatus.SHIPPED == note.getStatus()) {
                statusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_shipped);
            } else if (TransferNote.TransferNoteStatus.RECEIVED == note.getStatus()) {
                statusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_received);
            } else if (TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == note.getStatus()) {
                statusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_partially_shipped);
            }

            toOutletText.setText(note.getToOutletName());

            // Cleared in the same way as the status, so an unmatched billing state shows empty.
            billStatusText.setText(null);
            if (TransferNote.BillingState.UNBILLED == note.getBillingState()) {
                billStatusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_billStatus_unBilled);
            } else if (TransferNote.BillingState.BILLED == note.getBillingState()) {
                billStatusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_billStatus_bill);
            } else if (TransferNote.BillingState.NON_BILLABLE == note.getBillingState()) {
                billStatusText.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_billStatus_nonBillable);
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores taps before a note is bound or while no listener is set.
            if (note != null) {
                if (listener != null) {
                    listener.onNoteClick(note);
                }
            }
        }
    }

    private class TransferNoteFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // Both branches keep the same notes, those whose status passes selectedStatuses. The
            // constraint only decides what filterText holds: an empty or null constraint clears
            // it, and any other text is stored for later passes.
            if (!(constraint != null && constraint.length() > 0)) {

                List<TransferNote> filteredItems = new ArrayList<>();
                // Runs on the filter's worker thread and reads items and selectedStatuses
                // directly.
                for (TransferNote note : items) {
                    if (selectedStatuses == null || selectedStatuses.contains(note.getStatus())) {
                        filteredItems.add(note);
                    }
                }

                results.count = filteredItems.size();
                results.values = filteredItems;

                filterText = null;
            } else {
                filterText = constraint.toString();

                List<TransferNote> filteredItems = new ArrayList<>();
                for (TransferNote note : items) {
                    if (selectedStatuses == null || selectedStatuses.contains(note.getStatus())) {
                        filteredItems.add(note);
                    }
                }

                results.count = filteredItems.size();
                results.values = filteredItems;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The results are a fresh list, so filteredItems stops sharing the object held in
            // items.
            filteredItems = (List<TransferNote>) results.values;

            notifyDataSetChanged();

            // After the full refresh, rows 0 to getItemCount()-1 are also marked changed whenever
            // any notes exist.
            if (items.size() > 0) {
                notifyItemRangeChanged(0, getItemCount());
            }
        }
    }

    public interface OnTransferNoteClickListener {
        void onNoteClick(TransferNote note);
    }
}
