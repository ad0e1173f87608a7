/*
 * Lists receive items with their quantity and, for pack-label receives, the label and the
 * reference taken from its tail, with a text filter on top. items holds the full list and filtered
 * the rows shown; setItems resets both to the same list, and filter narrows filtered without
 * changing items. Taps on a row report its item to an optional listener.
 */
package quatelor.adapter;

import android.text.TextUtils;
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

public class PackLabelAdapter extends RecyclerView.Adapter<PackLabelAdapter.PackLabelViewHolder>{

    private List<ReceiveItem> items;

    /**
     * Either the same list as items or a new matching subset; every count and bind reads this
     * list.
     */
    private List<ReceiveItem> filtered;

    private PackLabelClickListener listener;

    public PackLabelAdapter() {
        setItems(null);
    }

    private void setItems(List<ReceiveItem> items){
        // A null list becomes an empty one, and the given list is stored without copying.
        this.items = items == null ? new ArrayList<ReceiveItem>() : items;
        // A new list always clears any earlier filter.
        this.filtered = this.items;
    }

    /**
     * filter does not notify the adapter, so the caller must refresh it before the change shows.
     */
    public void filter(String key){
        // A null, empty or spaces-only key shows every item. The key is not trimmed for matching,
        // so " ab" needs the space as well.
        if(key != null && key.trim().length() > 0){
            List<ReceiveItem> filteredItems = new ArrayList<>();

            for(ReceiveItem item : this.items){
                // The match is a case-insensitive substring of the code, name or pack label, and
                // null fields never match. For example, the key "ab" matches the code "XAB1".
                if(
                        (item.getItemCode() != null && item.getItemCode().toLowerCase().contains(key.toLowerCase())) ||
                                (item.getItemName() != null && item.getItemName().toLowerCase().contains(key.toLowerCase())) ||
                                (item.getPackLabel() != null && item.getPackLabel().toLowerCase().contains(key.toLowerCase()))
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
    public void onBindViewHolder(@NonNull PackLabelViewHolder holder, int position) {
        holder.bind(filtered.get(position));
    }

    @NonNull
    @Override
    public PackLabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackLabelViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(
                        R.layout.com_obtevia_xilnex_module_quatelor_item_bulk_transfer_receive_pack_label_item_list,
                        parent,
                        false
                )
        );
    }

    public interface PackLabelClickListener {
        void onItemClick3(ReceiveItem item);
    }

    public void setListener(PackLabelClickListener listener){
        this.listener = listener;
    }

    class PackLabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ItemInfoView infoView;
        private final TextView qtyView;
        private final TextView packLabelView;
        private final TextView externalRefView;
        private ReceiveItem item;

        public PackLabelViewHolder(View itemView) {
            super(itemView);
            infoView =  itemView.findViewById(R.id.vItemInfoView);
            packLabelView = itemView.findViewById(R.id.vPackLabelTxt);
            externalRefView = itemView.findViewById(R.id.vExternalRefIdTxt);
            qtyView = itemView.findViewById(R.id.vQty);

            itemView.setOnClickListener(this);
        }

        private void bind(ReceiveItem item){
            this.item = item;
            this.infoView.setItem(item);

            // The decimal setting is read from the current account on every bind, with 0 as the
            // second argument.
            int decimalPoint = SessionManager.getInstance().getCurrentAccount().getCustomFieldValue("transferNoteQuantityDecimalPoint", 0);
            qtyView.setText(NumberFormatter.format(item.getQuantity(), decimalPoint));

            // Label texts are cleared, then filled only when the receive type is "Pack Label",
            // ignoring case, and the label is non-empty.
            this.packLabelView.setText("");
            this.externalRefView.setText("");
            if("Pack Label".equalsIgnoreCase(item.getReceiveType())){
                if(item.getPackLabel() != null && !TextUtils.isEmpty(item.getPackLabel())){
                    this.packLabelView.setText(item.getPackLabel());
                    // a 22 character pack label ends with the 6 character external reference id
                    if(item.getPackLabel().length() == 22) {
                        // For a 22-character label, substring(16, 22) takes the last six
                        // characters; "ABCDEFGHIJKLMNOP123456" shows "123456".
                        String extRefId = item.getPackLabel().substring(item.getPackLabel().length() - 6, item.getPackLabel().length());
                        this.externalRefView.setText(extRefId);
                    }

                }
            }
        }

        @Override
        public void onClick(View v) {
            // Taps go to the listener only when one is set, and carry the item last bound to this
            // row.
            if(PackLabelAdapter.this.listener != null){
                PackLabelAdapter.this.listener.onItemClick3(item);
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
