/*
 * Lists sales orders as tappable rows and passes the tapped order to one registered listener.
 * updateItems replaces the list and redraws, and a null list shows nothing. Each ListingHolder
 * fills its fields from the order it last bound and puts " - " in place of missing values. onClick
 * reports that same order.
 */
package app.stocktake.segment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.group.SalesOrder;
import com.obtevia.xilnex.minventory.R;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class StockTakeAdapter2 extends RecyclerView.Adapter<StockTakeAdapter2.ListingHolder> {

  private List<SalesOrder> items;
  private OnItemClickListener listener;

  public StockTakeAdapter2() {
    setItems(null);
  }

  private void setItems(List<SalesOrder> list) {
    // Null becomes an empty list, so getItemCount and onBindViewHolder never see null.
    this.items = list != null ? list : new ArrayList<SalesOrder>();
  }

  @Override public void onBindViewHolder(ListingHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override public ListingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_listing, parent, false);
    return new ListingHolder(view);
  }

  /**
   * Replaces any earlier listener. Null stops click reports.
   */
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public void updateItems(List<SalesOrder> list) {
    setItems(list);
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  class ListingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private SalesOrder item;

    private TextView idText;
    private TextView statusText;
    private TextView issueByText;
    private TextView issueDateText;
    private TextView outletText;
    private TextView descriptionText;

    public ListingHolder(View itemView) {
      super(itemView);
      idText = (TextView) itemView.findViewById(R.id.vId);
      statusText = (TextView) itemView.findViewById(R.id.vStatus);
      issueByText = (TextView) itemView.findViewById(R.id.vIssueBy);
      issueDateText = (TextView) itemView.findViewById(R.id.vIssueDate);
      outletText = (TextView) itemView.findViewById(R.id.vOutlet);
      descriptionText = (TextView) itemView.findViewById(R.id.vDescription);

      itemView.setOnClickListener(this);
    }

    private void bind(SalesOrder item) {
      this.item = item;

      // An id of 0 or less shows " - ". For example, id 0 shows " - " and id 42 shows "42".
      idText.setText(item.getId() > 0 ? Long.toString(item.getId()) : " - ");
      // The status code becomes display text through SalesOrder.statusName.
      statusText.setText(SalesOrder.statusName(item.getStatus()));
      // A null or empty salesperson, like an empty customer name below, shows the " - "
      // placeholder.
      issueByText.setText(
          !TextUtils.isEmpty(item.getSalesperson()) ? item.getSalesperson() : " - ");
      // A null order date shows " - " instead of a formatted date.
      issueDateText.setText(
          item.getOrderDate() != null ? DateUtils.formatDate(item.getOrderDate()) : " - ");
      outletText.setText(!TextUtils.isEmpty(item.getCustomerName()) ? item.getCustomerName() : " - ");
      // The description row is hidden when the memo is null or empty, so it takes no space in the
      // row.
      descriptionText.setVisibility(
          !TextUtils.isEmpty(item.getMemo()) ? View.VISIBLE : View.GONE);
      descriptionText.setText(item.getMemo());
    }

    @Override public void onClick(View v) {
      // Taps made before a listener is set are ignored.
      if (listener != null) {
        listener.onItemClick(this.item);
      }
    }
  }

  public interface OnItemClickListener {

    void onItemClick(SalesOrder item);
  }
}
