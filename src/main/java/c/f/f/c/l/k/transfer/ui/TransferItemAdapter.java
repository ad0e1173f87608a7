/*
 * Lists the items of one transfer check session in a RecyclerView, with sorting and text search.
 * loadItems copies the session's Realm items, sorted by the current mode, into ItemRow objects in
 * allItems. It then re-runs ItemFilter with the last search, so visibleItems holds the rows shown.
 * A Realm change listener, registered only between attach and detach, triggers a full reload on
 * any change. ItemViewHolder binds each row, reading per-account decimal places and a custom field
 * choice, and queries Realm for the row's stock quantity.
 */
package c.f.f.c.l.k.transfer.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.FullItem;
import app.item.StockType;
import com.obtevia.xilnex.minventory.R;
import app.transfercheck.data.TransferItemCheckItem;
import app.transfercheck.data.TransferItemCheckSession;
import app.core.util.NumberFormatter;

import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransferItemAdapter extends RecyclerView.Adapter<TransferItemAdapter.ItemViewHolder> implements Filterable {

  /**
   * Holds every row from the last load in sort order; each reload clears and refills this same
   * list object.
   */
  private final List<ItemRow> allItems = new ArrayList<>();
  private TransferItemCheckSession transfer;
  /**
   * The rows the RecyclerView draws: either allItems itself or a separate list published by
   * ItemFilter.
   */
  private List<ItemRow> visibleItems = new ArrayList<>();
  private OnItemClickListener listener;
  private ItemFilter filter;
  /**
   * Last non-empty query, kept so each reload re-applies the search; null means no filter.
   */
  private String searchText;
  private int sortMode = 0;
  /**
   * True while the Realm listener is registered; setTransfer uses it to move the listener to a new
   * session.
   */
  private boolean attached;
  /**
   * Insertions, deletions and modifications all reload the whole list, since rows are cached
   * copies whose positions depend on the sort and the active search.
   */
  private final OrderedRealmCollectionChangeListener<RealmList<TransferItemCheckItem>> realmListener = (results, changes) -> {
    // A list that is no longer valid, as after its Realm closes or its owning object is deleted,
    // is not read.
    if (!results.isValid())
      return;

    // The first change set, with state INITIAL, builds the rows.
    if (changes.getState() == OrderedCollectionChangeSet.State.INITIAL) {
      loadItems(sortMode);
      return;
    }

    int[] insertions = changes.getInsertions();
    if (insertions.length > 0) {
      loadItems(sortMode);
      return;
    }

    int[] deletions = changes.getDeletions();
    if (deletions.length > 0) {
      loadItems(sortMode);
      return;
    }

    // Change ranges are modifications of existing items. These rebuild the rows too, since a
    // changed name can move a row under the sort or the search.
    if (changes.getChangeRanges().length > 0)
      loadItems(sortMode);
  };

  /**
   * Rows are built at once, but the Realm listener is added only in onAttachedToRecyclerView.
   */
  public TransferItemAdapter(TransferItemCheckSession transfer, OnItemClickListener listener) {
    this.transfer = transfer;
    this.setOnItemClickListener(listener);

    loadItems(sortMode);
  }

  // Sort modes: 0/1 item name, 2/3 item code, 4/5 modification time; anything else modification time ascending
  private synchronized void loadItems(int sortMode) {
    // This default stands unless a mode below matches. For name and code, the even modes (0 and 2)
    // are ascending, but for modification time mode 5 is ascending; for example, mode 4 puts the
    // latest change first.
    RealmResults<TransferItemCheckItem> items = transfer.getItems().sort(
      "modifiedAt", Sort.ASCENDING
    );
    if (2 == sortMode)
      items = transfer.getItems().sort("shortName", Sort.ASCENDING);
    else if (3 == sortMode)
      items = transfer.getItems().sort("shortName", Sort.DESCENDING);
    else if (sortMode == 0)
      items = transfer.getItems().sort("fullName", Sort.ASCENDING);
    else if (1 == sortMode)
      items = transfer.getItems().sort("fullName", Sort.DESCENDING);
    else if (5 == sortMode)
      items = transfer.getItems().sort("modifiedAt", Sort.ASCENDING);
    else if (4 == sortMode)
      items = transfer.getItems().sort("modifiedAt", Sort.DESCENDING);
    // Both lists are emptied before copying. When visibleItems is a filtered list, this also
    // empties it until the filter publishes again.
    allItems.clear();
    visibleItems.clear();

    // Each item is copied into a detached ItemRow, so binding reads plain fields rather than live
    // Realm objects, except for the stock quantity.
    for (TransferItemCheckItem item : items) {
      final ItemRow row;
      allItems.add((row = new ItemRow(
        item.getItemName(), item.getNote(), item.getCode(), item.getDate2(), item.getLabel(), item.getTag(),
        item.getCustomField1(), item.getCustomField2(), item.getCustomField3(),
        item.getCustomField4(), item.getCustomField5(), item.getCustomField6(),
        item.getCustomField7(), item.getCustomField8(), item.getCustomField9(),
        item.getCustomField10(), item.getCustomField11(), item.getCustomField12(),
        item.getCustomField13(), item.getCustomField14(), item.getCustomField15(),
        item.getVersion(), item.isBatch(), item.isReturnable(), item.getExtraText(),
        item.getShortName(), item.getItemId(), item.getFullName(), item.getDescription(),
        item.getLine1(), item.getCity(), item.getZip(),
        item.getComment(), item.getQuantity(), item.getName(),
        item.getItemType(), item.getPrice(), item.getModifiedAt(), item.getModifiedDate()
      )));
    }
    // Shows all rows at once; the filter call below may then replace visibleItems with a narrower
    // list when it publishes.
    visibleItems = allItems;
    // With searchText null the filter returns allItems; otherwise the saved query is applied again
    // to the new rows. Android's Filter runs the match off the main thread and publishes later,
    // which is why loadItems and the scan in performFiltering both lock this adapter.
    getFilter().filter(searchText);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    // Binds by index into visibleItems, so getItemCount must read the same list.
    holder.bind(visibleItems.get(position));
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_item_transfer_item_check_item_list, parent, false);
    return new ItemViewHolder(itemView);
  }

  public void setOnItemClickListener(final OnItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Swapping the session reloads rows and, while attached, moves the Realm listener to the new
   * session's list.
   */
  public void setTransfer(TransferItemCheckSession transfer) {
    // The listener must come off the old list before transfer is reassigned, since this.transfer
    // is the only reference to that list.
    if (attached)
      this.transfer.getItems().removeChangeListener(realmListener);
    this.transfer = transfer;
    if (attached)
      transfer.getItems().addChangeListener(realmListener);
    // Reloads with the kept sort mode, and loadItems re-applies the search text.
    loadItems(sortMode);
  }

  public void setSortMode(int sortMode) {
    this.sortMode = sortMode;
    // The mode is stored before reloading, so later Realm-triggered reloads use it too.
    loadItems(sortMode);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return visibleItems == null ? 0 : visibleItems.size();
  }

  @Override
  public Filter getFilter() {
    // One filter instance is created lazily and reused for every search.
    if (filter == null) {
      filter = new ItemFilter();
    }
    return filter;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Registering here ties Realm updates to the adapter's time on screen; the attached flag lets
    // setTransfer know a listener must be moved.
    transfer.getItems().addChangeListener(realmListener);
    attached = true;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Removed here so Realm changes stop triggering reloads once the adapter leaves the
    // RecyclerView.
    transfer.getItems().removeChangeListener(realmListener);
    attached = false;
    super.onDetachedFromRecyclerView(recyclerView);
  }

  /**
   * Receives the clicked view and the row's copied data, not the Realm item.
   */
  public interface OnItemClickListener {
    void onItemClick(View view, ItemRow transferItemCheckItem);
  }

  /**
   * An inner, non-static class, so getStockQuantity can read the adapter's current transfer;
   * implementing FullItem lets ItemInfoView.setItem take a row directly.
   */
  public class ItemRow implements FullItem {
    String itemName;
    String note;
    String code;
    Date date2;
    String label;
    String tag;
    private String customField1;
    private String customField2;
    private String customField3;
    private String customField4;
    private String customField5;
    private String customField6;
    private String customField7;
    private String customField8;
    private String customField9;
    private String customField10;
    private String customField11;
    private String customField12;
    private String customField13;
    private String customField14;
    private String customField15;
    boolean batch;
    boolean returnable;
    String shortName;
    long itemId;
    String fullName;
    String description;
    String line1;
    String city;
    String zip;
    String name;
    StockType itemType;
    Double price;

    ItemRow(String itemName, String note, String code, Date date2, String label,
            String tag, String customField1, String customField2, String customField3,
            String customField4, String customField5, String customField6,
            String customField7, String customField8, String customField9,
            String customField10, String customField11, String customField12,
            String customField13, String customField14, String customField15,
            long extraId, boolean batch, boolean returnable, String extraLabel,
            String shortName, long itemId, String fullName, String description,
            String line1, String city, String zip,
            String extraName, double extraAmount, String name, StockType itemType,
            Double price, Date extraDate, Date extraDate2) {
      this.itemName = itemName;
      this.note = note;
      this.code = code;
      this.date2 = date2;
      this.label = label;
      this.tag = tag;
      this.customField1 = customField1;
      this.customField2 = customField2;
      this.customField3 = customField3;
      this.customField4 = customField4;
      this.customField5 = customField5;
      this.customField6 = customField6;
      this.customField7 = customField7;
      this.customField8 = customField8;
      this.customField9 = customField9;
      this.customField10 = customField10;
      this.customField11 = customField11;
      this.customField12 = customField12;
      this.customField13 = customField13;
      this.customField14 = customField14;
      this.customField15 = customField15;
      this.batch = batch;
      this.returnable = returnable;
      this.shortName = shortName;
      this.itemId = itemId;
      this.fullName = fullName;
      this.description = description;
      this.line1 = line1;
      this.city = city;
      this.zip = zip;
      this.name = name;
      this.itemType = itemType;
      this.price = price;
    }

    @Override
    public String getShortName() {
      return shortName;
    }

    @Override
    public String getFullName() {
      return fullName;
    }

    @Override
    public String getDescription() {
      return description;
    }

    @Override
    public String getLine1() {
      return line1;
    }

    @Override
    public String getZip() {
      return zip;
    }

    @Override
    public String getNote() {
      return note;
    }

    @Override
    public Date getDate2() {
      return date2;
    }

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getTag() {
      return tag;
    }

    public String getCustomField1() {
      return customField1;
    }

    public String getCustomField10() {
      return customField10;
    }

    public String getCustomField11() {
      return customField11;
    }

    public String getCustomField12() {
      return customField12;
    }

    public String getCustomField13() {
      return customField13;
    }

    public String getCustomField14() {
      return customField14;
    }

    public String getCustomField15() {
      return customField15;
    }

    @Override
    public long getItemId() {
      return itemId;
    }

    public String getCustomField2() {
      return customField2;
    }

    @Override
    public boolean isBatch() {
      return batch;
    }

    public String getCustomField3() {
      return customField3;
    }

    public String getCustomField4() {
      return customField4;
    }

    @Override
    public StockType getItemType() {
      return itemType;
    }

    public String getCustomField5() {
      return customField5;
    }

    @Override
    public String getLabel() {
      return label;
    }

    public String getCustomField6() {
      return customField6;
    }

    public String getCustomField7() {
      return customField7;
    }

    public String getCustomField8() {
      return customField8;
    }

    public String getCustomField9() {
      return customField9;
    }

    // Sums the stored quantity of this item within the current transfer
    double getStockQuantity() {
      // The query uses the Realm that owns the current session. It keeps entries whose parentUid
      // equals the session's getUidLabel and whose uid equals this row's itemName. For example,
      // two matching entries with quantities 2 and 3.5 give 5.5, and no match gives 0. It runs on
      // every bind, on the calling thread.
      RealmQuery query = RealmObject.getRealm(transfer).where(TransferItemCheckItem.class);
      query.equalTo("parentUid", transfer.getUidLabel());
      query.and();
      query.equalTo("uid", itemName);
      return query.findAll().sum("quantity").doubleValue();
    }

    public String getItemName() {
      return itemName;
    }

    public Double getPrice() {
      return price;
    }

    @Override
    public String getCity() {
      return city;
    }

    @Override
    public String getName() {
      return name;
    }
  }

  private class ItemFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence query) {
      // Matching is a case-insensitive substring test on full name, short name or note. A row
      // whose full name is null is never kept, whatever its other fields hold. For example, the
      // query "BOLT" keeps a row with full name "Hex bolt", and also a row with any non-null full
      // name whose note is "bolt set".
      FilterResults filteredResults = new FilterResults();
      if (query != null && query.length() > 0) {
        // Saved here so the next loadItems searches for the same text.
        searchText = query.toString();
        final List<ItemRow> list = new ArrayList<>();
        ItemRow item;
        // Locks the adapter so loadItems cannot clear allItems during the scan.
        synchronized (TransferItemAdapter.this) {
          for (int i = 0; i < allItems.size(); i++) {
            item = allItems.get(i);
            if (item.getFullName() != null && (
              item.getFullName().toLowerCase().contains(query.toString().toLowerCase()) ||
                item.getShortName() != null && item.getShortName().toLowerCase().contains(query.toString().toLowerCase()) ||
                item.getNote() != null && item.getNote().toLowerCase().contains(query.toString().toLowerCase())
            )) {
              list.add(item);
            }
          }
        }
        filteredResults.count = list.size();
        filteredResults.values = list;
      } else {
        // A null or empty query clears the saved search and returns allItems itself, not a copy.
        searchText = null;
        filteredResults.count = allItems.size();
        filteredResults.values = allItems;
      }
      return filteredResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // Runs on the main thread, swaps in the published list, then redraws every row.
      visibleItems = (List<ItemRow>) results.values;
      notifyDataSetChanged();
    }
  }

  /**
   * Holds the row last bound, so clicks report the row currently shown.
   */
  class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemRow row;
    private ItemInfoView itemInfoView;
    private TextView costView;
    private TextView adjustQtyView;
    private TextView returnableView;
    private TextView customTextView;

    public ItemViewHolder(View itemView) {
      super(itemView);
      itemInfoView = itemView.findViewById(R.id.vItemInfoView);
      costView = itemView.findViewById(R.id.vCost);
      adjustQtyView = itemView.findViewById(R.id.vAdjustQty);
      returnableView = itemView.findViewById(R.id.vReturnable);
      customTextView = itemView.findViewById(R.id.vCustomTxt);
      itemView.setOnClickListener(this);
    }

    public void bind(ItemRow row) {
      this.row = row;
      // With no current account, username and key stay null, so the custom text view stays hidden.
      Account account = SessionManager.getInstance().getCurrentAccount();
      final String username = account != null ? account.getUsername() : null;
      String key = null;
      // The stored value names which of the fifteen custom fields to show. The preference name
      // ends with the username, so each user keeps a separate choice.
      if (account != null)
        key = account.getLegacyPreferences().getString("tr.im.ck.sd.dy.cm.fd" + username, null);
      // A missing account falls back to zero decimals.
      int qtyDecimals = account == null ? 0 : account.getCustomFieldValue(
        "transferNoteQuantityDecimalPoint", 0
      ).intValue();
      int priceDecimals = account == null ? 0 : account.getCustomFieldValue(
        "transferNotePriceDecimalPoint", 0
      ).intValue();
      itemInfoView.setItem(row);
      // The quantity comes from a fresh Realm sum, not from the copied row.
      adjustQtyView.setText(
        NumberFormatter.format(row.getStockQuantity(), qtyDecimals)
      );
      // A null price clears the cost text.
      costView.setText(row.getPrice() != null ? NumberFormatter.format(row.getPrice(), priceDecimals) : null);
      returnableView.setText(row.returnable ? "Returnable" : "Non returnable");
      returnableView.setTextColor(row.returnable ? ContextCompat.getColor(itemView.getContext(), R.color.colorReturnable) :
        ContextCompat.getColor(itemView.getContext(), R.color.colorNonReturnable));
      // Hidden first because holders are reused; only a non-empty key shows it.
      customTextView.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(key)) {
        customTextView.setVisibility(View.VISIBLE);
        // Labels match ignoring case, so "custom field 12" selects the twelfth field.
        if ("Custom Field 1".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField1());
        else if ("Custom Field 2".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField2());
        else if ("Custom Field 3".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField3());
        else if ("Custom Field 4".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField4());
        else if ("Custom Field 5".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField5());
        else if ("Custom Field 6".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField6());
        else if ("Custom Field 7".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField7());
        else if ("Custom Field 8".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField8());
        else if ("Custom Field 9".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField9());
        else if ("Custom Field 10".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField10());
        else if ("Custom Field 11".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField11());
        else if ("Custom Field 12".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField12());
        else if ("Custom Field 13".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField13());
        else if ("Custom Field 14".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField14());
        else if ("Custom Field 15".equalsIgnoreCase(key))
          customTextView.setText(row.getCustomField15());
      }
    }

    @Override
    public void onClick(View v) {
      // Clicks before the first bind, or with no listener set, do nothing.
      if (listener != null && row != null)
        listener.onItemClick(v, row);
    }
  }

}
