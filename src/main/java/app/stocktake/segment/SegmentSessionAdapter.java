/*
 * Shows receipts as a checkable list that can be narrowed by id or code, and collects the rows the
 * user ticks. updateItems sets the source list, and SegmentSessionFilter narrows it into
 * visibleItems. Each SegmentSessionHolder reads and writes the shared selectedItems and
 * selectedIds while binding and on clicks. Ids in selectedIds lock their rows as ticked, while
 * selectedItems holds the user's toggles and is read back through getSelectedItems. Rows are
 * matched to the selection by local id, so ticks stay in place across filtering and list updates.
 */
package app.stocktake.segment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.group.Receipt;
import com.obtevia.xilnex.minventory.R;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SegmentSessionAdapter extends RecyclerView.Adapter<SegmentSessionAdapter.SegmentSessionHolder>
    implements Filterable {

  /**
   * The full source list. visibleItems is the same list until a filter result replaces it.
   */
  private List<Receipt> items;
  private List<Receipt> visibleItems;
  private List<Receipt> selectedItems;
  private List<Long> selectedIds;
  private SegmentSessionFilter filter;

  public SegmentSessionAdapter() {
    setItems(null);
    // Created here rather than in setItems, so updateItems keeps the current selection.
    selectedItems = new ArrayList<>();
    selectedIds = new ArrayList<>();
  }

  private void setItems(List<Receipt> list) {
    if (list == null) list = new ArrayList<>();
    this.items = list;
    this.visibleItems = list;
  }

  public List<Receipt> getSelectedItems() {
    return selectedItems;
  }

  @Override public void onBindViewHolder(SegmentSessionHolder holder, int position) {
    holder.bind(visibleItems.get(position));
  }

  @Override public SegmentSessionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_segment_session, parent, false);
    return new SegmentSessionHolder(view);
  }

  public void updateItems(List<Receipt> list) {
    setItems(list);
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return visibleItems.size();
  }

  @Override public Filter getFilter() {
    if (filter == null) {
      filter = new SegmentSessionFilter();
    }
    return filter;
  }

  class SegmentSessionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Receipt item;
    private CheckBox checkBox;
    private TextView idText;
    private TextView dateText;
    private TextView issueByText;
    private TextView outletText;
    private TextView remarksText;

    public SegmentSessionHolder(View itemView) {
      super(itemView);
      idText = (TextView) itemView.findViewById(R.id.vStockTakeId);
      dateText = (TextView) itemView.findViewById(R.id.vIssueDate);
      issueByText = (TextView) itemView.findViewById(R.id.vIssueBy);
      outletText = (TextView) itemView.findViewById(R.id.vOutletName);
      remarksText = (TextView) itemView.findViewById(R.id.vRemarks);
      checkBox = (CheckBox) itemView.findViewById(R.id.vCheckBox);

      itemView.setOnClickListener(this);
      checkBox.setOnClickListener(this);
    }

    private void bind(Receipt item) {
      this.item = item;
      idText.setText(String.valueOf(item.getLocalIdValue()));
      dateText.setText(DateUtils.DateFormatter.formatDateTime(item.getDateValue()));
      issueByText.setText(item.getCodeValue());
      outletText.setText(item.getNoteValue());
      remarksText.setText(item.getTagValue());

      checkBox.setChecked(false);

      // A local id found in selectedIds shows the row ticked, disables the box and removes the
      // row's click handler. The method then returns, so selectedItems cannot change that state.
      if (selectedIds.size() > 0) {
        for (Long segmentId : selectedIds) {
          if (item.getLocalIdValue() == segmentId.longValue()) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
            itemView.setOnClickListener(null);
            return;
          }
        }
      }

      // The net effect is ticked when any selected receipt has this local id, and unticked
      // otherwise. An empty selection leaves the box cleared by the line above.
      for (Receipt receipt : selectedItems) {
        if (receipt.getLocalIdValue() == item.getLocalIdValue()) {
          checkBox.setChecked(true);
          break;
        } else {
          checkBox.setChecked(false);
        }
      }
    }

    @Override public void onClick(View v) {
      if (v == itemView) {
        // A row tap flips the box here. A tap on the box itself has already flipped it before the
        // listener runs, so both paths read the new state below.
        checkBox.setChecked(!checkBox.isChecked());
      }
      if (checkBox.isChecked()) {
        selectedItems.add(this.item);
      } else {
        for (Iterator<Receipt> iterator = selectedItems.iterator(); iterator.hasNext();) {
          if (iterator.next().getLocalIdValue() == item.getLocalIdValue()) {
            iterator.remove();
          }
        }
      }
    }
  }

  private class SegmentSessionFilter extends Filter {

    @Override protected FilterResults performFiltering(CharSequence charSequence) {
      FilterResults results = new FilterResults();
      // A receipt matches when its local id in decimal, or its lowercased code, contains the
      // query. The id test makes "12" match both id 12 and id 312. A null or empty query brings
      // back the full list.
      if (charSequence != null && charSequence.length() > 0) {
        List<Receipt> searchedItems = new ArrayList<>();
        for (Receipt item : items) {
          if (!String.valueOf(item.getLocalIdValue())
              .contains(charSequence.toString().toLowerCase())
              && !item.getCodeValue()
              .toLowerCase()
              .contains(charSequence.toString().toLowerCase())) {
            continue;
          }
          searchedItems.add(item);
        }
        results.count = searchedItems.size();
        results.values = searchedItems;
      } else {
        results.count = items.size();
        results.values = items;
      }
      return results;
    }

    @Override protected void publishResults(CharSequence s, FilterResults filterResults) {
      // Runs on the main thread once filtering has finished on a worker thread.
      visibleItems = (List<Receipt>) filterResults.values;
      notifyDataSetChanged();
    }
  }
}
