/*
 * Lists the stored barcode entries that match a scanned barcode and lets the user pick one. The
 * constructor queries Realm for entries whose barcode equals the search text, ignoring case. Each
 * row looks up its product through ItemDao and shows the name, the external id and group, and a
 * coloured stock-type badge. The badge text is white or black depending on how dark the badge
 * colour is. A tap builds an Item through ItemResultUtil and delivers it to the listener set with
 * setListener, or hands the raw barcode to handleText when no Item can be built; with no listener
 * set, taps do nothing.
 */
package app.ui.lookup;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.inventory.model.BarcodeEntry;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import com.obtevia.xilnex.minventory.R;
import app.item.StringIds;
import app.stock.item.Item;
import app.stock.item.ItemResultUtil;
import app.stock.item.ItemSession;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class BarcodeLookupAdapter extends RecyclerView.Adapter<BarcodeLookupAdapter.ItemViewHolder> {
    /**
     * This is either an empty list, when no barcode was given, or the RealmResults from the
     * constructor's query.
     */
    private final List<BarcodeEntry> items;
    /**
     * The original search text is kept so that a tap can fall back to it when no Item can be
     * built.
     */
    private final String barcode;
    private final ItemSession lookupHelper;
    private final ItemDao repository;
    /**
     * This starts out null, and taps are ignored until setListener supplies a handler.
     */
    private ItemSession.ResultHandler listener;

    /**
     * The query runs here, at construction, on the given Realm. The same Realm backs the ItemDao
     * used by every row's bind.
     */
    public BarcodeLookupAdapter(ItemSession lookupHelper, Realm realm, String barcode) {
        this.lookupHelper = lookupHelper;
        this.barcode = barcode;
        if (barcode == null) {
            items = new ArrayList<>();
        } else {
            final RealmQuery<BarcodeEntry> query = realm.where(BarcodeEntry.class);
            // The match is exact except for case, so a search for "abc123" also finds entries
            // stored as "ABC123".
            query.equalTo("barcode", barcode, Case.INSENSITIVE);
            items = query.findAll();
        }
        repository = new ItemDao(realm);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType carries a layout resource id, because getItemViewType returns one. That id is
        // inflated directly.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ItemViewHolder(v);
    }

    public void setListener(ItemSession.ResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout. Returning its id as the view type lets
        // onCreateViewHolder inflate it without a lookup.
        return R.layout.item_barcode_lookup_selection;
    }

    /**
     * Each holder keeps the bound entry and its looked-up product, so onClick can use them without
     * querying again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameView, secondaryView, stockTypeView;
        private BarcodeEntry item;
        private ProductPrice details;

        ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(R.id.vItemName);
            secondaryView = itemView.findViewById(R.id.vItemSecondary);
            stockTypeView = itemView.findViewById(R.id.vStockType);
        }

        public void bind(BarcodeEntry item) {
            this.item = item;
            // The entry's category id is the key passed to ItemDao.findById. The lookup runs on
            // every bind.
            details = repository.findById(item.getCategoryId());
            // When no product is found, the row shows a placeholder name and the unknown
            // stock-type badge. details stays null, and onClick passes that null to createItem.
            if (details == null) {
                nameView.setText("-ITEM DELETED-");
                secondaryView.setText(null);
                stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_unknown));
                stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_unknown));
            } else {
                nameView.setText(details.getName());
                final String externalId = details.getExternalId(), group = details.getGroupName();
                // A missing part is shown as "-". For example, an externalId of "A1" with no group
                // renders as "A1 · -".
                secondaryView.setText(String.format("%s · %s", externalId == null ? "-" : externalId, group == null ? "-" : group));
                // Each listed stock type sets both the badge colour and its label, and any other
                // type falls to the unknown style.
                switch (ItemResultUtil.resolveStockType(details)) {
                    case BUNDLE: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_bundle));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_bundle));
                    }
                    break;
                    case MATRIX: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_matrix));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_matrix));
                    }
                    break;
                    case NORMAL: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_normal));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_normal));
                    }
                    break;
                    case PREPACK: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_prepack));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_prepack));
                    }
                    break;
                    case POSTPACK: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_postpack));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_postpack));
                    }
                    break;
                    case SERIAL: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_serial));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_serial));
                    }
                    break;
                    case SERVICE: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_service));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_service));
                    }
                    break;
                    case VOUCHER: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_voucher));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_voucher));
                    }
                    break;
                    case WEIGHTED: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_weighted));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_weighted));
                    }
                    break;
                    case RECIPE: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_recipe));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_recipe));
                    }
                    break;
                    default: {
                        stockTypeView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.com_obtevia_xilnex_module_item_color_stockType_unknown));
                        stockTypeView.setText(itemView.getContext().getString(StringIds.com_obtevia_xilnex_module_item_stockType_unknown));
                    }
                    break;
                }
            }

            // Every path above calls setBackgroundColor, so by this point the background is a
            // ColorDrawable and the cast holds.
            final int color = ((ColorDrawable) stockTypeView.getBackground()).getColor();
            // Luminance runs from 0 to 1. A black badge (0) gets white text and a white badge
            // (1.0) gets black text, with 0.5 as the cut-off.
            final boolean isColorDark = androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5;
            if (isColorDark) {
                stockTypeView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_white_body1));
            } else {
                stockTypeView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black_body1));
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The Item is built from the looked-up product and the entry's own barcode. If
                // createItem returns null, the adapter's original search text is sent instead.
                // That text matches the entry's barcode only up to case.
                Item result = ItemResultUtil.createItem(lookupHelper, details, null, null, item.getBarcode());
                if (result == null) {
                    listener.handleText(barcode);
                } else {
                    ItemResultUtil.deliverResult(result, listener);
                }
            }
        }
    }
}
