/*
 * Renders storage search results as an expandable list: each StorageSearchItem is a parent row
 * showing item info and quantity, and its serials or batch quantities are child rows. Child rows
 * are bound by the child's exact class. Parent rows animate an arrow on expand and collapse, and
 * they show the arrow only when there are children to reveal.
 */
package c.f.f.c.c.storage.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.NumberFormatter;
import app.stock.model.BatchQuantity;
import app.stock.model.ItemSerial;
import com.obtevia.xilnex.minventory.R;
import app.item.StockType;
import c.f.f.c.c.storage.item.StorageSearchItem;

import com.obtevia.widget.i.ExpandableAdapter;
import com.obtevia.widget.i.ExpandableGroup;
import com.obtevia.widget.i.ExpandableViewHolder;
import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import java.util.List;

public class StorageSearchAdapter extends ExpandableAdapter<StorageSearchAdapter.ParentHolder, StorageSearchAdapter.ChildHolder> {


    private LayoutInflater inflater;

    public StorageSearchAdapter(Context context, List<? extends ExpandableGroup> groups) {
        super(groups);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindChildViewHolder(ChildHolder holder, int flatPosition, Object child) {
        // The check compares exact classes, not instanceof, so a subclass instance matches neither
        // branch and the holder keeps whatever it showed before.
        if (child.getClass() == ItemSerial.class)
            holder.bindData((ItemSerial) child, null);
        else if (child.getClass() == BatchQuantity.class)
            holder.bindData(null, (BatchQuantity) child);
    }

    @Override
    public void onBindParentViewHolder(ParentHolder holder, int flatPosition, ExpandableGroup group) {
        // The cast assumes every group is a StorageSearchItem; any other ExpandableGroup throws
        // ClassCastException.
        holder.bindItem((StorageSearchItem) group);
    }

    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View holder = inflater.inflate(R.layout.item_storage_search_child, viewGroup, false);
        return new ChildHolder(holder);
    }

    @Override
    public ParentHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View holder = inflater.inflate(R.layout.item_storage_search_parent, viewGroup, false);
        return new ParentHolder(holder);
    }


    class ChildHolder extends RecyclerView.ViewHolder {

        private TextView quantityView, serialNumberView;

        public ChildHolder(View itemView) {
            super(itemView);
            serialNumberView = itemView.findViewById(R.id.vSerialNumberTest);
            quantityView = itemView.findViewById(R.id.vQuantity);
        }

        public void bindData(ItemSerial serial, BatchQuantity batchQuantity) {
            if (serial != null) {
                serialNumberView.setText(serial.getSerialNo());
                // Clears the quantity because a recycled holder may still show a batch quantity
                // from earlier.
                quantityView.setText(null);
            } else {
                // This branch is reached with a null serial, so batchQuantity must be non-null
                // here.
                serialNumberView.setText(batchQuantity.getBatchNo());
                quantityView.setText(NumberFormatter.format(batchQuantity.getBatchQuantity()));
            }
        }


    }

    class ParentHolder extends ExpandableViewHolder {

        private ImageView arrowView;
        private TextView quantityView;
        private ItemInfoView itemInfoView;

        public ParentHolder(View itemView) {
            super(itemView);
            itemInfoView = itemView.findViewById(R.id.vItemInfoView);
            // Batch and secondary identifiers are hidden once per holder; bindItem never turns
            // them back on.
            itemInfoView.getBatchIdentifierView().setVisibility(View.GONE);
            itemInfoView.getSecondaryIdentifierView().setVisibility(View.GONE);
            quantityView = itemView.findViewById(R.id.vItemQuantitytest);
            arrowView = itemView.findViewById(R.id.vArrowExpendTest);
        }


        @Override
        public void updateIndicator(boolean collapsed) {
            boolean isExpanded = !collapsed;
            super.updateIndicator(collapsed);

            // Spins the arrow half a turn about its centre over 200 ms. The turn starts at 180
            // when expanding and at -180 when collapsing, so the two directions differ, and
            // setFillAfter holds the final frame.
            RotateAnimation rotate;
            if (isExpanded) {
                rotate = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                rotate = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }
            rotate.setDuration(200);
            rotate.setFillAfter(true);
            arrowView.startAnimation(rotate);
        }

        @Override
        public void setExpanded(boolean expanded) {
            // Sets the arrow's static rotation without animation: 180 degrees when expanded, 0
            // when collapsed.
            super.setExpanded(expanded);
            if (expanded) {
                arrowView.setRotation(180.0f);
            } else {
                arrowView.setRotation(0.0f);
            }

        }

        public void bindItem(StorageSearchItem item) {
            itemInfoView.setItem(item);
            quantityView.setText(NumberFormatter.format(item.getQuantity()));
            // Because && binds tighter than ||, the arrow shows when a SERIAL item has serials or
            // a batch item has batch quantities. A batch item with an empty list gets GONE. A null
            // serial list on a SERIAL item would throw here.
            arrowView.setVisibility(item.getItemType().equals(StockType.SERIAL) && item.getSerials().size() != 0 ||
                    item.isBatch() && item.getBatchQuantities().size() != 0 ? View.VISIBLE : View.GONE);
        }
    }
}
