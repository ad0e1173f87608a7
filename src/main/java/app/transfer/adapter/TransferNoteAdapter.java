/*
 * Shows transfer notes in a RecyclerView and narrows them by status. allNotes holds the full list
 * and filteredNotes the rows on screen; setNotes swaps both, then reapplies the current
 * statusFilter through the Filter, whose publishResults replaces filteredNotes and redraws. Each
 * row holder binds one note into six text views and passes taps to the registered
 * OnTransferNoteClickListener. The text constraint given to the Filter is only remembered in
 * query, so later status changes re-run with it; matching itself looks at status alone.
 */
package app.transfer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.model.TransferNote;
import app.util.DateUtils.DateFormatter;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import java.util.ArrayList;
import java.util.List;

public class TransferNoteAdapter extends RecyclerView.Adapter<TransferNoteAdapter.TransferNoteViewHolder> implements Filterable {

    /**
     * Holds the row's views, looked up once per inflated row, and the note last bound so a tap can
     * report it.
     */
    class TransferNoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView idView;
        private TextView dateView;
        private TextView fromOutletView;
        private TextView statusView;
        private TextView toOutletView;
        private TextView billStatusView;

        /**
         * Null until the first bind; onClick ignores taps until then.
         */
        private TransferNote note;

        public TransferNoteViewHolder(View itemView) {
            super(itemView);
            this.idView = itemView.findViewById(R.id.vTransferNoteId);
            this.dateView = itemView.findViewById(R.id.vTransferDate);
            this.fromOutletView = itemView.findViewById(R.id.vFromOutlet);
            this.statusView = itemView.findViewById(R.id.vStatus);
            this.toOutletView = itemView.findViewById(R.id.vToOutlet);
            this.billStatusView = itemView.findViewById(R.id.vBillStatus);
            itemView.setOnClickListener(this);
        }

