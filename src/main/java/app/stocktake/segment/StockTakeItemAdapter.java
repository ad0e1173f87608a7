/*
 * Lists stock take entries that can be searched, sorted and tapped. updateItems sets the source
 * list, and filterItems narrows it into visibleItems by text fields or by a barcode lookup through
 * the ItemRepository. sortBy orders visibleItems in place under the last chosen mode, and both
 * setItems and filterItems reapply that mode. Each ItemHolder shows an entry's info, shelf,
 * quantity and restriction label, reports taps to the listener and opens item details on a long
 * press. Sorting always ends with a redraw, so filterItems refreshes the list without its own
 * notify call.
 */
package app.stocktake.segment;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.SessionManager;
import app.group.ReceiptEntry;
import app.inventory.model.BarcodeEntry;
import app.inventory.model.ItemRepository;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.core.util.NumberFormatter;

import com.obtevia.xilnex.module.item.widget.ItemInfoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

public class StockTakeItemAdapter extends RecyclerView.Adapter<StockTakeItemAdapter.ItemHolder> {

  private List<ReceiptEntry> allItems;
  private List<ReceiptEntry> visibleItems;

  private ItemSelectListener listener;
  /**
   * Mode 0 matches no branch in sortBy, so the list keeps its given order until another mode is
   * chosen.
   */
  private int sortMode = 0;
  /**
   * Used only by filterItems for the barcode fallback.
   */
  private ItemRepository repository;

  public StockTakeItemAdapter(ItemRepository repository) {
    this.repository = repository;
    setItems(null);
  }

  /**
   * Null becomes an empty list. Without a filter both lists are the caller's list, so sorting
   * reorders that list too.
   */
  private void setItems(List<ReceiptEntry> list) {
    if (list == null) list = new ArrayList<>();
    this.allItems = list;
    this.visibleItems = list;
    sortBy(sortMode);
  }

  public void filterItems(String query) {
    // A null or blank query restores the full list. Otherwise an entry is kept when any of its
    // text fields contains the query, case-insensitively.
    if (query != null && query.trim().length() > 0) {
      List<ReceiptEntry> searchedItems = new ArrayList<>();
      for (ReceiptEntry entry : allItems) {
        // The full name is compared with the trimmed query, and the other fields with the query as
        // given, all lowercased. A null field never matches.
        boolean added =
            entry.getFullName() != null && entry.getFullName().toLowerCase().contains(query.trim().toLowerCase())
                || entry.getShortName() != null && entry.getShortName()
                .toLowerCase()
                .contains(query.toLowerCase())
                || entry.getNote() != null && entry.getNote()
                .toLowerCase()
                .contains(query.toLowerCase())
                || entry.getLine1() != null && entry.getLine1()
                .toLowerCase()
                .contains(query.toLowerCase())
                || entry.getLabel() != null && entry.getLabel()
                .toLowerCase()
                .contains(query.toLowerCase())
                || entry.getName() != null && entry.getName()
                .toLowerCase()
                .contains(query.toLowerCase())
                || entry.getCode() != null && entry.getCode()
                .toLowerCase()
                .contains(query.toLowerCase())
                || entry.getTitle() != null && entry.getTitle()
                .toLowerCase()
                .contains(query.toLowerCase());
        // Entries without a text match fall back to a barcode lookup of the raw query. The
        // category ids of the found barcodes are collected in a set, and the entry is kept when
        // one of them equals its item id. The set stops the entry being added twice when several
        // barcodes share a category id. The lookup runs once for every entry that failed the text
        // match.
        if (!added) {
          LinkedHashSet<Long> categoryIds = new LinkedHashSet<>();
          for (BarcodeEntry item : repository.findByBarcode(query)) {
            categoryIds.add(item.getCategoryId());
          }
          for (Long categoryId : categoryIds) {
            if (categoryId.longValue() == entry.getItemId()) {
              searchedItems.add(entry);
            }
          }
        } else {
          searchedItems.add(entry);
        }
      }
      this.visibleItems = searchedItems;
    } else {
      this.visibleItems = allItems;
    }
    // Reapplies the current sort to the new visible list, which also triggers the redraw.
    sortBy(sortMode);
  }

  @Override public void onBindViewHolder(ItemHolder holder, int position) {
    holder.bind(visibleItems.get(position));
  }

