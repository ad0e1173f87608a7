/*
 * Lists booking items as numbered preview rows with name, code, unit and quantity. Estimated cost
 * and total cost columns appear only when the adapter was built with showCost. updateItems
 * replaces the whole list, and each row click passes its bound item to an optional listener.
 */
package stockrequest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.ledger.model.BookingItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PrintPreviewAdapter extends RecyclerView.Adapter<PrintPreviewAdapter.PrintItemViewHolder> {
    private List<BookingItem> items;
    private OnPrintItemClickListener listener;
    /**
     * Amounts always show two decimals, so 5 becomes "5.00". Quantities drop trailing zeros and
     * keep at most two decimals, so 2.0 becomes "2" and 1.256 becomes "1.26".
     */
    private final DecimalFormat amountFormat = new DecimalFormat("0.00");
    private final DecimalFormat quantityFormat = new DecimalFormat("0.##");
    /**
     * Set once at construction, so every row of one adapter shows or hides cost the same way.
     */
    private final boolean showCost;

    public interface OnPrintItemClickListener {
        public void onItemClick(BookingItem requestHistory);
    }

    public PrintPreviewAdapter(boolean showCost) {
        this.showCost = showCost;
        setItems(null);
    }

    private void setItems(List<BookingItem> items) {
        this.items = items == null ? new ArrayList<BookingItem>() : items;
    }

    @Override
    public void onBindViewHolder(PrintItemViewHolder holder, int position) {
        BookingItem item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public PrintItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stockrequest_item_stock_request_print_preview_item_list, parent, false);
        return new PrintItemViewHolder(view);
    }


    public void setOnItemClickListener(OnPrintItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The given list is held by reference, not copied, so later outside changes to it show only
     * after a notify.
     */
    public void updateItems(List<BookingItem> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class PrintItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView noView;
        private BookingItem item;
        private final TextView nameView;
        private final TextView codeView;
        private final TextView uomView;
        private final TextView qtyView;
        private final View costLayout;
        private final TextView costView;
        private final TextView subTotalView;

        public PrintItemViewHolder(View itemView) {
            super(itemView);
            this.noView = (TextView) itemView.findViewById(R.id.vNo);
            this.nameView = (TextView) itemView.findViewById(R.id.vItemName);
            this.codeView = (TextView) itemView.findViewById(R.id.vItemCode);
            this.uomView = (TextView) itemView.findViewById(R.id.vUom);
            this.qtyView = (TextView) itemView.findViewById(R.id.vQty);
            this.costLayout = itemView.findViewById(R.id.vCostView);
            this.costView = (TextView) itemView.findViewById(R.id.vCost);
            this.subTotalView = (TextView) itemView.findViewById(R.id.vSubTotal);
            itemView.setOnClickListener(this);
        }

        private void bind(BookingItem item, int position) {
            this.item = item;
            // Row numbers count from 1, so position 0 shows "1.".
            String val = String.valueOf(position + 1) + ".";
            this.noView.setText(val);
            this.nameView.setText(item.getItemName());
            this.codeView.setText(item.getItemCode());
            this.uomView.setText(item.getUnit());

            // The quantity column shows the refund quantity, and is blank when that value is null.
            val = item.getRefundQuantity() == null ? "" : quantityFormat.format(this.item.getRefundQuantity());
            this.qtyView.setText(val);

            // Cost columns are only shown when enabled for this adapter
            costLayout.setVisibility(View.GONE);
            // When showCost is true the layout is made visible again. A null cost or total leaves
            // its cell empty.
            if (showCost) {
                costLayout.setVisibility(View.VISIBLE);
                String costVal = item.getEstimatedCost() == null ? "" : amountFormat.format(item.getEstimatedCost());
                String subtotalVal = item.getTotalCost() == null ? "" : amountFormat.format(item.getTotalCost());

                costView.setText(costVal);
                subTotalView.setText(subtotalVal);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(item);
        }

    }
}