        private void bind(TransferNote note) {
            this.note = note;
            this.idView.setText(String.format("# %s", note.getId()));
            // A note with no transfer date shows " - " instead of a formatted date.
            this.dateView.setText(note.getTransferDate() == null ? " - " : DateFormatter.format(note.getTransferDate()));
            this.fromOutletView.setText(note.getFromOutletName());

            // Cleared first because holders are reused: a status that matches no branch below
            // would otherwise keep the previous note's text.
            this.statusView.setText(null);
            if (TransferNote.TransferNoteStatus.OPEN == note.getStatus()) {
                this.statusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_open);
            } else if (TransferNote.TransferNoteStatus.SAVED == note.getStatus()) {
                this.statusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_saved);
            } else if (TransferNote.TransferNoteStatus.CONFIRMED == note.getStatus()) {
                this.statusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_confirmed);
            } else if (TransferNote.TransferNoteStatus.COMPLETED == note.getStatus()) {
                this.statusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_completed);
            } else if (TransferNote.TransferNoteStatus.CANCELLED == note.getStatus()) {
                this.statusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_cancelled);
            } else if (TransferNote.TransferNoteStatus.SHIPPED == note.getStatus()) {
                this.statusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_shipped);
            } else if (TransferNote.TransferNoteStatus.RECEIVED == note.getStatus()) {
                this.statusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_received);
            } else if (TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED == note.getStatus()) {
                this.statusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_transferStatus_partially_shipped);
            }

            this.toOutletView.setText(note.getToOutletName());

            // Same reset as for the status, so an unknown or null bill status leaves the view
            // empty.
            this.billStatusView.setText(null);
            if (TransferNote.BillingState.UNBILLED == note.getBillStatus()) {
                this.billStatusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_billStatus_unBilled);
            } else if (TransferNote.BillingState.BILLED == note.getBillStatus()) {
                this.billStatusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_billStatus_bill);
            } else if (TransferNote.BillingState.NON_BILLABLE == note.getBillStatus()) {
                this.billStatusView.setText(StringResources.com_obtevia_xilnex_module_transfer_transferNote_billStatus_nonBillable);
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener is set or nothing has been bound yet.
            if (this.note != null && listener != null) {
                listener.onTransferNoteClick(this.note);
            }
        }

    }

    /**
     * As with any android.widget.Filter, performFiltering runs off the main thread and
     * publishResults on it; both read the outer adapter's fields.
     */
    private class TransferNoteFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Both branches build the same status-filtered list; the only difference is that a
            // non-empty constraint is kept in query and an empty or null one clears it. For
            // example, a statusFilter of [OPEN, SAVED] over notes with OPEN, CANCELLED and SAVED
            // keeps the first and third.
            if (constraint != null && constraint.length() > 0) {
                TransferNoteAdapter.this.query = constraint.toString();
                List<TransferNote> filterTransferNotes = new ArrayList<>();
                for (TransferNote transferNote : allNotes) {
                    // A null statusFilter keeps every note; otherwise only notes whose status it
                    // contains are kept.
                    if (statusFilter == null || statusFilter.contains(transferNote.getStatus())) {
                        filterTransferNotes.add(transferNote);
                    }
                }

                // Assign the data to the FilterResults
                results.count = filterTransferNotes.size();
                results.values = filterTransferNotes;
            } else {
                List<TransferNote> filterTransferNotes = new ArrayList<>();
                for (TransferNote transferNote : allNotes) {
                    if (statusFilter == null || statusFilter.contains(transferNote.getStatus())) {
                        filterTransferNotes.add(transferNote);
                    }
                }

                // Assign the data to the FilterResults
                results.count = filterTransferNotes.size();
                results.values = filterTransferNotes;
                TransferNoteAdapter.this.query = null;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the new list built in performFiltering; filtering never modifies allNotes.
            filteredNotes = (List<TransferNote>) results.values;
            notifyDataSetChanged();
            if( allNotes.size() >0 ){
                notifyItemRangeChanged(0,getItemCount());
            }
        }

    }

    public interface OnTransferNoteClickListener {
        void onTransferNoteClick(TransferNote note);
    }

    /**
     * Full list as last passed to setNotes; the list object is kept as given, not copied.
     */
    private List<TransferNote> allNotes;
    /**
     * Rows currently shown; starts as the same list as allNotes and becomes a separate filtered
     * list once the filter publishes.
     */
    private List<TransferNote> filteredNotes;
    /**
     * Statuses to show; null shows all notes, an empty list shows none.
     */
    private List<TransferNote.TransferNoteStatus> statusFilter;
    private TransferNoteFilter filter;
    private OnTransferNoteClickListener listener;
    /**
     * Last non-empty constraint, reused by setStatusFilter so a status change keeps the current
     * query.
     */
    private String query;

    public TransferNoteAdapter(List<TransferNote> notes) {
        this.setNotes(notes);
    }

    /**
     * A null list becomes empty, so getItemCount and the filter loops never see null. Calling
     * setStatusFilter with the current value re-runs the filter on the new data.
     */
    private void setNotes(List<TransferNote> notes) {
        if (notes == null) {
            notes = new ArrayList<>();
        }
        this.allNotes = notes;
        this.filteredNotes = notes;
        this.setStatusFilter(this.statusFilter);
    }

    @Override
    public void onBindViewHolder(@NonNull TransferNoteViewHolder holder, int position) {
        TransferNote note = filteredNotes.get(position);
        holder.bind(note);
    }

    @NonNull
    @Override
    public TransferNoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_transfer_item_transfer_note, parent, false);
        return new TransferNoteViewHolder(view);
    }

    /**
     * Redraws at once with the unfiltered list, then again when the queued filter publishes its
     * result.
     */
    public void updateNotes(List<TransferNote> notes) {
        setNotes(notes);
        notifyDataSetChanged();
    }

    /**
     * Filtering is queued, so filteredNotes still holds the old rows until publishResults runs.
     */
    public void setStatusFilter(List<TransferNote.TransferNoteStatus> statusFilter) {
        this.statusFilter = statusFilter;
        getFilter().filter(query);
    }

    public void setListener(OnTransferNoteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredNotes == null ? 0 : filteredNotes.size();
    }

    /**
     * Created lazily and reused, so every caller shares one Filter instance.
     */
    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new TransferNoteFilter();
        }
        return this.filter;
    }

}
