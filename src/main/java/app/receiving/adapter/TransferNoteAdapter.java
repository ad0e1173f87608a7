/*
 * Backs a RecyclerView list of stock transfer notes. It keeps allNotes as loaded, visibleNotes as
 * narrowed by a keyword match on the note id, and addedNotes as the picked set matched by id.
 * setNotes resets the shown list to the loaded one, filter replaces it, and each row binds against
 * addedNotes to show whether its note is picked. A checkbox toggle is checked against the note's
 * status and shipments before the listener is told, and within this class only addNote and
 * removeNote change the picked set.
 */
package app.receiving.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.session.result.Result;
import app.stock.model.ShipmentDocument;
import app.stock.model.ItemLine;
import app.stock.model.StockTransfer;
import app.stock.model.StockTransfer.TransferStatus;

import java.util.ArrayList;
import java.util.List;

public class TransferNoteAdapter extends RecyclerView.Adapter<TransferNoteAdapter.TransferNoteViewHolder>
{
    /**
     * Loaded notes, held by reference; visibleNotes is either this same list or a filtered copy.
     */
    private List<StockTransfer> allNotes;
    private List<StockTransfer> visibleNotes;
    private TransferNoteListener listener;

    /**
     * Picked notes, kept across setNotes and filter calls; bind compares ids against this list.
     */
    private final List<StockTransfer> addedNotes = new ArrayList<>();

    public TransferNoteAdapter()
    {
        resetNotes(null);
    }

    private void resetNotes(final List<StockTransfer> notes)
    {
        final List<StockTransfer> newNotes = notes == null ? new ArrayList<>() : notes;
        allNotes = newNotes;
        visibleNotes = newNotes;
    }

    /**
     * Refuses ids of zero or less and ids already picked, so at most one note per id is held. Rows
     * already on screen are not refreshed.
     */
    public Result addNote(StockTransfer note)
    {
        long documentId = note.getId();

        if (documentId <= 0) {
            return Result.failure("Invalid document ID");
        }

        if (indexOfNote(documentId) >= 0) {
            return Result.failure(String.format("Document '%s' already added", documentId));
        }

        addedNotes.add(note);
        return Result.success();
    }

    /**
     * One Result per input, in order, successes included; a repeated id within the input fails on
     * its second add.
     */
    public List<Result> addNotes(List<StockTransfer> notes)
    {
        List<Result> errors = new ArrayList<>();

        for (StockTransfer note : notes) {
            final Result result = addNote(note);
            errors.add(result);
        }

        return errors;
    }

    /**
     * There are no stored filters here. A blank keyword shows every note; otherwise a note is kept
     * when its decimal id contains the keyword, so '70' keeps 1708 but not 1078.
     */
    public void filter(final String keyword)
    {
        final List<StockTransfer> filteredList = new ArrayList<>();
        if (keyword == null || keyword.trim().length() <= 0) {
            visibleNotes = allNotes;
            notifyDataSetChanged();
            return;
        }

        for (StockTransfer note : allNotes) {
            // The keyword is not trimmed for matching, and notes with an id of zero or less never
            // match.
            boolean isFoundKeyword = note.getId() > 0 &&
                                     String.valueOf(note.getId())
                                         .toLowerCase()
                                         .contains(keyword.toLowerCase());
            if (isFoundKeyword) {
                filteredList.add(note);
            }
        }
        visibleNotes = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Searches only the picked notes and returns the first matching position, or -1.
     */
    public int indexOfNote(long documentId)
    {
        for (int index = 0; index < addedNotes.size(); index++) {
            if (addedNotes.get(index).getId() == documentId) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull TransferNoteViewHolder holder, int position) {
        // Positions count into visibleNotes, which setNotes and filter each follow with a notify
        // call.
        StockTransfer note = visibleNotes.get(position);
        holder.bind(note);
    }

    @NonNull
    @Override
    public TransferNoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_item_received_note_session_create_by_tn, parent, false);
        return new TransferNoteViewHolder(view);
    }

    /**
     * The check is by id but removal relies on StockTransfer equality, so a different instance with
     * the same id may stay in the list.
     */
    public Result removeNote(StockTransfer note)
    {
        long documentId = note.getId();

        if (documentId <= 0) {
            return Result.failure("Invalid document ID");
        }

        int exists = indexOfNote(documentId);
        if (exists < 0) {
            return Result.failure(String.format("Document '%s' already added", documentId));
        }
        addedNotes.remove(note);
        return Result.success();
    }

    /**
     * One Result per input, in input order, as with addNotes.
     */
    public List<Result> removeNotes(List<StockTransfer> notes)
    {
        List<Result> errors = new ArrayList<>();
        for (StockTransfer note : notes) {
            final Result result = removeNote(note);
            errors.add(result);
        }
        return errors;
    }

    public void setListener(TransferNoteListener listener)
    {
        this.listener = listener;
    }

