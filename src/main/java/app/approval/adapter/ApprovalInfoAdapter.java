/*
 * Binds a list of approval detail records to expandable rows, with each row tinted by its status
 * and dimmed unless its uid is in a filter list. The adapter keeps one backing list, which is also
 * the list it displays, plus the filter uids and an optional click listener. Each view holder
 * reads the adapter's shared filter list during bind and forwards clicks to the shared listener.
 * `updateItems` replaces the data and redraws. `setFilters` changes only the list that later binds
 * read.
 */
package app.approval.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.data.ApprovalDetail;
import com.obtevia.xilnex.minventory.R;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ApprovalInfoAdapter extends RecyclerView.Adapter<ApprovalInfoAdapter.ApprovalInfoViewHolder> {
    private List<ApprovalDetail> items;
    /**
     * Always the same list object as `items`, because `setItems` assigns both at once.
     */
    private List<ApprovalDetail> visibleItems;
    /**
     * Uids of the rows drawn at full opacity; it is compared case-insensitively against each
     * item's uid.
     */
    private List<String> filters = new ArrayList<> ();
    private ApprovalInfoAdapter.OnInfoClickListener listener;

    class ApprovalInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View rootView;
        private TextView userGroupText, dateText, approvedByText, statusText, typeText, valueText, fieldText, fieldValueText, levelText;
        private int approvedColor, cancelledColor, pendingColor, rejectedColor;
        private View moreView;
        private ApprovalDetail item;

        public ApprovalInfoViewHolder(View itemView) {
            super (itemView);

            rootView = itemView.findViewById (R.id.vRootView);
            userGroupText = itemView.findViewById (R.id.vUserGroup);
            dateText = itemView.findViewById (R.id.vDate);
            approvedByText = itemView.findViewById (R.id.vApprovedBy);
            statusText = itemView.findViewById (R.id.vApproveStatus);
            moreView = itemView.findViewById (R.id.vMoreView);

            typeText = itemView.findViewById (R.id.vApproveType);
            valueText = itemView.findViewById (R.id.vApproveValue);
            fieldText = itemView.findViewById (R.id.vField);
            fieldValueText = itemView.findViewById (R.id.vFieldValue);
            levelText = itemView.findViewById (R.id.vLevel);
            approvedColor = ContextCompat.getColor (itemView.getContext (), R.color.com_obtevia_xilnex_module_approval_status_approved);
            cancelledColor = ContextCompat.getColor (itemView.getContext (), R.color.com_obtevia_xilnex_module_approval_status_cancelled);
            pendingColor = ContextCompat.getColor (itemView.getContext (), R.color.com_obtevia_xilnex_module_approval_status_pending);
            rejectedColor = ContextCompat.getColor (itemView.getContext (), R.color.com_obtevia_xilnex_module_approval_status_rejected);
            itemView.setOnClickListener (this);
        }

        public void bind(ApprovalDetail item) {
            this.item = item;
            // Holders are recycled, so every bind starts with the detail panel collapsed, whatever
            // state the previous item left behind.
            moreView.setVisibility(View.GONE);

            boolean visible = false;

            // With an empty filter list `visible` stays false, so every row is dimmed to 0.4
            // alpha. For example, with filters ["abc"], an item with uid "ABC" is drawn at 1.0 and
            // an item with uid "xyz" at 0.4.
            if (filters.size () > 0) {
                for (String id : filters) {

                    // Null filter entries are skipped. The loop keeps running after a match, but
                    // once `visible` is true it stays true.
                    if (null != id && id.equalsIgnoreCase (item.getUid ())) {
                        visible = true;
                    }
                }
            }

            // items not matching any filter are dimmed
            rootView.setAlpha (visible ? 1 : 0.4f);


            userGroupText.setText (TextUtils.isEmpty (item.getUid ()) ? " - " : item.getUid ());
            dateText.setText (null == item.getCreatedDate () ? " - " : DateUtils.DateFormatter.format (item.getCreatedDate ()));
            approvedByText.setText (TextUtils.isEmpty (item.getUsername ()) ? " - " : item.getUsername ());
            // Maps known statuses, in any letter case, to one fixed spelling; a null or unknown
            // status shows as empty text.
            statusText.setText (
                    "Approved".equalsIgnoreCase(item.getStatus ()) ? "Approved" :
                            "Cancelled".equalsIgnoreCase(item.getStatus ()) ? "Cancelled" :
                                    "Pending".equalsIgnoreCase(item.getStatus ()) ? "Pending" :
                                            "Rejected".equalsIgnoreCase(item.getStatus ()) ? "Rejected" : "");

            // A null or unknown status sets no color, so the text keeps whatever color the view
            // already has.
            if ("Approved".equalsIgnoreCase (item.getStatus ())) {
                statusText.setTextColor (approvedColor);
            } else if ("Cancelled".equalsIgnoreCase (item.getStatus ())) {
                statusText.setTextColor (cancelledColor);
            } else if ("Rejected".equalsIgnoreCase (item.getStatus ())) {
                statusText.setTextColor (rejectedColor);
            } else if ("Pending".equalsIgnoreCase (item.getStatus ())) {
                statusText.setTextColor (pendingColor);
            }

            String type = "";

            // Only the two known categories produce a label; anything else, null included, leaves
            // the type text empty.
            if ("Compulsory".equalsIgnoreCase (item.getCategory ())) {
                type = "Compulsory";
            } else if ("Optional".equalsIgnoreCase (item.getCategory ())) {
                type = "Optional";
            }

            typeText.setText (type);
            valueText.setText (String.valueOf (item.getAmount ()));
            fieldText.setText (TextUtils.isEmpty (item.getReference ()) ? " - " : item.getReference ());
            fieldValueText.setText (!TextUtils.isEmpty (item.getLabel ()) ? item.getLabel () : " - ");
            levelText.setText (String.valueOf (item.getQuantity ()));
        }

        @Override
        public void onClick(View v) {

            if (null != listener) {
                // The listener receives the expanded state from before this click, so `isExpanded`
                // is true when the click is about to collapse the panel.
                listener.onItemClick (item, moreView.getVisibility () == View.VISIBLE);
            }

            // Toggles the panel after the listener is notified; the early return keeps the
            // collapse line from undoing the expand.
            if (View.GONE == moreView.getVisibility ()) {
                moreView.setVisibility (View.VISIBLE);
                return;
            }

            moreView.setVisibility (View.GONE);
        }
    }

    public ApprovalInfoAdapter() {
        items = new ArrayList<> ();
        // Calling `setItems(null)` swaps in a fresh empty list, so both list fields are non-null
        // from construction on.
        setItems (null);
    }

    private void setItems(List<ApprovalDetail> items) {
        // The caller's list is stored as is, with no copy, so later changes the caller makes to it
        // show up at the next redraw.
        this.items = null == items ? new ArrayList<> () : items;
        visibleItems = this.items;
    }

    @Override
    public void onBindViewHolder(ApprovalInfoAdapter.ApprovalInfoViewHolder holder, int position) {
        holder.bind (visibleItems.get (position));
    }

    @Override
    public ApprovalInfoAdapter.ApprovalInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from (parent.getContext ())
                .inflate (R.layout.com_obtevia_xilnex_module_approval_item_approval_info, parent, false);
        return new ApprovalInfoAdapter.ApprovalInfoViewHolder (itemView);
    }

    public void setOnItemClickListener(ApprovalInfoAdapter.OnInfoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole data set and redraws every row, so each visible row is bound again
     * against the current filters.
     */
    public void updateItems(List<ApprovalDetail> items) {
        setItems (items);
        notifyDataSetChanged ();
    }

    public void setFilters(List<String> list) {
        // Does not call `notifyDataSetChanged`, so new filters affect rows only when they are next
        // bound, for example after `updateItems` or a scroll.
        filters = null == list ? new ArrayList<> () : list;
    }

    @Override
    public int getItemCount() {
        // Kept as a guard, although `setItems` never leaves `visibleItems` null.
        if (visibleItems == null) {
            return 0;
        } else return visibleItems.size();
    }

    public interface OnInfoClickListener {
        void onItemClick(ApprovalDetail item, boolean isExpanded);
    }
}
