/*
 * Shows a list of receiving sessions, one row each with its type, receive date, linked document
 * numbers and purchase number. updateSessions swaps in a new list and redraws every row. A tap or
 * long press on a row hands the session bound to that row to the SessionListener.
 */
package receiving.listing.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SessionAdapter extends RecyclerView.Adapter {
    /**
     * Never null: setSessions substitutes an empty list, so getItemCount works before the first
     * update.
     */
    private List<ReceivingSession> sessions;

    private SessionListener listener;

    public SessionAdapter(SessionListener listener) {
        this.listener = listener;
        setSessions(null);
    }

    private void setSessions(List<ReceivingSession> sessions) {
        this.sessions = sessions != null ? sessions : new ArrayList<>();
    }

    public void updateSessions(List<ReceivingSession> sessions) {
        // Keeps the given list reference rather than a copy, then redraws everything since any row
        // may differ.
        setSessions(sessions);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SessionViewHolder.
        SessionViewHolder viewHolder = (SessionViewHolder) holder;
        viewHolder.bind(sessions.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_receiving_item_receiving_session, parent, false);
        return new SessionViewHolder(view);
    }

    /**
     * Row holder that keeps the bound session for its click and long-click handlers.
     */
    class SessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        TextView typeText;
        TextView dateText;
        TextView documentIdsText;
        LinearLayout remarkContainer;
        TextView remarkText;

        private ReceivingSession session;

        public SessionViewHolder(View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.vReceiveType);
            dateText = itemView.findViewById(R.id.vDateCreation);
            documentIdsText = itemView.findViewById(R.id.vDocumentIds);
            remarkContainer = itemView.findViewById(R.id.vRemarkContainer);
            remarkText = itemView.findViewById(R.id.vRemark);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void bind(ReceivingSession session) {
            this.session = session;

            // 1 = purchase order, 2 = direct receive, 3 = transfer note
            switch (session.getRevision()) {
                case ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE:
                    this.typeText.setText(R.string.com_obtevia_xilnex_module_receiving_transferNote);
                    break;
                case ReceivingSession.RECEIVING_TYPE_PO:
                    this.typeText.setText(R.string.com_obtevia_xilnex_module_receiving_purchaseOrder);
                    break;
                case ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE:
                    this.typeText.setText(R.string.com_obtevia_xilnex_module_receiving_directReceive);
                    break;
            }

            List<String> documentIds = new ArrayList<>();
            // Each stash record contributes its timestamp with a # prefix, e.g. records 101 and
            // 102 give "#101 #102".
            for (ReceivingRecord record: session.getStashItems()) {
                documentIds.add("#" + record.getTimestamp());
            }

            // Without records the text is cleared and the view hidden, so a recycled row does not
            // keep another session's numbers.
            if (documentIds.size() > 0) {
                this.documentIdsText.setText(TextUtils.join(" ", documentIds));
                this.documentIdsText.setVisibility(View.VISIBLE);
            } else {
                this.documentIdsText.setText(null);
                this.documentIdsText.setVisibility(View.GONE);
            }

            // A missing receive date shows as empty text instead of being formatted.
            this.dateText.setText(session.getReceivedAt() == null ? "" : DateUtils.DateFormatter.format(this.session.getReceivedAt()));
            // The remark row shows the purchase number and is hidden when that is empty.
            this.remarkContainer.setVisibility(TextUtils.isEmpty(session.getPurchaseNo()) ? View.GONE : View.VISIBLE);
            this.remarkText.setText(session.getPurchaseNo());
        }

        @Override
        public void onClick(View view) {
            // session is null until the first bind, so taps before it are ignored.
            if (listener != null && session != null) {
                listener.onSessionClick(session);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null && session != null) {
                listener.onSessionLongClick(session);
            }

            // Returning true consumes the long press, so the normal click handler does not fire
            // after it.
            return true;
        }
    }

    public interface SessionListener {
        /**
         * Called with the session bound to the tapped row; onSessionLongClick likewise on a long
         * press.
         */
        void onSessionClick(ReceivingSession session);

        void onSessionLongClick(ReceivingSession session);
    }
}