    /**
     * Replaces allNotes and shows the whole new list, discarding the filtered view while the
     * picked notes stay; a null list becomes empty.
     */
    public void setNotes(List<StockTransfer> notes)
    {
        resetNotes(notes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        if (visibleNotes == null) {
            return 0;
        }
        return visibleNotes.size();
    }

    /**
     * Row for one transfer note, reused as the list scrolls, so bind resets each view state it
     * sets.
     */
    class TransferNoteViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
    {
        private CheckBox checkBox;
        private TextView idText;
        private TextView docTypeText;
        private TextView dateText;
        private TextView statusText;
        private TextView transferFromText;
        /**
         * The note last bound, read by both the check handler and the click handler.
         */
        private StockTransfer note;

        public TransferNoteViewHolder(View itemView)
        {
            super(itemView);
            checkBox = itemView.findViewById(R.id.vSelectedButton);
            idText = itemView.findViewById(R.id.vId);
            docTypeText = itemView.findViewById(R.id.vDocumentType);
            dateText = itemView.findViewById(R.id.vDate);
            statusText = itemView.findViewById(R.id.vStatus);
            transferFromText = itemView.findViewById(R.id.vTransferFrom);
            checkBox.setOnCheckedChangeListener(this);
            itemView.setOnClickListener(this);
        }

        public void bind(StockTransfer note)
        {
            this.note = note;
            boolean selected = false;
            // The checkbox is hidden on every bind, so it cannot be tapped, yet its checked and
            // enabled state is still kept in step with addedNotes and the status.
            checkBox.setVisibility(View.GONE);

            if (addedNotes.size() > 0) {
                for (StockTransfer addedNote : addedNotes) {
                    // Matched by id, so another instance with the same id counts as picked.
                    if (addedNote.getId() == note.getId()) {
                        selected = true;
                        break;
                    }
                }
            }

            // The change listener is detached while the state is set, so binding does not run the
            // checks or call the listener.
            checkBox.setOnCheckedChangeListener(null);
            if (selected) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(this);
            // Enabled state and full opacity are restored first, because a recycled row may carry
            // the dimmed state of its previous note.
            checkBox.setEnabled(true);
            checkBox.setAlpha(1f);

            // Only shipped or partially shipped notes get an enabled box; any other status is
            // dimmed to 30% opacity.
            if (!(TransferStatus.PARTIALLY_SHIPPED == note.getStatus()
                || TransferStatus.SHIPPED == note.getStatus())) {
                checkBox.setEnabled(false);
                checkBox.setAlpha(0.3f);
            }

            idText.setText(note.getId() == 0 ? " - " : String.format("# %s", note.getId()));
            docTypeText.setText("Transfer Note");
            dateText.setText(
                note.getTransferDate() != null
                ? DateUtils.formatDate(note.getTransferDate())
                : " - "
            );

            // A status not listed here leaves the status text empty.
            String status = "";

            if (TransferStatus.CANCELLED == note.getStatus()) {
                status = "CANCELLED";
            } else if (TransferStatus.CONFIRMED == note.getStatus()) {
                status = "CONFIRMED";
            } else if (TransferStatus.COMPLETED == note.getStatus()) {
                status = "COMPLETED";
            } else if (TransferStatus.PARTIALLY_SHIPPED == note.getStatus()) {
                status = "PARTIALLY SHIPPED";
            } else if (TransferStatus.RECEIVED == note.getStatus()) {
                status = "RECEIVED";
            } else if (TransferStatus.SAVED == note.getStatus()) {
                status = "SAVED";
            } else if (TransferStatus.SHIPPED == note.getStatus()) {
                status = "SHIPPED";
            }
            statusText.setText(status);
            // The source is shown as it is, with no ' - ' placeholder when it is empty.
            transferFromText.setText(note.getTransferFrom());
        }

        /**
         * Runs on toggles and on this handler's own resets to unchecked. Three checks end, on
         * failure, with a toast and an unticked box: shipped status, at least one shipment, and at
         * least one shipment line expecting more than zero. Only then is the listener told,
         * whether the box was ticked or unticked.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
        {
            //reject selection when the note has not been shipped
            if (!(TransferStatus.PARTIALLY_SHIPPED == note.getStatus()
                || TransferStatus.SHIPPED == note.getStatus())) {
                Toast.makeText(
                    itemView.getContext(),
                    String.format("Unable to add Transfer Note '%s' with no items shipped", note.getId()),
                    Toast.LENGTH_LONG
                ).show();

                checkBox.setChecked(false);
                return;
            }

            // A shipped status alone is not enough; a null or empty shipment list is refused with
            // the same message.
            if (note.getShipments() == null
                || note.getShipments().size() < 1) {
                Toast.makeText(
                    itemView.getContext(),
                    String.format("Unable to add Transfer Note '%s' with no items shipped", note.getId()),
                    Toast.LENGTH_LONG
                ).show();

                checkBox.setChecked(false);
                return;
            }

            // A note passes once any line in any shipment expects more than zero, so lines
            // expecting 0 and 3 pass while all-zero lines fail. The break leaves only the inner
            // loop, so later shipments are still scanned but cannot change the result.
            boolean isReceivable = false;
            List<ShipmentDocument> shipmentDocuments = note.getShipments();
            for (ShipmentDocument document : shipmentDocuments) {
                List<ItemLine> shipmentItems = document.getShipmentItems();
                for (ItemLine item : shipmentItems) {
                    if (item.getExpectedQuantity() > 0) {
                        isReceivable = true;
                        break;
                    }
                }
            }

            if (!isReceivable) {
                Toast.makeText(
                    itemView.getContext(),
                    StringResources.com_obtevia_xilnex_module_receiving_createWithNoReceivableItemError,
                    Toast.LENGTH_LONG
                ).show();
                checkBox.setChecked(false);
                return;
            }

            // Without a listener, passing the checks has no effect beyond the checkbox itself.
            if (listener != null) {
                listener.onSelectionChanged(note, checked);
            }
        }

        @Override
        public void onClick(View view)
        {
            // A tap anywhere on the row reports the bound note and leaves the checkbox unchanged.
            if (listener != null) {
                listener.onNoteClicked(note);
            }
        }
    }

    /**
     * Row callbacks: selection changes that passed the checks, and taps on a row.
     */
    public interface TransferNoteListener {
        void onSelectionChanged(StockTransfer note, boolean selected);
        void onNoteClicked(StockTransfer note);
    }
}
