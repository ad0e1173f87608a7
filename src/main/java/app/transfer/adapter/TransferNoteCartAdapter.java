/*
 * Shows a transfer note cart as read-only rows with item info, quantity and entered price, and
 * reports a tapped row to the listener. The decimal places for quantity and price come from the
 * current account's custom fields and are read again on every bind. The list starts empty and is
 * replaced wholesale through setItems.
 */
package app.transfer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TransferNoteCartAdapter extends RecyclerView.Adapter {

    /**
     * Never null, because both construction and setItems substitute an empty list for null.
     */
    private List<TransferNoteItem> items;
    private OnCartProductClickListener listener;

    public TransferNoteCartAdapter(OnCartProductClickListener listener) {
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
        // The layout resource id doubles as the view type, and onCreateViewHolder inflates it
        // directly.
        return R.layout.com_obtevia_xilnex_module_transfer_item_transfer_note_cart_product;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CartProductViewHolder cartProductViewHolder = (CartProductViewHolder) holder;

        TransferNoteItem item = items.get(position);

        cartProductViewHolder.bind(item);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new CartProductViewHolder(view);
    }

    class CartProductViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private ItemInfoView itemInfoView;
        private TextView quantityText;
        private TextView enterPriceText;
        private TextView totalPriceText;
        private ImageView remarkImage;
        private LinearLayout totalPriceContainer;
        private TransferNoteItem item;

        private CartProductViewHolder(@NonNull View holder) {
            super(holder);

            itemInfoView = holder.findViewById(R.id.vItemInfoView);
            remarkImage = holder.findViewById(R.id.vProductRemark);

            quantityText = holder.findViewById(R.id.vProductQuantity);
            enterPriceText = holder.findViewById(R.id.vProductEnterPrice);

            totalPriceContainer = holder.findViewById(R.id.vProductTotalPriceContainer);
            totalPriceText = holder.findViewById(R.id.vProductTotalPrice);

            // The whole row is clickable, and this holder handles the tap.
            holder.setOnClickListener(this);
        }

        public void bind(TransferNoteItem item) {

            this.item = item;

            // Read on every bind, so a change to the account's settings appears on the next
            // redraw, and a missing field yields 0 decimal places. A current account must exist,
            // since its result is used without a null check.
            Account account = SessionManager.getInstance().getCurrentAccount();
            int quantityDecimalPoint = account.getCustomFieldValue("transferNoteQuantityDecimalPoint", 0);
            int priceDecimalPoint = account.getCustomFieldValue("transferNotePriceDecimalPoint", 0);

            // always hide total price fields on cart.
            totalPriceContainer.setVisibility(View.GONE);

            // A null item clears every view so a recycled row shows nothing from its previous
            // item. The remark icon is hidden in both branches.
            if (item == null) {
                remarkImage.setVisibility(View.INVISIBLE);
                itemInfoView.setItem(null);

                quantityText.setText(null);
                enterPriceText.setText(null);
                totalPriceText.setText(null);
            } else {

                remarkImage.setVisibility(View.INVISIBLE);
                itemInfoView.setItem(item);

                quantityText.setText(NumberFormatter.format(item.getQuantity(), quantityDecimalPoint));

                // Non-positive prices are shown as zero. For example, a price of -2.5 becomes 0
                // before it is formatted with priceDecimalPoint decimals.
                double price = item.getPrice() > 0 ? item.getPrice() : 0;
                enterPriceText.setText(NumberFormatter.format(price, priceDecimalPoint));
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener is set or no item is bound to the row.
            if (listener != null && item != null) {
                listener.onItemClick(v, item);
            }
        }
    }

    public interface OnCartProductClickListener {
        void onItemClick(View v, TransferNoteItem item);
    }
}
