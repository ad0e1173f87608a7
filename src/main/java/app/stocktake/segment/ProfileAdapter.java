/*
 * Shows profiles as a radio-button list that a text query can narrow, and remembers which profiles
 * the user picked. updateItems replaces the source list, and getFilter narrows that list by name
 * through ProfileFilter. Each ProfileHolder both renders a row and edits the shared selectedItems
 * list, on bind and on click. Default profiles join the selection as soon as their row is bound,
 * and the selection survives list updates, so callers read the outcome through getSelectedItems.
 */
package app.stocktake.segment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.data.Profile;
import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileHolder>
    implements Filterable {

  private List<Profile> allItems; // full items are stored here
  private List<Profile> visibleItems; // filtered items are stored here that are going to be displayed in the Recyclerview
  private List<Profile> selectedItems;

  private ProfileFilter filter;

  /**
   * Starts with an empty list and an empty selection.
   */
  public ProfileAdapter() {
    setItems(null);
  }

  private void setItems(List<Profile> list) {
    if (list == null) list = new ArrayList<>();
    // The selection is created only once, so picks survive updateItems. Both item lists point to
    // the same list until a filter publishes a narrower one.
    if (selectedItems == null) selectedItems = new ArrayList<>();
    this.allItems = list;
    this.visibleItems = list;
  }

  public List<Profile> getSelectedItems() {
    return selectedItems;
  }

  @Override public void onBindViewHolder(ProfileHolder holder, int position) {
    holder.bind(visibleItems.get(position));
  }

  @Override public ProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.com_obtevia_xilnex_module_stocktake_item_stock_take_profile, parent, false);
    return new ProfileHolder(view);
  }

  public void updateItems(List<Profile> list) {
    setItems(list);
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return visibleItems.size();
  }

  @Override public Filter getFilter() {
    if (filter == null) {
      filter = new ProfileFilter();
    }
    return filter;
  }

  private class ProfileFilter extends Filter {

    @Override protected FilterResults performFiltering(CharSequence charSequence) {
      FilterResults results = new FilterResults();
      // A null or empty query restores the full list. Otherwise a profile matches when its
      // lowercased name contains the lowercased query, and profiles without a name are dropped.
      // For example, the query "Main" keeps "main store" but not "Outlet".
      if (charSequence != null && charSequence.length() > 0) {
        List<Profile> searchedItems = new ArrayList<>();
        for (Profile item : allItems) {
          if (item.getName() == null || !item.getName()
              .toLowerCase()
              .contains(charSequence.toString().toLowerCase())) {
            continue;
          }
          searchedItems.add(item);
        }
        results.count = searchedItems.size();
        results.values = searchedItems;
      } else {
        results.count = allItems.size();
        results.values = allItems;
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      // Filter calls this on the main thread after performFiltering ran on a worker thread, so the
      // list swap and refresh happen where RecyclerView expects them.
      visibleItems = (List<Profile>) filterResults.values;
      notifyDataSetChanged();
    }
  }

  public class ProfileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Profile item;

    private RadioButton radioButton;
    private TextView nameText;

    public ProfileHolder(View itemView) {
      super(itemView);
      nameText = (TextView) itemView.findViewById(R.id.vProfileName);
      radioButton = (RadioButton) itemView.findViewById(R.id.vRadioButton);

      itemView.setOnClickListener(this);
      // The row handles every click. The button only reflects the state, which onClick then copies
      // into selectedItems.
      radioButton.setClickable(false);
    }

    private void bind(Profile item) {
      this.item = item;
      // Holders are reused, so the check is cleared before it is decided again for this profile.
      radioButton.setChecked(false);
      nameText.setText(item.getName());
      // Binding a default profile adds it to the selection, so it counts as picked even if the
      // user never taps it.
      if (item.isDefault()) {
        radioButton.setChecked(true);
        if (!selectedItems.contains(item)) {
          selectedItems.add(item);
        }
      }
      // The button is also checked when any selected profile has the same id as this one, so the
      // row shows picks made on other instances of the same profile.
      for (Profile selectedItem : selectedItems) {
        if (selectedItem.getId() == item.getId()) {
          radioButton.setChecked(true);
        }
      }
    }

    @Override public void onClick(View v) {
      if (v == itemView) {
        // Flip the shown state, then mirror it into the shared selection without adding
        // duplicates.
        radioButton.setChecked(!radioButton.isChecked());
      }
      if (!radioButton.isChecked()) {
        selectedItems.remove(item);
      } else {
        if (!selectedItems.contains(item)) {
          selectedItems.add(item);
        }
      }
    }
  }
}
