/*
 * Shows approval entities in a list that can be narrowed by status, by document group and by a
 * search string matched against each item's timestamp digits. `allItems` holds the full data, and
 * `filter` builds a new `visibleItems` list from it using the current filter lists. The filter
 * setters and getters expose these lists, but only `filter` recomputes what is shown. Row clicks
 * pass the bound entity to the optional listener.
 */
package app.approval.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.data.ApprovalEntity;
import com.obtevia.xilnex.minventory.R;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ApprovalListAdapter extends RecyclerView.Adapter<ApprovalListAdapter.ApprovalListViewHolder> {
    private List<ApprovalEntity> allItems;
    private List<ApprovalEntity> visibleItems;
    /**
     * Group names that an item must match (case-insensitively) when the list is non-empty; an
     * empty list means any group passes.
     */
    private List<String> typeFilters = new ArrayList<> ();
    /**
     * Statuses that an item must match (case-insensitively) when the list is non-empty; an empty
     * list means any status passes.
     */
    private List<String> statusFilters = new ArrayList<> ();
    private ApprovalListAdapter.OnApprovalClickListener listener;

    class ApprovalListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView idText, docIdText, docTypeText, dateText, requesterText, statusText;
        private int approvedColor, cancelledColor, pendingColor, rejectedColor;
        private ApprovalEntity item;

        public ApprovalListViewHolder(View itemView) {
            super (itemView);

            idText = itemView.findViewById (R.id.vId);
            docIdText = itemView.findViewById (R.id.vDocId);
            docTypeText = itemView.findViewById (R.id.vDocType);
            dateText = itemView.findViewById (R.id.vDate);
            requesterText = itemView.findViewById (R.id.vRequester);
            statusText = itemView.findViewById (R.id.vStatus);
            approvedColor = ContextCompat.getColor (itemView.getContext (), R.color.com_obtevia_xilnex_module_approval_status_approved);
            cancelledColor = ContextCompat.getColor (itemView.getContext (), R.color.com_obtevia_xilnex_module_approval_status_cancelled);
            pendingColor = ContextCompat.getColor (itemView.getContext (), R.color.com_obtevia_xilnex_module_approval_status_pending);
            rejectedColor = ContextCompat.getColor (itemView.getContext (), R.color.com_obtevia_xilnex_module_approval_status_rejected);
            itemView.setOnClickListener (this);
        }

        public void bind(ApprovalEntity item) {
            this.item = item;
            // A timestamp of 0 shows " - "; otherwise, for example, 1024 shows as "# 1024".
            idText.setText (item.getTimestamp () == 0 ? " - " : String.format ("# %s", item.getTimestamp ()));
            docIdText.setText (item.getSyncVersion () == 0 ? " - " : String.format ("DOC ID # %s", item.getSyncVersion ()));
            // Maps three known group names, in any letter case, to upper-case labels; any other
            // value, null included, shows empty.
            docTypeText.setText ("Purchase Order".equalsIgnoreCase (item.getGroupName ()) ? "PURCHASE ORDER" : "Stock Adjustment".equalsIgnoreCase (item.getGroupName ()) ? "STOCK ADJUSTMENT" : "Stock Request".equalsIgnoreCase (item.getGroupName ()) ? "STOCK REQUEST" : "");
            dateText.setText (null == item.getExpiryDate () ? " - " : DateUtils.DateFormatter.format (item.getExpiryDate ()));
            requesterText.setText (!TextUtils.isEmpty (item.getNote ()) ? item.getNote () : " - ");
            statusText.setText (
                    "Approved".equalsIgnoreCase(item.getStatus ()) ? "APPROVED" :
                            "Cancelled".equalsIgnoreCase(item.getStatus ()) ? "CANCELLED" :
                                    "Pending".equalsIgnoreCase(item.getStatus ()) ? "PENDING" :
                                            "Rejected".equalsIgnoreCase(item.getStatus ()) ? "REJECTED" : "");

            // A null or unknown status sets no color, so the text keeps the color the recycled
            // view last had.
            if ("Approved".equalsIgnoreCase (item.getStatus ())) {
                statusText.setTextColor (approvedColor);
            } else if ("Rejected".equalsIgnoreCase (item.getStatus ())) {
                statusText.setTextColor (rejectedColor);
            } else if ("Cancelled".equalsIgnoreCase (item.getStatus ())) {
                statusText.setTextColor (cancelledColor);
            } else if ("Pending".equalsIgnoreCase (item.getStatus ())) {
                statusText.setTextColor (pendingColor);
            }
        }

        @Override
        public void onClick(View v) {

            if (null != listener) {
                listener.onItemClick (item);
            }
        }
    }

    public ApprovalListAdapter() {
        setItems (null);
    }

    private void setItems(List<ApprovalEntity> items) {
        this.allItems = null == items ? new ArrayList<> () : items;
        this.visibleItems = this.allItems;
    }

    /**
     * Rebuilds `visibleItems` from `allItems` by keeping only the items that pass all three tests:
     * status, group and search.
     */
    public void filter(String search) {
        List<ApprovalEntity> filteredDateList = new ArrayList<> ();

        // Fast path when nothing filters: the full list is shown again by reference, with no copy
        // made.
        if (statusFilters.size () <= 0 && typeFilters.size () <= 0 && (null == search || search.trim ().length () <= 0)) {
            this.visibleItems = this.allItems;
            notifyDataSetChanged ();
            return;
        }

        for (ApprovalEntity info : this.allItems) {

            boolean status = false;
            boolean typeGroup = false;
            boolean match = false;

            if (statusFilters.size () > 0) {
                for (String id : statusFilters) {

                    // An item with a null status matches no status filter.
                    if (id.equalsIgnoreCase (info.getStatus ())) {
                        status = true;
                        break;
                    }
                }

            } else {
                status = true;
            }

            if (typeFilters.size () > 0) {
                for (String id : typeFilters) {

                    // An item with an empty or null group name never passes a non-empty group
                    // filter.
                    if (!TextUtils.isEmpty (info.getGroupName ()) && info.getGroupName ().toLowerCase ().equalsIgnoreCase (id.toLowerCase ())) {
                        typeGroup = true;
                        break;
                    }

                }

            } else {
                typeGroup = true;
            }

            // Blank means empty after trimming; a blank search lets every item through this test.
            if (null == search || search.trim ().length () <= 0) {
                match = true;
            } else {
                // The search is matched as a substring of the timestamp's decimal digits,
                // untrimmed. For example, timestamp 10245 matches "024" but not " 024". An item
                // with a timestamp of 0 or less never matches a non-blank search.
                match = info.getTimestamp () > 0 && String.valueOf (info.getTimestamp ()).toLowerCase ().contains (search.toLowerCase ());
            }

            if (match && status && typeGroup) {
                filteredDateList.add (info);
            }

        }

        // The new list replaces the visible set, and `allItems` is left untouched, so a later
        // `filter` call can widen the results again.
        this.visibleItems = filteredDateList;
        notifyDataSetChanged ();
    }

    public List<String> getStatusFilters() {
        // Returns the live list rather than a copy, so callers can edit it in place and then call
        // `filter` to apply the change.
        return statusFilters;
    }

    public List<String> getTypeFilters() {
        return typeFilters;
    }

    @Override
    public void onBindViewHolder(ApprovalListAdapter.ApprovalListViewHolder holder, int position) {
        holder.bind (visibleItems.get (position));
    }

    @Override
    public ApprovalListAdapter.ApprovalListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from (parent.getContext ())
                .inflate (R.layout.com_obtevia_xilnex_module_approval_item_approval_list, parent, false);
        return new ApprovalListAdapter.ApprovalListViewHolder (itemView);
    }

    public void setOnItemClickListener(ApprovalListAdapter.OnApprovalClickListener listener) {
        this.listener = listener;
    }

    /**
     * Resets `visibleItems` to the whole new list, so any earlier filtering is dropped until
     * `filter` runs again.
     */
    public void updateItems(List<ApprovalEntity> items) {
        setItems (items);
        notifyDataSetChanged ();
    }

    /**
     * Only redraws the rows; the visible set stays as it was until `filter` is called.
     */
    public void setStatusFilters(List<String> list) {
        statusFilters = null == list ? new ArrayList<> () : list;
        notifyDataSetChanged ();
    }

    /**
     * Like `setStatusFilters`, this replaces the list and redraws, but it does not refilter.
     */
    public void setTypeFilters(List<String> list) {
        typeFilters = null == list ? new ArrayList<> () : list;
        notifyDataSetChanged ();
    }

    @Override
    public int getItemCount() {
        if (visibleItems == null) {
            return 0;
        } else return visibleItems.size();
    }

    public interface OnApprovalClickListener {
        void onItemClick(ApprovalEntity entity);
    }
}
