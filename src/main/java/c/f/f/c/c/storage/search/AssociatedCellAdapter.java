/*
 * Lists cells in a RecyclerView, with each row showing the cell's unit name and the quantity of
 * its first content entry.
 */
package c.f.f.c.c.storage.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.NumberFormatter;
import app.stock.model.Cell;
import app.stock.model.TransferLine;
import com.obtevia.xilnex.minventory.R;

import java.util.List;

public class AssociatedCellAdapter extends RecyclerView.Adapter<AssociatedCellAdapter.CellHolder> {

    /**
     * Holds the list it was given rather than a copy, so later changes to that list show up only
     * after the adapter is notified.
     */
    private List<Cell> items;

    public AssociatedCellAdapter(List<Cell> associatedCells) {
        this.items = associatedCells;
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(viewType, parent, false);
        return new CellHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type lets onCreateViewHolder inflate it directly; every
        // row uses this one layout.
        return R.layout.item_associated_cell;
    }


    class CellHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView cellNameView, quantityView;

        public CellHolder(View itemView) {
            super(itemView);
            cellNameView = itemView.findViewById(R.id.vCellName);
            quantityView = itemView.findViewById(R.id.vItemQuantity);
            // Both listeners are set, but click does nothing and long click returns false, so the
            // long press is not consumed.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void bind(Cell cell) {
            cellNameView.setText(cell.getUnit());
            // Reads only the first content entry and assumes every cell has at least one; a cell
            // with no contents would fail here.
            quantityView.setText(NumberFormatter.format(cell.getContents().get(0).getQuantity()));
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }
}
