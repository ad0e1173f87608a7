package app.receiving.adapter;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.batch.model.ReceiveItem;
import app.batch.model.ReceiveSession;
import app.cache.session.SessionManager;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
import com.obtevia.xilnex.minventory.R;
import app.util.DateUtils.DateFormatter;
import app.core.util.NumberFormatter;

import static com.obtevia.xilnex.minventory.R.id.*;
import static com.obtevia.xilnex.minventory.R.layout.*;

/**
 * Shows two kinds of receiving records in one list: all ReceivingSession notes first, then all
 * ReceiveSession batches. getItemViewType maps a position to type 0 or 1. onCreateViewHolder
 * inflates the same layout for both types and picks the holder class, and onBindViewHolder
 * dispatches on that class, shifting batch positions by notes.size(). Each holder resolves three
 * status colours from theme attributes and reads decimal places from the current account's custom
 * fields. Clicks reach the ReceivingListener. Use updateData to change data after the adapter is
 * attached; setData alone does not notify the view.
 */
public class ReceivingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ReceivingSession> notes;
    private List<ReceiveSession> batches;
    private ReceivingListener listener;

    public interface ReceivingListener {
        void onNoteClick(ReceivingSession item);
        void onBatchClick(ReceiveSession item);
    }

    public ReceivingListAdapter() {
        // Starting with two empty lists means getItemCount and getItemViewType can run before any
        // data arrives.
        setData(null, null);
    }

    /**
     * Null arguments are replaced with empty lists, so neither field is ever null.
     */
    public void setData(List<ReceivingSession> notes, List<ReceiveSession> batches) {
        if (notes == null) notes = new ArrayList<>();
        if (batches == null) batches = new ArrayList<>();

        this.notes = notes;
        this.batches = batches;
    }

    public void setListener(ReceivingListener listener) {
        this.listener = listener;
    }

    public void updateData(List<ReceivingSession> notes, List<ReceiveSession> batches) {
        setData(notes, batches);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (notes.size() + batches.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 notes and 2 batches, positions 0–2 give type 0 and positions 3–4 give type 1
        // (3−3=0 and 4−3=1, both below 2). The -1 branch is only reachable past getItemCount.
        if (position < notes.size()) {
            return 0;
        } else if (position - notes.size() < batches.size()) {
            return 1;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // For a batch row, the index is position minus notes.size(). With 3 notes, position 4
        // binds batches.get(1).
        if (holder instanceof NoteViewHolder) {
            ReceivingSession item = notes.get(position);
            ((NoteViewHolder) holder).bind(item);
        }

        if (holder instanceof BatchViewHolder) {
            ReceiveSession item = batches.get(position - notes.size());
            ((BatchViewHolder) holder).bind(item);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com_obtevia_xilnex_module_receiving_item_received_note_listing, parent, false);

        // Any type other than 0 becomes a BatchViewHolder. Both holders look up the same view ids
        // in one layout.
        if (viewType == 0) return new ReceivingListAdapter.NoteViewHolder(view);
        else                return new ReceivingListAdapter.BatchViewHolder(view);

    }

    class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView idView;
        private final TextView dateView;
        private final TextView invoiceNoView;
        private final TextView vendorNameView;
        private final View vendorCodeLayout;
        private final TextView vendorCodeView;
        private final TextView totalValueView;
        private final TextView totalReceivingAmountView;
        private final TextView statusView;
        private final TextView documentTypeView;
        private final View refNoLayout;
        private final TextView refNoView;

        private ReceivingSession note;

        private final int positiveColor;
        private final int negativeColor;
        private final int neutralColor;

        public NoteViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            idView = itemView.findViewById(vId);
            dateView = itemView.findViewById(vDate);
            invoiceNoView = itemView.findViewById(vInvoiceNo);
            vendorNameView = itemView.findViewById(vVendorName);
            vendorCodeLayout = itemView.findViewById(vVendorCodeView);
            vendorCodeView = itemView.findViewById(vVendorCode);
            itemView.findViewById(vTotalValueView);
            totalValueView = itemView.findViewById(vTotalValue);
            itemView.findViewById(vTotalReceivingAmountView);
            totalReceivingAmountView = itemView.findViewById(vTotalReceivingAmount);
            statusView = itemView.findViewById(vStatus);
            documentTypeView = itemView.findViewById(vDocumentType);
            refNoLayout = itemView.findViewById(vRefNoView);
            refNoView = itemView.findViewById(vRefNo);

            // Each colour comes from a theme attribute, falling back to the given colour resource
            // when the theme leaves it unset. The three indexes follow the attribute array order.
            TypedValue typedValue = new TypedValue();
            TypedArray arr = itemView.getContext().obtainStyledAttributes(typedValue.data,
                    new int[]{R.attr.colorPositive, R.attr.colorNegative, R.attr.colorNeutral});
            int positiveFallbackColor = ContextCompat.getColor(itemView.getContext(), R.color.green_A400);
            positiveColor = arr.getColor(0, positiveFallbackColor);

            int negativeFallbackColor = ContextCompat.getColor(itemView.getContext(), R.color.red_400);
            negativeColor = arr.getColor(1, negativeFallbackColor);

            int fallbackColor = ContextCompat.getColor(itemView.getContext(), R.color.colorOnPrimary);
            neutralColor = arr.getColor(2, fallbackColor);

            // Recycling returns the TypedArray for reuse, so it must come after all three getColor
            // reads.
            arr.recycle();
        }

        public void bind(ReceivingSession note) {

            this.note = note;

            // A null or non-positive server id shows "-"; 42 shows "# 42".
            final String id = note.getServerIdAlt() == null || note.getServerIdAlt() <= 0
                    ? "-" : String.format("# %s", note.getServerIdAlt());

            idView.setText(id);
            documentTypeView.setText(ReceivingSession.getReceivingTypeName(note.getRevision()));

            //Date
            Date transactionDate = note.getReceivedAt();
            dateView.setText(transactionDate == null
                    ? " - "
                    : DateFormatter.format(transactionDate));

            invoiceNoView.setText(TextUtils.isEmpty(note.getInternalNote()) ? " - " : note.getInternalNote());
            vendorNameView.setText(TextUtils.isEmpty(note.getCourier()) ? " - " : note.getCourier());

            // The vendor code row is always hidden, although its text is still filled below.
            vendorCodeLayout.setVisibility(View.GONE);

            vendorCodeView.setText(
                    TextUtils.isEmpty(note.getBatchNumber()) ?
                            " - " : note.getBatchNumber()
            );

            // Hidden on every bind, so a recycled holder never keeps a reference row from an
            // earlier note. It becomes visible again only for the two receiving types below, and
            // only when they have something to show.
            refNoLayout.setVisibility(View.GONE);
            if (ReceivingSession.RECEIVING_TYPE_PO == note.getRevision()) {

                // For this type, a non-empty remark wins. Only without one are the stash record
                // timestamps listed instead.
                if (!TextUtils.isEmpty(note.getRemark())) {

                    refNoLayout.setVisibility(View.VISIBLE);
                    refNoView.setText(note.getRemark());

                } else if(note.getStashItems().size() > 0) {

                    refNoLayout.setVisibility(View.VISIBLE);
                    // Timestamps are joined with ", " and no leading separator, so records with 11
                    // and 12 show "11, 12".
                    String timestamps = "";

                    for(int i=0; i < note.getStashItems().size(); i++) {

                        ReceivingRecord record = note.getStashItems().get(i);
                        timestamps = (i == 0 ? timestamps +String.valueOf(record.getTimestamp()) : timestamps +", "+String.valueOf(record.getTimestamp()));

                    }

                    refNoView.setText(timestamps);

                }

            } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == note.getRevision()){

                // This type ignores the remark and shows only the joined stash timestamps.
                if(note.getStashItems().size() > 0) {

                    refNoLayout.setVisibility(View.VISIBLE);
                    String timestamps = "";

                    for(int i=0; i < note.getStashItems().size(); i++) {

                        ReceivingRecord record = note.getStashItems().get(i);
                        timestamps = (i == 0 ? timestamps +String.valueOf(record.getTimestamp()) : timestamps +", "+String.valueOf(record.getTimestamp()));

                    }

                    refNoView.setText(timestamps);

                }

            }

            // requireNonNull throws if there is no current account, so binding needs one. Each
            // field is read with 0 as the fallback value.
            final int quantityDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingQuantityDecimalPoint", 0);

            final int priceDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingPriceDecimalPoint", 0);

            // total value
            double totalValue = 0D;

            // A positive balance is shown as is. Otherwise discount amounts are summed across
            // every batch of every non-null item. For example, a balance of 0 with basket amounts
            // 2.5 and 1.5 gives 4.0.
            if (note.getBalance() > 0.0) {
                totalValue = note.getBalance();
            } else {
                for (ReceivingItem item : note.getItems()) {
                    if (item != null) {
                        for (BasketItem basketItem : item.getBatches2()) {
                            if (basketItem != null) totalValue += basketItem.getDiscountAmount();
                        }
                    }
                }
            }

            // This total is formatted with the quantity decimal setting.
            totalValueView.setText(NumberFormatter.format(totalValue, quantityDecimalPoint));

            // A sum of zero or less shows 0. sumRejectedQuantity is called twice, once for the
            // test and once for the value.
            final double totalReceivingAmountValue = note.sumRejectedQuantity() > 0 ? note.sumRejectedQuantity() : 0D;

            totalReceivingAmountView.setText(NumberFormatter.format(totalReceivingAmountValue, priceDecimalPoint));

            // status
            statusView.setText(ReceivingSession.getStatusName(note.getItemCount()));

            // Item count 4 gets the negative colour, 3 the positive, anything else neutral.
            // Setting a colour on every bind stops a recycled holder from keeping an earlier row's
            // colour.
            if (4 == note.getItemCount()) {
                statusView.setTextColor(negativeColor);
            } else if (3 == note.getItemCount()) {
                statusView.setTextColor(positiveColor);
            } else {
                statusView.setTextColor(neutralColor);
            }
        }

        @Override
        public void onClick(View v) {
            // A click before any bind has no note and is ignored.
            if (null != listener && null != note) {
                listener.onNoteClick(note);
            }
        }
    }

    class BatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView idView;
        private final TextView dateView;
        private final TextView invoiceNoView;
        private final TextView vendorNameView;
        private final TextView totalValueView;
        private final TextView statusView;
        private final TextView documentTypeView;

        private ReceiveSession batch;

        private final int positiveColor;
        private final int negativeColor;
        private final int neutralColor;

        /**
         * Colours are resolved the same way as in NoteViewHolder: theme attribute first, then the
         * fallback resource.
         */
        public BatchViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            idView = itemView.findViewById(vId);
            dateView = itemView.findViewById(vDate);
            invoiceNoView = itemView.findViewById(vInvoiceNo);
            vendorNameView = itemView.findViewById(vVendorName);
            totalValueView = itemView.findViewById(vTotalValue);
            statusView = itemView.findViewById(vStatus);
            documentTypeView = itemView.findViewById(vDocumentType);

            TypedValue typedValue = new TypedValue();
            TypedArray arr = itemView.getContext().obtainStyledAttributes(typedValue.data,
                    new int[]{R.attr.colorPositive, R.attr.colorNegative, R.attr.colorNeutral});
            int positiveFallbackColor = ContextCompat.getColor(itemView.getContext(), R.color.green_A400);
            positiveColor = arr.getColor(0, positiveFallbackColor);

            int negativeFallbackColor = ContextCompat.getColor(itemView.getContext(), R.color.red_400);
            negativeColor = arr.getColor(1, negativeFallbackColor);

            int fallbackColor = ContextCompat.getColor(itemView.getContext(), R.color.colorOnPrimary);
            neutralColor = arr.getColor(2, fallbackColor);

            arr.recycle();
        }

        public void bind(ReceiveSession batch) {

            this.batch = batch;

            // Only null gives "-" here; unlike notes, there is no check for non-positive ids.
            final String id = batch.getId() == null ? "-" : String.format("# %s", batch.getId());

            idView.setText(id);
            documentTypeView.setText(batch.getDocumentType());

            //Date
            Date transactionDate = batch.getDate();
            dateView.setText(transactionDate == null
                    ? " - "
                    : DateFormatter.format(transactionDate));

            // Batches fill these two fields with fixed placeholders.
            invoiceNoView.setText(" - ");
            vendorNameView.setText(" - ");

            final int quantityDecimalPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingQuantityDecimalPoint", 0);

            // total value
            double totalValue = 0D;

            // The total is the plain sum of item quantities, so an empty item list shows 0.
            for (ReceiveItem item : batch.getItems()) {
                totalValue += item.getQuantity();
            }

            totalValueView.setText(NumberFormatter.format(totalValue, quantityDecimalPoint));

            statusView.setText(batch.getStatus());

            // Matching ignores case, so "Cancelled" and "completed" both match. A null status is
            // neutral, since equalsIgnoreCase(null) is false.
            if ("CANCELLED".equalsIgnoreCase(batch.getStatus())) {
                statusView.setTextColor(negativeColor);
            } else if ("COMPLETED".equalsIgnoreCase(batch.getStatus())) {
                statusView.setTextColor(positiveColor);
            } else {
                statusView.setTextColor(neutralColor);
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped until a batch is bound or a listener is set.
            if (null != listener && null != batch) {
                listener.onBatchClick(batch);
            }
        }
    }
}
