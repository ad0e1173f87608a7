/*
 * Shows receiving sessions and receive documents in one list, with all receivings first and the
 * documents after them, using one row layout for both. getItemViewType picks the row kind from the
 * position. onCreateViewHolder builds the matching holder, and onBindViewHolder maps the position
 * back into the right list by subtracting the receiving count. Each holder fills the shared row
 * fields from its own model, reads the quantity decimal places from the current session account,
 * colours the status and reports taps through OnMixedItemClickListener. The lists change only
 * through setItems or replaceItems, and only replaceItems refreshes the view.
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
import app.batch.model.ReceiveItem;
import app.batch.model.ReceiveSession;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingSession;

import app.util.DateUtils;
import app.core.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MixedReceivingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null after construction; the caller's list is stored itself, not a copy.
     */
    private List<ReceivingSession> receivings;
    private List<ReceiveSession> documents;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnMixedItemClickListener listener;

    public MixedReceivingAdapter() {
        setItems(null, null);
    }

    /**
     * Swaps in empty lists for null arguments, so getItemCount and binding never meet a null list.
     * It does not notify RecyclerView, so once the adapter is attached replaceItems is the call
     * that redraws.
     */
    public void setItems(List<ReceivingSession> receivings, List<ReceiveSession> documents) {
        if (receivings == null) {
            receivings = new ArrayList<>();
        }

        if (documents == null) {
            documents = new ArrayList<>();
        }

        this.receivings = receivings;
        this.documents = documents;
    }

    public void setOnItemClickListener(OnMixedItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Full refresh, because both lists may change at once and every document position shifts with
     * the receiving count.
     */
    public void replaceItems(List<ReceivingSession> receivings, List<ReceiveSession> documents) {
        setItems(receivings, documents);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return receivings.size() + documents.size();
    }

    /**
     * Type 0 is a receiving row and 1 a document row. With 3 receivings and 2 documents, positions
     * 0 to 2 give 0, positions 3 and 4 give 1, and anything from 5 gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        // Receivings are listed first, followed by documents
        if (position < receivings.size()) {
            return 0;
        }

        if ((position - receivings.size()) < documents.size()) {
            return 1;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class decides which list is read. After 3 receivings, position 4 reads
        // documents.get(1).
        if (holder instanceof MixedReceivingViewHolder) {
            ((MixedReceivingViewHolder) holder).bind(this.receivings.get(position));
        }

        if (holder instanceof MixedDocumentViewHolder) {
            ((MixedDocumentViewHolder) holder).bind(this.documents.get(position - receivings.size()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Both holder kinds inflate the same row layout and look up the same view ids.
        View view = LayoutInflater.from(context).inflate(R.layout.com_obtevia_xilnex_module_receiving_item_receiving_listing, parent, false);
        // Any type other than 0, including -1, gets a document holder.
        if (viewType == 0) {
            return new MixedReceivingViewHolder(view);
        } else {
            return new MixedDocumentViewHolder(view);
        }
    }

    /**
     * Each method receives the model that was last bound to the tapped row.
     */
    public interface OnMixedItemClickListener {
        void onReceivingClick(ReceivingSession receivingSession);

        void onDocumentClick(ReceiveSession receiveSession);
    }

    /**
     * Row for a ReceivingSession; the bound session is kept so onClick can report it.
     */
    class MixedReceivingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ReceivingSession receiving;

        private final TextView idText;
        private final TextView dateText;
        private final TextView invoiceNoText;
        private final TextView vendorNameText;
        private final TextView totalText;
        private final TextView statusText;
        private final TextView typeText;
        private final int completedColor;
        private final int cancelledColor;
        private final int defaultColor;

        public MixedReceivingViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            idText = itemView.findViewById(R.id.vId);
            dateText = itemView.findViewById(R.id.vDate);
            invoiceNoText = itemView.findViewById(R.id.vInvoiceNo);
            vendorNameText = itemView.findViewById(R.id.vVendorName);
            totalText = itemView.findViewById(R.id.vTotalValue);
            statusText = itemView.findViewById(R.id.vStatus);
            typeText = itemView.findViewById(R.id.vDocumentType);

            // Resolves the three theme colour attributes once per holder, and each missing
            // attribute falls back to the fixed colour resource beside it. recycle comes after the
            // last read because the array may not be used once it is recycled.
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
            // Decimal places come from the account's custom field and default to 0. With no
            // current account, requireNonNull throws NullPointerException and the row is not
            // bound.
            int qtyDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                    .getCustomFieldValue("receivingQuantityDecimalPoint", 0);
            // A positive stored total wins. Otherwise the total is the sum of getDiscountAmount
            // over every batch of every item, skipping null entries. For example, batches of 2 and
            // 3 in one item and 5 in another give 10. getItems and getBatches2 are iterated
            // directly, so a null list from either throws.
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
            // The code from getItemCount picks both the label and the colour: 4 takes the
            // cancelled colour, 3 the completed colour and any other value the default.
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
            // A tap before the first bind has no receiving and is ignored.
            if (listener != null && receiving != null) {
                listener.onReceivingClick(receiving);
            }
        }
    }

    /**
     * Row for a ReceiveSession; it uses the same layout and view ids as the receiving row.
     */
    class MixedDocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ReceiveSession document;

        private final TextView idText;
        private final TextView dateText;
        private final TextView invoiceNoText;
        private final TextView vendorNameText;
        private final TextView totalText;
        private final TextView statusText;
        private final TextView typeText;
        private final int completedColor;
        private final int cancelledColor;
        private final int defaultColor;

        public MixedDocumentViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            idText = itemView.findViewById(R.id.vId);
            dateText = itemView.findViewById(R.id.vDate);
            invoiceNoText = itemView.findViewById(R.id.vInvoiceNo);
            vendorNameText = itemView.findViewById(R.id.vVendorName);
            totalText = itemView.findViewById(R.id.vTotalValue);
            statusText = itemView.findViewById(R.id.vStatus);
            typeText = itemView.findViewById(R.id.vDocumentType);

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

        public void bind(ReceiveSession receiveSession) {
            this.document = receiveSession;
            idText.setText(document.getDocumentNo() == null ? "-" : String.format("# %s", document.getDocumentNo()));
            dateText.setText(document.getDocumentDate() == null ? " - " : DateUtils.DateFormatter.format(document.getDocumentDate()));
            // A document row never fills these two fields, so they always show a dash.
            invoiceNoText.setText(" - ");
            vendorNameText.setText(" - ");
            typeText.setText(document.getDocumentType());
            int qtyDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                    .getCustomFieldValue("receivingQuantityDecimalPoint", 0);
            // The total is the plain sum of getQuantity over all items, with no stored-total
            // shortcut and no null check on the list or its entries. For example, quantities 1.5
            // and 2 give 3.5.
            double qty = 0.0;
            for (ReceiveItem item : document.getItems()) {
                qty += item.getQuantity();
            }

            totalText.setText(NumberFormatter.format(qty, qtyDecimal));
            statusText.setText(document.getStatus());

            // Status text is compared ignoring case, so "Completed" also takes the completed
            // colour. A null status matches neither string and gets the default colour, because
            // equalsIgnoreCase returns false for null.
            if ("CANCELLED".equalsIgnoreCase(document.getStatus())) {
                statusText.setTextColor(cancelledColor);
            } else if ("COMPLETED".equalsIgnoreCase(document.getStatus())) {
                statusText.setTextColor(completedColor);
            } else {
                statusText.setTextColor(defaultColor);
            }

        }

        @Override
        public void onClick(View view) {
            // Ignored until a document has been bound.
            if (listener != null && document != null) {
                listener.onDocumentClick(document);
            }
        }
    }
}
