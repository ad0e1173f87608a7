/*
 * Shows transfer check sessions as rows with the session label, last update date, outlet label and
 * a fixed drafted status, and reports taps through OnTransferClickListener. The adapter holds the
 * RealmList it is given and reads it by position. updateTransfers replaces that list and redraws
 * everything, which is how TransferListPresenter.showItems refreshes it. A null list becomes an
 * empty RealmList, so binding and counting work on a list in every case.
 */
package c.f.f.c.l.k.transfer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;
import app.transfercheck.data.TransferItemCheckSession;
import app.util.DateUtils;

import io.realm.RealmList;

public class TransferListAdapter extends RecyclerView.Adapter<TransferListAdapter.TransferViewHolder> {

    private RealmList<TransferItemCheckSession> transfers;
    private OnTransferClickListener listener;

    public TransferListAdapter(RealmList<TransferItemCheckSession> transfers, OnTransferClickListener listener) {
        setTransfers(transfers);
        setListener(listener);
    }

    private void setTransfers(RealmList<TransferItemCheckSession> transfers) {
        // Null becomes a new, unmanaged, empty RealmList, so the count is 0 rather than a null
        // access.
        this.transfers = transfers == null ? new RealmList<>() : transfers;
    }

    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
        holder.bind(transfers.get(position));
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_item_transfer_item_check_listing, parent, false);
        return new TransferViewHolder(itemView);
    }

    public void updateTransfers(RealmList<TransferItemCheckSession> transfers) {
        setTransfers(transfers);
        // No per-row change tracking is done; any update redraws all rows.
        notifyDataSetChanged();
    }

    public void setListener(final OnTransferClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return transfers == null ? 0 : transfers.size();
    }

    public interface OnTransferClickListener {
        void onTransferClick(TransferItemCheckSession transfer);
    }

    class TransferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TransferItemCheckSession transfer;
        private TextView transferTypeView;
        private TextView dateView;
        private TextView transferToView;
        private TextView statusView;

        public TransferViewHolder(View itemView) {
            super(itemView);
            transferTypeView = itemView.findViewById(R.id.vTransferType);
            dateView = itemView.findViewById(R.id.vDate);
            transferToView = itemView.findViewById(R.id.vTransferTo);
            statusView = itemView.findViewById(R.id.vStatus);
            itemView.setOnClickListener(this);
        }

        /**
         * The session is kept so a click reports the one last bound to this reused holder.
         */
        private void bind(TransferItemCheckSession transferNote) {
            this.transfer = transferNote;
            transferTypeView.setText(transferNote.getSessionLabel());
            // A missing update time shows " - "; otherwise DateUtils.DateFormatter formats it.
            dateView.setText(transferNote.getUpdatedAt() == null ? " - " : DateUtils.DateFormatter.format(transferNote.getUpdatedAt()));
            transferToView.setText(transferNote.getOutletLabel());
            // Every row shows the same drafted status string, whatever the session holds.
            statusView.setText(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_drafted);
        }

        @Override
        public void onClick(View v) {
            // Taps before binding, or without a listener, do nothing.
            if (transfer != null && listener != null)
                listener.onTransferClick(transfer);
        }
    }

}
