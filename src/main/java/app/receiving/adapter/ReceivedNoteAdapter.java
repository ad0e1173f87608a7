/*
 * Shows receiving sessions as summary cards in a RecyclerView and reports a tapped session through
 * ReceivedNoteListener. setNotes replaces the list and redraws everything. For each row, bind
 * derives all display text from the session: a "#"-prefixed id, the date, and a reference line
 * that depends on the receiving type. It also fills two totals formatted with decimal places read
 * from the current session account, and a status label whose color comes from theme attributes
 * resolved once per holder. bind needs a signed-in account and throws when SessionManager has
 * none.
 */
package app.receiving.adapter;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.util.NumberFormatter;
import app.util.DateUtils.DateFormatter;
import app.cache.session.SessionManager;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReceivedNoteAdapter extends RecyclerView.Adapter<ReceivedNoteAdapter.ReceivedNoteViewHolder> {

    /**
     * Receives the session bound to the tapped card.
     */
    public interface ReceivedNoteListener {
        void onNoteClick(ReceivingSession note);
    }

    private List<ReceivingSession> notes;
    private ReceivedNoteListener listener;

    public ReceivedNoteAdapter() {
        // Null becomes an empty list, which lets getItemCount call size without a null check.
        updateNotes(null);
    }

    private void updateNotes(List<ReceivingSession> notes) {
        this.notes = notes == null ? new ArrayList<>() : notes;
    }

    @Override
    public void onBindViewHolder(@NonNull ReceivedNoteViewHolder holder, int position) {
        // Binding reads the list directly, so position must stay within the list last passed to
        // setNotes.
        holder.bind(this.notes.get(position));
    }

    @NonNull
    @Override
    public ReceivedNoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_item_received_note_listing, parent, false);

        return new ReceivedNoteViewHolder(v);
    }

    public void setListener(ReceivedNoteListener listener) {
        this.listener = listener;
    }

    public void setNotes(List<ReceivingSession> notes) {
        this.updateNotes(notes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    class ReceivedNoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView idText;
        private TextView dateText;
        private TextView invoiceNoText;
        private TextView vendorNameText;
        private View vendorCodeView;
        private TextView vendorCodeText;
        private TextView totalValueText;
        private TextView totalReceivingText;
        private TextView statusText;
        private TextView documentTypeText;
        private View refNoView;
        private TextView refNoText;

        private ReceivingSession note;

        // colors
        private int positiveColor;
        private int neutralColor;
        private int negativeColor;

        public ReceivedNoteViewHolder(View v) {
            super(v);
            // The whole card is clickable. The listener field is read at click time, so
            // setListener may be called after holders exist.
            v.setOnClickListener(this);

            idText = v.findViewById(R.id.vId);
            dateText = v.findViewById(R.id.vDate);
            invoiceNoText = v.findViewById(R.id.vInvoiceNo);

            vendorNameText = v.findViewById(R.id.vVendorName);
            vendorCodeView = v.findViewById(R.id.vVendorCodeView);
            vendorCodeText = v.findViewById(R.id.vVendorCode);

            // These container lookups discard their result; only the text views inside them are
            // kept.
            v.findViewById(R.id.vTotalValueView);
            totalValueText = v.findViewById(R.id.vTotalValue);

            v.findViewById(R.id.vTotalReceivingAmountView);
            totalReceivingText = v.findViewById(R.id.vTotalReceivingAmount);

            statusText = v.findViewById(R.id.vStatus);
            documentTypeText = v.findViewById(R.id.vDocumentType);

            refNoView = v.findViewById(R.id.vRefNoView);
            refNoText = v.findViewById(R.id.vRefNo);

            // Theme colors are resolved once per holder instead of on each bind. Each attribute
            // falls back to a fixed color resource when the theme does not supply it.
            TypedValue typedValue = new TypedValue();
            TypedArray a = v.getContext().obtainStyledAttributes(typedValue.data, new int[] {
                    R.attr.colorPositive,
                    R.attr.colorNegative,
                    R.attr.colorNeutral
            });
            // Indexes follow the attribute array order: 0 is positive, 1 is negative and 2 is
            // neutral.
            positiveColor = a.getColor(0, ContextCompat.getColor(v.getContext(), R.color.green_A400));
            negativeColor = a.getColor(1, ContextCompat.getColor(v.getContext(), R.color.red_400));
            neutralColor = a.getColor(2, ContextCompat.getColor(v.getContext(), R.color.colorOnPrimary));
            // The TypedArray is recycled once the three colors have been read out.
            a.recycle();
        }

        public void bind(ReceivingSession note) {
            this.note = note;

            // A missing alternate server id shows "-"; otherwise an id such as "A12" shows as "#
            // A12".
            String noteId = this.note.getServerIdAlt() == null ? "-" : String.format("# %s", this.note.getServerIdAlt());
            idText.setText(noteId);
            documentTypeText.setText(ReceivingSession.getReceivingTypeName(note.getRevision()));
            // Missing date, invoice and vendor values show " - " with spaces, unlike the bare "-"
            // used for the id.
            dateText.setText(this.note.getReceivedAt() == null ?  " - " : DateFormatter.format(this.note.getReceivedAt()));
            invoiceNoText.setText(TextUtils.isEmpty(this.note.getInternalNote()) ? " - " : this.note.getInternalNote());
            vendorNameText.setText(TextUtils.isEmpty(this.note.getCourier()) ? " - " : this.note.getCourier());
            // The vendor code row is hidden on every bind, but its text is still set below.
            vendorCodeView.setVisibility(View.GONE);
            vendorCodeText.setText(!TextUtils.isEmpty(this.note.getBatchNumber())
                    ? this.note.getBatchNumber() : " - ");

            // Reset on every bind so a recycled card does not keep a reference line from another
            // session; only the branches below can show it again.
            refNoView.setVisibility(View.GONE);

            // For PO receiving a non-empty remark takes priority. Without a remark, the stash
            // items' timestamps are joined with ", ", so 101 and 202 give "101, 202". With
            // neither, the row stays hidden.
            if (ReceivingSession.RECEIVING_TYPE_PO == this.note.getRevision()) {
                if (!TextUtils.isEmpty(this.note.getRemark())) {
                    refNoView.setVisibility(View.VISIBLE);
                    refNoText.setText(this.note.getRemark());
                } else if (this.note.getStashItems().size() > 0) {
                    refNoView.setVisibility(View.VISIBLE);

                    String ids = "";
                    for (int i = 0; i < this.note.getStashItems().size(); i++) {
                        ReceivingRecord item = this.note.getStashItems().get(i);
                        if (i == 0) {
                            ids += String.valueOf(item.getTimestamp());
                        } else {
                            ids += ", " + item.getTimestamp();
                        }
                    }

                    refNoText.setText(ids);
                }

            } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == this.note.getRevision()) {
                // Transfer receiving has no remark fallback: only stash timestamps, joined the
                // same way, are shown. Other receiving types never show the row.
                if (this.note.getStashItems().size() > 0) {
                    refNoView.setVisibility(View.VISIBLE);

                    String ids = "";
                    for (int i = 0; i < this.note.getStashItems().size(); i++) {
                        ReceivingRecord item = this.note.getStashItems().get(i);
                        if (i == 0) {
                            ids += String.valueOf(item.getTimestamp());
                        } else {
                            ids += ", " + item.getTimestamp();
                        }
                    }

                    refNoText.setText(ids);
                }
            }

            // Decimal places come from the current account's custom fields and default to 0.
            // requireNonNull throws a NullPointerException when no account is signed in.
            int defaultQuantityPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                    .getCustomFieldValue("receivingQuantityDecimalPoint", 0);

            int defaultAmountPoint = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                    .getCustomFieldValue("receivingPriceDecimalPoint", 0);

            // A positive balance is shown directly. Otherwise the total is the sum of
            // getDiscountAmount over every non-null batch of every non-null item, so batches of 2
            // and 3.5 give 5.5. A zero or negative balance both take the summing path.
            double totalAmount = 0;
            if (note.getBalance() > 0) {
                totalAmount = note.getBalance();
            } else {
                for (ReceivingItem item : note.getItems()) {
                    if (item != null) {
                        for (BasketItem basketItem : item.getBatches2()) {
                            if (basketItem != null) {
                                totalAmount += basketItem.getDiscountAmount();
                            }
                        }
                    }
                }
            }

            totalValueText.setText(NumberFormatter.format(totalAmount, defaultQuantityPoint));

            double totalReceiving = 0;
            // A zero or negative rejected sum is displayed as 0.
            if (this.note.sumRejectedQuantity() > 0) {
                totalReceiving = this.note.sumRejectedQuantity();
            }

            totalReceivingText.setText(NumberFormatter.format(totalReceiving, defaultAmountPoint));

            // Status code 4 is drawn in the negative color, 3 in the positive color, and every
            // other code in the neutral color. Setting the color in all branches stops recycled
            // cards from keeping an old color.
            statusText.setText(ReceivingSession.getStatusName(this.note.getItemCount()));
            if (4 == this.note.getItemCount()) {
                statusText.setTextColor(negativeColor);
            } else if (3 == this.note.getItemCount()) {
                statusText.setTextColor(positiveColor);
            } else {
                statusText.setTextColor(neutralColor);
            }

        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until a listener is set.
            if (listener != null) {
                listener.onNoteClick(this.note);
            }
        }
    }
}
