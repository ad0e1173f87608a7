/*
 * Shows a transfer note's items as editable shipment rows, each with a quantity selector that runs
 * from zero to the item's remaining quantity. The adapter and its view holders work on one shared
 * list, and the bulk actions and the selector callback write the ship quantity straight into those
 * TransferNoteItem objects. The caller's list therefore reflects every edit. A change made through
 * a row's selector is reported to the constructor's listener, while bulk changes only redraw the
 * rows.
 */
package app.transfer.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.item.StockType;
import app.transfer.model.TransferNoteItem;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import com.obtevia.widget.QuantitySelectorView;

import java.util.ArrayList;
import java.util.List;

public class ShipmentItemAdapter extends RecyclerView.Adapter {

    /**
     * Never null after construction or setItems, because a null list is replaced by an empty one;
     * getItemCount and the loops rely on this.
     */
    private List<TransferNoteItem> items;
    private OnShipmentItemClickListener listener;

    public ShipmentItemAdapter(List<TransferNoteItem> items, OnShipmentItemClickListener listener) {
        this.listener = listener;
        assignItems(items);
    }

    private void assignItems(List<TransferNoteItem> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    /**
     * Sets every item's ship quantity to its full remaining quantity and redraws all rows, which
     * rebinds each selector to that value. No listener call is made.
     */
    public void selectAllQuantities() {
        for (TransferNoteItem item : items) {
            item.setShipQuantity(item.getRemainingQuantity());
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Resets every ship quantity to zero, the selector's minimum, and redraws without calling the
     * listener.
     */
    public void clearQuantities() {
        for (TransferNoteItem item : items) {
            item.setShipQuantity(0.0);
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setItems(List<TransferNoteItem> items) {
        assignItems(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id serves as the view type, so onCreateViewHolder inflates viewType
        // directly and every row shares one layout.
        return R.layout.com_obtevia_xilnex_module_transfer_item_transfer_note_shipment_edit;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ShipmentItemAdapter.ShipmentItemViewHolder shipmentItemViewHolder = (ShipmentItemViewHolder) holder;

        TransferNoteItem item = items.get(position);

        shipmentItemViewHolder.bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ShipmentItemViewHolder(view);
    }

    class ShipmentItemViewHolder extends RecyclerView.ViewHolder
            implements QuantitySelectorView.QuantityChangeListener {

        private TextView itemNameText;
        private TextView extraInfoText;
        private TextView deliveringQuantityText;
        private QuantitySelectorView quantitySelector;
        private TransferNoteItem item;

        private ShipmentItemViewHolder(@NonNull View holder) {
            super(holder);

            itemNameText = holder.findViewById(R.id.vShipmentItemName);
            extraInfoText = holder.findViewById(R.id.vShipmentItemExtraInfo);

            deliveringQuantityText = holder.findViewById(R.id.vDeliveringQuantity);

            quantitySelector = holder.findViewById(R.id.vQuantitySelector);
            // A floor of zero lets a row be left out of the shipment entirely, and this holder
            // receives the selector's change callbacks.
            quantitySelector.setQuantitySelectorLabelText(null);
            quantitySelector.setMinimumQuantity(0);
            quantitySelector.setListener(this);
        }

        protected void bind(TransferNoteItem item) {

            // Stored first, so any change the selector reports goes to the item now shown in this
            // recycled row, not to a previous one.
            this.item = item;

            // Quantities are truncated to int. With quantity 10.7 and remaining 3.2, the row shows
            // 10 - 3 = 7 as delivering and allows at most 3.
            int quantityInt = (int) item.getQuantity();
            int remainingQuantity = (int) item.getRemainingQuantity();
            int deliveringQuantity = quantityInt - remainingQuantity;

            quantitySelector.setMaximumQuantity(remainingQuantity);
            quantitySelector.setQuantity((int) item.getShipQuantity());


            // Reset before the checks because holders are recycled, so a plain item never keeps
            // text from a matrix, serial or batch item bound earlier. Matrix info takes precedence
            // over serial number, which takes precedence over batch number. A batch-tracked item
            // with an empty batch number shows nothing.
            extraInfoText.setVisibility(View.GONE);
            extraInfoText.setText(null);

            if (StockType.MATRIX == item.getStockType()) {
                extraInfoText.setVisibility(View.VISIBLE);
                extraInfoText.setText(item.getMatrixInfo());
            } else if (StockType.SERIAL == item.getStockType()) {
                extraInfoText.setVisibility(View.VISIBLE);
                extraInfoText.setText(item.getSerialNumber());
            } else if (item.isBatchTracked()) {
                if(!TextUtils.isEmpty(item.getBatchNumber())) {
                    extraInfoText.setVisibility(View.VISIBLE);
                    extraInfoText.setText(item.getBatchNumber());
                }
            }

            itemNameText.setText(item.getItemName());
            deliveringQuantityText.setText(itemView.getContext().getString(StringResources.com_obtevia_xilnex_module_transfer_shipment_quantityBeingShipped, String.valueOf(deliveringQuantity)));
        }

        @Override
        public void onMinExceeded(QuantitySelectorView quantitySelectorView) {
        }

        @Override
        public void onMaxExceeded(QuantitySelectorView quantitySelectorView) {
        }

        @Override
        public void onQuantityChanged(QuantitySelectorView quantitySelectorView, int newQuantity) {
            // Reads the selector's own quantity instead of newQuantity, writes it as the ship
            // quantity, then notifies the listener. The listener is called without a null check,
            // so the constructor must receive one.
            item.setShipQuantity(quantitySelectorView.getQuantity());
            listener.onItemClick(quantitySelectorView, item);
        }
    }

    public interface OnShipmentItemClickListener {
        void onItemClick(View v, TransferNoteItem item);
    }
}
