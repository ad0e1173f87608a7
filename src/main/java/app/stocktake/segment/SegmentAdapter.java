/*
 * Lists receipts as tappable rows and hands the tapped receipt to a single registered listener.
 * updateItems swaps the backing list and redraws, and a null list shows nothing. Each
 * SegmentHolder keeps the receipt it last bound, so onClick reports the row's current receipt
 * rather than the one it was created for.
 */
package app.stocktake.segment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.group.Receipt;
import com.obtevia.xilnex.minventory.R;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SegmentAdapter extends RecyclerView.Adapter<SegmentAdapter.SegmentHolder> {

  private List<Receipt> items;
  private SegmentClickListener listener;

  public SegmentAdapter() {
    setItems(null);
  }

  private void setItems(List<Receipt> list) {
    // Null becomes an empty list, so getItemCount and onBindViewHolder never see null.
    this.items = list != null ? list : new ArrayList<Receipt>();
  }

  @Override public void onBindViewHolder(SegmentHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override public SegmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_segment, parent, false);
    return new SegmentHolder(view);
  }

  /**
   * Only one listener is kept. A later call replaces the earlier one, and null turns tap reports
   * off.
   */
  public void setOnSegmentClickListener(SegmentClickListener listener) {
    this.listener = listener;
  }

  public void updateItems(List<Receipt> list) {
    setItems(list);
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  class SegmentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Receipt item;

    private TextView personText, dateText, idText, outletText, remarkText;

    private SegmentHolder(View itemView) {
      super(itemView);
      personText = (TextView) itemView.findViewById(R.id.vStockTakePerson);
      dateText = (TextView) itemView.findViewById(R.id.vStockTakeCreationDate);
      idText = (TextView) itemView.findViewById(R.id.vId);
      outletText = (TextView) itemView.findViewById(R.id.vOutletName);

      remarkText = (TextView) itemView.findViewById(R.id.vSegmentSessionRemark);
      itemView.setOnClickListener(this);
    }

    public void bind(Receipt item) {
      this.item = item;

      // The code value goes to the person field, the note to the outlet field and the tag to the
      // remark field.
      personText.setText(item.getCodeValue());
      dateText.setText(DateUtils.DateFormatter.formatDateTime(item.getDateValue()));
      outletText.setText(item.getNoteValue());
      // A local id of 0 or less hides the id field, but the text is set either way. For example,
      // id 0 stays hidden with the text "0".
      idText.setVisibility(item.getLocalIdValue() > 0 ? View.VISIBLE : View.GONE);
      idText.setText(String.valueOf(item.getLocalIdValue()));

      remarkText.setText(item.getTagValue());
    }

    @Override public void onClick(View v) {
      // Taps made before a listener is set are ignored.
      if (listener != null) {
        listener.onSegmentClick(this.item);
      }
    }
  }

  public interface SegmentClickListener {

    void onSegmentClick(Receipt item);
  }
}
