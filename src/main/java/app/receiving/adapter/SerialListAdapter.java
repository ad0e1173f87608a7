/*
 * Lists serial groups from SerialListDialog in a RecyclerView. Each row shows the item's name,
 * code and pending quantity, plus how many serials have been entered, with a done icon when the
 * two counts match. setGroups swaps the list and redraws all rows. Tapping a row hands the group
 * bound to that holder to SerialListListener.onGroupClick.
 */
package app.receiving.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.receiving.receivednote.fragment.SerialListDialog;

import java.util.ArrayList;
import java.util.List;

public class SerialListAdapter extends RecyclerView.Adapter<SerialListAdapter.SerialListViewHolder> {

    public interface SerialListListener {
        /**
         * Receives the group bound to the tapped row.
         */
        void onGroupClick(SerialListDialog.ReceivingItem group);
    }

    private List<SerialListDialog.ReceivingItem> serialGroups = new ArrayList<>();
    private SerialListListener listener;

    public SerialListAdapter(List<SerialListDialog.ReceivingItem> groups) {
        // Null becomes an empty list; otherwise the caller's list is kept by reference.
        this.serialGroups = groups == null ? new ArrayList<>() : groups;
    }

    private void updateGroups(List<SerialListDialog.ReceivingItem> groups) {
        this.serialGroups = groups == null ? new ArrayList<>() : groups;
    }

    @Override
    public void onBindViewHolder(@NonNull SerialListViewHolder holder, int position) {
        // Binding reads the stored list directly, so position must stay within the list last
        // passed in.
        holder.bind(serialGroups.get(position));
    }

    @NonNull
    @Override
    public SerialListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_item_received_note_serial_item_list, parent, false);

        return new SerialListViewHolder(v);
    }

    public void setGroups(List<SerialListDialog.ReceivingItem> groups) {
        this.updateGroups(groups);
        notifyDataSetChanged();
    }

    public void setListener(SerialListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return serialGroups == null ? 0 : serialGroups.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class SerialListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SerialListDialog.ReceivingItem group;
        private TextView itemNameText;
        private TextView itemCodeText;
        private TextView pendingQtyText;
        private TextView receiveQtyText;
        private TextView fullTextView;

        public SerialListViewHolder(View v) {
            super(v);

            itemNameText = v.findViewById(R.id.vItemName);
            itemCodeText = v.findViewById(R.id.vItemCode);
            pendingQtyText = v.findViewById(R.id.vQtyPending);
            receiveQtyText = v.findViewById(R.id.vQtyReceive);
            fullTextView = v.findViewById(R.id.vFulFullTxt);

            // The whole row is the click target; the listener is read at click time, so it may be
            // set after rows exist.
            v.setOnClickListener(this);
        }

        private void bind(SerialListDialog.ReceivingItem group) {
            this.group = group;

            itemNameText.setText(group.getName());
            itemCodeText.setText(group.getCode());
            pendingQtyText.setText(String.valueOf(group.getQtyPending()));
            // The received count is taken from the number of serial entries in the group, not from
            // a stored quantity.
            receiveQtyText.setText(String.valueOf(group.getSerialEntries().size()));

            // The done icon appears only on an exact match: 5 pending with 5 serials shows it,
            // while 4 or 6 serials clear it. Clearing it in the else branch stops a recycled row
            // from keeping the icon.
            if (group.getQtyPending() == group.getSerialEntries().size()) {
                // The four arguments are the left, top, right and bottom drawables, so only the
                // bottom slot is set.
                fullTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.com_obtevia_xilnex_module_receiving_ic_baseline_done_24);
            } else {
                fullTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        @Override
        public void onClick(View view) {
            // Taps made before setListener is called are ignored.
            if (listener != null) {
                listener.onGroupClick(this.group);
            }
        }
    }
}
