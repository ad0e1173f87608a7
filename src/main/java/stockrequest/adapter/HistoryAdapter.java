/*
 * Shows a list of stock requests and narrows it in memory by status, ETA date range and request id
 * text. The full list lives in items and the displayed subset in filteredItems, and binding and
 * counting read only filteredItems. Each filter call rebuilds the subset from items using the
 * current statusFilters and date bounds. Loading new items resets the subset to the whole list at
 * once, while new status filters reach the rows only on the next filter call. Row clicks pass the
 * bound request to an optional listener.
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

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    private List<StockRequest> items;
    private List<StockRequest> filteredItems;
    private OnHistoryClickListener listener;
    private List<String> statusFilters = new ArrayList<>();

    public interface OnHistoryClickListener {
        void onItemClick(StockRequest requestHistory);
    }

    public HistoryAdapter() {
        setItems(null);
    }

    /**
     * Null becomes an empty list. filteredItems then points at the same list, so any earlier
     * filter result is dropped.
     */
    private void setItems(List<StockRequest> items) {
        if (items == null)
            items = new ArrayList<>();

        this.items = items;
        this.filteredItems = this.items;
    }

    /**
     * An item is kept only if it passes all three tests. For status, it must equal any entry
     * ignoring case, or there must be no status filters. It must also fall inside the ETA range
     * and match the search text. For example, search "12" matches a request with id 312 because
     * "312" contains "12", and an id of 0 or below never matches non-blank text. Blank text counts
     * as no search, but non-blank text is compared untrimmed, so " 12" does not match 312.
     */
    public void filter(String search) {
        List<StockRequest> temp = new ArrayList<>();
        // No filter and no search text: show everything
        if (statusFilters.size() <= 0 && outletFilters.size() <= 0 && fromDate <= 0 && toDate <= 0 && (search == null || search.trim().length() <= 0)) {
            filteredItems = items;
            notifyDataSetChanged();
            return;
        }

        for (StockRequest requestHistory : items) {
            boolean sf = false;
            if (statusFilters.size() > 0) {
                for (String sfItm : statusFilters) {
                    if (sfItm.equalsIgnoreCase(requestHistory.getStatus())) {
                        sf = true;
                        break;
                    }
                }
            } else {
                sf = true;
            }

            // Bounds are epoch milliseconds and inclusive, and a value of 0 or less turns that
            // bound off. When any bound is set, a request without an ETA date is excluded.
            boolean inDateRange = true;
            if (fromDate > 0 && toDate > 0) {
                inDateRange = false;
                if (requestHistory.getEtaDate() != null) {
                    long etaMilis = requestHistory.getEtaDate().getTime();
                    if (etaMilis >= fromDate && etaMilis <= toDate) {
                        inDateRange = true;
                    }
                }

            } else if (fromDate > 0) {
                inDateRange = requestHistory.getEtaDate() != null && requestHistory.getEtaDate().getTime() >= fromDate;
            } else if (toDate > 0) {
                inDateRange = requestHistory.getEtaDate() != null && requestHistory.getEtaDate().getTime() <= toDate;
            }


            boolean valid = false;
            if (search == null || search.trim().length() <= 0 || (requestHistory.getId() > 0 && String.valueOf(requestHistory.getId()).toLowerCase().contains(search.toLowerCase())))
                valid = true;

            if (valid && sf && inDateRange)
                temp.add(requestHistory);

        }
        filteredItems = temp;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        StockRequest history = filteredItems.get(position);
        holder.bind(history);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_obtevia_xilnex_module_stockrequest_item_stock_request_history_list, parent, false);
        return new HistoryViewHolder(view);
    }

    public void setOnItemClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<StockRequest> newItems) {
        setItems(newItems);
        notifyDataSetChanged();
    }

    /**
     * Null clears the status filter. This only issues a notify, so the rows show the new statuses
     * after the next filter call.
     */
    public void setStatusFilters(List<String> statuses) {
        this.statusFilters = statuses == null ? new ArrayList<String>() : statuses;
        notifyDataSetChanged();
    }

    /**
     * Counts the filtered subset, not the full list.
     */
    @Override
    public int getItemCount() {
        if (filteredItems == null) return 0;
        return filteredItems.size();
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private StockRequest history;
        private TextView idView;
        private TextView dateView;
        private TextView statusView;

        private View approvalStatusLayout;
        private TextView approvalStatusView;
        private TextView requestFromView;
        private TextView toOutletView;
        private TextView etaDateView;
        private TextView issueByView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.idView = (TextView) itemView.findViewById(R.id.vId);
            this.dateView = (TextView) itemView.findViewById(R.id.vDate);
            this.statusView = (TextView) itemView.findViewById(R.id.vStatus);
            this.approvalStatusLayout = itemView.findViewById(R.id.vApprovalStatusView);
            this.approvalStatusView = (TextView) itemView.findViewById(R.id.vApprovalStatus);
            this.requestFromView = (TextView) itemView.findViewById(R.id.vRequestFrom);
            this.toOutletView = (TextView) itemView.findViewById(R.id.vToOutlet);
            this.issueByView = (TextView) itemView.findViewById(R.id.vIssueBy);
            View etaDateLayout = itemView.findViewById(R.id.vETADateView);
            this.etaDateView = (TextView) itemView.findViewById(R.id.vETADate);
            itemView.setOnClickListener(this);
        }

        /**
         * The approval status row is hidden when that value is null. A missing request date shows
         * " - " and a missing ETA shows empty text.
         */
        public void bind(StockRequest item) {
            this.history = item;
            this.idView.setText(String.format("# %s", item.getId()));
            String dateStr = item.getRequestDate() == null ? " - " : DateUtils.DateFormatter.format(item.getRequestDate());
            this.dateView.setText(dateStr);
            this.requestFromView.setText(item.getFromOutlet());
            this.statusView.setText(item.getStatus());
            this.approvalStatusLayout.setVisibility(item.getApprovalStatus() != null ? View.VISIBLE : View.GONE);
            this.approvalStatusView.setText(item.getApprovalStatus());
            this.toOutletView.setText(item.getToOutlet());
            this.issueByView.setText(item.getIssueBy());
            this.etaDateView.setText(item.getEtaDate() == null ? "" : String.format("%s", DateUtils.formatDate(item.getEtaDate())));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(history);
        }
    }

    /**
     * Inclusive ETA bounds in epoch milliseconds read by filter, where 0 means unbounded.
     */
    private long fromDate = 0;
    private long toDate = 0;

    private List<String> outletFilters = new ArrayList<>();
}
