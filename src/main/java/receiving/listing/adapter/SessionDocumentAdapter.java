/*
 * Lists the stash records of one receiving session as a live Realm list, showing for each its
 * one-based position, PO number, reference PO and vendor sales order. getItemCount and
 * getItemViewType both check the session type, and the view type is the layout that
 * onCreateViewHolder inflates.
 */
package receiving.listing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;

import io.realm.RealmRecyclerViewAdapter;

import java.util.Objects;

public class SessionDocumentAdapter extends RealmRecyclerViewAdapter<ReceivingRecord, SessionDocumentAdapter.DocumentViewHolder> {
    /**
     * Read on every count and view type call, so its type decides whether any row is shown.
     */
    private final ReceivingSession session;

    public SessionDocumentAdapter(ReceivingSession session) {
        // The true argument turns on automatic updates, so data changes show without the
        // adapter being notified.
        super(session.getStashItems(), true);
        this.session = session;
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int i) {
        // Positions are shown one-based, so the first record reads "#1".
        holder.bind(i+1, Objects.requireNonNull(getItem(i)));
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType; any other value throws.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.com_obtevia_xilnex_module_receiving_item_receiving_session_document_po) {
            return new DocumentViewHolder(view);

        } else {
            throw new IllegalStateException("Unsupported");
        }
    }

    // Only purchase order sessions (type 1) list their documents
    @Override
    public int getItemCount() {
        if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) {
            return super.getItemCount();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) {
            return R.layout.com_obtevia_xilnex_module_receiving_item_receiving_session_document_po;

        } else {
            // Only reached for non purchase order sessions, where getItemCount already returns 0.
            return super.getItemViewType(i);
        }
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder {
        /**
         * TextView for the row number; bind's int parameter of the same name shadows it, hence
         * this.position.
         */
        private TextView position;
        private TextView documentIdText;
        private TextView refPoIdText;
        private TextView vendorSalesOrderText;

        public DocumentViewHolder(View itemView) {
            super(itemView);

            this.position = itemView.findViewById(R.id.vPosition);
            this.documentIdText = itemView.findViewById(R.id.vDocumentId);
            this.refPoIdText = itemView.findViewById(R.id.vReferencePoId);
            this.vendorSalesOrderText = itemView.findViewById(R.id.vVendorSalesOrder);
        }

        private void bind(final int position, ReceivingRecord document) {
            this.position.setText(String.format("#%s", position));
            // The record's timestamp serves as the PO number, its source as the reference PO and
            // its reference as the vendor sales order.
            this.documentIdText.setText(String.format("PO#%s", document.getTimestamp()));
            this.refPoIdText.setText(String.format("(Ref PO) %s", document.getSource()));
            this.vendorSalesOrderText.setText(String.format("%s", document.getReference()));
        }
    }
}
