/*
 * RecyclerView adapter that draws LineItem rows for a print preview. Each row shows a 1-based row
 * number, name, code, unit of measure and a sign-flipped quantity. When enabled at construction,
 * it also shows unit cost and an absolute subtotal. updateItems swaps the backing list and redraws
 * everything, and a null list becomes an empty one, so binding never sees null. A click on a row
 * goes to the optional listener with that row's LineItem.
 */
package c.f.f.c.e.k.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.ledger.model.LineItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PrintPreviewAdapter extends RecyclerView.Adapter<PrintPreviewAdapter.PrintPreviewViewHolder> {

    public interface PrintPreviewClickListener {
        public void onItemClicked(LineItem item);
    }

    private List<LineItem> items;
    private PrintPreviewClickListener clickListener;
    /**
     * Formats the unit cost and subtotal columns with exactly two decimals: 12.5 becomes "12.50".
     */
    private final DecimalFormat quantityFormat = new DecimalFormat("0.00");
    /**
     * Formats the quantity with up to two decimals and drops trailing zeros: 3.0 becomes "3" and
     * 2.456 becomes "2.46".
     */
    private final DecimalFormat amountFormat = new DecimalFormat("0.##");
    /**
     * Fixed for the adapter's lifetime; bind reads it to decide whether the cost container is
     * shown.
     */
    private boolean showCost = false;

    public PrintPreviewAdapter(boolean showCost) {
        this.showCost = showCost;
        assignItems(null);
    }

    private void assignItems(List<LineItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
    }

    @Override
    public PrintPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_item_purchase_return_print_preview_item_list, parent, false);
        return new PrintPreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrintPreviewViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setClickListener(PrintPreviewClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The list is kept as given, not copied, and a full notifyDataSetChanged follows because no
     * per-row difference is worked out.
     */
    public void updateItems(List<LineItem> items) {
        assignItems(items);
        notifyDataSetChanged();
    }

    class PrintPreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LineItem item;
        private TextView noView;
        private TextView itemNameView;
        private TextView uomView;
        private TextView itemCodeView;
        private TextView qtyView;
        private View costContainer;
        private TextView costView;
        private TextView subTotalView;

        public PrintPreviewViewHolder(View itemView) {
            super(itemView);

            noView = itemView.findViewById(R.id.vNo);
            itemNameView = itemView.findViewById(R.id.vItemName);
            itemCodeView = itemView.findViewById(R.id.vItemCode);
            uomView = itemView.findViewById(R.id.vUom);
            qtyView = itemView.findViewById(R.id.vQty);
            costContainer = itemView.findViewById(R.id.vCostView);
            costView = itemView.findViewById(R.id.vCost);
            subTotalView = itemView.findViewById(R.id.vSubTotal);

            itemView.setOnClickListener(this);
        }

        private void bind(LineItem template, int position) {
            this.item = template;
            // The row number comes from the adapter position, so position 0 shows "1.".
            String no = (position + 1) + ".";
            noView.setText(no);

            itemNameView.setText(template.getItemName());
            itemCodeView.setText(template.getItemCode());

            uomView.setText(template.getUnitOfMeasure());

            // Stays empty when the quantity is null, so the cell is blanked rather than keeping
            // text from a recycled row.
            String formattedQty = "";

            // Positive quantities are shown with a leading minus sign
            if (item.getQuantity() != null && item.getQuantity() > 0.00) {
                // Example: 2.5 is shown as "-2.5" and 4.0 as "-4".
                if (item.getQuantity() != null) {
                    formattedQty = "-" + amountFormat.format(item.getQuantity());
                }
            } else if (item.getQuantity() != null && item.getQuantity() <= 0.00) {
                // Zero and negative quantities keep their own sign: 0 shows "0" and -1.25 shows
                // "-1.25".
                if (item.getQuantity() != null) {
                    formattedQty = amountFormat.format(item.getQuantity());
                }
            }
            qtyView.setText(formattedQty);

            // Hidden first so a recycled row shows no cost when showCost is false; only the
            // showCost branch makes the container visible.
            costContainer.setVisibility(View.GONE);
            if (showCost) {
                costContainer.setVisibility(View.VISIBLE);
                String formattedCost = "";
                String formattedSubTotal = "";

                if (item.getUnitCost() != null) {
                    formattedCost = quantityFormat.format(item.getUnitCost());
                }

                // The absolute value is shown, so totals of -25.0 and 25.0 both display "25.00",
                // while the unit cost keeps its sign.
                if (item.getTotalCost() != null) {
                    formattedSubTotal = quantityFormat.format(Math.abs(item.getTotalCost()));
                }

                // Both texts are always set, to an empty string when the value is null, which
                // clears text left over from a recycled row.
                costView.setText(formattedCost);
                subTotalView.setText(formattedSubTotal);
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener the click is ignored; otherwise the item most recently bound to
            // this holder is passed on.
            if (clickListener != null) {
                clickListener.onItemClicked(item);
            }
        }
    }
}
