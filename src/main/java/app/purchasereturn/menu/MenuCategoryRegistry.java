/*
 * Holds one lazily created registry of the purchase-return menu categories, built once as an
 * ordered list plus a lookup keyed by category id. getInstance is synchronized, so concurrent
 * first calls create only one registry. getCategories hands out the ordered list itself.
 */
package app.purchasereturn.menu;

import android.util.SparseArray;

import app.resources2.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.resources2.StringResources;

import java.util.ArrayList;
import java.util.List;

public class MenuCategoryRegistry {

  /**
   * The order of insertion in the constructor is the order getCategories returns: info, then list,
   * then actions.
   */
  private final List<MenuCategory> categories = new ArrayList<>();
  /**
   * Filled only after all categories are added. A repeated id would keep the later category, since
   * SparseArray.put replaces the earlier entry.
   */
  private final SparseArray<MenuCategory> categoriesById;
  private static MenuCategoryRegistry instance;

  private MenuCategoryRegistry() {

    categories
        .add(new MenuCategory(R.id.com_obtevia_xilnex_module_purchasereturn_menuCategory_info,
            StringResources.com_obtevia_xilnex_module_purchasereturn_menuCategory_info,
            0, DrawableIds.com_obtevia_xilnex_module_purchasereturn_ic_info_non_selected,
            null));
    categories
        .add(new MenuCategory(R.id.com_obtevia_xilnex_module_purchasereturn_menuCategory_list,
            StringResources.com_obtevia_xilnex_module_purchasereturn_menuCategory_list,
            0,
            DrawableIds.com_obtevia_xilnex_module_purchasereturn_ic_cart_item_list_non_selected, null));
    categories
        .add(new MenuCategory(R.id.com_obtevia_xilnex_module_purchasereturn_menuCategory_actions,
            StringResources.com_obtevia_xilnex_module_purchasereturn_menuCategory_actions,
            0, DrawableIds.com_obtevia_xilnex_module_purchasereturn_ic_action_non_selected,
            null));
    categoriesById = new SparseArray<>();
    for (MenuCategory category : categories) {
      categoriesById.put(category.getId(), category);
    }
  }

  public static synchronized MenuCategoryRegistry getInstance() {

    if (instance == null) {
      instance = new MenuCategoryRegistry();
    }
    return instance;
  }

  /**
   * Returns the internal list itself, not a copy, so any change a caller makes is seen by every
   * later caller of the shared instance.
   */
  public List<MenuCategory> getCategories() {

    return categories;
  }

  /**
   * As a non-static inner class, each category is tied to the registry instance that created it.
   */
  public class MenuCategory {

    private final int id;
    private final int labelRes;

    MenuCategory(final int id, final int labelRes, final int flag, final int drawbleRes,
        final List<Object> items) {

      this.id = id;
      // A label resource of 0 falls back to StringResources.EMPTY_BLANK, so a category built
      // without a label still has a label value.
      this.labelRes = (labelRes == 0) ? StringResources.EMPTY_BLANK : labelRes;
      if (items == null) {
        new ArrayList<>();
      }
    }

    public int getId() {

      return id;
    }

    public int getLabelRes() {

      return labelRes;
    }
  }
}
