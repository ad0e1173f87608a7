/*
 * Lists receive items with their item info and formatted quantity, under a text filter that
 * matches the code or name. items holds the full list and filtered the rows shown; setItems makes
 * both the same list, and filter builds a subset without touching items. Taps on a row report its
 * item to an optional listener.
 */
package quatelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.model.ReceiveItem;
import app.cache.session.SessionManager;
import app.core.util.NumberFormatter;
import com.obtevia.xilnex.minventory.R;

import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import java.util.ArrayList;
import java.util.List;

public class ReceiveItemAdapter extends RecyclerView.Adapter<ReceiveItemAdapter.ReceiveItemViewHolder>{

    private List<ReceiveItem> items;

    /**
     * Either the same list as items or a new subset of it; counts and binds read only this list.
     */
    private List<ReceiveItem> filtered;

    private ReceiveItemClickListener listener;

    public ReceiveItemAdapter() {
        setItems(null);
    }

    private void setItems(List<ReceiveItem> items){
        // A null list becomes an empty one, and the given list is kept without copying.
        this.items = items == null ? new ArrayList<ReceiveItem>() : items;
        // Each new list clears any earlier filter.
        this.filtered = this.items;
    }

    /**
     * The adapter is not notified here, so the caller must refresh it for the change to show.
     */
    public void filter(String key){
        // A null, empty or spaces-only key shows every item. The untrimmed key is used for
        // matching, so surrounding spaces must match as well.
        if(key != null && key.trim().length() > 0){
            List<ReceiveItem> filteredItems = new ArrayList<>();

            for(ReceiveItem item : this.items){
                // The match is a case-insensitive substring of the code or name, and null fields
                // never match; for example, "ab" matches the name "Tab Cover".
                if(
                        (item.getItemCode() != null && item.getItemCode().toLowerCase().contains(key.toLowerCase())) ||
                                (item.getItemName() != null && item.getItemName().toLowerCase().contains(key.toLowerCase()))
                ){
                    filteredItems.add(item);
                }
            }

            this.filtered = filteredItems;
        }else{
            this.filtered = this.items;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiveItemViewHolder holder, int position) {
        holder.bind(filtered.get(position));
    }

    @NonNull
    @Override
    public ReceiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReceiveItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(
                        R.layout.com_obtevia_xilnex_module_quatelor_item_bulk_transfer_receive_item_code_item_list,
                        parent,
                        false
                )
        );
    }

    public interface ReceiveItemClickListener {
        void onItemClick2(ReceiveItem item);
    }

    public void setListener(ReceiveItemClickListener listener){
        this.listener = listener;
    }

    class ReceiveItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ItemInfoView infoView;
        private final TextView qtyView;
        private ReceiveItem item;

        public ReceiveItemViewHolder(View itemView) {
            super(itemView);
            infoView =  itemView.findViewById(R.id.vItemInfoView);
            qtyView = itemView.findViewById(R.id.vQty);

            itemView.setOnClickListener(this);
        }

        private void bind(ReceiveItem item){
            this.item = item;
            this.infoView.setItem(item);

            // The decimal setting is read from the current account on each bind, with 0 as the
            // second argument.
            int decimalPoint = SessionManager.getInstance().getCurrentAccount().getCustomFieldValue("transferNoteQuantityDecimalPoint", 0);
            qtyView.setText(NumberFormatter.format(item.getQuantity(), decimalPoint));
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are dropped; otherwise the listener gets the item last
            // bound to this row.
            if(ReceiveItemAdapter.this.listener != null){
                ReceiveItemAdapter.this.listener.onItemClick2(item);
            }
        }
    }

    public void replaceItems(List<ReceiveItem> items){
        setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when filtered is null.
        return filtered == null ? 0 : filtered.size();
    }
}
