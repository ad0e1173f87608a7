/*
 * Shows stock request cart lines, each with an item info widget and a quantity formatted to the
 * configured number of decimal places. The unit price block is hidden on every row. A single view
 * type is used, and it is the layout resource id itself, so onCreateViewHolder can inflate it
 * directly. Clicks reach the listener with the clicked view and the bound item.
 */
package stockrequest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.core.util.NumberFormatter;

import stockrequest.model.StockRequestItem;

import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import java.util.ArrayList;
import java.util.List;

public class ProductCartAdapter extends RecyclerView.Adapter {
    private List<StockRequestItem> items;
    /**
     * Stored as a double but cast to int when formatting, so 2.9 gives 2 decimal places.
     */
    private double decimalPlaces;
    private OnProductClickListener listener;

    public interface OnProductClickListener {
        public void onItemClick(View view, StockRequestItem selectedItem);
    }

    /**
     * The listener may be null, and clicks are then ignored.
     */
    public ProductCartAdapter(double decimalPlaces, OnProductClickListener listener) {
        setItems(null);
        this.decimalPlaces = decimalPlaces;
        setOnItemClickListener(listener);
    }

    private void setItems(List<StockRequestItem> items) {
        this.items = items == null ? new ArrayList<StockRequestItem>() : items;
    }

    public void setOnItemClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<StockRequestItem> newItems) {
        setItems(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items is never null here, because setItems turns null into an empty list.
        return items.size();
    }

    // The layout id doubles as the view type and is inflated in onCreateViewHolder.
    @Override
    public int getItemViewType(int position) {
        return R.layout.com_obtevia_xilnex_module_stockrequest_item_stock_request_cart_product;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StockRequestItem item = items.get(position);
        // The cast holds because onCreateViewHolder only creates CartViewHolder.
        CartViewHolder productViewHolder = (CartViewHolder) holder;
        productViewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new CartViewHolder(view);
    }

    class CartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemInfoView itemInfoView;
        private StockRequestItem product;
        private TextView quantityView;
        private View priceLayout;

        public CartViewHolder(View itemView) {
            super(itemView);
            this.itemInfoView = (ItemInfoView) itemView.findViewById(R.id.vItemInfoView);
            this.quantityView = (TextView) itemView.findViewById(R.id.vQuantity);
            TextView unitPriceView = (TextView) itemView.findViewById(R.id.vItemPrice);
            this.priceLayout = itemView.findViewById(R.id.vUnitPriceView);

            // Hidden once at creation. bind never changes it, so recycled holders keep it hidden.
            priceLayout.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        public void bind(StockRequestItem product) {
            this.product = product;
            this.itemInfoView.setItem(product);
            this.quantityView.setText(NumberFormatter.format(product.getQuantity(), (int) decimalPlaces));
        }

        @Override
        public void onClick(View v) {
            // product is null before the first bind, so a click then is dropped.
            if (listener != null && product != null) listener.onItemClick(v, product);
        }
    }
}
