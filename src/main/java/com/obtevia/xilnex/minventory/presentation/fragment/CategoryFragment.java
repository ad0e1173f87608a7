/*
 * Shows the items of one home-menu category as a grid of tiles, three columns on tablets and two
 * otherwise. newInstance stores the category id in the arguments, onCreate resolves it through
 * HomeMenu and fails at once on an unknown id, and onCreateView hands the category's items to
 * CategoryAdapter. Each tile forwards its click to the listener of the item bound to it.
 */
package com.obtevia.xilnex.minventory.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.result.SdkException;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.menu.HomeMenu;
import com.obtevia.xilnex.minventory.menu.HomeMenu.MenuCategory;
import com.obtevia.xilnex.minventory.menu.HomeMenu.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {

  private MenuCategory category;

  public CategoryFragment() {}

  /**
   * The id goes into the arguments bundle under arg.cy.id so it survives fragment recreation;
   * onCreate reads it back with the same key.
   */
  public static CategoryFragment newInstance(final int categoryId) {
    CategoryFragment fragment = new CategoryFragment();
    Bundle args = new Bundle();
    args.putInt("arg.cy.id", categoryId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle saveInstances) {
    super.onCreate(saveInstances);
    // Needs the bundle set by newInstance.
    int categoryId = getArguments().getInt("arg.cy.id");
    category = HomeMenu.getInstance().getCategory(categoryId);
    // An id HomeMenu does not know gives null, and it is turned into an SdkException here rather
    // than a failure later in onCreateView.
    if (category == null) {
      throw new SdkException("Invalid category id");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_home_menu_category, container, false);
    Context context = rootView.getContext();
    final GridLayoutManager layoutManager =
        new GridLayoutManager(
            context, getResources().getBoolean(R.bool.isTablet) ? 3 : 2);
    RecyclerView recyclerView = rootView.findViewById(R.id.home_selections);
    // getItems may return null; the adapter swaps null for an empty list, so the grid shows
    // nothing instead of crashing.
    recyclerView.setAdapter(new CategoryAdapter(category.getItems()));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.invalidateItemDecorations();
    return rootView;
  }

  public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private List<MenuItem> categories;

    CategoryAdapter(List<MenuItem> categories) {
      this.categories = categories == null ? new ArrayList<MenuItem>() : categories;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
      MenuItem item = categories.get(position);
      holder.bind(item);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // viewType is the layout resource id returned by getItemViewType, so it can be inflated
      // directly.
      return new CategoryViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public int getItemCount() {
      return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
      // Every position uses the same layout, and its resource id also serves as the view type that
      // onCreateViewHolder inflates.
      return R.layout.item_home_menu;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      private MenuItem item;
      private TextView previewView;

      private ImageView iconView;
      private TextView nameView;

      CategoryViewHolder(View itemView) {
        super(itemView);
        // The holder is its own click listener, so a tap goes to whichever item was bound most
        // recently.
        itemView.setOnClickListener(this);

        previewView = itemView.findViewById(R.id.vPreview);
        iconView = itemView.findViewById(R.id.vMenuItemIcon);
        nameView = itemView.findViewById(R.id.vMenuItemName);
      }

      void bind(MenuItem item) {
        this.item = item;
        // Hidden items show the preview marker; otherwise it is INVISIBLE rather than GONE, so it
        // still takes space and the tile layout stays the same.
        previewView.setVisibility(item.isHidden() ? View.VISIBLE : View.INVISIBLE);
        iconView.setImageResource(item.getIconRes());
        nameView.setText(item.getTitleRes());
      }

      @Override
      public void onClick(View v) {
        // Items without a listener ignore taps.
        if (item.getClickListener() != null) {
          item.getClickListener().onClick(v);
        }
      }
    }
  }
}
