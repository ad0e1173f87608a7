/*
 * Shows adjustment documents in a RecyclerView, one row per AdjustmentDetail, and reports row taps
 * to an OnListingClickListener. Data enters through the constructor or updateItems, and both go
 * through replaceItems. There is no filtering or sorting, so rows keep the order of the list
 * given.
 */
package app.stockadjustment.session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import com.obtevia.xilnex.minventory.R;
import app.stock.model3.AdjustmentDetail;

import java.util.ArrayList;
import java.util.List;

public class AdjustmentListingAdapter extends RecyclerView.Adapter<AdjustmentListingAdapter.ListingViewHolder> {

    public interface OnListingClickListener {

        void onListingClick(AdjustmentDetail item);
    }

    private List<AdjustmentDetail> items;

    private OnListingClickListener listener;

    public AdjustmentListingAdapter(List<AdjustmentDetail> items, OnListingClickListener listener) {
        replaceItems(items);
        setOnListingClickListener(listener);
    }

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never see null. Any
     * other list is kept as given, not copied, so later changes to it show only after updateItems.
     */
    private void replaceItems(List<AdjustmentDetail> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public void onBindViewHolder(ListingViewHolder holder, int pos) {
        holder.bind(items.get(pos));
    }

    @Override
    public ListingViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View myView = inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_item_stock_adjustment_listing, viewGroup, false);
        return new ListingViewHolder(myView);
    }

    public void updateItems(List<AdjustmentDetail> itemGroup) {
        replaceItems(itemGroup);
        notifyDataSetChanged();
    }

    public void setOnListingClickListener(OnListingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    class ListingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdjustmentDetail item;

        private TextView idText, issueDateText, descriptionText, statusText, approvalStatusText;

        public ListingViewHolder(View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.vId);
            issueDateText = itemView.findViewById(R.id.vIssueDate);
            descriptionText = itemView.findViewById(R.id.vDescription);
            statusText = itemView.findViewById(R.id.vStatus);
            approvalStatusText = itemView.findViewById(R.id.vApprovalStatus);
            itemView.setOnClickListener(this);
        }

        private void bind(AdjustmentDetail item) {
            this.item = item;
            // The id is prefixed with "# ", so an id of 42 reads "# 42". A null id reads "# null",
            // because %s formats null that way.
            idText.setText(String.format("# %s", item.getId()));
            // A missing issue date shows " - " and is never passed to the formatter.
            issueDateText.setText(item.getIssueDate() == null? " - ":  DateUtils.DateFormatter.format(item.getIssueDate()));
            descriptionText.setText(item.getDescription());
            statusText.setText(item.getStatus());
            // Visibility is set on every bind, in both directions, because a recycled row keeps
            // the visibility from its last bind.
            approvalStatusText.setVisibility(item.getApprovalStatus() == null ? View.GONE : View.VISIBLE);
            approvalStatusText.setText(item.getApprovalStatus());
        }

        @Override
        public void onClick(View view) {
            // A tap on a row not yet bound does nothing.
            if(item == null) return;
            if(listener!= null)
                listener.onListingClick(item);
        }
    }
}
