/*
 * Shows a list of receive sessions, one row per session with its reference number and date, and
 * reports taps on a row to an optional listener. replaceItems swaps in a new list and redraws
 * every row; holders bind one session each and remember it for click handling.
 */
package quatelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.model.ReceiveSession;
import app.util.DateUtils;
import com.obtevia.xilnex.minventory.R;
import app.resources5.StringResources;

import java.util.ArrayList;
import java.util.List;

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ListingViewHolder>{

    private List<ReceiveSession> items;

    private ListingClickListener listener;

    public ListingAdapter() {
        setItems(null);
    }

    private void setItems(List<ReceiveSession> items){
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        // Any other list is stored as given, not copied.
        this.items = items == null ? new ArrayList<ReceiveSession>() : items;
    }

    @Override
    public void onBindViewHolder(@NonNull ListingViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListingViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(
                        R.layout.com_obtevia_xilnex_module_quatelor_item_bulk_transfer_receive_listing,
                        parent,
                        false
                )
        );
    }

    public void replaceItems(List<ReceiveSession> items){
        setItems(items);
        // The whole list is redrawn, because the new list may differ in size and order.
        notifyDataSetChanged();
    }

    public interface ListingClickListener {
        void onItemClick(ReceiveSession session);
    }

    public void setListener(ListingClickListener listener){
        this.listener = listener;
    }

    class ListingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView idView;
        private TextView dateView;
        private ReceiveSession item;

        public ListingViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            idView = itemView.findViewById(R.id.vId);
            dateView = itemView.findViewById(R.id.vDate);
            ((TextView)itemView.findViewById(R.id.vDraft)).setText(
                    itemView.getContext().getString(StringResources.com_obtevia_xilnex_module_quateLor_drafted)
            );
        }

        public void bind(ReceiveSession item){
            this.item = item;
            // A null reference shows "-"; the reference "A12" shows "# A12".
            idView.setText(item.getReferenceNo() == null ? "-" : String.format("# %s", item.getReferenceNo()));
            // A null date shows " - " with spaces, which differs from the id placeholder.
            dateView.setText(item.getDate() == null ? " - " : DateUtils.DateFormatter.format(item.getDate()));
        }


        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing; otherwise the listener gets the session most
            // recently bound to this row.
            if(ListingAdapter.this.listener != null){
                ListingAdapter.this.listener.onItemClick(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
