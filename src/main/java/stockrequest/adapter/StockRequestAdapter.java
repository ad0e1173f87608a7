/*
 * Shows stock requests as rows with id, request date, source and destination outlets, status and
 * ETA, and passes a clicked row's request to the listener. The list and listener are given at
 * construction and can be replaced later. updateItems swaps the list and redraws every row.
 */
package stockrequest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.util.DateUtils;

import stockrequest.model.StockRequest;

import java.util.ArrayList;
import java.util.List;

public class StockRequestAdapter extends RecyclerView.Adapter<StockRequestAdapter.RequestViewHolder> {
    private List<StockRequest> items;
    private OnRequestClickListener listener;

    public interface OnRequestClickListener {
        void onItemClick(StockRequest request);
    }

    /**
     * Both arguments may be null. Null items become an empty list, and a null listener means
     * clicks are ignored.
     */
    public StockRequestAdapter(List<StockRequest> items, OnRequestClickListener listener) {
        setItems(items);
        setOnItemClickListener(listener);
    }

    /**
     * The list is kept by reference, not copied, so outside changes to it show only after a
     * notify.
     */
    private void setItems(List<StockRequest> items) {
        this.items = items == null ? new ArrayList<StockRequest>() : items;
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {
        StockRequest item = items.get(position);
        holder.bind(item);
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stockrequest_item_stock_request, parent, false);
        return new RequestViewHolder(view);
    }

    public void updateItems(List<StockRequest> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRequestClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class RequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private StockRequest request;
        private TextView idView;
        private TextView dateView;
        private TextView fromOutletView;
        private TextView toOutletView;
        private TextView statusView;
        private TextView etaView;

        public RequestViewHolder(View itemView) {
            super(itemView);
            // Registering the click handler before the views are looked up is harmless, because
            // clicks only read request, which bind sets.
            itemView.setOnClickListener(this);

            this.idView = (TextView) itemView.findViewById(R.id.vStockRequestId);
            this.dateView = (TextView) itemView.findViewById(R.id.vRequestDate);
            this.fromOutletView = (TextView) itemView.findViewById(R.id.vFromOutlet);
            this.statusView = (TextView) itemView.findViewById(R.id.vStatus);
            this.toOutletView = (TextView) itemView.findViewById(R.id.vToOutlet);
            this.etaView = (TextView) itemView.findViewById(R.id.vEta);
        }

        private void bind(StockRequest item) {
            this.request = item;
            // The id prints after "# ", so id 42 shows "# 42".
            this.idView.setText(String.format("# %s", item.getId()));
            // A missing request date shows " - ". A missing ETA leaves the ETA text empty, without
            // the "ETA:" prefix.
            String dateStr = item.getRequestDate() == null ? " - " : DateUtils.DateFormatter.format(item.getRequestDate());
            this.dateView.setText(dateStr);
            this.fromOutletView.setText(item.getFromOutlet());
            this.statusView.setText(item.getStatus());
            this.toOutletView.setText(item.getToOutlet());
            this.etaView.setText(item.getEtaDate() == null ? "" : String.format("ETA: %s", DateUtils.formatDate(item.getEtaDate())));
        }

        @Override
        public void onClick(View v) {
            // request stays null until the first bind, so a click before then does nothing.
            if (request != null && listener != null) listener.onItemClick(request);
        }
    }
}
