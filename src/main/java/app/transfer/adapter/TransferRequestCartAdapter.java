/*
 * Shows a transfer request cart as rows with item info and quantity, and reports a tapped row to
 * the listener. The quantity's decimal places come from the current account's custom field and are
 * read on every bind. The list starts empty and is replaced wholesale through setItems.
 */
package app.transfer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.transfer.model.TransferNoteItem;
import com.obtevia.xilnex.minventory.R;
import app.core.util.NumberFormatter;

import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import java.util.ArrayList;
import java.util.List;

public class TransferRequestCartAdapter extends RecyclerView.Adapter {

    /**
     * Never null, because a null list passed in becomes an empty one.
     */
    private List<TransferNoteItem> items;
    private OnRequestCartItemClickListener listener;

    public TransferRequestCartAdapter(OnRequestCartItemClickListener listener) {
        this.listener = listener;
        assignItems(null);
    }

    private void assignItems(List<TransferNoteItem> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    public void setItems(List<TransferNoteItem> items) {
        assignItems(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id serves as the view type and is inflated directly in
        // onCreateViewHolder.
        return R.layout.com_obtevia_xilnex_module_transfer_item_transfer_request_cart_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RequestCartItemViewHolder cartProductViewHolder = (RequestCartItemViewHolder) holder;

        TransferNoteItem item = items.get(position);

        cartProductViewHolder.bind(item);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new RequestCartItemViewHolder(view);
    }

    class RequestCartItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private ItemInfoView itemInfoView;
        private TextView quantityText;
        private TransferNoteItem item;

        public RequestCartItemViewHolder(@NonNull View holder) {
            super(holder);

            itemInfoView = holder.findViewById(R.id.vItemInfoView);
            quantityText = holder.findViewById(R.id.vQuantity);
            holder.setOnClickListener(this);
        }

        public void bind(TransferNoteItem item) {

            this.item = item;

            // A current account must exist, since its result is used without a null check. When
            // the field is missing, the quantity is formatted with 0 decimal places.
            Account account = SessionManager.getInstance().getCurrentAccount();
            int quantityDecimalPoint = account.getCustomFieldValue("transferNoteQuantityDecimalPoint", 0);

            // Unlike the note cart adapter, bind has no null-item branch, so the item must be
            // non-null because its quantity is read.
            itemInfoView.setItem(item);
            quantityText.setText(NumberFormatter.format(item.getQuantity(), quantityDecimalPoint));
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until an item is bound, or when no listener is set.
            if (listener != null && item != null) {
                listener.onItemClick(v, item);
            }
        }
    }

    public interface OnRequestCartItemClickListener {
        void onItemClick(View v, TransferNoteItem item);
    }
}
