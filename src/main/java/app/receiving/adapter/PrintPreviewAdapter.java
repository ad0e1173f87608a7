/*
 * Displays a numbered, read-only list of line items in a RecyclerView, optionally with unit cost
 * and subtotal columns. The showCosts flag is fixed at construction and read on every bind.
 * setItems replaces the backing list and triggers a full redraw. Each row holder remembers the
 * item it last bound, so a row tap can hand that item to the registered listener.
 */
package app.receiving.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.model.LineItem;
import com.obtevia.xilnex.minventory.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PrintPreviewAdapter extends RecyclerView.Adapter<PrintPreviewAdapter.PrintPreviewViewHolder> {

    /**
     * Callback for a row tap; it receives the LineItem most recently bound to the tapped row.
     */
    public interface PrintPreviewListener {
        void onItemClick(LineItem item);
    }

    private List<LineItem> items;
    private PrintPreviewListener listener;

    /**
     * Money always prints two decimal places, so 5 becomes "5.00". Quantities drop trailing zeros,
     * so 2.50 shows as "2.5" and 3 as "3".
     */
    private final DecimalFormat amountFormat = new DecimalFormat("0.00");
    private final DecimalFormat qtyFormat = new DecimalFormat("0.##");

    // flags
    private boolean showCosts = false;

    public PrintPreviewAdapter(boolean showCosts) {
        this.showCosts = showCosts;

        // Starting with an empty list keeps getItemCount and onBindViewHolder usable before
        // setItems is ever called.
        updateItems(null);
    }

    private void updateItems(List<LineItem> items) {
        // Null becomes an empty list. Otherwise the caller's list is stored by reference, so later
        // changes to it reach the rows only after the adapter is notified.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public void onBindViewHolder(@NonNull PrintPreviewViewHolder holder, int position) {
        holder.bind(this.items.get(position), position);
    }

    @NonNull
    @Override
    public PrintPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_item_received_note_print_preview_item_list, parent, false);

        return new PrintPreviewViewHolder(v);
    }

    public void setListener(PrintPreviewListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LineItem> items) {
        this.updateItems(items);
        // Every row is redrawn because no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    class PrintPreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LineItem item;

        private TextView noText;
        private TextView itemNameText;
        private TextView itemCodeText;
        private TextView uomText;
        private TextView qtyText;
        private View costView;
        private TextView costText;
        private TextView subTotalText;

        public PrintPreviewViewHolder(View v) {
            super(v);

            noText = v.findViewById(R.id.vNo);
            itemNameText = v.findViewById(R.id.vItemName);
            itemCodeText = v.findViewById(R.id.vItemCode);
            uomText = v.findViewById(R.id.vUom);
            qtyText = v.findViewById(R.id.vQty);
            costView = v.findViewById(R.id.vCostView);
            costText = v.findViewById(R.id.vCost);
            subTotalText = v.findViewById(R.id.vSubTotal);

            v.setOnClickListener(this);
        }

        private void bind(LineItem item, int position) {
            this.item = item;

            // Row numbers are one-based, so position 0 is shown as "1.".
            noText.setText(String.valueOf(position + 1) + ".");
            itemNameText.setText(item.getItemName());
            itemCodeText.setText(item.getItemCode());
            uomText.setText(item.getUnitOfMeasure());

            // A null quantity leaves the field blank instead of printing a number.
            String qty = item.getQuantity() == null ? "" : qtyFormat.format(this.item.getQuantity());
            qtyText.setText(qty);

            // Hiding first and re-showing below means each bind decides visibility afresh,
            // whatever the recycled row showed before.
            costView.setVisibility(View.GONE);

            if (showCosts) {
                costView.setVisibility(View.VISIBLE);

                // Null unit or total cost leaves that column blank; a cost of 12.5 shows as
                // "12.50".
                String cost = item.getUnitCost() == null ? "" : amountFormat.format(this.item.getUnitCost());
                String subtotal = item.getTotalCost() == null ? "" : amountFormat.format(this.item.getTotalCost());

                costText.setText(cost);
                subTotalText.setText(subtotal);
            }
        }

        @Override
        public void onClick(View view) {
            // Taps made before a listener is set are ignored.
            if (listener != null) {
                listener.onItemClick(this.item);
            }
        }
    }
}
