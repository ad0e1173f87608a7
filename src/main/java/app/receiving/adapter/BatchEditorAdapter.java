/*
 * Shows editable batch rows, each with a name, a formatted date, unit price, discount and a delete
 * icon. onCreateViewHolder inflates one row layout, onBindViewHolder hands the item at that
 * position to the holder's bind, and a tap on the delete icon passes the bound item to the
 * OnDeleteListener. The adapter keeps the list reference it is given rather than a copy.
 * updateBatches swaps that list and redraws every row.
 */
package app.receiving.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.receiving.receivednote.fragment.ReceivingBatchDialog.BatchItem;
import app.util.DateUtils;

import static com.obtevia.xilnex.minventory.R.id.*;
import static com.obtevia.xilnex.minventory.R.layout.*;

public class BatchEditorAdapter extends RecyclerView.Adapter<BatchEditorAdapter.BatchEditorViewHolder> {

    private List<BatchItem> batches = new ArrayList<>();
    private OnDeleteListener listener;

    public interface OnDeleteListener {
        void onDelete(BatchItem item);
    }

    public BatchEditorAdapter(List<BatchItem> batches) {
        setBatches(batches);
    }

    private void setBatches(List<BatchItem> batches) {
        // A null list becomes an empty one, so getItemCount and batches.get never see null.
        this.batches = batches == null ? new ArrayList<>() : batches;
    }

    @Override
    public BatchEditorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com_obtevia_xilnex_module_receiving_dialog_item_received_note_batch_item_editor,
                        parent,
                        false );
        return new BatchEditorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BatchEditorViewHolder holder, int position) {
        BatchItem item = batches.get(position);
        holder.bind(item);
    }

    public  void updateBatches(List<BatchItem> batches) {
        setBatches(batches);
        // Redraws all rows at once, with no per-item change animations.
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return batches == null ? 0 : batches.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class BatchEditorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private BatchItem batch;
        private TextView batchNoView;
        private TextView expiryDateView;
        private TextView unitCostView;
        private TextView qtyReceiveView;
        private ImageView deleteImageView;

        /**
         * Kept per holder. Because holders are recycled, the throttle applies to a row view and
         * not to a particular batch.
         */
        private long lastClickTime = 0;

        public BatchEditorViewHolder(View itemView) {
            super(itemView);

            batchNoView = itemView.findViewById(vBatchNo);
            expiryDateView = itemView.findViewById(vBatchExpiryDate);
            unitCostView = itemView.findViewById(vUnitCost);
            qtyReceiveView = itemView.findViewById(vQtyReceive);
            deleteImageView = itemView.findViewById(vImgDelete);
            // Only the delete icon is clickable; a tap elsewhere on the row does nothing.
            deleteImageView.setOnClickListener(this);
        }

        private void bind(BatchItem batch) {
            this.batch = batch;

            batchNoView.setText(batch.getName());
            // A missing date shows as blank text instead of being passed to the formatter.
            expiryDateView.setText(batch.getDate() != null
                    ? DateUtils.formatDate(batch.getDate())
                    : "");

            unitCostView.setText(String.valueOf(batch.getUnitPrice()));
            qtyReceiveView.setText(String.valueOf(batch.getDiscount()));
        }

        @Override
        public void onClick(View v) {
            // ignore repeated taps within two seconds
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return;
            }
            // Only accepted taps restart the window. Taps at 10000, 11500 and 12100 ms: the second
            // is ignored (1500 < 2000), and the third is accepted because it is 2100 ms after the
            // first.
            lastClickTime = SystemClock.elapsedRealtime();

            // The id check keeps the delete action tied to the icon, even though the icon is the
            // only view with this listener.
            if (vImgDelete == v.getId()) {
                if (null != listener) {
                    listener.onDelete(batch);
                }
            }
        }
    }
}
