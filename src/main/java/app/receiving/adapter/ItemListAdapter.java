/*
 * Lists Batch rows showing supplier, reference, shipping and total, and marks a row with a done
 * icon when shipping equals total. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder passes the Batch at that position to the holder's bind. A tap anywhere on the
 * row sends the bound Batch to the OnItemClickListener, if one is set. updateItems replaces the
 * list and redraws every row.
 */
package app.receiving.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.receiving.receivednote.fragment.ReceivingBatchDialog.Batch;

import static app.res.DrawableIds.*;
import static com.obtevia.xilnex.minventory.R.id.*;
import static com.obtevia.xilnex.minventory.R.layout.*;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>  {

    private List<Batch> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Batch item);
    }

    public ItemListAdapter(List<Batch> items) {
        setItems(items);
    }

    private void setItems(List<Batch> items) {
        // Null becomes an empty list, so counting and indexing in the other methods never see
        // null.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com_obtevia_xilnex_module_receiving_dialog_item_received_note_batch_item_list,
                        parent,
                        false );
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Batch item = items.get(position);
        holder.bind(item);
    }

    public  void updateItems(List<Batch> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Batch item;
        private TextView nameView;
        private TextView codeView;
        private TextView qtyPendingView;
        private TextView qtyReceiveView;
        private TextView fullTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(vItemName);
            codeView = itemView.findViewById(vItemCode);
            qtyPendingView = itemView.findViewById(vQtyPending);
            qtyReceiveView = itemView.findViewById(vQtyReceive);
            fullTextView = itemView.findViewById(vFulFullTxt);

            // The whole row is the click target, and there is no repeat-tap throttle here.
            itemView.setOnClickListener(this);
        }

        private void bind(Batch item) {
            this.item = item;

            nameView.setText(item.getSupplier());
            codeView.setText(item.getReference());
            qtyPendingView.setText(String.valueOf(item.getShipping()));
            qtyReceiveView.setText(String.valueOf(item.getTotal()));

            // The two values are compared with ==. For example, shipping 5 and total 5 show the
            // icon, while 3 and 5 show none.
            if (item.getShipping() == item.getTotal()) {
                fullTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        com_obtevia_xilnex_module_receiving_ic_baseline_done_24);
            } else {
                // The icon must be cleared explicitly: a recycled holder would otherwise keep the
                // icon drawn for an earlier row.
                fullTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0);
            }

        }

        @Override
        public void onClick(View v) {
            // With no listener set, the tap is silently dropped.
            if (null != listener) {
                listener.onItemClick(item);
            }
        }
    }

}