  @Override public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_segment_item, parent, false);
    return new ItemHolder(view);
  }

  public void updateItems(List<ReceiptEntry> list) {
    setItems(list);
    notifyDataSetChanged();
  }

  /**
   * Replaces any earlier listener. Null stops tap reports.
   */
  public void setOnItemSelectListener(ItemSelectListener listener) {
    this.listener = listener;
  }

  // 5/6: short name, 3/4: full name, 2/1: timestamp; the second mode of each pair sorts in reverse
  public void sortBy(final int which) {
    // Saved first, so later updateItems and filterItems calls reuse this mode.
    sortMode = which;
    // In the name comparators, a null or blank name sorts after any real name. Real names compare
    // with String.compareTo, which is case-sensitive. For example, the short names "b", "", "a"
    // become "a", "b", "" in mode 5 and "", "b", "a" in mode 6.
    if (5 == which) {
      Collections.sort(visibleItems, new Comparator<ReceiptEntry>() {
        @Override public int compare(ReceiptEntry first, ReceiptEntry second) {
          if (second.getShortName() == null || TextUtils.isEmpty(second.getShortName().trim())) {
            if (first.getShortName() == null || TextUtils.isEmpty(first.getShortName().trim())) {
              return 0;
            } else {
              return -1;
            }
          } else if (first.getShortName() == null || TextUtils.isEmpty(
              first.getShortName().trim())) {
            return 1;
          } else {
            return first.getShortName().compareTo(second.getShortName());
          }
        }
      });
    } else if (6 == which) {
      Comparator<ReceiptEntry> comparator = new Comparator<ReceiptEntry>() {
        @Override public int compare(ReceiptEntry first, ReceiptEntry second) {
          if (second.getShortName() == null || TextUtils.isEmpty(second.getShortName().trim())) {
            if (first.getShortName() == null || TextUtils.isEmpty(first.getShortName().trim())) {
              return 0;
            } else {
              return -1;
            }
          } else if (first.getShortName() == null || TextUtils.isEmpty(
              first.getShortName().trim())) {
            return 1;
          } else {
            return first.getShortName().compareTo(second.getShortName());
          }
        }
      };
      // Reversing the whole comparator also moves the blank names to the front.
      Collections.sort(visibleItems, Collections.reverseOrder(comparator));
    } else if (3 == which) {
      // Same rules as the short-name modes, applied to the full name.
      Collections.sort(visibleItems, new Comparator<ReceiptEntry>() {
        @Override public int compare(ReceiptEntry first, ReceiptEntry second) {
          if (second.getFullName() == null || TextUtils.isEmpty(second.getFullName().trim())) {
            if (first.getFullName() == null || TextUtils.isEmpty(first.getFullName().trim())) {
              return 0;
            } else {
              return -1;
            }
          } else if (first.getFullName() == null || TextUtils.isEmpty(
              first.getFullName().trim())) {
            return 1;
          } else {
            return first.getFullName().compareTo(second.getFullName());
          }
        }
      });
    } else if (4 == which) {
      Comparator<ReceiptEntry> comparator = new Comparator<ReceiptEntry>() {
        @Override public int compare(ReceiptEntry first, ReceiptEntry second) {
          if (second.getFullName() == null || TextUtils.isEmpty(second.getFullName().trim())) {
            if (first.getFullName() == null || TextUtils.isEmpty(first.getFullName().trim())) {
              return 0;
            } else {
              return -1;
            }
          } else if (first.getFullName() == null || TextUtils.isEmpty(
              first.getFullName().trim())) {
            return 1;
          } else {
            return first.getFullName().compareTo(second.getFullName());
          }
        }
      };
      Collections.sort(visibleItems, Collections.reverseOrder(comparator));
    } else if (2 == which) {
      // A null timestamp sorts after any set one. Mode 1 reverses this comparator, so there null
      // timestamps come first.
      Collections.sort(visibleItems, new Comparator<ReceiptEntry>() {
        @Override public int compare(ReceiptEntry left, ReceiptEntry right) {
          // -1 - less than, 1 - greater than, 0 - equal, all inversed for descending
          if (right.getTimestampDisplay() == null) {
            if (left.getTimestampDisplay() == null) return 0;
            else return -1;
          }
          if (left.getTimestampDisplay() == null) {
            return 1;
          } else {
            return left.getTimestampDisplay().compareTo(right.getTimestampDisplay());
          }
        }
      });
    } else if (1 == which) {
      Comparator<ReceiptEntry> comparator = new Comparator<ReceiptEntry>() {
        @Override public int compare(ReceiptEntry left, ReceiptEntry right) {
          if (right.getTimestampDisplay() == null) {
            if (left.getTimestampDisplay() == null) return 0;
            else return -1;
          }
          if (left.getTimestampDisplay() == null) {
            return 1;
          } else {
            return left.getTimestampDisplay().compareTo(right.getTimestampDisplay());
          }
        }
      };
      Collections.sort(visibleItems, Collections.reverseOrder(comparator));
    }
    // Reached for every mode, including unknown ones that sort nothing.
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return visibleItems.size();
  }

  class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private ReceiptEntry item;
    private final int availableColor;
    private final int restrictedColor;

    private final ItemInfoView itemInfoView;
    private final TextView shelfText, quantityText, restrictionText;

    public ItemHolder(View itemView) {
      super(itemView);

      final TypedValue typedValue = new TypedValue();
      final Context currentContext = itemView.getContext();
      // Both colors come from the current theme, with the fallbacks below. The array must be
      // recycled once it has been read.
      TypedArray a = currentContext.getTheme()
          .obtainStyledAttributes(typedValue.data, new int[] {
              R.attr.com_obtevia_xilnex_module_stocktake_colorBadStockRestriction,
              R.attr.com_obtevia_xilnex_module_stocktake_colorGoodStockRestriction
          });
      // availableColor takes the first requested attribute with a red fallback, and
      // restrictedColor takes the second with a green fallback.
      availableColor = a.getColor(0, ContextCompat.getColor(currentContext, R.color.red_500));
      restrictedColor = a.getColor(1, ContextCompat.getColor(currentContext, R.color.green_500));
      a.recycle();

      itemInfoView = (ItemInfoView) itemView.findViewById(R.id.vItemInfoView);

      shelfText = (TextView) itemView.findViewById(R.id.vShelf);
      quantityText = (TextView) itemView.findViewById(R.id.vQuantity);
      restrictionText = (TextView) itemView.findViewById(R.id.vStockRestriction);

      itemView.setOnClickListener(this);
      itemView.setOnLongClickListener(this);
      // The selected state lets the shelf text scroll if its layout uses marquee ellipsizing.
      shelfText.setSelected(true);
    }

    private void bind(ReceiptEntry item) {
      this.item = item;

      itemInfoView.setItem(item);

      String shelfTitle = item.getTitle();
      // A shelf title is shown in parentheses, so "A3" appears as "(A3)". The field is hidden when
      // there is no title.
      shelfText.setText(TextUtils.isEmpty(shelfTitle) ? null : String.format("(%s)", shelfTitle));
      shelfText.setVisibility(TextUtils.isEmpty(shelfTitle) ? View.GONE : View.VISIBLE);

      // The number of decimal places comes from the current account's custom field, with 0 passed
      // as the default.
      int decimalPoint = SessionManager.getInstance()
          .getCurrentAccount()
          .getCustomFieldValue("globalQuantityDecimalPoint", 0);
      quantityText.setText(
          NumberFormatter.format(item.getAmountDisplay(), decimalPoint));
      // A quantity display of exactly 1 shows the restricted label in availableColor. Any other
      // value shows the unrestricted label in restrictedColor.
      if (item.getQuantityDisplay() != 1) {
        restrictionText.setText(StringResources.com_obtevia_xilnex_module_stockTake_stockRestriction_unrestricted_short);
        restrictionText.setTextColor(restrictedColor);
      } else {
        restrictionText.setText(StringResources.com_obtevia_xilnex_module_stockTake_stockRestriction_restricted_short);
        restrictionText.setTextColor(availableColor);
      }
      restrictionText.setVisibility(View.VISIBLE);
    }

    @Override public void onClick(View v) {
      // Taps made before a listener is set are ignored.
      if (listener != null) {
        listener.onItemSelected(this.item);
      }
    }

    @Override public boolean onLongClick(View v) {
      // Returning true consumes the long press, so onClick does not also report the entry.
      itemInfoView.openItemDetails();
      return true;
    }
  }

  public interface ItemSelectListener {

    void onItemSelected(ReceiptEntry entry);
  }
}
