/*
 * Lists receiving sessions one row each, showing the id, type, date, internal note, courier, total
 * quantity and a coloured status, and reports taps through OnReceivingClickListener. The adapter
 * keeps a single list, and replaceItems swaps it and refreshes every row. Each ReceivingViewHolder
 * resolves its status colours from the theme when it is created, then fills its fields in bind
 * from the session and the current account's quantity decimal setting.
 */
package receiving.listing.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.SessionManager;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingSession;

import app.util.DateUtils;
import app.core.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReceivingAdapter extends RecyclerView.Adapter<ReceivingAdapter.ReceivingViewHolder> {

    /**
     * Never null, because an empty list stands in for null; the caller's list is kept without
     * copying.
     */
    private List<ReceivingSession> receivings;
    private OnReceivingClickListener listener;

    public ReceivingAdapter() {
        setItems(null);
    }

    private void setItems(List<ReceivingSession> receivings) {
        if (receivings == null) {
            receivings = new ArrayList<>();
        }
        this.receivings = receivings;
    }

    @Override
    public void onBindViewHolder(ReceivingViewHolder holder, int position) {
        // Positions map one to one onto the list.
        holder.bind(this.receivings.get(position));
    }

    @Override
    public ReceivingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.com_obtevia_xilnex_module_receiving_item_receiving_listing, parent, false);
        return new ReceivingViewHolder(view);
    }

    public void setOnItemClickListener(OnReceivingClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the list and redraws every row, since size and order may both change.
     */
    public void replaceItems(List<ReceivingSession> receiving) {
        setItems(receiving);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return receivings.size();
    }

    public interface OnReceivingClickListener {
        void onReceivingClick(ReceivingSession receivingSession);
    }

    class ReceivingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ReceivingSession receiving;
        private TextView idText;
        private TextView dateText;
        private TextView invoiceNoText;
        private TextView vendorNameText;
        private TextView totalText;
        private TextView statusText;
        private TextView typeText;
        private int completedColor;
        private int cancelledColor;
        private int defaultColor;

        public ReceivingViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            idText = itemView.findViewById(R.id.vId);
            dateText = itemView.findViewById(R.id.vDate);
            invoiceNoText = itemView.findViewById(R.id.vInvoiceNo);
            vendorNameText = itemView.findViewById(R.id.vVendorName);
            totalText = itemView.findViewById(R.id.vTotalValue);
            statusText = itemView.findViewById(R.id.vStatus);
            typeText = itemView.findViewById(R.id.vDocumentType);

            // Resolves the status colours once per holder, each with a fixed colour resource as
            // fallback; the array is recycled after the last read.
            TypedValue typedValue = new TypedValue();
            Context context = itemView.getContext();
            TypedArray arr = context.obtainStyledAttributes(typedValue.data, new int[]{
                    R.attr.colorPositive,
                    R.attr.colorNegative,
                    R.attr.colorNeutral});
            completedColor = arr.getColor(0, ContextCompat.getColor(itemView.getContext(), R.color.green_A400));
            cancelledColor = arr.getColor(1, ContextCompat.getColor(itemView.getContext(), R.color.red_400));
            defaultColor = arr.getColor(2, ContextCompat.getColor(itemView.getContext(), R.color.colorOnPrimary));
            arr.recycle();
        }

        public void bind(ReceivingSession receivingSession) {
            this.receiving = receivingSession;
            idText.setText(receiving.getServerIdAlt() == null ? "-" : String.format("# %s", receiving.getServerIdAlt()));
            typeText.setText(ReceivingSession.getReceivingTypeName(receiving.getRevision()));
            dateText.setText(receiving.getReceivedAt() == null ? " - " : DateUtils.DateFormatter.format(receiving.getReceivedAt()));
            invoiceNoText.setText(TextUtils.isEmpty(receiving.getInternalNote()) ? " - " : receiving.getInternalNote());
            vendorNameText.setText(!TextUtils.isEmpty(receiving.getCourier()) ? receiving.getCourier() : " - ");
            // Decimal places come from the account's custom field and default to 0. A null current
            // account makes requireNonNull throw NullPointerException.
            int qtyDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                    .getCustomFieldValue("receivingQuantityDecimalPoint", 0);
            // A positive stored total is shown as it is. Otherwise the batch amounts of all items
            // are added up, skipping null items and batches; with a stored total of 0 and batch
            // amounts 1, 2 and 4, the row shows 7.
            double qty = 0.0;
            if (receiving.getTotalQuantity() > 0) {
                qty = receiving.getTotalQuantity();
            } else {
                List<ReceivingItem> items = receiving.getItems();
                for (ReceivingItem item : items) {
                    if (item == null) {
                        continue;
                    }
                    List<BasketItem> subItems = item.getBatches2();
                    for (BasketItem subItem : subItems) {
                        if (subItem == null) {
                            continue;
                        }
                        qty += subItem.getDiscountAmount();
                    }
                }
            }
            totalText.setText(NumberFormatter.format(qty, qtyDecimal));
            // The code from getItemCount selects both the label and the colour: 4 gives the
            // cancelled colour, 3 the completed colour and anything else the default.
            statusText.setText(ReceivingSession.getStatusName(receiving.getItemCount()));
            if (4 == receiving.getItemCount()) {
                statusText.setTextColor(cancelledColor);
            } else if (3 == receiving.getItemCount()) {
                statusText.setTextColor(completedColor);
            } else {
                statusText.setTextColor(defaultColor);
            }
        }

        @Override
        public void onClick(View view) {
            // Only the listener is checked, so a tap reports whatever session was last bound to
            // this holder.
            if (listener != null) {
                listener.onReceivingClick(receiving);
            }
        }
    }
}
